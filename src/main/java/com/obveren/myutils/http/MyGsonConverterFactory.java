/*
 * Retrofit converter factory that passes every request and response conversion, with its arguments
 * unchanged, to a GsonConverterFactory built on a default Gson. Because that factory yields a
 * converter for any type, this one does too.
 */
package com.obveren.myutils.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 对象与Json互转
 */
public class MyGsonConverterFactory extends Converter.Factory {
    /**
     * One delegate per factory instance serves all its converters.
     */
    private final GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create();

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return gsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
