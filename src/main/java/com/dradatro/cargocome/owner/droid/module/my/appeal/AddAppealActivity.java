/*
 * Lets the shipper file an appeal against a carrier order whose id arrives in EXTRA_Id. On start
 * it loads the order, shows its code and creation time, and keeps the model for the submit step.
 * The user picks an appeal type from a dialog, writes a description of at least 10 characters and
 * can attach up to three photos, each sent through MatisseProxy as soon as it is chosen.
 * Submitting copies the order's ids into an AddShipperWaybillComplaintBody together with the type,
 * text and photo URLs, posts it, and reveals llResult on success.
 */
package com.dradatro.cargocome.owner.droid.module.my.appeal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.adapter.PicAdapter;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityAddAppealBinding;
import com.dradatro.cargocome.owner.droid.dialog.CommonKeyValueDialog;
import com.dradatro.cargocome.owner.droid.dialog.PhotoDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.carrierorder.CarrierOrderModel;
import com.dradatro.cargocome.owner.droid.model.shipperwaybillcomplaint.AddShipperWaybillComplaintBody;
import com.dradatro.cargocome.owner.droid.module.BigImageActivity;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.rxphoto.MatisseProxy;
import com.dradatro.cargocome.owner.droid.utils.rxphoto.RxPhoto;
import com.dradatro.cargocome.owner.droid.widget.SubTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增 申诉
 */
public class AddAppealActivity extends BaseViewBindingActivity<ActivityAddAppealBinding> {
    /**
     * Photo URLs in display order, followed by the "add" placeholder while fewer than three URLs
     * are held. The adapter is built on this list, and every change to it ends with
     * notifyDataSetChanged.
     */
    private List<String> mPhotoList;
    private PicAdapter mAdapter;
    private String mId;
    private CarrierOrderModel mModel;
    public static final String EXTRA_Id = "extra_id";
    /**
     * Passed to the type dialog as the current choice. Submission is still refused while the type
     * label is empty, whatever mType holds.
     */
    private int mType = 3;//申诉类型

    public static void start(Context context, String id) {
        Intent starter = new Intent(context, AddAppealActivity.class);
        starter.putExtra(EXTRA_Id, id);
        context.startActivity(starter);
    }

    @Override
    protected ActivityAddAppealBinding getViewBinding() {
        return ActivityAddAppealBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("新增申诉", true, R.drawable.ic_contact_service, v -> {
            TxChatUtil.startServiceChat();
        });
        final String id = getIntent().getStringExtra(EXTRA_Id);
        // Without an id nothing can be loaded, so the screen closes before any listener or request
        // is set up.
        if (!TextUtils.isEmpty(id)) {
            mId = id;
        } else {
            ToastUtils.shortToast("网络异常");
            finish();
            return;
        }
        getDetail();
        setupListener();
        setupRecyclerView();
    }

    private void getDetail() {
        // Progress shows on subscribe and is hidden on both result and error. On failure mModel
        // stays null, which onComplete checks before submitting.
        TokenRetrofit.instance().createCarrierOrderService()
                .getCarrierOrder(mId)
                .compose(RxJavas.lifecycle(AddAppealActivity.this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .doOnSubscribe(disposable -> showProgress())
                .subscribe(new AppObserver<CarrierOrderModel>() {
                    @Override
                    public void onNext(CarrierOrderModel model) {
                        mModel = model;
                        initData();
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideProgress();
                    }
                });
    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.tvAppealType, this::onAppealType);
        SingleClickUtil.onSingleClick(mBinding.btnCommit, this::onComplete);
        SingleClickUtil.onSingleClick(mBinding.btnBack,v->onBackPressed());
        mBinding.etAppealContent.setFilters(AppHelper.emojiExcludeFilter(200));
        mBinding.etAppealContent.addTextChangedListener(new SubTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                mBinding.countView.setText(editable.length() == 0 ? "0" : String.valueOf(editable.length()));
            }
        });

    }

    private void setupRecyclerView() {
        mPhotoList = new ArrayList<>();
        // The list starts with only the placeholder tile, so the grid offers an add button until
        // three photos are attached.
        mPhotoList.add("add");
        mAdapter = new PicAdapter(mPhotoList, true);
        mAdapter.setAnimationEnable(true);
        // A null item is ignored. The placeholder opens the photo source dialog, and any URL opens
        // the full-size viewer.
        mAdapter.setOnItemClickListener((adapter, view, position) -> SingleClickUtil.determineTriggerSingleClick(view, view1 -> {

            String url = mAdapter.getItemOrNull(position);
            if (url == null) {
                return;
            }
            if (TextUtils.equals(url, "add")) {
                showPhotoDialog();
            } else {
                BigImageActivity.start(this, url);
            }
        }));
        mAdapter.addChildClickViewIds(R.id.iv_delete);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String url = mAdapter.getItemOrNull(position);
            if (url == null) {
                return;
            }
            // Removes the first matching URL, then restores the placeholder if the list had been
            // full. For example, [u1, u2, u3] minus u2 becomes [u1, u3, "add"].
            mPhotoList.remove(url);
            if (!TextUtils.equals(mPhotoList.get(mPhotoList.size() - 1), "add")) {
                mPhotoList.add("add");
            }
            mAdapter.notifyDataSetChanged();
        });
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mBinding.tvOrderCode.setText(mModel.shipperOrder_OrderCode);
        mBinding.tvCarrierOrderTime.setText(mModel.shipperOrder_CreationTime);
    }

    private void onAppealType(View t) {
        // The first entry of the list from CommonValue.getAppealType is dropped before the dialog
        // is shown, and the dialog also receives the current mType.
        ArrayList<EnumModel> data = CommonValue.getAppealType();
        data.remove(0);
        CommonKeyValueDialog dialog = CommonKeyValueDialog.newInstance("申诉类型", data, mType);
        dialog.setSpanCount(3);
        dialog.setOnFragmentResultListener((requestCode, resultCode, data1) -> {
            if (resultCode == Activity.RESULT_OK && data1 != null) {
                EnumModel model = (EnumModel) data1.getSerializableExtra("extra_model");
                if (model != null) {
                    // This index is what onComplete sends as body.type.
                    mType = model.index;
                    mBinding.tvAppealType.setText(model.name);
                }
            }

        });
        dialog.show(getSupportFragmentManager(), "CommonKeyValueDialog");
    }

    /**
     * Checks run in order: order loaded, type label set, then trimmed text of at least 10
     * characters. The first failure shows a warning and stops the submit.
     */
    private void onComplete(View t) {
        if (mModel == null) {
            ToastUtils.showWarnToast("获取运单失败");
            return;
        }
        if (TextUtils.isEmpty(mBinding.tvAppealType.getText())) {
            ToastUtils.showWarnToast("请选择申诉类型");
            return;
        }
        String content = mBinding.etAppealContent.getText().toString().trim();
        if (TextUtils.isEmpty(content) || content.length() < 10) {
            ToastUtils.showWarnToast("请输入10字以上内容");
            return;
        }
        AddShipperWaybillComplaintBody body = new AddShipperWaybillComplaintBody();
        body.carrierOrderCode = mModel.carrierOrderCode;
        body.carrierOrderId = mModel.id;
        body.shipperOrderDepositId = mModel.shipperOrderDepositId;
        body.orderCode = mModel.shipperOrder_OrderCode;
        body.orderId = mModel.shipperOrder_Id;
        body.remark = content;
        body.type = mType;
        // Works on a copy so the placeholder can be stripped without touching the grid's list.
        // attachmentList stays null when no photos were added.
        List<String> picList = new ArrayList<>(mPhotoList);
        picList.remove("add");
        if (!picList.isEmpty()) {
            body.attachmentList = new ArrayList<>();
            for (String p : picList) {
                AddShipperWaybillComplaintBody.AttachmentList obj = new AddShipperWaybillComplaintBody.AttachmentList(p);
                body.attachmentList.add(obj);
            }
        }
        TokenRetrofit.instance().createShipperWaybillComplaintService()
                .addNewShipperWaybillComplaint(body)
                .compose(RxJavas.lifecycle(AddAppealActivity.this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.selfMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppResponse>() {
                    @Override
                    public void onNext(AppResponse response) {
                        // On success the screen stays open and shows the result panel instead of
                        // finishing.
                        mBinding.llResult.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showPhotoDialog() {
        PhotoDialog photoDialog = PhotoDialog.newInstance();
        photoDialog.setOnItemClickListener2(type -> {
            // Only types 1 and 2 start a pick. Any other type does nothing.
            if (type == PhotoDialog.CAMREA) {
                MatisseProxy.requestPhoto(this, new CommonObserver<RxPhoto>() {
                    @Override
                    public void onNext(RxPhoto rxPhoto) {
                        uploadImg(rxPhoto.getUri());
                    }
                });
            } else if (type == PhotoDialog.ALBUM) {
                MatisseProxy.requestMatisse(this, new CommonObserver<RxPhoto>() {
                    @Override
                    public void onNext(RxPhoto rxPhoto) {
                        uploadImg(rxPhoto.getUri());
                    }
                });
            }
        });
        photoDialog.show(getSupportFragmentManager(), "PhotoDialog");
    }

    private void uploadImg(Uri uri) {
        // The Uri goes through MatisseProxy.asObservable, which emits a URL string, with progress
        // shown while it runs.
        MatisseProxy.asObservable(this, uri)
                .compose(RxJavas.lifecycle(AddAppealActivity.this))
                .compose(RxJavas.scheduler())
                .compose(onProgressObservableTransformer())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onNext(String url) {
                        // Size 3 here means two URLs plus the placeholder, so the third URL
                        // replaces the placeholder and the add tile disappears. Otherwise the URL
                        // is inserted just before the placeholder. For example, ["add"] becomes
                        // [u1, "add"], and [u1, u2, "add"] becomes [u1, u2, u3].
                        if (mPhotoList.size() == 3) {
                            mPhotoList.remove("add");
                            mPhotoList.add(url);
                        } else {
                            mPhotoList.add(mPhotoList.size() - 1, url);
                        }

                        mAdapter.notifyDataSetChanged();
                    }

                });
    }
}
