/*
 * Bottom sheet that loads the coupons for an id and a pay amount and lets the user pick at most
 * one to return. initViews reads both values from the arguments, builds two adapters, attaches
 * listeners to the first, and then requests the list. Available coupons fill the selectable list,
 * and unavailable ones fill a second, display-only list with a count. Confirming passes the
 * selected Coupon, or null when none is chosen, to OnResultListener.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogSelectCouponBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutListEmptyBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.coupon.Coupon;
import com.dradatro.cargocome.owner.droid.model.coupon.CurrentCouponModel;
import com.dradatro.cargocome.owner.droid.module.my.coupon.CouponAdapter;

public class SelectCouponDialog extends BaseBottomDialog<DialogSelectCouponBinding> {
    private OnResultListener onResultListener;
    private CouponAdapter mAdapter;
    private CouponAdapter mAdapter2;
    private int mSkip;
    private String mId;
    private String mPayAmount;

    public static SelectCouponDialog newInstance(String id, String payAmount) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("payAmount", payAmount);
        SelectCouponDialog instance = new SelectCouponDialog();
        instance.setArguments(args);
        return instance;
    }


    @Override
    protected DialogSelectCouponBinding getViewBinding() {
        return DialogSelectCouponBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Without arguments mId and mPayAmount stay null; getList parses mPayAmount as a double,
        // so a numeric string is expected here.
        if (getArguments() != null) {
            mId = getArguments().getString("id");
            mPayAmount = getArguments().getString("payAmount");
        }
        // setupRecyclerView has to run first because setupListener registers on mAdapter, which is
        // created there; getList comes last so results land in adapters that already exist.
        setupRecyclerView();
        setupListener();
        getList();
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.btnConfirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Coupon select = null;
                // Position -1 means nothing is selected, and the empty check covers a list that
                // never loaded; in both cases null is returned to mean no coupon.
                if (mAdapter.getSelectPosition() != -1 && !mAdapter.getData().isEmpty()) {
                    select = mAdapter.getData().get(mAdapter.getSelectPosition());
                }
                // The dialog is dismissed only when a listener is set; without one, confirm does
                // nothing.
                if (onResultListener != null) {
                    onResultListener.onResult(select);
                    dismiss();
                }
            }
        });

        // Clicking the selected coupon again deselects it
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (position == mAdapter.getSelectPosition()) {
                    mAdapter.setSelectPosition(-1);
                } else {
                    mAdapter.setSelectPosition(position);
                }
                // Rebinds every row so that both the old and the new selection redraw. For
                // example, with item 2 selected, tapping 0 moves the selection to 0, and tapping 2
                // clears it to -1.
                mAdapter.notifyDataSetChanged();
            }
        });

        SingleClickUtil.onSingleClick(mBinding.ivClose, v -> dismiss());
    }

    private void setupRecyclerView() {
        // mAdapter, built with 2, holds the selectable available coupons; mAdapter2, built with 3,
        // holds the unavailable ones and gets no click listener.
        mAdapter = new CouponAdapter(2);
        mAdapter.setAnimationEnable(true);
        mAdapter2 = new CouponAdapter(3);
        mAdapter2.setAnimationEnable(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView2.setAdapter(mAdapter2);
        mBinding.recyclerView2.setHasFixedSize(true);
        // The empty view goes only on the available list, so 暂无优惠券 appears there when no usable
        // coupon arrives, while the unavailable section is hidden instead.
        LayoutListEmptyBinding listEmptyBinding = LayoutListEmptyBinding.inflate(getLayoutInflater());
        listEmptyBinding.ivEmptyImg.setImageResource(R.mipmap.ic_empty_coupon);
        listEmptyBinding.tvEmptyTxt.setText("暂无优惠券");
        mAdapter.setEmptyView(listEmptyBinding.getRoot());
    }

    private void getList() {
        // The pay amount is sent as a double, so "12.50" becomes 12.5. The request is bound to
        // this dialog's lifecycle, switched through RxJavas.scheduler and wrapped with the base
        // progress transformer.
        TokenRetrofit.instance().createCouponService().getCurrentCouponList(mId,1, 1, Double.parseDouble(mPayAmount))
                .compose(RxJavas.lifecycle(this)).compose(RxJavas.scheduler())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<BaseResponse<CurrentCouponModel>>() {
                    @Override
                    public void onNext(BaseResponse<CurrentCouponModel> response) {
                        if (response != null && response.data != null) {
                            // A missing or empty available list leaves mAdapter untouched, so the
                            // empty view stays visible.
                            if (response.data.availableCouponList != null && !response.data.availableCouponList.isEmpty()) {
                                mAdapter.setList(response.data.availableCouponList);
                            }
                            if (response.data.unavailableCouponList != null && !response.data.unavailableCouponList.isEmpty()) {
                                mAdapter2.setList(response.data.unavailableCouponList);
                                // The count label is the list size followed by 张, so three coupons
                                // show 3张; with none, the else branch hides the whole section.
                                mBinding.tvUnableCount.setText(response.data.unavailableCouponList.size() + "张");
                                mBinding.llUnableUse.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.llUnableUse.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    @Override
    protected int setDialogHeight() {
        // The sheet height is the screen height divided by 1.6 and truncated, so a 2400 px screen
        // gives 1500.
        return (int) (ScreenUtils.getScreenHeight() / 1.6);
    }

    public interface OnResultListener {
        void onResult(Coupon card);
    }
}
