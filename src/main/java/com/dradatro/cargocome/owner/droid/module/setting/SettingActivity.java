/*
 * Drives the settings screen: it shows the cache size and installed version, wires each row to a
 * handler, and asks the server for the latest Android version so the update row can be enabled.
 * Handlers open another screen or web page, copy the ICP text, or run a confirm dialog for
 * clearing the cache, updating or logging out. getVersionNumber stores its response in
 * mVersionNumberModel, and onUpdate reads that value later. Sharing first fetches the user's
 * details and offers WeChat targets only to real-name-verified users; share then builds the link
 * and picks the WeChat scene.
 */
package com.dradatro.cargocome.owner.droid.module.setting;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivitySettingBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.setting.UserDetailModel;
import com.dradatro.cargocome.owner.droid.model.setting.VersionNumberModel;
import com.dradatro.cargocome.owner.droid.module.WebViewActivity;
import com.dradatro.cargocome.owner.droid.module.login.LoginActivity;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.module.my.user.ChangePhoneActivity;
import com.dradatro.cargocome.owner.droid.module.my.user.RealNameCertificationActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.dialog.SharePlatformDialog;
import com.dradatro.cargocome.owner.droid.utils.CacheDataManager;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.WXUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.RongIM;

public class SettingActivity extends BaseViewBindingResultActivity<ActivitySettingBinding> {

    /**
     * Last version response from the server. It stays null until getVersionNumber succeeds, so
     * onUpdate checks for null before reading it.
     */
    private VersionNumberModel mVersionNumberModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected ActivitySettingBinding getViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("系统设置", true);
        mBinding.tvCacheSize.setText(CacheDataManager.getTotalCacheSize(this));
        mBinding.tvCurrentVersion.setText("1.4.6");
        // The update row starts disabled and is enabled only once the server reports a newer
        // version, so a pending or failed request leaves it off.
        mBinding.llUpdate.setEnabled(false);
        setupListener();
        getVersionNumber();
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.rlChangePhone, this::onPhoneCertification);
        SingleClickUtil.onSingleClick(mBinding.rlPaymentPassword, this::onPaymentPassword);
        SingleClickUtil.onSingleClick(mBinding.rlCancellation, this::onCancellation);
        SingleClickUtil.onSingleClick(mBinding.rlUserServiceAgreement, this::onUserServiceAgreement);
        SingleClickUtil.onSingleClick(mBinding.rlPrivacyPolicy, this::onPrivacyPolicy);
        SingleClickUtil.onSingleClick(mBinding.rlThirdPartySdkCatalog, this::onThirdPartySdkCatalog);
        SingleClickUtil.onSingleClick(mBinding.rlClearCache, this::onClearCache);
        SingleClickUtil.onSingleClick(mBinding.rlShare, this::onShare);
        SingleClickUtil.onSingleClick(mBinding.rlClearCache, this::clearCache);
        SingleClickUtil.onSingleClick(mBinding.rlIcp, this::onIcp);
        SingleClickUtil.onSingleClick(mBinding.llUpdate, this::onUpdate);
        SingleClickUtil.onSingleClick(mBinding.btnLogout, this::onLogout);
    }

    private void getVersionNumber() {
        // Requests version info for the "android" platform; baseMapper turns the response into a
        // VersionNumberModel before onNext.
        TokenRetrofit.instance().createSettingService().getVersionNumber("android")
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<VersionNumberModel>() {
                    @Override
                    public void onNext(VersionNumberModel model) {
                        mVersionNumberModel = model;
                        // A compareVersion result of 1 is treated as "latest is newer than the
                        // installed 1.4.6". For example, a latest version of "1.5.0" enables the
                        // row, changes the hint and shows the newVersion marker. Any other result
                        // disables the row and hides the marker.
                        if (AppHelper.compareVersion(model.latestVersionNo, "1.4.6") == 1) {
                            // 有新版本
                            mBinding.llUpdate.setEnabled(true);
                            mBinding.tvVersionHint.setText("有新版本可用");
                            mBinding.newVersion.setVisibility(View.VISIBLE);
                        } else {
                            // 没有新版本
                            mBinding.llUpdate.setEnabled(false);
                            mBinding.tvVersionHint.setText("当前已是最新版本");
                            mBinding.newVersion.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void onShare(View view) {
        // Each share tap fetches the user details again, so the real-name check uses current
        // server data rather than a cached flag.
        TokenRetrofit.instance().createSettingService().getUserDetail()
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<UserDetailModel>() {
                    @Override
                    public void onNext(UserDetailModel model) {
                        if (model.isReal) {
                            // Stores the fresh details through SPUtils, the same helper that share
                            // later uses to read the sharer's id and name.
                            SPUtils.putUserCache(model);
                            SharePlatformDialog dialog = SharePlatformDialog.newInstance();
                            dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
                                // The platform dialog returns the chosen target in "extra_type". A
                                // missing extra becomes 0, which share ignores.
                                if (resultCode == Activity.RESULT_OK && data != null) {
                                    int integerExtra = data.getIntExtra("extra_type", 0);
                                    IWXAPI wxapi = WXAPIFactory.createWXAPI(SettingActivity.this, "YOUR_WECHAT_APP_ID", true);
                                    // The warning appears only when both checks report WeChat as
                                    // missing. If either one says it is installed, sharing goes
                                    // ahead.
                                    if (!wxapi.isWXAppInstalled() && !AppHelper.isWxAppInstalled(SettingActivity.this)) {
                                        ToastUtils.showWarnToast("您未安装微信软件，无法使用微信分享");
                                    } else {
                                        share(integerExtra);
                                    }
                                }
                            });
                            dialog.show(getSupportFragmentManager(), "SharePlatformDialog");
                        } else {
                            // 未实名认证时提示先去认证
                            ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "认证提示",
                                    "系统检测到您尚未完成实名认证，请您先完成认证");
                            dialog.setTrueString("去认证");
                            dialog.setFalseString("下次再说");
                            // Confirming opens real-name certification as a result-returning
                            // activity.
                            dialog.setOnTrueListener(() -> startForActivityResult(
                                    RealNameCertificationActivity.startIntent(mContext, false), result -> {
                                    }));
                            dialog.show(getSupportFragmentManager(), "ToastDialog");
                        }
                    }
                });

    }

    private void share(int type) {
        // The name is passed through Uri.encode so that non-ASCII or reserved characters don't
        // break the query string. For example, id 12 and name "张三" give
        // "...?sharerId=12&sharerName=%E5%BC%A0%E4%B8%89".
        String shareUrl = AppConfig.SHARE_URL + "?sharerId=" + SPUtils.getId() + "&sharerName=" + Uri.encode(SPUtils.getName());
        // The launcher icon is decoded and used as the share thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // Type 1 posts to the WeChat timeline (Moments) and type 2 sends to a single chat session.
        // Any other value, such as the default 0, sends nothing.
        switch (type) {
            case 1:
                WXUtils.shareWebpage(SettingActivity.this,
                        "来货拉货主版",
                        "高级调度承诺4小时保证有车，超时即赔",
                        shareUrl,
                        bitmap,
                        SendMessageToWX.Req.WXSceneTimeline);
                break;
            case 2:
                WXUtils.shareWebpage(SettingActivity.this,
                        "来货拉货主版",
                        "高级调度承诺4小时保证有车，超时即赔",
                        shareUrl,
                        bitmap,
                        SendMessageToWX.Req.WXSceneSession);
                break;
        }
    }

    /**
     * 用户服务协议
     */
    private void onUserServiceAgreement(View view) {
        WebViewActivity.start(mContext, "用户服务协议", AppConfig.WEB_URL + "privacypolicy/agreement_a.html");
    }

    /**
     * 隐私政策
     */
    private void onPrivacyPolicy(View view) {
        WebViewActivity.start(mContext, "隐私政策", AppConfig.WEB_URL + "privacypolicy/agreement_c.html");
    }

    /**
     * 第三方信息SDK目录
     */
    private void onThirdPartySdkCatalog(View view) {
        WebViewActivity.start(mContext, "第三方SDK目录", AppConfig.WEB_URL + "privacypolicy/SDK.html");
    }

    /**
     * 支付密码
     * <p>
     * 修改/设置
     */
    private void onPaymentPassword(View view) {
        // With no cached payment password, the user goes to the set-password flow
        // (ForgetPasswordActivity with false). Otherwise the change-password screen opens.
        if (TextUtils.isEmpty(SPUtils.getPaymentPassword())) {
            ForgetPasswordActivity.start(this, false);
        } else {
            UpdatePaymentPasswordActivity.start(this);
        }
    }

    /**
     * 注销账号
     */
    private void onCancellation(View view) {
        CancellationActivity.start(mContext);
    }

    /**
     * 更换手机号
     */
    private void onPhoneCertification(View view) {
        ChangePhoneActivity.start(this);
    }

    private void clearCache(View view) {
        // Asks for confirmation first; the cache is cleared only from the positive button.
        new AlertDialog.Builder(this)
                .setMessage("确定清除缓存吗？ ")
                .setPositiveButton("确定", (dialog, which) -> {
                    CacheDataManager.clearAllCache(mContext);
                    // After clearing, the label is set to a fixed "0.0MB" instead of being
                    // recomputed with getTotalCacheSize.
                    mBinding.tvCacheSize.setText("0.0MB");
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void onClearCache(View view) {
    }

    private void onIcp(View view) {
        //获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

        // The copy step is skipped if no clipboard service is returned, but the registry page
        // below opens in either case.
        if (clipboard != null) {
            //创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("text", mBinding.tvIcp.getText());
            // 将ClipData内容放到系统剪贴板里。
            clipboard.setPrimaryClip(mClipData);

            ToastUtils.shortToast("已复制到剪贴板");
        }
        WebViewActivity.start(mContext, null, "https://beian.miit.gov.cn/#/home");
    }

    private void onUpdate(View view) {
        // Checks the same newer-version condition again, guarding against a null model, so the
        // dialog is offered only when an update exists.
        if (mVersionNumberModel != null && AppHelper.compareVersion(mVersionNumberModel.latestVersionNo, "1.4.6") == 1) {
            ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE,
                    "版本更新", "有新版本发布啦！当前版本为1.4.6，最新为" + mVersionNumberModel.latestVersionNo + "，是否前往更新？");
            dialog.setOnTrueListener(() -> {
                try {
                    // A market URI lets any installed app store handle the request. If none can,
                    // startActivity throws, and the catch shows a toast instead of crashing.
                    Uri uri = Uri.parse("market://details?id=com.dradatro.cargocome.owner.droid");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK opens the store in its own task, separate from this app's back
                    // stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.shortToast("打开应用商店失败");
                }
            });
            dialog.show(getSupportFragmentManager(), "UpdateDialog");
        }
    }

    private void onLogout(View view) {
        ToastDialog dialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "确定退出登录吗？");
        // On confirm, the user is logged out of both chat clients and the cached login is cleared.
        // The login screen then opens, and finish() removes this screen so Back does not return to
        // settings.
        dialog.setOnTrueListener(() -> {
            RongIM.getInstance().logout();
            // 退出登录IM
            TxChatUtil.outLogin();
            SPUtils.removeLoginCache();
            LoginActivity.start(mContext);
            finish();
        });
        dialog.show(getSupportFragmentManager(), "ToastDialog");
    }

}
