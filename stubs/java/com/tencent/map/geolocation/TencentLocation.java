// Stands in for the Tencent location SDK's fix (device service not available here): position, accuracy, city and nearby places.
package com.tencent.map.geolocation;

import java.util.List;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    double getDirection();

    String getCity();

    List<TencentPoi> getPoiList();
}
