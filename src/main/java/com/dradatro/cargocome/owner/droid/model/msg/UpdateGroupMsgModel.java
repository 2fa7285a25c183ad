/*
 * Describes a group message update: group, order, JSON text, message sequence and a nullable
 * change type.
 */
package com.dradatro.cargocome.owner.droid.model.msg;

public class UpdateGroupMsgModel {
    public String groupId;

    public String shipperOrderId;               //发货单ID

    public String place_text;       //标准的json格式参考说明

    public long msgSeq;     //日志序号，拉取漫游消息使用

    public Integer bottonChangeType;    //货源信息变更类型：1、运单状态变了（确认发货、签收）2、装卸货时间变了 3、路线变了 4、运费变了（显示原价）
}
