// Stand-in for TUIKit's chat message list adapter: TUIKit is not served.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows each custom message through the holder registered for its businessID, and every other
 * message as text. View type 0 is text; a holder class gets type 1 + its index in mHolderClasses.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TEXT = 0;

    private final List<TUIMessageBean> mData = new ArrayList<>();
    private final List<Class<? extends MessageContentHolder>> mHolderClasses = new ArrayList<>();

    public void setData(List<TUIMessageBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addMessage(TUIMessageBean bean) {
        mData.add(bean);
        notifyItemInserted(mData.size() - 1);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MessageContentHolder> holderClass = holderClassOf(mData.get(position));
        if (holderClass == null) {
            // Each message that is not a registered custom message, image and voice messages
            // included, is shown here as its extra text in one text holder, whereas TUIKit's
            // adapter gives each message type its own holder.
            return TYPE_TEXT;
        }
        int index = mHolderClasses.indexOf(holderClass);
        if (index < 0) {
            mHolderClasses.add(holderClass);
            index = mHolderClasses.size() - 1;
        }
        return index + 1;
    }

    // 只有解析成了注册的 bean 才用注册的 holder
    private static Class<? extends MessageContentHolder> holderClassOf(TUIMessageBean bean) {
        if (bean.getClass() == TUIMessageBean.class || bean.getV2TIMMessage() == null || bean.getV2TIMMessage().getCustomElem() == null) {
            return null;
        }
        String data = new String(bean.getV2TIMMessage().getCustomElem().getData(), StandardCharsets.UTF_8);
        return TUIChatConfigs.getCustomHolderClass(ChatMessageParser.getBusinessID(data));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = MessageContentHolder.createItemView(parent.getContext());
        if (viewType == TYPE_TEXT) {
            return new TextHolder(itemView);
        }
        try {
            return mHolderClasses.get(viewType - 1).getConstructor(View.class).newInstance(itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + mHolderClasses.get(viewType - 1), e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TUIMessageBean bean = mData.get(position);
        if (holder instanceof MessageContentHolder) {
            ((MessageContentHolder<TUIMessageBean>) holder).layoutViews(bean, position);
        } else {
            ((TextHolder) holder).bind(bean);
        }
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        private final TextView mText;

        TextHolder(View itemView) {
            super(itemView);
            FrameLayout content = itemView.findViewWithTag(MessageContentHolder.TAG_CONTENT);
            mText = new TextView(itemView.getContext());
            mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mText.setTextColor(Color.parseColor("#333333"));
            mText.setBackgroundColor(Color.WHITE);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, itemView.getResources().getDisplayMetrics());
            mText.setPadding(padding, padding, padding, padding);
            content.addView(mText);
        }

        void bind(TUIMessageBean bean) {
            MessageContentHolder.bindRow(itemView, bean);
            mText.setBackgroundColor(bean.isSelf() ? Color.parseColor("#C5DDFF") : Color.WHITE);
            mText.setText(bean.getExtra());
        }
    }
}
