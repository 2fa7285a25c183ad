/*
 * Declares one Retrofit endpoint that pages the shipper's point records with capitalised Skip and
 * Count query keys, returning the parsed ShipperPointRsp through an RxJava Observable.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.point.ShipperPointRsp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PointService {

    /**
     * 货主 积分时间线
     * @param skip 从0开始，为第一页
     * @param count 返回条数
     */
    @GET("pointmangement/GetShipRecordList")
    Observable<BaseResponse<ShipperPointRsp>> getShipRecordList(@Query("Skip") int skip, @Query("Count") int count);

}
