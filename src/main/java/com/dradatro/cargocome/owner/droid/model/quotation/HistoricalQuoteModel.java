/*
 * Past quote: a double amount plus an int unit code.
 */
package com.dradatro.cargocome.owner.droid.model.quotation;

public class HistoricalQuoteModel {
    /**
     * quotation : 300
     * quotationUnit : 1
     */

    public double quotation;
    public int quotationUnit;
}
