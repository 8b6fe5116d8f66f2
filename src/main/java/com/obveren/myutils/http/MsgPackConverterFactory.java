/*
 * Retrofit converter factory that encodes request bodies and decodes response bodies with one
 * MessagePack instance shared by all its converters. It returns a converter for every type, so
 * Retrofit never reaches a converter factory registered after it.
 */
package com.obveren.myutils.http;

import org.msgpack.MessagePack;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 对象与MsgPack互转
 */
public class MsgPackConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/x-msgpack");
    private final MessagePack messagePack = new MessagePack();

    public static MsgPackConverterFactory create() {
        return new MsgPackConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws java.io.IOException {
                try {
                    // Reads the whole body into memory, then decodes it with the template
                    // MessagePack looks up for the declared return type.
                    return messagePack.read(value.bytes(), messagePack.lookup(type));
                } finally {
                    // Closes the body even when decoding throws.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws java.io.IOException {
                // Serializes the value to bytes and labels them with the msgpack media type.
                return RequestBody.create(MEDIA_TYPE, messagePack.write(value));
            }
        };
    }
}
