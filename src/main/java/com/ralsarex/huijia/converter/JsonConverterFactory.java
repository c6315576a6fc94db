/*
 * Supplies Retrofit with Gson-backed converters. For each response or request type, it looks up a
 * Gson TypeAdapter and wraps it in JsonResponseBodyConverter or JsonRequestBodyConverter. The one
 * Gson fixed at construction is shared by every converter it creates; the annotations and the
 * Retrofit instance are ignored.
 */
package com.ralsarex.huijia.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 消息主体的装载
 */
public final class JsonConverterFactory extends Converter.Factory {
    public static JsonConverterFactory createDefault() {
        return create(new Gson());
    }


    public static JsonConverterFactory create(Gson gson) {
        return new JsonConverterFactory(gson);
    }

    private final Gson gson;

    private JsonConverterFactory(Gson gson) {
        // Fails fast on null so later getAdapter calls never run against a missing Gson.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[
            ] annotations, Retrofit
                                                          retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[
            ] parameterAnnotations
            ,
                                      Annotation[] methodAnnotations,
                                      Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // The request side also receives the Gson itself, which it uses to open a JsonWriter with
        // that Gson's settings.
        return new JsonRequestBodyConverter<>(gson, adapter);
    }
}
