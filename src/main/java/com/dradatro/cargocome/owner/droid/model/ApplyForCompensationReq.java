package com.dradatro.cargocome.owner.droid.model;

/**
 * 查看（矛盾）投诉详情(从投诉(申诉)列表上点击单条投诉记录进入)
 *
 */
public class ApplyForCompensationReq {

    /**
     *投诉编号
     */
    public String id;

}
