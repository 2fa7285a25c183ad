/*
 * Hosts the five bottom-tab pages in a ViewPager2 that cannot be swiped, and starts the app-wide
 * services they rely on: two chat SDKs, WeChat registration, and fetches for user details, version
 * info and object-storage keys, plus a one-time new-user guide. initViews runs these steps in a
 * fixed order, and initData must fill mFragments before anything reads the shipping page from it.
 * One unread badge shows the sum of two counters, one fed by RongCloud system conversations and
 * one by the Tencent IM total. Around this sit the red-packet campaign flows, driven by a sticky
 * EventBus string, a clipboard check one second after each resume, a lottery poll every minute,
 * and server flags cached in SinoApplication statics.
 */
package com.dradatro.cargocome.owner.droid.module.main;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.adapter.ViewPager2Adapter;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityMainBinding;
import com.dradatro.cargocome.owner.droid.dialog.RedPacketDialog;
import com.dradatro.cargocome.owner.droid.dialog.RedPacketResultDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.dialog.crazy_red_packet.AssistDialog;
import com.dradatro.cargocome.owner.droid.dialog.crazy_red_packet.OpenDoorDialog;
import com.dradatro.cargocome.owner.droid.event.ApplyCompensationEvent;
import com.dradatro.cargocome.owner.droid.event.RefreshLamiEvent;
import com.dradatro.cargocome.owner.droid.event.RongMsgChangedEvent;
import com.dradatro.cargocome.owner.droid.event.SwitchPageEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.ErrorException;
import com.dradatro.cargocome.owner.droid.http.FirRetrofit;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.CheckNewYearActivityVM;
import com.dradatro.cargocome.owner.droid.model.RongMessageModel;
import com.dradatro.cargocome.owner.droid.model.act.StartCashActRsp;
import com.dradatro.cargocome.owner.droid.model.fir.FirRsp;
import com.dradatro.cargocome.owner.droid.model.lami.LamiAwardRsp;
import com.dradatro.cargocome.owner.droid.model.lami.LamiLotteryRsp;
import com.dradatro.cargocome.owner.droid.model.login.FriendInfoModel;
import com.dradatro.cargocome.owner.droid.model.setting.AliyunSTSModel;
import com.dradatro.cargocome.owner.droid.model.setting.DicListModel;
import com.dradatro.cargocome.owner.droid.model.setting.UserDetailModel;
import com.dradatro.cargocome.owner.droid.model.setting.VersionNumberModel;
import com.dradatro.cargocome.owner.droid.module.act.RedPacketActivity;
import com.dradatro.cargocome.owner.droid.module.login.LoginActivity;
import com.dradatro.cargocome.owner.droid.module.msg.ConversationActivity;
import com.dradatro.cargocome.owner.droid.module.msg.MsgFragment;
import com.dradatro.cargocome.owner.droid.module.msg.MyTextMessageProvider;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.module.my.MyFragment;
import com.dradatro.cargocome.owner.droid.module.my.appeal.AppealDetailActivity;
import com.dradatro.cargocome.owner.droid.module.my.coupon.MyCouponActivity;
import com.dradatro.cargocome.owner.droid.module.my.lami.LaMiActivity;
import com.dradatro.cargocome.owner.droid.module.return_car.ReturnCarFragment;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingDetailActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingFragment;
import com.dradatro.cargocome.owner.droid.module.waybill.EContractActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.WaybillDetailActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.WaybillFragment;
import com.dradatro.cargocome.owner.droid.utils.DialogUtils;
import com.dradatro.cargocome.owner.droid.utils.Md5Utils;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.StatusBarUtil;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.rongcloud.MyExtensionModule;
import com.dradatro.cargocome.owner.droid.widget.floatview.FloatingViewManager;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.CommonBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.ConfirmAddressBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.DriverCallOrRatingBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.DriverComplaintBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.DriverDemandMoneyBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.DriverWithoutReplyBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.LocationBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.SelectServiceBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.ShipperTimeoutBean;
import com.tencent.qcloud.tuikit.timcommon.holder.CommonHolder;
import com.tencent.qcloud.tuikit.timcommon.holder.ConfirmAddressHolder;
import com.tencent.qcloud.tuikit.timcommon.holder.DriverCallOrRatingHolder;
import com.tencent.qcloud.tuikit.timcommon.holder.DriverComplaintHolder;
import com.tencent.qcloud.tuikit.timcommon.holder.DriverDemandMoneyHolder;
import com.tencent.qcloud.tuikit.timcommon.holder.DriverWithoutReplyHolder;
import com.tencent.qcloud.tuikit.timcommon.holder.SelectServiceHolder;
import com.tencent.qcloud.tuikit.timcommon.holder.ShipperTimeoutHolder;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GoodsShareBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.GoodsShareMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.LocationMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.notification.NotificationConfig;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.CircleLightShape;

/**
 * 主页
 */
public class MainActivity extends BaseViewBindingActivity<ActivityMainBinding> implements UnReadMessageManager.IUnReadMessageObserver {
    /**
     * The index of each entry is its page index. The PAGE_ constants fetch fragments by position,
     * so the adds in initData must stay in the same order as those constants.
     */
    private final List<Fragment> mFragments = new ArrayList<>();   // 用来存放首页下的各个fragment
    /**
     * Kept in a field so the broadcast receiver in regToWx can register the same API instance
     * again.
     */
    private IWXAPI mIwxapi;
    private Disposable mDisposable;
    /**
     * Kept in a field so the guide's layout and click callbacks can add steps to the same overlay,
     * show it and move it forward.
     */
    private HighLight mHightLight;
    /**
     * Kept across lottery polls so a dialog that is already attached is not added twice, and so
     * grabLami can dismiss it when the award request ends.
     */
    private RedPacketDialog mRedPacketDialog;
    // 会话列表页需要传入此参数用于查询未读消息
    private final Conversation.ConversationType[] mConversationsTypes = {
            Conversation.ConversationType.SYSTEM
    };
    /**
     * Holds the pending campaign string from the sticky event. While it is non-empty, both the
     * delayed clipboard check in onResume and the self-open dialog in checkNewYearActivity are
     * skipped; assist sets it back to null when its request ends.
     */
    private String flag;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    /**
     * Because the event is sticky, a string posted before this activity registered in initViews
     * still arrives right after registration. "GotoAct" opens the red-packet page, and text
     * starting with the campaign prefix goes to the assist request. Any other non-empty string is
     * stored in flag but starts nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void gotoAct(String flag) {
        if (TextUtils.isEmpty(flag)) {
            return;
        }
        this.flag = flag;
        if ("GotoAct".equals(flag)) {
            RedPacketActivity.start(this);
        } else if (flag.startsWith("【来货拉货主】蛇年献礼红包活动")) {
            assist(flag);
        }
        // Clears every sticky event, not only this string, so the same value is not delivered
        // again on a later registration.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    protected void initViews() {
        // Registering first lets a pending sticky string reach gotoAct before the rest of the
        // setup runs.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparentForImageView(this, mBinding.viewPager2);
        setupRongCloud();
        regToWx();
        setupListener();
        // initData must run before the guide check below, because that check reads the shipping
        // fragment out of mFragments.
        initData();
        loginIM();
        registerTencentMessage();
        getUserDetail();   // 获取个人中心数据
        getVersionNumber();
        getAliyunSTS();
        // The guide runs only while the stored flag is false. showNotice sets the flag to true at
        // once, so for a given stored state the guide appears a single time.
        if (!SPUtils.getIsPostSourceNoticeShow()) {
            showNotice();  //新手引导
            // 避免在新手引导展示期间展示固定时间弹窗
            ShippingFragment fragment = (ShippingFragment) mFragments.get(PAGE_SHIPPING);
            if (fragment != null) {
                fragment.removeInactivityTimer();
            }
        }
        getLhlServiceId();
        getLamiLotteryActivity();
        // The poll starts after the one-off lottery check above, so the first scheduled check
        // falls on the next minute boundary.
        intervalLami();
    }

    /**
     * Aligns the lottery poll to whole minutes. The delay is what is left of the current minute;
     * after it, an interval fires at once and then every minute. Example: at second 45 the delay
     * is 60 − 45 = 15 seconds; at second 0 it is a full 60 seconds. Both streams are bound to the
     * destroy lifecycle, so polling stops with the activity.
     */
    private void intervalLami() {
        // The seconds of the current minute come back as a two-digit string, which parses to 0–59.
        int second = Integer.parseInt(AppHelper.getCurrentTimeStr("ss"));
        int delay = 60 - second;
        Observable.timer(delay, TimeUnit.SECONDS).compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler()).subscribe(new CommonObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        Observable.interval(0, 1, TimeUnit.MINUTES).compose(RxJavas.lifecycleEventDestroy(MainActivity.this))
                                .compose(RxJavas.scheduler()).subscribe(new CommonObserver<Long>() {
                                    @Override
                                    public void onNext(Long aLong) {
                                        getLamiLotteryActivity();
                                    }
                                });
                    }
                });
    }

    /**
     * Sends the shared campaign text to the server and shows AssistDialog in its success or
     * failure form, chosen by the response's isSuccess. The dialog goes on
     * SinoApplication.currentActivity(), which may be another screen if the user has moved on. The
     * cast needs that activity to be a FragmentActivity.
     */
    private void assist(String msg) {
        TokenRetrofit.instance().createActService().isHelpNewYearActivity(msg)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<StartCashActRsp>() {
                    @Override
                    public void onNext(StartCashActRsp startCashActRsp) {
                        FragmentActivity fragmentManager = (FragmentActivity) SinoApplication.currentActivity();
                        if (startCashActRsp.isSuccess) {
                            AssistDialog assistDialog = AssistDialog.newInstance(true);
                            assistDialog.show(fragmentManager.getSupportFragmentManager(), "AssistDialog");
                        } else {
                            AssistDialog assistDialog = AssistDialog.newInstance(false);
                            assistDialog.show(fragmentManager.getSupportFragmentManager(), "AssistDialog");
                        }
                        // Both outcomes clear flag and overwrite the clipboard with empty text, so
                        // neither the resume check nor a later read of the same text starts this
                        // flow again.
                        flag = null;
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("", "");
                        clipboard.setPrimaryClip(clip);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        flag = null;
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("", "");
                        clipboard.setPrimaryClip(clip);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs one second later on the application handler. It is skipped unless the
        // last checkNewYearActivity result marked the campaign open and no sticky flag is pending.
        // isOpen is only updated by checkNewYearActivity, for example the call switchPage makes
        // from initData.
        SinoApplication.getApplication().getHandler().postDelayed(() -> {
            if (SinoApplication.isOpen && TextUtils.isEmpty(flag)) {
                checkClipboardData();
            }
        }, 1000);
    }

    /**
     * Only the text of the first clip item is read. Every case other than non-empty text starting
     * with the campaign prefix falls back to checkNewYearActivity: no clip, an empty clip, a
     * non-text item, or other text. So each check runs exactly one of showDialog or that request.
     */
    private void checkClipboardData() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        boolean hasPrimaryClip = clipboard.hasPrimaryClip();
        if (hasPrimaryClip) {
            ClipData primaryClip = clipboard.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                CharSequence text = primaryClip.getItemAt(0).getText();
                if (text != null) {
                    String msg = text.toString();
                    if (!TextUtils.isEmpty(msg) && msg.startsWith("【来货拉货主】蛇年献礼红包活动")) {
                        showDialog(msg);
                    } else {
                        checkNewYearActivity();
                    }
                } else {
                    checkNewYearActivity();
                }
            } else {
                checkNewYearActivity();
            }
        } else {
            checkNewYearActivity();
        }
    }

    /**
     * Fetches the campaign state for the stored user id and caches isOpen and the floating-entry
     * flag in SinoApplication statics. When the entry should show, message 1 goes to the
     * application handler; otherwise the "red_packet" floating view is detached from the current
     * activity. switchPage calls this on every tab change.
     */
    private void checkNewYearActivity() {
        TokenRetrofit.instance().createActService().checkNewYearActivity(SPUtils.getId())
                .compose(RxJavas.baseMapper())
                .compose(RxJavas.scheduler())
                .compose(RxJavas.lifecycleEventDestroy(this))
                .subscribe(new AppObserver<CheckNewYearActivityVM>(){
                    @Override
                    public void onNext(CheckNewYearActivityVM checkNewYearActivityVM) {
                        SinoApplication.isOpen = checkNewYearActivityVM.isOpen;
                        SinoApplication.showFloat = checkNewYearActivityVM.activityEnterShow;
                        if (SinoApplication.showFloat) {
                            SinoApplication.getApplication().getHandler().sendEmptyMessage(1);
                        } else {
                            FloatingViewManager.get().detach(SinoApplication.currentActivity(), "red_packet");
                        }
                        // The self-open dialog needs all of: an open campaign that allows
                        // self-opening, no pending flag, and isFirstShowOpen still true.
                        // isFirstShowOpen is cleared only when the dialog is actually shown, so a
                        // skip caused by a red packet already showing leaves it eligible next
                        // time.
                        if (checkNewYearActivityVM.isOpen && checkNewYearActivityVM.isCanSelfOpen && TextUtils.isEmpty(flag) && isFirstShowOpen) {
                            if (SinoApplication.isShowingRedPacket) return;
                            isFirstShowOpen = false;
                            OpenDoorDialog openDoorDialog = OpenDoorDialog.newInstance(1,null);
                            openDoorDialog.show(getSupportFragmentManager(), "AssistDialog");
                        }
                    }
                });
    }

    /**
     * Without a token the user is sent to login and this activity finishes. Text that contains the
     * uppercase MD5 of the user's own id is ignored, so the user's own shared text opens nothing.
     * Otherwise OpenDoorDialog opens in mode 2 with the text, unless a red packet is already
     * showing.
     */
    private void showDialog(String msg) {
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            ToastUtils.shortToast("用户未登录");
            LoginActivity.start(this);
            finish();
            return;
        }
        if (msg.contains(Md5Utils.getMD5(SPUtils.getId()).toUpperCase())) {
            return;
        }
        if (SinoApplication.isShowingRedPacket) return;
        OpenDoorDialog openDoorDialog = OpenDoorDialog.newInstance(2,msg);
        openDoorDialog.show(getSupportFragmentManager(), "openDoorDialog");
    }

    /**
     * Guards the mode-1 OpenDoorDialog for this instance only; a new MainActivity starts with it
     * true again.
     */
    private boolean isFirstShowOpen = true;

    /**
     * Shows the lottery dialog only when the lottery is open and the user has not won yet; the
     * server timestamp is passed on for the result dialog's date. Errors are swallowed without
     * calling super, so a failed poll shows nothing and the next minute tries again.
     */
    private void getLamiLotteryActivity() {
        TokenRetrofit.instance().createLaMIService().getLotteryActivity()
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<LamiLotteryRsp>() {
                    @Override
                    public void onNext(LamiLotteryRsp lamiLotteryRsp) {
                        if (lamiLotteryRsp.isOpen && !lamiLotteryRsp.winAward) {
                            showLamiLotteryActivityDialog(lamiLotteryRsp.timeStamp);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    private void showLamiLotteryActivityDialog(long timeStamp) {
        // While SinoApplication counts zero activities, no dialog is added.
        if (SinoApplication.mActivityCount == 0) {
            return;
        }
        // Reuses the existing dialog while it is attached. A new one is built only when none
        // exists or the last one was removed, so per-minute polls do not stack dialogs.
        if (mRedPacketDialog == null || !mRedPacketDialog.isAdded()) {
            // The dialog is added to whichever activity is current, not necessarily this one. The
            // transaction is committed with state loss allowed, so it does not throw if that
            // activity's state is already saved.
            mRedPacketDialog = RedPacketDialog.newInstance();
            // The confirm action captures this poll's timestamp, which later becomes the result
            // date.
            mRedPacketDialog.setOnTrueListener(() -> grabLami(timeStamp));
            ((AppCompatActivity) (SinoApplication.currentActivity())).getSupportFragmentManager()
                    .beginTransaction()
                    .add(mRedPacketDialog, "ToastDialog")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Claims the award and dismisses the lottery dialog first. A result dialog follows only if
     * activities are still counted and preWinAward is false. Its date is the timestamp formatted
     * with a year-month-day pattern, and it is added to the current activity the same way as the
     * lottery dialog.
     */
    private void grabLami(long timeStamp) {
        TokenRetrofit.instance().createLaMIService().getLotteryAward()
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<LamiAwardRsp>() {
                    @Override
                    public void onNext(LamiAwardRsp lamiAwardRsp) {
                        if (mRedPacketDialog != null && mRedPacketDialog.isAdded()) {
                            mRedPacketDialog.dismiss();
                        }
                        if (SinoApplication.mActivityCount == 0) {
                            return;
                        }
                        if (!lamiAwardRsp.preWinAward) {
                            Date date = new Date(timeStamp);
                            String time = AppHelper.getTimeStr(date, "yyyy年MM月dd日");
                            RedPacketResultDialog dialog = RedPacketResultDialog.newInstance(lamiAwardRsp.amount, time);
                            // Both buttons post RefreshLamiEvent so that subscribers can reload
                            // their lottery data.
                            dialog.setOnTrueListener(() -> {
                                EventBus.getDefault().post(new RefreshLamiEvent());
                            });
                            dialog.setOnFalseListener(() -> {
                                EventBus.getDefault().post(new RefreshLamiEvent());
                            });
                            ((AppCompatActivity) (SinoApplication.currentActivity())).getSupportFragmentManager()
                                    .beginTransaction()
                                    .add(dialog, "ToastDialog")
                                    .commitAllowingStateLoss();
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Beyond the base handling, only an ErrorException with code "5001" closes
                        // the lottery dialog. Any other failure leaves it open so the user can
                        // press again.
                        if (throwable instanceof ErrorException) {
                            if (TextUtils.equals("5001", ((ErrorException) throwable).code())) {
                                if (mRedPacketDialog != null && mRedPacketDialog.isAdded()) {
                                    mRedPacketDialog.dismiss();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Looks up a dictionary entry by a fixed key. The first entry's name field holds JSON whose
     * RongId is stored as the customer-service chat id. An empty list stores nothing and keeps the
     * previous value; a missing RongId stores an empty string.
     */
    private void getLhlServiceId() {
        TokenRetrofit.instance().createSettingService()
                .getDicList("来货拉客服融云", null)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<DicListModel>>() {
                    @Override
                    public void onNext(List<DicListModel> dicListModels) {
                        if (!dicListModels.isEmpty()) {
                            DicListModel dicListModel = dicListModels.get(0);
                            try {
                                JSONObject jsonObject = new JSONObject(dicListModel.name);
                                String rongId = jsonObject.optString("RongId","");
                                SPUtils.putLhlServiceId(rongId);
                            } catch (JSONException e) {
                                // A name that is not valid JSON is rethrown from onNext as an
                                // unchecked exception.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                });
    }

    /**
     * Called through the RongCloud user-info provider and not bound to a lifecycle, so the result
     * can arrive after the activity is gone. The display name tries userName, then phoneNumber,
     * then the default text; type 3 formats the name with a suffix or masks the phone. Types 2 and
     * 3 then get a role prefix, and type 3 also gets the car code. Example: type 3 with no name
     * but a phone gives the prefix, the masked phone, a space and carCode.
     */
    private void getUserInfo(String targetId) {
        TokenRetrofit.instance().createLoginService().friendInfo(targetId)
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<FriendInfoModel>() {
                    @Override
                    public void onNext(FriendInfoModel friendInfoModel) {
                        String str = "用户";
                        if (!TextUtils.isEmpty(friendInfoModel.userName)) {
                            if (friendInfoModel.type == 3) {
                                str = AppHelper.formatName(friendInfoModel.userName,"师傅");
                            } else {
                                str = friendInfoModel.userName;
                            }
                        } else if (!TextUtils.isEmpty(friendInfoModel.phoneNumber)) {
                            if (friendInfoModel.type == 3) {
                                str = AppHelper.hidePhoneNumber(friendInfoModel.phoneNumber);
                            } else {
                                str = friendInfoModel.phoneNumber;
                            }
                        }
                        switch (friendInfoModel.type) {
                            case 2:
                                str = "高级调度：" + str;
                                break;
                            case 3:
                                str = "司机：" + str + " " + friendInfoModel.carCode;
                                break;
                        }
                        // A null headUri falls back to the default portrait; an empty but non-null
                        // string is still parsed.
                        Uri portraitUri = friendInfoModel.headUri != null ?
                                Uri.parse(friendInfoModel.headUri) : AppHelper.getDefaultPortrait();
                        UserInfo info = new UserInfo(targetId, str, portraitUri);
                        // Refreshing the cache is how this result reaches the chat UI, because the
                        // provider itself returned null.
                        RongUserInfoManager.getInstance().refreshUserInfoCache(info);
                    }
                });
    }

    /**
     * Configures RongCloud, connects with the stored token, and routes its conversation-list and
     * conversation screens to this activity and ConversationActivity. The connect callbacks are
     * empty, so connection failures are not surfaced here.
     */
    private void setupRongCloud() {
        RongConfigCenter.notificationConfig()
                .setForegroundOtherPageAction(NotificationConfig.ForegroundOtherPageAction.Silent);
        RongConfigCenter.conversationConfig().replaceMessageProvider(TextMessageItemProvider.class, new MyTextMessageProvider());
        // When the session is kicked by another client, both chat logins end, cached login data is
        // cleared and login opens. This activity is not finished here.
        RongIM.setConnectionStatusListener(connectionStatus -> {
            // 判断被踢下线
            if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                // Logout
                RongIM.getInstance().logout();
                TxChatUtil.outLogin();
                ToastUtils.showFailureToast("异地登录");
                SPUtils.removeLoginCache();
                LoginActivity.start(mContext);
            }
        });
        // The provider returns null at once and loads the user asynchronously; the cache refresh
        // in getUserInfo supplies the name later.
        RongUserInfoManager.getInstance().setUserInfoProvider(s -> {
            getUserInfo(s);
            return null;
        }, true);

        RongIM.connect(SPUtils.getRongToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {

            }

            @Override
            public void onSuccess(String userId) {

            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
            }
        });
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationListActivity,
                MainActivity.class);
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity,
                ConversationActivity.class);
        RongConfigCenter.conversationConfig().setShowMoreClickAction(false);
        RongExtensionManager.getInstance().setExtensionConfig(new MyExtensionModule());
        IMCenter.setConversationClickListener(
                new ConversationClickListener() {
                    @Override
                    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                        return false;
                    }

                    @Override
                    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                        return false;
                    }

                    @Override
                    public boolean onMessageClick(Context context, View view, Message message) {
                        // Only received messages in SYSTEM conversations are routed. Every other
                        // click, and every other callback in this listener, returns false.
                        if (message != null && message.getConversationType() == Conversation.ConversationType.SYSTEM
                                && message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                            return onSystemMessageClicked(context, message);
                        }
                        return false;
                    }

                    @Override
                    public boolean onMessageLinkClick(Context context, String s, Message message) {
                        return false;
                    }

                    @Override
                    public boolean onMessageLongClick(Context context, View view, Message message) {
                        return false;
                    }

                    @Override
                    public boolean onReadReceiptStateClick(Context context, Message message) {
                        return false;
                    }
                }
        );

        // Initial counts are read before the observer below is added. After that, the observer
        // keeps the RongCloud half current through onCountChanged.
        getUnreadCount();

        //添加新消息接受监听
        UnReadMessageManager.getInstance().addObserver(mConversationsTypes, this);
    }

    /**
     * Retry counter for IM login failures. It is never reset, so each activity instance does at
     * most one refresh and retry.
     */
    private int count = 0;

    /**
     * Logs into Tencent IM only when a user id is stored, using the cached user signature. On
     * success the id is also written to the chat kit's own preferences under "tximUserId".
     */
    private void loginIM() {
        String tim = SPUtils.getTXIMUserId();
        if (!TextUtils.isEmpty(tim)) {
            String sig = SPUtils.getTenCentUserSig();
            TUILogin.login(this, SinoApplication.SDKAppID, tim, sig, null, new TUICallback() {
                @Override
                public void onError(int code, String desc) {
                    Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
                    // For these two error codes, the first failure fetches user details again;
                    // that callback calls loginIM again when the reported login status is 3. A
                    // second failure shows the expired-identity toast. Any other code is only
                    // logged.
                    if (code == 6206 || code == 70001) {
                        if (count == 0) {
                            count++;
                            // 签名由服务端签发：用户详情带新签名，getUserDetail 存下后重新登录
                            getUserDetail();
                        } else {
                            ToastUtils.shortToast("身份已过期，请重新登录");
                        }
                    }
                }

                @Override
                public void onSuccess() {
                    com.tencent.qcloud.tuicore.util.SPUtils.getInstance().put("tximUserId", tim);
                    Log.e("TAG", "onSuccess: IM登录成功");
                }
            });
        }
    }

    /**
     * Maps each custom message key to the bean it parses into and the holder that draws it. Many
     * keys share CommonBean/CommonHolder or one of the driver bean/holder pairs, so a new key must
     * be paired with the bean and holder that match its payload.
     */
    private void registerTencentMessage() {
        TUIChatConfigs.registerCustomMessage("GoodsShare", GoodsShareBean.class,
                GoodsShareMessageHolder.class);
        TUIChatConfigs.registerCustomMessage("Location", LocationBean.class,
                LocationMessageHolder.class);
        TUIChatConfigs.registerCustomMessage("SHIPPER_CREATE_GROUP_CHAT", ConfirmAddressBean.class,
                ConfirmAddressHolder.class);
        TUIChatConfigs.registerCustomMessage("SHIPPER_WUTHOUT_REPLY", ShipperTimeoutBean.class,
                ShipperTimeoutHolder.class);
        TUIChatConfigs.registerCustomMessage("SHIPPER_DISPATCH_CAR", SelectServiceBean.class,
                SelectServiceHolder.class);
        TUIChatConfigs.registerCustomMessage("SHIPPER_EDIT_QUOTATION", CommonBean.class,
                CommonHolder.class);
        TUIChatConfigs.registerCustomMessage("SHIPPER_LOADINF_TIME_ABNORMAL", CommonBean.class,
                CommonHolder.class);
        TUIChatConfigs.registerCustomMessage("SHIPPER_DRIVER_OR_DISPATCH", CommonBean.class,
                CommonHolder.class);
        TUIChatConfigs.registerCustomMessage("SHIPPER_DRIVER_OR_DISPATCH_LOWER", CommonBean.class,
                CommonHolder.class);
        TUIChatConfigs.registerCustomMessage("SHIPPER_DRIVER_NOT_CONTARACT_SIGNE", CommonBean.class,
                CommonHolder.class);
        TUIChatConfigs.registerCustomMessage("SHIPPER_DRIVER_COMPLETED_CHECK", CommonBean.class,
                CommonHolder.class);
        TUIChatConfigs.registerCustomMessage("SHIPPER_KEYWORD_COMPLAINT", CommonBean.class,
                CommonHolder.class);

        TUIChatConfigs.registerCustomMessage("DRIVER_NO_SELF_CREATE_GROUP_CHAT", DriverCallOrRatingBean.class,
                DriverCallOrRatingHolder.class);
        TUIChatConfigs.registerCustomMessage("DRIVER_NO_SELF_DELIVER_EVALUTE", DriverCallOrRatingBean.class,
                DriverCallOrRatingHolder.class);
        TUIChatConfigs.registerCustomMessage("DRIVER_NO_SELF_WUTHOUT_REPLY", DriverWithoutReplyBean.class,
                DriverWithoutReplyHolder.class);
        TUIChatConfigs.registerCustomMessage("DRIVER_NO_SELF_KEYWORD_COMPLAINT", DriverComplaintBean.class,
                DriverComplaintHolder.class);
        TUIChatConfigs.registerCustomMessage("DRIVER_NO_SELF_CANNOT_DEMAND_PAY", DriverDemandMoneyBean.class,
                DriverDemandMoneyHolder.class);
        TUIChatConfigs.registerCustomMessage("DRIVER_SELF_CREATE_GROUP_CHAT", DriverCallOrRatingBean.class,
                DriverCallOrRatingHolder.class);
        TUIChatConfigs.registerCustomMessage("DRIVER_SELF_DELIVER_EVALUTE", DriverCallOrRatingBean.class,
                DriverCallOrRatingHolder.class);
        TUIChatConfigs.registerCustomMessage("DRIVER_SELF_WUTHOUT_REPLY", DriverWithoutReplyBean.class,
                DriverWithoutReplyHolder.class);
        TUIChatConfigs.registerCustomMessage("DRIVER_SELF_KEYWORD_COMPLAINT", DriverComplaintBean.class,
                DriverComplaintHolder.class);
        TUIChatConfigs.registerCustomMessage("DRIVER_SELF_DEMAND_PAY_1", DriverDemandMoneyBean.class,
                DriverDemandMoneyHolder.class);
        TUIChatConfigs.registerCustomMessage("DRIVER_SELF_DEMAND_PAY_2", DriverDemandMoneyBean.class,
                DriverDemandMoneyHolder.class);
        TUIChatConfigs.registerCustomMessage("DRIVER_SELF_DEMAND_PAY_3", DriverDemandMoneyBean.class,
                DriverDemandMoneyHolder.class);

        // 消息长按
        TUIChatConfigClassic.hideItemsWhenLongPressMessage(9, 1);
    }

    /**
     * Registers the WeChat API at startup, and again with the same app id whenever the refresh
     * broadcast arrives.
     */
    private void regToWx() {
        mIwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mIwxapi.registerApp("YOUR_WX_APP_ID");
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mIwxapi.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * A tab ignores clicks while it is already selected, so a repeat tap does not run switchPage.
     * The page callback below is the only place where tab selection, header image and status-bar
     * mode change, so it also covers page switches made from events.
     */
    private void setupListener() {
        //发货
        mBinding.tvShipping.setOnClickListener(v -> {
            if (!mBinding.tvShipping.isSelected()) {
                switchPage(PAGE_SHIPPING);
            }
        });
        //回程车
        mBinding.tvReturnCar.setOnClickListener(v -> {
            if (!mBinding.tvReturnCar.isSelected()) {
                switchPage(PAGE_RETURN_CAR);
            }
        });
        //运单
        mBinding.tvWaybill.setOnClickListener(v -> {
            if (!mBinding.tvWaybill.isSelected()) {
                switchPage(PAGE_WAYBILL);
            }
        });
        //消息
        mBinding.tvMsg.setOnClickListener(v -> {
            if (!mBinding.tvMsg.isSelected()) {
                switchPage(PAGE_MSG);
            }
        });
        //个人中心
        mBinding.tvMy.setOnClickListener(v -> {
            if (!mBinding.tvMy.isSelected()) {
                switchPage(PAGE_MY);
            }
        });
        mBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // All five tabs are cleared first, so exactly one ends up selected for each of the
                // five page indices.
                mBinding.tvShipping.setSelected(false);
                mBinding.tvReturnCar.setSelected(false);
                mBinding.tvWaybill.setSelected(false);
                mBinding.tvMsg.setSelected(false);
                mBinding.tvMy.setSelected(false);
                switch (position) {
                    case PAGE_SHIPPING:
                        mBinding.ivBg.setImageResource(R.mipmap.bg_shipping_header);
                        mBinding.tvShipping.setSelected(true);
                        StatusBarUtil.setLightMode(MainActivity.this);
                        break;
                    case PAGE_RETURN_CAR:
                        mBinding.ivBg.setImageResource(R.mipmap.bg_shipping_header);
                        mBinding.tvReturnCar.setSelected(true);
                        StatusBarUtil.setLightMode(MainActivity.this);
                        break;
                    case PAGE_WAYBILL:
                        mBinding.ivBg.setImageResource(R.mipmap.bg_shipping_header);
                        mBinding.tvWaybill.setSelected(true);
                        StatusBarUtil.setLightMode(MainActivity.this);
                        break;
                    case PAGE_MSG:
                        mBinding.ivBg.setImageResource(R.mipmap.bg_shipping_header);
                        mBinding.tvMsg.setSelected(true);
                        StatusBarUtil.setLightMode(MainActivity.this);
                        break;
                    case PAGE_MY:
                        // The personal page is the only one with a different header image.
                        mBinding.ivBg.setImageResource(R.mipmap.bg_my_header2);
                        mBinding.tvMy.setSelected(true);
                        StatusBarUtil.setLightMode(MainActivity.this);
                        break;
                    default:
                        setToolbarTitle(getString(R.string.app_name));
                        break;
                }
            }
        });
    }

    /**
     * Clearing first keeps the list at five entries if this runs again. The add order must match
     * the PAGE_ constants.
     */
    private void initData() {
        mFragments.clear();
        // 实例化各个 fragment 页面
        mFragments.add(ShippingFragment.newInstance()); // 发货
        mFragments.add(ReturnCarFragment.newInstance(true)); // 回程车
        mFragments.add(WaybillFragment.newInstance()); // 运单
        mFragments.add(MsgFragment.newInstance()); // 消息
        mFragments.add(MyFragment.newInstance()); // 个人中心
        // 将 fragment 页放进 ViewPager2 的适配器
        ViewPager2Adapter pager2Adapter = new ViewPager2Adapter(getSupportFragmentManager(),
                getLifecycle(), mFragments);
        // ViewPager2: 禁用滑动切换,如需ViewPager页面就setUserInputEnabled(true)
        mBinding.viewPager2.setUserInputEnabled(false);
        // ViewPager2: 设置 fragment页面 数量
        mBinding.viewPager2.setOffscreenPageLimit(mFragments.size());
        // ViewPager2：设置适配器
        mBinding.viewPager2.setAdapter(pager2Adapter);
        // ViewPager2: 默认显示“发货”page
        switchPage(PAGE_SHIPPING);
    }

    /**
     * -1 matches no page, so the first switchPage call from initData always goes through.
     */
    private int currentPosition = -1;

    //根据position切换页面
    private void switchPage(int position) {
        // Choosing the current page again returns early, which also skips the timer removal and
        // the campaign request.
        if (position == currentPosition) {
            return;
        }
        // 切换页面清除定时器
        if (currentPosition != PAGE_SHIPPING) {
            // Runs whenever the page being left is not the shipping page. On the first call
            // currentPosition is -1, so it runs then too.
            ShippingFragment shippingFragment = (ShippingFragment) mFragments.get(PAGE_SHIPPING);
            if (shippingFragment != null) {
                shippingFragment.removeInactivityTimer();
            }
        }
        currentPosition = position;
        // Every real page change also refreshes the campaign state.
        checkNewYearActivity();
        // Passing false turns off the scroll animation. The page callback then updates the tabs.
        mBinding.viewPager2.setCurrentItem(position, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The reset or removal is posted 100 ms later on the application handler, so it reads
        // currentPosition after any click handling from the same tap has switched pages. A tap on
        // the shipping page restarts its inactivity timer; on any other page the timer is removed.
        // The event is always passed on to super.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.e("TAG", "dispatchTouchEvent: ACTION_UP");
            ShippingFragment shippingFragment = (ShippingFragment) mFragments.get(PAGE_SHIPPING);
            SinoApplication.getApplication().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentPosition == PAGE_SHIPPING) {
                        shippingFragment.resetInactivityTimer();
                    } else {
                        shippingFragment.removeInactivityTimer();
                    }
                }
            }, 100);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Asks for version info for the platform string "android". Failures are ignored without
     * calling super, so no version dialog appears.
     */
    private void getVersionNumber() {
        TokenRetrofit.instance().createSettingService().getVersionNumber("android")
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<VersionNumberModel>() {
                    @Override
                    public void onNext(VersionNumberModel versionNumberModel) {
                        getVersionNumberResult(versionNumberModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    /**
     * Stores the object-storage key id and secret only when both are non-empty, so a partial
     * response keeps the previous pair.
     */
    private void getAliyunSTS() {
        TokenRetrofit.instance().createSettingService().getAliyunSTS()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<AliyunSTSModel>() {
                    @Override
                    public void onNext(AliyunSTSModel aliyunSTSModel) {
                        if (!TextUtils.isEmpty(aliyunSTSModel.accessKeyId) &&
                                !TextUtils.isEmpty(aliyunSTSModel.accessKeySecret)) {
                            SPUtils.putOssAccessKeyId(aliyunSTSModel.accessKeyId);
                            SPUtils.putOssAccessKeySecret(aliyunSTSModel.accessKeySecret);
                        }
                    }
                });
    }

    /**
     * Builds five guide steps on the same view, each with its own layout, inside the layout
     * callback so they are added once the overlay has laid out. autoRemove is off, so each click
     * moves on with next(). The shown flag is saved immediately, before any step is seen, so the
     * guide is not offered again even if the user leaves partway.
     */
    private void showNotice() {
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .enableNext()
                .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                    @Override
                    public void onLayouted() {
                        mHightLight.addHighLight(R.id.tv_pic, R.layout.info_4, new OnBottomPosCallback(), new CircleLightShape())
                                .addHighLight(R.id.tv_pic, R.layout.info_5, new OnBottomPosCallback(), new CircleLightShape())
                                .addHighLight(R.id.tv_pic, R.layout.info_1, new OnBottomPosCallback(), new CircleLightShape())
                                .addHighLight(R.id.tv_pic, R.layout.info_2, new OnBottomPosCallback(), new CircleLightShape())
                                .addHighLight(R.id.tv_pic, R.layout.info_3, new OnBottomPosCallback(), new CircleLightShape());
                        mHightLight.show();
                    }
                }).setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        mHightLight.next();
                    }
                });
        SPUtils.putIsPostSourceNoticeShow(true);
    }

    /**
     * Page indices. They are also positions in mFragments and in the ViewPager2, and
     * SwitchPageEvent carries one of them.
     */
    public static final int PAGE_SHIPPING = 0;
    public static final int PAGE_RETURN_CAR = 1;
    public static final int PAGE_WAYBILL = 2;
    public static final int PAGE_MSG = 3;
    public static final int PAGE_MY = 4;

    /**
     * Lets other screens change the tab by posting a SwitchPageEvent; an index equal to the
     * current page does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageEvent event) {
        switchPage(event.position);
    }

    /**
     * Compares the server's minimum version with the literal "1.4.6". A result of 1 opens a dialog
     * that cannot be cancelled; its confirm opens the download url and finishes this activity. Any
     * other result, or an empty minimum, moves on to the latest-version check.
     */
    private void getVersionNumberResult(VersionNumberModel versionNumberModel) {
        if (!TextUtils.isEmpty(versionNumberModel.lowVersionNo) &&
                AppHelper.compareVersion(versionNumberModel.lowVersionNo, "1.4.6") == 1) {
            // 小于最低版本
            ToastDialog2 dialog = ToastDialog2.newInstance("版本更新", "当前版本过低，请升级到最新版本！");
            dialog.setCancelable(false);
            dialog.setOnTrueListener(() -> {
                try {
                    Uri uri = Uri.parse(versionNumberModel.url);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    // Finishing here means a forced update leaves the user no way back into the
                    // main screen from this dialog.
                    this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            dialog.show(getSupportFragmentManager(), "UpdateDialog");
        } else {
            checkLastVersionNo(versionNumberModel);
        }
    }

    /**
     * Runs the same comparison for the latest version. A result of 1 shows a cancelable two-button
     * dialog that opens the url and keeps this activity. An empty latest version shows nothing.
     */
    private void checkLastVersionNo(VersionNumberModel versionNumberModel) {
        if (!TextUtils.isEmpty(versionNumberModel.latestVersionNo) &&
                AppHelper.compareVersion(versionNumberModel.latestVersionNo, "1.4.6") == 1) {
            // 有最新版本
            ToastDialog2 dialog1 = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "版本更新", "有新版本发布啦！当前版本为1.4.6，最新为"
                    + versionNumberModel.latestVersionNo + "，是否前往更新？");
            dialog1.setOnTrueListener(() -> {
                try {
                    Uri uri = Uri.parse(versionNumberModel.url);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            dialog1.show(getSupportFragmentManager(), "UpdateDialog");
        }
    }

    /**
     * Requests build info from the fir service with the configured url, id and token, and passes
     * the response to onUpdateResponse.
     */
    private void firUpdateRequest() {
        FirRetrofit.createFirService()
                .update(AppConfig.FIR_UPDATE_URL + AppConfig.FIR_ID, AppConfig.FIR_TOKEN)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .subscribe(new CommonObserver<FirRsp>() {
                    @Override
                    public void onNext(FirRsp firRsp) {
                        onUpdateResponse(firRsp);
                    }
                });
    }

    /**
     * The version field must parse as an int. A non-numeric value is caught and logged; only a
     * value above the fixed threshold opens the update dialog.
     */
    private void onUpdateResponse(FirRsp rsp) {
        try {
            int versionInt = Integer.parseInt(rsp.version);
            if (versionInt > 20250617) {
                DialogUtils.showUpdateDialog(this, rsp.versionShort, rsp.update_url, getSupportFragmentManager());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The two parts of the badge: unreadCount1 counts RongCloud SYSTEM conversations, and
     * unreadCount2 holds the Tencent IM total.
     */
    private int unreadCount1 = 0;
    private int unreadCount2 = 0;
    /**
     * Kept in a field so onDestroy can remove the same listener instance.
     */
    private V2TIMConversationListener mConversationListener;

    private void getUnreadCount() {
        RongIMClient.getInstance().getUnreadCount(mConversationsTypes, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // A null result keeps the previous count.
                if (integer != null) {
                    unreadCount1 = integer;
                    changeUnreadCount();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long totalUnreadCount) {
                // The long total is narrowed to int to match the other counter.
                unreadCount2 = totalUnreadCount.intValue();
                changeUnreadCount();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // After the initial query, this listener keeps unreadCount2 current.
        V2TIMManager.getConversationManager().addConversationListener(mConversationListener = new V2TIMConversationListener() {
            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                unreadCount2 = (int) totalUnreadCount;
                changeUnreadCount();
                super.onTotalUnreadMessageCountChanged(totalUnreadCount);
            }
        });
    }

    /**
     * Examples: 60 + 45 = 105 shows "99+"; 7 shows "7"; 0 hides the badge with INVISIBLE, so the
     * layout keeps its space.
     */
    private void changeUnreadCount() {
        int unreadCount = unreadCount1 + unreadCount2;
        if (unreadCount < 1) {
            mBinding.tvUnreadCount.setVisibility(View.INVISIBLE);
        } else if (unreadCount < 100) {
            mBinding.tvUnreadCount.setVisibility(View.VISIBLE);
            mBinding.tvUnreadCount.setText(String.valueOf(unreadCount));
        } else {
            mBinding.tvUnreadCount.setVisibility(View.VISIBLE);
            mBinding.tvUnreadCount.setText("99+");
        }
    }

    /**
     * Called by UnReadMessageManager for the types registered in setupRongCloud. It replaces
     * unreadCount1 and tells other subscribers through RongMsgChangedEvent.
     */
    @Override
    public void onCountChanged(int count) {
        unreadCount1 = count;
        changeUnreadCount();
        EventBus.getDefault().post(new RongMsgChangedEvent());
    }

    /**
     * Reads routing data from the JSON in a text message's extra and opens the screen matching
     * messagetype, then a subtype field for types 18, 19 and 20. Non-text content, an empty extra,
     * unparseable JSON or an unknown type opens nothing, and parse errors are only logged. Always
     * returns false.
     */
    private boolean onSystemMessageClicked(Context context, Message message) {
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            String extra = textMessage.getExtra();
            if (!TextUtils.isEmpty(extra)) {
                try {
                    RongMessageModel item = JSON.parseObject(extra, RongMessageModel.class);
                    if (item != null) {
                        switch (item.messagetype) {
                            // 预拉货刷新我的列表
                            case 14:
                                // 订单列表刷新我的发货
                            case 17:
                                // Types 14 and 17 route by BusinessId instead of dataid, and do
                                // nothing when it is empty.
                                if (!TextUtils.isEmpty(item.BusinessId)) {
                                    ShippingDetailActivity.start(context, item.BusinessId);
                                }
                                break;
                            // 刷新运单列表
                            case 18:
                                // 电子合同
                                switch (item.ecmsgtype) {
                                    // For type 18 the subtype is ecmsgtype: 2 and 4 open the
                                    // contract page, while 0, 6 and 7 open waybill detail.
                                    case 2:
                                    case 4:
                                        EContractActivity.start(context, item.dataid);
                                        break;
                                    case 0:
                                        WaybillDetailActivity.start(context, item.dataid);
                                        break;
                                    case 6:
                                        // 刷新预付款申请中列表
                                    case 7:
                                        // 刷新运单详情
                                        WaybillDetailActivity.start(context, item.dataid);
                                    default:
                                        break;
                                }
                                break;
                            // 刷新货源详情
                            case 19:
                                // For type 19 the subtype is dmsgtype; values not listed here open
                                // nothing.
                                switch (item.dmsgtype) {
                                    case 9:
                                    case 10:
                                    case 15:
                                    case 16:
                                        ShippingDetailActivity.start(context, item.dataid);
                                        break;
                                    // 申诉
                                    case 13:
                                        AppealDetailActivity.start(context, item.dataid);
                                        break;
                                    // 乘客支付完成
                                    case 11:
                                        // 乘客支付超时
                                    case 12:
                                        // 货主主动支付拉货费
                                    case 14:
                                        WaybillDetailActivity.start(context, item.dataid);
                                        break;
                                }
                                break;
                            // 刷新补偿详情
                            case 20:
                                // For type 20 the subtype is compensationmsgtype. 0 posts an event
                                // instead of opening a screen; 1 and 3 open shipping detail with
                                // the extra argument 2; 2 opens the lottery list. The last three
                                // start from this activity, not the passed context.
                                switch (item.compensationmsgtype) {
                                    // 将司机状态变为申请补偿中
                                    case 0:
                                        EventBus.getDefault().post(new ApplyCompensationEvent(item.dataid));
                                        break;
                                    // 刷新发货成功未接到司机页面
                                    // 刷新已接单详情页面
                                    case 1:
                                    case 3:
                                        ShippingDetailActivity.start(this, item.dataid, 2);
                                        break;
                                    // 刷新拉米列表
                                    case 2:
                                        LaMiActivity.start(this);
                                        break;
                                }
                                break;
                            // 刷新运单状态
                            case 21:
                            case 25:
                            case 28:
                                WaybillDetailActivity.start(context, item.dataid);
                                break;
                            // 刷新申诉详情
                            case 22:
                                AppealDetailActivity.start(context, item.dataid);
                                break;
                            // 刷新红包列表
                            case 27:
                                RedPacketActivity.start(context);
                                break;
                            // 刷新来货拉票列表
                            case 26:
                                MyCouponActivity.start(context);
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Caches the user details. If Tencent IM reports login status 3, it logs in again, which
     * completes the retry that loginIM starts after its first failure.
     */
    private void getUserDetail() {
        TokenRetrofit.instance().createSettingService().getUserDetail()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<UserDetailModel>() {
                    @Override
                    public void onNext(UserDetailModel userDetailModel) {
                        SPUtils.putUserCache(userDetailModel);
                        // IM 未登录时重新登录
                        if (V2TIMManager.getInstance().getLoginStatus() == 3) {
                            loginIM();
                        }
                    }
                });
    }

    /**
     * Removes the unread observer, the EventBus registration and the Tencent conversation
     * listener, so these singletons stop calling into this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除消息接受监听
        UnReadMessageManager.getInstance().removeObserver(this);
        EventBus.getDefault().unregister(this);
        V2TIMManager.getConversationManager().removeConversationListener(mConversationListener);
    }
}
