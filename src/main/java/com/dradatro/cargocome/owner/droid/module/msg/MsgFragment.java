package com.dradatro.cargocome.owner.droid.module.msg;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.google.android.material.tabs.TabLayout;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentMsgBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutEmptyRecordBinding;
import com.dradatro.cargocome.owner.droid.event.RongMsgChangedEvent;
import com.dradatro.cargocome.owner.droid.model.msg.ChatSearchModel;
import com.dradatro.cargocome.owner.droid.module.msg.adapter.ChatSearchAdapter;
import com.dradatro.cargocome.owner.droid.module.msg.adapter.MyMessageAdapter;
import com.dradatro.cargocome.owner.droid.module.msg.friend.FriendListActivity;
import com.dradatro.cargocome.owner.droid.module.msg.processor.SystemDataProcessor;
import com.dradatro.cargocome.owner.droid.utils.RongDateUtils;
import com.dradatro.cargocome.owner.droid.widget.DefaultItemDecoration;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.util.ImageUtil;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息
 * <p>
 * 顶部为客服会话；"聊天"页是腾讯 IM 的单聊、群聊会话，"通知"页是融云的系统消息会话。
 */
public class MsgFragment extends BaseViewBindingFragment<FragmentMsgBinding> {
    private static final int TAB_CHAT = 0;
    private static final int TAB_NOTICE = 1;
    private static final int CONVERSATION_COUNT = 100;

    // 通知页显示的融云会话类型
    private final Conversation.ConversationType[] mNoticeTypes = new SystemDataProcessor().supportedTypes();

    private RecyclerView mRvChat;
    private RecyclerView mRvNotice;
    private ChatSearchAdapter mChatAdapter;
    private MyMessageAdapter mNoticeAdapter;

    /**
     * IM 未读数变化即有新消息或已读，刷新客服和聊天列表
     */
    private final V2TIMConversationListener mConversationListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            super.onTotalUnreadMessageCountChanged(totalUnreadCount);
            if (isAdded() && mBinding != null) {
                getServiceConversation();
                getChatList();
            }
        }
    };

    public static MsgFragment newInstance() {
        return new MsgFragment();
    }

    @Override
    protected FragmentMsgBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMsgBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        setupRecyclerView();
        setupTabLayout();
        setupListener();
        V2TIMManager.getConversationManager().addConversationListener(mConversationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        getServiceConversation();
        getChatList();
        getNoticeList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void setupTabLayout() {
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("聊天"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("通知"));
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        switchTab(TAB_CHAT);
    }

    private void switchTab(int position) {
        mRvChat.setVisibility(position == TAB_CHAT ? View.VISIBLE : View.GONE);
        mRvNotice.setVisibility(position == TAB_NOTICE ? View.VISIBLE : View.GONE);
    }

    private void setupRecyclerView() {
        int decorationSpace = getResources().getDimensionPixelSize(R.dimen.dp1);

        // 聊天
        mRvChat = new RecyclerView(mContext);
        mRvChat.setLayoutManager(new LinearLayoutManager(mContext));
        mRvChat.addItemDecoration(new DefaultItemDecoration(decorationSpace));
        mChatAdapter = new ChatSearchAdapter();
        mChatAdapter.setOnItemClickListener((adapter, view, position) -> SingleClickUtil.determineTriggerSingleClick(view, view1 -> {
            ChatSearchModel model = mChatAdapter.getData().get(position);
            if (model.type == V2TIMConversation.V2TIM_C2C) {
                TxChatUtil.startSingleChat(model.id.replaceFirst("c2c_", ""), model.title);
            } else if (model.type == V2TIMConversation.V2TIM_GROUP) {
                startGroupChat(model.id.replaceFirst("group_", ""), model.title);
            }
        }));
        mRvChat.setAdapter(mChatAdapter);
        LayoutEmptyRecordBinding emptyRecordBinding = LayoutEmptyRecordBinding.inflate(getLayoutInflater());
        emptyRecordBinding.tvMsg.setText("暂无聊天");
        mChatAdapter.setEmptyView(emptyRecordBinding.getRoot());
        mBinding.flContainer.addView(mRvChat, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // 通知
        mRvNotice = new RecyclerView(mContext);
        mRvNotice.setLayoutManager(new LinearLayoutManager(mContext));
        mRvNotice.addItemDecoration(new DefaultItemDecoration(decorationSpace));
        mNoticeAdapter = new MyMessageAdapter();
        mNoticeAdapter.setItemClickListener((view, holder, position) -> {
            Conversation conversation = mNoticeAdapter.getItem(position).mCore;
            // 会话页（ConversationActivity）由 MainActivity 注册给融云
            Intent intent = new Intent(mContext, ConversationActivity.class);
            intent.putExtra("targetId", conversation.getTargetId());
            intent.putExtra("ConversationType", conversation.getConversationType().getName());
            startActivity(intent);
        });
        mRvNotice.setAdapter(mNoticeAdapter);
        mBinding.flContainer.addView(mRvNotice, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void setupListener() {
        // 搜索
        SingleClickUtil.onSingleClick(mBinding.tvSearchChat, view -> SearchChatActivity.start(mContext));
        // 通讯录
        SingleClickUtil.onSingleClick(mBinding.rightImageView, view -> FriendListActivity.start(mContext));
        SingleClickUtil.onSingleClick(mBinding.rightView, view -> FriendListActivity.start(mContext));
        // 客服
        SingleClickUtil.onSingleClick(mBinding.llService, view -> TxChatUtil.startServiceChat());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRongMsgChanged(RongMsgChangedEvent event) {
        getNoticeList();
    }

    /**
     * 客服会话：最后一条消息、时间和未读数
     */
    private void getServiceConversation() {
        List<String> conversationIDList = Collections.singletonList(TxChatUtil.conversationID);
        V2TIMManager.getConversationManager().getConversationList(conversationIDList, new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> conversationList) {
                if (!isAdded() || conversationList == null || conversationList.isEmpty()) {
                    return;
                }
                V2TIMConversation conversation = conversationList.get(0);
                V2TIMMessage lastMessage = conversation.getLastMessage();
                if (lastMessage != null) {
                    mBinding.tvMsg.setText(getMessageText(lastMessage));
                    // IM 时间戳为秒
                    mBinding.tvDate.setText(RongDateUtils.timeText(lastMessage.getTimestamp() * 1000));
                }
                setUnreadCount(conversation.getUnreadCount());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void setUnreadCount(int unreadCount) {
        if (unreadCount < 1) {
            mBinding.rlUnread.setVisibility(View.INVISIBLE);
        } else if (unreadCount < 100) {
            mBinding.rlUnread.setVisibility(View.VISIBLE);
            mBinding.tvUnreadCount.setText(String.valueOf(unreadCount));
        } else {
            mBinding.rlUnread.setVisibility(View.VISIBLE);
            mBinding.tvUnreadCount.setText("99+");
        }
    }

    /**
     * 腾讯 IM 会话列表（不含客服会话）
     */
    private void getChatList() {
        V2TIMManager.getConversationManager().getConversationList(0, CONVERSATION_COUNT, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                if (!isAdded()) {
                    return;
                }
                List<ChatSearchModel> list = new ArrayList<>();
                if (result != null && result.getConversationList() != null) {
                    for (V2TIMConversation conversation : result.getConversationList()) {
                        if (TextUtils.equals(TxChatUtil.conversationID, conversation.getConversationID())) {
                            continue;
                        }
                        ChatSearchModel model = new ChatSearchModel();
                        model.id = conversation.getConversationID();
                        model.type = conversation.getType();
                        model.title = conversation.getShowName();
                        if (conversation.getType() == V2TIMConversation.V2TIM_GROUP && TextUtils.isEmpty(conversation.getFaceUrl())) {
                            model.url = ImageUtil.getGroupConversationAvatar(model.id);
                        } else {
                            model.url = conversation.getFaceUrl();
                        }
                        if (conversation.getLastMessage() != null) {
                            model.content = getMessageText(conversation.getLastMessage());
                        }
                        list.add(model);
                    }
                }
                mChatAdapter.setList(list);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * 融云系统消息会话列表
     */
    private void getNoticeList() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (!isAdded()) {
                    return;
                }
                List<BaseUiConversation> list = new ArrayList<>();
                if (conversations != null) {
                    for (Conversation conversation : conversations) {
                        list.add(new BaseUiConversation(conversation));
                    }
                }
                mNoticeAdapter.setDataCollection(list);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, mNoticeTypes);
    }

    private String getMessageText(V2TIMMessage message) {
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && message.getTextElem() != null) {
            return message.getTextElem().getText();
        }
        return "[消息]";
    }

    /**
     * 订单、运单群先查订单信息再进群（由 IMBroadcastReceiver 处理），其他群直接进入
     */
    private void startGroupChat(String id, String title) {
        String orderCode = extractOrderCode(title);
        if (!TextUtils.isEmpty(orderCode)) {
            Intent intent = new Intent("IMBroadcastReceiver");
            intent.putExtra("flag", "orderInfo");
            intent.putExtra("orderCode", orderCode);
            intent.putExtra("groupId", id);
            intent.putExtra("chatName", title);
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);
        } else {
            TxChatUtil.startGroupChat(id, title);
        }
    }

    /**
     * 提取订单号或运单号
     *
     * @param groupName 群聊名称
     * @return 订单号或运单号，如果没有找到则返回 null
     */
    private String extractOrderCode(String groupName) {
        if (TextUtils.isEmpty(groupName)) {
            return null;
        }
        Pattern pattern = Pattern.compile("^(订单编号|运单编号)(.*?)的群聊$");
        Matcher matcher = pattern.matcher(groupName);
        if (matcher.find()) {
            return matcher.group(2).trim();
        }
        return null;
    }
}
