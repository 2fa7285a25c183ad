/*
 * Shows the user's point records as a list fetched from the point service 20 rows at a time.
 * Pull-to-refresh requests offset 0 and replaces the list, and scrolling to the end requests the
 * next offset and appends to it. initViews wires the refresh header and the adapter, then starts a
 * refresh so the first page loads. mSkip is shared by the load-more listener, the success path and
 * the error path. Each first-page response is also posted as a sticky EventBus event.
 */
package com.dradatro.cargocome.owner.droid.module.my.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentIntegralRecordBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.point.ShipperPointRsp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IntegralRecordFragment extends BaseViewBindingFragment<FragmentIntegralRecordBinding> {

    /**
     * Offset of the page last requested. A successful pull-to-refresh resets it to 0, and each
     * load-more adds 20, the same page size passed to getShipRecordList.
     */
    private int mSkip;

    private IntegralRecordAdapter mAdapter;

    /**
     * Factory with an empty arguments bundle, because the fragment needs no parameters.
     */
    public static IntegralRecordFragment newInstance() {

        Bundle args = new Bundle();

        IntegralRecordFragment fragment = new IntegralRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentIntegralRecordBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentIntegralRecordBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // The adapter must exist before startRefresh, because the refresh callback leads to
        // getList, whose results are written into mAdapter.
        setupRefreshView();
        initRecyclerView();
        mBinding.refreshLayout.startRefresh();
    }

    private void setupRefreshView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always asks for offset 0 without touching mSkip. mSkip is reset only
                // when that page arrives, whether with data or empty.
                getList(0);
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new IntegralRecordAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The offset is advanced before the request is sent, so the pages go 0, then 20, then
            // 40. onDataError undoes the step if that page fails.
            getList(mSkip += 20);
        });
        // Shown by the adapter when the list is set to null on an empty first page.
        LayoutListEmptyBinding listEmptyBinding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(listEmptyBinding.getRoot());
    }

    private void getList(int skip) {
        TokenRetrofit.instance()
                .createPointService()
                .getShipRecordList(skip, 20)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .doOnDispose(() -> {
                    // Both dispose and terminate stop the refresh header for offset 0. This covers
                    // success, error, and cancellation by the lifecycle transformer. Load-more
                    // requests leave the header alone.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .doOnTerminate(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .subscribe(new AppObserver<ShipperPointRsp>() {
                    @Override
                    public void onNext(ShipperPointRsp pointRsp) {
                        if (skip == 0) {
                            // Posted sticky, so a subscriber that registers later still receives
                            // the latest first-page response.
                            EventBus.getDefault().postSticky(pointRsp);
                        }
                        // A response whose data is null or empty is handled the same way as
                        // onDataEmpty.
                        if (pointRsp.data != null && !pointRsp.data.isEmpty()) {
                            onGetListResult(skip, pointRsp.data);
                        } else {
                            if (skip == 0) {
                                mSkip = 0;
                                mAdapter.setList(null);
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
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
                        // A failed first page leaves the list and mSkip as they were. A failed
                        // load-more rolls mSkip back only if no other request has moved it since.
                        // For example, mSkip 40 fails and drops to 20, so the next load-more asks
                        // for 40 again.
                        if (skip != 0) {
                            if (mSkip == skip) {
                                mSkip -= 20;
                            }
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    private void onGetListResult(int skip, List<ShipperPointRsp.PointItem> itemList) {
        // Offset 0 replaces the list and scrolls to the top. Any other offset completes the
        // load-more state and appends the rows.
        if (skip == 0) {
            mSkip = 0;
            mAdapter.setList(itemList);
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(itemList);
        }
    }
}
