/*
 * Shows a paged invoice list for one status, passed in the arguments, with pull-to-refresh and
 * load-more. Refresh requests offset 0 and replaces the list. Load-more advances mSkip by the page
 * size 20 and appends. getList sends each reply through AppObserver callbacks that branch on
 * whether it was the first page. Tapping a row opens InvoiceDetailActivity with that invoice's id.
 */
package com.dradatro.cargocome.owner.droid.module.invoicingservice.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentInvoicingHistoryBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.invoicemanager.InvoiceListModel;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.InvoiceDetailActivity;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.history.adapter.ServiceFee2Adapter;

import java.util.List;

public class InvoicingHistoryFragment extends BaseViewBindingFragment<FragmentInvoicingHistoryBinding> {

    public static final String EXTRA_INVOICE_STATUS = "extra_invoice_status";

    private ServiceFee2Adapter mAdapter;

    /**
     * Invoice status sent with every request; it stays 0 when no arguments are set.
     */
    private int mInvoiceStatus;
    /**
     * Offset of the newest load-more request. It is raised before the request is sent and rolled
     * back if that request fails.
     */
    private int mSkip;

    public static InvoicingHistoryFragment newInstance(int invoiceStatus) {
        InvoicingHistoryFragment fragment = new InvoicingHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_INVOICE_STATUS, invoiceStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentInvoicingHistoryBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentInvoicingHistoryBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            // Read before the first refresh starts, because getList sends mInvoiceStatus.
            mInvoiceStatus = getArguments().getInt(EXTRA_INVOICE_STATUS, 0);
        }
        setupRefreshView();
        setupRecyclerView();
        // The refresh and recycler setup must come first, since the initial load runs through the
        // onRefresh listener and fills mAdapter.
        mBinding.refreshLayout.startRefresh();
    }


    private void setupRefreshView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-to-refresh always requests offset 0.
                getList(0);
            }
        });
    }

    private void setupRecyclerView() {
        mAdapter = new ServiceFee2Adapter();
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Example: after a refresh mSkip is 0, so the first load-more requests skip 20 and the
            // next one 40.
            mSkip += 20;
            getList(mSkip);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            InvoiceListModel item = mAdapter.getItemOrNull(position);
            if (item != null) {
                InvoiceDetailActivity.start(mContext, item.id);
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);

        LayoutListEmptyBinding binding = LayoutListEmptyBinding.inflate(getLayoutInflater());

        mAdapter.setEmptyView(binding.getRoot());
    }

    private void getList(int skip) {
        TokenRetrofit.instance()
                .createInvoiceManagerService()
                .getInvoiceList(mInvoiceStatus, skip, 20)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    // finishRefreshing runs only for first-page requests, both when the request is
                    // disposed (for example by the lifecycle binding) and when it completes or
                    // fails. Load-more progress is tracked by the adapter's own load-more state
                    // instead.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .doOnTerminate(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .subscribe(new AppObserver<List<InvoiceListModel>>() {
                    @Override
                    public void onNext(List<InvoiceListModel> dataList) {
                        onGetListResult(skip, dataList);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty first page resets the offset and clears the list so the empty
                        // view shows. An empty later page marks the end, which stops further
                        // load-more.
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
                        // A failed first page leaves the current list and offset unchanged.
                        if (skip != 0) {
                            // Rolls back only if no newer load-more has moved the offset. For
                            // example, a failure for skip 40 with mSkip at 40 sets it to 20, so
                            // the retry requests 40 again.
                            if (mSkip == skip) mSkip = skip - 20;
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    private void onGetListResult(int skip, List<InvoiceListModel> dataList) {
        // A first page resets the offset, replaces the data and scrolls to the top. A later page
        // ends the load-more spinner and appends its rows.
        if (skip == 0) {
            mSkip = 0;
            mAdapter.setList(dataList);
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(dataList);
        }
    }
}
