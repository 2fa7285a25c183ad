/*
 * Switches an activity's status bar between two modes: a solid color with content laid out below
 * it, or a transparent bar with content drawn underneath. setLightMode can darken its icons on top
 * of either mode. Each call edits the window flags and the decor view's system UI bits in place
 * and keeps the other bits, so calls combine.
 */
package com.dradatro.cargocome.owner.droid.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：颜色、透明、浅色模式（深色图标）
 */
public class StatusBarUtil {

    /**
     * 状态栏设为纯色，内容不延伸到状态栏下
     */
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Translucent status would override the color set below, so it is cleared, and the window
        // is told to draw the bar background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decorView = window.getDecorView();
        // Clearing both layout flags undoes setTransparentForImageView, so content again starts
        // below the bar.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 状态栏透明，内容延伸到状态栏下；needOffsetView（一般是标题栏）向下让出状态栏高度
     */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // A null view means only the window is changed and nothing is offset.
        if (needOffsetView != null) {
            ViewGroup.LayoutParams params = needOffsetView.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
                // The height is added to the existing margin rather than replacing it, so calling
                // this twice on the same view shifts it down twice. Params without margins leave
                // the view unshifted.
                layoutParams.topMargin += getStatusBarHeight(activity);
                needOffsetView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 浅色模式：状态栏文字和图标为深色
     */
    public static void setLightMode(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the platform dimension isn't found the height is 0, and any offset based on it is
        // then zero.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
