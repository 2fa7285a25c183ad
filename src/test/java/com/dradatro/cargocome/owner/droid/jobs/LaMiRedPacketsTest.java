/*
 * Drives the LaMi balance, the lottery and the red-packet activity through the real screens, each
 * test logging in with its own phone number so its server records stay apart from the others'.
 * Several tests switch an activity on by changing the seeded JSON object in the server's store in
 * place and switch it off again in a finally block, because the server and its store live for the
 * whole class and later tests would otherwise meet an open activity. The helpers myTab, rows,
 * started and text come from BalanceTest, and every check that depends on a server answer goes
 * through waitUntil, which turns the main looper until the answer has arrived.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static com.dradatro.cargocome.owner.droid.jobs.BalanceTest.myTab;
import static com.dradatro.cargocome.owner.droid.jobs.BalanceTest.rows;
import static com.dradatro.cargocome.owner.droid.jobs.BalanceTest.started;
import static com.dradatro.cargocome.owner.droid.jobs.BalanceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.event.SwitchPageEvent;
import com.dradatro.cargocome.owner.droid.model.lami.LaMIDetailListItem;
import com.dradatro.cargocome.owner.droid.module.act.GetCashRecordActivity;
import com.dradatro.cargocome.owner.droid.module.act.RedPacketActivity;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.my.lami.LaMiActivity;
import com.dradatro.cargocome.owner.droid.module.my.lami.LaMiCashActivity;
import com.dradatro.cargocome.owner.droid.module.my.lami.LaMiCashRecordFragment;
import com.dradatro.cargocome.owner.droid.module.my.lami.LaMiDetailFragment;
import com.dradatro.cargocome.owner.droid.module.my.user.RealNameCertificationActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.widget.floatview.FloatingViewManager;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/** LaMi details, cash records and withdrawal; the lottery; the red packet with its assists. */
public class LaMiRedPacketsTest extends JobTestBase {

    @Test
    public void laMiDetailsWithdrawalAndCashRecords() {
        // Logs in and opens the my tab for this number; nothing goes on until the tab shows the
        // 500 LaMi the rest of the test counts from.
        View my = myTab("13800001901");
        waitUntil("my LaMi", () -> "500".contentEquals(my.<TextView>findViewById(R.id.tv_lami).getText()));
        my.findViewById(R.id.ll_lami).performClick();
        // started hands back the controller rather than the bare activity, so the screen can be
        // paused and resumed further down to make it reload.
        ActivityController<LaMiActivity> laMiScreen = started(LaMiActivity.class);
        LaMiActivity laMi = laMiScreen.get();
        View details = fragment(laMi, LaMiDetailFragment.class).requireView();
        // One detail row before the withdrawal; the refresh at the end expects two, the new one
        // being the withdrawal.
        waitUntil("LaMi details", () -> rows(details).size() == 1 && text(laMi, R.id.tv_lami).equals("500"));

        laMi.findViewById(R.id.btn_draw_cash).performClick();
        LaMiCashActivity cash = next(LaMiCashActivity.class);
        waitUntil("LaMi to withdraw", () -> text(cash, R.id.tv_current_lami).equals("500"));
        cash.<EditText>findViewById(R.id.et_ali_account).setText("zhangsan@example.com");
        cash.<EditText>findViewById(R.id.et_lami).setText("50");
        cash.findViewById(R.id.btn_ok).performClick();
        // 50 is under the minimum of 100 that the toast names, so the form refuses it and the
        // screen stays open.
        assertToast("最少提现拉米数为100");
        cash.<EditText>findViewById(R.id.et_lami).setText("300");
        // The amount follows the LaMi at 100 to one: 300 LaMi shows as 3.00.
        assertEquals("3.00", text(cash, R.id.tv_amount));
        // Robolectric's clock does not move by itself, so both taps on the same button would carry
        // the same time; one second passes between them.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        cash.findViewById(R.id.btn_ok).performClick();
        // The withdrawal waits on this notice: the screen stays open until its button is tapped
        // and only then finishes.
        TextView notice = dialogView(cash, R.id.true_view);
        assertEquals("我知道啦", notice.getText().toString());
        assertFalse(cash.isFinishing());
        notice.performClick();
        waitUntil("the withdrawal sent", cash::isFinishing);

        // Pausing and resuming the LaMi screen makes it load again; 500 less the 300 withdrawn
        // leaves 200, and the hint now reports that today's withdrawal has been made.
        laMiScreen.pause().resume();
        waitUntil("LaMi after withdrawing", () -> text(laMi, R.id.tv_lami).equals("200")
                && text(laMi, R.id.tv_hint).equals("当日已操作提现，请次日再操作，谢谢！"));
        View records = fragment(laMi, LaMiCashRecordFragment.class).requireView();
        // The result is unused; the call only waits until the details fragment is present with its
        // view before the tabs are switched.
        fragment(laMi, LaMiDetailFragment.class);
        // The second tab lists cash records; the withdrawal just made should be the only one.
        laMi.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tabLayout).getTabAt(1).select();
        waitUntil("the cash record", () -> rows(records).size() == 1);
        laMi.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tabLayout).getTabAt(0).select();
        // The details list loads only on a refresh, after which the withdrawal stands first, ahead
        // of the earlier row.
        details.<com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout>findViewById(R.id.refresh_layout).startRefresh();
        waitUntil("the withdrawal among the details", () -> rows(details).size() == 2);
        assertEquals("提现", ((LaMIDetailListItem) rows(details).get(0)).laMiRecordTypeStr);
    }

    @Test
    public void theLotteryOnTheMainScreenIsDrawnOnceAndPaysInLaMi() throws InterruptedException {
        // The seeded round is changed in place, so the server at once serves it as open; the
        // finally block closes it again.
        JsonObject round = server.store().seed("lotteryActivity").getAsJsonObject();
        round.addProperty("isOpen", true);
        round.addProperty("timeStamp", 1797436800000L);
        try {
            // Every main screen still open from earlier tests asks for the lottery again on the
            // minute; start well clear of it so only this screen's dialog shows.
            int second = java.time.LocalTime.now().getSecond();
            // Close to the end of a minute, sleep into the next: at second 50 it sleeps 11 seconds
            // and wakes at second 1, leaving the whole test clear of the next minute's repeat
            // requests.
            if (second > 45) Thread.sleep((61 - second) * 1000L);
            logIn("13800001902");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Draws the lottery from the dialog the main screen shows; the prize appears in a
            // second view of the dialog.
            dialogView(main, R.id.tv_get).performClick();
            TextView amount = dialogView(main, R.id.tv_amount);
            assertEquals("0.88", amount.getText().toString());
            dialogView(main, R.id.tv_ok).performClick();
            main.findViewById(R.id.tv_my).performClick();
            View my = fragment(main, com.dradatro.cargocome.owner.droid.module.my.MyFragment.class).requireView();
            // A prize of 0.88 at 100 LaMi to one is 88 LaMi, so 588 means the account began at
            // 500.
            waitUntil("LaMi with the prize", () -> "588".contentEquals(my.<TextView>findViewById(R.id.tv_lami).getText()));

            // Drawn this round: the next start shows no lottery.
            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits until the server holds the one draw made above, before checking that the new
            // screen offers no second draw.
            waitUntil("the round checked", () -> server.store().list("lotteryDraws").size() == 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Two idle seconds give the new screen time to add a dialog; if none is tagged
            // ToastDialog, no lottery was offered.
            assertNull(again.getSupportFragmentManager().findFragmentByTag("ToastDialog"));
        } finally {
            round.addProperty("isOpen", false);
        }
    }

    @Test
    public void redPacketEnrolInviteAssistAndCashOut() {
        // Opens the seeded activity, lets the user open it alone and shows it on entering; the
        // finally block turns all three back off.
        JsonObject act = server.store().seed("newYearActivity").getAsJsonObject();
        act.addProperty("isOpen", true);
        act.addProperty("isCanSelfOpen", true);
        act.addProperty("activityEnterShow", true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        // Registers a package under this name with the shadow package manager, so app code that
        // looks it up finds it installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        try {
            // The sharer opens the red packet the main screen offers.
            View my = myTab("13800001903");
            // The my tab's view belongs to the main screen, which offers the red packet in a
            // dialog.
            MainActivity main = (MainActivity) my.getContext();
            // The sharer's user id, kept to find the sharer's activity record in the store after
            // other users have logged in.
            String sharer = SPUtils.getId();
            TextView open = dialogView(main, R.id.btn);
            assertEquals("立即领取", open.getText().toString());
            open.performClick();
            assertToast("领取成功");
            RedPacketActivity packet = next(RedPacketActivity.class);
            waitUntil("the amount", () -> text(packet, R.id.tv_amount).equals("8.8"));
            // 8.8 received and 41.2 short of cashing out, which puts the threshold at 50; later
            // steps set the amount to 50.00 to reach it.
            assertEquals("还差41.2元提现", text(packet, R.id.tv_progress_tips));
            assertEquals(View.VISIBLE, packet.findViewById(R.id.btn_invite).getVisibility());
            waitUntil("the countdown", () -> text(packet, R.id.tv_left_time).endsWith("后活动结束，红包失效"));
            // The float leads to the activity too.
            View float_ = FloatingViewManager.get().baseFloatingViews.get("red_packet");
            assertNotNull(float_.getParent());

            // Invite by words: the code goes to the clipboard.
            packet.findViewById(R.id.btn_invite).performClick();
            dialogView(packet, R.id.ll_words).performClick();
            waitUntil("the code on the clipboard", () -> clipboard().startsWith("【来货拉货主】蛇年献礼红包活动"));
            String words = clipboard();

            // A friend, not logged in, tapped "点击助力" on the copied code: the open-door dialog
            // keeps the code for after the login, and the main screen assists with it.
            logIn("13800001904");
            // Posted sticky before the friend's main screen exists, so the screen still receives
            // the copied words when it subscribes.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(words);
            MainActivity friend = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The clipboard is cleared once the assist has gone through, which is how the test
            // tells that it was counted.
            waitUntil("the assist counted", () -> "".equals(clipboard()));
            dialogView(friend, R.id.tv_receive_after);
            // The friend's assist raised the sharer's amount from 8.8 to 15.40, an increase of
            // 6.60.
            assertEquals("15.40", server.store().find("newYearActs", "shipperUserId", sharer).get("amount").getAsString());

            // Back as the sharer: two bonus records; with 50 yuan (more friends) it cashes out to LaMi.
            myTab("13800001903");
            // Sets the amount on the stored record directly to the 50.00 threshold rather than
            // assisting with more users; a freshly built screen then loads it.
            server.store().find("newYearActs", "shipperUserId", sharer).addProperty("amount", "50.00");
            RedPacketActivity full = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
            waitUntil("the cash button", () -> full.findViewById(R.id.btn_cash).getVisibility() == View.VISIBLE);
            full.findViewById(R.id.tv_more_record).performClick();
            GetCashRecordActivity history = next(GetCashRecordActivity.class);
            waitUntil("bonus records", () -> rows(history.getWindow().getDecorView()).size() == 2);
            full.findViewById(R.id.btn_cash).performClick();
            dialogView(full, R.id.tv4).performClick();
            // 50.00 at 100 LaMi to one makes 5000 LaMi, after which the red-packet screen closes.
            assertToast("已提现5000拉米");
            assertTrue(full.isFinishing());
        } finally {
            act.addProperty("isOpen", false);
            act.addProperty("isCanSelfOpen", false);
            act.addProperty("activityEnterShow", false);
        }
    }

    @Test
    public void cashingOutWaitsForRealNameAndAnEndedActivityCloses() {
        logIn("13800001905");
        // Opening the screen once enrols this user, creating the record that the next line waits
        // for.
        Robolectric.buildActivity(RedPacketActivity.class).setup();
        waitUntil("the enrolment", () -> server.store().find("newYearActs", "shipperUserId", SPUtils.getId()) != null);
        server.store().find("newYearActs", "shipperUserId", SPUtils.getId()).addProperty("amount", "50.00");
        // A new screen is built so that it loads the 50.00 just set and shows the cash button.
        RedPacketActivity full = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        waitUntil("the cash button", () -> full.findViewById(R.id.btn_cash).getVisibility() == View.VISIBLE);
        full.findViewById(R.id.btn_cash).performClick();
        // This user is not certified by real name, so cashing out stops at a dialog whose other
        // button leads to certification.
        assertEquals("还未实名认证，认证通过即可提现", this.<TextView>dialogView(full, R.id.tv2).getText().toString());
        dialogView(full, R.id.tv3).performClick();
        next(RealNameCertificationActivity.class);

        JsonObject rule = server.store().seed("redPacketActivity").getAsJsonObject();
        String end = rule.get("endTime").getAsString();
        // A past end time makes the activity read as over; the old value is put back in the
        // finally block for later tests.
        rule.addProperty("endTime", "2020-01-01 00:00:00");
        try {
            RedPacketActivity ended = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
            assertToast("活动已结束");
            assertTrue(ended.isFinishing());
        } finally {
            rule.addProperty("endTime", end);
        }
    }

    @Test
    public void theOfferAnsweredWhileTheMainScreenIsStoppedShowsOnItsReturn() {
        logIn("13800001906");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits out the screen's first requests while the activity is still closed, so the offer
        // can only come from the page switch below.
        waitUntil("the first answers", () -> server.quietFor(400));
        JsonObject act = server.store().seed("newYearActivity").getAsJsonObject();
        act.addProperty("isOpen", true);
        act.addProperty("isCanSelfOpen", true);
        try {
            // A screen on top switches the main screen's page, as after posting a shipment.
            screen.pause().stop();
            org.greenrobot.eventbus.EventBus.getDefault().post(new SwitchPageEvent(MainActivity.PAGE_WAYBILL));
            // The dialog fragment is added while the screen is stopped; the check after start and
            // resume shows that it is visible when the screen returns.
            waitUntil("the offer", () -> screen.get().getSupportFragmentManager().findFragmentByTag("AssistDialog") != null);
            screen.start().resume();
            assertEquals("立即领取", this.<TextView>dialogView(screen.get(), R.id.btn).getText().toString());
            dialogView(screen.get(), R.id.iv_close).performClick();
        } finally {
            act.addProperty("isOpen", false);
            act.addProperty("isCanSelfOpen", false);
        }
    }

    /**
     * Returns an empty string when there is no clip or its first item carries no text, so callers
     * can test with startsWith and compare with "" without a null check.
     */
    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (!cm.hasPrimaryClip()) return "";
        CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }
}
