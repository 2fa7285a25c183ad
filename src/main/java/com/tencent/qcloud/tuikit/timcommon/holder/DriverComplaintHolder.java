/*
 * Displays a driver complaint custom message as a single line of text from the bean's content1.
 * The holder extends the raw MessageContentHolder, so binding accepts any TUIMessageBean and
 * checks the type itself.
 */
package com.tencent.qcloud.tuikit.timcommon.holder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.DriverComplaintBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

public class DriverComplaintHolder extends MessageContentHolder {

    private TextView desc;

    public DriverComplaintHolder(View itemView) {
        super(itemView);
        desc = itemView.findViewById(R.id.desc);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_driver_custom_complaint;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean data, int position) {
        // A bean of another type leaves desc unchanged, so it keeps the text from this view's
        // previous binding.
        if (data instanceof DriverComplaintBean) {
            DriverComplaintBean bean = (DriverComplaintBean)data;
            desc.setText(bean.content1);
        }
    }
}
