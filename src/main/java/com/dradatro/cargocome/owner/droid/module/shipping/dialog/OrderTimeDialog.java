/*
 * Bottom dialog that lets the user pick an order time filter from a single-choice list: an "all"
 * entry plus one entry for each of the last seven days. The list is built only after the current
 * time comes back from the server, so the day ranges follow server time rather than the device
 * clock. The caller passes the previous choice through newInstance, and its index picks the
 * preselected row. A registered listener receives the chosen model under EXTRA_MODEL with
 * REQUEST_CODE when OK is tapped.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogOrderTimeBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderTimeModel;
import com.dradatro.cargocome.owner.droid.module.shipping.adapter.OrderTimeAdapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 描述：下单时间
 */
@SuppressWarnings("all")
public class OrderTimeDialog extends BaseBottomDialog<DialogOrderTimeBinding> {

    /**
     * Key under which the previous choice arrives in the arguments and under which the chosen
     * model goes back in the result Intent.
     */
    public static final String EXTRA_MODEL = "extra_model";
    /**
     * Passed to the listener so the caller can tell this dialog's result apart from other dialogs'
     * results.
     */
    public static final int REQUEST_CODE = 1054;

    private OnFragmentResultListener mListener;

    private OrderTimeModel mModel;
    private OrderTimeAdapter mAdapter;

    /**
     * The model is stored in the fragment arguments and read back in initViews, where only its
     * index is used to preselect a row.
     */
    public static OrderTimeDialog newInstance(OrderTimeModel model) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_MODEL, model);
        OrderTimeDialog fragment = new OrderTimeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogOrderTimeBinding getViewBinding() {
        return DialogOrderTimeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null)
            mModel = (OrderTimeModel) getArguments().getSerializable(EXTRA_MODEL);
        // Falls back to a fresh model so initData can read mModel.index without a null check.
        if (mModel == null)
            mModel = new OrderTimeModel();

        setupListener();
        setupRecyclerView();

        // The list stays empty until this request answers. setupRecyclerView must run first
        // because initData fills mAdapter.
        getCurrentTime();
    }

    private void setupListener() {
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        mBinding.btnCancel.setOnClickListener(v -> dismiss());
        mBinding.btnOk.setOnClickListener(this::onOk);
    }

    private void setupRecyclerView() {
        mAdapter = new OrderTimeAdapter();
        mAdapter.setAnimationEnable(true);
        // Keeps at most one row selected. Clicking the row that is already selected does nothing.
        // Otherwise the first selected row is cleared and the clicked one is marked, and only
        // those two rows are refreshed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderTimeModel bean = (OrderTimeModel) adapter.getItemOrNull(position);
            if (bean == null || bean.isSelected) return;
            /*
             * 设置为非选中
             */
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                OrderTimeModel b = mAdapter.getData().get(i);
                if (b.isSelected) {
                    b.isSelected = false;
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
            /*
             * 设置为选中
             */
            bean.isSelected = true;
            adapter.notifyItemChanged(position);
        });
        mBinding.rv.setAdapter(mAdapter);
    }

    private void getCurrentTime() {
        TokenRetrofit.instance().createSettingService()
                .getCurrentTime()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(ExtModel extModel) {
                        // A non-string or empty extData shows a failure toast and leaves the list
                        // empty, so OK then sends nothing.
                        if (extModel.extData instanceof String && !TextUtils.isEmpty((String) extModel.extData)) {
                            initData((String) extModel.extData);
                        } else {
                            ToastUtils.showFailureToast("获取当前时间失败");
                        }
                    }
                });
    }

    /**
     * currentTime must be in yyyy-MM-dd HH:mm:ss form, because it fixes the day of entry 1.
     */
    private void initData(String currentTime) {
        int dayCount = 7;
        List<OrderTimeModel> list = new ArrayList<>();
        /*
         * 全部
         */
        OrderTimeModel all = new OrderTimeModel();
        all.index = 0;
        all.name = "全部";
        all.startTime = null;
        all.endTime = null;
        list.add(all);
        /*
         * 剩余
         */
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(AppHelper.formatStringToDate(currentTime, "yyyy-MM-dd HH:mm:ss"));
        // Entry i covers the day i-1 days before the server date. For example, i=1 is that date,
        // and i=4 is three days earlier and is labelled with its month and day. The calendar steps
        // back one day at the end of each pass.
        for (int i = 1; i < dayCount + 1; i++) {
            OrderTimeModel model = new OrderTimeModel();
            model.index = i;
            switch (i) {
                case 1:
                    model.name = "今天";
                    break;
                case 2:
                    model.name = "昨天";
                    break;
                case 3:
                    model.name = "前天";
                    break;
                default:
                    model.name = AppHelper.formatDateToString(calendar.getTime(), "MM月dd日");
                    break;
            }
            // Only the date part is kept, so each day entry spans the whole day from 00:00:00 to
            // 23:59:59 whatever the server's time of day. The all entry keeps null bounds.
            String day = AppHelper.formatDateToString(calendar.getTime(), "yyyy-MM-dd");
            model.startTime = day + " 00:00:00";
            model.endTime = day + " 23:59:59";
            list.add(model);

            calendar.add(Calendar.DATE, -1);
        }
        // The list holds dayCount+1 = 8 entries. Indexes 0 to 7 preselect a row, and larger ones
        // leave nothing selected.
        if (mModel.index < dayCount + 1) {
            list.get(mModel.index).isSelected = true;
        }
        mAdapter.setList(list);
    }

    /**
     * Sends the first selected row. With none selected, nothing is sent and the dialog stays open.
     */
    private void onOk(View v) {
        for (OrderTimeModel model : mAdapter.getData()) {
            if (!model.isSelected) continue;
            sendResult(model);
            break;
        }
    }

    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        this.mListener = listener;
    }

    /**
     * The dialog closes even when no listener was registered, and in that case the choice is
     * dropped.
     */
    private void sendResult(OrderTimeModel model) {
        if (mListener != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_MODEL, model);
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, intent);
        }
        dismiss();
    }
}
