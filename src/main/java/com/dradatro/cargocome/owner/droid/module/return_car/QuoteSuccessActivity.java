/*
 * Confirmation screen shown after a quote is submitted, holding the id it was started with. Both
 * buttons first unwind the activity stack back to MainActivity. The detail button then opens
 * ShippingDetailActivity for that id, so the detail screen sits directly above the main screen
 * instead of above the quote flow.
 */
package com.dradatro.cargocome.owner.droid.module.return_car;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityQuoteSuccessBinding;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingDetailActivity;

/**
 * 报价成功
 */
public class QuoteSuccessActivity extends BaseViewBindingActivity<ActivityQuoteSuccessBinding> {

    private String mId;

    public static void start(Context context, String id) {
        Intent starter = new Intent(context, QuoteSuccessActivity.class);
        // The key "id" must match the one read in initViews.
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected ActivityQuoteSuccessBinding getViewBinding() {
        return ActivityQuoteSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);

        setToolbarTitle("提示", true);

        // Read once here; if the extra is missing this is null and is passed on as is to the
        // detail screen.
        mId = getIntent().getStringExtra("id");

        SingleClickUtil.onSingleClick(mBinding.btnDetail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stack is unwound before the detail screen starts; in the reverse order the
                // pop would also close the new detail screen.
                SinoApplication.popToActivity(MainActivity.class);

                ShippingDetailActivity.start(mContext, mId, 3);
            }
        });

        SingleClickUtil.onSingleClick(mBinding.btnContinue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SinoApplication.popToActivity(MainActivity.class);
            }
        });
    }
}
