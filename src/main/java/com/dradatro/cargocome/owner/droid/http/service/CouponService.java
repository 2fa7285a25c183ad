/*
 * Coupon queries: coupons usable against one shipper order and payment amount, and the user's own
 * coupons paged by status.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.coupon.Coupon;
import com.dradatro.cargocome.owner.droid.model.coupon.CurrentCouponModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Every filter in getCurrentCouponList is a primitive, so all are always sent. The double
 * payAmount is sent as Java's decimal text, so an amount of 100 goes out as 100.0.
 */
public interface CouponService {
    //获取当前可用优惠券列表
    @GET("couponReceive/GetCurrentCouponList")
    Observable<BaseResponse<CurrentCouponModel>> getCurrentCouponList(
            @Query("ShipperOrderId") String shipperOrderId,
            @Query("CouponType") int couponType,
            @Query("CouponUseType") int couponUseType,
            @Query("PayAmount") double payAmount
    );

    /**
     * 获取我的优惠券
     */
    @GET("couponReceive/GetMyCouponList")
    Observable<BaseResponse<ListResponse<List<Coupon>>>> getMyCouponList(
            @Query("Status") int status,
            @Query("Skip") int skip,
            @Query("Count") int count
    );
}
