/*
 * Shows a centered confirm dialog whose title and message come from the arguments Bundle built by
 * the newInstance overloads, while button labels, colors and listeners are kept in fields set
 * through setters. initViews reads both sources once, so labels and colors only take effect if set
 * before the base class runs initViews, whereas listeners are looked up at click time. The flag
 * decides whether a single confirm button or a confirm/cancel pair is shown, and each button calls
 * its listener, if one is set, and then dismisses.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IntDef;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogCompensationBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ApplyCompensationDialog extends BaseCenterDialog<DialogCompensationBinding> {

    private static final String ARG_FLAG = "arg_flag";
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_MESSAGE = "arg_message";

    /**
     * FLAG_TRUE shows only the confirm button; FLAG_TRUE_FALSE also keeps the cancel button and
     * the divider between them.
     */
    public static final int FLAG_TRUE = 0;
    public static final int FLAG_TRUE_FALSE = 1;

    @IntDef({FLAG_TRUE, FLAG_TRUE_FALSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Flag {

    }

    private String mTitleString;
    private String mMessageString;
    private String mTrueString;
    /**
     * Default colors are resolved from resources when the instance is constructed;
     * setTrueStringColor and setFalseStringColor overwrite them.
     */
    private int mTrueStringColor = AppHelper.getColor(R.color.colorPrimary);
    private String mFalseString;
    private int mFalseStringColor = AppHelper.getColor(R.color.textColorSecondary);
    private int mFlag;

    private OnTrueListener mOnTrueListener;
    private OnFalseListener mOnFalseListener;

    /**
     * The shorter overloads all end in the four-argument one: a missing title is stored as null,
     * which hides the title view, and a missing flag becomes FLAG_TRUE.
     */
    public static ApplyCompensationDialog newInstance(String message) {
        return newInstance(null, message);
    }


    public static ApplyCompensationDialog newInstance(String title, String message) {
        return newInstance(FLAG_TRUE, title, message);
    }

    public static ApplyCompensationDialog newInstance(@Flag int flag, String message) {
        return newInstance(flag, null, message);
    }

    public static ApplyCompensationDialog newInstance(@Flag int flag, String title, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FLAG, flag);
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_MESSAGE, message);
        ApplyCompensationDialog dialog = new ApplyCompensationDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected DialogCompensationBinding getViewBinding() {
        return DialogCompensationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            // If the flag key is absent, FLAG_TRUE is used, which gives the single-button layout.
            mFlag = getArguments().getInt(ARG_FLAG, FLAG_TRUE);
            mTitleString = getArguments().getString(ARG_TITLE);
            mMessageString = getArguments().getString(ARG_MESSAGE);
        }

        // A null title or message hides its view entirely; an empty string still leaves the view
        // visible with no text.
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

        // With no label set, the button keeps the text from the layout, but a color is always
        // applied, either the default or the one set.
        if (mTrueString != null) {
            mBinding.trueView.setText(mTrueString);
        }
        mBinding.trueView.setTextColor(mTrueStringColor);
        if (mFalseString != null) {
            mBinding.falseView.setText(mFalseString);
        }
        mBinding.falseView.setTextColor(mFalseStringColor);
        // Any flag other than FLAG_TRUE leaves both buttons and the divider visible.
        if (mFlag == FLAG_TRUE) {
            mBinding.falseView.setVisibility(View.GONE);
            mBinding.dividerView.setVisibility(View.GONE);
        }

        // The listener is optional; with none set, the button only dismisses the dialog.
        mBinding.trueView.setOnClickListener(view -> {
            if (mOnTrueListener != null) {
                mOnTrueListener.onTrue();
            }
            dismiss();
        });

        mBinding.falseView.setOnClickListener(view -> {
            if (mOnFalseListener != null) {
                mOnFalseListener.onFalse();
            }
            dismiss();
        });
    }

    public void setTrueString(String string) {
        mTrueString = string;
    }

    public void setTrueStringColor(int color) {
        mTrueStringColor = color;
    }

    public void setFalseString(String string) {
        mFalseString = string;
    }

    public void setFalseStringColor(int color) {
        mFalseStringColor = color;
    }

    public void setOnTrueListener(OnTrueListener onTrueListener) {
        mOnTrueListener = onTrueListener;
    }

    public void setOnFalseListener(OnFalseListener onFalseListener) {
        mOnFalseListener = onFalseListener;
    }

    public interface OnTrueListener {
        void onTrue();
    }

    public interface OnFalseListener {
        void onFalse();
    }

    public interface OnEditTrueListener {
        void onTrue(String editValue);
    }
}
