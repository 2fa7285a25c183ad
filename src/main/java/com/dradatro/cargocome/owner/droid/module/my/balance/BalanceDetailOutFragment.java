/*
 * Shows one month's balance transactions in a pull-to-refresh list that loads pages of 20 on
 * demand. A sticky BalanceRefreshEvent sets the month and starts a refresh. The refresh header and
 * the adapter's load-more footer both lead to getList with an offset. mSkip tracks the last
 * requested offset and is rolled back when a load-more fails. Each response also posts a
 * RefreshBalanceEvent, so other subscribers can update whenever this list reloads.
 */
package com.dradatro.cargocome.owner.droid.module.my.balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentBalancDetailOutBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.event.BalanceRefreshEvent;
import com.dradatro.cargocome.owner.droid.event.RefreshBalanceEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.balance.BalanceDetailListRsp;
import com.dradatro.cargocome.owner.droid.widget.DefaultItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe: 支出
 */
public class BalanceDetailOutFragment extends BaseViewBindingFragment<FragmentBalancDetailOutBinding> {

    /**
     * Offset of the next page to request. It is reset to 0 when a pull-to-refresh succeeds and
     * advanced by 20 on each load-more, and skip == 0 is what marks a first-page request below.
     */
    private int mSkip;
    /**
     * The month passed to the service. It is set only by onTimeReceived, so it stays null until a
     * BalanceRefreshEvent arrives.
     */
    private String mMonth;

    /**
     * A BalanceAllAdapter, whose load-more module and empty view are configured in
     * initRecyclerView.
     */
    private BalanceAllAdapter mAdapter;

    /**
     * The arguments bundle is empty; the fragment takes its month from the event bus, not from
     * arguments.
     */
    public static BalanceDetailOutFragment newInstance() {
        Bundle args = new Bundle();
        BalanceDetailOutFragment fragment = new BalanceDetailOutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentBalancDetailOutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBalancDetailOutBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Registration here is paired with unregister in onDestroyView, so events are only
        // delivered while the binding exists.
        EventBus.getDefault().register(this);
        setupRefreshView();
        initRecyclerView();
    }

    private void setupRefreshView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh always asks for offset 0; mSkip is reset only once that response
                // arrives.
                getList(0);
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new BalanceAllAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        int space = getResources().getDimensionPixelSize(R.dimen.dp10);
        mBinding.recyclerView.addItemDecoration(new DefaultItemDecoration(space));
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        // The offset is advanced before the request, so rapid load-mores keep asking for new
        // pages. For example, mSkip 20 becomes 40 and requests items 40 to 59; onDataError undoes
        // this step if that page fails.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mSkip = mSkip + 20;
            getList(mSkip);
        });
        // The adapter shows this view whenever its list is empty, including after a first page
        // comes back empty.
        LayoutListEmptyBinding emptyBinding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(emptyBinding.getRoot());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BalanceDetailListRsp.TransactionItem item = mAdapter.getData().get(position);
            if (item != null) {
                BalanceDetail2Activity.start(mContext, item.id);
            }
        });
    }

    /**
     * The skip argument sets how each result is applied. 0 replaces the list and ends the refresh
     * header, and any other value appends through the load-more module.
     */
    private void getList(int skip) {
        TokenRetrofit.instance()
                .createBalanceService()
                .getBalanceTransaction(mMonth, 2, skip, 20)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .doOnDispose(() -> {
                    // Ending the refresh on dispose as well keeps the header from spinning when
                    // the subscription is cancelled before it terminates.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .doOnTerminate(() -> {
                    // Runs on both completion and error, so a failed first page still stops the
                    // refresh header and leaves the old list in place.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .subscribe(new AppObserver<BalanceDetailListRsp>() {
                    @Override
                    public void onNext(BalanceDetailListRsp rsp) {
                        // Posted for every response, including empty pages and load-more pages.
                        EventBus.getDefault().post(new RefreshBalanceEvent());
                        // A null list is treated the same as an empty one.
                        if (rsp.data == null || rsp.data.isEmpty()) {
                            onDataEmpty();
                        } else {
                            onGetListResult(skip, rsp.data);
                        }
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty first page clears the list so the empty view appears, and
                        // resets the offset.
                        if (skip == 0) {
                            mSkip = 0;
                            mAdapter.setList(null);
                        } else {
                            // An empty later page marks the end, so the footer stops asking for
                            // more.
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onDataError() {
                        super.onDataError();
                        // Rolls back only if no newer load-more has moved mSkip. For example,
                        // mSkip 40 and a failed skip 40 give 20, so the next load-more asks for 40
                        // again; first-page errors change nothing here.
                        if (skip != 0) {
                            if (mSkip == skip) {
                                mSkip = skip - 20;
                            }
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * The first page replaces the data and scrolls to the top. Later pages are appended after the
     * load-more footer is marked complete.
     */
    private void onGetListResult(int skip, List<BalanceDetailListRsp.TransactionItem> list) {
        if (skip == 0) {
            mSkip = 0;
            mAdapter.setList(list);
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(list);
        }
    }

    /**
     * Sticky, so a month posted before registration is still delivered. startRefresh goes through
     * onRefresh, which reloads from offset 0 for the new month.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTimeReceived(BalanceRefreshEvent event) {
        mMonth = event.time;
        // onRefresh then reloads from offset 0 using the month just stored.
        mBinding.refreshLayout.startRefresh();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
