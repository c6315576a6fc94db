/*
 * Asks JsonConverterFactory for response converters by target type and runs them on hand-built
 * bodies. For a bean type the JSON body is mapped field by field into the bean; for byte[] the
 * body's bytes come back unchanged.
 */
package com.ralsarex.huijia.converter;

import com.ralsarex.huijia.bean.CodeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The response converter of the three Retrofit interfaces: a JSON body becomes the declared bean,
 * a picture body (the picture code) comes back as its bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonConverterFactoryTest {

    /**
     * One factory for the whole class, built the same way for both tests.
     */
    private final JsonConverterFactory factory = JsonConverterFactory.createDefault();

    @Test
    public void parsesTheSuccessBodyIntoTheDeclaredBean() throws Exception {
        // The Retrofit argument is null, so the converter is built without a Retrofit instance.
        Converter<ResponseBody, ?> converter = factory.responseBodyConverter(CodeMessage.class, new Annotation[0], null);
        CodeMessage message = (CodeMessage) converter.convert(ResponseBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                "{\"code\":\"0000\",\"message\":\"登录成功\",\"val\":\"U1\"}"));

        // Each JSON key fills the bean field of the same name: code, message and val.
        assertEquals("0000", message.getCode());
        assertEquals("登录成功", message.getMessage());
        assertEquals("U1", message.getVal());
    }

    @Test
    public void returnsAPictureBodyAsItsBytes() throws Exception {
        // A few bytes of binary data, zeros included, that would not survive being read as text.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};
        Converter<ResponseBody, ?> converter = factory.responseBodyConverter(byte[].class, new Annotation[0], null);

        // With byte[] as the target type, the image/png body comes back as the same bytes, in the
        // same order.
        assertArrayEquals(png, (byte[]) converter.convert(ResponseBody.create(MediaType.parse("image/png"), png)));
    }
}
