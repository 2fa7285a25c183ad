// Stands in for RongCloud's text message row (SDK not served here): a text bubble, right for sent and left for received.
package io.rong.imkit.conversation.messgelist.provider;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class TextMessageItemProvider implements IMessageProvider {
    @Override
    public boolean isItemViewType(MessageContent content) {
        return content instanceof TextMessage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int padding = dp(parent, 10);
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(padding, padding / 2, padding, padding / 2);
        TextView tv = new TextView(parent.getContext());
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // This stub row holds only the text view on a plain colour, while RongCloud's message rows
        // also show the sender's portrait beside the message.
        return new ViewHolder(row);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, Message message) {
        TextView tv = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
        tv.setText(((TextMessage) message.getContent()).getContent());
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
        tv.setBackgroundColor(send ? Color.parseColor("#CDE4FF") : Color.WHITE);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tv.getLayoutParams();
        lp.gravity = send ? Gravity.END : Gravity.START;
        tv.setLayoutParams(lp);
    }

    private static int dp(ViewGroup parent, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                parent.getResources().getDisplayMetrics());
    }
}
