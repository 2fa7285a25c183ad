/*
 * Centered card that shows a QuickOrderModel passed in the arguments: start and end places, goods
 * info cut to 50 characters, and a car line joined with " | ". After layout, it adjusts the
 * margins of the dots between the two addresses to their line counts. Publish opens
 * PostSourceActivity with the model when SPUtils reports real-name status. Otherwise it shows a
 * ToastDialog2 prompt that leads to RealNameCertificationActivity; either way this dialog closes.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogQuickOrderBinding;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.order.QuickOrderModel;
import com.dradatro.cargocome.owner.droid.module.my.user.RealNameCertificationActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.PostSourceActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;

public class QuickOrderDialog extends BaseCenterDialog<DialogQuickOrderBinding> {

    private QuickOrderModel quickOrderModel;

    public static QuickOrderDialog newInstance(QuickOrderModel model) {
        Bundle args = new Bundle();
        args.putSerializable("quick_order", model);
        QuickOrderDialog fragment = new QuickOrderDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogQuickOrderBinding getViewBinding() {
        return DialogQuickOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            quickOrderModel = (QuickOrderModel) getArguments().getSerializable("quick_order");
        }
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        // Without a model, no text is filled in, but the layout pass and the publish button are
        // still set up.
        if (quickOrderModel != null) {
            mBinding.tvStartPlace.setText(quickOrderModel.deliveryAddress);
            mBinding.tvEndPlace.setText(quickOrderModel.arrivalAddress);
            if (!TextUtils.isEmpty(quickOrderModel.goodsInfo)) {
                // Goods info longer than 50 characters is cut and marked. Example: a 60-character
                // text shows its first 50 characters plus "...", which makes 53 characters.
                if (quickOrderModel.goodsInfo.length() > 50) {
                    String info = quickOrderModel.goodsInfo.substring(0, 50) + "...";
                    mBinding.tvCarrierInfo.setText(info);
                } else {
                    mBinding.tvCarrierInfo.setText(quickOrderModel.goodsInfo);
                }
            }

            StringBuilder sb = new StringBuilder();
            // carLength is shown only when it matches a name in CommonValue.getCarLength(); any
            // other value is left out.
            if (!TextUtils.isEmpty(quickOrderModel.carLength)) {
                for (EnumModel model : CommonValue.getCarLength()) {
                    if (model.name.equals(quickOrderModel.carLength)){
                        sb.append(quickOrderModel.carLength);
                        break;
                    }
                }
            }

            if (!TextUtils.isEmpty(quickOrderModel.vehicleType)) {
                // The separator goes in before the vehicleType match is checked. So when only
                // carLength matched, the builder can end with " | " at this point.
                if (sb.length() != 0) {
                    sb.append(" | ");
                }
                // Like carLength, vehicleType is shown only when it matches a name in
                // CommonValue.getVehicleType().
                for (EnumModel model : CommonValue.getVehicleType()) {
                    if (model.name.equals(quickOrderModel.vehicleType)){
                        sb.append(quickOrderModel.vehicleType);
                        break;
                    }
                }
            }

            if (!TextUtils.isEmpty(quickOrderModel.carriageTypeStr)) {
                // The endsWith check stops a second separator. Example: carLength "A" matched and
                // vehicleType did not, so the text is "A | ". Then carriageTypeStr "B" gives "A |
                // B", not "A |  | B".
                if (sb.length() != 0 && !sb.toString().endsWith(" | ")) {
                    sb.append(" | ");
                }
                sb.append(quickOrderModel.carriageTypeStr);
            }
            mBinding.tvCarInfo.setText(sb);
        }

        // Runs after the views are laid out, so getLineCount reflects the wrapped address text.
        mBinding.tvStartPlace.post(() -> {
            int s = mBinding.tvStartPlace.getLineCount();
            int e = mBinding.tvEndPlace.getLineCount();
            // When both addresses fit on one line, the dots are hidden, and the end place gets
            // fresh WRAP_CONTENT params with a 10dp top margin.
            if (s == 1 && e == 1) {
                mBinding.threePoint.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.topMargin = AppHelper.dp2px(10);
                mBinding.tvEndPlace.setLayoutParams(lp);
            } else {
                // Fresh params replace the dots' current ones, so only the left margin and the
                // margins set below apply.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = AppHelper.dp2px(8);
                // Margins depend on the pair of line counts. Example: s=2 and e=1 give top -5dp
                // and bottom 5dp. For s of 0 or above 3, only the 8dp left margin is set.
                if (s == 1) {
                    if (e == 2) {
                        lp.topMargin = AppHelper.dp2px(5);
                        lp.bottomMargin = AppHelper.dp2px(-5);
                    } else {
                        lp.topMargin = AppHelper.dp2px(10);
                        lp.bottomMargin = AppHelper.dp2px(-10);
                    }
                } else if (s == 2) {
                    if (e == 1) {
                        lp.topMargin = AppHelper.dp2px(-5);
                        lp.bottomMargin = AppHelper.dp2px(5);
                    } else if (e == 2) {
                        lp.topMargin = AppHelper.dp2px(-5);
                        lp.bottomMargin = AppHelper.dp2px(-5);
                    } else {
                        lp.topMargin = AppHelper.dp2px(0);
                        lp.bottomMargin = AppHelper.dp2px(-5);
                    }
                } else if (s == 3) {
                    if (e == 1) {
                        lp.topMargin = AppHelper.dp2px(-10);
                        lp.bottomMargin = AppHelper.dp2px(10);
                    } else if (e == 2) {
                        lp.topMargin = AppHelper.dp2px(-5);
                        lp.bottomMargin = AppHelper.dp2px(5);
                    } else {
                        lp.topMargin = AppHelper.dp2px(-5);
                        lp.bottomMargin = AppHelper.dp2px(-5);
                    }
                }
                mBinding.threePoint.setLayoutParams(lp);
            }
        });

        mBinding.btnPublish.setOnClickListener(v -> {
            if (SPUtils.getIsReal()) {
                // The current activity is used as the context because this dialog is dismissed
                // right after the click in both branches.
                PostSourceActivity.start(SinoApplication.currentActivity(), quickOrderModel, false, true);
            } else {
                ToastDialog2 t = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "认证提示", "系统检测到您尚未完成实名认证，请您先完成认证");
                t.setTrueString("去认证");
                t.setFalseString("下次再说");
                t.setOnTrueListener(() -> RealNameCertificationActivity.start(SinoApplication.currentActivity()));
                // The prompt is shown through the parent fragment manager, so it does not depend
                // on this dialog, which is dismissed on the next line.
                t.show(getParentFragmentManager(), "ToastDialog");
            }
            dismiss();
        });
    }
}
