// Stands in for the Tencent place-search suggestion request (web service not reachable here): keyword, region and a point to sort by.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SuggestionParam {
    public final String keyword;
    public final String region;
    public LatLng location;

    public SuggestionParam(String keyword, String region) {
        this.keyword = keyword;
        this.region = region;
    }

    public SuggestionParam location(LatLng location) {
        this.location = location;
        return this;
    }
}
