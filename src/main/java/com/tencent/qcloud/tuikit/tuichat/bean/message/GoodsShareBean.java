package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * A shared shipment, businessID "GoodsShare". Tapping it opens the shipment by orderId.
 */
public class GoodsShareBean extends TUIMessageBean {
    public String businessID;
    public String orderId;          //货源ID
    public String deliveryAddress;  //出发地
    public String arrivalAddress;   //目的地
    public String goodsInfo;        //货物信息
}
