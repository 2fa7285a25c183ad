/*
 * Base RxJava observer for network calls that turns failures into toasts and callback hooks.
 * onSubscribe checks connectivity first and, when offline, disposes and feeds a plain Throwable
 * into onError. onError sorts the exception by type and ends in onDataError(),
 * onDataError(ErrorException), onDataEmpty, or a forced return to the login screen. Subclasses
 * supply onNext and override the hooks they need.
 */
package com.dradatro.cargocome.owner.droid.http;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.module.login.LoginActivity;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.utils.NetworkUtils;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class AppObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        // Offline, the Throwable matches none of the typed branches in onError, so it takes the
        // last one, toasting its message and calling onDataError().
        if (!NetworkUtils.isNetworkAvailable()) {
            if (!d.isDisposed()) {
                d.dispose();
            }
            onError(new Throwable("请检查网络"));
        }
    }

    @Override
    public void onError(Throwable e) {
        // 网络错误
        if (e instanceof HttpException || e instanceof UnknownHostException) {
            Log.e("TAG", "onError: " + e.getMessage());
            ToastUtils.showFailureToast("网络请求错误");
            onDataError();

            // 连接超时
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            ToastUtils.showFailureToast("网络请求超时");
            onDataError();

            // 数据解析异常
        } else if (e instanceof JSONException || e instanceof JsonParseException) {
            ToastUtils.showFailureToast("数据解析异常");
            onDataError();

            // 接口错误
        } else if (e instanceof ErrorException) {
            ErrorException ex = (ErrorException) e;
            // Either code logs out of both chat services, clears the login cache and opens the
            // login screen; no data-error hook runs on this path.
            if (TextUtils.equals(ex.code(), "10001") || TextUtils.equals(ex.code(), "10002")) {
                RongIM.getInstance().logout();
                // 退出腾讯聊天
                TxChatUtil.outLogin();
                ToastUtils.showFailureToast("页面已过期，请重新登录");
                SPUtils.removeLoginCache();
                LoginActivity.start(SinoApplication.mContext);
            } else {
                // Any other code goes to the overridable hook, which by default toasts
                // ex.message().
                onDataError(ex);
            }

            // 空数据提示
        } else if (e instanceof EmptyException) {
            // No toast here; EmptyException comes from the RxJavas mappers when data is null or an
            // empty list.
            onDataEmpty();

            // 其他错误
        } else {
            ToastUtils.shortToast(e.getMessage());
            onDataError();
        }
    }

    @Override
    public void onComplete() {

    }

    public void onDataEmpty() {

    }

    public void onDataError(ErrorException e) {
        ToastUtils.showFailureToast(e.message());
    }

    public void onDataError() {

    }
}
