/*
 * Lets a shipper create a new address-book entry or edit an existing one, then reports the outcome
 * back to the calling screen as an activity result. A single entry object is filled in from the
 * region dialog, the address search screen and the form fields, and onOk sends it to the add or
 * edit service call. The region name fields nowP/nowC/nowD mirror the entry's current region.
 * parsePcdCode compares them against the region the server resolves for a searched address. When
 * the two differ, the user must confirm the switch before the entry's region codes are
 * overwritten.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityAddAddressBookBinding;
import com.dradatro.cargocome.owner.droid.dialog.PcdDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.area.PcdModel;
import com.dradatro.cargocome.owner.droid.model.book.AddressBookList;
import com.dradatro.cargocome.owner.droid.model.order.ParsePCDRsp;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.Objects;

/**
 * 发货通讯录
 */

public class AddAddressBookActivity extends BaseViewBindingResultActivity<ActivityAddAddressBookBinding> {


    /**
     * The entry being edited in place. Every picker and form step writes into it, and onOk submits
     * this same object.
     */
    private AddressBookList mAddressBookList;
    /**
     * True when no entry was passed in. It chooses the toolbar title, whether the form is
     * prefilled, and which service call onOk makes.
     */
    private boolean mIsAdd;
    /**
     * Names of the currently chosen province, city and district. They are kept alongside the entry
     * so a searched address can be checked against them.
     */
    private String nowP, nowC, nowD;

    /**
     * Passing a null entry opens the screen in add mode, because initViews treats a missing extra
     * as a new address.
     */
    public static Intent startIntent(Context context, AddressBookList addressBookList) {
        Intent intent = new Intent(context, AddAddressBookActivity.class);
        intent.putExtra("addressBook", addressBookList);
        return intent;
    }

    @Override
    protected ActivityAddAddressBookBinding getViewBinding() {
        return ActivityAddAddressBookBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        if (getIntent() != null) {
            mAddressBookList = (AddressBookList) getIntent().getSerializableExtra("addressBook");
        }
        if (mAddressBookList == null) {
            mIsAdd = true;
            setToolbarTitle("新增地址", true);
            // A fresh entry is created so later field writes and the dialog seeding in onPcd never
            // dereference null.
            mAddressBookList = new AddressBookList();
        } else {
            mIsAdd = false;
            setToolbarTitle("编辑地址", true);
        }

        initData();
        initListeners();
    }

    private void initData() {
        if (!mIsAdd) {
            // addrType 1 maps to the load radio button and anything else to unload, matching the
            // 1/2 encoding written back in onOk.
            if (mAddressBookList.addrType == 1) {
                mBinding.rbLoad.setChecked(true);
            } else {
                mBinding.rbUnload.setChecked(true);
            }
            nowP = mAddressBookList.province;
            nowC = mAddressBookList.city;
            nowD = mAddressBookList.area;
            // A null city or district is shown as empty, but the province is formatted as it
            // stands.
            mBinding.tvPcd.setText(String.format("%s%s%s", nowP, nowC == null ? "" : nowC, nowD == null ? "" : nowD));
            mBinding.tvAddress.setText(mAddressBookList.addressDetail);
            mBinding.etTag.setText(mAddressBookList.addrTag);
        } else {
            // New entries default to the load type.
            mBinding.rbLoad.setChecked(true);
        }
    }

    private void initListeners() {
        SingleClickUtil.onSingleClick(mBinding.llPcd, this::onPcd);
        SingleClickUtil.onSingleClick(mBinding.tvAddress, this::onAddress);
        mBinding.tvEmpty.setOnClickListener(this::onEmpty);
        SingleClickUtil.onSingleClick(mBinding.btnOk, this::onOk);

        mBinding.tvStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a preset tag label copies its text into the tag field, replacing
                // whatever was typed.
                mBinding.etTag.setText(mBinding.tvStorage.getText().toString());
            }
        });
        mBinding.tvLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.etTag.setText(mBinding.tvLogistics.getText().toString());

            }
        });
    }

    /**
     * Checks only that region and detail text are non-empty, copies the form into the entry, then
     * submits it. The screen closes only on a successful response.
     */
    private void onOk(View v) {
        if (TextUtils.isEmpty(mBinding.tvPcd.getText().toString())) {
            ToastUtils.showWarnToast("请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(mBinding.tvAddress.getText().toString())) {
            ToastUtils.showWarnToast("请填写详细地址");
            return;
        }
        // The load button maps to 1 and unload maps to 2, the same encoding initData reads.
        mAddressBookList.addrType = mBinding.rbLoad.isChecked() ? 1 : 2;
        mAddressBookList.addrTag = mBinding.etTag.getText().toString();
        // A null city or district is dropped from the joined string. For example, province "A",
        // city null and district "C" give "AC".
        mAddressBookList.areaStr = String.format("%s%s%s", mAddressBookList.province, mAddressBookList.city == null ? "" : mAddressBookList.city, mAddressBookList.area == null ? "" : mAddressBookList.area);
        mAddressBookList.addressDetail = mBinding.tvAddress.getText().toString();
        if (mIsAdd) {
            // Add mode returns RESULT_OK with an empty intent, so the caller learns only that
            // something changed.
            TokenRetrofit.instance()
                    .createOrderService()
                    .addShipperuseraddr(mAddressBookList)
                    .compose(RxJavas.scheduler())
                    .compose(RxJavas.lifecycle(this))
                    .compose(RxJavas.selfMapper())
                    .subscribe(new AppObserver<AppResponse>() {
                        @Override
                        public void onNext(AppResponse objectAppResponse) {
                            ToastUtils.showSuccessToast("新增成功");
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
        } else {
            // Edit mode also returns the updated entry under "editAddressBook", so the caller can
            // refresh it without refetching.
            TokenRetrofit.instance()
                    .createOrderService()
                    .editShipperuseraddr(mAddressBookList)
                    .compose(RxJavas.scheduler())
                    .compose(RxJavas.lifecycle(this))
                    .compose(RxJavas.selfMapper())
                    .subscribe(new AppObserver<AppResponse>() {
                        @Override
                        public void onNext(AppResponse objectAppResponse) {
                            ToastUtils.showSuccessToast("编辑成功");
                            Intent intent = new Intent();
                            intent.putExtra("editAddressBook", mAddressBookList);
                            setResult(RESULT_OK, intent);
                            finish();

                        }
                    });
        }
    }

    /**
     * The dialog is seeded with the entry's current codes and names so it opens on the existing
     * selection.
     */
    private void onPcd(View v) {
        PcdModel pcdModel = new PcdModel();
        pcdModel.pCode = mAddressBookList.provinceCode;
        pcdModel.pName = mAddressBookList.province;
        pcdModel.cCode = mAddressBookList.cityCode;
        pcdModel.cName = mAddressBookList.city;
        pcdModel.dCode = mAddressBookList.areaCode;
        pcdModel.dName = mAddressBookList.area;

        PcdDialog pcdDialog = PcdDialog.newInstance("", pcdModel);
        pcdDialog.setRange(PcdDialog.Range.D);
        pcdDialog.setShowCityWide(true);
        pcdDialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            // A cancelled dialog or empty result leaves the region and entry untouched.
            if (resultCode != RESULT_OK || data == null) {
                return;
            }
            PcdModel model = (PcdModel) data.getSerializableExtra("extra_model");
            if (model == null) {
                return;
            }
            // Both the name mirror and the entry's codes and names are updated, keeping them in
            // step for later comparisons.
            nowP = model.pName;
            nowC = model.cName;
            nowD = model.dName;
            mAddressBookList.provinceCode = model.pCode;
            mAddressBookList.province = model.pName;
            mAddressBookList.cityCode = model.cCode;
            mAddressBookList.city = model.cName;
            mAddressBookList.areaCode = model.dCode;
            mAddressBookList.area = model.dName;
            mBinding.tvPcd.setText(String.format("%s%s%s", model.pName, model.cName == null ? "" : model.cName, model.dName == null ? "" : model.dName));

        });
        pcdDialog.show(getSupportFragmentManager(), "PcdDialog");
    }

    private void onAddress(View v) {
        String city = mAddressBookList.city;
        // A null city is sent to the search screen as an empty string.
        city = TextUtils.isEmpty(city) ? "" : city;
        startForActivityResult(
                SearchAddressActivity.startIntent(mContext, city, mBinding.tvAddress.getText().toString(),  mBinding.rbLoad.isChecked() ? 1 : 2),
                result -> {
                    if (result.getResultCode() != RESULT_OK || result.getData() == null) {
                        return;
                    }
                    String address = result.getData().getStringExtra("extra_address");
                    String code = result.getData().getStringExtra("extra_code");

                    // A returned code triggers a server region lookup before anything is shown.
                    // Without a code, only the address text changes and the region stays as it
                    // was.
                    if (!TextUtils.isEmpty(code)) {
                        parsePcdCode(code, address);
                    } else {
                        mBinding.tvAddress.setText(address);
                    }
                });

    }

    /**
     * Resolves the searched place's code into province, city and district codes and names, with a
     * progress indicator shown while the request runs.
     */
    private void parsePcdCode(String code, String address) {
        TokenRetrofit.instance()
                .createOrderService()
                .getBaiduCodeLocalParsed(code)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.<ParsePCDRsp>baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<ParsePCDRsp>() {
                    @Override
                    public void onNext(ParsePCDRsp rsp) {
                        // The mismatch check runs only when a region is already chosen. When the
                        // joined current region is empty, the resolved region is applied directly.
                        String pcd = AppHelper.splitJoint(nowP, nowC, nowD);
                        if (!TextUtils.isEmpty(pcd)) {
                            String pcd0 = AppHelper.splitJoint(rsp.provinceName, rsp.cityName, rsp.districtName);
                            if (!Objects.equals(pcd, pcd0)) {
                                // The dialog text joins the raw names directly, while the
                                // comparison uses splitJoint.
                                showDifferenceAddressDialog(rsp.provinceName + rsp.cityName + rsp.districtName, rsp, address);
                                return;
                            }
                        }
                        setData1(rsp, address);
                    }
                });
    }
    private void showDifferenceAddressDialog(String pcd, ParsePCDRsp rsp, String address) {
        String sourceStr = AppHelper.splitJoint(nowP, nowC, nowD);
        String text = String.format("是否由%s切换到%s", sourceStr, pcd);
        SpannableString ss = new SpannableString(text);
        // The whole message is first set to black, then the old and new region names are
        // recoloured on top of that.
        ss.setSpan(new ForegroundColorSpan(0xFF000000),
                0, ss.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getColor(R.color.colorPrimary));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getColor(R.color.colorPrimary));

        setSpanForString(ss, text, sourceStr, colorSpan1);
        setSpanForString2(ss, text, pcd, colorSpan2);

        ToastDialog dialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "地址已变化", ss);
        // Confirming applies the resolved region and the address. Cancelling still fills in the
        // address text but keeps the old region codes.
        dialog.setOnTrueListener(() -> setData1(rsp, address));
        dialog.setFalseString("取消");
        dialog.setOnFalseListener(() -> mBinding.tvAddress.setText(address));
        dialog.show(getSupportFragmentManager(), "confirm");
    }

    private void setSpanForString(SpannableString ss, String text, String target, ForegroundColorSpan colorSpan) {
        // Uses the first occurrence, which is the old region name because it comes earlier in the
        // message.
        int start = text.indexOf(target);
        ss.setSpan(colorSpan, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void setSpanForString2(SpannableString ss, String text, String target, ForegroundColorSpan colorSpan) {
        // Colours from the last occurrence to the end of the text, since the new region name
        // closes the message. Using the last match still finds it when the old and new names
        // coincide.
        int start = text.lastIndexOf(target);
        ss.setSpan(colorSpan, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Overwrites the region mirror, both text views and every region code and name in the entry
     * with the server's resolved values.
     */
    private void setData1(ParsePCDRsp rsp, String address) {
        nowP = rsp.provinceName;
        nowC = rsp.cityName;
        nowD = rsp.districtName;
        mBinding.tvPcd.setText(AppHelper.splitJoint(rsp.provinceName, rsp.cityName, rsp.districtName));
        mBinding.tvAddress.setText(address);

        mAddressBookList.provinceCode = rsp.provinceCode;
        mAddressBookList.province = rsp.provinceName;
        mAddressBookList.cityCode = rsp.cityCode;
        mAddressBookList.city = rsp.cityName;
        mAddressBookList.areaCode = rsp.districtCode;
        mAddressBookList.area = rsp.districtName;
    }



    /**
     * Clears both the shown detail text and the entry's field. onOk will then refuse to submit
     * until a new address is chosen.
     */
    private void onEmpty(View v) {
        mBinding.tvAddress.setText(null);
        mAddressBookList.addressDetail = null;
    }

}
