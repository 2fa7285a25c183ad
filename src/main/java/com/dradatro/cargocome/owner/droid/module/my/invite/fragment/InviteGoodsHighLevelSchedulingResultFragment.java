/*
 * Shows a paged list of high-level dispatch results for the id passed to newInstance, loaded from
 * the invite service 20 items at a time. Every onResume starts a pull-to-refresh, which requests
 * offset 0. The adapter's load-more requests the offset after mSkip. Both paths go through
 * getList, whose result either replaces the list and resets mSkip or appends rows and moves mSkip
 * forward. mId must be read in initViews before any request is made.
 */
package com.dradatro.cargocome.owner.droid.module.my.invite.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentInviteGoodsHighLevelSchedulingResultBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherResultModel;
import com.dradatro.cargocome.owner.droid.module.my.invite.adapter.InviteGoodsDispatcherResultAdapter;

import java.util.List;

/**
 * 高级调度结果
 */
public class InviteGoodsHighLevelSchedulingResultFragment extends BaseViewBindingResultFragment<FragmentInviteGoodsHighLevelSchedulingResultBinding> {
    /**
     * Key under which newInstance stores the id and initViews reads it back.
     */
    private static final String EXTRA_ID = "extra_id";
    /**
     * Read from the arguments in initViews and passed unchanged to every list request; stays null
     * when the fragment has no arguments.
     */
    private String mId;

    private InviteGoodsDispatcherResultAdapter mAdapter;

    /**
     * Offset of the next page to request. Pages hold 20 items, and a successful refresh resets
     * this to 0.
     */
    private int mSkip;


    /**
     * Stores the id in the fragment arguments, where Android keeps it when the fragment is
     * recreated.
     */
    public static InviteGoodsHighLevelSchedulingResultFragment newInstance(String id) {
        InviteGoodsHighLevelSchedulingResultFragment fragment = new InviteGoodsHighLevelSchedulingResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentInviteGoodsHighLevelSchedulingResultBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentInviteGoodsHighLevelSchedulingResultBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            mId = getArguments().getString(EXTRA_ID);
        }
        setupRefreshView();
        setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes, so returning to this screen
        // replaces the list and scrolls back to the top.
        mBinding.refreshLayout.startRefresh();
    }

    private void setupRefreshView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always asks for offset 0, which makes onGetListResult replace the list
                // instead of appending to it.
                getList(0);
            }
        });
    }

    private void setupRecyclerView() {
        mAdapter = new InviteGoodsDispatcherResultAdapter();
        mAdapter.setAnimationEnable(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);

        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Requests the next page; the offset moves forward only once that page arrives. This
            // step must match the page size of 20 passed in getList; for example, the third page
            // requests skip 40.
            getList(mSkip + 20);
        });
        // Shown by the adapter when its list is empty, for example after an empty first page sets
        // the list to null.
        LayoutListEmptyBinding emptyBinding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(emptyBinding.getRoot());
    }


    /**
     * A skip of 0 marks a refresh and any other value marks a load-more; the branches in the
     * observer and in onGetListResult all key off this difference.
     */
    private void getList(final int skip) {

        TokenRetrofit.instance()
                .createInviteService()
                .getHLevelDispatchResultList(mId, skip, 20)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    // Disposal through the lifecycle transformer does not pass through
                    // doOnTerminate, so the refresh header is also stopped here; without this it
                    // could keep spinning after a cancelled refresh.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                }).doOnTerminate(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .subscribe(new AppObserver<List<HLevelDispatcherResultModel>>() {
                    @Override
                    public void onNext(List<HLevelDispatcherResultModel> dispatcherResultModels) {
                        onGetListResult(skip, dispatcherResultModels);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty first page clears the list so the empty view appears. An empty
                        // later page ends load-more, so no further pages are requested.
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
                        // A failed refresh keeps the rows already shown, while a failed load-more
                        // is reported to the load-more module.
                        if (skip != 0) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Example: a refresh leaves mSkip at 0; loading offset 20 then stores 20, so the next
     * load-more requests 40.
     */
    private void onGetListResult(int skip, List<HLevelDispatcherResultModel> useDeliverResultModels) {
        if (skip == 0) {
            mSkip = 0;
            mAdapter.setList(useDeliverResultModels);
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mSkip = skip;
            // The pending load-more state is closed before the new rows are appended.
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(useDeliverResultModels);
        }
    }

}
