/*
 * Bottom sheet for choosing up to three car lengths and up to three vehicle types for the order
 * request passed in its arguments. initViews reads the AddOrderReq, wires the buttons, builds two
 * selectable lists from CommonValue, then marks the entries whose index the request already holds.
 * On confirm, check collects the selected indexes and " | "-joined names and writes them back into
 * that same request object. sendResult then hands the request to the registered listener under
 * REQUEST_CODE and dismisses, so a listener must be set beforehand for the result to reach anyone.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dradatro.cargocome.owner.droid.adapter.CommonSelectAdapter;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogCarInfoBinding;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述: 发货 - 车辆信息
 */
public class CarInfoDialog extends BaseBottomDialog<DialogCarInfoBinding> {

    /**
     * Reported with the result so the receiver can tell this dialog apart from the others in this
     * package, which share the same extra key but use other codes.
     */
    public static final int REQUEST_CODE = 2032;
    /**
     * Serves both as the argument key for the incoming request and as the Intent extra key for the
     * outgoing one.
     */
    public static final String EXTRA_MODEL = "extra_model";

    private CommonSelectAdapter mCarTypeAdapter;    //车型
    private CommonSelectAdapter mCarLengthAdapter;  //车长
    private OnFragmentResultListener mListener;

    /**
     * Request being edited; check() writes the chosen lengths and types straight into this object.
     */
    private AddOrderReq mModel;

    /**
     * The request travels in the fragment arguments, so it is restored with them if the framework
     * recreates the fragment.
     */
    public static CarInfoDialog newInstance(AddOrderReq req) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_MODEL, req);
        CarInfoDialog dialog = new CarInfoDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected DialogCarInfoBinding getViewBinding() {
        return DialogCarInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            mModel = (AddOrderReq) getArguments().getSerializable(EXTRA_MODEL);
        }
        // With no request there is nothing to prefill or write back to, so the dialog closes
        // before any adapter is built; the later setup methods assume mModel is set.
        if (mModel == null) {
            ToastUtils.shortToast("网络异常");
            dismiss();
            return;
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
        // 车长
        mCarLengthAdapter = new CommonSelectAdapter(CommonValue.getCarLength());
        mCarLengthAdapter.setAnimationEnable(true);
        // A tap toggles the entry: a selected one is always cleared, and an unselected one is
        // selected only while fewer than three are on. Example: with A, B and C on, tapping D
        // counts 3, so D stays off; clearing B first drops the count to 2, and D can then be
        // added.
        mCarLengthAdapter.setOnItemClickListener((adapter, view, position) -> {
            EnumModel item = mCarLengthAdapter.getItemOrNull(position);
            if (item == null) {
                return;
            }
            if (item.isSelected) {
                item.isSelected = false;
                mCarLengthAdapter.notifyItemChanged(position);
            } else {
                int count = 0;
                for (int i = 0; i < mCarLengthAdapter.getData().size(); i++) {
                    EnumModel enumModel = mCarLengthAdapter.getData().get(i);
                    if (enumModel.isSelected) {
                        count++;
                    }
                }
                if (count < 3) {
                    item.isSelected = true;
                    mCarLengthAdapter.notifyItemChanged(position);
                }
            }

        });
        mBinding.rvCarLength.setAdapter(mCarLengthAdapter);

        // 车型
        mCarTypeAdapter = new CommonSelectAdapter(CommonValue.getVehicleType());
        mCarTypeAdapter.setAnimationEnable(true);
        // Same toggle and cap of three as the length list, but counted on its own list, so three
        // lengths and three types can be chosen together.
        mCarTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            EnumModel item = mCarTypeAdapter.getItemOrNull(position);
            if (item == null) {
                return;
            }
            if (item.isSelected) {
                item.isSelected = false;
                mCarTypeAdapter.notifyItemChanged(position);
            } else {

                int count = 0;
                for (int i = 0; i < mCarTypeAdapter.getData().size(); i++) {
                    EnumModel enumModel = mCarTypeAdapter.getData().get(i);
                    if (enumModel.isSelected) {
                        count++;
                    }
                }
                if (count < 3) {
                    item.isSelected = true;
                    mCarTypeAdapter.notifyItemChanged(position);
                }
            }
        });
        mBinding.rvCarType.setAdapter(mCarTypeAdapter);
    }

    /**
     * Marks each entry whose index appears in the saved lists, so reopening shows the earlier
     * choice; saved indexes with no matching entry are skipped, and one full refresh covers all
     * the changed rows.
     */
    private void initData() {
        if (mModel.carLength != null && !mModel.carLength.isEmpty()) {
            // The cap of three is not applied here; the saved list is taken as it stands.
            for (Integer index : mModel.carLength) {
                for (EnumModel item : mCarLengthAdapter.getData()) {
                    if (item.index == index) {
                        item.isSelected = true;
                        break;
                    }
                }
            }
            mCarLengthAdapter.notifyDataSetChanged();
        }
        if (mModel.vehicleType != null && !mModel.vehicleType.isEmpty()) {
            for (Integer index : mModel.vehicleType) {
                for (EnumModel item : mCarTypeAdapter.getData()) {
                    if (item.index == index) {
                        item.isSelected = true;
                        break;
                    }
                }
            }
            mCarTypeAdapter.notifyDataSetChanged();
        }
    }

    private void onOk(View view) {
        if (check()) {
            sendResult();
        }
    }

    /**
     * Returns false with a warning if either list has nothing selected, checking lengths first, so
     * with both empty only the length warning shows; mModel is changed only when both checks pass.
     */
    private boolean check() {
        // 车长
        List<Integer> carLengthIndexList = new ArrayList<>();
        StringBuilder carLengthName = new StringBuilder();
        for (EnumModel item : mCarLengthAdapter.getData()) {
            if (item.isSelected) {
                carLengthIndexList.add(item.index);
                // Each name gets a trailing " | ", which is trimmed once both lists are known to
                // be non-empty.
                carLengthName.append(item.name).append(" | ");
            }
        }
        if (carLengthIndexList.isEmpty()) {
            ToastUtils.showWarnToast("请选择车长");
            return false;
        }
        // 车型
        List<Integer> vehicleTypeIndexList = new ArrayList<>();
        StringBuilder vehicleTypeName = new StringBuilder();
        for (EnumModel item : mCarTypeAdapter.getData()) {
            if (item.isSelected) {
                vehicleTypeIndexList.add(item.index);
                vehicleTypeName.append(item.name).append(" | ");
            }
        }
        if (vehicleTypeIndexList.isEmpty()) {
            ToastUtils.showWarnToast("请选择车型");
            return false;
        }

        // Both builders hold at least one separator at this point; names X and Y give "X | Y | ",
        // which becomes "X | Y".
        carLengthName.delete(carLengthName.length() - 3, carLengthName.length());
        vehicleTypeName.delete(vehicleTypeName.length() - 3, vehicleTypeName.length());

        // Replaces any saved values with the current selection, in list order rather than tap
        // order.
        mModel.carLength = carLengthIndexList;
        mModel.carLengthStr = carLengthName.toString();
        mModel.vehicleType = vehicleTypeIndexList;
        mModel.vehicleTypeStr = vehicleTypeName.toString();

        return true;
    }

    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        mListener = listener;
    }

    /**
     * Returns the same, now updated, request object; dismiss runs whether or not a listener is
     * set.
     */
    private void sendResult() {
        if (mListener != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_MODEL, mModel);
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, intent);
        }
        dismiss();
    }
}
