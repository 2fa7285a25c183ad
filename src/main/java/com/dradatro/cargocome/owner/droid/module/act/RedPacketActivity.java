/*
 * Runs a red-packet campaign screen: on open it joins the campaign on the server, then loads the
 * user's campaign state and the three newest pool records. The state response picks one of several
 * layouts (ended, already cashed out, quota full, cash-out ready, or progress toward the 50
 * target) and starts a one-second countdown to expiry. The cash button first checks real-name
 * status, can route through certification, and then either invites or cashes the shown amount out.
 * Inviting fetches share text from the server and either copies it and opens WeChat or shares a
 * web page built from it.
 */
package com.dradatro.cargocome.owner.droid.module.act;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityRedPacket2Binding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.dialog.crazy_red_packet.RedPacketTipsDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.ExtModel2;
import com.dradatro.cargocome.owner.droid.model.act.CashActRsp;
import com.dradatro.cargocome.owner.droid.model.act.StartCashActRsp;
import com.dradatro.cargocome.owner.droid.model.lami.CashBonus;
import com.dradatro.cargocome.owner.droid.model.lami.NewYearBountyRsp;
import com.dradatro.cargocome.owner.droid.module.WebViewActivity;
import com.dradatro.cargocome.owner.droid.module.act.adapter.RedPackRecordAdapter;
import com.dradatro.cargocome.owner.droid.module.my.user.RealNameCertificationActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.dialog.SharePlatformDialog;
import com.dradatro.cargocome.owner.droid.utils.ClipboardHelper;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.StatusBarUtil;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.WXUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Screen state lives in four fields; the countdown and the deferred end dialog both depend on
 * getActivityInfo_2 having run first.
 */
public class RedPacketActivity extends BaseViewBindingResultActivity<ActivityRedPacket2Binding> {

    private RedPackRecordAdapter mAdapter;
    /**
     * Seconds left until the campaign expires, seeded from the server's activityExpiryTime and
     * decremented once per countdown tick.
     */
    private long mTotalSeconds;
    /**
     * Handle for the countdown subscription, kept so the tick that reaches zero can stop the timer
     * itself.
     */
    private Disposable mDisposable;
    /**
     * Set when the countdown ends while the fragment state is already saved, because a dialog
     * shown then would make the fragment commit throw; onResume shows it instead.
     */
    private boolean mPendingEndDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before showing so a later resume does not show the end dialog twice.
        if (mPendingEndDialog) {
            mPendingEndDialog = false;
            showEndDialog();
        }
    }

    /**
     * Non-cancelable notice whose only way out is the confirm button, which closes the screen, so
     * an ended campaign cannot stay open.
     */
    private void showEndDialog() {
        ToastDialog dialog = ToastDialog.newInstance("温馨提示", "活动已结束");
        dialog.setOnTrueListener(new ToastDialog.OnTrueListener() {
            @Override
            public void onTrue() {
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "tag");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RedPacketActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityRedPacket2Binding getViewBinding() {
        return ActivityRedPacket2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        setToolbarTitle("蛇年献礼红包活动", true, "规则", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = AppConfig.WEB_URL + "privacypolicy/redenvelope_rules.html";
                WebViewActivity.start(RedPacketActivity.this, "红包活动规则", url);
            }
        });
        setToolbarTopMargin();
        initListeners();
        initRecyclerView();
        // Placeholder progress of 13 so the bar and its tip are placed before server data arrives;
        // the progress branch of getActivityInfo_2 later replaces it.
        mBinding.pb.setProgress(13);
        setProgressTipsLocation();
        // Must run after initRecyclerView, because the join callback fills mAdapter through
        // getRecordData.
        joinRedPacketAct();
    }

    private void initRecyclerView() {
        mAdapter = new RedPackRecordAdapter(false);
        // Only the first page of three records is shown here; the full list is reached through
        // tvMoreRecord.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
    }

    private void getRecordData() {
        // Page 0 with size 3 asks the server for the first three records only.
        int page = 0;
        int size = 3;
        TokenRetrofit.instance()
                .createActService()
                .getBonusPoolRecordList(page, size)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.listMapper())
                .subscribe(new AppObserver<List<NewYearBountyRsp>>() {
                    @Override
                    public void onNext(List<NewYearBountyRsp> data) {
                        mAdapter.setList(data);
                    }
                });
    }

    /**
     * The loading indicator shown here is hidden by getActivityInfo_2's callbacks on success and
     * by onError here on failure, so the info request must follow a successful join.
     */
    private void joinRedPacketAct() {
        showProgress();
        TokenRetrofit.instance()
                .createActService()
                .partInNewYearActivity()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<StartCashActRsp>() {
                    @Override
                    public void onNext(StartCashActRsp data) {
                        getActivityInfo_2();
                        getRecordData();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideProgress();
                        super.onError(throwable);
                        // Failing to join leaves nothing to show, so the screen closes after the
                        // base observer reports the error.
                        finish();
                    }
                });
    }

    /**
     * Branches are checked in order, so an expiry of 0 wins over being cashed out, which wins over
     * an empty quota; only the last branch starts the countdown.
     */
    private void getActivityInfo_2() {
        TokenRetrofit.instance()
                .createActService()
                .getNewYearActivityInfo()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<CashActRsp>() {
                    @Override
                    public void onNext(CashActRsp data) {
                        hideProgress();
                        mBinding.tvAmount.setText(String.valueOf(data.amount));
                        mBinding.tvLeftCount.setText(String.valueOf(data.canDrawableCount));
                        mBinding.tvCashHint.setText(data.isCashOut ? "恭喜!已提现" : "恭喜!已到账");
                        if (data.activityExpiryTime == 0) {
                            mBinding.tvSuccessTips.setVisibility(View.VISIBLE);
                            mBinding.tvSuccessTips.setText("活动已结束，无法提现");
                            mBinding.llCashProgress.setVisibility(View.GONE);
                            mBinding.llCashTips.setVisibility(View.GONE);
                            mBinding.btnCash.setVisibility(View.GONE);
                            mBinding.btnInvite.setVisibility(View.GONE);
                            mBinding.tvLeftTime.setVisibility(View.GONE);
                        } else if (data.isCashOut) {
                            mBinding.tvSuccessTips.setVisibility(View.VISIBLE);
                            mBinding.tvSuccessTips.setText("已成功提现，可下载来货拉APP再次开启活动");
                            mBinding.llCashProgress.setVisibility(View.GONE);
                            mBinding.llCashTips.setVisibility(View.GONE);
                            mBinding.btnCash.setVisibility(View.GONE);
                            mBinding.btnInvite.setVisibility(View.GONE);
                            mBinding.tvLeftTime.setVisibility(View.GONE);
                        } else if (data.canDrawableCount == 0) {
                            mBinding.tvSuccessTips.setVisibility(View.VISIBLE);
                            mBinding.tvSuccessTips.setText("提现名额已满，无法提现");
                            mBinding.llCashProgress.setVisibility(View.GONE);
                            mBinding.llCashTips.setVisibility(View.GONE);
                            mBinding.btnCash.setVisibility(View.GONE);
                            mBinding.btnInvite.setVisibility(View.GONE);
                            mBinding.tvLeftTime.setVisibility(View.GONE);
                        } else {
                            mBinding.tvLeftTime.setVisibility(View.VISIBLE);
                            // The countdown starts before the amount checks, so it also runs
                            // briefly in the under-6.6 case; the lifecycle transformer ends it
                            // when finish destroys the screen.
                            mTotalSeconds = data.activityExpiryTime;
                            intervalTime();
                            if (data.amount >= 50) {
                                mBinding.tvSuccessTips.setVisibility(View.GONE);
                                mBinding.llCashProgress.setVisibility(View.GONE);
                                mBinding.llCashTips.setVisibility(View.VISIBLE);
                                mBinding.btnCash.setVisibility(View.VISIBLE);
                                mBinding.btnInvite.setVisibility(View.GONE);
                            } else if (data.amount < 6.6) {
                                ToastUtils.showWarnToast("活动开启失败,请重试");
                                finish();
                            } else {
                                // The bar is the amount as a percent of 50, truncated; for example
                                // an amount of 12.5 gives (12.5 / 50.0) * 100 = 25 and a tip of 50
                                // - 12.5 = 37.5.
                                int progress = (int) ((data.amount / 50.0) * 100);
                                BigDecimal big1 = new BigDecimal("50");
                                // Subtracting decimals built from strings keeps the tip to the
                                // digits of the amount as printed instead of the binary float
                                // result.
                                BigDecimal big2 = new BigDecimal(String.valueOf(data.amount));
                                String tip1 = big1.subtract(big2).toString();
                                mBinding.tvProgressTips.setText("还差" + tip1 + "元提现");
                                mBinding.pb.setProgress(progress);
                                // Re-run after setProgress because the tip's position is computed
                                // from the bar's current progress.
                                setProgressTipsLocation();
                                mBinding.tvSuccessTips.setVisibility(View.GONE);
                                mBinding.llCashProgress.setVisibility(View.VISIBLE);
                                mBinding.llCashTips.setVisibility(View.GONE);
                                mBinding.btnCash.setVisibility(View.GONE);
                                mBinding.btnInvite.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideProgress();
                        super.onError(throwable);
                    }
                });
    }

    private void initListeners() {
        // SingleClickUtil filters repeated taps so a double tap does not open two dialogs or fire
        // two requests.
        SingleClickUtil.onSingleClick(mBinding.btnInvite, (View view) -> onInvite());
        SingleClickUtil.onSingleClick(mBinding.btnCash, (View view) -> onCash());
        SingleClickUtil.onSingleClick(mBinding.tvMoreRecord, (View view) -> GetCashRecordActivity.start(RedPacketActivity.this));
    }


    private void onCash() {
        getRealNameState();
    }

    /**
     * Real-name users get dialog type 2, whose confirm invites and whose cancel cashes out; others
     * get type 1, which leads to certification.
     */
    private void getRealNameState() {
        if (SPUtils.getIsReal()) {
            RedPacketTipsDialog redPacketTipsDialog = RedPacketTipsDialog.newInstance(2);
            redPacketTipsDialog.setOnTrueListener(new RedPacketTipsDialog.OnTrueListener() {
                @Override
                public void onTrue() {
                    onInvite();
                }
            });
            redPacketTipsDialog.setOnFalseListener(new RedPacketTipsDialog.OnFalseListener() {
                @Override
                public void onFalse() {
                    cashToLami();
                }
            });
            redPacketTipsDialog.show(getSupportFragmentManager(), "tag");
        } else {
            // 没实名认证提示
            RedPacketTipsDialog redPacketTipsDialog = RedPacketTipsDialog.newInstance(1);
            redPacketTipsDialog.setOnTrueListener(() -> {
                // On a successful certification the flag is stored locally and onCash runs again,
                // which now takes the real-name branch.
                startForActivityResult(RealNameCertificationActivity.startIntent(mContext, false), result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        SPUtils.putIsReal(true);
                        onCash();
                    }
                });
            });
            redPacketTipsDialog.show(getSupportFragmentManager(), "tag");
        }
    }


    /**
     * The amount sent is the text in tvAmount, so this relies on getActivityInfo_2 having filled
     * it; the activity id is fixed at 2.
     */
    private void cashToLami() {
        CashBonus cashBonus = new CashBonus();
        cashBonus.acitivityId = 2;
        cashBonus.cashAmount = mBinding.tvAmount.getText().toString();
        TokenRetrofit.instance()
                .createLaMIService()
                .CashBonusToLaMi(cashBonus)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<ExtModel2>() {
                    @Override
                    public void onNext(ExtModel2 data) {
                        // The server's message is shown and the screen closes, since the packet is
                        // spent after a successful cash-out.
                        ToastUtils.showSuccessToast(data.extData);
                        finish();
                    }
                });
    }


    /**
     * The share dialog returns the chosen platform as extra_type, defaulting to 0; nothing happens
     * on cancel or a null result.
     */
    private void onInvite() {
        SharePlatformDialog dialog = SharePlatformDialog.newInstance(false);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    int type = data.getIntExtra("extra_type", 0);
                    IWXAPI api = WXAPIFactory.createWXAPI(RedPacketActivity.this, "YOUR_WECHAT_APP_ID", true);
                    boolean installed = api.isWXAppInstalled();
                    // WeChat counts as installed if either the SDK check or AppHelper's own check
                    // says so, so one false negative does not block sharing.
                    if (installed || AppHelper.isWxAppInstalled(RedPacketActivity.this)) {
                        getShareWords(type);
                    } else {
                        ToastUtils.shortToast("你未安装微信软件，无法使用微信分享");
                    }
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "SharePlatformDialog");
    }

    private void getShareWords(int type) {
        TokenRetrofit.instance()
                .createActService()
                .generateNewYearPwdLink()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<ExtModel2>() {
                    @Override
                    public void onNext(ExtModel2 data) {
                        // An empty share text from the server ends the flow silently, with no
                        // toast.
                        if (!TextUtils.isEmpty(data.extData)) {
                            // type 3: share as copied words instead of a web page
                            if (type == 3) {
                                wordsShare(data.extData);
                            } else {
                                StringBuilder sb = new StringBuilder();
                                sb.append(AppConfig.NEW_YEAR_RED_PACKET_SHARE_URL);
                                // Query parameters are appended straight after the configured base
                                // URL, with no separator added here.
                                sb.append("driver=false");
                                sb.append("&assistContent=").append(Uri.encode(data.extData));
                                // Both values are URI-encoded so characters such as & or = in them
                                // cannot break the query; the phone stands in when no name is
                                // stored.
                                sb.append("&sharerName=").append(Uri.encode(TextUtils.isEmpty(SPUtils.getName()) ? SPUtils.getPhone() : SPUtils.getName()));
                                weChatShare(sb.toString(), type);
                            }
                        }
                    }
                });
    }

    /**
     * Only type 1 passes 1 as the last argument to shareWebpage; every other type passes 0.
     */
    private void weChatShare(String url, int type) {
        WXUtils.shareWebpage(
                RedPacketActivity.this,
                "蛇年献礼红包活动",
                "我快要提现了，求帮忙点一下；蛇年献礼红包活动，快来参与吧",
                url,
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_new_year_act),
                type == 1 ? 1 : 0);
    }

    /**
     * Copies the text first and then shows dialog type 5; confirming opens WeChat's launcher
     * screen so the user can paste it there.
     */
    private void wordsShare(String url) {
        ClipboardHelper clipboardHelper = new ClipboardHelper(RedPacketActivity.this);
        clipboardHelper.copyText(url);
        RedPacketTipsDialog dialog = RedPacketTipsDialog.newInstance(5);
        dialog.setOnTrueListener(new RedPacketTipsDialog.OnTrueListener() {
            @Override
            public void onTrue() {
                IWXAPI api = WXAPIFactory.createWXAPI(RedPacketActivity.this, "YOUR_WECHAT_APP_ID", true);
                boolean installed = api.isWXAppInstalled();
                if (installed || AppHelper.isWxAppInstalled(RedPacketActivity.this)) {
                    Intent intent = new Intent();
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // NEW_TASK puts WeChat in its own task instead of on top of this screen's
                    // task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } else {
                    ToastUtils.showWarnToast("您未安装微信软件，无法使用微信分享");
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "tag");
    }

    /**
     * Pushes the toolbar down by the status-bar height; the cast requires the toolbar's parent to
     * be a LinearLayout, otherwise it throws ClassCastException.
     */
    private void setToolbarTopMargin() {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBinding.toolbar.getLayoutParams();
        lp.topMargin = statusBarHeight;
        mBinding.toolbar.setLayoutParams(lp);
    }

    /**
     * Places the tip over the bar's filled end: the bar is taken as 210dp wide and centered, so
     * its left edge is (screen - 210dp) / 2, plus progress percent of 210dp, minus 55dp plus 2dp
     * to center the tip. At 3 px per dp on a 1080px screen with progress 13: 225 + 81 = 306,
     * margin 306 - 165 + 6 = 147px.
     */
    private void setProgressTipsLocation() {
        // Making the progress row visible here also undoes a GONE set by an earlier branch
        // whenever this runs.
        mBinding.llCashProgress.setVisibility(View.VISIBLE);
        int sum = (AppHelper.getScreenWidth() - AppHelper.dp2px(210)) / 2 + (mBinding.pb.getProgress() * AppHelper.dp2px(210) / 100);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBinding.tvProgressTips.getLayoutParams();
        lp.leftMargin = sum - AppHelper.dp2px(55) + AppHelper.dp2px(2);
        mBinding.tvProgressTips.setLayoutParams(lp);
    }

    /**
     * Splits the remaining seconds into days and zero-padded hh:mm:ss; for example 90061 seconds
     * gives 1 day and 01:01:01. Days are not padded.
     */
    private void getDHMS() {
        long day;
        long hour;
        long minute;
        long second;
        day = mTotalSeconds / 60 / 60 / 24;
        hour = mTotalSeconds / 60 / 60 % 24;
        minute = mTotalSeconds / 60 % 60;
        second = mTotalSeconds % 60;

        String strHour = hour < 10 ? ("0" + hour) : String.valueOf(hour);
        String strMinute = minute < 10 ? ("0" + minute) : String.valueOf(minute);
        String strSecond = second < 10 ? ("0" + second) : String.valueOf(second);
        mBinding.tvLeftTime.setText(
                day + "天" + strHour + ":" + strMinute + ":" + strSecond + "后活动结束，红包失效");
    }

    private void intervalTime() {
        // The first tick fires at once, so the first text shown is already one second below the
        // server value.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .subscribe(new CommonObserver<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mTotalSeconds--;
                        // Only an exact zero ends the countdown, and the label is still updated on
                        // that tick so it reads zero.
                        if (mTotalSeconds == 0) {
                            mDisposable.dispose();
                            // Once state is saved a dialog commit would throw, so the end notice
                            // is deferred to onResume.
                            if (getSupportFragmentManager().isStateSaved()) {
                                mPendingEndDialog = true;
                            } else {
                                showEndDialog();
                            }
                        }
                        getDHMS();
                    }
                });
    }

}
