/*
 * Shows toasts through the application context. Short toasts go to the warning style, and long
 * toasts are plain text ToastCompat toasts. The success, failure and warning methods each inflate
 * the same toast_center layout, set their own icon, and set the message after getFormatMessage has
 * inserted line breaks. They then pass the view to showToast, which shows it for a short time near
 * the bottom of the screen.
 */
package com.dradatro.cargocome.owner.droid.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;

/**
 * 吐司封装
 **/
public class ToastUtils {
    /**
     * The resource id is resolved against the application, so the resulting string takes the same
     * path as shortToast(String).
     */
    public static void shortToast(int resId) {
        shortToast(SinoApplication.getApplication().getString(resId));
    }

    public static void shortToast(String msg) {
        // Null or empty text shows nothing at all.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Short toasts are not plain text toasts: they get the warning icon, the line breaking and
        // the bottom offset of showWarnToast.
        showWarnToast(msg);
    }

    /**
     * 显示长吐司
     * Duration for Toast#LENGTH_LONG
     */
    public static void longToast(int resId) {
        longToast(SinoApplication.getApplication().getString(resId));
    }

    public static void longToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Unlike the short variant, this is a plain text toast with no custom view, no line
        // breaking and no custom gravity.
        ToastCompat.makeText(SinoApplication.getApplication(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 正确提示
     **/
    public static void showSuccessToast(String message) {
        // Formatting is skipped for null because getFormatMessage calls length(), so the TextView
        // then receives null.
        if (message != null) {
            message = getFormatMessage(message);
        }
        // A new view is inflated on every call, so no view is shared between toasts.
        View view = View.inflate(SinoApplication.getApplication(), R.layout.toast_center, null);
        ((ImageView) view.findViewById(R.id.toast_icon)).setImageResource(R.mipmap.ic_success);
        ((TextView) view.findViewById(R.id.toast_msg)).setText(message);
        showToast(view);
    }

    /**
     * 错误提示
     **/
    public static void showFailureToast(String message) {
        if (message != null) {
            message = getFormatMessage(message);
        }
        View view = View.inflate(SinoApplication.getApplication(), R.layout.toast_center, null);
        ((ImageView) view.findViewById(R.id.toast_icon)).setImageResource(R.mipmap.ic_failer);
        ((TextView) view.findViewById(R.id.toast_msg)).setText(message);
        showToast(view);
    }

    /**
     * 警告提示
     **/
    public static void showWarnToast(String message) {
        if (message != null) {
            message = getFormatMessage(message);
        }
        View view = View.inflate(SinoApplication.getApplication(), R.layout.toast_center, null);
        ((ImageView) view.findViewById(R.id.toast_icon)).setImageResource(R.mipmap.ic_warning);
        ((TextView) view.findViewById(R.id.toast_msg)).setText(message);
        showToast(view);
    }


    /**
     * 多行自动换行
     */
    private static String getFormatMessage(String message) {
        // Lengths 16 to 20 keep the last five characters on a second line. For example, an 18
        // character message is split into 13 characters, a newline, then 5.
        if (message.length() > 15) {//15字以内不进行换行
            if (message.length() == 16) {
                message = message.substring(0, 11) + "\n" + message.substring(11, 16);
            } else if (message.length() == 17) {
                message = message.substring(0, 12) + "\n" + message.substring(12, 17);
            } else if (message.length() == 18) {
                message = message.substring(0, 13) + "\n" + message.substring(13, 18);
            } else if (message.length() == 19) {
                message = message.substring(0, 14) + "\n" + message.substring(14, 19);
            } else if (message.length() == 20) {
                message = message.substring(0, 15) + "\n" + message.substring(15, 20);
            } else if (message.length() == 31) {//31到35字拆成三行
                message = message.substring(0, 13) + "\n" + message.substring(13, 26) + "\n" + message.substring(26, 31);
            } else if (message.length() == 32) {
                message = message.substring(0, 13) + "\n" + message.substring(13, 26) + "\n" + message.substring(26, 32);
            } else if (message.length() == 33) {
                message = message.substring(0, 13) + "\n" + message.substring(13, 26) + "\n" + message.substring(26, 33);
            } else if (message.length() == 34) {
                message = message.substring(0, 13) + "\n" + message.substring(13, 26) + "\n" + message.substring(26, 34);
            } else if (message.length() == 35) {
                message = message.substring(0, 13) + "\n" + message.substring(13, 26) + "\n" + message.substring(26, 35);
            }
        }
        // Messages of 15 or fewer, 21 to 30, or more than 35 characters are returned unchanged.
        return message;
    }


    private static void showToast(View view) {
        //setGravity 改变Toast的显示位置。距离底部0.25屏高
        ToastCompat toast = new ToastCompat(SinoApplication.getApplication());
        // The y offset is a quarter of the screen height, truncated by the int cast. For example,
        // a 1920 px screen gives 480 px above the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, (int) (AppHelper.getScreenHeight() * 0.25));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();

    }

}
