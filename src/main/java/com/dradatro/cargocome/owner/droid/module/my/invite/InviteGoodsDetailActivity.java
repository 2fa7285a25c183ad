/*
 * Shows one goods source, identified by the id in the launching intent, as four pages in a
 * ViewPager2. Swiping is disabled, so pages change only through the four tab clicks, and a
 * page-change callback restyles the tab headers. After the pager is built, two requests run. The
 * order detail decides whether tab 2 is visible and is posted as a sticky event. The dispatch
 * apply-record request decides whether tab 4 is visible. mFromPage remembers the current page, so
 * selecting it again does nothing.
 */
package com.dradatro.cargocome.owner.droid.module.my.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dradatro.cargocome.owner.droid.adapter.ViewPager2Adapter;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityInviteGoodsDetailBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.model.quotation.QuotationListModel;
import com.dradatro.cargocome.owner.droid.module.my.invite.fragment.InviteGoodsBasicInfoFragment;
import com.dradatro.cargocome.owner.droid.module.my.invite.fragment.InviteGoodsDriversFragment;
import com.dradatro.cargocome.owner.droid.module.my.invite.fragment.InviteGoodsHighLevelSchedulingResultFragment;
import com.dradatro.cargocome.owner.droid.module.my.invite.fragment.TransportInfoFragment;
import com.dradatro.cargocome.owner.droid.utils.StatusBarUtil;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InviteGoodsDetailActivity extends BaseViewBindingActivity<ActivityInviteGoodsDetailBinding> {

    /**
     * Intent key under which start stores the goods id, read back in initViews.
     */
    private static final String EXTRA_ID = "extra_id";

    /**
     * Page indices. These must match the order in which initData adds the fragments and the tab
     * each click listener passes.
     */
    private static final int PAGE_SHIPPING_BASIC_INFO = 0;
    private static final int PAGE_SHIPPING_TRANSPORT_INFO = 1;
    private static final int PAGE_SHIPPING_QUOTED_DRIVERS = 2;
    private static final int PAGE_SHIPPING_HIGH_LEVEL_SCHEDULING = 3;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, InviteGoodsDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    private final List<Fragment> mFragments = new ArrayList<>();
    private String mId;
    private OrderModel mOrderModel;

    /**
     * Starts at -1, which matches no page, so the first switchPage call always moves the pager.
     */
    private int mFromPage = -1;

    @Override
    protected ActivityInviteGoodsDetailBinding getViewBinding() {
        return ActivityInviteGoodsDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setTransparentForImageView(this, mBinding.toolbar);
        setToolbarTitle("货源详情", true);

        mId = getIntent().getStringExtra(EXTRA_ID);
        // Without an id none of the pages can be built, so the screen shows a toast and closes
        // before any listener or request is set up.
        if (mId == null) {
            ToastUtils.shortToast("网络异常");
            finish();
            return;
        }
        setupListener();
        initData();
        getDetail();
        getHLevelDispatchApplyRecordList();
    }

    private void setupListener() {
        mBinding.llTab1.setOnClickListener(v -> onTabSelect(PAGE_SHIPPING_BASIC_INFO));
        mBinding.llTab2.setOnClickListener(v -> onTabSelect(PAGE_SHIPPING_TRANSPORT_INFO));
        mBinding.llTab3.setOnClickListener(v -> onTabSelect(PAGE_SHIPPING_QUOTED_DRIVERS));
        mBinding.llTab4.setOnClickListener(v -> onTabSelect(PAGE_SHIPPING_HIGH_LEVEL_SCHEDULING));

        mBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Every tab is first reset to plain text and a hidden indicator, and only the
                // selected one is then made bold with its indicator shown. Any position outside
                // 1–3 falls through to the first tab.
                mBinding.tv1.setTypeface(Typeface.DEFAULT);
                mBinding.tv2.setTypeface(Typeface.DEFAULT);
                mBinding.tv3.setTypeface(Typeface.DEFAULT);
                mBinding.tv4.setTypeface(Typeface.DEFAULT);

                mBinding.vIndicator1.setVisibility(View.INVISIBLE);
                mBinding.vIndicator2.setVisibility(View.INVISIBLE);
                mBinding.vIndicator3.setVisibility(View.INVISIBLE);
                mBinding.vIndicator4.setVisibility(View.INVISIBLE);

                switch (position) {
                    case PAGE_SHIPPING_HIGH_LEVEL_SCHEDULING:
                        mBinding.tv4.setTypeface(Typeface.DEFAULT_BOLD);
                        mBinding.vIndicator4.setVisibility(View.VISIBLE);
                        break;
                    case PAGE_SHIPPING_QUOTED_DRIVERS:
                        mBinding.tv3.setTypeface(Typeface.DEFAULT_BOLD);
                        mBinding.vIndicator3.setVisibility(View.VISIBLE);
                        break;
                    case PAGE_SHIPPING_TRANSPORT_INFO:
                        mBinding.tv2.setTypeface(Typeface.DEFAULT_BOLD);
                        mBinding.vIndicator2.setVisibility(View.VISIBLE);
                        break;
                    case PAGE_SHIPPING_BASIC_INFO:
                    default:
                        mBinding.tv1.setTypeface(Typeface.DEFAULT_BOLD);
                        mBinding.vIndicator1.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    private void initData() {
        mFragments.clear();
        mFragments.add(InviteGoodsBasicInfoFragment.newInstance());
        // Three of the pages receive the goods id directly. The basic-info page is created without
        // arguments.
        mFragments.add(TransportInfoFragment.newInstance(mId));
        mFragments.add(InviteGoodsDriversFragment.newInstance(mId));
        mFragments.add(InviteGoodsHighLevelSchedulingResultFragment.newInstance(mId));
        ViewPager2Adapter pager2Adapter = new ViewPager2Adapter(getSupportFragmentManager(), getLifecycle(), mFragments);
        // Swipes are disabled, so tab clicks are the only way to change pages. Setting the
        // offscreen limit to the fragment count (4) keeps every page alive once it has been
        // created.
        mBinding.viewPager2.setUserInputEnabled(false);
        mBinding.viewPager2.setOffscreenPageLimit(mFragments.size());
        mBinding.viewPager2.setAdapter(pager2Adapter);
        // Sets the initial page to 0 and records it in mFromPage.
        switchPage(PAGE_SHIPPING_BASIC_INFO);
    }

    private void getDetail() {
        TokenRetrofit.instance()
                .createInviteService()
                .getOrderDetail(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<OrderModel>() {
                    @Override
                    public void onNext(OrderModel orderModel) {
                        mOrderModel = orderModel;
                        // Only status 4 shows the transport-info tab. Every other status hides it.
                        if (InviteGoodsDetailActivity.this.mOrderModel.status == 4) {
                            mBinding.llTab2.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.llTab2.setVisibility(View.GONE);
                        }
                        // Sticky, so any subscriber registering after this response still receives
                        // the latest order.
                        EventBus.getDefault().postSticky(orderModel);
                    }
                });
    }

    private void getQuotationList() {
        TokenRetrofit.instance()
                .createOrderService()
                .getQuotationList(mId, 0, 1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .subscribe(new AppObserver<List<QuotationListModel>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(List<QuotationListModel> quotationListModels) {

                    }
                });
    }

    private void getHLevelDispatchApplyRecordList() {
        // Asks for offset 0 with a count of 1, only to decide tab 4's visibility. Any emitted
        // list, whatever it contains, shows the tab, and any error hides it.
        TokenRetrofit.instance()
                .createHLevelDispatchService()
                .getHLevelDispatchApplyRecordList(mId, 0, 1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .subscribe(new AppObserver<List<HLevelDispatcherModel>>() {
                    @Override
                    public void onNext(List<HLevelDispatcherModel> hLevelDispatcherModels) {
                        mBinding.llTab4.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBinding.llTab4.setVisibility(View.GONE);
                    }
                });

    }

    private void onTabSelect(int position) {
        // Each known page constant maps to the same page. Any other value falls back to the
        // basic-info page.
        switch (position) {
            case PAGE_SHIPPING_TRANSPORT_INFO:
                switchPage(PAGE_SHIPPING_TRANSPORT_INFO);
                break;
            case PAGE_SHIPPING_QUOTED_DRIVERS:
                switchPage(PAGE_SHIPPING_QUOTED_DRIVERS);
                break;
            case PAGE_SHIPPING_HIGH_LEVEL_SCHEDULING:
                switchPage(PAGE_SHIPPING_HIGH_LEVEL_SCHEDULING);
                break;
            default:
                switchPage(PAGE_SHIPPING_BASIC_INFO);
        }
    }

    private void switchPage(int page) {
        // Re-selecting the current page is ignored. Otherwise the pager jumps without animation
        // and the new page is recorded.
        if (page == mFromPage) {
            return;
        }
        mBinding.viewPager2.setCurrentItem(page, false);
        mFromPage = page;
    }
}
