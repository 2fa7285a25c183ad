/*
 * Invite endpoints: the invite count, the invited list, the user's shippers, and orders, order
 * detail, dispatch results and quotations read through the invite/ path. Most of them take keyword
 * or status filters with skip and count paging.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherResultModel;
import com.dradatro.cargocome.owner.droid.model.invite.InviteCountRsp;
import com.dradatro.cargocome.owner.droid.model.invite.InviteListRsp;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.model.quotation.QuotationListModel;
import com.dradatro.cargocome.owner.droid.module.my.shipper.model.ShipperRsp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InviteService {

    @GET("invite/GetInviteCount")
    Observable<BaseResponse<InviteCountRsp>> getInviteCount();

    /**
     * Query names here are lower-case keywords, skip and count, while getOrderList uses
     * capitalised names. The server receives each name exactly as written.
     */
    @GET("invite/GetInviteList")
    Observable<BaseResponse<ListResponse<List<InviteListRsp>>>> getInviteList(@Query("keywords") String keywords, @Query("skip") int skip, @Query("count") int count);

    @GET("invite/GetMyShipperList")
    Observable<BaseResponse<ListResponse<List<ShipperRsp>>>> getMyShipperList(@Query("keywords") String keywords, @Query("skip") int skip, @Query("count") int count);

    /**
     * status is a primitive int and is always sent, while a null ShipperUserId is dropped from the
     * query.
     */
    @GET("invite/GetOrderList")
    Observable<BaseResponse<ListResponse<List<OrderModel>>>> getOrderList(@Query("Status") int status, @Query("ShipperUserId") String shipperUserId, @Query("Skip") int skip, @Query("Count") int count);

    @GET("invite/GetOrderDetail")
    Observable<BaseResponse<OrderModel>> getOrderDetail(@Query("id") String id);
    /**
     * Same query shape and result model as HLevelDispatchService.getHLevelDispatchResultList, but
     * served from the invite/ path.
     */
    @GET("invite/GetHLevelDispatchResultList")
    Observable<BaseResponse<ListResponse<List<HLevelDispatcherResultModel>>>> getHLevelDispatchResultList(@Query("ShipperOrderId") String shipperOrderId, @Query("Skip") int skip, @Query("Count") int count);

    /**
     * 报价列表
     */
    @GET("invite/GetQuotationList")
    Observable<BaseResponse<ListResponse<List<QuotationListModel>>>> getQuotationList(@Query("orderId") String orderId, @Query("skip") int skip, @Query("count") int count);
}
