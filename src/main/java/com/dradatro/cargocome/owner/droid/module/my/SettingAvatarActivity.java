/*
 * Lets the user replace the avatar: a photo picked from the gallery or taken with the camera is
 * turned by MatisseProxy.asObservable into a string, which updateHeadImg then sends to the setting
 * service. Both steps go through the progress transformer. A failure in the first step shows a
 * failure toast. Success of the second shows a success toast, sets RESULT_OK and finishes, which
 * is the signal MyFragment.onAvatar waits for before reloading the profile.
 */
package com.dradatro.cargocome.owner.droid.module.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivitySettingAvatarBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.StatusBarUtil;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.rxphoto.MatisseProxy;
import com.dradatro.cargocome.owner.droid.utils.rxphoto.RxPhoto;

public class SettingAvatarActivity extends BaseViewBindingActivity<ActivitySettingAvatarBinding> {

    /**
     * Returns the intent rather than starting it, so the caller can launch it for a result.
     */
    public static Intent startIntent(Context context) {
        return new Intent(context, SettingAvatarActivity.class);
    }

    @Override
    protected ActivitySettingAvatarBinding getViewBinding() {
        return ActivitySettingAvatarBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setColor(SettingAvatarActivity.this, getColor(R.color.black));
        setToolbarTitle("设置个人头像", true);
        setupListener();
        initData();
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.tvChoosePhoto, this::onChoosePhoto);
        SingleClickUtil.onSingleClick(mBinding.tvTakePhoto, this::onTakePhoto);
    }

    private void initData() {
        // Shows the cached avatar; with no placeholder the view stays empty while loading, and the
        // default avatar appears only on failure.
        Glide.with(this).load(SPUtils.getHeadImg()).error(R.mipmap.ic_default_avatar).into(mBinding.ivAvatar);
    }

    /**
     * The gallery and camera paths differ only in the MatisseProxy request; both hand the chosen
     * Uri to uploadImg.
     */
    private void onChoosePhoto(View view) {
        MatisseProxy.requestMatisse(this, new CommonObserver<RxPhoto>() {
            @Override
            public void onNext(@NonNull RxPhoto rxPhoto) {
                uploadImg(rxPhoto.getUri());
            }
        });
    }

    private void onTakePhoto(View view) {
        MatisseProxy.requestPhoto(this, new CommonObserver<RxPhoto>() {
            @Override
            public void onNext(@NonNull RxPhoto rxPhoto) {
                uploadImg(rxPhoto.getUri());
            }
        });
    }

    private void uploadImg(Uri uri) {
        // First step: asObservable yields the string that uploadImgResult sends; lifecycle binding
        // and scheduler come before the progress transformer.
        MatisseProxy.asObservable(this, uri)
                    .compose(RxJavas.lifecycle(this))
                    .compose(RxJavas.scheduler())
                    .compose(onProgressObservableTransformer())
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        public void onNext(@NonNull String s) {
                            uploadImgResult(s);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Keeps the base observer's handling and adds the failure toast; the
                            // activity stays open so the user can try again.
                            super.onError(e);
                            ToastUtils.showFailureToast("设置失败");
                        }
                    });
    }

    private void uploadImgResult(String s) {
        // Only onNext closes the screen; with no onError override here, a failure sets no result
        // and leaves the activity open.
        TokenRetrofit.instance().createSettingService()
                     .updateHeadImg(s)
                     .compose(RxJavas.lifecycle(this))
                     .compose(RxJavas.scheduler())
                     .compose(RxJavas.selfMapper())
                     .compose(onProgressObservableTransformer())
                     .subscribe(new AppObserver<AppResponse>() {
                         @Override
                         public void onNext(@NonNull AppResponse appResponse) {
                             ToastUtils.showSuccessToast("设置成功");
                             // The result is set before finish so that the launching fragment
                             // receives RESULT_OK.
                             setResult(RESULT_OK);
                             finish();
                         }
                     });
    }
}
