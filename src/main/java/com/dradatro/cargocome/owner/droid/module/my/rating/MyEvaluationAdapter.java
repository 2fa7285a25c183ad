/*
 * Binds each MyEvaluation to one row of the item_my_evaluation layout for the rating list screen.
 * It mixes in LoadMoreModule so the list screen can drive paging through getLoadMoreModule().
 */
package com.dradatro.cargocome.owner.droid.module.my.rating;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.model.carrierorder.MyEvaluation;

import java.util.List;

public class MyEvaluationAdapter extends BaseQuickAdapter<MyEvaluation, BaseViewHolder> implements LoadMoreModule {

    public MyEvaluationAdapter(List<MyEvaluation> data) {
        super(R.layout.item_my_evaluation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEvaluation item) {
        helper.setText(R.id.tv_type, item.ratingTypeStr);
        helper.setText(R.id.tv_time, item.creationTime);
        helper.setText(R.id.tv_order_code, item.orderCode);
        helper.setText(R.id.tv_carrier_order_code, item.carrierOrderCode);
        // The driver line joins two values with " | ": the appraiser name as returned by
        // AppHelper.formatName with the "师傅" argument, and the car code.
        helper.setText(R.id.tv_driver_info, String.format("%s | %s", AppHelper.formatName(item.appraiser, "师傅"), item.carCode));
        helper.setText(R.id.tv_content, item.content);
    }
}
