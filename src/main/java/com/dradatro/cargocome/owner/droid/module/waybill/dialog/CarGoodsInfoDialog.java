/*
 * Shows a bottom dialog summarising a carrier order's goods, vehicle, remarks and expected
 * conditions. newInstance puts the order into the argument bundle, and initViews reads it back,
 * wires the close button, sets up a wrapping Flexbox list and then fills every view from the order
 * in initData. The adapter must exist before initData runs, because initData hands the matched
 * expected-condition entries to it.
 */
package com.dradatro.cargocome.owner.droid.module.waybill.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogCarGoodsInfoBinding;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.carrierorder.CarrierOrderModel;
import com.dradatro.cargocome.owner.droid.module.shipping.post.adapter.ExpectedSituationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 货物与车辆信息弹窗
 */
public class CarGoodsInfoDialog extends BaseBottomDialog<DialogCarGoodsInfoBinding> {
    /**
     * Bundle key under which newInstance stores the order and initViews reads it back.
     */
    private static final String EXTRA_MODEL = "extra_model";

    /**
     * Order read from the arguments; initData uses it without a null check, so the arguments must
     * carry a non-null order.
     */
    private CarrierOrderModel mModel;
    private ExpectedSituationAdapter mExpectedSituationAdapter;

    /**
     * The order goes into the fragment arguments as a Serializable, so it is still available when
     * the dialog is re-created.
     */
    public static CarGoodsInfoDialog newInstance(CarrierOrderModel model) {
        CarGoodsInfoDialog dialog = new CarGoodsInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_MODEL, model);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected DialogCarGoodsInfoBinding getViewBinding() {
        return DialogCarGoodsInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            mModel = (CarrierOrderModel) getArguments().getSerializable(EXTRA_MODEL);
        }

        setupListener();

        // Must run before initData, which calls setList on the adapter created here.
        setupRecyclerView();

        initData();
    }

    private void setupListener() {
        mBinding.ivClose.setOnClickListener(view -> dismiss());
    }

    private void setupRecyclerView() {
        mExpectedSituationAdapter = new ExpectedSituationAdapter();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        // Row direction with wrapping lays the condition tags out left to right and starts a new
        // line when a row is full.
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        mBinding.rvExpectedSituation.setLayoutManager(layoutManager);
        mBinding.rvExpectedSituation.setAdapter(mExpectedSituationAdapter);
    }

    private void initData() {
        StringBuilder goodsInfoSB = new StringBuilder();
        // Builds "name，packaging，weight | volume" with full-width commas between the parts.
        goodsInfoSB.append(mModel.shipperOrderGood_Name).append("，");
        // When the packaging type is the literal "其他", the free-text packaging field is shown in
        // place of the type.
        if (TextUtils.equals(mModel.shipperOrderGood_PackagingType, "其他")) {
            goodsInfoSB.append(mModel.shipperOrderGood_OtherPackaging);
        } else {
            goodsInfoSB.append(mModel.shipperOrderGood_PackagingType);
        }
        goodsInfoSB.append("，");
        // Bounds are formatted first, so the zero checks and the min/max equality test compare the
        // displayed strings rather than the raw values.
        String weightMin = AppHelper.formatNum(mModel.shipperOrderGood_WeightMin);
        String weightMax = AppHelper.formatNum(mModel.shipperOrderGood_WeightMax);
        String volumeMin = AppHelper.formatNum(mModel.shipperOrderGood_VolumeMin);
        String volumeMax = AppHelper.formatNum(mModel.shipperOrderGood_VolumeMax);
        StringBuilder weightVolumeSB = new StringBuilder();
        // A weight whose formatted minimum is "0" is left out entirely; for example, min 10 and
        // max 15 give "10-15吨", while min 10 and max 10 give "10吨".
        if(!TextUtils.equals(weightMin, "0")){
            weightVolumeSB.append(weightMin);
            if(!TextUtils.equals(weightMax, weightMin)){
                weightVolumeSB.append("-").append(weightMax);
            }
            weightVolumeSB.append("吨");
        }

        if(!TextUtils.equals(volumeMin, "0")){
            // The bar separator is added only after a weight part, so a volume on its own reads,
            // for example, "20方" with no leading bar.
            if(weightVolumeSB.length()>0){
                weightVolumeSB.append(" | ");
            }
            weightVolumeSB.append(volumeMin);
            if(!TextUtils.equals(volumeMax, volumeMin)){
                weightVolumeSB.append("-").append(volumeMax);
            }
            weightVolumeSB.append("方");
        }
        goodsInfoSB.append(weightVolumeSB);
        mBinding.tvGoodsInfo.setText(goodsInfoSB);

        StringBuilder carInfoSB = new StringBuilder();
        // Carriage type 2 shows 零担 and any other value shows 整车, followed by the car length and
        // vehicle type strings.
        carInfoSB.append(mModel.shipperOrder_CarriageType == 2 ? "零担" : "整车")
                .append("，").append(mModel.shipperOrder_CarLengthStr)
                .append("，")
                .append(mModel.shipperOrder_VehicleTypeStr);
        mBinding.tvCarInfo.setText(carInfoSB);

        mBinding.tvRemark.setText(mModel.shipperOrder_Remarks);

        // 设置期望情况
        if (mModel.shipperOrder_ExpectConditions != null && !mModel.shipperOrder_ExpectConditions.isEmpty()) {
            List<EnumModel> dataList = new ArrayList<>();
            List<EnumModel> expectedSituationTypes = CommonValue.getExpectedSituationType();
            // Each selected index is matched against the list from CommonValue; the first entry
            // with that index is marked selected and added, and indices with no match are skipped.
            for (Integer index : mModel.shipperOrder_ExpectConditions) {
                for (EnumModel expectedSituationType : expectedSituationTypes) {
                    if (index == expectedSituationType.index) {
                        expectedSituationType.isSelected = true;
                        dataList.add(expectedSituationType);
                        break;
                    }
                }
            }
            // Reached only when conditions exist; otherwise the adapter keeps the contents it was
            // created with.
            mExpectedSituationAdapter.setList(dataList);
        }
    }
}
