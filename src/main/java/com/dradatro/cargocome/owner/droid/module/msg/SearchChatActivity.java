/*
 * Searches the user's chats for a keyword typed into one field, under four tabs at positions 0 to
 * 3: contacts, group names, group members and chat records. Typing waits for a pause before
 * searching, while a tab switch searches at once, and every search writes its rows into one shared
 * ChatSearchAdapter. Contact and member searches call the app's server, group-name search filters
 * joined groups loaded once at startup, and record search queries cloud messages and then fills
 * names and avatars from conversations. A response is dropped unless the same tab is still
 * selected and the field still holds the same keyword.
 */
package com.dradatro.cargocome.owner.droid.module.msg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.google.android.material.tabs.TabLayout;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivitySearchChatBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutEmptyRecordBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutTabItem6Binding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.friend.Friend;
import com.dradatro.cargocome.owner.droid.model.msg.ChatSearchModel;
import com.dradatro.cargocome.owner.droid.model.msg.GroupMemberList;
import com.dradatro.cargocome.owner.droid.model.msg.SearchGroupMemberReq;
import com.dradatro.cargocome.owner.droid.module.msg.adapter.ChatSearchAdapter;
import com.dradatro.cargocome.owner.droid.widget.DefaultItemDecoration;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageSearchParam;
import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMMessageSearchResultItem;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.util.ImageUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchChatActivity extends BaseViewBindingActivity<ActivitySearchChatBinding> {

    /**
     * Launches the screen with no extras, because all of its state is built in initViews.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SearchChatActivity.class);
        context.startActivity(starter);
    }

    /**
     * One adapter serves all four tabs; every search path replaces its whole list, and
     * setList(null) clears it.
     */
    private ChatSearchAdapter mAdapter;

    @Override
    protected ActivitySearchChatBinding getViewBinding() {
        return ActivitySearchChatBinding.inflate(getLayoutInflater());
    }

    /**
     * Tabs are added before the tab listener is registered. Adding the first tab selects it, and a
     * listener already in place would call mAdapter.setList before setUpRecyclerview has created
     * the adapter. The group fetch starts last, and group and member searches find nothing until
     * it succeeds.
     */
    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("搜索", true);
        setupTabLayout();
        setupListener();
        setUpRecyclerview();
        getGroupList();
    }

    /**
     * Joined groups cached by getGroupList; stays null if that call fails or has not yet returned,
     * and searchGroup and searchMember then return without results.
     */
    private List<V2TIMGroupInfo> mV2TIMGroupInfoList;

    /**
     * Runs once per screen, so groups joined after it returns are not searched until the screen is
     * reopened; the progress indicator is hidden on both outcomes.
     */
    private void getGroupList() {
        showProgress();
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfoList) {
                hideProgress();
                mV2TIMGroupInfoList = v2TIMGroupInfoList;
            }

            @Override
            public void onError(int code, String desc) {
                hideProgress();
            }
        });
    }

    /**
     * Opens a group chat. When the title follows the order or waybill naming pattern, it instead
     * sends a broadcast carrying flag orderInfo, the extracted code, the group ID and the title,
     * and leaves opening the chat to whatever handles that action.
     */
    private void startGroupChat(String id, String title) {
        String orderCode = extractOrderCode(title);
        if (!TextUtils.isEmpty(orderCode)) {
            Intent intent = new Intent("IMBroadcastReceiver");
            intent.putExtra("flag", "orderInfo");
            intent.putExtra("orderCode", orderCode);
            intent.putExtra("groupId", id);
            intent.putExtra("chatName", title);
            // setPackage limits delivery of the broadcast to receivers inside this app.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        } else {
            TxChatUtil.startGroupChat(id, title);
        }
    }

    /**
     * Builds the list and its click handling; the handler reads the tab selected at click time to
     * decide how to interpret the row's id.
     */
    private void setUpRecyclerview() {
        mAdapter = new ChatSearchAdapter();
        // SingleClickUtil guards against rapid repeated taps, so a quick double tap does not open
        // the chat twice.
        mAdapter.setOnItemClickListener((adapter, view, position) -> SingleClickUtil.determineTriggerSingleClick(view, view1 -> {
            int tabPosition = mBinding.tabLayout.getSelectedTabPosition();
            ChatSearchModel model = mAdapter.getData().get(position);
            // Tab 0 rows hold the friend's IM user ID, which is used as is.
            if (tabPosition == 0) {
                TxChatUtil.startSingleChat(model.id, model.title);
            }
            // Rows from tabs 1 and 2 hold a plain group ID without a prefix.
            if (tabPosition == 1||tabPosition == 2) {
                startGroupChat(model.id, model.title);
            }
            // Tab 3 rows hold conversation IDs with a c2c_ or group_ prefix, stripped here before
            // opening; type is the conversation type copied in getConversionInfo, so a row whose
            // type is neither 1 nor 2 opens nothing. Example: c2c_u42 with type 1 opens a single
            // chat with u42.
            if (tabPosition == 3) {
                if (model.type == 1) {
                    TxChatUtil.startSingleChat(model.id.replaceFirst("c2c_", ""), model.title);
                } else if (model.type == 2) {
                    startGroupChat(model.id.replaceFirst("group_", ""), model.title);
                }
            }
        }));
        mBinding.recyclerView.setHasFixedSize(true);
        int decorationSpace = getResources().getDimensionPixelSize(R.dimen.dp1);
        mBinding.recyclerView.addItemDecoration(new DefaultItemDecoration(decorationSpace));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The empty view appears whenever a search clears or empties the list.
        LayoutEmptyRecordBinding layoutEmptyRecordBinding = LayoutEmptyRecordBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(layoutEmptyRecordBinding.getRoot());
    }

    /**
     * 提取订单号或运单号
     *
     * @param groupName 群聊名称
     * @return 订单号或运单号，如果没有找到则返回 null
     */
    private String extractOrderCode(String groupName) {
        // The name must start with one of the two prefixes and end with the fixed suffix; the lazy
        // group 2 takes everything between, and trim removes surrounding spaces. Example: 订单编号
        // A123的群聊 gives A123. A name holding only a prefix and the suffix gives an empty string,
        // which startGroupChat treats like null. groupName must be non-null, since the matcher
        // throws on null.
        String regex = "^(订单编号|运单编号)(.*?)的群聊$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(groupName);

        if (matcher.find() && matcher.groupCount() == 2) {
            return matcher.group(2).trim(); // 第二个组是订单号或运单号
        } else {
            return null; // 如果没有找到匹配的订单号或运单号，则返回 null
        }
    }


    /**
     * Adds the four tabs in the fixed order that every position check in this class relies on.
     * Only the first is colored as selected here, because it becomes selected on add, before the
     * recoloring listener exists.
     */
    private void setupTabLayout() {
        TabLayout.Tab tab1 = mBinding.tabLayout.newTab();
        LayoutTabItem6Binding tabItem6Binding = LayoutTabItem6Binding.inflate(getLayoutInflater());
        tabItem6Binding.tv.setText("联系人");
        tabItem6Binding.tv.setTextColor(AppHelper.getColor(R.color.colorPrimary));
        tab1.setCustomView(tabItem6Binding.getRoot());
        mBinding.tabLayout.addTab(tab1);
        TabLayout.Tab tab2 = mBinding.tabLayout.newTab();
        LayoutTabItem6Binding tabItem7Binding = LayoutTabItem6Binding.inflate(getLayoutInflater());
        tabItem7Binding.tv.setText("群名称");
        tab2.setCustomView(tabItem7Binding.getRoot());
        mBinding.tabLayout.addTab(tab2);
        TabLayout.Tab tab3 = mBinding.tabLayout.newTab();
        LayoutTabItem6Binding tabItem8Binding = LayoutTabItem6Binding.inflate(getLayoutInflater());
        tabItem8Binding.tv.setText("群成员");
        tab3.setCustomView(tabItem8Binding.getRoot());
        mBinding.tabLayout.addTab(tab3);
        TabLayout.Tab tab4 = mBinding.tabLayout.newTab();
        LayoutTabItem6Binding tabItem9Binding = LayoutTabItem6Binding.inflate(getLayoutInflater());
        tabItem9Binding.tv.setText("聊天记录");
        tab4.setCustomView(tabItem9Binding.getRoot());
        mBinding.tabLayout.addTab(tab4);
    }

    /**
     * Wires the two triggers for a search: a tab change searches immediately, a text change waits
     * 600 ms.
     */
    private void setupListener() {
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view set in setupTabLayout is bound again to reach its text view.
                LayoutTabItem6Binding tabItem6Binding = LayoutTabItem6Binding.bind(tab.getCustomView());
                tabItem6Binding.tv.setTextColor(AppHelper.getColor(R.color.colorPrimary));
                // Rows from the previous tab are cleared at once, so they never show under the new
                // tab, even when the keyword is empty.
                mAdapter.setList(null);
                String keyWord = mBinding.etSearch.getText().toString();
                if (!TextUtils.isEmpty(keyWord)) {
                    // A pending timer is cancelled so it cannot later run a search for the tab it
                    // captured.
                    if (mSubscribe != null && !mSubscribe.isDisposed()) {
                        mSubscribe.dispose();
                    }
                    // Searches right away with the current text, skipping the delay used for
                    // typing.
                    if (tab.getPosition() == 0) {
                        searchContact(keyWord);
                    }
                    if (tab.getPosition() == 1) {
                        searchGroup(keyWord);
                    }
                    if (tab.getPosition() == 2) {
                        searchMember(keyWord);
                    }
                    if (tab.getPosition() == 3) {
                        searchRecord(keyWord);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the normal text color on the tab being left.
                LayoutTabItem6Binding tabItem6Binding = LayoutTabItem6Binding.bind(tab.getCustomView());
                tabItem6Binding.tv.setTextColor(AppHelper.getColor(R.color.textColorPrimary));
            }

            // Left empty, so tapping the current tab does not rerun the search.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mBinding.etSearch.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String keyWord = s.toString();
                // The tab is read now and captured by the callback, so the delayed search targets
                // the tab that was selected when the text changed.
                int tabPosition = mBinding.tabLayout.getSelectedTabPosition();
                // Clearing on each keystroke hides results for the older text while the timer
                // runs.
                mAdapter.setList(null);
                if (!TextUtils.isEmpty(keyWord)) {
                    // Each keystroke cancels the previous timer, so only a 600 ms pause triggers a
                    // search; typing a, ab and abc quickly ends in one search for abc.
                    if (mSubscribe != null && !mSubscribe.isDisposed()) {
                        mSubscribe.dispose();
                    }
                    // The timer emits once and then completes; the search runs in the completion
                    // callback, and the emitted value and any error are ignored.
                    mSubscribe = Observable.timer(600, java.util.concurrent.TimeUnit.MILLISECONDS)
                            .compose(RxJavas.lifecycle(SearchChatActivity.this))
                            .compose(RxJavas.scheduler())
                            .subscribe(aLong -> {
                            }, throwable -> {
                            }, () -> {
                                if (tabPosition == 0) {
                                    searchContact(keyWord);
                                }
                                if (tabPosition == 1) {
                                    searchGroup(keyWord);
                                }
                                if (tabPosition == 2) {
                                    searchMember(keyWord);
                                }
                                if (tabPosition == 3) {
                                    searchRecord(keyWord);
                                }
                            });
                } else {
                    // Empty text only cancels a pending search, since the list was already cleared
                    // above.
                    if (mSubscribe != null && !mSubscribe.isDisposed()) {
                        mSubscribe.dispose();
                    }
                }
            }
        });
    }

    /**
     * Asks the friend service for matches using the keyword and three fixed numeric arguments; the
     * screen makes no follow-up request for more results.
     */
    private void searchContact(final String keyWord) {
        TokenRetrofit.instance().createFriendService()
                .searchFriend(keyWord, 1, 0, 100)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .subscribe(new AppObserver<List<Friend>>() {
                    @Override
                    public void onNext(@androidx.annotation.NonNull List<Friend> result) {
                        int tabPosition = mBinding.tabLayout.getSelectedTabPosition();
                        // Without this check, a slow reply for an older keyword or another tab
                        // could overwrite newer results.
                        if (tabPosition == 0 &&
                                TextUtils.equals(keyWord, mBinding.etSearch.getText().toString())) {
                            List<ChatSearchModel> list = new ArrayList<>();
                            for (Friend friend : result) {
                                ChatSearchModel searchModel = new ChatSearchModel();
                                // id is the IM user ID that the tab-0 click opens directly; type 1
                                // matches the single-chat value checked for chat-record rows.
                                searchModel.id = friend.tximUserId;
                                searchModel.type = 1;
                                searchModel.url = friend.headUrl;
                                searchModel.title = friend.name;
                                searchModel.friendFrom = friend.friendFrom;
                                searchModel.friendFromStr = friend.friendFromStr;
                                searchModel.search = 1;
                                list.add(searchModel);
                            }
                            mAdapter.setList(list);
                        }
                    }
                });
    }


    /**
     * Filters the cached groups locally with a case-sensitive substring match on the group name;
     * no network call is made.
     */
    private void searchGroup(String keyWord) {
        // Without cached groups there is nothing to filter, and the list stays as the caller
        // cleared it.
        if (mV2TIMGroupInfoList == null || mV2TIMGroupInfoList.isEmpty()) {
            return;
        }
        Observable.just(1).map((Function<Integer, List<ChatSearchModel>>) integer -> {
                    List<ChatSearchModel> searchList = new ArrayList<>();
                    for (V2TIMGroupInfo v2TIMGroupInfo : mV2TIMGroupInfoList) {
                        if (v2TIMGroupInfo.getGroupName().contains(keyWord)) {
                            ChatSearchModel searchModel = new ChatSearchModel();
                            searchModel.type = 2;
                            searchModel.title = v2TIMGroupInfo.getGroupName();
                            searchModel.id = v2TIMGroupInfo.getGroupID();
                            // Groups with no face URL get a generated avatar keyed by the group_
                            // prefixed ID, the same form that group conversation IDs take in
                            // getConversionInfo.
                            if (TextUtils.isEmpty(v2TIMGroupInfo.getFaceUrl())) {
                                searchModel.url = ImageUtil.getGroupConversationAvatar("group_" + searchModel.id);
                            } else {
                                searchModel.url = v2TIMGroupInfo.getFaceUrl();
                            }
                            searchList.add(searchModel);
                        }
                    }
                    return searchList;
                }).compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .subscribe(new CommonObserver<List<ChatSearchModel>>() {
                    @Override
                    public void onNext(@androidx.annotation.NonNull List<ChatSearchModel> chatSearchModels) {
                        int tabPosition = mBinding.tabLayout.getSelectedTabPosition();
                        // Same staleness check as the contact search, here for tab 1.
                        if (tabPosition == 1 && TextUtils.equals(keyWord, mBinding.etSearch.getText().toString())) {
                            mAdapter.setList(chatSearchModels);
                        }
                    }
                });
    }


    /**
     * Sends one server request holding every joined group ID and the single keyword, so one call
     * searches members across all groups.
     */
    private void searchMember(String keyWord) {
        if (mV2TIMGroupInfoList == null || mV2TIMGroupInfoList.isEmpty()) {
            return;
        }
        // The request is built inside the stream, and the server call is made from its onNext,
        // nesting the second subscription inside the first.
        Observable.just(1).map((Function<Integer, SearchGroupMemberReq>) integer -> {
            SearchGroupMemberReq memberReq = new SearchGroupMemberReq();
            memberReq.groupIdList = new ArrayList<>();
            memberReq.keywords = new ArrayList<>();
            memberReq.keywords.add(keyWord);
            for (V2TIMGroupInfo v2TIMGroupInfo : mV2TIMGroupInfoList) {
                memberReq.groupIdList.add(v2TIMGroupInfo.getGroupID());
            }
            return memberReq;
        }).compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler()).subscribe(new CommonObserver<SearchGroupMemberReq>() {
            @Override
            public void onNext(SearchGroupMemberReq groupMemberReq) {
                TokenRetrofit.instance()
                        .createTenCentIMService()
                        .getGroupMember(groupMemberReq)
                        .compose(RxJavas.lifecycle(SearchChatActivity.this))
                        .compose(RxJavas.scheduler())
                        .compose(RxJavas.baseMapper())
                        .subscribe(new AppObserver<GroupMemberList>() {
                            @Override
                            public void onNext(@androidx.annotation.NonNull GroupMemberList groupMemberList) {
                                int tabPosition = mBinding.tabLayout.getSelectedTabPosition();
                                if (tabPosition == 2 && TextUtils.equals(keyWord, mBinding.etSearch.getText().toString())) {
                                    // A missing or empty member list leaves the list cleared,
                                    // which shows the empty view.
                                    if (groupMemberList.groupMembers != null && !groupMemberList.groupMembers.isEmpty()) {
                                        List<ChatSearchModel> chatSearchModelList = new ArrayList<>();
                                        for (GroupMemberList.Member groupMember : groupMemberList.groupMembers) {
                                            ChatSearchModel searchModel = new ChatSearchModel();
                                            // Each row is keyed by the member's group, so tapping
                                            // it opens that group's chat; title is the group name
                                            // and content the matched member's name. Two matching
                                            // members of one group give two rows for the same
                                            // group.
                                            searchModel.id = groupMember.groupID;
                                            searchModel.type = 2;
                                            searchModel.url = ImageUtil.getGroupConversationAvatar("group_" + groupMember.groupID);
                                            searchModel.title = groupMember.groupName;
                                            searchModel.content = groupMember.groupMemberUserName;
                                            chatSearchModelList.add(searchModel);
                                        }
                                        mAdapter.setList(chatSearchModelList);
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * Searches cloud messages for the keyword, asking for at most 20 result items from an empty
     * cursor, then passes the items to getConversionInfo for names, avatars and types.
     */
    private void searchRecord(String keyWord) {
        List<String> keywordList = new ArrayList<>();
        keywordList.add(keyWord);
        V2TIMMessageSearchParam v2TIMMessageSearchParam = new V2TIMMessageSearchParam();
        v2TIMMessageSearchParam.setKeywordList(keywordList);
        v2TIMMessageSearchParam.setSearchCount(20);
        //搜索游标
        v2TIMMessageSearchParam.setSearchCursor("");
        v2TIMMessageSearchParam.setSearchTimePosition(0L);
        v2TIMMessageSearchParam.setSearchTimePeriod(0L);
        V2TIMManager.getMessageManager().searchCloudMessages(v2TIMMessageSearchParam, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
            @Override
            public void onSuccess(V2TIMMessageSearchResult searchResult) {
                int tabPosition = mBinding.tabLayout.getSelectedTabPosition();
                if (tabPosition == 3 && TextUtils.equals(keyWord, mBinding.etSearch.getText().toString())) {
                    if (searchResult.getMessageSearchResultItems() != null) {
                        if (!searchResult.getMessageSearchResultItems().isEmpty()) {
                            List<ChatSearchModel> searchList = new ArrayList<>();
                            for (V2TIMMessageSearchResultItem v2TIMMessageSearchResultItem : searchResult.getMessageSearchResultItems()) {
                                ChatSearchModel chatSearchModel = new ChatSearchModel();
                                chatSearchModel.id = v2TIMMessageSearchResultItem.getConversationID();
                                // An item covering several messages shows its count followed by
                                // the fixed suffix, so a count of 3 shows 3 and the suffix; a
                                // single message shows its own text, and a non-text message leaves
                                // content unset.
                                if (v2TIMMessageSearchResultItem.getMessageCount() > 1) {
                                    chatSearchModel.content = v2TIMMessageSearchResultItem.getMessageCount() + "条相关聊天记录";
                                } else {
                                    if (v2TIMMessageSearchResultItem.getMessageList().get(0).getTextElem() != null) {
                                        chatSearchModel.content = v2TIMMessageSearchResultItem.getMessageList().get(0).getTextElem().getText();
                                    }
                                }
                                searchList.add(chatSearchModel);
                            }
                            // Rows so far hold only id and content; the display name, avatar and
                            // type are filled in next.
                            getConversionInfo(searchList, keyWord);
                        } else {
                            // No result items: the list is cleared to show the empty view.
                            mAdapter.setList(null);
                        }
                    } else {
                        mAdapter.setList(null);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                // A failed search clears the list only if this query is still current.
                int tabPosition = mBinding.tabLayout.getSelectedTabPosition();
                if (tabPosition == 3 && TextUtils.equals(keyWord, mBinding.etSearch.getText().toString())) {
                    mAdapter.setList(null);
                }
            }
        });
    }

    /**
     * Counts mapped rows for the current getConversionInfo run; reset at the start of each
     * successful lookup and compared with the result size to tell when every row is ready.
     */
    private int mRecordCount;

    /**
     * Looks up the conversations for the result IDs and copies each matching conversation's show
     * name, avatar and type onto its row, changing the models in resultList in place.
     */
    private void getConversionInfo(final List<ChatSearchModel> resultList, String keyWord) {
        List<String> conversationIDList = new ArrayList<>();
        for (ChatSearchModel model : resultList) {
            conversationIDList.add(model.id);
        }
        V2TIMManager.getConversationManager().getConversationList(conversationIDList, new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(final List<V2TIMConversation> conversationList) {
                mRecordCount = 0;
                int tabPosition = mBinding.tabLayout.getSelectedTabPosition();
                if (tabPosition == 3 && TextUtils.equals(keyWord, mBinding.etSearch.getText().toString())) {
                    // The guard tests the returned conversations. A null or empty list clears the
                    // results so the empty view is shown.
                    if (conversationList == null || conversationList.isEmpty()) {
                        mAdapter.setList(null);
                        return;
                    }
                    // Each row is matched by a linear scan over the conversations; a row with no
                    // match keeps the fields it already had.
                    Observable.fromIterable(resultList)
                            .map(new Function<ChatSearchModel, ChatSearchModel>() {
                                @Override
                                public ChatSearchModel apply(@androidx.annotation.NonNull ChatSearchModel model) throws Exception {
                                    for (V2TIMConversation conversation : conversationList) {
                                        if (TextUtils.equals(model.id, conversation.getConversationID())) {
                                            model.title = conversation.getShowName();
                                            // Single-chat rows take the conversation's face URL as
                                            // is; group rows fall back to a generated avatar keyed
                                            // by the conversation ID, which already carries the
                                            // group_ prefix.
                                            if (conversation.getType() == V2TIMConversation.V2TIM_C2C) {
                                                model.url = conversation.getFaceUrl();
                                            } else {
                                                if (TextUtils.isEmpty(conversation.getFaceUrl())) {
                                                    model.url = ImageUtil.getGroupConversationAvatar(model.id);
                                                } else {
                                                    model.url = conversation.getFaceUrl();
                                                }
                                            }
                                            // This type drives the tab-3 click handler, which
                                            // compares it with 1 and 2.
                                            model.type = conversation.getType();
                                            break;
                                        }
                                    }
                                    return model;
                                }
                            })
                            .compose(RxJavas.lifecycle(SearchChatActivity.this))
                            .compose(RxJavas.scheduler())
                            .subscribe(new CommonObserver<ChatSearchModel>() {
                                @Override
                                public void onNext(@androidx.annotation.NonNull ChatSearchModel chatSearchModel) {
                                    // The list is set once, after the last row. With 3 results,
                                    // the third onNext raises mRecordCount to 3, equal to the
                                    // size, and setList shows all three rows; map changed those
                                    // same objects, so resultList already holds the filled fields.
                                    mRecordCount++;
                                    if (mRecordCount == resultList.size()) {
                                        mAdapter.setList(resultList);
                                    }
                                }
                            });
                }
            }

            @Override
            public void onError(int code, String desc) {
                int tabPosition = mBinding.tabLayout.getSelectedTabPosition();
                // A failed conversation lookup clears the list only if this query is still
                // current.
                if (tabPosition == 3 && TextUtils.equals(keyWord, mBinding.etSearch.getText().toString())) {
                    mAdapter.setList(null);
                }
            }
        });
    }

    /**
     * Pending timer from the text watcher; it is disposed on each new keystroke, on empty text and
     * on a tab switch, so at most one delayed search is waiting.
     */
    private Disposable mSubscribe;
}
