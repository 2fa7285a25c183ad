/*
 * Serializable pair of an integer unit price and its unit code.
 */
package com.dradatro.cargocome.owner.droid.model.return_car;

import java.io.Serializable;

public class QuoteForBookCarModel implements Serializable {

    /**
     * 单价
     */
    public int quote;

    /**
     * 单位
     */
    public int quoteUnit;
}
