/*
 * Lets a shipper pay a carrier order's freight either through Alipay or from the account balance.
 * The screen shows goods, driver, vehicle, price, commission rate and commission. Loading is a
 * strict chain (order detail, fee detail, balance, fee-rate dictionary), each request started from
 * the previous one's onNext, so later steps read mModel and mBalanceAmount set earlier, and a
 * failure stops every step after it. The rate step picks the default pay way. Tapping pay
 * refetches rates, recomputes the commission, then runs either the Alipay SDK flow or a
 * password-protected balance payment.
 */
package com.dradatro.cargocome.owner.droid.module.waybill;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.alipay.sdk.app.PayTask;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityPayShippingFeeBinding;
import com.dradatro.cargocome.owner.droid.dialog.PayPassDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.event.PayShippingFeeEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.ExtModel2;
import com.dradatro.cargocome.owner.droid.model.balance.NewBalanceModel;
import com.dradatro.cargocome.owner.droid.model.carrierorder.CarrierOrderModel;
import com.dradatro.cargocome.owner.droid.model.pay.AliPayResult;
import com.dradatro.cargocome.owner.droid.model.setting.DicListModel;
import com.dradatro.cargocome.owner.droid.model.shipperfee.PayShipperFeeReq;
import com.dradatro.cargocome.owner.droid.model.shipperfee.PayShipperFeeRsp;
import com.dradatro.cargocome.owner.droid.module.my.balance.RechargeResultActivity;
import com.dradatro.cargocome.owner.droid.module.setting.ForgetPasswordActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.dialog.ChoosePayFeeWayDialog;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayShippingFeeActivity extends BaseViewBindingResultActivity<ActivityPayShippingFeeBinding> {

    private String mCarryOrderId; //委托单id
    /**
     * Set by getWayBillDetail; getRate, calculateCommission and initData read estimateTotalFreight
     * from it, so they rely on the order detail having arrived first.
     */
    private CarrierOrderModel mModel;
    /**
     * 1 means Alipay and 2 means balance. It stays 0 until getRate or the chooser dialog sets it,
     * and with 0 neither getRateBeforePay nor requestPay takes any branch.
     */
    private int mPayWay;

    /**
     * Rates are decimal fractions as strings, e.g. "0.006" is shown as 0.6%. Each keeps its
     * current value when the dictionary has no matching entry.
     */
    private String mAliRate = "0";
    private String mBalanceRate = "0";
    private PayShipperFeeRsp mFeeRsp;
    /**
     * Held so payByBalance can clear the entered password on error, or clear and dismiss the
     * dialog on success; it is nulled after success.
     */
    private PayPassDialog payPassDialog;
    /**
     * Kept as a string so getRate can parse it with BigDecimal; it is also handed to the pay-way
     * chooser.
     */
    private String mBalanceAmount;
    private boolean mIsBalancePayEnable; //是否可选择余额支付运费

    /**
     * The extra key must match the one initViews reads back.
     */
    public static void start(Context context, String carryOrderId) {
        Intent intent = new Intent(context, PayShippingFeeActivity.class);
        intent.putExtra("carryOrderId", carryOrderId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityPayShippingFeeBinding getViewBinding() {
        return ActivityPayShippingFeeBinding.inflate(getLayoutInflater());
    }

    /**
     * The order id is read before getWayBillDetail because every request in the loading chain and
     * both payment requests send it.
     */
    @Override
    protected void initViews() {
        setToolbarTitle("支付运费", true);
        AppHelper.setMainStatusBar(this);
        if (getIntent() != null) {
            mCarryOrderId = getIntent().getStringExtra("carryOrderId");
        }
        initListeners();
        getWayBillDetail();
    }

    /**
     * The pay button goes through payFee, which refetches rates before any payment request is
     * made.
     */
    private void initListeners() {
        SingleClickUtil.onSingleClick(mBinding.tvPayWay, view -> choosePayWay());

        SingleClickUtil.onSingleClick(mBinding.btnPay, view -> payFee());
    }

    /**
     * On confirm, the chosen way is stored and the label, rate percent and commission are all
     * updated. Any value other than 1 is treated as balance.
     */
    private void choosePayWay() {
        ChoosePayFeeWayDialog dialog = ChoosePayFeeWayDialog.newInstance(mBalanceAmount, mIsBalancePayEnable);
        dialog.setOnPayWayListener(new ChoosePayFeeWayDialog.OnPayWayListener() {
            @Override
            public void onTrue(int payWay) {
                mPayWay = payWay;
                if (payWay == 1) {
                    mBinding.tvPayWay.setText("支付宝");
                    calculateCommission(mAliRate);
                    // The percentage is the rate times 100, e.g. "0.006" × "100" gives "0.600",
                    // which is then passed through formatZero before "%" is appended.
                    String rateStr = new BigDecimal(mAliRate).multiply(new BigDecimal("100")).toString();
                    mBinding.tvRate.setText(AppHelper.formatZero(rateStr) + "%");
                } else {
                    mBinding.tvPayWay.setText("余额");
                    calculateCommission(mBalanceRate);
                    String rateStr = new BigDecimal(mBalanceRate).multiply(new BigDecimal("100")).toString();
                    mBinding.tvRate.setText(AppHelper.formatZero(rateStr) + "%");
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "payWay");
    }

    /**
     * First link of the loading chain.
     */
    private void getWayBillDetail() {
        TokenRetrofit.instance().createCarrierOrderService()
                .getCarrierOrder(mCarryOrderId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<CarrierOrderModel>() {
                    @Override
                    public void onNext(CarrierOrderModel carrierOrderModel) {
                        // Assigned before initData and getFeeDetail so every later step in the
                        // chain can read the order.
                        mModel = carrierOrderModel;
                        initData(carrierOrderModel);
                        getFeeDetail();
                    }
                });
    }

    /**
     * 请求运费预估详情
     */
    private void getFeeDetail() {
        // The response is stored in mFeeRsp and the chain moves on to getBalance; if this request
        // fails, balance and rates are never loaded.
        TokenRetrofit.instance().createShipperFeeService()
                .getDetail(mCarryOrderId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<PayShipperFeeRsp>() {
                    @Override
                    public void onNext(PayShipperFeeRsp rsp) {
                        mFeeRsp = rsp;
                        getBalance();
                    }
                });
    }

    /**
     * 获取账户余额
     */
    private void getBalance() {
        // Also called again after the pay-password screen returns RESULT_OK; that rerun goes on to
        // getRate, which resets the pay way and the commission.
        TokenRetrofit.instance().createBalanceService()
                .getNewBalance()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<NewBalanceModel>() {
                    @Override
                    public void onNext(NewBalanceModel balanceModel) {
                        mBalanceAmount = String.valueOf(balanceModel.balance);
                        getRate();
                    }
                });
    }

    /**
     * 根据费率计算手续费
     */
    private void getRate() {
        // Reads the "手续费率" dictionary and picks the balance and Alipay rates by entry name from
        // value2.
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
                            if (TextUtils.equals("余额支付运费费率", model.name)) {
                                mBalanceRate = model.value2;
                            } else if (TextUtils.equals("支付宝支付运费费率", model.name)) {
                                mAliRate = model.value2;
                            }
                        }
                        //判断是否需要切换为支付宝支付
                        BigDecimal balanceRate = new BigDecimal(mModel.estimateTotalFreight)
                                .multiply(new BigDecimal(mBalanceRate)).setScale(2, RoundingMode.HALF_UP);
                        BigDecimal alipayAmount = new BigDecimal(mModel.estimateTotalFreight).add(balanceRate);
                        if (new BigDecimal(mBalanceAmount).compareTo(alipayAmount) >= 0) {
                            mIsBalancePayEnable = true;
                            mPayWay = 2;
                            mBinding.tvPayWay.setText("余额");
                            mIsBalancePayEnable = true;
                        } else {
                            mIsBalancePayEnable = false;
                            mPayWay = 1;
                            mBinding.tvPayWay.setText("支付宝");
                        }
                        // mPayWay is 1 or 2 at this point, so exactly one branch runs.
                        if (mPayWay == 1) {
                            String rateStr = new BigDecimal(mAliRate).multiply(new BigDecimal("100")).toString();
                            mBinding.tvRate.setText(AppHelper.formatZero(rateStr) + "%");
                            calculateCommission(mAliRate);
                        } else if (mPayWay == 2) {
                            String rateStr = new BigDecimal(mBalanceRate).multiply(new BigDecimal("100")).toString();
                            mBinding.tvRate.setText(AppHelper.formatZero(rateStr) + "%");
                            calculateCommission(mBalanceRate);
                        }
                    }
                });
    }

    /**
     * Commission is rate × estimateTotalFreight rounded HALF_UP to 2 places, e.g. "0.006" ×
     * "1234.5" = 7.4070 → 7.41. requestPay later parses this label after stripping "元", so the
     * text format must stay numeric plus that suffix.
     */
    private void calculateCommission(String rate) {
        String commission = new BigDecimal(rate)
                .multiply(new BigDecimal(mModel.estimateTotalFreight))
                .setScale(2, RoundingMode.HALF_UP)
                .toString();
        mBinding.tvCommission.setText(commission + "元");
    }

    /**
     * Builds the goods line as name, packaging (the free-text packaging when the type is "其他"),
     * then weight and volume ranges.
     */
    private void initData(CarrierOrderModel carrierOrderModel) {
        StringBuilder goodsInfoSb = new StringBuilder();
        goodsInfoSb.append(carrierOrderModel.shipperOrderGood_Name).append("，");

        if (TextUtils.equals(carrierOrderModel.shipperOrderGood_PackagingType, "其他")) {
            goodsInfoSb.append(carrierOrderModel.shipperOrderGood_OtherPackaging);
        } else {
            goodsInfoSb.append(carrierOrderModel.shipperOrderGood_PackagingType);
        }
        goodsInfoSb.append("，");

        // Empty values count as 0; a non-numeric value makes Double.parseDouble throw.
        double minWeightFloat = TextUtils.isEmpty(carrierOrderModel.shipperOrderGood_WeightMin) ? 0 : Double.parseDouble(carrierOrderModel.shipperOrderGood_WeightMin);
        double maxWeightFloat = TextUtils.isEmpty(carrierOrderModel.shipperOrderGood_WeightMax) ? 0 : Double.parseDouble(carrierOrderModel.shipperOrderGood_WeightMax);
        double minVolumeFloat = TextUtils.isEmpty(carrierOrderModel.shipperOrderGood_VolumeMin) ? 0 : Double.parseDouble(carrierOrderModel.shipperOrderGood_VolumeMin);
        double maxVolumeFloat = TextUtils.isEmpty(carrierOrderModel.shipperOrderGood_VolumeMax) ? 0 : Double.parseDouble(carrierOrderModel.shipperOrderGood_VolumeMax);

        boolean hasWeightInfo = false;
        // A part is shown only if min or max is nonzero, and the "min-" prefix only when they
        // differ, e.g. 10 and 12 give "10-12吨" while 12 and 12 give "12吨".
        if (minWeightFloat != 0 || maxWeightFloat != 0) {
            hasWeightInfo = true;
            if (new BigDecimal(minWeightFloat).compareTo(new BigDecimal(maxWeightFloat)) != 0)
                goodsInfoSb.append(AppHelper.formatNum(carrierOrderModel.shipperOrderGood_WeightMin)).append("-");
            goodsInfoSb.append(AppHelper.formatNum(carrierOrderModel.shipperOrderGood_WeightMax)).append("吨");
        }

        if (minVolumeFloat != 0 || maxVolumeFloat != 0) {
            if (hasWeightInfo) {
                // The separator is added only when a weight part was written before the volume
                // part.
                goodsInfoSb.append(" | ");
            }
            if (new BigDecimal(minVolumeFloat).compareTo(new BigDecimal(maxVolumeFloat)) != 0)
                goodsInfoSb.append(AppHelper.formatNum(carrierOrderModel.shipperOrderGood_VolumeMin)).append("-");
            goodsInfoSb.append(AppHelper.formatNum(carrierOrderModel.shipperOrderGood_VolumeMax)).append("方");
        }
        mBinding.tvGoodsInfo.setText(goodsInfoSb.toString());

        String formatName = AppHelper.formatName(carrierOrderModel.realName, "师傅");
        mBinding.tvDriverInfo.setText(formatName + " | " + carrierOrderModel.phoneNumber);

        // Each present part adds a 3-character trailer ("   " or " | "), and the last trailer is
        // cut off, e.g. code "A" plus length "9.6米" gives "A   9.6米 | ", trimmed to "A   9.6米".
        StringBuilder vehicleSb = new StringBuilder();
        if (!TextUtils.isEmpty(carrierOrderModel.code)) {
            vehicleSb.append(carrierOrderModel.code).append("   ");
        }
        if (!TextUtils.isEmpty(carrierOrderModel.lengthStr)) {
            vehicleSb.append(carrierOrderModel.lengthStr).append(" | ");
        }
        if (!TextUtils.isEmpty(carrierOrderModel.typeStr)) {
            vehicleSb.append(carrierOrderModel.typeStr).append(" | ");
        }
        if (vehicleSb.length() > 0) {
            vehicleSb.delete(vehicleSb.length() - 3, vehicleSb.length());
        }
        mBinding.tvVehicleInfo.setText(vehicleSb.toString());

        //电议
        String quotationStr = AppHelper.formatNum(carrierOrderModel.quotation);
        // A formatted quotation of "0" means no price; then quoteType 2 shows "电议", otherwise the
        // price view is left as it is. The total fee is shown only when it is nonzero.
        if (!TextUtils.equals(quotationStr, "0")) {
            mBinding.tvPrice.setText(AppHelper.formatMoney(quotationStr) + carrierOrderModel.quotationUnitStr);

            String totalFee = AppHelper.formatNum(carrierOrderModel.estimateTotalFreight);
            if (!TextUtils.equals(totalFee, "0")) {
                mBinding.tvTotalFee.setText(AppHelper.formatMoney(totalFee) + "元");
            }
        } else if (carrierOrderModel.quoteType == 2) {
            mBinding.tvPrice.setText("电议");
        }

        // Set from estimateTotalFreight whatever the quotation; requestPay parses this text back,
        // so formatMoney's output must stay readable by BigDecimal once "元" is removed.
        String estimateFreightStr = AppHelper.formatNum(carrierOrderModel.estimateTotalFreight);
        mBinding.tvPayAmount.setText(AppHelper.formatMoney(estimateFreightStr) + "元");
    }

    /**
     * 支付
     */
    private void payFee() {
        // Payment is not sent right away: rates are refetched first so the request carries the
        // current rate, not the one loaded with the page.
        getRateBeforePay();
    }

    /**
     * 请求实时费率
     */
    private void getRateBeforePay() {
        // Same dictionary lookup as getRate, but it keeps the current pay way and does not recheck
        // whether the balance is enough. It refreshes the rate and commission labels and then
        // calls requestPay.
        TokenRetrofit.instance().createSettingService()
                .getDicList("手续费率", null)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<List<DicListModel>>() {
                    @Override
                    public void onNext(List<DicListModel> dicListModels) {
                        for (DicListModel model : dicListModels) {
                            if (TextUtils.equals("余额支付运费费率", model.name)) {
                                mBalanceRate = model.value2;
                            } else if (TextUtils.equals("支付宝支付运费费率", model.name)) {
                                mAliRate = model.value2;
                            }
                        }
                        if (mPayWay == 1) {
                            String aliRate = new BigDecimal(mAliRate).multiply(new BigDecimal("100")).toString();
                            mBinding.tvRate.setText(AppHelper.formatZero(aliRate) + "%");
                            calculateCommission(mAliRate);
                        } else if (mPayWay == 2) {
                            String balanceRate = new BigDecimal(mBalanceRate).multiply(new BigDecimal("100")).toString();
                            mBinding.tvRate.setText(AppHelper.formatZero(balanceRate) + "%");
                            calculateCommission(mBalanceRate);
                        }
                        requestPay();
                    }
                });
    }

    /**
     * The Alipay branch sends the order id and Alipay rate and passes the returned extData to the
     * SDK. The balance branch refetches the balance only to learn whether a pay password is set.
     */
    private void requestPay() {
        if (mPayWay == 1) {
            PayShipperFeeReq request = new PayShipperFeeReq();
            request.shipperCarrierOrderId = mCarryOrderId;
            request.commissionRate = mAliRate;
            TokenRetrofit.instance().createShipperFeeService()
                    .aliPayFreight(request)
                    .compose(RxJavas.lifecycle(this))
                    .compose(RxJavas.scheduler())
                    .compose(RxJavas.baseMapper())
                    .compose(onProgressObservableTransformer())
                    .subscribe(new AppObserver<ExtModel2>() {
                        @Override
                        public void onNext(ExtModel2 extModel2) {
                            requestAliPay(extModel2.extData);
                        }
                    });
        } else if (mPayWay == 2) {
            //运费余额支付
            TokenRetrofit.instance().createBalanceService()
                    .getNewBalance()
                    .compose(RxJavas.lifecycle(this))
                    .compose(RxJavas.scheduler())
                    .compose(RxJavas.baseMapper())
                    .subscribe(new AppObserver<NewBalanceModel>() {
                        @Override
                        public void onNext(NewBalanceModel newBalanceModel) {
                            //判断是否设置支付密码
                            if (newBalanceModel.isSetPayPassword) {
                                // The total in the password dialog comes from the on-screen
                                // labels, e.g. "1000" + "6.00" = 1006.00.
                                String payAmtStr = mBinding.tvPayAmount.getText().toString().replace("元", "");
                                String commissionStr = mBinding.tvCommission.getText().toString().replace("元", "");
                                String amountSum = new BigDecimal(payAmtStr).add(new BigDecimal(commissionStr)).toString();
                                payPassDialog = PayPassDialog.newInstance();
                                payPassDialog.setMoney(AppHelper.formatMoney(amountSum));
                                // setCancelable(false) stops the dialog from being dismissed by
                                // back press or an outside touch.
                                payPassDialog.setCancelable(false);
                                payPassDialog.setPayClickListener(pass -> payByBalance(pass));
                                payPassDialog.show(getSupportFragmentManager(), "PayPassDialog");
                            } else {
                                // Without a pay password the user is sent to set one. On
                                // RESULT_OK, getBalance reloads the balance and rates, and the
                                // user must tap pay again.
                                ToastDialog dialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "支付密码提示", "余额支付请先设置支付密码");
                                dialog.setTrueString("立即设置");
                                dialog.setOnTrueListener(new ToastDialog.OnTrueListener() {
                                    @Override
                                    public void onTrue() {
                                        startForActivityResult(ForgetPasswordActivity.startIntent(PayShippingFeeActivity.this, false), result -> {
                                            if (result != null && result.getResultCode() == RESULT_OK) {
                                                getBalance();
                                            }
                                        });
                                    }
                                });
                                dialog.show(getSupportFragmentManager(), "ToastDialog2");
                            }
                        }
                    });
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on Schedulers.io() through
     * subscribeOn. Its result map is wrapped in AliPayResult.
     */
    private void requestAliPay(String data) {
        Observable.just(data).subscribeOn(Schedulers.io())
                .map(new Function<String, AliPayResult>() {
                    @Override
                    public AliPayResult apply(String s) throws Exception {
                        //同步返回需要验证的信息
                        PayTask alipay = new PayTask(PayShippingFeeActivity.this);
                        Map<String, String> result = alipay.payV2(s, true);
                        return new AliPayResult(result);
                    }
                })
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .subscribe(new CommonObserver<AliPayResult>() {
                    @Override
                    public void onNext(AliPayResult aliPayResult) {
                        aliPayResult.getResult();
                        // PayShippingFeeEvent is posted before the status is checked, so listeners
                        // hear about every returned status. "9000" opens the result screen and
                        // closes this one, "6001" is treated as cancelled, and anything else as
                        // failure.
                        String resultCode = aliPayResult.getResultStatus();
                        EventBus.getDefault().post(new PayShippingFeeEvent());
                        if (TextUtils.equals(resultCode, "9000")) {
                            //支付成功
                            RechargeResultActivity.start(PayShippingFeeActivity.this, mCarryOrderId, 2);
                            finish();
                        } else if (TextUtils.equals(resultCode, "6001")) {
                            ToastUtils.showWarnToast("支付已取消");
                        } else {
                            ToastUtils.showFailureToast("支付失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // An error in the SDK call also posts the event, after the base observer's
                        // handling.
                        EventBus.getDefault().post(new PayShippingFeeEvent());
                        ToastUtils.showFailureToast("支付失败，请重试");
                    }
                });
    }

    /**
     * Sends the order id, balance rate and password; selfMapper delivers the whole AppResponse.
     * Success posts the event, opens PayFeeResultActivity and finishes this screen.
     */
    private void payByBalance(String payPass) {
        PayShipperFeeReq request = new PayShipperFeeReq();
        request.shipperCarrierOrderId = mCarryOrderId;
        request.commissionRate = mBalanceRate;
        request.password = payPass;
        TokenRetrofit.instance().createShipperFeeService()
                .balancePay(request)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        if (payPassDialog != null) {
                            payPassDialog.cleanPassword();
                            payPassDialog.dismiss();
                            payPassDialog = null;
                        }
                        ToastUtils.showSuccessToast("支付成功");
                        EventBus.getDefault().post(new PayShippingFeeEvent());
                        PayFeeResultActivity.start(PayShippingFeeActivity.this, mCarryOrderId);
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the password is cleared on error, so the dialog stays open for
                        // another try; the event is still posted before the base error handling.
                        if (payPassDialog != null) {
                            payPassDialog.cleanPassword();
                        }
                        EventBus.getDefault().post(new PayShippingFeeEvent());
                        super.onError(throwable);
                    }
                });
    }

}
