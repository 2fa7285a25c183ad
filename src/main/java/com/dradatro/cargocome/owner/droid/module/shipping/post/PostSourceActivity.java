/*
 * Builds the form for posting a new shipping order or editing an existing one, and submits it as
 * an AddOrderReq. Launch extras pick the mode. initViews wires the controls and then calls
 * initData, which fills defaults and either loads an order by id, copies a QuickOrderModel, or
 * starts blank. The shared mBody request is filled step by step: sub-screens and dialogs hand back
 * a replaced copy of it, and text watchers and handlers write single fields. On post, check
 * validates and copies the form into mBody, checkTime fetches the server time, and nextPost
 * compares load times before calling add or update. In restricted mode, editRemark sends only
 * deposit, remarks and expected conditions.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityPostSourceBinding;
import com.dradatro.cargocome.owner.droid.dialog.CommonKeyValueDialog;
import com.dradatro.cargocome.owner.droid.event.AuthEnterpriseEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.ExtModel2;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.model.order.QuickOrderModel;
import com.dradatro.cargocome.owner.droid.module.WebViewActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.adapter.ExpectedSituationAdapter;
import com.dradatro.cargocome.owner.droid.module.shipping.post.dialog.CarInfoDialog;
import com.dradatro.cargocome.owner.droid.module.shipping.post.dialog.QuoteUnitDialog;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sino.cargocome.carrier.timepicker.timepicker.view.TimePickerView;

/**
 * 发布货源
 */

public class PostSourceActivity extends BaseViewBindingResultActivity<ActivityPostSourceBinding> {

    /**
     * Intent extra keys. EXTRA_MODEL is also the key used to read results back from the address,
     * goods, car, deposit and unit screens, so those screens must write their result under the
     * same key.
     */
    private static final String EXTRA_IS_EDIT = "extra_is_edit";
    private static final String EXTRA_CAN_EDIT_ALL = "extra_can_edit_all";
    private static final String EXTRA_MODEL = "extra_model";
    private static final String EXTRA_ID = "extra_id";
    /**
     * Chooses the toolbar title, whether nextPost calls update or add, and whether parseData gates
     * the deposit fields on the loaded order's isCanEditDeposit.
     */
    private boolean mIsEdit;
    /**
     * When false, setupListener attaches no handlers to the route, goods, car, time and quote rows
     * and disables the radio buttons, and onPost goes to editRemark instead of full validation.
     */
    private boolean mCanEditAll;
    private ExpectedSituationAdapter mExpectedSituationAdapter;
    /**
     * The request being built. The address and car-info results replace this object wholesale, so
     * a reference held across one of those calls goes stale; always read it through the field.
     */
    private AddOrderReq mBody = new AddOrderReq();
    /**
     * Set only by getDetail before it calls parseData. A null value tells parseData to read every
     * field from quickOrderModel.saveOrderVM instead.
     */
    private OrderModel rspModel;
    private String mId;

    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * Prefill source passed under EXTRA_MODEL by the QuickOrderModel overload of start; when
     * non-null and no id is given, initData takes the parseData path.
     */
    private QuickOrderModel quickOrderModel;

    /**
     * Intent for a brand-new post: no id, not editing, and every field editable.
     */
    public static Intent startIntent(Context context) {
        return startIntent(context, null, false, true);
    }

    /**
     * Builds an intent meant to be launched for a result. A null id means initData treats the
     * screen as a new post; a non-null id makes it load that order's details.
     */
    public static Intent startIntent(Context context, String id, boolean isEdit, boolean canEditAll) {
        Intent intent = new Intent(context, PostSourceActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_IS_EDIT, isEdit);
        intent.putExtra(EXTRA_CAN_EDIT_ALL, canEditAll);
        return intent;
    }

    /**
     * Same extras as startIntent, but it starts the screen directly, so the caller gets no result
     * back.
     */
    public static void start(Context context, String id, boolean isEdit, boolean canEditAll) {
        Intent intent = new Intent(context, PostSourceActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_IS_EDIT, isEdit);
        intent.putExtra(EXTRA_CAN_EDIT_ALL, canEditAll);
        context.startActivity(intent);
    }

    /**
     * Starts the screen prefilled from a QuickOrderModel. No id is set, so initData copies the
     * model through parseData instead of loading from the server.
     */
    public static void start(Context context, QuickOrderModel model, boolean isEdit, boolean canEditAll) {
        Intent intent = new Intent(context, PostSourceActivity.class);
        intent.putExtra(EXTRA_MODEL, model);
        intent.putExtra(EXTRA_IS_EDIT, isEdit);
        intent.putExtra(EXTRA_CAN_EDIT_ALL, canEditAll);
        context.startActivity(intent);
    }


    @Override
    protected ActivityPostSourceBinding getViewBinding() {
        return ActivityPostSourceBinding.inflate(getLayoutInflater());
    }

    /**
     * Extras are read before setupListener because the listener wiring depends on mCanEditAll.
     * setupRecyclerView must run before initData, because parseData marks adapter items as
     * selected.
     */
    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        quickOrderModel= (QuickOrderModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        mId = getIntent().getStringExtra(EXTRA_ID);
        mIsEdit = getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
        // A missing extra defaults to true, so callers that omit it get full editing.
        mCanEditAll = getIntent().getBooleanExtra(EXTRA_CAN_EDIT_ALL, true);
        setToolbarTitle(mIsEdit ? "编辑货源" : "发布货源", true);

        setupListener();
        setLinkContent();
        setupRecyclerView();
        initData();
    }

    private void setupListener() {
        // Full mode wires every editable row. Restricted mode only disables the input widgets. The
        // deposit-return picker, both agreement boxes and the post button are wired after this
        // branch in both modes.
        if (mCanEditAll) {
            // 装货地 启运地 启运市
            SingleClickUtil.onSingleClick(mBinding.llStartPcd, this::onStartPcd);

            // 启运地 中间启运地 添加
            mBinding.ivViaStartAdd.setOnClickListener(this::onViaStartAdd);
            // 启运地 中间启运地
            SingleClickUtil.onSingleClick(mBinding.llViaStartPcd, this::onViaStartPcd);
            // 启运地 中间启运地 删除
            mBinding.ivViaStartDelete.setOnClickListener(this::onViaStartDelete);

            // 卸货地 到达市
            SingleClickUtil.onSingleClick(mBinding.llEndPcd, this::onEndPcd);

            // 目的地 中间目的地 添加
            mBinding.ivViaEndAdd.setOnClickListener(this::onViaEndAdd);
            // 目的地 中间目的地
            SingleClickUtil.onSingleClick(mBinding.llViaEndPcd, this::onViaEndPcd);
            // 目的地 中间目的地 删除
            mBinding.ivViaEndDelete.setOnClickListener(this::onViaEndDelete);

            // 货物信息
            SingleClickUtil.onSingleClick(mBinding.llGoodsInfo, this::onGoodsInfo);

            // 车型信息
            SingleClickUtil.onSingleClick(mBinding.llCarInfo, this::onCarInfo);

            // 装货时效 最早装货时间
            SingleClickUtil.onSingleClick(mBinding.llLoadStartTime, this::onLoadStartTime);
            // 装货时效 最晚装货时间
            SingleClickUtil.onSingleClick(mBinding.llLoadEndTime, this::onLoadEndTime);

            // 我的报价 单位
            SingleClickUtil.onSingleClick(mBinding.tvQuoteUnit, this::onQuoteUnit);
            // 一口价
            mBinding.llOneBitePrice.setOnClickListener(this::onOneBitePrice);
            // 电议
            mBinding.llElectricityNegotiation.setOnClickListener(this::onElectricityNegotiation);
            // 互换
            SingleClickUtil.onSingleClick(mBinding.ivSwitch, v -> switchAddress());
            // Both swap icons run the same switchAddress, so either one swaps the whole route.
            SingleClickUtil.onSingleClick(mBinding.ivSwitch2, v -> switchAddress());

            mOnCheckedChangeListener = (group, checkedId) -> {
                if (group.getCheckedRadioButtonId() != -1) mBinding.etEarnestMoney.setText(null);
            };
            // 发布范围
            mBinding.rgReleaseRange.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                // 按发布范围切换调度协议勾选框的可用状态
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Public scope leaves the dispatcher-agreement box ticked and toggleable.
                    // High-level-dispatcher scope forces it ticked, disables it and dims it to 0.6
                    // alpha. Any other checked id leaves the box as it was.
                    if (group.getCheckedRadioButtonId() == R.id.rb_public) {
                        mBinding.ivAgreementDispatcher.setSelected(true);
                        mBinding.ivAgreementDispatcher.setEnabled(true);
                        mBinding.ivAgreementDispatcher.setAlpha(1f);
                    } else if (group.getCheckedRadioButtonId() == R.id.rb_hlevel_dispatcher) {
                        mBinding.ivAgreementDispatcher.setSelected(true);
                        mBinding.ivAgreementDispatcher.setEnabled(false);
                        mBinding.ivAgreementDispatcher.setAlpha(0.6F);
                    }
                }
            });


            mBinding.etQuote.setFilters(AppHelper.pointFilter(2, 10));
            // Keeps mBody.quote in step with the text field on every keystroke. This also fires
            // when parseData sets the quote text programmatically, because the watcher is attached
            // before initData runs.
            mBinding.etQuote.addTextChangedListener(new SubTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // An empty field or a lone "." cannot be parsed, so the quote is cleared.
                    if (s.length() == 0 || (s.length() == 1 && TextUtils.equals(s, "."))) {
                        mBody.quote = null;
                    } else {
                        double quote = Double.parseDouble(s.toString());
                        // A value that parses to zero is stored as null, so check reports
                        // "总价不能为0". For example, "0.00" becomes null, while "12.50" parses to 12.5
                        // and is stored as "12.5".
                        mBody.quote = quote == 0 ? null : String.valueOf(quote);
                    }
                    // Recomputed so the estimated total under the quote follows each edit.
                    calculateEstimatedTotalQuote();
                }


            });

            // 备注
            mBinding.etRemark.setMovementMethod(new ScrollingMovementMethod());
            // When the remark holds more than four lines, the parent is told not to intercept
            // touches so the field can scroll its own text. The request is released on ACTION_UP
            // or ACTION_CANCEL.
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
                    // Returning false lets the EditText still handle the touch itself, so focus
                    // and cursor placement keep working.
                    return false;
                }
            });
        } else {
            // Only these inputs need disabling, because the other rows never got click handlers in
            // this mode. parseData may later re-enable the deposit field when editing an order
            // that allows deposit changes.
            mBinding.rbFc.setEnabled(false);
            mBinding.rbLcl.setEnabled(false);
            mBinding.rbPublic.setEnabled(false);
            mBinding.rbHlevelDispatcher.setEnabled(false);
            mBinding.rbEarnestMoney0.setEnabled(false);
            mBinding.rbEarnestMoney50.setEnabled(false);
            mBinding.rbEarnestMoney100.setEnabled(false);
            mBinding.rbEarnestMoney200.setEnabled(false);
            mBinding.etEarnestMoney.setEnabled(false);
            mBinding.etQuote.setEnabled(false);
        }
        // 订金是否退还
        SingleClickUtil.onSingleClick(mBinding.tvDepositResult, this::onDepositResult);
        // 平台用户协议
        mBinding.ivAgreement.setOnClickListener(this::onAgreement);
        // 调度协议
        mBinding.ivAgreementDispatcher.setOnClickListener(this::onAgreementDispatcher);
        // 发布
        SingleClickUtil.onSingleClick(mBinding.btnPost, this::onPost);
    }

    // 互换
    private void switchAddress() {
        // All eight texts are read before any setText, because each write below overwrites a value
        // that another row still needs.
        String startPcd = mBinding.tvStartPcd.getText().toString();
        String startAddress = mBinding.tvStartAddress.getText().toString();
        String endPcd = mBinding.tvEndPcd.getText().toString();
        String endAddress = mBinding.tvEndAddress.getText().toString();
        String viaStartPcd = mBinding.tvViaStartPcd.getText().toString();
        String viaStartAddress = mBinding.tvViaStartAddress.getText().toString();
        String viaEndPcd = mBinding.tvViaEndPcd.getText().toString();
        String viaEndAddress = mBinding.tvViaEndAddress.getText().toString();
        mBinding.tvStartPcd.setText(endPcd);
        mBinding.tvStartAddress.setText(endAddress);
        mBinding.tvEndPcd.setText(startPcd);
        mBinding.tvEndAddress.setText(startAddress);
        mBinding.tvViaStartPcd.setText(viaEndPcd);
        mBinding.tvViaStartAddress.setText(viaEndAddress);
        mBinding.tvViaEndPcd.setText(viaStartPcd);
        mBinding.tvViaEndAddress.setText(viaStartAddress);
        // The request fields are handed to AppHelper.swapAddresses, and the via rows below are
        // then shown or hidden from the via province values left in mBody.
        AppHelper.swapAddresses(mBody);
        // A via loading stop that is set after the swap shows its row. An empty one runs the
        // delete handler, which also nulls all via-loading fields and clears both texts. Both
        // handlers accept a null view.
        if (!TextUtils.isEmpty(mBody.viaDeliveryProvince)) {
            onViaStartAdd(null);
        } else {
            onViaStartDelete(null);
        }

        if (!TextUtils.isEmpty(mBody.viaArrivalProvince)) {
            onViaEndAdd(null);
        } else {
            onViaEndDelete(null);
        }
    }

    // 协议链接
    private void setLinkContent() {
        // Turns the agreement title inside the existing label into a tappable link that opens the
        // agreement page in WebViewActivity.
        String text = mBinding.tvAgreement.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int startIndex = text.indexOf("《平台用户协议》");
        // If the marker text is not found, the label stays plain text with no link.
        if (startIndex != -1) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.start(mContext, "平台用户协议", AppConfig.WEB_URL + "privacypolicy/agreement_d.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws the link in the primary color with no underline, overriding the
                    // default link styling set by super.
                    ds.setColor(getColor(R.color.colorPrimary));
                    ds.setUnderlineText(false);
                }
            }, startIndex, startIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A highlight color of 0 is fully transparent, so tapping the link does not flash a
        // background.
        mBinding.tvAgreement.setHighlightColor(0);
        mBinding.tvAgreement.setText(builder);
        // ClickableSpan only gets clicks when the TextView uses LinkMovementMethod.
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

    }

    //预期情况rv
    private void setupRecyclerView() {
        // 预期情况
        mExpectedSituationAdapter = new ExpectedSituationAdapter(CommonValue.getExpectedSituationType());
        // Tapping a chip toggles it through onExpectedSituationResult. getItemOrNull makes an
        // out-of-range position a no-op.
        mExpectedSituationAdapter.setOnItemClickListener((adapter, view, position) -> {
            EnumModel item = mExpectedSituationAdapter.getItemOrNull(position);
            if (item == null) return;
            onExpectedSituationResult(item, position);
        });

        // 流式布局
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        // A row direction with wrapping lets the chips flow onto as many lines as needed.
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        mBinding.rvExpectedSituation.setLayoutManager(layoutManager);
        mBinding.rvExpectedSituation.setAdapter(mExpectedSituationAdapter);

    }

    /**
     * Defaults are set first so that data loaded afterwards can override them: full truckload,
     * public scope, dispatcher agreement ticked, per-vehicle unit (3) and fixed-price quoting.
     */
    private void initData() {
        // 默认整车，公开，勾选调度协议
        mBinding.rbFc.setChecked(true);
        mBinding.rbPublic.setChecked(true);
        mBinding.ivAgreementDispatcher.setSelected(true);
        // 默认元/车
        mBody.quoteUnit = 3;

        // 默认一口价
        onOneBitePrice(null);

        // There are three start paths: an id means edit or reload from the server, a
        // QuickOrderModel means prefill, and otherwise the form starts blank.
        if (!TextUtils.isEmpty(mId)) {
            // 编辑态，默认同意协议
            mBinding.ivAgreement.setSelected(true);
            // Editing assumes the agreement was accepted when the order was first posted, so the
            // box starts ticked.
            getDetail();
        } else if (quickOrderModel != null) {
            parseData();
        } else {
            // A blank form defaults the deposit to return type 2, which parseData and the deposit
            // dialog both show as "结单不退". getList may also tick the agreement box.
            mBody.depositReturnType = 2;
            getList();
        }
    }

    /**
     * 装货地 选择
     */
    private void onStartPcd(View v) {
        // Opens the address selector with the current mBody and the value 1. The other address
        // handlers pass 2, 3 and 4.
        startForActivityResult(AddressActivity.startIntent(mContext, 1, mBody), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                // The returned request replaces mBody completely. Earlier edits survive only
                // because the current mBody was passed in and came back.
                mBody = (AddOrderReq) result.getData().getSerializableExtra(EXTRA_MODEL);
                mBinding.tvStartPcd.setText(AppHelper.splitJoint(mBody.deliveryProvince, mBody.deliveryCity, mBody.deliveryArea));
                mBinding.tvStartAddress.setText(mBody.deliveryAddressDetail);
                // Mileage depends only on the start and end points, so only this handler and
                // onEndPcd recompute it.
                calculateMileage();
            }
        });
    }

    /**
     * 启运地 中间启运地 添加
     */
    private void onViaStartAdd(View v) {
        // Only reveals the empty via-loading row and changes the stop count to "两". check rejects
        // a post while this row is visible but no place has been chosen in it.
        mBinding.tvLoadNum.setText("两");
        mBinding.ivViaStartAdd.setVisibility(View.INVISIBLE);
        mBinding.llViaStartPcd.setVisibility(View.VISIBLE);
    }

    /**
     * 启运地 中间启运地 选择
     */
    private void onViaStartPcd(View v) {
        // Chooses the via loading point. Mileage is not recomputed because via stops are not part
        // of the mileage request.
        startForActivityResult(AddressActivity.startIntent(mContext, 3, mBody), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                mBody = (AddOrderReq) result.getData().getSerializableExtra(EXTRA_MODEL);
                mBinding.tvViaStartPcd.setText(AppHelper.splitJoint(mBody.viaDeliveryProvince, mBody.viaDeliveryCity, mBody.viaDeliveryArea));
                mBinding.tvViaStartAddress.setText(mBody.viaDeliveryAddressDetail);
            }
        });
    }

    /**
     * 启运地 中间启运地 删除
     */
    private void onViaStartDelete(View v) {
        // All seven via-loading fields are nulled so the request does not carry a stale stop after
        // the row is hidden.
        mBody.viaDeliveryProvinceCode = null;
        mBody.viaDeliveryProvince = null;
        mBody.viaDeliveryCityCode = null;
        mBody.viaDeliveryCity = null;
        mBody.viaDeliveryAreaCode = null;
        mBody.viaDeliveryArea = null;
        mBody.viaDeliveryAddressDetail = null;
        mBinding.tvLoadNum.setText("一");
        mBinding.ivViaStartAdd.setVisibility(View.VISIBLE);
        mBinding.llViaStartPcd.setVisibility(View.GONE);
        mBinding.tvViaStartPcd.setText(null);
        mBinding.tvViaStartAddress.setText(null);
    }

    /**
     * 卸货地 到达市
     */
    private void onEndPcd(View v) {
        // Same flow as onStartPcd, for the unloading point. It also triggers a mileage
        // recalculation.
        startForActivityResult(AddressActivity.startIntent(mContext, 2, mBody), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                mBody = (AddOrderReq) result.getData().getSerializableExtra(EXTRA_MODEL);
                mBinding.tvEndPcd.setText(AppHelper.splitJoint(mBody.arrivalProvince, mBody.arrivalCity, mBody.arrivalArea));
                mBinding.tvEndAddress.setText(mBody.arrivalAddressDetail);
                calculateMileage();
            }
        });
    }

    /**
     * 卸货地 目的地 中间目的地 添加
     */
    private void onViaEndAdd(View v) {
        // Reveals the via-unloading row; as with the loading side, check rejects it while it stays
        // empty.
        mBinding.tvUnloadNum.setText("两");
        mBinding.ivViaEndAdd.setVisibility(View.INVISIBLE);
        mBinding.llViaEndPcd.setVisibility(View.VISIBLE);
    }

    /**
     * 卸货地 目的地 中间目的地
     */
    private void onViaEndPcd(View v) {
        // Chooses the via unloading point, without recomputing mileage.
        startForActivityResult(AddressActivity.startIntent(mContext, 4, mBody), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                mBody = (AddOrderReq) result.getData().getSerializableExtra(EXTRA_MODEL);
                mBinding.tvViaEndPcd.setText(AppHelper.splitJoint(mBody.viaArrivalProvince, mBody.viaArrivalCity, mBody.viaArrivalArea));
                mBinding.tvViaEndAddress.setText(mBody.viaArrivalAddressDetail);
            }
        });
    }

    /**
     * 卸货地 目的地 中间目的地 删除
     */
    private void onViaEndDelete(View v) {
        // Clears every via-unloading field and resets the row, mirroring onViaStartDelete.
        mBody.viaArrivalProvinceCode = null;
        mBody.viaArrivalProvince = null;
        mBody.viaArrivalCityCode = null;
        mBody.viaArrivalCity = null;
        mBody.viaArrivalAreaCode = null;
        mBody.viaArrivalArea = null;
        mBody.viaArrivalAddressDetail = null;
        mBinding.tvUnloadNum.setText("一");
        mBinding.ivViaEndAdd.setVisibility(View.VISIBLE);
        mBinding.llViaEndPcd.setVisibility(View.GONE);
        mBinding.tvViaEndPcd.setText(null);
        mBinding.tvViaEndAddress.setText(null);
    }

    /**
     * 货物信息
     */
    private void onGoodsInfo(View v) {
        // Only the first goods entry is ever edited. An empty or null list is replaced by a new
        // list, and the screen is opened with a fresh GoodsListModel.
        GoodsListModel model;
        if (mBody.goodsList == null || mBody.goodsList.isEmpty()) {
            mBody.goodsList = new ArrayList<>();
            model = new GoodsListModel();
        } else {
            model = mBody.goodsList.get(0);
        }

        startForActivityResult(GoodsInfoActivity.startIntent(mContext, model), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                GoodsListModel rspModel = (GoodsListModel) result.getData().getSerializableExtra(EXTRA_MODEL);
                // A null result leaves the list and the summary untouched.
                if (rspModel == null) return;
                // Clear then add keeps exactly one goods entry in the request.
                mBody.goodsList.clear();
                mBody.goodsList.add(rspModel);
                formatGoodsInfo(rspModel);
                // 一口价情况下，要跟着货物的数据变动
                calculateEstimatedTotalQuote();
            }
        });
    }

    /**
     * 车型信息
     */
    private void onCarInfo(View v) {
        // The dialog gets the current request and hands back a replaced one, which becomes mBody.
        CarInfoDialog dialog = CarInfoDialog.newInstance(mBody);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                mBody = (AddOrderReq) data.getSerializableExtra(EXTRA_MODEL);
                mBinding.tvCarInfo.setText(mBody.carLengthStr + "，" + mBody.vehicleTypeStr);
            }
        });
        dialog.show(getSupportFragmentManager(), "CarInfoDialog");
    }

    /**
     * 装货时效 最早装货时间
     */
    private void onLoadStartTime(View v) {
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.MONTH_DAY_HOUR_MIN);
        timePickerView.setCanSelectBefore(false);
        String timeStr = mBinding.tvLoadStartTime.getText().toString();
        // With no time chosen yet, the current device time is formatted and parsed back, so the
        // picker opens at the current minute.
        if (TextUtils.isEmpty(timeStr)) {
            timeStr = AppHelper.formatDateToString(new Date(), "yyyy-MM-dd HH:mm");
        }
        timePickerView.setTime(AppHelper.formatStringToDate(timeStr, "yyyy-MM-dd HH:mm"));
        timePickerView.setTitle("最早装货时间");
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The chosen time is checked against the server clock before it is shown; type 1
                // is the earliest load time.
                checkTime(date, 1);
            }

            @Override
            public void onCancel() {

            }
        });
        timePickerView.show();
    }

    /**
     * 装货时效 最晚装货时间
     */
    private void onLoadEndTime(View v) {
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.MONTH_DAY_HOUR_MIN);
        timePickerView.setCanSelectBefore(false);
        String timeStr = mBinding.tvLoadEndTime.getText().toString();
        if (TextUtils.isEmpty(timeStr)) {
            timeStr = AppHelper.formatDateToString(new Date(), "yyyy-MM-dd HH:mm");
        }

        timePickerView.setTime(AppHelper.formatStringToDate(timeStr, "yyyy-MM-dd HH:mm"));
        timePickerView.setTitle("最晚装货时间");
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Type 2 selects the latest-load-time branch in checkTime.
                checkTime(date, 2);
            }

            @Override
            public void onCancel() {
            }
        });
        timePickerView.show();
    }

    // 时间检查 type==1最早装货时间 以及 2最晚装货时间
    private void checkTime(Date date, int type) {
        // Fetches the server time so the chosen time is compared against the server clock rather
        // than the device clock. Progress is shown on subscribe and hidden on every exit path
        // below.
        TokenRetrofit.instance().createSettingService().getCurrentTime()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .doOnSubscribe(disposable -> showProgress())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(@NonNull ExtModel model) {
                        // A missing, non-string or empty server time stops the check, hides
                        // progress and warns.
                        if (!(model.extData instanceof String) || TextUtils.isEmpty((String) model.extData)) {
                            hideProgress();
                            ToastUtils.showWarnToast("获取当前时间失败");
                            return;
                        }
                        String serverTime = (String) model.extData;
                        String time = AppHelper.formatDateTime(date);
                        if (type == 1) {
                            // The times are compared as strings. Lexicographic order equals time
                            // order only when both strings share the same fixed-width layout. A
                            // time earlier than the server time is refused and the label keeps its
                            // old value.
                            if (serverTime.compareTo(time) > 0) {
                                ToastUtils.shortToast("最早装货时间不能早于当前时间");
                            } else {
                                mBinding.tvLoadStartTime.setText(AppHelper.formatDateToString(date, "yyyy-MM-dd HH:mm"));
                            }
                            hideProgress();
                        } else {
                            if (serverTime.compareTo(time) > 0) {
                                ToastUtils.shortToast("最晚装货时间不能早于当前时间");
                            } else {
                                mBinding.tvLoadEndTime.setText(AppHelper.formatDateToString(date, "yyyy-MM-dd HH:mm"));
                            }
                            hideProgress();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The base observer handles the error first, then the progress indicator
                        // is hidden.
                        super.onError(t);
                        hideProgress();
                    }
                });
    }

    /**
     * 订金是否退还
     */
    private void onDepositResult(View v) {
        // The dialog's preselected index comes from the current label: 0 when it reads "结单退还" and
        // 1 for anything else, including an empty label.
        int index;
        String result = mBinding.tvDepositResult.getText().toString();
        if (TextUtils.equals("结单退还", result)) {
            index = 0;
        } else {
            index = 1;
        }
        CommonKeyValueDialog dialog = CommonKeyValueDialog.newInstance("订金是否退还", CommonValue.getDepositResult(), index);
        dialog.setSpanCount(3);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                EnumModel model = (EnumModel) data.getSerializableExtra(EXTRA_MODEL);
                if (model != null) {
                    // The dialog index is shifted by one: index 0 gives type 1 (refund) and index
                    // 1 gives type 2. This matches parseData, which shows "结单退还" only for type 1.
                    mBody.depositReturnType = model.index + 1;
                    mBinding.tvDepositResult.setText(model.name);
                    // The hint follows the choice: index 0 says the deposit is refunded to the
                    // driver, and any other index says it is paid to the shipper.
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

    /**
     * 我的报价 单位
     */
    private void onQuoteUnit(View v) {
        QuoteUnitDialog dialog = QuoteUnitDialog.newInstance(mBody);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                EnumModel model = (EnumModel) data.getSerializableExtra(EXTRA_MODEL);
                if (model != null) {
                    // Unlike the deposit dialog, the unit index is stored as it is: 1 and 2 are
                    // the weight and volume units, and 3 is per vehicle. The total is recomputed
                    // because the unit changes the formula.
                    mBody.quoteUnit = model.index;
                    mBinding.tvQuoteUnit.setText(model.name);
                    calculateEstimatedTotalQuote();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "QuoteUnitDialog");
    }

    /**
     * 一口价
     */
    private void onOneBitePrice(View v) {
        // Sets quoteType 1 and shows the required-field star. check reads llOneBitePrice's
        // selected state to decide whether a quote is mandatory.
        mBody.quoteType = 1;
        mBinding.tvQuoteStar.setVisibility(View.VISIBLE);
        mBinding.llOneBitePrice.setSelected(true);
        mBinding.ivOneBitePrice.setSelected(true);
        mBinding.tvOneBitePrice.setSelected(true);
        mBinding.llElectricityNegotiation.setSelected(false);
        mBinding.ivElectricityNegotiation.setSelected(false);
        mBinding.tvElectricityNegotiation.setSelected(false);
        mBinding.etQuote.setHint("必填，请输入总价");
    }

    /**
     * 电议
     */
    private void onElectricityNegotiation(View v) {
        // Sets quoteType 2. The quote becomes optional, but if one is entered it is still checked
        // against the goods weight or volume.
        mBody.quoteType = 2;
        mBinding.tvQuoteStar.setVisibility(View.INVISIBLE);
        mBinding.llOneBitePrice.setSelected(false);
        mBinding.ivOneBitePrice.setSelected(false);
        mBinding.tvOneBitePrice.setSelected(false);
        mBinding.llElectricityNegotiation.setSelected(true);
        mBinding.ivElectricityNegotiation.setSelected(true);
        mBinding.tvElectricityNegotiation.setSelected(true);
        mBinding.etQuote.setHint("选填，请输入总价");
    }

    /**
     * 平台用户协议 勾选
     */
    private void onAgreement(View v) {
        // The selected state is the agreement flag that nextPost and editRemark read before
        // sending.
        v.setSelected(!v.isSelected());
    }

    /**
     * 调度协议 勾选
     */
    private void onAgreementDispatcher(View v) {
        v.setSelected(!v.isSelected());
    }

    /**
     * 发布
     */
    private void onPost(View v) {
        // Full mode validates locally, then fetches the server time, and only then posts.
        // Restricted mode skips route, goods, car and time validation entirely.
        if (mCanEditAll) {
            // 校验数据
            if (check()) {
                // 进最后一步之前请求下时间校验
                checkTime();
            }
        } else {
            editRemark();
        }
    }

    /**
     * Loads the order by id with a progress overlay. rspModel is assigned before parseData so that
     * every field takes the detail branch.
     */
    private void getDetail() {
        TokenRetrofit.instance().createOrderService().getDetail(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<OrderModel>() {
                    @Override
                    public void onNext(@NonNull OrderModel model) {
                        rspModel = model;
                        parseData();
                    }
                });
    }

    private void parseData() {
        // Mileage arrives in meters and is shown in whole kilometers, truncated. For example,
        // "152400" gives 152.4, shown as 152.
        if (rspModel != null && !TextUtils.isEmpty(rspModel.mileage)) {
            int km = (int) (Double.parseDouble(rspModel.mileage) / 1000.0);
            mBinding.tvMileage.setText(String.valueOf(km));
        }
        // getList runs in both prefill paths. When editing, the agreement box is already ticked; a
        // quick-order prefill can get it ticked here.
        getList();


        // Each field below comes from the loaded detail when there is one, otherwise from the
        // quick order's saveOrderVM.
        mBody.deliveryProvinceCode = rspModel == null ? quickOrderModel.saveOrderVM.deliveryProvinceCode : rspModel.deliveryProvinceCode;
        mBody.deliveryProvince = rspModel == null ? quickOrderModel.saveOrderVM.deliveryProvince : rspModel.deliveryProvince;
        mBody.deliveryCityCode = rspModel == null ? quickOrderModel.saveOrderVM.deliveryCityCode : rspModel.deliveryCityCode;
        mBody.deliveryCity = rspModel == null ? quickOrderModel.saveOrderVM.deliveryCity : rspModel.deliveryCity;
        mBody.deliveryAreaCode = rspModel == null ? quickOrderModel.saveOrderVM.deliveryAreaCode : rspModel.deliveryAreaCode;
        mBody.deliveryArea = rspModel == null ? quickOrderModel.saveOrderVM.deliveryArea : rspModel.deliveryArea;
        mBody.deliveryAddressDetail = rspModel == null ? quickOrderModel.saveOrderVM.deliveryAddressDetail : rspModel.deliveryAddressDetail;
        mBody.loader = rspModel == null ? quickOrderModel.saveOrderVM.loader : rspModel.loader;
        mBody.loaderPhone = rspModel == null ? quickOrderModel.saveOrderVM.loaderPhone : rspModel.loaderPhone;
        mBody.loadCompany = rspModel == null ? quickOrderModel.saveOrderVM.loadCompany : rspModel.loadCompany;
        if (rspModel != null) {
            mBinding.tvStartPcd.setText(AppHelper.splitJoint(rspModel.deliveryProvince, rspModel.deliveryCity, rspModel.deliveryArea));

        } else {
            mBinding.tvStartPcd.setText(AppHelper.splitJoint(quickOrderModel.saveOrderVM.deliveryProvince, quickOrderModel.saveOrderVM.deliveryCity, quickOrderModel.saveOrderVM.deliveryArea));

        }
        mBinding.tvStartAddress.setText(rspModel == null ? quickOrderModel.saveOrderVM.deliveryAddressDetail : rspModel.deliveryAddressDetail);
        mBody.arrivalProvinceCode = rspModel == null ? quickOrderModel.saveOrderVM.arrivalProvinceCode : rspModel.arrivalProvinceCode;
        mBody.arrivalProvince = rspModel == null ? quickOrderModel.saveOrderVM.arrivalProvince : rspModel.arrivalProvince;
        mBody.arrivalCityCode = rspModel == null ? quickOrderModel.saveOrderVM.arrivalCityCode : rspModel.arrivalCityCode;
        mBody.arrivalCity = rspModel == null ? quickOrderModel.saveOrderVM.arrivalCity : rspModel.arrivalCity;
        mBody.arrivalAreaCode = rspModel == null ? quickOrderModel.saveOrderVM.arrivalAreaCode : rspModel.arrivalAreaCode;
        mBody.arrivalArea = rspModel == null ? quickOrderModel.saveOrderVM.arrivalArea : rspModel.arrivalArea;
        mBody.arrivalAddressDetail = rspModel == null ? quickOrderModel.saveOrderVM.arrivalAddressDetail : rspModel.arrivalAddressDetail;
        mBody.unloader = rspModel == null ? quickOrderModel.saveOrderVM.unloader : rspModel.unloader;
        mBody.unloaderPhone = rspModel == null ? quickOrderModel.saveOrderVM.unloaderPhone : rspModel.unloaderPhone;
        if (rspModel != null) {
            mBinding.tvEndPcd.setText(AppHelper.splitJoint(rspModel.arrivalProvince, rspModel.arrivalCity, rspModel.arrivalArea));
        } else {
            mBinding.tvEndPcd.setText(AppHelper.splitJoint(quickOrderModel.saveOrderVM.arrivalProvince, quickOrderModel.saveOrderVM.arrivalCity, quickOrderModel.saveOrderVM.arrivalArea));

        }
        // Only a quick-order prefill asks the server for mileage; a loaded detail already set
        // tvMileage from its own value.
        if (quickOrderModel != null) calculateMileage();
        mBinding.tvEndAddress.setText(rspModel == null ? quickOrderModel.saveOrderVM.arrivalAddressDetail : rspModel.arrivalAddressDetail);
        // A via stop from the detail copies codes, names and address and shows the place text.
        // From a quick order only codes and address are copied, so tvViaStartPcd stays empty and
        // check refuses to post until a place is chosen again.
        if (rspModel != null && !TextUtils.isEmpty(rspModel.viaDeliveryProvinceCode)) {
            mBody.viaDeliveryProvinceCode = rspModel.viaDeliveryProvinceCode;
            mBody.viaDeliveryProvince = rspModel.viaDeliveryProvince;
            mBody.viaDeliveryCityCode = rspModel.viaDeliveryCityCode;
            mBody.viaDeliveryCity = rspModel.viaDeliveryCity;
            mBody.viaDeliveryAreaCode = rspModel.viaDeliveryAreaCode;
            mBody.viaDeliveryArea = rspModel.viaDeliveryArea;
            mBody.viaDeliveryAddressDetail = rspModel.viaDeliveryAddressDetail;
            mBinding.tvLoadNum.setText("两");
            mBinding.ivViaStartAdd.setVisibility(View.INVISIBLE);
            mBinding.llViaStartPcd.setVisibility(View.VISIBLE);
            mBinding.tvViaStartPcd.setText(AppHelper.splitJoint(rspModel.viaDeliveryProvince, rspModel.viaDeliveryCity, rspModel.viaDeliveryArea));
            mBinding.tvViaStartAddress.setText(rspModel.viaDeliveryAddressDetail);
        } else if (quickOrderModel != null && !TextUtils.isEmpty(quickOrderModel.saveOrderVM.viaDeliveryProvinceCode)) {

            mBody.viaDeliveryProvinceCode = quickOrderModel.saveOrderVM.viaDeliveryProvinceCode;
            mBody.viaDeliveryCityCode = quickOrderModel.saveOrderVM.viaDeliveryCityCode;
            mBody.viaDeliveryAreaCode = quickOrderModel.saveOrderVM.viaDeliveryAreaCode;
            mBody.viaDeliveryAddressDetail = quickOrderModel.saveOrderVM.viaDeliveryAddressDetail;
            mBinding.tvLoadNum.setText("两");
            mBinding.ivViaStartAdd.setVisibility(View.INVISIBLE);
            mBinding.llViaStartPcd.setVisibility(View.VISIBLE);
            mBinding.tvViaStartAddress.setText(quickOrderModel.saveOrderVM.viaDeliveryAddressDetail);

        }

        // Via unloading is restored with the same rules as via loading above.
        if (rspModel != null && !TextUtils.isEmpty(rspModel.viaArrivalProvinceCode)) {
            mBody.viaArrivalProvinceCode = rspModel.viaArrivalProvinceCode;
            mBody.viaArrivalProvince = rspModel.viaArrivalProvince;
            mBody.viaArrivalCityCode = rspModel.viaArrivalCityCode;
            mBody.viaArrivalCity = rspModel.viaArrivalCity;
            mBody.viaArrivalAreaCode = rspModel.viaArrivalAreaCode;
            mBody.viaArrivalArea = rspModel.viaArrivalArea;
            mBody.viaArrivalAddressDetail = rspModel.viaArrivalAddressDetail;
            mBinding.tvUnloadNum.setText("两");
            mBinding.ivViaEndAdd.setVisibility(View.INVISIBLE);
            mBinding.llViaEndPcd.setVisibility(View.VISIBLE);
            mBinding.tvViaEndPcd.setText(AppHelper.splitJoint(rspModel.viaArrivalProvince, rspModel.viaArrivalCity, rspModel.viaArrivalArea));
            mBinding.tvViaEndAddress.setText(rspModel.viaArrivalAddressDetail);
        } else if (quickOrderModel != null && !TextUtils.isEmpty(quickOrderModel.saveOrderVM.viaArrivalProvinceCode)) {

            mBody.viaArrivalProvinceCode = quickOrderModel.saveOrderVM.viaArrivalProvinceCode;
            mBody.viaArrivalCityCode = quickOrderModel.saveOrderVM.viaArrivalCityCode;
            mBody.viaArrivalAreaCode = quickOrderModel.saveOrderVM.viaArrivalAreaCode;
            mBody.viaArrivalAddressDetail = quickOrderModel.saveOrderVM.viaArrivalAddressDetail;
            mBinding.tvUnloadNum.setText("两");
            mBinding.ivViaEndAdd.setVisibility(View.INVISIBLE);
            mBinding.llViaEndPcd.setVisibility(View.VISIBLE);
            mBinding.tvViaEndAddress.setText(quickOrderModel.saveOrderVM.viaArrivalAddressDetail);
        }
        // The goods list is assigned by reference, and the summary is built from its first entry
        // only.
        if (rspModel != null && rspModel.goodsList != null && !rspModel.goodsList.isEmpty()) {
            mBody.goodsList = rspModel.goodsList;

            formatGoodsInfo(rspModel.goodsList.get(0));
        } else if (quickOrderModel != null&&quickOrderModel.saveOrderVM.goodsList != null && !quickOrderModel.saveOrderVM.goodsList.isEmpty()) {
            mBody.goodsList = quickOrderModel.saveOrderVM.goodsList;
            formatGoodsInfo(quickOrderModel.saveOrderVM.goodsList.get(0));

        }

        // A carriage type of 0 is treated as 1, the full-truckload radio. Any other value checks
        // the less-than-truckload radio.
        mBody.carriageType = rspModel == null ? quickOrderModel.saveOrderVM.carriageWay : rspModel.carriageType;
        if (mBody.carriageType == 0) mBody.carriageType = 1;
        if (mBody.carriageType == 1) {
            mBinding.rbFc.setChecked(true);
        } else {
            mBinding.rbLcl.setChecked(true);
        }
        mBody.launchScopeVal = rspModel == null ? quickOrderModel.saveOrderVM.launchScopeVal : rspModel.launchScopeVal;
        // Scope 1 checks public and 2 checks high-level dispatcher; any other value keeps the
        // public default from initData.
        if (mBody.launchScopeVal == 1) {
            mBinding.rbPublic.setChecked(true);
        } else if (mBody.launchScopeVal == 2) {
            mBinding.rbHlevelDispatcher.setChecked(true);
        }


        // A quick order stores car length and vehicle type only as display strings, so each is
        // matched by name against the option lists to recover its index. If saveOrderVM is null,
        // the rest of the method is skipped.
        if (rspModel==null){
            if (quickOrderModel == null || quickOrderModel.saveOrderVM == null) {
                return;
            }
            if (!TextUtils.isEmpty(quickOrderModel.saveOrderVM.carLengthStr)) {
                mBody.carLengthStr = quickOrderModel.saveOrderVM.carLengthStr;
                List<Integer> carLen = new ArrayList<>();
                // Only the first option whose name matches is used. With no match, the string is
                // nulled and an empty list is stored, so check asks for the car info again.
                for (EnumModel model : CommonValue.getCarLength()) {
                    if (model.name.equals(mBody.carLengthStr)) {
                        carLen.add(model.index);
                        break;
                    }
                }
                if (carLen.isEmpty()) mBody.carLengthStr = null;
                mBody.carLength = carLen;
            }
            if (!TextUtils.isEmpty(quickOrderModel.saveOrderVM.vehicleTypeStr)) {
                mBody.vehicleTypeStr = quickOrderModel.saveOrderVM.vehicleTypeStr;
                List<Integer> vehicleTypeLen = new ArrayList<>();
                for (EnumModel model : CommonValue.getVehicleType()) {
                    if (model.name.equals(mBody.vehicleTypeStr)) {
                        vehicleTypeLen.add(model.index);
                        break;
                    }
                }
                if (vehicleTypeLen.isEmpty()) mBody.vehicleTypeStr = null;
                mBody.vehicleType = vehicleTypeLen;
            }
        }else {
            mBody.carLength = rspModel.carLength;
            mBody.carLengthStr = rspModel.carLengthStr;
            mBody.vehicleType = rspModel.vehicleType;
            mBody.vehicleTypeStr = rspModel.vehicleTypeStr;
        }
        // Both strings give "length，type". If only one is set it is shown alone and the other is
        // nulled; check still requires both before posting.
        if (!TextUtils.isEmpty(mBody.carLengthStr) && !TextUtils.isEmpty(mBody.vehicleTypeStr)) {
            mBinding.tvCarInfo.setText(String.format("%s，%s", mBody.carLengthStr, mBody.vehicleTypeStr));
        } else if (!TextUtils.isEmpty(mBody.carLengthStr)) {
            mBinding.tvCarInfo.setText(mBody.carLengthStr);
            mBody.vehicleTypeStr = null;
        } else if (!TextUtils.isEmpty(mBody.vehicleTypeStr)) {
            mBinding.tvCarInfo.setText(mBody.vehicleTypeStr);
            mBody.carLengthStr = null;
        }




        mBody.loadingTimeStart = rspModel == null ? quickOrderModel.saveOrderVM.loadingTimeStart : rspModel.loadingTimeStart;
        // Times arrive to the second and are shown to the minute. mBody keeps the seconds form
        // until nextPost overwrites it with the displayed minute form.
        mBinding.tvLoadStartTime.setText(AppHelper.formatDateWithPattern(rspModel == null ? quickOrderModel.saveOrderVM.loadingTimeStart : rspModel.loadingTimeStart, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));

        mBody.loadingTimeEnd = rspModel == null ? quickOrderModel.saveOrderVM.loadingTimeEnd : rspModel.loadingTimeEnd;
        if (!TextUtils.isEmpty(mBody.loadingTimeEnd)) {
            mBinding.tvLoadEndTime.setText(AppHelper.formatDateWithPattern(mBody.loadingTimeEnd, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        }

        mBody.remarks = rspModel == null ? quickOrderModel.saveOrderVM.remarks : rspModel.remarks;
        mBinding.etRemark.setText(mBody.remarks);
        mBody.expectConditions = rspModel == null ? quickOrderModel.saveOrderVM.expectConditions : rspModel.expectConditions;
        // Each stored condition marks the first chip with the same index. The Integer is unboxed
        // for the comparison, and the adapter is refreshed once after all marks.
        if (mBody.expectConditions != null && !mBody.expectConditions.isEmpty()) {
            for (Integer type : mBody.expectConditions) {
                for (EnumModel model : mExpectedSituationAdapter.getData()) {
                    if (type == model.index) {
                        model.isSelected = true;
                        break;
                    }
                }
            }
            mExpectedSituationAdapter.notifyDataSetChanged();
        }


        // The deposit field gets the formatted amount. Setting it does not change
        // depositReturnType, which is resolved separately below.
        mBody.deposit = rspModel == null ? String.valueOf(quickOrderModel.saveOrderVM.deposit) : rspModel.deposit;
        if (!TextUtils.isEmpty(mBody.deposit)) {
            mBinding.etEarnestMoney.setText(AppHelper.formatNum(mBody.deposit));
        }
        // Return type 0 from the detail is shown as type 2, "结单不退". From a quick order, 0 or 2
        // become 2 and any other value becomes 1, "结单退还".
        if (rspModel != null) {
            if (rspModel.depositReturnType == 0) {
                mBody.depositReturnType = 2;
                mBinding.tvDepositResult.setText("结单不退");
            } else {
                mBody.depositReturnType = rspModel.depositReturnType;
                mBinding.tvDepositResult.setText(rspModel.depositReturnTypeStr);
            }
        } else if (quickOrderModel.saveOrderVM.depositReturnType == 0 || quickOrderModel.saveOrderVM.depositReturnType == 2) {
            mBody.depositReturnType = 2;
            mBinding.tvDepositResult.setText("结单不退");
        } else {
            mBody.depositReturnType = 1;
            mBinding.tvDepositResult.setText("结单退还");
        }

        // The hint reflects the resolved type: refunded to the driver for 1, paid to the shipper
        // otherwise.
        if (mBody.depositReturnType == 1) {
            mBinding.tvDepositHint.setText("该订金为司机抢单报价所需缴纳的费用，货已送达且回单确认后，退还给司机。");
        } else {
            mBinding.tvDepositHint.setText("该订金为司机抢单报价所需缴纳的费用，货已送达且回单确认后，支付给货主。");
        }

        mBody.quoteUnit = rspModel == null ? quickOrderModel.saveOrderVM.quoteUnit : rspModel.quoteUnit;
        // Unit 0 falls back to 3, per vehicle. Otherwise 1 shows the ton label, 2 the cubic-meter
        // label, and any other value the per-vehicle label.
        if (mBody.quoteUnit == 0) {
            mBody.quoteUnit = 3;
            mBinding.tvQuoteUnit.setText("元/车");
        } else {
            mBinding.tvQuoteUnit.setText(mBody.quoteUnit == 1 ? "元/吨" : (mBody.quoteUnit == 2 ? "元/方" : "元/车"));
        }
        mBody.quote = rspModel == null ? String.valueOf(quickOrderModel.saveOrderVM.quote) : rspModel.quote;
        String quote = AppHelper.formatNum(mBody.quote);
        // A quote that formats to "0" is dropped so the hint stays visible. Setting non-zero text
        // in full mode fires the quote watcher, which reparses the quote and recomputes the total.
        if (!TextUtils.equals(quote, "0")) {
            mBinding.etQuote.setText(quote);
        } else {
            mBody.quote = null;
        }
        if (rspModel != null) {
            // Quote type 1 restores fixed price; any other value, including 0, restores
            // negotiation.
            if (rspModel.quoteType == 1) {
                onOneBitePrice(null);
            } else {
                onElectricityNegotiation(null);
            }
        } else {
            if (quickOrderModel.saveOrderVM.quoteType == 1) {
                onOneBitePrice(null);
            } else {
                onElectricityNegotiation(null);
            }
        }

        // Runs after the quote text is set, so the stored total overwrites whatever the quote
        // watcher just computed. A total that formats to "0" leaves the label blank.
        mBody.estimatedTotalQuote = rspModel == null ? String.valueOf(quickOrderModel.saveOrderVM.estimatedTotalQuote) : rspModel.estimatedTotalQuote;
        String total = AppHelper.formatNum(mBody.estimatedTotalQuote);
        if (TextUtils.equals(total, "0")) {
            mBinding.tvEstimatedTotalShippingCost.setText(null);
        } else {
            mBinding.tvEstimatedTotalShippingCost.setText(AppHelper.formatMoney(total) + "元");
        }
        if (rspModel != null) {
            // The dispatcher row is hidden only when editing an order that already applied for
            // high-level dispatch; nextPost then leaves launchScopeVal as loaded.
            mBinding.llUserDispatcher.setVisibility(mIsEdit && rspModel.isHLevelDispatchApply ? View.GONE : View.VISIBLE);
        } else {
            mBinding.llUserDispatcher.setVisibility(mIsEdit && quickOrderModel.saveOrderVM.isHLevelDispatchApply ? View.GONE : View.VISIBLE);
        }


        if (mIsEdit) {
            // When editing, the deposit amount and return-type picker follow the loaded order's
            // isCanEditDeposit, and this applies in both modes.
            mBinding.etEarnestMoney.setEnabled(rspModel.isCanEditDeposit);
            mBinding.tvDepositResult.setEnabled(rspModel.isCanEditDeposit);
        }
        // An edited order with scope 0 hides the scope, dispatcher row and agreement box. Because
        // nextPost gates both fields on visibility, launchScopeVal and isHLevelDispatchApply are
        // then sent unchanged.
        if (mBody.launchScopeVal == 0 && mIsEdit) {
            mBinding.llReleaseRange.setVisibility(View.GONE);
            mBinding.llUserDispatcher.setVisibility(View.GONE);
            mBinding.ivAgreementDispatcher.setVisibility(View.GONE);
        }
    }


    /**
     * Queries the order list with every filter null. Any successful response ticks the agreement
     * box, whatever the list contains.
     */
    private void getList() {
        TokenRetrofit.instance().createOrderService().getList(
                null, null, null,
                null, null, null,
                null, null, null,
                0, 1
        )
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<OrderModel>>() {
                    @Override
                    public void onNext(@NonNull List<OrderModel> models) {
                        mBinding.ivAgreement.setSelected(true);
                    }
                });
    }

    /**
     * Builds the one-line goods summary: name, then packaging (using otherPackaging when the type
     * is "其他"), then a weight range in tons and a volume range in cubic meters, separated by "，".
     */
    private void formatGoodsInfo(GoodsListModel model) {
        StringBuilder sb = new StringBuilder();
        sb.append(model.name).append("，");
        if (!TextUtils.isEmpty(model.packagingType)) {
            if (TextUtils.equals(model.packagingType, "其他")) {
                sb.append(model.otherPackaging);
            } else {
                sb.append(model.packagingType);
            }
            sb.append("，");
        }

        // Empty values count as 0, so a side with both bounds empty or zero is left out of the
        // summary.
        double minWeight = TextUtils.isEmpty(model.weightMin) ? 0 : Double.parseDouble(model.weightMin);
        double maxWeight = TextUtils.isEmpty(model.weightMax) ? 0 : Double.parseDouble(model.weightMax);
        double minVolume = TextUtils.isEmpty(model.volumeMin) ? 0 : Double.parseDouble(model.volumeMin);
        double maxVolume = TextUtils.isEmpty(model.volumeMax) ? 0 : Double.parseDouble(model.volumeMax);

        boolean hasWeight = false;
        if (minWeight != 0 || maxWeight != 0) {
            hasWeight = true;
            // Equal bounds show only the maximum. With min 10 and max 20 the part reads min-max
            // then "吨"; with both 20 it reads just the maximum then "吨", each passed through
            // formatNum.
            if (new BigDecimal(minWeight).compareTo(new BigDecimal(maxWeight)) != 0) {
                sb.append(AppHelper.formatNum(model.weightMin)).append("-");
            }
            sb.append(AppHelper.formatNum(model.weightMax)).append("吨");
        }

        if (minVolume != 0 || maxVolume != 0) {
            if (hasWeight) {
                // Weight and volume are joined with " | " rather than "，", so check still counts
                // them as one segment.
                sb.append(" | ");
            }
            if (new BigDecimal(minVolume).compareTo(new BigDecimal(maxVolume)) != 0) {
                sb.append(AppHelper.formatNum(model.volumeMin)).append("-");
            }
            sb.append(AppHelper.formatNum(model.volumeMax)).append("方");
        }

        // Without weight or volume the text ends in "，" from the name or packaging step, and that
        // separator is trimmed.
        if (sb.charAt(sb.length() - 1) == '，') {
            sb.setLength(sb.length() - 1);
        }
        mBinding.tvGoodsInfo.setText(sb.toString());
    }

    private void onExpectedSituationResult(EnumModel model, int position) {
        // Focus is cleared and the keyboard closed first, because the remark text is about to be
        // rewritten underneath the user.
        mBinding.etRemark.clearFocus();
        AppHelper.closeKeyBoard(this, mBinding.etRemark);
        String text = mBinding.etRemark.getText().toString();
        // Deselecting removes the chip name from the remark, trying ", name" first, then "name,",
        // then the bare name, so a separator goes with it. Only the first form found is used, and
        // replace removes every occurrence of that form.
        if (model.isSelected) {
            if (text.contains("，" + model.name)) {
                text = text.replace("，" + model.name, "");
            } else if (text.contains(model.name + "，")) {
                text = text.replace(model.name + "，", "");
            } else if (text.contains(model.name)) {
                text = text.replace(model.name, "");
            }
            mBinding.etRemark.setText(text);
        } else {
            // Selecting appends the name, with a leading "，" when the remark already has text.
            StringBuilder sb = new StringBuilder(text);
            if (sb.length() > 0) {
                sb.append("，");
            }
            sb.append(model.name);
            mBinding.etRemark.setText(sb.toString());
        }
        // The selected flag flips only after the text update, because the branch above relies on
        // the old state.
        model.isSelected = !model.isSelected;
        mExpectedSituationAdapter.notifyItemChanged(position);
    }

    /**
     * 根据出发目的地址算公里数
     */
    private void calculateMileage() {
        String start = mBinding.tvStartPcd.getText().toString();
        String end = mBinding.tvEndPcd.getText().toString();
        // Both start and end place texts are needed; with either one empty, the mileage label
        // keeps its current value.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) return;
        // Each point is sent as its place text followed by its address detail.
        TokenRetrofit.instance().createOrderService().calculateMileage(start + mBody.deliveryAddressDetail, end + mBody.arrivalAddressDetail)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(@NonNull ExtModel extModel) {
                        if (extModel.extData instanceof Double) {
                            // Meters from the server are truncated to whole kilometers; any
                            // non-Double payload shows "0".
                            int km = (int) (((Double) extModel.extData) / 1000.0);
                            mBinding.tvMileage.setText(String.valueOf(km));
                        } else {
                            mBinding.tvMileage.setText("0");
                        }
                    }
                });
    }

    /**
     * Derives the displayed total. A null quote blanks it, and per-vehicle unit 3 shows the quote
     * itself. Unit 1 multiplies by the first goods entry's weightMax and unit 2 by its volumeMax;
     * for example, 120.5 times 30 gives 3615.0, shown as money plus "元".
     */
    private void calculateEstimatedTotalQuote() {
        if (mBody.quote == null) {
            mBinding.tvEstimatedTotalShippingCost.setText(null);
            return;
        }
        if (mBody.quoteUnit == 3) {
            mBinding.tvEstimatedTotalShippingCost.setText(AppHelper.formatMoney(mBody.quote) + "元");
            return;
        }

        // Weight and volume units need goods data. Without a goods entry, a missing bound or a
        // zero product, the label falls through to blank at the end.
        if ((mBody.quoteUnit == 1 || mBody.quoteUnit == 2) && mBody.goodsList != null && !mBody.goodsList.isEmpty()) {
            GoodsListModel model = mBody.goodsList.get(0);
            BigDecimal result;
            BigDecimal bigDecimal = new BigDecimal(mBody.quote);
            if (mBody.quoteUnit == 1) {
                if (!TextUtils.isEmpty(model.weightMax)) {
                    result = bigDecimal.multiply(new BigDecimal(model.weightMax));
                    if (!result.equals(BigDecimal.ZERO)) {
                        mBinding.tvEstimatedTotalShippingCost.setText(AppHelper.formatMoney(result.toString()) + "元");
                        return;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(model.volumeMax)) {
                    result = bigDecimal.multiply(new BigDecimal(model.volumeMax));
                    if (!result.equals(BigDecimal.ZERO)) {
                        mBinding.tvEstimatedTotalShippingCost.setText(AppHelper.formatMoney(result.toString()) + "元");
                        return;
                    }
                }
            }
        }
        mBinding.tvEstimatedTotalShippingCost.setText(null);
    }

    /**
     * Validates in screen order and stops at the first failure with a toast. Along the way it also
     * writes deposit, depositReturnType and estimatedTotalQuote into mBody, even when a later
     * check fails.
     */
    private boolean check() {
        if (TextUtils.isEmpty(mBinding.tvStartPcd.getText())) {
            ToastUtils.showWarnToast("请选择装货省市区");
            return false;
        }
        if (TextUtils.isEmpty(mBinding.tvEndPcd.getText())) {
            ToastUtils.showWarnToast("请选择卸货省市区");
            return false;
        }
        // A via row that was revealed but never filled blocks the post.
        if (mBinding.llViaStartPcd.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBinding.tvViaStartPcd.getText())) {
            ToastUtils.showWarnToast("请选择途经装货省市区");
            return false;
        }

        if (mBinding.llViaEndPcd.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBinding.tvViaEndPcd.getText())) {
            ToastUtils.showWarnToast("请选择途经卸货省市区");
            return false;
        }
        if (TextUtils.isEmpty(mBinding.tvGoodsInfo.getText())) {
            ToastUtils.showWarnToast("请输入货物信息");
            return false;
        }
        if(quickOrderModel!=null) {
            // Only quick-order prefills get this check. It removes "，null" left by a missing
            // packaging text, then splits on "，". For example, "name，pack，10吨" gives 3 parts and
            // passes, while "name，10吨" gives 2 and is refused.
            String[] split = mBinding.tvGoodsInfo.getText().toString().replace("，null", "").split("，");
            Log.e("TAG", "check: "+ Arrays.toString(split)+"::"+split.length);
            if(split.length<3){
                ToastUtils.shortToast("请完善货物信息");
                return false;
            }
        }
        if (TextUtils.isEmpty(mBinding.tvCarInfo.getText())) {
            ToastUtils.showWarnToast("请输入车长车型");
            return false;
        }
        // The label can be non-empty while one string is null, as parseData allows, so both
        // strings are checked separately.
        if (TextUtils.isEmpty(mBody.carLengthStr) || TextUtils.isEmpty(mBody.vehicleTypeStr)) {
            ToastUtils.showWarnToast("请完善车长车型信息");
            return false;
        }



        String deposit = mBinding.etEarnestMoney.getText().toString().trim();
        // An empty deposit clears both the amount and its return type (0), so the request carries
        // no deposit.
        if (!TextUtils.isEmpty(deposit)) {
            mBody.deposit = deposit;
        } else {
            mBody.deposit = null;
            mBody.depositReturnType = 0;
        }

        String estimatedTotalQuote = mBinding.tvEstimatedTotalShippingCost.getText().toString();
        if (mBody.quoteUnit == 0) {
            ToastUtils.showWarnToast("请选择出价单位");
            return false;
        }

        // The quote rules follow the pressed price mode, read from llOneBitePrice's selected
        // state.
        if (mBinding.llOneBitePrice.isSelected()) {
            //一口价
            if (TextUtils.isEmpty(mBinding.etQuote.getText())) {
                ToastUtils.showWarnToast("请输入总价");
                return false;
            }
            if (mBody.quote == null) {
                ToastUtils.showWarnToast("总价不能为0");
                return false;
            }
            // A weight or volume unit must have a positive matching maximum in the first goods
            // entry, otherwise the per-unit price has nothing to multiply.
            GoodsListModel model = mBody.goodsList.get(0);
            if ((mBody.quoteUnit == 1 && (TextUtils.isEmpty(model.weightMax) || Double.parseDouble(model.weightMax) == 0)) ||
                    (mBody.quoteUnit == 2 && (TextUtils.isEmpty(model.volumeMax) || Double.parseDouble(model.volumeMax) == 0))) {
                ToastUtils.showWarnToast("出价单位应与货物总重量/体积一致");
                return false;
            }
            if (!TextUtils.isEmpty(estimatedTotalQuote)) {
                // The displayed total ends in "元", and that last character is dropped, so the
                // request gets the formatMoney text.
                mBody.estimatedTotalQuote = estimatedTotalQuote.substring(0, estimatedTotalQuote.length() - 1);
            } else {
                mBody.estimatedTotalQuote = null;
            }
        } else {
            //电议
            if (mBody.quote != null) {
                GoodsListModel model = mBody.goodsList.get(0);
                if ((mBody.quoteUnit == 1 && (TextUtils.isEmpty(model.weightMax) || Double.parseDouble(model.weightMax) == 0)) ||
                        (mBody.quoteUnit == 2 && (TextUtils.isEmpty(model.volumeMax) || Double.parseDouble(model.volumeMax) == 0))) {
                    ToastUtils.showWarnToast("出价单位应与货物总重量/体积一致");
                    return false;
                }
                if (!TextUtils.isEmpty(estimatedTotalQuote)) {
                    mBody.estimatedTotalQuote = estimatedTotalQuote.substring(0, estimatedTotalQuote.length() - 1);
                } else {
                    mBody.estimatedTotalQuote = null;
                }
            } else {
                mBody.estimatedTotalQuote = null;
            }
        }


        return true;
    }

    private void checkTime() {
        // The earliest load time is required and the latest is optional. Both are taken as the
        // displayed minute-precision strings.
        String loadingTimeStart = mBinding.tvLoadStartTime.getText().toString();
        if (TextUtils.isEmpty(loadingTimeStart)) {
            ToastUtils.showWarnToast("请选择最早装货时间");
            return;
        }
        String loadingTimeEnd = mBinding.tvLoadEndTime.getText().toString();
        // Progress is shown on subscribe. Every failure path hides it, and on success nextPost
        // either hides it on a validation error or leaves it up until the submit request ends.
        TokenRetrofit.instance().createSettingService().getCurrentTime()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .doOnSubscribe(disposable -> showProgress())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(@NonNull ExtModel model) {
                        if (!(model.extData instanceof String) || TextUtils.isEmpty((String) model.extData)) {
                            hideProgress();
                            ToastUtils.showWarnToast("获取当前时间失败");
                        } else {
                            nextPost((String) model.extData, loadingTimeStart, loadingTimeEnd);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        hideProgress();
                    }
                });
    }

    private void nextPost(String serverTime, String loadingTimeStart, String loadingTimeEnd) {
        // The server time is cut to minute precision so it has the same layout as the displayed
        // times and compares as a string. Only a strictly later server time fails, so the current
        // minute is allowed.
        serverTime = AppHelper.formatDateWithPattern(serverTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        // 统一以服务器时间校验
        if (serverTime.compareTo(loadingTimeStart) > 0) {
            hideProgress();
            ToastUtils.showWarnToast("最早装货时间不能早于当前时间");
            return;
        }
        // The latest time is checked only when set: it must not be before the server time or
        // before the earliest time.
        if (!TextUtils.isEmpty(loadingTimeEnd)) {
            if (serverTime.compareTo(loadingTimeEnd) > 0) {
                hideProgress();
                ToastUtils.showWarnToast("最晚装货时间不能早于当前时间");
                return;
            }
            if (loadingTimeStart.compareTo(loadingTimeEnd) > 0) {
                hideProgress();
                ToastUtils.showWarnToast("最早装货时间不能晚于最晚装货时间");
                return;
            }
        }


        // The agreement is checked last, after the time checks, so a time error is reported first.
        if (!mBinding.ivAgreement.isSelected()) {
            hideProgress();
            ToastUtils.showWarnToast("请阅读并同意《平台用户协议》所有内容");
            return;
        }
        mBody.carriageType = mBinding.rbFc.isChecked() ? 1 : 2;
        // Scope is taken from the radios only while the dispatcher row is visible; otherwise the
        // loaded value is kept.
        if (mBinding.llUserDispatcher.getVisibility() == View.VISIBLE) {
            mBody.launchScopeVal = mBinding.rbPublic.isChecked() ? 1 : 2;
        }
        mBody.loadingTimeStart = loadingTimeStart;
        mBody.loadingTimeEnd = loadingTimeEnd;

        mBody.remarks = mBinding.etRemark.getText().toString().trim();
        // The selected chips give the index list, and an empty selection is sent as null.
        List<Integer> expectConditions = new ArrayList<>();
        for (EnumModel model : mExpectedSituationAdapter.getData()) {
            if (model.isSelected) {
                expectConditions.add(model.index);
            }
        }
        if (expectConditions.isEmpty()) {
            mBody.expectConditions = null;
        } else {
            mBody.expectConditions = expectConditions;
        }
        // The dispatcher-agreement flag is sent only while its box is visible.
        if (mBinding.ivAgreementDispatcher.getVisibility() == View.VISIBLE) {
            mBody.isHLevelDispatchApply = mBinding.ivAgreementDispatcher.isSelected();
        }
        if (mIsEdit) {
            // Editing uses update, whose mapper passes the whole AppResponse through; success
            // closes the screen with RESULT_OK.
            TokenRetrofit.instance().createOrderService().update(mId, mBody)
                    .compose(RxJavas.lifecycle(this))
                    .compose(RxJavas.scheduler())
                    .compose(RxJavas.selfMapper())
                    .doOnDispose(this::hideProgress)
                    .doOnTerminate(this::hideProgress)
                    .subscribe(new AppObserver<AppResponse>() {
                        @Override
                        public void onNext(@NonNull AppResponse model) {
                            ToastUtils.showSuccessToast("发布成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
        } else {
            // A new post calls add, then posts an AuthEnterpriseEvent carrying extData to EventBus
            // subscribers before closing with RESULT_OK.
            TokenRetrofit.instance().createOrderService().add(mBody)
                    .compose(RxJavas.lifecycle(this))
                    .compose(RxJavas.scheduler())
                    .compose(RxJavas.baseMapper())
                    .doOnDispose(this::hideProgress)
                    .doOnTerminate(this::hideProgress)
                    .subscribe(new AppObserver<ExtModel2>() {
                        @Override
                        public void onNext(@NonNull ExtModel2 model) {
                            EventBus.getDefault().post(new AuthEnterpriseEvent(model.extData));
                            ToastUtils.showSuccessToast("发布成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
        }
    }

    /**
     * Restricted-mode save. It still requires the agreement, then refreshes deposit, remarks and
     * expected conditions. Every other field is sent as parseData loaded it into mBody.
     */
    private void editRemark() {
        if (!mBinding.ivAgreement.isSelected()) {
            ToastUtils.showWarnToast("请阅读并同意《平台用户协议》所有内容");
            return;
        }
        String deposit = mBinding.etEarnestMoney.getText().toString().trim();
        // Same deposit rule as check: an empty amount clears the amount and sets the return type
        // to 0.
        if (!TextUtils.isEmpty(deposit)) {
            mBody.deposit = deposit;
        } else {
            mBody.deposit = null;
            mBody.depositReturnType = 0;
        }
        mBody.remarks = mBinding.etRemark.getText().toString().trim();
        List<Integer> expectConditions = new ArrayList<>();
        for (EnumModel model : mExpectedSituationAdapter.getData()) {
            if (model.isSelected) {
                expectConditions.add(model.index);
            }
        }
        if (expectConditions.isEmpty()) {
            mBody.expectConditions = null;
        } else {
            mBody.expectConditions = expectConditions;
        }
        TokenRetrofit.instance().createOrderService().update(mId, mBody)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .doOnDispose(this::hideProgress)
                .doOnTerminate(this::hideProgress)
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(@NonNull AppResponse model) {
                        ToastUtils.showSuccessToast("发布成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
