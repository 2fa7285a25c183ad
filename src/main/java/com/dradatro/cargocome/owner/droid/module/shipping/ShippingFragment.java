/*
 * Shows the shipper's cargo listings in two tabs, active and history, filtered by origin,
 * destination and, on history only, a time range, and pages them from the order service 20 rows at
 * a time through getList. Tab changes, filter dialogs, pull-to-refresh, load-more, returns from
 * the post and edit screens and RefreshShippingEvent all feed into getList, which shares mSkip and
 * mPage with its callbacks so that late results for another tab are dropped. A 15-second
 * inactivity timer on the application handler expands the app bar and then, once the offset
 * listener sees it fully open, shows a guide overlay around the post-source button; the static
 * showOverlay flag, onStop/onResume and DismissEvent coordinate that timer. A once-a-minute poll
 * fills a ViewFlipper with broadcast messages, a camera scan feeds quick ordering, and the edit
 * action chains quotation, dispatch-record and detail requests to decide how far an order may be
 * edited.
 */
package com.dradatro.cargocome.owner.droid.module.shipping;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentShippingBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutShippingListEmptyBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutTabItemBinding;
import com.dradatro.cargocome.owner.droid.dialog.AuthEnterpriseDialog;
import com.dradatro.cargocome.owner.droid.dialog.PcdAllDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.dialog.VirtualPhoneDialog;
import com.dradatro.cargocome.owner.droid.event.AuthEnterpriseEvent;
import com.dradatro.cargocome.owner.droid.event.DismissEvent;
import com.dradatro.cargocome.owner.droid.event.RefreshShippingEvent;
import com.dradatro.cargocome.owner.droid.event.SwitchPageEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.ErrorException;
import com.dradatro.cargocome.owner.droid.http.QuickOrderRetrofit;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.ExtModel2;
import com.dradatro.cargocome.owner.droid.model.area.PcdModel;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderTimeModel;
import com.dradatro.cargocome.owner.droid.model.order.QuickOrderModel;
import com.dradatro.cargocome.owner.droid.model.quotation.QuotationListModel;
import com.dradatro.cargocome.owner.droid.model.setting.FlippingRsp;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.my.user.CorporateCertificationActivity;
import com.dradatro.cargocome.owner.droid.module.my.user.RealNameCertificationActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.adapter.ShippingListAdapter;
import com.dradatro.cargocome.owner.droid.module.shipping.dialog.OrderTimeDialog;
import com.dradatro.cargocome.owner.droid.module.shipping.dialog.ReasonForDelistingDialog;
import com.dradatro.cargocome.owner.droid.module.shipping.post.EditSourceActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.PostSourceActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.xxpermision.PermissionInterceptor;
import com.dradatro.cargocome.owner.droid.widget.DefaultItemDecoration;
import com.dradatro.cargocome.owner.droid.widget.guideview.GuideBuilder;
import com.dradatro.cargocome.owner.droid.widget.guideview.SimpleComponent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseViewBindingResultFragment, from which mBinding, mContext, the progress helpers and
 * startForActivityResult used throughout are inherited.
 */
public class ShippingFragment extends BaseViewBindingResultFragment<FragmentShippingBinding> {
    /**
     * Both area filters start as empty PcdModel instances so getList can read their codes before
     * the user picks anything; the place dialogs replace these objects wholesale rather than
     * mutating them.
     */
    private PcdModel mDeliveryPcdModel = new PcdModel();
    private PcdModel mArrivalPcdModel = new PcdModel();

    /**
     * Time filter for the history tab; getList sends its start and end only when page is not 0.
     */
    private OrderTimeModel mOrderTimeModel = new OrderTimeModel();

    /**
     * Written only by the tab listener; each getList call captures the page it asked for and
     * compares it with this field so that results arriving after a tab switch are ignored.
     */
    private int mPage; //0 发货中 1 发货历史
    /**
     * Offset of the last requested page, always a multiple of 20. Every filter change or tab change
     * resets it to 0, and a refresh does once its first page arrives.
     */
    private int mSkip;

    private ShippingListAdapter mAdapter;

    /**
     * Holds the timer that ends the current broadcast round, so that a newer round or an error can
     * cancel it before it clears freshly added views.
     */
    private Disposable mFlippingDisposable;

    /**
     * Inactivity action built in initViews; it is the same instance that resetInactivityTimer
     * posts and removeInactivityTimer cancels, which lets the handler match it.
     */
    private Runnable runnable;
    private Dialog dialog;
    private RectF hollowRect;
    /**
     * Static, so it is shared by every instance and reachable from other classes; while true the
     * inactivity runnable does nothing.
     */
    public static boolean showOverlay = false;


    /**
     * Plain factory with no arguments; all state is set up in initViews.
     */
    public static ShippingFragment newInstance() {
        return new ShippingFragment();
    }

    @Override
    protected FragmentShippingBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        return FragmentShippingBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroyView, so the subscribers, which all touch
        // mBinding, only receive events while the view exists.
        EventBus.getDefault().register(this);

        setToolbarTitle("发货");
        // Tabs are added before setupListener attaches the selection listener, so TabLayout's
        // automatic selection of the first tab does not call switchPage; the first load comes from
        // startRefresh below.
        setupTabLayout();
        setupListener();
        setupRefreshView();
        setupRecyclerView();

        // Starts the broadcast poll right away and repeats it every minute.
        interval();

        // Triggers the refresh listener, which loads the first page of tab 0 with the refresh
        // header showing.
        mBinding.refreshLayout.startRefresh();

        setTop();


        // Runs after INACTIVITY_DELAY without a reset; it is skipped while the overlay is already
        // up, and expand() applies its own further checks.
        runnable = () -> {
            if (!showOverlay){
                expand();
            }
        };

        // First arming of the 15-second countdown.
        resetInactivityTimer();


    }


    /**
     * A DismissEvent from anywhere clears the overlay flag and rearms the timer, the same as the
     * guide's own onDismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisMiss(DismissEvent event){
        showOverlay = false;

        resetInactivityTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Lets expand() know the fragment is off screen so it defers its work to onResume instead
        // of running now.
        stop = true;
    }

    /**
     * True from onStop until the next onResume.
     */
    private boolean stop = false;
    /**
     * Set only when the app bar is expanded programmatically; the offset listener shows the
     * overlay when it next sees offset 0 and clears this, so a manual expand never shows the
     * guide.
     */
    private boolean autoExpand = false;
    /**
     * Set by expand() when the timer fired while MainActivity was current but this fragment was
     * stopped; consumed by the next onResume.
     */
    private boolean showDialogRightNow = false;
    @Override
    public void onResume() {
        super.onResume();
        stop = false;

        // Deferred expansion: repeats the final three steps of expand() without its checks, and
        // does not rearm the timer here; the guide's onDismiss does that once the overlay has been
        // shown.
        if (showDialogRightNow){
            mBinding.appBarLayout.setExpanded(true);
            mBinding.recyclerView.scrollToPosition(0);
            autoExpand = true;


            showDialogRightNow = false;
        }else {
            resetInactivityTimer();
        }


    }

    /**
     * Removing first keeps at most one pending copy of runnable on the shared handler, so repeated
     * calls restart the countdown instead of stacking callbacks.
     */
    public void resetInactivityTimer() {
        removeInactivityTimer();
        SinoApplication.getApplication().getHandler().postDelayed(runnable, INACTIVITY_DELAY);
    }

    public void removeInactivityTimer() {
        // Cancels only pending posts of this fragment's runnable; other work on the application
        // handler is untouched.
        SinoApplication.getApplication().getHandler().removeCallbacks(runnable);
    }

    /**
     * 15 seconds of no interaction before the header is expanded and the guide offered.
     */
    private static final long INACTIVITY_DELAY = 15 * 1000L;

    /**
     * Returns without rearming the timer when a child fragment such as a dialog from this screen
     * exists, when the parent manager holds any DialogFragment, or when another activity is
     * current. A stopped fragment under a current MainActivity defers to onResume; a hidden or
     * detached one is skipped. Otherwise it brings the list and app bar to the top and arms
     * autoExpand.
     */
    private void expand(){
        if (!getChildFragmentManager().getFragments().isEmpty()){
            return;
        }

        List<Fragment> fragments = getParentFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment) {
                return;
            }
        }
        if (!(SinoApplication.currentActivity() instanceof MainActivity)){
            return;
        }

        // Only reachable with MainActivity current, so this is the stopped case: the request is
        // remembered instead of touching views now.
        if (SinoApplication.currentActivity() instanceof MainActivity && stop){
            showDialogRightNow = true;
            return;
        }

        if (isHidden() || isDetached()){
            return;
        }

        // The offset listener in setupRefreshView takes over from here: when it reports offset 0
        // with autoExpand set, it shows the overlay.
        mBinding.appBarLayout.setExpanded(true);
        mBinding.recyclerView.scrollToPosition(0);
        autoExpand = true;

    }

    /**
     * Posting to llPostSource defers the guide until that view has been laid out. Alpha 150 dims
     * the rest, the highlight uses a 9dp corner, outside taps are not passed through, and a tap on
     * the highlight runs the normal post-source flow.
     */
    private void showOverlay(){
        mBinding.llPostSource.post(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(mBinding.llPostSource)
                        .setAlpha(150)
                        .setHighTargetCorner(AppHelper.dp2px(9f))
                        .setOutsideTouchable(false);
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                        // Blocks the inactivity runnable for as long as the guide is visible.
                        showOverlay = true;

                    }

                    @Override
                    public void onDismiss() {
                        // Dismissal counts as activity and restarts the 15-second countdown.
                        showOverlay = false;
                        resetInactivityTimer();

                    }
                });

                builder.setmOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    onPostSource(v);



                                                }
                                            });
                builder.addComponent(new SimpleComponent());
                builder.createGuide().show(getActivity());

            }
        });


    }

    private boolean isInHollowArea(float x, float y) {
        return hollowRect != null && hollowRect.contains(x, y);
    }

    /**
     * Each tab gets its own inflated item layout; the first starts bold because TabLayout selects
     * it as it is added, before the listener that normally sets the typeface exists.
     */
    private void setupTabLayout() {
        TabLayout.Tab tab = mBinding.tabLayout.newTab();
        LayoutTabItemBinding tabItemBinding = LayoutTabItemBinding.inflate(getLayoutInflater());
        tabItemBinding.tv.setText("发货中");
        tabItemBinding.tv.setTypeface(Typeface.DEFAULT_BOLD);
        tab.setCustomView(tabItemBinding.getRoot());
        mBinding.tabLayout.addTab(tab);

        tab = mBinding.tabLayout.newTab();
        tabItemBinding = LayoutTabItemBinding.inflate(getLayoutInflater());
        tabItemBinding.tv.setText("发货历史");
        tab.setCustomView(tabItemBinding.getRoot());
        mBinding.tabLayout.addTab(tab);
    }

    private void setupListener() {
        fadeWhenTouch(mBinding.rightImageView);
        SingleClickUtil.onSingleClick(mBinding.leftImageView, this::requestPhoto);
        SingleClickUtil.onSingleClick(mBinding.rightImageView, this::onPostSource);
        SingleClickUtil.onSingleClick(mBinding.llPostSource, this::onPostSource);
        SingleClickUtil.onSingleClick(mBinding.tvStartPlace, this::onStartPlace);
        SingleClickUtil.onSingleClick(mBinding.tvEndPlace, this::onEndPlace);
        SingleClickUtil.onSingleClick(mBinding.tvOrderTime, this::onOrderTime);

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Rebinds the tab's custom view to reach its TextView; the selected tab is marked
                // by bold text.
                LayoutTabItemBinding tabItemBinding = LayoutTabItemBinding.bind(tab.getCustomView());
                tabItemBinding.tv.setTypeface(Typeface.DEFAULT_BOLD);

                // The tab position is the page index passed to getList: 0 for the active tab, 1
                // for history.
                mPage = tab.getPosition();
                switchPage(mPage);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LayoutTabItemBinding tabItemBinding = LayoutTabItemBinding.bind(tab.getCustomView());
                tabItemBinding.tv.setTypeface(Typeface.DEFAULT);
            }

            // Reselecting the current tab does nothing; reloading is left to pull-to-refresh.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Loads the banner as a bitmap, then sizes the image view to the banner's full width while
     * keeping the bitmap's aspect ratio.
     */
    private void setTop(){
        Glide.with(getContext())
                .asBitmap()
                .load(R.mipmap.top_return_car2)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
// 获取图片的原始宽高
                        int originalWidth = resource.getWidth();
                        int originalHeight = resource.getHeight();

// 设置imageView的宽高
                        mBinding.top.getRoot().post(() -> {
                            int width =  mBinding.top.getRoot().getWidth();
                            mBinding.top.siImage.getLayoutParams().width = width;
                            mBinding.top.siImage.getLayoutParams().height = (int) (width / ((float) originalWidth / originalHeight));
                            mBinding.top.siImage.setImageBitmap(resource);

                        });


                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        mBinding.top.ivClose.setVisibility(View.VISIBLE);
        // Closing only hides the banner for this view's lifetime; nothing is stored.
        mBinding.top.ivClose.setOnClickListener(v -> {
            mBinding.top.getRoot().setVisibility(View.GONE);
        });

        SingleClickUtil.onSingleClick(mBinding.top.getRoot(),v->{
            // Tapping the banner does not navigate here; it posts a page-switch event that the
            // event's subscriber acts on.
            EventBus.getDefault().post(new SwitchPageEvent(MainActivity.PAGE_RETURN_CAR));
        });


    }


    private void setupRefreshView() {
        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh always reloads the first page of the current tab;
                // onGetListResult then resets mSkip.
                getList(0, mPage);
            }
        });
        // AppBarLayout reports 0 when fully expanded and increasingly negative offsets as it
        // collapses.
        mBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            Log.e("TAG", "setupRefreshView: "+verticalOffset );
            // Only an expansion started by expand() or onResume gets here; autoExpand is cleared
            // at once so later offset-0 callbacks do not show the guide again.
            if (autoExpand && verticalOffset == 0){
                showOverlay();
                autoExpand = false;
            }
            // Refresh can only start while the app bar is fully open.
            mBinding.refreshLayout.setEnableRefresh(verticalOffset >= 0);
            // The floating post button appears only after the bar has collapsed past dp2px(-100f):
            // for example, with a threshold of -300, offset -250 hides it and -400 shows it.
            mBinding.rightImageView.setVisibility(verticalOffset >= AppHelper.dp2px(-100f) ? View.GONE : View.VISIBLE);
        });
    }

    private void setupRecyclerView() {
        mAdapter = new ShippingListAdapter();
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.setAnimationEnable(true);
        // Advances mSkip before requesting; onDataError steps it back if that page fails. Example:
        // with 20 rows loaded, mSkip goes from 0 to 20 and the request asks for rows 20 to 39.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mSkip += 20;
            getList(mSkip, mPage);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItemOrNull guards against a position that no longer holds an item, such as after
            // the list was replaced.
            OrderModel orderModel = mAdapter.getItemOrNull(position);
            if (orderModel == null) {
                return;
            }
            // Debounces the tap so rapid clicks open a single detail screen.
            SingleClickUtil.determineTriggerSingleClick(view, v -> {
                ShippingDetailActivity.start(mContext, orderModel.id);
            });
        });

        // Registers which child views report clicks; the switch below handles the same ids.
        mAdapter.addChildClickViewIds(R.id.iv_call, R.id.tv_off_shelf, R.id.tv_edit, R.id.tv_post_order_again);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderModel orderModel = mAdapter.getItemOrNull(position);
            if (orderModel == null) {
                return;
            }
            SingleClickUtil.determineTriggerSingleClick(view, v -> {
                switch (view.getId()) {
                    case R.id.iv_call:
                        // Shown in the child manager, so while it is open expand() returns early.
                        VirtualPhoneDialog.newInstance(orderModel.quotationResult.phoneNumber).show(getChildFragmentManager(), "tag");
                        break;
                    case R.id.tv_edit:
                        // Starts the chain quotation list, then dispatch records, then order
                        // detail, which decides between full editing and a limited choice.
                        getQuotationList(orderModel);
                        break;
                    case R.id.tv_off_shelf:
                        ReasonForDelistingDialog dialog = ReasonForDelistingDialog.newInstance();
                        // The dialog returns the chosen reason as an EnumModel under
                        // "extra_model"; cancelling or a missing model does nothing.
                        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
                            if (resultCode == Activity.RESULT_OK && data != null) {
                                EnumModel resultModel = (EnumModel) data.getSerializableExtra("extra_model");
                                if (resultModel != null) {
                                    withdrawn(orderModel, resultModel);
                                }
                            }
                        });
                        dialog.show(getChildFragmentManager(), "ToastDialog");
                        break;
                    case R.id.tv_post_order_again: {//再次下单
                        // Real-name status is read from the locally stored flag.
                        if (SPUtils.getIsReal()){
                            // Reposts a copy of this order. A new source belongs to the active
                            // tab, so on success that tab is reloaded in place or, from history,
                            // tab 0 is selected and its listener reloads it.
                            startForActivityResult(PostSourceActivity.startIntent(mContext, orderModel.id, false, true), result -> {
                                if (result.getResultCode() == Activity.RESULT_OK) {
                                    if (mPage == 0) {
                                        getList(0, mPage);
                                    } else {
                                        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
                                    }
                                }
                            });
                        }else {
                            ToastDialog2 realNameToastDialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "认证提示", "系统检测到您尚未完成实名认证，请您完成认证后再发货");
                            realNameToastDialog.setTrueString("去认证");
                            realNameToastDialog.setFalseString("下次再说");
                            realNameToastDialog.setOnTrueListener(() -> {
                                // A successful certification only updates the stored flag; the
                                // user has to tap again to repost.
                                startForActivityResult(RealNameCertificationActivity.startIntent(mContext, false), result -> {
                                    if (result.getResultCode() == Activity.RESULT_OK) {
                                        SPUtils.putIsReal(true);
                                    }
                                });
                            });
                            realNameToastDialog.show(getChildFragmentManager(), "ToastDialog");
                        }

                        break;
                    }
                }
            });
        });


        // Spacing between rows comes from R.dimen.dp10.
        int margin = getResources().getDimensionPixelSize(R.dimen.dp10);
        mBinding.recyclerView.addItemDecoration(new DefaultItemDecoration(margin));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);

        // Shown by the adapter when the list is set to empty, offering the same post-source entry
        // as the other buttons.
        LayoutShippingListEmptyBinding emptyBinding = LayoutShippingListEmptyBinding.inflate(getLayoutInflater());
        SingleClickUtil.onSingleClick(emptyBinding.btnPost, this::onPostSource);
        mAdapter.setEmptyView(emptyBinding.getRoot());
    }

    /**
     * Fetches 20 rows at offset skip. Page 0 asks for active sources and sends no time range; page
     * 1 asks for history with the chosen range. Both send the origin and destination codes.
     */
    private void getList(int skip, int page) {
        TokenRetrofit.instance().createOrderService().getList(
                        page == 0, mDeliveryPcdModel.pCode, mDeliveryPcdModel.cCode, mDeliveryPcdModel.dCode,
                        mArrivalPcdModel.pCode, mArrivalPcdModel.cCode, mArrivalPcdModel.dCode, page == 0 ? null : mOrderTimeModel.startTime,
                        page == 0 ? null : mOrderTimeModel.endTime, skip, 20
                ).compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .doOnDispose(() -> {
                    // A disposed request never terminates, so the spinner and progress are stopped
                    // here as well; both apply only to first-page loads, since load-more uses the
                    // adapter's footer.
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                        hideProgress();
                    }
                }).doOnTerminate(() -> {
                    if (skip == 0) {
                        mBinding.refreshLayout.finishRefreshing();
                        hideProgress();
                    }
                }).subscribe(new AppObserver<List<OrderModel>>() {
                    @Override
                    public void onNext(List<OrderModel> data) {
                        // A result for a tab that is no longer selected is dropped so it cannot
                        // overwrite the other tab's list.
                        if (page != mPage) {
                            return;
                        }
                        onGetListResult(skip, data);
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        if (page != mPage) {
                            return;
                        }
                        // An empty first page clears the list, which brings up the empty view; an
                        // empty later page marks the end so no further load-more is triggered.
                        if (skip == 0) {
                            mSkip = 0;
                            mAdapter.setList(null);
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onDataError() {
                        super.onDataError();
                        if (page != mPage) {
                            return;
                        }
                        // A failed first page leaves the current list. For a failed later page
                        // mSkip goes back only if no newer request moved it: with mSkip and skip
                        // both 40 it returns to 20, so the next load-more asks for 40 again; if a
                        // refresh reset it to 0 it stays 0.
                        if (skip != 0) {
                            if (mSkip == skip) {
                                mSkip -= 20;
                            }
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * skip 0 replaces the list and returns to the top; mSkip is reset too, so a refresh made deep
     * in the list continues paging from 20.
     */
    private void onGetListResult(int skip, List<OrderModel> list) {
        if (skip == 0) {
            mSkip = 0;
            mAdapter.setList(list);
            mBinding.recyclerView.scrollToPosition(0);
        } else {
            // Completes the footer state before appending so the next scroll can request another
            // page.
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.addData(list);
        }
    }

    /**
     * Ticks at 0, 1, 2 minutes and so on, bound to the host activity rather than this fragment,
     * and each tick refetches the broadcast list.
     */
    private void interval() {
        Observable.interval(0, 1, TimeUnit.MINUTES)
                .compose(RxJavas.lifecycleEventDestroy(getActivity()))
                .compose(RxJavas.scheduler())
                .subscribe(new CommonObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        getScrollList();
                    }
                });
    }

    /**
     * Each round replaces the flipper's content with the latest broadcasts, flips every 2 seconds,
     * and after one pass over all items stops and clears it.
     */
    private void getScrollList() {
        TokenRetrofit.instance().createSettingService().getBroadcastList()
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper2())
                .subscribe(new AppObserver<List<FlippingRsp>>() {

                    @Override
                    public void onNext(@NonNull List<FlippingRsp> flippingRspList) {
                        // Cancels the previous round's stop timer so it cannot clear the views
                        // added below.
                        if (mFlippingDisposable != null) {
                            mFlippingDisposable.dispose();
                        }

                        mBinding.flipper.removeAllViews();
                        getFlipperView(flippingRspList);
                        mBinding.flipper.setFlipInterval(2000);
                        mBinding.flipper.setVisibility(View.VISIBLE);
                        mBinding.flipper.startFlipping();
                        // One pass takes size × 2000 ms: three messages give a 6000 ms timer, so
                        // each is shown once for 2 seconds before the flipper is cleared.
                        Observable.timer(flippingRspList.size() * 2000L, TimeUnit.MILLISECONDS)
                                .compose(RxJavas.lifecycleEventDestroy(getActivity()))
                                .compose(RxJavas.scheduler())
                                .subscribe(new CommonObserver<Long>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        super.onSubscribe(d);
                                        // Stored at subscription so the next round or onError can
                                        // cancel this timer.
                                        mFlippingDisposable = d;
                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        mBinding.flipper.stopFlipping();
                                        mBinding.flipper.removeAllViews();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the flipper is emptied and any pending stop timer cancelled.
                        mBinding.flipper.stopFlipping();
                        mBinding.flipper.removeAllViews();
                        if (mFlippingDisposable != null) {
                            mFlippingDisposable.dispose();
                        }
                    }
                });
    }

    private void getFlipperView(List<FlippingRsp> data) {
        // Without an activity there is no context to inflate the message views with.
        if (getActivity() == null) {
            return;
        }
        for (final FlippingRsp flippingRsp : data) {
            // The cast relies on item_flipping2 having a TextView as its root.
            View view = View.inflate(getActivity(), R.layout.item_flipping2, null);
            TextView textView = (TextView) view;
            textView.setText(flippingRsp.content);
            mBinding.flipper.addView(view);
        }
    }

    public void requestPhoto(View view) {


        // The interceptor is given the reason text shown when asking for the camera.
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .interceptor(new PermissionInterceptor("用于实现扫码快速下单"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // A partial grant is treated as refusal, since scanning needs the camera.
                        if (!allGranted) {
                            ToastUtils.showFailureToast("请允许获取相机权限");
                            return;
                        }
                        onQuickOrder();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // After a permanent denial the user is sent to the permission settings
                        // page; an ordinary denial just returns.
                        if (doNotAskAgain) {
                            ToastUtils.showFailureToast("被永久拒绝授权，请手动授予相机权限");
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        }
                    }
                });
    }

    // 扫码结果交给快速下单；取消扫码没有结果，不做处理
    private final ActivityResultLauncher<ScanOptions> mScanLauncher = registerForActivityResult(new ScanContract(), result -> {
        // The scanned text goes to getSimpleOrder unchanged; that method rejects an empty value
        // itself.
        if (result.getContents() != null) {
            getSimpleOrder(result.getContents());
        }
    });

    private void onQuickOrder() {
        // Uses default scan options; the result arrives in mScanLauncher's callback.
        mScanLauncher.launch(new ScanOptions());
    }

    private void getSimpleOrder(String url) {

        // An empty scan cannot identify a record, so nothing is requested.
        if (TextUtils.isEmpty(url)){
            ToastUtils.shortToast("解析错误");
            return;
        }

        // Strips the fixed quick-order host prefix so only the rest of the scanned link is sent to
        // the quick-order service.
        url = url.replace("https://quickorder.example","");
        QuickOrderRetrofit.createQuickOrderService().getSimpleOrder(url)
                .compose(RxJavas.scheduler())
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<QuickOrderModel>() {
                    @Override
                    public void onNext(QuickOrderModel model) {
                        if (model!= null){
                            Log.e("TAG", "onNext: "+model);
                            // Opens the post screen from the current activity, prefilled with the
                            // scanned source and the same false, true flags the repost path
                            // passes.
                            PostSourceActivity.start(SinoApplication.currentActivity(), model, false, true);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ErrorException){
                            String code = ((ErrorException) e).code();
                            // Either code "4009" or that message marks a deleted record, which
                            // gets an explanatory dialog instead of the default error handling.
                            if ("4009".equals(code) || "记录不存在".equals(e.getMessage())){
                                ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE, "温馨提示",
                                        "您的货源记录可能已被删除。为了更好地为您服务，建议您重新生成二维码和链接进行下单。");
                                dialog.setTrueString("好的");
                                dialog.show(getChildFragmentManager(), "ToastDialog");
                            }else {
                                super.onError(e);
                            }
                        }else {
                            super.onError(e);
                        }

                    }
                });
    }

    private void onPostSource(View view) {
        // Posting requires the stored real-name flag; otherwise a prompt offers certification.
        if (SPUtils.getIsReal()) {
            startPostSource();
        } else {
            ToastDialog2 realNameToastDialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "认证提示", "系统检测到您尚未完成实名认证，请您完成认证后再发货");
            realNameToastDialog.setTrueString("去认证");
            realNameToastDialog.setFalseString("下次再说");
            realNameToastDialog.setOnTrueListener(() -> {
                // A successful certification only records the flag; posting still needs another
                // tap.
                startForActivityResult(RealNameCertificationActivity.startIntent(mContext, false), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        SPUtils.putIsReal(true);
                    }
                });
            });
            realNameToastDialog.show(getChildFragmentManager(), "ToastDialog");

        }
    }

    /**
     * Opens the area picker preselected with the current origin. A confirmed choice replaces the
     * filter, restarts paging from 0 and labels the button with the most specific level chosen:
     * district when dCode is set, else city, else province.
     */
    private void onStartPlace(View view) {
        PcdAllDialog pcdAllDialog = PcdAllDialog.newInstance("起始地", mDeliveryPcdModel);
        pcdAllDialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            mDeliveryPcdModel = (PcdModel) data.getSerializableExtra("extra_model");
            mSkip = 0;
            getList(mSkip, mPage);
            if (mDeliveryPcdModel.dCode != null) {
                mBinding.tvStartPlace.setText(mDeliveryPcdModel.dName);
            } else if (mDeliveryPcdModel.cCode != null) {
                mBinding.tvStartPlace.setText(mDeliveryPcdModel.cName);
            } else {
                mBinding.tvStartPlace.setText(mDeliveryPcdModel.pName);
            }
        });
        pcdAllDialog.show(getChildFragmentManager(), "StartPcdAllDialog");
    }

    /**
     * Works like onStartPlace, for the destination filter and its own button.
     */
    private void onEndPlace(View view) {
        PcdAllDialog pcdAllDialog = PcdAllDialog.newInstance("目的地", mArrivalPcdModel);
        pcdAllDialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            mArrivalPcdModel = (PcdModel) data.getSerializableExtra("extra_model");
            mSkip = 0;
            getList(mSkip, mPage);
            if (mArrivalPcdModel.dCode != null) {
                mBinding.tvEndPlace.setText(mArrivalPcdModel.dName);
            } else if (mArrivalPcdModel.cCode != null) {
                mBinding.tvEndPlace.setText(mArrivalPcdModel.cName);
            } else {
                mBinding.tvEndPlace.setText(mArrivalPcdModel.pName);
            }
        });
        pcdAllDialog.show(getChildFragmentManager(), "EndPcdAllDialog");
    }

    /**
     * The chosen range only changes results on the history tab, because getList sends it only when
     * page is not 0; the button shows the option's name.
     */
    private void onOrderTime(View view) {
        OrderTimeDialog orderTimeDialog = OrderTimeDialog.newInstance(mOrderTimeModel);
        orderTimeDialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            mOrderTimeModel = (OrderTimeModel) data.getSerializableExtra("extra_model");
            mSkip = 0;
            getList(mSkip, mPage);
            mBinding.tvOrderTime.setText(mOrderTimeModel.name);
        });
        orderTimeDialog.show(getChildFragmentManager(), "OrderTimeDialog");
    }

    /**
     * INVISIBLE rather than GONE keeps the filter row's layout unchanged on the active tab; the
     * adapter mode is switched before the reload is requested.
     */
    private void switchPage(int page) {
        if (page == 0) {
            mBinding.tvOrderTime.setVisibility(View.INVISIBLE);
            mAdapter.setHistoryMode(false);
        } else {
            mBinding.tvOrderTime.setVisibility(View.VISIBLE);
            mAdapter.setHistoryMode(true);
        }
        // Filters are kept across tab changes; only paging restarts.
        mSkip = 0;
        getList(mSkip, mPage);
    }

    private void startPostSource() {
        // A successful post lands on the active tab: it is reloaded in place, or tab 0 is selected
        // and its listener reloads it.
        startForActivityResult(PostSourceActivity.startIntent(mContext), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (mPage == 0) {
                    getList(0, mPage);
                } else {
                    mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
                }
            }
        });
    }

    private void withdrawn(OrderModel order, EnumModel model) {
        // Sends the reason's name and the order id with the fixed status argument 3; on success
        // the first page of the current tab is reloaded.
        TokenRetrofit.instance().createOrderService().withdrawn(model.name, order.id, 3)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse data) {
                        ToastUtils.showSuccessToast("下架成功");
                        getList(0, mPage);
                    }
                });

    }

    @Deprecated
    private void changeStatusReceived(OrderModel order, int position) {
        TokenRetrofit.instance().createOrderService().changeStatus(order.id, 4)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse data) {
                        ToastUtils.showSuccessToast("已接单成功");
                        mAdapter.removeAt(position);
                    }
                });

    }

    private void putRealRemind(Set<String> list, String str) {

        Set<String> remind = new HashSet<>(list);
        for (String s : remind) {
            String[] split = s.split(",");
            if (TextUtils.equals(split[0], SPUtils.getId())) {
                remind.remove(s);
                break;
            }
        }
        remind.add(str);
        SPUtils.putRealRemind(remind);
    }


    /**
     * Shows progress for the whole chain; canEditAll hides it. One quotation (offset 0, size 1) is
     * enough to tell whether any exist: a result leads to limited editing, an error moves on to
     * the dispatch record check.
     */
    private void getQuotationList(final OrderModel order) {

        showProgress();
        TokenRetrofit.instance().createOrderService().getQuotationList(order.id, 0, 1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .subscribe(new AppObserver<List<QuotationListModel>>() {
                    @Override
                    public void onNext(@NonNull List<QuotationListModel> quotationListModels) {
                        canEditAll(order, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getHLevelDispatchApplyRecordList(order);
                    }
                });


    }

    /**
     * Same probe for dispatch application records: a result means limited editing, an error means
     * the order can be edited in full.
     */
    private void getHLevelDispatchApplyRecordList(final OrderModel order) {


        TokenRetrofit.instance().createHLevelDispatchService().getHLevelDispatchApplyRecordList(order.id, 0, 1)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .subscribe(new AppObserver<List<HLevelDispatcherModel>>() {
                    @Override
                    public void onNext(@NonNull List<HLevelDispatcherModel> hLevelDispatcherModels) {
                        canEditAll(order, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        canEditAll(order, true);
                    }
                });


    }

    /**
     * true opens PostSourceActivity as a deposit-enabled copy for full editing; false fetches the
     * detail to offer the limited choices.
     */
    private void canEditAll(OrderModel model, boolean canEditAll) {

        hideProgress();
        if (canEditAll) {
            startPostSourceActivity(mContext, model.id, true, true);
        } else {
            getDetail(model);
        }


    }


    private void getDetail(final OrderModel order) {

        TokenRetrofit.instance().createInviteService().getOrderDetail(order.id)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<OrderModel>() {
                    @Override
                    public void onNext(OrderModel orderModel) {
                        ToastDialog2 toastDialog = null;
                        // The server's isCanEditDeposit only changes the message and the left
                        // button's label; both branches lead to the same actions.
                        if (orderModel.isCanEditDeposit) {
                            toastDialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "温馨提示", "编辑后将影响预估运费，您可修改备注和订金，或复制货源信息并重新发布");
                            toastDialog.setFalseString("修改");

                        } else {
                            toastDialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "温馨提示", "编辑后将影响预估运费，您可修改备注信息，或复制货源信息并重新发布");
                            toastDialog.setFalseString("修改备注");
                        }
                        toastDialog.setTrueString("发布货源");
                        // The left button passes copy false and so opens EditSourceActivity, where
                        // isDeposit is not used; the right one republishes the order as a copy.
                        toastDialog.setOnFalseListener(() -> startPostSourceActivity(mContext, order.id, true, false));
                        toastDialog.setOnTrueListener(() -> startPostSourceActivity(mContext, order.id, false, true));


                        toastDialog.show(getChildFragmentManager(), "ToastDialog");
                    }
                });

    }

    /**
     * The parameter mContext shadows the inherited field. copy true opens PostSourceActivity with
     * both flags, copy false opens EditSourceActivity with the id only; either way an OK result
     * reloads the first page of the current tab.
     */
    private void startPostSourceActivity(Context mContext, String id, boolean isDeposit, boolean copy) {

        if (copy) {
            startForActivityResult(PostSourceActivity.startIntent(mContext, id, isDeposit, copy), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    getList(0, mPage);
                }
            });
        } else {

            startForActivityResult(EditSourceActivity.startIntent(mContext, id), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    getList(0, mPage);
                }
            });
        }


    }

    private void isShowShipperAuthEnterprisePop(String id) {

        // Called 100 ms after an AuthEnterpriseEvent, with that event's id.
        TokenRetrofit.instance().createOrderService().getShipperUsersIsFieldPopup(id)
                .compose(RxJavas.scheduler())
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<ExtModel2>() {
                    @Override
                    public void onNext(ExtModel2 data) {
                        // Only the exact string "false" in extData shows the popup; any other
                        // value, null included, does not.
                        if (TextUtils.equals("false", data.extData)) {
                            showShipperAuthEnterprisePop();
                        }
                    }
                });
    }

    private void showShipperAuthEnterprisePop() {
        AuthEnterpriseDialog authEnterpriseDialog = new AuthEnterpriseDialog();
        authEnterpriseDialog.setOnTrueListener(new AuthEnterpriseDialog.OnTrueListener() {
            @Override
            public void onTrue() {
                CorporateCertificationActivity.start(getActivity());
            }
        });
        authEnterpriseDialog.setOnFalseListener(new AuthEnterpriseDialog.OnFalseListener() {
            @Override
            public void onFalse() {
                neverRemind();
            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the state has been saved,
        // where a normal commit would throw.
        getChildFragmentManager().beginTransaction().add(authEnterpriseDialog, "AuthEnterpriseDialog").commitAllowingStateLoss();
    }

    /**
     * Records the refusal on the server; success needs no action and errors get AppObserver's
     * default handling.
     */
    private void neverRemind() {

        TokenRetrofit.instance().createOrderService().updateIsFieldPopup()
                .compose(RxJavas.scheduler())
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.selfMapper())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse data) {


                    }
                });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataRefresh(RefreshShippingEvent event) {
        // Reloads the first page of whichever tab is currently selected.
        getList(0, mPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAuthEnterpriseDialog(AuthEnterpriseEvent event) {

        // Waits 100 ms before asking the server whether the popup applies.
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .subscribe(new CommonObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        isShowShipperAuthEnterprisePop(event.id);
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends event delivery together with the view, matching the registration in initViews.
        EventBus.getDefault().unregister(this);
        // The runnable sits on the application's handler, which outlives this fragment, so it is
        // cancelled here to keep it from running once the view is gone.
        removeInactivityTimer();
    }
}
