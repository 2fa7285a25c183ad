/*
 * Immutable pair of a picture's file path and uri; the single-photo requests emit this pair as
 * their item.
 */
package com.dradatro.cargocome.owner.droid.utils.rxphoto;

import android.net.Uri;

/**
 * 拍照或选图的结果：文件路径和 uri。android 10 的公有目录拍照只有 uri，路径为 null。
 */
public class RxPhoto {

    private final String mPath;
    private final Uri mUri;

    public RxPhoto(String path, Uri uri) {
        mPath = path;
        mUri = uri;
    }

    public String getPath() {
        return mPath;
    }

    public Uri getUri() {
        return mUri;
    }
}
