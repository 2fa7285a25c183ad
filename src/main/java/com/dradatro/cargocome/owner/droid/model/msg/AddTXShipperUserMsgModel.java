/*
 * Carries a group id, an order id and a JSON content string.
 */
package com.dradatro.cargocome.owner.droid.model.msg;

public class AddTXShipperUserMsgModel {
    public String groupId;

    public String orderId;               //发货单ID

    public String content; //标准的json格式参考说明
}
