/*
 * Three counters kept as strings: addCount, arrivalCount and hLevelCount.
 */
package com.dradatro.cargocome.owner.droid.model.setting;

public class ShipperBusinessRsp {

    /**
     * addCount : 0
     * arrivalCount : 0
     * hLevelCount : 0
     */

    public String addCount;
    public String arrivalCount;
    public String hLevelCount;
}
