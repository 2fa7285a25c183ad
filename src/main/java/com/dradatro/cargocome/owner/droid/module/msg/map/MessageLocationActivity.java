/*
 * Lets the user pick a place to share into a chat. It takes one device fix from the Tencent
 * location SDK, centres the map on it and lists nearby POIs. The user can then choose by tapping a
 * row or by panning the map, which reverse-geocodes the new centre. `initViews` checks GPS and
 * permissions, then `initMap` registers this activity as the map's `LocationSource`, whose
 * `activate` starts the updates. `mLatResult`, `mLngResult` and `mPoiResult` hold the current
 * choice that the send button broadcasts, and the `itemClick` flag stops camera moves made by the
 * code from triggering a geocode.
 */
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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityMessageLocationBinding;
import com.dradatro.cargocome.owner.droid.model.order.MapNearbyInfo;
import com.dradatro.cargocome.owner.droid.module.msg.TxChatUtil;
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
 * Acts as the map's `LocationSource`, so the map gets its position through `activate` and
 * `deactivate` and not from its own provider.
 */
public class MessageLocationActivity extends BaseViewBindingActivity<ActivityMessageLocationBinding> implements LocationSource {
    /**
     * Request code for the system location settings screen; `onActivityResult` matches it and
     * re-runs the GPS and permission check.
     */
    private static final int OPEN_SETTING_LOCATION_REQUEST_CODE = 1552;

    ListView listViewNearby;
    FrameLayout mFlContainer;

    /**
     * Chat id taken from the "id" extra; it decides single or group chat in `finish` and the
     * "type" extra of the broadcast.
     */
    private String chat_id;

    @Override
    public void finish() {
        // `super.finish` runs first, then the chat is reopened: a non-empty id without "@TGS#"
        // opens a single chat, and any other value, including null or empty, goes to
        // `startGroupChat`.
        super.finish();
        if (!TextUtils.isEmpty(chat_id) && !chat_id.contains("@TGS#")) {
            TxChatUtil.startSingleChat(chat_id, "");
        } else {
            TxChatUtil.startGroupChat(chat_id);
        }
    }


    private enum ScrollDirection {
        SCROLL_UP, SCROLL_DOWN;
    }

    private MapView mMapView;

    private NearbyListAdapter mNearbyListAdapter;
    /**
     * `mPoiResult`, `mLatResult` and `mLngResult` are the point the send button sends, and the
     * list, the camera and the device fix all overwrite them.
     */
    private String mPoiResult;
    private double mLatResult;
    private double mLngResult;
    /**
     * `mMyLat` and `mMyLng` keep the device fix so `handleMyLocation` can return to it after the
     * user has moved away.
     */
    private double mMyLat;
    private double mMyLng;
    /**
     * Last camera target the code knows of; `updateToPosition` compares against it to skip moving
     * to the point already shown.
     */
    private LatLng mCameraPosition;
    /**
     * Stays null until a fix arrives with at least one POI, so `handleMyLocation` treats null as
     * "no usable fix yet".
     */
    private String mMyPoi;
    private TencentLocationRequest request;

    private TencentLocationManager tencentLocationManager;

    private LocationSource.OnLocationChangedListener onLocationChangedListener;
    /**
     * One `Location` object reused for every fix handed to the map's listener; the provider string
     * is only a label.
     */
    Location location = new Location("LongPressLocationProvider");
    private String city;

    public TencentLocationListener tencentLocationListener = new TencentLocationListener() {

        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
            // Acts only on a successful fix while the manager still exists, because `deactivate`
            // and `onDestroy` set it to null.
            if (error == TencentLocation.ERROR_OK && tencentLocationManager != null) {
                location.setLatitude(tencentLocation.getLatitude());
                location.setLongitude(tencentLocation.getLongitude());
                location.setAccuracy(tencentLocation.getAccuracy());
                location.setBearing((float) tencentLocation.getDirection());
                onLocationChangedListener.onLocationChanged(location);
                // The fix becomes both the remembered device position and the current choice,
                // replacing any earlier choice.
                mMyLat = mLatResult = tencentLocation.getLatitude();
                mMyLng = mLngResult = tencentLocation.getLongitude();
                city = tencentLocation.getCity();
                mCameraPosition = new LatLng(mMyLat, mMyLng);

                // POIs are filled in because `initMap` asks for POI-level requests; each becomes
                // one list row in the same order.
                List<TencentPoi> poiList = tencentLocation.getPoiList();
                List<MapNearbyInfo> nearbyInfoList = new ArrayList<>();
                for (TencentPoi tencentPoi : poiList) {
                    MapNearbyInfo nearbyInfo = new MapNearbyInfo();
                    nearbyInfo.setName(tencentPoi.getName());
                    nearbyInfo.setAddress(tencentPoi.getAddress());
                    nearbyInfo.setLatitude(tencentPoi.getLatitude());
                    nearbyInfo.setLongitude(tencentPoi.getLongitude());
                    nearbyInfo.latLng = new LatLng(tencentPoi.getLatitude(), tencentPoi.getLongitude());
                    nearbyInfoList.add(nearbyInfo);
                }
                if (!nearbyInfoList.isEmpty()) {
                    // The first POI's address serves as both the device-fix address and the
                    // address to send, and its row starts checked.
                    mMyPoi = mPoiResult = nearbyInfoList.get(0).getAddress();
                    nearbyInfoList.get(0).setChecked(true);
                }
                mNearbyListAdapter = new NearbyListAdapter(MessageLocationActivity.this, nearbyInfoList);
                listViewNearby.setAdapter(mNearbyListAdapter);
                // Marks the following camera animation as the code's own, so
                // `onCameraChangeFinished` skips reverse geocoding and the list just built stays.
                itemClick = true;
                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(mCameraPosition, 18f));
                // Stops updates after the first good fix, so the 3000 ms interval never yields a
                // second fix to override the user's choice.
                tencentLocationManager.removeUpdates(this);
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {

        }
    };


    /**
     * Opens the picker for a chat; `id` is read back into `chat_id` in `initViews`.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MessageLocationActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The `MapView` is built in code, so its lifecycle calls are forwarded here by hand.
     */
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

    /**
     * One-shot flag: set true just before a camera move made by the code, then cleared and obeyed
     * by the next `onCameraChangeFinished`.
     */
    private boolean itemClick = false;

    @Override
    protected ActivityMessageLocationBinding getViewBinding() {
        return ActivityMessageLocationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        AppHelper.setMainStatusBar(this);
        // The toolbar's send action goes to `handleOkButton`.
        setToolbarTitle("位置", true, "发送", v -> handleOkButton());

        listViewNearby = mBinding.rcListNearby;
        mFlContainer = mBinding.flContainer;
        chat_id = getIntent().getStringExtra("id");
        // The map view is created here and added to the container, so every other method assumes
        // `mMapView` is non-null after `initViews`.
        mMapView = new MapView(this);
        mFlContainer.addView(mMapView);
        // Checks only the tapped row and unchecks all others; tapping row 2 of 5 clears rows 0, 1,
        // 3 and 4. It copies that row's coordinates and address into the choice and then moves the
        // camera.
        listViewNearby.setOnItemClickListener((parent, view, position, id) -> {
            MapNearbyInfo nearbyInfo;
            for (int i = 0; i < mNearbyListAdapter.getCount(); i++) {
                nearbyInfo = (MapNearbyInfo) mNearbyListAdapter.getItem(i);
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
            mNearbyListAdapter.notifyDataSetChanged();
        });

        mBinding.rcExtMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleMyLocation();
            }
        });

        // Runs last, so the map view and list listeners exist before `initMap` can be reached.
        checkLocationStatus();
    }

    /**
     * The permission request runs only if the GPS provider is on; otherwise a dialog leads to
     * settings, and the return lands in `onActivityResult`, which calls this again. If the system
     * service is null nothing happens.
     */
    private void checkLocationStatus() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                XXPermissions.with(this)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .interceptor(new PermissionInterceptor("用于获取当前位置"))
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                // A partial grant shows a toast and leaves the map uninitialised;
                                // only a full grant reaches `initMap`.
                                if (!allGranted) {
                                    ToastUtils.showFailureToast("请允许打开GPS");
                                    return;
                                }
                                initMap();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                // A permanent denial sends the user to the app's permission page;
                                // an ordinary denial does nothing.
                                if (doNotAskAgain) {
                                    ToastUtils.showFailureToast("被永久拒绝授权，请手动授予定位权限");
                                    XXPermissions.startPermissionActivity(MessageLocationActivity.this, permissions);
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
                (dialog, which) -> showLocationSetting()).create();
        alertDialog.show();
    }

    private void showLocationSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Started for a result so the return from settings reaches `onActivityResult` with this
        // code, whatever result code settings gives.
        startActivityForResult(intent, OPEN_SETTING_LOCATION_REQUEST_CODE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }

        // Null checks are needed because `initMap` may never have run, or `deactivate` may already
        // have cleared the manager.
        if (tencentLocationManager != null) {
            tencentLocationManager.removeUpdates(tencentLocationListener);
            tencentLocationManager = null;
        }

        if (onLocationChangedListener != null) {
            onLocationChangedListener = null;
        }

    }

    private void initMap() {
        // The manager and request are created before `setLocationSource`, because `activate` reads
        // both when the map calls it.
        tencentLocationManager = TencentLocationManager.getInstance(this);
        request = TencentLocationRequest.create();
        request.setInterval(3000L);
        request.setAllowGPS(true);
        // POI level makes each fix carry the nearby POI list that the location listener turns into
        // rows.
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI);


        // 1. 开启定位图层
        mMapView.getMap().setMyLocationEnabled(true);
        // 2. 设置LocationSource
        mMapView.getMap().setLocationSource(this);
        //可以自定义定位图标
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_ext_my_locator));
        // 3. 将自定义的定位图标设置给系统
        mMapView.getMap().setMyLocationStyle(locationStyle);
        mMapView.getMap().setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                // Consumes the flag so a move made by the code keeps the current list and choice;
                // only a move not flagged by the code reaches the geocode.
                if (itemClick) {
                    itemClick = false;
                    return;
                }
                // The new centre becomes the choice at once, while `mPoiResult` keeps the old
                // address until the geocode answers.
                mLatResult = cameraPosition.target.latitude;
                mLngResult = cameraPosition.target.longitude;
                mCameraPosition = cameraPosition.target;
                reGeocoder(mCameraPosition);
            }
        });
    }

    /**
     * Replaces the list with POIs around the given point; it never changes `mLatResult` or
     * `mLngResult`, which the callers set.
     */
    protected void reGeocoder(LatLng latLng) {
        if (latLng == null)
            return;
        TencentSearch tencentSearch = new TencentSearch(this);
        // Asks for POIs within a radius of 1000 around the point together with the address.
        Geo2AddressParam geo2AddressParam = new Geo2AddressParam(latLng).getPoi(true).setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(1000).setPolicy(2));
        tencentSearch.geo2address(geo2AddressParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject object) {
                hideProgress();
                // A null reply leaves the list and `mPoiResult` unchanged.
                if (object == null) {
                    return;
                }
                Geo2AddressResultObject obj = (Geo2AddressResultObject) object;
                if (obj.result == null) {
                    // With no result, a fixed fallback text becomes the address to send and the
                    // list ends up empty.
                    mPoiResult = "未知道路";
                } else {
                    mPoiResult = obj.result.address;
                }
                List<MapNearbyInfo> nearbyInfoList = new ArrayList<>();
                if (obj.result != null && obj.result.pois != null) {
                    List<Poi> result = obj.result.pois;
                    for (Poi poi : result) {
                        // POIs without coordinates are skipped, since a row must be able to move
                        // the camera when tapped.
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
                mNearbyListAdapter = new NearbyListAdapter(MessageLocationActivity.this, nearbyInfoList);
                listViewNearby.setAdapter(mNearbyListAdapter);
            }

            // A failure is only logged; the list and the chosen address keep their earlier values.
            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                Log.e("test", "error code:" + statusCode + ", msg:" + responseString);
                hideProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings screen's return re-runs the check; other request codes are left to the
        // base class.
        if (requestCode == OPEN_SETTING_LOCATION_REQUEST_CODE) {
            //返回时刷新
            checkLocationStatus();
        }
    }

    private void updateToPosition() {
        // Moves the camera only once there is POI text, and only to a point other than the current
        // one.
        if (mPoiResult != null && (mCameraPosition == null
                || mCameraPosition.latitude != mLatResult || mCameraPosition.longitude != mLngResult)) {
            mCameraPosition = new LatLng(mLatResult, mLngResult);
            // Set so that this camera move keeps the list and the user's choice.
            itemClick = true;
            mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(mCameraPosition, 18f));
        }
    }

    /**
     * With a fix on record, this restores the choice to it, animates there and refreshes the list
     * by geocoding. Without one it re-runs the GPS and permission check, which can lead to a new
     * fix.
     */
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
        // Rejected only when latitude and longitude are both 0 and the address is empty; a point
        // with an address but zero coordinates is still sent.
        if (mLatResult == 0 && mLngResult == 0 && TextUtils.isEmpty(mPoiResult)) {
            ToastUtils.shortToast("定位失败，请稍后重试");
        } else {
            Intent intent = new Intent();
            // Marker and centre are both the chosen point. For example, lat 31.2 and lng 121.5
            // give "...color:red|31.2,121.5&center=31.2,121.5...".
            String imageUrl = AppConfig.MAP_STATIC_URL + "?key=YOUR_TENCENT_MAP_KEY&size=300x200&markers=size:large|color:red|" + mLatResult + "," + mLngResult + "&center=" + mLatResult + "," + mLngResult + "&scale=2&zoom=16";
            intent.putExtra("imageUrl", imageUrl);
            intent.putExtra("lat", mLatResult);
            intent.putExtra("lng", mLngResult);
            intent.putExtra("poi", mPoiResult);

            // `setPackage` limits the broadcast to this app's own receivers.
            intent.setAction("IMBroadcastReceiver");
            intent.putExtra("flag", "location_info");
            intent.setPackage(getPackageName());
            intent.putExtra("id", chat_id);
            // 群聊发到群里，同 finish() 的判断
            intent.putExtra("type", TextUtils.isEmpty(chat_id) || chat_id.contains("@TGS#") ? 2 : 1);
            sendBroadcast(intent);
            // The same intent is also set as the activity result for a caller that started this
            // for a result.
            setResult(RESULT_OK, intent);
        }
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
        // Updates are delivered on the calling thread's looper, so the listener can touch views
        // directly.
        int error = tencentLocationManager.requestLocationUpdates(request, tencentLocationListener, Looper.myLooper());
        // Code 0 starts silently, codes 1 to 3 each show a toast about the failure, and any other
        // code is ignored.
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
            case 0:
                break;
        }
    }

    @Override
    public void deactivate() {
        // Stops updates and clears the manager, request and listener, so later location callbacks
        // are ignored by the null check in the listener.
        tencentLocationManager.removeUpdates(tencentLocationListener);
        tencentLocationManager = null;
        request = null;
        onLocationChangedListener = null;
    }
}
