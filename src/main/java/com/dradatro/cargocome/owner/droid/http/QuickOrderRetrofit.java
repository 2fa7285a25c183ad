/*
 * Builds a Retrofit QuickOrderService on AppConfig.QUICK_ORDER_URL with Gson bodies and RxJava2
 * return types.
 */
package com.dradatro.cargocome.owner.droid.http;

import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.http.service.QuickOrderService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class QuickOrderRetrofit {

    private static String head;
    /**
     * Seconds, used for both the connect and read timeouts.
     */
    private static final int TIMEOUT = 30;

    /**
     * Each call builds a new OkHttpClient and Retrofit and reassigns head, so services share no
     * connection pool; unlike TokenRetrofit, no token or logging interceptor is added.
     */
    public static QuickOrderService createQuickOrderService() {
        head = AppConfig.QUICK_ORDER_URL;
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(head)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(QuickOrderService.class);
    }
}
