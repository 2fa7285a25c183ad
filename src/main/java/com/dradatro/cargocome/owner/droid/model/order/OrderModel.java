/*
 * Holds an order as plain public fields: identity and codes, status and its text, shipper and
 * driver contacts, and the same delivery, arrival and via address layout as AddOrderReq. It also
 * carries goods and vehicle choices, quote and deposit terms, service fee data and an optional
 * nested QuotationResult. It has no methods, so nothing checks or links the fields, and printing
 * an instance gives only the default class name and hash code.
 */
package com.dradatro.cargocome.owner.droid.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable; serializing a filled instance also relies on QuotationResult and GoodsListModel,
 * the nested types it holds, both implementing Serializable.
 */
public class OrderModel implements Serializable {

    public String id;
    /**
     * Primitive boolean, so an absent value reads as false, unlike the nullable Boolean of the
     * same name in AddOrderReq.
     */
    public boolean isHLevelDispatchApply;
    public boolean isHLevelDispatchRecommended;
    /**
     * A count held as a String rather than a number.
     */
    public String hLevelDispatchApplyRecordsCount;
    public boolean isTravelOrder;
    public String hLevelDispatchApplyRecordsName;
    public boolean isPayServiceFee;
    public String orderCode;
    public String carrierOrderCode;
    public String receivingTime;
    public String creationTime;
    public String fullCreationTime;
    public String mileage;
    public String shipperUserId;
    public String ownerId;
    public String shipperUserName;
    public String shipperUserPhone;
    public int visitorCount;
    /**
     * An int status whose default 0 cannot be told from an explicit 0; statusStr carries a text
     * form that this class does not keep in step.
     */
    public int status;
    public String description;
    public String totalFee;
    public String endTime;
    public String deliveryProvinceCode;
    public String deliveryProvince;
    public String deliveryCityCode;
    public String deliveryCity;
    public String deliveryAreaCode;
    public String deliveryArea;
    public String arrivalProvinceCode;
    public String arrivalProvince;
    public String arrivalCityCode;
    public String arrivalCity;
    public String arrivalAreaCode;
    public String arrivalArea;
    public String deliveryAddressDetail;
    public String arrivalAddressDetail;
    public String viaDeliveryProvinceCode;
    public String viaDeliveryProvince;
    public String viaDeliveryCityCode;
    public String viaDeliveryCity;
    public String viaDeliveryAreaCode;
    public String viaDeliveryArea;
    public String viaArrivalProvinceCode;
    public String viaArrivalProvince;
    public String viaArrivalCityCode;
    public String viaArrivalCity;
    public String viaArrivalAreaCode;
    public String viaArrivalArea;
    public String viaDeliveryAddressDetail;
    public String viaArrivalAddressDetail;
    public String loader;
    public String loaderPhone;
    public String unloader;
    public String unloaderPhone;
    /**
     * An int code with a text twin; depositReturnType with depositReturnTypeStr and quoteUnit with
     * quoteUnitStr follow the same pattern.
     */
    public int carriageType;
    public String carriageTypeStr;
    public String loadingTimeStart;
    public String loadingTimeEnd;
    public String loadingTimeDescription;
    public List<Integer> vehicleType;
    public List<Integer> carLength;
    public String remarks;
    /**
     * Money amounts are Strings here, as in AddOrderReq.
     */
    public String quote;
    public int quoteUnit;
    public String estimatedTotalQuote;
    public int quoteType;
    public String deposit;
    public String loadCompany;
    public String loadDescription;
    public int launchScopeVal;
    public int depositReturnType;
    public String depositReturnTypeStr;
    public String carLengthStr;
    public String vehicleTypeStr;
    public String shipperCarrierOrderId;
    public int shipperCarrierOrderStatus;
    public int shipperOrderType;
    public boolean isDispatchPending;
    public String driverName;
    public String driverPhone;
    public String servivcePayTime;
    public String serviceFeeAmount;
    public String statusStr;
    public boolean isDriverQuotate;
    public List<GoodsListModel> goodsList;
    /**
     * A single quotation object, not a list; quotationCount is a separate int and is not derived
     * from it.
     */
    public QuotationResult quotationResult;
    public int quotationCount;
    public String quoteUnitStr;
    public boolean isCanEditDeposit;
    public String hLevelDispatcher;
    public boolean shipperOrder_IsPayServiceFee;
    public List<Integer> expectConditions;

    public String serviceFeePayTime;      //支付服务费时间
    public String resSaleTXId;
    public String withdrawalTime; //撤单时间
    public String withdrawalReason;
    public String deliveryCityStr;   //发货地城市
    public String arrivalCityStr;   //到达地城市

    public String deliveryCityAreaStr;           //发货地城市区县文本描述
    public String arrivalCityAreaStr;            //到达地城市区县文本描述

    /**
     * One quotation on the order. Its vehicleType and carLength are single Strings, while the
     * order's fields of those names are List<Integer>, so values need converting to move between
     * them. It is Serializable so that OrderModel stays serializable when this field is set.
     */
    public static class QuotationResult implements Serializable {

        public String quotation;
        public String estimateTotalFreight;
        public String hLevelDispatcher;
        public String shipperOrderId;
        public String carCode;
        public String creationTime;
        public int type;
        public String userAvatarsImage;
        public String phoneNumber;
        public String realName;
        public boolean realNameStatus;
        public boolean isReal;
        public String vehicleType;
        public String carLength;
        public String quotationUnitStr;
    }
}
