/*
 * Declares the Retrofit endpoints for account settings, each an RxJava Observable that sends on
 * subscription. They cover the version check, complaints, real-name and enterprise authentication,
 * phone change, pay password, user detail, OSS credentials, image scanning, broadcasts and shipper
 * turnover. getCodeForPassword sends the same phone, publicKey, token and time set as
 * LoginService.newCaptchas. setPayPassword and updatePayPassword post the same AddPayPassword body
 * type to different paths.
 */
package com.dradatro.cargocome.owner.droid.http.service;

import com.dradatro.cargocome.owner.droid.dialog.CardDialog;
import com.dradatro.cargocome.owner.droid.model.AppResponse;
import com.dradatro.cargocome.owner.droid.model.BaseResponse;
import com.dradatro.cargocome.owner.droid.model.ExtModel;
import com.dradatro.cargocome.owner.droid.model.login.AddPayPassword;
import com.dradatro.cargocome.owner.droid.model.login.EnterpriseCodeModel;
import com.dradatro.cargocome.owner.droid.model.setting.AddComplaintBody;
import com.dradatro.cargocome.owner.droid.model.setting.AliyunSTSModel;
import com.dradatro.cargocome.owner.droid.model.setting.DicListModel;
import com.dradatro.cargocome.owner.droid.model.setting.EnterpriseAuthenticationBody;
import com.dradatro.cargocome.owner.droid.model.setting.FlippingRsp;
import com.dradatro.cargocome.owner.droid.model.setting.PartnerApplyModel;
import com.dradatro.cargocome.owner.droid.model.setting.RealNameAuthenticationBody;
import com.dradatro.cargocome.owner.droid.model.setting.ScanImageModel;
import com.dradatro.cargocome.owner.droid.model.setting.ShipperBusinessRsp;
import com.dradatro.cargocome.owner.droid.model.setting.UserDetailModel;
import com.dradatro.cargocome.owner.droid.model.setting.VersionNumberModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface SettingService {
    /**
     * platform is URL-encoded into the query string, and a null value omits it.
     */
    @GET("setting/GetVersionNumber")
    Observable<BaseResponse<VersionNumberModel>> getVersionNumber(@Query("platform") String platform);

    /**
     * Posts the AddComplaintBody and reports only the AppResponse status wrapper, with no typed
     * data.
     */
    @POST("setting/AddComplaint")
    Observable<AppResponse> addComplaint(@Body AddComplaintBody req);

    /**
     * 实名认证
     */
    @PUT("setting/RealNameAuthentication")
    Observable<AppResponse> realNameAuthentication(@Body RealNameAuthenticationBody realNameAuthenticationBody);

    /**
     * 获取修改手机号忘记支付密码发起的 验证码
     */
    @GET("setting/GetCodeForPassword")
    Observable<BaseResponse<ExtModel>> getCodeForPassword(
            @Query("phone") String phone,
            @Query("publicKey") String publicKey,
            @Query("token") String token,
            @Query("time") String time);

    /**
     * 校验验证码，通过则返回票据
     */
    @GET("setting/CheckCode")
    Observable<AppResponse> checkCode(@Query("phone") String phone, @Query("code") String code);

    /**
     * 更换手机号
     */
    @GET("setting/ChangePhone")
    Observable<AppResponse> changePhone(@Query("newPhone") String newPhone, @Query("code") String code);

    /**
     * Has no parameters. The returned UserDetailModel is the same type that
     * LoginService.getPayPassword parses.
     */
    @GET("setting/GetUserDetail")
    Observable<BaseResponse<UserDetailModel>> getUserDetail();

    /**
     * 获取帮助（控制启用禁用）
     */
    @GET("setting/GetDicList")
    Observable<BaseResponse<List<DicListModel>>> getDicList(@Query("typeName") String typeName, @Query("keyWords") String keyWords);

    /**
     * 获取当前时间
     */
    @GET("setting/GetCurrentTime")
    Observable<BaseResponse<ExtModel>> getCurrentTime();

    /**
     * 设置密码
     */
    @POST("setting/SetPayPassword")
    Observable<AppResponse> setPayPassword(@Body AddPayPassword model);

    /**
     * 修改支付密码
     */
    @POST("setting/UpdatePayPassword")
    Observable<AppResponse> updatePayPassword(@Body AddPayPassword model);

    /**
     * 获取货主招商经理二维码
     *
     * @param userBusinessId     招商经理用户id
     * @param codeForBusinessCat 固定值 6
     */
    @GET("setting/GetUserBusinessCard")
    Observable<BaseResponse<CardDialog.CardInfo>> getUserBusinessCard(@Query("userBusinessId") String userBusinessId, @Query("type") int codeForBusinessCat);

    /**
     * 更新头像
     */
    @GET("setting/UpdateHeadImg")
    Observable<AppResponse> updateHeadImg(@Query("headImg") String  headImg);
    /**
     * 生成阿里云OSS访问的用户IDToken
     */
    @GET("setting/GetAliyunSTS")
    Observable<BaseResponse<AliyunSTSModel>> getAliyunSTS();

    /**
     * 企业认证
     */
    @PUT("setting/EnterpriseAuthentication")
    Observable<AppResponse> enterpriseAuthentication(@Body EnterpriseAuthenticationBody model);

    /**
     * 获取所属企业列表
     */
    @GET("setting/GetShipperEnterprise")
    Observable<BaseResponse<List<EnterpriseCodeModel>>> getShipperEnterprise(@Query("EnterpriseName") String name, @Query("Skip") int skip, @Query("Count") int count);

    /**
     * 获取摘要信息
     */
    @GET("setting/ScanImage")
    Observable<BaseResponse<ScanImageModel>> scanImage(@Query("Url") String sourceUrl, @Query("type") int type);

    /**
     * 校验用户实名认证信息和营业执照信息是否填写
     */
    @PUT("setting/IsSupportRealName")
    Observable<BaseResponse<ExtModel>> isSupportRealName();

    /**
     * 下载授权书
     */
    @GET("setting/DownloadAuthorization")
    Observable<BaseResponse<ExtModel>> downloadAuthorization();

    /**
     * 资讯公告-轮播
     */
    @GET("setting/GetBroadcastList")
    Observable<BaseResponse<List<FlippingRsp>>> getBroadcastList();

    /**
     * Sends PartnerApplyModel as the POST body. The two getShipperOrderCount overloads below share
     * one path: the one without arguments sends no query string, and the other adds shipperUserId,
     * which is dropped from the URL if null.
     */
    @POST("setting/PartnerApply")
    Observable<AppResponse> partnerApply(@Body PartnerApplyModel partnerApplyModel);

    /**
     * 货主营业额
     */
    @GET("setting/GetShipperOrderCount")
    Observable<BaseResponse<ShipperBusinessRsp>> getShipperOrderCount();

    /**
     * 招商经理添加抽点货主后 货主营业额
     */
    @GET("setting/GetShipperOrderCount")
    Observable<BaseResponse<ShipperBusinessRsp>> getShipperOrderCount(@Query("shipperUserId") String shipperUserId);
}
