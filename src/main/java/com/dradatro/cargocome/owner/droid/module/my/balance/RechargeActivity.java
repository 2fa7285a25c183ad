/*
 * Lets the user top up their balance through Alipay. On start it loads the current balance and the
 * fee-rate dictionary. The rate is kept in mRate, and the amount watcher uses it to show the fee
 * as the user types. Pressing OK validates the amount and fetches the rate again. Once the rate
 * arrives, it places a recharge order with the amount and rate, then passes the returned order
 * string to the Alipay SDK. A success status opens RechargeResultActivity with the server's
 * transaction id and type 1. Other statuses show a toast and keep this screen open.
 */
package com.dradatro.cargocome.owner.droid.module.my.balance;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.alipay.sdk.app.PayTask;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityRechargeBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.pay.AliPayResult;
import com.dradatro.cargocome.owner.droid.model.pay.RechargeBalance;
import com.dradatro.cargocome.owner.droid.model.pay.RechargeRsp;
import com.dradatro.cargocome.owner.droid.model.setting.DicListModel;
import com.dradatro.cargocome.owner.droid.model.setting.UserDetailModel;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

/**
 * 充值
 */
public class RechargeActivity extends BaseViewBindingActivity<ActivityRechargeBinding> {

    /**
     * Fee rate as a decimal string taken from the dictionary entry's value2. It stays "0" until
     * loaded, so any fee computed before then is 0.00. It is also sent as commissionRate with the
     * order.
     */
    private String mRate = "0";

    /**
     * Set from the order response before Alipay is launched, so the success branch can pass it to
     * the result screen.
     */
    private String mTransactionId;


    public static void start(Context context) {
        Intent starter = new Intent(context, RechargeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected ActivityRechargeBinding getViewBinding() {
        return ActivityRechargeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("充值", true);
        AppHelper.filterInputMoney(mBinding.etAmount);
        getUserInfo();
        // With false this only fills the rate and its percentage label; no order is placed.
        getDicList(false);
        initListeners();
    }

    /**
     * 获取关于服务费的字典
     *
     * @param isPay 是否去支付
     */
    private void getDicList(boolean isPay) {
        // With isPay true this request is the second step of paying. The order is placed only from
        // inside onNext, so payment uses the freshly fetched rate. If the request fails or no
        // entry carries the expected name, nothing is ordered.
        TokenRetrofit.instance().createSettingService()
                .getDicList("手续费率", null)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<DicListModel>>() {
                    @Override
                    public void onNext(List<DicListModel> dicListModels) {
                        for (DicListModel model : dicListModels) {
                            if (TextUtils.equals("支付宝充值余额费率", model.name)) {
                                mRate = model.value2;
                                // Percentage for display: a rate of 0.006 gives "0.600" before
                                // formatting.
                                String rate = new BigDecimal(mRate).multiply(new BigDecimal("100")).toString();
                                mBinding.tvPremiumNum.setText(AppHelper.formatZero(rate) + "%");
                                if (isPay) {
                                    String a = mBinding.etAmount.getText().toString();
                                    // The fee is grossed up so that the entered amount is what
                                    // remains after the rate is taken: amount / (1 - rate),
                                    // rounded to 2 places HALF_UP, minus amount. For 100 at 0.006:
                                    // 100 / 0.994 = 100.6036, rounded to 100.60, so the fee is
                                    // 0.60.
                                    double premium = new BigDecimal(a).divide(new BigDecimal("1").subtract(new BigDecimal(mRate)),
                                            2, RoundingMode.HALF_UP).subtract(new BigDecimal(a)).setScale(2, RoundingMode.HALF_UP).doubleValue();
                                    // Fees under one cent, including the zero produced while the
                                    // rate is 0, are shown as "0.00".
                                    if (premium < 0.01) {
                                        mBinding.tvPremium.setText("0.00");
                                    } else {
                                        mBinding.tvPremium.setText(String.valueOf(premium));
                                    }
                                    requestPayInfo();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        TokenRetrofit.instance().createSettingService()
                .getUserDetail()
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<UserDetailModel>() {
                    @Override
                    public void onNext(UserDetailModel userDetailModel) {
                        mBinding.tvBalance.setText("¥" + AppHelper.formatMoney(userDetailModel.availableBalance));
                    }
                });
    }

    private void initListeners() {
        SingleClickUtil.onSingleClick(mBinding.btnOk, v -> check());

        mBinding.etAmount.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Empty text and a lone "." can't be parsed as numbers, so both show 0.00. Other
                // input goes through the same gross-up formula used when paying, so the live
                // figure matches the one set just before ordering.
                if (s.length() > 0 && !TextUtils.equals(".", s)) {
                    // Goes through double and back to a string for BigDecimal, so input such as
                    // "5." parses as 5.0 instead of failing.
                    double a = Double.parseDouble(s.toString());
                    double premium = new BigDecimal(String.valueOf(a)).divide(new BigDecimal("1").subtract(new BigDecimal(mRate)),
                            2, RoundingMode.HALF_UP).subtract(new BigDecimal(String.valueOf(a))).setScale(2, RoundingMode.HALF_UP).doubleValue();
                    if (premium < 0.01) {
                        mBinding.tvPremium.setText("0.00");
                    } else {
                        mBinding.tvPremium.setText(String.valueOf(premium));
                    }
                } else {
                    mBinding.tvPremium.setText("0.00");
                }
            }
        });
    }

    private void check() {
        // Checks run in order: empty, leading ".", then a zero value such as "0" or "0.00". Only
        // when all pass is the rate fetched and payment started.
        if (TextUtils.isEmpty(mBinding.etAmount.getText().toString().trim())) {
            ToastUtils.showWarnToast("请输入充值金额");
            return;
        }
        if (mBinding.etAmount.getText().toString().trim().startsWith(".")) {
            ToastUtils.showWarnToast("请输入正确的充值金额");
            return;
        }
        if (Double.parseDouble(mBinding.etAmount.getText().toString()) == 0) {
            ToastUtils.showWarnToast("充值金额不能为0");
            return;
        }
        getDicList(true);

    }

    /**
     * 请求支付信息，得到支付宝支付的下单信息
     */
    private void requestPayInfo() {
        RechargeBalance param = new RechargeBalance();
        // The amount is sent as the trimmed text the user typed, not as the computed total.
        param.amount = mBinding.etAmount.getText().toString().trim();
        param.commissionRate = mRate;
        TokenRetrofit.instance().createAliPayService()
                .RechargePlaceOrder(param)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<RechargeRsp>() {
                    @Override
                    public void onNext(RechargeRsp rechargeRsp) {
                        mTransactionId = rechargeRsp.balanceTransactionId;
                        // The order string from the server is handed to the SDK unchanged.
                        requestAliPay(rechargeRsp.orderStr);
                    }
                });
    }

    /**
     * 请求支付宝
     *
     * @param info 下单参数
     */
    private void requestAliPay(String info) {
        // payV2 blocks while the Alipay flow runs, so it is placed on the io scheduler instead of
        // the calling thread.
        Observable.just(info)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, AliPayResult>() {
                    @Override
                    public AliPayResult apply(String s) throws Exception {
                        PayTask alipay = new PayTask(RechargeActivity.this);
                        Map<String, String> result = alipay.payV2(s, true);
                        return new AliPayResult(result);
                    }
                })
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .subscribe(new CommonObserver<AliPayResult>() {
                    @Override
                    public void onNext(AliPayResult aliPayResult) {
                        String resultInfo = aliPayResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = aliPayResult.getResultStatus();
                        // Only "9000" is treated as success here. It leads to the result screen,
                        // which confirms the payment with the server; this screen then closes.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            RechargeResultActivity.start(RechargeActivity.this, mTransactionId, 1);
                            finish();
                        } else {
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtils.showWarnToast("支付已取消");
                            } else {
                                ToastUtils.showFailureToast("支付失败，请重试");
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showFailureToast("支付失败，请重试");
                    }
                });
    }

}
