/*
 * Shows an update prompt naming the latest version. Confirming opens the given URL with an
 * ACTION_VIEW intent and then finishes the calling activity.
 */
package com.dradatro.cargocome.owner.droid.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;

public class DialogUtils {

    public static void showUpdateDialog(Activity activity, String latest_version, String url, FragmentManager mFragmentManager) {
        // The version is placed after a literal v, so "2.1.0" is shown as v2.1.0.
        ToastDialog2 dialog2 = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "有新版发布啦！", String.format("最新版本号v%s，是否前往更新？", latest_version));
        dialog2.setOnTrueListener(() -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
            activity.finish();
        });
        dialog2.show(mFragmentManager, "UpdateDialog");
    }
}
