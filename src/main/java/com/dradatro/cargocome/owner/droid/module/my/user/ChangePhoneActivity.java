/*
 * Runs a two-step phone number change. Step one sends a code to the stored phone and verifies it
 * with checkCode; only on success is the first panel hidden and the second shown. Step two
 * validates a new number, sends a code to it, and submits both through changePhone, then returns
 * RESULT_OK and finishes. Every code request first fetches server time, derives a truncated time
 * value and an MD5 key from it, then asks for the code. A successful request starts a 60-second
 * countdown on that panel's button.
 */
package com.dradatro.cargocome.owner.droid.module.my.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityChangePhoneBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.LoginRetrofit;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.utils.Md5Utils;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 更改手机号
 */
public class ChangePhoneActivity extends BaseViewBindingActivity<ActivityChangePhoneBinding> {

    /**
     * Returns the Intent without launching it, for callers that start for a result and read the
     * RESULT_OK set in onOk.
     */
    public static Intent startIntent(Context context) {
        return new Intent(context, ChangePhoneActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePhoneActivity.class));
    }

    @Override
    protected ActivityChangePhoneBinding getViewBinding() {
        return ActivityChangePhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("更改手机号", true);
        setupListener();
        initData();
    }

    private void setupListener() {
        // Each panel has its own code button and submit button; onOk lives on the second panel,
        // which is only made visible after onNext succeeds.
        SingleClickUtil.onSingleClick(mBinding.included1.tvVerificationCode, this::onVerificationCode1);
        SingleClickUtil.onSingleClick(mBinding.included1.btnNext, this::onNext);

        SingleClickUtil.onSingleClick(mBinding.included2.tvVerificationCode, this::onVerificationCode2);
        SingleClickUtil.onSingleClick(mBinding.included2.btnOk, this::onOk);
    }

    private void initData() {
        // Only the masked form is displayed; onVerificationCode1 and onNext still use the full
        // stored number from SPUtils.
        mBinding.included1.tvPhone.setText(AppHelper.hidePhoneNumber(SPUtils.getPhone()));
    }

    private void onVerificationCode1(View v) {
        // The first step always targets the stored number, so no checkPhone validation is applied
        // here.
        getVerificationCode(1, SPUtils.getPhone());
    }

    private void onVerificationCode2(View v) {
        String phone = mBinding.included2.etPhone.getText().toString();
        // On invalid input checkPhone has already shown the warning toast, so nothing else
        // happens.
        if (checkPhone(phone)) {
            getVerificationCode(2, phone);
        }
    }

    private void onNext(View v) {
        AppHelper.closeKeyBoard(this);
        String code = mBinding.included1.etVerificationCode.getText().toString();
        // Only emptiness is checked locally; code length and correctness are left to the server.
        if (code.length() == 0) {
            ToastUtils.showWarnToast("请输入验证码");
            return;
        }

        // The panels switch only inside onNext, so an error from checkCode leaves the user on the
        // first panel.
        TokenRetrofit.instance().createSettingService().checkCode(SPUtils.getPhone(), code)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        mBinding.included2.llPage.setVisibility(View.VISIBLE);
                        mBinding.included1.llPage.setVisibility(View.GONE);
                    }
                });

    }

    private void onOk(View v) {
        AppHelper.closeKeyBoard(this);
        String phone = mBinding.included2.etPhone.getText().toString();
        if (!checkPhone(phone)) {
            return;
        }
        String code = mBinding.included2.etVerificationCode.getText().toString();
        if (code.length() == 0) {
            ToastUtils.showWarnToast("请输入验证码");
            return;
        }

        // The new number is sent with the code received on it; success reports RESULT_OK to the
        // launching screen before finishing.
        TokenRetrofit.instance().createSettingService().changePhone(phone, code)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        ToastUtils.showSuccessToast("更改成功");
                        ChangePhoneActivity.this.setResult(RESULT_OK);
                        finish();
                    }
                });

    }



    /**
     * pageNum is carried through unchanged so newCaptchas knows which panel's countdown to start.
     */
    private void getVerificationCode(int pageNum, String phone) {
        // 获取当前时间
        TokenRetrofit.instance().createSettingService()
                .getCurrentTime()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(ExtModel extModel) {
                        // The server time must arrive as a non-empty String in extData; otherwise
                        // a failure toast is shown and no code is requested.
                        if (extModel.extData instanceof String && !TextUtils.isEmpty((String) extModel.extData)) {
                            newCaptchas(pageNum, phone, (String) extModel.extData);
                        } else {
                            // 获取当前时间错误
                            ToastUtils.showFailureToast("获取当前时间失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }
                });
    }


    private void newCaptchas(int pageNum, String phone, String currentTime) {
        // The seconds value is turned into digits and its last three are dropped, e.g. "12345678"
        // becomes "12345".
        String code = String.valueOf(AppHelper.timeStrToSecond(currentTime));
        code = code.substring(0, code.length() - 3);
        // The key is the MD5 of a fixed prefix, the literal "Captchas2023" and the truncated time;
        // the same truncated value is also sent as the final request argument.
        String str = "YOUR_CAPTCHA_SECRET" + "Captchas2023" + code;
        String key = Md5Utils.getMD5(str);

        // This request goes through LoginRetrofit and composes no progress transformer, so both
        // callbacks call hideProgress themselves.
        LoginRetrofit.createLoginService().newCaptchas(
                phone,
                "YOUR_APP_ID",
                key,
                code)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        hideProgress();
                        // pageNum 1 starts the first panel's countdown; any other value starts the
                        // second panel's.
                        if (pageNum == 1) {
                            getVerificationCodeResult1();
                        } else {
                            getVerificationCodeResult2();
                        }
                        ToastUtils.showSuccessToast(getString(R.string.getCodeSuccess));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }
                });
    }

    private void getVerificationCodeResult1() {
        mBinding.included1.tvVerificationCode.setEnabled(false);
        AppHelper.showSoftInput(this, mBinding.included1.etVerificationCode);
        // interval emits 0,1,…; take(61) stops after 60, and map turns them into 60 down to 0. The
        // button reads "60秒后重试" through "0秒后重试", then onComplete restores the label and re-enables
        // it.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .subscribe(new CommonObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        mBinding.included1.tvVerificationCode.setText(aLong + "秒后重试");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mBinding.included1.tvVerificationCode.setText("获取验证码");
                        mBinding.included1.tvVerificationCode.setEnabled(true);
                    }
                });
    }

    /**
     * Same countdown as the first panel, but it only moves focus to the code field instead of
     * opening the soft keyboard.
     */
    private void getVerificationCodeResult2() {
        mBinding.included2.tvVerificationCode.setEnabled(false);
        mBinding.included2.etVerificationCode.requestFocus();
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .subscribe(new CommonObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        mBinding.included2.tvVerificationCode.setText(aLong + "秒后重试");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mBinding.included2.tvVerificationCode.setText("获取验证码");
                        mBinding.included2.tvVerificationCode.setEnabled(true);
                    }
                });
    }

    /**
     * Empty input and malformed input get different warnings; both checks run before any network
     * call.
     */
    private boolean checkPhone(String phone) {
        if (phone.length() == 0) {
            ToastUtils.showWarnToast("请输入新手机号");
            return false;
        }
        // A number must be exactly 11 characters and begin with "1". For example "21234567890"
        // fails on the prefix and "12345" fails on length; other characters are not checked.
        if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtils.showWarnToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

}
