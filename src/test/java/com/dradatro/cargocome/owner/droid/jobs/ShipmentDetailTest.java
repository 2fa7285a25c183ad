/*
 * Drives the shipper's shipment-detail screen end to end against the test server. Each test logs
 * in as its own phone number and posts an order through the helpers shared with MyShipmentsTest.
 * It then reaches the detail screen from the main screen's shipping tab, using openDetail, and
 * acts on it with clicks and dialog buttons. The server's stored order is checked afterwards. The
 * screen must be reached after the order is posted, because openDetail waits for exactly one row
 * in the shipping list.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static com.dradatro.cargocome.owner.droid.jobs.MyShipmentsTest.adapter;
import static com.dradatro.cargocome.owner.droid.jobs.MyShipmentsTest.click;
import static com.dradatro.cargocome.owner.droid.jobs.MyShipmentsTest.dialogIn;
import static com.dradatro.cargocome.owner.droid.jobs.MyShipmentsTest.order;
import static com.dradatro.cargocome.owner.droid.jobs.MyShipmentsTest.post;
import static com.dradatro.cargocome.owner.droid.jobs.MyShipmentsTest.request;
import static com.dradatro.cargocome.owner.droid.jobs.MyShipmentsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingDetailActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingFragment;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingQuotedDriversFragment;
import com.dradatro.cargocome.owner.droid.module.waybill.WaybillDetailActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.WaybillFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A shipment's detail, its basic info, the drivers who quoted, calling and choosing one. */
public class ShipmentDetailTest extends JobTestBase {

    /** The detail screen leaves its order on the bus until it is destroyed; a new test starts without it. */
    @org.junit.Before
    public void clearStickyEvents() {
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Kept from openDetail so that a test can later switch tabs on the same main screen, as the
     * first test does with the waybills tab after choosing a driver.
     */
    private MainActivity main;

    /** From the main screen's shipping tab to the detail of my only order. */
    private ShippingDetailActivity openDetail() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_shipping).performClick();
        RecyclerView list = fragment(main, ShippingFragment.class).requireView().findViewById(R.id.recycler_view);
        // The row count is awaited, not read at once, because the list fills only when the server
        // answers; exactly one row is expected since each test's user has posted a single order.
        waitUntil("my order", () -> adapter(list).getData().size() == 1);
        click(row(list, 0));
        // The detail screen is the activity that the row click starts; any other start in between
        // would fail here.
        return next(ShippingDetailActivity.class);
    }

    private RecyclerView quotedDrivers(ShippingDetailActivity detail) {
        TextView count = detail.findViewById(R.id.tv_num_2);
        // The quote count is awaited before the tab is switched, so the quoted-drivers tab is only
        // opened once the detail has loaded; this test's data yields two quotes.
        waitUntil("the quote count", () -> "2".contentEquals(count.getText()));
        // Switching to the second tab puts ShippingQuotedDriversFragment in place; its list is
        // then looked up and waited on for both drivers.
        click(detail.findViewById(R.id.ll_tab_2));
        RecyclerView drivers = fragment(detail, ShippingQuotedDriversFragment.class).requireView().findViewById(R.id.recycler_view);
        waitUntil("two quoted drivers", () -> adapter(drivers).getData().size() == 2);
        return drivers;
    }

    @Test
    public void theDetailShowsTheOrderAndChoosingAQuotedDriverMakesAWaybill() {
        logIn("13800000601");
        // Only the earliest loading time, and a second loading stop on the way.
        AddOrderReq req = request("321100", "镇江市", "310000", "上海市", "310100", "上海市", "电子元件");
        // The slice keeps characters 5 through 9 of the loading start time; with a null end time
        // the screen is expected to show that slice followed by only 08:00.
        String day = req.loadingTimeStart.substring(5, 10);
        req.loadingTimeEnd = null;
        // Filling the via fields adds a second loading stop on the way, which the screen reports
        // as two loadings and one unloading (两装一卸).
        req.viaDeliveryProvinceCode = "320000";
        req.viaDeliveryProvince = "江苏省";
        req.viaDeliveryCity = "常州市";
        String id = post(req);
        ShippingDetailActivity detail = openDetail();
        TextView start = detail.findViewById(R.id.tv_start_pcd);
        // The start place is awaited as province, city and area joined without separators; the
        // later fields are then read at once, since the same answer filled them.
        waitUntil("the basic info", () -> "江苏省镇江市京口区".contentEquals(start.getText()));
        assertEquals("上海市上海市浦东新区", ((TextView) detail.findViewById(R.id.tv_end_pcd)).getText().toString());
        assertEquals(day + " 08:00", ((TextView) detail.findViewById(R.id.tv_load_time)).getText().toString());
        assertEquals("两装一卸", ((TextView) detail.findViewById(R.id.tv_load_unload_num)).getText().toString());

        RecyclerView drivers = quotedDrivers(detail);
        // Line breaks are stripped because the car info may wrap; the expected text is the plate,
        // length and type joined by " | ".
        assertEquals("沪A12345 | 9.6米 | 厢式", ((TextView) row(drivers, 0).findViewById(R.id.tv_car_info)).getText().toString().replace("\n", ""));

        // Calling goes through a virtual number from the shipper's own phone.
        click(row(drivers, 0).findViewById(R.id.rl_call));
        // The call dialog first shows the shipper's own number, the one used to log in, before the
        // call is placed.
        TextView own = dialogIn(detail, R.id.viewPhone);
        assertEquals("13800000601", own.getText().toString());
        click(dialogIn(detail, R.id.viewCall));
        Intent[] dial = new Intent[1];
        // Started activities are drained one by one until a dial intent appears, so any other
        // activity started along the way is skipped; the one-element array lets the lambda hand
        // the intent out.
        waitUntil("the dialer", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && Intent.ACTION_DIAL.equals(i.getAction())) dial[0] = i;
            return dial[0] != null;
        });
        assertTrue(dial[0].getData().toString().startsWith("tel:"));

        // The second driver is chosen, not the first, to show that any quoted row can be
        // designated.
        click(row(drivers, 1).findViewById(R.id.rl_designated));
        click(dialogIn(detail, R.id.true_view));
        assertToast("指定成功");
        // Choosing a driver opens the waybill detail and closes the shipment detail, so the flow
        // can't go back to an order that already has a carrier.
        WaybillDetailActivity waybill = next(WaybillDetailActivity.class);
        assertTrue(detail.isFinishing());
        // The status is read from the server's store; the waybill screen must receive as extra_id
        // the carrier order id that the server linked to this order.
        assertEquals(4, order(id).get("status").getAsInt());
        String carrierOrderId = order(id).get("shipperCarrierOrderId").getAsString();
        assertEquals(carrierOrderId, waybill.getIntent().getStringExtra("extra_id"));
        TextView loadUnload = waybill.findViewById(R.id.tv_load_unload_num);
        // The waybill detail repeats the order's stops, so the second loading stop from the
        // request reaches it too.
        waitUntil("the waybill's loading stops", () -> "两装一卸".contentEquals(loadUnload.getText()));

        // The waybills tab of the original main screen must now list exactly one entry, the
        // waybill just made.
        main.findViewById(R.id.tv_waybill).performClick();
        RecyclerView waybills = fragment(main, WaybillFragment.class).requireView().findViewById(R.id.recycler_view);
        waitUntil("the new waybill in the waybills tab", () -> adapter(waybills).getData().size() == 1);
    }

    @Test
    public void aDelistedOrderShowsItsReasonAndNoDriverTabs() {
        logIn("13800000602");
        String id = post("321100", "镇江市", "310000", "上海市", "310100", "上海市", "电子元件");
        ShippingDetailActivity detail = openDetail();
        TextView status = detail.findViewById(R.id.tv_status);
        // Waiting for the in-publication status (发布中) makes sure the detail has loaded before the
        // delist button is pressed.
        waitUntil("the detail", () -> "发布中".contentEquals(status.getText()));
        click(detail.findViewById(R.id.btn_off_shelf));
        RecyclerView reasons = dialogIn(detail, R.id.rv);
        // The first reason in the dialog's list is picked; whatever it is, the server stores it as
        // the withdrawal reason checked below.
        click(row(reasons, 0));
        click(dialogIn(detail, R.id.btn_ok));
        assertToast("下架成功");
        assertTrue(detail.isFinishing());

        // A fresh detail screen is built from the order id, since the first one finished after
        // delisting.
        ShippingDetailActivity again = Robolectric.buildActivity(ShippingDetailActivity.class,
                ShippingDetailActivity.startIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        TextView tips = again.findViewById(R.id.tv_tips);
        waitUntil("the delisted detail", () -> "已下架".contentEquals(((TextView) again.findViewById(R.id.tv_status)).getText()));
        // The tips line shows the server's stored withdrawal reason word for word, and a delisted
        // order hides the quoted-drivers tab.
        assertEquals(order(id).get("withdrawalReason").getAsString(), tips.getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.ll_tab_2).getVisibility());
    }

    @Test
    public void choosingADriverForAnOrderAlreadyDelistedShowsTheServersMessage() {
        logIn("13800000603");
        String id = post("321100", "镇江市", "310000", "上海市", "310100", "上海市", "电子元件");
        ShippingDetailActivity detail = openDetail();
        RecyclerView drivers = quotedDrivers(detail);
        // The order is withdrawn through the service behind the screen's back, after the drivers
        // have loaded, so the screen still offers them.
        TokenRetrofit.instance().createOrderService().withdrawn("货已发走", id, 3).blockingFirst();
        click(row(drivers, 0).findViewById(R.id.rl_designated));
        click(dialogIn(detail, R.id.true_view));
        // The toast shows the server's refusal; the order keeps the status that the withdrawal
        // left it in, and no carrier order is stored for it.
        assertToast("该货源已成交或已下架");
        assertEquals(3, order(id).get("status").getAsInt());
        org.junit.Assert.assertNull(server.store().find("carrierOrders", "shipperOrder_Id", id));
    }
}
