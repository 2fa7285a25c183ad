/*
 * Edits an existing shipping order: the id passed in the intent is used to fetch the order, and
 * the form is filled from the result. While the views are filled, most fields are also copied into
 * one shared AddOrderReq, so the update call resends them unchanged. On posting, only the deposit,
 * deposit return type, remarks, expected conditions and, when its row is shown, the dispatcher
 * flag are overwritten before the whole body is sent back with the same id. The expected-condition
 * chips keep their selection in the adapter's items and also add or remove their names in the
 * remark text. The adapter must exist before the order arrives, because the load marks its items
 * as selected.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityEditSourceBinding;
import com.dradatro.cargocome.owner.droid.dialog.CommonKeyValueDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.module.WebViewActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.adapter.ExpectedSituationAdapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑货源
 */
public class EditSourceActivity extends BaseViewBindingActivity<ActivityEditSourceBinding> {

    /**
     * Intent extra key shared by startIntent, which writes the order id, and initViews, which
     * reads it back.
     */
    private static final String EXTRA_ID = "extra_id";

    /**
     * Only builds the intent. A caller that wants the RESULT_OK set after a successful update has
     * to launch it for a result.
     */
    public static Intent startIntent(Context context, String id) {
        Intent intent = new Intent(context, EditSourceActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    /**
     * Shared request body. parseData fills it from the loaded order and editRemark overwrites a
     * few fields just before update sends it.
     */
    private AddOrderReq mBody = new AddOrderReq();
    // 期望情况
    private ExpectedSituationAdapter mExpectedSituationAdapter;
    /**
     * Order id from the intent. When it is empty, no detail is loaded and the agreement starts
     * unchecked, but posting still calls update with it.
     */
    private String mId;

    @Override
    protected ActivityEditSourceBinding getViewBinding() {
        return ActivityEditSourceBinding.inflate(getLayoutInflater());
    }

    /**
     * setupRecyclerView must run before initData, because the detail response marks items in
     * mExpectedSituationAdapter.
     */
    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        mId = getIntent().getStringExtra(EXTRA_ID);
        setToolbarTitle("编辑货源", true);
        setupListener();
        setLinkContent();
        setupRecyclerView();
        initData();
    }

    private void setupListener() {
        // 结单结果
        SingleClickUtil.onSingleClick(mBinding.tvDepositResult, this::onDepositResult);
        // Both agreement icons are plain toggles. Their selected state is only read when posting.
        mBinding.ivAgreement.setOnClickListener(this::onAgreement);
        mBinding.ivAgreementDispatcher.setOnClickListener(this::onAgreementDispatcher);
        SingleClickUtil.onSingleClick(mBinding.btnPost, this::onPost);
        // Once the remark has more than four lines, the parent is asked not to intercept touches
        // so the field can scroll itself. That request is released on UP or CANCEL.
        mBinding.etRemark.setMovementMethod(new ScrollingMovementMethod());
        mBinding.etRemark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mBinding.etRemark.getLineCount() > 4) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });
    }

    /**
     * Makes the agreement title inside tvAgreement a colored, underline-free link that opens the
     * agreement page. If the title is not in the text, the text is set back unchanged with no
     * link.
     */
    private void setLinkContent() {
        String content = mBinding.tvAgreement.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int index = content.indexOf("《平台用户协议》");
        if (index != -1) {
            // The span covers index to index + 8, which is exactly the eight characters of the
            // bracketed title searched for above.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(mContext, "平台用户协议",
                            AppConfig.WEB_URL + "privacypolicy/agreement_d.html");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getColor(R.color.colorPrimary));
                    ds.setUnderlineText(false); //去掉下划线
                }
            }, index, index + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A transparent highlight stops the link from showing a tinted background when tapped.
        mBinding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
        mBinding.tvAgreement.setText(builder);
        // Without LinkMovementMethod, the ClickableSpan would never receive clicks.
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setupRecyclerView() {
        // The adapter's EnumModel items are changed in place. Their isSelected flags are the only
        // source editRemark uses to build expectConditions.
        mExpectedSituationAdapter = new ExpectedSituationAdapter(CommonValue.getExpectedSituationType());
        mExpectedSituationAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Null for a position that no longer maps to an item, in which case the click is
            // ignored.
            EnumModel model = mExpectedSituationAdapter.getItemOrNull(position);
            if (model == null) {
                return;
            }
            onExpectedSituationResult(model, position);
        });
        // Row direction with wrapping lets the chips flow onto new lines instead of scrolling
        // sideways.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        mBinding.rvExpectedSituation.setLayoutManager(layoutManager);
        mBinding.rvExpectedSituation.setAdapter(mExpectedSituationAdapter);
    }

    private void initData() {
        // The dispatcher option starts selected, but it only reaches the request if its row is
        // still visible when posting.
        mBinding.ivAgreementDispatcher.setSelected(true);
        // The agreement is pre-checked only when an order id is present, which is also the only
        // case where the detail is loaded.
        if (!TextUtils.isEmpty(mId)) {
            mBinding.ivAgreement.setSelected(true);
            getDetail();
        }
    }

    /**
     * The dialog preselects index 0 only when the current text equals the first option's label.
     * Any other text, including empty, preselects index 1.
     */
    private void onDepositResult(View view) {
        int index = 0;
        if (!TextUtils.equals("结单退还", mBinding.tvDepositResult.getText().toString())) {
            index = 1;
        }
        CommonKeyValueDialog dialog = CommonKeyValueDialog.newInstance("订金是否退还",
                CommonValue.getDepositResult(), index);
        dialog.setSpanCount(3);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // index = 0 为结单退还, index = 1 为结单不退, 提交时需要 + 1
                EnumModel model = (EnumModel) data.getSerializableExtra("extra_model");
                if (model != null) {
                    // The dialog's index is zero-based but the request value is one-based, so
                    // picking index 1 stores depositReturnType 2.
                    mBody.depositReturnType = model.index + 1;
                    mBinding.tvDepositResult.setText(model.name);
                    // The hint follows the picked index, so index 0 shows the first hint and any
                    // other index shows the second.
                    if (model.index == 0) {
                        mBinding.tvDepositHint.setText("该订金为司机抢单报价所需缴纳的费用，货已送达且回单确认后，退还给司机。");
                    } else {
                        mBinding.tvDepositHint.setText("该订金为司机抢单报价所需缴纳的费用，货已送达且回单确认后，支付给货主。");
                    }
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "CommonKeyValueDialog");
    }

    private void onAgreement(View view) {
        view.setSelected(!view.isSelected());
    }

    private void onAgreementDispatcher(View view) {
        view.setSelected(!view.isSelected());
    }

    /**
     * Posting goes straight to editRemark, which validates the form and sends the update.
     */
    private void onPost(View view) {
        editRemark();
    }

    /**
     * Loads the order for mId behind the progress transformer and hands the mapped OrderModel to
     * parseData. The lifecycle transformer ties the call to this activity.
     */
    private void getDetail() {
        TokenRetrofit.instance().createOrderService().getDetail(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<OrderModel>() {
                    @Override
                    public void onNext(OrderModel orderModel) {
                        parseData(orderModel);
                    }
                });
    }

    private void parseData(OrderModel orderModel) {
        // The mileage string is divided by 1000 and truncated, so "12345.6" is shown as 12. A
        // non-numeric value makes Double.parseDouble throw.
        if (!TextUtils.isEmpty(orderModel.mileage)) {
            int mileage = (int) (Double.parseDouble(orderModel.mileage) / 1000d);
            mBinding.tvMileage.setText(String.valueOf(mileage));
        }

        // Load and unload addresses and contacts are copied into mBody, so update resends them
        // exactly as loaded.
        mBody.deliveryProvinceCode = orderModel.deliveryProvinceCode;
        mBody.deliveryProvince = orderModel.deliveryProvince;
        mBody.deliveryCityCode = orderModel.deliveryCityCode;
        mBody.deliveryCity = orderModel.deliveryCity;
        mBody.deliveryAreaCode = orderModel.deliveryAreaCode;
        mBody.deliveryArea = orderModel.deliveryArea;
        mBody.deliveryAddressDetail = orderModel.deliveryAddressDetail;
        mBody.loader = orderModel.loader;
        mBody.loaderPhone = orderModel.loaderPhone;
        mBody.loadCompany = orderModel.loadCompany;
        mBinding.tvStartPcd.setText(AppHelper.splitJoint(orderModel.deliveryProvince, orderModel.deliveryCity, orderModel.deliveryArea));
        mBinding.tvStartAddress.setText(orderModel.deliveryAddressDetail);

        mBody.arrivalProvinceCode = orderModel.arrivalProvinceCode;
        mBody.arrivalProvince = orderModel.arrivalProvince;
        mBody.arrivalCityCode = orderModel.arrivalCityCode;
        mBody.arrivalCity = orderModel.arrivalCity;
        mBody.arrivalAreaCode = orderModel.arrivalAreaCode;
        mBody.arrivalArea = orderModel.arrivalArea;
        mBody.arrivalAddressDetail = orderModel.arrivalAddressDetail;
        mBody.unloader = orderModel.unloader;
        mBody.unloaderPhone = orderModel.unloaderPhone;
        mBinding.tvEndPcd.setText(AppHelper.splitJoint(orderModel.arrivalProvince, orderModel.arrivalCity, orderModel.arrivalArea));
        mBinding.tvEndAddress.setText(orderModel.arrivalAddressDetail);

        // Via points are copied and their rows shown only when the via province code is non-empty.
        // Otherwise mBody's via fields and the rows stay as they were.
        if (!TextUtils.isEmpty(orderModel.viaDeliveryProvinceCode)) {
            mBody.viaDeliveryProvinceCode = orderModel.viaDeliveryProvinceCode;
            mBody.viaDeliveryProvince = orderModel.viaDeliveryProvince;
            mBody.viaDeliveryCityCode = orderModel.viaDeliveryCityCode;
            mBody.viaDeliveryCity = orderModel.viaDeliveryCity;
            mBody.viaDeliveryAreaCode = orderModel.viaDeliveryAreaCode;
            mBody.viaDeliveryArea = orderModel.viaDeliveryArea;
            mBody.viaDeliveryAddressDetail = orderModel.viaDeliveryAddressDetail;
            mBinding.tvLoadNum.setText("两");
            mBinding.llViaStartPcd.setVisibility(View.VISIBLE);
            mBinding.tvViaStartPcd.setText(AppHelper.splitJoint(orderModel.viaDeliveryProvince, orderModel.viaDeliveryCity, orderModel.viaDeliveryArea));
            mBinding.tvViaStartAddress.setText(orderModel.viaDeliveryAddressDetail);
        }

        if (!TextUtils.isEmpty(orderModel.viaArrivalProvinceCode)) {
            mBody.viaArrivalProvinceCode = orderModel.viaArrivalProvinceCode;
            mBody.viaArrivalProvince = orderModel.viaArrivalProvince;
            mBody.viaArrivalCityCode = orderModel.viaArrivalCityCode;
            mBody.viaArrivalCity = orderModel.viaArrivalCity;
            mBody.viaArrivalAreaCode = orderModel.viaArrivalAreaCode;
            mBody.viaArrivalArea = orderModel.viaArrivalArea;
            mBody.viaArrivalAddressDetail = orderModel.viaArrivalAddressDetail;
            mBinding.tvUnloadNum.setText("两");
            mBinding.llViaEndPcd.setVisibility(View.VISIBLE);
            mBinding.tvViaEndPcd.setText(AppHelper.splitJoint(orderModel.viaArrivalProvince, orderModel.viaArrivalCity, orderModel.viaArrivalArea));
            mBinding.tvViaEndAddress.setText(orderModel.viaArrivalAddressDetail);
        }

        // The whole goods list goes into the request, but only the first item is summarised on
        // screen.
        if (orderModel.goodsList != null && !orderModel.goodsList.isEmpty()) {
            mBody.goodsList = orderModel.goodsList;
            formatGoodsInfo(orderModel.goodsList.get(0));
        }

        mBody.carriageType = orderModel.carriageType;
        mBinding.tvCarriageWay.setText(orderModel.carriageTypeStr);

        mBody.launchScopeVal = orderModel.launchScopeVal;
        // A launch scope other than 0, 1 or 2 still goes into mBody, but the label is left as laid
        // out.
        if (orderModel.launchScopeVal == 0) {
            mBinding.tvReleaseRange.setText("仅当前司机可见");
        } else if (orderModel.launchScopeVal == 1) {
            mBinding.tvReleaseRange.setText("公开");
        } else if (orderModel.launchScopeVal == 2) {
            mBinding.tvReleaseRange.setText("高级调度");
        }

        mBody.carLength = orderModel.carLength;
        mBody.carLengthStr = orderModel.carLengthStr;
        mBody.vehicleType = orderModel.vehicleType;
        mBody.vehicleTypeStr = orderModel.vehicleTypeStr;
        mBinding.tvCarInfo.setText(mBody.carLengthStr + "，" + mBody.vehicleTypeStr);

        mBody.loadingTimeStart = orderModel.loadingTimeStart;
        // The loading times are re-formatted only for display, dropping the seconds. mBody keeps
        // the original strings.
        mBinding.tvLoadStartTime.setText(AppHelper.formatDateWithPattern(orderModel.loadingTimeStart, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        mBody.loadingTimeEnd = orderModel.loadingTimeEnd;
        if (!TextUtils.isEmpty(mBody.loadingTimeEnd)) {
            mBinding.tvLoadEndTime.setText(AppHelper.formatDateWithPattern(orderModel.loadingTimeEnd, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        }

        mBody.remarks = orderModel.remarks;
        mBinding.etRemark.setText(orderModel.remarks);

        mBody.expectConditions = orderModel.expectConditions;

        // Each loaded condition marks the first adapter item with the same index. Conditions with
        // no matching item are ignored.
        if (orderModel.expectConditions != null && !orderModel.expectConditions.isEmpty()) {
            for (Integer condition : orderModel.expectConditions) {
                for (int i = 0; i < mExpectedSituationAdapter.getData().size(); i++) {
                    EnumModel enumModel = mExpectedSituationAdapter.getData().get(i);
                    if (condition == enumModel.index) {
                        enumModel.isSelected = true;
                        break;
                    }
                }
            }
            // A single full refresh after all items have been marked.
            mExpectedSituationAdapter.notifyDataSetChanged();
        }
        mBody.deposit = orderModel.deposit;
        if (!TextUtils.isEmpty(orderModel.deposit)) {
            mBinding.etEarnestMoney.setText(AppHelper.formatNum(orderModel.deposit));
            mBinding.tvEarnestMoney2.setText(AppHelper.formatNum(orderModel.deposit));
        }

        // A depositReturnType of 0 counts as unset and becomes 2. That is the same value the
        // dialog produces for index 1, and both deposit result views show the matching label.
        if (orderModel.depositReturnType == 0) {
            // 未设置时默认为结单不退
            mBody.depositReturnType = 2;
            mBinding.tvDepositResult.setText("结单不退");
            mBinding.tvDepositResult2.setText("结单不退");
        } else {
            mBody.depositReturnType = orderModel.depositReturnType;
            mBinding.tvDepositResult.setText(orderModel.depositReturnTypeStr);
            mBinding.tvDepositResult2.setText(orderModel.depositReturnTypeStr);
        }


        // The hint is chosen from mBody after that default is applied, so only a stored value of 1
        // shows the first hint.
        if (mBody.depositReturnType == 1) {
            mBinding.tvDepositHint.setText("该订金为司机抢单报价所需缴纳的费用，货已送达且回单确认后，退还给司机。");
        } else {
            mBinding.tvDepositHint.setText("该订金为司机抢单报价所需缴纳的费用，货已送达且回单确认后，支付给货主。");
        }

        // 报价
        mBody.quoteUnit = orderModel.quoteUnit;
        mBody.quote = orderModel.quote;
        // A formatted quote of "0" counts as no quote, and tvQuote keeps its layout text.
        String quote = AppHelper.formatNum(orderModel.quote);
        if (!TextUtils.equals(quote, "0")) {
            mBinding.tvQuote.setText(quote + orderModel.quoteUnitStr);
        }

        // Only quoteType 1 shows the first label. Every other value shows the second.
        if (orderModel.quoteType == 1) {
            mBinding.tvQuoteType.setText("一口价");
        } else {
            mBinding.tvQuoteType.setText("电议");
        }

        // 总估价
        mBody.estimatedTotalQuote = orderModel.estimatedTotalQuote;
        String estimatedTotalQuote = AppHelper.formatNum(orderModel.estimatedTotalQuote);
        // A zero total estimate clears the field. Any other value is shown money-formatted with
        // the unit appended.
        if (TextUtils.equals(estimatedTotalQuote, "0")) {
            mBinding.tvEstimatedTotalShippingCost.setText(null);
        } else {
            mBinding.tvEstimatedTotalShippingCost.setText(AppHelper.formatMoney(estimatedTotalQuote) + "元");
        }

        // Hiding this row also stops editRemark from overwriting isHLevelDispatchApply, so the
        // loaded value is resent.
        mBinding.llUserDispatcher.setVisibility(orderModel.isHLevelDispatchApply ? View.GONE : View.VISIBLE);

        // isCanEditDeposit both enables the editable deposit views and chooses which deposit row
        // is shown. The second row holds the read-only copies filled above.
        mBinding.etEarnestMoney.setEnabled(orderModel.isCanEditDeposit);
        mBinding.tvDepositResult.setEnabled(orderModel.isCanEditDeposit);

        mBinding.llMoneyEnable.setVisibility(orderModel.isCanEditDeposit ? View.VISIBLE : View.GONE);
        mBinding.llMoneyDisable.setVisibility(orderModel.isCanEditDeposit ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds "name，packaging，weight | volume" for the first goods item. Empty weight or volume
     * strings count as 0, and a range collapses to one number when both ends are equal.
     */
    private void formatGoodsInfo(GoodsListModel model) {
        StringBuilder builder = new StringBuilder();
        builder.append(model.name).append("，");
        // Packaging labelled with the value checked here is replaced by the free-text
        // otherPackaging.
        if (TextUtils.equals(model.packagingType, "其他")) {
            builder.append(model.otherPackaging);
        } else {
            builder.append(model.packagingType);
        }
        builder.append("，");
        double weightMin = 0;
        if (!TextUtils.isEmpty(model.weightMin)) {
            weightMin = Double.parseDouble(model.weightMin);
        }
        double weightMax = 0;
        if (!TextUtils.isEmpty(model.weightMax)) {
            weightMax = Double.parseDouble(model.weightMax);
        }
        double volumeMin = 0;
        if (!TextUtils.isEmpty(model.volumeMin)) {
            volumeMin = Double.parseDouble(model.volumeMin);
        }
        double volumeMax = 0;
        if (!TextUtils.isEmpty(model.volumeMax)) {
            volumeMax = Double.parseDouble(model.volumeMax);
        }
        boolean isValid = false;
        // Weight is shown only if either end is non-zero. For example, 2 and 5 give "2-5吨", while
        // 3 and 3 give just "3吨".
        if (weightMin != 0 || weightMax != 0) {
            isValid = true;
            // Comparing through BigDecimal treats the two ends as equal only when their parsed
            // double values are identical.
            if (new BigDecimal(weightMin).compareTo(new BigDecimal(weightMax)) != 0) {
                builder.append(AppHelper.formatNum(model.weightMin)).append("-");
            }
            builder.append(AppHelper.formatNum(model.weightMax)).append("吨");
        }
        // The empty branch skips volume when both ends are 0. A separator is added only when a
        // weight was already written, so volume alone has no leading " | ".
        if (volumeMin == 0 && volumeMax == 0) {
        } else {
            if (isValid) {
                builder.append(" | ");
            }
            if (new BigDecimal(volumeMin).compareTo(new BigDecimal(volumeMax)) != 0) {
                builder.append(AppHelper.formatNum(model.volumeMin)).append("-");
            }
            builder.append(AppHelper.formatNum(model.volumeMax)).append("方");
        }
        mBinding.tvGoodsInfo.setText(builder.toString());
    }

    /**
     * Runs before the item's flag is flipped, so isSelected still holds the old state. A selected
     * chip is being removed and an unselected one added.
     */
    private void onExpectedSituationResult(EnumModel model, int position) {
        // The remark field loses focus and the keyboard is closed before the remark text is
        // rewritten.
        mBinding.etRemark.clearFocus();
        AppHelper.closeKeyBoard(this, mBinding.etRemark);
        String content = mBinding.etRemark.getText().toString();
        if (model.isSelected) {
            // Removal first tries the name with its leading separator, then with a trailing one,
            // then the bare name, and uses only the first form found. For example, removing B from
            // "A，B，C" leaves "A，C".
            if (content.contains("，" + model.name)) {
                content = content.replace("，" + model.name, "");
            } else if (content.contains(model.name + "，")) {
                content = content.replace(model.name + "，", "");
            } else {
                if (content.contains(model.name)) {
                    content = content.replace(model.name, "");
                }
            }
            mBinding.etRemark.setText(content);
        } else {
            // Adding appends a separator only if the remark is non-empty, so "A" plus B gives
            // "A，B", and an empty remark gives just "B".
            StringBuilder builder = new StringBuilder(content);
            if (builder.length() > 0) {
                builder.append("，");
            }
            builder.append(model.name);
            mBinding.etRemark.setText(builder.toString());
        }
        model.isSelected = !model.isSelected;
        // Only the tapped chip is redrawn.
        mExpectedSituationAdapter.notifyItemChanged(position);
    }

    /**
     * The submit path: it checks the agreement, applies the edited fields to mBody, sends update
     * and closes the screen on success.
     */
    private void editRemark() {
        // Nothing is sent while the platform agreement icon is unselected. A warning toast is
        // shown instead.
        if (!mBinding.ivAgreement.isSelected()) {
            ToastUtils.showWarnToast("请阅读并同意《平台用户协议》所有内容");
            return;
        }
        // The dispatcher choice is sent only while its row is shown; otherwise it stays as loaded.
        if (mBinding.llUserDispatcher.getVisibility() == View.VISIBLE) {
            mBody.isHLevelDispatchApply = mBinding.ivAgreementDispatcher.isSelected();
        }
        // An empty deposit sends a null deposit and a return type of 0, overriding whatever was
        // picked in the dialog.
        String amount = mBinding.etEarnestMoney.getText().toString().trim();
        if (!TextUtils.isEmpty(amount)) {
            mBody.deposit = amount;
        } else {
            mBody.deposit = null;
            mBody.depositReturnType = 0;
        }

        mBody.remarks = mBinding.etRemark.getText().toString().trim();

        // Expected conditions are rebuilt from the adapter flags. An empty selection is sent as
        // null rather than an empty list.
        List<Integer> list = new ArrayList<>();
        for (EnumModel model : mExpectedSituationAdapter.getData()) {
            if (model.isSelected) {
                list.add(model.index);
            }
        }
        if (list.isEmpty()) {
            mBody.expectConditions = null;
        } else {
            mBody.expectConditions = list;
        }

        // selfMapper passes the whole AppResponse to the observer. The progress view is hidden
        // whether the call ends normally, fails or is disposed.
        TokenRetrofit.instance().createOrderService().update(mId, mBody)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .doOnDispose(this::hideProgress)
                .doOnTerminate(this::hideProgress)
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        ToastUtils.showSuccessToast("发布成功");
                        // RESULT_OK is set before finish so that a caller that launched this
                        // screen for a result sees the success.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
