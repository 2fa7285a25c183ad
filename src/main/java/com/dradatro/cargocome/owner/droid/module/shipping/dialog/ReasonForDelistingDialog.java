/*
 * Bottom dialog that shows the delisting reasons from CommonValue as a single-choice list and
 * returns the chosen EnumModel to a registered listener. An item click updates the rows'
 * isSelected flags and also records the clicked item in mSelectedModel, which OK reads. Tapping OK
 * without a choice shows a warning and keeps the dialog open.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogReasonForDelistingBinding;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.module.shipping.adapter.ReasonForDelistingAdapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

/**
 * 描述：下架原因
 */
@SuppressWarnings("all")
public class ReasonForDelistingDialog extends BaseBottomDialog<DialogReasonForDelistingBinding> {
    
    public static final String EXTRA_MODEL = "extra_model";
    /**
     * Passed to the listener so the caller can tell this dialog's result apart from other dialogs'
     * results.
     */
    public static final int REQUEST_CODE = 1308;

    private OnFragmentResultListener mListener;

    /**
     * Set only by an item click, so it is null until the user picks a reason.
     */
    private EnumModel mSelectedModel;
    private ReasonForDelistingAdapter mAdapter;

    public static ReasonForDelistingDialog newInstance() {
        return new ReasonForDelistingDialog();
    }

    @Override
    protected DialogReasonForDelistingBinding getViewBinding() {
        return DialogReasonForDelistingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        setupListener();
        setupRecyclerView();
    }

    private void setupListener() {
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        mBinding.btnCancel.setOnClickListener(v -> dismiss());
        mBinding.btnOk.setOnClickListener(this::onOk);
    }

    private void setupRecyclerView() {
        mAdapter = new ReasonForDelistingAdapter(CommonValue.getReasonForDelisting());
        mAdapter.setAnimationEnable(true);
        // Clicking the row that is already selected returns early. Otherwise the first selected
        // row is cleared before the new one is marked, so at most one row is selected at a time.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EnumModel bean = mAdapter.getItemOrNull(position);
            if (bean == null || bean.isSelected) return;
            /*
             * 设置为非选中
             */
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                EnumModel b = mAdapter.getData().get(i);
                if (b.isSelected) {
                    b.isSelected = false;
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
            /*
             * 设置为选中
             */
            bean.isSelected = true;
            mSelectedModel = bean;
            mAdapter.notifyItemChanged(position);
        });
        mBinding.rv.setAdapter(mAdapter);
    }

    private void onOk(View v) {
        // The dialog stays open here, so the user can still pick a reason.
        if (mSelectedModel == null) {
            ToastUtils.showWarnToast("请选择下架货源原因");
            return;
        }
        sendResult(mSelectedModel);
    }

    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        this.mListener = listener;
    }

    /**
     * The result goes out with REQUEST_CODE and the model under EXTRA_MODEL. The dialog is
     * dismissed whether or not a listener is set.
     */
    private void sendResult(EnumModel model) {
        if (mListener != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_MODEL, model);
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, intent);
        }
        dismiss();
    }
}
