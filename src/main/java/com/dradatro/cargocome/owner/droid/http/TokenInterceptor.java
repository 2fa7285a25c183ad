package com.dradatro.cargocome.owner.droid.http;

import android.text.TextUtils;

import com.dradatro.cargocome.owner.droid.utils.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上登录时保存的 jwt：Authorization: Bearer <token>。未登录时请求不变。
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so a new login or logout applies at once.
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        Request newRequest = request.newBuilder()
                .header("Authorization", "Bearer " + token)
                .build();
        return chain.proceed(newRequest);
    }
}
