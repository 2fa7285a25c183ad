/*
 * Shows the driver quotations for one shipper order, whose id comes from the fragment arguments.
 * initViews reads the id, registers with EventBus, sets up pull-to-refresh and the list, then
 * starts a refresh; the refresh listener calls getList, and getListResult fills the adapter and
 * reports the count to a ShippingDetailActivity host. Row buttons open a chat, a virtual phone
 * dialog, the driver's evaluation or certificate page, or a confirm dialog that assigns the driver
 * through addCarrierOrder. EventBus registration in initViews is paired with unregistration in
 * onDestroyView, so the two must stay together.
 */
package com.dradatro.cargocome.owner.droid.module.shipping;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentShippingQuotedDriversBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.dialog.VirtualPhoneDialog;
import com.dradatro.cargocome.owner.droid.event.RefreshDriverEvent;
import com.dradatro.cargocome.owner.droid.event.RefreshShippingEvent;
import com.dradatro.cargocome.owner.droid.event.RefreshWaybillEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.ExtModel2;
import com.dradatro.cargocome.owner.droid.model.carrierorder.AddCarrierOrderBody;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.model.quotation.QuotationListModel;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.module.shipping.adapter.ShippingQuotedDriversAdapter;
import com.dradatro.cargocome.owner.droid.module.waybill.DriverCertificateActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.DriverEvaluationActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.WaybillDetailActivity;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已报价车辆列表
 */
public class ShippingQuotedDriversFragment extends BaseViewBindingFragment<FragmentShippingQuotedDriversBinding> {

    /**
     * Arguments key for the order id; newInstance writes it and initViews reads it back.
     */
    private static final String EXTRA_ID = "extra_id";

    /**
     * Copied from the sticky OrderModel event in onDataReceived.
     */
    private boolean mIsPayServiceFee;

    private ShippingQuotedDriversAdapter mAdapter;
    /**
     * Order id from the arguments, or null when none were set; it is both the quotation-list query
     * key and the shipperOrderId sent on assignment.
     */
    private String mId;

    /**
     * Stores the id in the arguments Bundle rather than a field so Android restores it when it
     * recreates the fragment.
     */
    public static ShippingQuotedDriversFragment newInstance(String id) {
        ShippingQuotedDriversFragment fragment = new ShippingQuotedDriversFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentShippingQuotedDriversBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentShippingQuotedDriversBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            mId = getArguments().getString(EXTRA_ID);
        }
        // Registering delivers any sticky OrderModel at once, so mIsPayServiceFee is set as soon
        // as one was posted earlier.
        EventBus.getDefault().register(this);
        setupRefreshView();
        setupRecyclerView();
        // startRefresh fires the onRefresh listener, which is why setupRefreshView must run first;
        // this performs the first load.
        mBinding.refreshLayout.startRefresh();
    }

    private void setupRefreshView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getList();
            }
        });
    }

    /**
     * Sticky, so it receives the last OrderModel posted even if that happened before this fragment
     * registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDataReceived(OrderModel data) {
        mIsPayServiceFee = data.isPayServiceFee;
    }

    private void setupRecyclerView() {
        mAdapter = new ShippingQuotedDriversAdapter();
        mAdapter.setAnimationEnable(true);
        // Only taps on these child views reach the listener below.
        mAdapter.addChildClickViewIds(R.id.rl_msg, R.id.rl_call, R.id.rl_designated, R.id.tv_driver_evaluation, R.id.ll_driver_info);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Returns null for a position no longer in the list, such as after the list was
            // replaced, and the tap is ignored.
            QuotationListModel model = mAdapter.getItemOrNull(position);
            if (model == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.rl_msg:
                    TxChatUtil.startSingleChat(model.tximDriverId);
                    break;
                case R.id.rl_call:
                    VirtualPhoneDialog.newInstance(model.driverPhone).show(getChildFragmentManager(), "tag");
                    break;
                //指定
                case R.id.rl_designated:
                    // Nothing is sent yet; the carrier order is created only when the confirm
                    // button runs the listener.
                    ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "确认承运", "您确认该司机承运该货源，预估运费" + AppHelper.formatMoney(model.estimatedTotalQuote) + "元。");
                    dialog.setTrueString("确认承运");
                    dialog.setOnTrueListener(() -> addCarrierOrder(model));
                    dialog.show(getParentFragmentManager(), "ToastDialog");
                    break;
                case R.id.tv_driver_evaluation: {
                    DriverEvaluationActivity.start(getActivity(), model.driverId);
                    break;
                }
                case R.id.ll_driver_info: {
                    // The certificate page opens only when both isReal and realNameStatus are 1;
                    // any other value makes the tap do nothing.
                    if (model.isReal == 1 && model.realNameStatus == 1) {
                        DriverCertificateActivity.start(getActivity(), model.driverId);
                    }
                    break;
                }
                default:
                    break;

            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        // Shown by the adapter whenever the list is empty, including after setList(null).
        LayoutListEmptyBinding emptyBinding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(emptyBinding.getRoot());

    }

    private void getList() {
        // Requests the quotations for mId; the lifecycle transformer ties the request to this
        // fragment, and finishRefreshing runs on both dispose and terminate so the spinner stops
        // on success, error or cancellation.
        TokenRetrofit.instance()
                .createOrderService()
                .getQuotationList(mId, 0, -1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> mBinding.refreshLayout.finishRefreshing())
                .doOnTerminate(() -> mBinding.refreshLayout.finishRefreshing())
                .subscribe(new AppObserver<List<QuotationListModel>>() {

                    @Override
                    public void onNext(List<QuotationListModel> result) {
                        getListResult(result);
                    }

                    @Override
                    public void onDataEmpty() {
                        // An empty response goes through the null branch, so the list clears and
                        // the count becomes 0.
                        super.onDataEmpty();
                        getListResult(null);
                    }
                });
    }

    /**
     * Null clears the list and reports 0; otherwise the count is the list size, so 3 quotations
     * call refreshQuotedDriversNum(3) and the view scrolls back to the first row.
     */
    private void getListResult(List<QuotationListModel> result) {
        int num = 0;
        if (result == null) {
            mAdapter.setList(null);
        } else {
            num = result.size();
            mAdapter.setList(result);
            mBinding.recyclerView.scrollToPosition(0);
        }
        // The count is reported only when the host is ShippingDetailActivity.
        if (getActivity() instanceof ShippingDetailActivity) {
            ((ShippingDetailActivity) getActivity()).refreshQuotedDriversNum(num);
        }
    }

    /**
     * The body pairs the order mId with the chosen quotation, sending driverId as carId; the
     * progress transformer shows progress while it runs.
     */
    private void addCarrierOrder(QuotationListModel model) {
        AddCarrierOrderBody body = new AddCarrierOrderBody();
        body.shipperOrderId = mId;
        body.carId = model.driverId;
        body.quotationId = model.quotationId;
        TokenRetrofit.instance()
                .createCarrierOrderService()
                .addCarrierOrder(body)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<ExtModel2>() {
                    @Override
                    public void onNext(ExtModel2 data) {
                        ToastUtils.showSuccessToast("指定成功");
                        //刷新订单
                        EventBus.getDefault().post(new RefreshShippingEvent());
                        // Posts refresh events so shipping and waybill lists subscribed elsewhere
                        // reload.
                        EventBus.getDefault().post(new RefreshWaybillEvent());
                        // A non-empty extData is passed to WaybillDetailActivity as the waybill to
                        // open.
                        if (!TextUtils.isEmpty(data.extData)) {
                            WaybillDetailActivity.start(getActivity(), data.extData);
                        }
                        // Closes the detail screen once the driver is assigned.
                        if (getActivity() instanceof ShippingDetailActivity) {
                            getActivity().finish();
                        }
                    }
                });
    }

    /**
     * Restarts the pull-to-refresh, which reloads the list through getList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDriverEvent(RefreshDriverEvent event) {
        mBinding.refreshLayout.startRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews; without it, events would still reach a
        // fragment whose views are destroyed.
        EventBus.getDefault().unregister(this);
    }

}
