// Stands in for the Tencent place-search client (web service not reachable here): suggestion, search and reverse geocode over the place list, answered on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TencentSearch {
    private static final int SUGGESTION_SIZE = 10;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored here: no key is read and no request leaves the process.
     */
    public TencentSearch(Context context) {
    }

    private interface Query {
        BaseObject run() throws IOException;
    }

    private void answer(Query query, HttpResponseListener<BaseObject> listener) {
        mHandler.post(() -> {
            BaseObject result;
            try {
                result = query.run();
            } catch (IOException e) {
                listener.onFailure(-1, e.getMessage(), e);
                return;
            }
            // The status is always 200 on success and -1 on any IOException, such as a missing
            // places.json, because no HTTP exchange takes place.
            listener.onSuccess(200, result);
        });
    }

    /**
     * 名称或地址含关键字、且在区域内的地点；给了 location 时由近到远
     */
    public void suggestion(SuggestionParam param, HttpResponseListener<BaseObject> listener) {
        answer(() -> {
            List<PlaceList.Place> places = PlaceList.all();
            if (param.location != null) {
                places = PlaceList.byDistance(places, param.location.latitude, param.location.longitude);
            }
            SuggestionResultObject object = new SuggestionResultObject();
            object.data = new ArrayList<>();
            for (PlaceList.Place p : places) {
                if (object.data.size() < SUGGESTION_SIZE && p.matches(param.keyword) && p.inRegion(param.region)) {
                    SuggestionResultObject.SuggestionData data = new SuggestionResultObject.SuggestionData();
                    data.title = p.name;
                    data.address = p.address;
                    data.adcode = p.adcode;
                    data.latLng = new LatLng(p.lat, p.lng);
                    object.data.add(data);
                }
            }
            return object;
        }, listener);
    }

    /**
     * 关键字（可空）、城市与分类过滤后分页；区域内没有且允许扩大时不限城市
     */
    public void search(SearchParam param, HttpResponseListener<BaseObject> listener) {
        answer(() -> {
            List<String> categories = null;
            // Only a filter of the form category=a,b is read, and each place's category must equal
            // one of the listed names exactly; any other filter string is ignored.
            if (param.filter != null && param.filter.startsWith("category=")) {
                categories = Arrays.asList(param.filter.substring("category=".length()).split(","));
            }
            String city = param.region != null ? param.region.city : null;
            List<PlaceList.Place> found = filter(param.keyword, city, categories);
            if (found.isEmpty() && param.region != null && param.region.autoExtend) {
                found = filter(param.keyword, null, categories);
            }
            SearchResultObject object = new SearchResultObject();
            object.data = new ArrayList<>();
            int from = param.pageIndex * param.pageSize;
            for (int i = from; i < found.size() && i < from + param.pageSize; i++) {
                PlaceList.Place p = found.get(i);
                SearchResultObject.SearchResultData data = new SearchResultObject.SearchResultData();
                data.title = p.name;
                data.address = p.address;
                data.latLng = new LatLng(p.lat, p.lng);
                object.data.add(data);
            }
            return object;
        }, listener);
    }

    private static List<PlaceList.Place> filter(String keyword, String region, List<String> categories) throws IOException {
        List<PlaceList.Place> result = new ArrayList<>();
        for (PlaceList.Place p : PlaceList.all()) {
            if (p.matches(keyword) && p.inRegion(region) && (categories == null || categories.contains(p.category))) {
                result.add(p);
            }
        }
        return result;
    }

    /**
     * 地址取最近的地点；要 POI 时列出半径内的地点，由近到远
     */
    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        answer(() -> {
            double lat = param.location.latitude;
            double lng = param.location.longitude;
            Geo2AddressResultObject object = new Geo2AddressResultObject();
            // The address is that of the nearest listed place rather than a geocode of the point
            // itself, and an empty place list leaves result null.
            List<PlaceList.Place> sorted = PlaceList.byDistance(PlaceList.all(), lat, lng);
            if (sorted.isEmpty()) {
                return object;
            }
            object.result = new Geo2AddressResultObject.ReverseAddressResult();
            object.result.address = sorted.get(0).address;
            if (param.getPoi) {
                object.result.pois = new ArrayList<>();
                // Only poiOptions.radius is used here; the policy value is ignored.
                for (PlaceList.Place p : PlaceList.within(lat, lng, param.poiOptions.radius)) {
                    Poi poi = new Poi();
                    poi.title = p.name;
                    poi.address = p.address;
                    poi.latLng = new LatLng(p.lat, p.lng);
                    object.result.pois.add(poi);
                }
            }
            return object;
        }, listener);
    }
}
