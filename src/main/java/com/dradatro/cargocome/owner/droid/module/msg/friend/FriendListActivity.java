/*
 * Shows the user's friends as a letter-indexed list, with search, a letter side bar and a button
 * to add friends. initViews registers for EventBus, wires the listeners and requests the friends.
 * Each response gets pinyin fields, goes through ContactHelper, and is put into a new
 * ContactAdapter along with the side bar letters. mContactInfoList is only replaced by a load,
 * while searching passes filtered lists to the adapter. Any Event.FriendEvent reloads the whole
 * list, and tapping a row opens a single chat with that friend.
 */
package com.dradatro.cargocome.owner.droid.module.msg.friend;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityFriendListBinding;
import com.dradatro.cargocome.owner.droid.event.Event;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.friend.Friend;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.utils.ContactHelper;
import com.dradatro.cargocome.owner.droid.utils.PinyinUtils;
import com.dradatro.cargocome.owner.droid.widget.IndexSideBar;
import com.dradatro.cargocome.owner.droid.widget.SearchEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录列表页面
 */
public class FriendListActivity extends BaseViewBindingActivity<ActivityFriendListBinding> {

    /**
     * Created anew on each load and null until the first response arrives, which the side bar
     * listener checks for.
     */
    private ContactAdapter mContactAdapter;

    /**
     * Full friend list from the last load; search filters against it but never replaces it.
     */
    private List<Friend> mContactInfoList = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, FriendListActivity.class);
        context.startActivity(starter);
    }

    /**
     * Friend of the last tapped row, set just before its chat opens.
     */
    public Friend messageFriend;

    @Override
    protected ActivityFriendListBinding getViewBinding() {
        return ActivityFriendListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {

        // Paired with unregister in onDestroy; without it onFriendEvent would never receive reload
        // requests.
        EventBus.getDefault().register(this);

        AppHelper.setMainStatusBar(this);

        setToolbarTitle("好友", true);

        mBinding.toolbar.rightImageView.setVisibility(View.VISIBLE);
        mBinding.toolbar.rightImageView.setImageResource(R.drawable.ic_menu_add);

        setUpListView();

        initListeners();
        getFriendList();
    }

    private void getFriendList() {
        // bindToLifecycle ties the request to the activity's lifecycle, so the response is not
        // delivered to an activity that has gone away.
        TokenRetrofit.instance().createFriendService()
                .getMyFriend(null)
                .compose(bindToLifecycle())
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .subscribe(new AppObserver<List<Friend>>() {
                    @Override
                    public void onNext(List<Friend> baseBean) {
                        // Each friend gets pinyinName from its name, and sortLetters from that
                        // pinyin passed through toPinyinString again with 2, before ContactHelper
                        // builds the list and side bar letters.
                        for (Friend contactInfo : baseBean) {
                            contactInfo.pinyinName = PinyinUtils.toPinyinString(contactInfo.name);
                            contactInfo.sortLetters = PinyinUtils.toPinyinString(PinyinUtils.toPinyinString(contactInfo.name), 2);
                        }
                        mContactInfoList = ContactHelper.setupContactInfoList(baseBean);
                        List<String> mLetterList = ContactHelper.setupLetterIndexList(mContactInfoList);

                        mBinding.messageSidebarFirends.setLetterIndexList(mLetterList, false);
                        // A new adapter on each load keeps the rows and the side bar letters built
                        // from the same data.
                        mContactAdapter = new ContactAdapter(FriendListActivity.this, mContactInfoList);
                        mBinding.lvContacts.setAdapter(mContactAdapter);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty result still sets an adapter so that the list shows the empty
                        // view set in setUpListView; the list, letter index and adapter are
                        // cleared so no earlier friends remain.
                        mContactInfoList = new ArrayList<>();
                        mBinding.messageSidebarFirends.setLetterIndexList(ContactHelper.setupLetterIndexList(mContactInfoList), false);
                        mContactAdapter = new ContactAdapter(FriendListActivity.this, mContactInfoList);
                        mBinding.lvContacts.setAdapter(mContactAdapter);
                    }
                });
    }


    /**
     * 设置列表的空视图
     */
    private void setUpListView() {
        mBinding.lvContacts.setEmptyView(mBinding.emptyView);
    }

    private void initListeners() {

        SingleClickUtil.onSingleClick(mBinding.toolbar.rightImageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFriendActivity.start(FriendListActivity.this);
            }
        });

        // 列表的点击事件
        mBinding.lvContacts.setOnItemClickListener((parent, view, position, id) -> {
            // Looks the row up through the adapter rather than mContactInfoList, because during a
            // search the adapter is given the filtered list and positions follow it.
            messageFriend = (Friend) mContactAdapter.getItem(position);
            TxChatUtil.startSingleChat(messageFriend.tximUserId, messageFriend.name);
        });

        // 快速字母导航栏的监听
        mBinding.messageSidebarFirends.setOnTouchLetterListener(new IndexSideBar.OnTouchLetterListener() {
            @Override
            public void onTouchingLetterListener(String letter) {
                // bringToFront keeps the letter bubble above the list while the finger moves along
                // the side bar.
                mBinding.tvLetterDialog.bringToFront();
                mBinding.tvLetterDialog.setText(letter);
                mBinding.tvLetterDialog.setVisibility(View.VISIBLE);
                if (mContactAdapter != null) {
                    // Only the first character of the touched letter is used; -1 means no friend
                    // falls under it, so the list stays where it is.
                    int section = mContactAdapter.getPositionForSection(letter.charAt(0));
                    if (section != -1) {
                        mBinding.lvContacts.setSelection(section);
                    }
                }
            }

            @Override
            public void onTouchedLetterListener() {
                // Hides the letter bubble once the finger leaves the side bar.
                mBinding.tvLetterDialog.setVisibility(View.GONE);
            }
        });

        // 输入框的监听
        mBinding.messageSearchFriends.addTextChangedListener(new SearchEditText.MiddleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Does nothing until friends have loaded; a non-empty list is only assigned in
                // onNext, which also creates mContactAdapter, so the adapter is not null past this
                // check.
                if (mContactInfoList != null && mContactInfoList.size() != 0) {
                    List<Friend> mSearchList = ContactHelper.contactsFilter(s.toString(), mContactInfoList);
                    if (mSearchList != null && mSearchList.size() != 0) {
                        mBinding.lvContacts.setVisibility(View.VISIBLE);
                        mBinding.tvMyFriendsNoResults.setVisibility(View.GONE);
                        mContactAdapter.updateContactInfoList(mSearchList);
                    } else {
                        // With no match the list is hidden and the no-results text shown, while
                        // the adapter keeps the previous results until a later match replaces
                        // them.
                        mBinding.lvContacts.setVisibility(View.GONE);
                        mBinding.tvMyFriendsNoResults.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // 搜索按钮监听
        mBinding.messageSearchFriends.setOnKeyListener((v, keyCode, event) -> {
            // Enter sends both a down and an up event; acting only on ACTION_UP hides the keyboard
            // once per press.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                // 点击回车键，需要隐藏输入法
                AppHelper.hideKeyboard(this);
            }
            // Returning false leaves the key event unconsumed so the field's normal key handling
            // still runs.
            return false;
        });
    }

    /**
     * Delivered on the main thread; any friend event, whatever it carries, triggers a full reload
     * of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendEvent(Event.FriendEvent event) {
        getFriendList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
