/*
 * Shows where a driver is for one order. start() launches the screen with an id and a status.
 * initViews reads them, sets up the map, bottom sheet and list, then requests the location from
 * the carrier-order service. On success the response fills the header texts, and the location list
 * decides the rest: the first entry is marked on the map and the whole list fills the adapter, or,
 * if the list is empty, a dialog appears whose text depends on the status. The stored response is
 * used later by the call button, and the MapView lifecycle is forwarded from the activity's own
 * callbacks.
 */
package com.dradatro.cargocome.owner.droid.module.waybill;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cc.taylorzhang.singleclick.SingleClickUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityDriverLocationBinding;
import com.dradatro.cargocome.owner.droid.databinding.ItemLocationLabelBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.dialog.VirtualPhoneDialog;
import com.dradatro.cargocome.owner.droid.http.AppObserver;
import com.dradatro.cargocome.owner.droid.http.RxJavas;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.carrierorder.LocationModel;
import com.dradatro.cargocome.owner.droid.module.waybill.adapter.LocationDetailAdapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

/**
 * @description 司机定位
 * <p>
 */
public class DriverLocationActivity extends BaseViewBindingActivity<ActivityDriverLocationBinding> {

    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_STATUS = "extra_status";

    /**
     * Callers must pass a non-null id, because initViews closes the screen at once when the id
     * extra is missing.
     */
    public static void start(Context context, String id, int status) {
        Intent intent = new Intent(context, DriverLocationActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_STATUS, status);
        context.startActivity(intent);
    }


    private String mId;
    /**
     * 当前运单状态，为3时无定位数据提示为无历史定位数据
     */
    private int mStatus;

    private LocationModel mModel;

    private BottomSheetBehavior<LinearLayout> mBottomSheetBehavior;
    /**
     * When the sheet collapses, the list scrolls back to its first item, which is also the entry
     * drawn on the map.
     */
    BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                mBinding.recyclerView.scrollToPosition(0);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    protected ActivityDriverLocationBinding getViewBinding() {
        return ActivityDriverLocationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("司机定位", true);

        mId = getIntent().getStringExtra(EXTRA_ID);
        // The status defaults to 0 when the extra is absent, so only an explicit 3 picks the other
        // empty-data dialog.
        mStatus = getIntent().getIntExtra(EXTRA_STATUS, 0);
        if (mId == null) {
            ToastUtils.shortToast("网络异常");
            // The early return stops map setup and the network request from running after finish()
            // when there is no id.
            finish();
            return;
        }

        setupMapView();

        setupListener();
        setupRecyclerView();

        getLocation();
    }

    private void setupMapView() {
        UiSettings uiSettings = mBinding.mapView.getMap().getUiSettings();
        // 禁用旋转手势
        uiSettings.setRotateGesturesEnabled(false);
        // 显示指南针
        uiSettings.setCompassEnabled(true);

    }

    private void setupListener() {
        SingleClickUtil.onSingleClick(mBinding.ivCall, this::onCall);

        // BottomSheetBehavior.from throws IllegalArgumentException unless llContainer carries a
        // BottomSheetBehavior in the layout. The callback is held in a field so onDestroy can
        // remove the same instance.
        mBottomSheetBehavior = BottomSheetBehavior.from(mBinding.llContainer);
        mBottomSheetBehavior.addBottomSheetCallback(mBottomSheetCallback);
    }

    private LocationDetailAdapter mAdapter;

    private void setupRecyclerView() {
        mAdapter = new LocationDetailAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }


    private void getLocation() {
        // The transformers are applied in the order written, with the progress transformer last.
        // The response is stored in mModel before the UI is filled, so onCall can use it.
        TokenRetrofit.instance().createCarrierOrderService()
                .getLocation(mId)
                .compose(RxJavas.lifecycle(this))
                .compose(RxJavas.scheduler())
                .compose(RxJavas.baseMapper())
                .compose(onProgressObservableTransformer())
                .subscribe(new AppObserver<LocationModel>() {
                    @Override
                    public void onNext(LocationModel model) {
                        mModel = model;
                        getLocationResult(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure closes the screen after the base observer's own
                        // handling, so no half-filled page is left.
                        super.onError(e);
                        finish();
                    }
                });
    }

    private void getLocationResult(LocationModel model) {
        mBinding.tvWaybillCode.setText("运单编号：" + model.carrierOrderCode);
        Glide.with(this)
                .load(model.userAvatarsImage)
                .error(R.mipmap.ic_driver_avatar)
                .into(mBinding.sivAvatar);

        mBinding.tvName.setText(AppHelper.formatName(model.realName, "师傅"));
        mBinding.tvPhone.setText(AppHelper.hidePhoneNumber(model.phoneNumber));

        // Non-empty vehicle fields are joined with " | ". For example, code "A1", an empty length
        // and type "Van" give "A1 | Van | ", and deleting the last three characters leaves "A1 |
        // Van".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(model.code)) {
            builder.append(model.code).append(" | ");
        }
        if (!TextUtils.isEmpty(model.lengthStr)) {
            builder.append(model.lengthStr).append(" | ");
        }
        if (!TextUtils.isEmpty(model.typeStr)) {
            builder.append(model.typeStr).append(" | ");
        }
        // The guard matters when all three fields are empty: deleting from length minus 3 on an
        // empty builder would throw.
        if (builder.length() > 0) {
            builder.delete(builder.length() - 3, builder.length());
        }
        mBinding.tvCarInfo.setText(builder.toString());
        mBinding.tvStartPcd.setText(model.deliveryAddress);
        mBinding.tvEndPcd.setText(model.arrivalAddress);
        mBinding.tvOrderTime.setText("下单时间：" + model.creationTime);
        mBinding.tvDeliveryTime.setText("发货时间：" + model.deliveryTime);

        // A null or empty list shows only the dialog. The map and adapter stay untouched, and the
        // list keeps its layout visibility.
        if (model.data == null || model.data.isEmpty()) {
            ToastDialog2 dialog;
            if (mStatus == 3) {
                dialog = ToastDialog2.newInstance("温馨提示", "当前无历史定位数据，司机定位信息为空。");
            } else {
                dialog = ToastDialog2.newInstance("定位失败提示", "抱歉，司机定位失败，请您重新尝试定位或联系客服寻求帮助。感谢您的理解和支持。");
            }
            dialog.setTrueString("我明白了");
            dialog.show(getSupportFragmentManager(), "ToastDialog");
        } else {
            // Only the first entry is drawn on the map, while the full list goes to the adapter.
            setMapData(model.data.get(0));

            mAdapter.setList(model.data);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }


    private void setMapData(LocationModel.Data data) {
        // An entry missing either coordinate leaves the map unchanged. A non-numeric coordinate
        // string would still make Double.parseDouble throw NumberFormatException.
        if (TextUtils.isEmpty(data.latitude) || TextUtils.isEmpty(data.longitude)) {
            return;
        }
        // 创建一个LatLng表示你的中心点的地理坐标
        LatLng center = new LatLng(Double.parseDouble(data.latitude), Double.parseDouble(data.longitude));

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location);
        // The marker is drawn flat, at 0.7 opacity, and rotated 30 degrees counter-clockwise
        // because clockwise is false.
        MarkerOptions options = new MarkerOptions(center)
                .icon(bitmapDescriptor)
                .alpha(0.7f)
                .flat(true)
                .clockwise(false)
                .rotation(30);
        Marker marker = mBinding.mapView.getMap().addMarker(options);

        // The label view is inflated once and captured by the adapter below. Because the adapter
        // is set on the whole map, any marker's info window would return this same view.
        ItemLocationLabelBinding binding = ItemLocationLabelBinding.inflate(getLayoutInflater());
        binding.tv.setText("当前位置：" + data.address);
        // Returning a view from getInfoWindow supplies the whole window, so getInfoContents can
        // return null.
        mBinding.mapView.getMap().setInfoWindowAdapter(new TencentMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return binding.getRoot();
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        // The info window is enabled and shown straight away, so the address label appears without
        // a tap on the marker.
        marker.setInfoWindowEnable(true);
        marker.showInfoWindow();

        // 创建包含中心点和缩放级别的CameraUpdate对象
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 16, 0, 0));
        // 将CameraUpdate对象传递给地图的animateCamera方法移动地图
        mBinding.mapView.getMap().animateCamera(cameraUpdate);
    }

    private void onCall(View view) {
        // mModel stays null until the request succeeds, so taps on the call button before then do
        // nothing.
        if (mModel != null) {
            VirtualPhoneDialog.newInstance(mModel.phoneNumber).show(getSupportFragmentManager(), "tag");
        }
    }


    /**
     * 调用MapView的生命周期管理接口
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is not lifecycle-aware on its own, so each activity callback is passed on
        // after the super call.
        mBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.mapView.onDestroy();
        // The null check covers the case where initViews finished early, before setupListener
        // created the behavior.
        if (mBottomSheetBehavior != null) {
            mBottomSheetBehavior.removeBottomSheetCallback(mBottomSheetCallback);
        }
    }
}
