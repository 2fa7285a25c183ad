/*
 * Shows a paged list of quotations for the id passed in the arguments, fetched 20 at a time. Every
 * onResume starts a pull-to-refresh, whose listener loads offset 0 and replaces the list. Reaching
 * the end of the list triggers load-more, which advances mSkip by 20 and appends. Both paths use
 * getList, whose callbacks use the skip of that call to decide whether to reset, append, end or
 * roll back paging.
 */
package com.dradatro.cargocome.owner.droid.module.my.invite.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentInviteGoodsQuotedDriversBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.quotation.QuotationListModel;
import com.dradatro.cargocome.owner.droid.module.my.invite.adapter.InviteGoodsQuotedDriversAdapter;

import java.util.List;

public class InviteGoodsDriversFragment extends BaseViewBindingFragment<FragmentInviteGoodsQuotedDriversBinding> {

    private static final String EXTRA_ID = "extra_id";

    /**
     * The offset of the last requested page: reset to 0 after a refresh result and increased by 20
     * for each load-more.
     */
    private int mSkip;
    private String mId;

    private InviteGoodsQuotedDriversAdapter mAdapter;

    public static InviteGoodsDriversFragment newInstance(String id) {
        InviteGoodsDriversFragment fragment = new InviteGoodsDriversFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentInviteGoodsQuotedDriversBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentInviteGoodsQuotedDriversBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // mId stays null when no arguments were set.
        if (getArguments() != null) {
            mId = getArguments().getString(EXTRA_ID);
        }
        setupRefreshView();
        setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page, which discards any pages appended by
        // load-more.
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
        mAdapter = new InviteGoodsQuotedDriversAdapter();
        mAdapter.setAnimationEnable(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        // mSkip is advanced before the request. For example, going from 0 to 20 requests items 20
        // to 39.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mSkip += 20;
            getList(mSkip);
        });
        LayoutListEmptyBinding emptyBinding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(emptyBinding.getRoot());
    }

    private void getList(int skip) {
        TokenRetrofit.instance().createInviteService()
                .getQuotationList(mId, skip, 20)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    // The refresh header is stopped on disposal and on completion or error, but
                    // only for offset-0 calls; load-more calls are settled by the adapter
                    // callbacks below.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .doOnTerminate(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .subscribe(new AppObserver<List<QuotationListModel>>() {
                    @Override
                    public void onNext(List<QuotationListModel> data) {
                        onGetListResult(skip, data);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty first page clears the list so the empty view shows; an empty
                        // later page marks load-more as finished.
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
                        // Rolls back only when mSkip still equals this call's offset. For example,
                        // 40 becomes 20, so the next load-more requests 40 again. A failed refresh
                        // leaves the list unchanged.
                        if (skip != 0) {
                            if (mSkip == skip) mSkip = skip - 20;
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * A refresh replaces the data and scrolls to the top; a load-more result first clears the
     * loading state and then appends.
     */
    private void onGetListResult(int skip, List<QuotationListModel> data) {
        if (skip == 0) {
            mSkip = 0;
            mAdapter.setList(data);
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(data);
        }
    }
}
