/*
 * Shows the same kind of confirm dialog as ToastDialog, and also lets the caller set the gravity
 * of the message view before display. Title and message are stored as plain String in the fragment
 * arguments, so styled text is not kept. The flag, button texts, colors, listeners and optional
 * input box follow the same flow. initViews reads arguments and fields once, hides the parts that
 * are absent, applies the gravity unless it is still -1 and then wires both buttons.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogToast2Binding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * desc   : 可设置消息文本对齐方式的提示框
 */

public class ToastDialog2 extends BaseCenterDialog<DialogToast2Binding> {

    /**
     * Only FLAG_TRUE hides the cancel button and the divider; every other value shows both
     * buttons.
     */
    public static final int FLAG_TRUE = 0;
    public static final int FLAG_TRUE_FALSE = 1;

    @IntDef({FLAG_TRUE, FLAG_TRUE_FALSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Flag {
    }

    private static final String ARG_FLAG = "arg_flag";
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_MESSAGE = "arg_message";

    private OnTrueListener mOnTrueListener;
    private OnFalseListener mOnFalseListener;
    private OnEditTrueListener mOnEditTrueListener;

    private String mTitleString;
    private String mMessageString;
    private String mTrueString;
    private String mFalseString;
    private String mHint;

    private int mTrueStringColor = AppHelper.getColor(R.color.colorPrimary);
    private int mFalseStringColor = AppHelper.getColor(R.color.textColorSecondary);
    /**
     * The default 0 equals FLAG_TRUE, so a dialog without arguments has one button.
     */
    private int mFlag;

    /**
     * newInstance("msg") resolves to newInstance(FLAG_TRUE, null, "msg"): no title and a confirm
     * button only.
     */
    public static ToastDialog2 newInstance(String message) {
        return newInstance(null, message);
    }

    public static ToastDialog2 newInstance(String title,
                                           String message) {
        return newInstance(FLAG_TRUE, title, message);
    }

    /**
     * Picks the button layout without a title, so the title view is hidden.
     */
    public static ToastDialog2 newInstance(@Flag int flag,
                                           String message) {
        return newInstance(flag, null, message);
    }

    /**
     * All other factories end here; a null title or message hides the matching view in initViews.
     */
    public static ToastDialog2 newInstance(@Flag int flag,
                                           String title,
                                           String message) {
        Bundle args = new Bundle();
        args.putInt(ARG_FLAG, flag);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        ToastDialog2 fragment = new ToastDialog2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogToast2Binding getViewBinding() {
        return DialogToast2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            // A missing flag key falls back to FLAG_TRUE.
            mFlag = getArguments().getInt(ARG_FLAG, FLAG_TRUE);
            mTitleString = getArguments().getString(ARG_TITLE);
            mMessageString = getArguments().getString(ARG_MESSAGE);
        }
        if (mTitleString == null) {
            mBinding.titleView.setVisibility(View.GONE);
        } else {
            mBinding.titleView.setText(mTitleString);
        }
        if (mMessageString == null) {
            mBinding.messageView.setVisibility(View.GONE);
        } else {
            mBinding.messageView.setText(mMessageString);
        }
        // Without a setTrueString call the button keeps its layout text.
        if (mTrueString != null) {
            mBinding.trueView.setText(mTrueString);
        }
        mBinding.trueView.setTextColor(mTrueStringColor);
        if (mFalseString != null) {
            mBinding.falseView.setText(mFalseString);
        }
        mBinding.falseView.setTextColor(mFalseStringColor);
        //如果是单个按钮，不显示取消按钮
        if (mFlag == FLAG_TRUE) {
            mBinding.falseView.setVisibility(View.GONE);
            mBinding.dividerView.setVisibility(View.GONE);
        }
        if (mHint != null) {
            showDescribe();
        }
        // -1 means setMessageGravity was never called, so the layout's own gravity stays; any
        // other value, such as Gravity.CENTER, goes straight to setGravity.
        if (gravity != -1) {
            mBinding.messageView.setGravity(gravity);
        }
        // An edit listener gets the trimmed input and the dialog stays open; otherwise the plain
        // listener runs if set and the dialog is dismissed.
        mBinding.trueView.setOnClickListener(view -> {
            //当调用setOnEditTrueListener的时候，不会突然中断，而是继续考虑输入框的内容
            if (mOnEditTrueListener != null) {
                mOnEditTrueListener.onTrue(mBinding.etDescribe.getText().toString().trim());
            } else {
                if (mOnTrueListener != null) {
                    mOnTrueListener.onTrue();
                }
                dismiss();
            }
        });
        // Cancel always dismisses, after the optional listener.
        mBinding.falseView.setOnClickListener(view -> {
            if (mOnFalseListener != null) {
                mOnFalseListener.onFalse();
            }
            dismiss();
        });
    }

    /**
     * 显示输入框
     */
    private void showDescribe() {
        mBinding.etDescribe.setVisibility(View.VISIBLE);
        // Filters come from AppHelper.emojiExcludeFilter with 200 as the argument.
        mBinding.etDescribe.setFilters(AppHelper.emojiExcludeFilter(200));
        mBinding.etDescribe.setHint(mHint);
    }

    /**
     * 设置确认按钮的文本
     */
    public void setTrueString(String text) {
        mTrueString = text;
    }

    /**
     * 设置确认按钮的文本颜色
     */
    public void setTrueStringColor(@ColorInt int color) {
        mTrueStringColor = color;
    }

    /**
     * 设置取消按钮的文本
     */
    public void setFalseString(String text) {
        mFalseString = text;
    }

    /**
     * 设置取消按钮的文本颜色
     */
    public void setFalseStringColor(@ColorInt int color) {
        mFalseStringColor = color;
    }

    /**
     * 设置确认按钮的点击回调
     */
    public void setOnTrueListener(OnTrueListener l) {
        mOnTrueListener = l;
    }

    /**
     * 设置取消按钮的点击回调
     */
    public void setOnFalseListener(OnFalseListener l) {
        mOnFalseListener = l;
    }

    /**
     * 设置带输入框的确认按钮的点击回调
     */
    public void setOnEditTrueListener(String hint, OnEditTrueListener l) {
        // A null hint leaves the input hidden, yet the edit listener still takes over the confirm
        // click.
        mHint = hint;
        mOnEditTrueListener = l;
    }

    public interface OnTrueListener {
        void onTrue();
    }

    public interface OnFalseListener {
        void onFalse();
    }

    public interface OnEditTrueListener {
        void onTrue(String des);
    }

    /**
     * The sentinel -1 leaves the gravity untouched; the field is read only in initViews, so it
     * must be set before that runs.
     */
    private int gravity = -1;

    /**
     * Accepts any value that TextView.setGravity takes, e.g. Gravity.START |
     * Gravity.CENTER_VERTICAL to left-align a long message.
     */
    public void setMessageGravity(int gravity) {
        this.gravity = gravity;
    }
}
