/*
 * Hosts two tabs, one for records not yet applied for invoicing and one for records already
 * applied. Each tab is backed by the fragment at the same index in mFragments. Selecting a tab
 * restyles the tab labels and calls switchPage. switchPage adds a fragment to the container the
 * first time it is shown and afterwards only hides and shows, so each fragment keeps its views
 * between switches. The first tab's fragment is added at startup; the second is added on its first
 * selection.
 */
package com.dradatro.cargocome.owner.droid.module.invoicingservice.record;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityServiceFeeRecordBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutTabItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ServiceFeeRecordActivity extends BaseViewBindingActivity<ActivityServiceFeeRecordBinding> {

    private static final int PAGE_INVOICING_NOT_APPLIED_FOR = 0;
    private static final int PAGE_INVOICING_HAS_BEEN_APPLIED_FOR = 1;
    /**
     * Index of the fragment now shown; -1 means none has been added yet.
     */
    private int mFromPage = -1;

    private final List<Fragment> mFragments = new ArrayList<>();


    public static void start(Context context) {
        context.startActivity(new Intent(context, ServiceFeeRecordActivity.class));
    }

    @Override
    protected ActivityServiceFeeRecordBinding getViewBinding() {
        return ActivityServiceFeeRecordBinding.inflate(getLayoutInflater());
    }

    /**
     * Tabs are added before the listener is attached, so the automatic selection of the first
     * added tab fires no callback. That is why the first label is made bold by hand and initData
     * shows page 0 itself.
     */
    @Override
    protected void initViews() {
        // 统一设置状态栏
        AppHelper.setMainStatusBar(this);

        // 标题
        setToolbarTitle("服务费支付记录", true);

        // 标签
        setupTabLayout();

        // 监听
        setupListener();

        // 数据
        initData();
    }

    private void setupTabLayout() {
        // 未申请开票
        final TabLayout.Tab invoicingNotAppliedFor = mBinding.tabLayout.newTab();
        final LayoutTabItemBinding invoicingNotAppliedForBinding =
                LayoutTabItemBinding.inflate(getLayoutInflater());
        invoicingNotAppliedForBinding.tv.setText("未申请开票");
        invoicingNotAppliedForBinding.tv.setTypeface(Typeface.DEFAULT_BOLD);
        invoicingNotAppliedFor.setCustomView(invoicingNotAppliedForBinding.getRoot());
        mBinding.tabLayout.addTab(invoicingNotAppliedFor);

        // 已申请开票
        final TabLayout.Tab invoicingHasBeenAppliedFor = mBinding.tabLayout.newTab();
        final LayoutTabItemBinding invoicingHasBeenAppliedForBinding =
                LayoutTabItemBinding.inflate(getLayoutInflater());
        invoicingHasBeenAppliedForBinding.tv.setText("已申请开票");
        invoicingHasBeenAppliedFor.setCustomView(invoicingHasBeenAppliedForBinding.getRoot());
        mBinding.tabLayout.addTab(invoicingHasBeenAppliedFor);
    }

    private void setupListener() {
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions line up with mFragments indexes because both are filled in the
                // same order.
                LayoutTabItemBinding.bind(tab.getCustomView()).tv.setTypeface(Typeface.DEFAULT_BOLD);
                switchPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LayoutTabItemBinding.bind(tab.getCustomView()).tv.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initData() {
        // 页面
        mFragments.clear();
        mFragments.add(InvoicingNotAppliedForFragment.newInstance());
        mFragments.add(InvoicingHasBeenAppliedForFragment.newInstance());

        // 当前加载的页面
        switchPage(PAGE_INVOICING_NOT_APPLIED_FOR);
    }

    private void switchPage(int to) {
        // A switch to the page already shown does nothing.
        if (to == mFromPage) {
            return;
        }
        // On the first call there is no previous page to hide, so the target is only added and
        // shown.
        if (mFromPage == -1) {
            // 第一次
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.ll_container, mFragments.get(to))
                    .show(mFragments.get(to))
                    .commit();
        } else {
            // A fragment already added is just shown again, which gives it onHiddenChanged(false)
            // and so a reload; a fragment not yet added is added at this point.
            if (mFragments.get(to).isAdded()) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(mFragments.get(mFromPage))
                        .show(mFragments.get(to))
                        .commit();
            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.ll_container, mFragments.get(to))
                        .hide(mFragments.get(mFromPage))
                        .show(mFragments.get(to))
                        .commit();
            }
        }
        // Recorded after the transaction so that the next switch knows which fragment to hide.
        mFromPage = to;
    }
}
