/*
 * Pairs a short summary of an order, as display strings for addresses, carriage type, goods,
 * vehicle type and car length, with a SaveOrderVMBean that holds the structured order.
 * SaveOrderVMBean follows AddOrderReq in most fields, but uses doubles for money and a carriageWay
 * field where AddOrderReq has carriageType. Both classes override only toString, for debug output,
 * and the outer string embeds the inner one.
 */
package com.dradatro.cargocome.owner.droid.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable; serializing a filled instance also relies on SaveOrderVMBean and GoodsListModel
 * implementing Serializable.
 */
public class QuickOrderModel implements Serializable {

    public String deliveryAddress;
    public String arrivalAddress;
    public String carriageTypeStr;
    public String goodsInfo;
    /**
     * vehicleType and carLength here are single Strings, while the same names in SaveOrderVMBean
     * are List<Integer>.
     */
    public String vehicleType;
    public String carLength;
    public SaveOrderVMBean saveOrderVM;

    /**
     * Single-quotes the six String fields and appends saveOrderVM unquoted, which calls
     * SaveOrderVMBean.toString, so the result nests SaveOrderVMBean{...} inside
     * QuickOrderModel{...}; when saveOrderVM is null it prints saveOrderVM=null.
     */
    @Override
    public String toString() {
        return "QuickOrderModel{" +
                "deliveryAddress='" + deliveryAddress + '\'' +
                ", arrivalAddress='" + arrivalAddress + '\'' +
                ", carriageTypeStr='" + carriageTypeStr + '\'' +
                ", goodsInfo='" + goodsInfo + '\'' +
                ", vehicleType='" + vehicleType + '\'' +
                ", carLength='" + carLength + '\'' +
                ", saveOrderVM=" + saveOrderVM +
                '}';
    }

    /**
     * Compared with AddOrderReq: the via fields hold codes and detail lines only, with no
     * province, city or area names; quote, estimatedTotalQuote and deposit are doubles;
     * isHLevelDispatchApply is a primitive boolean that reads false when absent; and there are no
     * book-prefixed fields.
     */
    public static class SaveOrderVMBean implements Serializable {

        public String deliveryProvinceCode;
        public String deliveryCityCode;
        public String deliveryAreaCode;
        public String deliveryAddressDetail;
        public String arrivalProvinceCode;
        public String arrivalCityCode;
        public String arrivalAreaCode;
        public String arrivalAddressDetail;
        public String deliveryProvince;
        public String deliveryCity;
        public String deliveryArea;
        public String arrivalProvince;
        public String arrivalCity;
        public String arrivalArea;
        public String viaDeliveryProvinceCode;
        public String viaDeliveryCityCode;
        public String viaDeliveryAreaCode;
        public String viaDeliveryAddressDetail;
        public String viaArrivalProvinceCode;
        public String viaArrivalCityCode;
        public String viaArrivalAreaCode;
        public String viaArrivalAddressDetail;
        public String loader;
        public String loaderPhone;
        public String loadCompany;
        public String unloader;
        public String unloaderPhone;
        /**
         * An int that defaults to 0 when unset, so an unset value cannot be told from an explicit
         * 0.
         */
        public int carriageWay;
        public String carLengthStr;
        public String vehicleTypeStr;
        public String loadingTimeStart;
        public String loadingTimeEnd;
        public String loadingTimeDescription;
        public String remarks;
        public int quoteUnit;
        /**
         * Amounts stored as double default to 0.0 when unset and carry binary floating-point
         * rounding, so a decimal such as 0.1 is not held exactly.
         */
        public double estimatedTotalQuote;
        public int quoteType;
        public double deposit;
        public boolean isHLevelDispatchApply;
        public int depositReturnType;
        public int launchScopeVal;
        public List<GoodsListModel> goodsList;
        public List<Integer> carLength;
        public List<Integer> vehicleType;
        public List<Integer> expectConditions;
        /**
         * Declared last, but toString prints quote between remarks and quoteUnit.
         */
        public double quote;

        /**
         * Lists every field, but in an order that differs from declaration: goodsList follows
         * unloaderPhone, then carriageWay, carLength and vehicleType, and quote comes before
         * quoteUnit. Doubles print through Java's double conversion, so a deposit of 200 appears
         * as deposit=200.0, where AddOrderReq would print deposit='200'. A null String prints as
         * 'null'.
         */
        @Override
        public String toString() {
            return "SaveOrderVMBean{" +
                    "deliveryProvinceCode='" + deliveryProvinceCode + '\'' +
                    ", deliveryCityCode='" + deliveryCityCode + '\'' +
                    ", deliveryAreaCode='" + deliveryAreaCode + '\'' +
                    ", deliveryAddressDetail='" + deliveryAddressDetail + '\'' +
                    ", arrivalProvinceCode='" + arrivalProvinceCode + '\'' +
                    ", arrivalCityCode='" + arrivalCityCode + '\'' +
                    ", arrivalAreaCode='" + arrivalAreaCode + '\'' +
                    ", arrivalAddressDetail='" + arrivalAddressDetail + '\'' +
                    ", deliveryProvince='" + deliveryProvince + '\'' +
                    ", deliveryCity='" + deliveryCity + '\'' +
                    ", deliveryArea='" + deliveryArea + '\'' +
                    ", arrivalProvince='" + arrivalProvince + '\'' +
                    ", arrivalCity='" + arrivalCity + '\'' +
                    ", arrivalArea='" + arrivalArea + '\'' +
                    ", viaDeliveryProvinceCode='" + viaDeliveryProvinceCode + '\'' +
                    ", viaDeliveryCityCode='" + viaDeliveryCityCode + '\'' +
                    ", viaDeliveryAreaCode='" + viaDeliveryAreaCode + '\'' +
                    ", viaDeliveryAddressDetail='" + viaDeliveryAddressDetail + '\'' +
                    ", viaArrivalProvinceCode='" + viaArrivalProvinceCode + '\'' +
                    ", viaArrivalCityCode='" + viaArrivalCityCode + '\'' +
                    ", viaArrivalAreaCode='" + viaArrivalAreaCode + '\'' +
                    ", viaArrivalAddressDetail='" + viaArrivalAddressDetail + '\'' +
                    ", loader='" + loader + '\'' +
                    ", loaderPhone='" + loaderPhone + '\'' +
                    ", loadCompany='" + loadCompany + '\'' +
                    ", unloader='" + unloader + '\'' +
                    ", unloaderPhone='" + unloaderPhone + '\'' +
                    ", goodsList=" + goodsList +
                    ", carriageWay=" + carriageWay +
                    ", carLength=" + carLength +
                    ", vehicleType=" + vehicleType +
                    ", carLengthStr='" + carLengthStr + '\'' +
                    ", vehicleTypeStr='" + vehicleTypeStr + '\'' +
                    ", loadingTimeStart='" + loadingTimeStart + '\'' +
                    ", loadingTimeEnd='" + loadingTimeEnd + '\'' +
                    ", loadingTimeDescription='" + loadingTimeDescription + '\'' +
                    ", expectConditions=" + expectConditions +
                    ", remarks='" + remarks + '\'' +
                    ", quote=" + quote +
                    ", quoteUnit=" + quoteUnit +
                    ", estimatedTotalQuote=" + estimatedTotalQuote +
                    ", quoteType=" + quoteType +
                    ", deposit=" + deposit +
                    ", isHLevelDispatchApply=" + isHLevelDispatchApply +
                    ", depositReturnType=" + depositReturnType +
                    ", launchScopeVal=" + launchScopeVal +
                    '}';
        }
    }
}
