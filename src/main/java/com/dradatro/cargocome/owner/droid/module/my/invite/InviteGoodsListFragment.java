/*
 * Shows a paged list of OrderModel orders for one status and shipper id, which newInstance passes
 * in as arguments. Pull-to-refresh calls getList(0), and load-more calls getList after raising the
 * shared mSkip field by 20, so mSkip tracks the offset of the last page requested. Each response
 * goes to onGetListResult or to the observer's empty and error hooks, which either replace the
 * list or append to it. Tapping a row opens that order's detail screen, and tapping its location
 * view runs onLocation, which opens a driver-location screen or shows a notice dialog.
 */
package com.dradatro.cargocome.owner.droid.module.my.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentInviteGoodsListBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.module.my.invite.adapter.InviteGoodsListAdapter;
import com.dradatro.cargocome.owner.droid.module.waybill.DriverLocationActivity;
import com.dradatro.cargocome.owner.droid.widget.DefaultItemDecoration;

import java.util.List;

public class InviteGoodsListFragment extends BaseViewBindingFragment<FragmentInviteGoodsListBinding> {

    /**
     * Argument keys that newInstance writes and initViews reads back.
     */
    public static final String EXTRA_STATUS = "extra_status";
    public static final String EXTRA_ID = "extra_id";

    private int mStatus;
    private String mShipperId;
    /**
     * Offset of the most recently requested page: reset to 0 by a first-page result, raised by 20
     * for each load-more, and lowered again when that load fails.
     */
    private int mSkip;

    private InviteGoodsListAdapter mAdapter;

    /**
     * Putting status and id in the arguments Bundle lets them survive re-creation of the fragment
     * and reach initViews through getArguments.
     */
    public static InviteGoodsListFragment newInstance(int status, String id) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_STATUS, status);
        bundle.putString(EXTRA_ID, id);
        InviteGoodsListFragment fragment = new InviteGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentInviteGoodsListBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentInviteGoodsListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Without arguments, mStatus stays 0 and mShipperId stays null, and getList sends those
        // values as they are.
        if (getArguments() != null) {
            mStatus = getArguments().getInt(EXTRA_STATUS);
            mShipperId = getArguments().getString(EXTRA_ID);
        }
        mBinding.refreshLayout.startRefresh();
        setupRefreshView();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupRefreshView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Requesting offset 0 makes getList replace the whole list and close the refresh
                // header.
                getList(0);
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new InviteGoodsListAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp10);
        mBinding.recyclerView.addItemDecoration(new DefaultItemDecoration(padding));
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        // The += runs before the call, so the first load-more after a refresh asks for offset 20
        // and the next for 40.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getList(mSkip += 20));
        LayoutListEmptyBinding emptyBinding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        // The adapter shows this view when its data is empty, for example after onDataEmpty calls
        // setList(null).
        mAdapter.setEmptyView(emptyBinding.getRoot());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, so the id belongs to the order
                // shown in the tapped row.
                InviteGoodsDetailActivity.start(getActivity(), mAdapter.getData().get(position).id);
            }
        });
        // Only tv_location is registered, so the child-click listener below fires for no other
        // view in the row.
        mAdapter.addChildClickViewIds(R.id.tv_location);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderModel order = mAdapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.tv_location) {
                    onLocation(order);
                }
            }
        });
    }

    private void onLocation(OrderModel order) {
        // Statuses 1 and 2 show a notice. Statuses 3 and 4 open DriverLocationActivity only when
        // shipperOrder_IsPayServiceFee is true, and otherwise show a notice. Any other status does
        // nothing.
        switch (order.shipperCarrierOrderStatus) {
            case 2:
                // 承运方司机取消运单
                ToastDialog2 dialog2 = ToastDialog2.newInstance("温馨提示", "该运单已取消，无法查看司机定位");
                dialog2.setTrueString("我明白了");
                dialog2.show(getChildFragmentManager(), "ToastDialog");
                break;
            case 1:
                // 承运方司机未确认发货
                ToastDialog2 dialog3 = ToastDialog2.newInstance("温馨提示", "该运单未确认发货，无法使用查看定位功能，请及时确认发货，以确保功能正常体验");
                dialog3.setTrueString("我明白了");
                dialog3.show(getChildFragmentManager(), "ToastDialog");
                break;
            case 3:
            case 4:
                // 承运方司机已确认发货
                if (order.shipperOrder_IsPayServiceFee) {
                    DriverLocationActivity.start(mContext, order.shipperCarrierOrderId, order.shipperCarrierOrderStatus);
                } else {
                    ToastDialog2 dialog = ToastDialog2.newInstance("温馨提示", "查看定位功能为高级调度专享，当前运单未支付高级调度费用，无法使用该功能");
                    dialog.setTrueString("我明白了");
                    dialog.show(getChildFragmentManager(), "ToastDialog");
                }
                break;
        }
    }

    /**
     * Fetches 20 orders from offset skip for this fragment's status and shipper. Every callback
     * branches on skip, where 0 means a refresh and any other value means a load-more.
     */
    private void getList(int skip) {
        TokenRetrofit.instance().createInviteService()
                .getOrderList(mStatus, mShipperId, skip, 20)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    // The refresh is finished on dispose as well as on terminate, so the header
                    // closes even when the lifecycle binding cancels the request before it ends.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .doOnTerminate(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .subscribe(new AppObserver<List<OrderModel>>() {
                    @Override
                    public void onNext(List<OrderModel> list) {
                        onGetListResult(skip, list);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty first page clears the list so the empty view appears, while an
                        // empty later page tells the load-more module there is nothing further.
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
                        // A failed refresh leaves the old list in place; only a failed load-more
                        // changes paging state.
                        if (skip != 0) {
                            // Example: load-more raised mSkip from 20 to 40 and the page at 40
                            // failed, so mSkip drops back to 20 and the next load-more retries 40.
                            // If a refresh has reset mSkip in the meantime, the values differ and
                            // nothing is undone.
                            if (mSkip == skip) mSkip -= 20;
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    private void onGetListResult(int skip, List<OrderModel> list) {
        // A first page replaces the data, resets mSkip and scrolls to the top. A later page marks
        // load-more complete and is appended.
        if (skip == 0) {
            mSkip = 0;
            mAdapter.setList(list);
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(list);
        }
    }
}
