/*
 * Shows transport details for one order, fetched by the id passed to newInstance. The order detail
 * decides which driver, image and location views are visible. When the order carries a carrier
 * order id, that carrier order is fetched next and initData fills in the driver avatar, name,
 * vehicle summary, site photos and receipt pictures. The call and driver-evaluation taps do
 * nothing until the carrier order has loaded. The location tap checks the carrier order status and
 * the service-fee flag: it either opens the driver location screen or explains in a dialog why it
 * can't.
 */
package com.dradatro.cargocome.owner.droid.module.my.invite.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.adapter.PicAdapter;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingFragment;
import com.dradatro.cargocome.owner.droid.databinding.FragmentTransportInfoBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.dialog.VirtualPhoneDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.carrierorder.CarrierOrderModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.module.BigImageActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.DriverEvaluationActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.DriverLocationActivity;

import java.util.ArrayList;
import java.util.List;

public class TransportInfoFragment extends BaseViewBindingFragment<FragmentTransportInfoBinding> {
    /**
     * Key under which newInstance stores the order id and initViews reads it back.
     */
    private static final String EXTRA_ID = "extra_id";

    private String mId;

    /**
     * Set when the order detail arrives and read by the location tap handler.
     */
    private OrderModel mOrderModel;
    /**
     * Null until getCarrierOrder succeeds; onCall and onShowDriverEvaluation check for null, and
     * initData runs only after it is set.
     */
    private CarrierOrderModel mModel;

    public static TransportInfoFragment newInstance(String id){
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, id);
        TransportInfoFragment fragment = new TransportInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentTransportInfoBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTransportInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Without arguments nothing is loaded and the call and evaluation taps are never attached.
        if (getArguments() != null){
            mId = getArguments().getString(EXTRA_ID);
            getOrderDetail();
            SingleClickUtil.onSingleClick(mBinding.ivCall, this::onCall);
            SingleClickUtil.onSingleClick(mBinding.tvDriverEvaluation, this::onShowDriverEvaluation);
        }
    }

    private void getOrderDetail() {
        TokenRetrofit.instance()
                .createInviteService()
                .getOrderDetail(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<OrderModel>() {
                    @Override
                    public void onNext(OrderModel model) {
                        mOrderModel = model;

                        // Only status 4 shows the image container, driver info and location
                        // button; any other status hides all three. The location button is
                        // selected when the service fee has been paid.
                        if (mOrderModel.status == 4) {
                            mBinding.containerImageInfo.setVisibility(View.VISIBLE);
                            mBinding.llDriverInfo.setVisibility(View.VISIBLE);
                            mBinding.tvLocation.setVisibility(View.VISIBLE);
                            SingleClickUtil.onSingleClick(mBinding.tvLocation, view -> {
                                onLocation(mOrderModel);
                            });
                            mBinding.tvLocation.setSelected(mOrderModel.shipperOrder_IsPayServiceFee);
                        } else {
                            mBinding.containerImageInfo.setVisibility(View.GONE);
                            mBinding.llDriverInfo.setVisibility(View.GONE);
                            mBinding.tvLocation.setVisibility(View.GONE);
                        }

                        // The carrier order is fetched only when its id is non-empty; otherwise
                        // the driver and image details are never filled in.
                        if (!TextUtils.isEmpty(mOrderModel.shipperCarrierOrderId)) {
                            getCarrierOrder(mOrderModel.shipperCarrierOrderId);
                        }
                    }
                });
    }

    /**
     * Shows progress on subscribe and hides it on either a result or an error, so the indicator
     * does not stay up after a failed request.
     */
    private void getCarrierOrder(String shipperCarrierOrderId) {
        TokenRetrofit.instance()
                .createCarrierOrderService()
                .getCarrierOrder(shipperCarrierOrderId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .doOnSubscribe(disposable -> showProgress())
                .subscribe(new AppObserver<CarrierOrderModel>() {
                    @Override
                    public void onNext(CarrierOrderModel model) {
                        mModel = model;
                        hideProgress();
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideProgress();
                    }
                });
    }

    private void onCall(View view) {
        if (mModel != null){
            VirtualPhoneDialog dialog = VirtualPhoneDialog.newInstance(mModel.phoneNumber);
            dialog.show(getParentFragmentManager(), "tag");
        }
    }

    private void onShowDriverEvaluation(View view) {
        if (mModel != null) {
            DriverEvaluationActivity.start(getContext(), mModel.carId);
        }
    }

    /**
     * Expects mModel to be set, so it is called only from the carrier order's onNext.
     */
    private void initData() {
        Glide.with(this)
                .load(mModel.userAvatarsImage)
                .error(R.mipmap.ic_driver_avatar)
                .into(mBinding.sivAvatar);

        mBinding.tvName.setText(AppHelper.formatName(mModel.realName, "师傅"));
        mBinding.ivAuthentication.setVisibility(mModel.isReal? View.VISIBLE: View.GONE);
        mBinding.ivReviewedAndCertified.setVisibility(mModel.realNameStatus? View.VISIBLE: View.GONE);

        // Joins the non-empty fields among code, length and type with " | ". Example: code "A",
        // length "B" and an empty type give "A | B | ", and the trim below leaves "A | B".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(mModel.code)){
            builder.append(mModel.code).append(" | ");
        }
        if (!TextUtils.isEmpty(mModel.lengthStr)){
            builder.append(mModel.lengthStr).append(" | ");
        }
        if (!TextUtils.isEmpty(mModel.typeStr)){
            builder.append(mModel.typeStr).append(" | ");
        }
        // Every append ends with the three-character separator, so removing the last three
        // characters drops only the trailing " | ". Nothing is removed when all three fields are
        // empty.
        if (builder.length() > 0){
            builder.delete(builder.length() -3,builder.length());
        }
        mBinding.tvCarInfo.setText(builder.toString());


        // The delivery photo block, with its time, address and tap-to-enlarge, is shown only when
        // a delivery image URL exists.
        if (!TextUtils.isEmpty(mModel.deliverySiteImageUrl)) {
            mBinding.containerStartImage.setVisibility(View.VISIBLE);
            mBinding.startTime.setText(mModel.uploadDeliveryImageTime);
            mBinding.startAddress.setText(mModel.realDeliveryAddress);
            Glide.with(this)
                    .load(mModel.deliverySiteImageUrl)
                    .into(mBinding.siStart);
            SingleClickUtil.onSingleClick(mBinding.siStart, view -> {
                BigImageActivity.start(getContext(), mModel.deliverySiteImageUrl);
            });
        }

        // Same handling for the arrival photo, keyed on the arrival image URL.
        if (!TextUtils.isEmpty(mModel.arrivalSiteImageUrl)) {
            mBinding.containerDestImage.setVisibility(View.VISIBLE);
            mBinding.destTime.setText(mModel.uploadArrivalImageTime);
            mBinding.destAddress.setText(mModel.realArrivalAddress);
            Glide.with(this)
                    .load(mModel.arrivalSiteImageUrl)
                    .into(mBinding.siDest);
            SingleClickUtil.onSingleClick(mBinding.siDest, view -> {
                BigImageActivity.start(getContext(), mModel.arrivalSiteImageUrl);
            });
        }

        // A non-zero receiptStatus shows the receipt block; each attachment's path becomes one
        // thumbnail, and tapping a thumbnail opens the path at that position.
        if(mModel.receiptStatus != 0) {
            mBinding.containerReceiptImage.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < mModel.receiptAttList.size(); i++) {
                list.add(mModel.receiptAttList.get(i).path);
            }
            mBinding.receiptTime.setText(mModel.receiptTime);
            PicAdapter adapter = new PicAdapter(list, false);
            mBinding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                BigImageActivity.start(getContext(), list.get(position));
            });
        }

        // When there is no delivery photo, no arrival photo and a receiptStatus of 0, the whole
        // image container is hidden. This overrides the VISIBLE state set for status 4 in
        // getOrderDetail.
        if (TextUtils.isEmpty(mModel.deliverySiteImageUrl)
                && TextUtils.isEmpty(mModel.arrivalSiteImageUrl)
                && mModel.receiptStatus == 0) {
            mBinding.containerImageInfo.setVisibility(View.GONE);
        }

    }

    /**
     * Status 1 and status 2 each show an explanatory dialog. Statuses 3 and 4 open the driver
     * location only when the service fee is paid, and any other status does nothing.
     */
    private void onLocation(OrderModel mOrderModel) {
        //运单状态 1待确认发货 2已取消
        switch (mOrderModel.shipperCarrierOrderStatus) {
            case 1:
                ToastDialog2 todl = ToastDialog2.newInstance("温馨提示", "该运单未确认发货，无法使用查看定位功能，请及时确认发货，以确保功能正常体验");
                todl.setTrueString("我明白了");
                todl.show(getChildFragmentManager(), "ToastDialog");
                break;
            case 2:
                ToastDialog2 todl2 = ToastDialog2.newInstance("温馨提示", "该运单已取消，无法查看司机定位");
                todl2.setTrueString("我明白了");
                todl2.show(getChildFragmentManager(), "ToastDialog");
                break;
            case 3:
            case 4:
                // Without the paid service fee, a dialog explains that location viewing is
                // unavailable for this order instead of opening the location screen.
                if (mOrderModel.shipperOrder_IsPayServiceFee) {
                    DriverLocationActivity.start(
                            mContext,
                            mOrderModel.shipperCarrierOrderId,
                            mOrderModel.shipperCarrierOrderStatus);
                } else {
                    String content = "查看定位功能为高级调度专享，当前运单未支付高级调度费用，无法使用该功能";
                    ToastDialog2 toastDialog2 = ToastDialog2.newInstance("温馨提示", content);
                    toastDialog2.setTrueString("我明白了");
                    toastDialog2.show(getChildFragmentManager(), "ToastDialog");
                }
                break;
        }
    }
}
