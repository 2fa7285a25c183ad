/*
 * Holds the few carrier-order fields the chat banner needs: code, goods list, both address
 * details, loading window and owner.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.util.List;

public class SimpleCarrierOrderModel {

    public String id;

    public String carrierOrderCode;

    public List<GoodsListModel> goodsList;

    public String arrivalCityAreaStr;

    public String arrivalAddressDetail;

    public String deliveryCityAreaStr;

    public String deliveryAddressDetail;

    public String loadingTimeStart;

    public String loadingTimeEnd;

    public String ownerId;

}
