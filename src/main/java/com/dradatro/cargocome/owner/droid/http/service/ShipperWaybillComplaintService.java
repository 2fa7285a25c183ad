/*
 * Declares the Retrofit endpoints for post-service complaints: creating one, reading one by id,
 * paging the list, and sending a reply or rating. Each returns an RxJava Observable that sends on
 * subscription.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.ReplyOrComplaint;
import com.dradatro.cargocome.owner.droid.model.shipperwaybillcomplaint.AddShipperWaybillComplaintBody;
import com.dradatro.cargocome.owner.droid.model.shipperwaybillcomplaint.ComplaintModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * getComplaintList takes Status and Type as boxed Integer so that null can be passed, and Retrofit
 * then drops that key from the URL. For example, Status null, Type 2, Skip 0 and Count 10 sends
 * only Type=2&Skip=0&Count=10.
 */
public interface ShipperWaybillComplaintService {

    /**
     * addShipperWaybillComplaint and addNewShipperWaybillComplaint post the same
     * AddShipperWaybillComplaintBody type to two different paths, so the method chosen decides the
     * endpoint.
     */
    @POST("shipperWaybillComplaint/addShipperWaybillComplaint")
    Observable<AppResponse> addShipperWaybillComplaint(@Body AddShipperWaybillComplaintBody req);

    @POST("shipperWaybillComplaint/addNewShipperWaybillComplaint")
    Observable<AppResponse> addNewShipperWaybillComplaint(@Body AddShipperWaybillComplaintBody req);

    /**
     * 服后投诉-详情
     */
    @GET("shipperWaybillComplaint/getComplaint")
    Observable<BaseResponse<ComplaintModel>> getComplaint(@Query("id") String id);

    /**
     * 服后投诉-列表
     * @param Status 状态判断 0：待回复，2：已回复，null：全部
     * @param Type 投诉类型 1：服务质量，2：定损赔付，3：其它
     */
    @GET("shipperWaybillComplaint/getComplaintList")
    Observable<BaseResponse<ListResponse<List<ComplaintModel>>>> getComplaintList(@Query("Status") Integer Status,
                                                                                  @Query("Type") Integer Type,
                                                                                  @Query("Skip") int skip,
                                                                                  @Query("Count") int count);

    /**
     * 评论/评价
     */
    @PUT("shipperWaybillComplaint/ReplyComplaintOrIsComplaint")
    Observable<AppResponse> replyComplaintOrIsComplaint(@Body ReplyOrComplaint req);

}
