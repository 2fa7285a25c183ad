/*
 * Edits one goods entry for a shipment: its name, its packaging, and its weight and volume ranges.
 * The entry starts from the GoodsListModel passed in the intent, or from a new one if none is
 * passed. The name and packaging dialogs write straight into mModel and update their labels, while
 * the four number fields are read only when OK is pressed. check() validates the screen and then
 * writes the normalized ranges and a car count into mModel, and onOk returns that model under
 * EXTRA_MODEL with RESULT_OK.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityGoodsInfoBinding;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.module.shipping.post.dialog.GoodsNameDialog;
import com.dradatro.cargocome.owner.droid.module.shipping.post.dialog.PackagingMethodDialog;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

/**
 * <pre>
 *     desc   : 货物信息
 * </pre>
 */
public class GoodsInfoActivity extends BaseViewBindingActivity<ActivityGoodsInfoBinding> {

    /**
     * The same key carries the incoming model, the returned model and the values that come back
     * from both dialogs.
     */
    public static final String EXTRA_MODEL = "extra_model";

    private GoodsListModel mModel;

    public static Intent startIntent(Context context, GoodsListModel model) {
        Intent intent = new Intent(context, GoodsInfoActivity.class);
        intent.putExtra(EXTRA_MODEL, model);
        return intent;
    }

    @Override
    protected ActivityGoodsInfoBinding getViewBinding() {
        return ActivityGoodsInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("货物信息", true);
        // A missing extra gives a blank model, so the same screen serves both creating and editing
        // an entry.
        mModel = (GoodsListModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        if (mModel == null) {
            mModel = new GoodsListModel();
        }
        setupListener();
        initData();
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.llGoodsName, this::onGoodsName);
        SingleClickUtil.onSingleClick(mBinding.llPackagingMethod, this::onPackagingMethod);
        mBinding.btnOk.setOnClickListener(this::onOk);

        mBinding.etWeight1.setFilters(AppHelper.pointFilter(1, 6));
        mBinding.etWeight2.setFilters(AppHelper.pointFilter(1, 6));
        mBinding.etVolume1.setFilters(AppHelper.pointFilter(2, 6));
        mBinding.etVolume2.setFilters(AppHelper.pointFilter(2, 6));
    }

    private void onAdd(View view) {

    }

    private void onReduce(View view) {

    }

    private void initData() {
        mBinding.tvGoodsName.setText(mModel.name);
        // When the packaging type is the other option, the free-text otherPackaging is shown in
        // its place; onPackagingMethod applies the same rule.
        if (TextUtils.equals(mModel.packagingType, "其他")) {
            mBinding.tvPackagingMethod.setText(mModel.otherPackaging);
        } else {
            mBinding.tvPackagingMethod.setText(mModel.packagingType);
        }

        // Empty strings count as 0, so parseDouble is never called on them.
        double weightMin = TextUtils.isEmpty(mModel.weightMin) ? 0 : Double.parseDouble(mModel.weightMin);
        double weightMax = TextUtils.isEmpty(mModel.weightMax) ? 0 : Double.parseDouble(mModel.weightMax);
        double volumeMin = TextUtils.isEmpty(mModel.volumeMin) ? 0 : Double.parseDouble(mModel.volumeMin);
        double volumeMax = TextUtils.isEmpty(mModel.volumeMax) ? 0 : Double.parseDouble(mModel.volumeMax);
        // A range is shown only when both ends are above 0. For example, weightMin "5" with an
        // empty weightMax fills neither field. check() always writes both ends or neither, so
        // ranges saved here load back in full.
        if (weightMin > 0 && weightMax > 0) {
            mBinding.etWeight1.setText(AppHelper.formatNum(mModel.weightMin));
            mBinding.etWeight2.setText(AppHelper.formatNum(mModel.weightMax));
        }
        if (volumeMin > 0 && volumeMax > 0) {
            mBinding.etVolume1.setText(AppHelper.formatNum(mModel.volumeMin));
            mBinding.etVolume2.setText(AppHelper.formatNum(mModel.volumeMax));
        }
    }


    private void onGoodsName(View view) {
        GoodsNameDialog dialog = GoodsNameDialog.newInstance();
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // This dialog returns a plain string under EXTRA_MODEL, unlike the packaging
                    // dialog, which returns a whole model.
                    mModel.name = data.getStringExtra(EXTRA_MODEL);
                    mBinding.tvGoodsName.setText(mModel.name);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "GoodsNameDialog");
    }

    private void onPackagingMethod(View view) {
        // The current model is passed in, and the result replaces mModel as a whole object rather
        // than having only its packaging fields copied.
        PackagingMethodDialog dialog = PackagingMethodDialog.newInstance(mModel);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    mModel = (GoodsListModel) data.getSerializableExtra(EXTRA_MODEL);
                    if (mModel != null) {
                        if (TextUtils.equals(mModel.packagingType, "其他")) {
                            mBinding.tvPackagingMethod.setText(mModel.otherPackaging);
                        } else {
                            mBinding.tvPackagingMethod.setText(mModel.packagingType);
                        }
                    }
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "PackagingMethodDialog");
    }

    private void onOk(View view) {
        // Nothing is returned unless check() passes. check() also fills mModel, so it must run
        // before the model is put into the result.
        if (!check()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_MODEL, mModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    private boolean check() {
        // Name and packaging are checked through their labels, not through mModel, so the text the
        // user sees is what gets validated.
        String name = mBinding.tvGoodsName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showWarnToast("请输入货物名称");
            return false;
        }

        String packagingMethod = mBinding.tvPackagingMethod.getText().toString();
        if (TextUtils.isEmpty(packagingMethod)) {
            ToastUtils.showWarnToast("请选择包装方式");
            return false;
        }

        String weightMinStr = mBinding.etWeight1.getText().toString();
        // Empty input and a lone "." both count as 0; without this, Double.parseDouble(".") would
        // throw NumberFormatException.
        double weightMin = (weightMinStr.length() == 0 || TextUtils.equals(weightMinStr, ".")) ?
                0d : Double.parseDouble(weightMinStr);

        String weightMaxStr = mBinding.etWeight2.getText().toString();
        double weightMax = (weightMaxStr.length() == 0 || TextUtils.equals(weightMaxStr, ".")) ?
                0d : Double.parseDouble(weightMaxStr);

        String volumeMinStr = mBinding.etVolume1.getText().toString();
        double volumeMin = (volumeMinStr.length() == 0 || TextUtils.equals(volumeMinStr, ".")) ?
                0d : Double.parseDouble(volumeMinStr);

        String volumeMaxStr = mBinding.etVolume2.getText().toString();
        double volumeMax = (volumeMaxStr.length() == 0 || TextUtils.equals(volumeMaxStr, ".")) ?
                0d : Double.parseDouble(volumeMaxStr);

        // At least one of the four fields must be above 0. Weight or volume may each be left out
        // entirely.
        if (weightMin == 0 && weightMax == 0 && volumeMin == 0 && volumeMax == 0) {
            ToastUtils.showWarnToast("请至少填写一项总重量/体积");
            return false;
        }

        // The limit applies to each end before normalizing. For example, a range of 10 to 45 is
        // rejected even though its lower end is within the limit.
        if (weightMin > 40 || weightMax > 40) {
            ToastUtils.showWarnToast("单车总重量最多不超过40吨");
            return false;
        }

        if (volumeMin > 180 || volumeMax > 180) {
            ToastUtils.showWarnToast("单车总体积最多不超过180方");
            return false;
        }

        // All validation has already passed here, so a failed check leaves mModel untouched. An
        // empty range is stored as null, two ends in the wrong order are swapped (12 and 8 become
        // 8 to 12), and a single end fills both (only max 6 gives 6 to 6).
        if (weightMin == 0 && weightMax == 0) {

           mModel.weightMin = null;
           mModel.weightMax = null;
        } else if (weightMin > 0 && weightMax > 0) {
            if (weightMin <= weightMax) {
                mModel.weightMin = AppHelper.formatNum(String.valueOf(weightMin));
                mModel.weightMax = AppHelper.formatNum(String.valueOf(weightMax));
            } else {
                mModel.weightMin = AppHelper.formatNum(String.valueOf(weightMax));
                mModel.weightMax = AppHelper.formatNum(String.valueOf(weightMin));
            }
        } else if (weightMin > 0) {
            mModel.weightMin = AppHelper.formatNum(String.valueOf(weightMin));
            mModel.weightMax = AppHelper.formatNum(String.valueOf(weightMin));
        } else {
            mModel.weightMin = AppHelper.formatNum(String.valueOf(weightMax));
            mModel.weightMax = AppHelper.formatNum(String.valueOf(weightMax));
        }

        // Volume follows the same rules as weight, with formatNum applied to each stored end.
        if (volumeMin == 0 && volumeMax == 0) {
            mModel.volumeMin = null;
            mModel.volumeMax = null;
        } else if (volumeMin > 0 && volumeMax > 0) {
            if (volumeMin <= volumeMax) {
                mModel.volumeMin = AppHelper.formatNum(String.valueOf(volumeMin));
                mModel.volumeMax = AppHelper.formatNum(String.valueOf(volumeMax));
            } else {
                mModel.volumeMin = AppHelper.formatNum(String.valueOf(volumeMax));
                mModel.volumeMax = AppHelper.formatNum(String.valueOf(volumeMin));
            }
        } else if (volumeMin > 0) {
            mModel.volumeMin = AppHelper.formatNum(String.valueOf(volumeMin));
            mModel.volumeMax = AppHelper.formatNum(String.valueOf(volumeMin));
        } else {
            mModel.volumeMin = AppHelper.formatNum(String.valueOf(volumeMax));
            mModel.volumeMax = AppHelper.formatNum(String.valueOf(volumeMax));
        }
        // Every model returned from this screen carries a car count of 1.
        mModel.needCarCount = 1;

        return true;
    }
}
