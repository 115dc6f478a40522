/*
 * Reads the whole response body as text and parses it with Gson into the stored type. If the text
 * is not valid JSON, it returns the text itself.
 */
package io.swagger.client;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * gsonコンバータークラスがStringの場合
 */
class GsonResponseBodyConverterToString<T> implements Converter<ResponseBody, T> {
    private final Gson	gson;
    private final Type               type;

    GsonResponseBodyConverterToString(Gson gson, Type type) {
        this.gson 	= gson;
        this.type 	= type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        T obj               = null;
        // string() consumes the body, so the text is kept in tmp for the fallback.
        String tmp          = value.string();

        try {
            obj             = gson.fromJson(tmp, type);
        } catch (com.google.gson.JsonSyntaxException e) {
            // 解析できない場合は文字列のまま返す
            obj             = (T)tmp;
        }

        return obj;
    }
}
