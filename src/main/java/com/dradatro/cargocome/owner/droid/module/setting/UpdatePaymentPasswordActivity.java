/*
 * Changes an existing payment password. The confirm button runs check, which validates the three
 * fields locally; only if it passes does update send the old, new and confirmation values to the
 * server. The forget link instead hands off to ForgetPasswordActivity with true. The screen closes
 * only when the server's response reports success.
 */
package com.dradatro.cargocome.owner.droid.module.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityUpdatePaymentPasswordBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.login.AddPayPassword;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

public class UpdatePaymentPasswordActivity extends BaseViewBindingActivity<ActivityUpdatePaymentPasswordBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UpdatePaymentPasswordActivity.class));
    }

    @Override
    protected ActivityUpdatePaymentPasswordBinding getViewBinding() {
        return ActivityUpdatePaymentPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("修改支付密码", true);
        setupListener();
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.btnConfirm, view -> {
            if (check()) {
                update();
            }
        });
        SingleClickUtil.onSingleClick(mBinding.tvForget, view -> {
            ForgetPasswordActivity.start(UpdatePaymentPasswordActivity.this, true);
        });
    }

    /**
     * The checks run in a fixed order: empty fields first, then each field's length must be
     * exactly 6, then the two new entries must match, then the new password must differ from the
     * cached one. The first failure shows a toast and returns false. For example, old "123456"
     * with new "12345" fails on the new-password length message.
     */
    private boolean check() {
        String paymentPassword = SPUtils.getPaymentPassword();
        if (TextUtils.isEmpty(mBinding.etOldPassword.getText())) {
            ToastUtils.showWarnToast("请输入原支付密码");
            return false;
        } else if (TextUtils.isEmpty(mBinding.etNewPassword.getText())) {
            ToastUtils.showWarnToast("请输入新支付密码");
            return false;
        } else if (TextUtils.isEmpty(mBinding.etNewPasswordAgain.getText())) {
            ToastUtils.showWarnToast("请输入确认密码");
            return false;
        } else if (mBinding.etOldPassword.length() != 6) {
            ToastUtils.showWarnToast("原支付密码需设置6位纯数字");
            return false;
        } else if (mBinding.etNewPassword.length() != 6) {
            ToastUtils.showWarnToast("新支付密码需设置6位纯数字");
            return false;
        } else if (mBinding.etNewPasswordAgain.length() != 6) {
            ToastUtils.showWarnToast("确认密码需设置6位纯数字");
            return false;
        } else if (!TextUtils.equals(mBinding.etNewPassword.getText(),
                mBinding.etNewPasswordAgain.getText())) {
            ToastUtils.showWarnToast("确认密码需与新支付密码一致");
            return false;
        } else if (TextUtils.equals(paymentPassword, mBinding.etNewPassword.getText())) {
            ToastUtils.showWarnToast("新支付密码不可与原支付密码相同");
            return false;
        }
        return true;
    }

    private void update() {
        AddPayPassword bean = new AddPayPassword();
        bean.oldPayPassword = mBinding.etOldPassword.getText().toString();
        bean.payPassword = mBinding.etNewPassword.getText().toString();
        bean.confirmPayPassword = mBinding.etNewPasswordAgain.getText().toString();
        // selfMapper keeps the raw AppResponse, so onNext can read its success flag.
        TokenRetrofit.instance().createSettingService().updatePayPassword(bean)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse data) {
                        // When success is false, this handler does nothing, and the screen stays
                        // open with the entered values.
                        if (data.success) {
                            ToastUtils.showSuccessToast("修改成功");
                            UpdatePaymentPasswordActivity.this.finish();
                        }
                    }
                });
    }
}
