// Stands in for the Tencent place-search suggestion answer (web service not reachable here); also read by Gson from the suggestion JSON.
package com.tencent.lbssearch.object.result;

import com.google.gson.annotations.SerializedName;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SuggestionResultObject extends BaseObject {
    public List<SuggestionData> data;

    public static class SuggestionData {
        public String title;
        public String address;
        public String adcode;
        @SerializedName("location")
        public LatLng latLng;
    }
}
