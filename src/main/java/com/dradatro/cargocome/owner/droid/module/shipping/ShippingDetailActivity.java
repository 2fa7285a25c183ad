/*
 * Shows the detail screen of one shipping order, whose id arrives in the launching Intent, as a
 * ViewPager2 of fragments switched by a row of tabs. initViews reads the id, registers the tab
 * listeners, builds the first three pages and then requests the order. When the order's status is
 * 1, getDetailResult appends a fourth page and reveals tabs 2–4. A chained request then reads the
 * quotation count and then the high-level dispatch results, and the progress indicator is hidden
 * only when the last request ends. Loaded data is posted as sticky EventBus events, and switchPage
 * refreshes the badge counts and posts refresh events; sticky events are cleared in onDestroy.
 */
package com.dradatro.cargocome.owner.droid.module.shipping;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.adapter.ViewPager2Adapter;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityShippingDetailBinding;
import com.dradatro.cargocome.owner.droid.event.RefreshDriverEvent;
import com.dradatro.cargocome.owner.droid.event.RefreshPaymentEvent;
import com.dradatro.cargocome.owner.droid.event.RefreshReturnCarOrderEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherResultModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.model.quotation.QuotationListModel;
import com.dradatro.cargocome.owner.droid.module.return_car.ReturnCarOrderFragment;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.ShippingHighLevelSchedulingFragment;
import com.dradatro.cargocome.owner.droid.utils.StatusBarUtil;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 货主发货单详情
 * </pre>
 */
public class ShippingDetailActivity extends BaseViewBindingResultActivity<ActivityShippingDetailBinding> {
    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_GO_CAR_ORDER = "extra_go_car_order";
    private static final String EXTRA_GO_HIGH_LEVEL = "extra_go_high_level";

    /**
     * Opens on the basic info page, because gotoIndex 0 is PAGE_SHIPPING_BASIC_INFO.
     */
    public static void start(Context context, String id) {
        start(context, id, 0);
    }

    /**
     * gotoIndex takes a PAGE_ constant; 1 or 2 is honoured only if the matching tab is visible
     * after loading, and 3 only when the order has status 1, since only then does the fourth page
     * exist.
     */
    public static void start(Context context, String id, int gotoIndex) {
        Intent intent = new Intent(context, ShippingDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        // Stored under the literal key "gotoIndex", not a constant; initViews reads the same
        // literal, so the two must change together.
        intent.putExtra("gotoIndex", gotoIndex);
        context.startActivity(intent);
    }

    /**
     * No gotoIndex extra is set here, so initViews falls back to 0 and the screen opens on basic
     * info.
     */
    public static Intent startIntent(Context context, String id) {
        Intent intent = new Intent(context, ShippingDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    /**
     * These indices are both the positions in mFragments and the tab order; index 3 is valid only
     * after getDetailResult has appended the return-car fragment.
     */
    private static final int PAGE_SHIPPING_BASIC_INFO = 0;
    private static final int PAGE_SHIPPING_QUOTED_DRIVERS = 1;
    private static final int PAGE_SHIPPING_HIGH_LEVEL_SCHEDULING = 2;
    private static final int PAGE_RETURN_CAR_ORDER = 3;
    //fragment集
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Required: a null id finishes the activity in initViews.
     */
    private String mId;
    /**
     * Null until getDetail succeeds; while it is null, the share action, onTabSelect and the count
     * refresh in switchPage all do nothing.
     */
    private OrderModel mOrderModel;
    private int gotoIndex = 0;

    @Override
    protected ActivityShippingDetailBinding getViewBinding() {
        return ActivityShippingDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setTransparentForImageView(this, mBinding.toolbar);
        // The share click is ignored until the order detail has loaded.
        setToolbarTitle("货源详情", true, "分享", v -> {
            if (mOrderModel != null) {
                ShareWechatQuanActivity.start(this, mOrderModel);
            }
        });
        mId = getIntent().getStringExtra(EXTRA_ID);
        gotoIndex = getIntent().getIntExtra("gotoIndex", 0);
        // A missing id shows a toast and finishes, and the return keeps any listener, pager or
        // request from being set up. When the id is present, the page callback is registered
        // before initData sets the adapter and the first page.
        if (mId == null) {
            ToastUtils.shortToast("网络异常");
            finish();
            return;
        }
        //事件监听
        setupListener();
        //数据初始化
        initData();
        //获取详情
        getDetail();
    }

    /**
     * ▼事件监听
     */
    private void setupListener() {
        //按压时的视觉反馈
        fadeWhenTouch(mBinding.rightTextView);

        // Each tab click is ignored when its indicator is already visible, that is, when that tab
        // is already selected.
        mBinding.llTab1.setOnClickListener(v -> {
            if (mBinding.vIndicator1.getVisibility() != View.VISIBLE) {
                onTabSelect(PAGE_SHIPPING_BASIC_INFO);
            }
        });
        mBinding.llTab2.setOnClickListener(v -> {
            if (mBinding.vIndicator2.getVisibility() != View.VISIBLE) {
                onTabSelect(PAGE_SHIPPING_QUOTED_DRIVERS);
            }
        });
        mBinding.llTab3.setOnClickListener(v -> {
            if (mBinding.vIndicator3.getVisibility() != View.VISIBLE) {
                onTabSelect(PAGE_SHIPPING_HIGH_LEVEL_SCHEDULING);
            }
        });
        mBinding.llTab4.setOnClickListener(v -> {
            if (mBinding.vIndicator4.getVisibility() != View.VISIBLE) {
                onTabSelect(PAGE_RETURN_CAR_ORDER);
            }
        });
        // This callback is the only place that styles the tabs: it resets all four, then bolds one
        // and shows its indicator. Any position not listed falls to tab 1.
        mBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mBinding.tv1.setTypeface(Typeface.DEFAULT);
                mBinding.tv2.setTypeface(Typeface.DEFAULT);
                mBinding.tv3.setTypeface(Typeface.DEFAULT);
                mBinding.tv4.setTypeface(Typeface.DEFAULT);

                mBinding.vIndicator1.setVisibility(View.INVISIBLE);
                mBinding.vIndicator2.setVisibility(View.INVISIBLE);
                mBinding.vIndicator3.setVisibility(View.INVISIBLE);
                mBinding.vIndicator4.setVisibility(View.INVISIBLE);
                switch (position) {
                    case PAGE_SHIPPING_QUOTED_DRIVERS:
                        mBinding.tv2.setTypeface(Typeface.DEFAULT_BOLD);
                        mBinding.vIndicator2.setVisibility(View.VISIBLE);
                        break;
                    case PAGE_SHIPPING_HIGH_LEVEL_SCHEDULING:
                        mBinding.tv3.setTypeface(Typeface.DEFAULT_BOLD);
                        mBinding.vIndicator3.setVisibility(View.VISIBLE);
                        break;
                    case PAGE_RETURN_CAR_ORDER:
                        mBinding.tv4.setTypeface(Typeface.DEFAULT_BOLD);
                        mBinding.vIndicator4.setVisibility(View.VISIBLE);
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


    /**
     * ▼数据初始化
     */
    private void initData() {
        // Starts from exactly three pages; the return-car page is appended later, and only for
        // status-1 orders.
        mFragments.clear();
        mFragments.add(ShippingBasicInfoFragment.newInstance());
        mFragments.add(ShippingQuotedDriversFragment.newInstance(mId));
        // The flag is true only when the screen was opened with gotoIndex 2.
        mFragments.add(ShippingHighLevelSchedulingFragment.newInstance(mId, gotoIndex == PAGE_SHIPPING_HIGH_LEVEL_SCHEDULING));



        // Swiping is disabled below, so pages change only through switchPage.
        ViewPager2Adapter adapter = new ViewPager2Adapter(getSupportFragmentManager(), getLifecycle(), mFragments);
        //禁止手势滑动切换
        mBinding.viewPager2.setUserInputEnabled(false);
        //设置缓存数量
        mBinding.viewPager2.setOffscreenPageLimit(mFragments.size());
        //加载适配器。
        mBinding.viewPager2.setAdapter(adapter);
        //切换到首页
        switchPage(PAGE_SHIPPING_BASIC_INFO);
    }

    /**
     * 发货单详情
     */
    private void getDetail() {
        // Progress shows on subscribe. For a status-1 order it stays up through the quotation and
        // dispatch requests and is hidden when the dispatch request ends; for any other status it
        // is hidden in onNext.
        TokenRetrofit.instance().createOrderService()
                .getDetail(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .doOnSubscribe(disposable -> showProgress())
                .subscribe(new AppObserver<OrderModel>() {

                    @Override
                    public void onNext(OrderModel orderModel) {
                        mOrderModel = orderModel;
                        //发货中的情况 才需要 请求报价大厅和发货单跟车单的数量。
                        if (mOrderModel.status == 1) {
                            getQuotationList();
                        } else {
                            hideProgress();
                        }
                        // The browse count is shown only when launchScopeVal is 1; otherwise the
                        // view keeps its layout visibility.
                        if (orderModel.launchScopeVal == 1) {
                            mBinding.tvBrowseNum.setVisibility(View.VISIBLE);
                            mBinding.tvBrowseNum.setText("浏览·" + mOrderModel.visitorCount);
                        }
                        getDetailResult();

                        // Posted sticky, so subscribers registered later still receive the order
                        // until onDestroy clears sticky events.
                        EventBus.getDefault().postSticky(mOrderModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // mOrderModel stays null on failure, so the tabs and the share action
                        // remain inert.
                        super.onError(e);
                        hideProgress();
                    }
                });
    }


    /**
     * 请求报价总条数
     */
    private void getQuotationList() {
        TokenRetrofit.instance().createOrderService()
                .getQuotationList(mId, 0, -1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .subscribe(new AppObserver<List<QuotationListModel>>() {
                    @Override
                    public void onNext(List<QuotationListModel> list) {
                        // The badge shows the size of the returned list.
                        refreshQuotedDriversNum(list.size());

                        //订单处于发货中。才需要去请求。 请求总条数
                        getHLevelDispatchResultList();
                    }

                    // The dispatch request still runs after a failure here, because its terminate
                    // hook is what hides the progress started in getDetail.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getHLevelDispatchResultList();
                    }
                });
    }

    /**
     * Last step of the chain started in getDetail; hideProgress runs whether the request
     * completes, fails or is disposed.
     */
    private void getHLevelDispatchResultList() {
        TokenRetrofit.instance().createHLevelDispatchService()
                .getHLevelDispatchResultList(mId, 0, -1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(this::hideProgress)
                .doOnTerminate(this::hideProgress)
                .subscribe(new AppObserver<List<HLevelDispatcherResultModel>>() {
                    @Override
                    public void onNext(List<HLevelDispatcherResultModel> list) {
                        refreshHighLevelSchedulingResultNum(list.size());
                        // Only the first result is posted, and nothing is posted when the list is
                        // empty.
                        if (!list.isEmpty()) {
                            EventBus.getDefault().postSticky(list.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure, a model with id -1L is posted sticky in place of a real
                        // result.
                        HLevelDispatcherResultModel model = new HLevelDispatcherResultModel();
                        model.id = -1L;
                        EventBus.getDefault().postSticky(model);
                    }
                });
    }

    /**
     * 界面调整，制作一些界面上小的改变。
     */
    private void getDetailResult() {

        // Only statuses 1–4 change the icon, time and tips; any other value leaves them as laid
        // out, though the status text below is still set.
        switch (mOrderModel.status) {
            //发布中
            case 1:
                mBinding.ivStatus.setImageResource(R.drawable.ic_status_shipping);
                mBinding.tvTime.setText("发布时间：" + mOrderModel.creationTime);
                mBinding.tvTips.setText("线下联系司机，和司机达成一致后，指定承运司机");

                mBinding.tvTips.setVisibility(View.VISIBLE);
                //1.显示报价司机标签
                mBinding.llTab2.setVisibility(View.VISIBLE);
                //2.显示高层调度标签。
                mBinding.llTab3.setVisibility(View.VISIBLE);
                // The fourth fragment is appended and its insertion is reported at index 3, so the
                // pager can show the return-car page; tab 4 is revealed afterwards.
                mFragments.add(ReturnCarOrderFragment.newInstance(mOrderModel));
                mBinding.viewPager2.getAdapter().notifyItemInserted(mFragments.size() - 1);
                //3.显示回程车订单标签。
                mBinding.llTab4.setVisibility(View.VISIBLE);

                // The jump to the return-car page happens here, after its fragment has been added;
                // jumping earlier would target a page that does not exist.
                if (gotoIndex == PAGE_RETURN_CAR_ORDER) {
                    switchPage(PAGE_RETURN_CAR_ORDER);
                }
                break;
            case 2:
                mBinding.ivStatus.setImageResource(R.drawable.ic_status_shipping);
                mBinding.tvTime.setText("失效时间：" + mOrderModel.endTime);
                mBinding.tvTips.setText("货主发布的货源未在规定时间成交，系统自动失效");
                mBinding.tvTips.setVisibility(View.VISIBLE);
                break;
            case 4:
                mBinding.ivStatus.setImageResource(R.drawable.ic_status_shipping);
                mBinding.tvTime.setText("成交时间：" + mOrderModel.endTime);
                break;
            case 3:
                mBinding.ivStatus.setImageResource(R.drawable.ic_status_shipping);
                mBinding.tvTime.setText("下架时间：" + mOrderModel.withdrawalTime);
                if (!TextUtils.isEmpty(mOrderModel.withdrawalReason)) {
                    mBinding.tvTips.setText(mOrderModel.withdrawalReason);
                    mBinding.tvTips.setVisibility(View.VISIBLE);
                }
                break;
        }
        mBinding.tvStatus.setText(mOrderModel.statusStr);

        // The jumps to tabs 3 and 2 are tied to those tabs being visible, so a gotoIndex for a
        // hidden tab leaves the pager on basic info. If both were possible, the later check for
        // tab 2 would win.
        if (mBinding.llTab3.getVisibility() == View.VISIBLE) {
            if (gotoIndex == PAGE_SHIPPING_HIGH_LEVEL_SCHEDULING) {
                switchPage(PAGE_SHIPPING_HIGH_LEVEL_SCHEDULING);
            }
        }
        if (mBinding.llTab2.getVisibility() == View.VISIBLE) {
            if (gotoIndex == PAGE_SHIPPING_QUOTED_DRIVERS) {
                switchPage(PAGE_SHIPPING_QUOTED_DRIVERS);
            }
        }
    }

    /**
     * 顶部tab选择
     *
     * @param tab 当前选中的tab
     */
    private void onTabSelect(int tab) {
        // Any tab click, including tab 1, does nothing until the order has loaded and unless its
        // status is 1, so other orders stay on basic info.
        if (mOrderModel == null) {
            return;
        }
        if (mOrderModel.status != 1) {
            return;
        }

        switch (tab) {
            case PAGE_SHIPPING_QUOTED_DRIVERS:
                //报价大厅
                // 订单状态： 已发布的 去显示
                switchPage(PAGE_SHIPPING_QUOTED_DRIVERS);
                break;
            case PAGE_SHIPPING_HIGH_LEVEL_SCHEDULING:
                //高层直推
                switchPage(PAGE_SHIPPING_HIGH_LEVEL_SCHEDULING);
                break;
            case PAGE_RETURN_CAR_ORDER:
                //回程车订单
                switchPage(PAGE_RETURN_CAR_ORDER);
                break;
            default:
                switchPage(PAGE_SHIPPING_BASIC_INFO);
                break;
        }

    }

    /**
     * 切换ViewPager页面
     *
     * @param position 页面索引
     */
    private void switchPage(int position) {
        // The page changes without a scroll animation; the callback in setupListener then restyles
        // the tabs.
        mBinding.viewPager2.setCurrentItem(position, false);

        // On every switch for a status-1 order, both badge counts are requested again. The first
        // switchPage call from initData skips this because mOrderModel is still null.
        if (mOrderModel != null && mOrderModel.status == 1) {
            TokenRetrofit.instance().createOrderService()
                    .getQuotationList(mId, 0, -1)
                    .compose(RxJavas.lifecycle(ShippingDetailActivity.this))
                    .compose(RxJavas.scheduler())
                    .compose(RxJavas.baseMapper())
                    .compose(RxJavas.listMapper())
                    .subscribe(new AppObserver<List<QuotationListModel>>() {
                        @Override
                        public void onNext(List<QuotationListModel> list) {
                            refreshQuotedDriversNum(list.size());
                        }
                    });
            TokenRetrofit.instance().createHLevelDispatchService()
                    .getHLevelDispatchResultList(mId, 0, -1)
                    .compose(RxJavas.lifecycle(this))
                    .compose(RxJavas.scheduler())
                    .compose(RxJavas.baseMapper())
                    .compose(RxJavas.listMapper())
                    .subscribe(new AppObserver<List<HLevelDispatcherResultModel>>() {
                        @Override
                        public void onNext(List<HLevelDispatcherResultModel> list) {
                            refreshHighLevelSchedulingResultNum(list.size());
                            // The first result and the full list are posted sticky only when
                            // switching to the high-level scheduling page; an empty list is still
                            // posted on its own.
                            if (position == PAGE_SHIPPING_HIGH_LEVEL_SCHEDULING) {
                                if (!list.isEmpty()) {
                                    EventBus.getDefault().postSticky(list.get(0));
                                }
                                EventBus.getDefault().postSticky(list);
                            }
                        }
                    });
        }

        // These refresh events are not sticky, so only subscribers registered at the moment of the
        // switch receive them.
        if (position == PAGE_SHIPPING_QUOTED_DRIVERS) {
            EventBus.getDefault().post(new RefreshDriverEvent());
        }
        if (position == PAGE_SHIPPING_HIGH_LEVEL_SCHEDULING) {
            EventBus.getDefault().post(new RefreshPaymentEvent());
        }
        if (position == PAGE_RETURN_CAR_ORDER) {
            EventBus.getDefault().post(new RefreshReturnCarOrderEvent());
        }
    }


    /**
     * Zero hides the badge; INVISIBLE keeps its layout space. Counts above 99 are capped, for
     * example 150 shows "99+" and 42 shows "42".
     */
    public void refreshQuotedDriversNum(int num) {
        if (num == 0) {
            mBinding.tvNum2.setText(null);
            mBinding.tvNum2.setVisibility(View.INVISIBLE);
        } else {
            String show;
            if (num > 99) {
                show = "99+";
            } else {
                show = String.valueOf(num);
            }
            mBinding.tvNum2.setText(show);
            mBinding.tvNum2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新高层调度结果数量
     *
     * @param count 总条数
     */
    public void refreshHighLevelSchedulingResultNum(int count) {
        // Same rule as the quotation badge, applied to the tab 3 badge: 0 hides it, and 120 shows
        // "99+".
        if (count == 0) {
            mBinding.tvNum3.setText(null);
            mBinding.tvNum3.setVisibility(View.INVISIBLE);
        } else {
            String show;
            if (count > 99) {
                show = "99+";
            } else {
                show = String.valueOf(count);
            }
            mBinding.tvNum3.setText(show);
            mBinding.tvNum3.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every sticky event on the default bus, not only those posted by this screen, so
        // the order and dispatch results do not outlive it.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
