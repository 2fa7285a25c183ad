/*
 * Sends sample responses through the RxJavas mappers into a recording AppObserver, and sends a
 * request through TokenInterceptor into a fake network step. It then checks which hook ran, what
 * was stored and what was started. Each test builds its own Recorder, and logIn puts a token in
 * the login cache for the tests that need a logged-in state.
 */
package com.dradatro.cargocome.owner.droid.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.login.LoginModel;
import com.dradatro.cargocome.owner.droid.module.login.LoginActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How a server answer reaches a screen: the RxJavas mappers, AppObserver and the token header. */
@RunWith(RobolectricTestRunner.class)
public class ResponseRulesTest {

    /** Records which AppObserver hook a stream ends in. */
    private static class Recorder<T> extends AppObserver<T> {
        /**
         * Entries are kept in call order, so a stream that hit two hooks would show both.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onNext(T t) {
            calls.add("next " + t);
        }

        @Override
        public void onDataEmpty() {
            calls.add("empty");
        }

        @Override
        public void onDataError(ErrorException e) {
            // Records the code and message so a test can check that the server's values arrive
            // unchanged.
            calls.add("error " + e.code() + " " + e.message());
        }
    }

    private static <T> BaseResponse<T> response(boolean success, T data, String code, String message) {
        BaseResponse<T> r = new BaseResponse<>();
        r.success = success;
        r.data = data;
        r.errorCode = code;
        r.errorMessage = message;
        return r;
    }

    /**
     * Stores jwt "token-1", the value the interceptor test expects to see after "Bearer ".
     */
    private static void logIn() {
        LoginModel login = new LoginModel();
        login.id = "1";
        login.jwt = "token-1";
        SPUtils.putLoginCache(login);
    }

    @Test
    public void baseMapperPassesDataAndTurnsNullIntoEmptyAndFailuresIntoServerErrors() {
        Recorder<String> ok = new Recorder<>();
        Observable.just(response(true, "货物", null, null)).compose(RxJavas.baseMapper()).subscribe(ok);
        Recorder<String> empty = new Recorder<>();
        // A success with null data must reach onDataEmpty, not onNext(null).
        Observable.just(response(true, (String) null, null, null)).compose(RxJavas.baseMapper()).subscribe(empty);
        Recorder<String> failed = new Recorder<>();
        // A failure carries the server's code and message into onDataError.
        Observable.just(response(false, (String) null, "20001", "验证码错误")).compose(RxJavas.baseMapper()).subscribe(failed);

        assertEquals(Collections.singletonList("next 货物"), ok.calls);
        assertEquals(Collections.singletonList("empty"), empty.calls);
        assertEquals(Collections.singletonList("error 20001 验证码错误"), failed.calls);
    }

    @Test
    public void listMapperTreatsAnEmptyListAsEmpty() {
        ListResponse<List<String>> list = new ListResponse<>();
        // Data is set to an empty list rather than left null.
        list.data = new ArrayList<>();
        Recorder<List<String>> empty = new Recorder<>();
        Observable.just(list).compose(RxJavas.listMapper()).subscribe(empty);
        assertEquals(Collections.singletonList("empty"), empty.calls);
    }

    @Test
    public void anExpiredLoginClearsTheCacheAndOpensLogin() {
        // Both codes count as an expired login. Each pass logs in again, so it starts from a
        // stored token.
        for (String code : new String[]{"10001", "10002"}) {
            logIn();
            Recorder<String> expired = new Recorder<>();
            Observable.just(response(false, (String) null, code, "登录已过期")).compose(RxJavas.baseMapper()).subscribe(expired);

            // No hook runs for an expired login; the login screen is started instead.
            assertTrue(expired.calls.isEmpty());
            assertNull(SPUtils.getToken());
            // getNextStartedActivity takes the intent off the shadow's record, so each pass sees
            // its own start.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void tokenInterceptorSendsTheStoredTokenOnlyWhenLoggedIn() throws Exception {
        List<Request> sent = new ArrayList<>();
        // Interceptors run in the order added, so the recorder sees the request after
        // TokenInterceptor has changed it. The recorder answers with a 200 itself, so nothing goes
        // to the network.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create(MediaType.get("application/json"), "{}")).build();
                })
                .build();
        // The same request is sent twice, and only the login state differs between the calls.
        Request request = new Request.Builder().url("http://127.0.0.1/setting/GetUserDetail").build();

        client.newCall(request).execute().close();
        logIn();
        client.newCall(request).execute().close();

        assertNull(sent.get(0).header("Authorization"));
        assertEquals("Bearer token-1", sent.get(1).header("Authorization"));
    }
}
