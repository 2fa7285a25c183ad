/*
 * Fetches a QuickOrderModel from a target given at call time. With @Url the caller supplies the
 * whole request address, either absolute or relative to the base URL.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.order.QuickOrderModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface QuickOrderService {
    @GET
    Observable<BaseResponse<QuickOrderModel>> getSimpleOrder(@Url String url);
    
}
