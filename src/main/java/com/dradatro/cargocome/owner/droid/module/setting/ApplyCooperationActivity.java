/*
 * Collects a partner cooperation application and posts it as a PartnerApplyModel. The fields are
 * target region, name and phone, how the applicant heard of the service, company or individual,
 * market familiarity and a reason. Region and channel come from picker dialogs whose listeners
 * write into this activity's fields, and the two radio groups update isPersonal and familiarity.
 * commit checks the fields in a fixed order, shows a toast for the first one that is missing and
 * sends the request. On success it reveals the tips view once and remembers the city code, so a
 * repeat submit for the same city is caught locally.
 */
package com.dradatro.cargocome.owner.droid.module.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityApplyCooperationBinding;
import com.dradatro.cargocome.owner.droid.dialog.CommonKeyValueDialog;
import com.dradatro.cargocome.owner.droid.dialog.PcdAllDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.ErrorException;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.area.PcdModel;
import com.dradatro.cargocome.owner.droid.model.setting.PartnerApplyModel;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;

public class ApplyCooperationActivity extends BaseViewBindingActivity<ActivityApplyCooperationBinding> {
    /**
     * address is the shown region text, and commit treats it as the "region chosen" check.
     * selectArea always sets provinceCode and cityCode together with it.
     */
    public String address;
    public String provinceCode;
    public String cityCode;
    public String areaCode;
    /**
     * -1 means no channel has been picked yet; commit refuses to submit until selectChannel sets
     * one.
     */
    private int channel = -1;
    /**
     * 1 matches the initially checked "yes" radio button and 2 matches the other option; the value
     * is sent as marketUnderstandLevel.
     */
    private int familiarity = 1;
    /**
     * false matches rbCompany, which is checked at startup, so a company name is required by
     * default.
     */
    private boolean isPersonal = false;
    /**
     * Makes the tips view become visible on the first successful submit only.
     */
    private boolean first = true;
    /**
     * City codes submitted successfully during this activity's lifetime. The set lives only in
     * memory and starts empty on each launch.
     */
    private HashSet<String> cityCodes = new HashSet<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyCooperationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityApplyCooperationBinding getViewBinding() {
        return ActivityApplyCooperationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("申请合作", true);

        // The top image is shown at AppHelper's computed initial scale, anchored at the top-left
        // corner with no rotation.
        mBinding.imageView.setImage(ImageSource.resource(R.mipmap.ic_apply_top), new ImageViewState(
                AppHelper.getInitImageScale(R.mipmap.ic_apply_top),
                new PointF(0, 0), 0
        ));

        setListener();
    }

    private void setListener() {
        SingleClickUtil.onSingleClick(mBinding.llArea, view -> selectArea());

        SingleClickUtil.onSingleClick(mBinding.llChannel, view -> selectChannel());

        SingleClickUtil.onSingleClick(mBinding.btnCommit, view -> commit());

        // The default is checked before the listener is attached, so the listener does not fire
        // for the initial state; the field defaults already match it.
        mBinding.rbCompany.setChecked(true);
        mBinding.rgApplyNature.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_company) {
                isPersonal = false;
                mBinding.llCompanyName.setVisibility(View.VISIBLE);
            } else {
                isPersonal = true;
                // Clears any typed company name, so an individual application sends an empty
                // companyName.
                mBinding.etCompanyName.setText("");
                mBinding.llCompanyName.setVisibility(View.GONE);
            }
        });

        mBinding.rbYes.setChecked(true);
        mBinding.rgFamiliarityLevel.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_yes) {
                familiarity = 1;
            } else {
                familiarity = 2;
            }
        });
    }

    private void selectArea() {
        // An empty PcdModel is passed, so no region is preselected, and the national option is
        // hidden.
        PcdAllDialog pcdAllDialog = PcdAllDialog.newInstance("选择意向地区", new PcdModel());
        pcdAllDialog.setShowNational(false);
        pcdAllDialog.setRange(PcdAllDialog.Range.C);
        pcdAllDialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            PcdModel pcdModel = (PcdModel) data.getSerializableExtra("extra_model");
            if (resultCode == Activity.RESULT_OK && pcdModel != null) {
                // An empty city name or "全省" (whole province) counts as a province-level pick:
                // address is the province name and cityCode is cleared to null.
                if (TextUtils.isEmpty(pcdModel.cName) || "全省".equals(pcdModel.cName)) {
                    // These provinces are refused with an "already has a partner" toast, and the
                    // previous selection stays unchanged.
                    if (!"浙江省".equals(pcdModel.pName) && !"福建省".equals(pcdModel.pName)
                        && !"新疆维吾尔自治区".equals(pcdModel.pName) && !"天津市".equals(pcdModel.pName)) {
                        address = pcdModel.pName;
                        provinceCode = pcdModel.pCode;
                        cityCode = null;
                        mBinding.tvArea.setText(pcdModel.pName);
                    } else {
                        ToastUtils.shortToast("当前地区已有合伙人");
                    }
                } else {
                    // For a city-level pick these cities are refused the same way. Any other pick
                    // sets address to the province name followed directly by the city name, with
                    // no separator.
                    if (!"镇江市".equals(pcdModel.cName) && !"无锡市".equals(pcdModel.cName) && !"天津市".equals(pcdModel.cName)) {
                        address = String.format("%s%s", pcdModel.pName, pcdModel.cName);
                        provinceCode = pcdModel.pCode;
                        cityCode = pcdModel.cCode;
                        mBinding.tvArea.setText(address);
                    } else {
                        ToastUtils.shortToast("当前地区已有合伙人");
                    }
                }
            }
        });
        pcdAllDialog.show(getSupportFragmentManager(), "PcdDialog");
    }

    private void selectChannel() {
        ArrayList<EnumModel> models = CommonValue.getChannel();
        // Until a channel is chosen, item 1 is preselected in the picker; channel itself stays -1
        // until a result arrives.
        CommonKeyValueDialog commonKeyValueDialog = CommonKeyValueDialog.newInstance("选择了解渠道",
                models, channel == -1 ? 1 : channel);
        // Options are laid out three per row.
        commonKeyValueDialog.setSpanCount(3);
        commonKeyValueDialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null) {
                EnumModel model = (EnumModel) data.getSerializableExtra("extra_model");
                if (model != null) {
                    channel = model.index;
                    mBinding.tvChannel.setText(model.name);
                }
            }
        });
        commonKeyValueDialog.show(getSupportFragmentManager(), "CommonKeyValueDialog");
    }

    private void commit() {
        if (TextUtils.isEmpty(address)) {
            ToastUtils.shortToast("请选择意向地区");
            return;
        }
        // A province-level selection has a null cityCode, so it is not checked here and is left
        // to the server's duplicate check.
        if (cityCode != null && cityCodes.contains(cityCode)) {
            ToastDialog2 toastDialog2 = ToastDialog2.newInstance("当前地区已申请合作，请勿重复提交");
            toastDialog2.setTrueString("确定");
            toastDialog2.show(getSupportFragmentManager(), "ToastDialog2");
            return;
        }
        if (TextUtils.isEmpty(mBinding.etName.getText().toString().trim())) {
            ToastUtils.shortToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(mBinding.etPhone.getText().toString().trim())) {
            ToastUtils.shortToast("请输入联系方式");
            return;
        }
        if (channel == -1) {
            ToastUtils.shortToast("请选择了解渠道");
            return;
        }
        // A company name is required only when the application is not personal.
        if (!isPersonal && TextUtils.isEmpty(mBinding.etCompanyName.getText().toString().trim())) {
            ToastUtils.shortToast("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(mBinding.etReason.getText().toString().trim())) {
            ToastUtils.shortToast("请输入申请理由");
            return;
        }
        PartnerApplyModel model = new PartnerApplyModel();
        model.provinceCode = provinceCode;
        model.cityCode = cityCode;
        model.areaCode = areaCode;
        model.address = address;
        model.applicant = mBinding.etName.getText().toString().trim();
        model.phoneNumber = mBinding.etPhone.getText().toString().trim();
        model.knowChannels = channel;
        // Referrer name and phone are optional; they are sent trimmed, even when empty.
        model.referrer = mBinding.etReference.getText().toString().trim();
        model.referrerPhone = mBinding.etReferencePhone.getText().toString().trim();
        model.isPersonal = isPersonal;
        model.companyName = mBinding.etCompanyName.getText().toString().trim();
        model.marketUnderstandLevel = familiarity;
        model.reason = mBinding.etReason.getText().toString().trim();
        // The request is tied to this activity's lifecycle, run on RxJavas' schedulers, mapped by
        // selfMapper and shown with a progress indicator while pending.
        TokenRetrofit.instance().createSettingService().partnerApply(model).compose(RxJavas.lifecycle(this))
            .compose(RxJavas.scheduler())
            .compose(RxJavas.selfMapper())
            .compose(onProgressObservableTransformer())
            .subscribe(new AppObserver<AppResponse>() {
                @Override
                public void onNext(AppResponse appResponse) {
                    ToastUtils.showSuccessToast("提交成功");
                    // The form is not cleared, so the same data can be resubmitted for another
                    // region.
                    if (first) {
                        mBinding.tips.setVisibility(View.VISIBLE);
                        first = false;
                    }
                    // For a province-level submit the added cityCode is null. The local check
                    // requires a non-null cityCode, so it never matches that entry.
                    cityCodes.add(cityCode);
                    // Posting to the tips view runs the scroll after the newly visible tips have
                    // been laid out, so the scroll reaches the real bottom.
                    mBinding.tips.post(() -> mBinding.nestedScrollView.smoothScrollTo(0, mBinding.nestedScrollView.getBottom()));
                }

                @Override
                public void onError(Throwable e) {
                    // Only this exact duplicate message is shown in a confirm dialog; every other
                    // error goes to AppObserver's default handling.
                    if (e instanceof ErrorException && "当前地区已申请合作，请勿重复提交".equals(e.getMessage())) {
                        ToastDialog2 toastDialog2 = ToastDialog2.newInstance(e.getMessage());
                        toastDialog2.setTrueString("确定");
                        toastDialog2.show(getSupportFragmentManager(), "ToastDialog2");
                    } else {
                        super.onError(e);
                    }
                }
            });
    }

}
