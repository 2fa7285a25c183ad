/*
 * Shows one complaint's details and its reply thread, and lets the user either post a reply or
 * confirm the complaint as resolved. initViews reads the complaint id from the launching Intent,
 * then sets up two lists: attachment images and replies. It then loads the complaint.
 * getComplaintResult fills the views and chooses which buttons appear from the status text.
 * Replying and resolving both go through reply(), which sends the same request shape and tells the
 * two cases apart by whether the reply text is null.
 */
package com.dradatro.cargocome.owner.droid.module.my.appeal;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.adapter.PicAdapter;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityAppealDetailBinding;
import com.dradatro.cargocome.owner.droid.dialog.ReplyDialog;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.ReplyOrComplaint;
import com.dradatro.cargocome.owner.droid.model.shipperwaybillcomplaint.ComplaintModel;
import com.dradatro.cargocome.owner.droid.module.BigImageActivity;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.module.my.appeal.adapter.AppealReplyAdapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppealDetailActivity extends BaseViewBindingActivity<ActivityAppealDetailBinding> {

    public static final String EXTRA_ID = "extra_id";
    private String mId;
    private PicAdapter mAdapter;
    private AppealReplyAdapter adapter;

    /**
     * Callers must pass the complaint id. Without it, initViews closes the screen at once.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, AppealDetailActivity.class);
        starter.putExtra(EXTRA_ID, id);
        context.startActivity(starter);
    }

    @Override
    protected ActivityAppealDetailBinding getViewBinding() {
        return ActivityAppealDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("申诉详情", true, R.drawable.ic_contact_service, view -> TxChatUtil.startServiceChat());

        // A missing id leads to a toast and finish(). The early return keeps the lists, the
        // request and the listeners from being set up for a screen that is closing.
        mId = getIntent().getStringExtra(EXTRA_ID);
        if (mId == null) {
            ToastUtils.shortToast("网络异常");
            finish();
            return;
        }

        setupRecyclerView();
        getDetail();
        setListener();
    }

    private void setListener() {
        // The confirm dialog's true action calls reply(null). A null text is what marks the
        // complaint as resolved rather than replied to.
        SingleClickUtil.onSingleClick(mBinding.btnComplete, view -> {
            ToastDialog confirm = ToastDialog.newInstance(ToastDialog.FLAG_TRUE_FALSE, "申诉确认完结", "确认已解决您的问题");
            confirm.setOnTrueListener(() -> reply(null));
            confirm.show(getSupportFragmentManager(), "confirm");
        });

        SingleClickUtil.onSingleClick(mBinding.btnReply, view -> inputReply());
    }

    /**
     * 初始化视图
     */
    private void setupRecyclerView() {
        // 初始化图片adapter
        mAdapter = new PicAdapter(false);
        mAdapter.setAnimationEnable(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Tapping a thumbnail opens the full-size viewer for that URL.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BigImageActivity.start(AppealDetailActivity.this, mAdapter.getItem(position));
        });

        // The reply adapter starts empty and is filled by getComplaintResult. reply() later
        // appends to it.
        adapter = new AppealReplyAdapter(new ArrayList<>());
        mBinding.recyclerView2.setAdapter(adapter);

    }

    private void getDetail() {
        TokenRetrofit.instance().createShipperWaybillComplaintService()
                .getComplaint(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<ComplaintModel>() {
                    @Override
                    public void onNext(ComplaintModel model) {
                        // A null model is ignored, so the views keep their layout defaults.
                        if (model != null) {
                            getComplaintResult(model);
                        }
                    }
                });
    }

    private void getComplaintResult(ComplaintModel model) {
        mBinding.tvAppealType.setText(model.typeStr);
        mBinding.tvOrderCode.setText(model.orderCode);
        mBinding.tvWaybillCode.setText(model.carrierOrderCode);
        mBinding.tvAppealContent.setText(model.remark);

        // The picture section is only made visible when there is at least one attachment.
        // Otherwise it keeps its layout visibility. Each attachment contributes its path as an
        // image URL.
        if (model.attachmentList != null && !model.attachmentList.isEmpty()) {
            mBinding.llPic.setVisibility(View.VISIBLE);
            List<String> urlList = new ArrayList<>();
            for (ComplaintModel.AttachmentList bean : model.attachmentList) {
                urlList.add(bean.path);
            }
            mAdapter.setList(urlList);
        }

        mBinding.tvAppealTime.setText(model.creationTime);
        mBinding.tvAppealStatus.setText(model.statusStr);
        // "处理中" shows the reply and complete buttons. "待处理" hides both the result section and the
        // buttons. Every other status hides the buttons and switches the badge from orange to the
        // primary colour.
        switch (model.statusStr) {
            case "处理中":
                mBinding.containerButton.setVisibility(View.VISIBLE);
                mBinding.tvAppealStatus.setTextColor(getColor(R.color.color_FF8F1F));
                mBinding.tvAppealStatus.setBackgroundResource(R.drawable.shape_rect_white_stroke_orange_r2);
                break;
            case "待处理":
                mBinding.llResult.setVisibility(View.GONE);
                mBinding.containerButton.setVisibility(View.GONE);
                mBinding.tvAppealStatus.setTextColor(getColor(R.color.color_FF8F1F));
                mBinding.tvAppealStatus.setBackgroundResource(R.drawable.shape_rect_white_stroke_orange_r2);
                break;
            default:
                mBinding.containerButton.setVisibility(View.GONE);
                mBinding.tvAppealStatus.setTextColor(getColor(R.color.colorPrimary));
                mBinding.tvAppealStatus.setBackgroundResource(R.drawable.shape_rect_white_stroke_primary_r2);
                break;
        }

        if (model.shipperwayBillcomplaintsRecordList != null) {
            // The record list is reversed in place, which changes the model's own list, before
            // display. Replies posted later in this screen are appended after these records, at
            // the end.
            Collections.reverse(model.shipperwayBillcomplaintsRecordList);
            adapter.setList(model.shipperwayBillcomplaintsRecordList);
        }

    }

    /**
     * 回复
     */
    private void inputReply() {
        ReplyDialog.newInstance()
                .setOkListener(this::reply)
                .show(getSupportFragmentManager(), "Reply");
    }

    /**
     * 申述回复
     *
     * @param reply 有值表示回复，null表示申述解决
     */
    private void reply(String reply) {
        ReplyOrComplaint replyOrComplaint = new ReplyOrComplaint();
        // A null DetalContent sends a resolve request, and a non-null one sends a reply. Both
        // carry the complaint id as CarrierComplaintId.
        replyOrComplaint.DetalContent = reply;
        replyOrComplaint.CarrierComplaintId = mId;

        TokenRetrofit.instance().createShipperWaybillComplaintService()
                .replyComplaintOrIsComplaint(replyOrComplaint)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse appResponse) {
                        // Nothing is done locally when success is false.
                        if (appResponse.success) {
                            // A resolve closes the screen after the success toast.
                            if (reply == null) {
                                ToastUtils.showSuccessToast("申诉已解决");
                                finish();
                            } else {
                                // The list is not reloaded after a reply. Instead a local record
                                // is appended, marked as not from customer service and stamped
                                // with the current time.
                                ComplaintModel.ShipperwayBillcomplaintsRecordListBean bean = new ComplaintModel.ShipperwayBillcomplaintsRecordListBean();
                                bean.isKeFu = false;
                                bean.detalContent = reply;
                                bean.operatorTime = AppHelper.getCurrentTimeStr("yyyy-MM-dd HH:mm:ss");
                                adapter.addData(bean);

                                // This rebinds the new last row and the row before it. For
                                // example, with 5 items after appending, it rebinds positions 3
                                // and 4. The list then scrolls to the new reply.
                                adapter.notifyItemRangeChanged(adapter.getData().size() - 2, 2);
                                mBinding.recyclerView2.scrollToPosition(adapter.getData().size() - 1);

                                ToastUtils.showSuccessToast("回复成功");
                            }
                        }
                    }
                });
    }


}
