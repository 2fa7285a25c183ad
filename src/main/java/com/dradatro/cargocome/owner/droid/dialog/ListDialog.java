/*
 * Shows a titled list of strings in a bottom sheet, reports the tapped row's index to a registered
 * OnFragmentResultListener, then closes. The listener receives REQUEST_CODE, RESULT_OK and an
 * Intent holding the index under MODEL_INDEX, in the same shape as an activity result.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dradatro.cargocome.owner.droid.adapter.DialogListAdapter;
import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogListBinding;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;

import java.util.ArrayList;

public class ListDialog extends BaseBottomDialog<DialogListBinding> {

    public static final int REQUEST_CODE = 302;
    public static final String MODEL_INDEX = "MODEL_INDEX";
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_MODELS = "ARG_MODELS";

    private String mTitle;
    private ArrayList<String> mList;
    private DialogListAdapter mAdapter;
    private OnFragmentResultListener mListener;

    public static ListDialog newInstance(String title, ArrayList<String> list) {
        ListDialog fragment = new ListDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putSerializable(ARG_MODELS, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogListBinding getViewBinding() {
        return DialogListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
            // Without arguments both the title and the list stay null, and the adapter is built
            // from that null list.
            mList = (ArrayList<String>) getArguments().getSerializable(ARG_MODELS);
        }

        mBinding.btTitle.setText(mTitle);
        setupListener();
        setupRecyclerView();
    }

    private void setupListener() {
        mBinding.btnCancel.setOnClickListener(v -> this.dismiss());
    }

    private void setupRecyclerView() {
        mAdapter = new DialogListAdapter(mList);
        mAdapter.setAnimationEnable(true);
        // A row whose item is null sends nothing and leaves the dialog open; any other tap sends
        // its position, so the third row sends 2.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String model = (String) adapter.getItemOrNull(position);
            if (model != null) {
                sendResult(position);
            }
        });
        mBinding.rv.setAdapter(mAdapter);
    }

    /**
     * Must be set before a row is tapped; with no listener, a tap only closes the dialog.
     */
    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        mListener = listener;
    }

    private void sendResult(int position) {
        if (mListener != null) {
            Intent intent = new Intent();
            intent.putExtra(MODEL_INDEX, position);
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, intent);
        }
        this.dismiss();
    }
}
