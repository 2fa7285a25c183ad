/*
 * Lists the service fee records not yet applied for invoicing, page by page, and lets the user
 * tick records while it keeps a running count and amount of the ticked ones. It then sends the
 * ticked records on to an invoice confirmation screen. A pull-to-refresh, or the fragment being
 * shown again, reloads from offset 0; that replaces the list and resets the count and amount.
 * Scrolling to the end requests the next 20 records at mSkip. The count and amount stay in step
 * only through item clicks and that reset, so any path that replaces the list must also clear
 * them.
 */
package com.dradatro.cargocome.owner.droid.module.invoicingservice.record;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentInvoicingNotAppliedForBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.invoicemanager.ApplyInvoiceBody;
import com.dradatro.cargocome.owner.droid.model.servicefee.ServiceFeeModel;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.adapter.ServiceFeeAdapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InvoicingNotAppliedForFragment
        extends BaseViewBindingResultFragment<FragmentInvoicingNotAppliedForBinding> {

    /**
     * Offset of the last page requested; it grows by 20 for each load-more and steps back when
     * that load fails.
     */
    private int mSkip = 0;
    /**
     * Sum of the ticked fees, starting at scale two so the shown amount reads like 0.00 before
     * anything is ticked.
     */
    private BigDecimal mBdTotalFee = new BigDecimal("0.00");
    /**
     * Number of ticked records; while it is zero, invoicing is refused.
     */
    private int mCount = 0;

    private ServiceFeeAdapter mAdapter;

    public static InvoicingNotAppliedForFragment newInstance() {
        return new InvoicingNotAppliedForFragment();
    }

    @Override
    protected FragmentInvoicingNotAppliedForBinding getViewBinding(
            LayoutInflater inflater, ViewGroup container) {
        return FragmentInvoicingNotAppliedForBinding.inflate(inflater, container, false);
    }

    /**
     * The refresh listener and the adapter must exist before startRefresh, because the refresh
     * calls getList(0) and its result is written into mAdapter.
     */
    @Override
    protected void initViews() {
        setupListener();
        setupRefreshView();
        setupRecyclerView();

        mBinding.refreshLayout.startRefresh();
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.btnInvoicing, this::onInvoicing);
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
        // 适配器
        mAdapter = new ServiceFeeAdapter(1);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        // The offset is advanced before the request so getList knows which page it asked for; if
        // that request fails, onDataError undoes this step.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mSkip += 20;
            getList(mSkip);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            final ServiceFeeModel item = mAdapter.getItemOrNull(position);
            if (item == null) {
                return;
            }
            // The toggle happens first, so calculateTotalFee sees the new state: a newly ticked
            // record is added and an unticked one is subtracted.
            item.toggle();
            adapter.notifyItemChanged(position);

            // 计算总数和应开票金额
            calculateTotalFee(item);
        });
        mBinding.recyclerView.setAdapter(mAdapter);

        // 列表为空的时候显示
        final LayoutListEmptyBinding emptyBinding =
                LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(emptyBinding.getRoot());
    }

    /**
     * Requests 20 records starting at skip. Skip 0 is a full reload driven by the refresh layout;
     * any other value is a load-more page driven by the adapter.
     */
    private void getList(int skip) {
        TokenRetrofit.instance().createServiceFeeService()
                .getServiceFeeList(false, skip, 20)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    // The refresh spinner is stopped both when the stream ends and when the
                    // lifecycle disposes it, so a reload cut short by leaving the screen does not
                    // keep spinning; load-more pages are settled through the adapter instead.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .doOnTerminate(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .subscribe(new AppObserver<List<ServiceFeeModel>>() {
                    @Override
                    public void onNext(List<ServiceFeeModel> list) {
                        onGetListResult(skip, list);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty first page clears the list so the empty view shows; an empty
                        // later page tells the adapter there is nothing more to load.
                        if (skip == 0) {
                            onGetListResult(skip, null);
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onDataError() {
                        super.onDataError();
                        if (skip != 0) {
                            // The offset is rolled back only if no newer load-more has moved it.
                            // For example, a failed request at 40 with mSkip still 40 sets it to
                            // 20, so the next attempt asks for 40 again. A failed first page
                            // leaves the current list as it is.
                            if (mSkip == skip) mSkip = skip - 20;
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * A first page replaces the list and zeroes the selection totals to match it; later pages are
     * appended after the adapter's load-more state is completed.
     */
    private void onGetListResult(int skip, List<ServiceFeeModel> list) {
        if (skip == 0) {
            // 重置
            mSkip = 0;
            mCount = 0;
            mBdTotalFee = new BigDecimal("0.00");

            mBinding.tvNum.setText("0");
            mBinding.tvPrice.setText("0.00");

            mAdapter.setList(list);
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(list);
        }
    }

    /**
     * Collects the ticked records by scanning the adapter's current data, so the ids and records
     * sent are those ticked now. A RESULT_OK from the confirmation screen reloads the list, which
     * also clears the selection.
     */
    private void onInvoicing(View view) {
        if (mCount == 0) {
            ToastUtils.showWarnToast("请选择需要开票的费用");
            return;
        }

        // 构建申请开票信息
        final ApplyInvoiceBody body = new ApplyInvoiceBody();
        body.applyType = 1;
        body.invoiceAmount = mBdTotalFee.toString();
        body.invoiceStatus = 1;
        body.invoiceType = 1;
        body.serviceFeeIdList = new ArrayList<>();
        body.localServiceFeeList = new ArrayList<>();
        for (ServiceFeeModel model : mAdapter.getData()) {
            if (model.localIsSelected) {
                body.serviceFeeIdList.add(model.id);
                body.localServiceFeeList.add(model);
            }
        }
        startForActivityResult(InvoiceConfirmationActivity.startForResult(requireActivity(), body),
                r -> {
                    if (r.getResultCode() == Activity.RESULT_OK) {
                        mBinding.refreshLayout.startRefresh();
                    }
                });
    }

    /**
     * Worked example: starting from 0.00, ticking fees of 12.50 and 7.50 gives a count of 2 and an
     * amount of 20.00; unticking the first then gives 1 and 7.50.
     */
    private void calculateTotalFee(ServiceFeeModel item) {
        if (item.localIsSelected) {
            ++mCount;
            mBdTotalFee = mBdTotalFee.add(new BigDecimal(item.totalFee));
        } else {
            --mCount;
            mBdTotalFee = mBdTotalFee.subtract(new BigDecimal(item.totalFee));
        }

        mBinding.tvNum.setText(String.valueOf(mCount));
        mBinding.tvPrice.setText(mBdTotalFee.toString());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the hosting activity shows this fragment again after hiding it; the reload
        // discards any ticks made earlier.
        if (!hidden) {
            // 刷新页面
            mBinding.refreshLayout.startRefresh();
        }
    }
}
