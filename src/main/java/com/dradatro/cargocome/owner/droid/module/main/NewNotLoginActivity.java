/*
 * Logged-out shipping home screen that shows a shipping page with two tabs, a broadcast ticker, a
 * return-trip banner and a return-car fragment, and sends most taps to LoginActivity, finishing
 * itself. A 15-second inactivity timer posted on the application's shared handler pops a guide
 * overlay around the post-source entry; finger lifts re-arm it while the shipping page is selected
 * and cancel it otherwise. Half a second after setup, a server check for the new-year activity may
 * open a clipboard-driven dialog and attach a floating red-packet view. A one-minute interval
 * refetches the broadcast list, and each result restarts a two-second scrolling ticker whose
 * subscription is held in a shared field.
 */
package com.dradatro.cargocome.owner.droid.module.main;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityNewNotLoginBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutTabItemBinding;
import com.dradatro.cargocome.owner.droid.dialog.OverlayDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.dialog.crazy_red_packet.OpenDoorDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.ErrorException;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.CheckNewYearActivityVM;
import com.dradatro.cargocome.owner.droid.model.order.QuickOrderModel;
import com.dradatro.cargocome.owner.droid.model.setting.FlippingRsp;
import com.dradatro.cargocome.owner.droid.module.act.RedPacketActivity;
import com.dradatro.cargocome.owner.droid.module.login.LoginActivity;
import com.dradatro.cargocome.owner.droid.module.return_car.ReturnCarFragment;
import com.dradatro.cargocome.owner.droid.module.shipping.adapter.FlippingAdapter;
import com.dradatro.cargocome.owner.droid.module.shipping.post.PostSourceActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.StatusBarUtil;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.xxpermision.PermissionInterceptor;
import com.dradatro.cargocome.owner.droid.widget.floatview.FloatingViewManager;
import com.dradatro.cargocome.owner.droid.widget.floatview.GifFloatingView;
import com.dradatro.cargocome.owner.droid.widget.guideview.GuideBuilder;
import com.dradatro.cargocome.owner.droid.widget.guideview.SimpleComponent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class NewNotLoginActivity extends BaseViewBindingActivity<ActivityNewNotLoginBinding> {

    /**
     * Index of the broadcast row currently shown; reset to 0 for each new list and advanced once
     * per two-second ticker tick.
     */
    private int mFlippingPosition;
    private FlippingAdapter mFlippingAdapter;
    /**
     * Subscription of the running ticker interval, captured in onSubscribe and disposed when a new
     * list arrives, when the ticker passes the last row, or when the fetch fails.
     */
    private Disposable mFlippingDisposable;
    /**
     * True while the guide overlay is on screen, so a timer that fires during that time does not
     * stack a second overlay.
     */
    private boolean showOverlay;
    /**
     * Kept in a field so the exact instance posted to the shared handler can later be removed,
     * because removeCallbacks matches the runnable by identity.
     */
    private Runnable overlayRunnable;
    private static final long INACTIVITY_DELAY = 15_000L;
    private OverlayDialog overlayDialog;
    /**
     * Added once in initViews; page switches toggle the visibility of fl_container and call show
     * or hide through the stored transaction object.
     */
    private ReturnCarFragment returnCarFragment;
    private FragmentTransaction fragmentTransaction;
    public static void start(Context context) {
        context.startActivity(new Intent(context, NewNotLoginActivity.class));
    }

    @Override
    protected ActivityNewNotLoginBinding getViewBinding() {
        return ActivityNewNotLoginBinding.inflate(getLayoutInflater());
    }

    /**
     * Order matters: the tabs are built before setupListener attaches the tab listener, the ticker
     * and the delayed new-year check start next, and overlayRunnable is assigned last.
     */
    @Override
    protected void initViews() {
        setToolbarTitle("发货");
        StatusBarUtil.setTransparentForImageView(this, mBinding.toolbar);
        mBinding.ivBg.setImageResource(R.mipmap.bg_shipping_header);
        mBinding.tvShipping.setSelected(true);
        StatusBarUtil.setLightMode(this);

        // Placed in fl_container under the tag "ReturnCarFragment"; the container, not the
        // fragment, starts hidden or shown according to the layout.
        returnCarFragment = ReturnCarFragment.newInstance(false);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_container, returnCarFragment, "ReturnCarFragment");
        fragmentTransaction.commit();
        setupTabLayout();
        setupListener();
        initAdapter();

        interval();
        // Runs on the application-wide handler, which is not tied to this activity, so
        // checkNewYearActivity guards against a destroyed screen.
        SinoApplication.getApplication().getHandler().postDelayed(this::checkNewYearActivity, 500);

        setTop();

        overlayRunnable = this::showOverlay;

    }

    /**
     * Re-arms the countdown only on the shipping page, so returning to the return-car page does
     * not start an overlay timer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBinding.tvShipping.isSelected()) {
            resetInactivityTimer();
        }
    }

    /**
     * The overlay runnable sits on the application's handler, which outlives this activity, so a
     * pending callback is removed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeInactivityTimer();
    }

    /**
     * Sees every touch before child views do; only ACTION_UP restarts or cancels the timer, so
     * down and move events leave it running. The super result is returned, so no touch is consumed
     * here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (mBinding.tvShipping.isSelected()) {
                resetInactivityTimer();
            } else {
                removeInactivityTimer();
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Removing first keeps at most one pending overlay callback; for example, taps 5 s apart leave
     * a single callback due 15 s after the later tap.
     */
    public void resetInactivityTimer() {
        removeInactivityTimer();
        SinoApplication.getApplication().getHandler().postDelayed(overlayRunnable, INACTIVITY_DELAY);
    }

    public void removeInactivityTimer() {
        SinoApplication.getApplication().getHandler().removeCallbacks(overlayRunnable);
    }

    /**
     * Expands the app bar so llPostSource is on screen, then posts the guide to that view so it is
     * built after the next layout pass with the target measured.
     */
    private void showOverlay() {
        if (showOverlay) {
            return;
        }
        mBinding.appBarLayout.setExpanded(true);
        mBinding.llPostSource.post(new Runnable() {
            @Override
            public void run() {
                GuideBuilder guideBuilder = new GuideBuilder();
                guideBuilder.setTargetView(mBinding.llPostSource)
                        .setAlpha(150)
                        .setHighTargetCorner(AppHelper.dp2px(9))
                        .setHighTargetPadding(0)
                        .setOutsideTouchable(false);
                // onShown raises the flag; onDismiss clears it and restarts the countdown, so the
                // overlay can return after another 15 s without touches.
                guideBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                        showOverlay = true;
                    }

                    @Override
                    public void onDismiss() {
                        showOverlay = false;
                        resetInactivityTimer();
                    }
                });
                // Tapping the highlighted guide leads to the login screen, like a tap on the
                // post-source entry itself.
                guideBuilder.setmOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoginDialog();
                    }
                });
                SimpleComponent component = new SimpleComponent();
                guideBuilder.addComponent(component);
                guideBuilder.createGuide().show(NewNotLoginActivity.this);
            }
        });
    }

    /**
     * Loads the banner bitmap, then sizes the banner image to the banner root's width with a
     * height that keeps the bitmap's aspect ratio; the work is posted so the root's width is
     * measured.
     */
    private void setTop() {
        Glide.with(this)
                .asBitmap()
                .load(R.mipmap.top_return_car2)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        mBinding.top.getRoot().post(() -> {
                            int viewWidth = mBinding.top.getRoot().getWidth();
                            mBinding.top.siImage.getLayoutParams().width = viewWidth;
                            // Height is viewWidth divided by the bitmap's width-to-height ratio;
                            // for a 750x300 bitmap the ratio is 2.5, so a 1080-pixel-wide view
                            // gets a height of 432.
                            mBinding.top.siImage.getLayoutParams().height = (int) (viewWidth / (width / (float) height));
                            mBinding.top.siImage.setImageBitmap(resource);
                        });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        mBinding.top.ivClose.setVisibility(View.VISIBLE);
        // The close button hides the whole banner; nothing in this class shows it again.
        mBinding.top.ivClose.setOnClickListener(v -> mBinding.top.getRoot().setVisibility(View.GONE));
        // Repeats the tvReturnCar click handler: shows the fragment container, hides the shipping
        // content and the right button, and cancels the overlay timer; both handlers must be
        // changed together.
        SingleClickUtil.onSingleClick(mBinding.top.getRoot(), view -> {

            mBinding.flContainer.setVisibility(View.VISIBLE);
            mBinding.rlContent.setVisibility(View.GONE);
            mBinding.rightImageView.setVisibility(View.GONE);
            setToolbarTitle("回程专区");
            removeInactivityTimer();
            if (!mBinding.tvReturnCar.isSelected()) {
                fragmentTransaction.show(returnCarFragment);
                mBinding.tvShipping.setSelected(false);
                mBinding.tvReturnCar.setSelected(true);
            }

        });
    }

    /**
     * Reads only the text of the first clip item. Text starting with the campaign prefix is stored
     * and passed to the dialog in mode 2; no clip, an empty clip, a non-text item or any other
     * text opens mode 1 with null. Each branch shows one dialog.
     */
    private void checkClipboardData() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
        if (clipboard.hasPrimaryClip()) {
            // 获取剪贴板主要剪贴项
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                ClipData.Item item = clip.getItemAt(0);
                // 如果是纯文本数据
                CharSequence text = item.getText();
                if (text != null) {
                    String data = text.toString();
                    if (!TextUtils.isEmpty(data) && data.startsWith("【来货拉货主】蛇年献礼红包活动")) {
                        sharePwdCode = data;
                        OpenDoorDialog.newInstance(2, data).show(getSupportFragmentManager(), "openDoorDialog");
                    }else {
                        OpenDoorDialog.newInstance(1, null).show(getSupportFragmentManager(), "openDoorDialog");
                    }
                }else {
                    OpenDoorDialog.newInstance(1, null).show(getSupportFragmentManager(), "openDoorDialog");
                }
            }else {
                OpenDoorDialog.newInstance(1, null).show(getSupportFragmentManager(), "openDoorDialog");
            }
        }else {
            OpenDoorDialog.newInstance(1, null).show(getSupportFragmentManager(), "openDoorDialog");
        }
    }

    /**
     * Holds the matching clipboard text from the last checkClipboardData call that found one.
     */
    private String sharePwdCode;

    private void checkNewYearActivity() {
        // Posted with a delay, so this screen may already be gone.
        if (isDestroyed()) {
            return;
        }
        // The request is bound to this activity's destroy event through
        // RxJavas.lifecycleEventDestroy, so its result is dropped after the screen is gone.
        TokenRetrofit.instance().createActService().checkNewYearActivity(SPUtils.getId())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.scheduler())
                .compose(RxJavas.lifecycleEventDestroy(this))
                .subscribe(new AppObserver<CheckNewYearActivityVM>() {
                    @Override
                    public void onNext(CheckNewYearActivityVM checkNewYearActivityVM) {
                        // When the activity is open, the app-wide flag is set and the clipboard
                        // check runs, which always shows an OpenDoorDialog in one mode or the
                        // other.
                        if (checkNewYearActivityVM.isOpen) {
                            SinoApplication.isOpen = true;
                            checkClipboardData();
                        }
                        // The floating view is attached or detached under the tag "red_packet",
                        // the same tag addRedPacketFloat uses, and SinoApplication.showFloat
                        // records the choice app-wide.
                        if(checkNewYearActivityVM.activityEnterShow){
                            SinoApplication.showFloat = true;
                            addRedPacketFloat(NewNotLoginActivity.this);
                        }else {
                            SinoApplication.showFloat = false;
                            FloatingViewManager.get().detach(NewNotLoginActivity.this, "red_packet");
                        }
                    }
                });
    }

    /**
     * Attaches a GIF floating view to the given activity. A click without a stored token shows a
     * failure toast, opens LoginActivity and finishes the activity; with a token it opens
     * RedPacketActivity.
     */
    private void addRedPacketFloat(Activity activity) {
        FloatingViewManager.get().tag("red_packet")
                .customView(new GifFloatingView(activity, R.layout.float_layout_red_packet)
                        .setIconImage(R.mipmap.red_packet_float))
                .attach(activity)
                .onClick(v -> {
                    if (TextUtils.isEmpty(SPUtils.getToken())) {
                        if (activity instanceof NotLoginActivity || activity instanceof NewNotLoginActivity) {
                            // Sticky, so the event is kept for a subscriber that registers later.
                            // It is posted only when the host is a NotLoginActivity or NewNotLoginActivity.
                            EventBus.getDefault().postSticky("GotoAct"); //发送事件
                        }
                        ToastUtils.showFailureToast("用户未登录");
                        LoginActivity.start(activity);
                        activity.finish();
                        return;
                    }
                    RedPacketActivity.start(activity);
                });
    }

    /**
     * Adds two custom tabs; the first is bold because TabLayout selects the first tab added, and
     * the selection listener from setupListener later swaps typefaces.
     */
    private void setupTabLayout() {
        TabLayout.Tab tab1 = mBinding.tabLayout.newTab();
        LayoutTabItemBinding binding1 = LayoutTabItemBinding.inflate(getLayoutInflater());
        binding1.tv.setText("发货中");
        binding1.tv.setTypeface(Typeface.DEFAULT_BOLD);
        tab1.setCustomView(binding1.getRoot());
        // No tab listener exists yet at this point, so the automatic selection of this first tab
        // does not call switchPage, which would send the user to login during setup.
        mBinding.tabLayout.addTab(tab1);

        TabLayout.Tab tab2 = mBinding.tabLayout.newTab();
        LayoutTabItemBinding binding2 = LayoutTabItemBinding.inflate(getLayoutInflater());
        binding2.tv.setText("发货历史");
        tab2.setCustomView(binding2.getRoot());
        mBinding.tabLayout.addTab(tab2);
    }

    /**
     * Binds the screen's entries; most of them end in showLoginDialog, and SingleClickUtil is used
     * where repeated rapid taps should count once.
     */
    private void setupListener() {
        fadeWhenTouch(mBinding.rightImageView);

        // The scan button asks for camera permission and, once granted, opens the scanner for
        // quick ordering.
        SingleClickUtil.onSingleClick(mBinding.leftImageView, this::requestPhoto);
        mBinding.tvWaybill.setOnClickListener(v -> {
            showLoginDialog();
        });
        mBinding.tvMsg.setOnClickListener(v -> {
            showLoginDialog();
        });
        mBinding.tvMy.setOnClickListener(v -> {
            showLoginDialog();
        });
        mBinding.btnPost.setOnClickListener(v -> {
            showLoginDialog();
        });
        SingleClickUtil.onSingleClick(mBinding.rightImageView, view -> showLoginDialog());
        SingleClickUtil.onSingleClick(mBinding.llPostSource,
                view -> showLoginDialog());

        SingleClickUtil.onSingleClick(mBinding.tvStartPlace,
                view -> showLoginDialog());
        SingleClickUtil.onSingleClick(mBinding.tvEndPlace,
                view -> showLoginDialog());
        SingleClickUtil.onSingleClick(mBinding.tvOrderTime,
                view -> showLoginDialog());
        // Selecting a different tab bolds its label and calls switchPage, which leaves this
        // screen; reselecting the current tab does nothing.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LayoutTabItemBinding binding = LayoutTabItemBinding.bind(tab.getCustomView());
                binding.tv.setTypeface(Typeface.DEFAULT_BOLD);
                switchPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LayoutTabItemBinding binding = LayoutTabItemBinding.bind(tab.getCustomView());
                binding.tv.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // verticalOffset falls below zero as the app bar collapses; if dp2px(-100) gives -300, an
        // offset of -350 shows the right button and -200 hides it.
        mBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                mBinding.rightImageView.setVisibility(verticalOffset < AppHelper.dp2px(-100) ? View.VISIBLE : View.GONE));

        // Always shows the shipping content and restarts the countdown; the fragment is hidden and
        // the selection swapped only when coming from the return-car page.
        mBinding.tvShipping.setOnClickListener(v -> {
            mBinding.flContainer.setVisibility(View.GONE);
            mBinding.rlContent.setVisibility(View.VISIBLE);
            setToolbarTitle("发货");
            resetInactivityTimer();
            if (!mBinding.tvShipping.isSelected()) {
                fragmentTransaction.hide(returnCarFragment);
                mBinding.tvShipping.setSelected(true);
                mBinding.tvReturnCar.setSelected(false);
            }

        });

        // Also hides the right button, which the offset listener may have made visible while the
        // app bar was collapsed, and cancels the overlay timer.
        mBinding.tvReturnCar.setOnClickListener(v -> {
            mBinding.flContainer.setVisibility(View.VISIBLE);
            mBinding.rlContent.setVisibility(View.GONE);
            mBinding.rightImageView.setVisibility(View.GONE);
            setToolbarTitle("回程专区");
            removeInactivityTimer();
            if (!mBinding.tvReturnCar.isSelected()) {
                fragmentTransaction.show(returnCarFragment);
                mBinding.tvShipping.setSelected(false);
                mBinding.tvReturnCar.setSelected(true);
            }
        });
    }

    /**
     * Requests the camera permission with a rationale shown by PermissionInterceptor. A partial
     * grant shows a toast and stops; a permanent denial shows a toast and opens the system
     * permission page; any other denial does nothing.
     */
    public void requestPhoto(View view) {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .interceptor(new PermissionInterceptor("用于实现扫码快速下单"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            ToastUtils.showFailureToast("请允许获取相机权限");
                            return;
                        }
                        onQuickOrder();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            ToastUtils.showFailureToast("被永久拒绝授权，请手动授予相机权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(NewNotLoginActivity.this,
                                    permissions);
                        }
                    }
                });
    }

    // 扫码结果交给快速下单；取消扫码没有结果，不做处理
    private final ActivityResultLauncher<ScanOptions> mScanLauncher = registerForActivityResult(new ScanContract(), result -> {
        if (result.getContents() != null) {
            getSimpleOrder(result.getContents());
        }
    });

    /**
     * Launches the scanner with default options through the launcher registered when this activity
     * was constructed, as activity-result registration must happen before the activity starts.
     */
    private void onQuickOrder() {
        mScanLauncher.launch(new ScanOptions());
    }

    /**
     * Empty scan content shows a parse-error toast and a missing token goes to login, both before
     * any request is sent.
     */
    private void getSimpleOrder(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            ToastUtils.shortToast("解析错误");
            return;
        }
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            showLoginDialog();
            return;
        }
        TokenRetrofit.instance().createOrderService().getSimpleOrder(uuid)
                .compose(RxJavas.scheduler())
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<QuickOrderModel>() {
                    @Override
                    public void onNext(QuickOrderModel quickOrderModel) {
                        if (quickOrderModel != null) {
                            // Started from SinoApplication.currentActivity() rather than this
                            // activity, and only for a non-null model.
                            PostSourceActivity.start(SinoApplication.currentActivity(), quickOrderModel, false, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ErrorException) {
                            // Error code "4009" shows the server message in a one-button dialog;
                            // any other error, or a non-ErrorException, falls back to
                            // AppObserver's handling.
                            if ("4009".equals(((ErrorException) e).code())) {
                                ToastDialog2 toastDialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE, "温馨提示", e.getMessage());
                                toastDialog.setTrueString("好的");
                                toastDialog.show(getSupportFragmentManager(), "ToastDialog");
                            } else {
                                super.onError(e);
                            }

                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    /**
     * The ticker adapter lives for the whole screen; each broadcast fetch replaces its list
     * through setList.
     */
    private void initAdapter() {
        mFlippingAdapter = new FlippingAdapter();
        mBinding.recyclerView2.setAdapter(mFlippingAdapter);
        mBinding.recyclerView2.setHasFixedSize(true);
    }

    /**
     * The first tick comes right away (zero initial delay), then one per minute until destroy,
     * each triggering a broadcast fetch.
     */
    private void interval() {
        Observable.interval(0, 1, TimeUnit.MINUTES)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .subscribe(new CommonObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        getScrollList();
                    }
                });
    }

    /**
     * Each result stops the previous ticker, shows the list from the top and resets the index.
     * With more than one row it scrolls 24 dp every 2 s; with one row or none it hides the list
     * after 3 s.
     */
    private void getScrollList() {
        TokenRetrofit.instance().createSettingService().getBroadcastList()
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper2())
                .subscribe(new AppObserver<List<FlippingRsp>>() {
                    @Override
                    public void onNext(List<FlippingRsp> list) {
                        if (mFlippingDisposable != null) {
                            mFlippingDisposable.dispose();
                        }
                        mFlippingAdapter.setList(list);
                        mBinding.recyclerView2.setVisibility(View.VISIBLE);
                        mBinding.recyclerView2.scrollToPosition(0);
                        mBinding.recyclerView2.scrollBy(0, 0);
                        mFlippingPosition = 0;

                        // For 3 rows: at 2 s the index becomes 1 and the list scrolls, at 4 s it
                        // becomes 2 and scrolls, at 6 s it equals the size 3, so the ticker is
                        // disposed and the list hidden.
                        if (list.size() > 1) {
                            Observable.interval(2000, TimeUnit.MILLISECONDS)
                                    .compose(RxJavas.lifecycleEventDestroy(NewNotLoginActivity.this))
                                    .compose(RxJavas.scheduler())
                                    .subscribe(new CommonObserver<Long>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            super.onSubscribe(d);
                                            mFlippingDisposable = d;
                                        }

                                        @Override
                                        public void onNext(Long aLong) {
                                            mFlippingPosition++;
                                            // Compared against the adapter's data, which is the
                                            // list just passed to setList.
                                            if (mFlippingPosition == mFlippingAdapter.getData().size()) {
                                                if (mFlippingDisposable != null) {
                                                    mFlippingDisposable.dispose();
                                                }
                                                mBinding.recyclerView2.setVisibility(View.INVISIBLE);
                                            } else {
                                                mBinding.recyclerView2.smoothScrollBy(0, AppHelper.dp2px(24));
                                            }
                                        }
                                    });
                        } else {
                            Observable.timer(3, TimeUnit.SECONDS)
                                    .compose(RxJavas.lifecycleEventDestroy(NewNotLoginActivity.this))
                                    .compose(RxJavas.scheduler())
                                    .subscribe(new CommonObserver<Long>() {
                                        @Override
                                        public void onNext(Long aLong) {
                                            mBinding.recyclerView2.setVisibility(View.INVISIBLE);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBinding.recyclerView2.setVisibility(View.INVISIBLE);
                        if (mFlippingDisposable != null) {
                            mFlippingDisposable.dispose();
                        }
                    }
                });
    }


    /**
     * The position is ignored: switching to any tab leads to login.
     */
    private void switchPage(int position) {
        showLoginDialog();
    }

    /**
     * Shows no dialog: it opens LoginActivity and finishes this screen, so any pending work bound
     * to its destroy event stops.
     */
    private void showLoginDialog() {
        LoginActivity.start(this);
        finish();
    }

}
