/*
 * Screen for the shipper's points membership. A header shows level, remaining points, expiry and
 * progress to the next level, above two tabs that page between GetIntegralFragment and
 * IntegralRecordFragment. initViews registers with EventBus, wires listeners, builds the tabs and
 * the pager, then loads the header once from the point service. Later ShipperPointRsp events
 * posted on EventBus redraw the same header on the main thread. The last summary received is kept
 * in mShipperPoint, which the level-explanation dialog reads.
 */
package com.dradatro.cargocome.owner.droid.module.my.integral;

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
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityIntegralBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutTabItem3Binding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutTabItemBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.point.ShipperPointRsp;
import com.dradatro.cargocome.owner.droid.module.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralActivity extends BaseViewBindingResultActivity<ActivityIntegralBinding> {

    /**
     * Pages handed to ViewPager2Adapter, where index 0 is earning points and index 1 is the record
     * list. This order must match the tab order built in setupTabLayout, since tab positions are
     * used as page indexes.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Latest point summary from getData or onRefreshDataEvent; it is null until one arrives or
     * when a response carries none, and showRankDialog then does nothing.
     */
    private ShipperPointRsp.ShipperPoint mShipperPoint;

    public static void start(Context context) {
        Intent starter = new Intent(context, IntegralActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected ActivityIntegralBinding getViewBinding() {
        return ActivityIntegralBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().register(this);
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("积分", true);
        setupListener();
        setupTabLayout();
        setupViewPager();
        getData();
    }

    private void getData() {
        // Requests the point summary with arguments 0 and 1. The chain ties the call to this
        // activity's lifecycle, applies the scheduler and base-response mapper, and shows a
        // progress indicator while it runs; onNext then updates the header views.
        TokenRetrofit.instance().createPointService().getShipRecordList(0, 1).compose(RxJavas.lifecycle(this)).compose(RxJavas.scheduler()).compose(RxJavas.baseMapper()).compose(onProgressObservableTransformer()).subscribe(new AppObserver<ShipperPointRsp>() {
            @Override
            public void onNext(ShipperPointRsp rsp) {
                mShipperPoint = rsp.shipperPoint;
                // A response without shipperPoint leaves the header unchanged but still sets
                // mShipperPoint to null, which disables the rank dialog.
                if (null == mShipperPoint) return;
                mBinding.tvRank.setText("Lv" + mShipperPoint.shipperLevel + "会员");
                mBinding.tvIntegral.setText("积分" + mShipperPoint.remainPoint);
                // A non-empty expireDesc counts as expired, so the expired label replaces the date
                // and the help icon is hidden. Otherwise expireTime is reformatted from yyyy-MM-dd
                // HH:mm:ss to yyyy-MM-dd, followed by the due suffix.
                if (!TextUtils.isEmpty(mShipperPoint.expireDesc)) {
                    mBinding.tvTime.setText("已过期");
                    mBinding.ivDoubt.setVisibility(View.GONE);
                } else {
                    mBinding.ivDoubt.setVisibility(View.VISIBLE);
                    mBinding.tvTime.setText(AppHelper.formatDateWithPattern(mShipperPoint.expireTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "到期");
                }
                mBinding.tvCurrentRank.setText("Lv" + mShipperPoint.shipperLevel);
                // Level 18 hides the next-level line with INVISIBLE, which keeps its space in the
                // layout. Any other level shows the next level and the points still needed; level
                // 3 with shipperNextLevel 4 and nextLevelNeedPoint 120 reads "距Lv4 还需 120分".
                if (mShipperPoint.shipperLevel == 18) {
                    mBinding.tvNextRank.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.tvNextRank.setVisibility(View.VISIBLE);
                    mBinding.tvNextRank.setText("距Lv" + mShipperPoint.shipperNextLevel + " 还需 " + mShipperPoint.nextLevelNeedPoint + "分");
                }
            }
        });
    }

    private void setupListener() {
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Bolds the selected tab's text, colors it primary and jumps the pager without
                // animation. Swiping is disabled in setupViewPager, so selecting a tab is the only
                // way the page changes.
                LayoutTabItemBinding binding = LayoutTabItemBinding.bind(tab.getCustomView());
                binding.tv.setTypeface(Typeface.DEFAULT_BOLD);
                binding.tv.setTextColor(AppHelper.getColor(R.color.textColorPrimary));
                mBinding.viewPager2.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the regular typeface and secondary color, undoing onTabSelected's
                // styling.
                LayoutTabItemBinding binding = LayoutTabItemBinding.bind(tab.getCustomView());
                binding.tv.setTypeface(Typeface.DEFAULT);
                binding.tv.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        SingleClickUtil.onSingleClick(mBinding.ivDoubt, v -> showRankDialog());
        SingleClickUtil.onSingleClick(mBinding.tvRule, v -> goRule());
    }

    private void goRule() {
        WebViewActivity.start(this, "来货拉积分规则", AppConfig.WEB_URL + "privacypolicy/agreement_e.html");
    }

    private void showRankDialog() {
        // Returns silently until header data has loaded. The expiry date here uses dots, unlike
        // the header's dashes.
        if (null == mShipperPoint) return;
        String expireDate = AppHelper.formatDateWithPattern(mShipperPoint.expireTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
        ToastDialog2 dialog = ToastDialog2.newInstance("Lv" + mShipperPoint.shipperLevel + "会员", "截止" + expireDate + "等级将到期，届时将根据您的成长值重新评估新会员等级，更新等级后积分值将清零，重新开始计算。");
        dialog.setTrueString("我知道啦");
        dialog.show(getSupportFragmentManager(), "tag");
    }

    /**
     * The first tab starts bold in the primary color and the second in the secondary color, the
     * same styles the selection listener applies, so the first tab looks selected from the start.
     */
    private void setupTabLayout() {
        TabLayout.Tab tab = mBinding.tabLayout.newTab();
        LayoutTabItem3Binding binding = LayoutTabItem3Binding.inflate(getLayoutInflater());
        binding.tv.setText("积分获取");
        binding.tv.setTextColor(AppHelper.getColor(R.color.textColorPrimary));
        binding.tv.setTypeface(Typeface.DEFAULT_BOLD);
        tab.setCustomView(binding.getRoot());
        mBinding.tabLayout.addTab(tab);

        tab = mBinding.tabLayout.newTab();
        binding = LayoutTabItem3Binding.inflate(getLayoutInflater());
        binding.tv.setText("积分记录");
        binding.tv.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
        tab.setCustomView(binding.getRoot());
        mBinding.tabLayout.addTab(tab);
    }

    private void setupViewPager() {
        // Cleared before adding so the list holds exactly two pages even if this method runs
        // again.
        mFragments.clear();
        mFragments.add(GetIntegralFragment.newInstance());
        mFragments.add(IntegralRecordFragment.newInstance());
        ViewPager2Adapter adapter = new ViewPager2Adapter(getSupportFragmentManager(), getLifecycle(), mFragments);
        // Swiping between pages is turned off, leaving tab selection to drive the pager.
        mBinding.viewPager2.setUserInputEnabled(false);
        mBinding.viewPager2.setAdapter(adapter);
    }

    /**
     * Redraws the header from a ShipperPointRsp posted anywhere on EventBus, using the same rules
     * as getData's onNext, so both copies must change together to keep the header consistent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataEvent(ShipperPointRsp rsp) {
        mShipperPoint = rsp.shipperPoint;
        if (null == mShipperPoint) return;
        mBinding.tvRank.setText("Lv" + mShipperPoint.shipperLevel + "会员");
        mBinding.tvIntegral.setText("积分" + mShipperPoint.remainPoint);
        if (!TextUtils.isEmpty(mShipperPoint.expireDesc)) {
            mBinding.tvTime.setText("已过期");
            mBinding.ivDoubt.setVisibility(View.GONE);
        } else {
            mBinding.ivDoubt.setVisibility(View.VISIBLE);
            mBinding.tvTime.setText(AppHelper.formatDateWithPattern(mShipperPoint.expireTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "到期");
        }
        mBinding.tvCurrentRank.setText("Lv" + mShipperPoint.shipperLevel);
        if (mShipperPoint.shipperLevel == 18) {
            mBinding.tvNextRank.setVisibility(View.INVISIBLE);
        } else {
            mBinding.tvNextRank.setVisibility(View.VISIBLE);
            mBinding.tvNextRank.setText("距Lv" + mShipperPoint.shipperNextLevel + " 还需 " + mShipperPoint.nextLevelNeedPoint + "分");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
