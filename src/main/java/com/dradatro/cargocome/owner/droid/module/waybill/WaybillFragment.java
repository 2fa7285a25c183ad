/*
 * Shows the owner's waybill list, filtered by loading place, unloading place, status and plate
 * number, and loaded in pages of 20. Every filter change, plate search, detail-screen OK result,
 * successful cancel or complete, and RefreshWaybillEvent calls startRefresh on the refresh layout.
 * Its listener calls getList(0), which replaces the list, while load-more advances mSkip and
 * appends the next page through onGetListResult. Row buttons open a call dialog, cancel or
 * complete confirmations, or a location flow that depends on the order's status and a fee flag.
 * EventBus registration lasts from initViews to onDestroyView.
 */
package com.dradatro.cargocome.owner.droid.module.waybill;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentWaybillBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.dialog.CommonKeyValueDialog;
import com.dradatro.cargocome.owner.droid.dialog.PcdAllDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.dialog.VirtualPhoneDialog;
import com.dradatro.cargocome.owner.droid.event.RefreshWaybillEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.http.service.CarrierOrderService;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.area.PcdModel;
import com.dradatro.cargocome.owner.droid.model.carrierorder.CancelCarrierOrderBody;
import com.dradatro.cargocome.owner.droid.model.carrierorder.CarrierOrderListModel;
import com.dradatro.cargocome.owner.droid.module.waybill.adapter.WaybillListAdapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.widget.DefaultItemDecoration;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaybillFragment extends BaseViewBindingResultFragment<FragmentWaybillBinding> {

    public static WaybillFragment newInstance() {
        return new WaybillFragment();
    }

    /**
     * Offset of the latest page request. It goes up by 20 on each load-more, is reset to 0 by a
     * refresh result, and is stepped back when a load-more fails.
     */
    private int mSkip;
    /**
     * Both place filters start as empty models so getList can read their codes before the user has
     * picked a place.
     */
    private PcdModel mDeliveryPcdModel = new PcdModel();
    private PcdModel mArrivalPcdModel = new PcdModel();
    /**
     * 0 stands for "no status filter", and getList sends null in that case.
     */
    private int mStatus = 0;

    private WaybillListAdapter mAdapter;

    @Override
    protected FragmentWaybillBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWaybillBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroyView so onDataRefresh only touches mBinding while
        // the view exists.
        EventBus.getDefault().register(this);

        setToolbarTitle("运单");
        setupListener();
        setupRefreshView();
        setupRecyclerView();

        // The first load goes through the refresh layout, so its header animation runs and the
        // listener issues getList(0).
        mBinding.refreshLayout.startRefresh();
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.tvStartPlace, this::onStartPlace);
        SingleClickUtil.onSingleClick(mBinding.tvEndPlace, this::onEndPlace);
        SingleClickUtil.onSingleClick(mBinding.tvStatus, this::onStatus);

        mBinding.etCarNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search with an empty plate field only shows a hint. True is returned for every
                // search action so the keyboard treats it as handled, while other actions return
                // false and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(mBinding.etCarNum.getText().toString())) {
                        ToastUtils.shortToast("请输入车牌号");
                    } else {
                        mBinding.refreshLayout.startRefresh();
                    }
                    return true;
                }
                return false;
            }
        });

        mBinding.etCarNum.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Clearing the plate field reloads the list without that filter straight away.
                // Typing a non-empty value waits until search is pressed.
                if (TextUtils.isEmpty(mBinding.etCarNum.getText().toString())) {
                    mBinding.refreshLayout.startRefresh();
                }
            }
        });
    }

    private void setupRefreshView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Every pull or startRefresh restarts from offset 0. onGetListResult then resets
                // mSkip and replaces the adapter data.
                getList(0);
            }
        });
    }

    private void setupRecyclerView() {
        mAdapter = new WaybillListAdapter();
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        // mSkip is increased before the call. For example, after a refresh mSkip becomes 20 and
        // the request asks for rows 20 to 39.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getList(mSkip += 20));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CarrierOrderListModel item = mAdapter.getItemOrNull(position);
            if (item == null) {
                return;
            }

            SingleClickUtil.determineTriggerSingleClick(view, v -> {
                Intent intent = WaybillDetailActivity.startIntent(mContext, item.id);
                // Only RESULT_OK from the detail screen reloads the list, and it reloads from the
                // top. Any other result leaves the list unchanged.
                startForActivityResult(intent, result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        mBinding.refreshLayout.startRefresh();
                    }
                });
            });
        });

        // Child clicks are delivered only for these four view ids, which are the cases handled in
        // the switch below.
        mAdapter.addChildClickViewIds(R.id.iv_call, R.id.tv_location, R.id.tv_cancel, R.id.tv_complete);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CarrierOrderListModel item = mAdapter.getItemOrNull(position);
            if (item == null) {
                return;
            }

            SingleClickUtil.determineTriggerSingleClick(view, v -> {
                switch (view.getId()) {
                    case R.id.iv_call:
                        VirtualPhoneDialog dialog = VirtualPhoneDialog.newInstance(item.phoneNumber);
                        dialog.show(getChildFragmentManager(), "tag");
                        break;
                    case R.id.tv_cancel:
                        ToastDialog cancelDialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "确定取消该运单？");
                        cancelDialog.setOnTrueListener(() -> cancelCarrierOrder(item));
                        cancelDialog.show(getChildFragmentManager(), "ToastDialog");
                        break;
                    case R.id.tv_complete:
                        ToastDialog completeDialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "确定该运单已完成送达？");
                        completeDialog.setOnTrueListener(() -> completeCarrierOrder(item));
                        completeDialog.show(getChildFragmentManager(), "ToastDialog");
                        break;
                    case R.id.tv_location:
                        onLocation(item);
                        break;
                }
            });
        });

        int dp10 = getResources().getDimensionPixelSize(R.dimen.dp10);
        mBinding.recyclerView.addItemDecoration(new DefaultItemDecoration(dp10));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);

        LayoutListEmptyBinding emptyBinding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(emptyBinding.getRoot());
    }

    private void onLocation(CarrierOrderListModel item) {
        // Status 1 and 2 each show an explanation dialog. Status 3 and 4 open the driver location
        // screen only when shipperOrder_IsPayServiceFee is true, and otherwise show a dialog. Any
        // other status does nothing.
        switch (item.status) {
            case 1:
                ToastDialog2 dialog = ToastDialog2.newInstance("温馨提示", "该运单未确认发货，无法使用查看定位功能，请及时确认发货，以确保功能正常体验");
                dialog.setTrueString("我明白了");
                dialog.show(getChildFragmentManager(), "ToastDialog");
                break;
            case 2:
                ToastDialog2 dialog2 = ToastDialog2.newInstance("温馨提示", "该运单已取消，无法查看司机定位");
                dialog2.setTrueString("我明白了");
                dialog2.show(getChildFragmentManager(), "ToastDialog");
                break;
            case 3:
            case 4:
                if (item.shipperOrder_IsPayServiceFee) {
                    DriverLocationActivity.start(mContext, item.id, item.status);
                } else {
                    ToastDialog2 dialog3 = ToastDialog2.newInstance("温馨提示", "查看定位功能为高级调度专享，当前运单未支付高级调度费用，无法使用该功能");
                    dialog3.setTrueString("我明白了");
                    dialog3.show(getChildFragmentManager(), "ToastDialog");
                }
                break;
        }
    }

    private void getList(final int skip) {
        CarrierOrderService service = TokenRetrofit.instance().createCarrierOrderService();
        // Province, city and district codes of both places are sent. The plate text is sent as
        // typed, even when empty. Status 0 becomes null, and the page size of 20 matches the step
        // used by load-more.
        service.getCarrierOrderList(mDeliveryPcdModel.pCode,
                        mDeliveryPcdModel.cCode,
                        mDeliveryPcdModel.dCode,
                        mArrivalPcdModel.pCode,
                        mArrivalPcdModel.cCode,
                        mArrivalPcdModel.dCode,
                        mBinding.etCarNum.getText().toString(),
                        mStatus == 0 ? null : mStatus,
                        skip,
                        20
                )
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    // For a refresh the spinner is stopped on dispose as well as on terminate, so
                    // it stops whether the call completes, fails or is cut off by the lifecycle.
                    // Load-more requests leave the header alone because their state is set in the
                    // observer.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .doOnTerminate(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .subscribe(new AppObserver<List<CarrierOrderListModel>>() {
                    @Override
                    public void onNext(List<CarrierOrderListModel> list) {
                        onGetListResult(skip, list);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty refresh clears the adapter, which shows the empty view, and
                        // resets the offset. An empty load-more marks the end so no further pages
                        // are requested.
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
                        // A failed load-more undoes its step only if no newer request has moved
                        // mSkip. For example, a failure at 40 returns mSkip to 20 so a retry asks
                        // for 40 again. A failed refresh keeps the current rows.
                        if (skip != 0) {
                            if (mSkip == skip) {
                                mSkip -= 20;
                            }
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    private void onGetListResult(int skip, List<CarrierOrderListModel> list) {
        // A refresh replaces the data and scrolls to the first row. A later page closes the
        // load-more state and appends its rows.
        if (skip == 0) {
            mSkip = 0;
            mAdapter.setList(list);
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(list);
        }
    }

    private void onStartPlace(View view) {
        PcdAllDialog dialog = PcdAllDialog.newInstance("装货地", mDeliveryPcdModel);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            // The dialog's result model replaces the filter and triggers a reload. The label then
            // shows the most specific level chosen: district name if a district code is set, else
            // city name, else province name.
            if (resultCode == Activity.RESULT_OK && data != null) {
                mDeliveryPcdModel = (PcdModel) data.getSerializableExtra("extra_model");
                mBinding.refreshLayout.startRefresh();
                if (mDeliveryPcdModel.dCode != null) {
                    mBinding.tvStartPlace.setText(mDeliveryPcdModel.dName);
                } else if (mDeliveryPcdModel.cCode != null) {
                    mBinding.tvStartPlace.setText(mDeliveryPcdModel.cName);
                } else {
                    mBinding.tvStartPlace.setText(mDeliveryPcdModel.pName);
                }
            }
        });
        dialog.show(getChildFragmentManager(), "StartPcdAllDialog");
    }

    private void onEndPlace(View view) {
        PcdAllDialog dialog = PcdAllDialog.newInstance("卸货地", mArrivalPcdModel);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Same rule as the loading place. A district code selects dName, a city code
                // selects cName, and otherwise pName is shown.
                mArrivalPcdModel = (PcdModel) data.getSerializableExtra("extra_model");
                mBinding.refreshLayout.startRefresh();
                if (mArrivalPcdModel.dCode != null) {
                    mBinding.tvEndPlace.setText(mArrivalPcdModel.dName);
                } else if (mArrivalPcdModel.cCode != null) {
                    mBinding.tvEndPlace.setText(mArrivalPcdModel.cName);
                } else {
                    mBinding.tvEndPlace.setText(mArrivalPcdModel.pName);
                }
            }
        });
        dialog.show(getChildFragmentManager(), "EndPcdAllDialog");
    }

    private void onStatus(View view) {
        // The options come from CommonValue.getCarrierType, and the current mStatus is handed to
        // the dialog, which lays out the options three per row.
        CommonKeyValueDialog dialog = CommonKeyValueDialog.newInstance("运单状态", CommonValue.getCarrierType(), mStatus);
        dialog.setSpanCount(3);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null) {
                EnumModel model = (EnumModel) data.getSerializableExtra("extra_model");
                // A null model leaves the status filter, label and list unchanged.
                if (model != null) {
                    mStatus = model.index;
                    mBinding.tvStatus.setText(model.name);
                    mBinding.refreshLayout.startRefresh();
                }
            }
        });
        dialog.show(getChildFragmentManager(), "CommonKeyValueDialog");
    }

    private void cancelCarrierOrder(CarrierOrderListModel item) {
        // The cancel request body carries only the order id.
        CancelCarrierOrderBody body = new CancelCarrierOrderBody();
        body.id = item.id;
        TokenRetrofit.instance().createCarrierOrderService().cancelCarrierOrder(body)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .subscribe(new AppObserver<AppResponse>() {

                    @Override
                    public void onNext(AppResponse appResponse) {
                        ToastUtils.showSuccessToast("取消成功");
                        mBinding.refreshLayout.startRefresh();
                    }
                });
    }

    private void completeCarrierOrder(CarrierOrderListModel item) {
        // Completion sends only the order id, and on success the same full refresh is triggered as
        // for cancel.
        TokenRetrofit.instance().createCarrierOrderService().completeCarrierOrder(item.id)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .subscribe(new AppObserver<AppResponse>() {

                    @Override
                    public void onNext(AppResponse appResponse) {
                        ToastUtils.showSuccessToast("完成成功");
                        mBinding.refreshLayout.startRefresh();
                    }
                });
    }

    /**
     * Any RefreshWaybillEvent posted elsewhere reloads the list on the main thread, because
     * startRefresh touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataRefresh(RefreshWaybillEvent event) {
        mBinding.refreshLayout.startRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistering here matches the registration in initViews, so events stop once the
        // binding views are gone.
        EventBus.getDefault().unregister(this);
    }
}
