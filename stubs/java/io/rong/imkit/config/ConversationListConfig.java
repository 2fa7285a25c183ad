// Stands in for RongCloud's chat-list config (SDK not served here): the providers a conversation list draws rows with.
package io.rong.imkit.config;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.UserInfo;

public class ConversationListConfig {
    private final ProviderManager<BaseUiConversation> mProviderManager = new ProviderManager<>();

    public ConversationListConfig() {
        // 默认行：显示对方名字（没有缓存时显示 id）
        mProviderManager.addProvider(new IViewProvider<BaseUiConversation>() {
            @Override
            public boolean isItemViewType(BaseUiConversation item) {
                return true;
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                        parent.getResources().getDisplayMetrics());
                tv.setPadding(padding, padding, padding, padding);
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(tv);
            }

            @Override
            public void bindViewHolder(ViewHolder holder, BaseUiConversation item, int position, List<BaseUiConversation> list) {
                String targetId = item.mCore.getTargetId();
                UserInfo info = RongUserInfoManager.getInstance().getUserInfo(targetId);
                ((TextView) holder.itemView).setText(info != null && info.getName() != null ? info.getName() : targetId);
            }
        });
    }

    public ProviderManager<BaseUiConversation> getProviderManager() {
        return mProviderManager;
    }
}
