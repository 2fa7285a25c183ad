// Stands in for the Tencent map SDK's map (SDK not served here): keeps camera, markers and own position; camera moves by code call the app's listener.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class TencentMap implements Marker.InfoWindowHost {
    private final MapView mMapView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The rotate-gesture and compass switches are only stored and read back, because this map has
     * neither gestures nor a compass, unlike the SDK, which applies them to the map.
     */
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.9087, 116.3975), 10, 0, 0);
    private OnCameraChangeListener mCameraChangeListener;
    private InfoWindowAdapter mInfoWindowAdapter;
    private Marker mInfoWindowMarker;
    private boolean mMyLocationEnabled;
    private MyLocationStyle mMyLocationStyle;
    private LocationSource mLocationSource;
    private boolean mLocationSourceActive;
    private Location mMyLocation;
    private final LocationSource.OnLocationChangedListener mOnLocationChanged = location -> {
        mMyLocation = new Location(location);
        invalidate();
    };

    TencentMap(MapView mapView) {
        mMapView = mapView;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    /**
     * 镜头即刻到位，移动开始与结束的回调随后在主线程发出
     */
    public void animateCamera(CameraUpdate update) {
        CameraPosition position = update.apply(mCamera);
        mCamera = position;
        invalidate();
        mHandler.post(() -> {
            if (mCameraChangeListener != null) {
                mCameraChangeListener.onCameraChange(position);
                mCameraChangeListener.onCameraChangeFinished(position);
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraChangeListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        mMarkers.add(marker);
        invalidate();
        return marker;
    }

    public List<Marker> getMarkers() {
        return mMarkers;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    /**
     * 同一时间只开一个信息窗：先问 adapter 要窗口，再要内容，都没有时显示标题
     */
    @Override
    public void showInfoWindow(Marker marker) {
        View view = null;
        if (mInfoWindowAdapter != null) {
            view = mInfoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = mInfoWindowAdapter.getInfoContents(marker);
            }
        }
        if (view == null && marker.getTitle() != null) {
            TextView tv = new TextView(mMapView.getContext());
            tv.setText(marker.getTitle());
            tv.setBackgroundColor(Color.WHITE);
            int padding = (int) (8 * mMapView.getResources().getDisplayMetrics().density);
            tv.setPadding(padding, padding / 2, padding, padding / 2);
            view = tv;
        }
        mInfoWindowMarker = view != null ? marker : null;
        mMapView.setInfoWindow(view);
    }

    Marker getInfoWindowMarker() {
        return mInfoWindowMarker;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        if (enabled) {
            activateLocationSource();
        } else {
            deactivateLocationSource();
            mMyLocation = null;
            invalidate();
        }
    }

    public void setLocationSource(LocationSource source) {
        deactivateLocationSource();
        mLocationSource = source;
        if (mMyLocationEnabled) {
            activateLocationSource();
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return mMyLocationStyle;
    }

    /**
     * 定位源送来的最近一次自身位置，定位图层未开时为 null
     */
    public Location getMyLocation() {
        return mMyLocation;
    }

    private void activateLocationSource() {
        if (mLocationSource != null && !mLocationSourceActive) {
            mLocationSourceActive = true;
            mLocationSource.activate(mOnLocationChanged);
        }
    }

    private void deactivateLocationSource() {
        if (mLocationSource != null && mLocationSourceActive) {
            mLocationSourceActive = false;
            mLocationSource.deactivate();
        }
    }

    void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        deactivateLocationSource();
    }

    private void invalidate() {
        mMapView.requestLayout();
        mMapView.invalidate();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinished(CameraPosition cameraPosition);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
