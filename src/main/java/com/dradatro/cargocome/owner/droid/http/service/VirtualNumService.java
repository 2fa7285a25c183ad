/*
 * Retrofit calls that check which user services are available and request a virtual number that
 * masks one phone number from another.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.VipServiceModel;
import com.dradatro.cargocome.owner.droid.model.virtual.VirtualNumber;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * In getVirtualNumber the Java parameter scene is sent under the query name isChange, as true or
 * false.
 */
public interface VirtualNumService {
    /**
     * 获取服务权限
     */
    @GET("virtualnumber/GetUserService")
    Observable<BaseResponse<VipServiceModel>> getUserService();

    /**
     * 获取虚拟号
     *
     * @param mobileA     需要保护的手机号码，C端
     * @param mobileB     保护手机号码对应的相对手机号码
     */
    @GET("virtualnumber/GetVirtualNumber")
    Observable<BaseResponse<VirtualNumber>> getVirtualNumber(
            @Query("mobileA") String mobileA,
            @Query("mobileB") String mobileB,
            @Query("isChange") boolean scene
    );
}
