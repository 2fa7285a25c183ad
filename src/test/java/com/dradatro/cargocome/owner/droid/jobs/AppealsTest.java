/*
 * Checks the shipper's appeal screens against the test server: the history list with its type and
 * status filters, choosing a waybill, and filling in and sending an appeal with a photo, then
 * replying to it and resolving it on its detail screen. The setup logs in before each test, and
 * only the first test to run creates the two finished waybills through MyTabCalls. It keeps the
 * steel waybill's id in a static field, so both tests appeal on it. appeal() posts straight to the
 * endpoint the add screen sends to, skipping the screens. The history screen is kept as a
 * controller, so pausing and resuming it brings the list up to date after other screens change the
 * data.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static com.dradatro.cargocome.owner.droid.jobs.MyTabCalls.count;
import static com.dradatro.cargocome.owner.droid.jobs.MyTabCalls.pick;
import static com.dradatro.cargocome.owner.droid.jobs.MyTabCalls.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.module.my.appeal.AddAppealActivity;
import com.dradatro.cargocome.owner.droid.module.my.appeal.AppealDetailActivity;
import com.dradatro.cargocome.owner.droid.module.my.appeal.AppealHistoryActivity;
import com.dradatro.cargocome.owner.droid.module.my.appeal.SelectWaybillActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

/** Appeals on my waybills: history with filters, a new appeal on a picked waybill, replies and resolving. */
public class AppealsTest extends JobTestBase {

    private static final String PHONE = "13800002201";
    /**
     * Static so it outlives each test instance; once set, later setups skip creating waybills
     * again.
     */
    private static String steelWaybill;

    /** Two finished waybills to appeal on. */
    @Before
    public void waybills() {
        logIn(PHONE);
        if (steelWaybill != null) return;
        // The parts waybill is made first and the steel one second; the select screen lists the
        // steel one in row 0.
        MyTabCalls.doneWaybill(MyTabCalls.order("机械配件"), "dr1");
        steelWaybill = MyTabCalls.doneWaybill(MyTabCalls.order("钢材"), "dr2");
    }

    /**
     * Advances the clock a second before each tap that goes through here, so successive taps are
     * spaced apart.
     */
    private static void click(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
    }

    /**
     * Builds the same body the add screen sends and posts it through MyTabCalls.call; the body is
     * returned to the caller.
     */
    private static JsonObject appeal(String waybillId, int type, String remark) {
        JsonObject b = new JsonObject();
        b.addProperty("carrierOrderId", waybillId);
        b.addProperty("type", type);
        b.addProperty("remark", remark);
        MyTabCalls.call("POST", "shipperWaybillComplaint/addNewShipperWaybillComplaint", b);
        return b;
    }

    @Test
    public void anAppealOnAPickedWaybillGetsAReplyAndIsResolved() {
        MyTabCalls.myTab().findViewById(R.id.tv_my_appeal).performClick();
        // Kept as a controller so the history can later be paused and resumed as when it is
        // returned to.
        ActivityController<AppealHistoryActivity> historyScreen = MyTabCalls.nextController(AppealHistoryActivity.class);
        AppealHistoryActivity history = historyScreen.get();
        RecyclerView appeals = history.findViewById(R.id.recycler_view);
        history.findViewById(R.id.iv_add).performClick();

        SelectWaybillActivity select = next(SelectWaybillActivity.class);
        RecyclerView waybills = select.findViewById(R.id.recycler_view);
        waitUntil("both waybills", () -> count(waybills) == 2);
        // Row 0 is the steel waybill, checked by its driver line before it is selected.
        View steel = row(waybills, 0);
        assertEquals("李师傅 | 13900000002", ((TextView) steel.findViewById(R.id.tv_driver_info)).getText().toString());
        steel.findViewById(R.id.btn_select).performClick();

        AddAppealActivity add = next(AddAppealActivity.class);
        TextView orderCode = add.findViewById(R.id.tv_order_code);
        // Waits for the add screen to load the picked waybill's order code before commit is tried.
        waitUntil("the waybill's order", () -> orderCode.length() > 0);
        // With no appeal type chosen, commit is refused first.
        click(add.findViewById(R.id.btn_commit));
        assertToast("请选择申诉类型");
        add.findViewById(R.id.tv_appeal_type).performClick();
        pick(add, "货物损坏");
        // A photo from the album, as the picker hands it back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        RecyclerView photos = add.findViewById(R.id.recycler_view);
        // Tapping the first photo row opens the source dialog; the wait for two rows is met once
        // the uploaded photo is added.
        click(row(photos, 0));
        click(dialogView(add, R.id.tv_album));
        // The album choice starts an activity for a result; the test answers it with a file Uri,
        // as the picker would.
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("stubs/server/files/splash.png").getAbsoluteFile())));
        waitUntil("the uploaded photo", () -> count(photos) == 2);
        add.<EditText>findViewById(R.id.et_appeal_content).setText("钢材有划痕");
        click(add.findViewById(R.id.btn_commit));
        // The five-character text is refused as under ten characters; the longer one is accepted.
        assertToast("请输入10字以上内容");
        add.<EditText>findViewById(R.id.et_appeal_content).setText("卸货时发现三捆钢材表面有明显划痕，请核实处理。");
        click(add.findViewById(R.id.btn_commit));
        // After sending, the screen stays open and shows its result panel.
        waitUntil("the appeal sent", () -> add.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);

        // A second appeal on the same waybill, sent as the screen sends it, then back to the history.
        appeal(steelWaybill, 1, "运费与约定的不一致，司机多收了两百元。");
        // Pausing and resuming the history brings its list up to date; the wait compares it with
        // every complaint the server stores, including those from other tests.
        historyScreen.pause().resume();
        waitUntil("every appeal", () -> count(appeals) == server.store().list("complaints").size());
        history.findViewById(R.id.tv_type).performClick();
        pick(history, "货物损坏");
        // Only the appeal sent through the screen has the damage type, so the filter leaves one
        // row.
        waitUntil("the damage appeal alone", () -> count(appeals) == 1);
        View damage = row(appeals, 0);
        assertEquals("待处理", ((TextView) damage.findViewById(R.id.tv_appeal_status)).getText().toString());
        assertEquals("运单编号：" + server.store().find("carrierOrders", "id", steelWaybill).get("carrierOrderCode").getAsString(),
                ((TextView) damage.findViewById(R.id.tv_carrier_order_code)).getText().toString());
        click(damage);

        // Customer service has taken it up by the time it is opened.
        AppealDetailActivity detail = next(AppealDetailActivity.class);
        RecyclerView replies = detail.findViewById(R.id.recycler_view2);
        // The detail opens with one reply already listed, before the shipper answers.
        waitUntil("customer service's reply", () -> count(replies) == 1);
        assertEquals("处理中", ((TextView) detail.findViewById(R.id.tv_appeal_status)).getText().toString());
        assertEquals("货物损坏", ((TextView) detail.findViewById(R.id.tv_appeal_type)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_pic).getVisibility());
        // The detail's picture list holds the one uploaded photo.
        assertEquals(1, count(detail.findViewById(R.id.recycler_view)));
        click(detail.findViewById(R.id.btn_reply));
        ((EditText) dialogView(detail, R.id.et_input)).setText("划痕照片已发给客服。");
        click(dialogView(detail, R.id.btn_ok));
        assertToast("回复成功");
        // The shipper's reply is listed right away, making two.
        assertEquals(2, count(replies));
        // Completing needs a confirmation; once confirmed, the detail screen finishes.
        click(detail.findViewById(R.id.btn_complete));
        click(dialogView(detail, R.id.true_view));
        assertToast("申诉已解决");
        assertTrue(detail.isFinishing());

        // After resuming, the damage filter still leaves one row, which should now show as
        // resolved.
        historyScreen.pause().resume();
        waitUntil("the resolved appeal", () -> count(appeals) == 1 && "已完结".contentEquals(
                ((TextView) row(appeals, 0).findViewById(R.id.tv_appeal_status)).getText()));
    }

    @Test
    public void aBlankReplyIsRefusedAndTheStatusFilterKeepsPendingApart() {
        // Posted before the history opens, so it is the newest pending appeal there.
        appeal(steelWaybill, 4, "司机中途要求加价，否则不卸货。");
        MyTabCalls.myTab().findViewById(R.id.tv_my_appeal).performClick();
        AppealHistoryActivity history = next(AppealHistoryActivity.class);
        RecyclerView appeals = history.findViewById(R.id.recycler_view);
        waitUntil("the appeals", () -> count(appeals) > 0);
        history.findViewById(R.id.tv_status).performClick();
        pick(history, "待处理");
        // The wait also checks the first row's type, so it ends only once the filtered list has
        // replaced the unfiltered one.
        waitUntil("the pending appeal first", () -> count(appeals) > 0
                && "其他".contentEquals(((TextView) row(appeals, 0).findViewById(R.id.tv_type)).getText()));
        // Every row left by the pending filter must show the pending status.
        for (int i = 0; i < count(appeals); i++) {
            assertEquals("待处理", ((TextView) row(appeals, i).findViewById(R.id.tv_appeal_status)).getText().toString());
        }
        click(row(appeals, 0));
        AppealDetailActivity detail = next(AppealDetailActivity.class);
        RecyclerView replies = detail.findViewById(R.id.recycler_view2);
        waitUntil("customer service's reply", () -> count(replies) == 1);
        click(detail.findViewById(R.id.btn_reply));
        ((EditText) dialogView(detail, R.id.et_input)).setText("   ");
        click(dialogView(detail, R.id.btn_ok));
        assertToast("请输入回复内容");
        assertEquals(1, count(replies));
    }
}
