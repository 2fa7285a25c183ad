/*
 * Shows a guide overlay pinned to the top of the window, with the guide image placed below the
 * action bar area and a tappable guide view. Tapping anywhere closes it, and tapping the guide
 * view first hands the tap to the inherited item-click listener. On close it notifies its host: a
 * NewNotLoginActivity gets its inactivity timer reset, and a MainActivity is sent a DismissEvent
 * on the default EventBus.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.OverlayLayoutBinding;
import com.dradatro.cargocome.owner.droid.event.DismissEvent;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.main.NewNotLoginActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页-引导页
 */
public class OverlayDialog extends BaseCenterDialog<OverlayLayoutBinding> {

    public static OverlayDialog newInstance() {
        Bundle args = new Bundle();
        OverlayDialog fragment = new OverlayDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected OverlayLayoutBinding getViewBinding() {
        return OverlayLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // 默认关闭
        mBinding.hollowView.setVisibility(View.GONE);
        mBinding.ivGuide.setVisibility(View.VISIBLE);
        // 动态设置引导图片位置
        FrameLayout.LayoutParams layoutParamsll = (FrameLayout.LayoutParams) mBinding.guideImage.getLayoutParams();

        // The margin is the default action bar height resource in pixels plus AppHelper.dp2px(90),
        // so the image starts a fixed offset below that height whether or not a bar is shown.
        layoutParamsll.topMargin = getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material) + AppHelper.dp2px(90);

        mBinding.guideImage.setLayoutParams(layoutParamsll);

        SingleClickUtil.onSingleClick(mBinding.getRoot(), view -> {
            dismiss();
        });

        SingleClickUtil.onSingleClick(mBinding.ivGuide, view -> {
            // The host listener runs before dismiss(), so it sees the guide tap before onDismiss
            // sends its close notifications.
            mOnItemClickListener.onClick(view);
            dismiss();
        });
    }

    @Override
    protected int setGravity() {
        return Gravity.TOP;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both checks guard against a null activity after detach, and a host of neither type gets
        // no notification.
        super.onDismiss(dialog);
        // 重置未登录页的闲置计时
        if (getActivity() != null && getActivity() instanceof NewNotLoginActivity) {
            ((NewNotLoginActivity) getActivity()).resetInactivityTimer();
        }
        // 通知首页引导框已关闭
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            EventBus.getDefault().post(new DismissEvent());
        }
    }
}
