/*
 * Builds the profile tab: on creation it wires click handlers, registers with EventBus and asks
 * the invite service whether the shipper entry applies, and on every resume it reloads the user
 * detail and the order counts. Each user-detail response is first written to SPUtils with
 * putUserCache and then rendered by initData, which reads name, avatar and verification flags back
 * from SPUtils and the rest from the model. The points, invitation and shipper entries fetch the
 * user detail again before deciding between their screen and a real-name prompt. The avatar
 * screen's RESULT_OK and a RefreshLamiEvent both trigger the same reload as onResume.
 */
package com.dradatro.cargocome.owner.droid.module.my;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentMyNewBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.event.RefreshLamiEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.setting.ShipperBusinessRsp;
import com.dradatro.cargocome.owner.droid.model.setting.UserDetailModel;
import com.dradatro.cargocome.owner.droid.module.WebViewActivity;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.InvoicingServiceActivity;
import com.dradatro.cargocome.owner.droid.module.my.appeal.AppealHistoryActivity;
import com.dradatro.cargocome.owner.droid.module.my.balance.BalanceActivity;
import com.dradatro.cargocome.owner.droid.module.my.coupon.MyCouponActivity;
import com.dradatro.cargocome.owner.droid.module.my.integral.IntegralActivity;
import com.dradatro.cargocome.owner.droid.module.my.invite.MyInviteActivity;
import com.dradatro.cargocome.owner.droid.module.my.lami.LaMiActivity;
import com.dradatro.cargocome.owner.droid.module.my.rating.MyRatingListActivity;
import com.dradatro.cargocome.owner.droid.module.my.shipper.MyShipperActivity;
import com.dradatro.cargocome.owner.droid.module.my.shipper.model.ShipperRsp;
import com.dradatro.cargocome.owner.droid.module.my.user.RealNameCertificationActivity;
import com.dradatro.cargocome.owner.droid.module.my.user.UserInfoActivity;
import com.dradatro.cargocome.owner.droid.module.setting.CooperationActivity;
import com.dradatro.cargocome.owner.droid.module.setting.SettingActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseViewBindingResultFragment<FragmentMyNewBinding> {

    /**
     * Whether the "my shipper" entry is shown, taken from the shipper list response
     */
    private boolean isSale = false;

    /**
     * Creates the fragment with an empty arguments bundle; this class reads no arguments from it.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentMyNewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the inflated view is returned unattached and the fragment
        // machinery adds it to the container.
        return FragmentMyNewBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroyView, so the pair follows the view's
        // lifetime; EventBus throws if a subscriber that is still registered registers again.
        EventBus.getDefault().register(this);
        setToolbarTitle("我的");
        // Shows the toolbar's right icon, which setupListener binds to onSetting.
        mBinding.rightImageView.setVisibility(View.VISIBLE);
        setupListener();
        // isSale is applied when the shipper list arrives and again each time initData runs, so
        // the two requests may finish in either order.
        getMyShipper();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any screen opened here, such as balance, user
        // info or certification, refreshes the header and counts without extra result handling.
        getUserInfo();
    }

    private void setupListener() {
        // Every entry is bound through SingleClickUtil; the handlers take the View only to fit the
        // callback shape and none of them use it.
        SingleClickUtil.onSingleClick(mBinding.ivAvatar, this::onAvatar);
        SingleClickUtil.onSingleClick(mBinding.tvInvoiceService, this::onInvoicingService);
        SingleClickUtil.onSingleClick(mBinding.tvMyAppeal, this::onAppeal);
        SingleClickUtil.onSingleClick(mBinding.rightImageView, this::onSetting);
        SingleClickUtil.onSingleClick(mBinding.llBalance, this::onBalance);
        SingleClickUtil.onSingleClick(mBinding.llIntegral, this::onIntegral);
        SingleClickUtil.onSingleClick(mBinding.llLami, this::onLaMi);
        SingleClickUtil.onSingleClick(mBinding.tvEdit, this::onUserInfo);
        SingleClickUtil.onSingleClick(mBinding.tvMyRating, this::onMyRating);
        SingleClickUtil.onSingleClick(mBinding.tvMyInvitation, this::onMyInvitation);
        SingleClickUtil.onSingleClick(mBinding.tvMyCoupon, this::onMyCoupon);
        SingleClickUtil.onSingleClick(mBinding.tvMyShipper, this::onMyShipper);
        SingleClickUtil.onSingleClick(mBinding.tvSeniorDispatcher, this::onSeniorDispatcher);
        SingleClickUtil.onSingleClick(mBinding.tvFranchiseCooperation, this::onFranchiseCooperation);
    }

    /**
     * Renders the header from two sources: name, avatar, phone and the real-name and enterprise
     * flags come from SPUtils, which callers refresh with putUserCache just before, while gender,
     * points, level, enterprise name, balance and LaMi count come from the model.
     */
    private void initData(UserDetailModel userDetailModel) {
        // Both placeholder and error fall back to the round default avatar, so an empty or failing
        // head image still shows a circle.
        Glide.with(this).load(SPUtils.getHeadImg()).placeholder(R.mipmap.ic_default_avatar_circle)
                                             .error(R.mipmap.ic_default_avatar_circle)
                                             .circleCrop()
                                             .into(mBinding.ivAvatar);
        // Pushes the same id, name and avatar into RongIM's user info cache so chat screens show
        // the current profile.
        UserInfo info = new UserInfo(SPUtils.getId(), SPUtils.getName(), Uri.parse(SPUtils.getHeadImg()));
        RongUserInfoManager.getInstance().refreshUserInfoCache(info);
        // Verified users get a titled name, points and a level badge; unverified users see only
        // the masked phone. Example: gender 1 formats the name with 先生, gender 2 with 女士, and any
        // other value shows the bare name.
        if (SPUtils.getIsReal()) {
            if (userDetailModel.gender == 1) {
                mBinding.tvUserName.setText(AppHelper.formatName(SPUtils.getName(), "先生"));
            } else if (userDetailModel.gender == 2) {
                mBinding.tvUserName.setText(AppHelper.formatName(SPUtils.getName(), "女士"));
            } else {
                mBinding.tvUserName.setText(SPUtils.getName());
            }
            mBinding.ivPersonAuthStatus.setBackground(AppHelper.getDrawable(R.mipmap.ic_person_auth_passed));
            mBinding.tvIntegral.setText(userDetailModel.remainPoint);
            mBinding.tvRank.setVisibility(View.VISIBLE);
            // The level gets an Lv prefix, e.g. shipperLevel 3 shows as Lv3.
            mBinding.tvRank.setText("Lv" + userDetailModel.shipperLevel);
        } else {
            mBinding.tvUserName.setText(AppHelper.hidePhoneNumber(SPUtils.getPhone()));
            mBinding.ivPersonAuthStatus.setBackground(AppHelper.getDrawable(R.mipmap.ic_person_not_auth));
            // Points are cleared and the rank hidden so values from an earlier verified render do
            // not linger; INVISIBLE keeps the badge's space in the layout.
            mBinding.tvIntegral.setText("");
            mBinding.tvRank.setVisibility(View.INVISIBLE);
        }
        // The enterprise flag decides outright; only when it is false does the numeric status pick
        // the icon. Status 1 shows the authing icon, 2 the passed icon with the enterprise name, 3
        // the failed icon, and any other value, including 0, the not-verified icon, with the name
        // gone in all but case 2.
        if (SPUtils.getIsEnterpriseAuth()) {
            mBinding.ivCorporateAuthStatus.setBackground(AppHelper.getDrawable(R.mipmap.ic_corporate_auth_passed));
            mBinding.tvEnterpriseName.setVisibility(View.VISIBLE);
            mBinding.tvEnterpriseName.setText(userDetailModel.enterpriseName);
        } else {
            int enterpriseAuthStatus = SPUtils.getEnterpriseAuthStatus();
            switch (enterpriseAuthStatus) {
                case 1:
                    mBinding.ivCorporateAuthStatus.setBackground(AppHelper.getDrawable(R.mipmap.ic_corporate_authing));
                    mBinding.tvEnterpriseName.setVisibility(View.GONE);
                    break;
                case 2:
                    mBinding.ivCorporateAuthStatus.setBackground(AppHelper.getDrawable(R.mipmap.ic_corporate_auth_passed));
                    mBinding.tvEnterpriseName.setVisibility(View.VISIBLE);
                    mBinding.tvEnterpriseName.setText(userDetailModel.enterpriseName);
                    break;
                case 3:
                    mBinding.ivCorporateAuthStatus.setBackground(AppHelper.getDrawable(R.mipmap.ic_corporate_auth_failed));
                    mBinding.tvEnterpriseName.setVisibility(View.GONE);
                    break;
                default:
                    mBinding.ivCorporateAuthStatus.setBackground(AppHelper.getDrawable(R.mipmap.ic_corporate_not_auth));
                    mBinding.tvEnterpriseName.setVisibility(View.GONE);
                    break;
            }
        }
        // Balance goes through formatMoney, while the LaMi count is set as received.
        mBinding.tvBalance.setText(AppHelper.formatMoney(userDetailModel.availableBalance));
        mBinding.tvLami.setText(userDetailModel.totalLaMiCount);
        // Until the shipper list has arrived isSale is still false, so the entry stays hidden on
        // the first render.
        if (isSale) {
            mBinding.tvMyShipper.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvMyShipper.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the shipper list only to read its isSale flag and ignores the list itself; it runs
     * from initViews, not from onResume, so the flag is not refreshed on return to the tab.
     */
    private void getMyShipper() {
        TokenRetrofit.instance().createInviteService()
                     .getMyShipperList("", 0, 20)
                     .compose(RxJavas.lifecycleEventDestroy(this))
                     .compose(RxJavas.scheduler())
                     .compose(RxJavas.baseMapper())
                     .subscribe(new AppObserver<ListResponse<List<ShipperRsp>>>() {
                         @Override
                         public void onNext(@NonNull ListResponse<List<ShipperRsp>> listShipperRspListResponse) {
                             // A null response leaves isSale and the entry's visibility unchanged.
                             if (listShipperRspListResponse != null) {
                                 isSale = listShipperRspListResponse.isSale;
                                 mBinding.tvMyShipper.setVisibility(isSale ? View.VISIBLE : View.GONE);
                             }
                         }
                     });
    }

    /**
     * Starts two independent requests that can finish in either order: the user detail, which is
     * cached and rendered, and the order counts, which only fill three labels.
     */
    private void getUserInfo() {
        TokenRetrofit.instance().createSettingService()
                     .getUserDetail()
                     .compose(RxJavas.lifecycleEventDestroy(this))
                     .compose(RxJavas.scheduler())
                     .compose(RxJavas.baseMapper())
                     .subscribe(new AppObserver<UserDetailModel>() {
                         @Override
                         public void onNext(@NonNull UserDetailModel userDetailModel) {
                             // Caching must come before initData, because initData reads name,
                             // avatar and verification flags from SPUtils rather than from the
                             // model.
                             SPUtils.putUserCache(userDetailModel);
                             initData(userDetailModel);
                         }
                     });
        TokenRetrofit.instance().createSettingService()
                     .getShipperOrderCount()
                     .compose(RxJavas.lifecycleEventDestroy(this))
                     .compose(RxJavas.scheduler())
                     .compose(RxJavas.baseMapper())
                     .subscribe(new AppObserver<ShipperBusinessRsp>() {
                         @Override
                         public void onNext(@NonNull ShipperBusinessRsp shipperBusinessRsp) {
                             // Each count gets the 单 suffix, e.g. addCount 5 shows as 5单.
                             mBinding.tvPostSourceCount.setText(shipperBusinessRsp.addCount + "单");
                             mBinding.tvHighDispatcherCount.setText(shipperBusinessRsp.hLevelCount + "单");
                             mBinding.tvFinishedCount.setText(shipperBusinessRsp.arrivalCount + "单");
                         }
                     });
    }

    private void onAvatar(View view) {
        // Launches the avatar screen for a result; only RESULT_OK, which SettingAvatarActivity
        // sets after a successful upload, triggers this reload.
        startForActivityResult(SettingAvatarActivity.startIntent(mContext), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                getUserInfo();
            }
        });
    }

    private void onInvoicingService(View view) {
        InvoicingServiceActivity.start(mContext);
    }

    private void onAppeal(View view) {
        AppealHistoryActivity.start(mContext);
    }

    private void onSetting(View view) {
        SettingActivity.start(mContext);
    }

    /**
     * Fetches a fresh user detail before deciding, so a verification finished since the last load
     * counts; verified users go to the points screen and others get a prompt whose confirm button
     * opens real-name certification. Returning from certification resumes this fragment, and
     * onResume reloads the profile.
     */
    private void onIntegral(View view) {
        TokenRetrofit.instance().createSettingService()
                     .getUserDetail()
                     .compose(RxJavas.lifecycleEventDestroy(this))
                     .compose(RxJavas.scheduler())
                     .compose(RxJavas.baseMapper())
                     .subscribe(new AppObserver<UserDetailModel>() {
                         @Override
                         public void onNext(@NonNull UserDetailModel userDetailModel) {
                             SPUtils.putUserCache(userDetailModel);
                             initData(userDetailModel);
                             // getIsReal reads the flag that putUserCache has just stored, so the
                             // check reflects the fresh server response rather than an older
                             // cache.
                             if (SPUtils.getIsReal()) {
                                 IntegralActivity.start(mContext);
                             } else {
                                 ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "认证提示", "系统检测到您尚未完成实名认证，请您先完成认证");
                                 dialog.setTrueString("去认证");
                                 dialog.setFalseString("下次再说");
                                 dialog.setOnTrueListener(() -> startForActivityResult(RealNameCertificationActivity.startIntent(mContext, false), result -> {
                                     result.getResultCode();
                                 }));
                                 // Shown through the child fragment manager, so the dialog is
                                 // managed by this fragment.
                                 dialog.show(getChildFragmentManager(), "ToastDialog");
                             }
                         }
                     });

    }

    private void onBalance(View view) {
        BalanceActivity.start(mContext);
    }

    private void onLaMi(View view) {
        LaMiActivity.start(mContext);
    }

    private void onUserInfo(View view) {
        UserInfoActivity.start(mContext);
    }

    private void onMyRating(View view) {
        MyRatingListActivity.start(mContext);
    }

    /**
     * Same fresh-detail gate as onIntegral, leading to the invitation screen for verified users.
     */
    private void onMyInvitation(View view) {
        TokenRetrofit.instance().createSettingService()
                     .getUserDetail()
                     .compose(RxJavas.lifecycleEventDestroy(this))
                     .compose(RxJavas.scheduler())
                     .compose(RxJavas.baseMapper())
                     .subscribe(new AppObserver<UserDetailModel>() {
                         @Override
                         public void onNext(@NonNull UserDetailModel userDetailModel) {
                             SPUtils.putUserCache(userDetailModel);
                             initData(userDetailModel);
                             if (SPUtils.getIsReal()) {
                                 MyInviteActivity.start(mContext);
                             } else {
                                 ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "认证提示", "系统检测到您尚未完成实名认证，请您先完成认证");
                                 dialog.setTrueString("去认证");
                                 dialog.setFalseString("下次再说");
                                 dialog.setOnTrueListener(() -> startForActivityResult(RealNameCertificationActivity.startIntent(mContext, false), result -> {
                                     result.getResultCode();
                                 }));
                                 dialog.show(getChildFragmentManager(), "ToastDialog");
                             }
                         }
                     });

    }

    private void onMyCoupon(View view) {
        MyCouponActivity.start(getActivity());
    }

    /**
     * Same fresh-detail gate as onIntegral, leading to the shipper screen; the entry is reachable
     * only while isSale has made it visible.
     */
    private void onMyShipper(View view) {
        TokenRetrofit.instance().createSettingService()
                     .getUserDetail()
                     .compose(RxJavas.lifecycleEventDestroy(this))
                     .compose(RxJavas.scheduler())
                     .compose(RxJavas.baseMapper())
                     .subscribe(new AppObserver<UserDetailModel>() {
                         @Override
                         public void onNext(@NonNull UserDetailModel userDetailModel) {
                             SPUtils.putUserCache(userDetailModel);
                             initData(userDetailModel);
                             if (SPUtils.getIsReal()) {
                                 MyShipperActivity.start(mContext);
                             } else {
                                 ToastDialog2 dialog = ToastDialog2.newInstance(ToastDialog2.FLAG_TRUE_FALSE, "认证提示", "系统检测到您尚未完成实名认证，请您先完成认证");
                                 dialog.setTrueString("去认证");
                                 dialog.setFalseString("下次再说");
                                 dialog.setOnTrueListener(() -> startForActivityResult(RealNameCertificationActivity.startIntent(mContext, false), result -> {
                                     result.getResultCode();
                                 }));
                                 dialog.show(getChildFragmentManager(), "ToastDialog");
                             }
                         }
                     });
    }

    private void onSeniorDispatcher(View view) {
        // Opens a page under AppConfig.WEB_URL in the in-app web view, with its own title.
        WebViewActivity.start(getActivity(), "高级调度服务说明", AppConfig.WEB_URL + "privacypolicy/agreement_g.html");
    }

    private void onFranchiseCooperation(View view) {
        CooperationActivity.start(getActivity());
    }

    /**
     * Delivered on the main thread, so it can update views; it reloads the whole profile, which
     * includes the LaMi count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLaMiEvent(RefreshLamiEvent refreshLamiEvent) {
        getUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
