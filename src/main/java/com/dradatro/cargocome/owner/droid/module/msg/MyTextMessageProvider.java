/*
 * Renders each text message as a vertical row built in code: a centered time label, a message
 * bubble, and a "view details" line. onCreateViewHolder fixes the order of the three children, and
 * bindViewHolder reads them back by index, so the two methods must change together. The
 * conversation type decides the style. System messages fill the width on white and show the
 * details line only when the JSON in the message extra names one of a fixed set of message types.
 * Other messages wrap their text: sent ones sit at the end on a blue tint, and received ones sit
 * at the start on white.
 */
package com.dradatro.cargocome.owner.droid.module.msg;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dradatro.cargocome.owner.droid.model.RongMessageModel;
import com.dradatro.cargocome.owner.droid.utils.RongDateUtils;

import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 融云文本消息样式
 * <p>
 * 每条消息上方显示时间；系统消息整行显示，带跳转信息（extra）的系统消息提示可点击查看，
 * 点击由 MainActivity 的 onMessageClick 处理。
 */
public class MyTextMessageProvider extends TextMessageItemProvider {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Base spacing is 10dp converted to pixels; the row's vertical padding and the gap under
        // the time use half of it, e.g. 30px becomes 15px on a 3x screen.
        int padding = dp(parent, 10);
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(padding, padding / 2, padding, padding / 2);

        // 时间
        TextView tvTime = new TextView(parent.getContext());
        tvTime.setTextColor(Color.parseColor("#999999"));
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        timeParams.gravity = Gravity.CENTER_HORIZONTAL;
        timeParams.bottomMargin = padding / 2;
        // Child 0; bindViewHolder casts getChildAt(0) to this time label.
        row.addView(tvTime, timeParams);

        // 内容
        TextView tvContent = new TextView(parent.getContext());
        tvContent.setPadding(padding, padding, padding, padding);
        tvContent.setTextColor(Color.parseColor("#333333"));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Child 1, the bubble; its params are mutated on every bind, so they must stay
        // LinearLayout.LayoutParams.
        row.addView(tvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // 查看详情
        TextView tvDetail = new TextView(parent.getContext());
        tvDetail.setPadding(padding, 0, padding, padding);
        tvDetail.setTextColor(Color.parseColor("#00B578"));
        tvDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvDetail.setText("查看详情 >");
        tvDetail.setBackgroundColor(Color.WHITE);
        // Child 2; it starts visible, and its visibility is set again on every bind.
        row.addView(tvDetail, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, Message message) {
        // The index casts depend on the child order set in onCreateViewHolder; a recycled row
        // keeps its views, so each property changed below is set in both branches.
        LinearLayout row = (LinearLayout) holder.itemView;
        TextView tvTime = (TextView) row.getChildAt(0);
        TextView tvContent = (TextView) row.getChildAt(1);
        TextView tvDetail = (TextView) row.getChildAt(2);

        // Assumes the content is a TextMessage; any other content type throws ClassCastException
        // here.
        TextMessage textMessage = (TextMessage) message.getContent();
        tvTime.setText(RongDateUtils.timeText(message.getSentTime()));
        tvContent.setText(textMessage.getContent());

        // The same params object is reused across binds, so width and gravity are reset in each
        // branch; otherwise a row reused from a system message would keep its full width.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
        if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
            // 系统消息：整行白底
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.START;
            tvContent.setBackgroundColor(Color.WHITE);
            tvDetail.setVisibility(hasTarget(textMessage.getExtra()) ? View.VISIBLE : View.GONE);
        } else {
            boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = send ? Gravity.END : Gravity.START;
            tvContent.setBackgroundColor(send ? Color.parseColor("#CDE4FF") : Color.WHITE);
            tvDetail.setVisibility(View.GONE);
        }
        // Reassigning the params makes the view request a new layout for the changed width and
        // gravity.
        tvContent.setLayoutParams(params);
    }

    /**
     * extra 的消息类型是 MainActivity 点击时会跳转的那些
     */
    private boolean hasTarget(String extra) {
        // A null or empty extra returns false without parsing.
        if (TextUtils.isEmpty(extra)) {
            return false;
        }
        try {
            // Malformed JSON makes fastjson throw, which falls to the catch and returns false.
            RongMessageModel item = JSON.parseObject(extra, RongMessageModel.class);
            if (item == null) {
                return false;
            }
            // Only the listed type values show the details line; e.g. a type of 17 returns true
            // and 15 returns false.
            switch (item.messagetype) {
                case 14:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 25:
                case 26:
                case 27:
                case 28:
                    return true;
                default:
                    return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates, e.g. 10dp at density 2.75
     * gives 27.5, which becomes 27.
     */
    private static int dp(ViewGroup parent, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                parent.getResources().getDisplayMetrics());
    }
}
