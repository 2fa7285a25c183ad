/*
 * Shows one of five withdrawal-related tips chosen by an integer in the arguments, and passes its
 * buttons to two optional callbacks the host sets after construction. tv3 and tv5 call the true
 * listener, tv4 calls the false listener, and each of them, like ivClose, then dismisses. The
 * listeners are plain fields set through the setters and are not stored in the arguments.
 */
package com.dradatro.cargocome.owner.droid.dialog.crazy_red_packet;

import android.os.Bundle;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.base.BaseCenterDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogRedPacketTipsBinding;

/**
 * 提现提示
 * 还未实名认证 1
 * 可以提现 2
 * 需认证车队长 3
 * 车队长认证中 4
 * 分享口令已复制 5
 */
public class RedPacketTipsDialog extends BaseCenterDialog<DialogRedPacketTipsBinding> {
    /**
     * Defaults to 1 when the key is missing. It stays 0 when there are no arguments; 0 or any
     * value outside 1 to 5 matches no case and leaves the layout's own texts.
     */
    private int mType;
    private OnTrueListener mOnTrueListener;
    private OnFalseListener mOnFalseListener;

    public static RedPacketTipsDialog newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        RedPacketTipsDialog acceptDialog = new RedPacketTipsDialog();
        acceptDialog.setArguments(bundle);
        return acceptDialog;
    }

    @Override
    protected DialogRedPacketTipsBinding getViewBinding() {
        return DialogRedPacketTipsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            mType = getArguments().getInt("type", 1);
        }
        // Cases 1, 2, 3 and 5 label tv3 as the confirm button; 2 and 4 also show tv4; case 4 hides
        // tv3 and shows ll5 instead.
        switch (mType) {
            case 1:
                mBinding.tv1.setText("离提现就差一步喽");
                mBinding.tv2.setText("还未实名认证，认证通过即可提现");
                mBinding.tv3.setText("去认证");
                break;
            case 2:
                mBinding.tv1.setText("您可以提现啦");
                mBinding.tv2.setText("再次邀请好友可获得2~6元");
                mBinding.tv3.setText("去邀请好友");
                mBinding.tv4.setVisibility(View.VISIBLE);
                mBinding.tv4.setText("立即提现");
                break;
            case 5:
                mBinding.tv1.setText("分享口令已复制");
                mBinding.tv2.setText("快发给微信好友，领取更多现金");
                mBinding.tv3.setText("去粘帖给好友");
                break;
            case 3:
                mBinding.tv1.setText("离提现就差一步喽");
                mBinding.tv2.setText("认证为车队长即可提现");
                mBinding.tv3.setText("去认证");
                break;
            case 4:
                mBinding.tv1.setText("车队长认证中");
                mBinding.tv2.setText("请认证成功后再申请提现");
                mBinding.tv3.setVisibility(View.GONE);
                mBinding.ll5.setVisibility(View.VISIBLE);
                mBinding.tv4.setVisibility(View.VISIBLE);
                mBinding.tv4.setText("不了，再等等");
                break;
        }
        // Listeners are attached once, after the texts, whatever the type.
        initListeners();
    }

    private void initListeners() {
        SingleClickUtil.onSingleClick(mBinding.tv3, view -> {
            if (mOnTrueListener != null) {
                mOnTrueListener.onTrue();
            }
            dismiss();
        });
        SingleClickUtil.onSingleClick(mBinding.tv5, view -> {
            if (mOnTrueListener != null) {
                mOnTrueListener.onTrue();
            }
            dismiss();
        });
        // In case 2 tv4 reads as the withdraw action, yet it still goes to the false listener.
        SingleClickUtil.onSingleClick(mBinding.tv4, view -> {
            if (mOnFalseListener != null) {
                mOnFalseListener.onFalse();
            }
            dismiss();
        });
        mBinding.ivClose.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Must be set before the user taps; if left null, the buttons only dismiss.
     */
    public void setOnTrueListener(OnTrueListener mOnTrueListener) {
        this.mOnTrueListener = mOnTrueListener;
    }

    public void setOnFalseListener(OnFalseListener mOnFalseListener) {
        this.mOnFalseListener = mOnFalseListener;
    }

    public interface OnTrueListener {
        void onTrue();
    }

    public interface OnFalseListener {
        void onFalse();
    }
}
