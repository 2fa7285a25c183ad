package com.tencent.qcloud.tuikit.timcommon.bean.custom;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * The order's route, via points, carriage, car and loading time, for the shipper to confirm or
 * modify.
 */
public class ConfirmAddressBean extends TUIMessageBean {
    public String businessID;
    public String title;
    public String content1;         //提示语
    public String delivery;         //出发地
    public String arrival;          //目的地
    public String viadelivery;      //途经装货地
    public String viaarrival;       //途经卸货地
    public String carriagetype;     //用车类型
    public String carinfo;          //车辆信息
    public String loadingtime;      //装货时间
    public String shipperorderid;   //货源ID
}
