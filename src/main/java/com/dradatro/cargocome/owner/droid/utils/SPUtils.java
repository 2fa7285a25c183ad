/*
 * Wraps one private SharedPreferences file, opened through the application object, as static typed
 * getters and setters keyed by the string constants declared here. putLoginCache writes the login
 * data, putUserCache writes the profile data, and removeLoginCache drops most of the keys that the
 * two of them write. Every write goes through apply, which updates the in-memory values at once
 * and writes the file in the background. Lists are stored as Gson JSON, and arbitrary objects as
 * Base64 text of Java serialization, each under a key chosen by the caller.
 */
package com.dradatro.cargocome.owner.droid.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.model.login.LoginModel;
import com.dradatro.cargocome.owner.droid.model.setting.UserDetailModel;
import com.dradatro.cargocome.owner.droid.widget.ParameterizedTypeImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SPUtils {

    /**
     * These strings are the stored identity of each value: changing one leaves data already saved
     * under the old string unreachable.
     */
    public static final String VERSION_CODE = "version_code";

    public static final String ID = "id";
    public static final String PHONE = "phone";
    public static final String HEAD_IMG = "head_img";
    public static final String NAME = "name";
    public static final String IS_REAL = "is_real";
    public static final String IS_ENTERPRISE_AUTH = "is_enterprise_auth";
    public static final String ENTERPRISE_AUTH_STATUS = "enterprise_auth_status";
    public static final String ENTERPRISE_NAME = "enterprise_name";
    public static final String TOKEN = "token";
    public static final String RONG_TOKEN = "rong_token";
    public static final String TXIMUserId = "TXIMUserId";

    public static final String TenCentUserSig = "TenCentUserSig";

    public static final String DIGITAL_CERTIFICATE_USAGE_PROTOCOL = "digital_certificate_usage_protocol";
    public static final String IS_POST_SOURCE_NOTICE_SHOW = "is_post_source_notice_show";
    public static final String LOGIN_NAME = "login_name";
    public static final String PRIVACY_POLICY = "privacy_policy";
    public static final String CANCELLATION_SUBMIT = "cancellation_submit";
    public static final String PRIVACY_PROTECTION_AGREEMENT = "privacy_protection_agreement";
    public static final String REAL_REMIND = "real_remind";

    public static final String OSS_ACCESS_KEY_ID = "oss_access_key_id";
    public static final String OSS_ACCESS_KEY_SECRET = "oss_access_key_secret";

    public static final String PARTNER_TYPE = "partner_type";

    public static final String LHL_SERVICE_ID = "lhl_service_id";

    public static final String PAYMENT_PASSWORD = "payment_password";

    /**
     * The preferences are fetched on every call rather than cached, so the application object must
     * exist before any method here runs. All keys share this one file, so a key passed to remove,
     * putList or putObject can overwrite a value held under one of the constants above.
     */
    private static SharedPreferences getSp() {
        return SinoApplication
                .getApplication()
                .getSharedPreferences("lhl_owner", Context.MODE_PRIVATE);
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }

    /**
     * 登陆缓存
     *
     * @param model 登录信息
     */
    public static void putLoginCache(LoginModel model) {
        // Also stamps VERSION_CODE with a fixed number, which getVersionCode reads back as 0
        // before any login or after removeLoginCache. The login's jwt is stored under TOKEN. A
        // null field given to putString removes that key, per the Editor contract.
        getSp()
                .edit()
                .putInt(VERSION_CODE, 20250617)
                .putString(ID, model.id)
                .putString(TOKEN, model.jwt)
                .putString(NAME, model.name)
                .putString(PHONE, model.phone)
                .putString(RONG_TOKEN, model.rongToken)
                .putString(TXIMUserId, model.tximUserId)
                .putString(TenCentUserSig, model.tenCentUserSig)
                .apply();
    }

    /**
     * 更新用户缓存
     */
    public static void putUserCache(UserDetailModel model) {
        // PHONE, NAME, TenCentUserSig and TXIMUserId are also written by putLoginCache, so
        // whichever of the two runs later decides those keys. salesPartnerType is stored under
        // PARTNER_TYPE, and the auth status is kept as an int.
        getSp()
                .edit()
                .putString(PHONE, model.phone)
                .putString(NAME, model.name)
                .putString(HEAD_IMG, model.headImg)
                .putString(ENTERPRISE_NAME, model.enterpriseName)
                .putBoolean(IS_REAL, model.isReal)
                .putBoolean(IS_ENTERPRISE_AUTH, model.isEnterpriseAuth)
                .putInt(ENTERPRISE_AUTH_STATUS, model.enterpriseAuthStatus)
                .putInt(PARTNER_TYPE, model.salesPartnerType)
                .putString(TenCentUserSig, model.tenCentUserSig)
                .putString(PAYMENT_PASSWORD, model.payPassword)
                .putString(TXIMUserId, model.tximUserId)
                .apply();
    }

    /**
     * Returns 0 when no login cache has been written since install or since the last
     * removeLoginCache.
     */
    public static int getVersionCode() {
        return getSp().getInt(VERSION_CODE, 0);
    }

    public static int getPartnerType() {
        return getSp().getInt(PARTNER_TYPE, 0);
    }

    /**
     * The string getters in this group return null for a missing key. Later getters use their own
     * defaults instead.
     */
    public static String getId() {
        return getSp().getString(ID, null);
    }

    public static String getToken() {
        return getSp().getString(TOKEN, null);
    }

    public static String getName() {
        return getSp().getString(NAME, null);
    }

    public static String getPhone() {
        return getSp().getString(PHONE, null);
    }

    public static String getRongToken() {
        return getSp().getString(RONG_TOKEN, null);
    }

    public static String getHeadImg() {
        return getSp().getString(HEAD_IMG, null);
    }

    /**
     * Unlike the getters above, a missing value comes back as an empty string rather than null.
     */
    public static String getEnterpriseName() {
        return getSp().getString(ENTERPRISE_NAME, "");
    }

    public static void putIsReal(boolean isReal) {
        getSp().edit().putBoolean(IS_REAL, isReal).apply();
    }

    public static boolean getIsReal() {
        return getSp().getBoolean(IS_REAL, false);
    }

    public static boolean getIsEnterpriseAuth() {
        return getSp().getBoolean(IS_ENTERPRISE_AUTH, false);
    }

    public static int getEnterpriseAuthStatus() {
        return getSp().getInt(ENTERPRISE_AUTH_STATUS, 0);
    }

    public static void putDigitalCertificateUsageProtocol(boolean is) {
        getSp().edit().putBoolean(DIGITAL_CERTIFICATE_USAGE_PROTOCOL, is).apply();
    }

    public static boolean getDigitalCertificateUsageProtocol() {
        return getSp().getBoolean(DIGITAL_CERTIFICATE_USAGE_PROTOCOL, false);
    }

    public static void putIsPostSourceNoticeShow(boolean is) {
        getSp().edit().putBoolean(IS_POST_SOURCE_NOTICE_SHOW, is).apply();
    }

    public static boolean getIsPostSourceNoticeShow() {
        return getSp().getBoolean(IS_POST_SOURCE_NOTICE_SHOW, false);
    }


    /**
     * Leaves PHONE, NAME's companions ENTERPRISE_NAME and PARTNER_TYPE, LOGIN_NAME, OSS and
     * service ids and every agreement or notice flag in place. Only the session, identity and
     * verification keys listed here are dropped.
     */
    public static void removeLoginCache() {
        getSp()
                .edit()
                .remove(VERSION_CODE)
                .remove(ID)
                .remove(TOKEN)
                .remove(NAME)
                .remove(RONG_TOKEN)
                .remove(HEAD_IMG)
                .remove(IS_REAL)
                .remove(IS_ENTERPRISE_AUTH)
                .remove(ENTERPRISE_AUTH_STATUS)
                .remove(TenCentUserSig)
                .remove(PAYMENT_PASSWORD)
                .remove(TXIMUserId)
                .apply();
    }

    public static void putLoginName(String loginName) {
        getSp().edit().putString(LOGIN_NAME, loginName).apply();
    }

    public static String getLoginName() {
        return getSp().getString(LOGIN_NAME, null);
    }

    public static void putPrivacyPolicy(boolean is) {
        getSp().edit().putBoolean(PRIVACY_POLICY, is).apply();
    }

    public static boolean getPrivacyPolicy() {
        return getSp().getBoolean(PRIVACY_POLICY, false);
    }

    public static void putCancellationSubmitFlag(boolean is) {
        getSp().edit().putBoolean(CANCELLATION_SUBMIT, is).apply();
    }

    public static boolean getCancellationSubmitFlag() {
        return getSp().getBoolean(CANCELLATION_SUBMIT, false);
    }

    public static void putPrivacyProtectionAgreement(boolean is) {
        getSp().edit().putBoolean(PRIVACY_PROTECTION_AGREEMENT, is).apply();
    }

    public static boolean getPrivacyProtectionAgreement() {
        return getSp().getBoolean(PRIVACY_PROTECTION_AGREEMENT, false);
    }

    public static void putRealRemind(Set<String> reminds) {
        getSp().edit().putStringSet(REAL_REMIND, reminds).apply();
    }

    /**
     * Android's contract says the returned set must not be modified. To change it, copy the set,
     * change the copy and pass it to putRealRemind.
     */
    public static Set<String> getRealRemind() {
        return getSp().getStringSet(REAL_REMIND, new HashSet<String>());
    }

    public static void putOssAccessKeyId(String id) {
        getSp().edit().putString(OSS_ACCESS_KEY_ID, id).apply();
    }

    /**
     * With nothing stored, this returns the fixed default text rather than null. The secret getter
     * below behaves the same way.
     */
    public static String getOssAccessKeyId() {
        return getSp().getString(OSS_ACCESS_KEY_ID, "YOUR_OSS_ACCESS_KEY_ID");
    }

    public static void putOssAccessKeySecret(String secret) {
        getSp().edit().putString(OSS_ACCESS_KEY_SECRET, secret).apply();
    }

    public static String getOssAccessKeySecret() {
        return getSp().getString(OSS_ACCESS_KEY_SECRET, "YOUR_OSS_ACCESS_KEY_SECRET");
    }

    public static void putLhlServiceId(String id) {
        getSp().edit().putString(LHL_SERVICE_ID, id).apply();
    }

    public static String getLhlServiceId() {
        return getSp().getString(LHL_SERVICE_ID, "");
    }

    public static String getTenCentUserSig() {
        return getSp().getString(TenCentUserSig, "");
    }

    public static void setTenCentUserSig(String tenCentUserSig) {
        getSp().edit().putString(TenCentUserSig, tenCentUserSig).apply();
    }

    public static String getPaymentPassword() {
        return getSp().getString(PAYMENT_PASSWORD, "");
    }

    public static String getTXIMUserId() {
        return getSp().getString(TXIMUserId, "");
    }

    /**
     * 保存List
     *
     * @param key  key
     * @param list list
     */
    public static <T> void putList(String key, List<T> list) {
        // A null or empty list leaves json null, and putString(key, null) then removes the key.
        // getList afterwards yields a new empty list.
        String json = null;
        if (list != null && list.size() > 0) {
            Type type = new TypeToken<List<T>>() {
            }.getType();
            json = new Gson().toJson(list, type);
        }
        getSp().edit().putString(key, json).apply();
    }

    /**
     * 获取List
     *
     * @param key   map key
     * @param clazz type
     * @return list
     */
    public static <T> List<T> getList(String key, Class<T> clazz) {
        // Starts from an empty ArrayList, so a missing key yields an empty list instead of null.
        List<T> list = new ArrayList<>();
        String json = getSp().getString(key, null);
        if (json != null) {
            // The raw List class and clazz are handed to ParameterizedTypeImpl to give Gson the
            // element type to build. For example, with String.class the stored ["a","b"] comes
            // back as two Strings.
            list = new Gson().fromJson(json, new ParameterizedTypeImpl(List.class, new Class[]{clazz}));
        }
        return list;
    }

    /**
     * 保存 Object 的 key-value 对到 preferences 文件中
     *
     * @param key    键
     * @param object 值（JavaBean）, 该 JavaBean 必须实现 java.io.Serializable 接口
     */
    public static void putObject(String key, Object object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            // 将对象序列化到输出流
            oos = new ObjectOutputStream(baos);
            // writeObject needs the object and everything it references to be Serializable.
            // Otherwise NotSerializableException, an IOException, is caught below, printed, and
            // nothing is stored.
            oos.writeObject(object);
            // 将对象二进制编码
            String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = getSp().edit();
            editor.putString(key, objectVal);
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // oos is still null if its constructor threw, hence the check. Closing the byte stream
            // leaves its already-copied contents unaffected.
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取 Object 的 key-value 对从 preferences 文件中
     *
     * @param key 键
     * @return JavaBean
     */
    public <T> T getObject(String key, Class<T> clazz) {
        // A missing key returns null without decoding. A read or class-loading failure also
        // returns null, after its stack trace is printed.
        if (getSp().contains(key)) {
            String objectVal = getSp().getString(key, null);
            byte[] buffer = Base64.decode(objectVal, Base64.DEFAULT);
            // 通过字节数组输入流，交给对象输入流读取
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                // 返回Object
                return (T) ois.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
