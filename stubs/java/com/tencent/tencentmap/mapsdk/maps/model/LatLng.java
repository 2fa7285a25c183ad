// Stands in for the Tencent map SDK's point (SDK not served here): latitude and longitude, read from web-service JSON as lat/lng.
package com.tencent.tencentmap.mapsdk.maps.model;

import com.google.gson.annotations.SerializedName;

public class LatLng {
    @SerializedName("lat")
    public double latitude;
    @SerializedName("lng")
    public double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
