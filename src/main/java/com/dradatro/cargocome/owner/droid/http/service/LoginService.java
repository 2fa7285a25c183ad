/*
 * Declares the Retrofit endpoints for login, phone captchas, friend invitation details, company
 * lookup and pay password lookup. Each returns an RxJava Observable that sends its request on
 * subscription. Every argument is a @Query value, so each call is a GET with its arguments
 * URL-encoded into the query string and any null string left out.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.ListResponse;
import com.dradatro.cargocome.owner.droid.model.login.EnterpriseCodeModel;
import com.dradatro.cargocome.owner.droid.model.login.FriendInfoModel;
import com.dradatro.cargocome.owner.droid.model.login.LoginModel;
import com.dradatro.cargocome.owner.droid.model.setting.UserDetailModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoginService {
    /**
     * Sends all five values in the query string. Any null argument, such as a missing
     * sharePwdCode, is omitted by Retrofit rather than sent as an empty value.
     */
    @GET("login/AppLogin")
    Observable<BaseResponse<LoginModel>> appLogin(
            @Query("phone") String phone,
            @Query("code") String code,
            @Query("sharePwdCode") String sharePwdCode,
            @Query("phoneModel") String phoneModel,
            @Query("uuid") String uuid);

    /**
     * Takes only the phone. newCaptchas also sends publicKey, token and time, and it returns an
     * AppResponse instead of an ExtModel payload.
     */
    @GET("login/GetPhoneCaptchas")
    Observable<BaseResponse<ExtModel>> getPhoneCaptchas(
            @Query("phone") String phone);

    /**
     * 好友邀请详情
     */
    @GET("login/FriendInfo")
    Observable<BaseResponse<FriendInfoModel>> friendInfo(
            @Query("userId") String userId
    );

    /**
     * 获取手机验证码
     */
    @GET("Login/GetPhoneCaptchasNew")
    Observable<AppResponse> newCaptchas(@Query("phone") String phone, @Query("publicKey") String publicKey,
                                        @Query("token") String token, @Query("time") String time);

    /**
     * 查询公司信息
     */
    @GET("login/GetEnterpriseCodeFromTms")
    Observable<BaseResponse<ListResponse<List<EnterpriseCodeModel>>>> getEnterpriseCodeFromTms(@Query("enterpriseName") String enterpriseName,
                                                                                                @Query("skip") int skip,
                                                                                                @Query("count") int count);

    /**
     * 查询公司信息
     */
    @GET("login/GetEnterpriseCodeFromQcc")
    Observable<BaseResponse<ListResponse<List<EnterpriseCodeModel>>>> getEnterpriseCodeFromQcc(@Query("enterpriseName") String enterpriseName);

    /**
     * Parses the reply as a UserDetailModel, the same type that SettingService.getUserDetail
     * returns.
     */
    @GET("login/GetPayPassword")
    Observable<BaseResponse<UserDetailModel>> getPayPassword(@Query("id") String id);


}
