/*
 * Searches users by a typed phone number or name and pages the matches into a list whose rows open
 * a detail screen. Enter resets the offset to 0 and calls requestData, and reaching the list end
 * adds 20 and calls it again. The query and offset live in mKeyboard and mSkip, which the
 * listeners write and the network observer reads to choose between replacing and appending rows.
 */
package com.dradatro.cargocome.owner.droid.module.msg.friend;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityAddFriendBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.friend.Friend;
import com.dradatro.cargocome.owner.droid.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 添加好友
 */
public class AddFriendActivity extends BaseViewBindingActivity<ActivityAddFriendBinding> {
    /**
     * Offset of the page last requested, moving in steps of 20 to match the page size sent with
     * each request.
     */
    private Integer mSkip = 0;
    private FriendSearchAdapter mAdapter;
    /**
     * Last submitted query; load-more requests reuse it, so it only changes on the next Enter.
     */
    private String mKeyboard = null;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddFriendActivity.class));
    }

    @Override
    protected ActivityAddFriendBinding getViewBinding() {
        return ActivityAddFriendBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("添加好友", true);
        mBinding.messageSearchAddFriend.setFocusable(true);

        initListeners();
        setupRecyclerview();
    }

    private void setupRecyclerview() {
        mAdapter = new FriendSearchAdapter(new ArrayList<>());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The row is looked up in the adapter's current data, which grows as pages are appended.
        mAdapter.setOnItemClickListener((adapter, view, position) -> FriendDetailActivity.start(this, mAdapter.getData().get(position)));
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());
        mAdapter.setAnimationEnable(true);
        // The offset is advanced before the request runs, so a failed page has to undo it in
        // onDataError.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> requestData(mSkip += 20));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void initListeners() {
        mBinding.messageSearchAddFriend.setOnKeyListener((view, keyCode, event) -> {
            // Only the key release counts, so one Enter press starts one search rather than two.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
                AppHelper.hideKeyboard(this);
                mKeyboard = mBinding.messageSearchAddFriend.getText().toString();
                if (!mKeyboard.isEmpty()) {
                    // A new search restarts at offset 0, which makes onNext replace the list
                    // instead of appending.
                    requestData(mSkip = 0);
                } else {
                    new AlertDialog.Builder(this).setMessage("请输入手机号/名称！").setPositiveButton("确定", null).show();
                }
            }
            // Returning false leaves the key event unconsumed, so the text field still handles it.
            return false;
        });
    }

    private void requestData(int skip) {
        // The request is paged by mSkip; the skip argument is kept so onDataError can compare
        // against it.
        TokenRetrofit.instance().createFriendService().searchFriend(mKeyboard, 1, mSkip, 20)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnSubscribe(disposable -> showProgress())
                .doOnTerminate(this::hideProgress)
                .subscribe(new AppObserver<List<Friend>>() {
                    @Override
                    public void onNext(List<Friend> list) {
                        for (Friend friend : list) {
                            friend.pinyinName = PinyinUtils.toPinyinString(friend.name);
                            friend.sortLetters = PinyinUtils.toPinyinString(PinyinUtils.toPinyinString(friend.name), 2);
                        }
                        // Offset 0 means a fresh search, so the list is shown again in case an
                        // earlier empty result hid it.
                        if (mSkip == 0) {
                            mBinding.recyclerView.setVisibility(View.VISIBLE);
                            mBinding.tvSearchNoFriends.setVisibility(View.GONE);
                            mAdapter.setList(list);
                        } else {
                            mAdapter.addData(list);
                            mAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty first page shows the no-results text; an empty later page marks
                        // paging finished.
                        if (mSkip == 0) {
                            mBinding.recyclerView.setVisibility(View.GONE);
                            mBinding.tvSearchNoFriends.setVisibility(View.VISIBLE);
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onDataError() {
                        super.onDataError();
                        // Only load-more failures roll back: if a load-more set mSkip to 40 and
                        // failed, mSkip returns to 20 and the next scroll asks for 40 again. The
                        // equality check skips this when a newer search already moved the offset.
                        if (skip != 0) {
                            if (mSkip == skip) mSkip = skip - 20;
                            mAdapter.getLoadMoreModule().loadMoreFail();

                        }
                    }
                });
    }
}
