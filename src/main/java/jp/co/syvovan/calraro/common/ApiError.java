package jp.co.syvovan.calraro.common;

import P4.d_2;

import androidx.annotation.Nullable;

import java.io.IOException;

import logging.Logger;

import okhttp3.ResponseBody;

public class ApiError {

    public static final int ERROR_RECEIPT_ALREADY_INUSE = -3002;


    /** エラーコード. */
    public int code;

    /** エラーメッセージ. */
    public String message;

    /**
     * Reads the whole error body as a string and maps it onto ApiError with d_2.j. It returns null
     * when reading the body throws IOException.
     */
    public static @Nullable
    ApiError parseApiError(ResponseBody errorBody) {
        try {
            String str = errorBody.string();

            return new d_2().j(str, ApiError.class);
        } catch (IOException ex) {
            Logger.error(ex);
        }
        return null;
    }
}
