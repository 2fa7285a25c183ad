/*
 * Response for a shipper's points: one ShipperPoint summary, a list of PointItem change records in
 * data, and an int total. Point amounts are ints, while times are strings.
 */
package com.dradatro.cargocome.owner.droid.model.point;

import java.util.List;

public class ShipperPointRsp {
    public ShipperPoint shipperPoint;
    /**
     * May be null if it is never assigned, so check it before iterating.
     */
    public List<PointItem> data;
    public int total;



    /**
     * Static nested class, so it can be built without an outer instance.
     */
    public static class ShipperPoint {
        public String expireDesc;
        public String expireTime;
        public String idCertificationTime;
        public int nextLevelNeedPoint;
        public int remainPoint;
        public int shipperLevel;
        public int shipperNextLevel;
        public int totalPoint;
    }

    /**
     * One point change, with its amounts and source codes held as ints.
     */
    public static class PointItem {
        public int changePoint;
        public String changeReason;
        public int changeSource;
        public int currentPoint;
        public String id;
        public String outBusinessId;
        public int pointSource;
        public int pointType;
        public String recordTime;
        public String shipperId;
        public String shipperName;
        public String shipperPhone;

    }
}
