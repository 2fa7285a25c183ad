/*
 * Lists the user's orders in a bottom sheet and starts the high-level dispatcher flow for one of
 * them. Tapping an order's apply button first requests that order's dispatcher list. If the list
 * is empty, a warning is shown and nothing opens. If it has items, the list itself is discarded
 * and ChooseHighDispatcherDialog is opened for the order, and that dialog fetches the list again.
 * When the child reports RESULT_OK, the row's isHLevelDispatchApply flag is set. A later tap on
 * that row then passes true, and the child shows its append wording.
 */
package com.dradatro.cargocome.owner.droid.module.msg.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogChooseShippingSourceBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.module.msg.adapter.ChooseShippingSourceAdapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.widget.DefaultItemDecoration;

import java.util.List;

/**
 * 选择货源
 */
public class ChooseShippingSourceDialog extends BaseBottomDialog<DialogChooseShippingSourceBinding> {
    private ChooseShippingSourceAdapter mAdapter;

    /**
     * No arguments are needed; the Bundle stays empty.
     */
    public static ChooseShippingSourceDialog newInstance() {
        Bundle args = new Bundle();
        ChooseShippingSourceDialog fragment = new ChooseShippingSourceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setDialogHeight() {
        return AppHelper.getScreenHeight() - AppHelper.dp2px(50);
    }

    @Override
    protected DialogChooseShippingSourceBinding getViewBinding() {
        return DialogChooseShippingSourceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        initListeners();
        initRecyclerView();
        getShippingData();
    }

    private void initListeners() {
        mBinding.ivClose.setOnClickListener((v) -> dismiss());
    }

    private void initRecyclerView() {
        mAdapter = new ChooseShippingSourceAdapter();
        mAdapter.setAnimationEnable(true);
        mAdapter.addChildClickViewIds(R.id.tv_apply);
        // Only tv_apply is registered as a child click view, so it is the only view that reaches
        // this handler.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderModel itemOrNull = mAdapter.getItemOrNull(position);
            if (itemOrNull == null) {
                return;
            }

            // Repeated taps on the same view are filtered, which keeps one tap from starting
            // several dispatcher fetches.
            SingleClickUtil.determineTriggerSingleClick(view, view1 -> {
                int id = view.getId();
                if (id == R.id.tv_apply) {
                    // Passes the tapped row's position so that a later success can update that
                    // same row.
                    getHighLevelDispatchers(position, itemOrNull.id, itemOrNull.isHLevelDispatchApply);
                }
            });
        });

        // Adds 10dp spacing between order cards.
        int space = getResources().getDimensionPixelSize(R.dimen.dp10);
        mBinding.recyclerView.addItemDecoration(new DefaultItemDecoration(space));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);

        LayoutListEmptyBinding inflate = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(inflate.getRoot());
    }


    /**
     * Acts as a pre-check: only whether dispatchers exist decides if the chooser opens.
     */
    private void getHighLevelDispatchers(int position, String orderId, boolean isApply) {
        TokenRetrofit.instance().createHLevelDispatchService().getHLevelDispatcherList(orderId, 0, -1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<HLevelDispatcherModel>>() {
                    @Override
                    public void onNext(List<HLevelDispatcherModel> listResult) {
                        // listResult is unused because the child dialog loads its own copy.
                        showChooseDispatcherDialog(position, orderId, isApply);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        ToastUtils.showWarnToast("暂无更多调度！");
                    }
                });
    }

    private void showChooseDispatcherDialog(int position, String orderId, boolean isApply) {
        ChooseHighDispatcherDialog dialog = ChooseHighDispatcherDialog.newInstance(orderId, isApply);
        dialog.setOnFragmentResultListener(new OnFragmentResultListener() {

            @Override
            public void onFragmentResult(int requestCode, int resultCode, Intent data) {
                // Any other result code leaves the row unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    // Marking the row applied makes the next tap open the child with isApply true.
                    mAdapter.getData().get(position).isHLevelDispatchApply = true;
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        dialog.show(getChildFragmentManager(), "tag");
    }

    private void getShippingData() {
        // There is no onDataEmpty override, so an empty result leaves the adapter with its empty
        // view.
        TokenRetrofit.instance().createOrderService().getList(true, 0, -1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<OrderModel>>() {
                    @Override
                    public void onNext(List<OrderModel> listResult) {
                        mAdapter.setList(listResult);
                    }
                });
    }

}
