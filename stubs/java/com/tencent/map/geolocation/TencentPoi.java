// Stands in for the Tencent location SDK's nearby place (device service not available here): name, address and position.
package com.tencent.map.geolocation;

public interface TencentPoi {
    String getName();

    String getAddress();

    double getLatitude();

    double getLongitude();
}
