/*
 * Declares the Retrofit endpoints for paying and settling freight on a carrier order.
 * aliPayFreight uses PUT and balancePay uses POST, both with the same PayShipperFeeReq body, while
 * getDetail and selfSettled key on the carrierorderId query value. Each returns an RxJava
 * Observable that sends on subscription.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ExtModel2;
import com.dradatro.cargocome.owner.droid.model.shipperfee.PayShipperFeeReq;
import com.dradatro.cargocome.owner.droid.model.shipperfee.PayShipperFeeRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ShipperFeeService {
    /**
     * 货主App运费支付宝支付
     */
    @PUT("ShipperFee/AliPayFreight")
    Observable<BaseResponse<ExtModel2>> aliPayFreight(@Body PayShipperFeeReq pageDatas);

    /**
     * 货主app运费拉米付款
     */
       @POST("ShipperFee/BalancePay")
    Observable<AppResponse> balancePay(@Body PayShipperFeeReq pageDatas);

    /**
     * 货主app
     */
       @GET("ShipperFee/GetDetail")
    Observable<BaseResponse<PayShipperFeeRsp>> getDetail(@Query("carrierorderId") String carrierorderId);

    /**
     * Settles with a GET that carries only carrierorderId and returns just the AppResponse status.
     */
    @GET("ShipperFee/SelfSettled")
    Observable<AppResponse> selfSettled(@Query("carrierorderId") String carrierorderId);

}
