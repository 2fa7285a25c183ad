/*
 * Holds one bounty record: the amount as a double, plus its description text and time.
 */
package com.dradatro.cargocome.owner.droid.model.lami;

public class NewYearBountyRsp {

    public double amount;
    public String bonusPoolTypeStr;     // 描述文字
    public String creationTime;
}
