package com.dradatro.cargocome.owner.droid.model.carrierorder;

import java.io.Serializable;

/**
 * @功能描述 承运单列表
 */
public class CarrierOrderListModel implements Serializable {

    /**
     * There is no serialVersionUID, so any field change makes copies serialized before the change
     * unreadable.
     */
    public String id; //承运单ID
    /**
     * Both code and carrierOrderCode are labelled the order number, so check which one readers use
     * before dropping either.
     */
    public String code; //承运单编号
    public String carrierOrderCode; //承运单编号
    /**
     * Since this is an int, "00" arrives as 0. The codes jump, with 25 and 57 among them, so match
     * exact values rather than ranges.
     */
    public int status; //00 等待车主确认 10 看货 20 已预约 25 已装货 30 在途 40 已卸货 50 收货回单 57 货款拖欠 60 拒绝收货 70 已完成 80 已取消 90 已退款
    public String estimateTotalFreight; //预估的总运费
    public String quotation; //承运价
    public String shipperOrderGood_Name; //货源品名
    /**
     * Weight and volume bounds are strings, so parse them before comparing min with max.
     */
    public String shipperOrderGood_WeightMin; //货源重量
    public String shipperOrderGood_WeightMax; //货源重量
    public String shipperOrderGood_VolumeMin; //货源体积
    public String shipperOrderGood_VolumeMax; //货源体积
    public String shipperOrderGood_PackagingType; //包装类型
    public String shipperOrderGood_OtherPackaging; //其他包装类型
    public String shipperOrder_DeliveryAreaStr; //发货地（拼音） 上级-下级-小区
    public String shipperOrder_DeliveryAreaCode; //发货地县区代码
    public String shipperOrder_DeliveryCityCode; //发货地市区代码
    public String shipperOrder_DeliveryProvinceCode; //发货地省份代码
    public String shipperOrder_DeliveryAddressDetail; //发货地地址
    public String shipperOrder_ArrivalAreaStr; //目的地（拼音） 上级-下级-小区
    public String shipperOrder_ArrivalAreaCode; //目的地县区代码
    public String shipperOrder_ArrivalCityCode; //目的地市代码
    public String shipperOrder_ArrivalProvinceCode;  //目的地省份代码
    public String shipperOrder_ArrivalAddressDetail; //目的地地址
    public String shipperOrder_LoadingTimeStart; //装货开始时间
    public String shipperOrder_LoadingTimeEnd; //装货结束时间
    public String shipperOrder_OrderCode; //货源单号
    /**
     * A float keeps about 7 significant digits, so 116.397128 is held only to about 0.00001
     * degree.
     */
    public float shipperOrder_OriginLatitude; //始发地纬度
    public float shipperOrder_OriginLongitude; //始发地经度
    public float shipperOrder_DestinationLatitude; //目的地纬度
    public float shipperOrder_DestinationLongitude; //目的地经度
    public String typeStr; //货源类型
    public String quotationUnitStr;
    public String lengthStr;
    public String shipperOrder_CreationTime;//货源下单时间
    public String userAvatarsImage;//司机头像
    public boolean isReal;
    public String phoneNumber;//司机手机号
    public String realName;//姓名
    public boolean realNameStatus;//1是实名认证
    public boolean shipperOrder_IsPayServiceFee; //是否支付服务费 0:未支付 1:已支付

    //货源多段经纬度信息
    public String shipperOrder_ViaDeliveryAreaStr; //发货地（拼音） 上级-下级-小区
    /**
     * The Via fields mirror the main delivery and arrival fields, for the intermediate leg of a
     * multi-leg route.
     */
    public String shipperOrder_ViaDeliveryAreaCode; //发货地县区代码
    public String shipperOrder_ViaDeliveryCityCode; //发货地市区代码
    public String shipperOrder_ViaDeliveryProvinceCode; //发货地省份代码
    public String shipperOrder_ViaDeliveryAddressDetail; //发货地地址
    public String shipperOrder_ViaArrivalAreaStr; //目的地（拼音） 上级-下级-小区
    public String shipperOrder_ViaArrivalAreaCode; //目的地县区代码
    public String shipperOrder_ViaArrivalCityCode; //目的地市代码
    public String shipperOrder_ViaArrivalProvinceCode;  //目的地省份代码
    public String shipperOrder_ViaArrivalAddressDetail; //目的地地址
}
