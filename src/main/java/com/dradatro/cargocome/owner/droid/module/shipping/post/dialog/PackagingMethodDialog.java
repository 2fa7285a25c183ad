/*
 * Bottom sheet for choosing exactly one packaging type for a goods entry, with free text when the
 * appended "其他" option is picked. It loads the options from the settings dictionary and adds "其他"
 * as the last one. The option whose name equals the model's packagingType is preselected, and the
 * saved otherPackaging text is restored when that name is "其他". On confirm, the chosen name and,
 * for "其他", the trimmed text go into the same GoodsListModel, which is sent to the listener under
 * REQUEST_CODE before closing.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dradatro.cargocome.owner.droid.adapter.CommonSelectAdapter;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogCommonTagBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.model.setting.DicListModel;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述: 发货 - 包装方式
 */
public class PackagingMethodDialog extends BaseBottomDialog<DialogCommonTagBinding> {

    public static final int REQUEST_CODE = 1821;
    public static final String EXTRA_MODEL = "extra_model";

    private CommonSelectAdapter mAdapter;
    private OnFragmentResultListener mListener;

    /**
     * Goods entry being edited; initData reads it for preselection and onOk writes the result into
     * it.
     */
    private GoodsListModel mModel;

    public static PackagingMethodDialog newInstance(GoodsListModel model) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_MODEL, model);
        PackagingMethodDialog dialog = new PackagingMethodDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected DialogCommonTagBinding getViewBinding() {
        return DialogCommonTagBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        mBinding.tvTitle.setText("包装方式");
        if (getArguments() != null) {
            mModel = (GoodsListModel) getArguments().getSerializable(EXTRA_MODEL);
        }
        setupListener();
        setupRecyclerView();
        // Options come only from this request; until it answers the list is empty, and onOk warns
        // that nothing is selected.
        getDicList();
    }

    private void setupListener() {
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        mBinding.btnCancel.setOnClickListener(v -> dismiss());
        mBinding.btnOk.setOnClickListener(this::onOk);
    }

    private void setupRecyclerView() {
        mAdapter = new CommonSelectAdapter();
        mAdapter.setAnimationEnable(true);
        // Single choice: tapping the selected entry does nothing, so a choice can't be cleared by
        // tapping it. Tapping another clears the previous one first; at most one is ever on, so
        // the loop stops at the first it finds.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EnumModel item = mAdapter.getItemOrNull(position);
            if (item == null || item.isSelected) {
                return;
            }
            // 解除上一次选择
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                EnumModel model = mAdapter.getData().get(i);
                if (model.isSelected) {
                    model.isSelected = false;
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
            // 选择当前
            item.isSelected = true;
            adapter.notifyItemChanged(position);

            // Choosing "其他" clears and shows the text field and opens the keyboard; any other
            // choice hides it and closes the keyboard, and onOk then ignores whatever text it
            // holds.
            if (TextUtils.equals(item.name, "其他")) {
                mBinding.etOther.setText(null);
                mBinding.etOther.setVisibility(View.VISIBLE);
                AppHelper.showSoftInput(getContext(), mBinding.etOther);
            } else {
                mBinding.etOther.setVisibility(View.GONE);
                AppHelper.closeKeyBoard(getActivity(), mBinding.etOther);
            }
        });
        mBinding.rv.setAdapter(mAdapter);
    }


    private void getDicList() {
        TokenRetrofit.instance().createSettingService().getDicList("包装方式", null)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<DicListModel>>() {
                    @Override
                    public void onNext(List<DicListModel> models) {
                        initData(models);
                    }
                });
    }

    private void initData(List<DicListModel> models) {

        // Dictionary ids carry over, but "其他" gets a null id since it is not a dictionary entry;
        // preselection and the stored result both go by name.
        List<EnumModel> list = new ArrayList<>();
        for (DicListModel model : models) {
            list.add(new EnumModel(model.id, model.name));
        }
        list.add(new EnumModel(null, "其他"));

        // 编辑时初始化选择
        for (EnumModel item : list) {
            if (TextUtils.equals(item.name, mModel.packagingType)) {
                item.isSelected = true;

                if (TextUtils.equals(mModel.packagingType, "其他")) {
                    mBinding.etOther.setVisibility(View.VISIBLE);
                    mBinding.etOther.setText(mModel.otherPackaging);
                }

                break;
            }
        }

        mAdapter.setList(list);
    }

    /**
     * Needs a selection and, for "其他", non-blank trimmed text: "  crate  " is stored as "crate",
     * while "   " is rejected with a warning.
     */
    private void onOk(View view) {
        EnumModel select = null;
        for (EnumModel item : mAdapter.getData()) {
            if (item.isSelected) {
                select = item;
                break;
            }

        }
        if (select == null) {
            ToastUtils.showWarnToast("请选择包装方式");
            return;
        }

        if (TextUtils.equals(select.name, "其他")) {
            String other = mBinding.etOther.getText().toString().trim();
            if (TextUtils.isEmpty(other)) {
                ToastUtils.showWarnToast("请输入其他包装方式");
                return;
            }

            mModel.otherPackaging = other;
        } else {
            // Clears text left over from an earlier "其他" choice, so the model never holds both a
            // named type and stale free text.
            mModel.otherPackaging = null;
        }

        // Stores the option's name rather than its id, matching how initData preselects.
        mModel.packagingType = select.name;
        sendResult();
    }

    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        mListener = listener;
    }

    /**
     * Dismisses whether or not a listener is set.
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
