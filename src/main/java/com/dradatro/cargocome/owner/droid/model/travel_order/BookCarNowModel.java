/*
 * Plain data holder pairing register and shipper order ids with a quote and an estimated total.
 */
package com.dradatro.cargocome.owner.droid.model.travel_order;

public class BookCarNowModel {
    public String travelRegisterId;

    public String shipperOrderId;
    public int quoteUnit;
    // 具体报价
    public double quote;
    // 预估总费
    public double estimatedTotalQuote;
}
