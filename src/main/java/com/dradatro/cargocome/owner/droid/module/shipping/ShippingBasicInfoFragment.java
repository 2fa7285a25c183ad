/*
 * Shows one posted shipment order read-only and lets the owner withdraw it or edit it. The order
 * arrives as a sticky EventBus OrderModel once initViews registers the fragment; onDataReceived
 * keeps it in mOrderModel, which every later handler reads, and initData fills the bound views
 * from it. Withdrawing goes through a reason dialog and then a withdrawn request. Editing first
 * checks for quotations and then for high-level dispatch records, and canEditAll picks either full
 * editing or a dialog that offers limited editing or reposting. Each successful path posts
 * RefreshShippingEvent and, when hosted by ShippingDetailActivity, finishes that activity.
 */
package com.dradatro.cargocome.owner.droid.module.shipping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.dradatro.cargocome.owner.droid.databinding.FragmentShippingBasicInfoBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.event.RefreshShippingEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherModel;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.model.quotation.QuotationListModel;
import com.dradatro.cargocome.owner.droid.module.shipping.dialog.ReasonForDelistingDialog;
import com.dradatro.cargocome.owner.droid.module.shipping.post.EditSourceActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.PostSourceActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.adapter.ExpectedSituationAdapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShippingBasicInfoFragment extends BaseViewBindingResultFragment<FragmentShippingBasicInfoBinding> {

    /**
     * Stays null until the first sticky OrderModel event arrives, so the click handlers check it
     * before use.
     */
    private OrderModel mOrderModel;

    private ExpectedSituationAdapter mExpectedSituationAdapter;

    /**
     * Takes no arguments; the order is delivered later through EventBus, not a Bundle.
     */
    public static ShippingBasicInfoFragment newInstance() {
        return new ShippingBasicInfoFragment();
    }

    @Override
    protected FragmentShippingBasicInfoBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container; the container is used only for layout
        // parameters.
        return FragmentShippingBasicInfoBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        setupListener();
        setupRecyclerView();

        // Registering here delivers the most recent sticky OrderModel straight away, so initData
        // runs once the views and adapter from the two calls above exist; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);
    }

    private void setupListener() {
        // SingleClickUtil filters out rapid repeat taps, so one tap cannot open two dialogs or
        // send two requests.
        SingleClickUtil.onSingleClick(mBinding.btnOffShelf, this::onOffShelf);
        SingleClickUtil.onSingleClick(mBinding.btnEdit, this::onEdit);
    }

    private void setupRecyclerView() {
        mExpectedSituationAdapter = new ExpectedSituationAdapter();

        // A row-direction, wrapping flexbox lets the expected-condition chips flow onto new lines
        // instead of scrolling in one row.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        mBinding.rvExpectedSituation.setLayoutManager(manager);
        mBinding.rvExpectedSituation.setAdapter(mExpectedSituationAdapter);
    }

    /**
     * Sticky and main-thread: it runs on the UI thread and also receives an order that was posted
     * before this fragment registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDataReceived(OrderModel orderModel) {
        this.mOrderModel = orderModel;

        initData();
    }

    private void initData() {
        // Only status 1 shows the withdraw and edit buttons; no branch here hides them again.
        if (mOrderModel.status == 1) {
            mBinding.llOperation.setVisibility(View.VISIBLE);
        }

        int kilometers;

        // Both times are reformatted from full timestamps to "MM-dd HH:mm", so characters 0 to 4
        // hold the month and day and index 6 onward holds the hour and minute.
        String start = AppHelper.formatDateWithPattern(mOrderModel.loadingTimeStart,
                "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
        String end = AppHelper.formatDateWithPattern(mOrderModel.loadingTimeEnd,
                "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
        // An empty end shows the start time alone, and an empty start the end time alone.
        if (TextUtils.isEmpty(end)) {
            mBinding.tvLoadTime.setText(start);
        } else if (TextUtils.isEmpty(start)) {
            mBinding.tvLoadTime.setText(end);
        } else {
            if (TextUtils.equals(start, end)) {
                mBinding.tvLoadTime.setText(start);
            } else {
                // Same "MM-dd" day: show the end time only
                if (TextUtils.equals(start.substring(0, 5), end.substring(0, 5))) {
                    // For two times on the same day, the end keeps only its hour and minute after
                    // " ~ ", so the day is shown once.
                    mBinding.tvLoadTime.setText(start + " ~ " + end.substring(6));
                } else {
                    mBinding.tvLoadTime.setText(start + " ~ " + end);
                }
            }
        }

        // Province, city and area are joined by AppHelper.splitJoint into one region line.
        mBinding.tvStartPcd.setText(AppHelper.splitJoint(mOrderModel.deliveryProvince, mOrderModel.deliveryCity, mOrderModel.deliveryArea));
        mBinding.tvStartAddress.setText(mOrderModel.deliveryAddressDetail);
        // The company text is set in both cases; only its visibility depends on whether it is
        // empty.
        if (TextUtils.isEmpty(mOrderModel.loadCompany)) {
            mBinding.tvLoadCompany.setVisibility(View.GONE);
        } else {
            mBinding.tvLoadCompany.setVisibility(View.VISIBLE);
        }
        mBinding.tvLoadCompany.setText(mOrderModel.loadCompany);
        // Builds "loader/phone", or just one of the two when the other is empty; the view becomes
        // visible only when at least one is present.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(mOrderModel.loader)) {
            sb.append(mOrderModel.loader);
        }
        if (!TextUtils.isEmpty(mOrderModel.loaderPhone)) {
            if (sb.length() > 0) {
                sb.append("/");
            }
            sb.append(mOrderModel.loaderPhone);
        }
        if (sb.length() > 0) {
            mBinding.tvLoader.setVisibility(View.VISIBLE);
            mBinding.tvLoader.setText(sb.toString());
        }

        mBinding.tvEndPcd.setText(AppHelper.splitJoint(mOrderModel.arrivalProvince, mOrderModel.arrivalCity, mOrderModel.arrivalArea));
        mBinding.tvEndAddress.setText(mOrderModel.arrivalAddressDetail);
        // Same rule as the loader line, applied to the unloader name and phone.
        sb = new StringBuilder();
        if (!TextUtils.isEmpty(mOrderModel.unloader)) {
            sb.append(mOrderModel.unloader);
        }
        if (!TextUtils.isEmpty(mOrderModel.unloaderPhone)) {
            if (sb.length() > 0) {
                sb.append("/");
            }
            sb.append(mOrderModel.unloaderPhone);
        }
        if (sb.length() > 0) {
            mBinding.tvUnloader.setVisibility(View.VISIBLE);
            mBinding.tvUnloader.setText(sb.toString());
        }

        // Each via stop appears only when its province is non-empty; the unload divider is tied to
        // the via arrival stop.
        if (!TextUtils.isEmpty(mOrderModel.viaDeliveryProvince)) {
            mBinding.llViaStartPcd.setVisibility(View.VISIBLE);
            mBinding.tvViaStartPcd.setText(AppHelper.splitJoint(mOrderModel.viaDeliveryProvince, mOrderModel.viaDeliveryCity, mOrderModel.viaDeliveryArea));
            mBinding.tvViaStartAddress.setText(mOrderModel.viaDeliveryAddressDetail);
        }
        if (!TextUtils.isEmpty(mOrderModel.viaArrivalProvince)) {
            mBinding.dvUnloadLine.setVisibility(View.VISIBLE);
            mBinding.llViaEndPcd.setVisibility(View.VISIBLE);
            mBinding.tvViaEndPcd.setText(AppHelper.splitJoint(mOrderModel.viaArrivalProvince, mOrderModel.viaArrivalCity, mOrderModel.viaArrivalArea));
            mBinding.tvViaEndAddress.setText(mOrderModel.viaArrivalAddressDetail);
        }

        if (!TextUtils.isEmpty(mOrderModel.mileage)) {
            // Mileage is parsed as metres and cut down to whole kilometres, so "12345.6" displays
            // as 12; an empty value leaves the view unchanged.
            kilometers = (int) (Double.parseDouble(mOrderModel.mileage) / 1000);
            mBinding.tvMileage.setText(String.valueOf(kilometers));
        }

        mBinding.tvLoadUnloadNum.setText(mOrderModel.loadDescription);

        // Only the first goods entry is shown, and the car count also comes from it.
        if (mOrderModel.goodsList != null && !mOrderModel.goodsList.isEmpty()) {
            GoodsListModel model = mOrderModel.goodsList.get(0);
            StringBuilder anInt = new StringBuilder();
            anInt.append(model.name).append("，");
            // When the packaging type is the "其他" option, the free-text otherPackaging is shown
            // instead.
            if (TextUtils.equals(model.packagingType, "其他")) {
                anInt.append(model.otherPackaging);
            } else {
                anInt.append(model.packagingType);
            }
            anInt.append("，");
            String weightMinStr = AppHelper.formatNum(model.weightMin);
            String weightMaxStr = AppHelper.formatNum(model.weightMax);
            String volumeMinStr = AppHelper.formatNum(model.volumeMin);
            String volumeMaxStr = AppHelper.formatNum(model.volumeMax);
            // A weight or volume whose formatted minimum is "0" is left out. A minimum of 10 with
            // a maximum of 15 gives "10-15吨", and equal values give "10吨". When both parts are
            // present they are joined with " | ".
            StringBuilder sp = new StringBuilder();
            if (!TextUtils.equals(weightMinStr, "0")) {
                sp.append(weightMinStr);
                if (!TextUtils.equals(weightMaxStr, weightMinStr)) {
                    sp.append("-").append(weightMaxStr);
                }
                sp.append("吨");
            }
            if (!TextUtils.equals(volumeMinStr, "0")) {
                if (sp.length() > 0) {
                    sp.append(" | ");
                }
                sp.append(volumeMinStr);
                if (!TextUtils.equals(volumeMaxStr, volumeMinStr)) {
                    sp.append("-").append(volumeMaxStr);
                }
                sp.append("方");
            }
            anInt.append(sp);
            mBinding.tvGoodsInfo.setText(anInt);

            String str = model.needCarCount + "辆";
            mBinding.tvNeedCarCount.setText(str);
        }

        sb = new StringBuilder();
        sb.append(mOrderModel.carriageTypeStr)
                .append("，")
                .append(mOrderModel.carLengthStr)
                .append("，")
                .append(mOrderModel.vehicleTypeStr);
        mBinding.tvCarInfo.setText(sb);

        mBinding.tvRemark.setText(mOrderModel.remarks);
        // Posting waits until the text has been laid out, because getLineCount reflects the
        // wrapped lines only after layout.
        mBinding.tvRemark.post(() -> {
            // Remarks longer than four lines collapse to four, and a toggle appears that switches
            // between full height and four lines based on its current text.
            if (mBinding.tvRemark.getLineCount() > 4) {
                mBinding.tvToggle.setVisibility(View.VISIBLE);
                mBinding.tvRemark.setMaxLines(4);
                mBinding.tvToggle.setOnClickListener(v -> {
                    if (mBinding.tvToggle.getText().equals("全部")) {
                        mBinding.tvRemark.setMaxLines(Integer.MAX_VALUE);
                        mBinding.tvToggle.setText("收起");
                    } else {
                        mBinding.tvRemark.setMaxLines(4);
                        mBinding.tvToggle.setText("全部");
                    }
                });
            }
        });

        // Each condition index is matched against the shared list from CommonValue. The matched
        // entry is marked selected and added in the order of expectConditions; unknown indexes are
        // skipped, and a repeated index adds the same entry again.
        if (mOrderModel.expectConditions != null && !mOrderModel.expectConditions.isEmpty()) {
            List<EnumModel> expectedSituationModelList = new ArrayList<>();
            ArrayList<EnumModel> expectedSituationType = CommonValue.getExpectedSituationType();
            for (Integer expectCondition : mOrderModel.expectConditions) {
                for (EnumModel model : expectedSituationType) {
                    if (expectCondition == model.index) {
                        // This flag is set on the EnumModel from
                        // CommonValue.getExpectedSituationType; whether that object is shared
                        // beyond this method depends on that unshown helper.
                        model.isSelected = true;
                        expectedSituationModelList.add(model);
                        break;
                    }
                }
            }

            mExpectedSituationAdapter.setList(expectedSituationModelList);
        }

        // A zero deposit shows "不收取" and no badge. A non-zero deposit shows the amount with "元",
        // plus a badge chosen by depositReturnType: 1 and 2 each have their own drawable, and any
        // other value hides it.
        if (!TextUtils.isEmpty(mOrderModel.deposit)) {
            double deposit = Double.parseDouble(mOrderModel.deposit);

            if (deposit == 0) {
                mBinding.tvEarnestMoney.setText("不收取");
                mBinding.ivEarnestMoneyResult.setVisibility(View.GONE);
            } else {
                mBinding.tvEarnestMoney.setText(AppHelper.formatMoney(mOrderModel.deposit) + "元");
                if (mOrderModel.depositReturnType == 1) {
                    mBinding.ivEarnestMoneyResult.setVisibility(View.VISIBLE);
                    mBinding.ivEarnestMoneyResult.setBackground(AppHelper.getDrawable(R.drawable.ic_deposit_return));
                } else if (mOrderModel.depositReturnType == 2) {
                    mBinding.ivEarnestMoneyResult.setVisibility(View.VISIBLE);
                    mBinding.ivEarnestMoneyResult.setBackground(AppHelper.getDrawable(R.drawable.ic_deposit_not_return));
                } else {
                    mBinding.ivEarnestMoneyResult.setVisibility(View.GONE);
                }
            }
        } else {
            mBinding.ivEarnestMoneyResult.setVisibility(View.GONE);
        }

        // Amounts are compared as formatted strings, so a quote that formats to "0" counts as
        // having no price.
        String quoteStr = AppHelper.formatNum(mOrderModel.quote);
        if (!TextUtils.equals(quoteStr, "0")) {
            // The quote unit text from the order is appended, and the estimated total is shown
            // only when a non-zero quote exists.
            String quote = AppHelper.formatMoney(quoteStr) + mOrderModel.quoteUnitStr;
            mBinding.tvQuote.setText(quote);

            String estimatedQuoteStr = AppHelper.formatNum(mOrderModel.estimatedTotalQuote);
            if (!TextUtils.equals(estimatedQuoteStr, "0")) {
                String estimatedTotalQuote = AppHelper.formatMoney(estimatedQuoteStr) + "元";
                mBinding.tvEstimatedTotalQuote.setText(estimatedTotalQuote);
            }
        } else {
            // With no numeric quote, quoteType 2 shows "电议" in place of a price; other types leave
            // the view unchanged.
            if (mOrderModel.quoteType == 2) {
                mBinding.tvQuote.setText("电议");
            }
        }

        String totalFeeStr = AppHelper.formatNum(mOrderModel.totalFee);
        if (!TextUtils.equals(totalFeeStr, "0")) {
            mBinding.tvServiceCharge.setText(AppHelper.formatMoney(totalFeeStr) + "元");
        }

        mBinding.tvOrderTime.setText(mOrderModel.creationTime);
    }

    /**
     * The tap does nothing until the order has arrived.
     */
    private void onOffShelf(View v) {
        if (mOrderModel == null) {
            return;
        }

        ReasonForDelistingDialog dialog = ReasonForDelistingDialog.newInstance();
        // The withdraw request is sent only when the dialog returns RESULT_OK together with a
        // non-null EnumModel under "extra_model"; cancelling or a missing extra sends nothing.
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    EnumModel result = (EnumModel) data.getSerializableExtra("extra_model");
                    if (result != null) {
                        withdrawn(result);
                    }
                }
            }
        });
        dialog.show(getParentFragmentManager(), "ToastDialog");
    }

    private void withdrawn(EnumModel model) {
        // The chosen reason's name and the order id go to the server along with the constant 3.
        // The lifecycle transformer ties the request to this fragment, and the progress
        // transformer shows and hides progress around it.
        TokenRetrofit.instance().createOrderService().withdrawn(model.name, mOrderModel.id, 3)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse model) {
                        ToastUtils.showSuccessToast("下架成功");
                        // Other screens listening for RefreshShippingEvent reload their lists; the
                        // detail host is then closed because this order is no longer listed.
                        EventBus.getDefault().post(new RefreshShippingEvent());
                        if (getActivity() instanceof ShippingDetailActivity) {
                            getActivity().finish();
                        }
                    }
                });
    }

    /**
     * Editing always begins with the two server checks rather than opening an editor directly.
     */
    private void onEdit(View v) {
        if (mOrderModel == null) {
            return;
        }

        getQuotationList();
    }

    /**
     * Asks for confirmation and then sets the order status to 4.
     */
    @Deprecated
    private void onShipping(View v) {
        if (mOrderModel == null) {
            return;
        }

        ToastDialog dialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "确定已接单吗？");
        dialog.setOnTrueListener(() -> changeStatusReceived(4));
        dialog.show(getParentFragmentManager(), "ToastDialog");
    }

    private void changeStatusReceived(final int status) {
        TokenRetrofit.instance().createOrderService().changeStatus(
                        mOrderModel.id,
                        status
                )
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse model) {
                        // Only statuses 4 and 3 have a success toast. Any status still posts the
                        // refresh event and closes a ShippingDetailActivity host.
                        if (status == 4) {
                            ToastUtils.showSuccessToast("已接单成功");
                        } else if (status == 3) {
                            ToastUtils.showSuccessToast("撤回成功");
                        }
                        EventBus.getDefault().post(new RefreshShippingEvent());
                        if (getActivity() instanceof ShippingDetailActivity) {
                            getActivity().finish();
                        }
                    }
                });
    }

    // An existing quotation means the order can no longer be fully edited
    private void getQuotationList() {
        // The progress shown here is hidden only in canEditAll, which every outcome of the chain
        // in this method and the next one eventually reaches.
        showProgress();
        // Requests page 0 with size 1, because only the existence of any record matters here.
        TokenRetrofit.instance().createOrderService().getQuotationList(mOrderModel.id, 0, 1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .subscribe(new AppObserver<List<QuotationListModel>>() {
                    @Override
                    public void onNext(List<QuotationListModel> model) {
                        // Any list that reaches onNext counts as "quotations exist" and blocks
                        // full editing, whatever its length.
                        canEditAll(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any error, including one raised by the mappers, moves on to the
                        // dispatch-record check instead of showing a failure.
                        getHLevelDispatchApplyRecordList();
                    }
                });
    }

    private void getHLevelDispatchApplyRecordList() {
        // Same single-record probe as the quotation check, against the high-level dispatch
        // service.
        TokenRetrofit.instance().createHLevelDispatchService().getHLevelDispatchApplyRecordList(mOrderModel.id, 0, 1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .subscribe(new AppObserver<List<HLevelDispatcherModel>>() {
                    @Override
                    public void onNext(List<HLevelDispatcherModel> model) {
                        canEditAll(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Full editing is allowed only when both checks end in errors.
                        canEditAll(true);
                    }
                });
    }

    /**
     * Three editing modes come from startPostSourceActivity's flags: (true, true) is full editing,
     * (true, false) is limited editing in EditSourceActivity, and (false, true) reposts the order
     * as a new shipment.
     */
    private void canEditAll(boolean flag) {
        hideProgress();

        if (flag) {
            startPostSourceActivity(mContext, mOrderModel.id, true, true);
        } else {
            ToastDialog2 dialog;
            // isCanEditDeposit only changes the dialog text and the false button's label; both
            // variants lead to the same limited editor.
            if (mOrderModel.isCanEditDeposit) {
                dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "温馨提示", "编辑后将影响预估运费，您可修改备注和订金，或复制货源信息并重新发布");
                dialog.setFalseString("修改");
            } else {
                dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "温馨提示", "编辑后将影响预估运费，您可修改备注信息，或复制货源信息并重新发布");
                dialog.setFalseString("修改备注");
            }

            dialog.setTrueString("发布货源");
            dialog.setOnFalseListener(() -> {
                startPostSourceActivity(mContext, mOrderModel.id, true, false);
            });
            dialog.setOnTrueListener(() -> {
                startPostSourceActivity(mContext, mOrderModel.id, false, true);
            });
            // The child fragment manager is used here, while the withdraw dialog uses the parent
            // manager.
            dialog.show(getChildFragmentManager(), "ToastDialog");
        }
    }

    private void startPostSourceActivity(Context context, String id, boolean isEdit, boolean isPost) {
        // isPost chooses the screen. PostSourceActivity receives both flags, while
        // EditSourceActivity receives only the order id.
        if (isPost) {
            Intent intent = PostSourceActivity.startIntent(context, id, isEdit, isPost);
            startForActivityResult(intent, result -> {
                // Only RESULT_OK triggers a refresh and closes the detail host; backing out of the
                // editor leaves this screen as it is.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    EventBus.getDefault().post(new RefreshShippingEvent());
                    if (getActivity() instanceof ShippingDetailActivity) {
                        getActivity().finish();
                    }
                }
            });
        } else {
            Intent intent = EditSourceActivity.startIntent(context, id);
            startForActivityResult(intent, result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    EventBus.getDefault().post(new RefreshShippingEvent());
                    if (getActivity() instanceof ShippingDetailActivity) {
                        getActivity().finish();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in initViews, so later sticky OrderModel
        // posts cannot reach a destroyed view binding.
        EventBus.getDefault().unregister(this);
    }
}
