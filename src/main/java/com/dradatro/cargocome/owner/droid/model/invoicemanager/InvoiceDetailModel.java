/*
 * Holds a full invoice record: its title, contact details and amount, and the header, invoice and
 * apply types, each with a display string. It also holds company and bank details, the status, and
 * the related service fees.
 */
package com.dradatro.cargocome.owner.droid.model.invoicemanager;

import com.dradatro.cargocome.owner.droid.model.servicefee.ServiceFeeModel;

import java.util.List;

/**
 * 发票信息
 */
public class InvoiceDetailModel {
    public String id;                       // 必须    id
    public String invoiceTitleId;           // 必须    发票抬头 id
    public String invoiceTitleName;
    public String tel;
    public String email;
    public int headerType;                  // 必填  抬头类型 0个人 1企业
    public String headerTypeStr;
    public int invoiceType;
    public String invoiceTypeStr;
    public int applyType;                   // 必须    申请类型：0-纸质 1-电子
    public String applyTypeStr;
    public String invoiceStatusStr;
    /**
     * The amount is kept as a string, so callers must parse it before doing any arithmetic.
     */
    public String invoiceAmount;
    public String applicant;
    public String taxNum;
    public String bankAccount;
    public String bandCardNumber;
    public String companyAddress;
    public String companyPhone;
    public List<ServiceFeeModel> serviceFeeList;
    public int invoiceStatus;           //非必填  发票状态
}
