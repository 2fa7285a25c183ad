/*
 * Shows the detail screen for one balance transaction. The screen is opened with a transaction id,
 * fetches that transaction's detail from the balance service, and then fills in the type line, the
 * signed amount and at most one detail section, chosen by the numeric transaction type. initViews
 * reads the id and either closes the screen or calls getData. getData's observer passes the result
 * to setData and then retitles the toolbar by the amount's sign. The two getGoodsInfo overloads
 * build the same goods summary, one from a goods list entry and one from the flattened
 * carrier-order fields.
 */
package com.dradatro.cargocome.owner.droid.module.my.balance;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityBalanceDetail2Binding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.balance.BalanceTransactionDetail;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.math.BigDecimal;

public class BalanceDetail2Activity extends BaseViewBindingActivity<ActivityBalanceDetail2Binding> {

    /**
     * Stores the id under the extra key "id", which initViews reads back, so the two keys must
     * stay identical.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, BalanceDetail2Activity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Set once in initViews and read only by getData as the request argument.
     */
    private String mId;

    @Override
    protected ActivityBalanceDetail2Binding getViewBinding() {
        return ActivityBalanceDetail2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("余额明细", true);

        mId = getIntent().getStringExtra("id");

        // A missing or empty id shows a warning toast and closes the screen without sending any
        // request.
        if (TextUtils.isEmpty(mId)) {
            ToastUtils.showWarnToast("网络错误");
            finish();
        } else {
            getData();
        }
    }

    private void getData() {
        // The transformers run in the order listed, and onNext receives the
        // BalanceTransactionDetail produced after baseMapper.
        TokenRetrofit.instance().createBalanceService().getDetailById(mId)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<BalanceTransactionDetail>() {
                    @Override
                    public void onNext(BalanceTransactionDetail balanceTransactionDetail) {
                        // setData runs before the title change, which replaces the generic title
                        // set in initViews. An amount of exactly zero takes the income title.
                        setData(balanceTransactionDetail);
                        if (balanceTransactionDetail.actualAmount < 0) {
                            setToolbarTitle("支出详情", true);
                        } else {
                            setToolbarTitle("收入详情", true);
                        }
                    }
                });
    }

    private void setData(BalanceTransactionDetail data) {
        // For every type text except "订金收入", only the status text after its first two characters
        // is appended. For example, a four-character status adds its last two characters, and a
        // status of two characters or fewer adds nothing. For "订金收入", the whole status is
        // appended.
        if (!TextUtils.equals("订金收入", data.transactionTypeStr)) {
            mBinding.tvType.setText(String.format("%s%s", data.transactionTypeStr, !TextUtils.isEmpty(data.transactionStatusStr) && data.transactionStatusStr.length() > 2 ? data.transactionStatusStr.substring(2) : ""));
        } else {
            mBinding.tvType.setText(String.format("%s%s", data.transactionTypeStr, data.transactionStatusStr));
        }

        // Negative amounts go through formatMoney with no added sign, and zero or positive amounts
        // get a "+" prefix. An expense is coloured only when its status contains "成功", while
        // income also counts "解冻". A null status always falls to the secondary colour.
        if (data.actualAmount < 0) {
            mBinding.tvAmount.setText(AppHelper.formatMoney(data.actualAmount));
            if (data.transactionStatusStr != null && data.transactionStatusStr.contains("成功")) {
                mBinding.tvAmount.setTextColor(AppHelper.getColor(R.color.color_FA5151));
            } else {
                mBinding.tvAmount.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
            }
        } else {
            mBinding.tvAmount.setText(String.format("+%s", AppHelper.formatMoney(data.actualAmount)));
            if (data.transactionStatusStr != null && (data.transactionStatusStr.contains("成功") || data.transactionStatusStr.contains("解冻"))) {
                mBinding.tvAmount.setTextColor(AppHelper.getColor(R.color.colorPrimary));
            } else {
                mBinding.tvAmount.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
            }
        }

        // Types 1 and 4 share the order and carrier section and differ only in which time row they
        // show.
        if (data.transactionType == 1 || data.transactionType == 4) {
            mBinding.llDepositOrShippingFee.setVisibility(View.VISIBLE);

            BalanceTransactionDetail.OrderModel mShipperOrder = data.shipperOrder;
            BalanceTransactionDetail.CarrierOrderModel mShipperCarrierOrder = data.shipperCarrierOrder;

            // The order fields are written first so that the carrier-order block below can
            // overwrite them. When both objects are present, non-empty carrier values win.
            if (mShipperOrder != null) {
                mBinding.tvOrderId.setText(mShipperOrder.orderCode);
                mBinding.tvSendAddress.setText(AppHelper.splitJoint(mShipperOrder.deliveryAreaStr, mShipperOrder.deliveryAddressDetail));
                mBinding.tvReceiveAddress.setText(AppHelper.splitJoint(mShipperOrder.arrivalAreaStr, mShipperOrder.arrivalAddressDetail));

                // Only the first goods entry is summarised, and an empty or null list leaves the
                // goods text unset.
                if (mShipperOrder.goodsList != null && !mShipperOrder.goodsList.isEmpty()) {
                    GoodsListModel goodsListModel = mShipperOrder.goodsList.get(0);
                    mBinding.tvGoodsInfo.setText(getGoodsInfo(goodsListModel));
                }
            }

            if (mShipperCarrierOrder != null) {
                // The addresses are replaced only when the carrier order carries a delivery area.
                // The arrival pair is then taken from the carrier order even if it is empty.
                if (!TextUtils.isEmpty(mShipperCarrierOrder.shipperOrder_DeliveryAreaStr)) {
                    mBinding.tvSendAddress.setText(AppHelper.splitJoint(mShipperCarrierOrder.shipperOrder_DeliveryAreaStr, mShipperCarrierOrder.shipperOrder_DeliveryAddressDetail));
                    mBinding.tvReceiveAddress.setText(AppHelper.splitJoint(mShipperCarrierOrder.shipperOrder_ArrivalAreaStr, mShipperCarrierOrder.shipperOrder_ArrivalAddressDetail));
                }

                // The driver line is always written when a carrier order exists, with " | "
                // between the formatted name, car code, length and type text.
                mBinding.tvDriverInfo.setText(String.format("%s | %s | %s | %s", AppHelper.formatName(mShipperCarrierOrder.driverName, "师傅"), mShipperCarrierOrder.carCode, mShipperCarrierOrder.lengthStr, mShipperCarrierOrder.typeStr));
                if (!TextUtils.isEmpty(mShipperCarrierOrder.shipperOrder_OrderCode)) {
                    mBinding.tvOrderId.setText(mShipperCarrierOrder.shipperOrder_OrderCode);
                }

                if (!TextUtils.isEmpty(mShipperCarrierOrder.carrierOrderCode)) {
                    mBinding.tvWaybillId.setText(mShipperCarrierOrder.carrierOrderCode);
                }

                if (!TextUtils.isEmpty(mShipperCarrierOrder.shipperOrderGood_Name)) {
                    mBinding.tvGoodsInfo.setText(getGoodsInfo(mShipperCarrierOrder));
                }
            }

            // Type 1 shows the account-time row and type 4 shows the pay-time row. Both use
            // transactionTime and fall back to creationTime when transactionTime is empty.
            if (data.transactionType == 1) {
                mBinding.tvAccountTime.setText(!TextUtils.isEmpty(data.transactionTime) ? data.transactionTime : data.creationTime);
                mBinding.llAccountTime.setVisibility(View.VISIBLE);
            } else if (data.transactionType == 4) {
                mBinding.llPayTime.setVisibility(View.VISIBLE);
                mBinding.tvPayTime.setText(!TextUtils.isEmpty(data.transactionTime) ? data.transactionTime : data.creationTime);
            }
        } else if (data.transactionType == 2 || data.transactionType == 3) {
            mBinding.llBalance.setVisibility(View.VISIBLE);

            // Without an outBizNo, both the merchant-number row and the payment-account row are
            // hidden, even though the account text below is still filled in.
            if (!TextUtils.isEmpty(data.outBizNo)) {
                mBinding.tvMerchantOrderNumber.setText(data.outBizNo);
            } else {
                mBinding.flMerchantOrderNumber.setVisibility(View.GONE);
                mBinding.llPayOrGetAccount.setVisibility(View.GONE);
            }

            // Withdrawals (type 2) and recharges (type 3) reuse the same three label/value rows
            // with different labels and method fields. Both show aliPayAccount as the account.
            if (data.transactionType == 2) {
                mBinding.tvWayInOrOut1.setText("提现方式");
                mBinding.tvWayInOrOut2.setText(data.tixianMethod);

                mBinding.tvPayOrGetAccount1.setText("到账账号");
                mBinding.tvPayOrGetAccount2.setText(data.aliPayAccount);

                mBinding.tvPayOrGetTime1.setText("提现时间");
                mBinding.tvPayOrGetTime2.setText(!TextUtils.isEmpty(data.transactionTime) ? data.transactionTime : data.creationTime);
            } else if (data.transactionType == 3) {
                mBinding.tvWayInOrOut1.setText("充值方式");
                mBinding.tvWayInOrOut2.setText(data.rechargeMethod);

                mBinding.tvPayOrGetAccount1.setText("支付账号");
                mBinding.tvPayOrGetAccount2.setText(data.aliPayAccount);

                mBinding.tvPayOrGetTime1.setText("充值时间");
                mBinding.tvPayOrGetTime2.setText(!TextUtils.isEmpty(data.transactionTime) ? data.transactionTime : data.creationTime);
            }
        } else if (data.transactionType == 5) {
            mBinding.llPayService.setVisibility(View.VISIBLE);

            BalanceTransactionDetail.OrderModel mShipperOrder = data.shipperOrder;
            // When shipperOrder is null, nothing in this section is filled, including the pay
            // time, so only the empty section becomes visible.
            if (mShipperOrder != null) {

                mBinding.tvOrderId2.setText(mShipperOrder.orderCode);
                mBinding.tvSendAddress2.setText(AppHelper.splitJoint(mShipperOrder.deliveryAreaStr, mShipperOrder.deliveryAddressDetail));
                mBinding.tvReceiveAddress2.setText(AppHelper.splitJoint(mShipperOrder.arrivalAreaStr, mShipperOrder.arrivalAddressDetail));

                if (mShipperOrder.goodsList != null && !mShipperOrder.goodsList.isEmpty()) {
                    GoodsListModel goodsListModel = mShipperOrder.goodsList.get(0);
                    mBinding.tvGoodsInfo2.setText(getGoodsInfo(goodsListModel));
                }
                mBinding.tvPayTime2.setText(!TextUtils.isEmpty(data.transactionTime) ? data.transactionTime : data.creationTime);
            }
        }
    }

    /**
     * Produces "name，packaging，" followed by an optional weight in 吨 and an optional volume in 方,
     * joined by "/". For example, a weight range of "2" to "5" with an empty volume gives
     * "name，packaging，2-5吨", with each number passed through AppHelper.formatNum.
     */
    private String getGoodsInfo(GoodsListModel data) {
        StringBuilder goodsInfo = new StringBuilder();
        goodsInfo.append(data.name).append("，");
        // The packaging text "其他" is replaced by the free-text otherPackaging value.
        if (TextUtils.equals(data.packagingType, "其他")) {
            goodsInfo.append(data.otherPackaging);
        } else {
            goodsInfo.append(data.packagingType);
        }
        goodsInfo.append("，");
        // An empty or null bound counts as 0. A non-numeric string makes parseDouble throw
        // NumberFormatException, which this method does not catch.
        double mWeightMin = TextUtils.isEmpty(data.weightMin) ? 0d : Double.parseDouble(data.weightMin);
        double mWeightMax = TextUtils.isEmpty(data.weightMax) ? 0d : Double.parseDouble(data.weightMax);
        double mVolumeMin = TextUtils.isEmpty(data.volumeMin) ? 0d : Double.parseDouble(data.volumeMin);
        double mVolumeMax = TextUtils.isEmpty(data.volumeMax) ? 0d : Double.parseDouble(data.volumeMax);
        boolean hasWeight = false;
        // The weight part appears when either bound is non-zero, so a zero minimum with a maximum
        // of 3 still prints "0-3" after formatting.
        if (mWeightMin != 0 || mWeightMax != 0) {
            hasWeight = true;
            // Equal bounds print only the maximum. For example, 5 and 5 give "5吨", not "5-5吨".
            if (new BigDecimal(mWeightMin).compareTo(new BigDecimal(mWeightMax)) != 0) {
                goodsInfo.append(AppHelper.formatNum(data.weightMin)).append("-");
            }
            goodsInfo.append(AppHelper.formatNum(data.weightMax)).append("吨");
        }
        if (mVolumeMin != 0 || mVolumeMax != 0) {
            // The slash is written only when a weight was written. When neither part exists, the
            // string ends with the trailing "，".
            if (hasWeight) {
                goodsInfo.append("/");
            }
            if (new BigDecimal(mVolumeMin).compareTo(new BigDecimal(mVolumeMax)) != 0) {
                goodsInfo.append(AppHelper.formatNum(data.volumeMin)).append("-");
            }
            goodsInfo.append(AppHelper.formatNum(data.volumeMax)).append("方");
        }

        return goodsInfo.toString();
    }

    /**
     * Follows the same rules as the GoodsListModel overload, but reads the shipperOrderGood_
     * fields of a carrier order. It is called only when shipperOrderGood_Name is non-empty.
     */
    private String getGoodsInfo(BalanceTransactionDetail.CarrierOrderModel data) {
        StringBuilder goodsInfo = new StringBuilder();
        goodsInfo.append(data.shipperOrderGood_Name).append("，");
        if (TextUtils.equals(data.shipperOrderGood_PackagingType, "其他")) {
            goodsInfo.append(data.shipperOrderGood_OtherPackaging);
        } else {
            goodsInfo.append(data.shipperOrderGood_PackagingType);
        }
        goodsInfo.append("，");
        double mWeightMin = TextUtils.isEmpty(data.shipperOrderGood_WeightMin) ? 0d : Double.parseDouble(data.shipperOrderGood_WeightMin);
        double mWeightMax = TextUtils.isEmpty(data.shipperOrderGood_WeightMax) ? 0d : Double.parseDouble(data.shipperOrderGood_WeightMax);
        double mVolumeMin = TextUtils.isEmpty(data.shipperOrderGood_VolumeMin) ? 0d : Double.parseDouble(data.shipperOrderGood_VolumeMin);
        double mVolumeMax = TextUtils.isEmpty(data.shipperOrderGood_VolumeMax) ? 0d : Double.parseDouble(data.shipperOrderGood_VolumeMax);
        boolean hasWeight = false;
        if (mWeightMin != 0 || mWeightMax != 0) {
            hasWeight = true;
            if (new BigDecimal(mWeightMin).compareTo(new BigDecimal(mWeightMax)) != 0) {
                goodsInfo.append(AppHelper.formatNum(data.shipperOrderGood_WeightMin)).append("-");
            }
            goodsInfo.append(AppHelper.formatNum(data.shipperOrderGood_WeightMax)).append("吨");
        }
        if (mVolumeMin != 0 || mVolumeMax != 0) {
            if (hasWeight) {
                goodsInfo.append("/");
            }
            if (new BigDecimal(mVolumeMin).compareTo(new BigDecimal(mVolumeMax)) != 0) {
                goodsInfo.append(AppHelper.formatNum(data.shipperOrderGood_VolumeMin)).append("-");
            }
            goodsInfo.append(AppHelper.formatNum(data.shipperOrderGood_VolumeMax)).append("方");
        }

        return goodsInfo.toString();
    }
}
