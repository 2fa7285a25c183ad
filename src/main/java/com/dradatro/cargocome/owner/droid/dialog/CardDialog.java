/*
 * Shows a business-card dialog for one of three roles chosen by the integer type argument, filling
 * the avatar, name and labels right away from the arguments and then fetching role-specific counts
 * from the settings service. Each request passes through RxJavas transformers that bind it to the
 * dialog's destroy event, apply the scheduler and map the base response, and its onNext writes the
 * counts into tv2, tv4 or tv5. Type 1 calls getShipperInfo, type 2 getSaleInfo and type 3
 * gethLevelInfo; any other type leaves the inflated layout as is and sends no request.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogCardBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.setting.ShipperBusinessRsp;

/**
 * 名片弹窗
 */
public class CardDialog extends BaseCenterDialog<DialogCardBinding> {
    /**
     * Starts at -1 but is overwritten in initViews; getInt without a default gives 0 for a missing
     * key, which matches no case.
     */
    private int type = -1;

    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_MODE = "extra_mode";

    private String mId;
    private String mName;
    private String mFaceUrl;


    public static CardDialog newInstance(int type, String id, String name, String faceUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        // The id, name and faceUrl keys are plain literals rather than constants and must match
        // the reads in initViews.
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putString("faceUrl", faceUrl);
        CardDialog dialog = new CardDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected DialogCardBinding getViewBinding() {
        return DialogCardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Without arguments the layout stays as inflated and no request is made.
        if (getArguments() == null) {
            return;
        }
        type = getArguments().getInt(EXTRA_TYPE);
        mId = getArguments().getString("id");
        mName = getArguments().getString("name");
        mFaceUrl = getArguments().getString("faceUrl");
        switch (type) {
            case 1:
                getShipperInfo();
                // Glide falls back to a default circular avatar when the URL fails to load; type 3
                // uses a different fallback image.
                Glide.with(this).load(mFaceUrl).error(R.mipmap.ic_default_avatar_circle).into(mBinding.head);
                // Only this role runs the name through AppHelper.formatName with a suffix; the
                // other roles show the name as passed.
                mBinding.tvName.setText(AppHelper.formatName(mName, "先生"));
                mBinding.tvRole.setText("货主");
                mBinding.tv1.setText("货源发布");
                mBinding.tv3.setText("高级调度");
                // ll1 is shown for types 1 and 3 and hidden for type 2, whose card fills only one
                // count.
                mBinding.ll1.setVisibility(View.VISIBLE);
                break;
            case 2:
                getSaleInfo();
                Glide.with(this).load(mFaceUrl).error(R.mipmap.ic_default_avatar_circle).into(mBinding.head);
                mBinding.tvName.setText(mName);
                mBinding.tvRole.setText("责任销售");
                mBinding.tv1.setText("服务货主");
                mBinding.ll1.setVisibility(View.GONE);
                break;
            case 3:
                gethLevelInfo();
                Glide.with(this).load(mFaceUrl).error(R.mipmap.ic_h_level_dispatcher).into(mBinding.head);
                mBinding.tvName.setText(mName);
                mBinding.tvRole.setText("高级调度");
                mBinding.tv1.setText("调度");
                mBinding.tv3.setText("成功率");
                mBinding.ll1.setVisibility(View.VISIBLE);
                // Only type 3 makes tv5 visible, where gethLevelInfo later writes the cooperation
                // count.
                mBinding.tv5.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * 获取货主数据
     */
    private void getShipperInfo() {
        // Inserting dashes at 8, 13, 18 and 23 regroups a 32-character id as 8-4-4-4-12, each
        // offset counting the dashes already added; mId must be non-null and at least 20
        // characters long, or insert throws.
        StringBuilder stringBuilder = new StringBuilder(mId);
        stringBuilder.insert(8, "-").insert(13, "-").insert(18, "-").insert(23, "-");
        TokenRetrofit.instance().createSettingService()
                .getShipperOrderCount(stringBuilder.toString())
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<ShipperBusinessRsp>() {
                    @Override
                    public void onNext(ShipperBusinessRsp o) {
                        // %s prints the fields as they are, followed by a unit suffix; a null
                        // field would print as the text null.
                        mBinding.tv2.setText(String.format("%s单", o.addCount));
                        mBinding.tv4.setText(String.format("%s单", o.hLevelCount));
                    }
                });
    }

    /**
     * 获取责任销售数据
     */
    private void getSaleInfo() {
        StringBuilder stringBuilder = new StringBuilder(mId);
        stringBuilder.insert(8, "-").insert(13, "-").insert(18, "-").insert(23, "-");
        TokenRetrofit.instance().createSettingService()
                .getUserBusinessCard(stringBuilder.toString(), 1)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<CardInfo>() {
                    @Override
                    public void onNext(CardInfo o) {
                        mBinding.tv2.setText(String.format("%s人", o.serveCount));
                    }
                });
    }

    /**
     * 获取高级调度数据
     */
    private void gethLevelInfo() {
        TokenRetrofit.instance().createSettingService()
                .getUserBusinessCard(mId.replace("_CCPShipperManagement",""), 2)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<CardInfo>() {
                    @Override
                    public void onNext(CardInfo o) {
                        mBinding.tv2.setText(String.format("%s人", o.dispatchCount));
                        // %% prints a literal percent sign, so 87.5 shows as 87.5%, and a null or
                        // empty rate shows as 0%.
                        mBinding.tv4.setText(String.format("%s%%", TextUtils.isEmpty(o.dispatchSuccessRate) ? "0" : o.dispatchSuccessRate));
                        mBinding.tv5.setText(String.format("已合作%s次", o.cooperateCount));
                    }
                });
    }

    /**
     * Response model for getUserBusinessCard: getSaleInfo reads only serveCount, and gethLevelInfo
     * reads the other three fields.
     */
    public static class CardInfo {
        public int serveCount; // 服务货主数
        public int dispatchCount; // 调度数
        public int cooperateCount; // 合作次数
        public String dispatchSuccessRate; // 调度成功率
    }

}
