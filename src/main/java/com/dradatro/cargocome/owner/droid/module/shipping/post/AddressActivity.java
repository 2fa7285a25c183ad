/*
 * Lets the user fill in one address slot of an order request: loading, unloading, or a loading or
 * unloading stop on the way, as chosen by the type passed in the intent. The region and detail can
 * come from four sources: the region picker dialog, the address search screen (its code is
 * resolved to province, city and district by the server), the server's address history list, or
 * the address book screen. Each source writes into the slot's fields of the shared mModel and
 * updates nowP/nowC/nowD, which record the last applied region. When a newly resolved region
 * differs from that recorded region, a confirmation dialog appears first. Confirming validates the
 * form, fills defaults and returns mModel to the caller as the activity result.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityAddressBinding;
import com.dradatro.cargocome.owner.droid.dialog.ContactsDialog;
import com.dradatro.cargocome.owner.droid.dialog.PcdDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.area.PcdModel;
import com.dradatro.cargocome.owner.droid.model.book.AddressBookList;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;
import com.dradatro.cargocome.owner.droid.model.order.AddressModel;
import com.dradatro.cargocome.owner.droid.model.order.HistoryAddressModel;
import com.dradatro.cargocome.owner.droid.model.order.ParsePCDRsp;
import com.dradatro.cargocome.owner.droid.module.shipping.post.adapter.HistoryAddressAdapter;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.List;
import java.util.Objects;

public class AddressActivity extends BaseViewBindingResultActivity<ActivityAddressBinding> {

    /**
     * 为0获取不到参数，为1装货地址，为2卸货地址，为3途径装货地址，为4途径卸货地址
     */
    private int mType;
    /**
     * Intent key for the slot type; read in initViews with a default of 0, which closes the
     * screen.
     */
    private static final String EXTRA_TYPE = "extra_type";
    /**
     * Public key under which the order request is both passed in and returned by onOk.
     */
    public static final String EXTRA_MODEL = "extra_model";

    // 现在的省
    private String nowP;
    // 现在的市
    private String nowC;
    // 现在的区
    private String nowD;


    /**
     * Order request received from the caller and edited in place; every handler writes only the
     * fields of the slot chosen by mType.
     */
    private AddOrderReq mModel;

    /**
     * History list adapter; it gets 1 for loading slots (types 1 and 3) and 2 for unloading slots
     * (types 2 and 4).
     */
    private HistoryAddressAdapter mAdapter;

    /**
     * Builds the launch intent; the model must be Serializable because initViews reads it back
     * with getSerializableExtra.
     */
    public static Intent startIntent(Context context, int type, AddOrderReq model) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_MODEL, model);
        return intent;
    }

    @Override
    protected ActivityAddressBinding getViewBinding() {
        return ActivityAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("", true);

        // A missing type extra yields 0, which the switch below treats as an error and closes the
        // screen before any listener or request is set up.
        mType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        mModel = (AddOrderReq) getIntent().getSerializableExtra(EXTRA_MODEL);

        switch (mType) {
            case 0:
                ToastUtils.shortToast("网络异常");
                finish();
                // The early return matters: without it setupListener, initData and
                // getHistoryAddress would run with no valid slot, and initData would read from a
                // model that may be null.
                return;
            case 1:
                setToolbarTitle("装货地址");
                mBinding.tvPcd.setHint("请选择装货省市区");
                mBinding.tvContacts.setText("发货联系人");
                break;
            case 2:
                setToolbarTitle("卸货地址");
                mBinding.tvPcd.setHint("请选择卸货省市区");
                mBinding.tvContacts.setText("卸货联系人");
                break;
            case 3:
                setToolbarTitle("途经装货地址");
                mBinding.tvPcd.setHint("请选择途经装货省市区");
                break;
            case 4:
                setToolbarTitle("途经卸货地址");
                mBinding.tvPcd.setHint("请选择途经卸货省市区");
                break;
        }

        // History is shown only for the main loading and unloading slots; for stop slots the list
        // is hidden, although it is still filled by getHistoryAddress.
        mBinding.llHistory.setVisibility(mType == 1 || mType == 2 ? View.VISIBLE : View.GONE);

        setupRecyclerView();


        setupListener();
        initData();
        getHistoryAddress();
    }

    private void setupRecyclerView() {
        // Types 1 and 3 share the loading history (1) and types 2 and 4 the unloading history (2);
        // getHistoryAddress uses the same mapping, so the list and the adapter agree.
        mAdapter = new HistoryAddressAdapter(mType == 1 || mType == 3 ? 1 : 2);
        mAdapter.setAnimationEnable(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            HistoryAddressModel item = mAdapter.getItemOrNull(position);
            // getItemOrNull can return null for a position that no longer exists, so the click is
            // ignored in that case.
            if (item == null) return;
            checkAddress(item);
        });
        mBinding.recyclerViewAddress.setAdapter(mAdapter);
    }

    /**
     * Loads the history list for the slot's side (1 or 2, as in setupRecyclerView) and replaces
     * the adapter's contents when the response arrives.
     */
    private void getHistoryAddress() {
        TokenRetrofit.instance().createOrderService()
                .getHistoryAddress(mType == 1 || mType == 3 ? 1 : 2)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<HistoryAddressModel>>() {
                    @Override
                    public void onNext(List<HistoryAddressModel> models) {
                        mAdapter.setList(models);
                    }
                });
    }

    private void setupListener() {
        fadeWhenTouch(mBinding.rightTextView);
        SingleClickUtil.onSingleClick(mBinding.llPcd, this::onPcd);
        SingleClickUtil.onSingleClick(mBinding.tvAddress, this::onAddress);
        // The clear action uses a plain click listener, unlike the others, which are throttled by
        // SingleClickUtil.
        mBinding.tvEmpty.setOnClickListener(this::onEmpty);

        SingleClickUtil.onSingleClick(mBinding.btnOk, this::onOk);

        // 选择地址簿
        SingleClickUtil.onSingleClick(mBinding.tvAddressBook, this::onAddressBook);

        // 选择联系人
        SingleClickUtil.onSingleClick(mBinding.tvContacts, v -> {
            ContactsDialog dialog = ContactsDialog.newInstance(mType, mModel);
            // After a choice the label is re-read from mModel rather than from the clicked
            // position, so it shows whatever loader or unloader name mModel holds at that moment;
            // other slot types leave the label unchanged.
            dialog.setOnItemClickListener(position -> {
                if (mType == 1) {
                    mBinding.tvContacts.setText(mModel.loader);
                } else if (mType == 2) {
                    mBinding.tvContacts.setText(mModel.unloader);
                }
            });
            dialog.show(getSupportFragmentManager(), "contactsDialog");
        });
    }

    /**
     * Pre-fills the form from the incoming model. The region text is province plus city plus an
     * optional district, e.g. "广东省" + "深圳市" + "" gives "广东省深圳市". It does not set nowP/nowC/nowD.
     */
    private void initData() {
        switch (mType) {
            case 1:
                if (!TextUtils.isEmpty(mModel.deliveryProvince)) {
                    mBinding.tvPcd.setText(mModel.deliveryProvince + mModel.deliveryCity
                            + (TextUtils.isEmpty(mModel.deliveryArea) ? "" : mModel.deliveryArea));
                }
                mBinding.tvAddress.setText(mModel.deliveryAddressDetail);

                // For the loading slot an empty loader falls back to the stored user name on
                // screen only; mModel.loader stays empty until onOk.
                if (!TextUtils.isEmpty(mModel.loader)) {
                    mBinding.tvContacts.setText(mModel.loader);
                } else {
                    mBinding.tvContacts.setText(SPUtils.getName());
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(mModel.arrivalProvince)) {
                    mBinding.tvPcd.setText(mModel.arrivalProvince + mModel.arrivalCity
                            + (TextUtils.isEmpty(mModel.arrivalArea) ? "" : mModel.arrivalArea));
                }
                mBinding.tvAddress.setText(mModel.arrivalAddressDetail);

                if (!TextUtils.isEmpty(mModel.unloader)) {
                    mBinding.tvContacts.setText(mModel.unloader);
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(mModel.viaDeliveryProvince)) {
                    mBinding.tvPcd.setText(mModel.viaDeliveryProvince + mModel.viaDeliveryCity
                            + (TextUtils.isEmpty(mModel.viaDeliveryArea) ? "" : mModel.viaDeliveryArea));
                }
                mBinding.tvAddress.setText(mModel.viaDeliveryAddressDetail);

                // Stop slots have no contact, so the contact row is hidden for types 3 and 4.
                mBinding.tvContacts.setVisibility(View.GONE);
                break;
            case 4:
                if (!TextUtils.isEmpty(mModel.viaArrivalProvince)) {
                    mBinding.tvPcd.setText(mModel.viaArrivalProvince + mModel.viaArrivalCity
                            + (TextUtils.isEmpty(mModel.viaArrivalArea) ? "" : mModel.viaArrivalArea));
                }
                mBinding.tvAddress.setText(mModel.viaArrivalAddressDetail);

                mBinding.tvContacts.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the region picker seeded with the slot's current codes and names so the dialog can
     * start from the existing choice.
     */
    private void onPcd(View v) {
        PcdModel model = new PcdModel();
        String title = "";
        switch (mType) {
            case 1:
                model.pCode = mModel.deliveryProvinceCode;
                model.pName = mModel.deliveryProvince;
                model.cCode = mModel.deliveryCityCode;
                model.cName = mModel.deliveryCity;
                model.dCode = mModel.deliveryAreaCode;
                model.dName = mModel.deliveryArea;

                title = "选择装货地";
                break;
            case 2:
                model.pCode = mModel.arrivalProvinceCode;
                model.pName = mModel.arrivalProvince;
                model.cCode = mModel.arrivalCityCode;
                model.cName = mModel.arrivalCity;
                model.dCode = mModel.arrivalAreaCode;
                model.dName = mModel.arrivalArea;

                title = "选择卸货地";
                break;
            case 3:
                model.pCode = mModel.viaDeliveryProvinceCode;
                model.pName = mModel.viaDeliveryProvince;
                model.cCode = mModel.viaDeliveryCityCode;
                model.cName = mModel.viaDeliveryCity;
                model.dCode = mModel.viaDeliveryAreaCode;
                model.dName = mModel.viaDeliveryArea;

                title = "选择途径装货地";
                break;
            case 4:
                model.pCode = mModel.viaArrivalProvinceCode;
                model.pName = mModel.viaArrivalProvince;
                model.cCode = mModel.viaArrivalCityCode;
                model.cName = mModel.viaArrivalCity;
                model.dCode = mModel.viaArrivalAreaCode;
                model.dName = mModel.viaArrivalArea;

                title = "选择途径卸货地";
                break;
        }

        PcdDialog dialog = PcdDialog.newInstance(title, model);
        // The picker is set to go down to district level and to offer a whole-city option; on the
        // result, nowP/nowC/nowD and the slot's six code and name fields are overwritten without
        // any confirmation dialog.
        dialog.setRange(PcdDialog.Range.D);
        dialog.setShowCityWide(true);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) return;
            if (data == null) return;
            PcdModel pcdModel = (PcdModel) data.getSerializableExtra("extra_model");
            if (pcdModel == null) return;

            nowP = pcdModel.pName;
            nowC = pcdModel.cName;
            nowD = pcdModel.dName;

            switch (mType) {
                case 1:
                    mModel.deliveryProvinceCode = pcdModel.pCode;
                    mModel.deliveryProvince = pcdModel.pName;
                    mModel.deliveryCityCode = pcdModel.cCode;
                    mModel.deliveryCity = pcdModel.cName;
                    mModel.deliveryAreaCode = pcdModel.dCode;
                    mModel.deliveryArea = pcdModel.dName;
                    break;
                case 2:
                    mModel.arrivalProvinceCode = pcdModel.pCode;
                    mModel.arrivalProvince = pcdModel.pName;
                    mModel.arrivalCityCode = pcdModel.cCode;
                    mModel.arrivalCity = pcdModel.cName;
                    mModel.arrivalAreaCode = pcdModel.dCode;
                    mModel.arrivalArea = pcdModel.dName;
                    break;
                case 3:
                    mModel.viaDeliveryProvinceCode = pcdModel.pCode;
                    mModel.viaDeliveryProvince = pcdModel.pName;
                    mModel.viaDeliveryCityCode = pcdModel.cCode;
                    mModel.viaDeliveryCity = pcdModel.cName;
                    mModel.viaDeliveryAreaCode = pcdModel.dCode;
                    mModel.viaDeliveryArea = pcdModel.dName;
                    break;
                case 4:
                    mModel.viaArrivalProvinceCode = pcdModel.pCode;
                    mModel.viaArrivalProvince = pcdModel.pName;
                    mModel.viaArrivalCityCode = pcdModel.cCode;
                    mModel.viaArrivalCity = pcdModel.cName;
                    mModel.viaArrivalAreaCode = pcdModel.dCode;
                    mModel.viaArrivalArea = pcdModel.dName;
                    break;
            }

            // City and district may be null, for example after a whole-city pick, and are replaced
            // by "", so {"广东省", "深圳市", null} is shown as "广东省深圳市".
            mBinding.tvPcd.setText(String.format("%s%s%s",
                    pcdModel.pName,
                    pcdModel.cName == null ? "" : pcdModel.cName,
                    pcdModel.dName == null ? "" : pcdModel.dName));
        });
        dialog.show(getSupportFragmentManager(), "PcdDialog");
    }

    /**
     * Opens the address search screen with the slot's city (the empty string when unset), the
     * current detail text and the slot type.
     */
    private void onAddress(View v) {
        String city = "";
        switch (mType) {
            case 1:
                city = mModel.deliveryCity;
                break;
            case 2:
                city = mModel.arrivalCity;
                break;
            case 3:
                city = mModel.viaDeliveryCity;
                break;
            case 4:
                city = mModel.viaArrivalCity;
                break;
        }
        if (TextUtils.isEmpty(city)) {
            city = "";
        }
        startForActivityResult(SearchAddressActivity.startIntent(mContext, city,
                mBinding.tvAddress.getText().toString(),
                mType),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Intent data = result.getData();
                        String address = data.getStringExtra("extra_address");
                        String pcdCode = data.getStringExtra("extra_code");
                        // When the result carries a region code, it is resolved on the server and
                        // may trigger the change dialog. Without a code, only the detail text
                        // changes and the region fields stay as they were.
                        if (!TextUtils.isEmpty(pcdCode)) {
                            parsePcdCode(pcdCode, address);
                        } else {
                            mBinding.tvAddress.setText(address);
                        }
                    }
                });
    }

    /**
     * 解析地址码为省市区
     */
    private void parsePcdCode(String pcdCode, String address) {
        // Asks the server to turn the code into province, city and district names and codes. The
        // confirmation is skipped when no region was recorded yet (empty oldAddress) or when the
        // resolved region matches the recorded one.
        TokenRetrofit.instance().createOrderService().getBaiduCodeLocalParsed(pcdCode)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<ParsePCDRsp>() {
                    @Override
                    public void onNext(ParsePCDRsp pcdRsp) {
                        // 不同的需要弹出确认框
                        String oldAddress = AppHelper.splitJoint(nowP, nowC, nowD);
                        if (!TextUtils.isEmpty(oldAddress)
                                && !Objects.equals(oldAddress, AppHelper.splitJoint(pcdRsp.provinceName, pcdRsp.cityName, pcdRsp.districtName))) {
                            // Passes type 1 so that a confirmation applies the resolved region
                            // through setData1; the displayed new region is a plain concatenation
                            // of the three names, not splitJoint.
                            showDifferenceAddressDialog(pcdRsp.provinceName + pcdRsp.cityName + pcdRsp.districtName, 1, pcdRsp, address);
                        } else {
                            setData1(pcdRsp, address);
                        }
                    }
                });
    }

    /**
     * Builds "是否由<now>切换到<new>" with the whole text black and both region parts in the primary
     * color. Type 1 treats object as a ParsePCDRsp and type 2 as a HistoryAddressModel. Cancelling
     * keeps the old region but still puts the new detail text into the address field.
     */
    private void showDifferenceAddressDialog(String newAddress, int type, Object object, String address) {
        String nowAddress = AppHelper.splitJoint(nowP, nowC, nowD);
        String text = String.format("是否由%s切换到%s", nowAddress, newAddress);
        SpannableString spannableString = new SpannableString(text);
        // 颜色范围
        ForegroundColorSpan defaultSpan = new ForegroundColorSpan(Color.BLACK);
        spannableString.setSpan(defaultSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // 颜色范围1
        ForegroundColorSpan span1 = new ForegroundColorSpan(getColor(R.color.colorPrimary));
        // 颜色范围2
        ForegroundColorSpan span2 = new ForegroundColorSpan(getColor(R.color.colorPrimary));

        // Worked example: with nowAddress "上海市黄浦区" the text begins "是否由", so indexOf gives 3 and
        // the first span covers characters 3 to 9.
        setSpanForString(spannableString, text, nowAddress, span1);
        setSpanForString2(spannableString, text, newAddress, span2);

        ToastDialog dialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "地址已变化", spannableString);
        dialog.setOnTrueListener(() -> {
            if (type == 1) {
                setData1((ParsePCDRsp) object, address);
            } else if (type == 2) {
                onHistoryAddressResult((HistoryAddressModel) object);
            }
        });
        dialog.setFalseString("取消");
        dialog.setOnFalseListener(() -> mBinding.tvAddress.setText(address));
        dialog.show(getSupportFragmentManager(), "confirm");
    }

    /**
     * Colors the first occurrence of col, from its index for col.length() characters.
     */
    private void setSpanForString(SpannableString spannableString, String originalText, String col, ForegroundColorSpan span) {
        int height = originalText.indexOf(col);
        spannableString.setSpan(span, height, height + col.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Colors from the last occurrence of col to the end of the text; the new region is the last
     * part of the message, so the span ends exactly with it.
     */
    private void setSpanForString2(SpannableString spannableString, String originalText, String col, ForegroundColorSpan span) {
        int height = originalText.lastIndexOf(col);
        spannableString.setSpan(span, height, originalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Applies a resolved region: it records it in nowP/nowC/nowD for later comparisons, shows it
     * together with the detail text, and copies the six codes and names into the slot's fields of
     * mModel.
     */
    private void setData1(ParsePCDRsp pcdRsp, String address) {
        // 设置地址
        nowP = pcdRsp.provinceName;
        nowC = pcdRsp.cityName;
        nowD = pcdRsp.districtName;

        mBinding.tvPcd.setText(AppHelper.splitJoint(pcdRsp.provinceName, pcdRsp.cityName, pcdRsp.districtName));
        mBinding.tvAddress.setText(address);

        switch (mType) {
            case 1:
                mModel.deliveryProvinceCode = pcdRsp.provinceCode;
                mModel.deliveryProvince = pcdRsp.provinceName;
                mModel.deliveryCityCode = pcdRsp.cityCode;
                mModel.deliveryCity = pcdRsp.cityName;
                mModel.deliveryAreaCode = pcdRsp.districtCode;
                mModel.deliveryArea = pcdRsp.districtName;
                break;
            case 2:
                mModel.arrivalProvinceCode = pcdRsp.provinceCode;
                mModel.arrivalProvince = pcdRsp.provinceName;
                mModel.arrivalCityCode = pcdRsp.cityCode;
                mModel.arrivalCity = pcdRsp.cityName;
                mModel.arrivalAreaCode = pcdRsp.districtCode;
                mModel.arrivalArea = pcdRsp.districtName;
                break;
            case 3:
                mModel.viaDeliveryProvinceCode = pcdRsp.provinceCode;
                mModel.viaDeliveryProvince = pcdRsp.provinceName;
                mModel.viaDeliveryCityCode = pcdRsp.cityCode;
                mModel.viaDeliveryCity = pcdRsp.cityName;
                mModel.viaDeliveryAreaCode = pcdRsp.districtCode;
                mModel.viaDeliveryArea = pcdRsp.districtName;
                break;
            case 4:
                mModel.viaArrivalProvinceCode = pcdRsp.provinceCode;
                mModel.viaArrivalProvince = pcdRsp.provinceName;
                mModel.viaArrivalCityCode = pcdRsp.cityCode;
                mModel.viaArrivalCity = pcdRsp.cityName;
                mModel.viaArrivalAreaCode = pcdRsp.districtCode;
                mModel.viaArrivalArea = pcdRsp.districtName;
                break;
        }
    }

    /**
     * Clears only the visible detail text; mModel's detail field is rewritten from this text in
     * check, so a cleared field blocks onOk.
     */
    private void onEmpty(View v) {
        mBinding.tvAddress.setText(null);
    }

    /**
     * 识别地址
     */
    private void onIdentify(String address) {
        // Sends free text to the server for recognition. The response's codes and names are mapped
        // onto a ParsePCDRsp so that the same compare-then-setData1 path as parsePcdCode can be
        // reused.
        TokenRetrofit.instance().createOrderService().aPPAddressDistinguish(address)
                .compose(RxJavas.scheduler())
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AddressModel>() {
                    @Override
                    public void onNext(AddressModel model) {
                        if (model != null) {
                            ParsePCDRsp pcdRsp = new ParsePCDRsp();
                            pcdRsp.provinceCode = model.province;
                            pcdRsp.provinceName = model.provinceStr;
                            pcdRsp.cityCode = model.city;
                            pcdRsp.cityName = model.cityStr;
                            pcdRsp.districtCode = model.county;
                            pcdRsp.districtName = model.countyStr;

                            String oldAddress = AppHelper.splitJoint(nowP, nowC, nowD);
                            String newAddress = AppHelper.splitJoint(pcdRsp.provinceName, pcdRsp.cityName, pcdRsp.districtName);
                            // Unlike parsePcdCode, this also requires a non-empty recognized
                            // region before asking, so an empty result goes straight to setData1.
                            if (!TextUtils.isEmpty(oldAddress) && !TextUtils.isEmpty(newAddress)
                                    && !Objects.equals(oldAddress, newAddress)) {
                                showDifferenceAddressDialog(newAddress, 1, pcdRsp, model.addressDetails);
                            } else {
                                setData1(pcdRsp, model.addressDetails);
                            }

                            // A recognized phone and name are stored only for the main loading (1)
                            // and unloading (2) slots, and this happens right away, even while the
                            // region dialog is still open.
                            if (!TextUtils.isEmpty(model.phone)) {
                                if (mType == 1) {
                                    mModel.loaderPhone = model.phone;
                                } else if (mType == 2) {
                                    mModel.unloaderPhone = model.phone;
                                }
                            }

                            if (!TextUtils.isEmpty(model.name)) {
                                if (mType == 1) {
                                    mModel.loader = model.name;
                                } else if (mType == 2) {
                                    mModel.unloader = model.name;
                                }
                            }
                        } else {
                            ToastUtils.shortToast("识别失败");
                        }
                    }
                });
    }

    /**
     * check writes the detail text and any fallback city code into mModel, so it must run before
     * the model is returned.
     */
    private void onOk(View v) {
        if (!check()) {
            return;
        }

        if (mType == 1) {
            if (TextUtils.isEmpty(mModel.loader)) {
                // The loader name falls back to the stored user name only when SPUtils.getIsReal()
                // is true, whereas the loader phone always falls back to the stored phone.
                // Unloading and stop slots get no defaults.
                if (SPUtils.getIsReal()) {
                    mModel.loader = SPUtils.getName();
                }
            }

            if (TextUtils.isEmpty(mModel.loaderPhone)) {
                mModel.loaderPhone = SPUtils.getPhone();
            }
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_MODEL, mModel);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Validation runs in order: region text present, detail text present, then a city-code
     * fallback. The detail text is copied into the slot's field before the city check, so a later
     * failure leaves that field already updated.
     */
    private boolean check() {
        // 省市区一定要有
        if (!checkPcd()) {
            return false;
        }

        String address = mBinding.tvAddress.getText().toString();

        // 地址要有
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showWarnToast("请填写详细地址");
            return false;
        }
        switch (mType) {
            case 1:
                mModel.deliveryAddressDetail = address;
                if (TextUtils.isEmpty(mModel.deliveryCityCode)) {
                    if (!isCity(mModel.deliveryProvince)) {
                        ToastUtils.showWarnToast("请填写省市区");
                        return false;
                    } else {
                        // A region with no city code is accepted only for the four names matched
                        // by isCity; its city code is made by appending "01" to the province code.
                        mModel.deliveryCityCode = mModel.deliveryProvinceCode + "01";
                    }
                }
                break;
            case 2:
                mModel.arrivalAddressDetail = address;
                if (TextUtils.isEmpty(mModel.arrivalCityCode)) {
                    if (!isCity(mModel.arrivalProvince)) {
                        ToastUtils.showWarnToast("请填写省市区");
                        return false;
                    } else {
                        mModel.arrivalCityCode = mModel.arrivalProvinceCode + "01";
                    }
                }
                break;
            case 3:
                mModel.viaDeliveryAddressDetail = address;
                if (TextUtils.isEmpty(mModel.viaDeliveryCityCode)) {
                    if (!isCity(mModel.viaDeliveryProvince)) {
                        ToastUtils.showWarnToast("请填写省市区");
                        return false;
                    } else {
                        mModel.viaDeliveryCityCode = mModel.viaDeliveryProvinceCode + "01";
                    }
                }
                break;
            case 4:
                mModel.viaArrivalAddressDetail = address;
                if (TextUtils.isEmpty(mModel.viaArrivalCityCode)) {
                    if (!isCity(mModel.viaArrivalProvince)) {
                        ToastUtils.showWarnToast("请填写省市区");
                        return false;
                    } else {
                        mModel.viaArrivalCityCode = mModel.viaArrivalProvinceCode + "01";
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Uses substring containment, so a shorter name such as "北京" also matches "北京市".
     */
    private boolean isCity(String name) {
        return "北京市".contains(name)
                || "天津市".contains(name)
                || "上海市".contains(name)
                || "重庆市".contains(name);
    }

    /**
     * Checks the displayed region text, not mModel, so any non-empty text shown by initData or a
     * picker passes.
     */
    private boolean checkPcd() {
        if (TextUtils.isEmpty(mBinding.tvPcd.getText())) {
            String msg;
            switch (mType) {
                case 1:
                    msg = "请先选择装货省市区";
                    break;
                case 2:
                    msg = "请先选择卸货省市区";
                    break;
                case 3:
                    msg = "请先选择途经装货省市区";
                    break;
                case 4:
                    msg = "请先选择途经卸货省市区";
                    break;
                default:
                    msg = "请先选择省市区";
                    break;
            }
            ToastUtils.showWarnToast(msg);
            return false;
        }
        return true;
    }

    /**
     * Chooses which side of a history or address-book entry to compare by which city is filled in:
     * delivery first, then arrival. An entry with neither city is applied without comparison.
     */
    private void checkAddress(HistoryAddressModel model) {
        if (!TextUtils.isEmpty(model.deliveryCity)) {
            checkAddressMatch(model.deliveryCity, model.deliveryArea, model.deliveryProvince, model, model.deliveryAddressDetail);
        } else if (!TextUtils.isEmpty(model.arrivalCity)) {
            checkAddressMatch(model.arrivalCity, model.arrivalArea, model.arrivalProvince, model, model.arrivalAddressDetail);
        } else {
            onHistoryAddressResult(model);
        }
    }

    private void checkAddressMatch(String city, String area, String province, HistoryAddressModel model, String addressDetail) {
        String oldAddress = AppHelper.splitJoint(nowP, nowC, nowD);
        // Applies directly when no region is recorded yet or the regions match; otherwise asks,
        // with type 2 so that a confirmation calls onHistoryAddressResult.
        if (TextUtils.isEmpty(oldAddress) || Objects.equals(oldAddress, AppHelper.splitJoint(province, city, area))) {
            onHistoryAddressResult(model);
        } else {
            showDifferenceAddressDialog(AppHelper.splitJoint(province, city, area), 2, model, addressDetail);
        }
    }

    /**
     * The recorded region comes from the arrival side when the entry has no delivery detail, and
     * from the delivery side otherwise. Slots 1 and 3 copy the entry's delivery fields and slots 2
     * and 4 its arrival fields, including the detail.
     */
    private void onHistoryAddressResult(HistoryAddressModel model) {
        nowP = TextUtils.isEmpty(model.deliveryAddressDetail) ? model.arrivalProvince : model.deliveryProvince;
        nowC = TextUtils.isEmpty(model.deliveryAddressDetail) ? model.arrivalCity : model.deliveryCity;
        nowD = TextUtils.isEmpty(model.deliveryAddressDetail) ? model.arrivalArea : model.deliveryArea;

        switch (mType) {
            case 1:
                mModel.deliveryProvinceCode = model.deliveryProvinceCode;
                mModel.deliveryProvince = model.deliveryProvince;
                mModel.deliveryCityCode = model.deliveryCityCode;
                mModel.deliveryCity = model.deliveryCity;
                mModel.deliveryAreaCode = model.deliveryAreaCode;
                mModel.deliveryArea = model.deliveryArea;
                mModel.deliveryAddressDetail = model.deliveryAddressDetail;
                break;
            case 2:
                mModel.arrivalProvinceCode = model.arrivalProvinceCode;
                mModel.arrivalProvince = model.arrivalProvince;
                mModel.arrivalCityCode = model.arrivalCityCode;
                mModel.arrivalCity = model.arrivalCity;
                mModel.arrivalAreaCode = model.arrivalAreaCode;
                mModel.arrivalArea = model.arrivalArea;
                mModel.arrivalAddressDetail = model.arrivalAddressDetail;
                break;
            case 3:
                mModel.viaDeliveryProvinceCode = model.deliveryProvinceCode;
                mModel.viaDeliveryProvince = model.deliveryProvince;
                mModel.viaDeliveryCityCode = model.deliveryCityCode;
                mModel.viaDeliveryCity = model.deliveryCity;
                mModel.viaDeliveryAreaCode = model.deliveryAreaCode;
                mModel.viaDeliveryArea = model.deliveryArea;
                mModel.viaDeliveryAddressDetail = model.deliveryAddressDetail;
                break;
            case 4:
                mModel.viaArrivalProvinceCode = model.arrivalProvinceCode;
                mModel.viaArrivalProvince = model.arrivalProvince;
                mModel.viaArrivalCityCode = model.arrivalCityCode;
                mModel.viaArrivalCity = model.arrivalCity;
                mModel.viaArrivalAreaCode = model.arrivalAreaCode;
                mModel.viaArrivalArea = model.arrivalArea;
                mModel.viaArrivalAddressDetail = model.arrivalAddressDetail;
                break;
        }

        // Display follows the same side mapping as the copy above; the district is optional, but
        // province and city are concatenated as they are.
        mBinding.tvPcd.setText(mType == 1 || mType == 3
                ? (model.deliveryProvince + model.deliveryCity
                        + (TextUtils.isEmpty(model.deliveryArea) ? "" : model.deliveryArea))
                : (model.arrivalProvince + model.arrivalCity
                        + (TextUtils.isEmpty(model.arrivalArea) ? "" : model.arrivalArea)));
        mBinding.tvAddress.setText(mType == 1 || mType == 3
                ? model.deliveryAddressDetail
                : model.arrivalAddressDetail);
    }

    /**
     * An address-book entry is turned into a HistoryAddressModel on the side matching the slot
     * (delivery for 1 and 3, arrival for 2 and 4). It then goes through checkAddress, so it gets
     * the same region comparison and confirmation as a history pick.
     */
    private void onAddressBook(View view) {
        startForActivityResult(AddressBookActivity.startIntent(mContext), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent data = result.getData();
                AddressBookList addressBook = (AddressBookList) data.getSerializableExtra("extra_model_address");
                if (addressBook == null) return;

                HistoryAddressModel addressModel = new HistoryAddressModel();
                if (mType == 1 || mType == 3) {
                    addressModel.deliveryProvinceCode = addressBook.provinceCode;
                    addressModel.deliveryProvince = addressBook.province;
                    addressModel.deliveryCityCode = addressBook.cityCode;
                    addressModel.deliveryCity = addressBook.city;
                    addressModel.deliveryAreaCode = addressBook.areaCode;
                    addressModel.deliveryArea = addressBook.area;
                    addressModel.deliveryAddressDetail = addressBook.addressDetail;
                } else {
                    addressModel.arrivalProvinceCode = addressBook.provinceCode;
                    addressModel.arrivalProvince = addressBook.province;
                    addressModel.arrivalCityCode = addressBook.cityCode;
                    addressModel.arrivalCity = addressBook.city;
                    addressModel.arrivalAreaCode = addressBook.areaCode;
                    addressModel.arrivalArea = addressBook.area;
                    addressModel.arrivalAddressDetail = addressBook.addressDetail;
                }

                checkAddress(addressModel);
            }
        });
    }
}
