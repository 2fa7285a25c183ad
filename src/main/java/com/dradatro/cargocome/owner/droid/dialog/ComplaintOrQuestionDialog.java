/*
 * Shows a bottom sheet where the user writes either a question or a complaint about a chat message
 * and sends it to the server. The message bean passed to newInstance decides the mode: a
 * ShipperTimeoutBean gets the question title, hint, empty-input warning and endpoint, and any
 * other bean gets the complaint ones. initViews reads the bean and wires the buttons. The OK
 * button checks the trimmed text and calls submitMessage, which builds the request from that text,
 * a stored order id and the bean's group id. On success it updates the chat message through
 * TxChatUtil and closes.
 */
package com.dradatro.cargocome.owner.droid.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.base.BaseBottomDialog;
import com.dradatro.cargocome.owner.droid.databinding.DialogComlaintOrQuestionBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.msg.AddTXShipperUserMsgModel;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.tencent.qcloud.tuicore.util.SPUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.ShipperTimeoutBean;

import io.reactivex.Observable;

public class ComplaintOrQuestionDialog extends BaseBottomDialog<DialogComlaintOrQuestionBinding> {

    /**
     * Set once from the arguments in initViews and read again by submitMessage and its success
     * callback, so both depend on initViews having run first.
     */
    private TUIMessageBean tuiMessageBean;

    public static ComplaintOrQuestionDialog newInstance(TUIMessageBean model) {
        Bundle args = new Bundle();
        // Stored under "msg"; initViews reads the same key, so the two must match.
        args.putSerializable("msg", model);
        ComplaintOrQuestionDialog fragment = new ComplaintOrQuestionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogComlaintOrQuestionBinding getViewBinding() {
        return DialogComlaintOrQuestionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Missing arguments or a null bean both show the same warning and close the dialog without
        // wiring any button.
        if (getArguments() != null) {
            tuiMessageBean = (TUIMessageBean) getArguments().getSerializable("msg");
            if (tuiMessageBean == null) {
                ToastUtils.showWarnToast("参数错误");
                this.dismiss();
                return;
            }

            if (tuiMessageBean instanceof ShipperTimeoutBean) {
                mBinding.tvTitle.setText("问题提交");
                mBinding.etInput.setHint("请简要描述您的问题");
            } else {
                mBinding.tvTitle.setText("投诉提交");
                mBinding.etInput.setHint("请简要描述您的投诉内容");
            }

            SingleClickUtil.onSingleClick(mBinding.ivClose, v -> {
                this.dismiss();
            });

            SingleClickUtil.onSingleClick(mBinding.btnCancel, v -> {
                this.dismiss();
            });

            SingleClickUtil.onSingleClick(mBinding.btnOk, v -> {
                // Text made only of whitespace trims to empty and is rejected the same as no text.
                String input = mBinding.etInput.getText().toString().trim();
                if (tuiMessageBean instanceof ShipperTimeoutBean) {
                    if (input.isEmpty()) {
                        ToastUtils.showWarnToast("请输入您的问题内容");
                        return;
                    }
                    submitMessage("question");
                } else {
                    if (input.isEmpty()) {
                        ToastUtils.showWarnToast("请输入您的投诉内容");
                        return;
                    }
                    submitMessage("complaint");
                }
            });
        } else {
            ToastUtils.showWarnToast("参数错误");
            this.dismiss();
        }
    }

    private void submitMessage(final String type) {
        AddTXShipperUserMsgModel req = new AddTXShipperUserMsgModel();
        // The text is read again here rather than passed in, and trimmed the same way as the check
        // in the OK handler, so it is not empty at this point.
        req.content = mBinding.etInput.getText().toString().trim();
        // The order id comes from the Tencent SPUtils store under "orderId", not from the message
        // bean; an empty value stops the submission before any request is made.
        req.orderId = SPUtils.getInstance().getString("orderId");
        req.groupId = tuiMessageBean.getGroupId();

        if (TextUtils.isEmpty(req.orderId)) {
            ToastUtils.showWarnToast("网络错误");
            return;
        }

        if (TextUtils.isEmpty(req.groupId)) {
            ToastUtils.showWarnToast("网络错误");
            return;
        }

        // Only "question" and "complaint" lead to a request; any other type warns and sends
        // nothing.
        Observable<AppResponse> obs = null;
        if ("question".equals(type)) {
            obs = TokenRetrofit.instance().createTenCentIMService().addProblemFeedback(req);
        } else if ("complaint".equals(type)) {
            obs = TokenRetrofit.instance().createTenCentIMService().addShipperOpinion(req);
        } else {
            ToastUtils.showWarnToast("网络错误");
            return;
        }
        // Only onNext is overridden, so a failed request goes to AppObserver's own error handling
        // and this dialog is not dismissed by it.
        obs.compose(RxJavas.lifecycle(this)).compose(RxJavas.scheduler()).compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer()).subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse response) {
                        if ("question".equals(type)) {
                            ToastUtils.showSuccessToast("问题已提交");
                            // The second argument is 2 for a question and 1 for a complaint, which
                            // is the only difference between the two success paths apart from the
                            // toast text.
                            TxChatUtil.updateGroupMsg(tuiMessageBean, 2);
                            ComplaintOrQuestionDialog.this.dismiss();
                        } else {
                            ToastUtils.showSuccessToast("已提交投诉");
                            TxChatUtil.updateGroupMsg(tuiMessageBean, 1);
                            ComplaintOrQuestionDialog.this.dismiss();
                        }
                    }
                });
    }
}
