/*
 * Shows one driver's evaluation page: a summary header and a list of individual evaluations.
 * initViews starts two independent requests with the same driver id. The summary fills the header
 * views and stores the vehicle photo key for the car-image button. The list fills the adapter. The
 * two responses may arrive in either order, and neither depends on the other.
 */
package com.dradatro.cargocome.owner.droid.module.waybill;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityDriverEvaluationBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.carrierorder.DriverDetailEvaluation;
import com.dradatro.cargocome.owner.droid.model.carrierorder.DriverMainEvaluation;
import com.dradatro.cargocome.owner.droid.module.BigImageActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.adapter.DriverEvaluationAdapter;

import java.util.List;

public class DriverEvaluationActivity extends BaseViewBindingActivity<ActivityDriverEvaluationBinding> {

    public static final String EXTRA_ID = "extra_id";

    /**
     * Left null when the activity has no Intent extra, and passed unchanged to both requests.
     */
    private String mDriverId;

    private DriverEvaluationAdapter mAdapter;
    /**
     * Set only when the summary arrives. A tap before then opens BigImageActivity with null.
     */
    private String mVehiclePhotoUrl;

    public static void start(Context context, String driverId) {
        Intent intent = new Intent(context, DriverEvaluationActivity.class);
        intent.putExtra(EXTRA_ID, driverId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityDriverEvaluationBinding getViewBinding() {
        return ActivityDriverEvaluationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("司机评价", true);

        if (getIntent() != null) {
            mDriverId = getIntent().getStringExtra(EXTRA_ID);
        }

        // The adapter is created before the list request starts, so mAdapter is set when that
        // result is delivered.
        initListeners();
        setUpRecyclerView();
        getDriverMainEvaluation();
        getDriverEvaluationList();
    }

    private void setUpRecyclerView() {
        mAdapter = new DriverEvaluationAdapter();
        mAdapter.setAnimationEnable(true);

        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void initListeners() {
        // Registered through SingleClickUtil rather than setOnClickListener, so rapid repeated
        // taps are filtered instead of opening several image screens.
        SingleClickUtil.onSingleClick(mBinding.tvCarImg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigImageActivity.start(DriverEvaluationActivity.this, mVehiclePhotoUrl);
            }
        });
    }

    /**
     * Only this request shows the progress indicator, while the list request loads without one.
     */
    private void getDriverMainEvaluation() {
        TokenRetrofit.instance()
                .createCarrierOrderService()
                .getDriverMainEvaluate(mDriverId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<DriverMainEvaluation>() {
                    @Override
                    public void onNext(DriverMainEvaluation model) {
                        mBinding.tvDriverName.setText(model.driverName);
                        mBinding.ivAuthentication.setVisibility(model.isReal ? View.VISIBLE : View.GONE);
                        mBinding.tvCarCode.setText(model.carCode);
                        mBinding.tvCarriageCount.setText(model.totalCarryCount);
                        mBinding.tvCarInfo.setText(model.carLengthStr + " · " + model.carTypeStr);
                        // The car-image button is hidden when the photo key is empty, so a visible
                        // button always has a non-empty key to open.
                        mBinding.tvCarImg.setVisibility(TextUtils.isEmpty(model.vehiclePhotoKey) ? View.GONE : View.VISIBLE);

                        mBinding.tvTotalEvaluation.setText(model.scoreContent);
                        mBinding.tvScore.setText(String.valueOf(model.score));

                        // Each count is capped for display, so 1200 shows "999+", 999 shows "999"
                        // and 0 shows "0".
                        mBinding.tvGoodCount.setText(model.goodCount > 999 ? "999+" : String.valueOf(model.goodCount));
                        mBinding.tvNormalCount.setText(model.mediumCount > 999 ? "999+" : String.valueOf(model.mediumCount));
                        mBinding.tvBadCount.setText(model.badCount > 999 ? "999+" : String.valueOf(model.badCount));

                        mVehiclePhotoUrl = model.vehiclePhotoKey;
                    }
                });
    }

    /**
     * listMapper runs after baseMapper to turn the unwrapped payload into the list the observer
     * receives.
     */
    private void getDriverEvaluationList() {
        TokenRetrofit.instance()
                .createCarrierOrderService()
                .getDriverEvaluateList(mDriverId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .subscribe(new AppObserver<List<DriverDetailEvaluation>>() {
                    @Override
                    public void onNext(List<DriverDetailEvaluation> list) {
                        // setList replaces any rows the adapter held before.
                        mAdapter.setList(list);
                    }
                });
    }
}
