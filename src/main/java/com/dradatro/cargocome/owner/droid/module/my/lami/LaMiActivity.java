/*
 * Shows the user's LaMi balance and whether a withdrawal may be started, above two tabs paged by a
 * ViewPager2. initViews registers the activity on the default EventBus, builds the toolbar with a
 * rules link, then wires listeners, creates the two custom tab views and attaches the two
 * fragments; onDestroy unregisters it. Balance and withdrawal status are both fetched again on
 * every onResume and whenever a RefreshLamiEvent arrives on the main thread. The cash button opens
 * LaMiCashActivity, and only tab selection moves the pager because swiping is turned off.
 */
package com.dradatro.cargocome.owner.droid.module.my.lami;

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
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityLaMiBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutTabItem3Binding;
import com.dradatro.cargocome.owner.droid.event.RefreshLamiEvent;
import com.dradatro.cargocome.owner.droid.event.WithDrawSuccessEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.ExtModel2;
import com.dradatro.cargocome.owner.droid.model.setting.UserDetailModel;
import com.dradatro.cargocome.owner.droid.module.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拉米
 */
public class LaMiActivity extends BaseViewBindingActivity<ActivityLaMiBinding> {
    /**
     * Pages for the pager in tab order: index 0 is the detail list and index 1 the cash records,
     * because onTabSelected uses the tab position directly as the page index.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, LaMiActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected ActivityLaMiBinding getViewBinding() {
        return ActivityLaMiBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy; the @Subscribe methods below receive events
        // only while the activity is registered.
        EventBus.getDefault().register(this);

        AppHelper.setMainStatusBar(this);

        setToolbarTitle("拉米", true, "规则", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rules page is an HTML file under AppConfig.WEB_URL, opened in the app's own
                // WebViewActivity.
                final String url = AppConfig.WEB_URL + "privacypolicy/agreement_f.html";
                WebViewActivity.start(LaMiActivity.this, "示例货运拉米规则", url);
            }
        });

        setupListener();
        setupTabLayout();
        setupViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on each resume, so coming back from LaMiCashActivity after a
        // withdrawal shows the new balance and button state.
        getPayStatus();
        getUserInfo();
    }

    // 获取拉米提现状态
    private void getPayStatus() {
        // Today's withdrawal status comes back in extData; the transformers are applied in the
        // same order as in getUserInfo.
        TokenRetrofit.instance().createLaMIService()
                .getTodayLaMiTransferStatus()
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<ExtModel2>() {
                    @Override
                    public void onNext(ExtModel2 model) {
                        String status = model.extData;
                        // An empty status means no restriction: the button is re-enabled with the
                        // primary background, undoing a disabled state left by an earlier call.
                        if (TextUtils.isEmpty(status)) {
                            mBinding.tvHint.setVisibility(View.GONE);
                            mBinding.btnDrawCash.setEnabled(true);
                            mBinding.btnDrawCash.setBackground(AppHelper.getDrawable(R.drawable.shape_rect_primary_r4));
                        } else {
                            // Any non-empty status disables the button, including a code not
                            // listed below.
                            mBinding.btnDrawCash.setEnabled(false);
                            mBinding.btnDrawCash.setBackground(AppHelper.getDrawable(R.drawable.shape_rect_767676_r4));

                            // Only 4001, 4002 and 4003 change the hint; for any other non-empty
                            // code the hint keeps whatever visibility and text it had before. 4003
                            // uses color_FF8F1F instead of colorPrimary.
                            if (TextUtils.equals("4001", status)) {
                                mBinding.tvHint.setVisibility(View.VISIBLE);
                                mBinding.tvHint.setTextColor(AppHelper.getColor(R.color.colorPrimary));
                                mBinding.tvHint.setText("当日已操作提现，请次日再操作，谢谢！");
                            } else if (TextUtils.equals("4002", status)) {
                                mBinding.tvHint.setVisibility(View.VISIBLE);
                                mBinding.tvHint.setTextColor(AppHelper.getColor(R.color.colorPrimary));
                                mBinding.tvHint.setText("有正在提现的交易，请稍后再试，谢谢！");
                                // 已经有正在提现的交易
                            } else if (TextUtils.equals("4003", status)) {
                                mBinding.tvHint.setVisibility(View.VISIBLE);
                                mBinding.tvHint.setTextColor(AppHelper.getColor(R.color.color_FF8F1F));
                                mBinding.tvHint.setText("当日提现失败次数已达上限，请次日再试，谢谢！");
                            }
                        }
                    }
                });
    }

    // 获取拉米数量
    private void getUserInfo() {
        // Unlike getPayStatus, this request also goes through onProgressObservableTransformer.
        TokenRetrofit.instance().createSettingService()
                .getUserDetail()
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<UserDetailModel>() {
                    @Override
                    public void onNext(UserDetailModel model) {
                        // totalLaMiCount is a string and is shown as received, without parsing.
                        mBinding.tvLami.setText(model.totalLaMiCount);
                    }
                });
    }

    private void setupListener() {
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's custom view is rebound on each callback instead of keeping references,
                // so the styling applies to whichever tab fired; a tab without a custom view could
                // not be rebound here.
                LayoutTabItem3Binding binding = LayoutTabItem3Binding.bind(tab.getCustomView());
                binding.tv.setTypeface(Typeface.DEFAULT_BOLD);
                binding.tv.setTextColor(AppHelper.getColor(R.color.textColorPrimary));
                // Passing false jumps straight to the page without a smooth scroll; with swiping
                // disabled this is the only way the page changes.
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

        // The click goes through SingleClickUtil rather than a plain listener, so repeated quick
        // taps are filtered before drawCash runs.
        SingleClickUtil.onSingleClick(mBinding.btnDrawCash, v -> {
            drawCash();
        });
    }

    private void drawCash() {
        LaMiCashActivity.start(this);
    }

    private void setupTabLayout() {
        // Tab 0 is styled bold with the primary color up front, matching the selected look that
        // onTabSelected applies; tab 1 starts in the unselected style.
        TabLayout.Tab item0 = mBinding.tabLayout.newTab();
        LayoutTabItem3Binding itemBinding0 = LayoutTabItem3Binding.inflate(getLayoutInflater());
        itemBinding0.tv.setText("拉米明细");
        itemBinding0.tv.setTextColor(AppHelper.getColor(R.color.textColorPrimary));
        itemBinding0.tv.setTypeface(Typeface.DEFAULT_BOLD);
        // The custom view is set before addTab so the selection listener always finds one to bind.
        item0.setCustomView(itemBinding0.getRoot());
        mBinding.tabLayout.addTab(item0);

        TabLayout.Tab item1 = mBinding.tabLayout.newTab();
        LayoutTabItem3Binding itemBinding1 = LayoutTabItem3Binding.inflate(getLayoutInflater());
        itemBinding1.tv.setText("提现记录");
        itemBinding1.tv.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
        item1.setCustomView(itemBinding1.getRoot());
        mBinding.tabLayout.addTab(item1);
    }

    private void setupViewPager() {
        // Clearing first keeps the list at exactly two pages if this method runs again.
        mFragments.clear();
        mFragments.add(LaMiDetailFragment.newInstance());
        mFragments.add(LaMiCashRecordFragment.newInstance());

        ViewPager2Adapter adapter = new ViewPager2Adapter(getSupportFragmentManager(),
                getLifecycle(),
                mFragments);

        // Swiping is off so the pager can only be moved by tab selection, keeping tab and page in
        // step.
        mBinding.viewPager2.setUserInputEnabled(false);
        // The limit equals the page count, 2, so both fragments stay created while switching tabs.
        mBinding.viewPager2.setOffscreenPageLimit(mFragments.size());
        mBinding.viewPager2.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLaMiEvent(RefreshLamiEvent event) {
        // Same two refreshes as onResume, triggered by the event instead of by resuming.
        getUserInfo();
        getPayStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithDrawSuccess(WithDrawSuccessEvent event) {
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
