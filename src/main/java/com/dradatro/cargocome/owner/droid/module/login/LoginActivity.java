/*
 * Phone and SMS-code login screen. initViews wires the click handlers, turns the two agreement
 * titles in tvAgreement into links to web pages, and pre-fills the phone number saved by the last
 * successful login. Tapping get-code checks the phone, shows SwipeCaptchaDialog and requests the
 * SMS code only from its callback; a successful request starts a 60-second countdown on the
 * button. Login checks the phone, the code and the agreement box in that order, sends the phone,
 * code, device model and ANDROID_ID, and on success saves the login data before going to the main
 * screen.
 */
package com.dradatro.cargocome.owner.droid.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityLoginBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.LoginRetrofit;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.login.LoginModel;
import com.dradatro.cargocome.owner.droid.module.WebViewActivity;
import com.dradatro.cargocome.owner.droid.module.login.dialog.SwipeCaptchaDialog;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 登录
 * <p>
 * 手机号 + 短信验证码登录，获取验证码前先过滑块验证
 */
public class LoginActivity extends BaseViewBindingActivity<ActivityLoginBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // 登录过期时由 Application 的 Context 打开
        if (!(context instanceof Activity)) {
            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; otherwise Android throws at startActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setupListener();
        setLinkContent();
        initData();
    }

    private void initData() {
        // 上次登录的手机号
        String loginName = SPUtils.getLoginName();
        // The name is written by onLogin after a successful login.
        if (!TextUtils.isEmpty(loginName)) {
            mBinding.etPhone.setText(loginName);
            // Moves the cursor to the end of the pre-filled number; for example, 11 characters put
            // it at index 11.
            mBinding.etPhone.setSelection(loginName.length());
        }
    }

    private void setupListener() {
        mBinding.ivClose.setOnClickListener(v -> onBackPressed());
        SingleClickUtil.onSingleClick(mBinding.tvGetCode, this::onGetCode);
        SingleClickUtil.onSingleClick(mBinding.btnLogin, this::onLogin);
    }

    // 协议链接
    private void setLinkContent() {
        // Spans are set on a copy of the layout's text, so each link title must appear literally,
        // brackets included, in the tvAgreement string.
        String text = mBinding.tvAgreement.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        setLinkSpan(builder, text, "《用户服务协议》", "用户服务协议", AppConfig.WEB_URL + "privacypolicy/agreement_a.html");
        setLinkSpan(builder, text, "《隐私政策》", "隐私政策", AppConfig.WEB_URL + "privacypolicy/agreement_c.html");
        // Highlight color 0 is transparent, so tapping a link does not tint its background.
        mBinding.tvAgreement.setHighlightColor(0);
        mBinding.tvAgreement.setText(builder);
        // Without LinkMovementMethod the TextView does not pass touches to its ClickableSpans, and
        // the links do nothing.
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setLinkSpan(SpannableStringBuilder builder, String text, String link, String title, String url) {
        // Only the first occurrence of link gets a span, and a missing title adds nothing and
        // raises no error. For example, 《隐私政策》 found at index 10 gets a span from 10 to 16,
        // brackets included.
        int startIndex = text.indexOf(link);
        if (startIndex != -1) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // title and url are captured per call, so each span opens its own page.
                    WebViewActivity.start(mContext, title, url);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // super applies the default link style first; this then replaces its color
                    // with colorPrimary and removes the underline.
                    ds.setColor(getColor(R.color.colorPrimary));
                    ds.setUnderlineText(false);
                }
            }, startIndex, startIndex + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 获取验证码
     */
    private void onGetCode(View v) {
        AppHelper.closeKeyBoard(this);
        String phone = mBinding.etPhone.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        // 滑块验证通过后再发送验证码
        SwipeCaptchaDialog dialog = SwipeCaptchaDialog.newInstance();
        // phone is read when the button is tapped, so edits made while the dialog is open are not
        // sent.
        dialog.setOnItemClickListener(view -> {
            dialog.dismiss();
            getPhoneCaptchas(phone);
        });
        dialog.show(getSupportFragmentManager(), "SwipeCaptchaDialog");
    }

    private void getPhoneCaptchas(String phone) {
        // A new LoginService is built for every request. onNext runs only for a successful
        // response, so the countdown starts only after the code was sent.
        LoginRetrofit.createLoginService().getPhoneCaptchas(phone)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(ExtModel extModel) {
                        ToastUtils.showSuccessToast(getString(R.string.getCodeSuccess));
                        getVerificationCodeResult();
                    }
                });
    }

    private void getVerificationCodeResult() {
        // The button stays disabled for the whole countdown, which blocks another captcha and SMS
        // request until onComplete enables it again.
        mBinding.tvGetCode.setEnabled(false);
        AppHelper.showSoftInput(this, mBinding.etCode);
        // interval emits 0, 1, 2 and so on, the first at once and then every second. take(61)
        // keeps 0 to 60, and map turns them into 60 down to 0, so the label reads 60秒后重试 at once
        // and 0秒后重试 after 60 seconds, and then onComplete runs.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .subscribe(new CommonObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        mBinding.tvGetCode.setText(aLong + "秒后重试");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Restores the original label and enables the button once all 61 ticks
                        // have been shown.
                        mBinding.tvGetCode.setText("获取验证码");
                        mBinding.tvGetCode.setEnabled(true);
                    }
                });
    }

    /**
     * 登录
     */
    private void onLogin(View v) {
        AppHelper.closeKeyBoard(this);
        String phone = mBinding.etPhone.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        String code = mBinding.etCode.getText().toString().trim();
        // Only emptiness is checked; any non-empty code is sent after trimming.
        if (code.length() == 0) {
            ToastUtils.showWarnToast("请输入验证码");
            return;
        }
        // The checks run phone, then code, then agreement, so only the first failing one shows a
        // toast and nothing is sent.
        if (!mBinding.cbAgreement.isChecked()) {
            ToastUtils.showWarnToast("请阅读并同意《用户服务协议》和《隐私政策》所有内容");
            return;
        }
        // ANDROID_ID is sent as the device id together with Build.MODEL, and the third argument is
        // null.
        String uuid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        LoginRetrofit.createLoginService().appLogin(phone, code, null, Build.MODEL, uuid)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<LoginModel>() {
                    @Override
                    public void onNext(LoginModel loginModel) {
                        // Saves the login data, the phone that initData pre-fills next time, and
                        // the privacy-policy flag, all before moving on to the main screen.
                        SPUtils.putLoginCache(loginModel);
                        SPUtils.putLoginName(phone);
                        SPUtils.putPrivacyPolicy(true);
                        ToastUtils.showSuccessToast("登录成功");
                        SinoApplication.gotoMainActivity();
                    }
                });
    }

    /**
     * Callers pass trimmed input. Empty input gets one warning, and anything that does not start
     * with 1 or is not exactly 11 characters long gets another; for example, 12345 fails on
     * length.
     */
    private boolean checkPhone(String phone) {
        if (phone.length() == 0) {
            ToastUtils.showWarnToast("请输入手机号");
            return false;
        }
        if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtils.showWarnToast("请输入正确的手机号");
            return false;
        }
        return true;
    }
}
