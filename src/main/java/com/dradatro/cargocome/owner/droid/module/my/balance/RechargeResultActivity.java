/*
 * Waits for the server to confirm a payment, showing a spinning loader and a 20-second countdown.
 * The id and a type come from the start intent. Type 1 polls the balance transaction and type 2
 * polls the shipping-fee record, once per second from the fifth tick on. A confirmed status ends
 * the wait early. When the countdown reaches zero the screen closes, opening the fee result screen
 * first for type 2. Back is refused until polling begins.
 */
package com.dradatro.cargocome.owner.droid.module.my.balance;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.animation.LinearInterpolator;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityRechargeResultBinding;
import com.dradatro.cargocome.owner.droid.event.PayShippingFeeEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.balance.BalanceTransactionDetail;
import com.dradatro.cargocome.owner.droid.model.shipperfee.PayShipperFeeRsp;
import com.dradatro.cargocome.owner.droid.module.waybill.PayFeeResultActivity;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class RechargeResultActivity extends BaseViewBindingActivity<ActivityRechargeResultBinding> {

    /**
     * Id read from the "transactionId" extra, used as the query key for both polls.
     */
    private String mId;

    /**
     * 参数，用以区分用余额支付成功时，是充值界面跳转过来的，还是支付运费跳转过来的
     */
    private int mType;

    /**
     * 是否可以返回，只有在倒计时小于17秒时，才可以返回
     */
    private boolean mCanBack = false;

    /**
     * The extra keys here must match the ones read in initViews.
     */
    public static void start(Context context, String id, int type) {
        Intent intent = new Intent(context, RechargeResultActivity.class);
        intent.putExtra("transactionId", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected ActivityRechargeResultBinding getViewBinding() {
        return ActivityRechargeResultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {

        AppHelper.setMainStatusBar(this);

        mId = getIntent().getStringExtra("transactionId");
        // Values 1 and 2 select a poll. Any other value, including the default 0 when the extra is
        // missing, runs the countdown with no polling.
        mType = getIntent().getIntExtra("type", 0);

        // The title depends on the type; once polling starts it is replaced by "充值结果" for every
        // type.
        setToolbarTitle(mType == 1 ? "充值结果" : "支付结果", false);

        // A full turn every 2.5 s, linear and repeated indefinitely, as a busy indicator for the
        // whole wait.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(mBinding.ivLoading, "rotation", 0f, 360f);
        rotation.setDuration(2500);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.start();

        countDown();
    }

    /**
     * 20秒内发起充值结果的请求
     */
    private void countDown() {
        // interval starting at 0 with take(21) emits 0..20, mapped to 20..0. The label counts down
        // from 20, and the last value 0 arrives 20 s after start.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(21)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 20 - aLong;
                    }
                })
                .compose(RxJavas.scheduler())
                .compose(RxJavas.lifecycleEventDestroy(this))
                .subscribe(new CommonObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        mBinding.tvLoadingCount.setText(String.valueOf(aLong));
                        // At 0 the wait ends without confirmation. Type 2 still goes to the fee
                        // result screen with the id; type 1 just closes.
                        if (aLong == 0) {
                            if (mType == 2) {
                                PayFeeResultActivity.start(RechargeResultActivity.this, mId);
                            }
                            finish();
                        } else {
                            // Values 16 down to 1 each fire a new request, 16 in all. The first of
                            // these ticks unlocks back and sets the toolbar again with flag true.
                            if (aLong < 17) {
                                setToolbarTitle("充值结果", true);
                                mCanBack = true;
                                if (mType == 1) {
                                    getBalanceRechargeResult();
                                } else if (mType == 2) {
                                    getShipperFeePayResult();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取余额充值结果
     */
    private void getBalanceRechargeResult() {
        TokenRetrofit.instance().createBalanceService()
                .getDetailById(mId)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<BalanceTransactionDetail>() {
                    @Override
                    public void onNext(BalanceTransactionDetail balanceTransactionDetail) {
                        // Statuses 4 and 5 are taken as complete. Any other status leaves the
                        // countdown running, so the next tick asks again.
                        if (balanceTransactionDetail.transactionStatus == 4
                                || balanceTransactionDetail.transactionStatus == 5) {
                            ToastUtils.showSuccessToast("充值成功");
                            finish();
                        }
                    }
                });
    }

    /**
     * 获取运费支付结果
     */
    private void getShipperFeePayResult() {
        TokenRetrofit.instance().createShipperFeeService()
                .getDetail(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<PayShipperFeeRsp>() {
                    @Override
                    public void onNext(PayShipperFeeRsp shipperFeeRsp) {
                        // Statuses 2 and 3 count as paid. An event is posted on the default
                        // EventBus for subscribers elsewhere, then the fee result screen opens and
                        // this one closes.
                        if (shipperFeeRsp.shipperFeeStatus == 2
                                || shipperFeeRsp.shipperFeeStatus == 3) {
                            EventBus.getDefault().post(new PayShippingFeeEvent());
                            PayFeeResultActivity.start(RechargeResultActivity.this, mId);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Until the first poll tick sets mCanBack, back shows a "still querying" toast that
        // depends on the type, instead of leaving.
        if (mCanBack) {
            super.onBackPressed();
        } else {
            ToastUtils.showWarnToast(mType == 1 ? "充值结果查询中，请稍后" : "支付结果查询中，请稍后");
        }
    }
}
