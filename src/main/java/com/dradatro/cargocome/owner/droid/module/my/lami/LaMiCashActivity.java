/*
 * Turns LaMi into a cash withdrawal request: it prefills the receiver name, loads the current
 * balance as the input cap, converts the typed count into an amount at 100 LaMi per unit, and
 * submits a WithDrawReq. The text watcher clamps input to mMaxLaMI and keeps tvAmount in sync, and
 * check validates the fields in order before sending. Success shows a dialog that closes the
 * screen and posts WithDrawSuccessEvent; certain server codes are remembered in mErrorMessage and
 * block further submissions from this screen.
 */
package com.dradatro.cargocome.owner.droid.module.my.lami;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityLamiCashBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.event.WithDrawSuccessEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.ErrorException;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.pay.WithDrawReq;
import com.dradatro.cargocome.owner.droid.model.setting.UserDetailModel;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;

/**
 * 拉米提现
 */
public class LaMiCashActivity extends BaseViewBindingActivity<ActivityLamiCashBinding> {
    /**
     * Set only from server codes 4001, 4002, 4003 or 4005; while non-empty, check shows it instead
     * of sending a request, and nothing in this class clears it, so it holds for the life of the
     * screen.
     */
    private String mErrorMessage;
    /**
     * Upper bound for the input, parsed from the fetched balance; it stays 0 until getUserInfo
     * returns, so any positive number typed before then is clamped to 0.
     */
    private int mMaxLaMI = 0;

    public static void start(Context context) {
        Intent starter = new Intent(context, LaMiCashActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected ActivityLamiCashBinding getViewBinding() {
        return ActivityLamiCashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("提现", true);
        // The receiver name is prefilled from SPUtils.getName and stays editable.
        mBinding.etReceiverName.setText(SPUtils.getName());
        initListeners();
        getUserInfo();
    }

    // 获取拉米数量
    private void getUserInfo() {
        TokenRetrofit.instance().createSettingService()
                .getUserDetail()
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<UserDetailModel>() {
                    @Override
                    public void onNext(UserDetailModel model) {
                        mBinding.tvCurrentLami.setText(model.totalLaMiCount);
                        if (!TextUtils.isEmpty(model.totalLaMiCount)) {
                            // Parsed only when non-empty; an empty balance leaves the cap at its
                            // previous value.
                            mMaxLaMI = Integer.parseInt(model.totalLaMiCount);
                        }
                    }
                });
    }

    private void initListeners() {
        SingleClickUtil.onSingleClick(mBinding.btnOk, v -> {
                    check();
                }
        );

        mBinding.etLami.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // Clamp: with a cap of 500, typing 600 replaces the text with "500" and moves the
                // cursor to the end. setText fires this watcher again with the clamped text, which
                // is no longer above the cap and goes to calculate; the explicit calculate call
                // below then runs once more with the same value.
                if (s.length() > 0 && Integer.parseInt(s.toString()) > mMaxLaMI) {
                    mBinding.etLami.setText(String.valueOf(mMaxLaMI));
                    mBinding.etLami.setSelection(mBinding.etLami.getText().toString().length());
                    calculate(String.valueOf(mMaxLaMI));
                } else {
                    // Empty input also lands here and resets the amount to 0.00.
                    calculate(s.toString());
                }
            }
        });
    }

    private void calculate(String numString) {
        // Counts below 100 show 0.00. Otherwise the count is divided by 100 to two decimals,
        // rounding down: 250 gives 2.50 and 12345 gives 123.45.
        if (!TextUtils.isEmpty(numString) && Integer.parseInt(numString) >= 100) {
            BigDecimal amount = new BigDecimal(numString).divide(new BigDecimal("100"), 2, RoundingMode.DOWN);
            mBinding.tvAmount.setText(amount.toString());
        } else {
            mBinding.tvAmount.setText("0.00");
        }
    }

    private void check() {
        // Checks stop at the first failure, in order: account, receiver name, count present, count
        // at least 100.
        if (TextUtils.isEmpty(mBinding.etAliAccount.getText().toString().trim())) {
            ToastUtils.showWarnToast("请输入支付宝账号");
        } else if (TextUtils.isEmpty(mBinding.etReceiverName.getText().toString().trim())) {
            ToastUtils.showWarnToast("请输入收款人姓名");
        } else if (TextUtils.isEmpty(mBinding.etLami.getText().toString().trim())) {
            ToastUtils.showWarnToast("请输入提现拉米");
        } else if (Double.parseDouble(mBinding.etLami.getText().toString().trim()) < 100) {
            ToastUtils.showWarnToast("最少提现拉米数为100");
        } else if (Double.parseDouble(mBinding.etLami.getText().toString()) == 0) {
            ToastUtils.showWarnToast("提现金额不能为0");
        } else {
            // A code remembered from an earlier failed request skips the network call and shows
            // the stored message.
            if (TextUtils.isEmpty(mErrorMessage)) {
                WithDrawReq req = new WithDrawReq();
                req.aliPayAccount = mBinding.etAliAccount.getText().toString();
                req.payee = mBinding.etReceiverName.getText().toString();
                req.laMiCount = mBinding.etLami.getText().toString();
                // The amount is read back from tvAmount, so it is the value calculate produced for
                // the current input, not recomputed here.
                req.amount = mBinding.tvAmount.getText().toString();

                // Unlike the balance request, this one uses RxJavas.lifecycle and selfMapper, and
                // adds onProgressObservableTransformer.
                TokenRetrofit.instance().createAliPayService()
                        .laMiSingleTransfer(req)
                        .compose(RxJavas.lifecycle(this))
                        .compose(RxJavas.scheduler())
                        .compose(RxJavas.selfMapper())
                        .compose(onProgressObservableTransformer())
                        .subscribe(new AppObserver<AppResponse>() {
                            @Override
                            public void onNext(AppResponse response) {
                                // 提交提现申请
                                // 预计会在24小时内到账
                                ToastDialog toastDialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE, "提交提现申请", "会在24小时内到账");
                                // Tapping the dialog's button finishes the activity and returns to
                                // the previous screen.
                                toastDialog.setTrueString("我知道啦");
                                toastDialog.setOnTrueListener(new ToastDialog.OnTrueListener() {
                                    @Override
                                    public void onTrue() {
                                        finish();
                                    }
                                });
                                toastDialog.show(getSupportFragmentManager(), "tag");

                                // Posted right after the dialog is shown, before the user
                                // dismisses it.
                                EventBus.getDefault().post(new WithDrawSuccessEvent());
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                if (throwable instanceof ErrorException) {
                                    ErrorException errorException = (ErrorException) throwable;
                                    // 4001 当日已操作提现
                                    // 4002 有正在提现交易
                                    // 4003 当日提现失败次数已达上限
                                    if (TextUtils.equals(errorException.code(), "4001")
                                            || TextUtils.equals(errorException.code(), "4002")
                                            || TextUtils.equals(errorException.code(), "4003")
                                            || TextUtils.equals(errorException.code(), "4005")) {

                                        // These four codes are stored so later taps show the same
                                        // message without another request; 4005 is handled like
                                        // the three noted above.
                                        mErrorMessage = errorException.getMessage();
                                        ToastUtils.showFailureToast(mErrorMessage);
                                    } else {
                                        // Other ErrorExceptions carrying the generic unknown-error
                                        // message show a busy-system warning instead; everything
                                        // else goes to AppObserver's default handling.
                                        if (TextUtils.equals("未知错误", errorException.getMessage())) {
                                            ToastUtils.showWarnToast("系统繁忙");
                                        } else {
                                            super.onError(throwable);
                                        }
                                    }
                                } else {
                                    super.onError(throwable);
                                }
                            }
                        });
            } else {
                ToastUtils.showFailureToast(mErrorMessage);
            }
        }
    }
}
