/*
 * Holds one app-wide Retrofit and hands out typed API proxies from it. instance() lazily builds
 * the singleton, whose constructor sets up the OkHttpClient and Retrofit once; every create method
 * then calls mRetrofit.create, so all proxies share the same client, base URL, Gson conversion and
 * RxJava2 call adapter, and interface methods may return RxJava2 types.
 */
package com.dradatro.cargocome.owner.droid.http;

import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.http.service.ActService;
import com.dradatro.cargocome.owner.droid.http.service.AliPayService;
import com.dradatro.cargocome.owner.droid.http.service.AreaService;
import com.dradatro.cargocome.owner.droid.http.service.BalanceService;
import com.dradatro.cargocome.owner.droid.http.service.CarrierOrderService;
import com.dradatro.cargocome.owner.droid.http.service.CouponService;
import com.dradatro.cargocome.owner.droid.http.service.EContractService;
import com.dradatro.cargocome.owner.droid.http.service.FriendService;
import com.dradatro.cargocome.owner.droid.http.service.HLevelDispatchService;
import com.dradatro.cargocome.owner.droid.http.service.InviteService;
import com.dradatro.cargocome.owner.droid.http.service.InvoiceManagerService;
import com.dradatro.cargocome.owner.droid.http.service.InvoiceTitleService;
import com.dradatro.cargocome.owner.droid.http.service.LaMIService;
import com.dradatro.cargocome.owner.droid.http.service.LoginService;
import com.dradatro.cargocome.owner.droid.http.service.OrderService;
import com.dradatro.cargocome.owner.droid.http.service.PointService;
import com.dradatro.cargocome.owner.droid.http.service.ServiceFeeService;
import com.dradatro.cargocome.owner.droid.http.service.SettingService;
import com.dradatro.cargocome.owner.droid.http.service.ShipperFeeService;
import com.dradatro.cargocome.owner.droid.http.service.ShipperWaybillComplaintService;
import com.dradatro.cargocome.owner.droid.http.service.TenCentIMService;
import com.dradatro.cargocome.owner.droid.http.service.TravelOrder;
import com.dradatro.cargocome.owner.droid.http.service.VirtualNumService;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared Retrofit on AppConfig.BASE_URL. Every service made here goes through TokenInterceptor, and
 * body logging when the "TokenRetrofit" log tag is enabled at DEBUG.
 */
public class TokenRetrofit {

    /**
     * Seconds for both connect and read timeouts; a slow server response surfaces as
     * SocketTimeoutException, which AppObserver reports as a timeout.
     */
    private static final int TIMEOUT = 30;

    /**
     * Built once in the constructor and never replaced; its interceptors and timeouts apply to
     * every service proxy.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Carries base URL, converter and call adapter; every create method reads it.
     */
    private Retrofit mRetrofit;

    /**
     * Holder idiom: sInstance is created on first access to Instance, and JVM class initialisation
     * makes that creation happen once even under concurrent calls.
     */
    private static class Instance {
        private static final TokenRetrofit sInstance = new TokenRetrofit();
    }

    public static TokenRetrofit instance() {
        // Returns the shared instance; the public constructor still allows separate instances with
        // their own client.
        return Instance.sInstance;
    }

    public TokenRetrofit() {
        // Interceptors run in the order added, so the logger sees each request as TokenInterceptor
        // left it; the BODY or NONE level is decided once here, so enabling the tag later has no
        // effect on this instance.
        mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(Log.isLoggable("TokenRetrofit", Log.DEBUG)
                        ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
        // Retrofit's builder rejects a base URL whose path does not end in a slash, so a malformed
        // AppConfig.BASE_URL fails on the first instance() call.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_URL)
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each create method returns a fresh dynamic proxy over the shared Retrofit; callers may cache
     * it or call again, and either way requests use the same client.
     */
    public LoginService createLoginService() {
        return mRetrofit.create(LoginService.class);
    }

    public SettingService createSettingService() {
        return mRetrofit.create(SettingService.class);
    }

    public AreaService createAreaService() {
        return mRetrofit.create(AreaService.class);
    }

    /**
     * Retrofit validates interface methods lazily, so an invalid annotation in the interface fails
     * when that method is first called, not here.
     */
    public OrderService createOrderService() {
        return mRetrofit.create(OrderService.class);
    }

    public HLevelDispatchService createHLevelDispatchService() {
        return mRetrofit.create(HLevelDispatchService.class);
    }

    public CarrierOrderService createCarrierOrderService() {
        return mRetrofit.create(CarrierOrderService.class);
    }

    public InvoiceManagerService createInvoiceManagerService() {
        return mRetrofit.create(InvoiceManagerService.class);
    }

    public InvoiceTitleService createInvoiceTitleService() {
        return mRetrofit.create(InvoiceTitleService.class);
    }

    public ServiceFeeService createServiceFeeService() {
        return mRetrofit.create(ServiceFeeService.class);
    }

    public EContractService createEContractService() {
        return mRetrofit.create(EContractService.class);
    }

    public ShipperWaybillComplaintService createShipperWaybillComplaintService() {
        return mRetrofit.create(ShipperWaybillComplaintService.class);
    }

    public PointService createPointService() {
        return mRetrofit.create(PointService.class);
    }

    public BalanceService createBalanceService() {
        return mRetrofit.create(BalanceService.class);
    }

    public LaMIService createLaMIService() {
        return mRetrofit.create(LaMIService.class);
    }

    public AliPayService createAliPayService() {
        return mRetrofit.create(AliPayService.class);
    }

    public InviteService createInviteService() {
        return mRetrofit.create(InviteService.class);
    }

    public VirtualNumService createVirtualNumService() {
        return mRetrofit.create(VirtualNumService.class);
    }

    public CouponService createCouponService() {
        return mRetrofit.create(CouponService.class);
    }

    public ActService createActService() {
        return mRetrofit.create(ActService.class);
    }

    public TravelOrder createTravelOrder() {
        return mRetrofit.create(TravelOrder.class);
    }

    public ShipperFeeService createShipperFeeService() {
        return mRetrofit.create(ShipperFeeService.class);
    }

    /**
     * 创建腾讯IM服务
     */
    public TenCentIMService createTenCentIMService(){
        // Same pattern as the services above: a new proxy over mRetrofit on each call.
        return mRetrofit.create(TenCentIMService.class);
    }

    /**
     * 创建好友服务
     */
    public FriendService createFriendService(){
        // Also bound to the shared client, so it gets TokenInterceptor and the 30-second timeouts.
        return mRetrofit.create(FriendService.class);
    }

}
