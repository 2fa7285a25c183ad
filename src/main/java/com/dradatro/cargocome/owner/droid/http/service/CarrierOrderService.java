/*
 * Carrier-order endpoints for the owner: listing and fetching orders, marking one shipped,
 * confirming receipt, reminding, completing or cancelling, creating one, and reading historical
 * quotes, vehicle location, driver and owner evaluations, and a compact order model for the
 * Tencent Cloud chat kit. Writes use PUT or POST and mostly return a bare AppResponse, while reads
 * wrap their model in BaseResponse. The id travels in different places: receiptConfirm and
 * completeCarrierOrder put it in the URL path, while shippedCarrierOrder and the GETs send it as
 * an id query value.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ExtModel2;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.carrierorder.AddCarrierOrderBody;
import com.dradatro.cargocome.owner.droid.model.carrierorder.CancelCarrierOrderBody;
import com.dradatro.cargocome.owner.droid.model.carrierorder.CarrierOrderListModel;
import com.dradatro.cargocome.owner.droid.model.carrierorder.CarrierOrderModel;
import com.dradatro.cargocome.owner.droid.model.carrierorder.DriverDetailEvaluation;
import com.dradatro.cargocome.owner.droid.model.carrierorder.DriverMainEvaluation;
import com.dradatro.cargocome.owner.droid.model.carrierorder.LocationModel;
import com.dradatro.cargocome.owner.droid.model.carrierorder.MyEvaluation;
import com.dradatro.cargocome.owner.droid.model.carrierorder.ShipperRemindDealBody;
import com.dradatro.cargocome.owner.droid.model.quotation.HistoricalQuoteModel;
import com.tencent.qcloud.tuikit.tuichat.bean.SimpleCarrierOrderModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Both getCarrierOrderList overloads call the same URL with different sets of query values. Java
 * picks the overload by argument count and types: five arguments select the keyword form and ten
 * select the region form.
 */
public interface CarrierOrderService {
    /**
     * Keyword form. keyWords, timeType and type may be null, and Retrofit then drops that
     * parameter from the query string in parameter order. For example, getCarrierOrderList(null,
     * null, 2, 0, 20) yields ?Type=2&Skip=0&Count=20.
     */
    @GET("carrierorder/GetCarrierOrderList")
    Observable<BaseResponse<ListResponse<List<CarrierOrderListModel>>>> getCarrierOrderList(@Query("KeyWords") String keyWords,
                                                                                            @Query("TimeType") Integer timeType,
                                                                                            @Query("Type") Integer type,
                                                                                            @Query("Skip") int skip,
                                                                                            @Query("Count") int count);

    /**
     * Region form, filtering on delivery and arrival province, city and area codes, an order code
     * and a status. Each may be null and is then omitted, so leaving every filter null sends only
     * Skip and Count. The arguments are positional Strings, so swapping delivery and arrival codes
     * still compiles but filters on the other side.
     */
    @GET("carrierorder/GetCarrierOrderList")
    Observable<BaseResponse<ListResponse<List<CarrierOrderListModel>>>> getCarrierOrderList(@Query("ShipperOrder_DeliveryProvinceCode") String providerCode,
                                                                                            @Query("ShipperOrder_DeliveryCityCode") String cityCode,
                                                                                            @Query("ShipperOrder_DeliveryAreaCode") String areaCode,
                                                                                            @Query("ShipperOrder_ArrivalProvinceCode") String arrivalProviderCode,
                                                                                            @Query("ShipperOrder_ArrivalCityCode") String arrivalCityCode,
                                                                                            @Query("ShipperOrder_ArrivalAreaCode") String arrivalAreaCode,
                                                                                            @Query("Code") String code,
                                                                                            @Query("Status") Integer status,
                                                                                            @Query("Skip") int skip,
                                                                                            @Query("Count") int count);

    /**
     * 获取配载单详情
     */
    @GET("carrierorder/GetCarrierOrder")
    Observable<BaseResponse<CarrierOrderModel>> getCarrierOrder(@Query("id") String id);

    /**
     * 配载单发货
     */
    @PUT("carrierorder/ShippedCarrierOrder")
    Observable<AppResponse> shippedCarrierOrder(@Query("id") String id);

    /**
     * 确认收货
     */
    @PUT("carrierorder/ReceiptConfirm/{id}")
    Observable<AppResponse> receiptConfirm(@Path("id") String id);

    /**
     * 催单
     */
    @PUT("carrierorder/ShipperRemindDeal")
    Observable<AppResponse> shipperRemindDeal(@Body ShipperRemindDealBody req);

    /**
     * 完成配载
     */
    @PUT("carrierorder/CompleteCarrierOrder/{id}")
    Observable<AppResponse> completeCarrierOrder(@Path("id") String id);

    /**
     * 取消配载
     */
    @PUT("carrierorder/CancelCarrierOrder")
    Observable<AppResponse> cancelCarrierOrder(@Body CancelCarrierOrderBody req);

    /**
     * 获取历史报价
     */
    @GET("carrierorder/GetHistoricalQuote")
    Observable<BaseResponse<HistoricalQuoteModel>> getHistoricalQuote(@Query("shipperOrderId") String shipperOrderId);

    /**
     * 获取车辆位置
     */
    @GET("carrierorder/GetLocation")
    Observable<BaseResponse<LocationModel>> getLocation(@Query("id") String id);

    /**
     * 司机主要评价
     */
    @GET("carrierorder/GetDriverMainEvaluate")
    Observable<BaseResponse<DriverMainEvaluation>> getDriverMainEvaluate(@Query("driverId") String driverId);

    /**
     * 司机评价列表
     */
    @GET("carrierorder/GetDriverEvaluateList")
    Observable<BaseResponse<ListResponse<List<DriverDetailEvaluation>>>> getDriverEvaluateList(@Query("driverId") String driverId);

    /**
     * 获取腾讯云聊天用的配载单
     */
    @GET("carrierorder/GetSimpleCarrierOrderForTX")
    Observable<BaseResponse<SimpleCarrierOrderModel>> getSimpleCarrierOrderForTX(@Query("carrierOrderCode") String carrierOrderCode);

    /**
     * 我的评价列表
     */
    @GET("carrierorder/GetOwnerEvaluateList")
    Observable<BaseResponse<ListResponse<List<MyEvaluation>>>> getOwnerEvaluateList(@Query("shipperUserId") String shipperUserId,
                                                                                @Query("ratingType") Integer ratingType,
                                                                                @Query("timeType") Integer timeType,
                                                                                    @Query("skip") int skip,
                                                                                    @Query("count") int count);

    /**
     * 我的评价详情
     */
    @GET("carrierorder/GetOwnerEvaluateDetail")
    Observable<BaseResponse<MyEvaluation>> getOwnerEvaluateDetail(@Query("id") String Id);

    /**
     * 新增司机评价
     */
    @POST("carrierorder/AddDriverEvaluate")
    Observable<AppResponse> addDriverEvaluate(@Body DriverDetailEvaluation req);

    /**
     * 新增配载单
     */
    @POST("carrierorder/AddCarrierOrder")
    Observable<BaseResponse<ExtModel2>> addCarrierOrder(@Body AddCarrierOrderBody req);


}
