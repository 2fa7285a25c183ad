/*
 * Shows a long cooperation image scaled to fill the screen width and starting at its top. A button
 * below opens ApplyCooperationActivity. The layout comes from view binding.
 */
package com.dradatro.cargocome.owner.droid.module.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityCooperationBinding;

/**
 * 加盟合作
 * <p>
 * 展示合作介绍长图，底部按钮进入申请合作
 */
public class CooperationActivity extends BaseViewBindingActivity<ActivityCooperationBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, CooperationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityCooperationBinding getViewBinding() {
        return ActivityCooperationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("加盟合作", true);

        // 长图按屏幕宽度铺满，从顶部开始显示
        mBinding.imageView.setImage(ImageSource.resource(R.mipmap.ic_apply_top), new ImageViewState(
                AppHelper.getInitImageScale(R.mipmap.ic_apply_top),
                new PointF(0, 0), 0
        ));

        // Opens ApplyCooperationActivity with this activity as context; the click is registered
        // through SingleClickUtil rather than setOnClickListener.
        SingleClickUtil.onSingleClick(mBinding.btnApply, view -> ApplyCooperationActivity.start(this));
    }
}
