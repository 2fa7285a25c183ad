/*
 * Shows the high-level dispatchers for one order in a bottom sheet and submits the ones the user
 * keeps selected. The order id and applied flag come from the arguments. initViews reads them
 * before it builds the list and fetches it, so mId is already set when the request runs. Every
 * fetched row starts selected. Rows can be toggled, or used to call or chat with that dispatcher.
 * Submitting asks for confirmation, then posts the chosen ids with the order id. On success it
 * reports REQUEST_CODE with RESULT_OK to the listener, if one is set, and dismisses. The applied
 * flag only switches between the apply and append wording.
 */
package com.dradatro.cargocome.owner.droid.module.msg.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogChooseHighDispatcherBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.AddApplyRecordsBody;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherModel;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.adapter.HighLevelSchedulingAdapter;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.dialog.ContactDialog;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择高级调度
 */
public class ChooseHighDispatcherDialog extends BaseBottomDialog<DialogChooseHighDispatcherBinding> {
    /**
     * Argument keys; newInstance writes them and initViews reads them back, so both sides must use
     * the same constants.
     */
    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_STATUS = "extra_status";

    /**
     * Sent to the listener on success; ChooseShippingSourceDialog checks only the result code, not
     * this value.
     */
    public static final int REQUEST_CODE = 1452;

    /**
     * Order id, used both as the list query parameter and as shipperOrderId in the submit body;
     * stays null when no arguments were set.
     */
    private String mId;
    /**
     * Only selects button, prompt and toast wording; it does not change which request is sent.
     */
    private boolean mIsApplied;

    /**
     * Holds the fetched dispatchers; onAppend reads each item's localIsSelected from it.
     */
    private HighLevelSchedulingAdapter mAdapter;

    //---------- fragment执行回调 -------------------------------------------------------
    private OnFragmentResultListener mListener;

    public static ChooseHighDispatcherDialog newInstance(String id, boolean isApplied) {
        Bundle args = new Bundle();
        ChooseHighDispatcherDialog fragment = new ChooseHighDispatcherDialog();
        args.putString(EXTRA_ID, id);
        args.putBoolean(EXTRA_STATUS, isApplied);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Optional; sendResult skips it when null but still dismisses.
     */
    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        mListener = listener;
    }

    @Override
    protected int setDialogHeight() {
        // Leaves a 50dp strip above the sheet; for example, a 2000px screen at 3x density gives
        // 2000 - 150 = 1850px.
        return AppHelper.getScreenHeight() - AppHelper.dp2px(50);
    }

    @Override
    protected DialogChooseHighDispatcherBinding getViewBinding() {
        return DialogChooseHighDispatcherBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Without arguments, mIsApplied stays false, so the apply wording is shown and the list is
        // requested with a null id.
        if (getArguments() != null) {
            mId = getArguments().getString(EXTRA_ID);
            mIsApplied = getArguments().getBoolean(EXTRA_STATUS);
        }

        String text = mIsApplied ? "追加高级调度" : "申请高级调度";
        mBinding.btnAppend.setText(text);
        // Listeners and the adapter are set up before getList, so the response always has an
        // adapter to fill.
        initListeners();
        initRecyclerView();
        getList();
    }

    private void initListeners() {
        mBinding.ivClose.setOnClickListener((v) -> dismiss());
        SingleClickUtil.onSingleClick(mBinding.btnAppend, this::onAppend);
    }


    private void initRecyclerView() {
        mAdapter = new HighLevelSchedulingAdapter(3);
        mAdapter.setAnimationEnable(true);
        mAdapter.addChildClickViewIds(R.id.rl_check, R.id.tv_contact);
        // getItemOrNull returns null for a position outside the current data, and the click is
        // then ignored.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HLevelDispatcherModel itemOrNull = mAdapter.getItemOrNull(position);
            if (itemOrNull == null) {
                return;
            }
            int id = view.getId();
            if (id == R.id.rl_check) {
                // Flips the row's selection flag in the model itself, so onAppend sees it; only
                // that row is redrawn.
                itemOrNull.toggle();
                adapter.notifyItemChanged(position);
            } else if (id == R.id.tv_contact) {
                // Opens a contact chooser whose call row dials the dispatcher's phone and whose
                // message row opens a single chat with the dispatcher's chat id.
                SingleClickUtil.determineTriggerSingleClick(view, view1 -> {
                    ContactDialog dialog = ContactDialog.newInstance();
                    dialog.setOnItemClickListener(view2 -> {
                        int i = view2.getId();
                        if (i == R.id.rl_call) {
                            AppHelper.callPhone(getActivity(), itemOrNull.phone);
                        } else if (i == R.id.rl_msg) {
                            TxChatUtil.startSingleChat(itemOrNull.tximhLevelDispatcherId);
                        }
                    });
                    dialog.show(getChildFragmentManager(), "ContactDialog");
                });
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);

        // Shown when the list is empty, for example after onDataEmpty passes null to setList.
        LayoutListEmptyBinding inflate = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(inflate.getRoot());
    }


    private void getList() {
        // The same transformer chain is used for the list requests in ChooseShippingSourceDialog,
        // where this list is only fetched as a pre-check.
        TokenRetrofit.instance().createHLevelDispatchService().getHLevelDispatcherList(mId, 0, -1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<HLevelDispatcherModel>>() {
                    @Override
                    public void onNext(List<HLevelDispatcherModel> listResult) {
                        // Pre-selects every dispatcher, so submitting without touching the list
                        // applies for all of them.
                        for (HLevelDispatcherModel bean : listResult) {
                            bean.localIsSelected = true;
                        }
                        mAdapter.setList(listResult);
                        mBinding.recyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // Clears any earlier rows so the empty view is shown.
                        mAdapter.setList(null);
                    }
                });
    }

    /**
     * Collects the ids of selected rows in list order; rows toggled off are skipped.
     */
    private void onAppend(View view) {
        AddApplyRecordsBody body = new AddApplyRecordsBody();
        body.hLevelDispatcherIds = new ArrayList<>();
        List<HLevelDispatcherModel> data = mAdapter.getData();
        for (HLevelDispatcherModel datum : data) {
            if (datum.localIsSelected) {
                body.hLevelDispatcherIds.add(Long.valueOf(datum.id));
            }
        }

        // If every row was toggled off, the user gets a warning and no request or confirmation is
        // made.
        if (body.hLevelDispatcherIds.isEmpty()) {
            ToastUtils.showWarnToast("请先选择高级调度");
            return;
        }

        body.shipperOrderId = mId;

        String text = mIsApplied ? "确定追加高级调度？" : "确定申请高级调度？";
        ToastDialog dialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, text);
        // The body is built before the dialog opens, so toggling rows while it is showing does not
        // change what is sent.
        dialog.setOnTrueListener(() -> addApplyRecords(body));
        dialog.show(getChildFragmentManager(), "ToastDialog");
    }

    private void addApplyRecords(AddApplyRecordsBody body) {
        // Unlike the list requests, the observer here receives the whole AppResponse, not a mapped
        // list.
        TokenRetrofit.instance().createHLevelDispatchService().addApplyRecords(body)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appresponse) {
                        // Success is the only path that reports a result and dismisses; other
                        // outcomes are left to AppObserver and the sheet stays open.
                        String text = mIsApplied ? "追加成功" : "申请成功";
                        ToastUtils.showSuccessToast(text);
                        sendResult();
                    }
                });
    }

    private void sendResult() {
        if (mListener != null) {
            // Carries no extras; callers rely only on the request and result codes.
            Intent intent = new Intent();
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, intent);
        }
        dismiss();
    }

}
