// Part of the stand-in for the shipper API server: orders, quotes, addresses, goods, areas, place search and return cars.
package stubserver;

import static stubserver.ShipperServer.done;
import static stubserver.ShipperServer.ok;
import static stubserver.ShipperServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the shipper posts lives in the lists "orders", "quotes", "addressBook", "goodsHistory" and
 * "travelOrders". Drivers quote on a new order from the seed ("drivers": each quotes on orders
 * leaving the cities in its "routes"), return cars are the seed's "travelRegisters".
 */
final class OrderRoutes {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final String[] UNITS = {"", "元/吨", "元/方", "元/车"};

    private static JsonArray places;

    private OrderRoutes() {
    }

    static void register(ShipperServer s) {
        orders(s);
        quotes(s);
        addresses(s);
        goods(s);
        areas(s);
        travel(s);
    }

    // ---- helpers over JsonObject ----

    static String uid(ShipperServer.Request r) {
        return r.user.get("id").getAsString();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static double dbl(JsonObject o, String k) {
        String v = str(o, k);
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        return "true".equals(str(o, k));
    }

    static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** ExtModel / ExtModel2: {errorMsg, extData}. */
    static JsonObject ext(Object data) {
        JsonObject o = new JsonObject();
        o.add("errorMsg", null);
        o.add("extData", ShipperServer.GSON.toJsonTree(data));
        return o;
    }

    static JsonObject need(ShipperServer s, String list, String id) {
        JsonObject o = s.store.find(list, "id", id);
        if (o == null) throw new ShipperServer.Fail("4009", "记录不存在");
        return o;
    }

    static JsonArray where(JsonArray all, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        synchronized (all) {
            for (JsonElement e : all) {
                if (p.test(e.getAsJsonObject())) out.add(e);
            }
        }
        return out;
    }

    /** Newest first. */
    static JsonArray reversed(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) out.add(a.get(i));
        return out;
    }

    static boolean eq(String value, String filter) {
        return empty(filter) || filter.equals(value);
    }

    static JsonObject seedFind(ShipperServer s, String key, String field, String value) {
        for (JsonElement e : s.store.seed(key).getAsJsonArray()) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    static String unitStr(int unit) {
        return unit > 0 && unit < UNITS.length ? UNITS[unit] : "";
    }

    /** The freight of a quote: per ton the heaviest weight, per cubic metre the largest volume, else per car. */
    static double total(JsonObject order, double price, int unit) {
        JsonObject goods = firstGoods(order);
        double amount = 1;
        if (unit == 1) amount = Math.max(dbl(goods, "weightMax"), dbl(goods, "weightMin"));
        if (unit == 2) amount = Math.max(dbl(goods, "volumeMax"), dbl(goods, "volumeMin"));
        if (unit == 3) amount = Math.max(1, dbl(goods, "needCarCount"));
        return price * (amount > 0 ? amount : 1);
    }

    static JsonObject firstGoods(JsonObject order) {
        JsonElement g = order.get("goodsList");
        return g != null && g.isJsonArray() && g.getAsJsonArray().size() > 0 ? g.getAsJsonArray().get(0).getAsJsonObject() : new JsonObject();
    }

    // ---- orders ----

    private static final String[] ORDER_STATUS = {"", "发布中", "已失效", "已下架", "已成交"};

    static void setStatus(JsonObject o, int status) {
        o.addProperty("status", status);
        o.addProperty("statusStr", status < ORDER_STATUS.length ? ORDER_STATUS[status] : "");
    }

    /** The texts the lists show, made from what was entered. */
    private static void describe(ShipperServer s, JsonObject o) {
        times(o);
        int carriage = (int) dbl(o, "carriageType");
        o.addProperty("carriageTypeStr", carriage == 1 ? "整车" : carriage == 2 ? "零担" : "不限");
        o.addProperty("quoteUnitStr", unitStr((int) dbl(o, "quoteUnit")));
        o.addProperty("depositReturnTypeStr", dbl(o, "depositReturnType") == 1 ? "结单退还" : "结单不退");
        o.addProperty("deliveryCityStr", str(o, "deliveryCity"));
        o.addProperty("arrivalCityStr", str(o, "arrivalCity"));
        o.addProperty("deliveryCityAreaStr", join(str(o, "deliveryCity"), str(o, "deliveryArea")));
        o.addProperty("arrivalCityAreaStr", join(str(o, "arrivalCity"), str(o, "arrivalArea")));
        // 装卸方式：像发布页一样数装货、卸货地，途经地算第二个
        o.addProperty("loadDescription", (empty(str(o, "viaDeliveryProvinceCode")) ? "一装" : "两装")
                + (empty(str(o, "viaArrivalProvinceCode")) ? "一卸" : "两卸"));
        o.addProperty("mileage", String.valueOf(mileage(place(s, str(o, "deliveryProvince"), str(o, "deliveryCity"), str(o, "deliveryArea"), str(o, "deliveryAddressDetail")),
                place(s, str(o, "arrivalProvince"), str(o, "arrivalCity"), str(o, "arrivalArea"), str(o, "arrivalAddressDetail")))));
    }

    /** Times are kept as the server's "yyyy-MM-dd HH:mm:ss"; an empty time is none. */
    private static void times(JsonObject o) {
        for (String k : new String[]{"loadingTimeStart", "loadingTimeEnd"}) {
            String v = str(o, k);
            o.addProperty(k, empty(v) ? null : v.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}") ? v + ":00" : v);
        }
    }

    static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (!empty(p) && sb.indexOf(p) < 0) sb.append(p);
        }
        return sb.toString();
    }

    static JsonObject addOrder(ShipperServer s, ShipperServer.Request r) {
        JsonObject o = r.obj().deepCopy();
        String id = s.store.newId();
        o.addProperty("id", id);
        // 订单号以 H 开头，运单号以 Y 开头：IM 的订单群按此区分
        o.addProperty("orderCode", "H" + LocalDateTime.now().format(DAY) + id);
        o.addProperty("creatorId", uid(r));
        o.addProperty("shipperUserId", uid(r));
        // 发布人的 IM 账号，聊天页据此给发布人显示消息按钮
        o.addProperty("ownerId", str(r.user, "tximUserId"));
        o.addProperty("shipperUserName", str(r.user, "name"));
        o.addProperty("shipperUserPhone", str(r.user, "phone"));
        o.addProperty("creationTime", now());
        o.addProperty("fullCreationTime", now());
        o.addProperty("visitorCount", 0);
        o.addProperty("isPayServiceFee", false);
        o.addProperty("shipperOrder_IsPayServiceFee", false);
        o.addProperty("isCanEditDeposit", true);
        o.addProperty("isHLevelDispatchApply", bool(o, "isHLevelDispatchApply"));
        setStatus(o, 1);
        describe(s, o);
        s.store.list("orders").add(o);
        for (JsonElement g : o.has("goodsList") && o.get("goodsList").isJsonArray() ? o.getAsJsonArray("goodsList") : new JsonArray()) {
            addGoods(s, r, str(g.getAsJsonObject(), "name"));
        }
        // Drivers who serve the city the goods leave from quote on it.
        for (JsonElement e : s.store.seed("drivers").getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            JsonArray routes = d.has("routes") ? d.getAsJsonArray("routes") : new JsonArray();
            if (routes.size() == 0 || routes.toString().contains("\"" + str(o, "deliveryCityCode") + "\"")) {
                double price = dbl(o, "quote") > 0 ? dbl(o, "quote") * (d.has("quoteRate") ? dbl(d, "quoteRate") : 1) : dbl(d, "quote");
                int unit = dbl(o, "quote") > 0 && dbl(o, "quoteUnit") > 0 ? (int) dbl(o, "quoteUnit") : (int) dbl(d, "quoteUnit");
                s.store.list("quotes").add(quote(s, o, d, s.store.newId(), price, unit));
            }
        }
        if (!empty(str(o, "bookTravelRegisterId"))) {
            int unit = (int) dbl(o, "bookQuoteUnit");
            book(s, r, o, str(o, "bookTravelRegisterId"), dbl(o, "bookQuote"), unit,
                    dbl(o, "bookEstimatedTotalQuote") > 0 ? dbl(o, "bookEstimatedTotalQuote") : total(o, dbl(o, "bookQuote"), unit));
        }
        return o;
    }

    /** A driver's quote in the shape of QuotationListModel. */
    static JsonObject quote(ShipperServer s, JsonObject order, JsonObject d, String id, double price, int unit) {
        JsonObject q = new JsonObject();
        q.addProperty("id", id);
        q.addProperty("quotationId", id);
        q.addProperty("shipperOrderId", str(order, "id"));
        q.addProperty("driverId", str(d, "id"));
        q.addProperty("driverName", str(d, "realName"));
        q.addProperty("driverPhone", str(d, "phoneNumber"));
        q.addProperty("tximDriverId", str(d, "tximDriverId"));
        q.addProperty("userAvatarsImage", str(d, "userAvatarsImage"));
        q.addProperty("carCode", str(d, "carCode"));
        q.addProperty("carLength", str(d, "carLengthStr"));
        q.addProperty("vehicleType", str(d, "carTypeStr"));
        q.addProperty("isReal", (int) dbl(d, "isReal"));
        q.addProperty("realNameStatus", (int) dbl(d, "realNameStatus"));
        q.addProperty("positiveRate", str(d, "positiveRate"));
        q.addProperty("carrierOrderCount", (long) dbl(d, "carrierOrderCount"));
        q.addProperty("price", money(price));
        q.addProperty("quote", money(price));
        q.addProperty("quoteUnit", unit);
        q.addProperty("unitStr", unitStr(unit));
        q.addProperty("estimatedTotalQuote", money(total(order, price, unit)));
        q.addProperty("deposit", dbl(order, "deposit"));
        q.addProperty("isAllowAssigned", true);
        q.addProperty("isAssigned", false);
        q.addProperty("status", 1);
        q.addProperty("statusStr", "报价中");
        q.addProperty("time", now());
        return q;
    }

    /** An order as the screens read it: with its quote count, best quote and dispatchers. */
    static JsonObject view(ShipperServer s, JsonObject o) {
        JsonObject v = o.deepCopy();
        String id = str(o, "id");
        JsonArray quotes = where(s.store.list("quotes"), q -> id.equals(str(q, "shipperOrderId")));
        JsonArray results = where(s.store.list("hLevelResults"), q -> id.equals(str(q, "shipperOrderId")));
        JsonArray applies = where(s.store.list("hLevelApplies"), q -> id.equals(str(q, "shipperOrderId")));
        v.addProperty("quotationCount", quotes.size());
        v.addProperty("isDriverQuotate", quotes.size() > 0);
        v.addProperty("hLevelDispatchApplyRecordsCount", String.valueOf(applies.size()));
        v.addProperty("hLevelDispatchApplyRecordsName", applies.size() > 0 ? str(applies.get(0).getAsJsonObject(), "realName") : null);
        v.addProperty("isDispatchPending", applies.size() > 0 && results.size() == 0);
        JsonObject carrier = s.store.find("carrierOrders", "id", str(o, "shipperCarrierOrderId"));
        JsonObject res = null;
        if (dbl(o, "status") == 4 && carrier != null) {
            res = new JsonObject();
            res.addProperty("type", 1);
            res.addProperty("quotation", str(carrier, "quotation"));
            res.addProperty("estimateTotalFreight", str(carrier, "estimateTotalFreight"));
            res.addProperty("quotationUnitStr", str(carrier, "quotationUnitStr"));
            res.addProperty("hLevelDispatcher", str(carrier, "hLevelDispatcher"));
            res.addProperty("carCode", str(carrier, "carCode"));
            res.addProperty("userAvatarsImage", str(carrier, "userAvatarsImage"));
            res.addProperty("phoneNumber", str(carrier, "phoneNumber"));
            res.addProperty("realName", str(carrier, "realName"));
            res.addProperty("isReal", bool(carrier, "isReal"));
            res.addProperty("realNameStatus", bool(carrier, "realNameStatus"));
            res.addProperty("vehicleType", str(carrier, "typeStr"));
            res.addProperty("carLength", str(carrier, "lengthStr"));
            res.addProperty("creationTime", str(carrier, "creationTime"));
        } else if (results.size() > 0) {
            JsonObject h = results.get(0).getAsJsonObject();
            res = new JsonObject();
            res.addProperty("type", 2);
            res.addProperty("quotation", str(h, "quotation"));
            res.addProperty("estimateTotalFreight", str(h, "estimateTotalFreight"));
            res.addProperty("quotationUnitStr", str(h, "quotationUnitStr"));
            res.addProperty("hLevelDispatcher", str(h, "hLevelDispatcher"));
            res.addProperty("carCode", str(h, "carCode"));
            res.addProperty("userAvatarsImage", str(h, "userAvatarsImage"));
            res.addProperty("phoneNumber", str(h, "phoneNumber"));
            res.addProperty("realName", str(h, "realName"));
            res.addProperty("isReal", bool(h, "isReal"));
            res.addProperty("realNameStatus", bool(h, "realNameStatus"));
            res.addProperty("vehicleType", str(h, "typeStr"));
            res.addProperty("carLength", str(h, "lengthStr"));
            res.addProperty("creationTime", str(h, "creationTime"));
        } else if (quotes.size() > 0) {
            JsonObject q = quotes.get(0).getAsJsonObject();
            res = new JsonObject();
            res.addProperty("type", 1);
            res.addProperty("quotation", str(q, "price"));
            res.addProperty("estimateTotalFreight", str(q, "estimatedTotalQuote"));
            res.addProperty("quotationUnitStr", str(q, "unitStr"));
            res.addProperty("carCode", str(q, "carCode"));
            res.addProperty("userAvatarsImage", str(q, "userAvatarsImage"));
            res.addProperty("phoneNumber", str(q, "driverPhone"));
            res.addProperty("realName", str(q, "driverName"));
            res.addProperty("isReal", dbl(q, "isReal") == 1);
            res.addProperty("realNameStatus", dbl(q, "realNameStatus") == 1);
            res.addProperty("vehicleType", str(q, "vehicleType"));
            res.addProperty("carLength", str(q, "carLength"));
            res.addProperty("creationTime", str(q, "time"));
        }
        if (res != null) res.addProperty("shipperOrderId", id);
        v.add("quotationResult", res);
        return v;
    }

    /** In progress: posted, or dealt with a waybill not yet completed or cancelled. */
    private static boolean shipping(JsonObject o) {
        int status = (int) dbl(o, "status");
        int carrier = (int) dbl(o, "shipperCarrierOrderStatus");
        return status == 1 || status == 4 && (carrier == 1 || carrier == 4);
    }

    private static void orders(ShipperServer s) {
        s.on("order/Add", r -> ok(ext(addOrder(s, r).get("id").getAsString())));
        s.on("order/GetList", r -> {
            String shipping = r.q("IsShipping");
            String start = r.q("StartTime"), end = r.q("EndTime");
            JsonArray mine = where(s.store.list("orders"), o -> uid(r).equals(str(o, "creatorId"))
                    && (shipping == null || Boolean.parseBoolean(shipping) == shipping(o))
                    && eq(str(o, "orderCode"), r.q("OrderCode"))
                    && eq(str(o, "deliveryProvinceCode"), r.q("DeliveryProvinceCode")) && eq(str(o, "deliveryCityCode"), r.q("DeliveryCityCode"))
                    && eq(str(o, "deliveryAreaCode"), r.q("DeliveryAreaCode")) && eq(str(o, "arrivalProvinceCode"), r.q("ArrivalProvinceCode"))
                    && eq(str(o, "arrivalCityCode"), r.q("ArrivalCityCode")) && eq(str(o, "arrivalAreaCode"), r.q("ArrivalAreaCode"))
                    && (empty(start) || str(o, "creationTime").compareTo(start) >= 0)
                    && (empty(end) || str(o, "creationTime").compareTo(end.length() <= 10 ? end + " 23:59:59" : end) <= 0));
            JsonArray out = new JsonArray();
            for (JsonElement e : reversed(mine)) out.add(view(s, e.getAsJsonObject()));
            return page(out, r);
        });
        s.on("order/GetDetail/{}", r -> ok(view(s, need(s, "orders", r.arg))));
        s.on("order/GetSimpleOrderForTX", r -> {
            JsonObject o = s.store.find("orders", "orderCode", r.q("OrderCode"));
            if (o == null) throw new ShipperServer.Fail("4009", "记录不存在");
            return ok(view(s, o));
        });
        s.on("order/Update", r -> update(s, r));
        s.on("order/UpdateForGroup", r -> update(s, r));
        s.on("order/UpdateLoadingTime", r -> {
            JsonObject o = need(s, "orders", str(r.obj(), "id"));
            o.add("loadingTimeStart", r.obj().get("loadingTimeStart"));
            o.add("loadingTimeEnd", r.obj().get("loadingTimeEnd"));
            times(o);
            return done();
        });
        s.on("order/UpdateQuote", r -> {
            JsonObject o = need(s, "orders", str(r.obj(), "id"));
            int unit = (int) dbl(r.obj(), "quoteUnit");
            o.addProperty("quote", money(dbl(r.obj(), "quote")));
            o.addProperty("quoteUnit", unit);
            o.addProperty("quoteUnitStr", unitStr(unit));
            o.addProperty("estimatedTotalQuote", money(total(o, dbl(r.obj(), "quote"), unit)));
            return done();
        });
        s.on("order/Withdrawn", r -> {
            JsonObject o = need(s, "orders", r.q("id"));
            setStatus(o, r.qInt("Status", 3));
            o.addProperty("withdrawalReason", r.q("WithdrawalReason"));
            o.addProperty("withdrawalTime", now());
            return done();
        });
        s.on("order/ChangeStatus", r -> {
            JsonObject o = need(s, "orders", r.q("id"));
            setStatus(o, r.qInt("status", 1));
            if (r.qInt("status", 1) == 3) o.addProperty("withdrawalTime", now());
            return done();
        });
        s.on("order/GetAppletsQRCode", r -> {
            need(s, "orders", r.q("orderId"));
            JsonObject qr = new JsonObject();
            qr.addProperty("errcode", 0);
            qr.addProperty("errmsg", "ok");
            qr.addProperty("dataType", "url");
            qr.add("qrCode", s.store.seed("appletsQrCode"));
            return ok(qr);
        });
        // "false" asks the shipper to certify the company, until told not to.
        // 已填过企业认证（审核中、通过或未通过）或选了不再提醒的，不再弹出企业认证提醒
        s.on("order/GetShipperUsersIsFieldPopup", r -> ok(ext(String.valueOf(bool(r.user, "isFieldPopup")
                || dbl(r.user, "enterpriseAuthStatus") > 0))));
        s.on("order/UpdateIsFieldPopup", r -> {
            r.user.addProperty("isFieldPopup", true);
            return done();
        });
        // A quick order is one another party made and shared as a code.
        s.onOpen("order/GetSimpleOrder", r -> {
            JsonObject q = seedFind(s, "quickOrders", "id", r.q("mslsOrderId"));
            if (q == null) throw new ShipperServer.Fail("4009", "记录不存在");
            return ok(q);
        });
        s.on("order/CalculateMileage", r -> {
            long m = mileage(place(s, r.q("deliveryAddress")), place(s, r.q("arrivalAddress")));
            return ok(ext(m > 0 ? (Object) (double) m : null));
        });
    }

    private static JsonObject update(ShipperServer s, ShipperServer.Request r) {
        JsonObject o = need(s, "orders", r.q("id"));
        for (String k : r.obj().keySet()) {
            if (!k.equals("id")) o.add(k, r.obj().get(k));
        }
        o.addProperty("isHLevelDispatchApply", bool(o, "isHLevelDispatchApply"));
        describe(s, o);
        return done();
    }

    private static void quotes(ShipperServer s) {
        s.on("order/getQuotationList", r -> page(where(s.store.list("quotes"), q -> r.q("orderId") != null
                && r.q("orderId").equals(str(q, "shipperOrderId"))), r));
        s.on("order/GetDriverByDriverId", r -> {
            JsonObject d = seedFind(s, "drivers", "id", r.q("id"));
            if (d == null) throw new ShipperServer.Fail("4009", "记录不存在");
            return ok(d);
        });
        s.on("carrierorder/GetHistoricalQuote", r -> {
            JsonObject o = need(s, "orders", r.q("shipperOrderId"));
            JsonObject h = new JsonObject();
            h.addProperty("quotation", dbl(o, "quote"));
            h.addProperty("quotationUnit", (int) dbl(o, "quoteUnit"));
            return ok(h);
        });
    }

    // ---- addresses ----

    private static void addresses(ShipperServer s) {
        s.on("shipperuseraddr", r -> {
            String key = r.q("KeyWord");
            int type = r.qInt("AddrType", 0);
            return page(reversed(where(s.store.list("addressBook"), a -> uid(r).equals(str(a, "ownerId"))
                    && (type == 0 || dbl(a, "addrType") == type)
                    && (empty(key) || (join(str(a, "province"), str(a, "city"), str(a, "area")) + str(a, "addressDetail") + str(a, "addrTag")).contains(key)))), r);
        });
        s.on("post shipperuseraddr", r -> {
            JsonObject a = r.obj().deepCopy();
            a.addProperty("id", s.store.newId());
            a.addProperty("ownerId", uid(r));
            a.addProperty("areaStr", join(str(a, "province"), str(a, "city"), str(a, "area")));
            s.store.list("addressBook").add(a);
            return done();
        });
        s.on("put shipperuseraddr", r -> {
            JsonObject a = need(s, "addressBook", str(r.obj(), "id"));
            for (String k : r.obj().keySet()) a.add(k, r.obj().get(k));
            a.addProperty("areaStr", join(str(a, "province"), str(a, "city"), str(a, "area")));
            return done();
        });
        s.on("shipperuseraddr/{}", r -> {
            JsonArray book = s.store.list("addressBook");
            synchronized (book) {
                book.remove(need(s, "addressBook", r.arg));
            }
            return done();
        });
        s.on("order/GetHistoryAddress", r -> ok(history(s, r, r.qInt("type", 1), null, Integer.MAX_VALUE)));
        s.on("order/GetKeyWordsHistoryAddress", r -> ok(history(s, r, r.qInt("type", 1), r.q("keywords"), 10)));
        s.on("order/GetBaiduCodeLocalParsed", r -> {
            JsonObject[] pcd = area(s, r.q("code"));
            if (pcd == null) throw new ShipperServer.Fail("4009", "未能识别该地区");
            JsonObject p = new JsonObject();
            p.addProperty("provinceCode", str(pcd[0], "code"));
            p.addProperty("provinceName", str(pcd[0], "name"));
            p.addProperty("cityCode", str(pcd[1], "code"));
            p.addProperty("cityName", str(pcd[1], "name"));
            p.addProperty("districtCode", str(pcd[2], "code"));
            p.addProperty("districtName", str(pcd[2], "name"));
            return ok(p);
        });
        s.on("order/APPAddressDistinguish", r -> ok(distinguish(s, r.q("text"))));
    }

    /** The addresses of my orders, one per place, newest first; type 1 where goods were loaded, 2 unloaded. */
    private static JsonArray history(ShipperServer s, ShipperServer.Request r, int type, String keywords, int max) {
        String side = type == 1 ? "delivery" : "arrival";
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : reversed(where(s.store.list("orders"), o -> uid(r).equals(str(o, "creatorId"))))) {
            JsonObject o = e.getAsJsonObject();
            String full = join(str(o, side + "Province"), str(o, side + "City"), str(o, side + "Area")) + str(o, side + "AddressDetail");
            if (seen.contains(full) || out.size() >= max || !empty(keywords) && !full.contains(keywords)) continue;
            seen.add(full);
            JsonObject h = new JsonObject();
            for (String k : new String[]{"ProvinceCode", "Province", "CityCode", "City", "AreaCode", "Area", "AddressDetail"}) {
                h.add("delivery" + k, o.get("delivery" + k));
                h.add("arrival" + k, o.get("arrival" + k));
            }
            h.addProperty("tipType", type);
            out.add(h);
        }
        return out;
    }

    // ---- goods ----

    private static void addGoods(ShipperServer s, ShipperServer.Request r, String name) {
        if (empty(name)) return;
        JsonArray all = s.store.list("goodsHistory");
        synchronized (all) {
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject g = all.get(i).getAsJsonObject();
                if (uid(r).equals(str(g, "ownerId")) && name.equals(str(g, "name"))) all.remove(i);
            }
            JsonObject g = new JsonObject();
            g.addProperty("ownerId", uid(r));
            g.addProperty("name", name);
            all.add(g);
        }
    }

    private static void goods(ShipperServer s) {
        s.on("order/GetHistoryGoods", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : reversed(where(s.store.list("goodsHistory"), g -> uid(r).equals(str(g, "ownerId"))))) {
                if (out.size() >= r.qInt("count", 20)) break;
                JsonObject g = new JsonObject();
                g.addProperty("name", str(e.getAsJsonObject(), "name"));
                out.add(g);
            }
            return ok(out);
        });
        s.on("order/QueryGoodsName", r -> {
            JsonArray out = new JsonArray();
            int skip = r.qInt("skip", 0), count = r.qInt("count", -1), n = 0;
            for (JsonElement e : s.store.seed("goodsNames").getAsJsonArray()) {
                if (empty(r.q("name")) || e.getAsString().contains(r.q("name"))) {
                    if (n++ < skip || count >= 0 && out.size() >= count) continue;
                    JsonObject g = new JsonObject();
                    g.addProperty("name", e.getAsString());
                    out.add(g);
                }
            }
            return ok(out);
        });
        s.on("order/ClearHistoryGoods", r -> {
            JsonArray all = s.store.list("goodsHistory");
            synchronized (all) {
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (uid(r).equals(str(all.get(i).getAsJsonObject(), "ownerId"))) all.remove(i);
                }
            }
            return done();
        });
        s.on("order/AddGoods", r -> {
            addGoods(s, r, str(r.obj(), "name"));
            return done();
        });
    }

    // ---- areas and places ----

    private static JsonArray items(JsonArray all) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject i = new JsonObject();
            i.addProperty("value", str(e.getAsJsonObject(), "code"));
            i.addProperty("text", str(e.getAsJsonObject(), "name"));
            out.add(i);
        }
        return out;
    }

    private static JsonArray children(JsonObject o, String key) {
        return o != null && o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** Province, city and district of a district or city code; the district is empty for a city. */
    static JsonObject[] area(ShipperServer s, String code) {
        for (JsonElement p : s.store.seed("areas").getAsJsonArray()) {
            for (JsonElement c : children(p.getAsJsonObject(), "cities")) {
                if (c.getAsJsonObject().get("code").getAsString().equals(code)) {
                    return new JsonObject[]{p.getAsJsonObject(), c.getAsJsonObject(), new JsonObject()};
                }
                for (JsonElement d : children(c.getAsJsonObject(), "districts")) {
                    if (d.getAsJsonObject().get("code").getAsString().equals(code)) {
                        return new JsonObject[]{p.getAsJsonObject(), c.getAsJsonObject(), d.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    private static void areas(ShipperServer s) {
        s.onOpen("area/GetProvince", r -> page(items(s.store.seed("areas").getAsJsonArray()), r));
        s.onOpen("area/city/{}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : s.store.seed("areas").getAsJsonArray()) {
                if (r.arg.equals(str(p.getAsJsonObject(), "code"))) out = items(children(p.getAsJsonObject(), "cities"));
            }
            return page(out, r);
        });
        s.onOpen("area/county/{}", r -> {
            JsonObject[] pcd = area(s, r.arg);
            return page(items(pcd == null ? new JsonArray() : children(pcd[1], "districts")), r);
        });
        // The map's place suggestion: the place list, filtered by keyword, the region's places first.
        s.onOpen("ws/place/v1/suggestion", r -> {
            // The keyword is matched only as a plain substring of each place's name plus address
            // from the local place list, and every match comes back in one reply with no paging; a
            // key or any other parameter is never checked. The public map service's suggestion
            // endpoint, by contrast, searches its own place data and refuses a request that
            // carries no valid key.
            String key = r.q("keyword") == null ? "" : r.q("keyword"), region = r.q("region");
            JsonArray near = new JsonArray(), far = new JsonArray();
            for (JsonElement e : places(s)) {
                JsonObject p = e.getAsJsonObject();
                if (!(str(p, "name") + str(p, "address")).contains(key)) continue;
                JsonObject d = new JsonObject();
                d.addProperty("title", str(p, "name"));
                d.addProperty("address", str(p, "address"));
                d.addProperty("adcode", str(p, "adcode"));
                JsonObject loc = new JsonObject();
                loc.add("lat", p.get("lat"));
                loc.add("lng", p.get("lng"));
                d.add("location", loc);
                (!empty(region) && region.contains(str(p, "city")) ? near : far).add(d);
            }
            near.addAll(far);
            JsonObject out = new JsonObject();
            out.addProperty("status", 0);
            out.addProperty("message", "query ok");
            out.addProperty("count", near.size());
            out.add("data", near);
            return out;
        });
    }

    /** stubs/resources/places.json: from the class path, else next to the seed's folder. */
    static synchronized JsonArray places(ShipperServer s) {
        if (places == null) {
            try (InputStream in = OrderRoutes.class.getResourceAsStream("/places.json")) {
                Path file = s.filesDir.getParent().getParent().resolve("resources").resolve("places.json");
                String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                        : Files.exists(file) ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : "[]";
                places = JsonParser.parseString(text).getAsJsonArray();
            } catch (IOException e) {
                places = new JsonArray();
            }
        }
        return places;
    }

    /** Where an address lies: a listed place it names, else the centre of its city. */
    private static double[] place(ShipperServer s, String... parts) {
        String text = join(parts);
        for (JsonElement e : places(s)) {
            JsonObject p = e.getAsJsonObject();
            if (text.contains(str(p, "name")) || text.contains(str(p, "address"))) {
                return new double[]{dbl(p, "lat"), dbl(p, "lng")};
            }
        }
        for (JsonObject[] c : cities(s)) {
            if (text.contains(str(c[1], "name")) || text.contains(str(c[0], "name")) && c[0].getAsJsonArray("cities").size() == 1) {
                return new double[]{dbl(c[1], "lat"), dbl(c[1], "lng")};
            }
        }
        return null;
    }

    /** Road distance in metres, taken as the straight line times 1.3; 0 when a place is unknown. */
    private static long mileage(double[] a, double[] b) {
        if (a == null || b == null) return 0;
        double r = Math.toRadians(1);
        double h = Math.pow(Math.sin((b[0] - a[0]) * r / 2), 2)
                + Math.cos(a[0] * r) * Math.cos(b[0] * r) * Math.pow(Math.sin((b[1] - a[1]) * r / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)) * 1.3);
    }

    /** Reads province, city and district names out of a typed address; the rest is the detail. */
    private static JsonObject distinguish(ShipperServer s, String text) {
        if (text == null) text = "";
        JsonObject best = null;
        JsonObject[] found = null;
        int score = 0;
        for (JsonElement p : s.store.seed("areas").getAsJsonArray()) {
            for (JsonElement c : children(p.getAsJsonObject(), "cities")) {
                JsonArray ds = children(c.getAsJsonObject(), "districts");
                for (int i = -1; i < ds.size(); i++) {
                    JsonObject d = i < 0 ? new JsonObject() : ds.get(i).getAsJsonObject();
                    int n = (text.contains(str(p.getAsJsonObject(), "name")) ? 1 : 0) + (text.contains(str(c.getAsJsonObject(), "name")) ? 2 : 0)
                            + (d.has("name") && text.contains(str(d, "name")) ? 4 : 0);
                    if (n > score && n > 1) {
                        score = n;
                        found = new JsonObject[]{p.getAsJsonObject(), c.getAsJsonObject(), d};
                    }
                }
            }
        }
        best = new JsonObject();
        String rest = text;
        Matcher phone = Pattern.compile("1\\d{10}").matcher(text);
        if (phone.find()) {
            best.addProperty("phone", phone.group());
            rest = rest.replace(phone.group(), "");
        }
        if (found != null) {
            best.addProperty("province", str(found[0], "code"));
            best.addProperty("provinceStr", str(found[0], "name"));
            best.addProperty("city", str(found[1], "code"));
            best.addProperty("cityStr", str(found[1], "name"));
            best.addProperty("county", str(found[2], "code"));
            best.addProperty("countyStr", str(found[2], "name"));
            for (JsonObject o : found) {
                if (str(o, "name") != null) rest = rest.replace(str(o, "name"), "");
            }
        }
        rest = rest.replaceAll("[\\s,，]+", " ").trim();
        best.addProperty("address", text);
        best.addProperty("details", rest);
        best.addProperty("addressDetails", rest);
        return best;
    }

    private static List<JsonObject[]> cities(ShipperServer s) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonElement p : s.store.seed("areas").getAsJsonArray()) {
            for (JsonElement c : children(p.getAsJsonObject(), "cities")) {
                out.add(new JsonObject[]{p.getAsJsonObject(), c.getAsJsonObject()});
            }
        }
        return out;
    }

    // ---- return cars ----

    /** A booking of a return car for one of my orders, in the shape of QuotationListModel. */
    private static JsonObject book(ShipperServer s, ShipperServer.Request r, JsonObject order, String registerId, double price, int unit, double total) {
        JsonObject reg = seedFind(s, "travelRegisters", "id", registerId);
        if (reg == null) throw new ShipperServer.Fail("4009", "回程车不存在");
        JsonObject d = seedFind(s, "drivers", "id", str(reg, "driverId"));
        JsonObject b = quote(s, order, d == null ? new JsonObject() : d, s.store.newId(), price, unit);
        b.addProperty("travelRegisterId", registerId);
        b.addProperty("shipperUserId", uid(r));
        b.addProperty("estimatedTotalQuote", money(total));
        b.addProperty("driverName", str(reg, "creatorName"));
        b.addProperty("driverPhone", str(reg, "creatorPhone"));
        b.addProperty("carCode", str(reg, "carCode"));
        b.addProperty("carLength", str(reg, "carLengthStr"));
        b.addProperty("vehicleType", str(reg, "vehicleTypeStr"));
        b.addProperty("isReal", (int) dbl(reg, "isReal"));
        b.addProperty("realNameStatus", (int) dbl(reg, "realNameStatus"));
        b.addProperty("statusStr", "预定中");
        order.addProperty("isTravelOrder", true);
        s.store.list("travelOrders").add(b);
        return b;
    }

    private static void travel(ShipperServer s) {
        s.onOpen("travelorder/GetTravelRegisterList", r -> {
            JsonArray out = new JsonArray();
            String user = r.user != null ? uid(r) : r.q("UserId");
            for (JsonElement e : where(s.store.seed("travelRegisters").getAsJsonArray(), t -> eq(str(t, "carriageType"), r.q("CarriageType"))
                    && eq(str(t, "deliveryProvinceCode"), r.q("DeliveryProvinceCode")) && eq(str(t, "deliveryCityCode"), r.q("DeliveryCityCode"))
                    && eq(str(t, "arrivalProvinceCode"), r.q("ArrivalProvinceCode")) && eq(str(t, "arrivalCityCode"), r.q("ArrivalCityCode")))) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                JsonArray mine = where(s.store.list("travelOrders"), b -> str(t, "id").equals(str(b, "travelRegisterId"))
                        && user != null && user.equals(str(b, "shipperUserId")) && dbl(b, "status") == 1);
                t.addProperty("isReservation", mine.size() > 0);
                t.addProperty("shipperOrderId", mine.size() > 0 ? str(mine.get(0).getAsJsonObject(), "shipperOrderId") : null);
                out.add(t);
            }
            return page(out, r);
        });
        s.on("travelorder/GetQuoteForBookCar", r -> {
            JsonObject o = need(s, "orders", r.q("shipperOrderId"));
            JsonObject q = new JsonObject();
            q.addProperty("quote", (int) dbl(o, "quote"));
            q.addProperty("quoteUnit", (int) dbl(o, "quoteUnit"));
            return ok(q);
        });
        s.on("travelorder/BookCarNow", r -> {
            JsonObject o = need(s, "orders", str(r.obj(), "shipperOrderId"));
            String reg = str(r.obj(), "travelRegisterId");
            if (where(s.store.list("travelOrders"), b -> reg != null && reg.equals(str(b, "travelRegisterId"))
                    && str(o, "id").equals(str(b, "shipperOrderId")) && dbl(b, "status") == 1).size() > 0) {
                JsonObject e = ext(null);
                e.addProperty("errorMsg", "该货源已预定过此回程车");
                return ok(e);
            }
            book(s, r, o, reg, dbl(r.obj(), "quote"), (int) dbl(r.obj(), "quoteUnit"), dbl(r.obj(), "estimatedTotalQuote"));
            return ok(ext(null));
        });
        s.on("travelorder/Cannel", r -> {
            JsonObject b = need(s, "travelOrders", r.q("id"));
            b.addProperty("status", 2);
            b.addProperty("statusStr", "已取消");
            b.addProperty("isAllowAssigned", false);
            return done();
        });
        s.on("travelorder/ReQuote", r -> {
            JsonObject b = need(s, "travelOrders", str(r.obj(), "id"));
            int unit = (int) dbl(r.obj(), "quoteUnit");
            b.addProperty("quote", money(dbl(r.obj(), "quote")));
            b.addProperty("price", money(dbl(r.obj(), "quote")));
            b.addProperty("quoteUnit", unit);
            b.addProperty("unitStr", unitStr(unit));
            b.addProperty("estimatedTotalQuote", money(dbl(r.obj(), "estimatedTotalQuote")));
            return done();
        });
        s.on("order/GetShipperOrderTravelList", r -> page(reversed(where(s.store.list("travelOrders"),
                b -> r.q("shipperOrderId") != null && r.q("shipperOrderId").equals(str(b, "shipperOrderId")))), r));
    }
}
