/*
 * Shows a location from chat on a Tencent map: a LocationMessage read from the "location" intent
 * extra is marked at its coordinates, with its POI name in the marker's info window. Each activity
 * lifecycle callback is forwarded to the MapView after super, which the map view needs to run and
 * release its resources.
 */
package com.dradatro.cargocome.owner.droid.module.msg.map;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityBaiduLocationBinding;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import io.rong.imlib.location.message.LocationMessage;

/**
 * 查看位置
 */
public class BaiduLocationActivity extends BaseViewBindingActivity<ActivityBaiduLocationBinding> {

    private LocationMessage mLocationMessage;

    @Override
    protected ActivityBaiduLocationBinding getViewBinding() {
        return ActivityBaiduLocationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // 设置状态栏颜色
        AppHelper.setMainStatusBar(this);

        setToolbarTitle("位置", true);

        if (getIntent() != null) {
            // Read as a Parcelable under the "location" key; a missing extra leaves it null.
            mLocationMessage = getIntent().getParcelableExtra("location");
        }

        // Without a location the page keeps an empty map and shows only a failure toast; the
        // lifecycle forwarding below still runs because it does not use the message.
        if (mLocationMessage == null) {
            ToastUtils.showFailureToast("获取位置失败");
            return;
        }


        // LatLng takes latitude first, then longitude.
        LatLng latLog = new LatLng(mLocationMessage.getLat(), mLocationMessage.getLng());
        TencentMap tencentMap = mBinding.mapView.getMap();

        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.rc_ext_location_tip);
        // The POI name becomes the marker title, which is what the info window shows.
        MarkerOptions markerOptions = new MarkerOptions(latLog)
                .title(mLocationMessage.getPoi()).icon(bitmap)
                .title(mLocationMessage.getPoi());

        // Animates the camera onto the point at zoom level 18 instead of jumping there.
        tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLog, 18f));

        Marker marker = tencentMap.addMarker(markerOptions);
        // The info window is enabled and opened at once so the place name shows without a tap.
        marker.setInfoWindowEnable(true);
        marker.showInfoWindow();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Forwarded like the other callbacks so the map view follows the activity's start and
        // stop.
        mBinding.mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //在activity执行onResume时必须调用mapView.onResume()
        mBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mapView.onPause()
        mBinding.mapView.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        mBinding.mapView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mapView.onDestroy()
        mBinding.mapView.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart is forwarded too; it runs between onStop and the next onStart.
        mBinding.mapView.onRestart();
    }
}
