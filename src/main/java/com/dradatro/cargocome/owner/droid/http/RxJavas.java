/*
 * Stateless RxJava transformers for Observable.compose: lifecycle binding, thread switching, and
 * mappers that unwrap response envelopes into plain data. The mappers turn failures into
 * ErrorException and missing or empty data into EmptyException, which AppObserver.onError routes
 * to onDataError or onDataEmpty.
 */
package com.dradatro.cargocome.owner.droid.http;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RxJavas {

    /**
     * Disposes the stream at the lifecycle event opposite the one current at subscription, e.g.
     * subscribed in ON_START, disposed at ON_STOP.
     */
    public static <T> LifecycleTransformer<T> lifecycle(LifecycleOwner lifecycleOwner) {
        return AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindToLifecycle();
    }

    /**
     * Keeps the stream alive until ON_DESTROY regardless of when it was subscribed.
     */
    public static <T> LifecycleTransformer<T> lifecycleEventDestroy(LifecycleOwner lifecycleOwner) {
        return AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY);
    }

    /**
     * Work runs on the io pool; results and errors are delivered on the Android main thread, so
     * observers may touch views.
     */
    public static <T> ObservableTransformer<T, T> scheduler() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keeps the whole AppResponse on success; otherwise errorCode and errorMessage become an
     * ErrorException.
     */
    public static ObservableTransformer<AppResponse, AppResponse> selfMapper() {
        return observable -> observable.flatMap(response -> {
            if (response.success) {
                return Observable.just(response);
            }
            return Observable.error(new ErrorException(response.errorCode, response.errorMessage));
        });
    }

    /**
     * A successful response with null data becomes EmptyException rather than a null emission,
     * since RxJava2 forbids null items.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> baseMapper() {
        return observable -> observable.flatMap(response -> {
            if (response.isSuccess()) {
                if (response.data == null) {
                    return Observable.error(new EmptyException());
                }
                return Observable.just(response.data);
            }
            return Observable.error(new ErrorException(response.errorCode, response.errorMessage));
        });
    }

    /**
     * Looks only at data: null, or a List with no elements, becomes EmptyException; any other
     * non-null value, list or not, is emitted.
     */
    public static <T> ObservableTransformer<ListResponse<T>, T> listMapper() {
        return listResponseObservable -> listResponseObservable.flatMap(listResponse -> {
            if (listResponse.data == null) {
                return Observable.error(new EmptyException());
            }
            if (listResponse.data instanceof List) {
                if (((List) listResponse.data).isEmpty()) {
                    return Observable.error(new EmptyException());
                }
            }

            return Observable.just(listResponse.data);
        });
    }

    /**
     * Same emptiness rule for bare lists: null or size 0 fails with EmptyException, so onNext
     * never sees an empty list.
     */
    public static <T> ObservableTransformer<List<T>, List<T>> listMapper2() {
        return result -> result.flatMap(listResponse -> {
            if (listResponse == null) {
                return Observable.error(new EmptyException());
            }

            if (listResponse.isEmpty()) {
                return Observable.error(new EmptyException());
            }
            return Observable.just(listResponse);
        });
    }

}
