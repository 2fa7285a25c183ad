/*
 * Checks the coupon list by status tab, a coupon's description dialog, and spending a coupon on a
 * high-level dispatch service fee paid from the balance with a pay password. The user's coupons
 * come from the server replacement for one phone number. The test then adds an order and a pay
 * password straight into the server's store, so the payment screen can open on that order. After
 * the payment it reselects the coupon tabs on the still-open coupon screen to see the coupon move
 * from "to use" to "used".
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static com.dradatro.cargocome.owner.droid.jobs.BalanceTest.myTab;
import static com.dradatro.cargocome.owner.droid.jobs.BalanceTest.rows;
import static com.dradatro.cargocome.owner.droid.jobs.BalanceTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.model.coupon.Coupon;
import com.dradatro.cargocome.owner.droid.module.my.coupon.MyCouponActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.PayServiceFeeActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** My coupons by status, a coupon's description, and choosing one where a payment offers it. */
public class CouponsTest extends JobTestBase {

    /**
     * Every step uses this user's coupons and balance.
     */
    private static final String PHONE = "13800001701";

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<Coupon, ?> adapter(View list) {
        // The cast lets both the coupon screen and the payment dialog's lists be read as coupon
        // data.
        return (BaseQuickAdapter<Coupon, ?>) ((RecyclerView) list).getAdapter();
    }

    @Test
    public void couponsByStatusTheirDescriptionAndOneUsedOnAServiceFee() {
        View my = myTab(PHONE);
        my.findViewById(R.id.tv_my_coupon).performClick();
        MyCouponActivity coupons = next(MyCouponActivity.class);
        View screen = coupons.getWindow().getDecorView();
        // The default tab lists coupons still to use, and this user has two.
        waitUntil("coupons to use", () -> rows(screen).size() == 2);
        BaseQuickAdapter<Coupon, ?> list = adapter(screen.findViewById(R.id.recycler_view));
        assertEquals("高级调度服务费券", list.getData().get(0).couponName);
        // The item click listener is called directly with position 0, which opens the description
        // dialog for the first coupon.
        list.getOnItemClickListener().onItemClick(list, screen, 0);
        assertEquals("支付高级调度服务费时抵扣", this.<TextView>dialogView(coupons, R.id.tv_desc).getText().toString());
        dialogView(coupons, R.id.iv_close).performClick();
        TabLayout tabs = coupons.findViewById(R.id.tabLayout);
        // Tab 2 lists expired coupons and tab 1 used ones; each tab reloads the same list, so the
        // earlier adapter stays valid.
        tabs.getTabAt(2).select();
        waitUntil("expired coupons", () -> rows(screen).size() == 1 && "双十二服务费券".equals(list.getData().get(0).couponName));
        tabs.getTabAt(1).select();
        waitUntil("no used coupons yet", () -> rows(screen).isEmpty());

        // The high-level dispatch service fee of one of my orders, 50 yuan: only the coupon
        // without threshold applies.
        JsonObject order = new JsonObject();
        // The order is written straight into the server's store, owned by the logged-in user, so
        // the payment screen can load it without creating it through the app.
        order.addProperty("id", "o1701");
        order.addProperty("creatorId", SPUtils.getId());
        order.addProperty("orderCode", "H20261216170101");
        server.store().list("orders").add(order);
        // A pay password is set on the user's record so the keypad entry below can be checked.
        server.store().find("users", "phone", PHONE).addProperty("payPassword", "123456");
        // The fee amount is passed as the string "50" through the screen's own intent builder.
        PayServiceFeeActivity pay = Robolectric.buildActivity(PayServiceFeeActivity.class,
                PayServiceFeeActivity.startIntent(RuntimeEnvironment.getApplication(), "o1701", "50")).setup().get();
        waitUntil("the balance", () -> text(pay, R.id.tv_balance).equals("账户可用余额：1000.00"));
        pay.findViewById(R.id.ll_coupon).performClick();
        // Opening the coupon picker shows one coupon that cannot be used here; the count label is
        // read when it appears.
        waitUntil("the unusable count", () -> "1张".contentEquals(this.<TextView>dialogView(pay, R.id.tv_unable_count).getText()));
        BaseQuickAdapter<Coupon, ?> usable = adapter(dialogView(pay, R.id.recycler_view));
        BaseQuickAdapter<Coupon, ?> unusable = adapter(dialogView(pay, R.id.recycler_view2));
        // Only one coupon can be used on a 50 yuan fee, while the other is refused for not
        // reaching its threshold.
        waitUntil("the usable coupon", () -> usable.getData().size() == 1);
        assertEquals("新人服务费券", usable.getData().get(0).couponName);
        assertEquals("未达到使用门槛", unusable.getData().get(0).unavailableReason);
        // Confirming keeps the usable coupon that is selected.
        dialogView(pay, R.id.btn_confirm).performClick();
        // 50 less the 5 yuan coupon gives 45.00, shown with two decimals, while the coupon label
        // shows the discount as "- 5.0元".
        waitUntil("the fee less the coupon", () -> text(pay, R.id.tv_price).equals("45.00"));
        assertEquals("- 5.0元", text(pay, R.id.tv_coupon_name));
        pay.findViewById(R.id.btn_pay).performClick();
        RecyclerView keys = dialogView(pay, R.id.recycler_view);
        BaseQuickAdapter<?, ?> keypad = (BaseQuickAdapter<?, ?>) keys.getAdapter();
        // Six key presses, as many as the password's characters, are sent through the keypad's
        // child click listener at positions 0 to 5.
        for (int position : new int[]{0, 1, 2, 3, 4, 5}) {
            keypad.getOnItemChildClickListener().onItemChildClick(keypad, keys, position);
        }
        // The success panel appears once the password has been checked and the fee paid.
        waitUntil("the paid fee", () -> pay.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE);

        // The coupon is now used.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tabs.getTabAt(0).select();
        // The paid coupon has left the "to use" tab, which drops from two to one.
        waitUntil("one coupon left to use", () -> rows(screen).size() == 1);
        tabs.getTabAt(1).select();
        // The used tab now holds exactly the coupon spent on the fee.
        waitUntil("the used coupon", () -> rows(screen).size() == 1 && "新人服务费券".equals(list.getData().get(0).couponName));
    }
}
