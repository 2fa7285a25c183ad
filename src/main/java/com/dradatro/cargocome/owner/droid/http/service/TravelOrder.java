/*
 * Retrofit declarations for travel orders: listing the orders a user has registered for, fetching
 * a quote, booking, cancelling and pushing an order back to the shipper. Each call is a lazy
 * Observable that sends its request on subscription.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.return_car.QuoteForBookCarModel;
import com.dradatro.cargocome.owner.droid.model.travel_order.BookCarNowModel;
import com.dradatro.cargocome.owner.droid.model.travel_order.ReQuoteTravelOrderModel;
import com.dradatro.cargocome.owner.droid.model.travel_order.TravelRegisterListModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * In getTravelRegisterList the filter arguments are boxed or String, so Retrofit drops any passed
 * as null and the server gets no such filter, while Skip and Count are primitives and are always
 * sent. cancel sends the id as a query parameter on a PUT with no body, and reQuote sends its
 * model as the body. bookCarNow returns ExtModel, whose extData is untyped.
 */
public interface TravelOrder {
    /**
     * 获取当前用户报名的所有出行订单
     *
     * @param Skip      当前页数
     * @param Count     每页显示几条数据
     * @param UserId    用户Id
     */
    @GET("travelorder/GetTravelRegisterList")
    Observable<BaseResponse<ListResponse<List<TravelRegisterListModel>>>> getTravelRegisterList(
            @Query("CarriageType") Integer CarriageType,
            @Query("DeliveryProvinceCode") String DeliveryProvinceCode,
            @Query("DeliveryCityCode") String DeliveryCityCode,
            @Query("ArrivalProvinceCode") String ArrivalProvinceCode,
            @Query("ArrivalCityCode") String ArrivalCityCode,
            @Query("UserId") String UserId,
            @Query("Skip") int Skip,
            @Query("Count") int Count);

    /**
     * 获取报名出行订单报价
     *
     * @param shipperOrderId	出行订单Id
     *
     */
    @GET("travelorder/GetQuoteForBookCar")
    Observable<BaseResponse<QuoteForBookCarModel>> getQuoteForBookCar(
            @Query("shipperOrderId") String shipperOrderId);

    /**
     * 报名出行订单
     */
    @POST("travelorder/BookCarNow")
    Observable<BaseResponse<ExtModel>> bookCarNow(@Body BookCarNowModel obj);

    /**
     * 取消出行订单
     *
     * @param id 选择的出行订单Id
     */
    @PUT("travelorder/Cannel")
    Observable<AppResponse> cancel(@Query("id") String id);

    /**
     *推单给货主
     */
    @PUT("travelorder/ReQuote")
    Observable<AppResponse> reQuote(@Body ReQuoteTravelOrderModel obj);
}
