/*
 * Enterprise verification request with company identity, address, legal representative, licence
 * image and authorization image, all as strings. isLegalPerson is a primitive boolean, so an unset
 * value is false.
 */
package com.dradatro.cargocome.owner.droid.model.setting;

public class EnterpriseAuthenticationBody {

    /**
     * 企业Id
     */
    public String enterpriseId;

    /**
     * 企业名称
     */
    public String enterpriseName;

    /**
     * 企业地址
     */
    public String enterpriseAddress;


    /**
     * 法定代表人
     */
    public String legalPerson;
    /**
     * 法人是否本人
     */
    public boolean isLegalPerson;
    /**
     * 营业执照
     */
    public String businessLicenseImg;
    /**
     * 税号/信用代码/统一社会信用代码
     */
    public String socialCreditCode;
    /**
     * 法定代表人被授权 图片
     */
    public String authorizationUrl;


}
