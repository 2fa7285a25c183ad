/*
 * Message tab, with a service-chat entry on top and three lists under tabs. The three
 * RecyclerViews are created in code and stacked full-size in flContainer, and switchTab shows one
 * and hides the others. refresh runs on every onResume and whenever the IM total unread count
 * changes. It starts four independent async loads: the service conversation's unread badge, the
 * C2C conversations matched against the server's friend list, the conversations of joined IM
 * groups, and the Rong system conversations, which also reload on RongMsgChangedEvent. initViews
 * registers the EventBus subscriber and both SDK listeners, and onDestroyView removes all three.
 */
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
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentMsgBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutEmptyRecordBinding;
import com.dradatro.cargocome.owner.droid.event.RongMsgChangedEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.friend.Friend;
import com.dradatro.cargocome.owner.droid.model.msg.ChatSearchModel;
import com.dradatro.cargocome.owner.droid.module.msg.adapter.ChatSearchAdapter;
import com.dradatro.cargocome.owner.droid.module.msg.adapter.MyMessageAdapter;
import com.dradatro.cargocome.owner.droid.module.msg.friend.FriendListActivity;
import com.dradatro.cargocome.owner.droid.module.msg.processor.SystemDataProcessor;
import com.dradatro.cargocome.owner.droid.widget.DefaultItemDecoration;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.util.ImageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息
 * <p>
 * 顶部为客服会话；"单聊"页是与好友的会话，"群聊"页是已加入的群（订单群、运单群等），"系统消息"页是融云系统会话。
 */
public class MsgFragment extends BaseViewBindingFragment<FragmentMsgBinding> {
    /**
     * Tab positions. They must match the order of the addTab calls, because switchTab compares
     * them with tab.getPosition().
     */
    private static final int TAB_C2C = 0;
    private static final int TAB_GROUP = 1;
    private static final int TAB_SYSTEM = 2;

    /**
     * Created in setupRecyclerView, not from the layout; they stay null until initViews runs, and
     * switchTab depends on them.
     */
    private RecyclerView mRvC2C;
    private RecyclerView mRvGroup;
    private RecyclerView mRvSystem;
    /**
     * The C2C and group lists share ChatSearchAdapter, while system messages use MyMessageAdapter
     * with Rong conversations.
     */
    private ChatSearchAdapter mC2CAdapter;
    private ChatSearchAdapter mGroupAdapter;
    private MyMessageAdapter mSystemAdapter;

    /**
     * IM 未读数变化即有新消息或已读，刷新客服和会话列表
     */
    private final V2TIMConversationListener mConversationListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            super.onTotalUnreadMessageCountChanged(totalUnreadCount);
            // The callback can arrive while the view is gone, so refresh runs only when the
            // fragment is attached and the binding exists. Any change of the total, up or down,
            // reloads every part.
            if (isAdded() && mBinding != null) {
                refresh();
            }
        }
    };

    /**
     * 应用取到系统会话发送方的名字后，列表换上名字
     */
    private final RongUserInfoManager.UserDataObserver mUserDataObserver = info -> mSystemAdapter.notifyDataSetChanged();

    public static MsgFragment newInstance() {
        return new MsgFragment();
    }

    @Override
    protected FragmentMsgBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMsgBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroyView, so each view creation pairs with
        // exactly one removal.
        EventBus.getDefault().register(this);
        // setupRecyclerView must run before setupTabLayout, because the switchTab call at the end
        // of setupTabLayout uses the three RecyclerViews.
        setupRecyclerView();
        setupTabLayout();
        setupListener();
        V2TIMManager.getConversationManager().addConversationListener(mConversationListener);
        RongUserInfoManager.getInstance().addUserDataObserver(mUserDataObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads all four parts, including the first resume after initViews.
        refresh();
    }

    private void refresh() {
        // The four loads finish in any order, and each writes only its own badge or adapter, so a
        // failure in one leaves the others updated.
        getServiceConversation();
        getC2CList();
        getGroupList();
        getSystemList();
    }

    private void setupTabLayout() {
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("单聊"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("群聊"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("系统消息"));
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
        // The listener is added after the tabs, so it does not fire for the first tab, which
        // addTab selects; this call sets the starting visibility to the 单聊 list.
        switchTab(TAB_C2C);
    }

    private void switchTab(int position) {
        // For positions 0 to 2 exactly one list is VISIBLE, and GONE keeps the hidden lists from
        // taking space or touches in the FrameLayout.
        mRvC2C.setVisibility(position == TAB_C2C ? View.VISIBLE : View.GONE);
        mRvGroup.setVisibility(position == TAB_GROUP ? View.VISIBLE : View.GONE);
        mRvSystem.setVisibility(position == TAB_SYSTEM ? View.VISIBLE : View.GONE);
    }

    private void setupRecyclerView() {
        // 单聊
        mC2CAdapter = new ChatSearchAdapter();
        mC2CAdapter.setOnItemClickListener((adapter, view, position) -> SingleClickUtil.determineTriggerSingleClick(view, view1 -> {
            ChatSearchModel model = mC2CAdapter.getData().get(position);
            // Removing the c2c_ prefix from the conversation ID gives the IM user id, so c2c_u1
            // becomes u1; the row title is passed on as the chat name.
            TxChatUtil.startSingleChat(model.id.replaceFirst("c2c_", ""), model.title);
        }));
        mRvC2C = addRecyclerView(mC2CAdapter, "暂无聊天");

        // 群聊
        mGroupAdapter = new ChatSearchAdapter();
        mGroupAdapter.setOnItemClickListener((adapter, view, position) -> SingleClickUtil.determineTriggerSingleClick(view, view1 -> {
            ChatSearchModel model = mGroupAdapter.getData().get(position);
            // The same applies to groups: group_g1 becomes g1. The title then decides in
            // startGroupChat whether this is an order or waybill group.
            startGroupChat(model.id.replaceFirst("group_", ""), model.title);
        }));
        mRvGroup = addRecyclerView(mGroupAdapter, "暂无群聊");

        // 系统消息
        mSystemAdapter = new MyMessageAdapter();
        mSystemAdapter.setItemClickListener((view, holder, position) -> SingleClickUtil.determineTriggerSingleClick(view, view1 -> {
            // mCore is the Rong Conversation held by the UI item; its type and target id open that
            // conversation in RongIM.
            Conversation conversation = mSystemAdapter.getItem(position).mCore;
            RongIM.getInstance().startConversation(mContext, conversation.getConversationType(), conversation.getTargetId(), null);
        }));
        // Built here rather than with addRecyclerView, which only takes a ChatSearchAdapter; this
        // list gets the same divider but no empty view.
        mRvSystem = new RecyclerView(mContext);
        mRvSystem.setLayoutManager(new LinearLayoutManager(mContext));
        mRvSystem.addItemDecoration(new DefaultItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp1)));
        mRvSystem.setAdapter(mSystemAdapter);
        mBinding.flContainer.addView(mRvSystem, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Each call adds one more full-size child to flContainer, so the lists overlap and only the
     * visibility set by switchTab separates them.
     */
    private RecyclerView addRecyclerView(ChatSearchAdapter adapter, String emptyText) {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp1)));
        recyclerView.setAdapter(adapter);
        // Each list gets its own inflated empty view that carries emptyText, for example 暂无聊天 for
        // C2C.
        LayoutEmptyRecordBinding emptyRecordBinding = LayoutEmptyRecordBinding.inflate(getLayoutInflater());
        emptyRecordBinding.tvMsg.setText(emptyText);
        adapter.setEmptyView(emptyRecordBinding.getRoot());
        mBinding.flContainer.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return recyclerView;
    }

    private void setupListener() {
        // 搜索
        SingleClickUtil.onSingleClick(mBinding.tvSearchChat, view -> SearchChatActivity.start(mContext));
        // 在线客服
        SingleClickUtil.onSingleClick(mBinding.rightImageView, view -> LhlServiceActivity.start(mContext, null, AppConfig.LHL_SERVICE_URL));
        // 通讯录
        SingleClickUtil.onSingleClick(mBinding.rightView, view -> FriendListActivity.start(mContext));
        // 客服
        SingleClickUtil.onSingleClick(mBinding.llService, view -> TxChatUtil.startServiceChat());
    }

    /**
     * 客服会话未读数
     */
    private void getServiceConversation() {
        // Asks only for the service conversation, using the ID held in TxChatUtil.conversationID.
        List<String> conversationIDList = Collections.singletonList(TxChatUtil.conversationID);
        V2TIMManager.getConversationManager().getConversationList(conversationIDList, new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> conversationList) {
                // The SDK answers asynchronously, so if the fragment was detached in the meantime
                // the badge is left alone.
                if (!isAdded()) {
                    return;
                }
                // A null or empty result counts as 0, which hides the badge; otherwise only the
                // first conversation is read.
                int unreadCount = 0;
                if (conversationList != null && !conversationList.isEmpty()) {
                    unreadCount = conversationList.get(0).getUnreadCount();
                }
                setUnreadCount(unreadCount);
            }

            // On error the badge keeps what it showed before.
            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void setUnreadCount(int unreadCount) {
        // Below 1 the badge is INVISIBLE but keeps its space, 1 to 99 show the number, and 100 or
        // more show 99+; for example, 5 shows 5 and 150 shows 99+.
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
     * 融云系统会话
     */
    private void getSystemList() {
        // Only the conversation types from SystemDataProcessor.supportedTypes() are fetched. Each
        // result is wrapped in a BaseUiConversation, and the list then replaces the adapter's
        // data.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<BaseUiConversation> list = new ArrayList<>();
                for (Conversation conversation : conversations) {
                    list.add(new BaseUiConversation(conversation));
                }
                mSystemAdapter.setDataCollection(list);
            }

            // Errors leave the last system list in place.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, new SystemDataProcessor().supportedTypes());
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly; only the system list
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRongMsgChanged(RongMsgChangedEvent event) {
        getSystemList();
    }

    /**
     * 好友中已有会话的，按好友显示名字和头像
     */
    private void getC2CList() {
        // Friends come from the server. Only friends with a tximUserId become C2C conversation
        // IDs, and the IM lookup then turns those IDs into rows.
        TokenRetrofit.instance().createFriendService()
                .getMyFriend(null)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .subscribe(new AppObserver<List<Friend>>() {
                    @Override
                    public void onNext(List<Friend> friends) {
                        Map<String, Friend> friendMap = new HashMap<>();
                        List<String> conversationIDList = new ArrayList<>();
                        for (Friend friend : friends) {
                            // Friends without an IM user id are skipped. The key is the same c2c_
                            // string that the IM SDK reports as the conversation ID, so tximUserId
                            // u1 gives c2c_u1, and the lookup below finds that friend.
                            if (!TextUtils.isEmpty(friend.tximUserId)) {
                                String conversationID = "c2c_" + friend.tximUserId;
                                friendMap.put(conversationID, friend);
                                conversationIDList.add(conversationID);
                            }
                        }
                        getConversationList(conversationIDList, conversationList -> {
                            List<ChatSearchModel> list = new ArrayList<>();
                            for (V2TIMConversation conversation : conversationList) {
                                Friend friend = friendMap.get(conversation.getConversationID());
                                ChatSearchModel model = toModel(conversation);
                                // When a friend matches, the server's name and head picture
                                // replace the IM show name and face URL; otherwise the IM values
                                // stay.
                                if (friend != null) {
                                    model.title = friend.name;
                                    model.url = friend.headUrl;
                                }
                                list.add(model);
                            }
                            mC2CAdapter.setList(list);
                        });
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // When onDataEmpty is called, the C2C adapter is given null instead of a
                        // list built from friends.
                        mC2CAdapter.setList(null);
                    }
                });
    }

    /**
     * 已加入的群
     */
    private void getGroupList() {
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> groupInfoList) {
                // Same guard as above: results that arrive after detach are dropped.
                if (!isAdded()) {
                    return;
                }
                List<String> conversationIDList = new ArrayList<>();
                // A null group list yields an empty ID list, which getConversationList answers at
                // once with no conversations.
                if (groupInfoList != null) {
                    for (V2TIMGroupInfo groupInfo : groupInfoList) {
                        // A group conversation ID is group_ plus the group ID, so group g1 gives
                        // group_g1.
                        conversationIDList.add("group_" + groupInfo.getGroupID());
                    }
                }
                getConversationList(conversationIDList, conversationList -> {
                    List<ChatSearchModel> list = new ArrayList<>();
                    for (V2TIMConversation conversation : conversationList) {
                        ChatSearchModel model = toModel(conversation);
                        // Groups without a face URL get an avatar from ImageUtil, keyed by the
                        // conversation ID.
                        if (TextUtils.isEmpty(model.url)) {
                            model.url = ImageUtil.getGroupConversationAvatar(model.id);
                        }
                        list.add(model);
                    }
                    mGroupAdapter.setList(list);
                });
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * Receives the conversations for an ID list. It is called for an empty list or when the SDK
     * succeeds while the fragment is attached, and never on error.
     */
    private interface OnConversationListListener {
        void onConversationList(List<V2TIMConversation> conversationList);
    }

    /**
     * 只返回已存在的会话
     */
    private void getConversationList(List<String> conversationIDList, OnConversationListListener listener) {
        // An empty ID list skips the SDK call and reports no conversations right away, so the
        // caller sets an empty list.
        if (conversationIDList.isEmpty()) {
            listener.onConversationList(new ArrayList<>());
            return;
        }
        V2TIMManager.getConversationManager().getConversationList(conversationIDList, new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> conversationList) {
                if (!isAdded()) {
                    return;
                }
                // A null result becomes an empty list, so callers can loop over it without a null
                // check.
                listener.onConversationList(conversationList == null ? new ArrayList<>() : conversationList);
            }

            // On error the listener is not called, so the list keeps its previous rows.
            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private ChatSearchModel toModel(V2TIMConversation conversation) {
        ChatSearchModel model = new ChatSearchModel();
        // id keeps its c2c_ or group_ prefix, and the click handlers strip it.
        model.id = conversation.getConversationID();
        model.type = conversation.getType();
        model.title = conversation.getShowName();
        model.url = conversation.getFaceUrl();
        // content is set only when there are unread messages, so 3 gives 3条未读消息; otherwise it
        // stays at ChatSearchModel's default.
        if (conversation.getUnreadCount() > 0) {
            model.content = conversation.getUnreadCount() + "条未读消息";
        }
        return model;
    }

    /**
     * 订单、运单群先查订单信息再进群（由 IMBroadcastReceiver 处理），其他群直接进入
     */
    private void startGroupChat(String id, String title) {
        // A non-empty order or waybill code sends the broadcast. A title that does not match, or
        // that matches with only blanks between the markers, opens the group directly.
        String orderCode = extractOrderCode(title);
        if (!TextUtils.isEmpty(orderCode)) {
            Intent intent = new Intent("IMBroadcastReceiver");
            intent.putExtra("flag", "orderInfo");
            intent.putExtra("orderCode", orderCode);
            intent.putExtra("groupId", id);
            intent.putExtra("chatName", title);
            // setPackage limits delivery to receivers inside this app.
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
        // The title must start with 订单编号 or 运单编号 and end with 的群聊. Group 2 is everything between
        // them, trimmed, so 运单编号 W100 的群聊 gives W100.
        Pattern pattern = Pattern.compile("^(订单编号|运单编号)(.*?)的群聊$");
        Matcher matcher = pattern.matcher(groupName);
        if (matcher.find()) {
            return matcher.group(2).trim();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registrations in initViews, so EventBus and SDK callbacks stop reaching
        // this fragment once its view is gone.
        EventBus.getDefault().unregister(this);
        V2TIMManager.getConversationManager().removeConversationListener(mConversationListener);
        RongUserInfoManager.getInstance().removeUserDataObserver(mUserDataObserver);
    }
}
