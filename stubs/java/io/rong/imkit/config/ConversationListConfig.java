// Stands in for RongCloud's chat-list config (SDK not served here): the providers a conversation list draws rows with.
package io.rong.imkit.config;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationListConfig {
    private final ProviderManager<BaseUiConversation> mProviderManager = new ProviderManager<>();

    public ConversationListConfig() {
        // 默认行：对方名字（没有缓存时显示 id）、最后一条消息、未读数
        mProviderManager.addProvider(new IViewProvider<BaseUiConversation>() {
            @Override
            public boolean isItemViewType(BaseUiConversation item) {
                return true;
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                        parent.getResources().getDisplayMetrics());
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setBackgroundColor(Color.WHITE);
                row.setPadding(padding, padding, padding, padding);
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                LinearLayout texts = new LinearLayout(parent.getContext());
                texts.setOrientation(LinearLayout.VERTICAL);
                TextView name = new TextView(parent.getContext());
                name.setTextColor(Color.parseColor("#333333"));
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                texts.addView(name);
                TextView content = new TextView(parent.getContext());
                content.setTextColor(Color.parseColor("#999999"));
                content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                content.setSingleLine(true);
                texts.addView(content);
                row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                TextView unread = new TextView(parent.getContext());
                unread.setTextColor(Color.WHITE);
                unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                unread.setBackgroundColor(Color.parseColor("#FF3141"));
                unread.setPadding(padding / 4, 0, padding / 4, 0);
                row.addView(unread);
                return new ViewHolder(row);
            }

            @Override
            public void bindViewHolder(ViewHolder holder, BaseUiConversation item, int position, List<BaseUiConversation> list) {
                ViewGroup row = (ViewGroup) holder.itemView;
                ViewGroup texts = (ViewGroup) row.getChildAt(0);
                String targetId = item.mCore.getTargetId();
                UserInfo info = RongUserInfoManager.getInstance().getUserInfo(targetId);
                ((TextView) texts.getChildAt(0)).setText(info != null && info.getName() != null ? info.getName() : targetId);
                ((TextView) texts.getChildAt(1)).setText(item.mCore.getLatestMessage() instanceof TextMessage
                        ? ((TextMessage) item.mCore.getLatestMessage()).getContent() : "");
                int count = item.mCore.getUnreadMessageCount();
                TextView unread = (TextView) row.getChildAt(1);
                unread.setText(String.valueOf(count));
                unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public ProviderManager<BaseUiConversation> getProviderManager() {
        return mProviderManager;
    }
}
