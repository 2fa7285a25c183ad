package com.dradatro.cargocome.owner.droid.model.carrierorder;

import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;

import java.util.List;

/**
 * Trimmed carrier order view holding ids, delivery and arrival addresses, a list of GoodsListModel
 * goods and a loading time window.
 */
public class SimpleCarrierOrderModel {
    public String id; //承运单ID
    public String carrierOrderCode; //承运单编号
    public String deliveryAddressDetail; //发货地详细地址
    public String arrivalAddressDetail; //到货地详细地址
    public List<GoodsListModel> goodsList; //货物列表
    public String deliveryCityAreaStr; //发货地现级 上级-下级
    public String arrivalCityAreaStr; //到货地现级 上级-下级
    /**
     * Start and end are both strings and together give the loading window.
     */
    public String loadingTimeStart;//装货时间
    public String loadingTimeEnd;//装货时间

}
