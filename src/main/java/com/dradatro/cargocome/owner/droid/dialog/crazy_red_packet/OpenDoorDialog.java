/*
 * Presents a share code as a non-cancelable full-width dialog in one of two modes taken from the
 * arguments: type 1 claims the activity, other values assist using the share code. A button tap
 * first checks for a stored token; without one it may post a sticky EventBus event for the
 * logged-out screens, opens login, finishes the current activity and stops. With a token, type 1
 * runs partIn and other values run assist; both requests are bound to this dialog's lifecycle and
 * dismiss it when they return. An assist reply hands off to AssistDialog on the current activity
 * and replaces the clipboard contents.
 */
package com.dradatro.cargocome.owner.droid.dialog.crazy_red_packet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogOpenDoorBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.act.StartCashActRsp;
import com.dradatro.cargocome.owner.droid.module.act.RedPacketActivity;
import com.dradatro.cargocome.owner.droid.module.login.LoginActivity;
import com.dradatro.cargocome.owner.droid.module.main.NewNotLoginActivity;
import com.dradatro.cargocome.owner.droid.module.main.NotLoginActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享口令识别
 * 领取 1
 * 助力 2
 */
public class OpenDoorDialog extends BaseCenterDialog<DialogOpenDoorBinding> {

    /**
     * Sent to the server in assist, and posted as a sticky event when a logged-out user taps in a
     * mode other than 1.
     */
    private String sharePwdCode;
    /**
     * 1 or 2 per newInstance. Any other value still takes the assist branch on click, but keeps
     * the layout's default button text and close icon.
     */
    private int type;

    public static OpenDoorDialog newInstance(int type, String sharePwdCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);    //1 领取  2 助力
        bundle.putString("sharePwdCode", sharePwdCode);
        OpenDoorDialog openDoorDialog = new OpenDoorDialog();
        openDoorDialog.setArguments(bundle);
        return openDoorDialog;
    }

    /**
     * Hosts show this from network answers and delayed posts, which can come after they have
     * saved their state, so it is added with commitAllowingStateLoss and shows once they return.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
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
        SinoApplication.isShowingRedPacket = true;
        // The default of 1 applies only when the key is absent.
        type = getArguments().getInt("type", 1);
        sharePwdCode = getArguments().getString("sharePwdCode");
        // setTitle reads type, so type must be assigned before this call.
        setTitle();
        mBinding.ivTitle.setVisibility(View.VISIBLE);
        mBinding.ivRedPacket.setVisibility(View.VISIBLE);
        mBinding.btn.setVisibility(View.VISIBLE);
        mBinding.ivClose.setVisibility(View.VISIBLE);
        int screenWidth = ScreenUtils.getScreenWidth();
        // A square two thirds of the screen width: a 1080 px screen gives 720 × 720 px.
        mBinding.ivRedPacket.getLayoutParams().width = (int) (screenWidth / 1.5);
        mBinding.ivRedPacket.getLayoutParams().height = (int) (screenWidth / 1.5);
        // Back press and outside taps do nothing. In assist mode the close icon is hidden too, so
        // the dialog leaves only through a request result or the host activity finishing.
        setCancelable(false);
        if (type == 1) {
            mBinding.btn.setText("立即领取");
        } else if (type == 2) {
            mBinding.btn.setText("点击助力");
            mBinding.ivClose.setVisibility(View.GONE);
        }
        SingleClickUtil.onSingleClick(mBinding.btn, view -> {
            //未登录时先去登录
            if (TextUtils.isEmpty(SPUtils.getToken())) {
                // The sticky post happens only when the current screen is one of the two
                // logged-out activities; being sticky, it still reaches a subscriber that
                // registers later. Type 1 posts the fixed string "GotoAct", other types post the
                // share code itself.
                if(SinoApplication.currentActivity() instanceof NotLoginActivity || SinoApplication.currentActivity() instanceof NewNotLoginActivity){
                    if(type==1) {
                        EventBus.getDefault().postSticky("GotoAct");
                    }else {
                        EventBus.getDefault().postSticky(sharePwdCode);
                    }
                }
                ToastUtils.shortToast("用户未登录");
                // Login opens and the current activity finishes whatever screen it is; return
                // skips the request.
                LoginActivity.start(getContext());
                SinoApplication.currentActivity().finish();
                return;
            }
            // Type 1 claims; every other value assists.
            if (type == 1) {
                partIn();
            } else {
                assist();
            }
        });
        mBinding.ivClose.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        SinoApplication.isShowingRedPacket = false;
    }

    /**
     * 活动领取
     */
    private void partIn() {
        // The dialog is dismissed on every reply and on error, and RedPacketActivity opens only
        // when isSuccess is true.
        TokenRetrofit.instance().createActService().partInNewYearActivity().compose(RxJavas.scheduler()).compose(RxJavas.baseMapper())
                .compose(RxJavas.lifecycle(this)).subscribe(new AppObserver<StartCashActRsp>() {
                    @Override
                    public void onNext(StartCashActRsp rsp) {
                        if (rsp.isSuccess) {
                            ToastUtils.showSuccessToast("领取成功");
                            RedPacketActivity.start(getContext());
                        }
                        // Runs whether or not isSuccess is true.
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's onError runs first, then the dialog closes.
                        super.onError(e);
                        dismiss();
                    }
                });
    }

    /**
     * 点击助力
     * 成功\失败
     */
    private void assist() {
        // Unlike partIn, the lifecycle binding is applied first and
        // onProgressObservableTransformer is added.
        TokenRetrofit.instance().createActService().isHelpNewYearActivity(sharePwdCode)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler()).compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<StartCashActRsp>() {
                    @Override
                    public void onNext(StartCashActRsp rsp) {
                        // This dialog closes first, and the result dialog is then shown through
                        // the current activity's fragment manager; that activity must be a
                        // FragmentActivity, or the cast fails.
                        dismiss();
                        FragmentActivity currentActivity = (FragmentActivity) SinoApplication.currentActivity();
                        AssistDialog acceptDialog;
                        // isSuccess alone picks the animated success layout or the empty one.
                        if (rsp.isSuccess) {
                            acceptDialog = AssistDialog.newInstance(true);
                        } else {
                            acceptDialog = AssistDialog.newInstance(false);
                        }
                        acceptDialog.show(currentActivity.getSupportFragmentManager(), "AssistDialog");
                        // The clipboard's primary clip is replaced here, and likewise in onError,
                        // so it happens whichever way the request ends.
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("", "");
                        cm.setPrimaryClip(mClipData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismiss();
                        // Same clipboard replacement as in onNext, so a failed assist also changes
                        // the clipboard.
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("", "");
                        cm.setPrimaryClip(mClipData);
                    }
                });
    }

    private void setTitle() {
        // Type 1 loads one title and any other value the other. Height uses the same rule as
        // AssistDialog: a 1080 px screen and a 2:1 image give 1080 / 2 / 1.5 = 360 px.
        Glide.with(this).asBitmap().load(type == 1 ? R.mipmap.ic_red_packet_title_year : R.mipmap.ic_red_packet_title_invite)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        float bitmapRatio = (float) resource.getWidth() / resource.getHeight();
                        int screenWidth = ScreenUtils.getScreenWidth();
                        mBinding.ivTitle.getLayoutParams().height = (int) (screenWidth / bitmapRatio / 1.5);
                        mBinding.ivTitle.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        // Placeholder and error use the same resource, so the view shows that image while loading
        // and if loading fails.
        Glide.with(this).asGif().load(R.mipmap.red_packet_open)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.red_packet_open).error(R.mipmap.red_packet_open))
                .into(mBinding.ivRedPacket);
    }
}
