/*
 * Shows the shipping home screen in a guest state, where nearly every tap opens the login screen
 * and closes this one. initViews builds two tabs and wires the listeners. It also starts a
 * broadcast ticker that refetches every minute. After a 500 ms delay it asks the server whether a
 * red-packet campaign is on, which can open a dialog chosen from clipboard text and attach a
 * floating red-packet icon. A camera-permission-gated QR scan passes the scanned order number to a
 * quick-order lookup. The ticker's fetch callback and its 2-second scroll timer share
 * mFlippingPosition and mFlippingDisposable.
 */
package com.dradatro.cargocome.owner.droid.module.main;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityNotLoginBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutTabItemBinding;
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
import com.dradatro.cargocome.owner.droid.module.shipping.adapter.FlippingAdapter;
import com.dradatro.cargocome.owner.droid.module.shipping.post.PostSourceActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.StatusBarUtil;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.xxpermision.PermissionInterceptor;
import com.dradatro.cargocome.owner.droid.widget.floatview.FloatingViewManager;
import com.dradatro.cargocome.owner.droid.widget.floatview.GifFloatingView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class NotLoginActivity extends BaseViewBindingResultActivity<ActivityNotLoginBinding> {
    /**
     * Holds the whole clipboard text when it starts with the campaign prefix checked in
     * checkClipboardData; otherwise it stays null.
     */
    private String sharePwdCode;
    private FlippingAdapter mFlippingAdapter;
    /**
     * Index of the ticker row currently scrolled into view; reset to 0 on each fetch and advanced
     * by one on each 2-second tick.
     */
    private int mFlippingPosition;
    /**
     * Handle of the running 2-second scroll timer, kept so that a fresh list, an error or reaching
     * the end can stop it before scrolling restarts.
     */
    private Disposable mFlippingDisposable;

    /**
     * Launches with a plain intent carrying no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NotLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityNotLoginBinding getViewBinding() {
        return ActivityNotLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        setToolbarTitle("发货");
        StatusBarUtil.setTransparentForImageView(this, mBinding.toolbar);
        mBinding.ivBg.setImageResource(R.mipmap.bg_shipping_header);
        mBinding.tvShipping.setSelected(true);
        StatusBarUtil.setLightMode(this);
        // Tabs are added before setupListener registers the tab listener, so the automatic
        // selection of the first added tab does not fire switchPage, which would finish this
        // screen at once.
        setupTabLayout();
        setupListener();
        initAdapter();
        // Starts the minutely broadcast polling; the first fetch happens immediately.
        interval();
        //检查是否开启了新年活动
        SinoApplication.getApplication().getHandler().postDelayed(this::checkNewYearActivity, 500);
    }

    /**
     * Only the first clip item is inspected. Every failed step (no clip, null clip, zero items,
     * null or empty text, other prefix) falls back to mode 1 with no text, so a dialog is shown on
     * every call. Only a matching prefix takes mode 2.
     */
    private void checkClipboardData() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager.hasPrimaryClip()) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip != null) {
                if (primaryClip.getItemCount() > 0) {
                    ClipData.Item item = primaryClip.getItemAt(0);
                    CharSequence text = item.getText();
                    if (text != null) {
                        String code = text.toString();
                        if (!TextUtils.isEmpty(code)) {
                            // For example, any text beginning with this prefix, whatever follows
                            // it, is stored and passed whole to the dialog in mode 2.
                            if (code.startsWith("【来货拉货主】蛇年献礼红包活动")) {
                                sharePwdCode = code;
                                OpenDoorDialog.newInstance(2, code).show(getSupportFragmentManager(), "openDoorDialog");
                            } else {
                                OpenDoorDialog.newInstance(1, null).show(getSupportFragmentManager(), "openDoorDialog");
                            }
                        } else {
                            OpenDoorDialog.newInstance(1, null).show(getSupportFragmentManager(), "openDoorDialog");
                        }
                    } else {
                        OpenDoorDialog.newInstance(1, null).show(getSupportFragmentManager(), "openDoorDialog");
                    }
                } else {
                    OpenDoorDialog.newInstance(1, null).show(getSupportFragmentManager(), "openDoorDialog");
                }
            } else {
                OpenDoorDialog.newInstance(1, null).show(getSupportFragmentManager(), "openDoorDialog");
            }
        } else {
            OpenDoorDialog.newInstance(1, null).show(getSupportFragmentManager(), "openDoorDialog");
        }
    }

    /**
     * 检查新年活动是否开启
     */
    private void checkNewYearActivity() {
        // Posted with a delay, so this screen may already be gone.
        if (isDestroyed()) {
            return;
        }
        // Queries the campaign state for the stored user id; lifecycleEventDestroy ties the
        // request to this activity so the result is dropped after destroy.
        TokenRetrofit.instance()
                .createActService()
                .checkNewYearActivity(SPUtils.getId())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.scheduler())
                .compose(RxJavas.lifecycleEventDestroy(this))
                .subscribe(new AppObserver<CheckNewYearActivityVM>() {
                    @Override
                    public void onNext(CheckNewYearActivityVM vm) {
                        if (vm.isOpen) {
                            // The flag is written to a static field of SinoApplication, so it
                            // outlives this screen; the clipboard dialog is only offered when the
                            // campaign is open.
                            SinoApplication.isOpen = true;
                            checkClipboardData();
                        }
                        if (vm.activityEnterShow) {
                            SinoApplication.showFloat = true;
                            // The floating entry is attached only when the server asks for it; the
                            // flag is again kept on SinoApplication.
                            addRedPacketFloat(NotLoginActivity.this);
                        } else {
                            SinoApplication.showFloat = false;
                            // Detaches by the same "red_packet" tag that addRedPacketFloat uses,
                            // so a view attached on an earlier response is removed.
                            FloatingViewManager.get().detach(NotLoginActivity.this, "red_packet");
                        }
                    }
                });
    }

    /**
     * Builds a GIF floating view tagged "red_packet" with the red-packet icon and attaches it to
     * the given activity. Clicking it checks the stored token each time rather than at attach
     * time, so a later login changes the result.
     */
    private void addRedPacketFloat(Activity activity) {
        FloatingViewManager.get()
                .tag("red_packet")
                .customView(new GifFloatingView(activity, R.layout.float_layout_red_packet)
                        .setIconImage(R.mipmap.red_packet_float))
                .attach(activity)
                .onClick(view -> {
                    // Without a token the click leads to login and finishes the host. Only when
                    // the host is this screen is a sticky "GotoAct" event posted; as a sticky
                    // event, it still reaches a subscriber that registers later.
                    if (TextUtils.isEmpty(SPUtils.getToken())) {
                        if (activity instanceof NotLoginActivity) {
                            EventBus.getDefault().postSticky("GotoAct");
                        }
                        ToastUtils.showFailureToast("用户未登录");
                        LoginActivity.start(activity);
                        activity.finish();
                    } else {
                        RedPacketActivity.start(activity);
                    }
                });
    }

    private void setupTabLayout() {
        // Each tab uses its own inflated LayoutTabItemBinding as a custom view, so the listener
        // can rebind the text view later.
        TabLayout.Tab tab = mBinding.tabLayout.newTab();
        LayoutTabItemBinding binding = LayoutTabItemBinding.inflate(getLayoutInflater());
        binding.tv.setText("发货中");
        // The first tab starts bold because TabLayout selects the first added tab, and no listener
        // exists yet to bold it.
        binding.tv.setTypeface(Typeface.DEFAULT_BOLD);
        tab.setCustomView(binding.getRoot());
        mBinding.tabLayout.addTab(tab);
        tab = mBinding.tabLayout.newTab();
        binding = LayoutTabItemBinding.inflate(getLayoutInflater());
        binding.tv.setText("发货历史");
        tab.setCustomView(binding.getRoot());
        mBinding.tabLayout.addTab(tab);
    }

    private void setupListener() {
        // Gives the right icon touch-fade feedback; its click is handled below.
        fadeWhenTouch(mBinding.rightImageView);
        // The left icon starts the camera permission and scan flow; SingleClickUtil suppresses
        // rapid repeated taps.
        SingleClickUtil.onSingleClick(mBinding.leftImageView, this::requestPhoto);
        // Waybill, message, profile, post and the search fields all lead straight to login.
        mBinding.tvWaybill.setOnClickListener(view -> {
            showLoginDialog();
        });
        mBinding.tvMsg.setOnClickListener(view -> {
            showLoginDialog();
        });
        mBinding.tvMy.setOnClickListener(view -> {
            showLoginDialog();
        });
        mBinding.btnPost.setOnClickListener(view -> {
            showLoginDialog();
        });
        SingleClickUtil.onSingleClick(mBinding.rightImageView, view -> {
            showLoginDialog();
        });
        SingleClickUtil.onSingleClick(mBinding.llPostSource, view -> {
            showLoginDialog();
        });
        SingleClickUtil.onSingleClick(mBinding.tvStartPlace, view -> {
            showLoginDialog();
        });
        SingleClickUtil.onSingleClick(mBinding.tvEndPlace, view -> {
            showLoginDialog();
        });
        SingleClickUtil.onSingleClick(mBinding.tvOrderTime, view -> {
            showLoginDialog();
        });
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // bind reuses the custom view inflated in setupTabLayout, so only its typeface
                // changes between bold and regular.
                LayoutTabItemBinding binding = LayoutTabItemBinding.bind(tab.getCustomView());
                binding.tv.setTypeface(Typeface.DEFAULT_BOLD);
                // Any tab change, whatever its position, ends in showLoginDialog.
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
        mBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            // The offset is 0 when the bar is fully expanded and turns negative while collapsing.
            // The icon shows once the bar has collapsed past 100 dp: an offset of -120 dp gives
            // visible, and -50 dp gives gone.
            boolean flag = i < AppHelper.dp2px(-100);
            mBinding.rightImageView.setVisibility(flag ? View.VISIBLE : View.GONE);
        });
    }


    /**
     * Public with a View parameter so it can serve as the click callback. It requests CAMERA
     * through XXPermissions, and the interceptor shows the usage text before asking.
     */
    public void requestPhoto(View view) {
        XXPermissions.with(this)
                .permission(android.Manifest.permission.CAMERA)
                .interceptor(new PermissionInterceptor("用于实现扫码快速下单"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false on a partial grant; the scan starts only when every
                        // requested permission is granted.
                        if (!all) {
                            ToastUtils.showFailureToast("请允许获取相机权限");
                            return;
                        }
                        onQuickOrder();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the permission was permanently denied, so the system
                        // permission page is opened. An ordinary denial is ignored silently.
                        if (never) {
                            ToastUtils.showFailureToast("被永久拒绝授权，请手动授予相机权限");
                            // 如果是被拒绝的，就进入权限设置界面
                            XXPermissions.startPermissionActivity(NotLoginActivity.this, permissions);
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

    private void onQuickOrder() {
        // Uses default ScanOptions. The launcher is a field initializer because
        // registerForActivityResult must be called before the activity reaches STARTED.
        mScanLauncher.launch(new ScanOptions());
    }


    /**
     * Rejects an empty scan result first, then a missing token (sending the user to login) before
     * any network call. On success the post-source screen is opened from the current foreground
     * activity with the returned model.
     */
    private void getSimpleOrder(String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.shortToast("解析错误");
            return;
        }
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            showLoginDialog();
            return;
        }
        TokenRetrofit.instance()
                .createOrderService()
                .getSimpleOrder(orderNo)
                .compose(RxJavas.scheduler())
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<QuickOrderModel>() {
                    @Override
                    public void onNext(QuickOrderModel model) {
                        if (model != null) {
                            PostSourceActivity.start(SinoApplication.currentActivity(), model, false, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ErrorException) {
                            // This one server error code gets a one-button dialog that shows the
                            // server's message. Every other error, including non-ErrorException
                            // ones, falls through to the default AppObserver handling.
                            if ("4009".equals(((ErrorException) e).code())) {
                                ToastDialog2 toastDialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE,
                                        "温馨提示",
                                        e.getMessage());
                                toastDialog.setTrueString("好的");
                                toastDialog.show(getSupportFragmentManager(), "ToastDialog");
                                return;
                            }
                            super.onError(e);
                            return;
                        }
                        super.onError(e);
                    }
                });
    }


    private void initAdapter() {
        mFlippingAdapter = new FlippingAdapter();
        mBinding.recyclerView2.setAdapter(mFlippingAdapter);
        // Fixed size is set because item changes never alter the RecyclerView's own bounds here.
        mBinding.recyclerView2.setHasFixedSize(true);
    }

    private void interval() {
        // Emits at time 0 and then every minute until destroy, and each tick refetches the ticker
        // list.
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
     * Fetches broadcast items and shows them one row at a time. Any earlier scroll timer is
     * stopped first, the list is reset to the top, and then one of two hide strategies is chosen
     * by list size.
     */
    private void getScrollList() {
        TokenRetrofit.instance()
                .createSettingService()
                .getBroadcastList()
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper2())
                .subscribe(new AppObserver<List<FlippingRsp>>() {
                    @Override
                    public void onNext(List<FlippingRsp> flippingRspList) {
                        // Stops the previous list's timer, so two timers never step the same
                        // mFlippingPosition.
                        if (mFlippingDisposable != null) {
                            mFlippingDisposable.dispose();
                        }
                        mFlippingAdapter.setList(flippingRspList);
                        mBinding.recyclerView2.setVisibility(View.VISIBLE);
                        // Scrolls to position 0, then calls scrollBy(0, 0), so smoothScrollBy
                        // steps start from the top of the new list.
                        mBinding.recyclerView2.scrollToPosition(0);
                        mBinding.recyclerView2.scrollBy(0, 0);
                        mFlippingPosition = 0;
                        // Example with 3 items: the tick at 2 s moves to position 1, 4 s to 2, and
                        // at 6 s position 3 equals the size, so the timer stops and the list is
                        // hidden.
                        if (flippingRspList.size() > 1) {
                            Observable.interval(2000, TimeUnit.MILLISECONDS)
                                    .compose(RxJavas.lifecycleEventDestroy(NotLoginActivity.this))
                                    .compose(RxJavas.scheduler())
                                    .subscribe(new CommonObserver<Long>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            super.onSubscribe(d);
                                            // Stores the handle as soon as subscription happens,
                                            // so a fetch or error arriving before the first tick
                                            // can still dispose it.
                                            mFlippingDisposable = d;
                                        }

                                        @Override
                                        public void onNext(Long aLong) {
                                            mFlippingPosition++;
                                            if (mFlippingPosition == mFlippingAdapter.getData().size()) {
                                                if (mFlippingDisposable != null) {
                                                    mFlippingDisposable.dispose();
                                                }
                                                mBinding.recyclerView2.setVisibility(View.INVISIBLE);
                                            } else {
                                                // Advances by a fixed 24 dp per tick instead of by
                                                // adapter position.
                                                mBinding.recyclerView2.smoothScrollBy(0, AppHelper.dp2px(24));

                                            }
                                        }
                                    });
                        } else {
                            // With zero or one item there is nothing to scroll, so the list stays
                            // visible for 3 seconds and is then hidden.
                            Observable.timer(3, TimeUnit.SECONDS)
                                    .compose(RxJavas.lifecycleEventDestroy(NotLoginActivity.this))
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
                        // A failed fetch hides the ticker and stops any running scroll timer; the
                        // next minutely tick retries.
                        mBinding.recyclerView2.setVisibility(View.INVISIBLE);
                        if (mFlippingDisposable != null) {
                            mFlippingDisposable.dispose();
                        }
                    }
                });
    }

    private void switchPage(int position) {
        showLoginDialog();
    }

    /**
     * Despite the name, no dialog is shown: it opens LoginActivity directly and finishes this
     * screen, so going back does not return here.
     */
    private void showLoginDialog() {
        LoginActivity.start(this);
        finish();
    }


}
