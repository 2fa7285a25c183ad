/*
 * Shows one id's high-level dispatch records, plus a compensation panel whose content depends on a
 * status code from the server. initViews reads the id, wires the clicks and the adapter, registers
 * with EventBus and starts two independent requests. getList fills the adapter.
 * getCompensationData caches the compensation item, amount and dispatch time, then redraws the
 * header. The apply button opens a dialog and, on an OK result, posts the compensation request and
 * reloads the header. The order model that dialog needs arrives only through a sticky EventBus
 * event, and a RefreshPaymentEvent triggers another compensation reload.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentHighLevelSchedulingSelectedBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.event.RefreshPaymentEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.ApplyForCompensationReq;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherModel;
import com.dradatro.cargocome.owner.droid.model.lami.LaMIDetailListItem;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.adapter.HighLevelSchedulingAdapter;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.dialog.ApplyPaymentDialog;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.dialog.ContactDialog;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HighLevelSchedulingSelectedFragment extends BaseViewBindingResultFragment<FragmentHighLevelSchedulingSelectedBinding> {
    /**
     * Argument key shared by newInstance and initViews; both must use the same constant or mId
     * stays null.
     */
    private static final String EXTRA_ID = "extra_id";
    private HighLevelSchedulingAdapter mAdapter;
    /**
     * Id from the arguments, sent as the key of the record list, compensation and append requests.
     */
    private String mId;
    /**
     * Filled only by the sticky OrderModel event; onApply hands it to the dialog as it stands.
     */
    private OrderModel mOrderModel;
    /**
     * Both set from the latest compensation item; mPayAmount is already formatted by
     * AppHelper.formatMoney.
     */
    private String mApplyDispatcherTime;
    private String mPayAmount;
    /**
     * Latest compensation item; setHeaderInfo and ApplyCompensation read it, so they depend on
     * getCompensationData having delivered at least once.
     */
    private LaMIDetailListItem mLaMIDetailListItem;

    /**
     * Stores the id in the arguments bundle so it is kept when the system recreates the fragment;
     * initViews reads it back.
     */
    public static HighLevelSchedulingSelectedFragment newInstance(String id) {
        HighLevelSchedulingSelectedFragment fragment = new HighLevelSchedulingSelectedFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentHighLevelSchedulingSelectedBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {

        return FragmentHighLevelSchedulingSelectedBinding.inflate(inflater,parent,false);
    }

    @Override
    protected void initViews() {
        // Without arguments mId stays null and is still passed to the requests below.
        if (getArguments() != null) {
            mId = getArguments().getString(EXTRA_ID);
        }

        setupListener();

        setupRefreshView();

        setupRecyclerView();
        // Registering before the requests lets the sticky OrderModel arrive at once; it must be
        // matched by the unregister in onDestroyView, since EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
        getList();
        getCompensationData();
    }
    /**
     * Because the subscription is sticky, the last OrderModel posted before registration is
     * delivered at register time, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDataReceived(OrderModel model) {
        this.mOrderModel = model;
    }

    // 在消息接收方法上 添加 @Subscribe标记
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceived(RefreshPaymentEvent event) {
        // Reloads the compensation panel whenever a refresh event is posted elsewhere.
        getCompensationData();
    }

    /**
     * Fetches the compensation detail for mId; onNext caches the item and its formatted values,
     * toggles the apply controls, then redraws the header.
     */
    private void getCompensationData() {
        TokenRetrofit.instance()
                .createLaMIService()
                .getLaMiDetailForHDispatch(mId)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<LaMIDetailListItem>() {
                    @Override
                    public void onNext(LaMIDetailListItem item) {
                        mPayAmount=AppHelper.formatMoney(item.laMiAmount);
                        mApplyDispatcherTime=item.applyHLevelDispatchTime;
                        mLaMIDetailListItem = item;
                        // The apply button and hint appear only for status 4; for example status
                        // 1, 2 or 3 hides both.
                        mBinding.btnApply.setVisibility(item.laMiRecordStatus == 4 ? View.VISIBLE : View.GONE);
                        mBinding.tvApplyHint.setVisibility(item.laMiRecordStatus == 4 ? View.VISIBLE : View.GONE);

                       setHeaderInfo();
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        mBinding.btnApply.setVisibility(View.GONE);
                        mBinding.tvApplyHint.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The pay info panel is hidden first, so any status other than 1 to 3 leaves it hidden;
     * statuses 1 to 3 show it and differ in status text, badge drawable, and which of the reason
     * and time rows are visible.
     */
    private void setHeaderInfo() {
        mBinding. llPayInfo.setVisibility(View.GONE);
           mBinding. tvAmount.setText(AppHelper.formatMoney(mLaMIDetailListItem.laMiAmount) + "元");
        mBinding.  tvApplyForTime.setText(mLaMIDetailListItem.applyHLevelCompensateTime);
        switch (mLaMIDetailListItem.laMiRecordStatus) {
            // Status 1 hides both the reason row and the time row.
            case 1:
                mBinding. llPayInfo.setVisibility(View.VISIBLE);
                mBinding.  tvStatus.setText("已申请");
               mBinding.   tvStatus.setBackground(AppHelper.getDrawable(R.drawable.shape_rect_primary_r4));
                mBinding.  llReason.setVisibility(View.GONE);
                mBinding.   llTime.setVisibility(View.GONE);


                break;
            // Status 2 shows the time row filled with examineTime and keeps the reason row hidden.
            case 2:
                mBinding. llPayInfo.setVisibility(View.VISIBLE);
                mBinding.  tvStatus.setText("赔付完成");
                mBinding.   tvStatus.setBackground(AppHelper.getDrawable(R.drawable.shape_rect_primary_r4));
                mBinding. llReason.setVisibility(View.GONE);
                mBinding.   llTime.setVisibility(View.VISIBLE);
                mBinding. tvTimeTitle.setText("赔付时间：");
                mBinding.  tvTime.setText(mLaMIDetailListItem.examineTime);

                break;
            // Status 3 uses the orange badge and shows both the time row, with examineTime, and
            // the reason row.
            case 3:

                mBinding. llPayInfo.setVisibility(View.VISIBLE);
                mBinding.  tvStatus.setText("赔付拒绝");
                mBinding.   tvStatus.setBackground(AppHelper.getDrawable(R.drawable.shape_rect_orange_r4));
                mBinding. llReason.setVisibility(View.VISIBLE);
                mBinding.   llTime.setVisibility(View.VISIBLE);
                mBinding.  tvTimeTitle.setText("拒绝时间：");
                mBinding.   tvTime.setText(mLaMIDetailListItem.examineTime);
                // The reason always starts with refuseReasonTypeStr; notes are appended after a
                // comma only when non-empty, so type "A" with notes "B" gives "A,B".
                if (TextUtils.isEmpty(mLaMIDetailListItem.notes)) {
                    mBinding. tvReason.setText("拒绝原因：" + mLaMIDetailListItem.refuseReasonTypeStr);
                } else {
                    mBinding. tvReason.setText("拒绝原因：" + mLaMIDetailListItem.refuseReasonTypeStr + "," + mLaMIDetailListItem.notes);
                }
                break;
            // Status 4 keeps the panel hidden; the apply button shown in getCompensationData is
            // then the visible control.
            case 4:
                break;
        }

    }

    /**
     * SingleClickUtil filters rapid repeated taps, so one tap starts one request or dialog.
     */
    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.btnAppend, this::onAppend);

        SingleClickUtil.onSingleClick(mBinding.btnApply, this::onApply);
    }

    /**
     * Opens the payment dialog with the order model, formatted amount and dispatch time; the
     * compensation request is sent only for an OK result that carries an Intent.
     */
    private void onApply(View v) {
        ApplyPaymentDialog dialog = ApplyPaymentDialog.newInstance(mOrderModel, mPayAmount,mApplyDispatcherTime);
        dialog.setOnFragmentResultListener(new OnFragmentResultListener() {
            @Override
            public void onFragmentResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ApplyCompensation();
                }
            }
        });
        dialog.show(getChildFragmentManager(), "tag");
    }

    /**
     * Sends the id of the cached compensation item; the apply button is made visible only in
     * getCompensationData's onNext, which sets that item first.
     */
    private void ApplyCompensation() {
        ApplyForCompensationReq req = new ApplyForCompensationReq();
        req.id = mLaMIDetailListItem.id;

        TokenRetrofit.instance()
                .createLaMIService()
                .applyCompensate(req)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse model) {
                        ToastUtils.showSuccessToast("申请成功");
                        // Reloading after success redraws the header and apply controls with the
                        // new status.
                        getCompensationData();
                    }
                });
    }

    private void setupRefreshView() {
    }

    private void setupRecyclerView() {
        mAdapter = new HighLevelSchedulingAdapter(2);
        mAdapter.setAnimationEnable(true);
        // Row clicks open the detail screen by identificationCode; getItemOrNull returns null for
        // a position no longer in the list, which is skipped.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            HLevelDispatcherModel model = mAdapter.getItemOrNull(position);
            if (model != null) {
                HighLevelSchedulingDetailActivity.start(mContext, model.identificationCode);
            }
        });
        // Child clicks are delivered only for ids registered here, so the contact view must be
        // listed for the child listener below to fire.
        mAdapter.addChildClickViewIds(R.id.tv_contact);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HLevelDispatcherModel model = mAdapter.getItemOrNull(position);
            if (model == null) return;
            if (view.getId() == R.id.tv_contact) {
                // The contact dialog offers a phone call to the row's phone number or a chat with
                // the row's tximhLevelDispatcherId.
                SingleClickUtil.determineTriggerSingleClick(view, view1 -> {
                    ContactDialog dialog = ContactDialog.newInstance();
                    dialog.setOnItemClickListener(view2 -> {
                        switch (view2.getId()) {
                            case R.id.rl_call:
                                AppHelper.callPhone(mContext,model.phone);
                                break;
                            case R.id.rl_msg:
                                TxChatUtil.startSingleChat(model.tximhLevelDispatcherId);
                                break;
                        }
                    });
                    dialog.show(getChildFragmentManager(), "ContactDialog");
                });
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setNestedScrollingEnabled(true);
        // This view is shown when the adapter holds no items, such as after getList's empty case
        // calls setList(null).
        LayoutListEmptyBinding emptyBinding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(emptyBinding.getRoot());
    }

    /**
     * Loads the record list for mId; a non-empty result replaces the adapter data and scrolls to
     * the top, and an empty one clears the adapter so the empty view shows.
     */
    private void getList() {
        TokenRetrofit.instance()
                .createHLevelDispatchService()
                .getHLevelDispatchApplyRecordList(mId, 0, -1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<HLevelDispatcherModel>>() {
                    @Override
                    public void onNext(List<HLevelDispatcherModel> models) {
                        mAdapter.setList(models);
                        mBinding.recyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        mAdapter.setList(null);
                    }
                });
    }


    /**
     * The dispatcher list serves only as a check, since its content is ignored: the append screen
     * opens only when the list is non-empty, and otherwise a warning toast appears.
     */
    private void onAppend(View v) {
        TokenRetrofit.instance()
                .createHLevelDispatchService()
                .getHLevelDispatcherList(mId, 0, -1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<HLevelDispatcherModel>>() {
                    @Override
                    public void onNext(List<HLevelDispatcherModel> model) {
                        startForActivityResult(AppendHighLevelSchedulingActivity.startIntent(mContext, mId), result -> {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                // After an OK result from the append screen the record list is
                                // reloaded to include the new entries.
                                getList();
                            }
                        });
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        ToastUtils.showWarnToast("暂无更多调度");
                    }
                });
    }




    private void delApplyRecord(HLevelDispatcherModel model) {
        TokenRetrofit.instance()
                .createHLevelDispatchService()
                .delApplyRecord(model.id)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse model) {
                        ToastUtils.showSuccessToast("删除成功");
                        getList();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews so a recreated view can register again without
        // an error.
        EventBus.getDefault().unregister(this);
    }
}
