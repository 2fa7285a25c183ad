/*
 * Shows one month's balance transactions, with income and expenditure totals above three tabbed
 * lists. A chosen month goes two ways: getData fetches the totals and stores the month, and a
 * sticky BalanceRefreshEvent carries it to the list fragments. Each fragment posts
 * RefreshBalanceEvent after a page arrives, which makes this activity fetch its totals again for
 * the stored month. Tabs set both the ViewPager2 page and which total rows stay visible, so the
 * tab order in setupTabLayout must match the fragment order in setupViewPager.
 */
package com.dradatro.cargocome.owner.droid.module.my.balance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.google.android.material.tabs.TabLayout;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.adapter.ViewPager2Adapter;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityBalanceDetailBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutTabItem3Binding;
import com.dradatro.cargocome.owner.droid.event.BalanceRefreshEvent;
import com.dradatro.cargocome.owner.droid.event.RefreshBalanceEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.balance.BalanceDetailListRsp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sino.cargocome.carrier.timepicker.timepicker.view.TimePickerView2;

public class BalanceDetailActivity extends BaseViewBindingActivity<ActivityBalanceDetailBinding> {
    /**
     * The All, In and Out pages, in the same order as the tabs; filled by setupViewPager and
     * handed to the pager adapter.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Month last passed to getData, reused when a fragment asks for the totals again; it becomes
     * null after the empty option is picked in the month picker.
     */
    private String month = "";

    public static void start(Context context) {
        context.startActivity(new Intent(context, BalanceDetailActivity.class));
    }

    @Override
    protected ActivityBalanceDetailBinding getViewBinding() {
        return ActivityBalanceDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("余额明细", true);

        // Needed for onBalanceRefreshEvent to receive fragment posts; undone in onDestroy.
        EventBus.getDefault().register(this);

        // The screen opens on the current month: the label uses the year-month display pattern,
        // while the totals request and the event use yyyy-MM.
        mBinding.tvTime.setText(AppHelper.getCurrentTimeStr("yyyy年MM月"));
        getData(AppHelper.getCurrentTimeStr("yyyy-MM"));
        // Posted sticky and before setupViewPager, so the fragments, which are created and
        // register later, still receive this month when they register.
        EventBus.getDefault().postSticky(new BalanceRefreshEvent(AppHelper.getCurrentTimeStr("yyyy-MM")));
        setupListener();
        setupTabLayout();
        setupViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onBalanceRefreshEvent(RefreshBalanceEvent event){
        // Runs after any fragment loads a page, and reloads the totals for the month last stored
        // by getData.
        getData(month);
    }

    private void setupListener() {
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab's custom view is the root of a LayoutTabItem3Binding set in
                // setupTabLayout, so bind() can reach its text view again.
                LayoutTabItem3Binding binding = LayoutTabItem3Binding.bind(tab.getCustomView());
                binding.tv.setTypeface(Typeface.DEFAULT_BOLD);
                binding.tv.setTextColor(AppHelper.getColor(R.color.textColorPrimary));
                // Jumps without animation; swiping is turned off in setupViewPager, so selecting a
                // tab is the only way the page changes.
                mBinding.viewPager2.setCurrentItem(tab.getPosition(), false);
                // Positions follow the tab order: 0 keeps both total rows, 1 keeps only llIn, 2
                // keeps only llOut.
                switch (tab.getPosition()) {
                    case 0:{
                        mBinding.llIn.setVisibility(View.VISIBLE);
                        mBinding.llOut.setVisibility(View.VISIBLE);
                        break;
                    }
                    case 1:{
                        mBinding.llIn.setVisibility(View.VISIBLE);
                        mBinding.llOut.setVisibility(View.GONE);
                        break;
                    }
                    case 2:{
                        mBinding.llIn.setVisibility(View.GONE);
                        mBinding.llOut.setVisibility(View.VISIBLE);
                        break;
                    }
                }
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

        SingleClickUtil.onSingleClick(mBinding.tvTime, view -> showTimeDialog());
    }

    private void showTimeDialog() {
        TimePickerView2 view = new TimePickerView2(this, TimePickerView2.Type.YEAR_MONTH);
        // Years run from 2023 to the current year, and the next call caps the months offered in
        // the current year at the current month.
        view.setRange(2023, Integer.parseInt(AppHelper.getCurrentTimeStr("yyyy")));
        String[] split = AppHelper.getCurrentTimeStr("yyyy-MM").split("-");
        view.setCurrentYearMaxMonth(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        // Preselects the month now shown in tvTime by parsing the label back with the display
        // pattern.
        view.setTime(AppHelper.formatStringToDate(mBinding.tvTime.getText().toString(), "yyyy年MM月"));
        view.setTitle("选择时间");
        view.setCyclic(false);
        // Adds an empty option, labelled by the next call, which is reported through onEmpty of
        // the second listener.
        view.setCanEmpty(true);
        view.setCanEmptyText("全部时间");
        view.setOnTimeSelectListener(new TimePickerView2.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picked date is formatted twice: once in the display pattern for tvTime, and
                // once as yyyy-MM, e.g. 2024-03, for the totals request and the fragments.
                String y_m = AppHelper.formatDateToString(date, "yyyy年MM月");
                mBinding.tvTime.setText(y_m);
                String s = AppHelper.formatDateToString(date, "yyyy-MM");
                getData(s);
                EventBus.getDefault().postSticky(new BalanceRefreshEvent(s));
            }

            @Override
            public void onCancel() {

            }
        });

        view.setOnTimeSelectWithEmptyListener(new TimePickerView2.OnTimeSelectWithEmptyListener() {
            @Override
            public void onEmpty() {
                // The empty option drops the month filter: the totals are fetched with a null
                // month, and the fragments receive an empty string as their month.
                mBinding.tvTime.setText("全部时间");
                getData(null);
                EventBus.getDefault().postSticky(new BalanceRefreshEvent(""));
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onTimeSelect(Date date) {

            }
        });
        view.show();
    }

    private void getData(String month) {
        // Stored before the request so that a later RefreshBalanceEvent reloads the same month.
        this.month = month;
        TokenRetrofit.instance()
                .createBalanceService()
                .getBalanceTransaction(month, null,0, 1)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<BalanceDetailListRsp>() {
                    @Override
                    public void onNext(BalanceDetailListRsp rsp) {
                        mBinding.tvInAmount.setText("¥"+ AppHelper.formatMoney(rsp.incomeTotal));
                        // Removes any minus sign from the formatted expenditure total, so a
                        // negative total shows as a plain amount after the currency sign.
                        mBinding.tvOutAmount.setText("¥" + AppHelper.formatMoney(rsp.expenditureTotal).replace("-", ""));
                    }
                });
    }

    private void setupTabLayout() {
        // The first tab is styled as selected (bold, primary colour) and the others as unselected
        // (secondary colour), matching what the tab listener sets later.
        TabLayout.Tab tab = mBinding.tabLayout.newTab();
        LayoutTabItem3Binding binding = LayoutTabItem3Binding.inflate(getLayoutInflater());
        binding.tv.setText("全部");
        binding.tv.setTextColor(AppHelper.getColor(R.color.textColorPrimary));
        binding.tv.setTypeface(Typeface.DEFAULT_BOLD);
        tab.setCustomView(binding.getRoot());
        mBinding.tabLayout.addTab(tab);

        TabLayout.Tab tab2 = mBinding.tabLayout.newTab();
        LayoutTabItem3Binding binding2 = LayoutTabItem3Binding.inflate(getLayoutInflater());
        binding2.tv.setText("收入");
        binding2.tv.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
        tab2.setCustomView(binding2.getRoot());
        mBinding.tabLayout.addTab(tab2);

        TabLayout.Tab tab4 = mBinding.tabLayout.newTab();
        LayoutTabItem3Binding binding4 = LayoutTabItem3Binding.inflate(getLayoutInflater());
        binding4.tv.setText("支出");
        binding4.tv.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
        tab4.setCustomView(binding4.getRoot());
        mBinding.tabLayout.addTab(tab4);
    }

    private void setupViewPager() {
        mFragments.clear();
        mFragments.add(BalanceDetailAllFragment.newInstance());
        mFragments.add(BalanceDetailInFragment.newInstance());
        mFragments.add(BalanceDetailOutFragment.newInstance());


        // The offscreen limit equals the page count, 3, so all three fragments are built up front
        // and each gets the sticky month without the user visiting its tab.
        ViewPager2Adapter adapter = new ViewPager2Adapter(getSupportFragmentManager(), getLifecycle(), mFragments);
        mBinding.viewPager2.setUserInputEnabled(false);
        mBinding.viewPager2.setOffscreenPageLimit(mFragments.size());
        mBinding.viewPager2.setAdapter(adapter);
    }
}
