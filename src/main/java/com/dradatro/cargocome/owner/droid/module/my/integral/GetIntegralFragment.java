/*
 * Fragment for the earn-points tab, in which six info icons each open a dialog explaining one way
 * to earn points and six action labels send the user to where that action happens. Most actions
 * post a SwitchPageEvent on EventBus and then finish the host activity, so the activity underneath
 * can change to the requested page. The balance action opens BalanceActivity instead, and inviting
 * goes through a share-platform dialog to a WeChat web-page share. Posting a source waits for
 * PostSourceActivity's result before it switches pages and refreshes. Views are reached through
 * the binding from getViewBinding, and initViews only wires listeners.
 */
package com.dradatro.cargocome.owner.droid.module.my.integral;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentGetIntegralBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.event.RefreshShippingEvent;
import com.dradatro.cargocome.owner.droid.event.SwitchPageEvent;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.my.balance.BalanceActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.dialog.SharePlatformDialog;
import com.dradatro.cargocome.owner.droid.module.shipping.post.PostSourceActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.WXUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class GetIntegralFragment extends BaseViewBindingResultFragment<FragmentGetIntegralBinding> {

    /**
     * Creates the fragment with an empty arguments Bundle; nothing in this class reads from it.
     */
    public static GetIntegralFragment newInstance() {
        Bundle args = new Bundle();
        GetIntegralFragment fragment = new GetIntegralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentGetIntegralBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with attachToRoot false, because the fragment framework adds the returned view
        // to the container itself.
        return FragmentGetIntegralBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        initListeners();
    }

    private void initListeners() {
        // Icons iv1 to iv6 pass the rule numbers 1 to 6 that showToastDialog switches on, so
        // reordering either side changes which explanation each icon shows.
        SingleClickUtil.onSingleClick(mBinding.iv1, v -> {
            showToastDialog(1);
        });
        SingleClickUtil.onSingleClick(mBinding.iv2, v -> {
            showToastDialog(2);
        });
        SingleClickUtil.onSingleClick(mBinding.iv3, v -> {
            showToastDialog(3);
        });
        SingleClickUtil.onSingleClick(mBinding.iv4, v -> {
            showToastDialog(4);
        });
        SingleClickUtil.onSingleClick(mBinding.iv5, v -> {
            showToastDialog(5);
        });
        SingleClickUtil.onSingleClick(mBinding.iv6, v -> {
            showToastDialog(6);
        });
        // The remaining handlers are the action labels, one for each earning rule explained by the
        // icons above.
        SingleClickUtil.onSingleClick(mBinding.tvPostSource, v -> {
            postSource();
        });
        SingleClickUtil.onSingleClick(mBinding.tvInvite, v -> {
            inviteFriend();
        });
        SingleClickUtil.onSingleClick(mBinding.tvSeniorDispatcher, v -> {
            useSeniorDispatcher();
        });
        SingleClickUtil.onSingleClick(mBinding.tvDriverEvaluation, v -> {
            driverEvaluation();
        });
        SingleClickUtil.onSingleClick(mBinding.tvEContract, v -> {
            eContract();
        });
        SingleClickUtil.onSingleClick(mBinding.tvGoBalance, v -> {
            goBalance();
        });
    }

    private void goBalance() {
        // The host activity is finished before BalanceActivity is started from mContext, so
        // pressing back from the balance screen lands on whatever was beneath this activity, not
        // on the points screen.
        requireActivity().finish();
        BalanceActivity.start(mContext);
    }

    /**
     * 电子合同
     */
    private void eContract() {
        // Electronic contract and driver evaluation both switch to the waybill page (2). The event
        // is posted before finish() so a subscriber in the remaining activity can react.
        EventBus.getDefault().post(new SwitchPageEvent(MainActivity.PAGE_WAYBILL));
        requireActivity().finish();
    }

    /**
     * 司机评价
     */
    private void driverEvaluation() {
        EventBus.getDefault().post(new SwitchPageEvent(MainActivity.PAGE_WAYBILL));
        requireActivity().finish();
    }

    /**
     * 使用高级调度
     */
    private void useSeniorDispatcher() {
        // Unlike the contract and evaluation actions, this switches to PAGE_SHIPPING before
        // finishing.
        EventBus.getDefault().post(new SwitchPageEvent(MainActivity.PAGE_SHIPPING));
        requireActivity().finish();
    }

    /**
     * 邀请朋友
     */
    private void inviteFriend() {
        SharePlatformDialog dialog = SharePlatformDialog.newInstance();
        // Runs when the share dialog returns; a result other than RESULT_OK, or null data, does
        // nothing.
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && null != data) {
                // A missing extra yields 0, which share ignores because it sends only for types 1
                // and 2.
                int type = data.getIntExtra("extra_type", 0);
                IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", true);
                // WeChat counts as installed when either the SDK check or AppHelper's own check
                // says so, so a false negative from one check alone does not block sharing.
                if (wxapi.isWXAppInstalled() || AppHelper.isWxAppInstalled(requireActivity())) {
                    share(type);
                } else {
                    ToastUtils.showWarnToast("您未安装微信软件，无法使用微信分享");
                }
            }
        });
        dialog.show(getChildFragmentManager(), "SharePlatformDialog");
    }

    /**
     * 分享
     */
    private void share(int type) {
        // The link carries the sharer's id and name as query parameters. The name goes through
        // Uri.encode, so a name "Li Ming" becomes "Li%20Ming" and cannot break the query string,
        // while the id is appended as it is. The launcher icon is decoded as the share thumbnail.
        String url = AppConfig.SHARE_URL + "?sharerId=" + SPUtils.getId() + "&sharerName=" + Uri.encode(SPUtils.getName());
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // Type 1 shares to WXSceneTimeline and type 2 to WXSceneSession, both with the same title,
        // description, link and thumbnail; any other type sends nothing.
        switch (type) {
            case 1:
                WXUtils.shareWebpage(requireActivity(), "来货拉货主版", "高级调度承诺4小时保证有车，超时即赔", url, thumb, SendMessageToWX.Req.WXSceneTimeline);
                break;
            case 2:
                WXUtils.shareWebpage(requireActivity(), "来货拉货主版", "高级调度承诺4小时保证有车，超时即赔", url, thumb, SendMessageToWX.Req.WXSceneSession);
                break;
        }
    }

    /**
     * 发货源
     */
    private void postSource() {
        // Only RESULT_OK switches to the shipping page, asks it to reload through
        // RefreshShippingEvent and closes this screen; any other result leaves the user here.
        startForActivityResult(PostSourceActivity.startIntent(mContext), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                EventBus.getDefault().post(new SwitchPageEvent(MainActivity.PAGE_SHIPPING));
                EventBus.getDefault().post(new RefreshShippingEvent());
                requireActivity().finish();
            }
        });
    }

    /**
     * Builds a titled ToastDialog2 that explains one earning rule. Numbers 1 to 6 match the icons
     * in initListeners, and any other number falls to a dialog built from a single empty string.
     */
    private void showToastDialog(int type) {
        ToastDialog2 dialog;
        switch (type) {
            case 1:
                dialog = ToastDialog2.newInstance("货源发布", "发布货源信息，每发布一次，获得2个积分值，单日发布超5次货源，额外奖励5个积分值。");
                break;
            case 2:
                dialog = ToastDialog2.newInstance("邀请好友", "邀请新用户注册，获得10个积分值。");
                break;
            case 3:
                dialog = ToastDialog2.newInstance("高级调度", "使用高级调度服务，并最终成交获得10个积分值。");
                break;
            case 4:
                dialog = ToastDialog2.newInstance("交易评价", "交易完成货主对司机进行评价，评价完成后，获得5个积分值。");
                break;
            case 5:
                dialog = ToastDialog2.newInstance("电子合同", "每月首次签订电子合同获得5个积分值，每月上限1次。");
                break;
            case 6:
                dialog = ToastDialog2.newInstance("余额充值、支付", "每次充值余额成功、使用余额支付服务费/运费成功，每次获得5个积分。");
                break;
            default:
                dialog = ToastDialog2.newInstance("");
                break;
        }
        // Every branch, the default included, gets the same confirm label and is shown through the
        // child fragment manager.
        dialog.setTrueString("我知道啦");
        dialog.show(getChildFragmentManager(), "tag");
    }
}
