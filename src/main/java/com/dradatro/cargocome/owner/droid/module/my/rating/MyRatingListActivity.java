/*
 * Lists the owner's evaluations in pages of 20, with optional rating-type and time filters. Every
 * reload goes through the pull-to-refresh layout: startRefresh fires onRefresh, which calls
 * getList(0), while the adapter's load-more callback calls getList with the next offset. getList
 * routes a successful page to onGetListResult and sends empty or failed results to the adapter's
 * load-more states. These paths share mSkip and the two filter fields. Picking a filter in either
 * dialog stores it and restarts the refresh, and tapping a row opens the detail screen with that
 * row's id.
 */
package com.dradatro.cargocome.owner.droid.module.my.rating;

import android.content.Context;
import android.content.Intent;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityMyRatingListBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.dialog.CommonKeyValueDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.carrierorder.MyEvaluation;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRatingListActivity extends BaseViewBindingActivity<ActivityMyRatingListBinding> {
    /**
     * Offset of the last page that loaded successfully; the next load-more asks for mSkip + 20.
     */
    private int mSkip;
    /**
     * Filter values, where null and 0 both mean no filter.
     */
    private Integer ratingType;
    private Integer timeType;
    private MyEvaluationAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyRatingListActivity.class));
    }

    @Override
    protected ActivityMyRatingListBinding getViewBinding() {
        return ActivityMyRatingListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("我的评价", true);
        setupListener();
        setupRecyclerView();
        setupRefreshView();
        // Fires the refresh listener, so the first page loads while the header animation shows.
        mBinding.refreshLayout.startRefresh();
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.tvType, v -> selectRating());
        SingleClickUtil.onSingleClick(mBinding.tvTime, v -> selectTime());
    }

    private void setupRecyclerView() {
        mAdapter = new MyEvaluationAdapter(new ArrayList<>());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void setupRefreshView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh requests offset 0, so a changed filter always reloads from the first
                // page.
                getList(0);
            }
        });
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        // Paging example: the first page sets mSkip to 0, so load-more asks for offset 20. Success
        // sets mSkip to 20, and the next request uses 40. An empty or failed page leaves mSkip
        // unchanged, so a retry asks for the same offset.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getList(mSkip + 20));
        LayoutListEmptyBinding empty = LayoutListEmptyBinding.inflate(getLayoutInflater());
        // Shown when the adapter holds no rows, for example after a refresh returns nothing.
        mAdapter.setEmptyView(empty.getRoot());
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                MyRatingDetailActivity.start(this, mAdapter.getItem(position).id));
    }

    /**
     * Loads 20 rows starting at skip. A skip of 0 is a refresh that replaces the list; any other
     * value is a page appended by load-more.
     */
    private void getList(int skip) {
        // The dialogs use index 0 for "all", so 0 is turned into null before the call and the
        // request gets null instead of 0.
        if (ratingType != null && ratingType == 0) ratingType = null;
        if (timeType != null && timeType == 0) timeType = null;
        TokenRetrofit.instance()
                .createCarrierOrderService()
                .getOwnerEvaluateList(SPUtils.getId(), ratingType, timeType, skip, 20)
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    // Only a refresh started the header animation, so only skip 0 stops it.
                    // Handling both dispose and terminate stops it whether the request completes,
                    // fails or is cancelled.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .doOnTerminate(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .subscribe(new AppObserver<List<MyEvaluation>>() {
                    @Override
                    public void onNext(List<MyEvaluation> myEvaluations) {
                        onGetListResult(skip, myEvaluations);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty first page clears the list so the empty view shows. An empty
                        // later page marks the end, so load-more stops asking.
                        if (skip == 0) {
                            mSkip = 0;
                            mAdapter.setList(null);
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onDataError() {
                        super.onDataError();
                        // A failed refresh keeps the current rows, while a failed later page puts
                        // the load-more footer into its failed state.
                        if (skip != 0) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    private void onGetListResult(int skip, List<MyEvaluation> myEvaluations) {
        // A refresh resets mSkip, replaces all rows and scrolls to the top, so results for a new
        // filter start in view.
        if (skip == 0) {
            mSkip = 0;
            mAdapter.setList(myEvaluations);
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mSkip = skip;
            // Ends the pending load-more state and then appends the page after the existing rows.
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(myEvaluations);
        }
    }

    private void selectRating() {
        ArrayList<EnumModel> types = CommonValue.getRatingType();
        // The dialog preselects the current filter, using 0 when none is set.
        CommonKeyValueDialog dialog = CommonKeyValueDialog.newInstance("评价类型", types, ratingType == null ? 0 : ratingType);
        dialog.setSpanCount(4);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                EnumModel res = (EnumModel) data.getSerializableExtra("extra_model");
                if (res != null) {
                    ratingType = res.index;
                    // Index 0 restores the default label instead of showing the option name; the
                    // refresh then reloads from offset 0 with the new filter.
                    mBinding.tvType.setText(res.index == 0 ? "全部类型" : res.name);
                    mBinding.refreshLayout.startRefresh();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "CommonKeyValueDialog");
    }

    private void selectTime() {
        ArrayList<EnumModel> types = CommonValue.getTimeType();
        CommonKeyValueDialog dialog = CommonKeyValueDialog.newInstance("时间筛选", types, timeType == null ? 0 : timeType);
        dialog.setSpanCount(4);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                EnumModel res = (EnumModel) data.getSerializableExtra("extra_model");
                if (res != null) {
                    timeType = res.index;
                    // As with the rating filter, index 0 restores the default "时间筛选" label and the
                    // refresh reloads from offset 0.
                    mBinding.tvTime.setText(res.index == 0 ? "时间筛选" : res.name);
                    mBinding.refreshLayout.startRefresh();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "CommonKeyValueDialog");
    }
}
