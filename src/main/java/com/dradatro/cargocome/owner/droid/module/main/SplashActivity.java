/*
 * Runs the launch screen: on first launch it shows a privacy agreement dialog, then checks for
 * root, starts the IM SDK and the other SDKs, and requests a list of launch images to page
 * through. Each page gets its own countdown, in seconds, parsed from its model's value2. When a
 * countdown completes or errors, nextPage either moves the ViewPager2 on or, on the last page,
 * routes to the main or not-logged-in screen. mLaunchChartModels drives the page count, the page
 * label and every duration. The timer is disposed in onPause and restarted in onResume.
 */
package com.dradatro.cargocome.owner.droid.module.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.adapter.ViewPager2Adapter;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivitySplashBinding;
import com.dradatro.cargocome.owner.droid.dialog.SecretLicenseDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.login.SplashPicFragment;
import com.dradatro.cargocome.owner.droid.model.setting.DicListModel;
import com.dradatro.cargocome.owner.droid.utils.RootUtil;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseViewBindingActivity<ActivitySplashBinding> {

    /* 配置数据 */
    private final List<Fragment> mFragments = new ArrayList<>();

    /**
     * Launch entries from the server, or one local fallback entry added by initViewPage when the
     * request gives nothing or fails; entry i backs ViewPager2 page i.
     */
    private List<DicListModel> mLaunchChartModels = new ArrayList<>();

    /* RX计时 */
    private Disposable mSubscribe;

    /**
     * Set only by initViewPage, so onResume uses a non-null value to know that pages exist and a
     * countdown can be restarted.
     */
    private ViewPager2.OnPageChangeCallback mOnPageChangeCallback;

    /**
     * Kept so onDestroy can remove this exact listener instance from the IM manager singleton.
     */
    private V2TIMSDKListener mIMSDKListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ActivitySplashBinding getViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        initListeners();
        // The root check, SDK init and data loading all wait until the agreement is accepted now
        // or was accepted on an earlier launch.
        showSecretLicenseDialog();
    }

    private void initListeners() {
        // Skip leaves the splash at once, ignoring any remaining pages or seconds.
        SingleClickUtil.onSingleClick(mBinding.tvJump, v -> isGotoLogin());
    }

    /**
     * 首次启动应用程序时弹出隐私政策和用户协议
     */
    private void showSecretLicenseDialog() {
        // The agreement flag is persisted, so the dialog appears only until the user has accepted
        // once.
        if (!SPUtils.getPrivacyProtectionAgreement()) {
            SecretLicenseDialog dialog = SecretLicenseDialog.newInstance();
            dialog.setOnItemClickListener(view1 -> {
                switch (view1.getId()) {
                    case R.id.btn_agree:
                        // Disabling the button stops a second tap from running the root check and
                        // IM init twice.
                        view1.setEnabled(false);
                        // Stored before continuing so the next launch takes the else branch
                        // directly.
                        SPUtils.putPrivacyProtectionAgreement(true);
                        isDeviceRooted();
                        initIM();
                        break;
                    case R.id.btn_disagree:
                        // Declining closes the splash without initializing anything.
                        finish();
                        break;
                }
            });
            dialog.show(getSupportFragmentManager(), "SecretLicenseDialog");
        } else {
            isDeviceRooted();
            initIM();
        }
    }

    /**
     * android系统设备是否被root
     */
    private void isDeviceRooted() {
        boolean deviceRooted = RootUtil.isDeviceRooted();
        if (deviceRooted) {
            // On a rooted device the user must decide: confirm continues with initSdk, cancel
            // finishes the activity, so initSdk runs only after confirmation.
            ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "该设备已ROOT，可能会造成数据泄露、数据非法篡改等风险！");
            dialog.setOnTrueListener(this::initSdk);
            dialog.setOnFalseListener(this::finish);
            dialog.show(getSupportFragmentManager(), "ToastDialog");
        } else {
            initSdk();
        }
    }

    /**
     * IM init does not wait for the root dialog: showSecretLicenseDialog calls it right after
     * isDeviceRooted returns, even while that dialog is still open.
     */
    private void initIM() {
        //设置初始化 config
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        /**
         * log 等级
         */
        config.setLogLevel(4);
        /**
         * sdk监听
         */
        mIMSDKListener = new V2TIMSDKListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }
        };
        V2TIMManager.getInstance().addIMSDKListener(mIMSDKListener);
        V2TIMManager.getInstance().initSDK(this, SinoApplication.SDKAppID, config);
    }

    /***************************************************************************************
     * G E T   D A T A
     ***************************************************************************************/

    /**
     * 获取所有接口数据
     */
    private void getConfigData() {
        /* 获取启动页图片 */
        getLaunchChartList();
    }

    private void initSdk() {
        // The launch image request starts first and its result arrives asynchronously, while the
        // SDK setup below continues.
        getConfigData();
        // 腾讯地图
        TencentMapInitializer.setAgreePrivacy(true);
        TencentLocationManager.setUserAgreePrivacy(true);
        // 融云
        RongIM.init(SinoApplication.getApplication(), "YOUR_RONG_APP_KEY");
        // 友盟
        UMConfigure.init(SinoApplication.getApplication(), "YOUR_UMENG_APP_KEY", "qq", 1, null);
    }

    /**
     * 请求启动页图片
     */
    private void getLaunchChartList() {
        // A non-empty list replaces mLaunchChartModels before pages are built; an empty list or an
        // error builds pages from the local fallback, so the splash always moves on.
        TokenRetrofit.instance().createSettingService().getDicList("APP广告页", null)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<DicListModel>>() {

                    @Override
                    public void onNext(List<DicListModel> response) {
                        if (response.isEmpty()) initViewPage();
                        else getConfigResult(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The base observer handles the error first; the pager is still built so
                        // the user is not left on the static splash image.
                        initViewPage();
                    }
                });
    }

    private void getConfigResult(List<DicListModel> data) {
        // Cleared first so a repeated call replaces the entries instead of appending duplicates.
        mLaunchChartModels.clear();
        mLaunchChartModels.addAll(data);
        initViewPage();

    }

    /**
     * 初始化ViewPage
     */
    private void initViewPage() {
        // Fragments are rebuilt on each call; fragments and models must stay the same length,
        // because pages, labels and countdowns share one index.
        mFragments.clear();
        if (mLaunchChartModels.isEmpty()) {
            // Fallback entry for when the server gave none; its fields supply the single local
            // page and that page's countdown.
            mLaunchChartModels.add(new DicListModel("5"));   // 本地设置
            // 本地
            mFragments.add(SplashPicFragment.newInstance(mLaunchChartModels.get(0)));
        } else {
            // 网络请求
            for (DicListModel advertModel : mLaunchChartModels)
                mFragments.add(SplashPicFragment.newInstance(advertModel));
        }

        ViewPager2Adapter viewPageAdapter = new ViewPager2Adapter(getSupportFragmentManager(), getLifecycle(), mFragments);
        // The offscreen limit equals the page count, so every page stays loaded while the user
        // swipes back and forth.
        mBinding.viewPager2.setOffscreenPageLimit(mFragments.size());
        mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The check keeps a position past the model list from indexing it. Example with 3
                // models: selecting position 1 shows "2/3" and starts that page's countdown.
                if (position < mLaunchChartModels.size()) {
                    mBinding.tvPage.setText(position + 1 + "/" + mLaunchChartModels.size());
                    countDown(Integer.parseInt(mLaunchChartModels.get(position).value2));
                }
            }
        };
        mBinding.viewPager2.registerOnPageChangeCallback(mOnPageChangeCallback);
        mBinding.viewPager2.setAdapter(viewPageAdapter);

        // Skip is shown only once pages exist, so it cannot fire before the pager is set up.
        mBinding.tvJump.setVisibility(View.VISIBLE);
        // The page counter appears only when there is more than one page.
        if (mLaunchChartModels.size() > 1) {
            mBinding.tvPage.setVisibility(View.VISIBLE);
            mBinding.tvPage.setText("1/" + mLaunchChartModels.size());
        }
        // The static splash image is hidden once the pager has content.
        mBinding.ivSplash.setVisibility(View.GONE);
        // Page 0's countdown is started here directly; countDown disposes any running timer first,
        // so a second start for the same page only restarts it.
        countDown(Integer.parseInt(mLaunchChartModels.get(0).value2));
    }

    /**
     * RX计时
     */
    private void countDown(final int duration) {
        // 如果已经存在则停止
        if (mSubscribe != null && !mSubscribe.isDisposed()) mSubscribe.dispose();
        // 倒计时(duration...0), 结束或出错时进入下一页
        mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS).take(duration + 1).map(aLong -> duration - aLong)
                .compose(RxJavas.scheduler()).compose(RxJavas.lifecycle(this)).subscribe(aLong -> mBinding.tvJump.setText("跳过  " + aLong + "s"), throwable -> nextPage(), this::nextPage);
    }

    /**
     * 自动进入下一页
     */
    private void nextPage() {
        // 如果已经销毁则不再进入其他页面
        if (isFinishing()) return;
        // With zero or one entry there is no page to move to, so the end of the countdown leaves
        // the splash.
        if (mLaunchChartModels.size() <= 1) {
            isGotoLogin();
            return;
        }
        int count = mBinding.viewPager2.getCurrentItem();
        // Example with 3 entries: current item 0 or 1 moves to the next page, whose onPageSelected
        // starts its own countdown; current item 2 leaves the splash.
        if (count == (mLaunchChartModels.size() - 1)) {
            isGotoLogin();
        } else {
            mBinding.viewPager2.setCurrentItem(count + 1);
        }
    }

    /**
     * 已登录进入主页, 否则进入未登录页面
     */
    private void isGotoLogin() {
        // A stored token counts as logged in; both branches finish the splash so Back cannot
        // return to it.
        if (SPUtils.getToken() != null) {
            MainActivity.start(this);
            finish();
        } else {
            NewNotLoginActivity.start(this);
            finish();
        }
    }

    /*****************************************************************************************
     * 生命周期管控
     *****************************************************************************************
     */

    @Override
    protected void onPause() {
        super.onPause();
        // 停止计时
        if (mSubscribe != null && !mSubscribe.isDisposed()) mSubscribe.dispose();
    }

    @Override
    protected void onResume() {
        // The timer restarts at the current page's full duration, not the seconds left, and only
        // when pages exist, the activity is not finishing and no timer is running.
        super.onResume();
        // 恢复计时
        if (mOnPageChangeCallback != null && !isFinishing() && (mSubscribe == null || mSubscribe.isDisposed()))
            countDown(Integer.parseInt(mLaunchChartModels.get(mBinding.viewPager2.getCurrentItem()).value2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initIM so the IM manager singleton stops referencing this
        // activity.
        if (mIMSDKListener != null) V2TIMManager.getInstance().removeIMSDKListener(mIMSDKListener);
        if (mOnPageChangeCallback != null)
            mBinding.viewPager2.unregisterOnPageChangeCallback(mOnPageChangeCallback);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // When the getPrivacyPolicy flag is set, leaving through Home closes the splash instead of
        // keeping it in the background.
        if (SPUtils.getPrivacyPolicy()) {
            finish();
        }
    }

    /**
     * 重写系统按键监听, 返回键和Home键时关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home finish the activity only under that same flag; the event still goes to
        // super, so Back also gets its default handling.
        if (SPUtils.getPrivacyPolicy()) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_HOME:
                    finish();
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
