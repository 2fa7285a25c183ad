/*
 * Holds one activity id and the cash amount, as a string, tied to it.
 */
package com.dradatro.cargocome.owner.droid.model.lami;

public class CashBonus {
    public int acitivityId;// 活动id
    public String cashAmount;// 现金数量
}
