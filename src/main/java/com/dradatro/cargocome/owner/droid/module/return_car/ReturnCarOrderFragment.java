/*
 * Shows the quotations attached to one order, passed in as a serialized OrderModel, and lets the
 * user chat with, call, requote, rate, cancel or view the certificate of each row's driver.
 * Pull-to-refresh calls getList with offset 0, and the load-more module requests further pages of
 * 20, with mSkip holding the offset last requested. Views are registered with EventBus in
 * initViews and unregistered in onDestroyView, so a RefreshReturnCarOrderEvent restarts the
 * refresh while the view exists. A successful cancel or requote also restarts the refresh, so
 * after either change the list reloads from the first page.
 */
package com.dradatro.cargocome.owner.droid.module.return_car;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentReturnCarOrderBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutShippingListEmptyBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.dialog.VirtualPhoneDialog;
import com.dradatro.cargocome.owner.droid.event.RefreshReturnCarOrderEvent;
import com.dradatro.cargocome.owner.droid.event.SwitchPageEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.model.quotation.QuotationListModel;
import com.dradatro.cargocome.owner.droid.model.travel_order.ReQuoteTravelOrderModel;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.module.return_car.adapter.ReturnCarOrderAdapter;
import com.dradatro.cargocome.owner.droid.module.return_car.dialog.MyQuoteDialog;
import com.dradatro.cargocome.owner.droid.module.waybill.DriverCertificateActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.DriverEvaluationActivity;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnCarOrderFragment extends BaseViewBindingResultFragment<FragmentReturnCarOrderBinding> {
    /**
     * Key for the fragment's OrderModel argument, and also for the unit that MyQuoteDialog's
     * result intent carries.
     */
    private static final String EXTRA_MODEL = "extra_model";
    private ReturnCarOrderAdapter adapter;
    /**
     * Offset of the last page requested by load-more. It is reset to 0 by any first-page result,
     * raised by 20 before each load-more request, and lowered by 20 again if that request fails.
     */
    private int mSkip;
    private OrderModel mOrderModel;

    /**
     * initViews reads the model back from the arguments, and getList reads its id on every
     * request, so the model must not be null.
     */
    public static ReturnCarOrderFragment newInstance(OrderModel model) {
        ReturnCarOrderFragment fragment = new ReturnCarOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_MODEL, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentReturnCarOrderBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentReturnCarOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Read before startRefresh below, because the refresh listener calls getList, which needs
        // mOrderModel.id.
        mOrderModel = (OrderModel) getArguments().getSerializable(EXTRA_MODEL);
        // Opening the tab posts RefreshReturnCarOrderEvent; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        setRecyclerView();
        mBinding.refreshLayout.startRefresh();
        // Finishes the activity that SinoApplication.currentActivity returns, then posts a
        // SwitchPageEvent carrying MainActivity.PAGE_RETURN_CAR for whatever subscribes to it.
        SingleClickUtil.onSingleClick(mBinding.btnOrder, v -> {
            SinoApplication.currentActivity().finish();
            EventBus.getDefault().post(new SwitchPageEvent(MainActivity.PAGE_RETURN_CAR));
        });
    }

    private void setRecyclerView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Requesting offset 0 puts getList on its first-page path, which replaces the
                // list instead of appending to it.
                getList(0);
            }
        });
        adapter = new ReturnCarOrderAdapter();
        mBinding.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.setAnimationEnable(true);
        // The offset is raised before the request is sent. Starting from mSkip 0, the first
        // load-more asks for offset 20 and the next for 40. onDataError lowers it again, so a
        // retry asks for the same offset.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getList(mSkip += 20));

        // The adapter shows this view whenever its data is empty; the post button in the shared
        // empty layout is hidden.
        LayoutShippingListEmptyBinding binding = LayoutShippingListEmptyBinding.inflate(getLayoutInflater());
        binding.tvEmptyTxt.setText("暂无预定的回程车");
        binding.ivEmptyImg.setImageResource(R.drawable.ic_empty_return_car);
        binding.btnPost.setVisibility(View.GONE);
        adapter.setEmptyView(binding.getRoot());

        // Only these ids send clicks to the listener below. A new clickable view in the item
        // layout needs its id added here and a case added to the switch.
        adapter.addChildClickViewIds(R.id.rl_msg, R.id.rl_call, R.id.rl_re_quote, R.id.tv_driver_evaluation, R.id.rl_cancel_order, R.id.ll_driver_info);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the outer adapter field rather than the callback's raw adapter
                // parameter; position indexes the adapter's current data.
                QuotationListModel item = ReturnCarOrderFragment.this.adapter.getData().get(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.rl_msg:
                        TxChatUtil.startSingleChat(item.tximDriverId);
                        break;
                    case R.id.rl_call:
                        VirtualPhoneDialog.newInstance(item.driverPhone).show(getChildFragmentManager(), "tag");
                        break;
                    case R.id.rl_re_quote: {
                        // The dialog gets this fragment's order and no cost model; its result
                        // intent carries the chosen unit, the unit price and the total.
                        MyQuoteDialog dialog = MyQuoteDialog.newInstance(mOrderModel, null);
                        dialog.setOnFragmentResultListener(new OnFragmentResultListener() {
                            @Override
                            public void onFragmentResult(int requestCode, int resultCode, Intent intent) {
                                EnumModel unit = (EnumModel) intent.getSerializableExtra(EXTRA_MODEL);
                                double totalPrice = intent.getDoubleExtra("totalPrice", 0);
                                double price = intent.getDoubleExtra("price", 0);

                                // A requote is sent only when a unit was chosen and the total is
                                // positive. Missing extras default to 0, so a result without a
                                // total sends nothing.
                                if (unit != null && totalPrice > 0) {
                                    ReQuoteTravelOrderModel model = new ReQuoteTravelOrderModel();
                                    model.id = item.id;
                                    model.quote = price;
                                    model.quoteUnit = unit.index;
                                    model.estimatedTotalQuote = totalPrice;
                                    reQuote(model);
                                }
                            }
                        });
                        dialog.show(getChildFragmentManager(), "tag");
                    }
                    break;
                    case R.id.tv_driver_evaluation:
                        DriverEvaluationActivity.start(getActivity(), item.driverId);
                        break;
                    case R.id.rl_cancel_order: {
                        // Here the "false" button performs the cancellation, and the "true"
                        // button, labelled as a close action, only dismisses the dialog.
                        ToastDialog dialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "取消订车", "确定取消预定该车源吗\n取消前可先联系司机进行议价");
                        dialog.setFalseString("取消订车");
                        dialog.setTrueString("关闭");
                        dialog.setOnFalseListener(() -> cancel(item));
                        dialog.setOnTrueListener(dialog::dismiss);
                        dialog.show(getParentFragmentManager(), "ToastDialog");
                    }
                    break;
                    case R.id.ll_driver_info:
                        // The certificate page opens only when both isReal and realNameStatus
                        // equal 1; in any other case the tap does nothing.
                        if (item.isReal == 1 && item.realNameStatus == 1) {
                            DriverCertificateActivity.start(getActivity(), item.driverId);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the refresh layout can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDriverEvent(RefreshReturnCarOrderEvent event) {
        mBinding.refreshLayout.startRefresh();
    }

    /**
     * Requests 20 quotations for this order starting at skip. The result reaches onNext,
     * onDataEmpty or onDataError, and each branches on whether skip is 0 (a refresh) or not (a
     * load-more).
     */
    private void getList(int skip) {
        TokenRetrofit.instance()
                .createOrderService().getShipperOrderTravelList(mOrderModel.id, skip, 20)
                .compose(RxJavas.scheduler())
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<QuotationListModel>>() {
                    @Override
                    public void onNext(List<QuotationListModel> list) {
                        // A non-empty first page replaces the data and resets mSkip. The button
                        // label set here differs from the one set for an empty first page.
                        if (skip == 0) {
                            mBinding.btnOrder.setText("继续预定");
                            mSkip = 0;
                            adapter.setList(list);
                            mBinding.refreshLayout.finishRefreshing();
                        } else {
                            adapter.addData(list);
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                    @Override
                    public void onDataEmpty() {
                        if (skip == 0) {
                            mSkip = 0;
                            // Clearing the data makes the adapter show the empty view set up in
                            // setRecyclerView.
                            adapter.setList(null);
                            mBinding.btnOrder.setText("去预定");
                            mBinding.refreshLayout.finishRefreshing();
                        } else {
                            // loadMoreEnd marks the list as complete, so the load-more module
                            // stops asking for pages.
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onDataError() {
                        if (skip == 0) {
                            mBinding.refreshLayout.finishRefreshing();
                        } else {
                            // mSkip is lowered only if no later load-more has moved it. For
                            // example, if a request for 40 fails while mSkip is 40, mSkip becomes
                            // 20 and the next load-more asks for 40 again.
                            if (mSkip == skip) {
                                mSkip -= 20;
                            }
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Cancels the row's travel order by its id. Only a response with success set triggers the
     * reload and the toast; an unsuccessful response leaves the list as it is.
     */
    private void cancel(QuotationListModel model) {
        TokenRetrofit.instance()
                .createTravelOrder().cancel(model.id)
                .compose(RxJavas.scheduler())
                .compose(RxJavas.lifecycle(this))
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse response) {
                        if (response.success) {
                            mBinding.refreshLayout.startRefresh();
                            ToastUtils.showSuccessToast("取消成功");
                        }
                    }
                });
    }

    /**
     * Sends the new quote built from the dialog result. As with cancel, only a successful response
     * shows the toast and reloads the first page.
     */
    private void reQuote(ReQuoteTravelOrderModel model) {
        TokenRetrofit.instance()
                .createTravelOrder().reQuote(model)
                .compose(RxJavas.scheduler())
                .compose(RxJavas.lifecycle(this))
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse response) {
                        if (response.success) {
                            ToastUtils.showSuccessToast("重新报价成功");
                            mBinding.refreshLayout.startRefresh();
                        }
                    }
                });
    }
}
