// Part of the stand-in for the shipper API server: the endpoints of the messages, profile, wallet, rewards, invoicing and settings screens.
package stubserver;

import static stubserver.ShipperServer.done;
import static stubserver.ShipperServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * What the shipper does here (friends, profile, certification, withdrawals, invoices, pay password…)
 * is kept in the store's lists or on the user; what others made (drivers, coupons, point and LaMi
 * records, invitees, fee records, enterprises) comes from the seed.
 */
final class MoreRoutes {

    /** The OSS bucket the app uploads to (AppConfig.ALIYUN_BUCKET). */
    static final String BUCKET = "cargocome-owner";

    /**
     * Registers on a ShipperServer the handlers for friends, Tencent IM, profile and pay password,
     * real-name and enterprise certification, balance, coupons, points, LaMi, the red-packet
     * activity, invites, invoices, settings, virtual numbers and the update check, and serves
     * path-style OSS uploads through oss(). Handlers read the request's user, query and JSON body,
     * take the store lock around their list work, and change stored objects in place. Derived
     * values such as seed incomes, points and level, LaMi totals, expired coupons, issued invoices
     * and compensation records are worked out when a handler reads them. Per-user seed grants are
     * marked by user id so they apply once. Times are TIME strings, which compare lexically in
     * time order.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Balance transaction statuses. */
    private static final int UNPAID = 1;
    private static final int PROCESSING = 2;
    private static final int FAILED = 3;
    private static final int SUCCEEDED = 4;

    private MoreRoutes() {
    }

    static void register(ShipperServer s) {
        friend(s);
        im(s);
        profile(s);
        certification(s);
        balance(s);
        coupon(s);
        point(s);
        laMi(s);
        act(s);
        invite(s);
        invoice(s);
        setting(s);
        virtualNumber(s);
        fir(s);
    }

    // ---------------- 公共 ----------------

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String today() {
        return now().substring(0, 10);
    }

    private static String uid(ShipperServer.Request r) {
        return r.user.get("id").getAsString();
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String str(JsonObject o, String field, String def) {
        String v = str(o, field);
        return v == null ? def : v;
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static int intOf(JsonObject o, String field) {
        String v = str(o, field);
        return empty(v) ? 0 : new BigDecimal(v).intValue();
    }

    private static boolean bool(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** true, or a number other than 0 (the seed writes some flags as 1/0). */
    private static boolean truthy(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return false;
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        return e.getAsJsonPrimitive().isNumber() && e.getAsDouble() != 0;
    }

    private static BigDecimal money(String v) {
        try {
            return empty(v) ? BigDecimal.ZERO : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            throw new ShipperServer.Fail("20001", "金额格式不正确");
        }
    }

    private static String yuan(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean contains(JsonObject o, String keyWords, String... fields) {
        if (empty(keyWords)) return true;
        for (String f : fields) {
            String v = str(o, f);
            if (v != null && v.contains(keyWords.trim())) return true;
        }
        return false;
    }

    /** The records of this user; records without an owner (from the seed) belong to everyone. */
    private static JsonArray mine(JsonArray all, String ownerField, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            String owner = str(e.getAsJsonObject(), ownerField);
            if (owner == null || owner.equals(userId)) out.add(e);
        }
        return out;
    }

    private static boolean contains(JsonArray all, String value) {
        for (JsonElement e : all) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static JsonObject find(JsonArray all, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : all) {
            if (value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Newest first by a time field. */
    private static JsonArray newestFirst(JsonArray all, String timeField) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : all) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparing((JsonObject o) -> str(o, timeField, "")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        return out;
    }

    /** A ListResponse of one page; a negative count asks for everything. */
    private static JsonObject listOf(JsonArray all, ShipperServer.Request r) {
        int skip = r.qInt("skip", 0);
        int count = r.qInt("count", -1);
        if (count < 0) count = all.size();
        JsonArray part = new JsonArray();
        for (int i = skip; i < Math.min(all.size(), skip + count); i++) part.add(all.get(i));
        JsonObject list = new JsonObject();
        list.add("data", part);
        list.addProperty("total", all.size());
        return list;
    }

    private static JsonObject extModel(Object extData) {
        JsonObject ext = new JsonObject();
        ext.add("extData", ShipperServer.GSON.toJsonTree(extData));
        return ext;
    }

    private static JsonObject seedObject(ShipperServer s, String key) {
        JsonElement e = s.store.seed(key);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The code must be the last one sent to this phone; it is used up. */
    private static void checkCaptcha(ShipperServer s, String phone, String code) {
        String sent = phone == null ? null : s.captcha(phone);
        if (sent == null || !sent.equals(code)) {
            throw new ShipperServer.Fail("20001", "验证码错误");
        }
        s.captchas.remove(phone);
    }

    /** Fields of the user that follow the records: points, LaMi, frozen funds. */
    private static JsonObject prep(ShipperServer s, JsonObject user) {
        synchronized (s.store) {
            String userId = user.get("id").getAsString();
            if (!user.has("headImg")) user.addProperty("headImg", "");
            // 用户详情也带腾讯IM签名，app 用它覆盖登录时缓存的签名
            if (!user.has("tenCentUserSig")) user.addProperty("tenCentUserSig", UUID.randomUUID().toString());
            if (!user.has("availableBalance")) user.addProperty("availableBalance", "0.00");
            // 他方付给货主的款项（seed 的 balanceIncomes）每个货主入账一次
            JsonArray granted = s.store.list("incomeGrants");
            if (!contains(granted, userId)) {
                granted.add(userId);
                BigDecimal balance = money(str(user, "availableBalance"));
                for (JsonElement e : s.store.seed("balanceIncomes").getAsJsonArray()) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    t.addProperty("id", s.store.newId());
                    t.addProperty("shipperUserId", userId);
                    s.store.list("balanceTransactions").add(t);
                    balance = balance.add(money(str(t, "actualAmount")));
                }
                user.addProperty("availableBalance", yuan(balance));
            }
            JsonObject point = shipperPoint(s, userId);
            user.addProperty("remainPoint", String.valueOf(point.get("remainPoint").getAsInt()));
            user.addProperty("shipperLevel", point.get("shipperLevel").getAsInt());
            user.addProperty("totalLaMiCount", String.valueOf(laMiTotal(s, userId)));
            BigDecimal blocked = BigDecimal.ZERO;
            for (JsonElement e : mine(s.store.list("freezeBalances"), "shipperUserId", userId)) {
                blocked = blocked.add(money(str(e.getAsJsonObject(), "amount")));
            }
            user.addProperty("blockedAmount", yuan(blocked));
            return user;
        }
    }

    // ---------------- 好友 ----------------

    /** The drivers (seed "drivers") and the shippers (users), in the fields of a Friend. */
    private static List<JsonObject> accounts(ShipperServer s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.store.list("drivers")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject a = new JsonObject();
            a.addProperty("id", str(d, "id"));
            a.addProperty("name", str(d, "realName"));
            a.addProperty("phone", str(d, "phoneNumber"));
            a.addProperty("carCode", str(d, "carCode"));
            a.addProperty("tximUserId", str(d, "tximDriverId"));
            a.addProperty("isReal", truthy(d, "isReal"));
            a.addProperty("headUrl", str(d, "userAvatarsImage"));
            a.addProperty("driver", true);
            list.add(a);
        }
        for (JsonElement e : s.store.list("users")) {
            JsonObject u = e.getAsJsonObject();
            JsonObject a = new JsonObject();
            a.addProperty("id", str(u, "id"));
            a.addProperty("name", str(u, "name"));
            a.addProperty("phone", str(u, "phone"));
            a.addProperty("tximUserId", str(u, "tximUserId"));
            a.addProperty("isReal", truthy(u, "isReal"));
            a.addProperty("headUrl", str(u, "headImg"));
            a.addProperty("driver", false);
            list.add(a);
        }
        return list;
    }

    /** An account by id or IM id, or null. */
    private static JsonObject account(ShipperServer s, String id) {
        for (JsonObject a : accounts(s)) {
            if (id.equals(str(a, "id")) || id.equals(str(a, "tximUserId"))) return a;
        }
        return null;
    }

    private static JsonObject relation(ShipperServer s, String userId, String friendId) {
        for (JsonElement e : s.store.list("friendRelations")) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(str(o, "shipperUserId")) && friendId.equals(str(o, "friendUserId"))) return o;
        }
        return null;
    }

    private static JsonObject friendOf(JsonObject account, JsonObject relation) {
        JsonObject f = new JsonObject();
        f.addProperty("id", str(account, "id"));
        f.addProperty("name", str(account, "name"));
        f.addProperty("phone", str(account, "phone"));
        f.addProperty("carCode", str(account, "carCode"));
        f.addProperty("tximUserId", str(account, "tximUserId"));
        f.addProperty("isReal", bool(account, "isReal"));
        f.addProperty("headUrl", str(account, "headUrl"));
        f.addProperty("isMyFriend", relation != null);
        if (relation != null) {
            f.addProperty("friendRelationId", str(relation, "id"));
            f.addProperty("friendFrom", intOf(relation, "friendFrom"));
            f.addProperty("friendFromStr", str(relation, "friendFromStr"));
        } else {
            // 搜索到的已注册用户，手动添加
            f.addProperty("friendFrom", 3);
            f.addProperty("friendFromStr", "手动添加");
        }
        return f;
    }

    private static void friend(ShipperServer s) {
        s.on("friendInfo/SearchFriend", r -> {
            synchronized (s.store) {
                String userId = uid(r);
                String keyWords = r.q("keyWords");
                JsonArray out = new JsonArray();
                if (!empty(keyWords)) {
                    for (JsonObject a : accounts(s)) {
                        if (userId.equals(str(a, "id"))) continue;
                        if (contains(a, keyWords, "name", "phone", "carCode")) {
                            out.add(friendOf(a, relation(s, userId, str(a, "id"))));
                        }
                    }
                }
                return ok(listOf(out, r));
            }
        });
        s.on("friendInfo/GetMyFriend", r -> {
            synchronized (s.store) {
                String userId = uid(r);
                JsonArray out = new JsonArray();
                for (JsonElement e : s.store.list("friendRelations")) {
                    JsonObject rel = e.getAsJsonObject();
                    if (!userId.equals(str(rel, "shipperUserId"))) continue;
                    JsonObject a = account(s, str(rel, "friendUserId"));
                    if (a != null && contains(a, r.q("keyWords"), "name", "phone", "carCode")) {
                        out.add(friendOf(a, rel));
                    }
                }
                return ok(listOf(out, r));
            }
        });
        s.on("friendInfo/AddFriend", r -> {
            synchronized (s.store) {
                String userId = uid(r);
                String friendId = str(r.obj(), "userId");
                JsonObject a = friendId == null ? null : account(s, friendId);
                if (a == null) throw new ShipperServer.Fail("20001", "用户不存在");
                friendId = str(a, "id");
                if (userId.equals(friendId)) throw new ShipperServer.Fail("20001", "不能添加自己为好友");
                if (relation(s, userId, friendId) != null) throw new ShipperServer.Fail("20001", "已是好友");
                JsonObject rel = new JsonObject();
                rel.addProperty("id", s.store.newId());
                rel.addProperty("shipperUserId", userId);
                rel.addProperty("friendUserId", friendId);
                rel.addProperty("friendFrom", intOf(r.obj(), "friendFrom"));
                rel.addProperty("friendFromStr", "手动添加");
                rel.addProperty("creationTime", now());
                s.store.list("friendRelations").add(rel);
                return done();
            }
        });
        s.on("friendInfo/DeleteFriend", r -> {
            synchronized (s.store) {
                JsonArray rels = s.store.list("friendRelations");
                JsonObject rel = find(rels, "id", str(r.obj(), "friendRelationId"));
                if (rel == null || !uid(r).equals(str(rel, "shipperUserId"))) {
                    throw new ShipperServer.Fail("20001", "好友关系不存在");
                }
                rels.remove(rel);
                return done();
            }
        });
        s.on("login/FriendInfo", r -> {
            synchronized (s.store) {
                JsonObject a = r.q("userId") == null ? null : account(s, r.q("userId"));
                JsonObject info = new JsonObject();
                if (a != null) {
                    info.addProperty("id", str(a, "id"));
                    // 3 司机，1 已注册的货主
                    info.addProperty("type", bool(a, "driver") ? 3 : 1);
                    info.addProperty("userName", str(a, "name"));
                    info.addProperty("phoneNumber", str(a, "phone"));
                    info.addProperty("headUri", str(a, "headUrl"));
                    info.addProperty("carCode", str(a, "carCode"));
                    info.addProperty("chatId", str(a, "tximUserId"));
                } else if (r.q("userId") != null && r.q("userId").endsWith("_CCPShipperManagement")) {
                    // 融云里的高级调度：调度 id + "_CCPShipperManagement"
                    JsonObject d = OrderRoutes.seedFind(s, "hLevelDispatchers", "id", r.q("userId").replace("_CCPShipperManagement", ""));
                    if (d != null) {
                        info.addProperty("type", 2);
                        info.addProperty("userName", str(d, "realName"));
                        info.addProperty("phoneNumber", str(d, "phone"));
                    }
                } else {
                    // 融云系统消息的发送方
                    JsonObject sender = OrderRoutes.seedFind(s, "rongSystemSenders", "id", r.q("userId"));
                    if (sender != null) info.addProperty("userName", str(sender, "name"));
                }
                return ok(info);
            }
        });
    }

    // ---------------- 腾讯IM ----------------

    private static void keep(ShipperServer s, String list, ShipperServer.Request r) {
        synchronized (s.store) {
            JsonObject o = r.obj().deepCopy();
            o.addProperty("id", s.store.newId());
            o.addProperty("shipperUserId", uid(r));
            o.addProperty("creationTime", now());
            s.store.list(list).add(o);
        }
    }

    private static void im(ShipperServer s) {
        s.on("tenCentIMOpen/GetGroupMember", r -> {
            JsonObject body = r.obj();
            List<String> groups = new ArrayList<>();
            List<String> keywords = new ArrayList<>();
            if (body.has("groupIdList") && body.get("groupIdList").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("groupIdList")) groups.add(e.getAsString());
            }
            if (body.has("keywords") && body.get("keywords").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("keywords")) keywords.add(e.getAsString());
            }
            JsonArray members = new JsonArray();
            synchronized (s.store) {
                for (JsonElement e : s.store.list("groupMembers")) {
                    JsonObject m = e.getAsJsonObject();
                    if (!groups.contains(str(m, "groupID"))) continue;
                    for (String k : keywords) {
                        if (!empty(k) && contains(m, k, "groupMemberNameCard", "groupMemberUserName")) {
                            members.add(m);
                            break;
                        }
                    }
                }
            }
            JsonObject list = new JsonObject();
            list.add("groupMembers", members);
            return ok(list);
        });
        s.on("tencentimopen/UpdateGroupMsg", r -> {
            keep(s, "groupMsgUpdates", r);
            return done();
        });
        s.on("txim/AddShipperOpinion", r -> {
            if (empty(str(r.obj(), "content"))) throw new ShipperServer.Fail("20001", "请输入内容");
            keep(s, "shipperOpinions", r);
            return done();
        });
        s.on("txim/AddProblemFeedback", r -> {
            if (empty(str(r.obj(), "content"))) throw new ShipperServer.Fail("20001", "请输入内容");
            keep(s, "problemFeedbacks", r);
            return done();
        });
        s.on("txim/AddTXShipperUserMsg", r -> {
            keep(s, "txShipperUserMsgs", r);
            return done();
        });
    }

    // ---------------- 个人信息 ----------------

    private static void profile(ShipperServer s) {
        s.on("setting/GetUserDetail", r -> ok(prep(s, r.user)));
        s.on("setting/GetCurrentTime", r -> ok(extModel(now())));
        s.on("setting/UpdateHeadImg", r -> {
            if (empty(r.q("headImg"))) throw new ShipperServer.Fail("20001", "请上传头像");
            synchronized (s.store) {
                r.user.addProperty("headImg", r.q("headImg"));
            }
            return done();
        });
        s.on("setting/CheckCode", r -> {
            synchronized (s.store) {
                if (!str(r.user, "phone", "").equals(r.q("phone"))) {
                    throw new ShipperServer.Fail("20001", "手机号与当前账号不一致");
                }
                checkCaptcha(s, r.q("phone"), r.q("code"));
            }
            return done();
        });
        s.on("setting/ChangePhone", r -> {
            synchronized (s.store) {
                String phone = r.q("newPhone");
                if (empty(phone) || !phone.matches("1\\d{10}")) throw new ShipperServer.Fail("20001", "请输入正确的手机号");
                if (phone.equals(str(r.user, "phone"))) throw new ShipperServer.Fail("20001", "新手机号与原手机号相同");
                if (s.store.find("users", "phone", phone) != null) throw new ShipperServer.Fail("20001", "该手机号已注册");
                checkCaptcha(s, phone, r.q("code"));
                r.user.addProperty("phone", phone);
            }
            return done();
        });
        // 忘记/设置支付密码的验证码发到当前账号的手机
        s.on("setting/GetCodeForPassword", r -> {
            String phone = str(r.user, "phone");
            if (phone == null || !phone.equals(r.q("phone"))) {
                throw new ShipperServer.Fail("20001", "手机号与当前账号不一致");
            }
            s.newCaptcha(phone);
            return ok(new JsonObject());
        });
        s.on("setting/SetPayPassword", r -> {
            JsonObject body = r.obj();
            synchronized (s.store) {
                checkPayPassword(body);
                checkCaptcha(s, str(r.user, "phone"), str(body, "code"));
                r.user.addProperty("payPassword", str(body, "payPassword"));
            }
            return done();
        });
        s.on("setting/UpdatePayPassword", r -> {
            JsonObject body = r.obj();
            synchronized (s.store) {
                String old = str(r.user, "payPassword");
                if (empty(old)) throw new ShipperServer.Fail("20001", "未设置支付密码");
                if (!old.equals(str(body, "oldPayPassword"))) throw new ShipperServer.Fail("20001", "原支付密码错误");
                checkPayPassword(body);
                r.user.addProperty("payPassword", str(body, "payPassword"));
            }
            return done();
        });
    }

    private static void checkPayPassword(JsonObject body) {
        String password = str(body, "payPassword");
        if (password == null || !password.matches("\\d{6}")) throw new ShipperServer.Fail("20001", "支付密码需设置6位纯数字");
        if (!password.equals(str(body, "confirmPayPassword"))) throw new ShipperServer.Fail("20001", "确认密码需与支付密码一致");
    }

    // ---------------- 实名、企业认证 ----------------

    private static void certification(ShipperServer s) {
        // 识别图片文字：认得的图片（seed 的 scans，按图片内容对照）给出上面的文字，其余的由用户手填
        s.on("setting/ScanImage", r -> {
            if (empty(r.q("Url"))) throw new ShipperServer.Fail("20001", "请上传图片");
            JsonObject data = new JsonObject();
            data.add("ret", new JsonArray());
            byte[] picture = picture(s, r.q("Url"));
            for (JsonElement e : s.store.seed("scans").getAsJsonArray()) {
                JsonObject known = e.getAsJsonObject();
                if (picture != null && String.valueOf(r.qInt("type", 0)).equals(str(known, "type"))
                        && java.util.Arrays.equals(picture, picture(s, "/files/" + str(known, "file")))) {
                    data.add("ret", known.getAsJsonArray("ret").deepCopy());
                }
            }
            JsonObject scan = new JsonObject();
            scan.addProperty("error_code", 0);
            scan.addProperty("log_id", s.store.newId());
            scan.addProperty("url", r.q("Url"));
            scan.add("data", data);
            return ok(scan);
        });
        s.on("setting/RealNameAuthentication", r -> {
            JsonObject body = r.obj();
            String name = str(body, "name");
            String idCode = str(body, "iDCode");
            if (empty(name)) throw new ShipperServer.Fail("20001", "请输入姓名");
            // 18 位号码，或老的 15 位号码
            if (idCode == null || !idCode.matches("\\d{17}[\\dXx]|\\d{15}")) throw new ShipperServer.Fail("20001", "身份证号格式不正确");
            synchronized (s.store) {
                JsonObject user = r.user;
                user.addProperty("isReal", true);
                user.addProperty("name", name.trim());
                user.addProperty("idCode", idCode.toUpperCase(Locale.ROOT));
                user.addProperty("idImg", str(body, "iDImg"));
                user.addProperty("idImgBack", str(body, "iDImgBack"));
                user.addProperty("iDCertificationTime", now());
                // 身份证第17位（15 位号码的末位）：奇数男，偶数女
                user.addProperty("gender", (idCode.charAt(idCode.length() == 15 ? 14 : 16) - '0') % 2 == 1 ? 1 : 2);
            }
            return done();
        });
        s.on("setting/IsSupportRealName", r -> {
            JsonObject ext = extModel(!bool(r.user, "isEnterpriseAuth"));
            if (bool(r.user, "isEnterpriseAuth")) ext.addProperty("errorMsg", "已通过企业认证，实名信息不可修改");
            return ok(ext);
        });
        s.on("setting/DownloadAuthorization", r -> ok(extModel(str(seedObject(s, "enterpriseReview"), "authorizationTemplate"))));
        s.on("setting/EnterpriseAuthentication", r -> {
            JsonObject body = r.obj();
            if (empty(str(body, "enterpriseName"))) throw new ShipperServer.Fail("20001", "请输入企业名称");
            if (empty(str(body, "businessLicenseImg"))) throw new ShipperServer.Fail("20001", "请上传营业执照");
            if (!bool(body, "isLegalPerson") && empty(str(body, "authorizationUrl"))) {
                throw new ShipperServer.Fail("20001", "请上传企业授权书");
            }
            synchronized (s.store) {
                JsonObject user = r.user;
                String enterpriseId = str(body, "enterpriseId");
                JsonObject known = empty(enterpriseId) ? find(s.store.list("enterprises"), "enterpriseName", str(body, "enterpriseName"))
                        : find(s.store.list("enterprises"), "id", enterpriseId);
                if (empty(enterpriseId)) enterpriseId = known != null ? str(known, "id") : s.store.newId();
                user.addProperty("enterpriseId", enterpriseId);
                for (String f : new String[]{"enterpriseName", "enterpriseAddress", "legalPerson", "businessLicenseImg",
                        "socialCreditCode", "authorizationUrl"}) {
                    user.addProperty(f, str(body, f));
                }
                user.addProperty("isLegalPerson", bool(body, "isLegalPerson"));
                // 平台已有的企业沿用它的类型
                user.addProperty("shipperEnterpriseType", known != null ? intOf(known, "shipperEnterpriseType") : 2);
                user.addProperty("shipperEnterpriseTypeStr", known != null ? str(known, "shipperEnterpriseTypeStr") : "企业");
                // 审核结果由平台给出（seed 的 enterpriseReview）
                JsonObject review = seedObject(s, "enterpriseReview");
                int status = review.has("status") ? review.get("status").getAsInt() : 1;
                user.addProperty("enterpriseAuthStatus", status);
                user.addProperty("EnterpriseAuthStatusStr", status == 2 ? "审核通过" : status == 3 ? "审核失败" : "审核中");
                user.addProperty("isEnterpriseAuth", status == 2);
                user.addProperty("noPassReason", status == 3 ? str(review, "noPassReason") : null);
            }
            return done();
        });
        s.on("setting/GetShipperEnterprise", r -> ok(enterprises(s, r.q("EnterpriseName"))));
        s.on("login/GetEnterpriseCodeFromTms", r -> ok(listOf(enterprises(s, r.q("enterpriseName")), r)));
        s.on("login/GetEnterpriseCodeFromQcc", r -> ok(listOf(enterprises(s, r.q("enterpriseName")), r)));
    }

    /** The bytes of a picture this server holds (an upload or a file of stubs/server/files), by its address. */
    private static byte[] picture(ShipperServer s, String url) {
        String path = url.replaceFirst("^https?://[^/]+", "");
        for (String prefix : new String[]{"/" + BUCKET + "/", "/files/"}) {
            if (!path.startsWith(prefix)) continue;
            String name = path.substring(prefix.length());
            if (s.uploads.containsKey(name)) return s.uploads.get(name);
            java.nio.file.Path file = s.filesDir.resolve(name).normalize();
            try {
                if (file.startsWith(s.filesDir) && java.nio.file.Files.isRegularFile(file)) return java.nio.file.Files.readAllBytes(file);
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    private static JsonArray enterprises(ShipperServer s, String name) {
        JsonArray out = new JsonArray();
        synchronized (s.store) {
            for (JsonElement e : s.store.list("enterprises")) {
                if (!empty(name) && contains(e.getAsJsonObject(), name, "enterpriseName")) out.add(e);
            }
        }
        return out;
    }

    // ---------------- 余额 ----------------

    private static JsonObject newTransaction(ShipperServer s, String userId, int type, String typeStr, BigDecimal amount) {
        JsonObject t = new JsonObject();
        t.addProperty("id", s.store.newId());
        t.addProperty("shipperUserId", userId);
        t.addProperty("transactionType", type);
        t.addProperty("transactionTypeStr", typeStr);
        t.addProperty("actualAmount", yuan(amount));
        t.addProperty("creationTime", now());
        t.addProperty("outBizNo", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + t.get("id").getAsString());
        s.store.list("balanceTransactions").add(t);
        return t;
    }

    private static void setStatus(JsonObject t, int status) {
        t.addProperty("transactionStatus", status);
        t.addProperty("transactionStatusStr", status == UNPAID ? "交易待支付" : status == PROCESSING ? "交易处理中"
                : status == FAILED ? "交易失败" : "交易成功");
    }

    /** Whether one of the records (named so, when a name is given) was made today. */
    private static boolean madeToday(JsonArray records, String typeStr) {
        for (JsonElement e : records) {
            JsonObject o = e.getAsJsonObject();
            if ((typeStr == null || typeStr.equals(str(o, "transactionTypeStr"))) && str(o, "creationTime", "").startsWith(today())) return true;
        }
        return false;
    }

    private static void balance(ShipperServer s) {
        s.on("balancetransaction/GetBalanceTransaction", r -> {
            synchronized (s.store) {
                prep(s, r.user);
                String month = r.q("Month");
                String direction = r.q("TransactionType");
                JsonArray all = new JsonArray();
                BigDecimal income = BigDecimal.ZERO;
                BigDecimal expenditure = BigDecimal.ZERO;
                for (JsonElement e : newestFirst(mine(s.store.list("balanceTransactions"), "shipperUserId", uid(r)), "creationTime")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!empty(month) && !str(t, "creationTime", "").startsWith(month)) continue;
                    BigDecimal amount = money(str(t, "actualAmount")).abs();
                    int status = intOf(t, "transactionStatus");
                    // 收入：1 订金收入、3 充值；支出：2 提现、4 运费、5 服务费
                    int type = intOf(t, "transactionType");
                    boolean in = type == 1 || type == 3;
                    if (in && status == SUCCEEDED) income = income.add(amount);
                    if (!in && status != FAILED) expenditure = expenditure.subtract(amount);
                    if ("1".equals(direction) && !in) continue;
                    if ("2".equals(direction) && in) continue;
                    all.add(t);
                }
                JsonObject rsp = listOf(all, r);
                rsp.addProperty("incomeTotal", yuan(income));
                rsp.addProperty("expenditureTotal", yuan(expenditure));
                return ok(rsp);
            }
        });
        s.on("balancetransaction/GetNewBalance", r -> {
            prep(s, r.user);
            JsonObject rsp = new JsonObject();
            rsp.addProperty("balance", money(str(r.user, "availableBalance")).doubleValue());
            rsp.addProperty("isSetPayPassword", !empty(str(r.user, "payPassword")));
            return ok(rsp);
        });
        s.on("balancetransaction/GetDetailById", r -> {
            synchronized (s.store) {
                JsonObject t = find(mine(s.store.list("balanceTransactions"), "shipperUserId", uid(r)), "id", r.q("Id"));
                if (t == null) throw new ShipperServer.Fail("20001", "交易记录不存在");
                return ok(t);
            }
        });
        s.on("balancetransaction/GetTodayBalanceTransferStatus", r -> {
            synchronized (s.store) {
                JsonArray records = mine(s.store.list("balanceTransactions"), "shipperUserId", uid(r));
                // 4001 当日已操作提现
                return ok(extModel(madeToday(records, "提现") ? "4001" : ""));
            }
        });
        s.on("balancetransaction/GetFreezeBalanceList", r -> {
            synchronized (s.store) {
                return ok(listOf(newestFirst(mine(s.store.list("freezeBalances"), "shipperUserId", uid(r)), "orderCreationTime"), r));
            }
        });
        s.on("alipay/BalanceSingleTransfer", r -> {
            JsonObject body = r.obj();
            if (empty(str(body, "aliPayAccount"))) throw new ShipperServer.Fail("20001", "请输入支付宝账号");
            if (empty(str(body, "payee"))) throw new ShipperServer.Fail("20001", "请输入收款人姓名");
            BigDecimal amount = money(str(body, "amount"));
            if (amount.signum() <= 0) throw new ShipperServer.Fail("20001", "提现金额不能为0");
            BigDecimal commission = money(str(body, "commission"));
            BigDecimal deduction = amount.add(commission);
            synchronized (s.store) {
                String userId = uid(r);
                prep(s, r.user);
                if (madeToday(mine(s.store.list("balanceTransactions"), "shipperUserId", userId), "提现")) {
                    throw new ShipperServer.Fail("4001", "当日已操作提现，请次日再操作，谢谢！");
                }
                BigDecimal balance = money(str(r.user, "availableBalance"));
                if (deduction.compareTo(balance) > 0) throw new ShipperServer.Fail("20001", "可用余额不足");
                r.user.addProperty("availableBalance", yuan(balance.subtract(deduction)));
                JsonObject t = newTransaction(s, userId, 2, "提现", deduction.negate());
                setStatus(t, PROCESSING);
                t.addProperty("tixianMethod", "支付宝");
                t.addProperty("aliPayAccount", str(body, "aliPayAccount").trim());
                t.addProperty("payee", str(body, "payee").trim());
                t.addProperty("commission", yuan(commission));
            }
            return done();
        });
        // 充值下单：付款由支付宝完成，这里只记下待支付的充值
        s.on("alipay/RechargePlaceOrder", r -> {
            JsonObject body = r.obj();
            BigDecimal amount = money(str(body, "amount"));
            if (amount.signum() <= 0) throw new ShipperServer.Fail("20001", "请输入正确的充值金额");
            BigDecimal rate = money(str(body, "commissionRate"));
            BigDecimal total = amount.divide(BigDecimal.ONE.subtract(rate), 2, RoundingMode.HALF_UP);
            JsonObject t;
            synchronized (s.store) {
                t = newTransaction(s, uid(r), 3, "充值", amount);
                setStatus(t, UNPAID);
                t.addProperty("rechargeMethod", "支付宝");
                t.addProperty("commission", yuan(total.subtract(amount)));
            }
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", str(t, "outBizNo"));
            biz.addProperty("total_amount", yuan(total));
            biz.addProperty("subject", "余额充值");
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            JsonObject rsp = new JsonObject();
            rsp.addProperty("balanceTransactionId", str(t, "id"));
            // The real Alipay app-pay order string also carries app_id, sign_type, version and a
            // sign over the parameters; this one has only method, charset, timestamp and
            // biz_content, and is not signed.
            rsp.addProperty("orderStr", "method=alipay.trade.app.pay&charset=utf-8&timestamp=" + now().replace(" ", "+")
                    + "&biz_content=" + java.net.URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8));
            return ok(rsp);
        });
    }

    // ---------------- 优惠券 ----------------

    /** The coupons the platform gave this shipper: the seed's, each shipper getting its own copy. */
    private static JsonArray coupons(ShipperServer s, JsonObject user) {
        String userId = user.get("id").getAsString();
        JsonArray all = s.store.list("couponReceives");
        JsonArray given = s.store.list("couponGrants");
        if (!contains(given, userId)) {
            for (JsonElement e : s.store.seed("coupons").getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("id", s.store.newId());
                c.addProperty("shipperUserId", userId);
                all.add(c);
            }
            given.add(userId);
        }
        JsonArray out = new JsonArray();
        String time = now();
        for (JsonElement e : all) {
            JsonObject c = e.getAsJsonObject();
            if (!userId.equals(str(c, "shipperUserId"))) continue;
            if (intOf(c, "status") == 1 && str(c, "expireTime", "9999").compareTo(time) < 0) {
                c.addProperty("status", 3);
                c.addProperty("statusStr", "已过期");
            }
            out.add(c);
        }
        return out;
    }

    private static void coupon(ShipperServer s) {
        s.on("couponReceive/GetMyCouponList", r -> {
            synchronized (s.store) {
                JsonArray out = new JsonArray();
                for (JsonElement e : coupons(s, r.user)) {
                    if (intOf(e.getAsJsonObject(), "status") == r.qInt("Status", 1)) out.add(e);
                }
                return ok(listOf(newestFirst(out, "expireTime"), r));
            }
        });
        s.on("couponReceive/GetCurrentCouponList", r -> {
            synchronized (s.store) {
                BigDecimal payAmount = money(r.q("PayAmount"));
                JsonArray available = new JsonArray();
                JsonArray unavailable = new JsonArray();
                for (JsonElement e : coupons(s, r.user)) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    if (intOf(c, "status") != 1) continue;
                    c.addProperty("currentCouponId", str(c, "id"));
                    String reason = null;
                    if (intOf(c, "couponType") != r.qInt("CouponType", 0) || intOf(c, "couponUseType") != r.qInt("CouponUseType", 0)) {
                        reason = "不适用于本单";
                    } else if (money(str(c, "thresholdAmount")).compareTo(payAmount) > 0) {
                        reason = "未达到使用门槛";
                    }
                    if (reason == null) {
                        available.add(c);
                    } else {
                        c.addProperty("unavailableReason", reason);
                        unavailable.add(c);
                    }
                }
                JsonObject rsp = new JsonObject();
                rsp.add("availableCouponList", available);
                rsp.add("unavailableCouponList", unavailable);
                return ok(rsp);
            }
        });
    }

    // ---------------- 积分 ----------------

    /** Point records of this user, oldest first, each with the points after it. */
    private static List<JsonObject> pointRecords(ShipperServer s, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : mine(s.store.list("pointRecords"), "shipperId", userId)) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "recordTime", "")));
        int current = 0;
        for (JsonObject o : list) {
            // pointType 1 加，其他 减
            current += intOf(o, "pointType") == 1 ? intOf(o, "changePoint") : -intOf(o, "changePoint");
            o.addProperty("currentPoint", current);
        }
        return list;
    }

    private static JsonObject shipperPoint(ShipperServer s, String userId) {
        int remain = 0;
        int total = 0;
        for (JsonObject o : pointRecords(s, userId)) {
            remain = o.get("currentPoint").getAsInt();
            if (intOf(o, "pointType") == 1) total += intOf(o, "changePoint");
        }
        JsonObject rule = seedObject(s, "pointRule");
        JsonArray levels = rule.has("levels") ? rule.getAsJsonArray("levels") : new JsonArray();
        int level = 1;
        for (int i = 0; i < levels.size(); i++) {
            if (total >= levels.get(i).getAsInt()) level = i + 1;
        }
        JsonObject point = new JsonObject();
        point.addProperty("remainPoint", remain);
        point.addProperty("totalPoint", total);
        point.addProperty("shipperLevel", level);
        point.addProperty("shipperNextLevel", level + 1);
        point.addProperty("nextLevelNeedPoint", level < levels.size() ? levels.get(level).getAsInt() - total : 0);
        String expire = str(rule, "expireTime", "");
        point.addProperty("expireTime", expire);
        point.addProperty("expireDesc", !expire.isEmpty() && expire.compareTo(now()) < 0 ? "已过期" : "");
        point.addProperty("idCertificationTime", "");
        return point;
    }

    private static void point(ShipperServer s) {
        s.on("pointmangement/GetShipRecordList", r -> {
            synchronized (s.store) {
                String userId = uid(r);
                JsonArray all = new JsonArray();
                List<JsonObject> records = pointRecords(s, userId);
                for (int i = records.size() - 1; i >= 0; i--) all.add(records.get(i));
                JsonObject rsp = listOf(all, r);
                rsp.add("shipperPoint", shipperPoint(s, userId));
                return ok(rsp);
            }
        });
    }

    // ---------------- 拉米 ----------------

    /** Counted records: 2 已到账, 6 提现中. */
    private static int laMiTotal(ShipperServer s, String userId) {
        int total = 0;
        for (JsonElement e : mine(s.store.list("laMiRecords"), "shipperUserId", userId)) {
            JsonObject o = e.getAsJsonObject();
            int status = intOf(o, "laMiRecordStatus");
            if (status == 2 || status == 6) total += intOf(o, "laMiCount");
        }
        return total;
    }

    /**
     * 高级调度服务费赔付：付了服务费、申请了调度，过了 seed 的 hLevelCompensateMinutes 货源仍在发布中（未成交），
     * 服务费以拉米（1 元 100 拉米）赔付，状态 4 待申请；不满足时为 null
     */
    private static JsonObject compensation(ShipperServer s, ShipperServer.Request r, JsonObject order) {
        if (order == null || !uid(r).equals(str(order, "creatorId")) || !bool(order, "isPayServiceFee")
                || intOf(order, "status") != 1 || find(s.store.list("hLevelApplies"), "shipperOrderId", str(order, "id")) == null) {
            return null;
        }
        long minutes = s.store.seed("hLevelCompensateMinutes").isJsonPrimitive() ? s.store.seed("hLevelCompensateMinutes").getAsLong() : 0;
        if (LocalDateTime.parse(str(order, "serviceFeePayTime"), TIME).plusMinutes(minutes).isAfter(LocalDateTime.now())) return null;
        BigDecimal amount = money(str(order, "serviceFeeAmount"));
        JsonObject o = laMiRecord(s, uid(r), amount.multiply(new BigDecimal(100)).intValue(), "服务费赔付", 4, "待申请");
        o.addProperty("shipperOrderId", str(order, "id"));
        o.addProperty("shipperOrderCode", str(order, "orderCode"));
        o.addProperty("applyHLevelDispatchTime", str(find(s.store.list("hLevelApplies"), "shipperOrderId", str(order, "id")), "creationTime"));
        return o;
    }

    private static JsonObject laMiRecord(ShipperServer s, String userId, int count, String typeStr, int status, String statusStr) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.store.newId());
        o.addProperty("shipperUserId", userId);
        o.addProperty("laMiCount", String.valueOf(count));
        o.addProperty("laMiAmount", yuan(new BigDecimal(count).divide(new BigDecimal(100), 2, RoundingMode.DOWN)));
        o.addProperty("laMiRecordTypeStr", typeStr);
        o.addProperty("laMiRecordStatus", status);
        o.addProperty("laMiRecordStatusStr", statusStr);
        o.addProperty("creationTime", now());
        s.store.list("laMiRecords").add(o);
        return o;
    }

    private static void laMi(ShipperServer s) {
        s.on("lami/GetLaMiDetailList", r -> {
            synchronized (s.store) {
                return ok(listOf(newestFirst(mine(s.store.list("laMiRecords"), "shipperUserId", uid(r)), "creationTime"), r));
            }
        });
        s.on("lami/GetLaMiWithdrawRecordList", r -> {
            synchronized (s.store) {
                return ok(listOf(newestFirst(mine(s.store.list("laMiWithdrawRecords"), "shipperUserId", uid(r)), "creationTime"), r));
            }
        });
        s.on("lami/GetTodayLaMiTransferStatus", r -> {
            synchronized (s.store) {
                boolean today = madeToday(mine(s.store.list("laMiWithdrawRecords"), "shipperUserId", uid(r)), null);
                return ok(extModel(today ? "4001" : ""));
            }
        });
        s.on("alipay/LaMiSingleTransfer", r -> {
            JsonObject body = r.obj();
            if (empty(str(body, "aliPayAccount"))) throw new ShipperServer.Fail("20001", "请输入支付宝账号");
            if (empty(str(body, "payee"))) throw new ShipperServer.Fail("20001", "请输入收款人姓名");
            int count = intOf(body, "laMiCount");
            if (count < 100) throw new ShipperServer.Fail("20001", "最少提现拉米数为100");
            synchronized (s.store) {
                String userId = uid(r);
                JsonArray withdrawals = s.store.list("laMiWithdrawRecords");
                if (madeToday(mine(withdrawals, "shipperUserId", userId), null)) {
                    throw new ShipperServer.Fail("4001", "当日已操作提现，请次日再操作，谢谢！");
                }
                if (count > laMiTotal(s, userId)) throw new ShipperServer.Fail("20001", "拉米数量不足");
                JsonObject record = laMiRecord(s, userId, -count, "提现", 6, "提现中");
                JsonObject w = new JsonObject();
                w.addProperty("id", record.get("id").getAsString());
                w.addProperty("shipperUserId", userId);
                w.addProperty("creationTime", str(record, "creationTime"));
                w.addProperty("payee", str(body, "payee").trim());
                w.addProperty("aliPayAccount", str(body, "aliPayAccount").trim());
                w.addProperty("laMiCount", String.valueOf(count));
                // 100 拉米 = 1 元
                w.addProperty("laMiAmount", yuan(new BigDecimal(count).divide(new BigDecimal(100), 2, RoundingMode.DOWN)));
                w.addProperty("laMiRecordStatus", 6);
                withdrawals.add(w);
            }
            return done();
        });
        // 拉米抽奖：平台开的一轮（seed 的 lotteryActivity，timeStamp 为这一轮），每个货主每轮抽一次
        s.on("lami/GetLotteryActivity", r -> {
            synchronized (s.store) {
                JsonObject round = seedObject(s, "lotteryActivity").deepCopy();
                round.addProperty("winAward", contains(s.store.list("lotteryDraws"), uid(r) + ":" + str(round, "timeStamp")));
                return ok(round);
            }
        });
        s.on("lami/GetLotteryAward", r -> {
            synchronized (s.store) {
                JsonObject round = seedObject(s, "lotteryActivity");
                if (!bool(round, "isOpen")) throw new ShipperServer.Fail("5001", "活动已结束");
                JsonObject award = seedObject(s, "lotteryAward").deepCopy();
                String draw = uid(r) + ":" + str(round, "timeStamp");
                award.addProperty("preWinAward", contains(s.store.list("lotteryDraws"), draw));
                if (!bool(award, "preWinAward")) {
                    s.store.list("lotteryDraws").add(draw);
                    // 抽中的金额按 100 拉米 = 1 元记入拉米
                    laMiRecord(s, uid(r), money(str(award, "amount")).multiply(new BigDecimal(100)).intValue(), "抽奖", 2, "已到账");
                }
                return ok(award);
            }
        });
        s.on("lami/GetLaMiDetailForHDispatch", r -> {
            synchronized (s.store) {
                JsonObject record = find(mine(s.store.list("laMiRecords"), "shipperUserId", uid(r)), "shipperOrderId", r.q("ShipperOrderId"));
                if (record == null) record = compensation(s, r, find(s.store.list("orders"), "id", r.q("ShipperOrderId")));
                return ok(record);
            }
        });
        s.on("lami/ApplyCompensate", r -> {
            synchronized (s.store) {
                JsonObject record = find(mine(s.store.list("laMiRecords"), "shipperUserId", uid(r)), "id", str(r.obj(), "id"));
                if (record == null) throw new ShipperServer.Fail("20001", "赔付记录不存在");
                // 4 可申请
                if (intOf(record, "laMiRecordStatus") != 4) throw new ShipperServer.Fail("20001", "当前状态不可申请赔付");
                record.addProperty("laMiRecordStatus", 1);
                record.addProperty("laMiRecordStatusStr", "赔付申请中");
                record.addProperty("applyHLevelCompensateTime", now());
            }
            return done();
        });
        s.on("lami/CashBonusToLaMi", r -> {
            synchronized (s.store) {
                String userId = uid(r);
                JsonObject act = find(s.store.list("newYearActs"), "shipperUserId", userId);
                if (act == null) throw new ShipperServer.Fail("20001", "未参加活动");
                if (bool(act, "isCashOut")) throw new ShipperServer.Fail("20001", "已提现");
                JsonObject rule = seedObject(s, "redPacketActivity");
                BigDecimal amount = money(str(act, "amount"));
                if (amount.compareTo(money(str(rule, "cashLine", "50"))) < 0) throw new ShipperServer.Fail("20001", "未达到提现金额");
                if (endSeconds(rule) <= 0) throw new ShipperServer.Fail("20001", "活动已结束，无法提现");
                act.addProperty("isCashOut", true);
                int count = amount.multiply(new BigDecimal(100)).intValue();
                laMiRecord(s, userId, count, "红包提现", 2, "已到账");
                return ok(extModel("已提现" + count + "拉米"));
            }
        });
    }

    // ---------------- 新年红包 ----------------

    private static long endSeconds(JsonObject rule) {
        String end = str(rule, "endTime");
        if (end == null) return 0;
        return Math.max(0, ChronoUnit.SECONDS.between(LocalDateTime.now(), LocalDateTime.parse(end, TIME)));
    }

    private static void bonusRecord(ShipperServer s, String userId, BigDecimal amount, String typeStr) {
        JsonObject o = new JsonObject();
        o.addProperty("shipperUserId", userId);
        o.addProperty("amount", amount.doubleValue());
        o.addProperty("bonusPoolTypeStr", typeStr);
        o.addProperty("creationTime", now());
        s.store.list("bonusPoolRecords").add(o);
    }

    private static JsonObject startCash(boolean success) {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", success);
        return o;
    }

    private static void act(ShipperServer s) {
        s.on("Activity/PartInNewYearActivity", r -> {
            synchronized (s.store) {
                String userId = uid(r);
                JsonObject rule = seedObject(s, "redPacketActivity");
                if (endSeconds(rule) <= 0) throw new ShipperServer.Fail("20001", "活动已结束");
                if (find(s.store.list("newYearActs"), "shipperUserId", userId) != null) return ok(startCash(false));
                BigDecimal amount = money(str(rule, "startAmount", "0"));
                JsonObject act = new JsonObject();
                act.addProperty("shipperUserId", userId);
                act.addProperty("amount", yuan(amount));
                act.addProperty("isCashOut", false);
                act.add("helpers", new JsonArray());
                s.store.list("newYearActs").add(act);
                bonusRecord(s, userId, amount, "开启红包");
                return ok(startCash(true));
            }
        });
        s.on("Activity/GetNewYearActivityInfo", r -> {
            synchronized (s.store) {
                JsonObject act = find(s.store.list("newYearActs"), "shipperUserId", uid(r));
                if (act == null) throw new ShipperServer.Fail("20001", "未参加活动");
                JsonObject rule = seedObject(s, "redPacketActivity");
                int cashedOut = 0;
                for (JsonElement e : s.store.list("newYearActs")) {
                    if (bool(e.getAsJsonObject(), "isCashOut")) cashedOut++;
                }
                JsonObject rsp = new JsonObject();
                rsp.addProperty("activityExpiryTime", endSeconds(rule));
                rsp.addProperty("amount", money(str(act, "amount")).doubleValue());
                rsp.addProperty("canDrawableCount", Math.max(0, intOf(rule, "cashOutQuota") - cashedOut));
                rsp.addProperty("isCashOut", bool(act, "isCashOut"));
                return ok(rsp);
            }
        });
        s.on("Activity/GenerateNewYearPwdLink", r -> {
            synchronized (s.store) {
                JsonObject act = find(s.store.list("newYearActs"), "shipperUserId", uid(r));
                if (act == null) throw new ShipperServer.Fail("20001", "未参加活动");
                // 口令里带分享人编号的 MD5（大写），app 据此不给自己助力
                if (!act.has("sharePwdCode")) act.addProperty("sharePwdCode", md5(uid(r).getBytes(StandardCharsets.UTF_8)));
                return ok(extModel("【来货拉货主】蛇年献礼红包活动，我快要提现了，求帮忙点一下！复制本条口令打开来货拉货主APP助力：" + str(act, "sharePwdCode")));
            }
        });
        s.on("Activity/IsHelpNewYearActivity", r -> {
            synchronized (s.store) {
                String userId = uid(r);
                // app 送来的是整条口令
                JsonObject act = null;
                String words = r.q("sharePwdCode");
                for (JsonElement e : s.store.list("newYearActs")) {
                    String code = str(e.getAsJsonObject(), "sharePwdCode");
                    if (code != null && words != null && words.contains(code)) act = e.getAsJsonObject();
                }
                JsonObject rule = seedObject(s, "redPacketActivity");
                if (act == null || userId.equals(str(act, "shipperUserId")) || bool(act, "isCashOut") || endSeconds(rule) <= 0) {
                    return ok(startCash(false));
                }
                JsonArray helpers = act.getAsJsonArray("helpers");
                for (JsonElement e : helpers) {
                    if (userId.equals(e.getAsString())) return ok(startCash(false));
                }
                helpers.add(userId);
                BigDecimal add = money(str(rule, "assistAmount", "0"));
                act.addProperty("amount", yuan(money(str(act, "amount")).add(add)));
                bonusRecord(s, str(act, "shipperUserId"), add, "好友助力");
                return ok(startCash(true));
            }
        });
        s.on("Activity/GetBonusPoolRecordList", r -> {
            synchronized (s.store) {
                return ok(listOf(newestFirst(mine(s.store.list("bonusPoolRecords"), "shipperUserId", uid(r)), "creationTime"), r));
            }
        });
    }

    // ---------------- 邀请、我的货主 ----------------

    private static void invite(ShipperServer s) {
        s.on("invite/GetInviteCount", r -> {
            synchronized (s.store) {
                JsonArray all = invitees(s, uid(r), null);
                int real = 0;
                for (JsonElement e : all) {
                    if (bool(e.getAsJsonObject(), "isReal")) real++;
                }
                JsonObject rsp = new JsonObject();
                rsp.addProperty("inviteCount", String.valueOf(all.size()));
                rsp.addProperty("inviteIsRealCount", String.valueOf(real));
                return ok(rsp);
            }
        });
        s.on("invite/GetInviteList", r -> {
            synchronized (s.store) {
                return ok(listOf(newestFirst(invitees(s, uid(r), r.q("keywords")), "creationTime"), r));
            }
        });
        s.on("invite/GetMyShipperList", r -> {
            synchronized (s.store) {
                // 合作商（salesPartnerType 1 个人、2 企业）才有自己的货主
                boolean sale = intOf(r.user, "salesPartnerType") > 0;
                JsonArray out = new JsonArray();
                if (sale) {
                    for (JsonElement e : s.store.list("myShippers")) {
                        if (contains(e.getAsJsonObject(), r.q("keywords"), "shipperUserName", "shipperUserPhone", "enterpriseName")) out.add(e);
                    }
                }
                JsonObject rsp = listOf(out, r);
                rsp.addProperty("isSale", sale);
                return ok(rsp);
            }
        });
        s.on("invite/GetOrderList", r -> {
            synchronized (s.store) {
                JsonArray out = new JsonArray();
                for (JsonElement e : s.store.list("myShipperOrders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (String.valueOf(r.q("ShipperUserId")).equals(str(o, "shipperUserId")) && intOf(o, "status") == r.qInt("Status", 0)) out.add(o);
                }
                return ok(listOf(newestFirst(out, "creationTime"), r));
            }
        });
        s.on("invite/GetOrderDetail", r -> {
            synchronized (s.store) {
                JsonObject order = find(s.store.list("myShipperOrders"), "id", r.q("id"));
                // The shipping tab asks it of my own orders too (ShippingFragment.getDetail).
                JsonObject mine = order == null ? s.store.find("orders", "id", r.q("id")) : null;
                if (mine != null && OrderRoutes.uid(r).equals(str(mine, "creatorId"))) return ok(OrderRoutes.view(s, mine));
                if (order == null) throw new ShipperServer.Fail("20001", "货源不存在");
                return ok(order);
            }
        });
        s.on("invite/GetHLevelDispatchResultList", r -> {
            synchronized (s.store) {
                JsonArray out = new JsonArray();
                for (JsonElement e : s.store.list("myShipperDispatchResults")) {
                    if (String.valueOf(r.q("ShipperOrderId")).equals(str(e.getAsJsonObject(), "shipperOrderId"))) out.add(e);
                }
                return ok(listOf(out, r));
            }
        });
        s.on("invite/GetQuotationList", r -> {
            synchronized (s.store) {
                JsonArray out = new JsonArray();
                for (JsonElement e : s.store.list("myShipperQuotations")) {
                    if (String.valueOf(r.q("orderId")).equals(str(e.getAsJsonObject(), "shipperOrderId"))) out.add(e);
                }
                return ok(listOf(out, r));
            }
        });
    }

    /** The seed's invitees and the shippers who signed up with this user as inviter. */
    private static JsonArray invitees(ShipperServer s, String userId, String keywords) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.store.list("invitees")) {
            if (contains(e.getAsJsonObject(), keywords, "name", "phone")) out.add(e);
        }
        for (JsonElement e : s.store.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!userId.equals(str(u, "inviterId")) || !contains(u, keywords, "name", "phone")) continue;
            JsonObject i = new JsonObject();
            i.addProperty("name", str(u, "name"));
            i.addProperty("shipperUserId", str(u, "id"));
            i.addProperty("tximShipperUserId", str(u, "tximUserId"));
            i.addProperty("phone", str(u, "phone"));
            i.addProperty("phoneNumber", str(u, "phone"));
            i.addProperty("creationTime", str(u, "creationTime"));
            i.addProperty("isReal", bool(u, "isReal"));
            out.add(i);
        }
        return out;
    }

    // ---------------- 开票 ----------------

    private static void invoice(ShipperServer s) {
        s.on("invoicetitle/GetList", r -> {
            synchronized (s.store) {
                String isDefault = r.q("IsDefault");
                JsonArray out = new JsonArray();
                JsonArray rest = new JsonArray();
                for (JsonElement e : mine(s.store.list("invoiceTitles"), "shipperUserId", uid(r))) {
                    boolean def = bool(e.getAsJsonObject(), "isDefault");
                    if (!empty(isDefault) && def != Boolean.parseBoolean(isDefault)) continue;
                    // 默认抬头排在最前
                    if (def) out.add(e); else rest.add(e);
                }
                out.addAll(rest);
                return ok(listOf(out, r));
            }
        });
        s.on("invoicetitle/GetDetail", r -> {
            synchronized (s.store) {
                return ok(title(s, uid(r), r.q("id")));
            }
        });
        s.on("invoicetitle/Add", r -> {
            synchronized (s.store) {
                JsonObject title = r.obj().deepCopy();
                checkTitle(title);
                String userId = uid(r);
                JsonArray titles = s.store.list("invoiceTitles");
                title.addProperty("id", s.store.newId());
                title.addProperty("shipperUserId", userId);
                if (mine(titles, "shipperUserId", userId).size() == 0) title.addProperty("isDefault", true);
                if (bool(title, "isDefault")) clearDefault(titles, userId);
                titles.add(title);
            }
            return done();
        });
        s.on("invoicetitle/Edit", r -> {
            synchronized (s.store) {
                String userId = uid(r);
                JsonObject title = title(s, userId, str(r.obj(), "id"));
                JsonObject edit = r.obj();
                checkTitle(edit);
                if (bool(edit, "isDefault")) clearDefault(s.store.list("invoiceTitles"), userId);
                for (String f : edit.keySet()) {
                    if (!f.equals("id") && !f.equals("shipperUserId")) title.add(f, edit.get(f));
                }
            }
            return done();
        });
        s.on("invoicetitle/Delete", r -> {
            synchronized (s.store) {
                String userId = uid(r);
                JsonObject title = title(s, userId, r.q("id"));
                JsonArray titles = s.store.list("invoiceTitles");
                titles.remove(title);
                JsonArray left = mine(titles, "shipperUserId", userId);
                // 删除默认抬头后，第一个抬头成为默认
                if (bool(title, "isDefault") && left.size() > 0) left.get(0).getAsJsonObject().addProperty("isDefault", true);
            }
            return done();
        });
        s.on("invoicemanager/ApplyInvocie", r -> {
            JsonObject body = r.obj();
            synchronized (s.store) {
                String userId = uid(r);
                JsonObject title = title(s, userId, str(body, "invoiceTitleId"));
                if (!body.has("serviceFeeIdList") || body.getAsJsonArray("serviceFeeIdList").size() == 0) {
                    throw new ShipperServer.Fail("20001", "请选择需要开票的费用");
                }
                if (empty(str(body, "email"))) throw new ShipperServer.Fail("20001", "请输入邮箱地址");
                if (empty(str(body, "tel"))) throw new ShipperServer.Fail("20001", "请输入联系电话");
                JsonArray fees = mine(s.store.list("serviceFees"), "shipperUserId", userId);
                List<JsonObject> picked = new ArrayList<>();
                BigDecimal amount = BigDecimal.ZERO;
                for (JsonElement id : body.getAsJsonArray("serviceFeeIdList")) {
                    JsonObject fee = find(fees, "id", id.getAsString());
                    if (fee == null) throw new ShipperServer.Fail("20001", "费用记录不存在");
                    if (bool(fee, "isApply")) throw new ShipperServer.Fail("20001", "费用已申请开票，请勿重复申请");
                    picked.add(fee);
                    amount = amount.add(money(str(fee, "totalFee")));
                }
                int invoiceType = intOf(body, "invoiceType");
                JsonObject invoice = new JsonObject();
                invoice.addProperty("id", s.store.newId());
                invoice.addProperty("shipperUserId", userId);
                invoice.addProperty("invoiceTitleId", str(title, "id"));
                for (String f : new String[]{"invoiceTitleName", "headerTypeStr", "taxNum", "bankAccount", "bandCardNumber",
                        "companyAddress", "companyPhone"}) {
                    invoice.addProperty(f, str(title, f));
                }
                invoice.addProperty("headerType", intOf(title, "headerType"));
                invoice.addProperty("tel", str(body, "tel"));
                invoice.addProperty("email", str(body, "email"));
                invoice.addProperty("applicant", str(body, "applicant", str(r.user, "name")));
                invoice.addProperty("invoiceType", invoiceType);
                invoice.addProperty("invoiceTypeStr", invoiceType == 2 ? "增值税专用发票" : "增值税普通发票");
                invoice.addProperty("applyType", intOf(body, "applyType"));
                invoice.addProperty("applyTypeStr", "服务费");
                invoice.addProperty("invoiceStatus", 1);
                invoice.addProperty("invoiceStatusStr", "开票中");
                invoice.addProperty("invoiceAmount", yuan(amount));
                invoice.addProperty("creationTime", now());
                JsonArray ids = new JsonArray();
                for (JsonObject fee : picked) {
                    fee.addProperty("isApply", true);
                    fee.addProperty("invoiceManagementId", str(invoice, "id"));
                    fee.addProperty("invoiceType", invoiceType);
                    fee.addProperty("invoiceTypeStr", str(invoice, "invoiceTypeStr"));
                    ids.add(str(fee, "id"));
                }
                invoice.add("serviceFeeIds", ids);
                s.store.list("invoices").add(invoice);
            }
            return done();
        });
        s.on("invoicemanager/GetInvoiceList", r -> {
            synchronized (s.store) {
                JsonArray out = new JsonArray();
                for (JsonElement e : mine(s.store.list("invoices"), "shipperUserId", uid(r))) {
                    issue(s, e.getAsJsonObject());
                    if (intOf(e.getAsJsonObject(), "invoiceStatus") == r.qInt("InvoiceStatus", 1)) out.add(e);
                }
                return ok(listOf(newestFirst(out, "creationTime"), r));
            }
        });
        s.on("invoicemanager/GetDetail", r -> {
            synchronized (s.store) {
                String userId = uid(r);
                JsonObject invoice = find(mine(s.store.list("invoices"), "shipperUserId", userId), "id", r.q("id"));
                if (invoice == null) throw new ShipperServer.Fail("20001", "发票不存在");
                issue(s, invoice);
                JsonObject detail = invoice.deepCopy();
                JsonArray fees = new JsonArray();
                JsonArray all = mine(s.store.list("serviceFees"), "shipperUserId", userId);
                for (JsonElement id : invoice.getAsJsonArray("serviceFeeIds")) {
                    JsonObject fee = find(all, "id", id.getAsString());
                    if (fee != null) fees.add(fee);
                }
                detail.add("serviceFeeList", fees);
                return ok(detail);
            }
        });
    }

    /** 平台在申请后 seed 的 invoiceIssueSeconds 秒开出发票 */
    private static void issue(ShipperServer s, JsonObject invoice) {
        long after = s.store.seed("invoiceIssueSeconds").getAsLong();
        if (intOf(invoice, "invoiceStatus") != 1
                || LocalDateTime.parse(str(invoice, "creationTime"), TIME).plusSeconds(after).isAfter(LocalDateTime.now())) return;
        invoice.addProperty("invoiceStatus", 2);
        invoice.addProperty("invoiceStatusStr", "已开票");
        invoice.addProperty("invoiceTime", now());
    }

    private static JsonObject title(ShipperServer s, String userId, String id) {
        JsonObject title = find(mine(s.store.list("invoiceTitles"), "shipperUserId", userId), "id", id);
        if (title == null) throw new ShipperServer.Fail("20001", "发票抬头不存在");
        return title;
    }

    /** 抬头类型：1 企业，2 个人；企业须有名称和税号 */
    private static void checkTitle(JsonObject title) {
        if (empty(str(title, "invoiceTitleName"))) throw new ShipperServer.Fail("20001", "请输入抬头名称");
        if (intOf(title, "headerType") == 1 && empty(str(title, "taxNum"))) throw new ShipperServer.Fail("20001", "请输入税号");
        title.addProperty("headerTypeStr", intOf(title, "headerType") == 1 ? "企业" : "个人");
    }

    private static void clearDefault(JsonArray titles, String userId) {
        for (JsonElement e : mine(titles, "shipperUserId", userId)) e.getAsJsonObject().addProperty("isDefault", false);
    }

    // ---------------- 设置 ----------------

    private static void setting(ShipperServer s) {
        s.on("setting/PartnerApply", r -> {
            JsonObject body = r.obj();
            if (empty(str(body, "applicant"))) throw new ShipperServer.Fail("20001", "请输入申请人");
            if (empty(str(body, "phoneNumber"))) throw new ShipperServer.Fail("20001", "请输入联系方式");
            // 意向地区可以是一个市，也可以是整个省（只有省编码）
            if (empty(str(body, "provinceCode")) && empty(str(body, "cityCode"))) throw new ShipperServer.Fail("20001", "请选择合作地区");
            synchronized (s.store) {
                String userId = uid(r);
                JsonArray applies = s.store.list("partnerApplies");
                for (JsonElement e : mine(applies, "shipperUserId", userId)) {
                    if (java.util.Objects.equals(str(body, "provinceCode"), str(e.getAsJsonObject(), "provinceCode"))
                            && java.util.Objects.equals(str(body, "cityCode"), str(e.getAsJsonObject(), "cityCode"))) {
                        throw new ShipperServer.Fail("20001", "当前地区已申请合作，请勿重复提交");
                    }
                }
                JsonObject apply = body.deepCopy();
                apply.addProperty("id", s.store.newId());
                apply.addProperty("shipperUserId", userId);
                apply.addProperty("creationTime", now());
                applies.add(apply);
                // 平台审核结果（seed 的 partnerReview）：通过后成为合作商
                if (bool(seedObject(s, "partnerReview"), "approve")) {
                    r.user.addProperty("salesPartnerType", bool(body, "isPersonal") ? 1 : 2);
                }
            }
            return done();
        });
        s.on("setting/GetUserBusinessCard", r -> {
            synchronized (s.store) {
                // type 2：高级调度，按调度 id 取 seed 的 hLevelDispatchers；其他：责任销售的名片
                JsonObject card = "2".equals(r.q("type")) ? OrderRoutes.seedFind(s, "hLevelDispatchers", "id", r.q("userBusinessId"))
                        : find(s.store.list("businessCards"), "userBusinessId", r.q("userBusinessId"));
                JsonObject info = new JsonObject();
                info.addProperty("serveCount", card == null ? 0 : intOf(card, "serveCount"));
                info.addProperty("dispatchCount", card == null ? 0 : intOf(card, "dispatchCount"));
                info.addProperty("cooperateCount", card == null ? 0 : intOf(card, "cooperateCount"));
                info.addProperty("dispatchSuccessRate", card == null ? null : str(card, "dispatchSuccessRate"));
                return ok(info);
            }
        });
        s.on("setting/AddComplaint", r -> {
            if (empty(str(r.obj(), "remark"))) throw new ShipperServer.Fail("20001", "请输入投诉内容");
            keep(s, "settingComplaints", r);
            return done();
        });
    }

    private static void virtualNumber(ShipperServer s) {
        s.on("virtualnumber/GetUserService", r -> ok(s.store.seed("vipService")));
        // 隐私号：同一对号码沿用已绑定的号码，换号（isChange）时另取一个空闲号码
        s.on("virtualnumber/GetVirtualNumber", r -> {
            String a = r.q("mobileA");
            String b = r.q("mobileB");
            if (empty(a) || empty(b)) throw new ShipperServer.Fail("20001", "号码不能为空");
            boolean change = Boolean.parseBoolean(r.q("isChange"));
            synchronized (s.store) {
                JsonArray bindings = s.store.list("virtualBindings");
                JsonObject rsp = new JsonObject();
                for (JsonElement e : bindings) {
                    JsonObject o = e.getAsJsonObject();
                    if (a.equals(str(o, "mobileA")) && b.equals(str(o, "mobileB")) && !change) {
                        rsp.addProperty("isVirtualNumberUsed", true);
                        rsp.addProperty("extData", str(o, "number"));
                        return ok(rsp);
                    }
                }
                for (JsonElement n : s.store.list("virtualNumbers")) {
                    if (find(bindings, "number", n.getAsString()) != null) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("mobileA", a);
                    o.addProperty("mobileB", b);
                    o.addProperty("number", n.getAsString());
                    bindings.add(o);
                    rsp.addProperty("isVirtualNumberUsed", false);
                    rsp.addProperty("extData", n.getAsString());
                    return ok(rsp);
                }
                rsp.addProperty("errorMsg", "暂无可用号码");
                return ok(rsp);
            }
        });
    }

    // ---------------- 版本检查、OSS ----------------

    /** The update check the app asks at apps/latest/<id>?api_token=… (answers FirRsp). */
    private static void fir(ShipperServer s) {
        JsonObject app = seedObject(s, "firApp");
        if (!app.has("id")) return;
        s.onOpen("apps/latest/" + str(app, "id"), r -> {
            if (!str(app, "apiToken", "").equals(r.q("api_token"))) {
                throw new ShipperServer.Fail("401", "api_token 无效");
            }
            return app.getAsJsonObject("latest");
        });
    }

    /** Path-style OSS: PUT /<bucket>/<object> stores the bytes, GET returns them (also at /files/<object>). */
    static void oss(ShipperServer s, HttpExchange ex) throws IOException {
        // Nothing here checks the Authorization header that Alibaba Cloud OSS verifies on signed
        // requests.
        String name = ex.getRequestURI().getPath().substring(("/" + BUCKET + "/").length());
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        byte[] bytes = ex.getRequestBody().readAllBytes();
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
        if ("PUT".equals(method) && !name.isEmpty()) {
            s.uploads.put(name, bytes);
            ex.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
            ex.sendResponseHeaders(200, -1);
        } else if (("GET".equals(method) || "HEAD".equals(method)) && s.uploads.containsKey(name)) {
            byte[] body = s.uploads.get(name);
            ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            if ("HEAD".equals(method)) {
                ex.sendResponseHeaders(200, -1);
            } else {
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            }
        } else {
            // OSS answers a GET of a missing object with 404 and an XML NoSuchKey error body; here
            // every unmatched request gets a 404 with no body.
            ex.sendResponseHeaders(404, -1);
        }
        ex.close();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
