package com.tencent.qcloud.tuikit.tuichat.bean;

/**
 * Not Serializable. dispatcherId and customerServiceId are int, unlike the String ids, and read as
 * 0 when unset.
 */
public class SimpleCarrierOrderModel2 {

    public String id;//	id

    public String carrierOrderCode;//	运单编号

    public String orderId;//	订单id

    public String ownerId;//	发布人用户ID/司机公司高级司机用户Id

    public int dispatcherId;//	调度人id

    public String dispatcherName;//	驾驶员/调度员名称

    public String dispatcherPhoneNumber;//	驾驶员电话

    public String originAddress;//	货源地 省市区

    public String destinationAddress;//	目的地 省市区

    public String goodsName;//	商品名称

    /**
     * Whole numbers only. CustomNoticeLayout prints it with %d, so 20 shows as "20".
     */
    public int quantityOfGoods;//	商品数量

    public String goodsUnitStr;//	商品单位名称

    public int goodsUnit;

    public String arrivalTime;//	卸货时间 装货/最快卸货时间

    public String deliveryTime;// string	装货时间 装货/最晚装货时间

    public String customerServiceName;//	客服人员名称	客服

    public String customerServicePhone;//	客服人员电话	客服

    public String contactsTXIMUserId;//	司机 TXID	司机

    public String customerServiceTXIMUserId;//	客服 TXID	客服

    public int customerServiceId;//整型,客服人员id,客户

}
