/*
 * Plain holder for a balance amount and a commission rate.
 */
package com.dradatro.cargocome.owner.droid.model.pay;

public class RechargeBalance {
    //余额
    public String amount;
    //充值比例
    public String commissionRate;

}
