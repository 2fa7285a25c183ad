package com.dradatro.cargocome.owner.droid.model.setting;

import java.io.Serializable;

/**
 * Both int code fields use 0 for "not filled in", which is also the value they hold when never
 * set.
 */
public class PartnerApplyModel implements Serializable {



    public String areaCode; //区code
    public String cityCode; //市code
    public String provinceCode; //省code
    public String address; //地址
    public int knowChannels; // 市场了解渠道 0.未填写 1-朋友介绍 2-人脉圈 3-行业协会、大会 4-公司转介绍 9-其他
    public boolean isPersonal; // 是否个人
    public String companyName; // 公司名称
    public String applicant; //申请人
    public String phoneNumber; // 联系方式
    public String reason; // 成为合作商的理由
    public String referrer; //推荐委托人
    public String referrerPhone; // 推荐委托人手机号
    public int marketUnderstandLevel; // 市场了解程度 0.未填写 1-非常了解 2-了解 3-一般 4-不了解


}
