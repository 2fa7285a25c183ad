// Stands in for the Tencent location SDK (device service not available here): reports the fix set in system property stubs.location ("lat,lng", default in Zhenjiang) at the request interval.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.PlaceList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentLocationManager {
    public static final String PROPERTY_LOCATION = "stubs.location";
    // 镇江市润州区，镇江站附近
    private static final String DEFAULT_LOCATION = "32.2040,119.4380";
    private static final double POI_RADIUS = 1000;
    private static final float ACCURACY = 20f;

    private static TencentLocationManager sInstance;
    private static boolean sUserAgreePrivacy;

    private final Map<TencentLocationListener, Handler> mUpdates = new HashMap<>();

    public static void setUserAgreePrivacy(boolean agree) {
        sUserAgreePrivacy = agree;
    }

    public static boolean getUserAgreePrivacy() {
        return sUserAgreePrivacy;
    }

    /**
     * The context is ignored; one shared instance serves every caller.
     */
    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TencentLocationManager();
        }
        return sInstance;
    }

    /**
     * 在 looper 上即刻报一次位置，之后每隔 interval 毫秒再报，直到 removeUpdates；返回 0 表示成功
     */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        // This stub always returns 0 and reports fixes even if setUserAgreePrivacy(true) was never
        // called, with no device positioning behind them.
        removeUpdates(listener);
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        mUpdates.put(listener, handler);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mUpdates.get(listener) != handler) {
                    return;
                }
                listener.onLocationChanged(currentFix(request.getRequestLevel()), TencentLocation.ERROR_OK, "OK");
                if (mUpdates.get(listener) == handler && request.getInterval() > 0) {
                    handler.postDelayed(this, request.getInterval());
                }
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Handler handler = mUpdates.remove(listener);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private static Fix currentFix(int requestLevel) {
        String[] parts = System.getProperty(PROPERTY_LOCATION, DEFAULT_LOCATION).split(",");
        Fix fix = new Fix(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        // 城市与周边地点只在 POI 级别的请求里给出
        if (requestLevel == TencentLocationRequest.REQUEST_LEVEL_POI) {
            try {
                List<PlaceList.Place> sorted = PlaceList.byDistance(PlaceList.all(), fix.lat, fix.lng);
                if (!sorted.isEmpty()) {
                    fix.city = sorted.get(0).city;
                }
                for (PlaceList.Place p : PlaceList.within(fix.lat, fix.lng, POI_RADIUS)) {
                    fix.pois.add(new Poi(p));
                }
            } catch (IOException e) {
                // 没有地点表时只报坐标
            }
        }
        return fix;
    }

    /**
     * Accuracy is a fixed 20 metres and direction is always 0, whatever the request asks for.
     */
    private static class Fix implements TencentLocation {
        private final double lat;
        private final double lng;
        private String city;
        private final List<TencentPoi> pois = new ArrayList<>();

        Fix(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public double getLatitude() {
            return lat;
        }

        @Override
        public double getLongitude() {
            return lng;
        }

        @Override
        public float getAccuracy() {
            return ACCURACY;
        }

        @Override
        public double getDirection() {
            return 0;
        }

        @Override
        public String getCity() {
            return city;
        }

        @Override
        public List<TencentPoi> getPoiList() {
            return pois;
        }
    }

    private static class Poi implements TencentPoi {
        private final PlaceList.Place place;

        Poi(PlaceList.Place place) {
            this.place = place;
        }

        @Override
        public String getName() {
            return place.name;
        }

        @Override
        public String getAddress() {
            return place.address;
        }

        @Override
        public double getLatitude() {
            return place.lat;
        }

        @Override
        public double getLongitude() {
            return place.lng;
        }
    }
}
