/*
 * Holds a new order as plain public fields with no checks: delivery and arrival addresses, each as
 * province, city and area code plus name and a detail line. A second via-prefixed copy of those
 * fourteen fields follows, then loader and unloader contacts, the goods list, vehicle choices,
 * loading time, quote and deposit terms, and book-prefixed fields. Its only behavior is toString,
 * which builds a debug string from the fields.
 */
package com.dradatro.cargocome.owner.droid.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, which works on a filled instance only because GoodsListModel, the element type of
 * goodsList, is Serializable too and only if the List objects assigned are themselves
 * serializable, as ArrayList is.
 */
public class AddOrderReq implements Serializable {

    public String deliveryProvinceCode;                //发货地省编码
    public String deliveryProvince;                //发货地省
    public String deliveryCityCode;                //发货地市编码
    public String deliveryCity;                //发货地市
    public String deliveryAreaCode;                //发货地区编码
    public String deliveryArea;                //发货地区
    public String deliveryAddressDetail;                //发货地详细地址
    public String arrivalProvinceCode;                //目的地省编码
    public String arrivalProvince;                //目的地省
    public String arrivalCityCode;                //目的地市编码
    public String arrivalCity;                //目的地市
    public String arrivalAreaCode;                //目的地区编码
    public String arrivalArea;                //目的地区
    public String arrivalAddressDetail;                //目的地详细地址

    /**
     * The via-prefixed fields repeat the delivery and arrival layout above, field for field;
     * nothing here links them, so any of them may be null on its own.
     */
    public String viaDeliveryProvinceCode;                //发货地省编码
    public String viaDeliveryProvince;                //发货地省
    public String viaDeliveryCityCode;                //发货地市编码
    public String viaDeliveryCity;                //发货地市
    public String viaDeliveryAreaCode;                //发货地区编码
    public String viaDeliveryArea;                //发货地区
    public String viaDeliveryAddressDetail;                //发货地详细地址
    public String viaArrivalProvinceCode;                //目的地省编码
    public String viaArrivalProvince;                //目的地省
    public String viaArrivalCityCode;                //目的地市编码
    public String viaArrivalCity;                //目的地市
    public String viaArrivalAreaCode;                //目的地区编码
    public String viaArrivalArea;                //目的地区
    public String viaArrivalAddressDetail;                //目的地详细地址

    public String loader;                //装货人
    public String loaderPhone;                //装货人电话
    public String unloader;                //卸货人
    public String unloaderPhone;                //卸货人电话

    public List<GoodsListModel> goodsList;    //货源信息：
    /**
     * Int fields such as carriageType, quoteUnit, quoteType and depositReturnType default to 0
     * when unset, so an unset value cannot be told from an explicit 0.
     */
    public int carriageType;                //承运方式  0-不限、1-公路、2-物流园、3-虚拟园、4-仓库
    /**
     * The code lists carLength and vehicleType have text twins carLengthStr and vehicleTypeStr;
     * nothing in this class keeps a list and its text in step.
     */
    public List<Integer> carLength;                //车长
    public List<Integer> vehicleType;                //车型
    public String carLengthStr;                //车长文本
    public String vehicleTypeStr;                //车型文本
    public String loadingTimeStart;                //装货时间
    public String loadingTimeEnd;                //结束时间
    public String loadingTimeDescription;                //装货时间文本
    public List<Integer> expectConditions;  //期望服务
    public String remarks;                //备注
    /**
     * Money amounts quote, estimatedTotalQuote and deposit are Strings, so their format is
     * whatever the caller stores; toString prints them quoted, so a quote of "1500" appears as
     * quote='1500'.
     */
    public String quote;            //运费报价
    public int quoteUnit;         //运费单位 1元/公里 ，2元、3远/吨
    public String estimatedTotalQuote;            //总运费
    public int quoteType;            //报价类型,0: 运费报价，1：价面咨询，2：询底价，3：面议,4:竞拍，5：接单抢单
    public String deposit;          //定金
    public String loadCompany;  //装货公司
    public int depositReturnType;  //定金退还方式
    /**
     * Boolean wrapper, so it can be null for not set, and toString then prints
     * isHLevelDispatchApply=null; OrderModel holds a flag of the same name as a primitive boolean.
     */
    public Boolean isHLevelDispatchApply; //是否申请平台精选服务
    public int launchScopeVal;
    /**
     * The book-prefixed quote fields use the same types as quote, quoteUnit and
     * estimatedTotalQuote above.
     */
    public String bookTravelRegisterId;     //订车登记ID
    public String bookQuote;
    public int bookQuoteUnit;
    public String bookEstimatedTotalQuote;

    /**
     * Concatenates each field in declaration order into AddOrderReq{...}. String fields are
     * wrapped in single quotes, while ints, the Boolean and lists are not. A null String prints as
     * 'null', the same as the text "null". Lists print through List.toString, and because
     * GoodsListModel has no toString of its own, its elements show as class name and hex hash
     * code.
     */
    @Override
    public String toString() {
        return "AddOrderReq{" +
                "deliveryProvinceCode='" + deliveryProvinceCode + '\'' +
                ", deliveryProvince='" + deliveryProvince + '\'' +
                ", deliveryCityCode='" + deliveryCityCode + '\'' +
                ", deliveryCity='" + deliveryCity + '\'' +
                ", deliveryAreaCode='" + deliveryAreaCode + '\'' +
                ", deliveryArea='" + deliveryArea + '\'' +
                ", deliveryAddressDetail='" + deliveryAddressDetail + '\'' +
                ", arrivalProvinceCode='" + arrivalProvinceCode + '\'' +
                ", arrivalProvince='" + arrivalProvince + '\'' +
                ", arrivalCityCode='" + arrivalCityCode + '\'' +
                ", arrivalCity='" + arrivalCity + '\'' +
                ", arrivalAreaCode='" + arrivalAreaCode + '\'' +
                ", arrivalArea='" + arrivalArea + '\'' +
                ", arrivalAddressDetail='" + arrivalAddressDetail + '\'' +
                ", viaDeliveryProvinceCode='" + viaDeliveryProvinceCode + '\'' +
                ", viaDeliveryProvince='" + viaDeliveryProvince + '\'' +
                ", viaDeliveryCityCode='" + viaDeliveryCityCode + '\'' +
                ", viaDeliveryCity='" + viaDeliveryCity + '\'' +
                ", viaDeliveryAreaCode='" + viaDeliveryAreaCode + '\'' +
                ", viaDeliveryArea='" + viaDeliveryArea + '\'' +
                ", viaDeliveryAddressDetail='" + viaDeliveryAddressDetail + '\'' +
                ", viaArrivalProvinceCode='" + viaArrivalProvinceCode + '\'' +
                ", viaArrivalProvince='" + viaArrivalProvince + '\'' +
                ", viaArrivalCityCode='" + viaArrivalCityCode + '\'' +
                ", viaArrivalCity='" + viaArrivalCity + '\'' +
                ", viaArrivalAreaCode='" + viaArrivalAreaCode + '\'' +
                ", viaArrivalArea='" + viaArrivalArea + '\'' +
                ", viaArrivalAddressDetail='" + viaArrivalAddressDetail + '\'' +
                ", loader='" + loader + '\'' +
                ", loaderPhone='" + loaderPhone + '\'' +
                ", unloader='" + unloader + '\'' +
                ", unloaderPhone='" + unloaderPhone + '\'' +
                ", goodsList=" + goodsList +
                ", carriageType=" + carriageType +
                ", carLength=" + carLength +
                ", vehicleType=" + vehicleType +
                ", carLengthStr='" + carLengthStr + '\'' +
                ", vehicleTypeStr='" + vehicleTypeStr + '\'' +
                ", loadingTimeStart='" + loadingTimeStart + '\'' +
                ", loadingTimeEnd='" + loadingTimeEnd + '\'' +
                ", loadingTimeDescription='" + loadingTimeDescription + '\'' +
                ", expectConditions=" + expectConditions +
                ", remarks='" + remarks + '\'' +
                ", quote='" + quote + '\'' +
                ", quoteUnit=" + quoteUnit +
                ", estimatedTotalQuote='" + estimatedTotalQuote + '\'' +
                ", quoteType=" + quoteType +
                ", deposit='" + deposit + '\'' +
                ", loadCompany='" + loadCompany + '\'' +
                ", depositReturnType=" + depositReturnType +
                ", isHLevelDispatchApply=" + isHLevelDispatchApply +
                ", launchScopeVal=" + launchScopeVal +
                ", bookTravelRegisterId='" + bookTravelRegisterId + '\'' +
                ", bookQuote='" + bookQuote + '\'' +
                ", bookQuoteUnit=" + bookQuoteUnit +
                ", bookEstimatedTotalQuote='" + bookEstimatedTotalQuote + '\'' +
                '}';
    }
}
