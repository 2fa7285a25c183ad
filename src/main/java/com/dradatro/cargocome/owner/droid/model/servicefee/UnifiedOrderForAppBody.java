/*
 * Payment request: fee id, amount, password and coupon id as strings.
 */
package com.dradatro.cargocome.owner.droid.model.servicefee;

public class UnifiedOrderForAppBody {
    public String id;//服务费ID
    public String payAmount; //金额
    public String password; //支付密码
    public String couponId;
}
