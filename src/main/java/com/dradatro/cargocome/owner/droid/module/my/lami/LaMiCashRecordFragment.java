/*
 * Shows a paged list of withdraw records from getLaMiWithdrawRecordList, twenty at a time.
 * Pull-to-refresh and a WithDrawSuccessEvent both reload from offset 0. That reload replaces the
 * adapter's rows and posts a sticky RefreshLamiEvent, while the adapter's load-more module asks
 * for the next offset and appends. mSkip holds the offset of the last page that loaded and is
 * shared by the load-more listener and the result handlers. EventBus registration starts in
 * initViews and ends in onDestroyView.
 */
package com.dradatro.cargocome.owner.droid.module.my.lami;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentLamiCashRecordBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.event.RefreshLamiEvent;
import com.dradatro.cargocome.owner.droid.event.WithDrawSuccessEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.lami.LaMiWithdrawRecordListRsp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LaMiCashRecordFragment extends BaseViewBindingFragment<FragmentLamiCashRecordBinding> {

    /**
     * Builds the fragment with an empty arguments Bundle; nothing in this class reads arguments
     * back.
     */
    public static LaMiCashRecordFragment newInstance() {
        Bundle args = new Bundle();
        LaMiCashRecordFragment fragment = new LaMiCashRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private LaMiCashRecordAdapter mAdapter;
    /**
     * Offset of the last loaded page. It is 0 after a refresh or an empty first page, and the
     * request's skip after a successful load-more. A failed load-more leaves it unchanged, so the
     * next attempt repeats the same offset.
     */
    private int mSkip;

    @NonNull
    @Override
    protected FragmentLamiCashRecordBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentLamiCashRecordBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // EventBus throws if one subscriber registers twice, which is why onDestroyView
        // unregisters before a recreated view comes back here.
        EventBus.getDefault().register(this);
        setupRefreshView();
        initRecyclerView();
        // The first load goes through the refresh layout, so setupRefreshView must run before this
        // line to install the listener that calls getList(0).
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

    private void initRecyclerView() {
        mAdapter = new LaMiCashRecordAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        // mSkip grows by the page size once a page arrives; the third page asks for skip 40. The
        // step must match the limit 20 passed in getList.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getList(mSkip + 20));
        LayoutListEmptyBinding emptyBinding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(emptyBinding.getRoot());
    }

    private void getList(final int skip) {
        // Offset 0 means a full reload. A sticky post keeps the latest RefreshLamiEvent for
        // subscribers that register later.
        if (skip == 0) {
            EventBus.getDefault().postSticky(new RefreshLamiEvent());
        }
        TokenRetrofit.instance()
                .createLaMIService()
                .getLaMiWithdrawRecordList(skip, 20)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    // Both the dispose and the terminate hook close the refresh header, so it
                    // stops whether the request completes, fails or is cancelled. Load-more
                    // requests leave the header alone because the adapter's load-more module
                    // tracks them.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .doOnTerminate(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .subscribe(new AppObserver<List<LaMiWithdrawRecordListRsp>>() {
                    @Override
                    public void onNext(List<LaMiWithdrawRecordListRsp> laMiWithdrawRecordListRsps) {
                        onGetListResult(skip, laMiWithdrawRecordListRsps);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty first page clears the rows so the empty view can show. An empty
                        // later page tells the load-more module that no more pages follow.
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
                        // A failed refresh keeps the rows already shown. A failed load-more marks
                        // the module failed and leaves mSkip as it was, so a retry asks for the
                        // same offset.
                        if (skip != 0) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    private void onGetListResult(int skip, List<LaMiWithdrawRecordListRsp> data) {
        // A refresh replaces the rows and scrolls to the top. A load-more moves mSkip to the
        // requested offset before appending; for example, with mSkip at 20 the next request uses
        // skip 40, and success sets mSkip to 40.
        if (skip == 0) {
            mSkip = 0;
            mAdapter.setList(data);
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mSkip = skip;
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(data);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithDrawSuccess(WithDrawSuccessEvent success) {
        mBinding.refreshLayout.startRefresh();
    }


    @Override
    public void onDestroyView() {
        // Pairs with the register call in initViews so the subscriber is removed as soon as the
        // view goes away.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
