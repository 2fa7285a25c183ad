/*
 * Binds HLevelDispatcherResultModel entries to driver quote rows: avatar, name, rates, a joined
 * car-info line, tags, quote, deposit status and a per-row countdown. mIsPayServiceFee is set
 * through setList(list, flag). It chooses between the raw and formatted car code and shows or
 * hides the message, designate and call areas. Each row's CountDownTimer is kept in mCountDownMap,
 * so rebinding the same view cancels its old timer. cancelAllTimers stops every stored timer.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.TextHelper;
import com.dradatro.cargocome.owner.droid.databinding.ItemHighLevelSchedulingResultBinding;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherResultModel;

import java.util.Collection;

public class HighLevelSchedulingResultAdapter extends BaseQuickAdapter<HLevelDispatcherResultModel, BaseViewHolder> {

    /**
     * False until setList(list, flag) is called. The inherited single-argument setList leaves it
     * unchanged.
     */
    private boolean mIsPayServiceFee;

    /**
     * Keyed by the hashCode of the row's llCountdown view. A recycled view therefore maps to the
     * timer that last wrote into it.
     */
    private final SparseArray<CountDownTimer> mCountDownMap = new SparseArray<>();

    public HighLevelSchedulingResultAdapter() {
        super(R.layout.item_high_level_scheduling_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, HLevelDispatcherResultModel model) {
        ItemHighLevelSchedulingResultBinding bind = ItemHighLevelSchedulingResultBinding.bind(holder.itemView);

        Glide.with(getContext())
                .load(model.userAvatarsImage)
                .error(R.mipmap.ic_driver_avatar)
                .into(bind.sivAvatar);

        bind.tvName.setText(AppHelper.formatName(model.realName, "师傅"));
        bind.tvPositiveReviewRate.setText("好评 " + AppHelper.formatNum(model.positiveRate) + "%");
        bind.tvCarrierBillsNum.setText("承运 " + model.carrierOrderCount + "单");

        // Each present part is followed by " | ", and the trailing separator is cut off
        // afterwards. For example, code "A1" and type "T" build "A1 | T | ", which becomes "A1 |
        // T".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(model.code)) {
            // When the fee flag is set, the code is shown as it is. Otherwise it goes through
            // AppHelper.formatCarCode.
            if (mIsPayServiceFee) {
                sb.append(model.code);
            } else {
                sb.append(AppHelper.formatCarCode(model.code));
            }
            sb.append(" | ");
        }

        if (!TextUtils.isEmpty(model.lengthStr)) {
            sb.append(model.lengthStr).append(" | ");
        }

        if (!TextUtils.isEmpty(model.typeStr)) {
            sb.append(model.typeStr).append(" | ");
        }

        if (sb.length() > 0) {
            // Removes the last three characters, which are always the final " | ", since every
            // appended part ends with it.
            sb.delete(sb.length() - 3, sb.length());
        }

        bind.tvCarInfo.setText(sb.toString());

        // The tag row shows when either flag is set, and each icon follows its own flag.
        if (model.isReal || model.realNameStatus) {
            bind.llTag.setVisibility(View.VISIBLE);

            bind.ivAuthentication.setVisibility(model.isReal ? View.VISIBLE : View.GONE);
            bind.ivReviewedAndCertified.setVisibility(model.realNameStatus ? View.VISIBLE : View.GONE);
        } else {
            bind.llTag.setVisibility(View.GONE);
        }

        bind.tvQuote.setText(AppHelper.formatMoney(model.quotation) + model.quotationUnitStr);

        if (TextUtils.isEmpty(model.estimateTotalFreight)) {
            // The text is cleared explicitly so a recycled row does not keep the previous
            // estimate.
            bind.tvEstimatedTotalQuote.setText(null);
        } else {
            bind.tvEstimatedTotalQuote.setText(AppHelper.formatMoney(model.estimateTotalFreight) + "元");
        }

        bind.llDispatcher.setVisibility(View.VISIBLE);
        bind.tvDispatcher.setText(model.hLevelDispatcher);

        if (model.shipperDeposit > 0) {
            bind.tvEarnestMoney.setText(AppHelper.formatMoney(String.valueOf(model.shipperDeposit)) + "元");
            if (!TextUtils.isEmpty(model.shipperDepositTradeStatus)) {
                bind.tvEarnestMoneyStatus.setVisibility(View.VISIBLE);
                bind.tvEarnestMoneyStatus.setText(model.shipperDepositTradeStatus);

                // Two status strings get the primary colour and outline. Any other non-empty
                // status gets orange.
                switch (model.shipperDepositTradeStatus) {
                    case "已缴纳":
                    case "已退还":
                        bind.tvEarnestMoneyStatus.setTextColor(getContext().getColor(R.color.colorPrimary));
                        bind.tvEarnestMoneyStatus.setBackgroundResource(R.drawable.shape_rect_stroke_primary_r2);
                        break;
                    default:
                        bind.tvEarnestMoneyStatus.setTextColor(getContext().getColor(R.color.color_FF8F1F));
                        bind.tvEarnestMoneyStatus.setBackgroundResource(R.drawable.shape_rect_stroke_orange_r2);
                        break;
                }
            } else {
                bind.tvEarnestMoneyStatus.setVisibility(View.GONE);
            }

            // Only the first of the two primary-colour statuses shows tvEarnestMoneyTrue. Every
            // other status, including the second one and null, shows tvEarnestMoneyFalse.
            if (TextUtils.equals(model.shipperDepositTradeStatus, "已缴纳")) {
                bind.tvEarnestMoneyTrue.setVisibility(View.VISIBLE);
                bind.tvEarnestMoneyFalse.setVisibility(View.GONE);
            } else {
                bind.tvEarnestMoneyTrue.setVisibility(View.GONE);
                bind.tvEarnestMoneyFalse.setVisibility(View.VISIBLE);
            }
        } else {
            // With no positive deposit, a fixed label is shown and all three status views are
            // hidden.
            bind.tvEarnestMoney.setText("不收取");
            bind.tvEarnestMoneyStatus.setVisibility(View.GONE);
            bind.tvEarnestMoneyTrue.setVisibility(View.GONE);
            bind.tvEarnestMoneyFalse.setVisibility(View.GONE);
        }

        bind.rlMsg.setVisibility(mIsPayServiceFee ? View.VISIBLE : View.GONE);
        // The designate area needs both the fee flag and isTransferTms being false.
        bind.rlDesignated.setVisibility(mIsPayServiceFee && !model.isTransferTms ? View.VISIBLE : View.GONE);
        bind.rlCall.setVisibility(mIsPayServiceFee ? View.VISIBLE : View.GONE);

        bind.tvDispatchTime.setText(model.creationTime);

        bind.llCountdown.setVisibility(model.countdown == 0 ? View.GONE : View.VISIBLE);
        // Any timer still running for this view is cancelled first. Otherwise two timers would
        // write into the same text views.
        CountDownTimer countDownTimer = mCountDownMap.get(bind.llCountdown.hashCode());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (model.countdown > 0) {
            bind.llCountdown.setVisibility(View.VISIBLE);
            // The countdown is in seconds and ticks once per second. For 3725 seconds, hour is 1,
            // min is (3725 % 3600) / 60 = 2 and sec is 5, so the fields receive 2 and 5.
            countDownTimer = new CountDownTimer(model.countdown * 1000L, 1000L) {

                @Override
                public void onTick(long millisUntilFinished) {
                    long second = millisUntilFinished / 1000;
                    long hour = second / 3600;
                    int min = (int) ((second % 3600) / 60);
                    int sec = (int) (second % 60);

                    bind.tvCountdownMin.setText(TextHelper.addZeroPrefix(min));
                    bind.tvCountdownSec.setText(TextHelper.addZeroPrefix(sec));
                }

                @Override
                public void onFinish() {
                    // Hides the block and zeroes the fields so the row shows no stale digits when
                    // the timer ends.
                    bind.llCountdown.setVisibility(View.GONE);
                    bind.tvCountdownMin.setText("00");
                    bind.tvCountdownSec.setText("00");
                }
            }.start();

            // The timer is stored under the view's key so a later rebind or cancelAllTimers can
            // stop it.
            mCountDownMap.put(bind.llCountdown.hashCode(), countDownTimer);
        } else {
            // A zero or negative countdown hides the block and resets the digits left by a
            // previous binding.
            bind.llCountdown.setVisibility(View.GONE);
            bind.tvCountdownMin.setText("00");
            bind.tvCountdownSec.setText("00");
        }
    }

    public void setList(Collection<? extends HLevelDispatcherResultModel> list, boolean isPayServiceFee) {
        // The flag is set before super.setList so rows bound from the new list already see it.
        mIsPayServiceFee = isPayServiceFee;

        super.setList(list);
    }

    public void cancelAllTimers() {
        if (mCountDownMap == null) {
            return;
        }

        // Cancelled timers stay in the map. Calling cancel again later on a rebind or a second
        // cancelAllTimers has no further effect.
        for (int i = 0, count = mCountDownMap.size(); i < count; i++) {
            CountDownTimer timer = mCountDownMap.get(mCountDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
