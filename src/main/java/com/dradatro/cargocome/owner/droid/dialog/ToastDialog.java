/*
 * Shows a centered confirm dialog with an optional title, an optional message, a confirm button
 * and, when the flag asks for it, a cancel button. The factory methods put the flag, title and
 * message into the fragment arguments. Button texts, colors, listeners and the input hint are kept
 * in fields set through the public setters. initViews reads both sources once, hides what is
 * absent and wires the buttons to the listeners, so the setters take effect only if called before
 * initViews runs.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogToastBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ToastDialog extends BaseCenterDialog<DialogToastBinding> {

    /**
     * FLAG_TRUE shows only the confirm button; any other value, including FLAG_TRUE_FALSE, keeps
     * the cancel button and its divider visible.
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
    /**
     * When set, it takes over the confirm click from mOnTrueListener and receives the trimmed text
     * of the input box.
     */
    private OnEditTrueListener mOnEditTrueListener;

    private CharSequence mTitleString;
    private CharSequence mMessageString;
    private CharSequence mTrueString;
    private String mFalseString;
    private String mHint;

    /**
     * These defaults apply unless a color setter ran first; unlike the button texts, the colors
     * are always written to the buttons.
     */
    private int mTrueStringColor = AppHelper.getColor(R.color.colorPrimary);
    private int mFalseStringColor = AppHelper.getColor(R.color.textColorSecondary);
    /**
     * Stays 0, which equals FLAG_TRUE, when the dialog has no arguments.
     */
    private int mFlag;

    /**
     * newInstance("Saved") becomes newInstance(FLAG_TRUE, null, "Saved"), so initViews hides the
     * title and the cancel button.
     */
    public static ToastDialog newInstance(CharSequence message) {
        return newInstance(null, message);
    }

    public static ToastDialog newInstance(CharSequence title,
                                          CharSequence message) {
        return newInstance(FLAG_TRUE, title, message);
    }

    public static ToastDialog newInstance(@Flag int flag,
                                          CharSequence message) {
        return newInstance(flag, null, message);
    }

    /**
     * All shorter factories end here; title and message are stored as CharSequence, so styled text
     * keeps its spans, and a null hides the matching view.
     */
    public static ToastDialog newInstance(@Flag int flag,
                                          CharSequence title,
                                          CharSequence message) {
        Bundle args = new Bundle();
        args.putInt(ARG_FLAG, flag);
        args.putCharSequence(ARG_TITLE, title);
        args.putCharSequence(ARG_MESSAGE, message);
        ToastDialog fragment = new ToastDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogToastBinding getViewBinding() {
        return DialogToastBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            // A missing flag key falls back to FLAG_TRUE, which gives a single-button dialog.
            mFlag = getArguments().getInt(ARG_FLAG, FLAG_TRUE);
            mTitleString = getArguments().getCharSequence(ARG_TITLE);
            mMessageString = getArguments().getCharSequence(ARG_MESSAGE);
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
        // Without a setTrueString call the button keeps the text from the layout.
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
        // With an edit listener the confirm click neither calls mOnTrueListener nor dismisses, so
        // the dialog stays open and the callback gets the input, e.g. "  abc " arrives as "abc".
        // Without one, the plain listener runs if present and then the dialog closes.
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
        // Cancel always dismisses, after the optional listener has run.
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
        // The filters come from AppHelper.emojiExcludeFilter with 200 as the argument; the hint
        // shows while the box is empty.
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
        // A null hint keeps the input box hidden even when a listener is given, but the listener
        // still replaces the plain confirm behavior.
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
}
