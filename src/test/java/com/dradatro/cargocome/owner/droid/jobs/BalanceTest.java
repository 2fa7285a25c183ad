/*
 * Tests the balance screens against the test server: the My tab total, withdrawal with its fee, a
 * recharge left unpaid, and transaction lists by month or for all time, split into all, income and
 * expenditure tabs. It also covers one transaction's detail and the frozen deposits. The
 * package-private static helpers are for other tests too. myTab logs in and certifies by real
 * name. started keeps a screen's controller, so the screen can be paused and resumed to update
 * after a child screen closes. pickMonth and barButton drive the month picker dialog. The
 * recharge-result test swaps RxJava's computation scheduler for a TestScheduler, so the countdown
 * and polling move only when the test moves the virtual clock, and it restores the real one in a
 * finally block.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.setting.RealNameAuthenticationBody;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.my.MyFragment;
import com.dradatro.cargocome.owner.droid.module.my.balance.BalanceActivity;
import com.dradatro.cargocome.owner.droid.module.my.balance.BalanceDetail2Activity;
import com.dradatro.cargocome.owner.droid.module.my.balance.BalanceDetailActivity;
import com.dradatro.cargocome.owner.droid.module.my.balance.BalanceDetailAllFragment;
import com.dradatro.cargocome.owner.droid.module.my.balance.BalanceDetailInFragment;
import com.dradatro.cargocome.owner.droid.module.my.balance.BalanceDetailOutFragment;
import com.dradatro.cargocome.owner.droid.module.my.balance.FreezeBalanceActivity;
import com.dradatro.cargocome.owner.droid.module.my.balance.RechargeActivity;
import com.dradatro.cargocome.owner.droid.module.my.balance.WithdrawalBalanceActivity;

import android.content.Intent;

import com.dradatro.cargocome.owner.droid.model.login.LoginModel;
import com.dradatro.cargocome.owner.droid.model.pay.RechargeBalance;
import com.dradatro.cargocome.owner.droid.module.my.balance.RechargeResultActivity;
import com.dradatro.cargocome.owner.droid.module.my.user.RealNameCertificationActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Balance, its details by month, one transaction, frozen funds, recharge and withdrawal. */
public class BalanceTest extends JobTestBase {

    private static final String PHONE = "13800001601";

    /** Logs in, certified by real name as CertificationTest leaves the shipper, and opens the My tab. */
    static View myTab(String phone) {
        // The certification is sent straight to the setting service and awaited before the main
        // screen is built, so the My tab loads for a certified shipper.
        logIn(phone);
        RealNameAuthenticationBody body = new RealNameAuthenticationBody();
        body.name = "张三";
        body.iDCode = "110101199003070035";
        TokenRetrofit.instance().createSettingService().realNameAuthentication(body).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_my).performClick();
        return fragment(main, MyFragment.class).requireView();
    }

    /** Like next(), keeping the controller so the screen can be resumed as when returned to. */
    static <T extends android.app.Activity> ActivityController<T> started(Class<T> type) {
        // Each poll takes the next started intent from the application and skips it unless it
        // targets the wanted screen. The matching intent, with its extras, then builds and sets up
        // a fresh controller.
        android.content.Intent[] intent = new android.content.Intent[1];
        waitUntil("a started " + type.getSimpleName(), () -> {
            android.content.Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(type.getName())) intent[0] = i;
            return intent[0] != null;
        });
        return Robolectric.buildActivity(type, intent[0]).setup();
    }

    /**
     * Reads the data behind the screen's recycler_view, so it works on an activity's decor view
     * and a fragment's view alike.
     */
    static List<?> rows(View screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    static String text(android.app.Activity a, int id) {
        return a.<TextView>findViewById(id).getText().toString();
    }

    static String lastMonth() {
        // YearMonth.toString gives four-digit year, dash and two-digit month, the form pickMonth
        // expects.
        return java.time.YearMonth.now().minusMonths(1).toString();
    }

    /** A button of the month picker's bar, by its text. */
    static TextView barButton(String label) {
        // Finds the views in the latest dialog whose text contains the label and takes the first;
        // if none matches, get(0) throws IndexOutOfBoundsException.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> found = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) found, label, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    /** Turns the month picker's wheels to "yyyy-MM" and confirms. */
    static void pickMonth(String yearMonth) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new java.util.ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        // Wheel 0 is taken as the year and wheel 1 as the month, in the order collect meets them;
        // substring(5) is the two-digit month after the dash, and parseInt drops a leading zero.
        wheels.get(0).setValue(Integer.parseInt(yearMonth.substring(0, 4)));
        wheels.get(1).setValue(Integer.parseInt(yearMonth.substring(5)));
        barButton("确定").performClick();
    }

    /**
     * Walks the view tree depth first, adding each NumberPicker in the order it is met.
     */
    private static void collect(View v, List<NumberPicker> into) {
        if (v instanceof NumberPicker) into.add((NumberPicker) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), into);
        }
    }

    @Test
    public void balanceWithdrawRechargeDetailsAndFrozenFunds() {
        View my = myTab(PHONE);
        // A shipper fresh on the test server shows a balance of 1000.00 on the My tab.
        waitUntil("my balance", () -> "1000.00".contentEquals(my.<TextView>findViewById(R.id.tv_balance).getText()));
        my.findViewById(R.id.ll_balance).performClick();
        ActivityController<BalanceActivity> balanceScreen = started(BalanceActivity.class);
        BalanceActivity balance = balanceScreen.get();
        // Waits for the frozen total and for the balance screen's one list row, so the screen has
        // loaded before it is checked.
        waitUntil("the balance", () -> text(balance, R.id.tv_freeze_balance).equals("500.00") && rows(balance.getWindow().getDecorView()).size() == 1);
        assertEquals("1000.00", text(balance, R.id.tv_available_balance));

        // Withdraw 100 to Alipay, first forgetting the account.
        balance.findViewById(R.id.btn_draw_cash).performClick();
        WithdrawalBalanceActivity withdraw = next(WithdrawalBalanceActivity.class);
        waitUntil("the withdrawable balance", () -> text(withdraw, R.id.tv_balance).equals("¥1000.00"));
        withdraw.findViewById(R.id.btn_ok).performClick();
        assertToast("请输入支付宝账号");
        withdraw.<EditText>findViewById(R.id.et_ali_account).setText("zhangsan@example.com");
        withdraw.<EditText>findViewById(R.id.et_amount).setText("100");
        // The fee updates as the amount is typed: 100 × 0.6% = 0.6.
        assertEquals("0.6", text(withdraw, R.id.tv_premium));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        withdraw.findViewById(R.id.btn_ok).performClick();
        TextView sent = dialogView(withdraw, R.id.message_view);
        assertEquals("会在24小时内到账", sent.getText().toString());
        dialogView(withdraw, R.id.true_view).performClick();
        assertTrue(withdraw.isFinishing());
        balanceScreen.pause().resume();
        // 1000 − 100 − 0.6 = 899.40; the hint and the disabled button show a second withdrawal is
        // refused the same day.
        waitUntil("the balance after withdrawing", () -> text(balance, R.id.tv_available_balance).equals("899.40")
                && text(balance, R.id.tv_hint).equals("当日已操作提现，请次日再操作，谢谢！"));
        assertTrue(!balance.findViewById(R.id.btn_draw_cash).isEnabled());

        // Recharge 50 through Alipay, which answers unpaid here.
        balance.findViewById(R.id.btn_recharge).performClick();
        RechargeActivity recharge = next(RechargeActivity.class);
        waitUntil("the rate", () -> text(recharge, R.id.tv_premium_num).equals("0.6%"));
        recharge.<EditText>findViewById(R.id.et_amount).setText("50");
        // 50 × 0.6% = 0.3, shown before paying.
        assertEquals("0.3", text(recharge, R.id.tv_premium));
        recharge.findViewById(R.id.btn_ok).performClick();
        // The payment comes back unpaid, so the screen stays open with a failure toast.
        assertToast("支付失败，请重试");
        assertTrue(!recharge.isFinishing());

        // Details of this month: the income, the withdrawal and the recharge waiting for payment.
        balance.findViewById(R.id.tv_all).performClick();
        BalanceDetailActivity details = next(BalanceDetailActivity.class);
        View all = fragment(details, BalanceDetailAllFragment.class).requireView();
        View in = fragment(details, BalanceDetailInFragment.class).requireView();
        View out = fragment(details, BalanceDetailOutFragment.class).requireView();
        // All's three rows are the two income rows plus the one expenditure, the ¥100.60
        // withdrawal with its fee. The income total stays ¥1000.00, so the unpaid 50 recharge is
        // listed but not added in.
        waitUntil("the month's lists", () -> rows(all).size() == 3 && rows(in).size() == 2 && rows(out).size() == 1
                && text(details, R.id.tv_out_amount).equals("¥100.60"));
        assertEquals("¥1000.00", text(details, R.id.tv_in_amount));
        // Selecting the third tab hides the income summary.
        details.<TabLayout>findViewById(R.id.tabLayout).getTabAt(2).select();
        assertEquals(View.GONE, details.findViewById(R.id.ll_in).getVisibility());

        // Last month had none; all time has them again.
        details.findViewById(R.id.tv_time).performClick();
        pickMonth(lastMonth());
        waitUntil("last month's empty lists", () -> rows(all).isEmpty() && rows(out).isEmpty()
                && text(details, R.id.tv_out_amount).equals("¥0.00"));
        // A second passes before the time field is tapped again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        details.findViewById(R.id.tv_time).performClick();
        // The bar's all-time button clears the month, bringing back this month's rows.
        barButton("全部时间").performClick();
        waitUntil("all time's lists", () -> rows(all).size() == 3 && rows(out).size() == 1);
        assertEquals("全部时间", text(details, R.id.tv_time));

        // The withdrawal itself.
        RecyclerView outList = out.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> outRows = (BaseQuickAdapter<?, ?>) outList.getAdapter();
        // Calls the row's click listener directly instead of tapping a laid-out row.
        outRows.getOnItemClickListener().onItemClick(outRows, outList, 0);
        BalanceDetail2Activity one = next(BalanceDetail2Activity.class);
        waitUntil("the withdrawal", () -> text(one, R.id.title_view).equals("支出详情"));
        assertEquals("提现处理中", text(one, R.id.tv_type));
        // -100.60 is the 100 withdrawn plus its 0.60 fee.
        assertEquals("-100.60", text(one, R.id.tv_amount));
        assertEquals("支付宝", text(one, R.id.tv_way_in_or_out2));
        assertEquals("zhangsan@example.com", text(one, R.id.tv_pay_or_get_account2));

        // Frozen funds: the two drivers' deposits.
        balance.findViewById(R.id.ll_freeze).performClick();
        FreezeBalanceActivity frozen = next(FreezeBalanceActivity.class);
        View frozenScreen = frozen.getWindow().getDecorView();
        waitUntil("frozen deposits", () -> rows(frozenScreen).size() == 2);
        RecyclerView frozenList = frozenScreen.findViewById(R.id.recycler_view);
        // The data can be in before rows are laid out, so the test also waits for a child view
        // before reading one.
        waitUntil("frozen rows laid out", () -> frozenList.getChildCount() > 0);
        assertEquals("建材，捆扎，3吨", ((TextView) frozenList.getChildAt(0).findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void theRechargeResultPollsFromSixteenUntilThePaymentArrives() {
        logIn("13800001602");
        RechargeBalance order = new RechargeBalance();
        order.amount = "80";
        order.commissionRate = "0.006";
        // Places an 80 recharge at a 0.006 rate straight through the Alipay service to get a
        // transaction id; the order starts unpaid.
        String id = TokenRetrofit.instance().createAliPayService().RechargePlaceOrder(order).blockingFirst().data.balanceTransactionId;
        TestScheduler clock = new TestScheduler();
        // Set before the screen is built, so the screen's countdown runs on the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeResultActivity.class);
            intent.putExtra("transactionId", id);
            intent.putExtra("type", 1);
            RechargeResultActivity result = Robolectric.buildActivity(RechargeResultActivity.class, intent).setup().get();
            // Two virtual seconds bring the count to 18, and six in all bring it to 14, one a
            // second.
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            waitUntil("the countdown", () -> text(result, R.id.tv_loading_count).equals("18"));
            // Back is refused while the result is still being queried.
            result.onBackPressed();
            assertToast("充值结果查询中，请稍后");
            assertTrue(!result.isFinishing());
            // Still unpaid while polling: the screen waits.
            clock.advanceTimeBy(4, TimeUnit.SECONDS);
            waitUntil("the countdown", () -> text(result, R.id.tv_loading_count).equals("14"));
            assertTrue(!result.isFinishing());
            // Alipay's notice marks the recharge paid; the next poll sees it.
            server.store().find("balanceTransactions", "id", id).addProperty("transactionStatus", 4);
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            assertToast("充值成功");
            assertTrue(result.isFinishing());
        } finally {
            // Clears the handler so later tests get the real computation scheduler.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void amountsAreCheckedAndRechargeWaitsForRealName() {
        // This shipper is never certified, so recharge shows the real-name prompt.
        logIn("13800001603");
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        balance.findViewById(R.id.btn_recharge).performClick();
        assertEquals("当前账户未进行实名认证\n请先完成实名认证再进行余额充值", this.<TextView>dialogView(balance, R.id.message_view).getText().toString());
        dialogView(balance, R.id.true_view).performClick();
        // Confirming the prompt opens the certification screen.
        next(RealNameCertificationActivity.class);

        // The withdrawal is capped at the balance less its fee.
        WithdrawalBalanceActivity withdraw = Robolectric.buildActivity(WithdrawalBalanceActivity.class).setup().get();
        waitUntil("the balance", () -> text(withdraw, R.id.tv_balance).equals("¥1000.00"));
        withdraw.<EditText>findViewById(R.id.et_amount).setText("5000");
        // 1000 / 1.006 ≈ 994.04, shown as 994.0; its fee 994 × 0.006 = 5.964 is shown as 5.96, and
        // 994 + 5.964 stays within 1000.
        assertEquals("994.0", text(withdraw, R.id.et_amount));
        assertEquals("5.96", text(withdraw, R.id.tv_premium));

        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // A zero amount is refused before any payment starts.
        recharge.<EditText>findViewById(R.id.et_amount).setText("0");
        recharge.findViewById(R.id.btn_ok).performClick();
        assertToast("充值金额不能为0");
    }

    @Test
    public void theExpenditureListPagesByTwentyAndANewMonthStartsItAgain() {
        // The login's id ties the seeded fees to this shipper.
        LoginModel me = logIn("13800001604");
        // 21 service fees paid this month, none last month.
        for (int i = 0; i < 21; i++) {
            com.google.gson.JsonObject fee = new com.google.gson.JsonObject();
            fee.addProperty("id", "fee" + i);
            fee.addProperty("shipperUserId", me.id);
            fee.addProperty("transactionType", 5);
            fee.addProperty("transactionTypeStr", "服务费");
            fee.addProperty("transactionStatus", 4);
            fee.addProperty("transactionStatusStr", "交易成功");
            fee.addProperty("actualAmount", "-10.00");
            // Each fee falls on the first of this month, at 08:00 to 08:20, one minute apart, so
            // all 21 fall in the current month.
            fee.addProperty("creationTime", java.time.LocalDate.now().withDayOfMonth(1) + String.format(" 08:%02d:00", i));
            // Added straight to the server's store, with no API call.
            server.store().list("balanceTransactions").add(fee);
        }
        BalanceDetailActivity details = Robolectric.buildActivity(BalanceDetailActivity.class).setup().get();
        View out = fragment(details, BalanceDetailOutFragment.class).requireView();
        waitUntil("the first page", () -> rows(out).size() == 20);
        RecyclerView outList = out.findViewById(R.id.recycler_view);
        ((BaseQuickAdapter<?, ?>) outList.getAdapter()).getLoadMoreModule().loadMoreToLoading();
        // The second page holds the one fee left after the first 20.
        waitUntil("the second page", () -> rows(out).size() == 21);
        details.findViewById(R.id.tv_time).performClick();
        // Picking a month reloads the list from its first page; last month has no fees, so the
        // list empties rather than keeping the earlier pages.
        pickMonth(lastMonth());
        waitUntil("last month's empty list", () -> rows(out).isEmpty());
    }
}
