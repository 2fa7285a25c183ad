/*
 * Creates the LoginService that LoginActivity uses for getPhoneCaptchas and appLogin. Gson parses
 * the responses, and the RxJava2 adapter returns observables that callers compose with lifecycle
 * and scheduler transformers. Its OkHttp client carries only a logging interceptor.
 */
package com.dradatro.cargocome.owner.droid.http;

import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.http.service.LoginService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 登录相关接口，不带登录 token
 */
public class LoginRetrofit {

    /**
     * Seconds, applied to both the connect and read timeouts.
     */
    private static final int TIMEOUT = 30;

    /**
     * Each call builds a new client and service on AppConfig.BASE_URL, with HTTP logging off and no
     * TokenInterceptor.
     */
    public static LoginService createLoginService() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(AppConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(LoginService.class);
    }
}
