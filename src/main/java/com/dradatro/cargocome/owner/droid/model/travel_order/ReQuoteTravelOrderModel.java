/*
 * Plain data holder carrying an id with a new quote, its unit and an estimated total.
 */
package com.dradatro.cargocome.owner.droid.model.travel_order;

public class ReQuoteTravelOrderModel {
    // 调车报单id
    public String id;
    public int quoteUnit;
    // 具体报价
    public double quote;
    // 预估总费
    public double estimatedTotalQuote;
}
