/*
 * Supplies storage targets for captured photos and copies a uri's content into a file. isAndroidQ
 * separates scoped storage, where the shared Pictures collection is reached only through a
 * MediaStore uri from createUri, from the cases that use plain Files. Every target is named by
 * createFileName from the current time, down to the millisecond.
 */
package com.dradatro.cargocome.owner.droid.utils.rxphoto;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照文件的创建，以及 android 10 以上 uri 到本地文件的转换
 */
class Utils {

    /**
     * android 10 及以上且不是旧版存储模式时，公有目录只能通过 MediaStore 的 uri 访问
     */
    static boolean isAndroidQ() {
        // isExternalStorageLegacy exists only from API 29. The && evaluates it only after the
        // version check passes.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy();
    }

    /**
     * android 10 公有目录：在相册 Pictures 下新建一条图片记录，失败时为 null
     */
    static Uri createUri(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, createFileName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Places the entry under Pictures. This column is available only from API 29, which
        // isAndroidQ ensures.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 旧的公有目录：Pictures 下的新文件
     */
    static File createPublicFile() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The mkdirs result is ignored; it is false for an already existing directory too.
        dir.mkdirs();
        return new File(dir, createFileName());
    }

    /**
     * 私有目录：应用外部存储的 Pictures 下的新文件
     */
    static File createFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so internal files
        // storage is used instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return new File(dir, createFileName());
    }

    /**
     * 把 uri 的内容复制到缓存目录，返回文件路径，供按路径压缩的库使用
     */
    static String asString(Context context, Uri uri) throws IOException {
        File file = new File(context.getCacheDir(), createFileName());
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(file)) {
            // openInputStream can return null. Checking it inside the try still lets the output
            // stream close.
            if (inputStream == null) {
                throw new IOException("无法读取图片：" + uri);
            }
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        }
        return file.getAbsolutePath();
    }

    private static String createFileName() {
        // Names sort by creation time. Two calls in the same millisecond produce the same name.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
        return "IMG_" + time + ".jpg";
    }
}
