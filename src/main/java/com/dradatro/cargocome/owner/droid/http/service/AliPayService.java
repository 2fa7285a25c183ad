/*
 * Alipay endpoints that send balance or coin funds out through PUT, and place a recharge order.
 * Each one passes its request object as the body, encoded by the converter of the Retrofit
 * instance.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.pay.RechargeBalance;
import com.dradatro.cargocome.owner.droid.model.pay.RechargeRsp;
import com.dradatro.cargocome.owner.droid.model.pay.WithDrawReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface AliPayService {
    //余额转账
    @PUT("alipay/BalanceSingleTransfer")
    Observable<AppResponse> balanceSingleTransfer(@Body WithDrawReq req);

    //骆驼币转账
    @PUT("alipay/LaMiSingleTransfer")
    Observable<AppResponse> laMiSingleTransfer(@Body WithDrawReq req);

    /**
     * Unlike the two transfers, which return a bare AppResponse, this returns a typed RechargeRsp
     * inside BaseResponse.
     */
    @PUT("alipay/RechargePlaceOrder")
    Observable<BaseResponse<RechargeRsp>> RechargePlaceOrder(@Body RechargeBalance req);

}
