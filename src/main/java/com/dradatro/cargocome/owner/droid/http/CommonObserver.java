/*
 * Base RxJava observer whose onSubscribe and onComplete do nothing and whose onError only logs the
 * message and stack trace under the tag CommonObserver.
 */
package com.dradatro.cargocome.owner.droid.http;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 不做网络和接口错误处理的观察者，用于计时、选图、下载等；出错只打日志，提示由子类决定。
 */
public abstract class CommonObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("CommonObserver", "onError: " + e.getMessage(), e);
    }

    @Override
    public void onComplete() {

    }
}
