/*
 * Shows a centred dialog holding a swipe captcha that the user solves by dragging a seek bar. Each
 * drag step moves the captcha piece, and letting go checks the match. A match locks the bar and
 * notifies mOnItemClickListener. A failed match shows a toast and starts a fresh puzzle.
 */
package com.dradatro.cargocome.owner.droid.module.login.dialog;

import android.widget.SeekBar;

import com.mcxtzhang.captchalib.SwipeCaptchaView;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogSwipeCaptchaBinding;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

public class SwipeCaptchaDialog extends BaseCenterDialog<DialogSwipeCaptchaBinding> {

    public SwipeCaptchaDialog() {
    }

    public static SwipeCaptchaDialog newInstance() {
        return new SwipeCaptchaDialog();
    }

    @Override
    protected DialogSwipeCaptchaBinding getViewBinding() {
        return DialogSwipeCaptchaBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // A tap outside the dialog does not close it.
        mDialog.setCanceledOnTouchOutside(false);
        setupListener();
        setupSwipeCaptchaView();
    }

    @Override
    protected int setDialogWidth() {
        // The width is 90% of the screen, so a 1080 px screen gives 972 px.
        return (int) ((double) AppHelper.getScreenWidth() * 0.9);
    }

    @Override
    protected int setDialogHeight() {
        // The height is 40% of the screen, so a 2000 px screen gives 800 px.
        return (int) ((double) AppHelper.getScreenHeight() * 0.4);
    }

    private void setupListener() {
        mBinding.ivClose.setOnClickListener(view -> dismiss());

        mBinding.dragBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                mBinding.swipeCaptchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                // The max is reset at the start of each drag, so bar progress maps one-to-one onto
                // the captcha's swipe range.
                seekBar.setMax(mBinding.swipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // The match is checked only on release, not during the drag.
                mBinding.swipeCaptchaView.matchCaptcha();
            }
        });
    }

    private void setupSwipeCaptchaView() {
        mBinding.swipeCaptchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {

                // Locking the bar stops any drag after success.
                mBinding.dragBar.setEnabled(false);

                if (mOnItemClickListener != null) {
                    // The listener receives null, so it must not use its view argument.
                    mOnItemClickListener.onClick(null);
                }
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {

                ToastUtils.showFailureToast("验证失败，请重试");
                swipeCaptchaView.createCaptcha();
                // Progress goes back to zero, which also moves the captcha piece back through
                // onProgressChanged.
                mBinding.dragBar.setProgress(0);
            }
        });
    }
}
