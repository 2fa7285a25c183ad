// Part of the stand-in for the shipper API server: the endpoints the app's services declare.
package stubserver;

import static stubserver.ShipperServer.done;
import static stubserver.ShipperServer.ok;
import static stubserver.ShipperServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/** Registers each endpoint on the server, grouped as the app's services are. */
final class Routes {

    private Routes() {
    }

    static void register(ShipperServer s) {
        login(s);
        setting(s);
        activity(s);
        order(s);
        MoreRoutes.register(s);
    }

    private static JsonArray filter(JsonArray all, String field, String value) {
        if (value == null || value.isEmpty()) return all;
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    private static void login(ShipperServer s) {
        s.onOpen("login/GetPhoneCaptchas", r -> {
            s.newCaptcha(r.q("phone"));
            return ok(new JsonObject());
        });
        s.onOpen("Login/GetPhoneCaptchasNew", r -> {
            s.newCaptcha(r.q("phone"));
            return done();
        });
        s.onOpen("login/AppLogin", r -> {
            String phone = r.q("phone");
            String code = s.captcha(phone);
            if (code == null || !code.equals(r.q("code"))) {
                throw new ShipperServer.Fail("20001", "验证码错误");
            }
            s.captchas.remove(phone);
            JsonObject user = s.store.find("users", "phone", phone);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", s.store.newId());
                user.addProperty("phone", phone);
                user.addProperty("name", "货主" + phone.substring(Math.max(0, phone.length() - 4)));
                // IM 帐号是 32 位 GUID：货主名片按 8-4-4-4-12 加上横线来查
                user.addProperty("tximUserId", UUID.randomUUID().toString().replace("-", ""));
                user.addProperty("availableBalance", "0.00");
                user.addProperty("blockedAmount", "0.00");
                user.addProperty("remainPoint", "0");
                user.addProperty("totalLaMiCount", "0");
                s.store.list("users").add(user);
            }
            JsonObject login = new JsonObject();
            login.addProperty("id", user.get("id").getAsString());
            login.addProperty("name", user.get("name").getAsString());
            login.addProperty("phone", phone);
            login.addProperty("jwt", s.newToken(user));
            login.addProperty("rongToken", UUID.randomUUID().toString());
            login.addProperty("tximUserId", user.get("tximUserId").getAsString());
            login.addProperty("tenCentUserSig", UUID.randomUUID().toString());
            return ok(login);
        });
        s.on("login/FriendInfo", r -> {
            JsonObject user = s.store.find("users", "id", r.q("userId"));
            JsonObject info = new JsonObject();
            if (user != null) {
                info.addProperty("userName", user.get("name").getAsString());
                info.addProperty("phoneNumber", user.get("phone").getAsString());
            }
            return ok(info);
        });
    }

    private static void setting(ShipperServer s) {
        s.onOpen("setting/GetDicList", r -> {
            JsonElement dics = s.store.seed("dics");
            JsonArray all = dics.isJsonObject() && dics.getAsJsonObject().has(r.q("typeName"))
                    ? dics.getAsJsonObject().getAsJsonArray(r.q("typeName")) : new JsonArray();
            String keyWords = r.q("keyWords");
            if (keyWords == null || keyWords.isEmpty()) return ok(all);
            JsonArray out = new JsonArray();
            for (JsonElement e : all) {
                if (e.getAsJsonObject().get("name").getAsString().contains(keyWords)) out.add(e);
            }
            return ok(out);
        });
        s.onOpen("setting/GetBroadcastList", r -> ok(s.store.seed("broadcasts")));
        s.on("setting/GetUserDetail", r -> ok(r.user));
        s.on("setting/GetVersionNumber", r -> ok(s.store.seed("version")));
        s.on("setting/GetShipperOrderCount", r -> {
            String userId = r.q("shipperUserId") != null ? r.q("shipperUserId") : r.user.get("id").getAsString();
            // 名片传来的是加了横线的 IM 帐号
            JsonObject imUser = s.store.find("users", "tximUserId", userId.replace("-", ""));
            if (imUser != null) userId = imUser.get("id").getAsString();
            JsonArray orders = filter(s.store.list("orders"), "creatorId", userId);
            JsonObject count = new JsonObject();
            count.addProperty("addCount", String.valueOf(orders.size()));
            count.addProperty("arrivalCount", String.valueOf(filter(s.store.list("carrierOrders"), "shipperUserId", userId).size()));
            count.addProperty("hLevelCount", String.valueOf(filter(s.store.list("hLevelApplies"), "shipperUserId", userId).size()));
            return ok(count);
        });
        s.on("setting/GetAliyunSTS", r -> {
            JsonObject sts = new JsonObject();
            sts.addProperty("accessKeyId", UUID.randomUUID().toString().replace("-", ""));
            sts.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            return ok(sts);
        });
    }

    private static void activity(ShipperServer s) {
        s.onOpen("Activity/CheckNewYearActivity", r -> ok(s.store.seed("newYearActivity")));
    }

    private static void order(ShipperServer s) {
        s.on("invite/GetMyShipperList", r -> page(filter(s.store.list("users"), "inviterId", r.user.get("id").getAsString()), r));
        OrderRoutes.register(s);
        WaybillRoutes.register(s);
    }
}
