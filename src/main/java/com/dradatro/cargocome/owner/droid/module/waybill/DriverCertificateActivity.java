/*
 * Shows one driver's avatar, name, phone and certificate photos, loaded from the order service by
 * the driver id given to start(). A missing or empty id shows a toast and closes the screen
 * without a request. On a non-null response, setData sorts each present photo key into one of two
 * groups. These are driving and vehicle documents (up to five) and career permits (up to three).
 * Each group then gets its own PicAdapter2, or its section is hidden when it has no photos.
 */
package com.dradatro.cargocome.owner.droid.module.waybill;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.adapter.PicAdapter2;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityDriverCertificateBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.DriverInfoModel;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DriverCertificateActivity extends BaseViewBindingActivity<ActivityDriverCertificateBinding> {
    private static final String EXTRA_ID = "extra_id";

    private String mId;
    /**
     * Each Bean list is filled in step with the matching key list below, so driveBeans.get(i) and
     * driveImages.get(i) refer to the same photo.
     */
    private List<PicAdapter2.Bean> driveBeans = new ArrayList<>();
    private List<PicAdapter2.Bean> careerBeans = new ArrayList<>();

    private ArrayList<String> driveImages = new ArrayList<>();
    private ArrayList<String> careerImages = new ArrayList<>();
    private PicAdapter2 driveAdapter, careerAdapter;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, DriverCertificateActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected ActivityDriverCertificateBinding getViewBinding() {
        return ActivityDriverCertificateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("司机证件", true);

        mId = getIntent().getStringExtra(EXTRA_ID);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(mId)) {
            ToastUtils.shortToast("id为空");
            finish();
        } else {
            getDriverInfo();
        }
    }

    /**
     * The chain ties the request to this activity's lifecycle, applies the shared scheduling,
     * unwraps the response through baseMapper and shows progress while loading. A null model
     * leaves the screen unfilled.
     */
    private void getDriverInfo() {
        TokenRetrofit.instance()
                .createOrderService()
                .getDriverByDriverId(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<DriverInfoModel>() {
                    @Override
                    public void onNext(DriverInfoModel model) {
                        if (model != null) {
                            setData(model);
                        }
                    }
                });
    }

    private void setData(DriverInfoModel model) {
        // When the avatar can't be loaded, the bundled driver avatar is shown in its place.
        Glide.with(this)
                .load(model.userAvatarsImage)
                .error(R.mipmap.ic_driver_avatar)
                .into(mBinding.sivAvatar);

        mBinding.tvDriverName.setText(model.realName);
        mBinding.tvDriverPhone.setText("联系电话：" + model.phoneNumber);

        // The order of these checks fixes the display order, and blank keys are skipped. For
        // example, if only the vehicle licence and trailer licence keys are set, driveBeans holds
        // two items: the vehicle licence, then the trailer licence.
        if (!TextUtils.isEmpty(model.drivingLicenseKey)) {
            driveBeans.add(new PicAdapter2.Bean(model.drivingLicenseKey, "驾驶证"));
            driveImages.add(model.drivingLicenseKey);
        }

        if (!TextUtils.isEmpty(model.vehicleLicenseKey)) {
            driveBeans.add(new PicAdapter2.Bean(model.vehicleLicenseKey, "行驶证"));
            driveImages.add(model.vehicleLicenseKey);
        }

        if (!TextUtils.isEmpty(model.vehicleLicenseSecondPhotoKey)) {
            driveBeans.add(new PicAdapter2.Bean(model.vehicleLicenseSecondPhotoKey, "行驶证副页"));
            driveImages.add(model.vehicleLicenseSecondPhotoKey);
        }

        if (!TextUtils.isEmpty(model.vehiclePhotoKey)) {
            driveBeans.add(new PicAdapter2.Bean(model.vehiclePhotoKey, "车辆照片"));
            driveImages.add(model.vehiclePhotoKey);
        }

        if (!TextUtils.isEmpty(model.trailerLicenseKey)) {
            driveBeans.add(new PicAdapter2.Bean(model.trailerLicenseKey, "挂车证"));
            driveImages.add(model.trailerLicenseKey);
        }

        // Road transport permit, road transport business permit and qualification certificate go
        // to the second, career section.
        if (!TextUtils.isEmpty(model.roadTransportKey)) {
            careerBeans.add(new PicAdapter2.Bean(model.roadTransportKey, "道路运输证"));
            careerImages.add(model.roadTransportKey);
        }

        if (!TextUtils.isEmpty(model.businessLicenseKey)) {
            careerBeans.add(new PicAdapter2.Bean(model.businessLicenseKey, "道路运输经营许可证"));
            careerImages.add(model.businessLicenseKey);
        }

        if (!TextUtils.isEmpty(model.qualificationKey)) {
            careerBeans.add(new PicAdapter2.Bean(model.qualificationKey, "从业资格证"));
            careerImages.add(model.qualificationKey);
        }

        setRecyclerView();
    }

    /**
     * An adapter is built only for a non-empty group, so the RecyclerView inside a hidden section
     * never gets one.
     */
    private void setRecyclerView() {
        if (driveBeans.isEmpty()) {
            mBinding.llDriverInfo.setVisibility(View.GONE);
        } else {
            driveAdapter = new PicAdapter2(driveBeans);
            mBinding.recyclerView.setAdapter(driveAdapter);
        }

        if (careerBeans.isEmpty()) {
            mBinding.llCareerInfo.setVisibility(View.GONE);
        } else {
            careerAdapter = new PicAdapter2(careerBeans);
            mBinding.recyclerView2.setAdapter(careerAdapter);
        }
    }
}
