/*
 * Lets the user pay a service fee for the record named in the launching intent, either through
 * WeChat Pay or from the account balance behind a payment password. At start it shows the passed
 * amount, then asks the server for coupons that apply to that amount and for the current balance.
 * The balance decides whether the balance option is enabled and which option is preselected.
 * Choosing a coupon re-queries the real-time fee, replaces mPayAmount and repeats the same balance
 * check. The WeChat path creates a unified order, hands its signed fields to the WeChat SDK and
 * waits for a PayResultEvent on the EventBus before confirming with the server, while the balance
 * path posts the password directly. Either success reveals llSuccess, which makes back navigation
 * return RESULT_OK.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityPayServiceFeeBinding;
import com.dradatro.cargocome.owner.droid.dialog.PayPassDialog;
import com.dradatro.cargocome.owner.droid.dialog.SelectCouponDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.event.PayResultEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.balance.NewBalanceModel;
import com.dradatro.cargocome.owner.droid.model.coupon.Coupon;
import com.dradatro.cargocome.owner.droid.model.coupon.CurrentCouponModel;
import com.dradatro.cargocome.owner.droid.model.servicefee.PaySuccessBody;
import com.dradatro.cargocome.owner.droid.model.servicefee.UnifiedOrderForAppBody;
import com.dradatro.cargocome.owner.droid.model.servicefee.UnifiedOrderForAppModel;
import com.dradatro.cargocome.owner.droid.module.setting.ForgetPasswordActivity;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付服务费
 */
public class PayServiceFeeActivity extends BaseViewBindingResultActivity<ActivityPayServiceFeeBinding> {
    /**
     * Intent extra keys written by startIntent and read back in initViews, so both sides must keep
     * using the same constants.
     */
    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_PAY_AMOUNT = "extra_pay_amount";

    /**
     * Record id sent with every coupon, fee and order request on this screen.
     */
    private String mId;
    /**
     * Amount shown in tvPrice; it starts as the intent value and getRealTimeFee overwrites it with
     * the coupon-adjusted fee. Several places parse it with Double.parseDouble, so it must stay a
     * numeric string.
     */
    private String mPayAmount;
    /**
     * Latest balance response, set by getBalance and by the pay button's refresh; getRealTimeFee
     * skips its balance comparison while this is still null.
     */
    private NewBalanceModel mBalanceModel;
    /**
     * Unified order returned by onPay; onPayResult only treats a success code as success when this
     * is non-null, and paySuccess reads serviceFeeId from it.
     */
    private UnifiedOrderForAppModel mModel;
    /**
     * Kept so payByBalance can clear the typed password after a failure, or dismiss the dialog
     * after a success; it is set back to null once the payment succeeds.
     */
    private PayPassDialog payPassDialog;
    /**
     * Coupon chosen in SelectCouponDialog; while it is null, no couponId is sent with either
     * payment request.
     */
    private Coupon selectCoupon;

    /**
     * Coupon row label used when no coupon is selected; getList switches it between the no-coupon
     * and coupons-available texts, and getRealTimeFee restores it when the selection is cleared.
     */
    private String nameTxt = "暂无可用优惠券";

    /**
     * Builds the launch intent. If the amount extra is missing, initViews shows a toast and closes
     * the screen without loading anything.
     */
    public static Intent startIntent(Context context, String id, String amount) {
        Intent kIntent = new Intent(context, PayServiceFeeActivity.class);
        kIntent.putExtra(EXTRA_ID, id);
        kIntent.putExtra(EXTRA_PAY_AMOUNT, amount);
        return kIntent;
    }

    @Override
    protected ActivityPayServiceFeeBinding getViewBinding() {
        return ActivityPayServiceFeeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Receives the PayResultEvent posted after the WeChat client returns; onDestroy
        // unregisters it, even when the screen closes early below.
        EventBus.getDefault().register(this);
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("支付服务费", true);

        mId = getIntent().getStringExtra(EXTRA_ID);
        mPayAmount = getIntent().getStringExtra(EXTRA_PAY_AMOUNT);
        // Only null is checked here; when an amount is present, listeners are attached and the
        // price is shown before the two independent requests start, and their responses may arrive
        // in either order.
        if (mPayAmount == null) {
            ToastUtils.shortToast("网络异常");
            finish();
        } else {
            setupListener();
            initData();
            getList();
            getBalance();
        }
    }

    /**
     * Fetches the balance under a progress indicator and picks the default payment method. For
     * example, with balance 50 and amount "80.00", 50 < 80, so WeChat is preselected and the
     * balance icon is disabled and drawn as unusable; with balance 100, balance is preselected.
     */
    private void getBalance() {
        TokenRetrofit.instance()
                .createBalanceService()
                .getNewBalance()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.<NewBalanceModel>baseMapper())
                .compose(this.<NewBalanceModel>onProgressObservableTransformer())
                .subscribe(new AppObserver<NewBalanceModel>() {
                    @Override
                    public void onNext(@NonNull NewBalanceModel data) {
                        mBinding.tvBalance.setText("账户可用余额：" + AppHelper.formatMoney(data.balance));
                        mBalanceModel = data;
                        // Compares against the current mPayAmount, which may already be the
                        // coupon-adjusted fee if getRealTimeFee answered first.
                        if (!TextUtils.isEmpty(mPayAmount)) {
                            if (mBalanceModel.balance >= Double.parseDouble(mPayAmount)) {
                                mBinding.ivWx.setSelected(false);
                                mBinding.ivBalance.setSelected(true);
                                // The enabled flag is what llBalance's click handler checks, so
                                // disabling it here also stops the user switching to balance by
                                // hand.
                                mBinding.ivBalance.setEnabled(true);
                                mBinding.ivBalance.setBackgroundResource(R.drawable.selector_selected_circle);
                            } else {
                                mBinding.ivWx.setSelected(true);
                                mBinding.ivBalance.setSelected(false);
                                mBinding.ivBalance.setEnabled(false);
                                mBinding.ivBalance.setBackgroundResource(R.drawable.ic_check_unable);
                            }
                        }
                    }
                });
    }

    private void setupListener() {
        // The selected state of ivWx decides the payment path; SingleClickUtil filters rapid
        // repeated taps on the button.
        SingleClickUtil.onSingleClick(mBinding.btnPay, v -> {
            if (mBinding.ivWx.isSelected()) {
                IWXAPI kIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                // Either the SDK's own check or AppHelper's check is enough to let the WeChat
                // payment go ahead.
                if (kIWXAPI.isWXAppInstalled() || AppHelper.isWxAppInstalled(this)) {
                    onPay(v);
                } else {
                    ToastUtils.showWarnToast("您未安装微信软件，无法使用微信支付");
                }
            } else {
                // The balance path fetches the balance again instead of reusing mBalanceModel, and
                // uses the fresh isSetPayPassword flag to choose between the password dialog and
                // the setup prompt.
                TokenRetrofit.instance()
                        .createBalanceService()
                        .getNewBalance()
                        .compose(RxJavas.lifecycle(this))
                        .compose(RxJavas.scheduler())
                        .compose(RxJavas.<NewBalanceModel>baseMapper())
                        .compose(this.<NewBalanceModel>onProgressObservableTransformer())
                        .subscribe(new AppObserver<NewBalanceModel>() {
                            @Override
                            public void onNext(@NonNull NewBalanceModel data) {
                                mBalanceModel = data;
                                if (data.isSetPayPassword) {
                                    payPassDialog = PayPassDialog.newInstance();
                                    // The dialog shows the price text currently on screen, which
                                    // is the coupon-adjusted amount when a coupon is selected.
                                    payPassDialog.setMoney(mBinding.tvPrice.getText().toString());
                                    // The dialog cannot be cancelled, so only its own controls or
                                    // a successful payByBalance close it.
                                    payPassDialog.setCancelable(false);
                                    payPassDialog.setPayClickListener(password -> {
                                        payByBalance(password);
                                    });
                                    payPassDialog.show(getSupportFragmentManager(), "PayPassDialog");
                                } else {
                                    ToastDialog kToastDialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "支付密码提示", "余额支付请先设置支付密码");
                                    kToastDialog.setTrueString("立即设置");
                                    kToastDialog.setOnTrueListener(new ToastDialog.OnTrueListener() {
                                        @Override
                                        public void onTrue() {
                                            // Opens password setup. On RESULT_OK only the balance
                                            // is reloaded, so the user must tap pay again, and
                                            // that tap fetches isSetPayPassword afresh.
                                            Intent kIntent = ForgetPasswordActivity.startIntent(PayServiceFeeActivity.this, false);
                                            startForActivityResult(kIntent, new ActivityResultCallback<ActivityResult>() {
                                                @Override
                                                public void onActivityResult(ActivityResult result) {
                                                    if (result != null && result.getResultCode() == RESULT_OK) {
                                                        getBalance();
                                                    }
                                                }
                                            });
                                        }
                                    });
                                    kToastDialog.show(getSupportFragmentManager(), "ToastDialog2");
                                }
                            }
                        });
            }
        });
        mBinding.btnBack.setOnClickListener(v -> onBackPressed());
        SingleClickUtil.onSingleClick(mBinding.llCoupon, v -> {
            // The dialog gets the record id and the current amount; its result goes to
            // getRealTimeFee, which also handles a null coupon.
            SelectCouponDialog kSelectCouponDialog = SelectCouponDialog.newInstance(mId, mPayAmount);
            kSelectCouponDialog.setOnResultListener(this::getRealTimeFee);
            kSelectCouponDialog.show(getSupportFragmentManager(), "SelectCouponDialog");
        });
        // WeChat can always be chosen, but balance only while ivBalance is enabled, a state set by
        // getBalance and getRealTimeFee.
        mBinding.llWx.setOnClickListener(v -> {
            mBinding.ivWx.setSelected(true);
            mBinding.ivBalance.setSelected(false);
        });
        mBinding.llBalance.setOnClickListener(v -> {
            if (mBinding.ivBalance.isEnabled()) {
                mBinding.ivWx.setSelected(false);
                mBinding.ivBalance.setSelected(true);
            } else {
                ToastUtils.shortToast("余额不足");
            }
        });
    }

    private void initData() {
        mBinding.tvPrice.setText(mPayAmount);
    }

    /**
     * Builds the order from the on-screen price and any selected coupon, then asks the server for
     * a unified order. If the amount is above zero, the order goes to WeChat; otherwise the server
     * is told directly that the fee is paid. For example, "0.00" parses to 0, which is not > 0, so
     * paySuccess is called.
     */
    private void onPay(View v) {
        UnifiedOrderForAppBody body = new UnifiedOrderForAppBody();
        body.id = mId;
        body.payAmount = mBinding.tvPrice.getText().toString();
        if (selectCoupon != null) {
            body.couponId = selectCoupon.currentCouponId;
        }
        TokenRetrofit.instance()
                .createServiceFeeService()
                .unifiedOrderForApp(body)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.<UnifiedOrderForAppModel>baseMapper())
                .subscribe(new AppObserver<UnifiedOrderForAppModel>() {
                    @Override
                    public void onNext(@NonNull UnifiedOrderForAppModel data) {
                        mModel = data;
                        // Uses mPayAmount, which initData keeps equal to the tvPrice text sent in
                        // the body above.
                        if (Double.parseDouble(mPayAmount) > 0) {
                            wxPay(data);
                        } else {
                            paySuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }
                });
    }

    /**
     * Sends the same body as onPay plus the password. The result is judged by the success flag in
     * onNext, so a rejected password shows errorMessage and leaves the dialog open with its input
     * cleared so the user can retype.
     */
    private void payByBalance(String password) {
        UnifiedOrderForAppBody body = new UnifiedOrderForAppBody();
        body.id = mId;
        body.payAmount = mBinding.tvPrice.getText().toString();
        if (selectCoupon != null) {
            body.couponId = selectCoupon.currentCouponId;
        }
        body.password = password;
        TokenRetrofit.instance()
                .createServiceFeeService()
                .balancePayServiceFee(body)
                .compose(RxJavas.<BaseResponse>lifecycle(this))
                .compose(RxJavas.<BaseResponse>scheduler())
                .compose(this.<BaseResponse>onProgressObservableTransformer())
                .subscribe(new AppObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse data) {
                        if (data.success) {
                            // On success the dialog is cleared and dismissed before the success
                            // panel appears, so the password does not stay in the dialog.
                            if (payPassDialog != null) {
                                payPassDialog.cleanPassword();
                                payPassDialog.dismiss();
                                payPassDialog = null;
                            }
                            setToolbarTitle("支付完成");
                            mBinding.llSuccess.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.shortToast(data.errorMessage);
                            if (payPassDialog != null) {
                                payPassDialog.cleanPassword();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The input is also cleared on a transport or server error, so a failed
                        // attempt never leaves the old password in the dialog.
                        if (payPassDialog != null) {
                            payPassDialog.cleanPassword();
                        }
                        super.onError(e);
                    }
                });
    }

    /**
     * Stores the coupon before the request, so later payment bodies carry its id. The fee display
     * changes only when extData is a Double. For example, with a coupon amount of 10 and a
     * returned 70.0, the label reads "- 10元", mPayAmount becomes formatMoney("70.0"), tvPrice is
     * updated, and the balance is compared against 70.
     */
    private void getRealTimeFee(Coupon coupon) {
        selectCoupon = coupon;
        TokenRetrofit.instance()
                .createServiceFeeService()
                .getRealTimeServiceFee(mId, selectCoupon == null ? null : selectCoupon.currentCouponId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.<ExtModel>baseMapper())
                .compose(this.<ExtModel>onProgressObservableTransformer())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(@NonNull ExtModel model) {
                        if (model.extData instanceof Double) {
                            if (selectCoupon == null) {
                                mBinding.tvCouponName.setText(nameTxt);
                            } else {
                                mBinding.tvCouponName.setText(String.format("- %s元", selectCoupon.amount));
                            }
                            // The Double is turned into a string and formatted, so mPayAmount
                            // stays in the display form that later calls to Double.parseDouble
                            // must accept.
                            mPayAmount = AppHelper.formatMoney(String.valueOf(model.extData));
                            initData();
                            // mBalanceModel is null if the balance has not loaded yet; in that
                            // case getBalance runs the same comparison against this updated amount
                            // when its response arrives.
                            if (!TextUtils.isEmpty(mPayAmount) && mBalanceModel != null) {
                                if (mBalanceModel.balance >= Double.parseDouble(mPayAmount)) {
                                    mBinding.ivWx.setSelected(false);
                                    mBinding.ivBalance.setSelected(true);
                                    mBinding.ivBalance.setEnabled(true);
                                    mBinding.ivBalance.setBackgroundResource(R.drawable.selector_selected_circle);
                                } else {
                                    mBinding.ivWx.setSelected(true);
                                    mBinding.ivBalance.setSelected(false);
                                    mBinding.ivBalance.setEnabled(false);
                                    mBinding.ivBalance.setBackgroundResource(R.drawable.ic_check_unable);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Queries coupons for the record and the current amount; only whether the available list is
     * empty is used. That sets nameTxt and colors the label, black when none are available and
     * highlighted when some are.
     */
    private void getList() {
        TokenRetrofit.instance()
                .createCouponService()
                .getCurrentCouponList(mId,1,1,
                        Double.parseDouble(mPayAmount))
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.<CurrentCouponModel>baseMapper())
                .compose(this.<CurrentCouponModel>onProgressObservableTransformer())
                .subscribe(new AppObserver<CurrentCouponModel>() {
                    @Override
                    public void onNext(@NonNull CurrentCouponModel data) {
                        if (data.availableCouponList == null || data.availableCouponList.isEmpty()) {
                            nameTxt = "暂无可用优惠券";
                            mBinding.tvCouponName.setTextColor(getColor(R.color.black));
                        } else {
                            nameTxt = "有可使用的优惠券";
                            mBinding.tvCouponName.setTextColor(Color.parseColor("#FA5151"));
                        }
                        mBinding.tvCouponName.setText(nameTxt);
                    }
                });
    }

    /**
     * Copies the signed order fields into a PayReq with the fixed package value and sends it.
     * sendReq does not return the outcome; that arrives later as a PayResultEvent handled in
     * onPayResult.
     */
    private void wxPay(UnifiedOrderForAppModel data) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        PayReq req = new PayReq();
        req.appId = data.appId;
        req.partnerId = data.partnerid;
        req.prepayId = data.prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = data.nonceStr;
        req.timeStamp = data.timeStamp;
        req.sign = data.paySign;
        iwxapi.sendReq(req);
    }

    /**
     * In the WeChat SDK, -2 means the user cancelled and 0 means success. Success with no unified
     * order in mModel falls through to the failure branch, as does a null event or any other code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent event) {
        if (event != null && event.errCode == -2) {
            hideProgress();
            ToastUtils.showFailureToast("取消支付");
        } else if (event != null && event.errCode == 0 && mModel != null) {
            paySuccess();
        } else {
            hideProgress();
            ToastUtils.showFailureToast("支付失败");
        }
    }

    /**
     * Reports to the server that serviceFeeId has been paid and hides the progress indicator on
     * termination or disposal, so it is cleared whether the call succeeds, fails or is cancelled
     * with the screen. The success panel appears only when a response arrives.
     */
    private void paySuccess() {
        PaySuccessBody body = new PaySuccessBody();
        body.serviceFeeId = mModel.serviceFeeId;
        TokenRetrofit.instance()
                .createServiceFeeService()
                .paySuccess(body)
                .compose(RxJavas.<AppResponse>lifecycle(this))
                .compose(RxJavas.<AppResponse>scheduler())
                .compose(RxJavas.<AppResponse>selfMapper())
                .doOnDispose(this::hideProgress)
                .doOnTerminate(this::hideProgress)
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(@NonNull AppResponse data) {
                        setToolbarTitle("支付完成");
                        mBinding.llSuccess.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * The caller gets RESULT_OK only once the success panel is showing; otherwise the default
     * result is kept.
     */
    @Override
    public void onBackPressed() {
        if (mBinding.llSuccess.getVisibility() == View.VISIBLE) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initViews, so the destroyed screen gets no further
        // payment events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
