/*
 * Shows the signed-in shipper's enterprise details, loaded once from the user-detail endpoint when
 * the screen is built. It also lets the user open the business licence image full-size or go to
 * re-certification. getUserInfo fills the text views and may replace mImageUrl, which bigImage
 * reads later, so a tap before the response arrives opens the default URL. When the certification
 * screen returns RESULT_OK, this screen passes RESULT_OK back to its caller and closes.
 */
package com.dradatro.cargocome.owner.droid.module.my.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityEnterpriseInfoBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.setting.UserDetailModel;
import com.dradatro.cargocome.owner.droid.module.BigImageActivity;

/**
 * 企业信息
 */
public class EnterpriseInfoActivity extends BaseViewBindingResultActivity<ActivityEnterpriseInfoBinding> {

    /**
     * Image opened full-size when the user detail has no licence image; it is overwritten only by
     * a non-empty businessLicenseImg.
     */
    private String mImageUrl = AppConfig.WEB_URL + "upload/F1839C0D518C7BFDEA60C266859D2136.jpg";

    /**
     * Plain explicit intent; this screen reads no extras.
     */
    public static Intent startIntent(Context context) {
        return new Intent(context, EnterpriseInfoActivity.class);
    }

    @Override
    protected ActivityEnterpriseInfoBinding getViewBinding() {
        return ActivityEnterpriseInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("企业信息", true);
        // Listeners are attached before the request is sent, so taps work while loading and use
        // the default image URL until a licence path arrives.
        initListeners();

        getUserInfo();
    }

    private void getUserInfo() {
        // Transformers run in this order: lifecycle, scheduler, baseMapper (which yields the
        // UserDetailModel seen in onNext), then the progress wrapper; only onNext is overridden,
        // so failures go to AppObserver's own handling.
        TokenRetrofit.instance().createSettingService()
                .getUserDetail()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<UserDetailModel>() {

                    @Override
                    public void onNext(UserDetailModel model) {
                        mBinding.tvEnterpriseName.setText(model.enterpriseName);
                        mBinding.tvEnterpriseType.setText(model.shipperEnterpriseTypeStr);
                        mBinding.tvSocialCode.setText(model.socialCreditCode);
                        // isLegalPerson is a nullable Boolean; null is shown the same as false, so
                        // the view is never left blank and a null is never unboxed.
                        if (model.isLegalPerson != null) {
                            mBinding.tvIsLegalRepresent.setText(model.isLegalPerson ? "是" : "否");
                        } else {
                            mBinding.tvIsLegalRepresent.setText("否");
                        }
                        mBinding.tvLegalRepresent.setText(model.legalPerson);
                        mBinding.tvAddress.setText(model.enterpriseAddress);
                        // Only whether an authorization URL exists is shown, as an uploaded or
                        // not-uploaded label; the URL itself is not displayed.
                        mBinding.tvBook.setText(TextUtils.isEmpty(model.authorizationUrl) ? "未上传" : "已上传");

                        // A null or empty licence path keeps the placeholder background and leaves
                        // mImageUrl at its default; otherwise the path is stored for bigImage and
                        // loaded with the same placeholder for loading and error.
                        if (TextUtils.isEmpty(model.businessLicenseImg)) {
                            mBinding.iv.setBackground(AppHelper.getDrawable(R.mipmap.bg_business_license));
                        } else {
                            mImageUrl = model.businessLicenseImg;
                            Glide.with(EnterpriseInfoActivity.this).load(mImageUrl)
                                    .placeholder(R.mipmap.bg_business_license)
                                    .error(R.mipmap.bg_business_license)
                                    .into(mBinding.iv);
                        }
                    }
                });
    }

    private void initListeners() {
        SingleClickUtil.onSingleClick(mBinding.llChangeInfo, view -> changeInfo());
        SingleClickUtil.onSingleClick(mBinding.iv, view -> bigImage());
    }

    private void bigImage() {
        BigImageActivity.start(this, mImageUrl);
    }

    private void changeInfo() {
        // Only RESULT_OK from the certification screen is handled; cancelling leaves this screen
        // open and unchanged.
        startForActivityResult(CorporateCertificationActivity.startIntent(mContext), result -> {
            if (result.getResultCode() == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
