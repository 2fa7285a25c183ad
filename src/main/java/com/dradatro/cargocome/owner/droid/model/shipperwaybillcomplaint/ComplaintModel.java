package com.dradatro.cargocome.owner.droid.model.shipperwaybillcomplaint;

import java.util.List;

/**
 * Complaint detail. Ids, codes and times are all strings, so times need parsing before they can be
 * compared or sorted.
 */
public class ComplaintModel {

    /**
     * id : a6091f06-0cfa-4935-9346-b0bd98d4f920
     * remark : string
     * orderId : 47b6d2a4-2bc5-4c82-ba98-a45d80ed0ffd
     * orderCode : P190810526369
     * carrierOrderId : 47b6d2a4-2bc5-4c82-ba98-a45d80ed0ffd
     * carrierOrderCode : K100725119608
     * processTime : 2019-08-10 11:13:51
     * processContent : 撤销投诉
     * code : S190810052803
     */

    public String id;
    /**
     * Only display text is received for type and status, so there are no numeric codes here to
     * switch on.
     */
    public String typeStr;
    public String remark;
    public String orderId;
    public String orderCode;
    public String carrierOrderId;
    public String carrierOrderCode;

    /**
     * 状态
     * （0-待处理 1-沟通中 2-已处理 3-已关闭）
     */
    public String statusStr;

    public String processTime;
    public String processContent;
    /**
     * code is a value separate from orderCode and carrierOrderCode, as the differing sample values
     * show.
     */
    public String code;
    /**
     * 处理人名称
     */
    public String processUserName;
    public String creatorPhone;
    /**
     * 创建人名称
     */
    public String creatorUserName;

    public String creationTime;

    public String lastModifierUserId;
    public String lastModificationTime;
    /**
     * 投诉对象
     */
    public String accusedName;

    /**
     * 投诉对象联系方式
     */
    public String accusedPhone;

    /**
     * 投诉对象类型
     */
    public int accusedType;

    /**
     * 留言记录
     */
    public List<ShipperwayBillcomplaintsRecordListBean> shipperwayBillcomplaintsRecordList;

    /**
     * 附件列表
     */
    public List<AttachmentList> attachmentList;


    public static class ShipperwayBillcomplaintsRecordListBean {


        /**
         * source already separates shipper from service staff. isGooder and isKeFu are further
         * flags and are read as they arrive.
         */
        public boolean isGooder;

        public boolean isKeFu;
        /**
         * 创建时间
         */
        public String createTime;


        /**
         * 图片记录Id
         */
        public String idX;

        /**
         * true-货主 false-客服
         */
        public boolean source;


        /**
         * 记录
         */
        public String detalContent;
        /**
         * 留言发表Id
         */
        public String operatorId;
        /**
         * 留言记录Id
         */
        public String carrierComplaintId;

        /**
         * 留言发表人名
         */
        public String operator;

        /**
         * 留言发表时间
         */
        public String operatorTime;


    }

    /**
     * Distinct from AddShipperWaybillComplaintBody.AttachmentList. This one has only the default
     * constructor and documents tag as status codes.
     */
    public static class AttachmentList {

        /**
         * id : fad13d8c-ef97-d3c0-1c8a-17d92225f7a8
         * tag : 2
         * path : 图片路径
         * dataId : 925427c2-e6b3-cddd-65ca-c1e368583e4d
         * name : carrierOrderReceiptAttachment
         */

        public String id;

        /**
         * 状态
         * （离线:20001
         * 移动设备:20002
         * 线上:20003）
         */
        public String tag;

        /**
         * 图片地址
         */
        public String path;

        /**
         * 申诉id
         */
        public String dataId;

        /**
         * 表名
         */
        public String table;

        /**
         * 图片名
         */
        public String name;

    }
}
