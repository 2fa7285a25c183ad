/*
 * Offers a bottom-sheet single-choice grid over EnumModel items passed as a serializable argument,
 * preselecting the item whose index field equals selectIndex. Item clicks move the isSelected
 * flag, stored on the models themselves, from the selected item to the clicked one. OK sends the
 * selected model back through OnFragmentResultListener with REQUEST_CODE and RESULT_OK and then
 * dismisses, while cancel and the close icon just dismiss.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dradatro.cargocome.owner.droid.adapter.CommonSelectAdapter;
import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogCommonTagBinding;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.ArrayList;

public class CommonKeyValueDialog extends BaseBottomDialog<DialogCommonTagBinding> {
    /**
     * Public because the same key holds the incoming list and the single EnumModel in the result
     * Intent.
     */
    public static final String EXTRA_MODEL = "extra_model";
    public static final int REQUEST_CODE = 1406;
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_SELECT_INDEX = "extra_select_index";

    private String mTitle;
    private ArrayList<EnumModel> mList;
    private int mSelectIndex;
    private CommonSelectAdapter mAdapter;
    /**
     * Read only in setupRecyclerView, so setSpanCount has to be called before the views are
     * initialized to have any effect.
     */
    private int mSpanCount = 4;
    private OnFragmentResultListener mListener;

    public static CommonKeyValueDialog newInstance(String title, ArrayList<EnumModel> list, int selectIndex) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putSerializable(EXTRA_MODEL, list);
        bundle.putInt(EXTRA_SELECT_INDEX, selectIndex);
        CommonKeyValueDialog dialog = new CommonKeyValueDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected DialogCommonTagBinding getViewBinding() {
        return DialogCommonTagBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            mTitle = getArguments().getString(EXTRA_TITLE);
            mList = (ArrayList<EnumModel>) getArguments().getSerializable(EXTRA_MODEL);
            mSelectIndex = getArguments().getInt(EXTRA_SELECT_INDEX, 0);
        }
        // A missing list shows a network-error toast and closes the dialog before any view is
        // wired.
        if (mList == null) {
            ToastUtils.shortToast("网络异常");
            dismiss();
            return;
        }

        mBinding.tvTitle.setText(mTitle);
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
        mAdapter = new CommonSelectAdapter(mList);
        mAdapter.setAnimationEnable(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EnumModel value = (EnumModel) adapter.getItemOrNull(position);
            // Clicking the item that is already selected does nothing, so once something is
            // selected the grid never drops back to no selection.
            if (value == null || value.isSelected) {
                return;
            }
            // Only the first selected item found is cleared, which keeps one selection at most as
            // long as the list arrives with no more than one selected.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                EnumModel enumModel = mAdapter.getData().get(i);
                if (enumModel.isSelected) {
                    enumModel.isSelected = false;
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
            value.isSelected = true;
            adapter.notifyItemChanged(position);
        });
        mBinding.rv.setLayoutManager(new GridLayoutManager(getContext(), mSpanCount));
        mBinding.rv.setAdapter(mAdapter);
    }

    private void initData() {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            EnumModel enumModel = mAdapter.getData().get(i);
            // Matches the model's index field, not its list position; if nothing matches, no item
            // starts selected and OK does nothing until the user picks one.
            if (enumModel.index == mSelectIndex) {
                enumModel.isSelected = true;
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void onOk(View v) {
        // With no item selected the loop finds nothing, so no result is sent and the dialog stays
        // open.
        for (EnumModel enumModel : mAdapter.getData()) {
            if (enumModel.isSelected) {
                sendResult(enumModel);
                return;
            }
        }
    }

    public void setSpanCount(int spanCount) {
        mSpanCount = spanCount;
    }

    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        mListener = listener;
    }

    private void sendResult(EnumModel enumModel) {
        // Without a listener the choice is dropped, but the dialog still closes.
        if (mListener != null) {
            Intent data = new Intent();
            data.putExtra(EXTRA_MODEL, enumModel);
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, data);
        }
        dismiss();
    }
}
