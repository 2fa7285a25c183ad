/*
 * Mutable holder for one nearby place: name, address, coordinates and a checked flag, each reached
 * through getters and setters, plus a public latLng field that none of them touches.
 */
package com.dradatro.cargocome.owner.droid.model.order;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 地图上附近的地点
 */
public class MapNearbyInfo {

    private String name;
    private String address;
    private String poi;
    /**
     * latitude and longitude default to 0.0 until set, and their setters do not keep latLng in
     * step with them.
     */
    private double latitude;
    private double longitude;
    /**
     * Defaults to false; it is read through getChecked, not isChecked.
     */
    private boolean checked;

    public LatLng latLng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
