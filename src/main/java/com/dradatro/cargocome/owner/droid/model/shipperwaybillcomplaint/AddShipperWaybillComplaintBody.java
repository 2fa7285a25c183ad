/*
 * Waybill complaint request: a type code, a description, order and waybill ids with their display
 * codes, a deposit order id, and a list of attachments.
 */
package com.dradatro.cargocome.owner.droid.model.shipperwaybillcomplaint;

import java.util.List;

public class AddShipperWaybillComplaintBody {

    public int type;        //  0-沟通问题 1-货物状况 2-个人物品 3-炸车管理
    public String remark;   // 沟通描述
    public String orderId;//订单id
    public String orderCode;//订单code(客户端显示的)
    public String carrierOrderId;  //运单ID
    public String carrierOrderCode;//运单code(客户端显示的)
    public String shipperOrderDepositId;//提交保证金订单id

    /**
     * 附件列表
     */
    public List<AttachmentList> attachmentList;

    /**
     * Static nested class, so attachments can be created without an outer instance.
     */
    public static class AttachmentList {

        public String path;
        /**
         * 文件ID
         */
        public String id;

        /**
         * 标签
         */
        public String tag;

        /**
         * The only constructor, so each attachment needs a path; id, tag, table, name and dataId
         * stay null until they are set.
         */
        public AttachmentList(String path) {
            this.path = path;
        }

        /**
         * 表名
         */
        public String table;

        /**
         * 图片名
         */
        public String name;

        /**
         * 关联id、这里对应此申诉的id
         */
        public String dataId;

    }


}
