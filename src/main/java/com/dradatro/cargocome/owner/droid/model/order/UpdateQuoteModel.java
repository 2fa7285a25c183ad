package com.dradatro.cargocome.owner.droid.model.order;

public class UpdateQuoteModel {

    public String id;                   //运单ID
    /**
     * A double here, while AddOrderReq.quote is a String.
     */
    public double quote;                  //运费报价
    public int quoteUnit;               //运费单位 1元/公里 ，2元、3远/吨
}
