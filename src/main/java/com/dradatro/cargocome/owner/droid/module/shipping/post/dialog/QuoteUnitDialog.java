/*
 * Shows the quote-unit options from CommonValue.getQuoteUnit() as a single-choice list in a bottom
 * dialog and returns the chosen EnumModel to whoever registered an OnFragmentResultListener. The
 * starting choice comes from the arguments: the quoteUnit of an AddOrderReq if one was passed,
 * otherwise a bare index. Selection lives only in each item's isSelected flag inside the adapter's
 * data, which the click handler, initData and onOk all read or write. Without a listener, OK still
 * closes the dialog but returns nothing.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dradatro.cargocome.owner.droid.adapter.CommonSelectAdapter;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogCommonTagBinding;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;

import java.util.List;

public class QuoteUnitDialog extends BaseBottomDialog<DialogCommonTagBinding> {

    /**
     * Passed as the request code with RESULT_OK, so the receiver can tell this dialog's result
     * apart from others sharing the same listener.
     */
    public static final int REQUEST_CODE = 1318;
    /**
     * Used both as the argument key for the order model and as the result Intent's extra key for
     * the chosen EnumModel.
     */
    public static final String EXTRA_MODEL = "extra_model";

    private CommonSelectAdapter mAdapter;
    private OnFragmentResultListener mListener;

    private AddOrderReq mModel;
    /**
     * Compared against EnumModel.index, not a list position; it stays 0 when "selectIndex" was
     * never put in the arguments.
     */
    private int mSelectedIndex;

    public static QuoteUnitDialog newInstance(AddOrderReq model) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_MODEL, model);
        QuoteUnitDialog dialog = new QuoteUnitDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public static QuoteUnitDialog newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("selectIndex", index);
        QuoteUnitDialog dialog = new QuoteUnitDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected DialogCommonTagBinding getViewBinding() {
        return DialogCommonTagBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        mBinding.tvTitle.setText("出价单位");

        // Arguments are read before initData, which needs them, and setupRecyclerView runs before
        // initData because initData reads mAdapter.
        if (getArguments() != null) {
            mModel = (AddOrderReq) getArguments().getSerializable(EXTRA_MODEL);
            mSelectedIndex = getArguments().getInt("selectIndex");
        }

        setupListener();
        setupRecyclerView();
        initData();
    }

    private void setupListener() {
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        mBinding.btnCancel.setOnClickListener(v -> dismiss());
        mBinding.btnOk.setOnClickListener(this::onOk);
    }

    private void setupRecyclerView() {
        mAdapter = new CommonSelectAdapter(CommonValue.getQuoteUnit());
        mAdapter.setAnimationEnable(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EnumModel item = (EnumModel) adapter.getItemOrNull(position);
            if (item == null) return;
            // Tapping the already-selected item does nothing, so the user can switch the choice
            // but never clear it. Otherwise the first flagged item is cleared and refreshed before
            // the tapped one is flagged, keeping one selection.
            if (!item.isSelected) {
                List<EnumModel> models = mAdapter.getData();
                for (int i = 0; i < models.size(); i++) {
                    EnumModel model = models.get(i);
                    if (model.isSelected) {
                        model.isSelected = false;
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }

                item.isSelected = true;
                adapter.notifyItemChanged(position);
            }
        });

        mBinding.rv.setAdapter(mAdapter);
    }

    private void initData() {
        List<EnumModel> models = mAdapter.getData();
        for (int i = 0; i < models.size(); i++) {
            EnumModel model = models.get(i);
            // A model takes precedence over the index. For example, with quoteUnit 2 the item
            // whose index is 2 is preselected. If no item matches, nothing is preselected.
            if (mModel != null) {
                if (model.index == mModel.quoteUnit) {
                    mAdapter.getData().get(i).isSelected = true;
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            } else {
                if (model.index == mSelectedIndex) {
                    mAdapter.getData().get(i).isSelected = true;
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * With nothing selected, OK neither sends a result nor dismisses, so the dialog stays open.
     */
    private void onOk(View v) {
        List<EnumModel> models = mAdapter.getData();
        for (EnumModel model : models) {
            if (model.isSelected) {
                sendResult(model);
                break;
            }
        }
    }

    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        this.mListener = listener;
    }

    private void sendResult(EnumModel model) {
        if (mListener != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_MODEL, model);
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, intent);
        }
        dismiss();
    }
}
