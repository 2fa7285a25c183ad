/*
 * Builds a shareable image of an order and sends it to WeChat. initViews reads the order from the
 * intent and fills an off-screen card layout in initData. It then chains getQrCode, getQrImg and
 * getHeadImg, and each of these moves on to the next step whether its fetch succeeds or fails. The
 * chain ends by rendering the card into mShareBitmap, showing it as a preview and hiding progress.
 * The toolbar confirm button opens a platform dialog, which checks that WeChat is installed and
 * then shares mShareBitmap to the chosen scene.
 */
package com.dradatro.cargocome.owner.droid.module.shipping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.app.CommonValue;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityShareWechatQuanBinding;
import com.dradatro.cargocome.owner.droid.databinding.LayoutGrabWechatQuanBinding;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.CommonObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.EnumModel;
import com.dradatro.cargocome.owner.droid.model.order.AppletsQrCodeModel;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.module.shipping.dialog.SharePlatformDialog;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.WXUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

public class ShareWechatQuanActivity extends BaseViewBindingActivity<ActivityShareWechatQuanBinding> {
    /**
     * Intent key under which start stores the serialized OrderModel and initViews reads it back,
     * so both must use the same constant.
     */
    private static final String EXTRA_MODEL = "extra_model";

    /**
     * The share card is inflated but never attached to a window, so getViewBitmap has to measure
     * and lay it out by hand before drawing it.
     */
    private LayoutGrabWechatQuanBinding mGrabBinding;
    private OrderModel mOrderModel;
    /**
     * Stays null until the getHeadImg callback runs, and showShareDialog does nothing while it is
     * null.
     */
    private Bitmap mShareBitmap;

    public static void start(Activity activity, OrderModel orderModel) {
        Intent intent = new Intent(activity, ShareWechatQuanActivity.class);
        intent.putExtra(EXTRA_MODEL, orderModel);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityShareWechatQuanBinding getViewBinding() {
        return ActivityShareWechatQuanBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        AppHelper.setMainStatusBar(this);
        // The confirm action goes through SingleClickUtil so that rapid repeated taps trigger only
        // one showShareDialog call.
        setToolbarTitle("分享", true, "确定", view -> SingleClickUtil.determineTriggerSingleClick(view, view1 -> showShareDialog()));

        if (getIntent() != null) {
            mOrderModel = (OrderModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        }
        // A missing or null extra shows a failure toast and closes the screen; the return keeps
        // initData from dereferencing a null order.
        if (mOrderModel == null) {
            ToastUtils.showFailureToast("分享失败");
            finish();
            return;
        }
        // This progress indicator is hidden only at the end of the getHeadImg callbacks, after the
        // card has been rendered.
        showProgress();
        initData();
        getQrCode();
    }

    private void initData() {
        mGrabBinding = LayoutGrabWechatQuanBinding.inflate(getLayoutInflater());
        if (!TextUtils.isEmpty(mOrderModel.mileage)) {
            // The mileage string is parsed as a double, divided by 1000 and truncated by the int
            // cast, so "12345.6" becomes 12.
            int distance = (int) (Double.parseDouble(mOrderModel.mileage) / 1000);
            mGrabBinding.tvDistance.setText(String.valueOf(distance));
        } else {
            mGrabBinding.tvDistance.setText("0");
        }
        mGrabBinding.tvStartPlace.setText(mOrderModel.deliveryCity + mOrderModel.deliveryArea);
        mGrabBinding.tvEndPlace.setText(mOrderModel.arrivalCity + mOrderModel.arrivalArea);
        // Both loading times are converted from "yyyy-MM-dd HH:mm:ss" to "MM-dd HH:mm"; an empty
        // result counts as a missing bound below.
        String start = AppHelper.formatDateWithPattern(mOrderModel.loadingTimeStart, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
        String end = AppHelper.formatDateWithPattern(mOrderModel.loadingTimeEnd, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
        // If one bound is empty, the other is shown alone, and equal bounds are shown once. When
        // both share the same first five characters (the MM-dd part), only the end's HH:mm from
        // index 6 is appended, giving "MM-dd HH:mm ~ HH:mm".
        if (TextUtils.isEmpty(end)) {
            mGrabBinding.tvTime.setText(start);
        } else if (TextUtils.isEmpty(start)) {
            mGrabBinding.tvTime.setText(end);
        } else if (TextUtils.equals(start, end)) {
            mGrabBinding.tvTime.setText(start);
        } else if (TextUtils.equals(start.substring(0, 5), end.substring(0, 5))) {
            mGrabBinding.tvTime.setText(start + " ~ " + end.substring(6));
        } else {
            mGrabBinding.tvTime.setText(start + " ~ " + end);
        }

        StringBuilder car = new StringBuilder();
        // Vehicle type, length and carriage type are joined with full-width commas.
        car.append(mOrderModel.vehicleTypeStr).append("，").append(mOrderModel.carLengthStr).append("，").append(mOrderModel.carriageTypeStr);
        mGrabBinding.tvCar.setText(car);

        if (mOrderModel.goodsList != null && !mOrderModel.goodsList.isEmpty()) {
            // Only the first goods entry appears on the card; any others are ignored.
            GoodsListModel goodsModel = mOrderModel.goodsList.get(0);
            StringBuilder finalGoods = new StringBuilder();
            finalGoods.append(goodsModel.name).append("，");
            String minWeight = AppHelper.formatNum(goodsModel.weightMin);
            String maxWeight = AppHelper.formatNum(goodsModel.weightMax);
            String minVolume = AppHelper.formatNum(goodsModel.volumeMin);
            String maxVolume = AppHelper.formatNum(goodsModel.volumeMax);
            StringBuilder weightVolume = new StringBuilder();
            // A part is skipped when its formatted minimum is "0". A range is shown only when max
            // differs from min, so min 5 and max 8 give "5-8吨", while 5 and 5 give "5吨".
            if (!TextUtils.equals(minWeight, "0")) {
                weightVolume.append(minWeight);
                if (!TextUtils.equals(maxWeight, minWeight)) {
                    weightVolume.append("-").append(maxWeight);
                }
                weightVolume.append("吨");
            }
            if (!TextUtils.equals(minVolume, "0")) {
                // The " | " separator is added only when a weight part already precedes the
                // volume.
                if (weightVolume.length() > 0) {
                    weightVolume.append(" | ");
                }
                weightVolume.append(minVolume);
                if (!TextUtils.equals(maxVolume, minVolume)) {
                    weightVolume.append("-").append(maxVolume);
                }
                weightVolume.append("方");
            }
            finalGoods.append(weightVolume).append("，");

            finalGoods.append(goodsModel.needCarCount).append("辆");
            mGrabBinding.tvGoods.setText(finalGoods);
        }

        if (mOrderModel.expectConditions != null && !mOrderModel.expectConditions.isEmpty()) {
            StringBuilder expectedSituation = new StringBuilder();
            ArrayList<EnumModel> expectedSituationType = CommonValue.getExpectedSituationType();
            // Each condition code is matched against the enum list by index, and the first match's
            // name is appended with a trailing " | ". Codes with no match add nothing.
            for (Integer situationCode : mOrderModel.expectConditions) {
                for (EnumModel typeModel : expectedSituationType) {
                    if (situationCode.intValue() == typeModel.index) {
                        expectedSituation.append(typeModel.name).append(" | ");
                        break;
                    }
                }
            }
            if (expectedSituation.length() > 0) {
                // Removes the trailing three-character " | " separator. The text is set only when
                // at least one code matched, otherwise the view keeps its layout default.
                expectedSituation.delete(expectedSituation.length() - 3, expectedSituation.length());
                mGrabBinding.tvExpectedSituation.setText(expectedSituation);
            }
        }

        StringBuilder loadPlace = new StringBuilder();
        loadPlace.append("· ")
                .append(mOrderModel.deliveryProvince)
                .append(mOrderModel.deliveryCity)
                .append(mOrderModel.deliveryArea)
                .append(mOrderModel.deliveryAddressDetail);
        // A second bulleted line for the via loading address is added only when its province is
        // non-empty. The arrival block below follows the same rule.
        if (!TextUtils.isEmpty(mOrderModel.viaDeliveryProvince)) {
            loadPlace.append("\n").append("· ")
                    .append(mOrderModel.viaDeliveryProvince)
                    .append(mOrderModel.viaDeliveryCity)
                    .append(mOrderModel.viaDeliveryArea)
                    .append(mOrderModel.viaDeliveryAddressDetail);
        }
        mGrabBinding.tvLoad.setText(loadPlace);

        StringBuilder arrivalPlace = new StringBuilder();
        arrivalPlace.append("· ")
                .append(mOrderModel.arrivalProvince)
                .append(mOrderModel.arrivalCity)
                .append(mOrderModel.arrivalArea)
                .append(mOrderModel.arrivalAddressDetail);
        if (!TextUtils.isEmpty(mOrderModel.viaArrivalProvince)) {
            arrivalPlace.append("\n").append("· ")
                    .append(mOrderModel.viaArrivalProvince)
                    .append(mOrderModel.viaArrivalCity)
                    .append(mOrderModel.viaArrivalArea)
                    .append(mOrderModel.viaArrivalAddressDetail);
        }
        mGrabBinding.tvUpload.setText(arrivalPlace);

        String userName = SPUtils.getName();
        if (!TextUtils.isEmpty(userName)) {
            // Uses the stored user name formatted with the "老板" suffix, or "老板" alone when no name
            // is stored. The phone number is masked by hidePhoneNumber.
            mGrabBinding.tvName.setText(AppHelper.formatName(userName, "老板"));
        } else {
            mGrabBinding.tvName.setText("老板");
        }
        mGrabBinding.tvPhone.setText(AppHelper.hidePhoneNumber(SPUtils.getPhone()));
    }

    private void getQrCode() {
        // Requests the mini-program code for this order id. The transformers bind the request to
        // the activity lifecycle, apply schedulers, unwrap the response through baseMapper and
        // attach the progress transformer. On error it still calls getQrImg with an empty URL, so
        // the card is rendered without a QR image.
        TokenRetrofit.instance().createOrderService()
                .getAppletsQrCode(mOrderModel.id)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<AppletsQrCodeModel>() {
                    @Override
                    public void onNext(AppletsQrCodeModel model) {
                        getQrImg(model.qrCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getQrImg("");
                    }
                });
    }

    private void getQrImg(String qrCodeUrl) {
        // An empty URL skips the download and goes straight to the head image step.
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            // Downloads the QR bitmap inside the emitter and turns a null result into an error.
            // Both onNext and onError continue to getHeadImg, so a failed download leaves ivQrCode
            // unchanged but still completes the chain.
            Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
                        Bitmap bitmap = AppHelper.getImageInputStream(qrCodeUrl);
                        if (bitmap != null) {
                            emitter.onNext(bitmap);
                        } else {
                            emitter.onError(new Throwable("获取小程序码失败"));
                        }
                    })
                    .compose(RxJavas.lifecycle(this))
                    .compose(RxJavas.scheduler())
                    .subscribe(new CommonObserver<Bitmap>() {
                        @Override
                        public void onNext(Bitmap bitmap) {
                            mGrabBinding.ivQrCode.setImageBitmap(bitmap);
                            getHeadImg();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            getHeadImg();
                        }
                    });
        } else {
            getHeadImg();
        }
    }

    private void getHeadImg() {
        // Final step of the loading chain and the only place mShareBitmap is assigned. Whether the
        // stored head image downloads or not, the card is rendered, shown in ivShare and the
        // progress indicator is hidden.
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
                    Bitmap bitmap = AppHelper.getImageInputStream(SPUtils.getHeadImg());
                    if (bitmap != null) {
                        emitter.onNext(bitmap);
                    } else {
                        emitter.onError(new Throwable("获取客服头像失败"));
                    }
                })
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .subscribe(new CommonObserver<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        mGrabBinding.civHeader.setImageBitmap(bitmap);
                        mShareBitmap = getViewBitmap();
                        mBinding.ivShare.setImageBitmap(mShareBitmap);
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mShareBitmap = getViewBitmap();
                        mBinding.ivShare.setImageBitmap(mShareBitmap);
                        hideProgress();
                    }
                });
    }

    // Renders the off-screen share layout into a bitmap
    private Bitmap getViewBitmap() {
        // An UNSPECIFIED spec with size 0 lets the root take its natural size in both dimensions.
        // It is then laid out at the origin with that measured size, so the drawing cache matches
        // the content.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mGrabBinding.getRoot().measure(width, width);
        mGrabBinding.getRoot().layout(0, 0, mGrabBinding.getRoot().getMeasuredWidth(), mGrabBinding.getRoot().getMeasuredHeight());
        mGrabBinding.getRoot().buildDrawingCache();
        return mGrabBinding.getRoot().getDrawingCache();
    }

    private void showShareDialog() {
        // Until the loading chain has rendered the card, tapping confirm does nothing.
        if (mShareBitmap == null) {
            return;
        }
        SharePlatformDialog dialog = SharePlatformDialog.newInstance();
        dialog.setOnFragmentResultListener((requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                // The dialog reports the chosen platform under "extra_type", and 0 is used when
                // the extra is absent.
                int shareType = data.getIntExtra("extra_type", 0);
                IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
                // WeChat counts as installed if either the SDK check or AppHelper's own check
                // passes. Otherwise a toast is shown and no share is attempted.
                if (!(mWxApi.isWXAppInstalled() || AppHelper.isWxAppInstalled(this))) {
                    ToastUtils.shortToast("你未安装微信软件，无法使用微信分享");
                    return;
                }
                share(shareType);
            }
        });
        dialog.show(getSupportFragmentManager(), "SharePlatformDialog");
    }

    private void share(int shareType) {
        // Type 1 shares to the WeChat timeline scene and type 2 to the chat session scene; any
        // other value, including the default 0, shares nothing.
        switch (shareType) {
            case 1:
                WXUtils.shareImage(this, mShareBitmap, SendMessageToWX.Req.WXSceneTimeline);
                return;
            case 2:
                WXUtils.shareImage(this, mShareBitmap, SendMessageToWX.Req.WXSceneSession);
                break;
        }
    }
}
