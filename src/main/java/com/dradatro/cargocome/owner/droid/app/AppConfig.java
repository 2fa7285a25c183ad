/*
 * Derives every server address from SERVER_HOST and SERVER_PORT once, when the class is first
 * initialized, so system properties set after that first use change nothing. Integer.getInteger
 * falls back to 18080 when the port property is missing or is not a valid integer, while the host
 * string is used exactly as given, without checks. SERVER_URL joins the scheme, host, port and a
 * trailing slash. BASE_URL, QUICK_ORDER_URL, MAP_BASE_URL, FIR_BASE_URL, OTHER_BASE_URL and
 * WEB_URL are plain aliases of it. OSS_ENDPOINT repeats the scheme, host and port but drops that
 * trailing slash.
 */
package com.dradatro.cargocome.owner.droid.app;

/**
 * 应用配置：应用访问的所有地址都在这里，全部指向本机的服务。
 * 主机和端口可用系统属性 cargocome.server.host / cargocome.server.port 覆盖（测试里先设置，再用到本类）。
 */
public class AppConfig {

    /**
     * 服务主机，默认本机
     */
    public static final String SERVER_HOST = System.getProperty("cargocome.server.host", "127.0.0.1");

    /**
     * 服务端口，默认 18080
     */
    public static final int SERVER_PORT = Integer.getInteger("cargocome.server.port", 18080);

    /**
     * 服务根地址，以 / 结尾
     */
    public static final String SERVER_URL = "http://" + SERVER_HOST + ":" + SERVER_PORT + "/";

    /**
     * 接口地址（TokenRetrofit、LoginRetrofit）
     */
    public static final String BASE_URL = SERVER_URL;

    /**
     * 扫码快速下单地址（QuickOrderRetrofit）
     */
    public static final String QUICK_ORDER_URL = SERVER_URL;

    /**
     * 地图服务地址（MapRetrofit）
     */
    public static final String MAP_BASE_URL = SERVER_URL;

    /**
     * 地图地点搜索（关键字提示）
     */
    public static final String MAP_SUGGESTION_URL = SERVER_URL + "ws/place/v1/suggestion";

    /**
     * 地图静态图（位置消息的缩略图），后接参数
     */
    public static final String MAP_STATIC_URL = SERVER_URL + "ws/staticmap/v2/";

    /**
     * 版本检查服务地址（FirRetrofit）
     */
    public static final String FIR_BASE_URL = SERVER_URL;

    /**
     * 版本检查地址，后接应用id
     */
    public static final String FIR_UPDATE_URL = SERVER_URL + "apps/latest/";

    /**
     * 其他下载（OtherRetrofit，下载时传完整地址）
     */
    public static final String OTHER_BASE_URL = SERVER_URL;

    /**
     * OSS 上传地址
     */
    public static final String OSS_ENDPOINT = "http://" + SERVER_HOST + ":" + SERVER_PORT;

    /**
     * OSS 存储空间
     */
    public static final String ALIYUN_BUCKET = "cargocome-owner";

    /**
     * 版本检查的应用id和token
     */
    public static final String FIR_ID = "cargocome-owner";
    /**
     * Like FIR_ID and ALIYUN_BUCKET, this is a string literal and so a compile-time constant. It
     * ignores the server properties, and other classes get it inlined without initializing
     * AppConfig, unlike the URL fields, which come from method calls.
     */
    public static final String FIR_TOKEN = "cargocome-owner-token";

    /**
     * 邀请分享页，后接 ?sharerId=&sharerName=
     */
    public static final String SHARE_URL = SERVER_URL + "share/register.html";

    /**
     * 新年红包分享页，直接拼接参数，所以以 ? 结尾
     */
    public static final String NEW_YEAR_RED_PACKET_SHARE_URL = SERVER_URL + "share/redpacket.html?";

    /**
     * 在线客服页（LhlServiceActivity）
     */
    public static final String LHL_SERVICE_URL = SERVER_URL + "files/lhl_service.html";

    /**
     * 协议、规则网页和示例图片的地址，后接路径（如 privacypolicy/agreement_a.html）
     */
    public static final String WEB_URL = SERVER_URL;
}
