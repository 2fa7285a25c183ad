/*
 * Lets the user change an order's earliest and latest loading times, using the OrderModel passed
 * in through the "orderModel" intent extra. Each picker fetches the server's current time and
 * writes the chosen time into its text view only if it is not before that time. The confirm button
 * fetches the server time again and rechecks both texts against it and against each other. It then
 * posts the update and closes the screen once the user acknowledges the success dialog.
 */
package com.dradatro.cargocome.owner.droid.module.shipping;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityModifyTimeBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.model.order.UpdateLoadingTimeModel;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.Date;

import sino.cargocome.carrier.timepicker.timepicker.view.TimePickerView;

/**
 * @Dec 修改装货时间
 */
public class ModifyTimeActivity extends BaseViewBindingActivity<ActivityModifyTimeBinding> {

    /**
     * Read from the intent in initViews; nextPost takes its id for the update request.
     */
    private OrderModel mOrderModel;

    /**
     * The extra key here must match the one read in initViews, or mOrderModel stays null.
     */
    public static void start(Context context, OrderModel model) {
        Intent intent = new Intent(context, ModifyTimeActivity.class);
        intent.putExtra("orderModel", model);
        context.startActivity(intent);
    }

    @Override
    protected ActivityModifyTimeBinding getViewBinding() {
        return ActivityModifyTimeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("修改装货时间", true);
        // Times arrive as "yyyy-MM-dd HH:mm:ss" and are shown without seconds, so that every later
        // string comparison works on the same "yyyy-MM-dd HH:mm" layout.
        mOrderModel = (OrderModel) getIntent().getSerializableExtra("orderModel");
        if (mOrderModel != null) {
            // 最早装货时间
            mBinding.tvStartTime.setText(AppHelper.formatDateWithPattern(mOrderModel.loadingTimeStart, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
            // The latest loading time is optional; when the order has none, the end text view
            // keeps its layout default and later checks skip it if that is empty.
            if (!TextUtils.isEmpty(mOrderModel.loadingTimeEnd)) {
                // 最晚装货时间
                mBinding.tvEndTime.setText(AppHelper.formatDateWithPattern(mOrderModel.loadingTimeEnd, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
            }
        }
        // Confirm runs the no-argument checkTime, which validates whatever the two text views
        // currently hold.
        SingleClickUtil.onSingleClick(mBinding.btnConfirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTime();
            }
        });
        SingleClickUtil.onSingleClick(mBinding.tvStartTime, v -> onLoadStartTime());
        SingleClickUtil.onSingleClick(mBinding.tvEndTime, v -> onLoadEndTime());
    }

    /**
     * @Desc 修改最早装货时间
     */
    private void onLoadStartTime() {
        TimePickerView startTime = new TimePickerView(this, TimePickerView.Type.MONTH_DAY_HOUR_MIN);
        startTime.setCanSelectBefore(false);
        String text = mBinding.tvStartTime.getText().toString();
        // With no time chosen yet, the picker opens on the device's current time instead of
        // parsing an empty string.
        if (TextUtils.isEmpty(text)) {
            text = AppHelper.formatDateToString(new Date(), "yyyy-MM-dd HH:mm");
        }
        startTime.setTime(AppHelper.formatStringToDate(text, "yyyy-MM-dd HH:mm"));
        startTime.setTitle("最早装货时间");
        startTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Flag 1 tells checkTime to validate and write the earliest time.
                checkTime(date, 1);
            }

            @Override
            public void onCancel() {

            }
        });
        startTime.show();
    }

    /**
     * @Desc 修改最晚装货时间
     */
    private void onLoadEndTime() {
        TimePickerView endTime = new TimePickerView(this, TimePickerView.Type.MONTH_DAY_HOUR_MIN);
        // Configured the same way as the start picker, but its result goes to the end text view.
        endTime.setCanSelectBefore(false);
        String text = mBinding.tvEndTime.getText().toString();
        if (TextUtils.isEmpty(text)) {
            text = AppHelper.formatDateToString(new Date(), "yyyy-MM-dd HH:mm");
        }
        endTime.setTime(AppHelper.formatStringToDate(text, "yyyy-MM-dd HH:mm"));
        endTime.setTitle("最晚装货时间");
        endTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Flag 2 (or any value other than 1) makes checkTime validate and write the latest
                // time.
                checkTime(date, 2);
            }

            @Override
            public void onCancel() {

            }
        });
        endTime.show();
    }

    /**
     * @param date 选择的时间
     * @param flag 1、最早装货时间 2、最晚装货时间
     * @Desc 检查所选装货时间是否不早于当前时间
     */
    private void checkTime(Date date, int flag) {
        // The chosen time is checked against the server clock rather than the device clock; the
        // progress shown on subscribe is hidden on every result branch and on error.
        TokenRetrofit.instance().createSettingService()
                .getCurrentTime()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.<ExtModel>baseMapper())
                .doOnSubscribe(d -> showProgress())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(ExtModel model) {
                        // A missing, non-String or empty extData counts as a failed time fetch,
                        // and the user is warned.
                        if (model.extData instanceof String && !TextUtils.isEmpty((String) model.extData)) {
                            String serverDateTime = (String) model.extData;
                            // compareTo is lexicographic, so it orders times correctly only when
                            // both strings share the same zero-padded layout.
                            String currentTime = AppHelper.formatDateTime(date);
                            if (flag == 1) {
                                // Only a server time strictly later than the choice is rejected,
                                // so a choice equal to the server time is accepted.
                                if (serverDateTime.compareTo(currentTime) > 0) {
                                    ToastUtils.shortToast("最早装货时间不能早于当前时间");
                                } else {
                                    mBinding.tvStartTime.setText(AppHelper.formatDateToString(date, "yyyy-MM-dd HH:mm"));
                                }
                                hideProgress();
                            } else {
                                if (serverDateTime.compareTo(currentTime) > 0) {
                                    ToastUtils.shortToast("最晚装货时间不能早于当前时间");
                                } else {
                                    mBinding.tvEndTime.setText(AppHelper.formatDateToString(date, "yyyy-MM-dd HH:mm"));
                                }
                                hideProgress();
                            }
                        } else {
                            hideProgress();
                            ToastUtils.showWarnToast("获取当前时间失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }
                });
    }


    /**
     * @Desc 检查，装货时间需要大于当前时间，开始时间仅允许小于等于结束时间
     */
    private void checkTime() {
        // Nothing can be submitted without an earliest time; the latest time may be empty.
        String loadingTimeStart = mBinding.tvStartTime.getText().toString();
        if (TextUtils.isEmpty(loadingTimeStart)) {
            ToastUtils.showWarnToast("请选择最早装货时间");
            return;
        }
        String loadingTimeEnd = mBinding.tvEndTime.getText().toString();
        TokenRetrofit.instance().createSettingService()
                .getCurrentTime()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.<ExtModel>baseMapper())
                .doOnSubscribe(d -> showProgress())
                .subscribe(new AppObserver<ExtModel>() {
                    @Override
                    public void onNext(ExtModel model) {
                        if (model.extData instanceof String && !TextUtils.isEmpty((String) model.extData)) {
                            String serverDateTime = (String) model.extData;
                            // nextPost takes over the progress indicator; each of its early
                            // returns hides it.
                            nextPost(serverDateTime, loadingTimeStart, loadingTimeEnd);
                        } else {
                            hideProgress();
                            ToastUtils.showWarnToast("获取当前时间失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }
                });
    }

    /**
     * @param currentDateTime 接口服务器返回的日期
     * @param loadingTimeStart 最早装货时间
     * @param loadingTimeEnd 最晚装货时间
     */
    private void nextPost(String currentDateTime, String loadingTimeStart, String loadingTimeEnd) {
        // Seconds are dropped to match the text views; e.g. a server time of "… 10:00:30" becomes
        // "… 10:00". It then equals a start of "… 10:00", compareTo returns 0, and the start is
        // accepted.
        currentDateTime = AppHelper.formatDateWithPattern(currentDateTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        // Fixed-width, zero-padded fields make string order match time order; e.g. "… 09:05" sorts
        // before "… 10:00".
        if (currentDateTime.compareTo(loadingTimeStart) > 0) {
            hideProgress();
            ToastUtils.showWarnToast("最早装货时间不能早于当前时间");
            return;
        }
        // The end-time checks run only when an end time was chosen or preloaded.
        if (!TextUtils.isEmpty(loadingTimeEnd)) {
            if (currentDateTime.compareTo(loadingTimeEnd) > 0) {
                hideProgress();
                ToastUtils.showWarnToast("最晚装货时间不能早于当前时间");
                return;
            }
            // The start must not be later than the end; equal times pass.
            if (loadingTimeStart.compareTo(loadingTimeEnd) > 0) {
                hideProgress();
                ToastUtils.showWarnToast("最早装货时间不能晚于最晚装货时间");
                return;
            }
        }
        UpdateLoadingTimeModel model = new UpdateLoadingTimeModel();
        model.id = mOrderModel.id;
        model.loadingTimeStart = loadingTimeStart;
        // An empty end time is sent as the empty string read from the view.
        model.loadingTimeEnd = loadingTimeEnd;
        TokenRetrofit.instance().createOrderService()
                .updateLoadingTime(model)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.<AppResponse>selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse response) {
                        // The message shows the new earliest time reformatted to "MM-dd HH:mm" and
                        // joined with a suffix saying loading can begin.
                        ToastDialog dialog = ToastDialog.newInstance("装货时间已成功修改至",
                                AppHelper.splitJoint(AppHelper.formatDateWithPattern(loadingTimeStart, "yyyy-MM-dd HH:mm",
                                        "MM-dd HH:mm"), "可进行装货"));
                        dialog.setTrueString("我知道了");
                        dialog.setCancelable(false);
                        // The screen closes only when the user taps the dialog's button; the
                        // dialog cannot be dismissed otherwise.
                        dialog.setOnTrueListener(() -> {
                            finish();
                        });
                        dialog.show(getSupportFragmentManager(), "toastDialog");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error whose message contains "无法" means the order's status no longer
                        // allows the change. It gets a blocking dialog that finishes this screen,
                        // and all other errors fall back to AppObserver's default handling.
                        if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("无法")) {
                            ToastDialog dialog = ToastDialog.newInstance("订单信息修改通知", "当前状态已无法修改货源装货时间");
                            dialog.setCancelable(false);
                            dialog.setTrueString("我知道了");
                            dialog.setOnTrueListener(() -> {
                                finish();
                            });
                            // The dialog is attached to whatever activity SinoApplication reports
                            // as current, which must be a FragmentActivity for the cast to
                            // succeed.
                            dialog.show(((FragmentActivity) SinoApplication.currentActivity()).getSupportFragmentManager(), "ToastDialog");
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }
}
