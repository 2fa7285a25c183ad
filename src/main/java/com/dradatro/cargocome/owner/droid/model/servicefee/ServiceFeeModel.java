/*
 * Serializable service-fee record whose localIsSelected flag holds client-side selection state;
 * toggle flips it so a list can mark fees on and off.
 */
package com.dradatro.cargocome.owner.droid.model.servicefee;

import java.io.Serializable;

public class ServiceFeeModel implements Serializable {
    public String id;

    public String totalFee;

    /**
     * 结算方式
     */
    public String payType;

    /**
     * 订单流水
     */
    public String shipperOrderCode;

    /**
     * 支付账期
     */
    public String payTime;
    /**
     * 是否需要开票
     */
    public boolean isApply;

    /**
     * 发票类型
     */
    public int invoiceType;

    /**
     * 发票类型
     */
    public String invoiceTypeStr;
    /**
     * 收款账号
     */
    public String collectionAccount;

    /**
     * 本地使用—是否选中
     */
    public boolean localIsSelected;

    /**
     * 发票Id
     */

    public String invoiceManagementId;

    /**
     * Each call inverts the flag, so two calls restore it; it starts false as a primitive default.
     */
    public void toggle() {
        localIsSelected = !localIsSelected;
    }


}
