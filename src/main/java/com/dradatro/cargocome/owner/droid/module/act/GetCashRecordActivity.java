/*
 * Shows a paged list of bonus records fetched from the activity service, twenty per page.
 * initViews wires a pull-to-refresh header and a load-more adapter, then starts a refresh. A
 * refresh requests offset 0, while load-more advances the shared offset mSkip by 20 before
 * requesting. getList sends each request, and only first-page requests show and hide the progress
 * indicator and end the refresh animation. Offset 0 replaces the list and later pages are
 * appended, while an empty or failed later page sets the adapter's load-more state.
 */
package com.dradatro.cargocome.owner.droid.module.act;

import android.content.Context;
import android.content.Intent;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityGetCashRecordBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.lami.NewYearBountyRsp;
import com.dradatro.cargocome.owner.droid.module.act.adapter.RedPackRecordAdapter;

import java.util.List;

/**
 * 描述: 领取现金记录
 */
public class GetCashRecordActivity extends BaseViewBindingActivity<ActivityGetCashRecordBinding> {
    private RedPackRecordAdapter mAdapter;

    /**
     * Offset of the latest page requested by load-more. It is reset to 0 when the first page
     * returns data or comes back empty, and stepped back by 20 when a load-more fails.
     */
    private int mSkip;

    public static void start(Context context) {
        Intent intent = new Intent(context, GetCashRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityGetCashRecordBinding getViewBinding() {
        return ActivityGetCashRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("奖金记录", true);

        setupRefreshView();
        setupRecyclerView();
        // Fires onRefresh, so the first page loads through the same path as a manual pull.
        mBinding.refreshLayout.startRefresh();
    }

    private void setupRefreshView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getList(0);
            }
        });
    }

    private void setupRecyclerView() {
        mAdapter = new RedPackRecordAdapter(true);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The offset moves before the request, e.g. from 20 to 40, which asks for records 40
            // to 59.
            mSkip += 20;
            getList(mSkip);
        });

        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);

        LayoutListEmptyBinding binding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        binding.tvEmptyTxt.setText("当前暂无奖金记录");
        mAdapter.setEmptyView(binding.getRoot());
    }

    private void getList(int skip) {
        if (skip == 0) {
            showProgress();
        }

        TokenRetrofit.instance().createActService().getBonusPoolRecordList(skip, 20)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    // The cleanup runs in both doOnDispose and doOnTerminate, so the progress
                    // indicator and refresh header end both when the stream finishes and when it
                    // is cancelled by the lifecycle transformer.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                        hideProgress();
                    }
                })
                .doOnTerminate(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                        hideProgress();
                    }
                })
                .subscribe(new AppObserver<List<NewYearBountyRsp>>() {
                    @Override
                    public void onNext(List<NewYearBountyRsp> list) {
                        onGetListResult(skip, list);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty first page clears the list so the empty view set up earlier
                        // shows; an empty later page tells the adapter there is no more data.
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
                        if (skip != 0) {
                            // The offset is rolled back only if no newer load-more has moved it
                            // since. For example, a failed request at 40 returns mSkip to 20, so
                            // the next load-more retries 40.
                            if (mSkip == skip) {
                                mSkip = skip - 20;
                            }
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });

    }

    private void onGetListResult(int skip, List<NewYearBountyRsp> list) {
        if (skip == 0) {
            mSkip = 0;
            mAdapter.setList(list);
            // Returns to the top after the list is replaced, since the old scroll position may
            // point past the new data.
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(list);
        }
    }
}
