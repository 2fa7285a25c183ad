/*
 * Lets the user enter a bid price for an order and choose a pricing unit: per ton, per cubic meter
 * or per vehicle. It then reports the unit, the per-unit price and a computed total to the
 * registered listener. newInstance puts the order and any earlier quote into the arguments, and
 * initViews reads them back to prefill the form. Tapping the unit label opens QuoteUnitDialog,
 * whose result replaces the shared unit model. Tapping OK validates the price against the first
 * goods item's maximum weight or volume, computes the total and passes it to sendResult, which
 * notifies the listener and dismisses.
 */
package com.dradatro.cargocome.owner.droid.module.return_car.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogMyQuoteBinding;
import com.dradatro.cargocome.owner.droid.listener.OnFragmentResultListener;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.model.return_car.QuoteForBookCarModel;
import com.dradatro.cargocome.owner.droid.module.shipping.post.dialog.QuoteUnitDialog;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.math.BigDecimal;

public class MyQuoteDialog extends BaseCenterDialog<DialogMyQuoteBinding> {
    /**
     * Both argument keys are read back in initViews; EXTRA_MODEL is also the key for the unit in
     * the result Intent and in QuoteUnitDialog's result.
     */
    public static final String EXTRA_MODEL = "extra_model";
    public static final String EXTRA_MODEL2 = "extra_model2";
    /**
     * Passed to the listener as its request code, so a host can tell this dialog's result from
     * others.
     */
    public static final int REQUEST_CODE = 1318;
    private OrderModel orderModel;
    private QuoteForBookCarModel quoteForBookCarModel;
    /**
     * Current unit: index 1 is per ton, 2 per cubic meter and 3 per vehicle, as initViews maps
     * them. Per vehicle is the default, and onQuoteUnit replaces the whole object.
     */
    private EnumModel model = new EnumModel(3, "元/车");
    /**
     * When no listener is set, sendResult still dismisses but reports nothing.
     */
    private OnFragmentResultListener mListener;

    @Override
    protected int setDialogWidth() {
        // The dialog takes 80% of the screen width, so a 1080 px wide screen gives 864 px.
        return (int) (ScreenUtils.getScreenWidth() * 0.8f);
    }

    public static MyQuoteDialog newInstance(OrderModel orderModel, QuoteForBookCarModel p_quoteForBookCarModel) {
        Bundle args = new Bundle();
        MyQuoteDialog fragment = new MyQuoteDialog();
        args.putSerializable(EXTRA_MODEL, orderModel);
        args.putSerializable(EXTRA_MODEL2, p_quoteForBookCarModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogMyQuoteBinding getViewBinding() {
        return DialogMyQuoteBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Relies on the arguments set by newInstance. The order is needed later, because the OK
        // handler reads its first goods item.
        orderModel = (OrderModel) getArguments().getSerializable(EXTRA_MODEL);
        quoteForBookCarModel = (QuoteForBookCarModel) getArguments().getSerializable(EXTRA_MODEL2);
        if (quoteForBookCarModel != null) {
            // A stored quote of 0 counts as no earlier quote, so the field stays empty and the
            // default per-vehicle unit is kept.
            if (quoteForBookCarModel.quote != 0) {
                mBinding.etQuote.setText(String.valueOf(quoteForBookCarModel.quote));
                model.index = quoteForBookCarModel.quoteUnit;
                // An unknown unit value is copied into the index but leaves the default name, so
                // the label still shows the per-vehicle text.
                if (quoteForBookCarModel.quoteUnit == 1) {
                    model.name = "元/吨";
                } else if (quoteForBookCarModel.quoteUnit == 2) {
                    model.name = "元/方";
                } else if (quoteForBookCarModel.quoteUnit == 3) {
                    model.name = "元/车";
                }
                mBinding.tvQuoteUnit.setText(model.name);
            }
        }

        AppHelper.filterInputMoney(mBinding.etQuote);

        setListener();
    }

    private void setListener() {
        SingleClickUtil.onSingleClick(mBinding.btnOk, view -> {
            // Only the first goods item is used for weight and volume, so the order must have at
            // least one.
            GoodsListModel goodsListModel = orderModel.goodsList.get(0);
            // && binds tighter than ||. Per ton is rejected when max weight is empty or 0, and per
            // cubic meter when max volume is empty or 0. Per vehicle is never rejected here.
            if (model.index == 1 && (TextUtils.isEmpty(goodsListModel.weightMax) || Double.parseDouble(goodsListModel.weightMax) == 0)
                || model.index == 2 && (TextUtils.isEmpty(goodsListModel.volumeMax) || Double.parseDouble(goodsListModel.volumeMax) == 0)) {
                ToastUtils.showWarnToast("出价单位应与货物总重量/体积一致");
                return;
            }
            // The checks run in order: empty input, then a non-positive value, then the
            // unit-specific total.
            if (!mBinding.etQuote.getText().toString().isEmpty()) {
                double quote = Double.parseDouble(mBinding.etQuote.getText().toString());
                if (quote > 0) {
                    BigDecimal bigDecimal = new BigDecimal(quote);
                    // For per vehicle the total equals the entered price. An index other than 1, 2
                    // or 3 matches no branch, so nothing is sent and the dialog stays open.
                    if (model.index == 3) {
                        sendResult(model, quote, quote);
                    } else if (model.index == 2) {
                        if (!TextUtils.isEmpty(goodsListModel.volumeMax)) {
                            // Total = price × max volume; for example, 150 per cubic meter × "2.5"
                            // gives 375.0.
                            BigDecimal bigDecimal1 = bigDecimal.multiply(new BigDecimal(goodsListModel.volumeMax));
                            // When the product equals BigDecimal.ZERO, no result is sent and the
                            // dialog stays open.
                            if (!bigDecimal1.equals(BigDecimal.ZERO)) {
                                double totalPrice = bigDecimal1.doubleValue();
                                sendResult(model, totalPrice, quote);
                                Log.e("TAG", "setListener: " + totalPrice);
                            }

                        }
                    } else if (model.index == 1) {
                        if (!TextUtils.isEmpty(goodsListModel.weightMax)) {
                            // Total = price × max weight; for example, 80 per ton × "12.5" gives
                            // 1000.0.
                            BigDecimal bigDecimal1 = bigDecimal.multiply(new BigDecimal(goodsListModel.weightMax));
                            if (!bigDecimal1.equals(BigDecimal.ZERO)) {
                                double totalPrice = bigDecimal1.doubleValue();
                                sendResult(model, totalPrice, quote);
                                Log.e("TAG", "setListener: " + totalPrice);
                            }
                        }
                    }

                } else {
                    ToastUtils.showWarnToast("出价必须大于0");
                }
            } else {
                ToastUtils.showWarnToast("请输入出价");
            }
        });

        // Cancel only dismisses; the listener is not called.
        SingleClickUtil.onSingleClick(mBinding.btnCancel, view -> dismiss());

        SingleClickUtil.onSingleClick(mBinding.tvQuoteUnit, this::onQuoteUnit);
    }

    private void onQuoteUnit(View view) {
        // The picker opens with the current unit index preselected.
        QuoteUnitDialog quoteUnitDialog = QuoteUnitDialog.newInstance(model.index);
        quoteUnitDialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Replaces the unit model, so later OK taps and any sendResult use the newly
                // picked unit.
                model = (EnumModel) data.getSerializableExtra(EXTRA_MODEL);
                if (model != null) {
                    mBinding.tvQuoteUnit.setText(model.name);
                }
            }
        });
        quoteUnitDialog.show(getChildFragmentManager(), "QuoteUnitDialog");
    }

    public void setOnFragmentResultListener(OnFragmentResultListener listener) {
        this.mListener = listener;
    }

    /**
     * The listener gets the unit under EXTRA_MODEL, the computed total under "totalPrice" and the
     * per-unit price under "price". The dialog then dismisses whether or not a listener exists.
     */
    private void sendResult(EnumModel p_model, double totalPrice, double p_perv) {
        if (mListener != null) {
            Intent data = new Intent();
            data.putExtra(EXTRA_MODEL, p_model);
            data.putExtra("totalPrice", totalPrice);
            data.putExtra("price", p_perv);
            mListener.onFragmentResult(REQUEST_CODE, Activity.RESULT_OK, data);
        }

        dismiss();
    }
}
