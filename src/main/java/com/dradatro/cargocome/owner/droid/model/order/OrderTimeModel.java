/*
 * One loading-time option with index, name and start/end strings. The four-argument constructor
 * sets all but isSelected, which starts false; the empty one leaves every field at its default.
 */
package com.dradatro.cargocome.owner.droid.model.order;

import java.io.Serializable;

public class OrderTimeModel implements Serializable {

    public int index;
    public String name;
    public String startTime;
    public String endTime;
    public boolean isSelected;

    public OrderTimeModel() {
    }

    public OrderTimeModel(int index, String name, String startTime, String endTime) {
        this.index = index;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

}
