/*
 * Lets the user pick a place on a Tencent map and returns its text as the "address" result.
 * initViews reads a type that only chooses the hint and button labels, then wires listeners and
 * the result list, and checks GPS and location permission. Once both pass, initMap makes this
 * activity the map's location source; the first fix centres the map and sets mCameraPosition,
 * which later camera stops overwrite. Typed searches fetch keyword suggestions near
 * mCameraPosition, while an empty search runs a paged POI search whose page counter, mCurrentPage,
 * is shared with load-more and reset by camera stops. Tapping a result moves the camera and copies
 * its name into the search box, and OK returns whatever text the box holds.
 */
package com.dradatro.cargocome.owner.droid.module.shipping.post;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.dradatro.cargocome.owner.droid.base.BaseViewBindingResultActivity;
import com.dradatro.cargocome.owner.droid.databinding.ActivityMapLocationBinding;
import com.dradatro.cargocome.owner.droid.dialog.ToastDialog2;
import com.dradatro.cargocome.owner.droid.model.order.MapNearbyInfo;
import com.dradatro.cargocome.owner.droid.module.shipping.post.adapter.AddressDetails2Adapter;
import com.dradatro.cargocome.owner.droid.utils.ToastUtils;
import com.dradatro.cargocome.owner.droid.utils.xxpermision.PermissionInterceptor;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * As a LocationSource, the map drives location updates through activate and deactivate, and fixes
 * are pushed back through the stored listener.
 */
public class MapLocationActivity extends BaseViewBindingResultActivity<ActivityMapLocationBinding> implements LocationSource {

    private static final String EXTRA_TYPE = "extra_type";
    private MapView mMapView;

    /**
     * 0 means the extra was missing; 1 to 4 pick labels, and any other value falls back to the
     * generic labels.
     */
    private int mType;
    private OnLocationChangedListener onLocationChangedListener;
    private TencentLocationManager tencentLocationManager;
    private TencentLocationRequest request;
    /**
     * Coordinates of the latest fix; meaningful only once mLocated is true.
     */
    private double mMyLatitude, mMyLongitude;
    /**
     * Centre for suggestion searches. It stays null until the first fix or camera stop, and while
     * null a typed search shows no results.
     */
    private LatLng mCameraPosition;
    private boolean mLocated;

    private AddressDetails2Adapter mAdapter;
    /**
     * Set by each result tap, and set to null when the tapped position has no item.
     */
    private MapNearbyInfo mInfo;

    /**
     * Page for searchPoi: 0 replaces the list, and a higher value appends to it.
     */
    private int mCurrentPage;

    public static Intent startIntent(Context context, int type) {
        Intent i = new Intent(context, MapLocationActivity.class);
        i.putExtra(EXTRA_TYPE, type);
        return i;
    }

    /**
     * Starts without asking for a result, so the picked address reaches no one; callers that need
     * it use startIntent.
     */
    public static void start(Context context, int type) {
        Intent i = new Intent(context, MapLocationActivity.class);
        i.putExtra(EXTRA_TYPE, type);
        context.startActivity(i);
    }

    @Override
    protected ActivityMapLocationBinding getViewBinding() {
        return ActivityMapLocationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        mType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        if (mType == 0) {
            ToastUtils.shortToast("网络异常");
            finish();
            return;
        }
        // Labels only; types 1 and 3 share the loading hint and 2 and 4 the unloading hint, and
        // the type plays no part in searching.
        switch (mType) {
            case 1:
                mBinding.etSearch.setHint("在哪儿装货");
                mBinding.btnOk.setText("设为装货点");
                break;
            case 2:
                mBinding.etSearch.setHint("在哪儿卸货");
                mBinding.btnOk.setText("设为卸货点");
                break;
            case 3:
                mBinding.etSearch.setHint("在哪儿装货");
                mBinding.btnOk.setText("设为途径装货点");
                break;
            case 4:
                mBinding.etSearch.setHint("在哪儿卸货");
                mBinding.btnOk.setText("设为途径卸货点");
                break;
            default:
                mBinding.etSearch.setHint("在哪儿");
                mBinding.btnOk.setText("确定");
                break;
        }
        // Assigned before checkLocationStatus, because its granted path reaches initMap, which
        // uses the map view.
        mMapView = mBinding.map;
        setupListener();
        setupRecyclerView();
        checkLocationStatus();
    }

    private void setupListener() {
        fadeWhenTouch(mBinding.ivMyLocation);
        mBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.ivMyLocation.setOnClickListener(this::onMyLocation);
        mBinding.btnOk.setOnClickListener(this::onOk);
        // The search action returns false, leaving default handling in place. Every other editor
        // action returns true and is consumed.
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AppHelper.closeKeyBoard(this);
                // Text such as "station" goes to suggestion search near the camera. An empty box
                // instead runs the POI search from page 0 with an empty keyword.
                String s = mBinding.etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    searchInputTips(s);
                } else {
                    mCurrentPage = 0;
                    searchNearby();
                }
                return false;
            }
            return true;
        });
    }


    private void setupRecyclerView() {
        mAdapter = new AddressDetails2Adapter();
        mAdapter.setAnimationEnable(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AppHelper.closeKeyBoard(this);
            mInfo = mAdapter.getItemOrNull(position);
            if (mInfo == null) {
                return;
            }
            // Zoom 14 matches the level used for the first fix and the my-location button.
            mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(mInfo.latLng, 14));
            // Copying the name is what makes OK return this place.
            mBinding.etSearch.setText(mInfo.getName());
        });
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // The page is bumped before searching. If that page fails, searchPoi steps it back.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mCurrentPage++;
            searchNearby();
        });
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.setAdapter(mAdapter);
    }

    /**
     * If no LocationManager is available, nothing happens. With GPS off, a dialog leads to the
     * system settings. With GPS on, location permission is requested, and only a full grant
     * reaches initMap.
     */
    private void checkLocationStatus() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            boolean b = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (b) {
                XXPermissions.with(this)
                        .permission(Permission.ACCESS_FINE_LOCATION,
                                Permission.ACCESS_COARSE_LOCATION)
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
                                    // A permanent denial opens the app's permission settings, and
                                    // the map is not initialised there.
                                    ToastUtils.showFailureToast("被永久拒绝授权，请手动授予定位权限");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(MapLocationActivity.this, permissions);
                                }
                            }
                        });
            } else {
                showOpenLocationDialog();
            }
        }
    }

    private void showOpenLocationDialog() {
        ToastDialog2 toastDialog2 = ToastDialog2.newInstance("温馨提示", "请开启您手机的定位开关");
        toastDialog2.setOnTrueListener(this::showLocationSetting);
        toastDialog2.show(getSupportFragmentManager(), "ToastDialog");
    }

    private void showLocationSetting() {
        Intent locationIntent = new Intent();
        locationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The check reruns whatever the settings screen returns, so coming back with GPS still off
        // shows the dialog again.
        startForActivityResult(locationIntent, result -> checkLocationStatus());
    }

    private void searchInputTips(String s) {
        if (mCameraPosition != null) {
            suggestion(s);
        } else {
            // Clears any previous results, because there is no centre to search around yet.
            mAdapter.setList(null);
            ToastUtils.shortToast("暂无搜索结果");
        }
    }


    /**
     * The manager and request are created before setLocationSource, because activate, the map's
     * entry point into this source, reads both. The "定位中..." progress is hidden either by the
     * first fix or by a failed start in activate.
     */
    private void initMap() {
        showProgress("定位中...");
        // 初始化定位组件
        tencentLocationManager = TencentLocationManager.getInstance(this);
        request = TencentLocationRequest.create();
        // Interval in milliseconds, so a new fix arrives about every 3 s.
        request.setInterval(3000);
        // 允许使用GPS
        request.setAllowGPS(true);

        mMapView.getMap().setMyLocationEnabled(true);
        // 将地图的视角缩放到合适的大小
        mMapView.getMap().animateCamera(CameraUpdateFactory.zoomTo(15));

        mMapView.getMap().setLocationSource(this);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_ext_my_locator));
        mMapView.getMap().setMyLocationStyle(myLocationStyle);

        // 监听地图视角变化
        mMapView.getMap().setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                // The camera target becomes the search centre, and paging restarts so the next POI
                // search replaces the list. The first location fix also sets this field.
                mCameraPosition = cameraPosition.target;
                mCurrentPage = 0;
            }
        });
    }

    private void suggestion(String query) {
        // Blank queries send no request and leave the list as it is.
        if (query.trim().isEmpty()) {
            return;
        }
        TencentSearch tencentSearch = new TencentSearch(this);
        SuggestionParam param = new SuggestionParam(query, "");
        param.location(mCameraPosition);
        tencentSearch.suggestion(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject response) {
                // A null response shows a toast but keeps the old list, whereas onFailure clears
                // it.
                if (response == null) {
                    ToastUtils.shortToast("暂无搜索结果");
                    return;
                }
                SuggestionResultObject object = (SuggestionResultObject) response;
                boolean b = object.data == null || object.data.isEmpty();
                if (b) {
                    ToastUtils.shortToast("暂无搜索结果");
                    return;
                }
                List<MapNearbyInfo> list = new ArrayList<>();
                for (SuggestionResultObject.SuggestionData data : object.data) {
                    MapNearbyInfo info = new MapNearbyInfo();
                    info.setName(data.title);
                    info.setAddress(data.address);
                    // Results without coordinates are dropped, because a tap moves the camera to
                    // info.latLng.
                    if (data.latLng == null) {
                        continue;
                    }
                    info.latLng = data.latLng;
                    list.add(info);
                }
                mBinding.rv.scrollToPosition(0);
                mAdapter.setList(list);
                // Suggestions come back as one list, so load-more is marked finished. Otherwise
                // the load-more listener would start a paged POI search under these results.
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                mAdapter.setList(null);
                ToastUtils.shortToast("暂无搜索结果");
            }
        });
    }

    /**
     * POI关键词搜索
     *
     * @param keyword 搜索关键字
     */
    protected void searchPoi(String keyword) {
        // The search is limited to one fixed region without auto-extension, filtered to the listed
        // categories, and capped at 20 results per page. Page 0 replaces the list and scrolls to
        // the top, and later pages append. An empty page 0 clears the list with a toast, while an
        // empty later page ends load-more.
        TencentSearch tencentSearch = new TencentSearch(this);
        //创建搜索参数
        SearchParam.Region region = new SearchParam.Region("镇江").autoExtend(false);
        SearchParam searchParam = new SearchParam(keyword, region);
        searchParam.filter("category=公司企业,交通设施,汽车服务,生活服务,美食,酒店,购物,旅游景点,教育培训,房地产");
        searchParam.pageIndex(mCurrentPage).pageSize(20);
        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {//搜索成功回调
                // A null response or null data returns without touching load-more state.
                if (null == baseObject) {
                    return;
                }
                SearchResultObject obj = (SearchResultObject) baseObject;
                if (obj.data == null) {
                    return;
                }
                boolean b = !obj.data.isEmpty();
                if (b) {
                    List<MapNearbyInfo> list = new ArrayList<>();
                    for (SearchResultObject.SearchResultData data : obj.data) {
                        MapNearbyInfo info = new MapNearbyInfo();
                        info.setName(data.title);
                        info.setAddress(data.address);
                        info.latLng = data.latLng;
                        list.add(info);
                    }
                    if (mCurrentPage == 0) {
                        mBinding.rv.scrollToPosition(0);
                        mAdapter.setList(list);
                    } else {
                        mAdapter.addData(list);
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    if (mCurrentPage == 0) {
                        mAdapter.setList(null);
                        ToastUtils.shortToast("暂无相关信息");
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {//搜索失败回调
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                // Only paging requests are rolled back. If page 2 fails, mCurrentPage returns to
                // 1, so the next load-more asks for page 2 again.
                if (mCurrentPage > 0) {
                    mCurrentPage--;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Kept so onLocationChanged can push each fix to the map's my-location layer.
        this.onLocationChangedListener = onLocationChangedListener;
        // 启动定位
        int error = tencentLocationManager.requestLocationUpdates(request, tencentLocationListener, Looper.myLooper());
        // 定位启动失败时不会有定位结果，关掉"定位中..."
        if (error != 0) {
            hideProgress();
        }
        switch (error) {
            case 1:
                // 设备缺少使用腾讯定位服务需要的基本条件
                ToastUtils.shortToast("设备缺少使用腾讯定位服务需要的基本条件");
                break;
            case 2:
                // manifest 中配置的 key 不正确
                ToastUtils.shortToast("manifest 中配置的 key 不正确");
                break;
            case 3:
                // 自动加载libtencentloc.so失败
                ToastUtils.shortToast("自动加载libtencentloc.so失败");
                break;
        }
    }

    /**
     * Nulling the manager makes onLocationChanged ignore any late callbacks, and lets onDestroy
     * skip a second removal.
     */
    @Override
    public void deactivate() {
        // 移除定位更新
        tencentLocationManager.removeUpdates(tencentLocationListener);
        tencentLocationManager = null;
        request = null;
        onLocationChangedListener = null;
    }

    // 位置接口
    public TencentLocationListener tencentLocationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            // Fixes with an error, or arriving after deactivate, are dropped.
            if (error == TencentLocation.ERROR_OK && tencentLocationManager != null) {
                // 定位成功
                TencentLocation locData = location;
                // One Location object is reused for every fix; only its fields are overwritten
                // each time.
                Location location1 = MapLocationActivity.this.location;
                location1.setLatitude(locData.getLatitude()); // 设置纬度
                location1.setLongitude(locData.getLongitude()); // 设置经度
                location1.setAccuracy(locData.getAccuracy()); // 设置精度信息
                location1.setBearing((float) locData.getDirection()); // 设置偏移角度
                // Feeds the fix to the map, which draws the custom my-location icon set in
                // initMap.
                onLocationChangedListener.onLocationChanged(location1);
                mMyLatitude = locData.getLatitude();
                mMyLongitude = locData.getLongitude();
                // The first fix recentres the camera at zoom 14 and adds the marker. Later fixes,
                // roughly every 3 s, only update the stored position.
                if (!mLocated) {
                    // Set before the other steps, so only the first successful fix recentres the
                    // map.
                    mLocated = true;
                    hideProgress();
                    mCameraPosition = new LatLng(mMyLatitude, mMyLongitude);
                    mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(mCameraPosition, 14));
                    // The marker stays at the first fix and is not moved by later fixes.
                    addLocatedMarker();
                }
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
        }
    };

    /**
     * The keyword can be empty, giving a category-filtered search of the region.
     */
    private void searchNearby() {
        String query = mBinding.etSearch.getText().toString().trim();
        searchPoi(query);
    }

    private void addLocatedMarker() {
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.ic_ext_location_marker);
        // Reads mCameraPosition, so it must run right after the first fix has set it.
        mMapView.getMap().addMarker(new MarkerOptions(mCameraPosition).icon(bd));
    }

    /**
     * Shared buffer reused for every fix; the provider string is only a label.
     */
    Location location = new Location("LongPressLocationProvider");

    private void onMyLocation(View view) {
        // Does nothing until the first fix has arrived.
        if (mLocated) {
            mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mMyLatitude, mMyLongitude), 14));
        }
    }

    private void onOk(View view) {
        // The text is returned as typed or copied from a result, and no coordinates are returned.
        // Free text that matches no result is accepted too.
        String address = mBinding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.shortToast("请选择地点");
            return;
        }
        Intent i = new Intent();
        i.putExtra("address", address);
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * Releases the map and stops location updates if deactivate has not already done so.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (tencentLocationManager != null && tencentLocationListener != null) {
            tencentLocationManager.removeUpdates(tencentLocationListener);
            tencentLocationManager = null;
        }
        if (request != null) {
            request = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's lifecycle to the MapView, as the map SDK expects, in this method
        // and in onPause.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
