package com.dradatro.cargocome.owner.droid.model.invoicemanager;

import com.dradatro.cargocome.owner.droid.model.servicefee.ServiceFeeModel;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so ServiceFeeModel must also be Serializable, or serializing a filled
 * localServiceFeeList throws NotSerializableException.
 */
public class ApplyInvoiceBody implements Serializable {
    public String applicant;    // 非必须  申请人
    public String invoiceTitleId;           // 必须    发票抬头 id
    public int applyType;                   // 必须    申请类型：0-纸质 1-电子
    public String email;                    // 非必须  邮箱
    public String invoiceAmount;            // 必须  发票金额
    public int headerType;                  // 必填  抬头类型 0个人 1企业
    public String invoiceTitleName;         // | 非必填 抬头名称 抬头类型是企业时必填
    public String taxNum;                   // | 非必填 纳税人识别号 抬头类型是企业时必填
    public String tel;                      // 必须  手机号
    public List<String> serviceFeeIdList;  // 必须  服务费id列表
    public int invoiceType;                  // 必填  0增值税普通发票
    public int invoiceStatus;           //非必填  发票状态
    public List<ServiceFeeModel> localServiceFeeList;
}
