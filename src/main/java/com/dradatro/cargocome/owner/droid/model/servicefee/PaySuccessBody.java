package com.dradatro.cargocome.owner.droid.model.servicefee;

/**
 * Request body reporting a completed service-fee payment together with the paying account.
 */
public class PaySuccessBody {
    public String serviceFeeId;// 服务费Id serviceFeeId
    public String payAccount; //付款账号 payAccount
}
