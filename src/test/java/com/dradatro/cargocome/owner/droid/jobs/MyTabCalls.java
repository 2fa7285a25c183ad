package com.dradatro.cargocome.owner.droid.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.my.MyFragment;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import stubserver.ShipperServer;

/**
 * What earlier jobs leave behind for the my-tab tests, InvitesTest to InvoicingTest (a posted
 * order, the waybill of the chosen driver taken to its end, a paid service fee), made through the
 * server's endpoints as the app sends them, and small steps on the screens these jobs share.
 */
final class MyTabCalls {

    private static final HttpClient HTTP = HttpClient.newHttpClient();

    private MyTabCalls() {
    }

    /** One request with the logged-in user's token; fails the test unless the server says success. */
    static JsonElement call(String method, String path, JsonObject body) {
        try {
            HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + AppConfig.SERVER_PORT + "/" + path))
                    .header("Authorization", "Bearer " + SPUtils.getToken())
                    .header("Content-Type", "application/json");
            b.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body.toString()));
            JsonObject rsp = JsonParser.parseString(HTTP.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
            assertTrue(path + ": " + rsp, rsp.get("success").getAsBoolean());
            return rsp.get("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Posts goods leaving Nanjing, where drivers dr1 and dr2 quote; returns the order id. */
    static String order(String goods) {
        JsonObject o = JsonParser.parseString("{\"deliveryProvinceCode\":\"320000\",\"deliveryCityCode\":\"320100\",\"deliveryAreaCode\":\"320115\","
                + "\"deliveryProvince\":\"江苏省\",\"deliveryCity\":\"南京市\",\"deliveryArea\":\"江宁区\",\"deliveryAddressDetail\":\"江苏省南京市江宁区双龙大道8号\","
                + "\"arrivalProvinceCode\":\"310000\",\"arrivalCityCode\":\"310100\",\"arrivalAreaCode\":\"310115\",\"arrivalProvince\":\"上海市\","
                + "\"arrivalCity\":\"上海市\",\"arrivalArea\":\"浦东新区\",\"arrivalAddressDetail\":\"上海市浦东新区张江路100号\",\"carriageType\":1,"
                + "\"quote\":\"1000\",\"quoteUnit\":3,\"loadingTimeStart\":\"2026-12-20 08:00\",\"loadingTimeEnd\":\"2026-12-20 12:00\"}").getAsJsonObject();
        JsonObject g = JsonParser.parseString("{\"needCarCount\":1,\"packagingType\":\"木箱\",\"weightMin\":\"5\",\"weightMax\":\"6\","
                + "\"volumeMin\":\"20\",\"volumeMax\":\"22\"}").getAsJsonObject();
        g.addProperty("name", goods);
        JsonArray list = new JsonArray();
        list.add(g);
        o.add("goodsList", list);
        return call("POST", "order/Add", o).getAsJsonObject().get("extData").getAsString();
    }

    /** Chooses this driver's quote on the order, ships and completes the waybill; returns its id. */
    static String doneWaybill(String orderId, String driverId) {
        String id = chosenWaybill(orderId, driverId);
        call("PUT", "carrierorder/ShippedCarrierOrder?id=" + id, null);
        call("PUT", "carrierorder/CompleteCarrierOrder/" + id, null);
        return id;
    }

    /** Chooses this driver's quote on the order; returns the new waybill's id. */
    static String chosenWaybill(String orderId, String driverId) {
        JsonObject quote = null;
        for (JsonElement e : call("GET", "order/getQuotationList?orderId=" + orderId, null).getAsJsonObject().getAsJsonArray("data")) {
            if (driverId.equals(e.getAsJsonObject().get("driverId").getAsString())) quote = e.getAsJsonObject();
        }
        JsonObject body = new JsonObject();
        body.addProperty("shipperOrderId", orderId);
        body.addProperty("quotationId", quote.get("id").getAsString());
        body.addProperty("carId", driverId);
        return call("POST", "carrierorder/AddCarrierOrder", body).getAsJsonObject().get("extData").getAsString();
    }

    /** Sets the pay password 123456 (with the SMS code the server made) and pays the order's service fee from the balance. */
    static void payServiceFee(ShipperServer server, String orderId) {
        if (server.store().find("users", "phone", SPUtils.getPhone()).get("payPassword") == null) {
            call("GET", "setting/GetCodeForPassword?phone=" + SPUtils.getPhone(), null);
            JsonObject pass = new JsonObject();
            pass.addProperty("payPassword", "123456");
            pass.addProperty("confirmPayPassword", "123456");
            pass.addProperty("code", server.captcha(SPUtils.getPhone()));
            call("POST", "setting/SetPayPassword", pass);
            call("GET", "setting/GetUserDetail", null);
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("id", orderId);
        pay.addProperty("password", "123456");
        call("POST", "servicefee/BalancePayServiceFee", pay);
    }

    /** The logged-in main screen's my tab. */
    static View myTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_my).performClick();
        return JobTestBase.fragment(main, MyFragment.class).requireView();
    }

    /** As JobTestBase.next, keeping the controller so the test can leave the screen and come back. */
    static <T extends Activity> ActivityController<T> nextController(Class<T> type) {
        Intent[] started = new Intent[1];
        JobTestBase.waitUntil("a started " + type.getSimpleName(), () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(type.getName())) started[0] = i;
            return started[0] != null;
        });
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /** Hands the finished screen's result back to the screen that started it for one. */
    static void returnResult(Activity parent, Activity child) {
        JobTestBase.waitUntil("the screen to finish", child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out so its rows exist, as a screen would draw them. */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.requestLayout();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** The row view at this adapter position. */
    static View row(RecyclerView rv, int position) {
        laidOut(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The number of items a com.chad adapter holds (its footer aside). */
    static int count(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** Picks the tag with this text in the open CommonKeyValueDialog and confirms. */
    static void pick(FragmentActivity activity, String text) {
        RecyclerView rv = JobTestBase.dialogView(activity, R.id.rv);
        laidOut(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = rv.findViewHolderForAdapterPosition(i).itemView;
            if (hasText(v, text)) {
                v.performClick();
                JobTestBase.<View>dialogView(activity, R.id.btn_ok).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
                return;
            }
        }
        throw new AssertionError("no tag " + text);
    }

    static boolean hasText(View v, String text) {
        if (v instanceof TextView) return text.contentEquals(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
