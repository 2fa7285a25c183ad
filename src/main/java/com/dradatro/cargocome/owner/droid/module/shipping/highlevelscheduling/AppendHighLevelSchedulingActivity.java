/*
 * Lets the user pick dispatchers to add to an order and submit them. The order id comes from the
 * launching intent and is used both to fetch the candidate list and in the submit body. Each row's
 * selection lives in its model's localIsSelected flag, which row taps, the check-all header and
 * the submit step all read or write. From a row, the user can also call the dispatcher or open a
 * chat with them. Submitting needs at least one selected row and a confirmation dialog; on success
 * the screen returns RESULT_OK and closes.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityAppendHighLevelSchedulingBinding;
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
 * 追加高级调度
 */
public class AppendHighLevelSchedulingActivity extends BaseViewBindingActivity<ActivityAppendHighLevelSchedulingBinding> {

    /**
     * Holds the fetched dispatcher models; their localIsSelected flags are the only record of what
     * the user has ticked.
     */
    private HighLevelSchedulingAdapter mAdapter;
    /**
     * Order id read from the intent; passed to the list query and copied into shipperOrderId when
     * appending.
     */
    private String mId;
    private static final String EXTRA_ID = "extra_id";


    /**
     * Packs the order id under EXTRA_ID, where initViews reads it back.
     */
    public static Intent startIntent(Context context, String id) {
        Intent intent = new Intent(context, AppendHighLevelSchedulingActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    protected ActivityAppendHighLevelSchedulingBinding getViewBinding() {
        return ActivityAppendHighLevelSchedulingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("追加高级调度", true);

        // Must be set before getList runs, because the list request is keyed by this id.
        mId = getIntent().getStringExtra(EXTRA_ID);

        setupListener();
        setupRefreshView();
        setupRecyclerView();

        // Pull-to-refresh is disabled, so this initial call is the screen's only list load.
        getList();
    }

    private void setupListener() {
        mBinding.llCheckAll.setOnClickListener(this::onCheckAll);

        // The append button is wrapped by SingleClickUtil to guard against repeated taps.
        SingleClickUtil.onSingleClick(mBinding.btnAppend, this::onAppend);
    }

    private void setupRefreshView() {
        // The refresh layout is kept for its container behaviour only; both refresh and overscroll
        // are switched off.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableOverScroll(false);
    }

    private void setupRecyclerView() {
        mAdapter = new HighLevelSchedulingAdapter(3);
        mAdapter.setAnimationEnable(true);
        // Tapping a row body opens its detail screen by identificationCode; only the registered
        // child views below toggle selection.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            HLevelDispatcherModel model = mAdapter.getItemOrNull(position);
            if (model != null) {
                HighLevelSchedulingDetailActivity.start(this, model.identificationCode);
            }
        });

        // These views must be registered here or the child click listener below never fires for
        // them.
        mAdapter.addChildClickViewIds(R.id.rl_check, R.id.tv_contact);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HLevelDispatcherModel dispatcherModel = mAdapter.getItemOrNull(position);
            if (dispatcherModel == null) {
                return;
            }

            switch (view.getId()) {
                case R.id.rl_check:
                    // Flips this row's flag, redraws only that row, then re-syncs the header so
                    // check-all matches the rows.
                    dispatcherModel.toggle();
                    adapter.notifyItemChanged(position);
                    checkAllBtn();
                    break;
                case R.id.tv_contact:
                    // The contact dialog is opened through a single-click guard on the view.
                    SingleClickUtil.determineTriggerSingleClick(view, v -> {
                        ContactDialog dialog = ContactDialog.newInstance();
                        dialog.setOnItemClickListener(v1 -> {
                            if (v1.getId() == R.id.rl_call) {
                                // A call uses the model's phone, while a message opens a
                                // one-to-one chat using tximhLevelDispatcherId.
                                AppHelper.callPhone(mContext, dispatcherModel.phone);
                            } else if (v1.getId() == R.id.rl_msg) {
                                TxChatUtil.startSingleChat(dispatcherModel.tximhLevelDispatcherId);
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "ContactDialog");
                    });

                    break;
            }
        });

        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);

        // Shown whenever the adapter has no items, including after onDataEmpty clears the list.
        LayoutListEmptyBinding binding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(binding.getRoot());
    }

    private void getList() {
        // The call is bound to this activity's lifecycle and given its schedulers and a progress
        // indicator. baseMapper then listMapper unwrap the response into a plain list.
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
                    public void onNext(List<HLevelDispatcherModel> modelList) {
                        // Replaces all rows, which drops any earlier selections, and scrolls back
                        // to the top.
                        mAdapter.setList(modelList);
                        mBinding.recyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // Clears the rows so the empty view appears.
                        mAdapter.setList(null);
                    }
                });
    }

    /**
     * Sets the header tick only when every row is selected. For example, rows with flags true,
     * false and true stop at the second row and give false. With an empty list the loop never
     * runs, so the header stays ticked.
     */
    private void checkAllBtn() {
        List<HLevelDispatcherModel> data = mAdapter.getData();
        boolean isSelected = true;
        for (HLevelDispatcherModel model : data) {
            if (!model.localIsSelected) {
                isSelected = false;
                break;
            }
        }

        mBinding.ivCheckAll.setSelected(isSelected);
    }

    private void onCheckAll(View view) {
        // Flips the header first, then copies its new state to every row. A full refresh is used
        // because every row may have changed.
        mBinding.ivCheckAll.setSelected(!mBinding.ivCheckAll.isSelected());
        boolean selected = mBinding.ivCheckAll.isSelected();
        for (HLevelDispatcherModel hLevelDispatcherModel : mAdapter.getData()) {
            hLevelDispatcherModel.localIsSelected = selected;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Gathers the ids of ticked rows as Longs in list order. Nothing is sent if none are ticked.
     */
    private void onAppend(View view) {
        AddApplyRecordsBody body = new AddApplyRecordsBody();
        body.hLevelDispatcherIds = new ArrayList<>();
        for (HLevelDispatcherModel model : mAdapter.getData()) {
            if (model.localIsSelected) {
                body.hLevelDispatcherIds.add(Long.valueOf(model.id));
            }
        }

        if (body.hLevelDispatcherIds.isEmpty()) {
            ToastUtils.showWarnToast("请先选择高级调度");
        } else {
            body.shipperOrderId = mId;

            // The request is sent only if the user confirms; cancelling leaves the selection as it
            // was.
            ToastDialog dialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "确定追加高级调度？");
            dialog.setOnTrueListener(() -> addApplyRecords(body));
            dialog.show(getSupportFragmentManager(), "ToastDialog");
        }
    }

    private void addApplyRecords(AddApplyRecordsBody body) {
        // selfMapper passes the whole AppResponse through rather than unwrapping a data field,
        // since only success matters here.
        TokenRetrofit.instance()
                .createHLevelDispatchService()
                .addApplyRecords(body)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        ToastUtils.showSuccessToast("追加成功");
                        // RESULT_OK tells the launching screen that dispatchers were appended.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
