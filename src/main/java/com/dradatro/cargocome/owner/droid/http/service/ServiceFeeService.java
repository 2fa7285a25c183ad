/*
 * Declares the Retrofit endpoints for service-fee payment: placing an order, reporting payment
 * success, listing fees, paying through balancePayServiceFee and fetching the current fee for an
 * order. Each returns an RxJava Observable that sends on subscription. unifiedOrderForApp and
 * balancePayServiceFee post the same UnifiedOrderForAppBody type to different paths.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.servicefee.PaySuccessBody;
import com.dradatro.cargocome.owner.droid.model.servicefee.ServiceFeeModel;
import com.dradatro.cargocome.owner.droid.model.servicefee.UnifiedOrderForAppBody;
import com.dradatro.cargocome.owner.droid.model.servicefee.UnifiedOrderForAppModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * IsApply is a primitive boolean, so getServiceFeeList always sends it as true or false. couponId
 * in getRealTimeServiceFee is a String, and a null value is left out of the URL.
 * balancePayServiceFee parses its reply as a raw BaseResponse with no typed data.
 */
public interface ServiceFeeService {
    /**
     * 货主APP 统一下单
     */
    @POST("servicefee/UnifiedOrderForAPP")
    Observable<BaseResponse<UnifiedOrderForAppModel>> unifiedOrderForApp(@Body UnifiedOrderForAppBody req);
    /**
     * 支付成功回调
     */
    @POST("servicefee/PaySuccess")
    Observable<AppResponse> paySuccess(@Body PaySuccessBody req);

    /**
     * 货主app 查询待支付服务费
     *
     * @param skip 从0开始，为第一页
     * @param count 返回条数
     * @param IsApply 是否是申请退款 ： false 待支付列表 true 申请退款/退款纪录列表
     */
    @GET("servicefee/GetServiceFeeList")
    Observable<BaseResponse<ListResponse<List<ServiceFeeModel>>>> getServiceFeeList(@Query("IsApply") boolean IsApply,
                                                                                    @Query("Skip") int skip,
                                                                                    @Query("Count") int count);

    /**
     * 货主APP 拉米抵扣
     */
    @POST("servicefee/BalancePayServiceFee")
    Observable<BaseResponse> balancePayServiceFee(@Body UnifiedOrderForAppBody req);

    /**
     * 货主APP 获取实时服务费
     */
    @GET("servicefee/GetRealTimeServiceFee")
    Observable<BaseResponse<ExtModel>> getRealTimeServiceFee(@Query("shipperOrderId") String shipperOrderId,
                                                             @Query("couponId") String couponId);

}
