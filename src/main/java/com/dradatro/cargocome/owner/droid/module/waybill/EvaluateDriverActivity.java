/*
 * Shows a screen where the user rates the driver of a carrier order. initViews reads the order
 * from the intent, loads the driver avatar and requests the driver's summary evaluation by car id.
 * The tag list and every click listener are set up only when that summary arrives, so the rating
 * controls do nothing until then. Picking good, medium or bad sets ratingType, clears chosen tags
 * through reset and swaps the adapter to the matching tag array; tapping a tag toggles it in the
 * shared tag list. Commit checks that tags and text are present, posts a DriverDetailEvaluation,
 * and on success closes with RESULT_OK.
 */
package com.dradatro.cargocome.owner.droid.module.waybill;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.adapter.TextSelectAdapter;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityEvaluateDriverBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.carrierorder.CarrierOrderModel;
import com.dradatro.cargocome.owner.droid.model.carrierorder.DriverDetailEvaluation;
import com.dradatro.cargocome.owner.droid.model.carrierorder.DriverMainEvaluation;
import com.dradatro.cargocome.owner.droid.module.BigImageActivity;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 评价司机
 */
public class EvaluateDriverActivity extends BaseViewBindingActivity<ActivityEvaluateDriverBinding> {
    /**
     * Key under which startIntent stores the order; initViews reads it back with
     * getSerializableExtra and casts it to CarrierOrderModel.
     */
    public static final String EXTRA_MODEL = "extra_model";

    private TextSelectAdapter mAdapter;
    private CarrierOrderModel mModel;
    /**
     * 1：差评
     * 2：中评
     * 3：好评
     */
    private int ratingType = 3;

    /**
     * Tag texts for rating 3. The adapter shows one of the three arrays at a time, and the
     * selected strings themselves are what gets sent as tags.
     */
    private final String[] good = {"认真负责", "车厢整洁", "主动解决问题", "主动配合装卸货",
            "驾驶技术好", "车况好", "安全送达", "准时到达装卸货地"};
    private final String[] normal = {"车厢不整洁", "服务态度冷淡", "装卸货不点数", "未按规定路线运输", "车况不好"};
    private final String[] bad = {"不配合装卸货", "恶意投诉", "联系不上", "态度恶劣", "坐地起价", "非本人承运", "车辆不符", "未按时效到达"};
    /**
     * Driver summary kept from the first request; the vehicle-image click reads vehiclePhotoKey
     * from it later.
     */
    private DriverMainEvaluation evaluation;
    /**
     * Selected tag strings in tap order. reset clears it whenever the rating changes, and the same
     * list object is assigned to the submitted evaluation.
     */
    private final List<String> tag = new ArrayList<>();

    /**
     * Builds the launch intent for this screen with the order attached under EXTRA_MODEL.
     */
    public static Intent startIntent(Context context, CarrierOrderModel model) {
        Intent intent = new Intent(context, EvaluateDriverActivity.class);
        intent.putExtra(EXTRA_MODEL, model);
        return intent;
    }

    @Override
    protected ActivityEvaluateDriverBinding getViewBinding() {
        return ActivityEvaluateDriverBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("评价司机", true);
        if (getIntent() != null) {
            mModel = (CarrierOrderModel) getIntent().getSerializableExtra(EXTRA_MODEL);
            Glide.with(this).load(mModel.userAvatarsImage)
                    .error(R.mipmap.ic_driver_avatar)
                    .into(mBinding.sivAvatar);
            // The listeners and tag list get wired inside this request's onNext, not here, so
            // nothing is clickable until it emits.
            getDriverMainEvaluation();
        }

    }

    private void getDriverMainEvaluation() {
        // The response passes the lifecycle, scheduler, mapper and progress transformers before
        // onNext receives an unwrapped DriverMainEvaluation.
        TokenRetrofit.instance().createCarrierOrderService().getDriverMainEvaluate(mModel.carId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<DriverMainEvaluation>() {
                    @Override
                    public void onNext(DriverMainEvaluation evaluation) {
                        EvaluateDriverActivity.this.evaluation = evaluation;
                        setupRecyclerView();
                        setupListener();

                        mBinding.tvDriverName.setText(evaluation.driverName);
                        // The authentication icon follows the summary's isReal flag, while the
                        // reviewed-and-certified icon follows the order's realNameStatus; the two
                        // come from different sources.
                        mBinding.ivAuthentication.setVisibility(
                                EvaluateDriverActivity.this.evaluation.isReal ? View.VISIBLE : View.GONE);
                        mBinding.ivReviewedAndCertified.setVisibility(
                                mModel.realNameStatus ? View.VISIBLE : View.GONE);
                        mBinding.tvCarCode.setText(evaluation.carCode);
                        mBinding.tvCarriageCount.setText(evaluation.totalCarryCount);
                        mBinding.tvCarInfo.setText(String.format("%s · %s",
                                evaluation.carLengthStr, evaluation.carTypeStr));
                        // The car-image link is shown only when a photo key exists, so its click
                        // handler below only runs with a non-empty key.
                        mBinding.tvCarImg.setVisibility(
                                !TextUtils.isEmpty(evaluation.vehiclePhotoKey) ?
                                        View.VISIBLE : View.GONE);
                    }

                });
    }

    private void setupRecyclerView() {
        mAdapter = new TextSelectAdapter(new ArrayList<>());
        mAdapter.setList(Arrays.asList(good));
        mBinding.recyclerView.setLayoutManager(new FlexboxLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        // Selection is tracked by item text, not by position. For example, tapping a tag once adds
        // its string and paints it green with white text; tapping it again removes the string and
        // restores grey with black text.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps are ignored while the adapter reports it cannot select.
            if (!mAdapter.isCanSelect()) return;
            TextView textView = ((TextView) view);
            if (tag.contains(mAdapter.getItem(position))) {
                tag.remove(mAdapter.getItem(position));
                textView.setBackgroundResource(R.drawable.shape_rect_grey_r100_deep);
                textView.setTextColor(Color.BLACK);
            } else {
                tag.add(mAdapter.getItem(position));
                textView.setBackgroundResource(R.drawable.shape_rect_green_r100);
                textView.setTextColor(Color.WHITE);
            }
        });
    }

    private void setupListener() {
        // SingleClickUtil suppresses rapid repeat taps, which keeps a double tap from posting the
        // evaluation twice.
        SingleClickUtil.onSingleClick(mBinding.btnCommit, view -> {
            if (ratingType == -1) {
                ToastUtils.shortToast("请选择评价");
                return;
            }
            if (tag.isEmpty()) {
                ToastUtils.shortToast("请选择评价标签");
                return;
            }
            if (mBinding.edtEvaluation.length() == 0) {
                ToastUtils.shortToast("请输入评价内容");
                return;
            }
            DriverDetailEvaluation evaluation = new DriverDetailEvaluation();
            evaluation.ratingType = ratingType;
            // This is the live tag list, not a copy.
            evaluation.tags = tag;
            evaluation.content = mBinding.edtEvaluation.getText().toString();
            evaluation.ShipperCarrierOrderId = mModel.id;

            addEvaluation(evaluation);
        });

        SingleClickUtil.onSingleClick(mBinding.tvCarImg, view ->
                BigImageActivity.start(EvaluateDriverActivity.this,
                        evaluation.vehiclePhotoKey));

        // reset runs before setList, so it clears tags and restyles the views of the old list;
        // setList then replaces the items with the new rating's tags.
        mBinding.goodContainer.setOnClickListener(view -> {
            if (ratingType == 3) return;
            ratingType = 3;

            mBinding.goodImg.setBackgroundResource(R.mipmap.ic_good_evaluation);
            mBinding.normalImg.setBackgroundResource(R.mipmap.ic_normal_evaluation_unselect);
            mBinding.bagImg.setBackgroundResource(R.mipmap.ic_bad_evaluation_unselect);
            reset();
            mAdapter.setList(Arrays.asList(good));
        });

        mBinding.normalContainer.setOnClickListener(view -> {
            if (ratingType == 2) return;
            ratingType = 2;

            mBinding.goodImg.setBackgroundResource(R.mipmap.ic_good_evaluation_unselect);
            mBinding.normalImg.setBackgroundResource(R.mipmap.ic_normal_evaluation);
            mBinding.bagImg.setBackgroundResource(R.mipmap.ic_bad_evaluation_unselect);
            reset();
            mAdapter.setList(Arrays.asList(normal));
        });

        mBinding.badContainer.setOnClickListener(view -> {
            if (ratingType == 1) return;
            ratingType = 1;

            mBinding.goodImg.setBackgroundResource(R.mipmap.ic_good_evaluation_unselect);
            mBinding.normalImg.setBackgroundResource(R.mipmap.ic_normal_evaluation_unselect);
            mBinding.bagImg.setBackgroundResource(R.mipmap.ic_bad_evaluation);
            reset();
            mAdapter.setList(Arrays.asList(bad));
        });

        // Shows the current text length as a counter; for example, 12 typed characters display
        // "12".
        mBinding.edtEvaluation.addTextChangedListener(new SubTextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                mBinding.feedCountView.setText(String.valueOf(editable.length()));
            }
        });


    }

    /**
     * This chain has no baseMapper, so onNext gets the whole AppResponse and branches on its
     * success flag. On failure the server's errorMessage is shown and the screen stays open.
     */
    private void addEvaluation(DriverDetailEvaluation evaluation) {
        TokenRetrofit.instance().createCarrierOrderService().addDriverEvaluate(evaluation)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        if (appResponse.success) {
                            ToastUtils.showSuccessToast("评价成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.shortToast(appResponse.errorMessage);
                        }
                    }


                });
    }

    /**
     * Empties the selection and repaints every row of the current list grey with black text. Rows
     * are fetched through getViewByPosition using the adapter's data size.
     */
    private void reset() {
        tag.clear();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            TextView textView = (TextView) mAdapter.getViewByPosition(i, R.id.text);
            textView.setBackgroundResource(R.drawable.shape_rect_grey_r100_deep);
            textView.setTextColor(Color.BLACK);
        }
    }
}
