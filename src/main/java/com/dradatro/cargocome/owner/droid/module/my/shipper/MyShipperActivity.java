/*
 * Shows a list of shippers from the invite service, 20 per page, filtered by the text in the
 * search box. Three triggers lead to getList: the pull-to-refresh header, which onResume starts on
 * every resume; typing, debounced by 800 ms; and load-more, which advances mSkip. The skip value
 * travels with each request into its callbacks, where skip 0 replaces the list and any other value
 * appends to it. Tapping a row opens ShipperDetailActivity, and the contact button opens a dialog
 * to call or chat.
 */
package com.dradatro.cargocome.owner.droid.module.my.shipper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityMyShipperBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.module.my.invite.adapter.InviteGoodsListAdapter;
import com.dradatro.cargocome.owner.droid.module.my.shipper.adapter.ShipperListAdapter;
import com.dradatro.cargocome.owner.droid.module.my.shipper.model.ShipperRsp;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.dialog.ContactDialog;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyShipperActivity extends BaseViewBindingActivity<ActivityMyShipperBinding> {

    /**
     * Offset of the last requested page. A successful refresh resets it to 0 and load-more adds
     * 20, so the step must match the page size of 20 passed in getList.
     */
    private int mSkip = 0;

    private ShipperListAdapter mAdapter;

    /**
     * Starts the screen with no extras, since all data is loaded in onResume.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyShipperActivity.class));
    }

    @Override
    protected ActivityMyShipperBinding getViewBinding() {
        return ActivityMyShipperBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("我的货主", true);

        initListeners();
        setupRefreshView();
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the detail screen reloads page 0 with the
        // current search text through the refresh listener set in setupRefreshView.
        mBinding.refreshLayout.startRefresh();
    }

    private void initListeners() {
        mBinding.etSearch.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Disposing the pending timer restarts the wait, so a request goes out only after
                // 800 ms without a keystroke; for example, three letters typed 300 ms apart send
                // one query, 800 ms after the third.
                if (mSubscribe != null && !mSubscribe.isDisposed()) {
                    mSubscribe.dispose();
                }
                // The timer emits once and then completes, so the work is done in the completion
                // callback; the lifecycle transformer ends it if the screen goes away first.
                mSubscribe = Observable.timer(800, TimeUnit.MILLISECONDS)
                        .compose(RxJavas.lifecycle(MyShipperActivity.this))
                        .compose(RxJavas.scheduler())
                        .subscribe(aLong -> {
                        }, throwable -> {
                        }, () -> {
                            getList(mSkip = 0);
                        });
            }
        });
    }

    /**
     * The pending debounce timer; it is null until the first keystroke.
     */
    private Disposable mSubscribe;

    private void setupRefreshView() {
        // The flag is static, so it stays set for every later use of InviteGoodsListAdapter in the
        // process.
        InviteGoodsListAdapter.showTag = true;
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Passes 0 without touching mSkip; mSkip is reset only when the response has data
                // (onGetListResult) or comes back empty (onDataEmpty).
                getList(0);
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new ShipperListAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);

        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        // mSkip is advanced before the request, so from 0 the first load-more asks for skip 20,
        // the next for skip 40.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getList(mSkip += 20));

        LayoutListEmptyBinding binding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(binding.getRoot());

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ShipperRsp rsp = (ShipperRsp) mAdapter.getData().get(position);
                if (rsp == null) {
                    return;
                }
                ShipperDetailActivity.start(MyShipperActivity.this, rsp);
            }
        });

        // Child clicks on tv_contact go to the child listener below, not to the row click.
        mAdapter.addChildClickViewIds(R.id.tv_contact);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShipperRsp rsp = (ShipperRsp) mAdapter.getData().get(position);
                if (rsp == null) {
                    return;
                }
                // In the dialog, rl_call dials shipperUserPhone and rl_msg opens a chat with
                // tximShipperUserId; other ids do nothing.
                ContactDialog dialog = ContactDialog.newInstance(3);
                dialog.setOnItemClickListener(view1 -> {
                    switch (view1.getId()) {
                        case R.id.rl_call:
                            AppHelper.callPhone(mContext, rsp.shipperUserPhone);
                            break;
                        case R.id.rl_msg:
                            //聊天
                            TxChatUtil.startSingleChat(rsp.tximShipperUserId);
                            break;
                    }
                });
                dialog.show(getSupportFragmentManager(), "ContactDialog");
            }
        });
    }

    /**
     * Sends the search text, skip and a page size of 20. Each callback closes over this call's
     * skip, so a late response is still routed by the offset it asked for, not by the current
     * mSkip.
     */
    private void getList(int skip) {
        TokenRetrofit.instance()
                .createInviteService()
                .getMyShipperList(mBinding.etSearch.getText().toString(),
                        skip, 20)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    // The refresh header is closed whether the request is cancelled (doOnDispose)
                    // or ends (doOnTerminate); load-more requests never opened it, so they skip
                    // this.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .doOnTerminate(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .subscribe(new AppObserver<List<ShipperRsp>>() {
                    @Override
                    public void onNext(List<ShipperRsp> result) {
                        onGetListResult(skip, result);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty first page clears the list so the empty view shows; an empty
                        // later page ends load-more, so no further pages are requested.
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
                        // A failed load-more rolls mSkip back only if no newer request has moved
                        // it, for example from 40 to 20, so a retry asks for 40 again. A failed
                        // refresh leaves the list as it was.
                        if (skip != 0) {
                            if (mSkip == skip) { mSkip -= 20; }
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }


    /**
     * 处理返回结果
     */
    private void onGetListResult(int skip, List<ShipperRsp> result) {
        if (skip == 0) {
            // Resets the offset, so the next load-more asks for skip 20.
            mSkip = 0;
            mAdapter.setList(result);
            // Jumps to the top so the replaced list starts at its first item.
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            // Marks this page done before appending, so the adapter can ask for the next page.
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(result);
        }
    }


}
