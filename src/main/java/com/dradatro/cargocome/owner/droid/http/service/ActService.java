/*
 * Retrofit endpoints for the new-year activity under the Activity/ path: reading activity info,
 * joining, producing a share link, checking assistance by a share code, paging bonus-pool records
 * and checking one user's activity state. Retrofit generates the implementation at runtime, and
 * each method returns a cold RxJava Observable, so no request goes out until a caller subscribes.
 * Every result arrives wrapped in BaseResponse around the model the caller reads.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.CheckNewYearActivityVM;
import com.dradatro.cargocome.owner.droid.model.ExtModel2;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.act.CashActRsp;
import com.dradatro.cargocome.owner.droid.model.act.StartCashActRsp;
import com.dradatro.cargocome.owner.droid.model.lami.NewYearBountyRsp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ActService {
    /**
     * Activity info comes back as CashActRsp, while joining and the share-code check both return
     * StartCashActRsp.
     */
    @GET("Activity/GetNewYearActivityInfo")
    Observable<BaseResponse<CashActRsp>> getNewYearActivityInfo();

    //参加活动
    @POST("Activity/PartInNewYearActivity")
    Observable<BaseResponse<StartCashActRsp>> partInNewYearActivity();

    //生成分享链接
    @GET("Activity/GenerateNewYearPwdLink")
    Observable<BaseResponse<ExtModel2>> generateNewYearPwdLink();

    //根据分享口令码查询助力
    @GET("Activity/IsHelpNewYearActivity")
    Observable<BaseResponse<StartCashActRsp>> isHelpNewYearActivity(@Query("sharePwdCode") String sharePwdCode);

    //奖池分红记录
    @GET("Activity/GetBonusPoolRecordList")
    Observable<BaseResponse<ListResponse<List<NewYearBountyRsp>>>> getBonusPoolRecordList(@Query("skip") int skip, @Query("count") int count);

    //检查新年活动
    @GET("Activity/CheckNewYearActivity")
    Observable<BaseResponse<CheckNewYearActivityVM>> checkNewYearActivity(@Query("userId") String userId);

}
