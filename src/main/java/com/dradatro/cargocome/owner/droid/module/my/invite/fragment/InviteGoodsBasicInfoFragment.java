/*
 * Shows a read-only summary of one order received as a sticky OrderModel event on the EventBus:
 * codes, route, goods, vehicle, pricing, fees and deposit, plus the waybill status and a
 * driver-location button when status is 4. initViews builds the flexbox list before registering,
 * so a sticky delivery that arrives during registration finds the adapter ready. onDataReceived
 * stores the model, and initData writes its fields into the binding. onLocation is bound only in
 * the status-4 path and either shows a notice dialog or opens DriverLocationActivity;
 * onDestroyView unregisters so later events no longer reach this fragment.
 */
package com.dradatro.cargocome.owner.droid.module.my.invite.fragment;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentInviteGoodsBasicInfoBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.module.shipping.post.adapter.ExpectedSituationAdapter;
import com.dradatro.cargocome.owner.droid.module.waybill.DriverLocationActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteGoodsBasicInfoFragment extends BaseViewBindingResultFragment<FragmentInviteGoodsBasicInfoBinding> {

    /**
     * Created once in setupRecyclerView; initData only replaces its list when expectConditions is
     * non-empty, so otherwise it keeps whatever it already held.
     */
    private ExpectedSituationAdapter mExpectedSituationAdapter;

    /**
     * Replaced on every delivered event; the location click handler reads this field at click
     * time, so it always acts on the latest model.
     */
    private OrderModel mOrderModel;

    /**
     * Takes no arguments because the order data arrives through the sticky event rather than a
     * Bundle.
     */
    public static InviteGoodsBasicInfoFragment newInstance() {
        return new InviteGoodsBasicInfoFragment();
    }

    @Override
    protected FragmentInviteGoodsBasicInfoBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentInviteGoodsBasicInfoBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        setupRecyclerView();
        // Must come after setupRecyclerView: with a sticky subscriber, registering can call
        // onDataReceived immediately, and initData uses the adapter.
        EventBus.getDefault().register(this);
    }

    private void setupRecyclerView() {
        mExpectedSituationAdapter = new ExpectedSituationAdapter();
        // ROW with WRAP lays the condition chips left to right and wraps them onto new lines when
        // a row is full.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        mBinding.rvExpectedSituation.setLayoutManager(layoutManager);
        mBinding.rvExpectedSituation.setAdapter(mExpectedSituationAdapter);
    }

    /**
     * sticky = true delivers the most recently posted OrderModel on registration, even if it was
     * posted before this fragment existed; MAIN keeps the view updates on the UI thread. Each
     * later post re-runs initData over the same views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDataReceived(OrderModel data) {
        mOrderModel = data;
        initData();
    }

    private void initData() {
        mBinding.tvOrderCode.setText(mOrderModel.orderCode);
        // The waybill-code row is hidden when carrierOrderCode is null or empty.
        if (!TextUtils.isEmpty(mOrderModel.carrierOrderCode)) {
            mBinding.ll0.setVisibility(View.VISIBLE);
            mBinding.tvWaybillCode.setText(mOrderModel.carrierOrderCode);
        } else {
            mBinding.ll0.setVisibility(View.GONE);
        }
        mBinding.tvOrderTime.setText(mOrderModel.creationTime);
        // Only the row's visibility depends on status 4; the driver text is set for every status.
        mBinding.llDriverInfo.setVisibility(mOrderModel.status == 4 ? View.VISIBLE : View.GONE);
        mBinding.tvDriverInfo.setText(AppHelper.formatName(mOrderModel.driverName, "师傅")
                + " | "
                + AppHelper.formatPhoneNumber(mOrderModel.driverPhone));
        mBinding.tvStartPlace.setText(mOrderModel.deliveryAddressDetail);
        mBinding.tvEndPlace.setText(mOrderModel.arrivalAddressDetail);
        // Only the first goods entry is shown. If the list is null or empty, tvGoodsInfo and
        // tvNeedCarCount keep their previous text.
        if (mOrderModel.goodsList != null && !mOrderModel.goodsList.isEmpty()) {
            GoodsListModel goodsListModel = mOrderModel.goodsList.get(0);
            StringBuilder goodsInfo = new StringBuilder();
            goodsInfo.append(goodsListModel.name).append("，");
            // The packaging type "其他" is replaced by the free-text otherPackaging value.
            if (TextUtils.equals(goodsListModel.packagingType, "其他")) {
                goodsInfo.append(goodsListModel.otherPackaging);
            } else {
                goodsInfo.append(goodsListModel.packagingType);
            }
            goodsInfo.append("，");
            String minWeight = AppHelper.formatNum(goodsListModel.weightMin);
            String maxWeight = AppHelper.formatNum(goodsListModel.weightMax);
            String minVolume = AppHelper.formatNum(goodsListModel.volumeMin);
            String maxVolume = AppHelper.formatNum(goodsListModel.volumeMax);
            StringBuilder finalInfo = new StringBuilder();
            // Zero checks compare the formatted strings with "0". A zero minimum drops the weight
            // part entirely, and an equal maximum prints a single value. For example, if formatNum
            // gives "5" and "10", the part is "5-10吨"; with both "8" it is "8吨".
            if (!TextUtils.equals(minWeight, "0")) {
                finalInfo.append(minWeight);
                if (!TextUtils.equals(maxWeight, minWeight)) {
                    finalInfo.append("-").append(maxWeight);
                }
                finalInfo.append("吨");
            }

            if (!TextUtils.equals(minVolume, "0")) {
                // The separator appears only when a weight part exists. For example, "5-10吨 | 20方"
                // with a weight part, or just "20方" when the minimum weight formats as "0".
                if (finalInfo.length() > 0) {
                    finalInfo.append(" | ");
                }
                finalInfo.append(minVolume);
                if (!TextUtils.equals(maxVolume, minVolume)) {
                    finalInfo.append("-").append(maxVolume);
                }
                finalInfo.append("方");
            }
            goodsInfo.append(finalInfo);
            mBinding.tvGoodsInfo.setText(goodsInfo);
            mBinding.tvNeedCarCount.setText(goodsListModel.needCarCount + "辆");
        }
        StringBuilder carInfo = new StringBuilder();
        // StringBuilder.append turns a null String into the text "null", so a missing length or
        // type shows up literally.
        carInfo.append(mOrderModel.carLengthStr)
                .append("，")
                .append(mOrderModel.vehicleTypeStr);
        mBinding.tvCarInfo.setText(carInfo);

        mBinding.tvCarriageWay.setText(mOrderModel.carriageTypeStr);

        mBinding.tvRemark.setText(mOrderModel.remarks);
        if (mOrderModel.expectConditions != null && !mOrderModel.expectConditions.isEmpty()) {
            List<EnumModel> selectList = new ArrayList<>();
            // Each index in expectConditions is matched to the first entry in the type list with
            // the same index, and that entry is flagged selected. Indexes with no match are
            // dropped, and a repeated index adds the same entry twice.
            ArrayList<EnumModel> types = CommonValue.getExpectedSituationType();
            for (Integer selectIndex : mOrderModel.expectConditions) {
                for (EnumModel type : types) {
                    if (selectIndex == type.index) {
                        type.isSelected = true;
                        selectList.add(type);
                        break;
                    }
                }
            }
            mExpectedSituationAdapter.setList(selectList);
        }

        // quoteType 1 and 2 have fixed labels; any other value shows "-".
        if (mOrderModel.quoteType == 1) {
            mBinding.tvPriceType.setText("一口价");
        } else if (mOrderModel.quoteType == 2) {
            mBinding.tvPriceType.setText("电议");
        } else {
            mBinding.tvPriceType.setText("-");
        }
        // With a non-zero quote, the price and its unit and the estimated total are shown, with
        // the total falling back to "-" when it formats as "0". A zero quote sets both to "-" only
        // when quoteType is 2; for other types both views keep their previous text.
        String formatPrice = AppHelper.formatNum(mOrderModel.quote);
        if (!TextUtils.equals(formatPrice, "0")) {
            mBinding.tvPrice.setText(AppHelper.formatMoney(formatPrice) + mOrderModel.quoteUnitStr);
            String formatTotalQuotation = AppHelper.formatNum(mOrderModel.estimatedTotalQuote);
            if (!TextUtils.equals(formatTotalQuotation, "0")) {
                mBinding.tvEstimatedTotalQuote.setText(AppHelper.formatMoney(formatTotalQuotation) + "元");
            } else {
                mBinding.tvEstimatedTotalQuote.setText("-");
            }
        } else {
            if (mOrderModel.quoteType == 2) {
                mBinding.tvPrice.setText("-");
                mBinding.tvEstimatedTotalQuote.setText("-");
            }
        }

        if (!TextUtils.isEmpty(mOrderModel.hLevelDispatcher)) {
            mBinding.tvDispatcher.setText(mOrderModel.hLevelDispatcher);
        } else {
            mBinding.tvDispatcher.setText("-");
        }

        // The service charge shows "-" when it formats as "0".
        String formatServiceCharge = AppHelper.formatNum(mOrderModel.totalFee);
        if (!TextUtils.equals(formatServiceCharge, "0")) {
            mBinding.tvServiceCharge.setText(AppHelper.formatMoney(formatServiceCharge) + "元");
        } else {
            mBinding.tvServiceCharge.setText("-");
        }
        if (TextUtils.isEmpty(mOrderModel.servivcePayTime)) {
            mBinding.tvServiceChargeTime.setText("-");
        } else {
            mBinding.tvServiceChargeTime.setText(mOrderModel.servivcePayTime);
        }
        // deposit is a string and must parse as a number, or Double.parseDouble throws
        // NumberFormatException. A zero deposit shows "不收取" with no return type; otherwise
        // depositReturnType 1 or 2 picks the label and anything else shows "-".
        if (!TextUtils.isEmpty(mOrderModel.deposit)) {
            if (Double.parseDouble(mOrderModel.deposit) == 0.0) {
                mBinding.tvEarnestMoney.setText("不收取");
                mBinding.tvEarnestMoneyType.setText("-");
            } else {
                mBinding.tvEarnestMoney.setText(AppHelper.formatMoney(mOrderModel.deposit) + "元");
                if (mOrderModel.depositReturnType == 1) {
                    mBinding.tvEarnestMoneyType.setText("结单退还");
                } else if (mOrderModel.depositReturnType == 2) {
                    mBinding.tvEarnestMoneyType.setText("结单不退");
                } else {
                    mBinding.tvEarnestMoneyType.setText("-");
                }
            }
        } else {
            mBinding.tvEarnestMoney.setText("-");
            mBinding.tvEarnestMoneyType.setText("-");
        }

        // The sub-status shipperCarrierOrderStatus picks the dot tint, label and colour. For 3 and
        // 4, the location button's selected state mirrors whether the service fee was paid. An
        // unknown value hides the status row, but the location button stays visible.
        if (mOrderModel.status == 4) {
            mBinding.llWaybillStatus.setVisibility(View.VISIBLE);
            mBinding.tvLocation.setVisibility(View.VISIBLE);
            SingleClickUtil.onSingleClick(mBinding.tvLocation, v -> onLocation(mOrderModel));
            switch (mOrderModel.shipperCarrierOrderStatus) {
                case 1:
                    mBinding.ivStatusPoint.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.color_FF8F1F)));
                    mBinding.tvWaybillStatus.setText("待发货");
                    mBinding.tvWaybillStatus.setTextColor(getContext().getColor(R.color.color_FF8F1F));
                    mBinding.tvLocation.setSelected(false);
                    mBinding.llWaybillStatus.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mBinding.ivStatusPoint.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.grey_767676)));
                    mBinding.tvWaybillStatus.setText("已取消");
                    mBinding.tvWaybillStatus.setTextColor(getContext().getColor(R.color.grey_767676));
                    mBinding.tvLocation.setSelected(false);
                    mBinding.llWaybillStatus.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mBinding.ivStatusPoint.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.color_47D590)));
                    mBinding.tvWaybillStatus.setText("已完成");
                    mBinding.tvWaybillStatus.setTextColor(getContext().getColor(R.color.color_47D590));
                    mBinding.tvLocation.setSelected(mOrderModel.shipperOrder_IsPayServiceFee);
                    mBinding.llWaybillStatus.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mBinding.ivStatusPoint.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.color_47D590)));
                    mBinding.tvWaybillStatus.setText("已发货");
                    mBinding.tvWaybillStatus.setTextColor(getContext().getColor(R.color.color_47D590));
                    mBinding.tvLocation.setSelected(mOrderModel.shipperOrder_IsPayServiceFee);
                    mBinding.llWaybillStatus.setVisibility(View.VISIBLE);
                    break;
                default:
                    mBinding.ivStatusPoint.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.grey_767676)));
                    mBinding.tvWaybillStatus.setText("未知");
                    mBinding.tvWaybillStatus.setTextColor(getContext().getColor(R.color.grey_767676));
                    mBinding.tvLocation.setSelected(false);
                    mBinding.llWaybillStatus.setVisibility(View.GONE);
                    break;
            }
        } else {
            mBinding.llWaybillStatus.setVisibility(View.GONE);
            mBinding.tvLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Statuses 1 and 2 explain why location is unavailable. Statuses 3 and 4 open
     * DriverLocationActivity only when the service fee is paid and show a notice otherwise. Any
     * other status does nothing on tap.
     */
    private void onLocation(OrderModel orderModel) {
        ToastDialog2 dialog;
        switch (orderModel.shipperCarrierOrderStatus) {
            case 1:
                dialog = ToastDialog2.newInstance("温馨提示", "该运单未确认发货，无法使用查看定位功能，请及时确认发货，以确保功能正常体验");
                dialog.setTrueString("我明白了");
                dialog.show(getChildFragmentManager(), "ToastDialog");
                break;
            case 2:
                dialog = ToastDialog2.newInstance("温馨提示", "该运单已取消，无法查看司机定位");
                dialog.setTrueString("我明白了");
                dialog.show(getChildFragmentManager(), "ToastDialog");
                break;
            case 3:
            case 4:
                if (orderModel.shipperOrder_IsPayServiceFee) {
                    DriverLocationActivity.start(mContext, orderModel.shipperCarrierOrderId, orderModel.shipperCarrierOrderStatus);
                } else {
                    dialog = ToastDialog2.newInstance("温馨提示", "查看定位功能为高级调度专享，当前运单未支付高级调度费用，无法使用该功能");
                    dialog.setTrueString("我明白了");
                    dialog.show(getChildFragmentManager(), "ToastDialog");
                }
                break;
        }
    }


    /**
     * Pairs with the registration in initViews, so events stop once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
