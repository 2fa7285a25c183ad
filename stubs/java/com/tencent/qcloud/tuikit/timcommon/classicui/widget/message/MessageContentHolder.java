// Stand-in for TUIKit's MessageContentHolder (generic in this project): TUIKit is not served.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.content.Context;
import android.graphics.Color;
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
     * Own messages sit on the right, others' on the left under the sender's id.
     */
    public void layoutViews(T msg, int position) {
        bindRow(itemView, msg);
        layoutVariableViews(msg, position);
    }

    public static void bindRow(View itemView, TUIMessageBean msg) {
        LinearLayout row = (LinearLayout) itemView;
        boolean self = msg.isSelf();
        row.setGravity(self ? Gravity.END : Gravity.START);
        TextView name = itemView.findViewWithTag(TAG_NAME);
        name.setText(msg.getV2TIMMessage() == null ? "" : msg.getV2TIMMessage().getSender());
        name.setVisibility(self ? View.GONE : View.VISIBLE);
    }

    @NonNull
    public static View createItemView(Context context) {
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
