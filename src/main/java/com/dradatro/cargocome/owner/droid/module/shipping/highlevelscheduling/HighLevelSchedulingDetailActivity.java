/*
 * Shows one dispatcher's card, opened by start with an identification code. initViews reads the
 * code, finishing at once if it is missing, then inflates the header, wires listeners and
 * adapters, and calls initData to load the card. Whether the card request succeeds or fails, the
 * first page of evaluations is then requested at skip 0. The loaded card is kept in mModel and
 * shared by the share, contact, evaluate and QR actions, each of which stops early or warns while
 * it is null. Evaluations are paged 20 at a time, with mSkip holding the offset of the last page
 * received. The first page replaces the list and hides the progress shown by initData; later pages
 * are appended.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityHighLevelSchedulingDetailBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutHighLevelSchedulingHeaderBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.RadarData;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherCardModel;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherEvaluateModel;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.adapter.EvaluationTagAdapter;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.adapter.HistoricalEvaluationAdapter;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.adapter.TopLineAdapter;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.dialog.ContactDialog;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.dialog.QrCardDialog;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.StatusBarUtil;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.WXUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: HighLevelSchedulingDetailActivity
 * @Description: 高级调度名片
 */
public class HighLevelSchedulingDetailActivity extends BaseViewBindingResultActivity<ActivityHighLevelSchedulingDetailBinding> {

    private static final String EXTRA_IDENTIFICATION_CODE = "extra_identification_code";
    private LayoutHighLevelSchedulingHeaderBinding mHeaderBinding;
    /**
     * Null until the card request succeeds; it stays null if that request fails, which keeps the
     * card actions inert.
     */
    private HLevelDispatcherCardModel mModel;
    private String mIdentificationCode;
    private HistoricalEvaluationAdapter mHistoricalEvaluationAdapter;
    private EvaluationTagAdapter mEvaluationTagAdapter;
    private TopLineAdapter mTopLineAdapter;
    private int mSkip;//历史评价列表的分页偏移量

    public static void start(Context context, String identificationCode) {
        Intent intent = new Intent(context, HighLevelSchedulingDetailActivity.class);
        intent.putExtra(EXTRA_IDENTIFICATION_CODE, identificationCode);
        context.startActivity(intent);
    }

    @Override
    protected ActivityHighLevelSchedulingDetailBinding getViewBinding() {
        return ActivityHighLevelSchedulingDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        //沉浸式状态栏
        StatusBarUtil.setTransparentForImageView(this, mBinding.toolbar);
        // share reads mModel fields directly, so taps before the card has loaded are ignored here.
        setToolbarTitle("高级调度名片", true, "分享", view -> {
            if (mModel == null) {
                return;
            }

            SingleClickUtil.determineTriggerSingleClick(view, this::share);
        });

        mIdentificationCode = getIntent().getStringExtra(EXTRA_IDENTIFICATION_CODE);
        // Returning right after finish skips all setup, so no request is ever made with a null
        // code.
        if (mIdentificationCode == null) {
            ToastUtils.shortToast("网络异常");
            finish();
            return;
        }
        // The header must be inflated before setupListener and setupRecyclerView, which attach
        // listeners and adapters to its views.
        mHeaderBinding = LayoutHighLevelSchedulingHeaderBinding.inflate(getLayoutInflater());
        setupListener();
        setupRecyclerView();
        initData();
    }

    private void setupListener() {
        fadeWhenTouch(mBinding.rightTextView);
        fadeWhenTouch(mBinding.ivEvaluation);
        SingleClickUtil.onSingleClick(mBinding.ivEvaluation, this::onEvaluation);
        SingleClickUtil.onSingleClick(mHeaderBinding.tvContact, this::onContact);
        mHeaderBinding.tvQrCard.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mHeaderBinding.tvQrCard.getPaint().setAntiAlias(true);//抗锯齿
        SingleClickUtil.onSingleClick(mHeaderBinding.tvQrCard, this::onQrCard);
    }

    private void setupRecyclerView() {
        mHistoricalEvaluationAdapter = new HistoricalEvaluationAdapter();
        mHistoricalEvaluationAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mHistoricalEvaluationAdapter.setAnimationEnable(true);
        // The offset is advanced once a page arrives, in steps that match the page size of 20. The
        // first load-more asks with skip 20, the next with skip 40.
        mHistoricalEvaluationAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getHLevelDispatcherEvaluateList(mSkip + 20));
        mBinding.recyclerView.setAdapter(mHistoricalEvaluationAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        // The card header is added as the evaluation adapter's header, so it scrolls together with
        // the evaluation list.
        mHistoricalEvaluationAdapter.addHeaderView(mHeaderBinding.getRoot());

        mEvaluationTagAdapter = new EvaluationTagAdapter();
        // Row direction with wrapping lets tags of different widths flow onto further lines
        // instead of scrolling sideways.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);    // 主轴为水平方向
        manager.setFlexWrap(FlexWrap.WRAP);  // 按正常方向换行
        mHeaderBinding.rvTag.setLayoutManager(manager);
        mHeaderBinding.rvTag.setAdapter(mEvaluationTagAdapter);

        mTopLineAdapter = new TopLineAdapter();
        mHeaderBinding.rvTopLine.setAdapter(mTopLineAdapter);
    }

    private void initData() {
        // Progress is shown on subscribe but is never hidden in this chain; hiding it is left to
        // the skip-0 evaluation request that both callbacks start.
        TokenRetrofit.instance().createHLevelDispatchService()
                .getHLevelDispatcherCard(mIdentificationCode, SPUtils.getId())
                .compose(RxJavas.<BaseResponse<HLevelDispatcherCardModel>>lifecycle(this))
                .compose(RxJavas.<BaseResponse<HLevelDispatcherCardModel>>scheduler())
                .compose(RxJavas.<HLevelDispatcherCardModel>baseMapper())
                .doOnSubscribe(disposable -> showProgress())
                .subscribe(new AppObserver<HLevelDispatcherCardModel>() {
                    @Override
                    public void onNext(HLevelDispatcherCardModel hLevelDispatcherCardModel) {
                        mModel = hLevelDispatcherCardModel;
                        // Resets the offset before the first page so later load-more steps count
                        // from zero.
                        mSkip = 0;
                        getHLevelDispatcherEvaluateList(mSkip);
                        getHLevelDispatcherCardResult(hLevelDispatcherCardModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error path still loads evaluations, which also hides the progress
                        // and fills the list even without a card.
                        mSkip = 0;
                        getHLevelDispatcherEvaluateList(mSkip);
                    }
                });
    }

    private void getHLevelDispatcherCardResult(HLevelDispatcherCardModel model) {
        // 加载头像
        Glide.with(this).load(R.mipmap.ic_h_level_dispatcher).into(mHeaderBinding.sivAvatar);

        //排名
        if (model.ranking > 0 && model.ranking < 6) {
            // Only ranks 1 to 5 get a badge; any other rank leaves the rank image as the layout
            // defines it.
            switch (model.ranking) {
                case 1:
                    mHeaderBinding.ivRank.setImageResource(R.mipmap.ic_rank_1);
                    break;

                case 2:
                    mHeaderBinding.ivRank.setImageResource(R.mipmap.ic_rank_2);
                    break;

                case 3:
                    mHeaderBinding.ivRank.setImageResource(R.mipmap.ic_rank_3);
                    break;

                case 4:
                    mHeaderBinding.ivRank.setImageResource(R.mipmap.ic_rank_4);
                    break;

                case 5:
                    mHeaderBinding.ivRank.setImageResource(R.mipmap.ic_rank_5);
                    break;
            }
        }

        //姓名
        mHeaderBinding.tvName.setText(model.realName);

        //星星评分
        if (model.score >= 80) {
            // Stars come from bands of 20 points: for example, 75 gives 4 stars, 20 gives 2, and
            // anything below 20, including negative values, gives 1.
            mHeaderBinding.starBarView.setStarRating(5);
        } else if (model.score >= 60) {
            mHeaderBinding.starBarView.setStarRating(4);
        } else if (model.score >= 40) {
            mHeaderBinding.starBarView.setStarRating(3);
        } else if (model.score >= 20) {
            mHeaderBinding.starBarView.setStarRating(2);
        } else {
            mHeaderBinding.starBarView.setStarRating(1);
        }

        //评价标签
        List<String> mHList = new ArrayList<>();
        // The cooperation tag, when present, goes before the server's tags; a null tag list leaves
        // only that tag or an empty list.
        if (model.isCooperate) {
            mHList.add("有合作");
        }
        if (model.evaluateTags != null) {
            mHList.addAll(model.evaluateTags);
        }
        mEvaluationTagAdapter.setList(mHList);

        //雷达图
        List<RadarData> radarDataList = new ArrayList<>();
        // The radar always has these six axes, in this order.
        radarDataList.add(new RadarData("成功率", model.dispatchSuccessRate));
        radarDataList.add(new RadarData("调度次数", model.dispatchCountP));
        radarDataList.add(new RadarData("调度速度", model.dispatchSpeed));
        radarDataList.add(new RadarData("调度车辆数", model.dispatchCarCount));
        radarDataList.add(new RadarData("经验", model.dispatchExperience));
        radarDataList.add(new RadarData("满意度", model.dispatchSatisfaction));
        mHeaderBinding.radarView.setDataList(radarDataList);

        //主营路线
        if (model.mainRoute != null && !model.mainRoute.isEmpty()) {
            // The route block is only ever made visible here, never hidden; the title counts the
            // routes, so three routes read "top3".
            mHeaderBinding.llTopLine.setVisibility(View.VISIBLE);
            mHeaderBinding.tvTopLine.setText("主营路线 top" + model.mainRoute.size());
            mTopLineAdapter.setList(model.mainRoute);
        }
    }

    /**
     * 自动管理progress，个人名片界面只要进入就会请求
     */
    private void getHLevelDispatcherEvaluateList(int skip) {
        // Progress is hidden only when skip is 0, because only first-page loads run under the
        // progress shown by initData or onEvaluation. Both disposal and termination hide it, so it
        // goes away whether the stream ends or is disposed.
        TokenRetrofit.instance().createHLevelDispatchService()
                .getHLevelDispatcherEvaluateList(mIdentificationCode, skip, 20)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    if (skip == 0) {
                        hideProgress();
                    }
                })
                .doOnTerminate(() -> {
                    if (skip == 0) {
                        hideProgress();
                    }
                })
                .subscribe(new AppObserver<List<HLevelDispatcherEvaluateModel>>() {
                    @Override
                    public void onNext(List<HLevelDispatcherEvaluateModel> hLevelDispatcherEvaluateModels) {
                        getHLevelDispatcherEvaluateListResult(skip, hLevelDispatcherEvaluateModels);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty first page clears the list and resets the offset; an empty
                        // later page marks the end of loading.
                        if (skip == 0) {
                            mSkip = 0;
                            mHistoricalEvaluationAdapter.setList(null);
                        } else {
                            mHistoricalEvaluationAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onDataError() {
                        super.onDataError();
                        // A failed first page leaves the current list as it is; a failed later
                        // page marks load-more as failed without moving mSkip.
                        if (skip != 0) {
                            mHistoricalEvaluationAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * mSkip advances only when a later page actually arrives. For example, after the page at skip
     * 20 is received, mSkip becomes 20 and the next load-more asks for 40.
     */
    private void getHLevelDispatcherEvaluateListResult(int skip, List<HLevelDispatcherEvaluateModel> mList) {
        if (skip == 0) {
            mSkip = 0;
            mHeaderBinding.tvHistoryEvaluation.setVisibility(View.VISIBLE);
            mHistoricalEvaluationAdapter.setList(mList);
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mSkip = skip;
            mHistoricalEvaluationAdapter.getLoadMoreModule().loadMoreComplete();
            mHistoricalEvaluationAdapter.addData(mList);
        }
    }

    private void onEvaluation(View view) {
        if (mModel == null) {
            return;
        }

        // When the evaluation screen returns OK, the first page is reloaded under progress, and
        // the skip-0 path hides that progress when it finishes.
        startForActivityResult(EvaluateHighLevelSchedulingActivity.startIntent(this, mModel.hLevelDispatcherId), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                showProgress();
                getHLevelDispatcherEvaluateList(0);
            }
        });
    }

    private void onContact(View view) {
        if (mModel == null) {
            return;
        }

        ContactDialog contactDialog = ContactDialog.newInstance();
        contactDialog.setOnItemClickListener(view1 -> {
            switch (view1.getId()) {
                case R.id.rl_call:
                    AppHelper.callPhone(mContext, mModel.phone);
                    break;

                case R.id.rl_msg:
                    TxChatUtil.startSingleChat(mModel.tximhLevelDispatcherId);
                    break;
            }
        });
        contactDialog.show(getSupportFragmentManager(), "ContactDialog");
    }

    private void onQrCard(View view) {
        // Also covers a card that has loaded but carries no QR image address.
        if (mModel == null || TextUtils.isEmpty(mModel.qrCodeUrl)) {
            ToastUtils.showWarnToast("暂无二维码名片");
            return;
        }

        QrCardDialog.newInstance(mModel.qrCodeUrl).show(getSupportFragmentManager(), "QrCardDialog");
    }

    private void share(View view) {
        // The share thumbnail is decoded from the same mipmap used for the avatar. The text uses a
        // fixed five-star line with the card's dispatch count and success rate, the rate passed
        // through AppHelper.formatNum before the percent sign.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_h_level_dispatcher);
        WXUtils.shareWebpage(this,
                mModel.realName + "-示例货运高级调度名片",
                "★★★★★\n调度次数" + mModel.dispatchCount + "次，成功率" + AppHelper.formatNum(String.valueOf(mModel.dispatchSuccessRate)) + "%，期待与您合作",
                mModel.targetH5Url,
                thumb, 0);
    }

}
