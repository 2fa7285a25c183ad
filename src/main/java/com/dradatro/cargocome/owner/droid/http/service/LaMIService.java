/*
 * Declares the Retrofit endpoints under the lami/ path. Each returns an RxJava Observable that
 * makes its HTTP call only when subscribed. Most replies are wrapped in BaseResponse, with the
 * paged lists nested inside ListResponse, while applyCompensate returns a bare AppResponse. The
 * two list calls share the skip and count paging pair. getTodayLaMiTransferStatus and
 * CashBonusToLaMi both parse their data as ExtModel2.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.ApplyForCompensationReq;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ExtModel2;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.lami.CashBonus;
import com.dradatro.cargocome.owner.droid.model.lami.LaMIDetailListItem;
import com.dradatro.cargocome.owner.droid.model.lami.LaMiWithdrawRecordListRsp;
import com.dradatro.cargocome.owner.droid.model.lami.LamiAwardRsp;
import com.dradatro.cargocome.owner.droid.model.lami.LamiLotteryRsp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LaMIService {

    /** 任务中心-参与活动 */
    @GET("lami/GetLotteryActivity")
    Observable<BaseResponse<LamiLotteryRsp>> getLotteryActivity();

    /**
     * 任务中心-抽卡
     */
    @GET("lami/GetLotteryAward")
    Observable<BaseResponse<LamiAwardRsp>> getLotteryAward();

    /** 任务中心-领取礼包 */
    @POST("lami/ApplyCompensate")
    Observable<AppResponse> applyCompensate(@Body ApplyForCompensationReq req);

    /**
     * 货主app 拉米明细
     *
     * @param skip    从0开始，为第一页
     * @param count   返回条数
     */
    @GET("lami/GetLaMiDetailList")
    Observable<BaseResponse<ListResponse<List<LaMIDetailListItem>>>> getLaMiDetailList(@Query("skip") int skip, @Query("count") int count);

    /**
     * 货主app 查询拉米提现记录
     *
     * @param skip    从0开始，为第一页
     * @param count   返回条数
     */
    @GET("lami/GetLaMiWithdrawRecordList")
    Observable<BaseResponse<ListResponse<List<LaMiWithdrawRecordListRsp>>>> getLaMiWithdrawRecordList(@Query("skip") int skip, @Query("count") int count);

    /** 判断今日拉米能否转换为积分 */
    @GET("lami/GetTodayLaMiTransferStatus")
    Observable<BaseResponse<ExtModel2>> getTodayLaMiTransferStatus();


    /**
     * 拉米兑换积分
     */
    @POST("lami/CashBonusToLaMi")
    Observable<BaseResponse<ExtModel2>> CashBonusToLaMi(@Body CashBonus cashBonus);


    /**
     * Returns a single LaMIDetailListItem, the same item type that getLaMiDetailList pages
     * through, looked up by the query key ShipperOrderId. The key is sent with capitals exactly as
     * written, and a null id drops the parameter from the URL.
     */
    @GET("lami/GetLaMiDetailForHDispatch")
    Observable<BaseResponse<LaMIDetailListItem>> getLaMiDetailForHDispatch(@Query("ShipperOrderId")String shipperOrderId);
}
