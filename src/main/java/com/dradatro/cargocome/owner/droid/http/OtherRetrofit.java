package com.dradatro.cargocome.owner.droid.http;

import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.http.service.FirService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 文件下载（如电子合同），下载时传完整地址，不带登录 token
 */
public class OtherRetrofit {

    private static final int TIMEOUT = 60;

    /**
     * Each call builds a new client and service. FirService.download takes a full URL, so the base
     * URL is only a placeholder for Retrofit.
     */
    public static FirService createFirService() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(AppConfig.OTHER_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(FirService.class);
    }
}
