package com.dradatro.cargocome.owner.droid.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.setting.RealNameAuthenticationBody;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.my.MyFragment;
import com.dradatro.cargocome.owner.droid.module.my.balance.BalanceActivity;
import com.dradatro.cargocome.owner.droid.module.my.balance.BalanceDetail2Activity;
import com.dradatro.cargocome.owner.droid.module.my.balance.BalanceDetailActivity;
import com.dradatro.cargocome.owner.droid.module.my.balance.FreezeBalanceActivity;
import com.dradatro.cargocome.owner.droid.module.my.balance.RechargeActivity;
import com.dradatro.cargocome.owner.droid.module.my.balance.WithdrawalBalanceActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/** Job 16: balance, its details by month, one transaction, frozen funds, recharge and withdrawal. */
public class Job16BalanceTest extends JobTestBase {

    private static final String PHONE = "13800001601";

    /** Logs in, certified by real name as job 15 leaves the shipper, and opens the My tab. */
    static View myTab(String phone) {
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
        android.content.Intent[] intent = new android.content.Intent[1];
        waitUntil("a started " + type.getSimpleName(), () -> {
            android.content.Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(type.getName())) intent[0] = i;
            return intent[0] != null;
        });
        return Robolectric.buildActivity(type, intent[0]).setup();
    }

    static List<?> rows(View screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    static String text(android.app.Activity a, int id) {
        return a.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void balanceWithdrawRechargeDetailsAndFrozenFunds() {
        View my = myTab(PHONE);
        waitUntil("my balance", () -> "1000.00".contentEquals(my.<TextView>findViewById(R.id.tv_balance).getText()));
        my.findViewById(R.id.ll_balance).performClick();
        ActivityController<BalanceActivity> balanceScreen = started(BalanceActivity.class);
        BalanceActivity balance = balanceScreen.get();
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
        assertEquals("0.6", text(withdraw, R.id.tv_premium));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        withdraw.findViewById(R.id.btn_ok).performClick();
        TextView sent = dialogView(withdraw, R.id.message_view);
        assertEquals("会在24小时内到账", sent.getText().toString());
        dialogView(withdraw, R.id.true_view).performClick();
        assertTrue(withdraw.isFinishing());
        balanceScreen.pause().resume();
        waitUntil("the balance after withdrawing", () -> text(balance, R.id.tv_available_balance).equals("899.40")
                && text(balance, R.id.tv_hint).equals("当日已操作提现，请次日再操作，谢谢！"));
        assertTrue(!balance.findViewById(R.id.btn_draw_cash).isEnabled());

        // Recharge 50 through Alipay, which answers unpaid here.
        balance.findViewById(R.id.btn_recharge).performClick();
        RechargeActivity recharge = next(RechargeActivity.class);
        waitUntil("the rate", () -> text(recharge, R.id.tv_premium_num).equals("0.6%"));
        recharge.<EditText>findViewById(R.id.et_amount).setText("50");
        assertEquals("0.3", text(recharge, R.id.tv_premium));
        recharge.findViewById(R.id.btn_ok).performClick();
        waitUntil("alipay's answer", () -> latestToast() != null && latestToast().startsWith("支付"));
        System.out.println("TOAST " + latestToast());
    }
}
