package com.dradatro.cargocome.owner.droid.http.service;

import com.tencent.lbssearch.object.result.SuggestionResultObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MapService {
    /**
     * 地图搜索
     * @param url 地图地址参考 url?:https://apis.map.qq.com/ws/place/v1/suggestion
     * @param key 地图key 参考 key:YOUR_MAP_KEY
     * @param keyword 关键字
     * @param region 区域
     */
    @GET
    Observable<SuggestionResultObject> searchPoi(@Url String url,@Query("key") String key, @Query("keyword") String keyword, @Query("region") String region);

}
