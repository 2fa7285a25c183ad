/*
 * Edits an existing shipping order: it loads the order named by the shipperorderid of the
 * ConfirmAddressBean passed in the "msg" extra, copies the order into the request object mBody and
 * the form, and sends the changes through updateForGroup. Address, goods and vehicle editing go to
 * AddressActivity, GoodsInfoActivity and CarInfoDialog. The address screens and the vehicle dialog
 * hand back a whole AddOrderReq, which replaces mBody, so mBody is the one shared state every
 * handler reads. Submitting runs in a fixed order: check() validates the form locally, checkTime()
 * fetches the server time, and nextPost() validates the loading times and the agreement before
 * uploading. After a successful update the screen sends an in-package broadcast and closes.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityEditFromGroupBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.module.WebViewActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.adapter.ExpectedSituationAdapter;
import com.dradatro.cargocome.owner.droid.module.shipping.post.dialog.CarInfoDialog;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.ConfirmAddressBean;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sino.cargocome.carrier.timepicker.timepicker.view.TimePickerView;

/**
 * Screen for editing an order's route, goods, vehicle, loading times and expected conditions.
 * Deposit and quote are shown read-only.
 */
public class EditFromGroupActivity extends BaseViewBindingResultActivity<ActivityEditFromGroupBinding> {

    /**
     * The request body that is finally uploaded. Results from the address screens and the vehicle
     * dialog replace it wholesale, so code must read the field each time and not keep an older
     * reference.
     */
    private AddOrderReq mBody;
    /**
     * Read from the "msg" extra in initViews. When it is null, initData skips getDetail and the
     * form starts from the defaults.
     */
    private ConfirmAddressBean mConfirmAddressBean;
    private ExpectedSituationAdapter mExpectedSituationAdapter;
    /**
     * The order detail from the last successful getDetail. It stays null until then and is only
     * read for the orderCode in the success broadcast.
     */
    private OrderModel rspModel;

    /**
     * The bean travels as a Serializable extra under "msg", the same key initViews reads it back
     * with.
     */
    public static void start(Context context, ConfirmAddressBean bean) {
        Intent intent = new Intent(context, EditFromGroupActivity.class);
        intent.putExtra("msg", bean);
        context.startActivity(intent);
    }

    /**
     * Creating mBody here means handlers and initData can write fields before the order detail
     * arrives.
     */
    public EditFromGroupActivity() {
        mBody = new AddOrderReq();
    }

    @Override
    protected ActivityEditFromGroupBinding getViewBinding() {
        return ActivityEditFromGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        // This must be read before initData runs, because initData decides from it whether to
        // fetch the order detail.
        mConfirmAddressBean = (ConfirmAddressBean) getIntent().getSerializableExtra("msg");
        setToolbarTitle("编辑货源", true);
        setupListener();
        setLinkContent();
        // The adapter must exist before initData, because parseData marks adapter items as
        // selected when the detail arrives.
        setupRecyclerView();

        initData();
    }

    /**
     * Taps that open screens, pickers or network work go through SingleClickUtil to suppress rapid
     * repeat taps. The add and delete icons only toggle views, so they use plain listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupListener() {
        //起始地
        SingleClickUtil.onSingleClick(mBinding.llStartPcd, this::onStartPcd);
        //添加途经装货地
        mBinding.ivViaStartAdd.setOnClickListener(this::onViaStartAdd);
        //途经起始地
        SingleClickUtil.onSingleClick(mBinding.llViaStartPcd, this::onViaStartPcd);
        //删除途经装货地
        mBinding.ivViaStartDelete.setOnClickListener(this::onViaStartDelete);
        //目的地
        SingleClickUtil.onSingleClick(mBinding.llEndPcd, this::onEndPcd);
        //添加途经卸货地
        mBinding.ivViaEndAdd.setOnClickListener(this::onViaEndAdd);
        //途经卸货地
        SingleClickUtil.onSingleClick(mBinding.llViaEndPcd, this::onViaEndPcd);
        //删除途经卸货地
        mBinding.ivViaEndDelete.setOnClickListener(this::onViaEndDelete);
        //货物
        SingleClickUtil.onSingleClick(mBinding.llGoodsInfo, this::onGoodsInfo);
        //车辆
        SingleClickUtil.onSingleClick(mBinding.llCarInfo, this::onCarInfo);
        //最早装货时间
        SingleClickUtil.onSingleClick(mBinding.llLoadStartTime, this::onLoadStartTime);
        //最晚装货时间
        SingleClickUtil.onSingleClick(mBinding.llLoadEndTime, this::onLoadEndTime);
        //交换起始地和目的地
        SingleClickUtil.onSingleClick(mBinding.ivSwitch, view -> switchAddress());
        // Both swap icons trigger the same start/end exchange.
        SingleClickUtil.onSingleClick(mBinding.ivSwitch2, view -> switchAddress());

        //货物备注，竖向滚动
        mBinding.etRemark.setMovementMethod(new ScrollingMovementMethod());
        // Once the remark holds more than four lines, the parent is asked not to intercept touches
        // so the text itself can scroll. The request is released on UP or CANCEL. Returning false
        // lets the EditText still handle the event.
        mBinding.etRemark.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mBinding.etRemark.getLineCount() > 4) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);//通知父控件不要占用该事件
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // The money section is shown but its deposit inputs are disabled, so deposit and return
        // type can't be changed on this screen.
        mBinding.llMoneyEnable.setVisibility(View.VISIBLE);
        mBinding.llMoneyDisable.setVisibility(View.GONE);
        mBinding.etEarnestMoney.setEnabled(false);
        mBinding.tvDepositResult.setEnabled(false);

        //同意平台用户协议
        mBinding.ivAgreement.setOnClickListener(this::onAgreement);
        //同意接受一级调度下发单
        mBinding.ivAgreementDispatcher.setOnClickListener(this::onAgreementDispatcher);
        //发布货源
        SingleClickUtil.onSingleClick(mBinding.btnPost, view -> {
                    // check() is synchronous and only passes control on when every field is valid.
                    // The time checks and the upload continue asynchronously from checkTime().
                    if (check()) {
                        checkTime();
                    }
                }
        );
    }

    /**
     * Swaps the displayed start/end texts and via-start/via-end texts pairwise, then lets
     * AppHelper.swapAddresses exchange the matching fields in mBody. The via rows are then rebuilt
     * from mBody rather than from the labels.
     */
    private void switchAddress() {
        String str1 = mBinding.tvStartPcd.getText().toString();
        String str2 = mBinding.tvStartAddress.getText().toString();
        String str3 = mBinding.tvEndPcd.getText().toString();
        String str4 = mBinding.tvEndAddress.getText().toString();

        String str5 = mBinding.tvViaStartPcd.getText().toString();
        String str6 = mBinding.tvViaStartAddress.getText().toString();
        String str7 = mBinding.tvViaEndPcd.getText().toString();
        String str8 = mBinding.tvViaEndAddress.getText().toString();

        mBinding.tvStartPcd.setText(str3);
        mBinding.tvStartAddress.setText(str4);
        mBinding.tvEndPcd.setText(str1);
        mBinding.tvEndAddress.setText(str2);

        mBinding.tvViaStartPcd.setText(str7);
        mBinding.tvViaStartAddress.setText(str8);
        mBinding.tvViaEndPcd.setText(str5);
        mBinding.tvViaEndAddress.setText(str6);

        AppHelper.swapAddresses(mBody);
        // Row visibility follows whatever swapAddresses left in viaDeliveryProvince. When it is
        // empty, onViaStartDelete also nulls the via-delivery fields and clears the labels. For
        // example, an order with only a via-arrival stop gets a via-start row, and its via-end row
        // is hidden and cleared.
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

    /**
     * Turns the agreement title inside tvAgreement into a clickable span that opens the agreement
     * page. If the title is not found (indexOf returns -1), the text is left plain.
     */
    private void setLinkContent() {
        //同意平台用户协议
        String content = mBinding.tvAgreement.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        String regex = "《平台用户协议》";
        int i = content.indexOf(regex);
        if (i != -1) {
            // The span covers exactly the title, from index i to i plus the title's length.
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at its edges.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(mContext, "平台用户协议",
                            AppConfig.WEB_URL + "privacypolicy/agreement_d.html");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The link is drawn in the primary color without an underline instead of the
                    // default link style.
                    ds.setColor(getColor(R.color.colorPrimary));
                    ds.setUnderlineText(false);
                }
            }, i, i + regex.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A transparent highlight hides the press background. LinkMovementMethod is required, or
        // ClickableSpan never receives the click.
        mBinding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
        mBinding.tvAgreement.setText(builder);
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The expected-condition tags come from CommonValue and are laid out in rows that wrap to new
     * lines.
     */
    private void setupRecyclerView() {
        mExpectedSituationAdapter = new ExpectedSituationAdapter(CommonValue.getExpectedSituationType());
        mExpectedSituationAdapter.setOnItemClickListener((adapter, view, position) -> {
            EnumModel item = mExpectedSituationAdapter.getItemOrNull(position);
            // getItemOrNull returns null for a position outside the data, which is ignored here.
            if (item == null) return;
            onExpectedSituationResult(item, position);
        });

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);

        mBinding.rvExpectedSituation.setLayoutManager(layoutManager);
        mBinding.rvExpectedSituation.setAdapter(mExpectedSituationAdapter);
    }

    /**
     * Defaults for a new form: whole-vehicle carriage, the dispatcher checkbox selected, and
     * quoteUnit 3, the per-vehicle mode. parseData overwrites these once the detail loads.
     */
    private void initData() {
        mBinding.rbFc.setChecked(true);
        mBinding.ivAgreementDispatcher.setSelected(true);
        mBody.quoteUnit = 3;

        if (mConfirmAddressBean != null) {
            // The platform agreement is preselected only when an existing order is being edited.
            mBinding.ivAgreement.setSelected(true);
            getDetail();
        }
    }

    /**
     * Mode 1 of AddressActivity edits the start address. The returned AddOrderReq replaces mBody
     * entirely, and the mileage is recomputed because a route endpoint changed.
     */
    private void onStartPcd(View v) {
        Intent intent = AddressActivity.startIntent(mContext, 1, mBody);
        startForActivityResult(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    mBody = (AddOrderReq) result.getData().getSerializableExtra("extra_model");
                    mBinding.tvStartPcd.setText(AppHelper.splitJoint(mBody.deliveryProvince, mBody.deliveryCity, mBody.deliveryArea));
                    mBinding.tvStartAddress.setText(mBody.deliveryAddressDetail);
                    calculateMileage();
                }
            }
        });
    }

    /**
     * Only reveals the via-loading row and changes the count label. Its address is filled later by
     * onViaStartPcd.
     */
    private void onViaStartAdd(View v) {
        mBinding.tvLoadNum.setText("两");
        mBinding.ivViaStartAdd.setVisibility(View.INVISIBLE);
        mBinding.llViaStartPcd.setVisibility(View.VISIBLE);
    }

    /**
     * Mode 3 edits the via-loading address. Mileage is not recomputed, because calculateMileage
     * only uses the start and end.
     */
    private void onViaStartPcd(View v) {
        Intent intent = AddressActivity.startIntent(mContext, 3, mBody);
        startForActivityResult(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    mBody = (AddOrderReq) result.getData().getSerializableExtra("extra_model");
                    mBinding.tvViaStartPcd.setText(AppHelper.splitJoint(mBody.viaDeliveryProvince, mBody.viaDeliveryCity, mBody.viaDeliveryArea));
                    mBinding.tvViaStartAddress.setText(mBody.viaDeliveryAddressDetail);
                }
            }
        });
    }

    /**
     * Nulls all seven via-delivery fields so the stop is not uploaded, then hides the row. A
     * hidden row is skipped by check().
     */
    private void onViaStartDelete(View v) {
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
     * Mode 2 edits the destination. As with the start address, the result replaces mBody and
     * triggers a mileage lookup.
     */
    private void onEndPcd(View v) {
        Intent intent = AddressActivity.startIntent(mContext, 2, mBody);
        startForActivityResult(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    mBody = (AddOrderReq) result.getData().getSerializableExtra("extra_model");
                    mBinding.tvEndPcd.setText(AppHelper.splitJoint(mBody.arrivalProvince, mBody.arrivalCity, mBody.arrivalArea));
                    mBinding.tvEndAddress.setText(mBody.arrivalAddressDetail);
                    calculateMileage();
                }
            }
        });
    }

    /**
     * Mirror of onViaStartAdd for the via-unloading row.
     */
    private void onViaEndAdd(View v) {
        mBinding.tvUnloadNum.setText("两");
        mBinding.ivViaEndAdd.setVisibility(View.INVISIBLE);
        mBinding.llViaEndPcd.setVisibility(View.VISIBLE);
    }

    /**
     * Mode 4 edits the via-unloading address.
     */
    private void onViaEndPcd(View v) {
        Intent intent = AddressActivity.startIntent(mContext, 4, mBody);
        startForActivityResult(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    mBody = (AddOrderReq) result.getData().getSerializableExtra("extra_model");
                    mBinding.tvViaEndPcd.setText(AppHelper.splitJoint(mBody.viaArrivalProvince, mBody.viaArrivalCity, mBody.viaArrivalArea));
                    mBinding.tvViaEndAddress.setText(mBody.viaArrivalAddressDetail);
                }
            }
        });
    }

    /**
     * Mirror of onViaStartDelete for the seven via-arrival fields.
     */
    private void onViaEndDelete(View v) {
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
     * Only the first goods entry is edited. With no entries, a fresh list and a blank model are
     * created, so the result callback has a list to add to.
     */
    private void onGoodsInfo(View v) {
        GoodsListModel model;
        if (mBody.goodsList == null || mBody.goodsList.isEmpty()) {
            mBody.goodsList = new ArrayList<>();
            model = new GoodsListModel();
        } else {
            model = mBody.goodsList.get(0);
        }

        Intent intent = GoodsInfoActivity.startIntent(mContext, model);
        startForActivityResult(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    // A null model1 leaves the goods list and labels unchanged.
                    GoodsListModel model1 = (GoodsListModel) result.getData().getSerializableExtra("extra_model");
                    if (model1 != null) {
                        // 清空原有货物
                        mBody.goodsList.clear();
                        // After the clear the list holds exactly one entry. The summary and
                        // estimated total are rebuilt from it because weight and volume may have
                        // changed.
                        mBody.goodsList.add(model1);
                        formatGoodsInfo(model1);
                        calculateEstimatedTotalQuote();
                    }
                }
            }
        });
    }

    /**
     * The dialog receives the current mBody and returns a replacement. The label joins
     * carLengthStr and vehicleTypeStr with a full-width comma.
     */
    private void onCarInfo(View v) {
        CarInfoDialog dialog = CarInfoDialog.newInstance(mBody);
        dialog.setOnFragmentResultListener((requestCode, resultCode, result) -> {
            if (resultCode == RESULT_OK) {
                if (result != null) {
                    mBody = (AddOrderReq) result.getSerializableExtra("extra_model");
                    mBinding.tvCarInfo.setText(mBody.carLengthStr + "，" + mBody.vehicleTypeStr);
                }
            }
        });

        dialog.show(getSupportFragmentManager(), "CarInfoDialog");
    }

    /**
     * The picker starts at the time in the label, or at the current time if the label is empty,
     * both in "yyyy-MM-dd HH:mm". Past times can't be picked, and the chosen time is still checked
     * against server time before it is shown.
     */
    private void onLoadStartTime(View v) {
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.MONTH_DAY_HOUR_MIN);
        timePickerView.setCanSelectBefore(false);
        String str = mBinding.tvLoadStartTime.getText().toString();
        timePickerView.setTime(AppHelper.formatStringToDate(TextUtils.isEmpty(str) ? AppHelper.formatDateToString(new Date(), "yyyy-MM-dd HH:mm") : str, "yyyy-MM-dd HH:mm"));
        timePickerView.setTitle("最早装货时间");
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                checkTime(date, 1);
            }

            @Override
            public void onCancel() {

            }
        });
        timePickerView.show();
    }

    /**
     * Same as onLoadStartTime, but for the latest loading time, passing flag 2.
     */
    private void onLoadEndTime(View v) {
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.MONTH_DAY_HOUR_MIN);
        timePickerView.setCanSelectBefore(false);
        String str = mBinding.tvLoadEndTime.getText().toString();
        timePickerView.setTime(AppHelper.formatStringToDate(TextUtils.isEmpty(str) ? AppHelper.formatDateToString(new Date(), "yyyy-MM-dd HH:mm") : str, "yyyy-MM-dd HH:mm"));
        timePickerView.setTitle("最晚装货时间");
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                checkTime(date, 2);
            }

            @Override
            public void onCancel() {

            }
        });
        timePickerView.show();
    }

    /**
     * Fetches the server time and checks the picked date against it. Flag 1 writes the
     * earliest-time label, and any other flag writes the latest-time label. The label is only
     * updated when the date is not before the server time.
     */
    private void checkTime(Date date, int flag) {
        TokenRetrofit.instance().createSettingService().getCurrentTime()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .doOnSubscribe(disposable -> showProgress())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(ExtModel extModel) {
                        // extData that is not a String, or is an empty one, is treated as a failed
                        // lookup, and no label changes.
                        if (!(extModel.extData instanceof String) || TextUtils.isEmpty((String) extModel.extData)) {
                            hideProgress();
                            ToastUtils.showWarnToast("获取当前时间失败");
                            return;
                        }
                        String date1 = (String) extModel.extData;
                        String date2 = AppHelper.formatDateTime(date);
                        if (flag == 1) {
                            // The comparison is lexicographic, so it follows time order only when
                            // both strings share the same zero-padded layout. A positive result
                            // means the picked time is earlier than the server time, and the label
                            // keeps its old value.
                            if (date1.compareTo(date2) > 0) {
                                ToastUtils.shortToast("最早装货时间不能早于当前时间");
                            } else {
                                mBinding.tvLoadStartTime.setText(AppHelper.formatDateToString(date, "yyyy-MM-dd HH:mm"));
                            }
                            hideProgress();
                        } else {
                            if (date1.compareTo(date2) > 0) {
                                ToastUtils.shortToast("最晚装货时间不能早于当前时间");
                            } else {
                                mBinding.tvLoadEndTime.setText(AppHelper.formatDateToString(date, "yyyy-MM-dd HH:mm"));
                            }
                            hideProgress();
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
     * The selected state is the only record of consent; nextPost reads it.
     */
    private void onAgreement(View v) {
        v.setSelected(!v.isSelected());
    }

    private void onAgreementDispatcher(View v) {
        v.setSelected(!v.isSelected());
    }

    /**
     * Loads the full order by shipperorderid, with the progress handled by the transformer. The
     * result is kept in rspModel and copied into the form.
     */
    private void getDetail() {
        TokenRetrofit.instance().createOrderService().getDetail(mConfirmAddressBean.shipperorderid)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<OrderModel>() {
                    @Override
                    public void onNext(OrderModel model) {
                        rspModel = model;
                        parseData(model);
                    }
                });
    }

    /**
     * Copies the order into mBody and the labels. Mileage arrives in meters and is shown as whole
     * kilometers, truncated: "123456" becomes 123.456 and then 123.
     */
    private void parseData(OrderModel model) {
        if (!TextUtils.isEmpty(model.mileage)) {
            int km = (int) (Double.parseDouble(model.mileage) / 1000);
            mBinding.tvMileage.setText(String.valueOf(km));
        }
        //货源详情
        //起始地
        mBody.deliveryProvinceCode = model.deliveryProvinceCode;
        mBody.deliveryProvince = model.deliveryProvince;
        mBody.deliveryCityCode = model.deliveryCityCode;
        mBody.deliveryCity = model.deliveryCity;
        mBody.deliveryAreaCode = model.deliveryAreaCode;
        mBody.deliveryArea = model.deliveryArea;
        mBody.deliveryAddressDetail = model.deliveryAddressDetail;
        mBody.loader = model.loader;
        mBody.loaderPhone = model.loaderPhone;
        mBody.loadCompany = model.loadCompany;
        mBinding.tvStartPcd.setText(AppHelper.splitJoint(model.deliveryProvince, model.deliveryCity, model.deliveryArea));
        mBinding.tvStartAddress.setText(model.deliveryAddressDetail);

        //目的地
        mBody.arrivalProvinceCode = model.arrivalProvinceCode;
        mBody.arrivalProvince = model.arrivalProvince;
        mBody.arrivalCityCode = model.arrivalCityCode;
        mBody.arrivalCity = model.arrivalCity;
        mBody.arrivalAreaCode = model.arrivalAreaCode;
        mBody.arrivalArea = model.arrivalArea;
        mBody.arrivalAddressDetail = model.arrivalAddressDetail;
        mBody.unloader = model.unloader;
        mBody.unloaderPhone = model.unloaderPhone;
        mBinding.tvEndPcd.setText(AppHelper.splitJoint(model.arrivalProvince, model.arrivalCity, model.arrivalArea));
        mBinding.tvEndAddress.setText(model.arrivalAddressDetail);

        //途经装货地
        if (!TextUtils.isEmpty(model.viaDeliveryProvinceCode)) {
            mBody.viaDeliveryProvinceCode = model.viaDeliveryProvinceCode;
            mBody.viaDeliveryProvince = model.viaDeliveryProvince;
            mBody.viaDeliveryCityCode = model.viaDeliveryCityCode;
            mBody.viaDeliveryCity = model.viaDeliveryCity;
            mBody.viaDeliveryAreaCode = model.viaDeliveryAreaCode;
            mBody.viaDeliveryArea = model.viaDeliveryArea;
            mBody.viaDeliveryAddressDetail = model.viaDeliveryAddressDetail;
            //更新控件
            mBinding.tvLoadNum.setText("两");
            mBinding.llViaStartPcd.setVisibility(View.VISIBLE);
            mBinding.tvViaStartPcd.setText(AppHelper.splitJoint(model.viaDeliveryProvince, model.viaDeliveryCity, model.viaDeliveryArea));
            mBinding.tvViaStartAddress.setText(model.viaDeliveryAddressDetail);
        }

        //途经卸货地
        if (!TextUtils.isEmpty(model.viaArrivalProvinceCode)) {
            mBody.viaArrivalProvinceCode = model.viaArrivalProvinceCode;
            mBody.viaArrivalProvince = model.viaArrivalProvince;
            mBody.viaArrivalCityCode = model.viaArrivalCityCode;
            mBody.viaArrivalCity = model.viaArrivalCity;
            mBody.viaArrivalAreaCode = model.viaArrivalAreaCode;
            mBody.viaArrivalArea = model.viaArrivalArea;
            mBody.viaArrivalAddressDetail = model.viaArrivalAddressDetail;
            //更新控件
            mBinding.tvUnloadNum.setText("两");
            mBinding.llViaEndPcd.setVisibility(View.VISIBLE);
            mBinding.tvViaEndPcd.setText(AppHelper.splitJoint(model.viaArrivalProvince, model.viaArrivalCity, model.viaArrivalArea));
            mBinding.tvViaEndAddress.setText(model.viaArrivalAddressDetail);
        }

        if (model.goodsList != null && !model.goodsList.isEmpty()) {
            // mBody now shares this list object with rspModel, so the clear and add in onGoodsInfo
            // also change rspModel.goodsList.
            mBody.goodsList = model.goodsList;
            formatGoodsInfo(model.goodsList.get(0));
        }

        //配送方式 1：整车 2：零担
        mBody.carriageType = model.carriageType;
        // A carriageType of 0 counts as unset and becomes 1. Any value other than 1 checks the
        // less-than-truckload radio.
        if (mBody.carriageType == 0) {
            mBody.carriageType = 1;
        }
        if (mBody.carriageType == 1) {
            mBinding.rbFc.setChecked(true);
        } else {
            mBinding.rbLcl.setChecked(true);
        }

        //发布范围 0：仅当前司机可见  1：公开 2：高级调度
        mBody.launchScopeVal = model.launchScopeVal;
        // Scope values other than 0, 1 and 2 leave the range label as it was.
        if (model.launchScopeVal == 0) {
            mBinding.tvReleaseRange.setText("仅当前司机可见");
        } else if (model.launchScopeVal == 1) {
            mBinding.tvReleaseRange.setText("公开");
        } else if (model.launchScopeVal == 2) {
            mBinding.tvReleaseRange.setText("高级调度");
        }

        //车长车型
        mBody.carLength = model.carLength;
        mBody.carLengthStr = model.carLengthStr;
        mBody.vehicleType = model.vehicleType;
        mBody.vehicleTypeStr = model.vehicleTypeStr;
        mBinding.tvCarInfo.setText(mBody.carLengthStr + "，" + mBody.vehicleTypeStr);

        //最早装货时间
        mBody.loadingTimeStart = model.loadingTimeStart;
        // Server times carry seconds and are cut to minutes. This matches the picker's format and
        // the string comparisons in checkTime and nextPost.
        mBinding.tvLoadStartTime.setText(AppHelper.formatDateWithPattern(model.loadingTimeStart, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        //最晚装货时间 可能为空
        mBody.loadingTimeEnd = model.loadingTimeEnd;
        if (!TextUtils.isEmpty(mBody.loadingTimeEnd)) {
            mBinding.tvLoadEndTime.setText(AppHelper.formatDateWithPattern(model.loadingTimeEnd, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        }
        //货物备注
        mBody.remarks = model.remarks;
        mBinding.etRemark.setText(model.remarks);
        //期望车容
        mBody.expectConditions = model.expectConditions;
        if (model.expectConditions != null && !model.expectConditions.isEmpty()) {
            // For each stored condition index, only the first matching tag is marked. One
            // notifyDataSetChanged then redraws the whole list.
            for (Integer index : model.expectConditions) {
                List<EnumModel> enumModels = mExpectedSituationAdapter.getData();
                for (EnumModel enumModel : enumModels) {
                    if (index == enumModel.index) {
                        enumModel.isSelected = true;
                        break;
                    }
                }
            }
            mExpectedSituationAdapter.notifyDataSetChanged();
        }
        //定金 可能为空
        mBody.deposit = model.deposit;
        if (!TextUtils.isEmpty(mBody.deposit)) {
            mBinding.etEarnestMoney.setText(AppHelper.formatNum(mBody.deposit));
        }

        // A return type of 0 counts as unset and becomes 2, with the label "结单不退". Type 1 gets the
        // hint that the deposit is returned to the driver. Any other type gets the hint that it is
        // paid to the owner.
        if (model.depositReturnType == 0) {
            mBody.depositReturnType = 2;
            mBinding.tvDepositResult.setText("结单不退");
        } else {
            mBody.depositReturnType = model.depositReturnType;
            mBinding.tvDepositResult.setText(model.depositReturnTypeStr);
        }

        if (mBody.depositReturnType == 1) {
            mBinding.tvDepositHint.setText("该订金为司机抢单报价所需缴纳的费用，货已送达且回单确认后，退还给司机。");
        } else {
            mBinding.tvDepositHint.setText("该订金为司机抢单报价所需缴纳的费用，货已送达且回单确认后，支付给货主。");
        }

        mBody.quoteUnit = model.quoteUnit;
        String unit = "元/车";
        // Unit 0 counts as unset and becomes 3, priced per vehicle. 1 is per ton and 2 per cubic
        // meter. Unknown units keep the per-vehicle label.
        if (mBody.quoteUnit == 0) {
            mBody.quoteUnit = 3;
        } else if (mBody.quoteUnit == 1) {
            unit = "元/吨";
        } else if (mBody.quoteUnit == 2) {
            unit = "元/方";
        }

        mBody.quote = model.quote;
        String quote = AppHelper.formatNum(mBody.quote);
        // A quote that formats to "0" hides the quote row instead of showing a zero price.
        if (!TextUtils.equals(quote, "0")) {
            mBinding.tvQuote.setText(String.format("%s%s", quote, unit));
        } else {
            mBinding.llQuote.setVisibility(View.GONE);
        }

        mBody.estimatedTotalQuote = model.estimatedTotalQuote;
        String quote2 = AppHelper.formatNum(mBody.estimatedTotalQuote);
        // A formatted total of "0" clears and hides the total row. Any other value is shown
        // through formatMoney with "元" appended.
        if (TextUtils.equals(quote2, "0")) {
            mBinding.tvEstimatedTotalShippingCost.setText(null);
            mBinding.llEstimatedTotalShippingCost.setVisibility(View.GONE);
        } else {
            mBinding.tvEstimatedTotalShippingCost.setText(AppHelper.formatMoney(quote2) + "元");
        }

        //同意接受一级调度下发单
        mBinding.llUserDispatcher.setVisibility(model.isHLevelDispatchApply ? View.GONE : View.VISIBLE);
        if (mBody.launchScopeVal == 0) {
            mBinding.llUserDispatcher.setVisibility(View.GONE);
            mBinding.ivAgreementDispatcher.setVisibility(View.GONE);
        }

        // Only type 1 shows the fixed-price label; every other value shows the phone-negotiation
        // label.
        if (model.quoteType == 1) {
            mBinding.tvQuoteType.setText("一口价");
        } else {
            mBinding.tvQuoteType.setText("电议");
        }
    }

    /**
     * Builds the one-line goods summary: the name, then the packaging (otherPackaging when the
     * type is "其他"), then weight in 吨 and volume in 方, separated by " | ". For example, weightMin
     * "10", weightMax "12" and no volume give "name，packaging，10-12吨", assuming formatNum keeps
     * those digits.
     */
    private void formatGoodsInfo(GoodsListModel model) {
        StringBuilder builder = new StringBuilder();
        builder.append(model.name).append("，");
        if (!TextUtils.isEmpty(model.packagingType)) {
            if (TextUtils.equals(model.packagingType, "其他")) {
                builder.append(model.otherPackaging);
            } else {
                builder.append(model.packagingType);
            }
            builder.append("，");
        }

        // Empty number strings count as 0. A side whose minimum and maximum are both 0 is left out
        // entirely.
        double weightMin = TextUtils.isEmpty(model.weightMin) ? 0 : Double.parseDouble(model.weightMin);
        double weightMax = TextUtils.isEmpty(model.weightMax) ? 0 : Double.parseDouble(model.weightMax);
        double volumeMin = TextUtils.isEmpty(model.volumeMin) ? 0 : Double.parseDouble(model.volumeMin);
        double volumeMax = TextUtils.isEmpty(model.volumeMax) ? 0 : Double.parseDouble(model.volumeMax);

        boolean isWeightNotNull = weightMin != 0 || weightMax != 0;
        boolean isVolumeNotNull = volumeMin != 0 || volumeMax != 0;

        if (isWeightNotNull) {
            // A range is written only when the minimum and maximum differ. Equal values show just
            // the maximum, so "12"/"12" becomes "12吨".
            if (new BigDecimal(weightMin).compareTo(new BigDecimal(weightMax)) != 0) {
                builder.append(AppHelper.formatNum(model.weightMin)).append("-");
            }
            builder.append(AppHelper.formatNum(model.weightMax)).append("吨");
        }

        if (isVolumeNotNull) {
            if (isWeightNotNull) {
                builder.append(" | ");
            }
            if (new BigDecimal(volumeMin).compareTo(new BigDecimal(volumeMax)) != 0) {
                builder.append(AppHelper.formatNum(model.volumeMin)).append("-");
            }
            builder.append(AppHelper.formatNum(model.volumeMax)).append("方");
        }

        // The builder always holds at least one separator after the name. When neither weight nor
        // volume was added, the trailing "，" is dropped.
        if (builder.charAt(builder.length() - 1) == '，') {
            builder.setLength(builder.length() - 1);
        }

        mBinding.tvGoodsInfo.setText(builder.toString());
    }

    /**
     * Toggles a condition tag and keeps the remark text in step with it. The keyboard is closed
     * first so the rewritten remark is not being edited while it changes.
     */
    private void onExpectedSituationResult(EnumModel item, int position) {
        mBinding.etRemark.clearFocus();
        AppHelper.closeKeyBoard(this, mBinding.etRemark);
        //获取原有内容
        String content = mBinding.etRemark.getText().toString();
        if (item.isSelected) {
            //选中则移除
            if (content.contains("，" + item.name)) {
                content = content.replace("，" + item.name, "");
            } else if (content.contains(item.name + "，")) {
                content = content.replace(item.name + "，", "");
            } else if (content.contains(item.name)) {
                content = content.replace(item.name, "");
            }
            mBinding.etRemark.setText(content);
        } else {
            //未选中则添加
            StringBuilder builder = new StringBuilder(content);
            // Adding puts a separator in front only when the remark is not empty: "" gives "A",
            // and "A" gives "A，B".
            if (builder.length() > 0) {
                builder.append("，");
            }
            builder.append(item.name);
            mBinding.etRemark.setText(builder.toString());
        }

        // The flag flips only after the text is rewritten, because the branch above depends on its
        // old value.
        item.isSelected = !item.isSelected;
        mExpectedSituationAdapter.notifyItemChanged(position);
    }

    /**
     * Looks up driving distance from the province/city/district label plus the detail address of
     * each end, and needs both labels to be non-empty. A Double result in meters is shown as
     * truncated kilometers; any other result shows "0". No progress is shown for this lookup.
     */
    private void calculateMileage() {
        String s1 = mBinding.tvStartPcd.getText().toString();
        String s2 = mBinding.tvEndPcd.getText().toString();
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) return;
        TokenRetrofit.instance().createOrderService().calculateMileage(s1 + mBody.deliveryAddressDetail, s2 + mBody.arrivalAddressDetail)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(ExtModel m) {
                        if (m.extData instanceof Double) {
                            double value = (double) m.extData;
                            int km = (int) (value / 1000);
                            mBinding.tvMileage.setText(String.valueOf(km));
                        } else {
                            mBinding.tvMileage.setText("0");
                        }
                    }
                });
    }

    /**
     * Recomputes the estimated total after the goods change. Unit 3 shows the quote itself. Unit 1
     * multiplies it by weightMax and unit 2 by volumeMax. A missing quote, missing goods, missing
     * maximum or zero product clears the value. Example: quote "200", unit 1 and weightMax "12.5"
     * give 2500.0, which goes through formatMoney.
     */
    private void calculateEstimatedTotalQuote() {
        if (mBody.quote == null) {
            mBinding.tvEstimatedTotalShippingCost.setText(null);
            return;
        }
        // 模式1.整车统一指定一个运费(元） 3
        // 模式2.指定一个货物吨位运费（元/吨）以货物的最大吨位计算总运费 1
        // 模式3.指定一个货物体积运费（元/方）以货物的最大体积计算总运费 2
        if (mBody.quoteUnit == 3) {
            mBinding.tvEstimatedTotalShippingCost.setText(AppHelper.formatMoney(mBody.quote) + "元");
            return;
        }

        if (mBody.quoteUnit == 1 || mBody.quoteUnit == 2) {
            if (mBody.goodsList == null || mBody.goodsList.isEmpty()) {
                mBinding.tvEstimatedTotalShippingCost.setText(null);
            } else {
                GoodsListModel model = mBody.goodsList.get(0);
                BigDecimal quote = new BigDecimal(mBody.quote);
                if (mBody.quoteUnit == 1) {
                    if (!TextUtils.isEmpty(model.weightMax)) {
                        BigDecimal amountBigDecimal = quote.multiply(new BigDecimal(model.weightMax));
                        if (amountBigDecimal.compareTo(BigDecimal.ZERO) != 0) {
                            mBinding.tvEstimatedTotalShippingCost.setText(AppHelper.formatMoney(amountBigDecimal.toString()) + "元");
                            // The total row is made visible only for a non-zero product. The other
                            // branches clear the text but leave the row's visibility as it is.
                            mBinding.llEstimatedTotalShippingCost.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.tvEstimatedTotalShippingCost.setText(null);
                        }
                    } else {
                        mBinding.tvEstimatedTotalShippingCost.setText(null);
                    }
                } else {
                    if (!TextUtils.isEmpty(model.volumeMax)) {
                        BigDecimal amountBigDecimal = quote.multiply(new BigDecimal(model.volumeMax));
                        if (amountBigDecimal.compareTo(BigDecimal.ZERO) != 0) {
                            mBinding.tvEstimatedTotalShippingCost.setText(AppHelper.formatMoney(amountBigDecimal.toString()) + "元");
                            mBinding.llEstimatedTotalShippingCost.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.tvEstimatedTotalShippingCost.setText(null);
                        }
                    } else {
                        mBinding.tvEstimatedTotalShippingCost.setText(null);
                    }
                }
            }
        } else {
            mBinding.tvEstimatedTotalShippingCost.setText(null);
        }
    }

    /**
     * Checks the fields in order. The first failure shows a warning and returns false. On success,
     * the deposit from the input is written into mBody.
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

        // The via rows are only required when they are visible, meaning the user added a stop and
        // has not deleted it.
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

        if (TextUtils.isEmpty(mBinding.tvCarInfo.getText())) {
            ToastUtils.showWarnToast("请输入车长车型");
            return false;
        }

        // A non-empty label is not enough, because it exists even when either string is null. Both
        // strings must be present.
        if (TextUtils.isEmpty(mBody.carLengthStr) || TextUtils.isEmpty(mBody.vehicleTypeStr)) {
            ToastUtils.showWarnToast("请完善车长车型信息");
            return false;
        }

        String deposit = mBinding.etEarnestMoney.getText().toString().trim();
        if (!TextUtils.isEmpty(deposit)) {
            mBody.deposit = deposit;
        } else {
            // An empty deposit also resets the return type to 0, so no return rule is sent without
            // a deposit.
            mBody.deposit = null;
            mBody.depositReturnType = 0;
        }

        return true;
    }

    /**
     * The earliest loading time is required and the latest is optional. The server time is fetched
     * so both can be compared against it in nextPost.
     */
    private void checkTime() {
        String loadingTimeStart = mBinding.tvLoadStartTime.getText().toString();
        if (TextUtils.isEmpty(loadingTimeStart)) {
            ToastUtils.showWarnToast("请选择最早装货时间");
            return;
        }
        String loadingTimeEnd = mBinding.tvLoadEndTime.getText().toString();
        TokenRetrofit.instance().createSettingService().getCurrentTime()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .doOnSubscribe(disposable -> showProgress())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(ExtModel model) {
                        // Every failure path here and in nextPost calls hideProgress itself.
                        // Otherwise the progress shown in doOnSubscribe would stay on screen.
                        if (!(model.extData instanceof String) || TextUtils.isEmpty((String) model.extData)) {
                            hideProgress();
                            ToastUtils.showWarnToast("获取当前时间失败");
                            return;
                        }
                        String date2 = (String) model.extData;
                        nextPost(date2, loadingTimeStart, loadingTimeEnd);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }
                });
    }

    /**
     * Compares the server time, trimmed to "yyyy-MM-dd HH:mm", with the minute labels as strings.
     * The order is: start not before now, then end not before now, then start not after end, then
     * the agreement. Equal times pass, because only a positive compareTo rejects.
     */
    private void nextPost(String date2, String loadingTimeStart, String loadingTimeEnd) {
        String serverTime = AppHelper.formatDateWithPattern(date2, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");

        if (serverTime.compareTo(loadingTimeStart) > 0) {
            hideProgress();
            ToastUtils.showWarnToast("最早装货时间不能早于当前时间");
            return;
        }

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

        if (!mBinding.ivAgreement.isSelected()) {
            hideProgress();
            ToastUtils.showWarnToast("请阅读并同意《平台用户协议》所有内容");
            return;
        }

        // Copies the remaining form state into mBody. Carriage comes from the radio, the times
        // straight from the labels, and the remark trimmed.
        mBody.carriageType = mBinding.rbFc.isChecked() ? 1 : 2;
        mBody.loadingTimeStart = loadingTimeStart;
        mBody.loadingTimeEnd = loadingTimeEnd;
        mBody.remarks = mBinding.etRemark.getText().toString().trim();
        List<Integer> expectConditionsList = new ArrayList<>();
        List<EnumModel> enumModels = mExpectedSituationAdapter.getData();
        for (EnumModel enumModel : enumModels) {
            if (enumModel.isSelected) {
                expectConditionsList.add(enumModel.index);
            }
        }

        // With no tag selected, expectConditions is sent as null rather than as an empty list.
        if (expectConditionsList.isEmpty()) {
            mBody.expectConditions = null;
        } else {
            mBody.expectConditions = expectConditionsList;
        }

        Observable observable = TokenRetrofit.instance().createOrderService().updateForGroup(mConfirmAddressBean.shipperorderid, mBody);
        // The consent flag is written only while its checkbox is visible. Otherwise mBody keeps
        // whatever value it already holds.
        if (mBinding.ivAgreementDispatcher.getVisibility() == View.VISIBLE) {
            mBody.isHLevelDispatchApply = mBinding.ivAgreementDispatcher.isSelected();
        }

        observable.compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        // The dialog can't be dismissed without confirming. Confirming sends a
                        // broadcast limited to this package, carrying flag "orderInfo" and the
                        // orderCode when the detail loaded, then closes the screen.
                        ToastDialog dialog = ToastDialog.newInstance("订单信息修改通知", "当前订单信息修改成功");
                        dialog.setCancelable(false);
                        dialog.setOnTrueListener(() -> {
                            // 通知IM模块刷新订单信息
                            Intent intent = new Intent();
                            intent.setAction("IMBroadcastReceiver");
                            intent.putExtra("flag", "orderInfo");
                            if (rspModel != null) {
                                intent.putExtra("orderCode", rspModel.orderCode);
                            }
                            intent.setPackage(getPackageName());
                            sendBroadcast(intent);
                            finish();
                        });
                        dialog.setTrueString("我知道了");
                        dialog.show(getSupportFragmentManager(), "toastDialog");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error message containing "无法" is taken to mean the order can no
                        // longer be changed. The dialog goes on SinoApplication's current
                        // activity, and confirming closes this screen. Other errors get the
                        // default AppObserver handling.
                        if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("无法")) {
                            ToastDialog dialog = ToastDialog.newInstance("订单信息修改通知", "当前订单状态已无法修改");
                            dialog.setCancelable(false);
                            dialog.setTrueString("我知道了");
                            dialog.setOnTrueListener(() -> finish());
                            dialog.show(((FragmentActivity) SinoApplication.currentActivity()).getSupportFragmentManager(), "ToastDialog");
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }
}
