/*
 * Shows the outcome of paying a carrier order's shipping fee, keyed by the carrier order id read
 * from the launching intent. Two requests start side by side: the waybill request fills the goods,
 * driver and price rows, and the fee request's status and payment method pick the status icon,
 * texts, colours and which sections and retry button are visible. The retry button's label, set by
 * the fee response, later decides whether a tap reopens PayShippingFeeActivity directly or first
 * offers online payment or self-settlement. Self-settlement posts a PayShippingFeeEvent on the
 * default EventBus and closes the screen.
 */
package com.dradatro.cargocome.owner.droid.module.waybill;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityPayFeeResultBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.event.PayShippingFeeEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.carrierorder.CarrierOrderModel;
import com.dradatro.cargocome.owner.droid.model.shipperfee.PayShipperFeeRsp;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class PayFeeResultActivity extends BaseViewBindingActivity<ActivityPayFeeResultBinding> {
    /**
     * Read from the "carryOrderId" extra; if the extra is absent this stays null and is still
     * passed to every request and to the payment screen.
     */
    private String mCarryOrderId;

    /**
     * Stores the id under the same "carryOrderId" key that initViews reads back.
     */
    public static void start(Context context, String carryOrderId) {
        Intent intent = new Intent(context, PayFeeResultActivity.class);
        intent.putExtra("carryOrderId", carryOrderId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityPayFeeResultBinding getViewBinding() {
        return ActivityPayFeeResultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("支付结果", true);
        if (getIntent() != null) {
            mCarryOrderId = getIntent().getStringExtra("carryOrderId");
        }
        // Listeners are attached before the requests return, so a tap on the retry button before
        // the fee response arrives sees the layout's initial label.
        initListeners();
        getWaybillDetail();
        // Both requests are independent and may finish in either order; only the waybill request
        // uses the progress transformer.
        getFeeDetail();
    }

    private void initListeners() {
        SingleClickUtil.onSingleClick(mBinding.tvDriverPhone, view -> {
            callDriver();
        });
        SingleClickUtil.onSingleClick(mBinding.btnRepay, view -> {
            rePay();
        });
    }

    private void rePay() {
        // Decides by the shown label rather than a stored status: getFeeDetail sets "继续支付" only
        // for status 1, so status 1 goes straight to payment, while status 3, the only other
        // status that shows the button, gets the choice dialog first.
        if (TextUtils.equals("继续支付", mBinding.btnRepay.getText().toString())) {
            PayShippingFeeActivity.start(this, mCarryOrderId);
            // Closing here keeps this result screen out of the back stack behind the payment
            // screen.
            finish();
        } else {
            payShipperFee();
        }
    }

    private void payShipperFee() {
        ToastDialog2 dialog = ToastDialog2
                .newInstance(1, "运费支付",
                        "平台已开通线上支付渠道，线上结算交易有保障。如您已与司机线下结算，可点击“已自行结算”。");
        dialog.setTrueString("线上支付");
        dialog.setFalseString("已自行结算");
        // The true button leads to online payment, the same path as the status-1 retry.
        dialog.setOnTrueListener(() -> {
            PayShippingFeeActivity.start(this, mCarryOrderId);
            finish();
        });
        dialog.setOnFalseListener(new ToastDialog2.OnFalseListener() {
            @Override
            public void onFalse() {
                // The false button marks the order as settled outside the app.
                settleSelf();
            }
        });
        dialog.show(getSupportFragmentManager(), "feeTips");
    }

    /**
     * On a successful response it shows a success toast, posts PayShippingFeeEvent for subscribers
     * elsewhere, then closes; errors go to AppObserver's own handling, since only onNext is
     * overridden.
     */
    private void settleSelf() {
        TokenRetrofit
                .instance()
                .createShipperFeeService()
                .selfSettled(mCarryOrderId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse response) {
                        ToastUtils.showSuccessToast("已自行结算");
                        EventBus.getDefault().post(new PayShippingFeeEvent());
                        finish();
                    }
                });
    }

    private void callDriver() {
        // Dials whatever text tvDriverPhone holds, which setWaybillData fills from
        // model.phoneNumber; before the waybill loads it is the layout's own text.
        AppHelper.callPhone(this, mBinding.tvDriverPhone.getText().toString());
    }

    private void getWaybillDetail() {
        TokenRetrofit
                .instance()
                .createCarrierOrderService()
                .getCarrierOrder(mCarryOrderId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<CarrierOrderModel>() {
                    @Override
                    public void onNext(CarrierOrderModel model) {
                        setWaybillData(model);
                    }
                });
    }

    /**
     * Builds the goods line as name, packaging, weight and volume joined by " | ", then fills
     * driver and price rows.
     */
    private void setWaybillData(CarrierOrderModel model) {
        StringBuilder builder = new StringBuilder();
        builder
                .append(model.shipperOrderGood_Name)
                .append(" | ");
        // Packaging type "其他" means other, so the free-text other-packaging field is shown in its
        // place.
        if (TextUtils.equals(model.shipperOrderGood_PackagingType, "其他")) {
            builder.append(model.shipperOrderGood_OtherPackaging);
        } else {
            builder.append(model.shipperOrderGood_PackagingType);
        }
        builder.append(" | ");
        // An empty or null string counts as 0; text that is not a number makes Double.parseDouble
        // throw NumberFormatException.
        double weightMin = TextUtils.isEmpty(model.shipperOrderGood_WeightMin) ? 0 :
                Double.parseDouble(model.shipperOrderGood_WeightMin);
        double weightMax = TextUtils.isEmpty(model.shipperOrderGood_WeightMax) ? 0 :
                Double.parseDouble(model.shipperOrderGood_WeightMax);
        double volumeMin = TextUtils.isEmpty(model.shipperOrderGood_VolumeMin) ? 0 :
                Double.parseDouble(model.shipperOrderGood_VolumeMin);
        double volumeMax = TextUtils.isEmpty(model.shipperOrderGood_VolumeMax) ? 0 :
                Double.parseDouble(model.shipperOrderGood_VolumeMax);
        boolean weightChanged = false;
        // The weight segment is written only when min or max is nonzero.
        if (weightMin != 0 || weightMax != 0) {
            weightChanged = true;
            // A range is shown only when min and max differ, otherwise just max: min "2", max "5"
            // gives "2-5吨", both "3" gives "3吨", and min empty with max "4" gives "0" as min so
            // "4" follows a "-" only if formatNum of the empty min is written, as the code appends
            // the raw min text.
            if (new BigDecimal(weightMin).compareTo(new BigDecimal(weightMax)) != 0) {
                builder
                        .append(AppHelper.formatNum(model.shipperOrderGood_WeightMin))
                        .append("-");
            }
            builder.append(AppHelper.formatNum(model.shipperOrderGood_WeightMax)).append("吨");
        }
        if (volumeMin != 0 || volumeMax != 0) {
            // weightChanged only records that a weight segment was written, so the separator goes
            // between weight and volume and not before volume alone.
            if (weightChanged) {
                builder.append(" | ");
            }
            if (new BigDecimal(volumeMin).compareTo(new BigDecimal(volumeMax)) != 0) {
                builder
                        .append(AppHelper.formatNum(model.shipperOrderGood_VolumeMin))
                        .append("-");
            }
            builder.append(AppHelper.formatNum(model.shipperOrderGood_VolumeMax)).append("方");
        }
        mBinding.tvGoodsInfo.setText(builder.toString());
        mBinding.tvDriverName.setText(AppHelper.formatName(model.realName, "师傅") + " | ");
        mBinding.tvDriverPhone.setText(model.phoneNumber);
        // A formatted quotation of "0" is treated as no price; the total freight row is likewise
        // filled only when its formatted value is not "0".
        String quotation = AppHelper.formatNum(model.quotation);
        if (!TextUtils.equals(quotation, "0")) {
            mBinding.tvPrice.setText(AppHelper.formatMoney(quotation) + model.quotationUnitStr);
            String estimateTotalFreight = AppHelper.formatNum(model.estimateTotalFreight);
            if (!TextUtils.equals(estimateTotalFreight, "0")) {
                mBinding.tvTotalFee.setText(AppHelper.formatMoney(estimateTotalFreight) + "元");
            }
        } else if (model.quoteType == 2) {
            mBinding.tvPrice.setText("电议");
        }
    }

    /**
     * 获取运费支付详情
     */
    private void getFeeDetail() {
        TokenRetrofit
                .instance()
                .createShipperFeeService()
                .getDetail(mCarryOrderId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<PayShipperFeeRsp>() {
                    @Override
                    public void onNext(PayShipperFeeRsp rsp) {
                        // The retry button shows only for status 1 or 3; its label is set for
                        // every status but matters only when visible.
                        mBinding.btnRepay.setVisibility(
                                (rsp.shipperFeeStatus == 1 || rsp.shipperFeeStatus == 3)
                                        ? View.VISIBLE : View.GONE);
                        mBinding.btnRepay.setText(rsp.shipperFeeStatus == 1 ? "继续支付" : "重新支付");
                        // Receiver info is shown only for status 5, the same case in which
                        // setReceiveInfo fills it.
                        mBinding.llReceiverInfo.setVisibility(
                                rsp.shipperFeeStatus == 5 ? View.VISIBLE : View.GONE);
                        // The pay-account row appears only for payment methods 1 and 2.
                        mBinding.llPayAccount.setVisibility(
                                (rsp.paymentMethod == 1 || rsp.paymentMethod == 2) ?
                                        View.VISIBLE : View.GONE);
                        // Payment info is filled for every status before the status-specific
                        // styling below.
                        setPayInfo(rsp);
                        if (rsp.shipperFeeStatus == 1) { // 支付中
                            mBinding.ivPayStatus.setImageDrawable(
                                    AppHelper.getDrawable(R.drawable.ic_paying_fee));
                            mBinding.tvPayStatus.setText("支付中");
                            mBinding.tvInfo.setText("交易结果待第三方支付渠道确认");
                            mBinding.tvPayStatus.setTextColor(
                                    AppHelper.getColor(R.color.textColorPrimary));
                            mBinding.tvInfo.setTextColor(
                                    AppHelper.getColor(R.color.textColorSecondary));
                        } else if (rsp.shipperFeeStatus == 2 || rsp.shipperFeeStatus == 4 ||
                                rsp.shipperFeeStatus == 6) {
                            mBinding.ivPayStatus.setImageDrawable(
                                    AppHelper.getDrawable(R.drawable.ic_pay_fee_finish));
                            mBinding.tvPayStatus.setText("待司机提现");
                            mBinding.tvInfo.setText("运费待司机提现，可与司机线下确认");
                            mBinding.tvPayStatus.setTextColor(
                                    AppHelper.getColor(R.color.color_FF8F1F));
                            mBinding.tvInfo.setTextColor(
                                    AppHelper.getColor(R.color.color_FF8F1F));
                        } else if (rsp.shipperFeeStatus == 3) { // 支付失败
                            mBinding.ivPayStatus.setImageDrawable(
                                    AppHelper.getDrawable(R.drawable.ic_pay_fee_failed));
                            mBinding.tvPayStatus.setText("支付失败");
                            mBinding.tvInfo.setText("本单运费支付失败，请稍后再试");
                            mBinding.tvPayStatus.setTextColor(
                                    AppHelper.getColor(R.color.color_EA0000));
                            mBinding.tvInfo.setTextColor(
                                    AppHelper.getColor(R.color.color_EA0000));
                        } else if (rsp.shipperFeeStatus == 5) { // 提现成功
                            mBinding.ivPayStatus.setImageDrawable(
                                    AppHelper.getDrawable(R.drawable.ic_pay_fee_success));
                            mBinding.tvPayStatus.setText("司机提现成功");
                            mBinding.tvInfo.setText("司机已提现，如有疑问请联系平台客服");
                            mBinding.tvPayStatus.setTextColor(
                                    AppHelper.getColor(R.color.colorPrimary));
                            mBinding.tvInfo.setTextColor(
                                    AppHelper.getColor(R.color.colorPrimary));
                            // Any status outside 1 to 6 leaves the icon, status text and info text
                            // as the layout set them.
                            setReceiveInfo(rsp);
                        }
                    }
                });
    }

    private void setPayInfo(PayShipperFeeRsp rsp) {
        // The payer name comes from the locally saved SPUtils name, not from the response.
        mBinding.tvPayer.setText(SPUtils.getName());
        // Methods 1, 2 and 3 map to three fixed labels; any other value leaves tvPayWay unchanged.
        if (rsp.paymentMethod == 1) {
            mBinding.tvPayWay.setText("微信");
        } else if (rsp.paymentMethod == 2) {
            mBinding.tvPayWay.setText("支付宝");
        } else if (rsp.paymentMethod == 3) {
            mBinding.tvPayWay.setText("余额");
        }
        if (rsp.paymentRecord != null) {
            // The aliPayAccount field is shown whatever the method, but its row is hidden unless
            // the method is 1 or 2.
            mBinding.tvPayAccount.setText(rsp.paymentRecord.aliPayAccount);
        }
        // Amount and commission go to formatMoney directly, without the formatNum step that
        // setReceiveInfo uses.
        mBinding.tvPayAmount.setText(AppHelper.formatMoney(rsp.amount) + "元");
        mBinding.tvCommission.setText(AppHelper.formatMoney(rsp.commission) + "元");
    }

    private void setReceiveInfo(PayShipperFeeRsp rsp) {
        // With a null tixianRecord the receiver section is still visible for status 5 but keeps
        // the layout's texts.
        if (rsp.tixianRecord != null) {
            mBinding.tvReceiver.setText(rsp.tixianRecord.payee);
            mBinding.tvReceiveWay.setText("支付宝");
            // The receiving account is shown masked through hidePhoneNumber, while the receive way
            // is always the fixed label.
            mBinding.tvReceiveAccount.setText(AppHelper.hidePhoneNumber(rsp.tixianRecord.aliPayAccount));
            // The amount passes through formatNum first and then formatMoney, so the same value
            // may render differently from tvPayAmount.
            String amount = AppHelper.formatNum(rsp.amount);
            mBinding.tvReceiveAmount.setText(AppHelper.formatMoney(amount) + "元");
        }
    }

}
