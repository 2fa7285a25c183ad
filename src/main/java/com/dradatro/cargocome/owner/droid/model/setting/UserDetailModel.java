/*
 * Shipper profile combining contact, enterprise, identity, verification status, points and balance
 * fields. isLegalPerson is a boxed Boolean and can be null, unlike the other flags, so unboxing it
 * without a check throws. Point and money totals are strings, while shipperLevel and the status
 * codes are ints.
 */
package com.dradatro.cargocome.owner.droid.model.setting;

public class UserDetailModel {

    public String phone;
    public int gender;
    public String headImg;
    /**
     * A boolean here, while QuotationListModel uses an int isReal.
     */
    public boolean isReal;

    public String enterpriseId;
    public String enterpriseName;
    public String enterpriseAddress;

    public String tximUserId;
    public int shipperLevel;
    /**
     * A string here, while ShipperPointRsp holds remainPoint as an int.
     */
    public String remainPoint;

    /**
     * 企业认证类型
     * 0:未认证  1 : 个人  2:企业
     */
    public int shipperEnterpriseType;

    /**
     * 认证公司状态
     * -1-未认证 0-审核中 1-审核失败 2=审核通过（认证状态）
     */
    public int enterpriseAuthStatus;

    /**
     * These three share names with fields in EnterpriseAuthenticationBody, so values can be copied
     * across one for one.
     */
    public String authorizationUrl;
    public String businessLicenseImg;
    public String socialCreditCode;
    public String tenCentUserSig;

    /**
     * 身份证图片
     */
    public String idImg;

    /**
     * 身份证反面照
     */
    public String idImgBack;

    /**
     * 身份证号
     */
    public String idCode;

    /**
     * 身份证认证时间
     */
    public String iDCertificationTime;

    /**
     * 身份证名称
     */
    public String name;

    /**
     * 未通过原因
     */
    public String noPassReason;

    /**
     * 法定代表人名称
     */
    public String legalPerson;

    /**
     * 是否法人认证
     */
    public Boolean isLegalPerson;

    /**
     * 是否企业认证
     */
    public boolean isEnterpriseAuth;


    /**
     * 企业认证类型
     * 1 个人 2 企业
     */
    public int salesPartnerType;

    /**
     * 支付密码
     */
    public String payPassword;


    /**
     * 认证状态名
     */
    public String EnterpriseAuthStatusStr;


    /**
     * 企业认证类型名
     */
    public String shipperEnterpriseTypeStr;


    /**
     * 总共拉米数量
     */
    public String totalLaMiCount;

    /**
     * 可用余额
     */
    public String availableBalance;

    /**
     * 交易中金额
     */
    public String blockedAmount;

}
