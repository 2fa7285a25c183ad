/*
 * Holds one Toast, built either empty from a context or through Toast.makeText, and passes
 * gravity, duration and view calls to it unchanged. Only show adds behavior of its own.
 */
package com.dradatro.cargocome.owner.droid.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Toast 的包装，调用方式与 Toast 相同。
 * 显示时若窗口已失效（如 Activity 已销毁）抛出异常，这里吞掉，不让应用崩溃。
 */
public class ToastCompat {

    private final Toast mToast;

    public ToastCompat(Context context) {
        mToast = new Toast(context);
    }

    /**
     * Private, so a ready-made Toast is wrapped only through makeText.
     */
    private ToastCompat(Toast toast) {
        mToast = toast;
    }

    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        return new ToastCompat(Toast.makeText(context, text, duration));
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        mToast.setGravity(gravity, xOffset, yOffset);
    }

    public void setDuration(int duration) {
        mToast.setDuration(duration);
    }

    public void setView(View view) {
        mToast.setView(view);
    }

    public void show() {
        try {
            mToast.show();
        } catch (RuntimeException e) {
            // Only the stack trace is printed, and the caller gets no sign that the toast failed.
            e.printStackTrace();
        }
    }
}
