/*
 * Hosts a ViewPager2 whose set of pages depends on the sticky HLevelDispatcherResultModel event
 * received on the main thread. An event whose id is not -1 shows a two-tab layout with a result
 * page and a selected page. Otherwise the fragment requests the apply-record list and shows a
 * single page: the selected page if the request succeeds, or the apply-for page if it fails.
 * mFragments holds the current pages and mFromPage the current index, and both are rebuilt on each
 * mode change. EventBus registration happens at the end of initViews and is undone in
 * onDestroyView.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.dradatro.cargocome.owner.droid.adapter.ViewPager2Adapter;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentShippingHighLevelSchedulingBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutTabItem2Binding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherModel;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherResultModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShippingHighLevelSchedulingFragment extends BaseViewBindingFragment<FragmentShippingHighLevelSchedulingBinding> {

    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_GO_HIGH_LEVEL = "extra_go_high_level";

    private String mId;
    private boolean mGoHighLevel;

    /**
     * Pages handed to each new ViewPager2Adapter. It is cleared and refilled on every rebuild, and
     * it is scanned to tell whether two-tab mode is already built.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * -1 means no page has been selected yet, so the next switchPage(0) is never skipped.
     */
    private int mFromPage = -1;

    /**
     * The arguments bundle carries the id and flag, which initViews reads back.
     */
    public static ShippingHighLevelSchedulingFragment newInstance(String id, boolean isGoHighLevel) {
        ShippingHighLevelSchedulingFragment fragment = new ShippingHighLevelSchedulingFragment();

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, id);
        bundle.putBoolean(EXTRA_GO_HIGH_LEVEL, isGoHighLevel);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected FragmentShippingHighLevelSchedulingBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentShippingHighLevelSchedulingBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // With no arguments, mId stays null and the page fragments are created with a null id.
        if (getArguments() != null) {
            mId = getArguments().getString(EXTRA_ID);
            mGoHighLevel = getArguments().getBoolean(EXTRA_GO_HIGH_LEVEL, false);
        }

        mFragments.clear();
        setupTabLayout();
        setupListener();

        // Registration comes last because a sticky event already posted is delivered during
        // register(). The binding and tabs must exist before onDataReceived runs.
        EventBus.getDefault().register(this);
    }

    /**
     * The first tab is bolded by hand because TabLayout selects the first added tab before the
     * listener is attached, so onTabSelected never fires for it.
     */
    private void setupTabLayout() {
        TabLayout.Tab tabAt = mBinding.tabLayout.newTab();
        LayoutTabItem2Binding bind = LayoutTabItem2Binding.inflate(getLayoutInflater());
        bind.tv.setText("高级调度结果");
        bind.tv.setTypeface(Typeface.DEFAULT_BOLD);
        tabAt.setCustomView(bind.getRoot());
        mBinding.tabLayout.addTab(tabAt);

        tabAt = mBinding.tabLayout.newTab();
        bind = LayoutTabItem2Binding.inflate(getLayoutInflater());
        bind.tv.setText("已选高级调度");
        tabAt.setCustomView(bind.getRoot());
        mBinding.tabLayout.addTab(tabAt);
    }

    private void setupListener() {
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is re-bound to reach its text view. The tab position maps
                // directly to the pager index, so 0 is the result page and 1 is the selected page.
                LayoutTabItem2Binding.bind(tab.getCustomView()).tv.setTypeface(Typeface.DEFAULT_BOLD);

                switchPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LayoutTabItem2Binding.bind(tab.getCustomView()).tv.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDataReceived(HLevelDispatcherResultModel event) {
        // An id of -1 selects the request-driven single-page mode; any other id selects two-tab
        // mode.
        initData(event.id != -1);
    }

    private void initData(boolean isGoHighLevel) {
        // Repeated events in two-tab mode keep the existing pages rather than recreating them. A
        // false flag always rebuilds and re-requests.
        if (isGoHighLevel && hasHighLevelSchedulingResultFragment()) {
            return;
        }

        // The index is reset so the switchPage(0) after the new adapter is applied is not skipped
        // as a duplicate.
        mFromPage = -1;
        mFragments.clear();
        if (isGoHighLevel) {
            mBinding.tabLayout.setVisibility(View.VISIBLE);
            mBinding.llTab1.setVisibility(View.GONE);

            mFragments.add(HighLevelSchedulingResultFragment.newInstance(mId));
            mFragments.add(HighLevelSchedulingSelectedFragment.newInstance(mId));
            ViewPager2Adapter adapter = new ViewPager2Adapter(getChildFragmentManager(), getLifecycle(), mFragments);
            // Swiping is disabled so only tab taps change pages. The offscreen limit equals the
            // page count, so both pages stay alive.
            mBinding.viewPager2.setUserInputEnabled(false);
            mBinding.viewPager2.setOffscreenPageLimit(mFragments.size());
            mBinding.viewPager2.setAdapter(adapter);

            switchPage(0);
        } else {
            mBinding.llTab1.setVisibility(View.VISIBLE);

            getHLevelDispatchApplyRecordList();
        }
    }

    private boolean hasHighLevelSchedulingResultFragment() {
        for (Fragment fragment : mFragments) {
            if (fragment instanceof HighLevelSchedulingResultFragment) {
                return true;
            }
        }

        return false;
    }

    private void switchPage(int fromPage) {
        if (fromPage == mFromPage) {
            return;
        }

        mBinding.viewPager2.setCurrentItem(fromPage, false);
        mFromPage = fromPage;
    }

    private void getHLevelDispatchApplyRecordList() {
        // Any successful emission leads to the selected page without the list being inspected, so
        // even an empty list ends there. An error first runs AppObserver's handling and then falls
        // back to the apply-for page. RxJavas.lifecycle ties the request to this fragment.
        TokenRetrofit.instance()
                .createHLevelDispatchService()
                .getHLevelDispatchApplyRecordList(mId, 0, -1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .subscribe(new AppObserver<List<HLevelDispatcherModel>>() {

                    @Override
                    public void onNext(List<HLevelDispatcherModel> models) {
                        nextData(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        nextData(false);
                    }
                });
    }

    private void nextData(boolean isSelected) {
        // The true branch does not touch tvTab1Tips. Only the false branch makes it visible.
        if (isSelected) {
            mBinding.tvTab1Title.setText("已选高级调度");

            mFragments.clear();
            mFragments.add(HighLevelSchedulingSelectedFragment.newInstance(mId));
            ViewPager2Adapter adapter = new ViewPager2Adapter(getChildFragmentManager(), getLifecycle(), mFragments);
            mBinding.viewPager2.setUserInputEnabled(false);
            mBinding.viewPager2.setOffscreenPageLimit(mFragments.size());
            mBinding.viewPager2.setAdapter(adapter);
        } else {
            mBinding.tvTab1Title.setText("申请高级调度");
            mBinding.tvTab1Tips.setVisibility(View.VISIBLE);

            mFragments.clear();
            mFragments.add(HighLevelSchedulingApplyForFragment.newInstance(mId));
            ViewPager2Adapter adapter = new ViewPager2Adapter(getChildFragmentManager(), getLifecycle(), mFragments);
            mBinding.viewPager2.setUserInputEnabled(false);
            mBinding.viewPager2.setOffscreenPageLimit(mFragments.size());
            mBinding.viewPager2.setAdapter(adapter);
        }

        switchPage(0);
    }

    /**
     * Public switch from the single-page apply-for state to the selected page, which also hides
     * the tip. mFromPage is not reset here, so switchPage(0) may return early. The new one-page
     * adapter has position 0 as its only page either way.
     */
    public void changePage() {
        mBinding.tvTab1Title.setText("已选高级调度");
        mBinding.tvTab1Tips.setVisibility(View.GONE);

        mFragments.clear();
        mFragments.add(HighLevelSchedulingSelectedFragment.newInstance(mId));
        ViewPager2Adapter adapter = new ViewPager2Adapter(getChildFragmentManager(), getLifecycle(), mFragments);
        mBinding.viewPager2.setUserInputEnabled(false);
        mBinding.viewPager2.setOffscreenPageLimit(mFragments.size());
        mBinding.viewPager2.setAdapter(adapter);

        switchPage(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Paired with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }
}
