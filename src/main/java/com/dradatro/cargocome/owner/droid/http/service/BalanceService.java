/*
 * Balance endpoints: a filtered, paged list of income and expense entries, the latest balance, one
 * entry's detail by id, today's transfer status and the frozen-balance list. Each is a GET that
 * Retrofit builds and runs when its Observable is subscribed.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ExtModel2;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.balance.BalanceDetailListRsp;
import com.dradatro.cargocome.owner.droid.model.balance.BalanceTransactionDetail;
import com.dradatro.cargocome.owner.droid.model.balance.FreezeBalanceListRsp;
import com.dradatro.cargocome.owner.droid.model.balance.NewBalanceModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * In getBalanceTransaction, transactionType is a boxed Integer, so null leaves TransactionType out
 * of the query string, and a null month is dropped the same way. Skip and count are primitives, so
 * they are always sent.
 */
public interface BalanceService {
    /**
     * 获取收支明细
     */
    @GET("balancetransaction/GetBalanceTransaction")
    Observable<BaseResponse<BalanceDetailListRsp>> getBalanceTransaction(
            @Query("Month") String month,
            @Query("TransactionType") Integer transactionType,
            @Query("Skip") int skip,
            @Query("Count") int count);

    // 获取最新余额
    @GET("balancetransaction/GetNewBalance")
    Observable<BaseResponse<NewBalanceModel>> getNewBalance();

    /**
     * 根据编号获取交易详情
     */
    @GET("balancetransaction/GetDetailById")
    Observable<BaseResponse<BalanceTransactionDetail>> getDetailById(@Query("Id") String id);

    //获取今日余额转账状态
    @GET("balancetransaction/GetTodayBalanceTransferStatus")
    Observable<BaseResponse<ExtModel2>> getTodayBalanceTransferStatus();

    /**
     * 获取冻结余额列表
     */
    @GET("balancetransaction/GetFreezeBalanceList")
    Observable<BaseResponse<ListResponse<List<FreezeBalanceListRsp>>>> getFreezeBalanceList();

}
