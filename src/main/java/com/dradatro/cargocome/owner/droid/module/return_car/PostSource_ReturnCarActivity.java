/*
 * Builds and submits a booking for a return trip from the TravelRegisterListModel passed in the
 * launch intent. The registration's addresses, loading times, carriage type and car needs are
 * copied into one shared AddOrderReq, mBody. The user then edits it through address, goods, car,
 * quote-unit and deposit pickers, each of which either fills mBody or hands back a whole new one
 * that replaces it. Posting runs in a fixed order: check() validates the screen synchronously,
 * checkTime() fetches server time, and nextPost() checks the times and agreement, fills the
 * remaining request fields and calls add2. A successful post broadcasts refresh events and moves
 * to the success screen.
 */
package com.dradatro.cargocome.owner.droid.module.return_car;

import static cc.taylorzhang.singleclick.SingleClickUtil.onSingleClick;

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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityPostSourceReturnCarBinding;
import com.dradatro.cargocome.owner.droid.dialog.CommonKeyValueDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.event.AuthEnterpriseEvent;
import com.dradatro.cargocome.owner.droid.event.RefreshReturnCarEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.model.travel_order.TravelRegisterListModel;
import com.dradatro.cargocome.owner.droid.module.WebViewActivity;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.AddressActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.GoodsInfoActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.adapter.ExpectedSituationAdapter;
import com.dradatro.cargocome.owner.droid.module.shipping.post.dialog.CarInfoDialog;
import com.dradatro.cargocome.owner.droid.module.shipping.post.dialog.QuoteUnitDialog;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sino.cargocome.carrier.timepicker.timepicker.view.TimePickerView;

public class PostSource_ReturnCarActivity extends BaseViewBindingResultActivity<ActivityPostSourceReturnCarBinding> {

    /**
     * The single request being built. The address and car pickers return a replacement object that
     * is assigned here, so code must always read mBody afresh and never keep an older reference.
     */
    private AddOrderReq mBody = new AddOrderReq();
    /**
     * Created only in setupRecyclerView, which runs only when a registration model was passed;
     * nextPost reads the selected tags from its data.
     */
    private ExpectedSituationAdapter mExpectedSituationAdapter;
    /**
     * Source registration read from the intent; its id becomes bookTravelRegisterId when posting.
     */
    private TravelRegisterListModel mRegisterListModel;

    /**
     * The model travels as a Serializable extra under the "model" key, which initViews reads back
     * with the same key.
     */
    public static void start(Context context, TravelRegisterListModel registerListModel) {
        Intent starter = new Intent(context, PostSource_ReturnCarActivity.class);
        starter.putExtra("model", registerListModel);
        context.startActivity(starter);
    }

    @Override
    protected ActivityPostSourceReturnCarBinding getViewBinding() {
        return ActivityPostSourceReturnCarBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("预定车辆");
        // When this extra is missing, no listeners are attached below, so the screen can't be
        // edited or posted.
        mRegisterListModel = (TravelRegisterListModel) getIntent().getSerializableExtra("model");
        // Full truckload is checked first as the default; setData switches to the
        // less-than-truckload button only when carriageType is 2.
        mBinding.rbFc.setChecked(true);
        if (null != mRegisterListModel) {
            setupListener();
            setupRecyclerView();
            setData();
        }

        // Set after setData, so the quote unit always starts at 3, which
        // calculateEstimatedTotalQuote treats as a whole-vehicle price shown unchanged.
        mBody.bookQuoteUnit = 3;
        setLinkContent();
    }

    /**
     * Turns the agreement title inside the existing label text into a tappable link that opens the
     * agreement page in WebViewActivity. If the title isn't found, the text is set back with no
     * link.
     */
    private void setLinkContent() {
        String text = mBinding.tvAgreement.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        int index1 = text.indexOf("《平台用户协议》");

        if (index1 != -1) {
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(mContext, "平台用户协议", AppConfig.WEB_URL + "privacypolicy/agreement_d.html");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Link drawn in the primary color with no underline, so it reads as colored
                    // text rather than a default web link.
                    ds.setColor(getColor(R.color.colorPrimary));
                    ds.setUnderlineText(false);
                }
            }, index1, index1 + "《平台用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A transparent highlight stops the link's background from flashing when it is tapped.
        mBinding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
        mBinding.tvAgreement.setText(ssb);
        // Without LinkMovementMethod the TextView never sends taps to the ClickableSpan.
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the expected-situation tags in a wrapping flex layout, so they flow left to right and
     * onto new rows as space runs out.
     */
    private void setupRecyclerView() {
        mExpectedSituationAdapter = new ExpectedSituationAdapter(CommonValue.getExpectedSituationType());

        mExpectedSituationAdapter.setOnItemClickListener((adapter, v, position) -> {
            EnumModel item = mExpectedSituationAdapter.getItemOrNull(position);
            // getItemOrNull guards against a position that no longer maps to an item.
            if (item == null) return;
            // Position is passed on so that only this one tag is redrawn after its state flips.
            onExpectedSituationResult(item, position);
        });

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        mBinding.rvExpectedSituation.setLayoutManager(layoutManager);
        mBinding.rvExpectedSituation.setAdapter(mExpectedSituationAdapter);
    }

    /**
     * Wires every control on the form. Pickers and the post button go through onSingleClick so a
     * quick double tap doesn't open them twice; the add and delete icons use plain listeners. The
     * defaults at the end are set after the radio listener exists, so that listener fires for them
     * as well.
     */
    private void setupListener() {
        // 装货省市区
        onSingleClick(mBinding.llStartPcd, this::onStartPcd);
        mBinding.ivViaStartAdd.setOnClickListener(this::onViaStartAdd);
        // 途经装货省市区
        onSingleClick(mBinding.llViaStartPcd, this::onViaStartPcd);
        mBinding.ivViaStartDelete.setOnClickListener(this::onViaStartDelete);
        // 卸货省市区
        onSingleClick(mBinding.llEndPcd, this::onEndPcd);
        mBinding.ivViaEndAdd.setOnClickListener(this::onViaEndAdd);
        // 途经卸货省市区
        onSingleClick(mBinding.llViaEndPcd, this::onViaEndPcd);
        mBinding.ivViaEndDelete.setOnClickListener(this::onViaEndDelete);
        // 编辑货物信息
        onSingleClick(mBinding.llGoodsInfo, this::onGoodsInfo);
        // 选择车型
        onSingleClick(mBinding.llCarInfo, this::onCarInfo);
        // 装货开始时间
        onSingleClick(mBinding.llLoadStartTime, this::onLoadStartTime);
        // 装货结束时间
        onSingleClick(mBinding.llLoadEndTime, this::onLoadEndTime);
        // 车辆出价单位
        onSingleClick(mBinding.tvQuoteUnit, this::onQuoteUnit);
        // 地址切换
        onSingleClick(mBinding.ivSwitch, v -> switchAddress());
        onSingleClick(mBinding.ivSwitch2, v -> switchAddress());
        // 发布范围
        mBinding.rgReleaseRange.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.rb_public) {
                    mBinding.ivAgreementDispatcher.setSelected(true);
                    mBinding.ivAgreementDispatcher.setEnabled(true);
                    mBinding.ivAgreementDispatcher.setAlpha(1f);
                    mBinding.tvShipperType.setText("公开可见");
                    mBody.launchScopeVal = 1;
                } else if (group.getCheckedRadioButtonId() == R.id.rb_hlevel_dispatcher) {
                    mBinding.ivAgreementDispatcher.setSelected(true);
                    mBinding.ivAgreementDispatcher.setEnabled(false);
                    mBinding.ivAgreementDispatcher.setAlpha(0.6f);
                    mBinding.tvShipperType.setText("当前司机及高级调度可见");
                    mBody.launchScopeVal = 2;
                }
            }
        });
        // 出价
        mBinding.etQuote.setFilters(AppHelper.pointFilter(2, 10));
        mBinding.etQuote.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // An empty field or a lone "." counts as no quote, because Double.parseDouble(".")
                // would throw.
                if (s.length() == 0 || (s.length() == 1 && TextUtils.equals(s, "."))){
                    mBody.bookQuote = null;
                }else {
                    double quotePrice = Double.parseDouble(s.toString());
                    // A zero quote such as "0.00" is stored as null. Other values are normalized
                    // through double, so "12.50" becomes "12.5".
                    mBody.bookQuote = quotePrice==0 ? null : String.valueOf(quotePrice);
                }
                // Recomputed on every keystroke so the estimated total tracks the quote.
                calculateEstimatedTotalQuote();
            }
        });
        // 装货备注
        mBinding.etRemark.setMovementMethod(new ScrollingMovementMethod());
        mBinding.etRemark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Past four lines the parent is asked not to steal the drag, so the remark scrolls
                // instead of the page. The claim is released on up or cancel, and returning false
                // lets the EditText still handle the touch.
                if (mBinding.etRemark.getLineCount() > 4) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });
        // 订金处理结果
        onSingleClick(mBinding.tvDepositResult, this::onDepositResult);
        // 已阅读并同意
        mBinding.ivAgreement.setOnClickListener(this::onAgreement);
        // 高级调度
        mBinding.ivAgreementDispatcher.setOnClickListener(this::onAgreementDispatcher);
        // 发布
        onSingleClick(mBinding.btnPost, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check()) {
                    checkTime();
                }
            }
        });

        // 默认公开可见
        mBinding.rgReleaseRange.check(R.id.rb_public);
        mBinding.rgReleaseRange.setVisibility(View.VISIBLE);
        mBinding.llUserDispatcher.setVisibility(View.VISIBLE);
        mBinding.tvCarriageWayTip.setVisibility(View.VISIBLE);
        mBinding.tvShipperType.setText("公开可见");
        mBody.launchScopeVal = 1;
        // setChecked runs before the switch listener below is attached, so it triggers no
        // callback; the lines above apply the "on" state by hand.
        mBinding.sbPublic.setChecked(true);
        // Public on shows the range choices and the dispatcher row with scope 1. Public off hides
        // them and sets scope 0, visible only to the current driver.
        mBinding.sbPublic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.rgReleaseRange.check(R.id.rb_public);
                mBinding.rgReleaseRange.setVisibility(View.VISIBLE);
                mBinding.llUserDispatcher.setVisibility(View.VISIBLE);
                mBinding.tvCarriageWayTip.setVisibility(View.VISIBLE);
                mBinding.tvShipperType.setText("公开可见");
                mBody.launchScopeVal = 1;
            }
            if (!isChecked) {
                // Resetting the radio can fire the range listener, which writes scope 1, so the
                // scope of 0 below must be assigned after this call.
                mBinding.rgReleaseRange.check(R.id.rb_public);
                mBinding.rgReleaseRange.setVisibility(View.GONE);
                mBinding.llUserDispatcher.setVisibility(View.GONE);
                mBinding.tvCarriageWayTip.setVisibility(View.GONE);
                mBinding.tvShipperType.setText("仅当前司机可见");
                mBody.launchScopeVal = 0;
            }
        });
    }

    /**
     * Swaps loading and unloading in both directions, for main and via points, on screen and in
     * mBody. The via rows are then shown or hidden to match the swapped data. When a via province
     * is empty after the swap, the delete handler clears that via point's fields and text.
     */
    private void switchAddress() {
        String tv_start_address_1 = mBinding.tvStartPcd.getText().toString();
        String tv_start_address_2 = mBinding.tvStartAddress.getText().toString();
        String tv_end_address_1 = mBinding.tvEndPcd.getText().toString();
        String tv_end_address_2 = mBinding.tvEndAddress.getText().toString();

        String tv_via_start_address_1 = mBinding.tvViaStartPcd.getText().toString();
        String tv_via_start_address_2 = mBinding.tvViaStartAddress.getText().toString();
        String tv_via_end_address_1 = mBinding.tvViaEndPcd.getText().toString();
        String tv_via_end_address_2 = mBinding.tvViaEndAddress.getText().toString();

        mBinding.tvStartPcd.setText(tv_end_address_1);
        mBinding.tvStartAddress.setText(tv_end_address_2);
        mBinding.tvEndPcd.setText(tv_start_address_1);
        mBinding.tvEndAddress.setText(tv_start_address_2);

        mBinding.tvViaStartPcd.setText(tv_via_end_address_1);
        mBinding.tvViaStartAddress.setText(tv_via_end_address_2);
        mBinding.tvViaEndPcd.setText(tv_via_start_address_1);
        mBinding.tvViaEndAddress.setText(tv_via_start_address_2);

        // Only the visible text is swapped above; the request's own address fields are swapped by
        // this call.
        AppHelper.swapAddresses(mBody);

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
     * Prefills mBody and the screen from the registration: both addresses with their codes, the
     * loading window, carriage type, and car lengths and types.
     */
    private void setData() {
        // 装货省市区
        mBody.deliveryProvinceCode = mRegisterListModel.deliveryProvinceCode;
        mBody.deliveryProvince = mRegisterListModel.deliveryProvinceStr;
        mBody.deliveryCityCode = mRegisterListModel.deliveryCityCode;
        mBody.deliveryCity = mRegisterListModel.deliveryCityStr;
        mBody.deliveryAreaCode = mRegisterListModel.deliveryAreaCode;
        mBody.deliveryArea = mRegisterListModel.deliveryAreaStr;
        mBody.deliveryAddressDetail = mRegisterListModel.deliveryAddressDetail;
        // The screen shows the joined province, city and area names, while mBody keeps the names
        // and codes separately.
        mBinding.tvStartPcd.setText(AppHelper.splitJoint(mRegisterListModel.deliveryProvinceStr, mRegisterListModel.deliveryCityStr, mRegisterListModel.deliveryAreaStr));
        mBinding.tvStartAddress.setText(mRegisterListModel.deliveryAddressDetail);
        // 卸货省市区
        mBody.arrivalProvinceCode = mRegisterListModel.arrivalProvinceCode;
        mBody.arrivalProvince = mRegisterListModel.arrivalProvinceStr;
        mBody.arrivalCityCode = mRegisterListModel.arrivalCityCode;
        mBody.arrivalCity = mRegisterListModel.arrivalCityStr;
        mBody.arrivalAreaCode = mRegisterListModel.arrivalAreaCode;
        mBody.arrivalArea = mRegisterListModel.arrivalAreaStr;
        mBody.arrivalAddressDetail = mRegisterListModel.arrivalAddressDetail;
        mBinding.tvEndPcd.setText(AppHelper.splitJoint(mRegisterListModel.arrivalProvinceStr, mRegisterListModel.arrivalCityStr, mRegisterListModel.arrivalAreaStr));
        mBinding.tvEndAddress.setText(mRegisterListModel.arrivalAddressDetail);

        // 装货起止日期
        mBinding.tvLoadStartTime.setText(mRegisterListModel.loadingTime);
        // The loading times go both to the labels and to mBody; nextPost later copies the label
        // text back into mBody in any case.
        mBody.loadingTimeStart = mRegisterListModel.loadingTime;
        mBinding.tvLoadEndTime.setText(mRegisterListModel.loadingTimeEnd);
        mBody.loadingTimeEnd = mRegisterListModel.loadingTimeEnd;

        // 整车/零担
        mBody.carriageType = mRegisterListModel.carriageType;
        // Any carriageType other than 1 or 2 leaves the full-truckload default from initViews;
        // nextPost recomputes the type from the radio buttons anyway.
        if (mBody.carriageType == 1) {
            mBinding.rbFc.setChecked(true);
        } else if (mBody.carriageType == 2) {
            mBinding.rbLcl.setChecked(true);
        }

        // 车长
        mRegisterListModel.carLength = mRegisterListModel.carLength.replace("[", "");
        mRegisterListModel.carLength = mRegisterListModel.carLength.replace("]", "");
        String[] carLengthArray = mRegisterListModel.carLength.split(",");
        // "".split(",") returns one empty element, so the isEmpty check is what keeps an empty
        // value from reaching Integer.parseInt.
        if (carLengthArray.length != 0 && !TextUtils.isEmpty(mRegisterListModel.carLength)) {
            List<Integer> carLength = new ArrayList<>();
            for (String value : carLengthArray) {
                carLength.add(Integer.parseInt(value));
            }
            mBody.carLength = carLength;
        }
        mBody.carLengthStr = mRegisterListModel.carLengthStr;

        // 车型
        mRegisterListModel.vehicleType = mRegisterListModel.vehicleType.replace("[", "");
        mRegisterListModel.vehicleType = mRegisterListModel.vehicleType.replace("]", "");
        String[] vehicleTypeArray = mRegisterListModel.vehicleType.split(",");
        if (vehicleTypeArray.length != 0 && !TextUtils.isEmpty(mRegisterListModel.vehicleType)) {
            List<Integer> vehicleType = new ArrayList<>();
            for (String value : vehicleTypeArray) {
                vehicleType.add(Integer.parseInt(value));
            }
            mBody.vehicleType = vehicleType;
        }
        mBody.vehicleTypeStr = mRegisterListModel.vehicleTypeStr;
        // Car text joins the length and type labels with a full-width comma, in the same form as
        // the car dialog result below.
        mBinding.tvCarInfo.setText(mBody.carLengthStr + "，" + mBody.vehicleTypeStr);
    }

    /**
     * The address screen gets the whole request and a mode (1 loading, 2 unloading, 3 via loading,
     * 4 via unloading) and returns an updated request that replaces mBody.
     */
    private void onStartPcd(View v) {
        startForActivityResult(AddressActivity.startIntent(mContext, 1, mBody), result -> {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() == null) return;
                // 数据返回
                AddOrderReq body = (AddOrderReq) result.getData().getSerializableExtra("extra_model");
                mBody = body;
                mBinding.tvStartPcd.setText(AppHelper.splitJoint(body.deliveryProvince, body.deliveryCity, body.deliveryArea));
                mBinding.tvStartAddress.setText(body.deliveryAddressDetail);
                // 计算里程
                calculateMileage();
            }
        });
    }

    /**
     * Reveals the via-loading row and switches the count label to the two-point text. INVISIBLE
     * keeps the add icon's space so the layout doesn't shift.
     */
    private void onViaStartAdd(View v) {
        mBinding.tvLoadNum.setText("两");
        mBinding.ivViaStartAdd.setVisibility(View.INVISIBLE);
        mBinding.llViaStartPcd.setVisibility(View.VISIBLE);
    }

    private void onViaStartPcd(View v) {
        startForActivityResult(AddressActivity.startIntent(mContext, 3, mBody), result -> {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() == null) return;
                // 数据返回
                AddOrderReq body = (AddOrderReq) result.getData().getSerializableExtra("extra_model");
                mBody = body;
                mBinding.tvViaStartPcd.setText(AppHelper.splitJoint(body.viaDeliveryProvince, body.viaDeliveryCity, body.viaDeliveryArea));
                mBinding.tvViaStartAddress.setText(body.viaDeliveryAddressDetail);
            }
        });
    }

    /**
     * Removes the via-loading point: all seven via fields are nulled so none of them is sent, and
     * the row is hidden again with the one-point label.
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

        // 清空显示内容
        mBinding.tvViaStartPcd.setText(null);
        mBinding.tvViaStartAddress.setText(null);
    }

    /**
     * Same flow as onStartPcd, using mode 2 and the arrival fields.
     */
    private void onEndPcd(View v) {
        startForActivityResult(AddressActivity.startIntent(mContext, 2, mBody), result -> {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() == null) return;
                // 数据返回
                AddOrderReq body = (AddOrderReq) result.getData().getSerializableExtra("extra_model");
                mBody = body;
                mBinding.tvEndPcd.setText(AppHelper.splitJoint(body.arrivalProvince, body.arrivalCity, body.arrivalArea));
                mBinding.tvEndAddress.setText(body.arrivalAddressDetail);
                // 计算里程
                calculateMileage();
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
     * Same flow as onViaStartPcd, using mode 4 and the via-arrival fields.
     */
    private void onViaEndPcd(View v) {
        startForActivityResult(AddressActivity.startIntent(mContext, 4, mBody), result -> {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() == null) return;
                // 数据返回
                AddOrderReq body = (AddOrderReq) result.getData().getSerializableExtra("extra_model");
                mBody = body;
                mBinding.tvViaEndPcd.setText(AppHelper.splitJoint(body.viaArrivalProvince, body.viaArrivalCity, body.viaArrivalArea));
                mBinding.tvViaEndAddress.setText(body.viaArrivalAddressDetail);
            }
        });
    }

    /**
     * Mirror of onViaStartDelete for the via-unloading fields.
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

        // 清空显示内容
        mBinding.tvViaEndPcd.setText(null);
        mBinding.tvViaEndAddress.setText(null);
    }

    /**
     * Only the first goods entry is ever edited. When there is none, an empty list is created
     * before launching, so the result callback can clear and refill it.
     */
    private void onGoodsInfo(View v) {
        GoodsListModel goodsModel;
        if (mBody.goodsList!=null && !mBody.goodsList.isEmpty()) {
            goodsModel = mBody.goodsList.get(0);
        }else {
            mBody.goodsList = new ArrayList<>();
            goodsModel = new GoodsListModel();
        }
        startForActivityResult(GoodsInfoActivity.startIntent(mContext, goodsModel), result -> {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() == null) return;

                // 数据返回
                GoodsListModel goods = (GoodsListModel) result.getData().getSerializableExtra("extra_model");
                if (null==goods) return;

                // The result replaces the whole list, so the request always holds exactly one
                // goods entry after an edit.
                mBody.goodsList.clear();
                mBody.goodsList.add(goods);

                // 格式化货物信息
                formatGoodsInfo(goods);

                // 计算预估总运费
                calculateEstimatedTotalQuote();
            }
        });
    }

    /**
     * The car dialog gets the current request and returns a replacement that becomes mBody; the
     * label is rebuilt from its length and type strings.
     */
    private void onCarInfo(View v) {
        CarInfoDialog dialog = CarInfoDialog.newInstance(mBody);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                if (null==data) return;
                mBody = (AddOrderReq) data.getSerializableExtra("extra_model");
                mBinding.tvCarInfo.setText(mBody.carLengthStr + "，" + mBody.vehicleTypeStr);
            }
        });
        dialog.show(getSupportFragmentManager(), "CarInfoDialog");
    }

    /**
     * The picker starts at the shown start time, or at the current time when none is set, and
     * blocks past dates. The chosen date is then checked against server time before it is shown.
     */
    private void onLoadStartTime(View v) {
        TimePickerView timePickerView = new TimePickerView(PostSource_ReturnCarActivity.this, TimePickerView.Type.MONTH_DAY_HOUR_MIN);
        timePickerView.setCanSelectBefore(false);

        String time = mBinding.tvLoadStartTime.getText().toString();
        if (TextUtils.isEmpty(time)) time = AppHelper.formatDateToString(new Date(), "yyyy-MM-dd HH:mm");
        // Both directions use "yyyy-MM-dd HH:mm", the same format that nextPost later compares as
        // plain strings.
        timePickerView.setTime(AppHelper.formatStringToDate(time, "yyyy-MM-dd HH:mm"));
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
     * Same as onLoadStartTime for the latest loading time, with id 2.
     */
    private void onLoadEndTime(View v) {
        TimePickerView timePickerView = new TimePickerView(PostSource_ReturnCarActivity.this, TimePickerView.Type.MONTH_DAY_HOUR_MIN);
        timePickerView.setCanSelectBefore(false);

        String time = mBinding.tvLoadEndTime.getText().toString();
        if (TextUtils.isEmpty(time)) time = AppHelper.formatDateToString(new Date(), "yyyy-MM-dd HH:mm");
        timePickerView.setTime(AppHelper.formatStringToDate(time, "yyyy-MM-dd HH:mm"));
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
     * Checks a picked time against server time and, if it isn't earlier, writes it to the start
     * label (id 1) or the end label (any other id). Only the labels change here; nextPost copies
     * them into mBody at submit. Progress is shown on subscribe and hidden on every onNext and
     * onError path.
     */
    private void checkTime(Date date, int id) {
        TokenRetrofit.instance().createSettingService().getCurrentTime()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .doOnSubscribe(disposable -> showProgress())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(@NonNull ExtModel response) {
                        // A missing or non-string server time aborts with a warning and leaves the
                        // label unchanged.
                        if (!(response.extData instanceof String) || TextUtils.isEmpty(((String) response.extData))) {
                            hideProgress();
                            ToastUtils.showWarnToast("获取当前时间失败");
                            return;
                        }

                        String currentTime = (String) response.extData;
                        String userTime = AppHelper.formatDateTime(date);

                        if (id == 1) {
                            // Plain string comparison is valid only because both sides are
                            // zero-padded date-time text; a positive result means the server time
                            // sorts after the pick, so the pick is in the past.
                            if (currentTime.compareTo(userTime) > 0) {
                                ToastUtils.shortToast("最早装货时间不能早于当前时间");
                            } else {
                                mBinding.tvLoadStartTime.setText(AppHelper.formatDateToString(date, "yyyy-MM-dd HH:mm"));
                            }
                            hideProgress();
                        } else {
                            if (currentTime.compareTo(userTime) > 0) {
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
     * Opens the deposit-handling choices with the current choice preselected: position 0 when the
     * label equals the first option's text, otherwise 1.
     */
    private void onDepositResult(View v) {
        int position = 0;
        String depositResult = mBinding.tvDepositResult.getText().toString();
        if (!TextUtils.equals("结单退还", depositResult)) {
            position = 1;
        }

        CommonKeyValueDialog dialog = CommonKeyValueDialog.newInstance("订金是否退还", CommonValue.getDepositResult(), position);
        dialog.setSpanCount(3);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                if (null==data) return;
                EnumModel obj = (EnumModel) data.getSerializableExtra("extra_model");
                if (null==obj) return;
                // Dialog indexes are 0-based but depositReturnType is stored 1-based; check()
                // resets it to 0 when no deposit is entered.
                mBody.depositReturnType = obj.index + 1;
                mBinding.tvDepositResult.setText(obj.name);
                // The hint matches the choice: index 0 says the deposit is refunded to the driver
                // after delivery and receipt confirmation, any other index says it is paid to the
                // shipper.
                if (obj.index == 0) {
                    mBinding.tvDepositHint.setText("该订金为司机抢单报价所需缴纳的费用，货已送达且回单确认后，退还给司机。");
                } else {
                    mBinding.tvDepositHint.setText("该订金为司机抢单报价所需缴纳的费用，货已送达且回单确认后，支付给货主。");
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "CommonKeyValueDialog");
    }

    /**
     * Unlike the deposit choice, the quote unit stores the dialog index unchanged;
     * calculateEstimatedTotalQuote and check() read the values 1, 2 and 3.
     */
    private void onQuoteUnit(View v) {
        QuoteUnitDialog dialog = QuoteUnitDialog.newInstance(mBody);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                if (null==data) return;
                EnumModel obj = (EnumModel) data.getSerializableExtra("extra_model");
                if (null==obj) return;

                mBody.bookQuoteUnit = obj.index;
                mBinding.tvQuoteUnit.setText(obj.name);

                calculateEstimatedTotalQuote();
            }
        });
        dialog.show(getSupportFragmentManager(), "QuoteUnitDialog");
    }

    /**
     * Selected state is the agreement flag that nextPost requires before posting.
     */
    private void onAgreement(View v) {
        v.setSelected(!v.isSelected());
    }

    /**
     * Selected state is read by nextPost as isHLevelDispatchApply, but only while the dispatcher
     * row is visible.
     */
    private void onAgreementDispatcher(View v) {
        v.setSelected(!v.isSelected());
    }

    /**
     * Builds the one-line goods summary "name，packaging，weight吨 | volume方". Packaging "其他" shows
     * the custom packaging text instead. A weight or volume part appears only when its min or max
     * is nonzero. check() treats a non-empty summary as proof that goods exist.
     */
    private void formatGoodsInfo(GoodsListModel goodsModel) {
        // 品名
        StringBuilder sb = new StringBuilder();
        sb.append(goodsModel.name).append("，");
        // 包装方式
        if (!TextUtils.isEmpty(goodsModel.packagingType)) {
            if (TextUtils.equals(goodsModel.packagingType, "其他")) {
                sb.append(goodsModel.otherPackaging);
            } else {
                sb.append(goodsModel.packagingType);
            }
            sb.append("，");
        }
        // 重量-体积
        boolean isAdd = false;
        double weightMin = TextUtils.isEmpty(goodsModel.weightMin) ? 0 : Double.parseDouble(goodsModel.weightMin);
        double weightMax = TextUtils.isEmpty(goodsModel.weightMax) ? 0 : Double.parseDouble(goodsModel.weightMax);
        double volumeMin = TextUtils.isEmpty(goodsModel.volumeMin) ? 0 : Double.parseDouble(goodsModel.volumeMin);
        double volumeMax = TextUtils.isEmpty(goodsModel.volumeMax) ? 0 : Double.parseDouble(goodsModel.volumeMax);
        if (weightMin != 0 || weightMax != 0) {
            // A range is shown only when min and max differ: min "5", max "8" gives "5-8吨", while
            // min and max both "5" give "5吨".
            if (new BigDecimal(weightMin).compareTo(new BigDecimal(weightMax)) != 0) {
                sb.append(AppHelper.formatNum(goodsModel.weightMin)).append("-");
            }
            sb.append(AppHelper.formatNum(goodsModel.weightMax));
            sb.append("吨");
            isAdd = true;
        }
        if (volumeMin != 0 || volumeMax != 0) {
            // The separator is added only when a weight part came first, so volume alone has no
            // leading bar.
            if (isAdd) sb.append(" | ");
            if (new BigDecimal(volumeMin).compareTo(new BigDecimal(volumeMax)) != 0) {
                sb.append(AppHelper.formatNum(goodsModel.volumeMin)).append("-");
            }
            sb.append(AppHelper.formatNum(goodsModel.volumeMax));
            sb.append("方");
        }
        // With no weight or volume, the summary would end in the full-width comma after the name
        // or packaging, so it is trimmed.
        if (sb.charAt(sb.length() - 1) == '，') {
            sb.setLength(sb.length() - 1);
        }
        // 显示
        mBinding.tvGoodsInfo.setText(sb.toString());
    }

    /**
     * Toggles a tag and keeps the remark text in step. Selecting appends the tag name after a
     * full-width comma, or alone if the remark is empty. Deselecting removes it along with a
     * neighbouring comma. Focus and keyboard are dropped first so the rewritten text isn't typed
     * over.
     */
    private void onExpectedSituationResult(EnumModel data, int position) {
        mBinding.etRemark.clearFocus();
        AppHelper.closeKeyBoard(this, mBinding.etRemark);

        String etRemark = mBinding.etRemark.getText().toString();
        if (data.isSelected) {
            // Removal tries the forms with a comma first so no separator is left behind. For
            // "A，B", deselecting B removes "，B" and leaves "A"; deselecting A finds no "，A", then
            // removes "A，" and leaves "B".
            if (etRemark.contains("，" + data.name)) {
                etRemark = etRemark.replace("，" + data.name, "");
            } else if (etRemark.contains(data.name + "，")) {
                etRemark = etRemark.replace(data.name + "，", "");
            } else if (etRemark.contains(data.name)) {
                etRemark = etRemark.replace(data.name, "");
            }
            mBinding.etRemark.setText(etRemark);
        } else {
            StringBuilder builder = new StringBuilder(etRemark);
            if (builder.length() > 0) builder.append("，");
            builder.append(data.name);
            mBinding.etRemark.setText(builder.toString());
        }
        // Flipped only after the text edit, because the branch above depends on the old state;
        // nextPost later collects the indexes of selected tags.
        data.isSelected = !data.isSelected;
        mExpectedSituationAdapter.notifyItemChanged(position);
    }

    /**
     * 计算里程
     */
    private void calculateMileage() {
        String tvStartPcd = mBinding.tvStartPcd.getText().toString();
        String tvEndPcd = mBinding.tvEndPcd.getText().toString();
        if (TextUtils.isEmpty(tvStartPcd)) return;
        if (TextUtils.isEmpty(tvEndPcd)) return;
        TokenRetrofit.instance().createOrderService().calculateMileage(tvStartPcd + mBody.deliveryAddressDetail, tvEndPcd + mBody.arrivalAddressDetail)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(@NonNull ExtModel response) {
                        if (response.extData instanceof Double) {
                            double value = (Double) response.extData;
                            value = value / 1000;
                            int mileage = (int) value;
                            mBinding.tvMileage.setText(String.valueOf(mileage));
                        } else {
                            mBinding.tvMileage.setText("0");
                        }
                    }
                });
    }

    /**
     * 计算预估总价
     */
    private void calculateEstimatedTotalQuote() {
        // 未填写价格
        if (mBody.bookQuote == null) {
            mBinding.tvEstimatedTotalShippingCost.setText(null);
            return;
        }
        // 按整车出价
        if (mBody.bookQuoteUnit == 3) {
            mBinding.tvEstimatedTotalShippingCost.setText(AppHelper.formatMoney(mBody.bookQuote) + "元");
            return;
        }
        // 按货物出价
        if ((mBody.bookQuoteUnit == 1 || mBody.bookQuoteUnit == 2) && mBody.goodsList!=null && !mBody.goodsList.isEmpty()) {
            GoodsListModel goodsListModel = mBody.goodsList.get(0);
            // BigDecimal is used so the multiply isn't affected by binary rounding, such as 12.5
            // times a fractional weight.
            BigDecimal bookQuote = new BigDecimal(mBody.bookQuote);
            if (mBody.bookQuoteUnit == 1) {
                if (!TextUtils.isEmpty(goodsListModel.weightMax)) {
                    BigDecimal totalQuote = bookQuote.multiply(new BigDecimal(goodsListModel.weightMax));
                    if (!totalQuote.equals(BigDecimal.ZERO)) {
                        mBinding.tvEstimatedTotalShippingCost.setText(AppHelper.formatMoney(totalQuote.toString()) + "元");
                        return;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(goodsListModel.volumeMax)) {
                    BigDecimal totalQuote = bookQuote.multiply(new BigDecimal(goodsListModel.volumeMax));
                    if (!totalQuote.equals(BigDecimal.ZERO)) {
                        mBinding.tvEstimatedTotalShippingCost.setText(AppHelper.formatMoney(totalQuote.toString()) + "元");
                        return;
                    }
                }
            }
        }
        // 设置为空
        mBinding.tvEstimatedTotalShippingCost.setText(null);
    }

    /**
     * Checks the screen in a fixed order and stops at the first problem with a warning. On success
     * it also fills deposit, depositReturnType and bookEstimatedTotalQuote, so it must run before
     * nextPost builds the request.
     */
    private boolean check() {
        // 基础信息
        if (TextUtils.isEmpty(mBinding.tvStartPcd.getText())) {
            ToastUtils.showWarnToast("请选择装货省市区");
            return false;
        }
        if (TextUtils.isEmpty(mBinding.tvEndPcd.getText())) {
            ToastUtils.showWarnToast("请选择卸货省市区");
            return false;
        }
        if (TextUtils.isEmpty(mBody.deliveryAddressDetail)) {
            ToastUtils.showWarnToast("请补全装货详细地址");
            return false;
        }
        if (TextUtils.isEmpty(mBody.arrivalAddressDetail)) {
            ToastUtils.showWarnToast("请补全卸货详细地址");
            return false;
        }
        // A via row that is showing must have a chosen area; a hidden row is skipped.
        if (mBinding.llViaStartPcd.getVisibility() == View.VISIBLE) {
            // 途经装货
            if (TextUtils.isEmpty(mBinding.tvViaStartPcd.getText())) {
                ToastUtils.showWarnToast("请选择途经装货省市区");
                return false;
            }
        }
        if (mBinding.llViaEndPcd.getVisibility() == View.VISIBLE) {
            // 途经卸货
            if (TextUtils.isEmpty(mBinding.tvViaEndPcd.getText())) {
                ToastUtils.showWarnToast("请选择途经卸货省市区");
                return false;
            }
        }

        // 货物信息
        if (TextUtils.isEmpty(mBinding.tvGoodsInfo.getText())) {
            ToastUtils.showWarnToast("请输入货物信息");
            return false;
        }

        // 车长车型
        if (TextUtils.isEmpty(mBinding.tvCarInfo.getText())) {
            ToastUtils.showWarnToast("请输入车长车型");
            return false;
        }

        // 出价必填，订金非必填
        if (TextUtils.isEmpty(mBinding.etQuote.getText())){
            ToastUtils.showWarnToast("请输入出价");
            return false;
        }

        // Deposit is optional; when it is blank the deposit is cleared and its return type reset
        // to 0, so no deposit handling is sent.
        String earnestMoney = mBinding.etEarnestMoney.getText().toString().trim();
        if (!TextUtils.isEmpty(earnestMoney)) {
            mBody.deposit = earnestMoney;
        } else {
            mBody.deposit = null;
            mBody.depositReturnType = 0;
        }
        // 总出价
        String tvEstimatedTotalShippingCost = mBinding.tvEstimatedTotalShippingCost.getText().toString();
        // initViews sets the unit to 3, so 0 appears only if the unit dialog returned index 0.
        if (mBody.bookQuoteUnit == 0){
            ToastUtils.showWarnToast("请选择出价单位");
            return false;
        }
        // The quote can still be null here when the field holds a zero such as "0", since zero is
        // stored as null.
        if (mBody.bookQuote != null){
            // get(0) is reached only after the goods check above, and the goods label is filled
            // only after an entry is added, so the list holds one item here.
            GoodsListModel model = mBody.goodsList.get(0);

            // && binds tighter than ||, so this fails for a per-weight quote without a positive
            // max weight, or a per-volume quote without a positive max volume.
            if (mBody.bookQuoteUnit==1 && (TextUtils.isEmpty(model.weightMax) || Double.parseDouble(model.weightMax)==0) ||
            mBody.bookQuoteUnit==2 && (TextUtils.isEmpty(model.volumeMax) || Double.parseDouble(model.volumeMax)==0)){
                ToastUtils.showWarnToast("出价单位应与货物总重量/体积一致");
                return false;
            }

            if (!TextUtils.isEmpty(tvEstimatedTotalShippingCost)) {
                // The trailing "元" character is dropped from the shown total, so "100元" is sent as
                // "100".
                mBody.bookEstimatedTotalQuote = tvEstimatedTotalShippingCost.substring(0, tvEstimatedTotalShippingCost.length() - 1);
            } else {
                mBody.bookEstimatedTotalQuote = null;
            }
        }else {
            mBody.bookEstimatedTotalQuote = null;
        }
        return true;
    }

    /**
     * Requires both loading times, then fetches server time and hands it to nextPost. Progress
     * shown on subscribe stays up into nextPost, which hides it on each failure or when the post
     * finishes.
     */
    private void checkTime() {
        String loadStartTime = mBinding.tvLoadStartTime.getText().toString();
        if (TextUtils.isEmpty(loadStartTime)) {
            ToastUtils.showWarnToast("请选择最早装货时间");
            return;
        }
        String loadEndTime = mBinding.tvLoadEndTime.getText().toString();
        if (TextUtils.isEmpty(loadEndTime)) {
            ToastUtils.showWarnToast("请选择最晚装货时间");
            return;
        }

        TokenRetrofit.instance().createSettingService().getCurrentTime()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .doOnSubscribe(disposable -> showProgress())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(@NonNull ExtModel response) {
                        if (!(response.extData instanceof String) || TextUtils.isEmpty(((String) response.extData))) {
                            hideProgress();
                            ToastUtils.showWarnToast("获取当前时间失败");
                            return;
                        }
                        nextPost((String) response.extData, loadStartTime, loadEndTime);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }
                });
    }

    /**
     * Server time is cut to minutes so it has the same length and format as the labels. Uncut, a
     * time with seconds would sort after a start time in the same minute and wrongly reject it.
     * Dates, then the agreement, are checked before the request is finished and sent.
     */
    private void nextPost(String currentTime, String loadStartTime, String loadEndTime) {
        currentTime = AppHelper.formatDateWithPattern(currentTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");

        if (currentTime.compareTo(loadStartTime) > 0) {
            hideProgress();
            ToastUtils.showWarnToast("最早装货时间不能早于当前时间");
            return;
        }
        if (!TextUtils.isEmpty(loadEndTime)) {
            if (currentTime.compareTo(loadEndTime) > 0) {
                hideProgress();
                ToastUtils.showWarnToast("最晚装货时间不能早于当前时间");
                return;
            }
            // Same string comparison as above, so the start must not sort after the end.
            if (loadStartTime.compareTo(loadEndTime) > 0) {
                hideProgress();
                ToastUtils.showWarnToast("最早装货时间不能晚于最晚装货时间");
                return;
            }
        }
        // 检测是否同意用户协议
        if (!mBinding.ivAgreement.isSelected()) {
            hideProgress();
            ToastUtils.showWarnToast("请阅读并同意《平台用户协议》所有内容");
            return;
        }

        // These fields are set only at submit time, so the labels, radio buttons and remark field
        // are the values actually sent.
        mBody.quoteType = 2;
        mBody.bookTravelRegisterId = mRegisterListModel.id;

        mBody.carriageType = mBinding.rbFc.isChecked() ? 1 : 2;
        mBody.loadingTimeStart = loadStartTime;
        mBody.loadingTimeEnd = loadEndTime;
        mBody.remarks = mBinding.etRemark.getText().toString().trim();

        List<Integer> expectConditions = new ArrayList<>();
        for (EnumModel model : mExpectedSituationAdapter.getData()) {
            if (model.isSelected) {
                expectConditions.add(model.index);
            }
        }
        // No selected tags is sent as null rather than an empty list.
        if (expectConditions.isEmpty()) {
            mBody.expectConditions = null;
        } else {
            mBody.expectConditions = expectConditions;
        }

        // The dispatcher row is visible only while public mode is on; otherwise
        // isHLevelDispatchApply keeps whatever value mBody already had.
        if (mBinding.llUserDispatcher.getVisibility() == View.VISIBLE) {
            mBody.isHLevelDispatchApply = mBinding.ivAgreementDispatcher.isSelected();
        }

        Log.d("PostSource_ReturnCarActivity", "nextPost: "+mBody.toString());

        // Progress is hidden when the call ends or is disposed, which also covers lifecycle
        // cancellation.
        TokenRetrofit.instance().createOrderService().add2(mBody)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .doOnDispose(this::hideProgress)
                .doOnTerminate(this::hideProgress)
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(ExtModel response) {
                        // A response with errorMsg shows it in a dialog whose confirm returns to
                        // MainActivity and posts the refresh event. Otherwise both events are
                        // posted, the success screen opens with extData, and this screen closes.
                        if (!TextUtils.isEmpty(response.errorMsg)) {
                            ToastDialog toastDialog = ToastDialog.newInstance(
                                    1,
                                    "提示",
                                    response.errorMsg
                            );
                            toastDialog.setOnTrueListener(() -> {
                                SinoApplication.popToActivity(MainActivity.class);
                                EventBus.getDefault().post(new RefreshReturnCarEvent());
                            });
                            toastDialog.show(getSupportFragmentManager(), "ToastDialog");
                        } else {
                            EventBus.getDefault().post(new RefreshReturnCarEvent());
                            EventBus.getDefault().post(new AuthEnterpriseEvent(response.extData.toString()));
                            QuoteSuccessActivity.start(PostSource_ReturnCarActivity.this, response.extData.toString());
                            finish();
                        }
                    }
                });
    }

}
