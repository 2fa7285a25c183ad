/*
 * Shows one shipper passed in as an Intent extra: a header with name, phone, type and enterprise,
 * a contact button, and four tabs of goods lists for that shipper. Each tab is paired by position
 * with an InviteGoodsListFragment built for the shipper's user id and a status code. Selecting a
 * tab restyles the custom tab views and switches the ViewPager2, which does not respond to
 * swiping. initViews reads the extra before building the fragments, and it registers the tab
 * listener before the tabs are added.
 */
package com.dradatro.cargocome.owner.droid.module.my.shipper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.google.android.material.tabs.TabLayout;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.adapter.ViewPager2Adapter;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityShipperDetailBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutTabItem3Binding;
import com.dradatro.cargocome.owner.droid.listener.OnItemClickListener;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.module.my.invite.InviteGoodsListFragment;
import com.dradatro.cargocome.owner.droid.module.my.shipper.model.ShipperRsp;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.dialog.ContactDialog;

import java.util.ArrayList;
import java.util.List;

public class ShipperDetailActivity extends BaseViewBindingActivity<ActivityShipperDetailBinding> {

    private ShipperRsp shipperRsp;

    /**
     * The extra key must match the one read by getSerializableExtra in initViews.
     */
    public static void start(Context context, ShipperRsp shipperRsp) {
        Intent intent = new Intent(context, ShipperDetailActivity.class);
        intent.putExtra("ShipperRsp", shipperRsp);
        context.startActivity(intent);
    }

    @Override
    protected ActivityShipperDetailBinding getViewBinding() {
        return ActivityShipperDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        // If the extra is absent, shipperRsp stays null and initData returns before filling the
        // header.
        if (getIntent() != null) {
            shipperRsp = (ShipperRsp) getIntent().getSerializableExtra("ShipperRsp");
        }
        setToolbarTitle("货主详情", true);

        // The listener is registered first so that tab selections made while setupTabLayout adds
        // tabs reach it; setupViewPager needs the shipperRsp read above.
        setupListener();
        setupTabLayout();
        setupViewPager();
        initData();
    }

    private void initData() {
        if (shipperRsp == null) {
            return;
        }
        // The title is built as the name, a vertical bar, then the phone.
        mBinding.tvTitle.setText(shipperRsp.shipperUserName + " | " + shipperRsp.shipperUserPhone);
        mBinding.tvTag.setText(shipperRsp.shipperTypeStr);
        // An empty or null enterprise name shows a fixed individual label; otherwise the
        // enterprise name is shown.
        if (TextUtils.isEmpty(shipperRsp.enterpriseName)) {
            mBinding.tvAttribute.setText("个人");
        } else {
            mBinding.tvAttribute.setText(shipperRsp.enterpriseName);
        }

        SingleClickUtil.onSingleClick(mBinding.tvContact, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same contact dialog as on the list screen: rl_call dials the
                // shipper's phone and rl_msg opens a chat with tximShipperUserId.
                ContactDialog dialog = ContactDialog.newInstance(3);
                dialog.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.rl_call:
                                AppHelper.callPhone(mContext, shipperRsp.shipperUserPhone);
                                break;
                            case R.id.rl_msg:
                                //聊天
                                TxChatUtil.startSingleChat(shipperRsp.tximShipperUserId);
                                break;
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "ContactDialog");
            }
        });
    }


    /**
     * Pages in tab order, so the fragment at index i backs tab i.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    private void setupListener() {
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Works because setupTabLayout gives every tab a LayoutTabItem3 custom view.
                LayoutTabItem3Binding binding = LayoutTabItem3Binding.bind(tab.getCustomView());
                binding.tv.setTypeface(Typeface.DEFAULT_BOLD);
                binding.tv.setTextColor(AppHelper.getColor(R.color.textColorPrimary));

                // Tab position doubles as the page index; false switches without a scroll
                // animation.
                mBinding.viewPager2.setCurrentItem(tab.getPosition(), false);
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
        TabLayout.Tab tab1 = mBinding.tabLayout.newTab();

        LayoutTabItem3Binding binding = LayoutTabItem3Binding.inflate(getLayoutInflater());
        // The first tab starts with the selected style, bold text in the primary color, because it
        // is the selected tab at start; the other tabs start in the secondary color.
        binding.tv.setText("发货中");
        binding.tv.setTextColor(AppHelper.getColor(R.color.textColorPrimary));
        binding.tv.setTypeface(Typeface.DEFAULT_BOLD);
        tab1.setCustomView(binding.getRoot());

        mBinding.tabLayout.addTab(tab1);

        TabLayout.Tab tab2 = mBinding.tabLayout.newTab();
        LayoutTabItem3Binding binding2 = LayoutTabItem3Binding.inflate(getLayoutInflater());
        binding2.tv.setText("已成交下架");
        binding2.tv.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
        tab2.setCustomView(binding2.getRoot());

        mBinding.tabLayout.addTab(tab2);

        TabLayout.Tab tab3 = mBinding.tabLayout.newTab();
        LayoutTabItem3Binding binding3 = LayoutTabItem3Binding.inflate(getLayoutInflater());
        binding3.tv.setText("已失效");
        binding3.tv.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
        tab3.setCustomView(binding3.getRoot());

        mBinding.tabLayout.addTab(tab3);

        TabLayout.Tab tab4 = mBinding.tabLayout.newTab();
        LayoutTabItem3Binding binding4 = LayoutTabItem3Binding.inflate(getLayoutInflater());
        binding4.tv.setText("已下架");
        binding4.tv.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
        tab4.setCustomView(binding4.getRoot());

        mBinding.tabLayout.addTab(tab4);
    }


    private void setupViewPager() {
        mFragments.clear();
        // The status codes do not follow tab order: tabs one to four pass 1, 4, 2 and 3 in turn.
        mFragments.add(InviteGoodsListFragment.newInstance(1, shipperRsp.shipperUserId));        //发货中
        mFragments.add(InviteGoodsListFragment.newInstance(4, shipperRsp.shipperUserId));         //已成交
        mFragments.add(InviteGoodsListFragment.newInstance(2, shipperRsp.shipperUserId));          //已失效
        mFragments.add(InviteGoodsListFragment.newInstance(3, shipperRsp.shipperUserId));     //已下架

        ViewPager2Adapter adapter = new ViewPager2Adapter(getSupportFragmentManager(), getLifecycle(), mFragments);

        // With swiping off, pages change only through the tabs. An offscreen limit equal to the
        // page count (4) keeps every page alive once it has been created.
        mBinding.viewPager2.setUserInputEnabled(false);
        mBinding.viewPager2.setOffscreenPageLimit(mFragments.size());
        mBinding.viewPager2.setAdapter(adapter);
    }
}
