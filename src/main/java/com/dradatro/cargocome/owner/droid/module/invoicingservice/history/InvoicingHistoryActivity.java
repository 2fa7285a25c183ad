/*
 * Screen with two tabs, each backed by an InvoicingHistoryFragment (invoice status 1 and 2) and
 * shown one at a time in ll_container. Selecting a tab bolds its label and calls switchPage.
 * switchPage adds a fragment on its first visit and afterwards only hides and shows, so each
 * fragment keeps its loaded list. mFromPage records the visible index. initViews builds the tabs
 * before attaching the listener, so adding them never calls switchPage, and initData shows the
 * first page itself.
 */
package com.dradatro.cargocome.owner.droid.module.invoicingservice.history;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityInvoicingHistoryBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutTabItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票历史
 */
public class InvoicingHistoryActivity extends BaseViewBindingActivity<ActivityInvoicingHistoryBinding> {

    /**
     * Indexes into mFragments that match tab positions, since switchPage receives
     * tab.getPosition() directly.
     */
    private static final int PAGE_NOT_INVOICED = 0;
    private static final int PAGE_INVOICED = 1;

    /**
     * -1 means no fragment has been added yet; switchPage uses it to skip the hide step on the
     * first call.
     */
    private int mFromPage = -1;

    /**
     * The order must match the tab order, because tab positions are used as indexes.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, InvoicingHistoryActivity.class));
    }

    @Override
    protected ActivityInvoicingHistoryBinding getViewBinding() {
        return ActivityInvoicingHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("开票历史", true);
        setupTabLayout();
        setupListener();
        initData();
    }

    private void setupTabLayout() {
        TabLayout.Tab tab1 = mBinding.tabLayout.newTab();
        LayoutTabItemBinding binding1 = LayoutTabItemBinding.inflate(getLayoutInflater());
        binding1.tv.setText("开票中");
        // Bolded here because the first tab is selected as it is added, before any listener
        // exists, so onTabSelected never styles it.
        binding1.tv.setTypeface(Typeface.DEFAULT_BOLD);
        tab1.setCustomView(binding1.getRoot());
        mBinding.tabLayout.addTab(tab1);


        TabLayout.Tab tab2 = mBinding.tabLayout.newTab();
        LayoutTabItemBinding binding2 = LayoutTabItemBinding.inflate(getLayoutInflater());
        binding2.tv.setText("已开票");
        tab2.setCustomView(binding2.getRoot());
        mBinding.tabLayout.addTab(tab2);
    }

    private void setupListener() {
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Rebinds the tab's custom view to reach its label; every tab gets a
                // LayoutTabItemBinding view in setupTabLayout.
                LayoutTabItemBinding tabItemBinding = LayoutTabItemBinding.bind(tab.getCustomView());
                tabItemBinding.tv.setTypeface(Typeface.DEFAULT_BOLD);
                // Selecting the tab that is already visible returns early in switchPage.
                switchPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LayoutTabItemBinding tabItemBinding = LayoutTabItemBinding.bind(tab.getCustomView());
                tabItemBinding.tv.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initData() {
        mFragments.clear();
        // Fragments restored into the container after recreation are removed, so only the new
        // instances below are shown and hidden.
        FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.ll_container) {
                removal.remove(fragment);
            }
        }
        // Fragment transactions run in commit order, so this removal takes effect before the add
        // issued by switchPage below.
        removal.commit();
        // Status 1 backs the first tab and status 2 the second; each fragment sends its value to
        // the server as the invoice status.
        mFragments.add(InvoicingHistoryFragment.newInstance(1));
        mFragments.add(InvoicingHistoryFragment.newInstance(2));
        // Needed because the tab listener did not fire for the initially selected first tab.
        switchPage(PAGE_NOT_INVOICED);
    }


    private void switchPage(int position) {
        // Ignores a request for the page already shown, so no redundant transaction is committed.
        if (position == mFromPage) {
            return;
        }
        // First call: there is nothing to hide yet, so the fragment is only added.
        if (mFromPage == -1) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ll_container, mFragments.get(position))
                    .show(mFragments.get(position))
                    .commit();
        }else {
            // Example: the first switch to page 1 adds fragment 1 and hides fragment 0. Switching
            // back to 0 finds it added and only hides 1 and shows 0, so both stay alive.
            if (mFragments.get(position).isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .hide(mFragments.get(mFromPage))
                        .show(mFragments.get(position))
                        .commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.ll_container, mFragments.get(position))
                        .hide(mFragments.get(mFromPage))
                        .show(mFragments.get(position))
                        .commit();
            }
        }
        // Updated only after a transaction is committed, so the next call hides the right
        // fragment.
        mFromPage = position;
    }

}
