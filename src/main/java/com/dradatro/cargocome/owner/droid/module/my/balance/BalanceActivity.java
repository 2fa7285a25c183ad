/*
 * Shows the user's available and frozen balance, whether a withdrawal is allowed today, and a
 * short list of recent transactions, with links to the withdrawal, recharge, detail and
 * frozen-balance screens. getList is the single reload entry point and runs on every resume and on
 * each pull-to-refresh. It fires three independent requests: user detail feeds the two balance
 * figures, transfer status sets the withdraw button and hint, and the transaction list fills the
 * adapter. Only the transaction request closes the refresh header, so the header can close before
 * the other two answer. Every request is bound to the activity's destroy event through
 * RxJavas.lifecycleEventDestroy.
 */
package com.dradatro.cargocome.owner.droid.module.my.balance;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.master.refresh.RefreshHeaderView;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityBalanceBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.event.WithDrawSuccessEvent;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.ExtModel2;
import com.dradatro.cargocome.owner.droid.model.balance.BalanceDetailListRsp;
import com.dradatro.cargocome.owner.droid.model.setting.UserDetailModel;
import com.dradatro.cargocome.owner.droid.module.my.user.RealNameCertificationActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @FileName: BalanceActivity
 * @Description: 我的余额
 */
public class BalanceActivity extends BaseViewBindingActivity<ActivityBalanceBinding> {


    /**
     * Plain launcher with no extras; the screen loads all of its data itself in onResume.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BalanceActivity.class));
    }

    @Override
    protected ActivityBalanceBinding getViewBinding() {
        return ActivityBalanceBinding.inflate(getLayoutInflater());
    }

    private BalanceAllAdapter mAdapter;

    @Override
    protected void initViews() {
        // Registration here is paired with the unregister in onDestroy; without that unregister
        // the bus would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("我的余额", true);
        setupRefreshView();
        // Creates mAdapter, which getList's list observer writes into, so it must exist before the
        // first reload.
        setUpRecyclerview();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, so balances, withdrawal status
        // and the list pick up changes made in the screens opened from here.
        getList();
    }

    private void setupRefreshView() {

        mBinding.refreshLayout.setHeaderView(new RefreshHeaderView(mContext));
        // Pull-to-refresh reuses the full reload; the header is closed only by the
        // transaction-list observer in getList.
        mBinding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // 刷新
                getList();

            }


        });
    }

    /**
     * Sets the withdraw button and hint from the transfer status string in extData. An empty
     * status means withdrawal is allowed: the hint is hidden and the button is enabled with the
     * primary background.
     */
    private void getPayStatus() {
        TokenRetrofit.instance().createBalanceService()
                .getTodayBalanceTransferStatus()
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<ExtModel2>() {

                    @Override
                    public void onNext(ExtModel2 extModel) {
                        String status = extModel.extData;
                        if (TextUtils.isEmpty(status)) {
                            mBinding.tvHint.setVisibility(View.GONE);
                            mBinding.btnDrawCash.setEnabled(true);
                            mBinding.btnDrawCash.setBackground(AppHelper.getDrawable(R.drawable.shape_rect_primary_r4));
                        } else {
                            // Any non-empty status disables the button and greys it, but only the
                            // three codes below also set the hint, so an unrecognised code leaves
                            // tvHint as it was.
                            mBinding.btnDrawCash.setEnabled(false);
                            mBinding.btnDrawCash.setBackground(AppHelper.getDrawable(R.drawable.shape_rect_767676_r4));
                            if (TextUtils.equals("4001", status)) {
                                mBinding.tvHint.setVisibility(View.VISIBLE);
                                mBinding.tvHint.setTextColor(AppHelper.getColor(R.color.colorPrimary));
                                mBinding.tvHint.setText("当日已操作提现，请次日再操作，谢谢！");
                            } else if (TextUtils.equals("4002", status)) {
                                mBinding.tvHint.setVisibility(View.VISIBLE);
                                mBinding.tvHint.setTextColor(AppHelper.getColor(R.color.colorPrimary));
                                mBinding.tvHint.setText("有正在提现的交易，请稍后再试，谢谢！");
                            } else if (TextUtils.equals("4003", status)) {
                                // This code uses the FF8F1F color, while the other two use
                                // colorPrimary.
                                mBinding.tvHint.setVisibility(View.VISIBLE);
                                mBinding.tvHint.setTextColor(AppHelper.getColor(R.color.color_FF8F1F));
                                mBinding.tvHint.setText("当日提现失败次数已达上限，请次日再试，谢谢！");
                            }


                        }

                    }
                });
    }


    /**
     * Fetches the user detail only to fill the available and frozen balance labels, both passed
     * through AppHelper.formatMoney. It is the only request on this screen that uses the progress
     * transformer.
     */
    private void getData() {
        TokenRetrofit.instance().createSettingService()
                .getUserDetail()
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<UserDetailModel>() {

                    @Override
                    public void onNext(UserDetailModel userInfoModel) {
                        mBinding.tvAvailableBalance.setText(AppHelper.formatMoney(userInfoModel.availableBalance));
                        mBinding.tvFreezeBalance.setText(AppHelper.formatMoney(userInfoModel.blockedAmount));
                    }


                });
    }


    /**
     * Starts the balance and status requests without waiting for them. It then requests the
     * transaction list with the fixed arguments null, null, 0 and 3 and replaces the adapter's
     * contents with the result.
     */
    private void getList() {

        getData();

        getPayStatus();

        TokenRetrofit.instance().createBalanceService().getBalanceTransaction(null, null, 0, 3)
                .compose(RxJavas.lifecycleEventDestroy(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .subscribe(new AppObserver<BalanceDetailListRsp>() {
                    @Override
                    public void onNext(BalanceDetailListRsp rsp) {
                        mAdapter.setList(rsp.data);
                        // finishRefreshing is called on success, on data error and on empty data,
                        // so the refresh header closes whichever of these three outcomes arrives.
                        mBinding.refreshLayout.finishRefreshing();
                    }

                    @Override
                    public void onDataError() {
                        super.onDataError();
                        mBinding.refreshLayout.finishRefreshing();
                    }

                    @Override
                    public void onDataEmpty() {
                        super.onDataEmpty();
                        mBinding.refreshLayout.finishRefreshing();
                    }
                });
    }

    private void setUpRecyclerview() {
        // Builds the adapter once; getList later only swaps its data.
        mAdapter = new BalanceAllAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        LayoutListEmptyBinding emptyBinding = LayoutListEmptyBinding.inflate(getLayoutInflater());

        // The adapter shows this layout in place of rows when it holds no data.
        mAdapter.setEmptyView(emptyBinding.getRoot());

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Looks up the row in the adapter's current data, so the id passed to the detail
            // screen matches the list last set by getList. A null entry does nothing.
            BalanceDetailListRsp.TransactionItem item = mAdapter.getData().get(position);
            if (item != null) {
                BalanceDetail2Activity.start(mContext, item.id);
            }
        });


    }


    private void initListeners() {
        SingleClickUtil.onSingleClick(mBinding.btnDrawCash, view -> {
            getWithDraw();
        });

        // Both the available-balance block and the "all" label open the same transaction detail
        // screen.
        SingleClickUtil.onSingleClick(mBinding.llAvailable, view -> {
            goDetail();
        });

        SingleClickUtil.onSingleClick(mBinding.tvAll, view -> {
            goDetail();
        });


        SingleClickUtil.onSingleClick(mBinding.llFreeze, view -> {
            goFreeze();
        });

        SingleClickUtil.onSingleClick(mBinding.btnRecharge, view -> {
            // Recharge depends on the real-name flag read through SPUtils; an unverified user gets
            // a prompt instead of the recharge screen.
            if (!SPUtils.getIsReal()) {
                realNameDialog();
            } else {
                RechargeActivity.start(this);
            }

        });
    }


    private void realNameDialog() {
        // Only the confirm button gets a listener here; none is set for the decline button.
        ToastDialog toastDialog = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "认证提示", "当前账户未进行实名认证\n请先完成实名认证再进行余额充值");
        toastDialog.setTrueString("去认证");
        toastDialog.setFalseString("暂不充值");

        toastDialog.setOnTrueListener(() -> {
            // After certification the user comes back through onResume, which reloads the whole
            // page.
            RealNameCertificationActivity.start(this);
        });
        toastDialog.show(getSupportFragmentManager(), "ToastDialog");
    }

    private void goFreeze() {
        FreezeBalanceActivity.start(this);
    }


    private void goDetail() {
        BalanceDetailActivity.start(this);
    }

    private void getWithDraw() {
        WithdrawalBalanceActivity.start(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so the bus drops its reference while the activity
        // is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithDrawSuccess(WithDrawSuccessEvent event) {
    }
}
