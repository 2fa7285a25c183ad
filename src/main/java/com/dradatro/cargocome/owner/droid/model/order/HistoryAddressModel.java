/*
 * Holds one past delivery and arrival address pair, using the same fourteen code, name and detail
 * fields as AddOrderReq but without via fields, plus an int tipType that defaults to 0. It is
 * Serializable, with only String and int fields.
 */
package com.dradatro.cargocome.owner.droid.model.order;

import java.io.Serializable;

public class HistoryAddressModel implements Serializable {

    public String deliveryProvinceCode;    //发货地省编码
    public String deliveryProvince;    //发货地省
    public String deliveryCityCode;    //发货地市编码
    public String deliveryCity;    //发货地市
    public String deliveryAreaCode;    //发货地区编码
    public String deliveryArea;    //发货地区
    public String deliveryAddressDetail;    //发货地详细地址
    public String arrivalProvinceCode;    //目的地省编码
    public String arrivalProvince;    //目的地省
    public String arrivalCityCode;    //目的地市编码
    public String arrivalCity;    //目的地市
    public String arrivalAreaCode;    //目的地区编码
    public String arrivalArea;    //目的地区
    public String arrivalAddressDetail;    //目的地详细地址
    public int tipType;             //筛选tip类型
}
