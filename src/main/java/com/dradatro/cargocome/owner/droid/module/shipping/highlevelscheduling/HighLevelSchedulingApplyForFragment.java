/*
 * Shows the dispatchers for one shipper order, lets the user tick any number of them, and submits
 * an application for the ticked ones after a confirmation dialog. The order id comes from the
 * arguments set in newInstance and is read in initViews before the list request, so it serves as
 * both the list filter and the shipperOrderId of the submitted body. Selection is kept on each
 * model's localIsSelected flag, which row taps, the select-all toggle and submission all read or
 * write. checkAllBtn keeps the select-all icon in line with those flags. After a successful
 * submission, a ShippingHighLevelSchedulingFragment parent is told to change page.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentHighLevelSchedulingApplyForBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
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
 * @ClassName: HighLevelSchedulingApplyForFragment
 * @Description: 申请高级调度
 */
public class HighLevelSchedulingApplyForFragment extends BaseViewBindingFragment<FragmentHighLevelSchedulingApplyForBinding> {

    private static final String EXTRA_ID = "extra_id";
    private String mId;
    private HighLevelSchedulingAdapter mAdapter;

    /**
     * Stores the id in the fragment arguments rather than a field, so Android restores it if it
     * recreates the fragment.
     */
    public static HighLevelSchedulingApplyForFragment newInstance(String id) {
        HighLevelSchedulingApplyForFragment fragment = new HighLevelSchedulingApplyForFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentHighLevelSchedulingApplyForBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentHighLevelSchedulingApplyForBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void initViews() {
        // Without arguments mId stays null and is passed on unchanged, both to the list request
        // and to the application body.
        if (getArguments() != null) {
            mId = getArguments().getString(EXTRA_ID);
        }
        // The adapter must exist before getList runs, because the response callbacks write
        // straight into mAdapter.
        setupListener();
        setupRefreshView();
        setupRecyclerView();
        getList();
    }

    private void setupListener() {
        mBinding.llCheckAll.setOnClickListener(this::onCheckAll);
        SingleClickUtil.onSingleClick(mBinding.btnApplyFor, this::onApplyFor);
    }

    private void setupRefreshView() {
        // Pull-to-refresh is off, so the list is loaded only once, from initViews.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableOverScroll(false);
    }

    private void setupRecyclerView() {
        mAdapter = new HighLevelSchedulingAdapter(1);
        mAdapter.setAnimationEnable(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItemOrNull returns null for a position outside the current data, so a tap that
            // lands while the list is being replaced does nothing.
            HLevelDispatcherModel model = mAdapter.getItemOrNull(position);
            if (model == null) {
                return;
            }

            HighLevelSchedulingDetailActivity.start(mContext, model.identificationCode);
        });
        // Only these two child views report child clicks; a tap anywhere else on the row falls
        // through to the item click and opens the detail card.
        mAdapter.addChildClickViewIds(R.id.rl_check, R.id.tv_contact);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HLevelDispatcherModel model = mAdapter.getItemOrNull(position);
            if (model == null) {
                return;
            }

            switch (view.getId()) {
                case R.id.rl_check:
                    // After each single toggle the select-all icon is recomputed; for example,
                    // with three rows all ticked, unticking one clears the icon.
                    model.toggle();
                    adapter.notifyItemChanged(position);
                    checkAllBtn();
                    break;

                case R.id.tv_contact:
                    // The tap goes through SingleClickUtil, so rapid repeat taps do not stack
                    // several contact dialogs.
                    SingleClickUtil.determineTriggerSingleClick(view, v -> {
                        ContactDialog contactDialog = ContactDialog.newInstance();
                        contactDialog.setOnItemClickListener(view1 -> {
                            switch (view1.getId()) {
                                case R.id.rl_call:
                                    // model is captured from the tapped row, so call and chat use
                                    // that row's dispatcher and not whichever row is tapped later.
                                    AppHelper.callPhone(mContext, model.phone);
                                    break;

                                case R.id.rl_msg:
                                    TxChatUtil.startSingleChat(model.tximhLevelDispatcherId);
                                    break;
                            }
                        });
                        contactDialog.show(getChildFragmentManager(), "ContactDialog");
                    });
                    break;
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        LayoutListEmptyBinding layoutListEmptyBinding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(layoutListEmptyBinding.getRoot());
    }

    private void getList() {
        // Fetches the whole list for mId in one request starting at offset 0; the adapter has no
        // load-more, so nothing asks for later pages.
        TokenRetrofit.instance().createHLevelDispatchService()
                .getHLevelDispatcherList(mId, 0, -1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<HLevelDispatcherModel>>() {
                    @Override
                    public void onNext(List<HLevelDispatcherModel> hLevelDispatcherModels) {
                        // setList swaps in the new model objects, so selection comes only from the
                        // localIsSelected values those objects hold.
                        mAdapter.setList(hLevelDispatcherModels);
                        mBinding.recyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // Clearing the data lets the empty view set in setupRecyclerView show.
                        mAdapter.setList(null);
                    }

                });
    }

    /**
     * Stops at the first unticked row. On an empty list the loop never runs, so the icon ends up
     * selected.
     */
    private void checkAllBtn() {
        for (HLevelDispatcherModel model : mAdapter.getData()) {
            if (!model.localIsSelected) {
                mBinding.ivCheckAll.setSelected(false);
                return;
            }
        }
        mBinding.ivCheckAll.setSelected(true);
    }

    /**
     * Flips the icon and then copies its new state to every row, so a mixed selection becomes
     * all-or-nothing; for example, with 2 of 3 ticked and the icon off, one tap ticks all 3.
     */
    private void onCheckAll(View view) {
        mBinding.ivCheckAll.setSelected(!mBinding.ivCheckAll.isSelected());
        boolean select = mBinding.ivCheckAll.isSelected();
        for (HLevelDispatcherModel model : mAdapter.getData()) {
            model.localIsSelected = select;
        }
        mAdapter.notifyDataSetChanged();
    }

    private void onApplyFor(View view) {
        AddApplyRecordsBody body = new AddApplyRecordsBody();
        body.hLevelDispatcherIds = new ArrayList<>();
        for (HLevelDispatcherModel model : mAdapter.getData()) {
            if (model.localIsSelected) {
                body.hLevelDispatcherIds.add(Long.valueOf(model.id));
            }
        }
        // With nothing ticked, only a warning appears; no dialog opens and no request is sent.
        if (body.hLevelDispatcherIds.isEmpty()) {
            ToastUtils.showWarnToast("请先选择高级调度");
            return;
        }
        body.shipperOrderId = mId;
        ToastDialog toastDialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "确定申请高级调度？");
        // The request is sent only from the dialog's confirm callback.
        toastDialog.setOnTrueListener(() -> addApplyRecords(body));
        toastDialog.show(getChildFragmentManager(), "ToastDialog");
    }

    private void addApplyRecords(AddApplyRecordsBody body) {
        TokenRetrofit.instance().createHLevelDispatchService()
                .addApplyRecords(body)
                .compose(RxJavas.<AppResponse>lifecycle(this))
                .compose(RxJavas.<AppResponse>scheduler())
                .compose(RxJavas.<AppResponse>selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        ToastUtils.showSuccessToast("申请成功");
                        // If the parent is any other type, the success toast is the only visible
                        // result.
                        if (getParentFragment() instanceof ShippingHighLevelSchedulingFragment) {
                            ((ShippingHighLevelSchedulingFragment) getParentFragment()).changePage();
                        }
                    }
                });
    }
}
