/*
 * Splits coupons into two lists of Coupon objects: those that can be used and those that cannot.
 */
package com.dradatro.cargocome.owner.droid.model.coupon;

import java.util.List;

/**
 * 当前优惠券
 */
public class CurrentCouponModel {
    public List<Coupon> availableCouponList;   //可用的优惠券列表

    public List<Coupon> unavailableCouponList;  // 无法使用的优惠券列表
}
