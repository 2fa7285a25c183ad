package com.dradatro.cargocome.owner.droid.model;

/**
 * 申诉或回复(一人一单一次只能申诉或回复一次)
 */
public class ReplyOrComplaint {

    /**
     * 投诉编号
     */
    public String CarrierComplaintId;
    /**
     * 内容
     */
    public String DetalContent;

}
