/*
 * Holds a transaction record id and an Alipay signed order string.
 */
package com.dradatro.cargocome.owner.droid.model.pay;

public class RechargeRsp {
    /**
     * 账户交易记录Id
     */
    public String balanceTransactionId;
    /**
     * 支付宝充值签名
     */
    public String orderStr;
}
