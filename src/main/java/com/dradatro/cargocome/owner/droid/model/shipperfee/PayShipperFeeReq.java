/*
 * Fee payment request: carrier order id, payment password and commission rate.
 */
package com.dradatro.cargocome.owner.droid.model.shipperfee;

public class PayShipperFeeReq {
    public String shipperCarrierOrderId;// 配送服务费ID
    public String password;// 支付密码
    public String commissionRate;    // 提现抽成比例
}
