/*
 * Builds WeChat share requests with the Tencent OpenSDK. shareWebpage wraps a URL with a title and
 * description, and shareImage wraps a bitmap. Both attach thumbnail bytes made from the bitmap
 * with AppHelper.imageZoom at 32 and AppHelper.bmpToByteArray. Each request gets a timestamped
 * transaction tag and the caller's scene value, then goes to sendReq. sendReq creates an IWXAPI
 * instance for that single send.
 */
package com.dradatro.cargocome.owner.droid.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.dradatro.cargocome.owner.droid.app.AppHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 描述：微信相关工具
 */
public class WXUtils {

    /**
     * 分享网页到微信
     *
     * @param context   上下文
     * @param title     网页标题
     * @param desc      网页描述
     * @param url       网页url
     * @param thumbBmp  网页缩略图
     * @param WXSceneXX 微信场景值
     */
    public static void shareWebpage(Context context, String title, String desc, String url,
                                    Bitmap thumbBmp, int WXSceneXX) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // The thumbnail is taken from thumbBmp, so a bitmap must be supplied even when sharing
        // only a link.
        Bitmap thumbmp = AppHelper.imageZoom(thumbBmp, 32);
        msg.thumbData = AppHelper.bmpToByteArray(thumbmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // The scene value is passed through unchanged and selects where WeChat delivers the share,
        // for example a chat session or moments.
        req.scene = WXSceneXX;
        sendReq(context, req);
    }

    /**
     * 分享图片到微信
     *
     * @param context   上下文
     * @param bitmap    图片
     * @param WXSceneXX 微信场景值
     */
    public static void shareImage(Context context, Bitmap bitmap, int WXSceneXX) {
        WXImageObject imgae = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgae;

        // The same bitmap supplies both the full image object and the thumbnail.
        Bitmap thumbmp = AppHelper.imageZoom(bitmap, 32);
        msg.thumbData = AppHelper.bmpToByteArray(thumbmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = WXSceneXX;
        sendReq(context, req);
    }

    /**
     * 发送请求
     *
     * @param context 上下文
     * @param req     req
     */
    private static void sendReq(Context context, SendMessageToWX.Req req) {
        // A new API instance is created for each request; the true argument is createWXAPI's
        // signature check flag.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", true);
        api.sendReq(req);
    }

    /**
     * 创建微信分享的Transaction
     *
     * @param type 分享类型
     */
    private static String buildTransaction(final String type) {
        // The tag is the type followed by the current milliseconds, for example "img" plus the
        // clock digits. A null type yields the digits alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
