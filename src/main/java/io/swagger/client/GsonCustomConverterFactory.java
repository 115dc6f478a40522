/*
 * Retrofit converter factory that passes request bodies and most response types to the stock Gson
 * factory built on the same Gson. A response declared as String instead gets a converter that
 * tries Gson first and falls back to the raw body text.
 */
package io.swagger.client;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * gsonコンバータークラス
 */
public class GsonCustomConverterFactory extends Converter.Factory {
    private final Gson                                              gson;
    private final GsonConverterFactory                              gsonConverterFactory;

    public static GsonCustomConverterFactory create(Gson gson) {
        return new GsonCustomConverterFactory(gson);
    }

    private GsonCustomConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
        // The delegate is built from this same gson, so both conversion paths parse with one
        // configuration.
        this.gsonConverterFactory = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter requestBodyConverter(
        Type            type,
        Annotation[]    parameterAnnotations,
        Annotation[]    methodAnnotations,
        Retrofit        retrofit
	)
    {
        return gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter responseBodyConverter(
		Type            type,
		Annotation[]    annotations,
		Retrofit        retrofit
	)
    {
        // Only the exact String type matches here; a parameterized type such as List<String> still
        // goes to the delegate.
        if(type.equals(String.class)) {
            return new GsonResponseBodyConverterToString(gson, type);
        }
        else {
            return gsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
        }
    }
}
