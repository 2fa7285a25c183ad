/*
 * Shows the verified name and ID number from the user-detail endpoint and lets the user verify
 * again. changeInfo first asks the server whether a change is allowed. If it is,
 * RealNameCertificationActivity opens without next-step mode, and on RESULT_OK this screen reloads
 * the details and sets its own OK result while staying open. If it is not, a dialog shows the
 * server's message.
 */
package com.dradatro.cargocome.owner.droid.module.my.user;

import android.content.Context;
import android.content.Intent;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityRealNameInfoBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.setting.UserDetailModel;

/**
 * 认证信息
 */
public class RealNameInfoActivity extends BaseViewBindingResultActivity<ActivityRealNameInfoBinding> {

    public static Intent startIntent(Context context) {
        return new Intent(context, RealNameInfoActivity.class);
    }

    @Override
    protected ActivityRealNameInfoBinding getViewBinding() {
        return ActivityRealNameInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("身份证信息", true);
        initListeners();

        getUserInfo();
    }

    private void getUserInfo() {
        TokenRetrofit.instance().createSettingService()
                .getUserDetail()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<UserDetailModel>() {

                    @Override
                    public void onNext(UserDetailModel model) {
                        mBinding.tvRealName.setText(model.name);
                        // The ID number goes through AppHelper.hideIdNumber before display instead
                        // of being shown as received.
                        mBinding.tvIdNo.setText(AppHelper.hideIdNumber(model.idCode));
                    }
                });
    }

    private void initListeners() {
        SingleClickUtil.onSingleClick(mBinding.llChangeInfo, view -> changeInfo());
    }

    private void changeInfo() {
        TokenRetrofit.instance().createSettingService()
                .isSupportRealName()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<ExtModel>() {

                    @Override
                    public void onNext(ExtModel model) {
                        // Only a Boolean extData is acted on; null or any other value does nothing
                        // and shows no message.
                        if (model.extData instanceof Boolean) {
                            boolean isSupport = (boolean) model.extData;
                            if (isSupport) {
                                // Passing false selects the confirm mode, so the certification
                                // screen shows its own success toast.
                                startForActivityResult(RealNameCertificationActivity.startIntent(mContext, false), result -> {
                                    if (result.getResultCode() == RESULT_OK) {
                                        // Reloads in place instead of finishing, unlike
                                        // EnterpriseInfoActivity; setResult lets the caller
                                        // refresh once this screen closes.
                                        getUserInfo();
                                        setResult(RESULT_OK);
                                    }
                                });
                            } else {
                                // Shows the server's errorMsg as the reason in a dialog with a
                                // single acknowledge button.
                                ToastDialog2 fragment = ToastDialog2.newInstance("提示", model.errorMsg);
                                fragment.setTrueString("我知道啦");
                                fragment.show(getSupportFragmentManager(), "tag");
                            }
                        }
                    }
                });
    }
}
