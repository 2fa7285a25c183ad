/*
 * Measures and clears the app's cache directories. The internal one is always included, and the
 * external one only while external storage is mounted. Sizes are summed recursively over files and
 * turned into a KB, MB or GB string. Clearing deletes each directory's contents recursively but
 * keeps the directories themselves.
 */
package com.dradatro.cargocome.owner.droid.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用缓存：内部缓存目录和外部缓存目录
 */
public class CacheDataManager {

    /**
     * 缓存大小，如 "1.25MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external cache counts only while storage is mounted; if getExternalCacheDir returns
        // null, getFolderSize treats it as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清除缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的所有内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // listFiles returns null when the directory cannot be listed, and then nothing is deleted.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // The children are emptied first because File.delete removes a directory only when
                // it is empty.
                deleteDir(child);
            }
            // The result of delete is ignored, so a file that cannot be deleted is left and the
            // loop continues.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            // A file contributes its byte length; a directory sums its children recursively.
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数转成 KB、MB、GB，保留两位小数；不足 1KB 显示 "0.0MB"
     */
    private static String getFormatSize(long size) {
        // Each step divides by 1024, e.g. 1,310,720 bytes gives 1280 KB, then 1.25 MB, shown as
        // "1.25MB".
        double kiloByte = size / 1024.0;
        // Anything under 1024 bytes, including an empty cache, shows "0.0MB" rather than a KB
        // value.
        if (kiloByte < 1) {
            return "0.0MB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Rounds HALF_UP to two decimals, e.g. 1536 bytes gives 1.5 KB, shown as "1.50KB".
            return new BigDecimal(kiloByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
    }
}
