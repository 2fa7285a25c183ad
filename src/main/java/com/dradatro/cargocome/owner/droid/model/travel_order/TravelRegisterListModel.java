/*
 * Serializable data holder for one travel register list entry, so a whole entry can be put into an
 * Intent or Bundle. Most coded fields come paired with a ready-made display string, such as
 * vehicleType with vehicleTypeStr, carriageType with carriageTypeStr, and the province, city and
 * area codes with their names.
 */
package com.dradatro.cargocome.owner.droid.model.travel_order;

import java.io.Serializable;

public class TravelRegisterListModel implements Serializable {
    public String id;

    public String carCode;
    public String vehicleType;
    public String vehicleTypeStr;
    //是否为预约
    public boolean isReservation;
    public String creationTime;
    //是否认证
    public int realNameStatus;
    public String typeStr;
    public String carLengthStr;
    public String userAvatarsImage;
    // 用车类型
    public int type;
    // 创建人名称
    public String creatorName;
    // 创建人电话
    public String creatorPhone;
    //是否实名认证
    public int isReal;
    // 用车要求
    public int carriageType;
    public String carriageTypeStr;
    //装车时间
    public String loadingTime;
    public String loadingTimeEnd;
    //货主报单id
    public String shipperOrderId;
    public String deliveryAddressDetail;
    /**
     * Delivery location as province, city and area codes, each with its display name; the arrival
     * block below follows the same layout.
     */
    public String deliveryProvinceCode;
    public String deliveryProvinceStr;
    public String deliveryCityCode;
    public String deliveryCityStr;
    public String deliveryAreaCode;
    public String deliveryAreaStr;
    public String arrivalAddressDetail;
    public String arrivalProvinceCode;
    public String arrivalProvinceStr;
    public String arrivalCityCode;
    public String arrivalCityStr;
    public String arrivalAreaCode;
    public String arrivalAreaStr;
    public String carLength;
    public double weight;
    public double volume;
    /**
     * Driver quote amount; its unit is kept separately as a code plus display text.
     */
    public double driverQuote;
    public int driverQuoteUnit;
    public String driverQuoteUnitStr;
}
