/*
 * Runs the screen that withdraws the user's balance to an Alipay account, charging a fee at a rate
 * read from a settings dictionary. On start, getDicList loads the rate and then getBalance loads
 * the balance, and together they set mMaxAmount, the largest amount that still leaves room for the
 * fee. A text watcher on the amount field caps input at mMaxAmount and shows the fee as the user
 * types. Tapping OK runs check, which repeats the rate and balance requests with isGoOn true so
 * the fee is recomputed from fresh values just before requestWithDraw sends the request.
 */
package com.dradatro.cargocome.owner.droid.module.my.balance;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityWithdrawalBalanceBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.event.WithDrawSuccessEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.ErrorException;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.balance.NewBalanceModel;
import com.dradatro.cargocome.owner.droid.model.pay.WithDrawReq;
import com.dradatro.cargocome.owner.droid.model.setting.DicListModel;
import com.dradatro.cargocome.owner.droid.model.setting.UserDetailModel;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalBalanceActivity extends BaseViewBindingActivity<ActivityWithdrawalBalanceBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawalBalanceActivity.class));
    }

    /**
     * Starts at zero, so until the balance arrives any positive amount typed is above the cap and
     * gets replaced with "0.0".
     */
    private double mMaxAmount = 0.00;
    /**
     * Set only by requestWithDraw's error handler for codes 4001 to 4004; once non-empty, check
     * shows it instead of submitting.
     */
    private String mErrorMessage;
    /**
     * Kept as a decimal string so BigDecimal can parse it exactly; the "0" default gives a zero
     * fee until the dictionary answer arrives.
     */
    private String mRate = "0";

    @Override
    protected ActivityWithdrawalBalanceBinding getViewBinding() {
        return ActivityWithdrawalBalanceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("提现", true);
        mBinding.etReceiverName.setText(SPUtils.getName());
        initListeners();
        AppHelper.filterInputMoney(mBinding.etAmount);
        getDicList(false);
    }

    /**
     * isGoOn is passed through to getBalance: false on screen start only refreshes the display,
     * true from check goes on to submit the withdrawal.
     */
    private void getDicList(boolean isGoOn) {
        TokenRetrofit.instance().createSettingService().getDicList("手续费率", null)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<List<DicListModel>>() {

                    @Override
                    public void onNext(List<DicListModel> list) {
                        // getBalance is called from inside the loop, once for each entry with the
                        // matching name, so the balance request waits for the rate.
                        for (DicListModel dicListModel : list) {
                            if (TextUtils.equals("余额提现费率", dicListModel.name)) {
                                mRate = dicListModel.value2;
                                // The rate is a fraction and is shown as a percentage, e.g.
                                // "0.006" times 100 gives "0.600" before formatZero.
                                String s = new BigDecimal(mRate).multiply(new BigDecimal("100")).toString();
                                mBinding.tvPremiumNum.setText(AppHelper.formatZero(s) + "%");
                                getBalance(isGoOn);
                            }
                        }
                    }
                });
    }

    private void getBalance(boolean isGoOn) {
        TokenRetrofit.instance().createBalanceService().getNewBalance()
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<NewBalanceModel>() {
                    @Override
                    public void onNext(NewBalanceModel model) {
                        mBinding.tvBalance.setText("¥" + AppHelper.formatMoney(model.balance));
                        // the largest withdrawable amount is the balance minus the fee on it
                        mMaxAmount = new BigDecimal(model.balance)
                                .subtract(new BigDecimal(model.balance)
                                        .multiply(new BigDecimal(mRate))
                                        .setScale(2, RoundingMode.HALF_UP))
                                .doubleValue();
                        // Recomputes the fee into tvPremium from the current amount and the rate
                        // just loaded, because requestWithDraw reads the commission from that
                        // view.
                        if (isGoOn) {
                            String s = mBinding.etAmount.getText().toString();
                            // new BigDecimal throws on text it cannot parse; check has already
                            // rejected empty input and input starting with ".".
                            double doubleValue = new BigDecimal(s)
                                    .multiply(new BigDecimal(mRate))
                                    .setScale(2, RoundingMode.HALF_UP)
                                    .doubleValue();

                            // Fees that round below one cent show as "0.00", e.g. 0.5 times 0.006
                            // is 0.003, which rounds to 0.00. Otherwise String.valueOf drops
                            // trailing zeros, so 0.60 is shown as "0.6".
                            if (doubleValue < 0.01) {
                                mBinding.tvPremium.setText("0.00");
                            } else {
                                mBinding.tvPremium.setText(String.valueOf(doubleValue));
                            }
                            requestWithDraw();
                        }
                    }
                });
    }

    /**
     * Works like getBalance but reads availableBalance from the user detail. An empty value is
     * still shown, but it leaves mMaxAmount unchanged and nothing is submitted.
     */
    private void getUserInfo(boolean isGoOn) {
        TokenRetrofit.instance().createSettingService().getUserDetail()
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<UserDetailModel>() {
                    @Override
                    public void onNext(UserDetailModel model) {
                        mBinding.tvBalance.setText("¥" + AppHelper.formatMoney(model.availableBalance));
                        if(TextUtils.isEmpty(model.availableBalance)){
                            return;
                        }
                        mMaxAmount = new BigDecimal(model.availableBalance)
                                .subtract(new BigDecimal(model.availableBalance)
                                        .multiply(new BigDecimal(mRate))
                                        .setScale(2, RoundingMode.HALF_UP))
                                .doubleValue();
                        if (isGoOn) {
                            String s = mBinding.etAmount.getText().toString();
                            double doubleValue = new BigDecimal(s)
                                    .multiply(new BigDecimal(mRate))
                                    .setScale(2, RoundingMode.HALF_UP)
                                    .doubleValue();

                            if (doubleValue < 0.01) {
                                mBinding.tvPremium.setText("0.00");
                            } else {
                                mBinding.tvPremium.setText(String.valueOf(doubleValue));
                            }
                            requestWithDraw();
                        }
                    }
                });
    }

    private void initListeners() {
        // SingleClickUtil filters repeated taps so that a quick double tap does not start two
        // rounds of requests.
        SingleClickUtil.onSingleClick(mBinding.btnOk, v -> check());
        mBinding.etAmount.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // A lone "." is skipped because Double.parseDouble would throw on it; empty or "."
                // input resets the fee to "0.00".
                if (s.length() > 0 && !TextUtils.equals(".", s)) {
                    double doubleValue = Double.parseDouble(s.toString());
                    // Clamping calls setText, which fires this watcher again. The new text equals
                    // mMaxAmount, so that second pass takes the else branch and works out the same
                    // fee again.
                    if (doubleValue > mMaxAmount) {
                        mBinding.etAmount.setText(String.valueOf(mMaxAmount));
                        // Moves the cursor to the end of the clamped text, because setText would
                        // otherwise leave it at the start.
                        mBinding.etAmount.setSelection(mBinding.etAmount.getText().toString().length());
                        double doubleValue2 = new BigDecimal(String.valueOf(mMaxAmount))
                                .multiply(new BigDecimal(mRate))
                                .setScale(2, RoundingMode.HALF_UP)
                                .doubleValue();
                        if (doubleValue2 < 0.01) {
                            mBinding.tvPremium.setText("0.00");
                        } else {
                            mBinding.tvPremium.setText(String.valueOf(doubleValue2));
                        }
                    } else {
                        // Example: typing 1 at rate 0.006 gives 0.006, which rounds half up to
                        // 0.01 and is shown as "0.01".
                        double doubleValue2 = new BigDecimal(String.valueOf(doubleValue))
                                .multiply(new BigDecimal(mRate))
                                .setScale(2, RoundingMode.HALF_UP)
                                .doubleValue();
                        if (doubleValue2 < 0.01) {
                            mBinding.tvPremium.setText("0.00");
                        } else {
                            mBinding.tvPremium.setText(String.valueOf(doubleValue2));
                        }
                    }
                } else {
                    mBinding.tvPremium.setText("0.00");
                }
            }
        });
    }

    /**
     * The checks run in order and only the first failure is shown: account, payee name, amount
     * present, no leading ".", non-zero amount, then no stored server error.
     */
    private void check() {
        if (TextUtils.isEmpty(mBinding.etAliAccount.getText().toString().trim())) {
            ToastUtils.showWarnToast("请输入支付宝账号");
        } else if (TextUtils.isEmpty(mBinding.etReceiverName.getText().toString().trim())) {
            ToastUtils.showWarnToast("请输入收款人姓名");
        } else if (TextUtils.isEmpty(mBinding.etAmount.getText().toString().trim())) {
            ToastUtils.showWarnToast("请输入提现金额");
        } else if (mBinding.etAmount.getText().toString().trim().startsWith(".")) {
            ToastUtils.showWarnToast("请输入正确的提现金额");
        } else if (Double.parseDouble(mBinding.etAmount.getText().toString()) == 0.00) {
            ToastUtils.showWarnToast("提现金额不能为0");
        } else if (TextUtils.isEmpty(mErrorMessage)) {
            // Submitting starts with a fresh rate request rather than the cached mRate, and the
            // chain getDicList, getBalance, requestWithDraw does the actual send.
            getDicList(true);
        } else {
            ToastUtils.showFailureToast(mErrorMessage);
        }
    }

    /**
     * Builds the request from the form fields as they are at the moment of sending, including the
     * fee text that getBalance has just set.
     */
    private void requestWithDraw() {
        WithDrawReq req = new WithDrawReq();
        req.aliPayAccount = mBinding.etAliAccount.getText().toString();
        req.payee = mBinding.etReceiverName.getText().toString();
        req.amount = mBinding.etAmount.getText().toString();
        req.commission = mBinding.tvPremium.getText().toString();
        req.commissionRate = mRate;
        // The total taken from the balance is the amount plus the fee, e.g. "99.40" plus "0.6"
        // gives "100.00"; BigDecimal keeps the larger scale.
        req.deductionAmount = new BigDecimal(req.amount).add(new BigDecimal(req.commission)).toString();

        TokenRetrofit.instance().createAliPayService().balanceSingleTransfer(req)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse t) {
                        // The dialog's confirm button closes the activity; the dialog itself is
                        // shown before the success event is posted.
                        ToastDialog dialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE, "提交提现申请", "会在24小时内到账");
                        dialog.setTrueString("我知道啦");
                        dialog.setOnTrueListener(new ToastDialog.OnTrueListener() {
                            @Override
                            public void onTrue() {
                                finish();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "tag");

                        // Posts WithDrawSuccessEvent on the default EventBus so subscribers
                        // elsewhere can react; none are shown here.
                        EventBus.getDefault().post(new WithDrawSuccessEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ErrorException) {
                            ErrorException exception = (ErrorException) e;
                            // Messages for these four codes are kept in mErrorMessage, so every
                            // later tap on OK shows that message without sending a request.
                            if (TextUtils.equals(exception.code(), "4001")
                                    || TextUtils.equals(exception.code(), "4002")
                                    || TextUtils.equals(exception.code(), "4003")
                                    || TextUtils.equals(exception.code(), "4004")) {
                                mErrorMessage = exception.getMessage();
                                ToastUtils.showFailureToast(mErrorMessage);

                            } else {
                                // A server message equal to the generic unknown-error text is
                                // replaced with a busy warning; all other errors fall through to
                                // AppObserver's default handling.
                                if (TextUtils.equals("未知错误", ((ErrorException) e).getMessage())) {
                                    ToastUtils.showWarnToast("系统繁忙");
                                } else {
                                    super.onError(e);
                                }
                            }
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }
}
