// Part of the stand-in for the shipper API server: waybills, contracts, freight and service fees, complaints and high-level dispatch.
package stubserver;

import static stubserver.OrderRoutes.bool;
import static stubserver.OrderRoutes.dbl;
import static stubserver.OrderRoutes.empty;
import static stubserver.OrderRoutes.ext;
import static stubserver.OrderRoutes.firstGoods;
import static stubserver.OrderRoutes.money;
import static stubserver.OrderRoutes.need;
import static stubserver.OrderRoutes.now;
import static stubserver.OrderRoutes.reversed;
import static stubserver.OrderRoutes.seedFind;
import static stubserver.OrderRoutes.str;
import static stubserver.OrderRoutes.uid;
import static stubserver.OrderRoutes.unitStr;
import static stubserver.OrderRoutes.where;
import static stubserver.ShipperServer.done;
import static stubserver.ShipperServer.ok;
import static stubserver.ShipperServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

/**
 * Choosing a driver makes a waybill in "carrierOrders"; how it goes on the road (pictures, receipt,
 * the driver's positions and payment reminder) is the seed's "waybillProgress" and "driverTrack".
 * Contracts, fees, complaints and dispatch applications are kept in their own lists.
 */
final class WaybillRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final String[] FEE_STATUS = {"待支付", "支付中", "待司机提现", "支付失败", "待司机提现", "司机提现成功"};
    private static final String[] RATING = {"", "差评", "中评", "好评"};
    private static final String[] APPEAL_TYPE = {"", "运费纠纷", "货物损坏", "服务态度", "其他"};
    private static final String[] APPEAL_STATUS = {"", "待处理", "处理中", "已完结"};

    private WaybillRoutes() {
    }

    static void register(ShipperServer s) {
        waybills(s);
        progress(s);
        drivers(s);
        ownerEvaluations(s);
        contracts(s);
        freight(s);
        serviceFee(s);
        complaints(s);
        dispatch(s);
    }

    // ---- waybills ----

    private static final String[] ORDER_FIELDS = {"DeliveryAreaCode", "DeliveryCityCode", "DeliveryProvinceCode", "DeliveryAddressDetail",
            "ArrivalAreaCode", "ArrivalCityCode", "ArrivalProvinceCode", "ArrivalAddressDetail", "LoadingTimeStart", "LoadingTimeEnd",
            "OrderCode", "CreationTime", "Id", "CarriageType", "VehicleTypeStr", "CarLengthStr", "Loader", "LoaderPhone", "Unloader",
            "UnloaderPhone", "LoadingTimeDescription", "Mileage", "LoadCompany", "Remarks", "ExpectConditions",
            "ViaDeliveryAreaCode", "ViaDeliveryCityCode", "ViaDeliveryProvinceCode", "ViaDeliveryAddressDetail",
            "ViaArrivalAreaCode", "ViaArrivalCityCode", "ViaArrivalProvinceCode", "ViaArrivalAddressDetail"};
    private static final String[] GOODS_FIELDS = {"Name", "WeightMin", "WeightMax", "VolumeMin", "VolumeMax", "PackagingType", "OtherPackaging"};

    /** A waybill for the chosen driver, carrying the order's fields as shipperOrder_*. */
    private static JsonObject carrierOrder(ShipperServer s, ShipperServer.Request r, JsonObject o, JsonObject d,
                                           String quotation, int unit, String total, JsonObject dispatcher) {
        JsonObject c = new JsonObject();
        String id = s.store.newId();
        c.addProperty("id", id);
        // The screens show code as the car's plate; the waybill number is carrierOrderCode.
        c.addProperty("code", str(d, "carCode"));
        c.addProperty("carrierOrderCode", "YD" + LocalDateTime.now().format(DAY) + id);
        c.addProperty("status", 1);
        c.addProperty("creationTime", now());
        c.addProperty("shipperUserId", uid(r));
        c.addProperty("shipperUser", str(r.user, "name"));
        c.addProperty("shipperUserPhone", str(r.user, "phone"));
        c.addProperty("quotation", quotation);
        c.addProperty("quotationUnitStr", unitStr(unit));
        c.addProperty("estimateTotalFreight", total);
        c.addProperty("quoteType", (int) dbl(o, "quoteType"));
        for (String f : ORDER_FIELDS) {
            String k = Character.toLowerCase(f.charAt(0)) + f.substring(1);
            c.add("shipperOrder_" + f, o.has(k) ? o.get(k) : null);
        }
        c.addProperty("shipperOrder_Id", str(o, "id"));
        c.addProperty("shipperOrder_DeliveryAreaStr", str(o, "deliveryCityAreaStr"));
        c.addProperty("shipperOrder_ArrivalAreaStr", str(o, "arrivalCityAreaStr"));
        c.addProperty("shipperOrder_ViaDeliveryAreaStr", OrderRoutes.join(str(o, "viaDeliveryCity"), str(o, "viaDeliveryArea")));
        c.addProperty("shipperOrder_ViaArrivalAreaStr", OrderRoutes.join(str(o, "viaArrivalCity"), str(o, "viaArrivalArea")));
        c.addProperty("loadDescription", str(o, "loadDescription"));
        c.addProperty("shipperOrder_VehicleType", str(o, "vehicleTypeStr"));
        c.addProperty("shipperOrder_CarLength", str(o, "carLengthStr"));
        c.addProperty("shipperOrder_Status", 4);
        c.addProperty("shipperOrder_IsPayServiceFee", bool(o, "isPayServiceFee"));
        c.addProperty("shipperOrder_NeedCarCount", (int) Math.max(1, dbl(firstGoods(o), "needCarCount")));
        c.addProperty("shipperOrder_AssignedCarCount", 1);
        for (String f : GOODS_FIELDS) {
            c.addProperty("shipperOrderGood_" + f, str(firstGoods(o), Character.toLowerCase(f.charAt(0)) + f.substring(1)));
        }
        c.addProperty("deposit", dbl(o, "deposit"));
        c.addProperty("depositReturnType", (int) dbl(o, "depositReturnType"));
        c.addProperty("depositReturnTypeStr", str(o, "depositReturnTypeStr"));
        c.addProperty("carId", str(d, "id"));
        c.addProperty("realName", str(d, "realName"));
        c.addProperty("phoneNumber", str(d, "phoneNumber"));
        c.addProperty("tximCarId", str(d, "tximDriverId"));
        c.addProperty("userAvatarsImage", str(d, "userAvatarsImage"));
        c.addProperty("isReal", dbl(d, "isReal") == 1);
        c.addProperty("realNameStatus", dbl(d, "realNameStatus") == 1);
        c.addProperty("carCode", str(d, "carCode"));
        c.addProperty("typeStr", str(d, "carTypeStr"));
        c.addProperty("lengthStr", str(d, "carLengthStr"));
        if (dispatcher != null) {
            c.addProperty("hLevelDispatcherId", str(dispatcher, "id"));
            c.addProperty("hLevelDispatcher", str(dispatcher, "realName"));
            c.addProperty("hLevelDispatcherPhone", str(dispatcher, "phone"));
            c.addProperty("tximhLevelDispatcherId", str(dispatcher, "tximhLevelDispatcherId"));
            c.addProperty("isChooseHLevelDispatchResult", true);
        }
        c.addProperty("isCanEvaluateDriver", false);
        c.addProperty("receiptStatus", 0);
        c.addProperty("shipperRemindMoneyStatus", 0);
        c.addProperty("remindMoneyCount", 0);
        s.store.list("carrierOrders").add(c);
        return c;
    }

    /** Moves the waybill and the order it belongs to together. */
    private static void setStatus(ShipperServer s, JsonObject c, int status) {
        c.addProperty("status", status);
        JsonObject o = s.store.find("orders", "id", str(c, "shipperOrder_Id"));
        if (o == null) return;
        o.addProperty("shipperCarrierOrderStatus", status);
        if (status == 2) {
            // A cancelled waybill puts the goods back on offer.
            OrderRoutes.setStatus(o, 1);
            c.addProperty("shipperOrder_Status", 1);
            for (JsonElement q : where(s.store.list("quotes"), q -> str(o, "id").equals(str(q, "shipperOrderId")))) {
                q.getAsJsonObject().addProperty("isAllowAssigned", true);
                q.getAsJsonObject().addProperty("isAssigned", false);
                q.getAsJsonObject().addProperty("statusStr", "报价中");
            }
        } else if (status == 3) {
            o.addProperty("statusStr", "已完成");
        }
    }

    private static void waybills(ShipperServer s) {
        s.on("carrierorder/AddCarrierOrder", r -> {
            JsonObject b = r.obj();
            JsonObject o = need(s, "orders", str(b, "shipperOrderId"));
            if (dbl(o, "status") != 1) throw new ShipperServer.Fail("4010", "该货源已成交或已下架");
            JsonObject c;
            if (!empty(str(b, "hLevelDispatchResultId"))) {
                JsonObject h = need(s, "hLevelResults", str(b, "hLevelDispatchResultId"));
                JsonObject d = seedFind(s, "drivers", "id", str(h, "driverId"));
                h.addProperty("isWinBidding", true);
                c = carrierOrder(s, r, o, d == null ? new JsonObject() : d, str(h, "quotation"), (int) dbl(h, "quotationUnit"),
                        str(h, "estimateTotalFreight"), seedFind(s, "hLevelDispatchers", "id", str(h, "hLevelDispatcherId")));
            } else {
                JsonObject q = need(s, "quotes", str(b, "quotationId"));
                JsonObject d = seedFind(s, "drivers", "id", str(q, "driverId"));
                for (JsonElement e : where(s.store.list("quotes"), x -> str(o, "id").equals(str(x, "shipperOrderId")))) {
                    e.getAsJsonObject().addProperty("isAllowAssigned", false);
                }
                q.addProperty("isAssigned", true);
                q.addProperty("statusStr", "已指定");
                c = carrierOrder(s, r, o, d == null ? new JsonObject() : d, str(q, "price"), (int) dbl(q, "quoteUnit"),
                        str(q, "estimatedTotalQuote"), null);
            }
            OrderRoutes.setStatus(o, 4);
            o.addProperty("endTime", now());
            o.addProperty("receivingTime", now());
            o.addProperty("shipperCarrierOrderId", str(c, "id"));
            o.addProperty("carrierOrderCode", str(c, "carrierOrderCode"));
            o.addProperty("shipperCarrierOrderStatus", 1);
            o.addProperty("driverName", str(c, "realName"));
            o.addProperty("driverPhone", str(c, "phoneNumber"));
            o.addProperty("hLevelDispatcher", str(c, "hLevelDispatcher"));
            return ok(ext(str(c, "id")));
        });
        s.on("carrierorder/GetCarrierOrderList", r -> {
            int days = r.qInt("TimeType", 0) == 1 ? 7 : r.qInt("TimeType", 0) == 2 ? 30 : r.qInt("TimeType", 0) == 3 ? 90 : 0;
            String since = LocalDateTime.now().minusDays(days).format(OrderRoutes.TIME);
            String code = r.q("Code"), key = r.q("KeyWords");
            return page(reversed(where(s.store.list("carrierOrders"), c -> uid(r).equals(str(c, "shipperUserId"))
                    && OrderRoutes.eq(str(c, "status"), r.q("Status"))
                    && (empty(code) || (str(c, "carrierOrderCode") + str(c, "carCode")).contains(code))
                    && (empty(key) || (str(c, "carrierOrderCode") + str(c, "carCode") + str(c, "shipperOrder_OrderCode") + str(c, "realName")
                    + str(c, "shipperOrderGood_Name")).contains(key))
                    && (days == 0 || str(c, "creationTime").compareTo(since) >= 0)
                    && match(c, r, "DeliveryProvinceCode") && match(c, r, "DeliveryCityCode") && match(c, r, "DeliveryAreaCode")
                    && match(c, r, "ArrivalProvinceCode") && match(c, r, "ArrivalCityCode") && match(c, r, "ArrivalAreaCode"))), r);
        });
        s.on("carrierorder/GetCarrierOrder", r -> ok(need(s, "carrierOrders", r.q("id"))));
        s.on("carrierorder/GetSimpleCarrierOrderForTX", r -> simple(s, r));
        s.on("order/GetSimpleCarrierOrderForTX", r -> simple(s, r));
        s.on("carrierorder/CancelCarrierOrder", r -> {
            JsonObject c = need(s, "carrierOrders", str(r.obj(), "id"));
            if (dbl(c, "status") != 1) throw new ShipperServer.Fail("4010", "运单已发货，无法取消");
            c.addProperty("cancelReason", str(r.obj(), "cancelReason"));
            c.addProperty("cancelTime", now());
            setStatus(s, c, 2);
            return done();
        });
    }

    private static boolean match(JsonObject c, ShipperServer.Request r, String field) {
        return OrderRoutes.eq(str(c, "shipperOrder_" + field), r.q("ShipperOrder_" + field));
    }

    private static JsonObject simple(ShipperServer s, ShipperServer.Request r) {
        JsonObject c = s.store.find("carrierOrders", "carrierOrderCode", r.q("carrierOrderCode"));
        if (c == null) throw new ShipperServer.Fail("4009", "记录不存在");
        JsonObject o = need(s, "orders", str(c, "shipperOrder_Id"));
        JsonObject m = new JsonObject();
        m.addProperty("id", str(c, "id"));
        m.addProperty("carrierOrderCode", str(c, "carrierOrderCode"));
        m.addProperty("ownerId", str(o, "ownerId"));
        m.addProperty("deliveryAddressDetail", str(o, "deliveryAddressDetail"));
        m.addProperty("arrivalAddressDetail", str(o, "arrivalAddressDetail"));
        m.addProperty("deliveryCityAreaStr", str(o, "deliveryCityAreaStr"));
        m.addProperty("arrivalCityAreaStr", str(o, "arrivalCityAreaStr"));
        m.addProperty("loadingTimeStart", str(o, "loadingTimeStart"));
        m.addProperty("loadingTimeEnd", str(o, "loadingTimeEnd"));
        m.add("goodsList", o.get("goodsList"));
        return ok(m);
    }

    /** Shipping, arriving, the receipt and the driver's payment reminder, as the seed's waybillProgress tells. */
    private static void progress(ShipperServer s) {
        s.on("carrierorder/ShippedCarrierOrder", r -> {
            JsonObject c = need(s, "carrierOrders", r.q("id"));
            if (dbl(c, "status") != 1) throw new ShipperServer.Fail("4010", "运单状态已变更");
            apply(s, c, "shipped");
            c.addProperty("uploadDeliveryImageTime", now());
            setStatus(s, c, 4);
            return done();
        });
        s.on("carrierorder/CompleteCarrierOrder/{}", r -> {
            JsonObject c = need(s, "carrierOrders", r.arg);
            if (dbl(c, "status") != 4) throw new ShipperServer.Fail("4010", "运单尚未发货");
            apply(s, c, "arrived");
            c.addProperty("uploadArrivalImageTime", now());
            c.addProperty("completedTime", now());
            c.addProperty("receiptTime", now());
            c.addProperty("isCanEvaluateDriver", true);
            JsonObject p = s.store.seed("waybillProgress").isJsonObject() ? s.store.seed("waybillProgress").getAsJsonObject() : new JsonObject();
            if (!empty(str(p, "remindRemark"))) {
                c.addProperty("shipperRemindPayId", s.store.newId());
                c.addProperty("shipperRemindMoneyStatus", 1);
                c.addProperty("shipperRemindMoneyStatusStr", "催款中");
                c.addProperty("remindMoneyCount", 1);
                c.addProperty("lastRemindMoneyTime", now());
                c.addProperty("shipperRemindRemark", str(p, "remindRemark"));
            }
            setStatus(s, c, 3);
            return done();
        });
        s.on("carrierorder/ReceiptConfirm/{}", r -> {
            JsonObject c = need(s, "carrierOrders", r.arg);
            c.addProperty("receiptStatus", 2);
            c.addProperty("receiptConfirmTime", now());
            return done();
        });
        s.on("carrierorder/ShipperRemindDeal", r -> {
            JsonObject c = s.store.find("carrierOrders", "shipperRemindPayId", str(r.obj(), "shipperRemindPayId"));
            if (c == null) throw new ShipperServer.Fail("4009", "记录不存在");
            c.addProperty("feedBackContent", str(r.obj(), "feedBackContent"));
            c.addProperty("feedBackTime", now());
            c.addProperty("shipperRemindMoneyStatus", 2);
            c.addProperty("shipperRemindMoneyStatusStr", "已反馈");
            return done();
        });
        s.on("carrierorder/GetLocation", r -> {
            JsonObject c = need(s, "carrierOrders", r.q("id"));
            JsonObject l = new JsonObject();
            l.addProperty("code", str(c, "code"));
            l.addProperty("carrierOrderCode", str(c, "carrierOrderCode"));
            l.addProperty("creationTime", str(c, "creationTime"));
            for (String k : new String[]{"userAvatarsImage", "realName", "phoneNumber", "lengthStr", "typeStr"}) l.add(k, c.get(k));
            l.addProperty("deliveryAddress", str(c, "shipperOrder_DeliveryAddressDetail"));
            l.addProperty("deliveryTime", str(c, "uploadDeliveryImageTime"));
            l.addProperty("arrivalAddress", str(c, "shipperOrder_ArrivalAddressDetail"));
            JsonArray data = new JsonArray();
            if (dbl(c, "status") == 3 || dbl(c, "status") == 4) {
                for (JsonElement e : s.store.seed("driverTrack").getAsJsonArray()) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    p.addProperty("carCode", str(c, "carCode"));
                    if (!p.has("locationTime")) p.addProperty("locationTime", now());
                    data.add(p);
                }
            }
            l.add("data", data);
            l.addProperty("total", data.size());
            l.addProperty("isSuccess", true);
            return ok(l);
        });
    }

    private static void apply(ShipperServer s, JsonObject c, String step) {
        JsonElement p = s.store.seed("waybillProgress");
        if (p.isJsonObject() && p.getAsJsonObject().has(step)) {
            JsonObject fields = p.getAsJsonObject().getAsJsonObject(step);
            for (String k : fields.keySet()) c.add(k, fields.get(k).deepCopy());
        }
    }

    // ---- drivers' evaluations ----

    private static void drivers(ShipperServer s) {
        s.on("carrierorder/GetDriverMainEvaluate", r -> {
            JsonObject d = seedFind(s, "drivers", "id", r.q("driverId"));
            if (d == null) throw new ShipperServer.Fail("4009", "记录不存在");
            JsonObject m = new JsonObject();
            for (String k : new String[]{"carType", "carTypeStr", "carLength", "carLengthStr", "carCode", "vehiclePhotoKey",
                    "totalCarryCount", "scoreContent", "score"}) m.add(k, d.get(k));
            m.addProperty("driverName", str(d, "realName"));
            int[] counts = new int[4];
            for (JsonElement e : evaluations(s, r.q("driverId"))) counts[(int) dbl(e.getAsJsonObject(), "ratingType")]++;
            m.addProperty("goodCount", counts[3]);
            m.addProperty("mediumCount", counts[2]);
            m.addProperty("badCount", counts[1]);
            return ok(m);
        });
        s.on("carrierorder/GetDriverEvaluateList", r -> page(reversed(evaluations(s, r.q("driverId"))), r));
        s.on("carrierorder/AddDriverEvaluate", r -> {
            JsonObject c = need(s, "carrierOrders", str(r.obj(), "ShipperCarrierOrderId"));
            if (!bool(c, "isCanEvaluateDriver")) throw new ShipperServer.Fail("4010", "该运单已评价");
            JsonObject e = r.obj().deepCopy();
            int rating = (int) dbl(e, "ratingType");
            e.addProperty("driverId", str(c, "carId"));
            e.addProperty("appraiser", str(r.user, "name"));
            e.addProperty("ratingTypeStr", rating > 0 && rating < RATING.length ? RATING[rating] : "");
            e.addProperty("creationTime", now());
            e.addProperty("creationTimeShort", now().substring(0, 10));
            s.store.list("driverEvaluations").add(e);
            c.addProperty("isCanEvaluateDriver", false);
            return done();
        });
    }

    /**
     * Drivers rate the shipper once their waybill is done: the seed's "ownerEvaluations" tells what
     * each driver gives, dated when the waybill was completed.
     */
    private static void ownerEvaluations(ShipperServer s) {
        s.on("carrierorder/GetOwnerEvaluateList", r -> {
            int t = r.qInt("timeType", 0);
            String since = LocalDateTime.now().minusDays(t == 1 ? 7 : t == 2 ? 30 : 90).format(OrderRoutes.TIME);
            return page(reversed(where(ownerEvaluations(s, r), e -> OrderRoutes.eq(str(e, "ratingType"), r.q("ratingType"))
                    && (t == 0 || str(e, "ratingCreationTime").compareTo(since) >= 0))), r);
        });
        s.on("carrierorder/GetOwnerEvaluateDetail", r -> {
            for (JsonElement e : ownerEvaluations(s, r)) {
                if (str(e.getAsJsonObject(), "id").equals(r.q("id"))) return ok(e);
            }
            throw new ShipperServer.Fail("4009", "记录不存在");
        });
    }

    private static JsonArray ownerEvaluations(ShipperServer s, ShipperServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement w : where(s.store.list("carrierOrders"), c -> uid(r).equals(str(c, "shipperUserId")) && dbl(c, "status") == 3)) {
            JsonObject c = w.getAsJsonObject();
            JsonObject given = seedFind(s, "ownerEvaluations", "driverId", str(c, "carId"));
            if (given == null) continue;
            JsonObject e = new JsonObject();
            int rating = (int) dbl(given, "ratingType");
            e.addProperty("id", "E" + str(c, "id"));
            e.addProperty("orderCode", str(c, "shipperOrder_OrderCode"));
            e.addProperty("carrierOrderCode", str(c, "carrierOrderCode"));
            e.addProperty("ratingType", rating);
            e.addProperty("ratingTypeStr", rating > 0 && rating < RATING.length ? RATING[rating] : "");
            e.add("tags", given.get("tags"));
            e.addProperty("content", str(given, "content"));
            e.addProperty("appraiser", str(c, "realName"));
            e.addProperty("carCode", str(c, "carCode"));
            e.addProperty("lengthStr", str(c, "lengthStr"));
            e.addProperty("typeStrs", str(c, "typeStr"));
            e.addProperty("creationTime", str(c, "completedTime"));
            e.addProperty("ratingCreationTime", str(c, "completedTime"));
            e.addProperty("shipperOrder_CreationTime", str(c, "shipperOrder_CreationTime"));
            e.addProperty("shipperOrder_DeliveryAddressDetail", str(c, "shipperOrder_DeliveryAddressDetail"));
            e.addProperty("shipperOrder_ArrivalAddressDetail", str(c, "shipperOrder_ArrivalAddressDetail"));
            e.addProperty("shipperOrderGood_Name", str(c, "shipperOrderGood_Name"));
            e.addProperty("shipperOrderGood_PackagingType", str(c, "shipperOrderGood_PackagingType"));
            for (String f : new String[]{"WeightMin", "WeightMax", "VolumeMin", "VolumeMax"}) {
                e.addProperty("shipperOrderGood_" + f, (int) dbl(c, "shipperOrderGood_" + f));
            }
            out.add(e);
        }
        return out;
    }

    private static JsonArray evaluations(ShipperServer s, String driverId) {
        return where(s.store.list("driverEvaluations"), e -> driverId != null && driverId.equals(str(e, "driverId")));
    }

    // ---- electronic contracts ----

    private static void contracts(ShipperServer s) {
        s.on("EContract/GetDetailByCarrierOrderId", r -> {
            JsonObject e = s.store.find("eContracts", "shipperCarrierOrderId", r.q("carrierOrderId"));
            if (e != null) return ok(e);
            JsonObject none = new JsonObject();
            none.addProperty("eContractStatus", 0);
            none.addProperty("shipperCarrierOrderId", r.q("carrierOrderId"));
            return ok(none);
        });
        s.on("EContract/GetDetail", r -> ok(need(s, "eContracts", r.q("id"))));
        // The driver signs a contract as soon as it is made; the shipper signs last.
        s.on("EContract/AddEContract", r -> {
            JsonObject c = need(s, "carrierOrders", r.q("carrierOrderId"));
            if (s.store.find("eContracts", "shipperCarrierOrderId", str(c, "id")) != null) {
                throw new ShipperServer.Fail("4010", "电子合同已生成");
            }
            JsonObject e = new JsonObject();
            e.addProperty("id", s.store.newId());
            e.addProperty("shipperCarrierOrderId", str(c, "id"));
            e.addProperty("carId", str(c, "carId"));
            e.addProperty("driverPhone", str(c, "phoneNumber"));
            e.addProperty("tximCarId", str(c, "tximCarId"));
            e.addProperty("hLevelDispatcherId", str(c, "hLevelDispatcherId"));
            e.addProperty("hLevelDispatcherPhone", str(c, "hLevelDispatcherPhone"));
            e.addProperty("tximhLevelDispatcherId", str(c, "tximhLevelDispatcherId"));
            e.addProperty("isHLevelDispatchRecommended", !empty(str(c, "hLevelDispatcherId")));
            e.addProperty("isAutoCreate", false);
            e.addProperty("eContractStatus", 2);
            e.add("eContractUrl", s.store.seed("eContractUrl"));
            s.store.list("eContracts").add(e);
            return ok(ext(str(e, "id")));
        });
        s.on("EContract/ShipperSign", r -> {
            JsonObject e = need(s, "eContracts", r.q("id"));
            if (dbl(e, "eContractStatus") != 2) throw new ShipperServer.Fail("4010", "当前合同无法签署");
            e.addProperty("eContractStatus", 3);
            return ok(ext(null));
        });
    }

    // ---- money ----

    /** Takes an amount from the balance after checking the pay password the user set. */
    private static void payFromBalance(ShipperServer s, ShipperServer.Request r, String password, double amount) {
        if (empty(str(r.user, "payPassword"))) throw new ShipperServer.Fail("4001", "请先设置支付密码");
        if (!str(r.user, "payPassword").equals(password)) throw new ShipperServer.Fail("4002", "支付密码错误");
        synchronized (s.store) {
            double balance = dbl(r.user, "availableBalance");
            if (balance < amount) throw new ShipperServer.Fail("4003", "账户可用余额不足");
            r.user.addProperty("availableBalance", String.format(java.util.Locale.ROOT, "%.2f", balance - amount));
        }
    }

    /**
     * A line of the balance details, as the wallet screens read it (BalanceDetailListRsp item and
     * BalanceTransactionDetail): type 4 freight, 5 service fee; status 4 done; spending is negative.
     */
    private static void transaction(ShipperServer s, ShipperServer.Request r, int type, String typeStr, double amount, JsonObject c, JsonObject o) {
        JsonObject t = new JsonObject();
        t.addProperty("id", s.store.newId());
        t.addProperty("shipperUserId", uid(r));
        t.addProperty("transactionType", type);
        t.addProperty("transactionTypeStr", typeStr);
        t.addProperty("transactionStatus", 4);
        t.addProperty("transactionStatusStr", "交易成功");
        t.addProperty("creationTime", now());
        t.addProperty("transactionTime", now());
        t.addProperty("outBizNo", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + str(t, "id"));
        t.addProperty("actualAmount", String.format(java.util.Locale.ROOT, "%.2f", -amount));
        JsonObject so = new JsonObject();
        so.addProperty("id", str(o, "id"));
        so.addProperty("orderCode", str(o, "orderCode"));
        so.addProperty("deliveryAddressDetail", str(o, "deliveryAddressDetail"));
        so.addProperty("arrivalAddressDetail", str(o, "arrivalAddressDetail"));
        so.addProperty("deliveryAreaStr", str(o, "deliveryCityAreaStr"));
        so.addProperty("arrivalAreaStr", str(o, "arrivalCityAreaStr"));
        so.add("goodsList", o.get("goodsList"));
        t.add("shipperOrder", so);
        t.addProperty("shipperOrderId", str(o, "id"));
        t.addProperty("orderCode", str(o, "orderCode"));
        t.addProperty("deliveryAddress", str(o, "deliveryAddressDetail"));
        t.addProperty("arrivalAddress", str(o, "arrivalAddressDetail"));
        if (c != null) {
            JsonObject sc = new JsonObject();
            for (String k : new String[]{"id", "typeStr", "carCode", "carrierOrderCode", "phoneNumber", "lengthStr", "carId", "shipperOrder_Id",
                    "shipperOrder_OrderCode", "shipperOrder_DeliveryAreaStr", "shipperOrder_DeliveryAddressDetail", "shipperOrder_ArrivalAreaStr",
                    "shipperOrder_ArrivalAddressDetail"}) sc.add(k, c.get(k));
            for (String f : GOODS_FIELDS) sc.add("shipperOrderGood_" + f, c.get("shipperOrderGood_" + f));
            sc.addProperty("driverName", str(c, "realName"));
            t.add("shipperCarrierOrder", sc);
            t.addProperty("shipperCarrierOrderId", str(c, "id"));
            t.addProperty("carrierOrderCode", str(c, "carrierOrderCode"));
            t.addProperty("driver", str(c, "realName"));
            t.addProperty("carCode", str(c, "carCode"));
            t.addProperty("vehicleType", str(c, "typeStr"));
            t.addProperty("length", str(c, "lengthStr"));
            for (String f : GOODS_FIELDS) t.addProperty("good" + f, str(c, "shipperOrderGood_" + f));
        }
        s.store.list("balanceTransactions").add(t);
    }

    private static JsonObject fee(ShipperServer s, JsonObject c) {
        JsonObject f = s.store.find("shipperFees", "shipperCarrierOrderId", str(c, "id"));
        if (f != null) return f;
        f = new JsonObject();
        f.addProperty("shipperCarrierOrderId", str(c, "id"));
        f.addProperty("shipperOrderId", str(c, "shipperOrder_Id"));
        f.addProperty("shipperFeeStatus", 0);
        f.addProperty("shipperFeeStatusStr", FEE_STATUS[0]);
        f.addProperty("settleType", 0);
        f.addProperty("paymentMethod", 0);
        f.addProperty("amount", str(c, "estimateTotalFreight"));
        f.addProperty("actualAmount", str(c, "estimateTotalFreight"));
        f.addProperty("commission", "0");
        f.addProperty("commissionRate", "0");
        return f;
    }

    private static void setFee(JsonObject f, int status) {
        f.addProperty("shipperFeeStatus", status);
        f.addProperty("shipperFeeStatusStr", FEE_STATUS[status]);
    }

    private static void freight(ShipperServer s) {
        s.on("ShipperFee/GetDetail", r -> ok(fee(s, need(s, "carrierOrders", r.q("carrierorderId")))));
        s.on("ShipperFee/BalancePay", r -> {
            JsonObject c = need(s, "carrierOrders", str(r.obj(), "shipperCarrierOrderId"));
            JsonObject f = fee(s, c);
            if (dbl(f, "shipperFeeStatus") == 2 || dbl(f, "settleType") == 1) throw new ShipperServer.Fail("4010", "该运单运费已结算");
            double amount = dbl(c, "estimateTotalFreight");
            double rate = dbl(r.obj(), "commissionRate");
            double commission = Math.round(amount * rate * 100) / 100.0;
            payFromBalance(s, r, str(r.obj(), "password"), amount + commission);
            charge(s, c, f, 3, "余额", amount, commission, str(r.obj(), "commissionRate"));
            setFee(f, 2);
            transaction(s, r, 4, "运费支付", amount + commission, c, need(s, "orders", str(c, "shipperOrder_Id")));
            return done();
        });
        // Alipay: an order string the client's SDK can't pay here, so the fee stays "paying".
        s.on("ShipperFee/AliPayFreight", r -> {
            JsonObject c = need(s, "carrierOrders", str(r.obj(), "shipperCarrierOrderId"));
            JsonObject f = fee(s, c);
            if (dbl(f, "shipperFeeStatus") == 2 || dbl(f, "settleType") == 1) throw new ShipperServer.Fail("4010", "该运单运费已结算");
            double amount = dbl(c, "estimateTotalFreight");
            double rate = dbl(r.obj(), "commissionRate");
            charge(s, c, f, 2, "支付宝", amount, Math.round(amount * rate * 100) / 100.0, str(r.obj(), "commissionRate"));
            setFee(f, 1);
            // The order string has empty app_id, biz_content and sign, but Alipay's app payment
            // needs an order string signed for a real app id. Only out_trade_no is filled, with
            // the payment record id that charge just stored on the fee.
            return ok(ext("app_id=&method=alipay.trade.app.pay&biz_content=&out_trade_no=" + str(f, "currentPaymentRecordId") + "&sign="));
        });
        s.on("ShipperFee/SelfSettled", r -> {
            JsonObject c = need(s, "carrierOrders", r.q("carrierorderId"));
            JsonObject f = fee(s, c);
            if (dbl(f, "shipperFeeStatus") == 2) throw new ShipperServer.Fail("4010", "该运单运费已支付");
            f.addProperty("settleType", 1);
            f.addProperty("shipperFeeStatusStr", "已自行结算");
            if (s.store.find("shipperFees", "shipperCarrierOrderId", str(c, "id")) == null) s.store.list("shipperFees").add(f);
            return done();
        });
    }

    private static void charge(ShipperServer s, JsonObject c, JsonObject f, int method, String methodStr, double amount, double commission, String rate) {
        JsonObject p = new JsonObject();
        p.addProperty("creationTime", now());
        p.addProperty("transactionTime", now());
        p.addProperty("amount", money(amount));
        p.addProperty("commission", money(commission));
        p.addProperty("commissionRate", rate);
        p.addProperty("actualAmount", money(amount + commission));
        p.addProperty("paymentMethod", method);
        p.addProperty("paymentMethodStr", methodStr);
        p.addProperty("transactionStatus", method == 3 ? 2 : 1);
        p.addProperty("transactionStatusStr", method == 3 ? "支付成功" : "支付中");
        f.add("paymentRecord", p);
        f.addProperty("currentPaymentRecordId", s.store.newId());
        f.addProperty("paymentMethod", method);
        f.addProperty("payTime", now());
        f.addProperty("amount", money(amount));
        f.addProperty("commission", money(commission));
        f.addProperty("commissionRate", rate);
        f.addProperty("actualAmount", money(amount + commission));
        if (s.store.find("shipperFees", "shipperCarrierOrderId", str(c, "id")) == null) s.store.list("shipperFees").add(f);
    }

    private static void serviceFee(ShipperServer s) {
        s.on("servicefee/GetRealTimeServiceFee", r -> {
            need(s, "orders", r.q("shipperOrderId"));
            return ok(ext(dbl(s.store.seed, "serviceFee") - discount(s, r, r.q("couponId"))));
        });
        s.on("servicefee/BalancePayServiceFee", r -> {
            JsonObject o = need(s, "orders", str(r.obj(), "id"));
            if (bool(o, "isPayServiceFee")) throw new ShipperServer.Fail("4010", "服务费已支付");
            double amount = dbl(s.store.seed, "serviceFee") - discount(s, r, str(r.obj(), "couponId"));
            payFromBalance(s, r, str(r.obj(), "password"), amount);
            JsonObject coupon = s.store.find("couponReceives", "id", str(r.obj(), "couponId"));
            if (coupon != null && amount < dbl(s.store.seed, "serviceFee")) {
                coupon.addProperty("status", 2);
                coupon.addProperty("statusStr", "已使用");
            }
            JsonObject f = serviceFeeRecord(s, r, o, amount, "余额支付");
            f.addProperty("payTime", now());
            s.store.list("serviceFees").add(f);
            o.addProperty("isPayServiceFee", true);
            o.addProperty("shipperOrder_IsPayServiceFee", true);
            o.addProperty("serviceFeePayTime", now());
            o.addProperty("servivcePayTime", now());
            o.addProperty("serviceFeeAmount", money(amount));
            for (JsonElement c : where(s.store.list("carrierOrders"), c -> str(o, "id").equals(str(c, "shipperOrder_Id")))) {
                c.getAsJsonObject().addProperty("shipperOrder_IsPayServiceFee", true);
            }
            transaction(s, r, 5, "服务费支付", amount, null, o);
            return ok(new JsonObject());
        });
        // WeChat: a prepay the client can't complete here, so the fee is never confirmed paid.
        s.on("servicefee/UnifiedOrderForAPP", r -> {
            JsonObject o = need(s, "orders", str(r.obj(), "id"));
            JsonObject f = serviceFeeRecord(s, r, o, dbl(s.store.seed, "serviceFee"), "微信支付");
            s.store.list("pendingServiceFees").add(f);
            JsonObject w = new JsonObject();
            w.addProperty("serviceFeeId", str(f, "id"));
            // appId, partnerid and paySign stay empty, and prepayid is a random id rather than one
            // from WeChat Pay. WeChat's app payment needs an issued prepay id, an app id and a
            // matching signature, so the client cannot start a payment from this answer.
            w.addProperty("appId", "");
            w.addProperty("partnerid", "");
            w.addProperty("prepayid", UUID.randomUUID().toString().replace("-", ""));
            w.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            w.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.addProperty("packageX", "Sign=WXPay");
            w.addProperty("paySign", "");
            return ok(w);
        });
        s.on("servicefee/PaySuccess", r -> {
            need(s, "pendingServiceFees", str(r.obj(), "serviceFeeId"));
            throw new ShipperServer.Fail("4011", "未查询到支付结果");
        });
        s.on("servicefee/GetServiceFeeList", r -> page(reversed(where(s.store.list("serviceFees"), f -> uid(r).equals(str(f, "shipperUserId"))
                && OrderRoutes.eq(str(f, "isApply"), r.q("IsApply")))), r));
    }

    /** What a coupon of mine (the wallet's "couponReceives") takes off the service fee, if it may be used. */
    private static double discount(ShipperServer s, ShipperServer.Request r, String couponId) {
        JsonObject c = empty(couponId) ? null : s.store.find("couponReceives", "id", couponId);
        if (c == null || !uid(r).equals(str(c, "shipperUserId")) || dbl(c, "status") != 1
                || dbl(c, "thresholdAmount") > dbl(s.store.seed, "serviceFee")) return 0;
        return Math.min(dbl(c, "amount"), dbl(s.store.seed, "serviceFee"));
    }

    private static JsonObject serviceFeeRecord(ShipperServer s, ShipperServer.Request r, JsonObject o, double amount, String payType) {
        JsonObject f = new JsonObject();
        f.addProperty("id", s.store.newId());
        f.addProperty("shipperUserId", uid(r));
        f.addProperty("shipperOrderId", str(o, "id"));
        f.addProperty("shipperOrderCode", str(o, "orderCode"));
        f.addProperty("totalFee", money(amount));
        f.addProperty("payType", payType);
        f.addProperty("isApply", false);
        f.addProperty("invoiceType", 0);
        return f;
    }

    // ---- complaints ----

    private static void complaints(ShipperServer s) {
        ShipperServer.Handler add = r -> {
            JsonObject b = r.obj();
            JsonObject c = need(s, "carrierOrders", str(b, "carrierOrderId"));
            JsonObject m = b.deepCopy();
            String id = s.store.newId();
            int type = (int) dbl(b, "type");
            m.addProperty("id", id);
            m.addProperty("code", "SS" + LocalDateTime.now().format(DAY) + id);
            m.addProperty("shipperUserId", uid(r));
            m.addProperty("typeStr", type > 0 && type < APPEAL_TYPE.length ? APPEAL_TYPE[type] : "其他");
            m.addProperty("status", 1);
            m.addProperty("statusStr", APPEAL_STATUS[1]);
            m.addProperty("creationTime", now());
            m.addProperty("creatorUserName", str(r.user, "name"));
            m.addProperty("creatorPhone", str(r.user, "phone"));
            m.addProperty("accusedName", str(c, "realName"));
            m.addProperty("accusedPhone", str(c, "phoneNumber"));
            m.addProperty("accusedType", 1);
            m.add("shipperwayBillcomplaintsRecordList", new JsonArray());
            s.store.list("complaints").add(m);
            return done();
        };
        s.on("shipperWaybillComplaint/addShipperWaybillComplaint", add);
        s.on("shipperWaybillComplaint/addNewShipperWaybillComplaint", add);
        // Customer service takes up a pending appeal with the seed's "appealServiceReply" by the time it is opened.
        s.on("shipperWaybillComplaint/getComplaint", r -> {
            JsonObject m = need(s, "complaints", r.q("id"));
            if (dbl(m, "status") == 1) {
                JsonObject reply = new JsonObject();
                reply.addProperty("idX", s.store.newId());
                reply.addProperty("carrierComplaintId", str(m, "id"));
                reply.addProperty("isKeFu", true);
                reply.addProperty("source", false);
                reply.addProperty("detalContent", s.store.seed("appealServiceReply").getAsString());
                reply.addProperty("operator", "客服");
                reply.addProperty("createTime", now());
                reply.addProperty("operatorTime", now());
                m.getAsJsonArray("shipperwayBillcomplaintsRecordList").add(reply);
                m.addProperty("status", 2);
                m.addProperty("statusStr", APPEAL_STATUS[2]);
            }
            return ok(m);
        });
        s.on("shipperWaybillComplaint/getComplaintList", r -> page(reversed(where(s.store.list("complaints"), m -> uid(r).equals(str(m, "shipperUserId"))
                && OrderRoutes.eq(str(m, "status"), r.q("Status")) && OrderRoutes.eq(str(m, "type"), r.q("Type")))), r));
        s.on("shipperWaybillComplaint/ReplyComplaintOrIsComplaint", r -> {
            JsonObject m = need(s, "complaints", str(r.obj(), "CarrierComplaintId"));
            if (dbl(m, "status") == 3) throw new ShipperServer.Fail("4010", "申诉已完结");
            // No content: the shipper confirms the appeal is resolved.
            if (empty(str(r.obj(), "DetalContent"))) {
                m.addProperty("status", 3);
                m.addProperty("statusStr", APPEAL_STATUS[3]);
                m.addProperty("lastModificationTime", now());
                return done();
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("idX", s.store.newId());
            reply.addProperty("carrierComplaintId", str(m, "id"));
            reply.addProperty("isGooder", true);
            reply.addProperty("isKeFu", false);
            reply.addProperty("source", true);
            reply.addProperty("detalContent", str(r.obj(), "DetalContent"));
            reply.addProperty("operatorId", uid(r));
            reply.addProperty("operator", str(r.user, "name"));
            reply.addProperty("createTime", now());
            reply.addProperty("operatorTime", now());
            m.getAsJsonArray("shipperwayBillcomplaintsRecordList").add(reply);
            m.addProperty("lastModificationTime", now());
            return done();
        });
    }

    // ---- high-level dispatch ----

    /** A dispatcher of the seed in the shape of HLevelDispatcherModel. */
    private static JsonObject dispatcher(JsonObject d) {
        JsonObject m = new JsonObject();
        for (String k : new String[]{"id", "phone", "realName", "identificationCode", "tximhLevelDispatcherId", "ranking", "score",
                "dispatchSuccessRate", "dispatchCount", "cooperateCount"}) m.add(k, d.get(k));
        m.add("hLevelDispatcherId", d.get("id"));
        m.addProperty("isCooperate", false);
        m.addProperty("status", "");
        return m;
    }

    private static void dispatch(ShipperServer s) {
        s.on("hleveldispatch/GetHLevelDispatcherList", r -> {
            String order = r.q("ShipperOrderId");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.store.seed("hLevelDispatchers").getAsJsonArray()) {
                String id = str(e.getAsJsonObject(), "id");
                if (where(s.store.list("hLevelApplies"), a -> id.equals(str(a, "hLevelDispatcherId")) && order != null
                        && order.equals(str(a, "shipperOrderId"))).size() == 0) out.add(dispatcher(e.getAsJsonObject()));
            }
            return page(out, r);
        });
        s.on("hleveldispatch/AddApplyRecords", r -> {
            JsonObject o = need(s, "orders", str(r.obj(), "shipperOrderId"));
            JsonArray ids = r.obj().has("hLevelDispatcherIds") ? r.obj().getAsJsonArray("hLevelDispatcherIds") : new JsonArray();
            if (ids.size() == 0) throw new ShipperServer.Fail("4012", "请选择高级调度");
            for (JsonElement i : ids) {
                JsonObject d = seedFind(s, "hLevelDispatchers", "id", i.getAsString());
                if (d == null) throw new ShipperServer.Fail("4009", "高级调度不存在");
                JsonObject a = dispatcher(d);
                a.addProperty("id", Long.parseLong(s.store.newId()));
                a.addProperty("status", "服务中");
                a.addProperty("shipperOrderId", str(o, "id"));
                a.addProperty("shipperUserId", uid(r));
                a.addProperty("creationTime", now());
                s.store.list("hLevelApplies").add(a);
                // The dispatcher finds a car: its offer in the seed.
                JsonObject offer = d.has("offer") ? d.getAsJsonObject("offer") : null;
                JsonObject driver = offer == null ? null : seedFind(s, "drivers", "id", str(offer, "driverId"));
                if (driver != null) s.store.list("hLevelResults").add(result(s, o, d, driver, offer));
            }
            o.addProperty("isHLevelDispatchApply", true);
            return done();
        });
        s.on("hleveldispatch/DelApplyRecord", r -> {
            JsonObject a = need(s, "hLevelApplies", r.q("id"));
            JsonArray applies = s.store.list("hLevelApplies"), results = s.store.list("hLevelResults");
            synchronized (applies) {
                applies.remove(a);
            }
            synchronized (results) {
                for (JsonElement e : where(results, h -> str(a, "shipperOrderId").equals(str(h, "shipperOrderId"))
                        && str(a, "hLevelDispatcherId").equals(str(h, "hLevelDispatcherId")))) results.remove(e);
            }
            return done();
        });
        s.on("hleveldispatch/GetHLevelDispatchApplyRecordList", r -> page(where(s.store.list("hLevelApplies"),
                a -> r.q("ShipperOrderId") != null && r.q("ShipperOrderId").equals(str(a, "shipperOrderId"))), r));
        s.on("hleveldispatch/GetHLevelDispatchResultList", r -> page(where(s.store.list("hLevelResults"),
                h -> r.q("ShipperOrderId") != null && r.q("ShipperOrderId").equals(str(h, "shipperOrderId"))), r));
        s.on("hleveldispatch/GetHLevelDispatcherCard", r -> {
            JsonObject d = seedFind(s, "hLevelDispatchers", "identificationCode", r.q("identificationCode"));
            if (d == null) throw new ShipperServer.Fail("4009", "记录不存在");
            JsonObject card = d.deepCopy();
            card.remove("offer");
            card.add("hLevelDispatcherId", d.get("id"));
            card.addProperty("isCooperate", where(s.store.list("carrierOrders"), c -> uid(r).equals(str(c, "shipperUserId"))
                    && str(d, "id").equals(str(c, "hLevelDispatcherId"))).size() > 0);
            return ok(card);
        });
        s.on("hleveldispatch/GetHLevelDispatcherEvaluateList", r -> page(reversed(where(s.store.list("hLevelEvaluations"),
                e -> r.q("IdentificationCode") != null && r.q("IdentificationCode").equals(str(e, "identificationCode")))), r));
        s.on("hleveldispatch/AddEvaluate", r -> {
            JsonObject d = seedFind(s, "hLevelDispatchers", "id", str(r.obj(), "hLevelDispatcherId"));
            if (d == null) throw new ShipperServer.Fail("4009", "高级调度不存在");
            JsonObject e = new JsonObject();
            e.addProperty("id", Long.parseLong(s.store.newId()));
            e.addProperty("identificationCode", str(d, "identificationCode"));
            e.addProperty("shipperOrderId", str(r.obj(), "shipperOrderId"));
            e.add("tag", r.obj().has("tag") ? r.obj().get("tag") : new JsonArray());
            e.addProperty("score", dbl(r.obj(), "score"));
            e.addProperty("content", str(r.obj(), "content"));
            e.addProperty("creationTime", now());
            e.addProperty("creatorUserName", str(r.user, "name"));
            e.addProperty("creatorUserHeadImg", str(r.user, "headImg"));
            s.store.list("hLevelEvaluations").add(e);
            return done();
        });
    }

    /** The car a dispatcher found for an order, in the shape of HLevelDispatcherResultModel. */
    private static JsonObject result(ShipperServer s, JsonObject o, JsonObject d, JsonObject driver, JsonObject offer) {
        int unit = dbl(o, "quote") > 0 && dbl(o, "quoteUnit") > 0 ? (int) dbl(o, "quoteUnit") : (int) dbl(offer, "quoteUnit");
        double price = dbl(o, "quote") > 0 ? dbl(o, "quote") * (offer.has("quoteRate") ? dbl(offer, "quoteRate") : 1) : dbl(offer, "quote");
        JsonObject h = new JsonObject();
        String id = s.store.newId();
        h.addProperty("id", Long.parseLong(id));
        h.addProperty("code", str(driver, "carCode"));
        h.addProperty("shipperOrderId", str(o, "id"));
        h.addProperty("quotation", money(price));
        h.addProperty("quotationUnit", unit);
        h.addProperty("quotationUnitStr", unitStr(unit));
        h.addProperty("estimateTotalFreight", money(OrderRoutes.total(o, price, unit)));
        h.addProperty("creationTime", now());
        h.add("hLevelDispatcherId", d.get("id"));
        h.addProperty("hLevelDispatcher", str(d, "realName"));
        h.addProperty("hLevelDispatcherPhone", str(d, "phone"));
        h.addProperty("tximhLevelDispatcherId", str(d, "tximhLevelDispatcherId"));
        h.addProperty("hLevelDispatcherIdentificationCode", str(d, "identificationCode"));
        h.addProperty("driverId", str(driver, "id"));
        h.addProperty("carId", str(driver, "id"));
        h.addProperty("tximCarId", str(driver, "tximDriverId"));
        h.addProperty("realName", str(driver, "realName"));
        h.addProperty("phoneNumber", str(driver, "phoneNumber"));
        h.addProperty("userAvatarsImage", str(driver, "userAvatarsImage"));
        h.addProperty("positiveRate", str(driver, "positiveRate"));
        h.addProperty("carrierOrderCount", (long) dbl(driver, "carrierOrderCount"));
        h.addProperty("carCode", str(driver, "carCode"));
        h.addProperty("typeStr", str(driver, "carTypeStr"));
        h.addProperty("lengthStr", str(driver, "carLengthStr"));
        h.addProperty("isReal", dbl(driver, "isReal") == 1);
        h.addProperty("realNameStatus", dbl(driver, "realNameStatus") == 1);
        h.addProperty("countdown", 0);
        h.addProperty("isWinBidding", false);
        h.addProperty("isTransferTms", false);
        h.addProperty("plantformDeposit", 0);
        h.addProperty("shipperDeposit", 0);
        return h;
    }
}
