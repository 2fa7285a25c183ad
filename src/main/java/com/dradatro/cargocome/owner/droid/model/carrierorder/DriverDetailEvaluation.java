/*
 * Plain holder for one rating entry on a vehicle owner's detail page: time, appraiser, rating
 * kind, tags and text.
 */
package com.dradatro.cargocome.owner.droid.model.carrierorder;

import java.util.List;

/*
 * 车主详情评价列表
 */

public class DriverDetailEvaluation {

    public String creationTime;
    public String creationTimeShort;
    public String appraiser;
    public int ratingType;
    public String ratingTypeStr;
    public List<String> tags;
    public String ShipperCarrierOrderId;
    public String content;

}
