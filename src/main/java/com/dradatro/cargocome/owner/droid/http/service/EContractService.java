/*
 * E-contract endpoints: fetch a contract by its own id or by a carrier order id, create one for a
 * carrier order, and record the shipper's signature.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.econtract.EContractModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface EContractService {
    //获取单个详情
    @GET("EContract/GetDetail")
    Observable<BaseResponse<EContractModel>> getDetail(@Query("id") String id);

    //根据配载单获取电子合同
    @GET("EContract/GetDetailByCarrierOrderId")
    Observable<BaseResponse<EContractModel>> getDetailByCarrierOrderId(@Query("carrierOrderId") String carrierOrderId);

    @POST("EContract/AddEContract")
    Observable<BaseResponse<ExtModel>> addEContract(@Query("carrierOrderId") String carrierOrderId);

    /**
     * Signing also sends the id only in the query and returns ExtModel.
     */
    @PUT("EContract/ShipperSign")
    Observable<BaseResponse<ExtModel>> shipperSign(@Query("id") String id);

}
