/*
 * Shows a paged list of detail records from getLaMiDetailList, twenty per request, using
 * LaMiDetailAdapter. A pull-to-refresh or a WithDrawSuccessEvent reloads from offset 0, replacing
 * the rows and posting a sticky RefreshLamiEvent. Load-more requests ask for the offset after the
 * last loaded page and append the result. mSkip is the state shared by the load-more listener and
 * the result callbacks. The fragment subscribes to EventBus in initViews and unsubscribes in
 * onDestroyView.
 */
package com.dradatro.cargocome.owner.droid.module.my.lami;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentLamiDetailBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.event.RefreshLamiEvent;
import com.dradatro.cargocome.owner.droid.event.WithDrawSuccessEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.lami.LaMIDetailListItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LaMiDetailFragment extends BaseViewBindingFragment<FragmentLamiDetailBinding> {

    /**
     * Creates the fragment with an empty arguments Bundle; no argument is read back in this class.
     */
    public static LaMiDetailFragment newInstance() {
        Bundle args = new Bundle();
        LaMiDetailFragment fragment = new LaMiDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private LaMiDetailAdapter mAdapter;
    /**
     * Offset of the last page that loaded. It is reset to 0 by a refresh or an empty first page
     * and set to the request's skip when a load-more succeeds. It is not touched on failure, so a
     * retry requests the same page again.
     */
    private int mSkip;

    @NonNull
    @Override
    protected FragmentLamiDetailBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentLamiDetailBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Unregistering in onDestroyView is what lets a recreated view register again here without
        // EventBus rejecting a duplicate subscriber.
        EventBus.getDefault().register(this);
        setupRefreshView();
        initRecyclerView();
        // The initial load runs through the refresh listener installed by setupRefreshView, so
        // that call has to come first.
        mBinding.refreshLayout.startRefresh();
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
        mAdapter = new LaMiDetailAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        // Each request asks for mSkip + 20, and mSkip advances once that page loads, e.g. the
        // fourth page asks for skip 60. Keep the step equal to the limit in getList.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getList(mSkip + 20));
        LayoutListEmptyBinding emptyBinding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(emptyBinding.getRoot());
    }

    private void getList(final int skip) {
        // Only a full reload posts the sticky RefreshLamiEvent, which EventBus keeps for
        // subscribers that register afterwards.
        if (skip == 0) {
            EventBus.getDefault().postSticky(new RefreshLamiEvent());
        }
        TokenRetrofit.instance()
                .createLaMIService()
                .getLaMiDetailList(skip, 20)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    // Closing the header in both the dispose and the terminate hook stops the
                    // spinner on completion, on error and on cancellation alike. Load-more calls
                    // skip it since their state lives in the adapter's load-more module.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .doOnTerminate(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .subscribe(new AppObserver<List<LaMIDetailListItem>>() {
                    @Override
                    public void onNext(List<LaMIDetailListItem> laMIDetailListItems) {
                        onGetListResult(skip, laMIDetailListItems);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        // An empty reload empties the adapter so its empty view appears. An empty
                        // load-more ends paging through loadMoreEnd.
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
                        // On a failed reload the existing rows stay. On a failed load-more the
                        // module shows failure and mSkip is not advanced.
                        if (skip != 0) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    private void onGetListResult(int skip, List<LaMIDetailListItem> data) {
        // A reload resets mSkip, replaces the data and scrolls to the top. A load-more records the
        // offset it used; for example, mSkip 40 leads to a request at 60, and its success stores
        // 60.
        if (skip == 0) {
            mSkip = 0;
            mAdapter.setList(data);
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            mSkip = skip;
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(data);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithDrawSuccess(WithDrawSuccessEvent success) {
        mBinding.refreshLayout.startRefresh();
    }


    @Override
    public void onDestroyView() {
        // Undoes the registration from initViews so the fragment stops receiving events once its
        // view is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
