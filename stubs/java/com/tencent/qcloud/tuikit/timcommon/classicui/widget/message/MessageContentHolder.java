// Stand-in for TUIKit's MessageContentHolder (generic in this project): TUIKit is not served.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.util.SPUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * One message row: the sender line, then the content frame that the subclass's variable layout
 * is inflated into. The layout is inflated here, before the subclass constructor looks up its views,
 * so the row must come from createItemView.
 */
public abstract class MessageContentHolder<T extends TUIMessageBean> extends RecyclerView.ViewHolder {
    private static final String TAG_NAME = "msg_name";
    public static final String TAG_CONTENT = "msg_content_fl";

    protected final TextView usernameText;
    protected final FrameLayout msgContentFrame;

    public MessageContentHolder(View itemView) {
        super(itemView);
        usernameText = itemView.findViewWithTag(TAG_NAME);
        msgContentFrame = itemView.findViewWithTag(TAG_CONTENT);
        if (msgContentFrame != null && getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
        }
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(T msg, int position);

    /**
     * Own messages sit on the right, others' on the left; in a group, under the sender's nick name (or id).
     */
    public void layoutViews(T msg, int position) {
        bindRow(itemView, msg);
        layoutVariableViews(msg, position);
    }

    /**
     * Binds only the row's gravity and the sender line. The row has no avatar and no send status,
     * unlike TUIKit's holder, which shows the sender's avatar beside the content and a sending or
     * failed mark.
     */
    public static void bindRow(View itemView, TUIMessageBean msg) {
        LinearLayout row = (LinearLayout) itemView;
        boolean self = msg.isSelf();
        row.setGravity(self ? Gravity.END : Gravity.START);
        TextView name = itemView.findViewWithTag(TAG_NAME);
        V2TIMMessage message = msg.getV2TIMMessage();
        name.setText(message == null ? "" : TextUtils.isEmpty(message.getNickName()) ? message.getSender() : message.getNickName());
        // 单聊的标题已写明对方，发送者一行和名片只在群里
        boolean group = message != null && message.getGroupID() != null;
        name.setVisibility(self || !group ? View.GONE : View.VISIBLE);
        name.setOnClickListener(group ? v -> showCard(v.getContext(), message) : null);
    }

    // 点发送者：应用的 IMBroadcastReceiver 弹出其名片；群里订单的发布人（ownerId）是货主
    private static void showCard(Context context, V2TIMMessage message) {
        Intent intent = new Intent("IMBroadcastReceiver");
        intent.putExtra("flag", "card");
        intent.putExtra("id", message.getSender());
        intent.putExtra("face", message.getFaceUrl());
        intent.putExtra("name", message.getNickName());
        if (message.getSender().equals(SPUtils.getInstance().getString("ownerId"))) {
            intent.putExtra("role", "货主");
        }
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @NonNull
    public static View createItemView(Context context) {
        // Builds the row in code, and the views are found by tag rather than by resource id.
        // TUIKit instead inflates its row from a layout resource.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = dp(context, 10);
        row.setPadding(padding, padding / 2, padding, padding / 2);

        TextView name = new TextView(context);
        name.setTag(TAG_NAME);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(Color.parseColor("#999999"));
        row.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout content = new FrameLayout(context);
        content.setTag(TAG_CONTENT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(context, 4);
        row.addView(content, params);
        return row;
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
