/*
 * Shows the user's invitations in a searchable, paged list with invite totals, and lets the user
 * share an invite link. getList loads a page of InviteListRsp rows for the current search text
 * and, in the same call, refreshes the two count labels; the shared mSkip field holds the offset
 * of the latest page requested. Typing in the search box restarts an 800 ms timer whose completion
 * reloads from offset 0, and pull-to-refresh and load-more feed getList the same way. Row taps and
 * the contact button act only for partner types 2 and 3, opening a goods list or a call and chat
 * dialog.
 */
package com.dradatro.cargocome.owner.droid.module.my.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityMyInviteBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.invite.InviteCountRsp;
import com.dradatro.cargocome.owner.droid.model.invite.InviteListRsp;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.module.my.invite.adapter.InviteGoodsListAdapter;
import com.dradatro.cargocome.owner.droid.module.my.invite.adapter.InviteListAdapter;
import com.dradatro.cargocome.owner.droid.module.shipping.dialog.SharePlatformDialog;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.dialog.ContactDialog;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.WXUtils;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyInviteActivity extends BaseViewBindingActivity<ActivityMyInviteBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyInviteActivity.class));
    }

    /**
     * Offset of the latest requested page. Refresh and search reset it to 0, load-more adds 20,
     * and a failed load-more takes the 20 back.
     */
    private int mSkip;

    private InviteListAdapter mAdapter;

    /**
     * The pending search timer, kept so each keystroke can cancel the previous one before it
     * fires.
     */
    private Disposable mSubscribe;

    @Override
    protected ActivityMyInviteBinding getViewBinding() {
        return ActivityMyInviteBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("我的邀请", true);
        initListeners();
        setupRefreshView();
        initRecyclerView();
        // startRefresh comes after setupRefreshView, so the refresh listener is in place when the
        // first refresh starts.
        mBinding.refreshLayout.startRefresh();
    }

    private void initListeners() {
        SingleClickUtil.onSingleClick(mBinding.btnInvite, (v) -> invite());
        // Any text change, clearing the box included, schedules a reload of the first page
        // filtered by the new text. Only the timer's completion callback acts: it resets mSkip to
        // 0 and calls getList, while the value and error callbacks do nothing.
        mBinding.etSearch.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Because the pending timer is disposed on each change, a reload happens only
                // after 800 ms without further typing. For example, three letters typed 300 ms
                // apart give one request, 800 ms after the third.
                if (mSubscribe != null && !mSubscribe.isDisposed()) {
                    mSubscribe.dispose();
                }
                // debounce the search input before reloading the first page
                mSubscribe = Observable.timer(800, TimeUnit.MILLISECONDS)
                        .compose(RxJavas.lifecycle(MyInviteActivity.this))
                        .compose(RxJavas.scheduler())
                        .subscribe(aLong -> {

                        }, throwable -> {

                        }, () -> getList(mSkip = 0));
            }
        });
    }

    /**
     * Opens the share-platform picker. A RESULT_OK result carries extra_type, which is passed to
     * share only if the WeChat app is detected.
     */
    private void invite() {
        SharePlatformDialog dialog = SharePlatformDialog.newInstance();
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                int type = data.getIntExtra("extra_type", 0);
                IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID", true);
                // Either the SDK check or AppHelper's check passing is enough to go on with
                // sharing.
                if (api.isWXAppInstalled() ||
                    AppHelper.isWxAppInstalled(this)) {
                    share(type);
                } else {
                    ToastUtils.showWarnToast("您未安装微信软件，无法使用微信分享");
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "SharePlatformDialog");
    }

    /**
     * Shares a web page link with the launcher icon as its thumbnail. Type 1 passes 1 and type 2
     * passes 0 as the last argument of shareWebpage; any other type shares nothing.
     */
    private void share(int type) {
        // The sharer's id and name become query parameters. Uri.encode escapes the name so
        // characters such as spaces or & in it cannot split the query string.
        String uri = AppConfig.SHARE_URL + "?sharerId=" + SPUtils.getId() + "&sharerName=" + Uri.encode(SPUtils.getName());
        String title = "来货拉货主版";
        String description = "高级调度承诺4小时保证有车，超时即赔";
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        switch (type) {
            case 1:
                WXUtils.shareWebpage(this, title, description, uri, bitmap, 1);
                break;
            case 2:
                WXUtils.shareWebpage(this, title, description, uri, bitmap, 0);
                break;
        }
    }

    private void setupRefreshView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getList(0);
            }
        });
    }

    private void initRecyclerView() {
        // showTag is a static field, so this value stays in place for the whole process, not only
        // for this screen.
        InviteGoodsListAdapter.showTag = false;
        // partnerType is read once here and captured by both click listeners, so a later change to
        // the stored value takes effect only when the screen is rebuilt.
        int partnerType = SPUtils.getPartnerType();
        mAdapter = new InviteListAdapter(partnerType);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        // As with search and refresh, the += updates mSkip before getList runs, so the first
        // load-more after a reset requests offset 20.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getList(mSkip += 20));
        LayoutListEmptyBinding emptyBinding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(emptyBinding.getRoot());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                InviteListRsp invite = mAdapter.getData().get(position);
                // Only partner types 2 and 3 react to a row tap, opening the goods list for that
                // row's shipperUserId.
                switch (partnerType) {
                    case 2:
                    case 3:
                        InviteGoodsListActivity.start(MyInviteActivity.this, invite.shipperUserId);
                        break;
                }
            }
        });
        // Only tv_contact is registered, so the child-click listener fires for that view alone.
        mAdapter.addChildClickViewIds(R.id.tv_contact);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InviteListRsp invite = mAdapter.getData().get(position);
                switch (partnerType) {
                    case 2:
                    case 3:
                        ContactDialog dialog = ContactDialog.newInstance(3);
                        // The dialog's listener receives the tapped view: rl_call dials the row's
                        // phoneNumber and rl_msg opens a single chat with its tximShipperUserId.
                        dialog.setOnItemClickListener(view1 -> {
                            switch (view1.getId()) {
                                case R.id.rl_call:
                                    // 拨打电话
                                    AppHelper.callPhone(mContext, invite.phoneNumber);
                                    break;
                                case R.id.rl_msg:
                                    // 发消息
                                    TxChatUtil.startSingleChat(invite.tximShipperUserId);
                                    break;
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "ContactDialog");
                        break;
                }
            }
        });
    }

    /**
     * Requests 20 invites from offset skip, filtered by the search box text as it is when the call
     * is made; skip 0 means a refresh. The count request below is also sent on every call,
     * load-more included.
     */
    private void getList(int skip) {
        TokenRetrofit.instance().createInviteService()
                .getInviteList(mBinding.etSearch.getText().toString(), skip, 20)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    // Finishing on dispose as well as on terminate closes the refresh header even
                    // if the request is cancelled before it ends.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .doOnTerminate(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .subscribe(new AppObserver<List<InviteListRsp>>() {
                    @Override
                    public void onNext(List<InviteListRsp> list) {
                        onGetListResult(skip, list);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty first page clears the list so the empty view shows, while an
                        // empty later page ends load-more.
                        if (skip == 0) {
                            mSkip = 0;
                            mAdapter.setList(null);
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onDataError() {
                        super.onDataError();
                        if (skip != 0) {
                            // Example: a load-more at offset 40 fails while mSkip is still 40, so
                            // mSkip returns to 20 and the next load-more asks for 40 again. If a
                            // refresh or search has reset mSkip, nothing is undone.
                            if (mSkip == skip) mSkip = skip - 20;
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
        // Fetches the invite totals for the two header labels. Only onNext updates them, so an
        // empty or failed reply leaves the labels as they were.
        TokenRetrofit.instance().createInviteService()
                .getInviteCount()
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<InviteCountRsp>() {
                    @Override
                    public void onNext(InviteCountRsp rsp) {
                        mBinding.tvInvited.setText(rsp.inviteCount + "人");
                        mBinding.tvRealName.setText(rsp.inviteIsRealCount + "人");
                    }
                });
    }

    private void onGetListResult(int skip, List<InviteListRsp> list) {
        // A first page replaces the data, resets mSkip and scrolls to the top. A later page
        // completes load-more and is appended.
        if (skip == 0) {
            mSkip = 0;
            mAdapter.setList(list);
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(list);
        }
    }
}
