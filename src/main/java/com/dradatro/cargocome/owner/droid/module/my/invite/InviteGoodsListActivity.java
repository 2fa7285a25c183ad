/*
 * Lists the shipper's goods under four custom tabs, each paired by position with an
 * InviteGoodsListFragment. The fragments are created with type values 1 to 4 and the shipper id
 * taken from the intent. Selecting a tab makes its label bold in the primary colour and jumps the
 * pager to the same index. Deselecting a tab restores the secondary style. Swiping is disabled, so
 * the tabs are the only way to change pages.
 */
package com.dradatro.cargocome.owner.droid.module.my.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.adapter.ViewPager2Adapter;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityInviteGoodsListBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutTabItem3Binding;

import java.util.ArrayList;
import java.util.List;

public class InviteGoodsListActivity extends BaseViewBindingActivity<ActivityInviteGoodsListBinding> {

    /**
     * The shipper id is stored under "shipperId" and read back in initViews. It may be null, and
     * null is then passed to all four fragments.
     */
    public static void start(Context context, String shipperId) {
        Intent intent = new Intent(context, InviteGoodsListActivity.class);
        intent.putExtra("shipperId", shipperId);
        context.startActivity(intent);
    }

    private String mShipperId;
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected ActivityInviteGoodsListBinding getViewBinding() {
        return ActivityInviteGoodsListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        // If there is no intent, mShipperId stays null.
        if (getIntent() != null) {
            mShipperId = getIntent().getStringExtra("shipperId");
        }
        setToolbarTitle("货源管理", true);
        setupListener();
        setupTabLayout();
        setupViewPager();
    }

    private void setupListener() {
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab has a custom view inflated in setupTabLayout, so binding it here
                // recovers its label. The tab position equals the fragment index, and the jump is
                // not animated.
                LayoutTabItem3Binding tabItem3Binding = LayoutTabItem3Binding.bind(tab.getCustomView());
                tabItem3Binding.tv.setTypeface(Typeface.DEFAULT_BOLD);
                tabItem3Binding.tv.setTextColor(AppHelper.getColor(R.color.textColorPrimary));
                mBinding.viewPager2.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverts the label to the unselected style.
                LayoutTabItem3Binding tabItem3Binding = LayoutTabItem3Binding.bind(tab.getCustomView());
                tabItem3Binding.tv.setTypeface(Typeface.DEFAULT);
                tabItem3Binding.tv.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupTabLayout() {
        // The tabs are added in the same order as the fragments in setupViewPager. Reordering
        // either list breaks the position-to-page mapping.
        TabLayout.Tab tab;
        LayoutTabItem3Binding itemBinding;
        // 发货中
        tab = mBinding.tabLayout.newTab();
        itemBinding = LayoutTabItem3Binding.inflate(getLayoutInflater());
        itemBinding.tv.setText("发货中");
        // The first tab is styled as selected by hand. The other three start in the secondary
        // style.
        itemBinding.tv.setTextColor(AppHelper.getColor(R.color.textColorPrimary));
        itemBinding.tv.setTypeface(Typeface.DEFAULT_BOLD);
        tab.setCustomView(itemBinding.getRoot());
        mBinding.tabLayout.addTab(tab);

        // 已失效
        tab = mBinding.tabLayout.newTab();
        itemBinding = LayoutTabItem3Binding.inflate(getLayoutInflater());
        itemBinding.tv.setText("已失效");
        itemBinding.tv.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
        tab.setCustomView(itemBinding.getRoot());
        mBinding.tabLayout.addTab(tab);

        // 已下架
        tab = mBinding.tabLayout.newTab();
        itemBinding = LayoutTabItem3Binding.inflate(getLayoutInflater());
        itemBinding.tv.setText("已下架");
        itemBinding.tv.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
        tab.setCustomView(itemBinding.getRoot());
        mBinding.tabLayout.addTab(tab);

        // 已成交下架
        tab = mBinding.tabLayout.newTab();
        itemBinding = LayoutTabItem3Binding.inflate(getLayoutInflater());
        itemBinding.tv.setText("已成交下架");
        itemBinding.tv.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
        tab.setCustomView(itemBinding.getRoot());
        mBinding.tabLayout.addTab(tab);
    }

    private void setupViewPager() {
        mFragments.clear();
        // The type argument is the tab position plus one. For example, the "已失效" tab at position 1
        // shows the type 2 list.
        mFragments.add(InviteGoodsListFragment.newInstance(1, mShipperId));
        mFragments.add(InviteGoodsListFragment.newInstance(2, mShipperId));
        mFragments.add(InviteGoodsListFragment.newInstance(3, mShipperId));
        mFragments.add(InviteGoodsListFragment.newInstance(4, mShipperId));
        ViewPager2Adapter pager2Adapter = new ViewPager2Adapter(getSupportFragmentManager(), getLifecycle(), mFragments);
        // Swiping is disabled. The offscreen limit of 4 keeps all four list pages alive after
        // their first load.
        mBinding.viewPager2.setUserInputEnabled(false);
        mBinding.viewPager2.setOffscreenPageLimit(mFragments.size());
        mBinding.viewPager2.setAdapter(pager2Adapter);
    }
}
