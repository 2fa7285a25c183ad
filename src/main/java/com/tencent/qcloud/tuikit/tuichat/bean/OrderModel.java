/*
 * Holds one shipping order as plain public fields with no behaviour, so callers read and write
 * members directly. CustomNoticeLayout.setOrderModel reads only the order code, the two address
 * details and the first goods entry to fill its banner. Implementing Serializable lets an
 * instance, together with its nested quotation result, be written and read with Java
 * serialization.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;
import java.util.List;

public class OrderModel implements Serializable {

    public String id;
    /**
     * Shown after the "订单编号：" label in the banner; a null value leaves that text view empty.
     */
    public String orderCode;
    public int status;
    public int launchScopeVal;
    public String carriageTypeStr;
    public String vehicleTypeStr;
    public String carLengthStr;
    public String shipperUserId;
    public String shipperUserName;
    public String shipperUserPhone;
    public int depositReturnType;
    public String depositReturnTypeStr;
    public boolean isCanEditDeposit;
    /**
     * Kept as text rather than a number, so any arithmetic needs parsing first and must cope with
     * empty or malformed values.
     */
    public String deposit;
    public String description;
    public String deliveryProvinceCode;
    public String deliveryCityCode;
    public String deliveryAreaCode;
    public String loader;
    public String loaderPhone;
    public String loadingTimeEnd;
    public String loadingTimeDescription;
    public String loadDescription;
    public String loadCompany;
    public String arrivalProvinceCode;
    public String arrivalCityCode;
    public String arrivalAreaCode;
    public String unloader;
    public String unloaderPhone;
    public String remarks;
    public int carriageType;
    /**
     * Only the first entry is formatted into the banner's goods line; when the list is null or
     * empty the goods text keeps whatever it showed before.
     */
    public List<GoodsListModel> goodsList;
    public int visitorCount;
    public String quote;
    public int quoteType;
    public int quoteUnit;
    public String loadingTimeStart;
    public String endTime;
    public String quoteUnitStr;
    public String estimatedTotalQuote;
    public String arrivalArea;
    public String arrivalCity;
    public String arrivalProvince;
    public String arrivalCityAreaStr;
    public String arrivalCityStr;
    public String deliveryArea;
    public String deliveryCity;
    public String deliveryProvince;
    public String creationTime;
    public String fullCreationTime;
    public String deliveryCityAreaStr;
    public String deliveryCityStr;
    public String ownerId;
    /**
     * Used as the banner's end-place line, while deliveryAddressDetail below fills the start-place
     * line.
     */
    public String arrivalAddressDetail;
    public int quotationCount;
    public String deliveryAddressDetail;
    public String mileage;
    public String serviceFeeAmount;
    public int shipperOrderType;
    public String totalFee;
    public boolean isTravelOrder;
    public boolean isPayServiceFee;
    public String driverName;
    public String driverPhone;
    public String hLevelDispatcher;
    public boolean isHLevelDispatchApply;
    public boolean isHLevelDispatchRecommended;
    public String withdrawalReason;
    public String withdrawalTime;

    public boolean isDispatchPending;
    public boolean isDriverQuotate;//是否司机报价
    /**
     * The vehicle-type and condition lists below likewise carry integer codes; display text, where
     * present, is in separate string fields.
     */
    public List<Integer>  carLength;//车长
    public List<Integer>  vehicleType;//车种
    public List<Integer>  expectConditions;//期望条件
    public String  servivcePayTime;//支付服务费的时间
    public String viaDeliveryAreaCode;//	Yes	string	途径地出发地区县编码
    public String viaArrivalAreaCode;//	Yes	string	途径地目的地区县编码
    public String viaArrivalCity;//	Yes	string	途径地目的地市名称
    public String viaDeliveryCity;//	Yes	string	途径地出发地市名称
    public String viaArrivalProvince;//	Yes	string	途径地目的地省名称
    public String viaDeliveryProvince;
    public String viaArrivalArea;//	Yes	string	途径地目的地区县名称
    public String viaDeliveryArea;//	Yes	string	途径地出发地区县名称

    public String viaArrivalProvinceCode;//	Yes	string	途径地目的地省编码
    public String viaArrivalAddressDetail;//	No	string	途径地目的地详细地址
    public String viaDeliveryAddressDetail;
    public String viaDeliveryCityCode;
    public String viaDeliveryProvinceCode;
    public String viaArrivalCityCode;//	Yes	string	途径地目的地市编码


    public String serviceFeePayTime;


    public String statusStr;

    public String receivingTime;

    /**
     * Implements Serializable itself because serializing an OrderModel whose quotationResult is
     * non-null would otherwise throw NotSerializableException.
     */
    public static class QuotationResult implements Serializable {

        public String quotation;//报价信息
        public String carLength;//车尺码
        public String vehicleType;//车种
        public String creationTime;//下订单时间
        public String shipperOrderId;//订单编号
        public String hLevelDispatcher;//高端调度
        public String phoneNumber;
        public int type;
        public boolean isReal;	//是否真实

        public String quotationUnitStr;//报价单位
        public String carCode;
        public String estimateTotalFreight;
        public String userAvatarsImage;

        public String realName;
        public boolean realNameStatus;//实名认证
    }

    /**
     * Nothing in this class fills it, so it stays null unless the builder or deserializer of the
     * order sets it.
     */
    public QuotationResult quotationResult;


}
