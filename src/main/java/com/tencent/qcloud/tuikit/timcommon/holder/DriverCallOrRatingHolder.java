/*
 * Displays a driver call-or-rating custom message as a single line of text taken from the bean's
 * content1. The holder extends the raw MessageContentHolder, so layoutVariableViews accepts any
 * TUIMessageBean and filters by type itself.
 */
package com.tencent.qcloud.tuikit.timcommon.holder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.DriverCallOrRatingBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

public class DriverCallOrRatingHolder extends MessageContentHolder {

    private TextView desc;

    public DriverCallOrRatingHolder(View itemView) {
        super(itemView);
        desc = itemView.findViewById(R.id.desc);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_driver_custom_call_or_rating;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean data, int position) {
        // Any other bean type leaves desc untouched, so it keeps whatever text an earlier binding
        // put on this recycled view.
        if (data instanceof DriverCallOrRatingBean) {
            DriverCallOrRatingBean bean = (DriverCallOrRatingBean)data;
            desc.setText(bean.content1);
        }
    }
}
