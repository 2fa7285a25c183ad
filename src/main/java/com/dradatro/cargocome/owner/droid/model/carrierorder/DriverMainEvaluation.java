/*
 * Plain holder for a vehicle owner's rating summary: identity and vehicle fields, good, medium and
 * bad counts, and a numeric score with its text.
 */
package com.dradatro.cargocome.owner.droid.model.carrierorder;

/*
 * 车主详情评价
 */

public class DriverMainEvaluation {
    public boolean isReal ;  //是否认证
    public int carType;
    public String carTypeStr;
    public int carLength;
    public String carLengthStr;
    public String driverName;  //车主名称
    public String carCode; //车牌号
    public String vehiclePhotoKey;
    public int goodCount;
    public int mediumCount;
    public int badCount;
    /**
     * Kept as a String, unlike the int rating counts beside it.
     */
    public String totalCarryCount; //跑了多少单
    public String scoreContent;  //评价描述
    public double score;
}
