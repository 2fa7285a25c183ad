/*
 * Bottom sheet for typing a reply. The OK button trims the input; if anything is left it hands the
 * text to OnOkListener and dismisses, otherwise it shows a toast and stays open. setTitle and
 * setHint return the dialog for chaining and write straight to the binding, so the view must
 * already exist when they are called.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.text.TextUtils;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogReplyBinding;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

public class ReplyDialog extends BaseBottomDialog<DialogReplyBinding> {
    private OnOkListener onOkListener;

    public static ReplyDialog newInstance() {
        return new ReplyDialog();
    }

    @Override
    protected DialogReplyBinding getViewBinding() {
        return DialogReplyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // This is the default title, and because it is set in initViews, a setTitle call made
        // before initViews runs is replaced.
        mBinding.tvTitle.setText("回复");
        SingleClickUtil.onSingleClick(mBinding.btnOk, v -> {
            String content = mBinding.etInput.getText().toString().trim();
            // Whitespace-only input such as "   " trims to an empty string and takes the toast
            // branch.
            if (!TextUtils.isEmpty(content)) {
                onOkListener.onOK(content);
                dismiss();
            } else {
                ToastUtils.shortToast("请输入回复内容");
            }
        });
        SingleClickUtil.onSingleClick(mBinding.ivClose, v -> dismiss());
        SingleClickUtil.onSingleClick(mBinding.btnCancel, v -> dismiss());
    }

    public ReplyDialog setOkListener(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
        return this;
    }

    public ReplyDialog setTitle(String title) {
        mBinding.tvTitle.setText(title);
        return this;
    }

    public ReplyDialog setHint(String hint) {
        mBinding.etInput.setHint(hint);
        return this;
    }

    public interface OnOkListener {
        void onOK(String content);
    }
}
