/*
 * Hands a file's uri to whichever installed app can view its MIME type. A missing uri or the lack
 * of any such app ends in a failure toast instead of an exception.
 */
package com.dradatro.cargocome.owner.droid.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 用其他应用打开文件
 */
public class OpenFileUtils {

    /**
     * @param uri      文件的 uri（如 DownloadManager 下载的文件）
     * @param mimeType 文件类型，如 application/pdf
     */
    public static void openFile(Context context, Uri uri, String mimeType) {
        if (uri == null) {
            ToastUtils.showFailureToast("文件不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        // Gives the receiving app temporary read access to the uri, which it needs to open a
        // content uri it does not own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Lets a context that is not an Activity start the viewer; without this flag that call
        // throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showFailureToast("没有可以打开此文件的应用");
        }
    }
}
