/*
 * Turns an HTTP response body into the declared result type using a Gson adapter, and closes the
 * body whether or not parsing succeeds.
 */
package com.ralsarex.huijia.converter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 把 JSON 响应体解析为接口声明的类型；图片响应（如图形验证码）按字节返回，空响应体返回 null
 */
final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    JsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            MediaType contentType = value.contentType();
            if (contentType != null && "image".equals(contentType.type())) {
                // This is an unchecked cast, so the interface method must declare byte[] as its
                // type for image responses.
                return (T) value.bytes();
            }
            String json = value.string();
            if (TextUtils.isEmpty(json)) {
                // Empty text gives null instead of an adapter error.
                return null;
            }
            return adapter.fromJson(json);
        } finally {
            // Closing in finally releases the body even when parsing throws.
            value.close();
        }
    }
}
