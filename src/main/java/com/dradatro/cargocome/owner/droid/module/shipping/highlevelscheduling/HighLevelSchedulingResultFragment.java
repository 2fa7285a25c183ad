/*
 * Shows the high-level dispatch results for one shipper order and lets the owner contact a
 * dispatcher or driver, confirm a driver as carrier, or pay the service fee. newInstance stores
 * the order id in the arguments, and initViews reads it back, builds the views and registers with
 * EventBus. A sticky OrderModel then sets the fee flag and triggers the first list load.
 * Confirming a carrier or completing payment sends requests keyed by the same order id, posts
 * refresh events, and either navigates away or reloads the list. onDestroyView unregisters from
 * EventBus and stops the adapter's timers.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentHighLevelSchedulingResultBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.dialog.VirtualPhoneDialog;
import com.dradatro.cargocome.owner.droid.event.RefreshShippingEvent;
import com.dradatro.cargocome.owner.droid.event.RefreshWaybillEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.ExtModel2;
import com.dradatro.cargocome.owner.droid.model.carrierorder.AddCarrierOrderBody;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherResultModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingDetailActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.adapter.HighLevelSchedulingResultAdapter;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.dialog.ContactDialog;
import com.dradatro.cargocome.owner.droid.module.waybill.DriverCertificateActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.DriverEvaluationActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.WaybillDetailActivity;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HighLevelSchedulingResultFragment extends BaseViewBindingResultFragment<FragmentHighLevelSchedulingResultBinding> {

    /**
     * Argument key that newInstance writes and initViews reads to pass the shipper order id across
     * fragment recreation.
     */
    private static final String EXTRA_ID = "extra_id";

    /**
     * Shipper order id sent with the list, fee and carrier-order requests; it stays null when the
     * fragment has no arguments.
     */
    private String mId;
    /**
     * Whether the service fee is paid. It starts from the sticky OrderModel and becomes true after
     * a successful payment; it gates the certificate link and the pay bar, and is handed to the
     * adapter.
     */
    private boolean mIsPayServiceFee;

    private HighLevelSchedulingResultAdapter mAdapter;

    public static HighLevelSchedulingResultFragment newInstance(String shipperOrderId) {
        HighLevelSchedulingResultFragment fragment = new HighLevelSchedulingResultFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, shipperOrderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentHighLevelSchedulingResultBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHighLevelSchedulingResultBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            mId = getArguments().getString(EXTRA_ID);
        }

        // 监听点击事件
        setupListener();

        // 设置是否支持刷新
        setupRefreshView();

        // 设置列表
        setupRecyclerView();

        // Registration must come after setupRecyclerView, because sticky events are delivered
        // during register and both subscribers use mAdapter and mBinding.
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky subscriber, so an OrderModel posted before this fragment existed still arrives on
     * registration; each delivery records the fee flag and reloads the list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDataReceived(OrderModel orderModel) {
        mIsPayServiceFee = orderModel.isPayServiceFee;
        initData();
    }

    /**
     * Replaces the adapter contents with a list posted elsewhere, without passing the fee flag
     * that getList supplies.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDataReceived(List<HLevelDispatcherResultModel> list) {
        mAdapter.setList(list);
    }

    private void setupListener() {
        // Wrapping the handler in SingleClickUtil filters rapid repeat taps, so one press sends
        // one fee request.
        SingleClickUtil.onSingleClick(mBinding.btnPay, this::onPay);
    }

    private void setupRefreshView() {
        // Pull-to-refresh is off, so the list reloads only through initData or after a payment.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableOverScroll(false);
    }

    private void setupRecyclerView() {
        mAdapter = new HighLevelSchedulingResultAdapter();
        mAdapter.setAnimationEnable(true);
        // Only views with these ids raise child-click events; the switch below handles exactly
        // this set.
        mAdapter.addChildClickViewIds(R.id.tv_dispatcher, R.id.rl_msg, R.id.rl_call, R.id.rl_designated, R.id.rl_dispatcher, R.id.tv_driver_evaluation, R.id.ll_driver_info);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // getItemOrNull yields null for a position outside the list, for example after the
            // list was replaced between tap and callback.
            HLevelDispatcherResultModel model = mAdapter.getItemOrNull(position);
            if (model == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_driver_info:
                    // The certificate opens only when the fee is paid and the driver has both real
                    // flags set; otherwise the tap is ignored.
                    if (mIsPayServiceFee && model.isReal && model.realNameStatus) {
                        DriverCertificateActivity.start(getActivity(), model.carId);
                    }
                    break;
                case R.id.rl_msg:
                    // 跳转 IM 页面
                    TxChatUtil.startSingleChat(model.tximCarId);
                    break;
                case R.id.rl_call:
                    // 弹窗拨打电话
                    VirtualPhoneDialog.newInstance(model.phoneNumber).show(getChildFragmentManager(), "tag");
                    break;
                case R.id.rl_designated:
                    // 确认指定
                    // 弹窗
                    showAddCarrierOrderDialog(model);
                    break;
                case R.id.rl_dispatcher:
                    // 联系高级调度
                    contactDispatcher(model);
                    break;
                case R.id.tv_driver_evaluation:
                    // 查看评论
                    DriverEvaluationActivity.start(getActivity(), model.driverId);
                    break;
                case R.id.tv_dispatcher:
                    // 跳转高级调度详情
                    HighLevelSchedulingDetailActivity.start(mContext, model.hLevelDispatcherIdentificationCode);
                    break;
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);

        // 设置空布局
        LayoutListEmptyBinding emptyBinding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(emptyBinding.getRoot());
    }

    /**
     * Two-button prompt: confirming leads to the carrier confirmation dialog, and the other button
     * opens the dispatcher contact choices.
     */
    private void showContactDialog(HLevelDispatcherResultModel model) {
        ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "温馨提示", "该司机未缴纳保证金，请联系高级调度催缴保证金。");
        dialog.setFalseString("高级调度");
        dialog.setTrueString("确认");
        dialog.setOnTrueListener(() -> {
            // 确认指定
            // 弹窗
            showAddCarrierOrderDialog(model);
        });
        dialog.setOnFalseListener(new ToastDialog2.OnFalseListener() {
            @Override
            public void onFalse() {
                // 联系高级调度
                contactDispatcher(model);
            }
        });
        dialog.show(getParentFragmentManager(), "ToastDialog");
    }

    /**
     * ContactDialog reports clicks with the same rl_call and rl_msg ids as the list rows. Here
     * they call the dispatcher's phone or open a chat with the dispatcher's IM id; any other id is
     * ignored.
     */
    private void contactDispatcher(HLevelDispatcherResultModel model) {
        ContactDialog dialog = ContactDialog.newInstance();
        dialog.setOnItemClickListener(view -> {
            switch (view.getId()) {
                case R.id.rl_call:
                    // 拨打电话
                    AppHelper.callPhone(mContext, model.hLevelDispatcherPhone);
                    break;
                case R.id.rl_msg:
                    // 跳转 IM 页面
                    TxChatUtil.startSingleChat(model.tximhLevelDispatcherId);
                    break;
            }
        });
        dialog.show(getChildFragmentManager(), "ContactDialog");
    }

    /**
     * Runs on every sticky OrderModel. The pay bar is only ever made visible here; hiding it
     * happens only after a successful payment in onPay.
     */
    private void initData() {
        getList();

        if (!mIsPayServiceFee) {
            mBinding.llPay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the results for mId with arguments 0 and -1. The transformers tie the request to
     * this fragment's lifecycle, set threads, unwrap the response and the list, and show progress,
     * in that order.
     */
    private void getList() {
        TokenRetrofit.instance().createHLevelDispatchService()
                .getHLevelDispatchResultList(mId, 0, -1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<HLevelDispatcherResultModel>>() {
                    @Override
                    public void onNext(List<HLevelDispatcherResultModel> modelList) {
                        // The fee flag travels with the data so the adapter renders rows for the
                        // current payment state; the list then scrolls back to the first row.
                        mAdapter.setList(modelList, mIsPayServiceFee);
                        mBinding.recyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // A null list empties the adapter so the empty view appears instead of
                        // stale rows.
                        mAdapter.setList(null, mIsPayServiceFee);
                    }
                });
    }

    /**
     * Asks the server for the current fee of this order before opening the payment screen.
     */
    private void onPay(View view) {
        // 支付服务费
        TokenRetrofit.instance().createServiceFeeService()
                .getRealTimeServiceFee(mId, null)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(ExtModel model) {
                        // Only a Double opens the payment screen; any other value, including null,
                        // ends the flow silently.
                        if (model.extData instanceof Double) {
                            // For example, 12.5 becomes "12.5" before formatMoney formats it for
                            // display.
                            String money = AppHelper.formatMoney(String.valueOf(model.extData));
                            startForActivityResult(PayServiceFeeActivity.startIntent(mContext, mId, money), result -> {
                                // Only RESULT_OK changes state: the flag turns true, the bar
                                // hides, and the list reloads with the new flag.
                                // RefreshShippingEvent lets other screens refresh too; any other
                                // result leaves everything as it was.
                                if (result.getResultCode() == Activity.RESULT_OK) {
                                    mIsPayServiceFee = true;
                                    mBinding.llPay.setVisibility(View.GONE);
                                    getList();
                                    EventBus.getDefault().post(new RefreshShippingEvent());
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Confirmation showing the driver's estimated freight; only the confirm button goes on to
     * create the carrier order.
     */
    private void showAddCarrierOrderDialog(HLevelDispatcherResultModel model) {
        ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "确认承运", "您确认该司机承运该货源，预估运费" + AppHelper.formatMoney(model.estimateTotalFreight) + "元。");
        dialog.setTrueString("确认承运");
        dialog.setOnTrueListener(() -> addCarrierOrder(model));
        dialog.show(getParentFragmentManager(), "ToastDialog");
    }

    private void addCarrierOrder(HLevelDispatcherResultModel model) {
        // Copies the chosen result's dispatcher, car, quotation and freight fields, plus the
        // result id and this order's id, into the request body.
        AddCarrierOrderBody body = new AddCarrierOrderBody();
        body.shipperOrderId = mId;
        body.hLevelDispatcherId = model.hLevelDispatcherId;
        body.hLevelDispatcher = model.hLevelDispatcher;
        body.carId = model.carId;
        body.quotation = model.quotation;
        body.quotationUnit = model.quotationUnit;
        body.estimateTotalFreight = model.estimateTotalFreight;
        body.hLevelDispatchResultId = model.id;
        TokenRetrofit.instance().createCarrierOrderService()
                .addCarrierOrder(body)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<ExtModel2>() {
                    @Override
                    public void onNext(ExtModel2 model) {
                        // After success, both refresh events are posted so shipping and waybill
                        // lists can update. The waybill detail opens only when the response
                        // carries a non-empty id.
                        ToastUtils.showSuccessToast("指定成功");

                        // 指定成功后应该跳转到运单界面
                        EventBus.getDefault().post(new RefreshShippingEvent());
                        EventBus.getDefault().post(new RefreshWaybillEvent());
                        if (!TextUtils.isEmpty(model.extData)) {
                            WaybillDetailActivity.start(getActivity(), model.extData);
                        }
                        // Finishes the host only when it is ShippingDetailActivity; any other host
                        // stays open.
                        if (getActivity() instanceof ShippingDetailActivity) {
                            getActivity().finish();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initViews so a destroyed view no longer receives events.
        // The null check covers a view destroyed before setupRecyclerView created the adapter.
        EventBus.getDefault().unregister(this);
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
        super.onDestroyView();
    }
}
