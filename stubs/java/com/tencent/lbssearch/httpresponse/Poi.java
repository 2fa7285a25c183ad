// Stands in for the Tencent place-search POI (web service not reachable here): a nearby place of a reverse geocode.
package com.tencent.lbssearch.httpresponse;

import com.google.gson.annotations.SerializedName;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Poi {
    public String title;
    public String address;
    @SerializedName("location")
    public LatLng latLng;
}
