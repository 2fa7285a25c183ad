package com.dradatro.cargocome.owner.droid.model;

public class RongMessageModel {
    /**
     * 申请理赔订单生成的评论信息   ecmsgtype   1
     * 出现要求评论时间客户接单消息         dmsgtype         2
     * 理赔返还类型消息 （实时缴纳 补纳 罚金）   compensationmsgtype      1  2  3
     * 申请理赔消息
     * 补纳消息
     * 实时缴纳消息
     * 罚金消息
     */

    /**
     * 消息类型
     *1  系统消息，记录客服信息。
     *通过此MessageType跳转页面
     * 3  	系统消息（短信代发） 只展示消息
     * 4  	计次消息
     */
    public int messagetype;

    /**
     * The -1 defaults mark a subtype as absent, since the listed subtype values start at 1.
     */
    public int ecmsgtype = -1;
    public int dmsgtype = -1;
    public int compensationmsgtype = -1;

    public String dataid;
    public String BusinessId;
}
