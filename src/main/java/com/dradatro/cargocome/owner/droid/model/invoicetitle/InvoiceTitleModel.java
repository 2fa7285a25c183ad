package com.dradatro.cargocome.owner.droid.model.invoicetitle;

import java.io.Serializable;

/**
 * Serializable with only String, int and boolean fields, so an instance can be serialized as is.
 */
public class InvoiceTitleModel implements Serializable {
    public String id;                       // 必须    id
    public int headerType;                  // 必填  抬头类型 0个人 1企业
    public String headerTypeStr;
    public String invoiceTitleName;         // | 非必填 抬头名称 抬头类型是企业时必填
    public String taxNum;                   // | 非必填 纳税人识别号 抬头类型是企业时必填
    public String bankAccount;              // | 非必填 银行账号 抬头类型是企业时必填
    public String bandCardNumber;           // | 非必填 银行卡号 抬头类型是企业时必填
    public String companyAddress;           // | 非必填 公司地址 抬头类型是企业时必填
    public String companyPhone;             // | 非必填 公司电话 抬头类型是企业时必填
    /**
     * isDefault stays false unless set.
     */
    public boolean isDefault;
}
