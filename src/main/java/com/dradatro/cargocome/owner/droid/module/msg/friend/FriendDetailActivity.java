/*
 * Shows one friend's profile passed in the launching Intent and offers chat, add or delete
 * depending on the contact's relation. initViews reads the Friend. initData then fills the avatar,
 * masked phone and name, and setFriendInfoType chooses rows and buttons from friendFrom, isReal
 * and isMyFriend. Add and delete send a request keyed on the user id or relation id. On success
 * each posts a FriendEvent on EventBus and closes the screen, and add also opens a one-to-one
 * chat.
 */
package com.dradatro.cargocome.owner.droid.module.msg.friend;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityFriendDetailBinding;
import com.dradatro.cargocome.owner.droid.event.Event;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.friend.AddFriendReq;
import com.dradatro.cargocome.owner.droid.model.friend.DeleteFriendReq;
import com.dradatro.cargocome.owner.droid.model.friend.Friend;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 好友详情
 */
public class FriendDetailActivity extends BaseViewBindingActivity<ActivityFriendDetailBinding> {
    private Friend mFriend;

    /**
     * The Friend travels as an Intent extra under the key "friend", which initViews reads back
     * with getSerializableExtra.
     */
    public static void start(Context context, Friend friend) {
        Intent intent = new Intent(context, FriendDetailActivity.class);
        intent.putExtra("friend", friend);
        context.startActivity(intent);
    }

    @Override
    protected ActivityFriendDetailBinding getViewBinding() {
        return ActivityFriendDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        setToolbarTitle("详细资料", true);
        if (getIntent() != null) {
            mFriend = (Friend) getIntent().getSerializableExtra("friend");
        }
        // Without a Friend the screen keeps its empty layout and gets no click handlers, since
        // this return also skips initListeners.
        if (mFriend == null) {
            ToastUtils.shortToast("未知错误");
            return;
        }
        initData();
        initListeners();
    }

    private void initData() {
        Glide.with(this).load(mFriend.headUrl).circleCrop().placeholder(R.mipmap.ig_avatar).error(R.mipmap.ig_avatar).into(mBinding.friendDetailUserImage);
        mBinding.tvPersonalNumber.setText(AppHelper.hidePhoneNumber(mFriend.phone));

        setFriendInfoType(mFriend.friendFrom, mFriend.isReal);

        // A name of 11 characters starting with "1" is masked like a phone number; any other name
        // is shown unchanged.
        if (!TextUtils.isEmpty(mFriend.name) && mFriend.name.startsWith("1") && mFriend.name.length() == 11) {
            mBinding.tvPersonalName.setText(AppHelper.hidePhoneNumber(mFriend.name));
        } else {
            mBinding.tvPersonalName.setText(mFriend.name);
        }
    }

    /**
     * Cases 1, 2, 4 and 5 end in the shared block after the switch. Cases 3 and default return
     * early, so only those keep the phone row and delete button as the layout or earlier code set
     * them.
     */
    private void setFriendInfoType(int friendFrom, boolean real) {
        switch (friendFrom) {
            // Type 1 sets the real-name row and add button from the flags, but the shared block
            // afterwards makes the send row visible whatever isMyFriend is.
            case 1:
                // The display name stays hidden for contacts that have not passed real-name
                // verification.
                mBinding.tvPersonalName.setVisibility(real ? View.VISIBLE : View.GONE);
                mBinding.llRealName.setVisibility(View.VISIBLE);
                mBinding.tvPersonalRealName.setText(real ? "已通过实名认证" : "未通过实名认证");
                mBinding.tvPersonalRealName.setEnabled(real);
                mBinding.llRealName.setEnabled(real);

                mBinding.tvSystem.setVisibility(View.VISIBLE);
                mBinding.tvSystem.setText(mFriend.friendFromStr);

                mBinding.btnOk.setVisibility(mFriend.isMyFriend ? View.GONE : View.VISIBLE);
                mBinding.linearLayoutSend.setVisibility(mFriend.isMyFriend ? View.VISIBLE : View.GONE);
                break;
            case 2:
            case 4:
            case 5:
                break;
            // Type 3 shows the add button only to non-friends and the send row only to friends,
            // and leaves the phone row and delete button as they are.
            case 3:
                mBinding.tvPersonalName.setVisibility(real ? View.VISIBLE : View.GONE);
                mBinding.llRealName.setVisibility(View.VISIBLE);
                mBinding.tvPersonalRealName.setText(real ? "已通过实名认证" : "未通过实名认证");
                mBinding.tvPersonalRealName.setEnabled(real);
                mBinding.llRealName.setEnabled(real);

                mBinding.btnOk.setVisibility(mFriend.isMyFriend ? View.GONE : View.VISIBLE);
                mBinding.linearLayoutSend.setVisibility(mFriend.isMyFriend ? View.VISIBLE : View.GONE);
                return;
            // Any other type is shown as a system contact without a phone row, and no button
            // visibility is set.
            default:
                mBinding.tvPersonalNumber.setVisibility(View.GONE);
                mBinding.tvSystem.setVisibility(View.VISIBLE);
                mBinding.tvSystem.setText("系统消息");
                return;
        }
        // Types 1, 2, 4 and 5: show the source label and allow sending but not deleting
        mBinding.tvPersonalNumber.setVisibility(View.GONE);
        mBinding.tvSystem.setVisibility(View.VISIBLE);
        mBinding.tvSystem.setText(mFriend.friendFromStr);
        mBinding.linearLayoutSend.setVisibility(View.VISIBLE);
        mBinding.btnDelete.setVisibility(View.GONE);
    }

    private void initListeners() {
        // onSingleClick drops rapid repeat taps, so one press does not open the chat or send a
        // request twice.
        SingleClickUtil.onSingleClick(mBinding.btnSend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TxChatUtil.startSingleChat(mFriend.tximUserId, mFriend.name);
            }
        });

        SingleClickUtil.onSingleClick(mBinding.btnDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteFriend();
            }
        });

        SingleClickUtil.onSingleClick(mBinding.btnOk, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFriend();
            }
        });
    }

    private void addFriend() {
        // The add request names the user by id and carries the contact's source type.
        AddFriendReq addFriendReq = new AddFriendReq();
        addFriendReq.friendFrom = mFriend.friendFrom;
        addFriendReq.userId = mFriend.id;
        TokenRetrofit.instance().createFriendService().addFriend(addFriendReq)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        ToastUtils.showSuccessToast("添加好友成功");

                        // Opening the chat before finish lets the user message the new friend at
                        // once.
                        TxChatUtil.startSingleChat(mFriend.tximUserId, mFriend.name);

                        // Posting FriendEvent tells EventBus subscribers that the friend relation
                        // changed.
                        EventBus.getDefault().post(new Event.FriendEvent());
                        finish();
                    }
                });
    }

    private void deleteFriend() {
        DeleteFriendReq req = new DeleteFriendReq();
        // Deletion is keyed on the relation id, not the user id.
        req.friendRelationId = mFriend.friendRelationId;
        TokenRetrofit.instance().createFriendService().deleteFriend(req)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        ToastUtils.showSuccessToast("删除好友成功");
                        //关闭聊天页面
                        SinoApplication.finishOneActivity(TUIC2CChatActivity.class);
                        EventBus.getDefault().post(new Event.FriendEvent());
                        finish();
                    }
                });
    }
}
