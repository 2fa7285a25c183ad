/*
 * Withdrawal request holding the amounts, the commission rate and the payee's Alipay account, all
 * as strings with no checks or arithmetic.
 */
package com.dradatro.cargocome.owner.droid.model.pay;

public class WithDrawReq {
    public String commission;
    public String laMiCount;
    /**
     * 提现到账金额
     */
    public String amount;
    /**
     * 提现自己的支付宝账号
     */
    public String aliPayAccount;
    /**
     * 收款人
     */
    public String payee;
    /**
     * 扣除金额
     */
    public String deductionAmount;
    /**
     * 抽成比例
     */
    public String commissionRate;


}
