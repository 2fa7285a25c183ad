/*
 * An id with new loading start and end times as strings.
 */
package com.dradatro.cargocome.owner.droid.model.order;

public class UpdateLoadingTimeModel {

    public String id;
    public String loadingTimeStart;
    public String loadingTimeEnd;
}
