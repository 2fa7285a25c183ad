/*
 * Holds an enterprise's code, name, legal person, type and license data. It is Serializable, so
 * the whole record can be passed through Java serialization.
 */
package com.dradatro.cargocome.owner.droid.model.login;

import java.io.Serializable;

/**
 * 企业车队码
 */
public class EnterpriseCodeModel implements Serializable {
    public String id;                       // ID
    public String enterpriseCode;           // 企业代码
    public String enterpriseName;           // 企业名称
    public String legalPerson;              // 法人名字
    public int shipperEnterpriseType;       // 企业类型 1-车队 2-厂家
    public String shipperEnterpriseTypeStr;        // 企业类型文本
    public String businessLicenseImg;       // 营业执照图片
    public String registeredAddress;         // 注册地址
    public boolean isLegalPerson;
}
