/*
 * Lets the user change the price offered on an order through a two-step confirmation, comparing it
 * against the order's last deal price. initViews starts getHistoryPrice, which fills historyPrice
 * and the tip asynchronously, and sets up the input with the current quote as its hint. The first
 * OK press checks the input, colours the tip and text by comparing with historyPrice, hides cancel
 * and relabels OK as "确认改价"; the second press calls updatePrice and closes. Any edit resets the
 * button to "确认", so the comparison is redone. updatePrice sends the new quote and reports the
 * outcome in a ToastDialog.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogModifyPriceBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.model.order.UpdateQuoteModel;
import com.dradatro.cargocome.owner.droid.model.quotation.HistoricalQuoteModel;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;

public class ModifyPriceDialog extends BaseBottomDialog<DialogModifyPriceBinding> {

    public static final String EXTRA_MODEL = "extra_model";

    /**
     * Stays NaN, and no comparison is made, until getHistoricalQuote delivers a price. If that
     * request never succeeds, it is never replaced.
     */
    private double historyPrice = Double.NaN;
    private OrderModel orderModel;

    public static ModifyPriceDialog newInstance(OrderModel model) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_MODEL, model);
        ModifyPriceDialog fragment = new ModifyPriceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogModifyPriceBinding getViewBinding() {
        return DialogModifyPriceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // A null model warns and closes before any request or listener is set up, since every
        // later step reads its fields.
        orderModel = (OrderModel) getArguments().getSerializable(EXTRA_MODEL);
        if (orderModel == null) {
            ToastUtils.shortToast("数据错误");
            this.dismiss();
            return;
        }
        getHistoryPrice();
        mBinding.tvTitle.setText("修改出价");
        mBinding.etInput.setHint("当前出价" + AppHelper.formatMoney(orderModel.quote));
        mBinding.tvUnit.setText(orderModel.quoteUnitStr);

        AppHelper.filterInputMoney(mBinding.etInput);

        // Any edit after the first OK press returns the button to the first step and shows cancel
        // again, so a changed price is compared again before it can be submitted.
        mBinding.etInput.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!mBinding.btnOk.getText().equals("确认")) {
                    mBinding.btnOk.setText("确认");
                    mBinding.btnCancel.setVisibility(View.VISIBLE);
                }
            }
        });

        SingleClickUtil.onSingleClick(mBinding.ivClose, (v) -> {
            this.dismiss();
        });

        SingleClickUtil.onSingleClick(mBinding.btnCancel, (v) -> {
            this.dismiss();
        });

        // The button's label marks the step: "确认改价" means the comparison has already been shown
        // and this press submits.
        SingleClickUtil.onSingleClick(mBinding.btnOk, (v) -> {
            if (mBinding.btnOk.getText().toString().equals("确认改价")) {
                updatePrice();
                // The dialog closes right away, which is why updatePrice composes its request
                // against the current activity and shows its result dialogs there rather than on
                // this fragment.
                this.dismiss();
            } else {
                if (mBinding.etInput.getText().toString().isEmpty()) {
                    ToastUtils.showWarnToast("请输入出价");
                    return;
                }

                // Example: with historyPrice 500, an input of 480 shows the red warning, while 500
                // or 520 shows the black notice, because an equal price counts as not lower.
                double inputPrice = Double.parseDouble(mBinding.etInput.getText().toString());
                if (Double.isNaN(historyPrice)) {
                    // Without a historical deal price there is nothing to compare against.
                    mBinding.etInput.setTextColor(Color.BLACK);
                } else if (inputPrice >= historyPrice) {
                    mBinding.tvTips.setText("您当前出价已不小于历史成交" + historyPrice + orderModel.quoteUnitStr);
                    mBinding.tvTips.setTextColor(Color.BLACK);
                    mBinding.etInput.setTextColor(Color.BLACK);

                } else {
                    mBinding.tvTips.setText("您当前出价小于历史成交价" + historyPrice + orderModel.quoteUnitStr);
                    mBinding.tvTips.setTextColor(getContext().getColor(R.color.color_FA5151));
                    mBinding.etInput.setTextColor(getContext().getColor(R.color.color_FA5151));
                }
                mBinding.btnCancel.setVisibility(View.GONE);
                mBinding.btnOk.setText("确认改价");
            }
        });
    }

    /**
     * Fetches the last deal price for this order. The tip text and historyPrice change only when
     * the response arrives, so an earlier comparison is skipped.
     */
    private void getHistoryPrice() {
        TokenRetrofit.instance().createCarrierOrderService().getHistoricalQuote(orderModel.id)
                .compose(RxJavas.lifecycle(this)).compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper()).subscribe(new AppObserver<HistoricalQuoteModel>() {
                    @Override
                    public void onNext(HistoricalQuoteModel model) {
                        // The tip shows the formatted price, but historyPrice keeps the raw
                        // number, which the comparison texts in the OK handler print unformatted.
                        mBinding.tvTips.setText("历史成交价" + AppHelper.formatMoney(model.quotation) + orderModel.quoteUnitStr);
                        historyPrice = model.quotation;
                    }
                });
    }

    private void updatePrice() {
        final UpdateQuoteModel updateQuoteModel = new UpdateQuoteModel();
        updateQuoteModel.id = orderModel.id;
        // The input is parsed again here rather than reusing the value from the first step; the
        // text listener ensures it is the same text that was compared.
        updateQuoteModel.quote = Double.parseDouble(mBinding.etInput.getText().toString());
        updateQuoteModel.quoteUnit = orderModel.quoteUnit;

        // The request is composed against the current activity because this dialog is dismissed
        // straight after the call, while the progress transformer still comes from this dialog.
        TokenRetrofit.instance().createOrderService().updateQuote(updateQuoteModel)
                .compose(RxJavas.lifecycle((FragmentActivity) SinoApplication.currentActivity())).compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper()).compose(onProgressObservableTransformer()).subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse response) {
                        // While historyPrice is still NaN the >= test is false, so the
                        // encouragement line is left off; with 500 and a new quote of 520 it is
                        // added.
                        ToastDialog toastDialog = ToastDialog.newInstance("我的出价已成功修改至", AppHelper.formatMoney(updateQuoteModel.quote) + orderModel.quoteUnitStr
                                + (updateQuoteModel.quote >= historyPrice ? "\n\n恭喜您，当前出价更有利于提高司机师傅接单意愿哦！" : ""));
                        // Unlike the error notice below, this dialog cannot be dismissed with back
                        // or an outside touch and closes only through its button.
                        toastDialog.setCancelable(false);
                        toastDialog.setTrueString("我知道了");
                        toastDialog.setOnTrueListener(() -> toastDialog.dismiss());
                        toastDialog.show(((FragmentActivity) SinoApplication.currentActivity()).getSupportFragmentManager(), "ToastDialog");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ModifyPriceDialog.this.dismiss();
                        // An error whose message contains "无法" gets its own notice dialog; any
                        // other error goes to AppObserver's default handling.
                        if (!TextUtils.isEmpty(e.getMessage()) && (e.getMessage().contains("无法"))) {
                            ToastDialog toastDialog = ToastDialog.newInstance("订单信息修改通知", "当前状态已无法修改货源出价");
                            toastDialog.setTrueString("我知道了");
                            toastDialog.show(((FragmentActivity) SinoApplication.currentActivity()).getSupportFragmentManager(), "ToastDialog");
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }
}
