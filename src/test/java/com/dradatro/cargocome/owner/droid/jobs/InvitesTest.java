/*
 * Tests the My tab's invitation and shipper screens as a certified enterprise partner, plus the
 * path taken by a user who has neither. Before each test the user logs in; the real-name and
 * partner requests are sent only the first time, and a static flag records that. The invitees,
 * shippers and their goods come from the server's seed data. The goods helper finds, among an
 * activity's pager fragments, the goods list for one status. Every screen is checked by waiting
 * for text that only appears once its data has loaded.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static com.dradatro.cargocome.owner.droid.jobs.MyTabCalls.count;
import static com.dradatro.cargocome.owner.droid.jobs.MyTabCalls.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.my.MyFragment;
import com.dradatro.cargocome.owner.droid.module.my.invite.InviteGoodsDetailActivity;
import com.dradatro.cargocome.owner.droid.module.my.invite.InviteGoodsListActivity;
import com.dradatro.cargocome.owner.droid.module.my.invite.InviteGoodsListFragment;
import com.dradatro.cargocome.owner.droid.module.my.invite.MyInviteActivity;
import com.dradatro.cargocome.owner.droid.module.my.invite.fragment.InviteGoodsBasicInfoFragment;
import com.dradatro.cargocome.owner.droid.module.my.invite.fragment.InviteGoodsDriversFragment;
import com.dradatro.cargocome.owner.droid.module.my.invite.fragment.InviteGoodsHighLevelSchedulingResultFragment;
import com.dradatro.cargocome.owner.droid.module.my.invite.fragment.TransportInfoFragment;
import com.dradatro.cargocome.owner.droid.module.my.shipper.MyShipperActivity;
import com.dradatro.cargocome.owner.droid.module.my.shipper.ShipperDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * As a certified enterprise partner, the users I invited and their goods, and my shippers
 * with the goods of each by status, down to quotes, dispatch results and the waybill on the road.
 */
public class InvitesTest extends JobTestBase {

    /**
     * The partner user shared by the first two tests; the third logs in under a different number.
     */
    private static final String PHONE = "13800002001";
    /**
     * Static, so it outlives the per-test instances; later tests skip the set-up requests and rely
     * on the server still holding their effect.
     */
    private static boolean partner;

    /** Certified by real name (CertificationTest) and approved as an enterprise partner (SettingsTest). */
    @Before
    public void certifiedPartner() {
        // Login runs before the flag check, because every test needs a session even when the
        // set-up requests are skipped.
        logIn(PHONE);
        if (partner) return;
        partner = true;
        JsonObject real = new JsonObject();
        real.addProperty("name", "陈志远");
        real.addProperty("iDCode", "320102198805061234");
        // Real-name certification is sent straight to the server through MyTabCalls.call, not
        // through the certification screens.
        MyTabCalls.call("PUT", "setting/RealNameAuthentication", real);
        JsonObject apply = new JsonObject();
        apply.addProperty("applicant", "陈志远");
        apply.addProperty("phoneNumber", PHONE);
        apply.addProperty("cityCode", "320100");
        apply.addProperty("isPersonal", false);
        // isPersonal false makes the partner application an enterprise one.
        MyTabCalls.call("POST", "setting/PartnerApply", apply);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The goods list of this status among the screen's pages. */
    private static RecyclerView goods(FragmentActivity activity, int status) {
        // A one-element array lets the lambda hand the fragment it finds back to this method.
        Fragment[] found = new Fragment[1];
        waitUntil("the goods page of status " + status, () -> {
            // Pages whose view is not created yet are skipped, and a later match replaces an
            // earlier one; the wait ends once a page with its view exists for the status.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof InviteGoodsListFragment && f.getView() != null
                        && f.requireArguments().getInt(InviteGoodsListFragment.EXTRA_STATUS) == status) found[0] = f;
            }
            return found[0] != null;
        });
        return found[0].requireView().findViewById(R.id.recycler_view);
    }

    @Test
    public void invitedUsersAreSearchedAndAnInviteesGoodsShowQuotesAndDispatchResults() {
        MyTabCalls.myTab().findViewById(R.id.tv_my_invitation).performClick();
        MyInviteActivity invite = next(MyInviteActivity.class);
        RecyclerView invited = invite.findViewById(R.id.recycler_view);
        // The wait covers both the list and the header count of really certified invitees, which
        // load separately.
        waitUntil("both invited users", () -> count(invited) == 2 && "1人".equals(text(invite.getWindow().getDecorView(), R.id.tv_real_name)));
        assertEquals("2人", text(invite.getWindow().getDecorView(), R.id.tv_invited));
        assertEquals("13700000002", text(row(invited, 0), R.id.tv_title));
        // Typing in the search box filters the list; one invitee matches the search text.
        invite.<EditText>findViewById(R.id.et_search).setText("刘");
        waitUntil("the one found", () -> count(invited) == 1);
        assertEquals("刘洋/13700000001", text(row(invited, 0), R.id.tv_title));
        // The single match opens that invitee's goods list.
        row(invited, 0).performClick();

        InviteGoodsListActivity list = next(InviteGoodsListActivity.class);
        // Status 1 is the page of goods still on offer.
        RecyclerView shipping = goods(list, 1);
        waitUntil("two goods on offer", () -> count(shipping) == 2);
        assertEquals("HY20261212002", text(row(shipping, 0), R.id.tv_order_code));
        row(shipping, 1).performClick();

        InviteGoodsDetailActivity offered = next(InviteGoodsDetailActivity.class);
        View basic = fragment(offered, InviteGoodsBasicInfoFragment.class).requireView();
        waitUntil("the goods' basic info", () -> "HY20261210001".equals(text(basic, R.id.tv_order_code)));
        // Tab 3 holds the drivers' quotes.
        offered.findViewById(R.id.ll_tab_3).performClick();
        RecyclerView quotes = fragment(offered, InviteGoodsDriversFragment.class).requireView().findViewById(R.id.recycler_view);
        waitUntil("two drivers' quotes", () -> count(quotes) == 2);
        assertEquals("李师傅 | 139 0000 0002", text(row(quotes, 0), R.id.tv_name));

        // The goods list is still open, so its first row opens a second detail, for goods that
        // have been through dispatch.
        row(shipping, 0).performClick();
        InviteGoodsDetailActivity dispatched = next(InviteGoodsDetailActivity.class);
        // The dispatch tab becomes visible only after the goods are loaded and have dispatch
        // results, so it is waited on before the click.
        waitUntil("the high-level dispatch tab", () -> dispatched.findViewById(R.id.ll_tab_4).getVisibility() == View.VISIBLE);
        dispatched.findViewById(R.id.ll_tab_4).performClick();
        RecyclerView results = fragment(dispatched, InviteGoodsHighLevelSchedulingResultFragment.class).requireView().findViewById(R.id.recycler_view);
        waitUntil("two dispatch results", () -> count(results) == 2);
        assertEquals("周调度", text(row(results, 0), R.id.tv_dispatcher));
    }

    @Test
    public void myShippersAreSearchedAndOneShippersDealtGoodsShowTheWaybillOnTheRoad() {
        View my = MyTabCalls.myTab();
        // The shipper entry appears only for a partner and only after the user's data loads.
        waitUntil("the shipper entry for a partner", () -> my.findViewById(R.id.tv_my_shipper).getVisibility() == View.VISIBLE);
        my.findViewById(R.id.tv_my_shipper).performClick();
        MyShipperActivity shippers = next(MyShipperActivity.class);
        RecyclerView rv = shippers.findViewById(R.id.recycler_view);
        waitUntil("both shippers", () -> count(rv) == 2);
        // The second shipper is a personal one.
        assertEquals("个人", text(row(rv, 1), R.id.tv_attribute));
        shippers.<EditText>findViewById(R.id.et_search).setText("星湖");
        waitUntil("the enterprise's shipper", () -> count(rv) == 1);
        row(rv, 0).performClick();

        ShipperDetailActivity detail = next(ShipperDetailActivity.class);
        assertEquals("刘洋 | 13700000001", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("苏州星湖机械制造有限公司", text(detail.getWindow().getDecorView(), R.id.tv_attribute));
        // Status 4 is the page of goods already dealt.
        RecyclerView dealt = goods(detail, 4);
        waitUntil("the dealt goods", () -> count(dealt) == 1);
        row(dealt, 0).performClick();

        InviteGoodsDetailActivity goods = next(InviteGoodsDetailActivity.class);
        // The transport tab shows only once the loaded goods are on the road.
        waitUntil("the transport tab", () -> goods.findViewById(R.id.ll_tab_2).getVisibility() == View.VISIBLE);
        goods.findViewById(R.id.ll_tab_2).performClick();
        View transport = fragment(goods, TransportInfoFragment.class).requireView();
        waitUntil("the driver on the road", () -> "张师傅".equals(text(transport, R.id.tv_name)));
        assertEquals("沪A12345 | 9.6米 | 厢式", text(transport, R.id.tv_car_info));
    }

    @Test
    public void withoutRealNameInvitesAskForCertificationAndANonPartnerHasNoShippers() {
        // This user has no real-name certification and no partner approval.
        logIn("13800002002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_my).performClick();
        MyFragment my = fragment(main, MyFragment.class);
        // The masked phone number proves the My tab has loaded this user.
        waitUntil("my tab's user", () -> "138****2002".equals(text(my.requireView(), R.id.tv_user_name)));
        assertEquals(View.GONE, my.requireView().findViewById(R.id.tv_my_shipper).getVisibility());
        my.requireView().findViewById(R.id.tv_my_invitation).performClick();
        TextView[] message = new TextView[1];
        waitUntil("the certification prompt", () -> {
            // The prompt is a dialog fragment in MyFragment's child manager; the loop waits until
            // one has built its dialog.
            for (Fragment f : my.getChildFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    message[0] = ((DialogFragment) f).getDialog().findViewById(R.id.message_view);
                }
            }
            return message[0] != null;
        });
        assertEquals("系统检测到您尚未完成实名认证，请您先完成认证", message[0].getText().toString());
        // No activity was started, so tapping invitations only showed the prompt.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
