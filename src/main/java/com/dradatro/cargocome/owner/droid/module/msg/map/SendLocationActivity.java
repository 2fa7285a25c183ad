package com.dradatro.cargocome.owner.droid.module.msg.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityMessageLocationBinding;
import com.dradatro.cargocome.owner.droid.model.order.MapNearbyInfo;
import com.dradatro.cargocome.owner.droid.module.msg.adapter.NearbyListAdapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.xxpermision.PermissionInterceptor;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天中发送位置
 * <p>
 * 由聊天页的位置入口（IMBroadcastReceiver 的 "location"）打开：选点后以 "location_info" 广播发出，
 * type 1 单聊、2 群聊；发送后关闭，回到下面的聊天页。
 */
public class SendLocationActivity extends BaseViewBindingActivity<ActivityMessageLocationBinding> implements LocationSource {
    private static final int OPEN_SETTING_LOCATION_REQUEST_CODE = 1553;
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_TYPE = "type";

    private ListView listViewNearby;
    private MapView mMapView;

    private String mChatId;
    private int mChatType;

    private NearbyListAdapter mNearbyListAdapter;
    private String mPoiResult;
    private double mLatResult;
    private double mLngResult;
    private double mMyLat;
    private double mMyLng;
    private String mMyPoi;
    private TencentLocationRequest request;
    private TencentLocationManager tencentLocationManager;
    private LocationSource.OnLocationChangedListener onLocationChangedListener;
    private final Location location = new Location("LongPressLocationProvider");
    /**
     * 程序移动地图时置为 true，下一次 onCameraChangeFinished 不再逆地址解析
     */
    private boolean itemClick = false;

    public static void start(Context context, String id, String name, int type) {
        Intent intent = new Intent(context, SendLocationActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    private final TencentLocationListener tencentLocationListener = new TencentLocationListener() {

        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
            if (error == TencentLocation.ERROR_OK && tencentLocationManager != null) {
                location.setLatitude(tencentLocation.getLatitude());
                location.setLongitude(tencentLocation.getLongitude());
                location.setAccuracy(tencentLocation.getAccuracy());
                location.setBearing((float) tencentLocation.getDirection());
                if (onLocationChangedListener != null) {
                    onLocationChangedListener.onLocationChanged(location);
                }
                mMyLat = mLatResult = tencentLocation.getLatitude();
                mMyLng = mLngResult = tencentLocation.getLongitude();

                List<MapNearbyInfo> nearbyInfoList = new ArrayList<>();
                if (tencentLocation.getPoiList() != null) {
                    for (TencentPoi tencentPoi : tencentLocation.getPoiList()) {
                        MapNearbyInfo nearbyInfo = new MapNearbyInfo();
                        nearbyInfo.setName(tencentPoi.getName());
                        nearbyInfo.setAddress(tencentPoi.getAddress());
                        nearbyInfo.setLatitude(tencentPoi.getLatitude());
                        nearbyInfo.setLongitude(tencentPoi.getLongitude());
                        nearbyInfo.latLng = new LatLng(tencentPoi.getLatitude(), tencentPoi.getLongitude());
                        nearbyInfoList.add(nearbyInfo);
                    }
                }
                if (!nearbyInfoList.isEmpty()) {
                    mMyPoi = mPoiResult = nearbyInfoList.get(0).getAddress();
                    nearbyInfoList.get(0).setChecked(true);
                }
                mNearbyListAdapter = new NearbyListAdapter(SendLocationActivity.this, nearbyInfoList);
                listViewNearby.setAdapter(mNearbyListAdapter);
                itemClick = true;
                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mMyLat, mMyLng), 18f));
                // 只取第一次定位结果
                tencentLocationManager.removeUpdates(this);
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {

        }
    };

    @Override
    protected ActivityMessageLocationBinding getViewBinding() {
        return ActivityMessageLocationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        AppHelper.setMainStatusBar(this);
        setToolbarTitle("位置", true, "发送", v -> handleOkButton());

        mChatId = getIntent().getStringExtra(EXTRA_ID);
        mChatType = getIntent().getIntExtra(EXTRA_TYPE, 1);

        listViewNearby = mBinding.rcListNearby;
        mMapView = new MapView(this);
        mBinding.flContainer.addView(mMapView);
        listViewNearby.setOnItemClickListener((parent, view, position, id) -> {
            for (int i = 0; i < mNearbyListAdapter.getCount(); i++) {
                MapNearbyInfo nearbyInfo = (MapNearbyInfo) mNearbyListAdapter.getItem(i);
                if (i == position) {
                    nearbyInfo.setChecked(true);
                    mLngResult = nearbyInfo.getLongitude();
                    mLatResult = nearbyInfo.getLatitude();
                    mPoiResult = nearbyInfo.getAddress();
                    updateToPosition();
                } else {
                    nearbyInfo.setChecked(false);
                }
            }
            itemClick = true;
            mNearbyListAdapter.notifyDataSetChanged();
        });
        mBinding.rcExtMyLocation.setOnClickListener(view -> handleMyLocation());

        checkLocationStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (tencentLocationManager != null) {
            tencentLocationManager.removeUpdates(tencentLocationListener);
            tencentLocationManager = null;
        }
        onLocationChangedListener = null;
    }

    private void checkLocationStatus() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                XXPermissions.with(this)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .interceptor(new PermissionInterceptor("用于获取当前位置"))
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (!allGranted) {
                                    ToastUtils.showFailureToast("请允许打开GPS");
                                    return;
                                }
                                initMap();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                if (doNotAskAgain) {
                                    ToastUtils.showFailureToast("被永久拒绝授权，请手动授予定位权限");
                                    XXPermissions.startPermissionActivity(SendLocationActivity.this, permissions);
                                }
                            }
                        });
            } else {
                showOpenLocationDialog();
            }
        }
    }

    /**
     * 选择跳转到手机的设置中
     */
    private void showOpenLocationDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("请开启您手机的定位开关").setPositiveButton("确定",
                (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, OPEN_SETTING_LOCATION_REQUEST_CODE);
                }).create();
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OPEN_SETTING_LOCATION_REQUEST_CODE) {
            //返回时刷新
            checkLocationStatus();
        }
    }

    private void initMap() {
        tencentLocationManager = TencentLocationManager.getInstance(this);
        request = TencentLocationRequest.create();
        request.setInterval(3000L);
        request.setAllowGPS(true);
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI);

        // 开启定位图层
        mMapView.getMap().setMyLocationEnabled(true);
        mMapView.getMap().setLocationSource(this);
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_ext_my_locator));
        mMapView.getMap().setMyLocationStyle(locationStyle);
        mMapView.getMap().setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                if (itemClick) {
                    itemClick = false;
                    return;
                }
                // 拖动地图：以地图中心为选点
                mLatResult = cameraPosition.target.latitude;
                mLngResult = cameraPosition.target.longitude;
                reGeocoder(cameraPosition.target);
            }
        });
    }

    /**
     * 逆地址解析，刷新附近地点列表
     */
    private void reGeocoder(LatLng latLng) {
        if (latLng == null)
            return;
        TencentSearch tencentSearch = new TencentSearch(this);
        Geo2AddressParam geo2AddressParam = new Geo2AddressParam(latLng).getPoi(true).setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(1000).setPolicy(2));
        tencentSearch.geo2address(geo2AddressParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject object) {
                if (object == null) {
                    return;
                }
                Geo2AddressResultObject obj = (Geo2AddressResultObject) object;
                if (obj.result == null) {
                    mPoiResult = "未知道路";
                } else {
                    mPoiResult = obj.result.address;
                }
                List<MapNearbyInfo> nearbyInfoList = new ArrayList<>();
                if (obj.result != null && obj.result.pois != null) {
                    for (Poi poi : obj.result.pois) {
                        if (poi.latLng == null)
                            continue;
                        MapNearbyInfo nearbyInfo = new MapNearbyInfo();
                        nearbyInfo.setName(poi.title);
                        nearbyInfo.setAddress(poi.address);
                        nearbyInfo.setPoi(poi.title);
                        nearbyInfo.setLongitude(poi.latLng.longitude);
                        nearbyInfo.setLatitude(poi.latLng.latitude);
                        nearbyInfoList.add(nearbyInfo);
                    }
                }
                if (!nearbyInfoList.isEmpty()) {
                    nearbyInfoList.get(0).setChecked(true);
                }
                mNearbyListAdapter = new NearbyListAdapter(SendLocationActivity.this, nearbyInfoList);
                listViewNearby.setAdapter(mNearbyListAdapter);
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                Log.e("test", "error code:" + statusCode + ", msg:" + responseString);
            }
        });
    }

    private void updateToPosition() {
        if (mPoiResult != null) {
            mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatResult, mLngResult), 18f));
        }
    }

    private void handleMyLocation() {
        if (mMyPoi != null) {
            mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mMyLat, mMyLng), 18f));
            mLatResult = mMyLat;
            mLngResult = mMyLng;
            mPoiResult = mMyPoi;
            reGeocoder(new LatLng(mLatResult, mLngResult));
        } else {
            checkLocationStatus();
        }
    }

    private void handleOkButton() {
        if (mLatResult == 0 && mLngResult == 0 && TextUtils.isEmpty(mPoiResult)) {
            ToastUtils.shortToast("定位失败，请稍后重试");
            return;
        }
        String imageUrl = "https://apis.map.qq.com/ws/staticmap/v2/?key=YOUR_TENCENT_MAP_KEY&size=300x200&markers=size:large|color:red|" + mLatResult + "," + mLngResult + "&center=" + mLatResult + "," + mLngResult + "&scale=2&zoom=16";
        // 交给 IMBroadcastReceiver 组装位置消息并发送
        Intent intent = new Intent("IMBroadcastReceiver");
        intent.putExtra("flag", "location_info");
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("lat", mLatResult);
        intent.putExtra("lng", mLngResult);
        intent.putExtra("poi", mPoiResult);
        intent.putExtra("id", mChatId);
        intent.putExtra("type", mChatType);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
        int error = tencentLocationManager.requestLocationUpdates(request, tencentLocationListener, Looper.myLooper());
        switch (error) {
            case 1:
                ToastUtils.shortToast("设备缺少使用腾讯定位服务需要的基本条件");
                break;
            case 2:
                ToastUtils.shortToast("manifest 中配置的 key 不正确");
                break;
            case 3:
                ToastUtils.shortToast("自动加载libtencentloc.so失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void deactivate() {
        if (tencentLocationManager != null) {
            tencentLocationManager.removeUpdates(tencentLocationListener);
        }
        tencentLocationManager = null;
        request = null;
        onLocationChangedListener = null;
    }
}
