/*
 * Shows the result of an assist request as a full-width centered dialog, and a boolean in the
 * fragment arguments picks one of two layouts. On success a GIF plays once, and only when that
 * single loop ends do the amount, both titles, the invite button, the later-receive text and the
 * close icon appear and the sound effect play. Otherwise a static empty-packet layout with title,
 * button and close icon appears at once. SinoApplication.isShowingRedPacket is raised in initViews
 * and lowered in onDismiss, which also frees the sound player.
 */
package com.dradatro.cargocome.owner.droid.dialog.crazy_red_packet;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogOpenDoorBinding;
import com.dradatro.cargocome.owner.droid.module.act.RedPacketActivity;

/**
 * 助力结果弹窗
 * open 为 true：播放红包动画和音效
 * open 为 false：显示空红包
 */
public class AssistDialog extends BaseCenterDialog<DialogOpenDoorBinding> {

    /**
     * Read from the arguments in initViews; true selects the animated success layout, false the
     * empty one.
     */
    private boolean open;
    /**
     * Created only on the success path, so it stays null in the empty case; onDismiss checks for
     * null before releasing it.
     */
    private SoundEffectPlayer soundEffectPlayer;


    /**
     * The value travels in the arguments bundle, which the fragment manager keeps when it
     * re-creates the dialog.
     */
    public static AssistDialog newInstance(boolean open) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("open", open);
        AssistDialog acceptDialog = new AssistDialog();
        acceptDialog.setArguments(bundle);
        return acceptDialog;
    }

    @Override
    protected int setDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected DialogOpenDoorBinding getViewBinding() {
        return DialogOpenDoorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Precondition: the dialog was built through newInstance, so the arguments bundle exists.
        open = getArguments().getBoolean("open");
        // Raised here and lowered only in onDismiss.
        SinoApplication.isShowingRedPacket = true;
        // Hidden until the GIF is ready on the success path; the empty path makes it visible again
        // below.
        mBinding.ivRedPacket.setVisibility(View.GONE);
        int screenWidth = ScreenUtils.getScreenWidth();
        //助力成功
        if (open) {
            // Two thirds of the screen width, e.g. a 1080 px screen gives 1080 / 1.5 = 720 px.
            mBinding.ivRedPacket.getLayoutParams().width = (int) (screenWidth / 1.5);
            soundEffectPlayer = new SoundEffectPlayer(getContext());
            // Bypasses Glide's memory cache, so each showing decodes its own GifDrawable before
            // the loop count is set and playback starts.
            Glide.with(getContext()).asGif().skipMemoryCache(true).load(R.mipmap.red_packet_invite_success)
                    .into(new CustomTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            // A single loop makes onAnimationEnd fire after one play, which drives
                            // the reveal below.
                            resource.setLoopCount(1);
                            mBinding.ivRedPacket.setImageDrawable(resource);
                            resource.start();
                            resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                @Override
                                public void onAnimationEnd(Drawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    // Until now the success layout shows only the GIF; the amount,
                                    // button label, both titles, later-receive text and close icon
                                    // appear together here, at the same moment the sound plays.
                                    mBinding.llMoney.setVisibility(View.VISIBLE);
                                    mBinding.tvMoney.setText("6.6");
                                    mBinding.btn.setVisibility(View.VISIBLE);
                                    mBinding.btn.setText("立即邀请");
                                    mBinding.ivTitle.setVisibility(View.VISIBLE);
                                    mBinding.ivTitle2.setVisibility(View.VISIBLE);
                                    mBinding.tvReceiveAfter.setVisibility(View.VISIBLE);
                                    mBinding.ivClose.setVisibility(View.VISIBLE);
                                    soundEffectPlayer.playSound();
                                }
                            });
                            // Shown only after the drawable is set, so on this path the view never
                            // appears without an image.
                            mBinding.ivRedPacket.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
            // The title is loaded as a bitmap so ivTitle can be sized from its aspect ratio before
            // it becomes visible at the end of the animation.
            Glide.with(this).asBitmap().load(R.mipmap.ic_red_packet_title_assist_succeed).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    float bitmapRatio = (float) resource.getWidth() / resource.getHeight();
                    int screenWidth = ScreenUtils.getScreenWidth();
                    // Height = screen width / (width / height) / 1.5, matching the image's shape
                    // at two thirds of the screen width; a 1080 px screen and a 3:1 image give
                    // 1080 / 3 / 1.5 = 240 px.
                    mBinding.ivTitle.getLayoutParams().height = (int) (screenWidth / bitmapRatio / 1.5);
                    mBinding.ivTitle.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else {
            //助力失败
            mBinding.ivRedPacket.getLayoutParams().width = (int) (screenWidth / 1.5);
            // The empty path reveals everything immediately, with no animation or sound, so
            // soundEffectPlayer stays null.
            mBinding.ivTitle.setVisibility(View.VISIBLE);
            mBinding.ivTitle.setImageResource(R.drawable.ic_assist_succeed);
            mBinding.ivRedPacket.setVisibility(View.VISIBLE);
            mBinding.btn.setVisibility(View.VISIBLE);
            mBinding.ivClose.setVisibility(View.VISIBLE);
            // Placeholder and error use the same resource, so the view shows that image while
            // loading and if loading fails.
            Glide.with(this).asGif().load(R.mipmap.red_packet_empty)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.red_packet_empty).error(R.mipmap.red_packet_empty))
                    .into(mBinding.ivRedPacket);
            mBinding.btn.setText("邀好友 得奖金");
        }
        // Both layouts share this button: it opens RedPacketActivity and then closes the dialog.
        SingleClickUtil.onSingleClick(mBinding.btn, view -> {
            RedPacketActivity.start(getContext());
            dismiss();
        });
        mBinding.ivClose.setOnClickListener(view -> {
            dismiss();
        });
        // The listener is set in both modes, though only the success path makes this text visible.
        mBinding.tvReceiveAfter.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // After the base dismissal, the player is released and nulled, so a second dismiss does
        // not release it twice.
        super.onDismiss(dialog);
        if (soundEffectPlayer != null) {
            soundEffectPlayer.release();
            soundEffectPlayer = null;
        }
        SinoApplication.isShowingRedPacket = false;
    }
}
