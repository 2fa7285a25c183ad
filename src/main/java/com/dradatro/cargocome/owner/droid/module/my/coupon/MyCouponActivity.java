/*
 * Shows the user's coupons in three tabs and pages through them from the coupon service, twenty at
 * a time. The selected tab sets the status code sent with each request. The refresh header and tab
 * changes both request offset 0, and the adapter's load-more callback advances a shared offset
 * before it asks for the next page. Each response either replaces the list (offset 0) or appends
 * to it, and the same handler closes whichever refresh or load-more indicator is waiting. Tapping
 * a coupon opens a dialog with its details.
 */
package com.dradatro.cargocome.owner.droid.module.my.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityMyCouponBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutTabItem3Binding;
import com.dradatro.cargocome.owner.droid.dialog.CouponDescDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.coupon.Coupon;

import java.util.List;

public class MyCouponActivity extends BaseViewBindingActivity<ActivityMyCouponBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        context.startActivity(intent);
    }

    private CouponAdapter mAdapter;
    /**
     * Status code sent to the server; the tabs map positions 0, 1 and 2 to 1, 2 and 3, and it
     * starts at 1 to match the first tab.
     */
    private int status = 1;
    /**
     * Offset of the last page requested; it moves in steps of 20, the page size, and goes back to
     * 0 on each first-page load.
     */
    private int mSkip;

    @Override
    protected ActivityMyCouponBinding getViewBinding() {
        return ActivityMyCouponBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("我的优惠券", true);

        setupRefreshView();

        setupRecyclerView();

        setupTabLayout();

        // The listener is attached after the tabs are added, so the first tab's automatic
        // selection sends no request; that tab's bold style is set by hand in setupTabLayout
        // instead.
        setupListener();

        // The first load goes through the refresh callback, which requests offset 0.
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

    private void setupRecyclerView() {
        // Mode 1 shows each coupon's status label rather than a selection check.
        mAdapter = new CouponAdapter(1);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The offset moves forward before the request is sent; for example, after pages at 0
            // and 20 have loaded, mSkip is 20, and this asks for offset 40.
            mSkip = mSkip + 20;
            getList(mSkip);
        });

        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);

        LayoutListEmptyBinding binding = LayoutListEmptyBinding.inflate(getLayoutInflater());

        binding.ivEmptyImg.setImageResource(R.mipmap.ic_empty_coupon);
        binding.tvEmptyTxt.setText("暂无优惠券");

        mAdapter.setEmptyView(binding.getRoot());

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CouponDescDialog.newInstance(mAdapter.getItem(position)).show(getSupportFragmentManager(), "CouponDescDialog");
            }
        });
    }

    private void setupListener() {
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LayoutTabItem3Binding binding = LayoutTabItem3Binding.bind(tab.getCustomView());
                binding.tv.setTypeface(Typeface.DEFAULT_BOLD);
                binding.tv.setTextColor(AppHelper.getColor(R.color.textColorPrimary));
                // A tab change reloads from offset 0 directly, not through the refresh header,
                // though the handler still calls finishRefreshing as it does for any first-page
                // result.
                status = tab.getPosition() + 1;
                mSkip = 0;
                getList(mSkip);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LayoutTabItem3Binding binding = LayoutTabItem3Binding.bind(tab.getCustomView());
                binding.tv.setTypeface(Typeface.DEFAULT);
                binding.tv.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setupTabLayout() {
        TabLayout.Tab tab2 = mBinding.tabLayout.newTab();
        LayoutTabItem3Binding binding2 = LayoutTabItem3Binding.inflate(getLayoutInflater());
        binding2.tv.setText("待使用");
        binding2.tv.setTextColor(AppHelper.getColor(R.color.textColorPrimary));
        // Only this tab starts bold and primary-coloured, because the selection listener that
        // would style it is not attached yet.
        binding2.tv.setTypeface(Typeface.DEFAULT_BOLD);
        tab2.setCustomView(binding2.getRoot());
        mBinding.tabLayout.addTab(tab2);

        TabLayout.Tab tab3 = mBinding.tabLayout.newTab();
        LayoutTabItem3Binding binding3 = LayoutTabItem3Binding.inflate(getLayoutInflater());
        binding3.tv.setText("已使用");
        binding3.tv.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
        tab3.setCustomView(binding3.getRoot());
        mBinding.tabLayout.addTab(tab3);

        TabLayout.Tab tab4 = mBinding.tabLayout.newTab();
        LayoutTabItem3Binding binding4 = LayoutTabItem3Binding.inflate(getLayoutInflater());
        binding4.tv.setText("已过期");
        binding4.tv.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
        tab4.setCustomView(binding4.getRoot());
        mBinding.tabLayout.addTab(tab4);
    }

    /**
     * skip is the offset for this request and is captured by the observer, so each response is
     * judged by the page it asked for, even if mSkip has changed since.
     */
    private void getList(int skip) {
        TokenRetrofit.instance().createCouponService().getMyCouponList(status, skip, 20)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<Coupon>>() {
                    @Override
                    public void onNext(List<Coupon> list) {
                        // A first page resets mSkip, since a refresh or tab change can arrive
                        // after load-more has already advanced it.
                        if (skip == 0) {
                            mSkip = 0;
                            mAdapter.setList(list);
                            mBinding.refreshLayout.finishRefreshing();
                        }

                        if (skip > 0) {
                            mAdapter.addData(list);
                            mAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                    @Override
                    public void onDataEmpty() {
                        if (skip == 0) {
                            mSkip = 0;
                            // Clearing the data lets the empty view set up earlier show.
                            mAdapter.setList(null);
                            mBinding.refreshLayout.finishRefreshing();
                        } else {
                            // An empty later page means there are no more coupons, so load-more
                            // ends instead of reporting a failure.
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onDataError() {
                        if (skip == 0) {
                            mBinding.refreshLayout.finishRefreshing();
                        } else {
                            // Step back so the retry asks for the same page again.
                            if (mSkip == skip) {
                                mSkip = skip - 20;
                            }
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }
}
