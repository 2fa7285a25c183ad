/*
 * Collects a six-digit payment password on a 3-column keypad drawn by a RecyclerView. Each key tap
 * is routed by its position: digits are appended to mPayPass and masked as an asterisk in the
 * matching display box, and one key removes the last digit. Once six digits are entered, the
 * string is passed to OnPayClickListener.onPassFinish. The caller sets the amount and the
 * listener, and cleanPassword empties the entry and blocks input for three seconds.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.adapter.PayPassDialogAdapter;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogPayPassBinding;
import com.tencent.qcloud.tuikit.timcommon.component.activities.ImageSelectActivity;

import java.util.ArrayList;
import java.util.List;

public class PayPassDialog extends BaseBottomDialog<DialogPayPassBinding> {

    /**
     * Holds the digits entered so far, 0 to 6 characters; its length minus one is always the index
     * of the last masked box.
     */
    private String mPayPass = "";
    private String mMoney;
    private OnPayClickListener mPayClickListener;

    private final TextView[] mPayPassTextViewArray = new TextView[6];
    private PayPassDialogAdapter adapter;
    private List<Integer> mPayPassList;
    /**
     * Cleared by cleanPassword and restored 3000 ms later; key taps are ignored while it is false.
     */
    private boolean canInput = true;

    public static PayPassDialog newInstance() {
        Bundle args = new Bundle();
        PayPassDialog fragment = new PayPassDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogPayPassBinding getViewBinding() {
        return DialogPayPassBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        initData();
        initListeners();
    }

    private void initData() {
        // mMoney is read only here, so setMoney has to be called before the views are built for
        // the amount to appear.
        if (!TextUtils.isEmpty(mMoney)) {
            mBinding.tvMoney.setText(mMoney);
        }

        // 初始化密码展示框
        mPayPassTextViewArray[0] = mBinding.tvPass1;
        mPayPassTextViewArray[1] = mBinding.tvPass2;
        mPayPassTextViewArray[2] = mBinding.tvPass3;
        mPayPassTextViewArray[3] = mBinding.tvPass4;
        mPayPassTextViewArray[4] = mBinding.tvPass5;
        mPayPassTextViewArray[5] = mBinding.tvPass6;

        // 初始化键盘
        mPayPassList = new ArrayList<>();
        for (int i = 1; i <= 9; i++) mPayPassList.add(i);
        mPayPassList.add(10);
        mPayPassList.add(0);
        mPayPassList.add(12);

        adapter = new PayPassDialogAdapter();
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.recyclerView.addItemDecoration(new ImageSelectActivity.GridDecoration(3, AppHelper.dp2px(1), AppHelper.dp2px(1)));
        adapter.setList(mPayPassList);
    }

    private void initListeners() {
        SingleClickUtil.onSingleClick(mBinding.ivClose, view -> dismiss());

        adapter.addChildClickViewIds(R.id.fl_pay_pass_gridview_item);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (!canInput) return;
                // Positions 9 and 11 come here: 9 does nothing and 11 deletes. Position 10 goes to
                // the else branch and appends 0. Example: with "123", tapping position 11 clears
                // box index 2 and leaves "12".
                if (position >= 9 && position != 10) {
                    if (position == 11) {
                        if (!mPayPass.isEmpty()) {
                            //删除
                            mPayPassTextViewArray[mPayPass.length() - 1].setText("");
                            mPayPass = mPayPass.substring(0, mPayPass.length() - 1);
                        }
                    }
                } else {
                    if (mPayPass.length() < 6) {
                        mPayPass += mPayPassList.get(position);
                        mPayPassTextViewArray[mPayPass.length() - 1].setText("*");
                    }
                    // This check sits outside the length guard, so with six digits already
                    // entered, every further digit tap calls onPassFinish again with the same
                    // string.
                    if (mPayPass.length() == 6 && mPayClickListener != null) {
                        mPayClickListener.onPassFinish(mPayPass);
                    }
                }
            }
        });
    }

    public void setPayClickListener(OnPayClickListener payClickListener) {
        this.mPayClickListener = payClickListener;
    }

    public void setMoney(String money) {
        this.mMoney = money;
    }

    /**
     * Clears the string and all six boxes, then blocks key taps for 3000 ms through the
     * application handler. The boxes are bound only in initViews, so this must be called after the
     * dialog's views exist.
     */
    public void cleanPassword() {
        mPayPass = "";
        for (int i = 0; i < 6; i++) {
            mPayPassTextViewArray[i].setText("");
        }

        canInput = false;

        SinoApplication.getApplication().getHandler().postDelayed(() -> {
            canInput = true;
        }, 3000);

    }

    public interface OnPayClickListener {
        void onPassFinish(String pass);
    }
}
