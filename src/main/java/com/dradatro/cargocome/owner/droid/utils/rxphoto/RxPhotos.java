/*
 * Turns taking a photo or picking pictures into an Observable. It finds or attaches a headless
 * RxPhotoFragment under a fixed tag, takes that fragment's subject, and then has the fragment
 * launch the camera or gallery. An Activity uses its own fragment manager and a Fragment uses its
 * child manager, so the helper lives and dies with that host.
 */
package com.dradatro.cargocome.owner.droid.utils.rxphoto;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

import java.util.List;

/**
 * 拍照和选图：在页面上挂一个不可见的 RxPhotoFragment，由它启动相机或相册，结果以 Observable 返回。
 * 取消时不会发出任何结果。
 */
public class RxPhotos {

    /**
     * Key shared by the lookup and the add. Keeping the two in step is what lets one fragment be
     * reused per manager.
     */
    private static final String TAG = "RxPhotoFragment";

    private final FragmentManager mFragmentManager;

    public RxPhotos(FragmentActivity activity) {
        mFragmentManager = activity.getSupportFragmentManager();
    }

    public RxPhotos(Fragment fragment) {
        mFragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * 拍照
     *
     * @param authority FileProvider的authority
     * @param mkdir     是否存储到公有目录
     */
    public Observable<RxPhoto> requestPhoto(String authority, boolean mkdir) {
        RxPhotoFragment fragment = getRxPhotoFragment();
        // The subject must exist before the camera starts, or the result has nowhere to go.
        Observable<RxPhoto> observable = fragment.getSubject();
        fragment.startPicture(authority, mkdir);
        return observable;
    }

    /**
     * 从相册选一张图片
     */
    public Observable<RxPhoto> requestMatisse(String authority, boolean mkdir) {
        RxPhotoFragment fragment = getRxPhotoFragment();
        Observable<RxPhoto> observable = fragment.getSubject();
        fragment.startMatisse(authority, mkdir, 1);
        return observable;
    }

    /**
     * 从相册选多张图片
     *
     * @param count 最多可选数量
     */
    public Observable<List<Uri>> requestMatisseMultiple(String authority, boolean mkdir, int count) {
        RxPhotoFragment fragment = getRxPhotoFragment();
        // Multiple selection takes a separate subject that emits a list of uris rather than
        // RxPhoto items.
        Observable<List<Uri>> observable = fragment.getSubjectMultiple();
        fragment.startMatisse(authority, mkdir, count);
        return observable;
    }

    /**
     * 已挂上的 RxPhotoFragment，没有时新建并立即挂上，startActivityForResult 才能使用
     */
    private RxPhotoFragment getRxPhotoFragment() {
        RxPhotoFragment fragment = (RxPhotoFragment) mFragmentManager.findFragmentByTag(TAG);
        // A fragment left by an earlier request is reused, so only the first request on a manager
        // runs the transaction.
        if (fragment == null) {
            fragment = new RxPhotoFragment();
            mFragmentManager.beginTransaction()
                    .add(fragment, TAG)
                    .commitNow();
        }
        return fragment;
    }
}
