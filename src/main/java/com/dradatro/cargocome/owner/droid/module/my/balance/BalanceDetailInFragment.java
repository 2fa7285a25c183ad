/*
 * Lists one month's balance transactions requested with 1 as the second argument, in pages of 20
 * with pull-to-refresh and load-more, using the same layout and adapter as the all-transactions
 * list. The month arrives as a sticky BalanceRefreshEvent, and onTimeReceived stores it and starts
 * a refresh. A refresh asks for offset 0 and replaces the list, while load-more uses the number of
 * items already shown as its offset and appends. Each successful response posts
 * RefreshBalanceEvent so the activity reloads its totals, and tapping a row opens
 * BalanceDetail2Activity.
 */
package com.dradatro.cargocome.owner.droid.module.my.balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentBalancDetailAllBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.event.BalanceRefreshEvent;
import com.dradatro.cargocome.owner.droid.event.RefreshBalanceEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.balance.BalanceDetailListRsp;
import com.dradatro.cargocome.owner.droid.widget.DefaultItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceDetailInFragment extends BaseViewBindingFragment<FragmentBalancDetailAllBinding> {
    private BalanceAllAdapter mAdapter;
    /**
     * Month filter, yyyy-MM or an empty string; set only by onTimeReceived and sent with every
     * page request.
     */
    private String mMonth;

    public static BalanceDetailInFragment newInstance() {
        Bundle args = new Bundle();
        BalanceDetailInFragment fragment = new BalanceDetailInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentBalancDetailAllBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBalancDetailAllBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // The sticky month posted earlier by the activity is delivered on registration, so no new
        // post is needed for the first load.
        EventBus.getDefault().register(this);
        setupRefreshView();
        initRecyclerView();
    }

    private void setupRefreshView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always reloads from offset 0.
                getList(0);
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new BalanceAllAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        int space = getResources().getDimensionPixelSize(R.dimen.dp10);
        mBinding.recyclerView.addItemDecoration(new DefaultItemDecoration(space));

        // Load-more offsets come from the adapter's item count rather than a counter, so a failed
        // page needs no rollback: the retry asks for the same offset because the list did not
        // grow.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        // The offset is the number of items shown: 20, 40, 60…
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(()-> getList(mAdapter.getData().size()));
        LayoutListEmptyBinding binding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(binding.getRoot());
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            BalanceDetailListRsp.TransactionItem item = mAdapter.getData().get(i);
            if(item != null) {
                BalanceDetail2Activity.start(mContext, item.id);
            }
        });
    }

    private void getList(int skip){
        TokenRetrofit.instance()
                .createBalanceService()
                .getBalanceTransaction(mMonth, 1, skip, 20)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .doOnDispose(()->{
                    if(skip == 0){
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .doOnTerminate(()->{
                    if(skip == 0){
                        mBinding.refreshLayout.finishRefreshing();
                    }
                })
                .subscribe(new AppObserver<BalanceDetailListRsp>() {
                    @Override
                    public void onNext(BalanceDetailListRsp rsp) {
                        // Posted for every successful response, load-more pages included, so the
                        // activity fetches its totals again each time.
                        EventBus.getDefault().post(new RefreshBalanceEvent());
                        if(rsp.data != null && !rsp.data.isEmpty()) {
                            onGetListResult(skip, rsp.data);
                        }else{
                            // An empty list takes the same path as AppObserver's own empty case.
                            onDataEmpty();
                        }
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        if(skip == 0) {
                            // An empty refresh clears the list so the empty view shows; on a later
                            // page, empty data ends load-more.
                            mAdapter.setList(null);
                        }else{
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onDataError() {
                        super.onDataError();
                        if(skip != 0) {
                            // Only load-more shows a failure state; a failed refresh leaves the
                            // current list unchanged here.
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    private void onGetListResult(int skip, List<BalanceDetailListRsp.TransactionItem> list){
        if(skip == 0){
            // Replacing the list also resets the item count, so the next load-more asks for offset
            // 20 when 20 items came back.
            mAdapter.setList(list);
            mBinding.recyclerView.scrollToPosition(0);
        }else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(list);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTimeReceived(BalanceRefreshEvent event){
        // The month is stored before the refresh starts, so getList(0) sends the new value.
        this.mMonth = event.time;
        mBinding.refreshLayout.startRefresh();
    }

    @Override
    public void onDestroyView() {EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
