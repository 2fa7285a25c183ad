/*
 * Declares the Retrofit endpoints for shipper orders, history addresses and goods, the
 * shipperuseraddr address book, quotations and order lookups. Each returns an RxJava Observable
 * that sends when subscribed. Some paths back several methods: order/Add serves both add and add2,
 * which differ only in the response payload type, and order/GetList serves three getList overloads
 * that are told apart by the query parameters they carry. Some paged calls use Skip/Count and
 * others skip/count, and Retrofit sends each name exactly as written.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.DriverInfoModel;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.ExtModel2;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.book.AddressBookList;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;
import com.dradatro.cargocome.owner.droid.model.order.AddressModel;
import com.dradatro.cargocome.owner.droid.model.order.AppletsQrCodeModel;
import com.dradatro.cargocome.owner.droid.model.order.GoodsModel;
import com.dradatro.cargocome.owner.droid.model.order.HistoryAddressModel;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.model.order.ParsePCDRsp;
import com.dradatro.cargocome.owner.droid.model.order.QuickOrderModel;
import com.dradatro.cargocome.owner.droid.model.order.UpdateLoadingTimeModel;
import com.dradatro.cargocome.owner.droid.model.order.UpdateQuoteModel;
import com.dradatro.cargocome.owner.droid.model.quotation.QuotationListModel;
import com.tencent.qcloud.tuikit.tuichat.bean.SimpleCarrierOrderModel2;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderService {
    /**
     * Sends the whole UpdateLoadingTimeModel as the PUT body, so the fields of that model are what
     * the server receives.
     */
    @PUT("order/UpdateLoadingTime")
    Observable<AppResponse> updateLoadingTime(@Body UpdateLoadingTimeModel pageDatas);

    /**
     * Shares the order/Add endpoint with add2. The only difference is that this one parses the
     * reply data as ExtModel2 instead of ExtModel.
     */
    @POST("order/Add")
    Observable<BaseResponse<ExtModel2>> add(@Body AddOrderReq req);

    /**
     * 获取历史地址
     */
    @GET("order/GetHistoryAddress")
    Observable<BaseResponse<List<HistoryAddressModel>>> getHistoryAddress(@Query("type") int type);

    /**
     * 获取 发货|收货 历史地址
     *
     * @param type        1：发货 2：收货
     * @param keywords    关键字可以为空时模糊搜索最新10条历史地址
     */
    @GET("order/GetKeyWordsHistoryAddress")
    Observable<BaseResponse<List<HistoryAddressModel>>> getKeyWordsHistoryAddress(@Query("type") int type, @Query("keywords") String keywords);

    /**
     * addrType is a boxed Integer, so passing null leaves AddrType out of the request. Skip and
     * Count are primitives and are always sent.
     */
    @GET("shipperuseraddr")
    Observable<BaseResponse<ListResponse<List<AddressBookList>>>> shipperuseraddr(@Query("KeyWord") String keyWord, @Query("AddrType") Integer addrType, @Query("Skip") int skip, @Query("Count") int count);

    /**
     * 通过地图搜索出来的地址匹配
     */
    @GET("order/APPAddressDistinguish")
    Observable<BaseResponse<AddressModel>> aPPAddressDistinguish(@Query("text") String text);

    /**
     * Creates an address book entry. editShipperuseraddr sends the same AddressBookList type to
     * the same path with PUT, so only the HTTP method separates create from update.
     */
    @POST("shipperuseraddr")
    Observable<AppResponse> addShipperuseraddr(@Body AddressBookList addressBookList);

    @PUT("shipperuseraddr")
    Observable<AppResponse> editShipperuseraddr(@Body AddressBookList addressBookList);

    /**
     * Retrofit URL-encodes id into the path. A null id makes Retrofit throw an
     * IllegalArgumentException before any request is made.
     */
    @DELETE("shipperuseraddr/{id}")
    Observable<AppResponse> deleteShipperuseraddr(@Path("id") String id);

    @GET("order/CalculateMileage")
    Observable<BaseResponse<ExtModel>> calculateMileage(@Query("deliveryAddress") String deliveryAddress, @Query("arrivalAddress") String arrivalAddress);


    /**
     * Takes only count, with no skip parameter, unlike queryGoodsName. It therefore cannot ask for
     * a later page.
     */
    @GET("order/GetHistoryGoods")
    Observable<BaseResponse<List<GoodsModel>>> getHistoryGoods(@Query("count") int count);

    /**
     * 模糊查询货物名称
     */
    @GET("order/QueryGoodsName")
    Observable<BaseResponse<List<GoodsModel>>> queryGoodsName(@Query("name") String name, @Query("skip") int skip, @Query("count") int count);

    @DELETE("order/ClearHistoryGoods")
    Observable<AppResponse> clearHistoryGoods();

    /**
     * Posts a GoodsModel, the same type that the history and name-search calls return.
     */
    @POST("order/AddGoods")
    Observable<AppResponse> addGoods(@Body GoodsModel goodsModel);

    /**
     * Looks up by mslsOrderId against the configured base URL. QuickOrderService.getSimpleOrder
     * parses the same QuickOrderModel from a URL the caller supplies.
     */
    @GET("order/GetSimpleOrder")
    Observable<BaseResponse<QuickOrderModel>> getSimpleOrder(@Query("mslsOrderId") String mslsOrderId);

    /**
     * Sends id and status as query values on a GET. status is a primitive int, so it is always
     * present in the URL.
     */
    @Deprecated
    @GET("order/ChangeStatus")
    Observable<AppResponse> changeStatus(@Query("id") String id, @Query("status") int status);

    /**
     * 客户端用的
     *
     * @param orderId     委托单id
     */
    @GET("order/getQuotationList")
    Observable<BaseResponse<ListResponse<List<QuotationListModel>>>> getQuotationList(@Query("orderId") String orderId, @Query("skip") int skip, @Query("count") int count);

    @GET("order/GetDriverByDriverId")
    Observable<BaseResponse<DriverInfoModel>> getDriverByDriverId(@Query("id") String id);

    /**
     * 货主app 提交委托单
     */
    @POST("order/Add")
    Observable<BaseResponse<ExtModel>> add2(@Body AddOrderReq req);


    /**
     * Carries the order id in the query string and the full AddOrderReq in the body.
     * updateForGroup has the same shape but targets order/UpdateForGroup.
     */
    @PUT("order/Update")
    Observable<AppResponse> update(@Query("id") String id, @Body AddOrderReq pageDatas);

    @PUT("order/UpdateForGroup")
    Observable<AppResponse> updateForGroup(@Query("id") String id, @Body AddOrderReq pageDatas);

    /**
     * 撤回货主app 委托单（运单状态为 0,2,3）
     */
    @PUT("order/Withdrawn")
    Observable<AppResponse> withdrawn(@Query("WithdrawalReason") String withdrawalReason, @Query("id") String id, @Query("Status") int status);

    /**
     * 货主app 查询运单列表
     */
    @GET("order/GetList")
    Observable<BaseResponse<ListResponse<List<OrderModel>>>> getList(@Query("IsShipping") Boolean isShipping, @Query("Skip") int skip, @Query("Count") int count);

    /**
     * 货主app 查询交易中心运单列表
     */
    @GET("order/GetList")
    Observable<BaseResponse<ListResponse<List<OrderModel>>>> getList(@Query("IsShipping") Boolean isShipping,
                                                                     @Query("DeliveryProvinceCode") String deliveryProvinceCode,
                                                                     @Query("DeliveryCityCode") String deliveryCityCode,
                                                                     @Query("DeliveryAreaCode") String deliveryAreaCode,
                                                                     @Query("ArrivalProvinceCode") String arrivalProvinceCode,
                                                                     @Query("ArrivalCityCode") String arrivalCityCode,
                                                                     @Query("ArrivalAreaCode") String arrivalAreaCode,
                                                                     @Query("StartTime") String startTime,
                                                                     @Query("EndTime") String endTime,
                                                                     @Query("Skip") int skip, @Query("Count") int count);
    /**
     * 货主端贸易商App扫发货端委托单中的二维码时查询运单
     * @param orderCode 委托单的OrderCode
     */
    @GET("order/GetSimpleOrderForTX")
    Observable<BaseResponse<OrderModel>> getSimpleOrderForTX(@Query("OrderCode") String orderCode);
    /**
     * Looks up by carrierOrderCode and parses the reply into SimpleCarrierOrderModel2, a bean
     * imported from the chat kit package rather than one of this app's order models.
     */
    @GET("order/GetSimpleCarrierOrderForTX")
    Observable<BaseResponse<SimpleCarrierOrderModel2>> getSimpleCarrierOrderForTX(@Query("carrierOrderCode") String carrierOrderCode);

    /**
     * This is the third overload on order/GetList, and it filters by OrderCode instead of
     * IsShipping. getList(Boolean, int, int) and getList(String, int, int) both accept null as the
     * first argument. A bare null there is ambiguous and will not compile without a cast to pick
     * the overload.
     */
    @GET("order/GetList")
    Observable<BaseResponse<ListResponse<List<OrderModel>>>> getList(@Query("OrderCode") String orderCode, @Query("Skip") int skip, @Query("Count") int count);

    /**
     * 货主app 订单详情
     */
    @GET("order/GetDetail/{id}")
    Observable<BaseResponse<OrderModel>> getDetail(@Path("id") String id);

    /**
     * 获取小程序二维码
     *
     * @param orderId 运单主键ID
     * @return AlttertImageUrl 小程序二维码
     */
    @GET("order/GetAppletsQRCode")
    Observable<BaseResponse<AppletsQrCodeModel>> getAppletsQrCode(@Query("orderId") String orderId);

    /**
     * 获取是否显示输入货物备注信息弹窗
     */
    @GET("order/GetShipperUsersIsFieldPopup")
    Observable<BaseResponse<ExtModel2>> getShipperUsersIsFieldPopup(@Query("OrderId") String orderId);

    /**
     * 更新是否显示输入货物备注信息弹窗标识[为true则不会显示弹窗]
     */
    @PUT("order/UpdateIsFieldPopup")
    Observable<AppResponse> updateIsFieldPopup();

    /**
     * 调地图接口,解析百度地址返回宿主省市县街道
     */
    @GET("order/GetBaiduCodeLocalParsed")
    Observable<BaseResponse<ParsePCDRsp>> getBaiduCodeLocalParsed(@Query("code") String code);

    /**
     * Sends the whole UpdateQuoteModel as a PUT body and returns only the AppResponse status
     * wrapper.
     */
    @PUT("order/UpdateQuote")
    Observable<AppResponse> updateQuote(@Body UpdateQuoteModel updateQuoteModel);

    /**
     * Pages travel records for a shipper order using lowercase skip and count keys. It parses them
     * as QuotationListModel, the same item type that getQuotationList returns.
     */
    @GET("order/GetShipperOrderTravelList")
    Observable<BaseResponse<ListResponse<List<QuotationListModel>>>> getShipperOrderTravelList(@Query("shipperOrderId") String shipperOrderId, @Query("skip") int skip, @Query("count") int count);

}
