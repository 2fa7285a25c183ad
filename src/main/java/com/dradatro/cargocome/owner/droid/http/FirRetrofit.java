/*
 * Creates FirService on AppConfig.FIR_BASE_URL with a plain OkHttp client and no interceptors.
 * Gson parses the bodies, and the RxJava2 adapter lets service methods return observables that
 * callers compose.
 */
package com.dradatro.cargocome.owner.droid.http;

import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.http.service.FirService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 版本检查，不带登录 token
 */
public class FirRetrofit {

    /**
     * Seconds, used for both the connect and read timeouts; a request that stalls longer fails
     * with a timeout error passed to the subscriber.
     */
    private static final int TIMEOUT = 30;

    /**
     * Each call builds a new client and service on AppConfig.FIR_BASE_URL.
     */
    public static FirService createFirService() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(AppConfig.FIR_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(FirService.class);
    }
}
