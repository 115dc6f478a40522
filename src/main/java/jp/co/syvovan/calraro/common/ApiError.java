package jp.co.syvovan.calraro.common;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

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
     * Reads the whole error body as a string and maps it onto ApiError with Gson.fromJson. It returns null
     * when reading the body throws IOException or when the body is not valid JSON.
     */
    public static @Nullable
    ApiError parseApiError(ResponseBody errorBody) {
        try {
            String str = errorBody.string();

            return new Gson().fromJson(str, ApiError.class);
        } catch (IOException | JsonParseException ex) {
            Logger.error(ex);
        }
        return null;
    }
}
