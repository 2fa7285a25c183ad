/*
 * Drives the points screens end to end under Robolectric. A logged-in shipper's my tab shows 120
 * points, and its points entry opens IntegralActivity. The first test then checks the header, the
 * rank help dialog, the earning page's help and links, the record tab, and the driver-evaluation
 * link back to the main screen's pager. A second test starts from a shipper shown as not real-name
 * certified, whose points entry only raises a dialog leading to certification; it then opens the
 * points screen directly to check the balance link. childDialogView covers dialogs that belong to
 * a fragment's child fragment manager rather than to the activity.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static com.dradatro.cargocome.owner.droid.jobs.BalanceTest.myTab;
import static com.dradatro.cargocome.owner.droid.jobs.BalanceTest.rows;
import static com.dradatro.cargocome.owner.droid.jobs.BalanceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.model.point.ShipperPointRsp;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.my.MyFragment;
import com.dradatro.cargocome.owner.droid.module.my.balance.BalanceActivity;
import com.dradatro.cargocome.owner.droid.module.my.integral.GetIntegralFragment;
import com.dradatro.cargocome.owner.droid.module.my.integral.IntegralActivity;
import com.dradatro.cargocome.owner.droid.module.my.integral.IntegralRecordFragment;
import com.dradatro.cargocome.owner.droid.module.my.user.RealNameCertificationActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.PostSourceActivity;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

/** Points: level, balance and expiry, the earning page and the records. */
public class PointsTest extends JobTestBase {

    /** A view of a dialog that a fragment shows with its own (child) fragment manager. */
    static <V extends View> V childDialogView(Fragment parent, int id) {
        // A one-element array, because the lambda given to waitUntil can only read effectively
        // final locals; the check writes the found view into it.
        Object[] found = new Object[1];
        waitUntil("a dialog holding " + id, () -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                // Dialog fragments whose dialog is not created yet give null and are skipped, so
                // the check keeps failing until a dialog exists and holds a view with this id.
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    found[0] = ((DialogFragment) f).getDialog().findViewById(id);
                    if (found[0] != null) return true;
                }
            }
            return false;
        });
        // The cast is unchecked, so a caller asking for the wrong view type gets a
        // ClassCastException where it assigns the result.
        @SuppressWarnings("unchecked") V v = (V) found[0];
        return v;
    }

    @Test
    public void levelBalanceExpiryEarningAndRecords() {
        // myTab logs in with this phone and gives the my tab's view; its context is the
        // MainActivity, used at the end to check the pager.
        View my = myTab("13800001801");
        MainActivity main = (MainActivity) my.getContext();
        // contentEquals compares against the CharSequence from getText, which need not be a
        // String.
        waitUntil("my points", () -> "120".contentEquals(my.<TextView>findViewById(R.id.tv_integral).getText()));
        my.findViewById(R.id.ll_integral).performClick();
        IntegralActivity points = next(IntegralActivity.class);
        waitUntil("the header", () -> text(points, R.id.tv_integral).equals("积分120"));
        assertEquals("Lv2会员", text(points, R.id.tv_rank));
        assertEquals("2027-12-31到期", text(points, R.id.tv_time));
        assertEquals("距Lv3 还需 180分", text(points, R.id.tv_next_rank));
        points.findViewById(R.id.iv_doubt).performClick();
        // The help icon raises a dialog on the activity whose message starts with the expiry date;
        // it is answered through true_view.
        assertTrue(this.<TextView>dialogView(points, R.id.message_view).getText().toString().startsWith("截止2027.12.31等级将到期"));
        dialogView(points, R.id.true_view).performClick();

        // The earning page tells each way and opens its screen.
        GetIntegralFragment earn = fragment(points, GetIntegralFragment.class);
        // The help for one way of earning appears in a dialog held by the fragment's own child
        // manager, hence childDialogView rather than dialogView.
        earn.requireView().findViewById(R.id.iv6).performClick();
        assertEquals("每次充值余额成功、使用余额支付服务费/运费成功，每次获得5个积分。",
                PointsTest.<TextView>childDialogView(earn, R.id.message_view).getText().toString());
        earn.requireView().findViewById(R.id.tv_post_source).performClick();
        next(PostSourceActivity.class);

        // The records, newest first.
        points.<TabLayout>findViewById(R.id.tabLayout).getTabAt(1).select();
        // Selecting tab 1 brings up the record fragment; its list is read only after it holds both
        // records.
        View records = fragment(points, IntegralRecordFragment.class).requireView();
        waitUntil("the records", () -> rows(records).size() == 2);
        // Row 0 is the newest record, so its reason is the one expected first.
        assertEquals("平台活动奖励", ((ShipperPointRsp.PointItem) rows(records).get(0)).changeReason);

        // Driver evaluations earn points on the waybill tab.
        points.<TabLayout>findViewById(R.id.tabLayout).getTabAt(0).select();
        earn.requireView().findViewById(R.id.tv_driver_evaluation).performClick();
        // The link closes the points screen as well as switching the main screen's pager.
        assertTrue(points.isFinishing());
        waitUntil("the waybill tab", () -> main.<ViewPager2>findViewById(R.id.view_pager2).getCurrentItem() == 2);
    }

    @Test
    public void pointsWaitForRealNameAndTheBalanceButtonLeavesForTheBalance() {
        logIn("13800001802");
        // Built fresh after logIn, so MainActivity starts as this shipper, whose real-name status
        // is not set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_my).performClick();
        MyFragment my = fragment(main, MyFragment.class);
        my.requireView().findViewById(R.id.ll_integral).performClick();
        assertEquals("系统检测到您尚未完成实名认证，请您先完成认证", PointsTest.<TextView>childDialogView(my, R.id.message_view).getText().toString());
        childDialogView(my, R.id.true_view).performClick();
        // Confirming the dialog leads to certification instead of the points screen.
        next(RealNameCertificationActivity.class);

        // The points screen is built directly, skipping the blocked entry on the my tab.
        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        fragment(points, GetIntegralFragment.class).requireView().findViewById(R.id.tv_go_balance).performClick();
        // The balance link both finishes the points screen and starts BalanceActivity.
        assertTrue(points.isFinishing());
        next(BalanceActivity.class);
    }
}
