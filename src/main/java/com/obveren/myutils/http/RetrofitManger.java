/*
 * Builds Retrofit instances against one base address, which the zworld.server system property can
 * override. The three factory methods differ only in the converter: MessagePack, the project's own
 * Gson converter or the stock Gson converter. Each call creates a new Retrofit and a new
 * OkHttpClient through getClient.
 */
package com.obveren.myutils.http;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManger {
    /**
     * Read once when the class loads; Retrofit requires a base URL ending in '/', so an override
     * must keep the trailing slash.
     */
    public static final String BASE_URL = System.getProperty("zworld.server", "http://www.estate-portal.example/Yb_ZeroWorld/");

    /**
     * 初始化Retrofit  MsgPack
     */
    public static Retrofit initRetrofit(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(MsgPackConverterFactory.create())//对象自动转化为MsgPack
                .client(getClient())//添加okhttpclient对象
                .build();
        return retrofit;
    }

    /**
     * 创建带日志拦截器的OkHttpClient
     */
    private static OkHttpClient getClient() {
        // Each client gets 30-second read, connect and write timeouts and a logger at BODY level,
        // which records headers and whole bodies of every request and response.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new
                HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        // Logged at error level under the loadSuccess tag; appending "" turns a
                        // null message into the text null.
                        Log.e("loadSuccess", message + "");
                    }
                });
        // 可以设置请求过滤的水平,body,basic,headers
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //创建OkHttp,addInterceptor(httpLoggingInterceptor)表示添加日志的输出，根据需求添加拦截器
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                .connectTimeout(30, TimeUnit.SECONDS)//设置请求超时时间
                .writeTimeout(30, TimeUnit.SECONDS)//设置写入超时时间
                .addInterceptor(httpLoggingInterceptor)
                .build();
        return client;
    }

    /**
     * 初始化Retrofit  Java版本Gson
     */
    public static Retrofit initRetrofitJava(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(MyGsonConverterFactory.create())//对象自动转化为Json
                .client(getClient())//添加okhttpclient对象
                .build();
        return retrofit;
    }

    /**
     * 初始化Retrofit  Java版本
     */
    public static Retrofit initRetrofitJava2(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())//对象自动转化为Json
                .client(getClient())//添加okhttpclient对象
                .build();
        return retrofit;
    }
}
