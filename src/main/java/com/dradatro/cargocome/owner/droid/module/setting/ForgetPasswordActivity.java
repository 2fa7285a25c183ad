/*
 * Lets the user set a new payment password after SMS verification. Getting a code runs two
 * requests in sequence: first the server's current time, then a code request signed with an MD5 of
 * fixed strings plus that time, after which the code button counts down for 60 seconds. Confirming
 * validates the three fields and posts the new password. It then reloads the user details into the
 * local cache and returns RESULT_OK whether that reload succeeds or fails. The isForget flag only
 * changes the title.
 */
package com.dradatro.cargocome.owner.droid.module.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityForgetPasswordBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.login.AddPayPassword;
import com.dradatro.cargocome.owner.droid.model.setting.UserDetailModel;
import com.dradatro.cargocome.owner.droid.utils.Md5Utils;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 设置/忘记支付密码
 * <p>
 * 通过短信验证码重新设置支付密码，设置成功后返回 RESULT_OK
 */
public class ForgetPasswordActivity extends BaseViewBindingActivity<ActivityForgetPasswordBinding> {
    /**
     * Intent key for the isForget flag, read once in initViews with a default of false.
     */
    private static final String EXTRA_IS_FORGET = "extra_is_forget";
    /**
     * true：从修改支付密码页进入（忘记支付密码）；false：尚未设置支付密码
     */
    private boolean mIsForget;

    /**
     * Returns the intent without starting it, so a caller can launch it for a result and receive
     * RESULT_OK.
     */
    public static Intent startIntent(Context context, boolean isForget) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra(EXTRA_IS_FORGET, isForget);
        return intent;
    }

    public static void start(Context context, boolean isForget) {
        context.startActivity(startIntent(context, isForget));
    }

    @Override
    protected ActivityForgetPasswordBinding getViewBinding() {
        return ActivityForgetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        mIsForget = getIntent().getBooleanExtra(EXTRA_IS_FORGET, false);
        setToolbarTitle(mIsForget ? "忘记支付密码" : "设置支付密码", true);
        // The tip shows the cached phone number in masked form; the code request later sends the
        // same number.
        mBinding.tvSendTip.setText(String.format("验证码将发送至%s", AppHelper.hidePhoneNumber(SPUtils.getPhone())));
        setupListener();
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.btnGetIdentifyCode, this::onVerificationCode);
        SingleClickUtil.onSingleClick(mBinding.btnConfirm, view -> {
            AppHelper.closeKeyBoard(this);
            // The keyboard is closed first, and the request runs only when every field passes
            // check.
            if (check()) {
                setPayPassword();
            }
        });
    }

    private void onVerificationCode(View v) {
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
                        // extData must be a non-empty String to serve as the time; any other type
                        // or an empty value shows a failure toast, and no code is requested.
                        if (extModel.extData instanceof String && !TextUtils.isEmpty((String) extModel.extData)) {
                            getCodeForPassword((String) extModel.extData);
                        } else {
                            // 获取当前时间错误
                            ToastUtils.showFailureToast("获取当前时间失败");
                        }
                    }
                });
    }

    private void getCodeForPassword(String currentTime) {
        // AppHelper.timeStrToSecond converts the time, and the last three digits are dropped, e.g.
        // 1234567 becomes "1234"; a value with fewer than three digits makes substring throw.
        String code = String.valueOf(AppHelper.timeStrToSecond(currentTime));
        code = code.substring(0, code.length() - 3);
        // The key is the MD5 of two fixed strings followed by the trimmed time; that same trimmed
        // value is also sent as its own parameter.
        String str = "YOUR_CAPTCHA_SECRET" + "Captchas2023" + code;
        String key = Md5Utils.getMD5(str);

        TokenRetrofit.instance().createSettingService().getCodeForPassword(
                SPUtils.getPhone(),
                "YOUR_APP_ID",
                key,
                code)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(ExtModel extModel) {
                        ToastUtils.showSuccessToast(getString(R.string.getCodeSuccess));
                        mBinding.tvSendTip.setText(String.format("验证码已发送至%s", AppHelper.hidePhoneNumber(SPUtils.getPhone())));
                        // The countdown starts only after the code request reaches onNext, so a
                        // failed request leaves the button enabled.
                        getVerificationCodeResult();
                    }
                });
    }

    private void getVerificationCodeResult() {
        mBinding.btnGetIdentifyCode.setEnabled(false);
        AppHelper.showSoftInput(this, mBinding.etIdentifyCode);
        // interval(0, 1s) emits 0, 1, 2… starting at once; take(61) stops after 60, and map turns
        // these into 60, 59… 0, so the label counts down for about a minute before onComplete
        // restores the button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .subscribe(new CommonObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        mBinding.btnGetIdentifyCode.setText(aLong + "秒后重试");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mBinding.btnGetIdentifyCode.setText("获取验证码");
                        mBinding.btnGetIdentifyCode.setEnabled(true);
                    }
                });
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: empty code, empty
     * password, empty confirmation, either password not 6 characters long, then a mismatch.
     */
    private boolean check() {
        if (TextUtils.isEmpty(mBinding.etIdentifyCode.getText())) {
            ToastUtils.showWarnToast("请输入验证码");
            return false;
        } else if (TextUtils.isEmpty(mBinding.etPassword.getText())) {
            ToastUtils.showWarnToast("请输入支付密码");
            return false;
        } else if (TextUtils.isEmpty(mBinding.etPasswordAgain.getText())) {
            ToastUtils.showWarnToast("请输入确认密码");
            return false;
        } else if (mBinding.etPassword.length() != 6) {
            ToastUtils.showWarnToast("支付密码需设置6位纯数字");
            return false;
        } else if (mBinding.etPasswordAgain.length() != 6) {
            ToastUtils.showWarnToast("确认密码需设置6位纯数字");
            return false;
        } else if (!TextUtils.equals(mBinding.etPassword.getText(), mBinding.etPasswordAgain.getText())) {
            ToastUtils.showWarnToast("确认密码需与支付密码一致");
            return false;
        }
        return true;
    }

    private void setPayPassword() {
        // The code and both password fields are sent as typed, without trimming.
        AddPayPassword bean = new AddPayPassword();
        bean.code = mBinding.etIdentifyCode.getText().toString();
        bean.payPassword = mBinding.etPassword.getText().toString();
        bean.confirmPayPassword = mBinding.etPasswordAgain.getText().toString();
        TokenRetrofit.instance().createSettingService().setPayPassword(bean)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse data) {
                        ToastUtils.showSuccessToast("设置成功");
                        // The user details are refreshed before leaving so the cache reflects the
                        // new payment password.
                        getUserDetail();
                    }
                });
    }

    /**
     * 刷新用户缓存（支付密码），再返回上一页
     */
    private void getUserDetail() {
        TokenRetrofit.instance().createSettingService().getUserDetail()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<UserDetailModel>() {
                    @Override
                    public void onNext(UserDetailModel userDetailModel) {
                        SPUtils.putUserCache(userDetailModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the page still returns RESULT_OK and closes, because the
                        // password was already set by the earlier request.
                        super.onError(e);
                        setResultAndFinish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // On the normal path onNext has already cached the details, so onComplete
                        // only closes the page.
                        setResultAndFinish();
                    }
                });
    }

    private void setResultAndFinish() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
