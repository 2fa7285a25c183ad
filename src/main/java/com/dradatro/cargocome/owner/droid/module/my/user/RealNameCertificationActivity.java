/*
 * Collects the shipper's name and ID number for real-name verification, with an option to prefill
 * them from a photo of the ID card. Tapping the photo area requests camera and storage permissions
 * and opens the photo screen. It then shows the returned image and sends its URL for recognition,
 * and the result overwrites the name and number fields. Confirm validates both fields and submits
 * them with the photo URL; on success it records the verified flag in SPUtils, returns RESULT_OK
 * and closes. mNeedNext only changes the button label and whether a success toast is shown.
 */
package com.dradatro.cargocome.owner.droid.module.my.user;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityRealNameCertificationBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.setting.RealNameAuthenticationBody;
import com.dradatro.cargocome.owner.droid.model.setting.ScanImageModel;
import com.dradatro.cargocome.owner.droid.module.my.TakePhotoInterceptionActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.xxpermision.PermissionInterceptor;

import java.util.List;

/**
 * 实名认证
 */
public class RealNameCertificationActivity extends BaseViewBindingResultActivity<ActivityRealNameCertificationBinding> {

    /**
     * Intent key for needNext; when it is absent the value is false, as with start(Context).
     */
    private static final String EXTRA_NEED_NEXT = "extra_need_next";
    private boolean mNeedNext;
    /**
     * Photo URL returned by the photo screen; it stays null until a photo is taken and is sent
     * unchanged on confirm.
     */
    private String mUrl;

    public static Intent startIntent(Context context, boolean needNext) {
        Intent intent = new Intent(context, RealNameCertificationActivity.class);
        intent.putExtra(EXTRA_NEED_NEXT, needNext);
        return intent;
    }

    /**
     * Starts without a result callback and without the extra, so the screen runs in its non-next
     * mode.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RealNameCertificationActivity.class));
    }

    @Override
    protected ActivityRealNameCertificationBinding getViewBinding() {
        return ActivityRealNameCertificationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("货主实名认证", true);

        mNeedNext = getIntent().getBooleanExtra(EXTRA_NEED_NEXT, false);

        mBinding.btnOk.setText(mNeedNext ? "下一步" : "确认");

        setupListener();
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.rlPic, this::onPic);
        SingleClickUtil.onSingleClick(mBinding.btnOk, this::onOk);

        // The first filter turns a typed lowercase x into uppercase only when the inserted text is
        // exactly "x"; a pasted string containing x passes unchanged, since returning null keeps
        // the source. The length filter then caps the field at 18 characters.
        mBinding.etCode.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if ("x".contentEquals(source)) {
                    return "X";
                }
                return null;
            }
        }, new InputFilter.LengthFilter(18)});

    }

    private void onPic(View view) {
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor("用于拍摄照片，读写本地相册"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // After a partial grant the photo screen is not opened; every requested
                        // permission is required.
                        if (!all) {
                            ToastUtils.showFailureToast("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }

                        onPicNext();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A temporary denial does nothing; only a permanent denial shows a message
                        // and opens the system permission page.
                        if (never) {
                            ToastUtils.showFailureToast("被永久拒绝授权，请手动授予相机权限和文件管理权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(RealNameCertificationActivity.this, permissions);
                        }
                    }
                });
    }

    private void onPicNext() {
        startForActivityResult(TakePhotoInterceptionActivity.startIntent(mContext, TakePhotoInterceptionActivity.ID_CARD), result -> {
            // Only an OK result that carries data is used; the URL comes from the "extra_url"
            // extra, and the scan overlay is hidden once an image is shown.
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                mUrl = result.getData().getStringExtra("extra_url");
                Glide.with(mContext).load(mUrl).into(mBinding.ivPic);

                mBinding.ivScan.setVisibility(View.GONE);

                scanImage(mUrl);
            }
        });
    }

    private void onOk(View view) {
        String name = mBinding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showWarnToast("请输入姓名");
            return;
        }

        // Unlike the name, this is not trimmed, so surrounding spaces count toward the length
        // check.
        String code = mBinding.etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showWarnToast("请输入身份证号");
            return;
        }

        // Only lengths 15 and 18 are accepted; e.g. 17 characters is rejected. No digit or
        // checksum check is made here.
        if (code.length() != 15 && code.length() != 18) {
            ToastUtils.showWarnToast("请输入正确的身份证号");
            return;
        }

        RealNameAuthenticationBody body = new RealNameAuthenticationBody();
        // iDImg is null when no photo was taken; the request is still sent.
        body.iDImg = mUrl;
        body.name = name;
        body.iDCode = code;

        TokenRetrofit.instance().createSettingService()
                .realNameAuthentication(body)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {

                    @Override
                    public void onNext(AppResponse response) {
                        // The success toast is skipped when the caller continues to a next step.
                        if (!mNeedNext) {
                            ToastUtils.showSuccessToast("认证成功");
                        }
                        // The flag is stored before finishing, so screens that read it afterwards
                        // see the verified state.
                        SPUtils.putIsReal(true);

                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    // 解析图片
    private void scanImage(String url) {
        // The fields are cleared first, so values from an earlier photo don't remain if the new
        // scan finds nothing.
        mBinding.etName.setText(null);
        mBinding.etCode.setText(null);

        TokenRetrofit.instance().createSettingService()
                .scanImage(url, 2)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<ScanImageModel>() {

                    @Override
                    public void onNext(ScanImageModel model) {
                        // Any level of the result may be null or empty; in that case the fields
                        // stay cleared.
                        if (model.data != null && model.data.ret != null && !model.data.ret.isEmpty()) {
                            scanImageResult(model.data.ret);
                        }
                    }
                });
    }

    private void scanImageResult(List<ScanImageModel.Data.Ret> list) {
        // Entries are matched by their label, name or citizen ID number; other entries are
        // ignored, and a later match for the same label overwrites an earlier one.
        for (ScanImageModel.Data.Ret ret : list) {
            if (TextUtils.equals(ret.word_name, "姓名")) {
                mBinding.etName.setText(ret.word);
            } else if (TextUtils.equals(ret.word_name, "公民身份号码")) {
                mBinding.etCode.setText(ret.word);
            }
        }
    }
}
