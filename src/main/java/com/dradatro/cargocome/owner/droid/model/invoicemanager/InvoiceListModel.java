package com.dradatro.cargocome.owner.droid.model.invoicemanager;

/**
 * 发票列表model
 */
public class InvoiceListModel {
    public String id;// 必须    id
    public String invoiceTitleName;
    public int applyType;                   // 必须    申请类型：0-纸质 1-电子
    public String applyTypeStr;
    public int invoiceType;                   // 发票类型
    public String invoiceTypeStr;
    public int invoiceStatus;           //非必填  发票状态
    public String invoiceStatusStr;
    /**
     * invoiceAmount is a String, as in the other invoice models, so parse it before summing.
     */
    public String invoiceAmount;
    public String creationTime;//申请时间

}
