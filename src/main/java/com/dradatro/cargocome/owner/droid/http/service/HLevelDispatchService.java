/*
 * Endpoints around high-level dispatchers tied to a shipper order: adding and deleting apply
 * records, paging apply records, results and available dispatchers, paging one dispatcher's
 * evaluations, reading a dispatcher card and posting an evaluation.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.AddApplyRecordsBody;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.AddEvaluateBody;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherCardModel;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherEvaluateModel;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherModel;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherResultModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface HLevelDispatchService {

    /**
     * Sends the request object as the body and gets back the plain AppResponse, as delApplyRecord
     * and addEvaluate do.
     */
    @POST("hleveldispatch/AddApplyRecords")
    Observable<AppResponse> addApplyRecords(@Body AddApplyRecordsBody body);

    /**
     * Record ids here are long, unlike the String ids elsewhere. The id goes in the query of a PUT
     * that has an empty body.
     */
    @PUT("hleveldispatch/DelApplyRecord")
    Observable<AppResponse> delApplyRecord(@Query("id") long id);

    /**
     * This call and the next two share one shape, ShipperOrderId plus Skip and Count, and differ
     * only in path and item model. A null order id is left out of the query.
     */
    @GET("hleveldispatch/GetHLevelDispatchApplyRecordList")
    Observable<BaseResponse<ListResponse<List<HLevelDispatcherModel>>>> getHLevelDispatchApplyRecordList(@Query("ShipperOrderId") String shipperOrderId, @Query("Skip") int skip, @Query("Count") int count);

    @GET("hleveldispatch/GetHLevelDispatchResultList")
    Observable<BaseResponse<ListResponse<List<HLevelDispatcherResultModel>>>> getHLevelDispatchResultList(@Query("ShipperOrderId") String shipperOrderId, @Query("Skip") int skip, @Query("Count") int count);

    @GET("hleveldispatch/GetHLevelDispatcherList")
    Observable<BaseResponse<ListResponse<List<HLevelDispatcherModel>>>> getHLevelDispatcherList(@Query("ShipperOrderId") String shipperOrderId, @Query("Skip") int skip, @Query("Count") int count);

    /**
     * Evaluations are keyed by the dispatcher's identification code, not by an order id.
     */
    @GET("hleveldispatch/GetHLevelDispatcherEvaluateList")
    Observable<BaseResponse<ListResponse<List<HLevelDispatcherEvaluateModel>>>> getHLevelDispatcherEvaluateList(@Query("IdentificationCode") String identificationCode, @Query("Skip") int skip, @Query("Count") int count);

    /**
     * Both identificationCode and shipperId go in the query under lower-case names, while the list
     * calls above use capitalised names.
     */
    @GET("hleveldispatch/GetHLevelDispatcherCard")
    Observable<BaseResponse<HLevelDispatcherCardModel>> getHLevelDispatcherCard(@Query("identificationCode") String identificationCode, @Query("shipperId") String shipperId);

    @POST("hleveldispatch/AddEvaluate")
    Observable<AppResponse> addEvaluate(@Body AddEvaluateBody req);


}
