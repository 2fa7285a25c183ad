/*
 * Account balance plus whether a payment password already exists.
 */
package com.dradatro.cargocome.owner.droid.model.balance;

public class NewBalanceModel {
    /**
     * 账户里所有充值金额总数（不包含赠送金额）
     */
    public double balance;
    /**
     * 是否已设置过支付密码
     */
    public boolean isSetPayPassword;
}
