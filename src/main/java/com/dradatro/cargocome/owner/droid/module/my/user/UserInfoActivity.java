/*
 * Shows the signed-in user's profile: avatar, masked phone number, real-name status and enterprise
 * certification status. On open, getUserInfo fetches the user detail from the settings service and
 * stores it with SPUtils.putUserCache. initData then renders the screen mostly from SPUtils
 * getters; only the ID number and the enterprise name and type come straight from the model. Each
 * tappable row opens a child screen through startForActivityResult, and a RESULT_OK reply runs
 * getUserInfo again, so the cache and the view refresh together.
 */
package com.dradatro.cargocome.owner.droid.module.my.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityUserInfoBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.setting.UserDetailModel;
import com.dradatro.cargocome.owner.droid.module.my.SettingAvatarActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

/**
 * 个人资料
 */
public class UserInfoActivity extends BaseViewBindingResultActivity<ActivityUserInfoBinding> {

    public static void start(Context context) {
        Intent starter = new Intent(context, UserInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected ActivityUserInfoBinding getViewBinding() {
        return ActivityUserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("个人资料", true);

        // Listeners are attached before the first fetch, so rows can be tapped while the request
        // is still pending and will act on whatever SPUtils currently holds.
        initListeners();

        getUserInfo();
    }

    private void initListeners() {
        SingleClickUtil.onSingleClick(mBinding.ivAvatar, this::onAvatar);
        SingleClickUtil.onSingleClick(mBinding.tvPhone, this::onPhoneCertification);
        SingleClickUtil.onSingleClick(mBinding.llRealNameStatus, this::onRealNameCertification);
        SingleClickUtil.onSingleClick(mBinding.llEnterpriseStatus, this::onCorporateCertification);
    }

    private void getUserInfo() {
        // The transformers apply in order: the activity's lifecycle binding, scheduling, mapping
        // the response to the UserDetailModel that onNext receives, and the progress indicator.
        TokenRetrofit.instance().createSettingService().getUserDetail()
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<UserDetailModel>() {
                    @Override
                    public void onNext(UserDetailModel model) {
                        // The cache must be written before initData, because initData reads the
                        // avatar, phone and certification flags back from SPUtils. Swapping these
                        // two lines would render the previous cached values.
                        SPUtils.putUserCache(model);

                        initData(model);
                    }
                });
    }

    private void initData(UserDetailModel model) {
        // 头像
        Glide.with(this).load(SPUtils.getHeadImg())
                .placeholder(R.mipmap.ic_default_avatar_circle)
                .error(R.mipmap.ic_default_avatar_circle)
                .circleCrop()
                .into(mBinding.ivAvatar);
        // 更新融云用户头像缓存
        UserInfo userInfo = new UserInfo(SPUtils.getId(), SPUtils.getName(), Uri.parse(SPUtils.getHeadImg()));
        // Pushes the cached id, name and avatar into Rong IM's user cache, so chat views pick up
        // the current avatar as well as this screen.
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);

        // 手机号
        mBinding.tvPhone.setText(AppHelper.hidePhoneNumber(SPUtils.getPhone()));

        // 实名认证
        if (SPUtils.getIsReal()) {
            mBinding.tvRealNameStatus.setText("已认证");
            mBinding.tvRealNameStatus.setSelected(true);
            mBinding.llIdInfo.setVisibility(View.VISIBLE);
            // The ID row is shown only for verified users, with the number masked by hideIdNumber;
            // the else branch hides the whole row instead.
            mBinding.tvIdNo.setText(AppHelper.hideIdNumber(model.idCode));
            mBinding.iv1.setBackground(AppHelper.getDrawable(R.drawable.ic_right_primary_dp12));
        } else {
            mBinding.tvRealNameStatus.setText("未认证");
            mBinding.tvRealNameStatus.setSelected(false);
            mBinding.llIdInfo.setVisibility(View.GONE);
            mBinding.iv1.setBackground(AppHelper.getDrawable(R.drawable.ic_right_black_dp12));
        }

        // 企业认证
        if (SPUtils.getIsEnterpriseAuth()) {
            mBinding.tvEnterpriseStatus.setText("企业已认证");
            mBinding.tvEnterpriseStatus.setTextColor(AppHelper.getColor(R.color.colorPrimary));
            mBinding.iv2.setBackground(AppHelper.getDrawable(R.drawable.ic_right_primary_dp12));
            mBinding.llEnterpriseInfo.setVisibility(View.VISIBLE);
            mBinding.tvEnterpriseName.setText(model.enterpriseName);
            mBinding.tvEnterpriseType.setText(model.shipperEnterpriseTypeStr);
        } else {
            // Used only when the enterprise flag is false; the code then decides the display. For
            // example, 3 shows the failure text in orange and hides the enterprise details, while
            // 0 or any unlisted value falls to the unverified default.
            int authStatus = SPUtils.getEnterpriseAuthStatus();
            switch (authStatus) {
                case 1: // 审核中
                    mBinding.tvEnterpriseStatus.setText("企业认证中");
                    mBinding.tvEnterpriseStatus.setTextColor(AppHelper.getColor(R.color.colorPrimary));
                    mBinding.iv2.setBackground(AppHelper.getDrawable(R.drawable.ic_right_black_dp12));
                    mBinding.llEnterpriseInfo.setVisibility(View.VISIBLE);
                    // Only codes 1 and 2 show enterprise name and type, taken from the freshly
                    // fetched model rather than the cache.
                    mBinding.tvEnterpriseName.setText(model.enterpriseName);
                    mBinding.tvEnterpriseType.setText(model.shipperEnterpriseTypeStr);
                    break;
                case 2: // 成功
                    mBinding.tvEnterpriseStatus.setText("企业已认证");
                    mBinding.tvEnterpriseStatus.setTextColor(AppHelper.getColor(R.color.colorPrimary));
                    mBinding.iv2.setBackground(AppHelper.getDrawable(R.drawable.ic_right_primary_dp12));
                    mBinding.llEnterpriseInfo.setVisibility(View.VISIBLE);
                    mBinding.tvEnterpriseName.setText(model.enterpriseName);
                    mBinding.tvEnterpriseType.setText(model.shipperEnterpriseTypeStr);
                    break;
                case 3: // 失败
                    mBinding.tvEnterpriseStatus.setText("企业认证失败");
                    mBinding.tvEnterpriseStatus.setTextColor(AppHelper.getColor(R.color.color_FF8F1F));
                    mBinding.iv2.setBackground(AppHelper.getDrawable(R.drawable.ic_right_black_dp12));
                    mBinding.llEnterpriseInfo.setVisibility(View.GONE);
                    break;
                default: // 未认证
                    mBinding.tvEnterpriseStatus.setText("企业未认证");
                    mBinding.tvEnterpriseStatus.setTextColor(AppHelper.getColor(R.color.textColorSecondary));
                    mBinding.iv2.setBackground(AppHelper.getDrawable(R.drawable.ic_right_black_dp12));
                    mBinding.llEnterpriseInfo.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 头像
     */
    private void onAvatar(View v) {
        // The profile reloads only on RESULT_OK; a cancelled or failed avatar change leaves the
        // current view unchanged.
        startForActivityResult(SettingAvatarActivity.startIntent(mContext), result -> {
            if (result.getResultCode() == RESULT_OK) {
                getUserInfo();
            }
        });
    }

    /**
     * 手机号
     */
    private void onPhoneCertification(View v) {
        startForActivityResult(ChangePhoneActivity.startIntent(mContext), result -> {
            if (result.getResultCode() == RESULT_OK) {
                getUserInfo();
            }
        });
    }

    /**
     * 实名认证
     */
    private void onRealNameCertification(View v) {
        // Verified users open the read-only info screen, and others open the certification flow;
        // either screen triggers a reload when it returns RESULT_OK.
        if (SPUtils.getIsReal()) {
            startForActivityResult(RealNameInfoActivity.startIntent(mContext), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    getUserInfo();
                }
            });
        } else {
            startForActivityResult(RealNameCertificationActivity.startIntent(mContext, false), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    getUserInfo();
                }
            });
        }
    }

    /**
     * 企业认证
     */
    private void onCorporateCertification(View v) {
        // Enterprise certification is gated on real-name verification, so unverified users only
        // get a warning toast and no screen opens.
        if (!SPUtils.getIsReal()) {
            ToastUtils.showWarnToast("请先实名认证");
            return;
        }

        // Status 1 means a review is in progress, so taps are ignored silently until the status
        // changes.
        if (SPUtils.getEnterpriseAuthStatus() == 1) { // 审核中不让点击
            return;
        }

        // 已认证，有一个修改入口
        if (SPUtils.getIsEnterpriseAuth() && SPUtils.getEnterpriseAuthStatus() == 2) {
            // The edit entry needs both the flag set and status 2. A flagged user with any other
            // status falls through to the new-certification screen, as do statuses 0 and 3.
            startForActivityResult(EnterpriseInfoActivity.startIntent(mContext), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    getUserInfo();
                }
            });
            return;
        }

        // 没有认证信息
        startForActivityResult(CorporateCertificationActivity.startIntent(mContext), result -> {
            if (result.getResultCode() == RESULT_OK) {
                getUserInfo();
            }
        });
    }
}
