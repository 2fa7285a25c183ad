/*
 * Shows the payment-reminder details for a completed carrier order and lets the shipper send a
 * feedback reply. initViews reads the order from the intent, finishing at once if it is missing,
 * then wires the feedback button and the picture list before initData fills the view from the
 * order. Whether the feedback editor or the recorded feedback and handling sections appear depends
 * on whether feedBackTime and dealTime are empty. Submitting posts the trimmed text with the
 * order's shipperRemindPayId and closes with RESULT_OK.
 */
package com.dradatro.cargocome.owner.droid.module.waybill;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.adapter.PicAdapter;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityFreightCollectionBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.carrierorder.CarrierOrderModel;
import com.dradatro.cargocome.owner.droid.model.carrierorder.ShipperRemindDealBody;
import com.dradatro.cargocome.owner.droid.module.BigImageActivity;
import com.dradatro.cargocome.owner.droid.utils.StatusBarUtil;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

/**
 * 运费催款
 */
public class FreightCollectionActivity extends BaseViewBindingActivity<ActivityFreightCollectionBinding> {
    /**
     * Key shared by startIntent and initViews for the serialized order.
     */
    private static final String EXTRA_MODEL = "extra_model";
    private CarrierOrderModel mModel;
    private PicAdapter mAdapter;


    /**
     * Builds the launch intent for this screen with the order attached.
     */
    public static Intent startIntent(Context context, CarrierOrderModel model) {
        Intent intent = new Intent(context, FreightCollectionActivity.class);
        intent.putExtra(EXTRA_MODEL, model);
        return intent;
    }

    @Override
    protected ActivityFreightCollectionBinding getViewBinding() {
        return ActivityFreightCollectionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setTransparentForImageView(this, mBinding.toolbar);
        setToolbarTitle("运费催款", true);
        mModel = (CarrierOrderModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        // With no order there is nothing to show, so it shows a toast and finishes; the return
        // keeps the setup below from reading a null model.
        if (mModel == null) {
            ToastUtils.shortToast("网络异常");
            finish();
            return;
        }
        setupListener();
        setupRecyclerView();
        initData();
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.btnFeedback, this::onFeedback);
    }

    private void setupRecyclerView() {
        // Tapping a picture opens that URL full screen; getItemOrNull skips positions outside the
        // list.
        mAdapter = new PicAdapter(false);
        mAdapter.setAnimationEnable(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String item = mAdapter.getItemOrNull(position);
            if (item != null)
                BigImageActivity.start(mContext, item);
        });
        mBinding.rvProcess.setAdapter(mAdapter);
    }

    private void initData() {
        mBinding.tvCompletionTime.setText(String.format("完成时间：%s", mModel.completedTime));
        mBinding.tvWaybillCode.setText(String.format("运单编号：%s", mModel.carrierOrderCode));
        mBinding.tvStartPcd.setText(mModel.shipperOrder_DeliveryAreaStr);
        mBinding.tvEndPcd.setText(mModel.shipperOrder_ArrivalAreaStr);

        // A quotation that formats to "0" counts as no price. In that case quoteType 2 shows the
        // negotiated-price label, and any other type leaves the quote text as the layout set it.
        String decimalQuote = AppHelper.formatNum(mModel.quotation);
        if (!TextUtils.equals(decimalQuote, "0")) {
            mBinding.tvQuote.setText(AppHelper.formatMoney(decimalQuote) + mModel.quotationUnitStr);
            //预计货运总价
            String decimalFreight = AppHelper.formatNum(mModel.estimateTotalFreight);
            if (!TextUtils.equals(decimalFreight, "0")) {
                mBinding.tvEstimatedTotalQuote.setText(AppHelper.formatMoney(decimalFreight) + "元");
            }
        } else {
            if (mModel.quoteType == 2) {
                mBinding.tvQuote.setText("电议");
            }
        }

        // Status 2 gets the primary-colour text and border; every other status value gets the
        // orange style.
        if (mModel.shipperRemindMoneyStatus == 2) {
            mBinding.tvCollectionStatus.setTextColor(getColor(R.color.colorPrimary));
            mBinding.tvCollectionStatus.setBackgroundResource(R.drawable.shape_rect_white_stroke_primary_r2);
        } else {
            mBinding.tvCollectionStatus.setTextColor(getColor(R.color.color_FF8F1F));
            mBinding.tvCollectionStatus.setBackgroundResource(R.drawable.shape_rect_white_stroke_orange_r2);
        }
        mBinding.tvCollectionStatus.setText(mModel.shipperRemindMoneyStatusStr);
        mBinding.tvCollectionTime.setText(mModel.lastRemindMoneyTime);
        // The reminder count is shown with a count suffix, for example 3 becomes "3次".
        mBinding.tvCollectionCount.setText(mModel.remindMoneyCount + "次");
        mBinding.tvCollectionContent.setText(mModel.shipperRemindRemark);

        // The editor and operation bar appear only when neither feedback nor handling has been
        // recorded. Otherwise each recorded section is shown on its own, so both can appear
        // together.
        if (TextUtils.isEmpty(mModel.feedBackTime) && TextUtils.isEmpty(mModel.dealTime)) {
            mBinding.cvFeedbackEdit.setVisibility(View.VISIBLE);
            mBinding.llOperation.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(mModel.feedBackTime)) {
                mBinding.cvOwnerFeedback.setVisibility(View.VISIBLE);
                mBinding.tvFeedbackTime.setText(mModel.feedBackTime);
                mBinding.tvFeedbackContent.setText(mModel.feedBackContent);
            }
            if (!TextUtils.isEmpty(mModel.dealTime)) {
                mBinding.cvProcessInfo.setVisibility(View.VISIBLE);
                mBinding.tvProcessTime.setText(mModel.dealTime);
                mBinding.tvProcessContent.setText(mModel.dealContent);
                // The picture row and adapter are filled only for a non-null, non-empty URL list.
                if (mModel.shipperRemindDealUrls != null && !mModel.shipperRemindDealUrls.isEmpty()) {
                    mBinding.llProcessPic.setVisibility(View.VISIBLE);
                    mAdapter.setList(mModel.shipperRemindDealUrls);
                }
            }
        }


    }

    private void onFeedback(View view) {
        // Trimming means whitespace-only input counts as empty and is rejected with a warning.
        String content = mBinding.etFeedbackContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showWarnToast("请输入反馈内容");
            return;
        }
        ShipperRemindDealBody body = new ShipperRemindDealBody();
        body.shipperRemindPayId = mModel.shipperRemindPayId;
        body.feedBackContent = content;
        // Uses selfMapper instead of the baseMapper used elsewhere. onNext shows the success toast
        // and finishes with RESULT_OK for the calling screen.
        TokenRetrofit.instance().createCarrierOrderService().shipperRemindDeal(body)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse response) {
                        ToastUtils.showSuccessToast("反馈成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
