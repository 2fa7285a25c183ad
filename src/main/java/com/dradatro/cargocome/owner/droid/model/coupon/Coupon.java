/*
 * Holds one coupon as public fields with no behavior. It is Serializable, so a whole coupon can be
 * passed through Java serialization, and CurrentCouponModel groups coupons into usable and
 * unusable lists.
 */
package com.dradatro.cargocome.owner.droid.model.coupon;

import java.io.Serializable;

/**
 * 优惠券model
 */
public class Coupon implements Serializable {
    public String couponName;

    /**
     * 使用门槛文字提醒 满100元即使用
     */
    public String instructions;

    public String threshold;

    public double amount;

    public String id;

    /**
     * 当前优惠券id
     */
    public String currentCouponId;

    /**
     * 无法使用原因
     */
    public String unavailableReason;

    public int status;
    public String statusStr;

    public int couponType;

    public String startTime;

    public String expireTime;

    /**
     * 优惠券使用类型 0 平台券 1 保险券
     */
    public int couponUseType;

    public String couponUseTypeStr;
}
