/*
 * Shows a paged list of service-fee records, fetched 20 at a time. Pull-to-refresh requests offset
 * 0, and the adapter's load-more adds 20 to mSkip before it requests. A page at offset 0 replaces
 * the list, and later pages are appended. mSkip is shared between load-more and the request
 * callbacks, and a failed load-more rolls it back. A refresh runs when the views are set up and
 * each time the fragment is shown again, and tapping a row opens its detail by
 * invoiceManagementId.
 */
package com.dradatro.cargocome.owner.droid.module.invoicingservice.record;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentInvoicingHasBeenAppliedForBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.servicefee.ServiceFeeModel;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.InvoiceDetailActivity;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.adapter.ServiceFeeAdapter;

import java.util.List;

/**
 * 开票已经申请
 */
public class InvoicingHasBeenAppliedForFragment extends BaseViewBindingFragment<FragmentInvoicingHasBeenAppliedForBinding> {

    private ServiceFeeAdapter mAdapter;
    /**
     * Offset of the last page requested, a multiple of 20.
     */
    private int mSkip;

    public static InvoicingHasBeenAppliedForFragment newInstance() {
        return new InvoicingHasBeenAppliedForFragment();
    }

    @Override
    protected FragmentInvoicingHasBeenAppliedForBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentInvoicingHasBeenAppliedForBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        setupRefreshView();
        setupRecyclerView();
        mBinding.refreshLayout.startRefresh();
    }

    private void setupRefreshView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Requests the first page; the offset is reset once that page arrives.
                getList(0);
            }
        });
    }

    private void setupRecyclerView() {
        mAdapter = new ServiceFeeAdapter(2);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The offset is raised before the call, so after the first page (mSkip 0) the next
            // load-more requests skip 20, then 40.
            getList(mSkip += 20);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ServiceFeeModel model = mAdapter.getItemOrNull(position);
            if (model != null) InvoiceDetailActivity.start(mContext, model.invoiceManagementId);
        });
        mBinding.recyclerView.setAdapter(mAdapter);

        // Shown when an empty first page clears the list with setList(null).
        LayoutListEmptyBinding binding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(binding.getRoot());
    }

    private void getList(final int skip) {
        TokenRetrofit.instance().createServiceFeeService()
                .getServiceFeeList(true, skip, 20)
                .compose(RxJavas.lifecycle(this)).compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper()).compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    // Only offset-0 requests own the refresh spinner; load-more uses the adapter's
                    // footer states instead. Stopping it on both dispose and terminate means the
                    // spinner also stops when the request is cancelled.
                    if (skip == 0) mBinding.refreshLayout.finishRefreshing();
                }).doOnTerminate(() -> {
            if (skip == 0) mBinding.refreshLayout.finishRefreshing();
        }).subscribe(new AppObserver<List<ServiceFeeModel>>() {
            @Override
            public void onNext(List<ServiceFeeModel> response) {
                onGetListResult(skip, response);
            }

            @Override
            public void onDataEmpty() {
                super.onDataEmpty();
                // An empty first page clears the list so the empty view shows, and an empty later
                // page ends load-more so the footer stops asking.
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
                    // Rolls back only if no newer request has changed mSkip. For example, a failed
                    // page at 40 sets mSkip back to 20, so the next load-more asks for 40 again.
                    if (mSkip == skip) mSkip = skip - 20;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    private void onGetListResult(int skip, List<ServiceFeeModel> list) {
        if (skip == 0) {
            mSkip = 0;
            mAdapter.setList(list);
            // After a refresh the list returns to the top, so the new first page is in view.
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(list);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes whenever the fragment becomes visible again after being hidden, such as when
        // switching tabs.
        if (!hidden) mBinding.refreshLayout.startRefresh();
    }
}
