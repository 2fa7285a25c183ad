/*
 * Cash activity state: expiry time, withdrawable amount and count, and whether cash was withdrawn.
 */
package com.dradatro.cargocome.owner.droid.model.act;

public class CashActRsp {
    /**
     * 过期时间
     */
    public long activityExpiryTime;

    /**
     * 可提金额
     */
    public double amount;
    /**
     * 数量
     */
    public int canDrawableCount;
    /**
     * 是否提现
     */
    public boolean isCashOut;
}
