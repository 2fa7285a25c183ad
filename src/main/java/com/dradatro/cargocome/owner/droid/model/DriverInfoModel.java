package com.dradatro.cargocome.owner.droid.model;

import java.io.Serializable;

/**
 * The two status fields use different codes: 2 means rejected in both, but uncertified is -1 in
 * realNameStatus and 3 in drivingLicenseKeyCertificationState. An unset int reads as 0.
 */
public class DriverInfoModel implements Serializable {

    /* 用户数据Id */
    public String id;

    /* 申请人电话 */
    public String phoneNumber;

    /* 认证状态（0:待审核 1:已通过 2:未通过 -1:未认证） */
    public int realNameStatus;

    /* 申请人头像 */
    public String userAvatarsImage;

    /* 是否实名认证(0:未认证 1:已认证) */
    public int isReal;

    /* 驾驶证归属（真实姓名） */
    public String realName;

    /* 卡班车认证状态(0:待认证 1:已认证 3:未认证 2:未通过) */
    public int drivingLicenseKeyCertificationState;

    /* 驾驶证正面照 */
    public String drivingLicenseKey;

    /* 从业资格证 */
    public String qualificationKey;

    /* 车辆登记证 */
    public String vehicleLicenseKey;

    /* 车辆登记证副页 */
    public String vehicleLicenseSecondPhotoKey;

    /*道路运输许可证*/
    public String roadTransportKey;

    /* 车辆照片 */
    public String vehiclePhotoKey;

    /* 营业执照(企业、个体司机显示) */
    public String businessLicenseKey;

    /* 挂车行驶证照片 */
    public String trailerLicenseKey;
}
