/*
 * Drives the shipper app's rating screens against the test server. A one-time setup seeds three
 * waybills, and each test then opens the rating list from the My tab and waits for rows to arrive.
 * It filters the list by rating type or by time through a picker, and checks the rows, the filter
 * labels and the detail screen of one rating. The static flag limits seeding to the first test run
 * in this JVM, while logging in runs before every test.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static com.dradatro.cargocome.owner.droid.jobs.MyTabCalls.count;
import static com.dradatro.cargocome.owner.droid.jobs.MyTabCalls.pick;
import static com.dradatro.cargocome.owner.droid.jobs.MyTabCalls.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.adapter.TextSelectAdapter;
import com.dradatro.cargocome.owner.droid.module.my.rating.MyRatingDetailActivity;
import com.dradatro.cargocome.owner.droid.module.my.rating.MyRatingListActivity;

import org.junit.Before;
import org.junit.Test;

/** The drivers' ratings of my finished waybills, filtered by rating, and one rating's detail. */
public class RatingsTest extends JobTestBase {

    private static final String PHONE = "13800002101";
    /**
     * Static because JUnit builds a new instance for each test, so the seeding below runs once per
     * class load rather than once per test.
     */
    private static boolean made;

    /** Two waybills done (drivers dr1 and dr2 rate them), one still on the road (no rating yet). */
    @Before
    public void waybills() {
        // Logging in comes before the early return, so every test starts logged in even when the
        // waybills already exist.
        logIn(PHONE);
        if (made) return;
        made = true;
        // Only the two finished waybills produce ratings; the third is only chosen, which is why
        // the list counts two rows, not three.
        MyTabCalls.doneWaybill(MyTabCalls.order("机械配件"), "dr1");
        MyTabCalls.doneWaybill(MyTabCalls.order("钢材"), "dr2");
        MyTabCalls.chosenWaybill(MyTabCalls.order("木材"), "dr1");
    }

    private MyRatingListActivity openList() {
        MyTabCalls.myTab().findViewById(R.id.tv_my_rating).performClick();
        return next(MyRatingListActivity.class);
    }

    @Test
    public void theListShowsEachDriversRatingAndItsDetail() {
        MyRatingListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Rows load asynchronously, so the count is polled instead of read once.
        waitUntil("two ratings", () -> count(rv) == 2);
        // Position 0 is expected to hold the newest rating, so the list is ordered newest first.
        View newest = row(rv, 0);
        assertEquals("中评", text(newest, R.id.tv_type));
        assertEquals("李师傅 | 苏E67890", text(newest, R.id.tv_driver_info));
        assertEquals("装货等了两个小时。", text(newest, R.id.tv_content));

        // Clicking the type label opens the picker that pick then chooses from.
        list.findViewById(R.id.tv_type).performClick();
        pick(list, "好评");
        // Waits on both the count and the row's type, since a stale row could satisfy the count
        // alone.
        waitUntil("the good rating alone", () -> count(rv) == 1 && "好评".equals(text(row(rv, 0), R.id.tv_type)));
        assertEquals("好评", ((TextView) list.findViewById(R.id.tv_type)).getText().toString());
        row(rv, 0).performClick();

        MyRatingDetailActivity detail = next(MyRatingDetailActivity.class);
        // The detail loads its content over the network, so the test waits on that text before
        // reading the other fields.
        waitUntil("the rating's content", () -> "货主态度很好，运费结算及时。".equals(text(detail.getWindow().getDecorView(), R.id.tv_rating_content)));
        assertEquals("张师傅 | 沪A12345 | 9.6米 | 厢式", text(detail.getWindow().getDecorView(), R.id.tv_driver_info));
        assertEquals("机械配件 | 木箱，5-6吨 | 20-22方", text(detail.getWindow().getDecorView(), R.id.tv_carrier_info));
        RecyclerView tags = detail.findViewById(R.id.recycler_view);
        // The tags are checked through the adapter's data rather than its views, so no layout is
        // needed.
        assertEquals("[态度友好, 运费秒结]", ((TextSelectAdapter) tags.getAdapter()).getData().toString());
    }

    @Test
    public void aRatingNobodyGaveShowsNoneAndAllBringsEveryOneBack() {
        MyRatingListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        waitUntil("two ratings", () -> count(rv) == 2);
        list.findViewById(R.id.tv_type).performClick();
        pick(list, "差评");
        // A filter that no rating matches must empty the list, not keep the previous rows.
        waitUntil("no bad rating", () -> count(rv) == 0);
        list.findViewById(R.id.tv_time).performClick();
        pick(list, "近一周");
        // A refresh still running ignores the next one, so this one lands first.
        waitUntil("the week's answer", () -> server.quietFor(400));
        list.findViewById(R.id.tv_type).performClick();
        pick(list, "全部");
        // Choosing all types leaves the time filter in place, so both ratings return only because
        // both fall within the week.
        waitUntil("both ratings of this week", () -> count(rv) == 2);
        assertEquals("全部类型", ((TextView) list.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("近一周", ((TextView) list.findViewById(R.id.tv_time)).getText().toString());
    }

    /**
     * Reads a TextView's text under root; an id missing from that view tree gives null and then a
     * NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
