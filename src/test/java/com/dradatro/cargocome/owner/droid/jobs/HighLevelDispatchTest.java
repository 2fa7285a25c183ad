/*
 * Drives the owner app's high-level dispatch flow under Robolectric against the test server,
 * checking both the screens and the records the server stores. Each test logs in with its own
 * phone number and posts one order. It then reaches the order's dispatch tab through dispatchPage.
 * The result and card tests first call apply, which puts the application on the server through the
 * app's own HTTP service, so their pages open with dispatchers already chosen. The touch helper at
 * the end fakes a finger on the star bar for the evaluation test.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static com.dradatro.cargocome.owner.droid.jobs.MyShipmentsTest.adapter;
import static com.dradatro.cargocome.owner.droid.jobs.MyShipmentsTest.click;
import static com.dradatro.cargocome.owner.droid.jobs.MyShipmentsTest.dialogIn;
import static com.dradatro.cargocome.owner.droid.jobs.MyShipmentsTest.nested;
import static com.dradatro.cargocome.owner.droid.jobs.MyShipmentsTest.order;
import static com.dradatro.cargocome.owner.droid.jobs.MyShipmentsTest.post;
import static com.dradatro.cargocome.owner.droid.jobs.MyShipmentsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.AddApplyRecordsBody;
import com.dradatro.cargocome.owner.droid.model.login.AddPayPassword;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingDetailActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingFragment;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.AppendHighLevelSchedulingActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.EvaluateHighLevelSchedulingActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.HighLevelSchedulingApplyForFragment;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.HighLevelSchedulingDetailActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.HighLevelSchedulingResultFragment;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.HighLevelSchedulingSelectedFragment;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.PayServiceFeeActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.WaybillDetailActivity;
import com.dradatro.cargocome.owner.droid.widget.StarBarView;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** High-level dispatch: apply, the selected dispatchers, append, results, the service fee, the card and its evaluation. */
public class HighLevelDispatchTest extends JobTestBase {

    /** The detail screen leaves its order on the bus until it is destroyed; a new test starts without it. */
    @org.junit.Before
    public void clearStickyEvents() {
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }

    /** From the main screen's shipping tab to my only order's high-level dispatch page. */
    private static ShippingDetailActivity dispatchPage() {
        // setup() runs the activity through create, start and resume, so its tabs and fragments
        // exist before the shipping tab is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_shipping).performClick();
        RecyclerView list = fragment(main, ShippingFragment.class).requireView().findViewById(R.id.recycler_view);
        // Exactly one order is expected, which holds because every test logs in with a phone
        // number no other test posts under.
        waitUntil("my order", () -> adapter(list).getData().size() == 1);
        click(row(list, 0));
        ShippingDetailActivity detail = next(ShippingDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_status);
        // The status label is empty until the detail loads, so waiting for the text a freshly
        // posted order shows proves the screen has its data before the tab is switched.
        waitUntil("the detail", () -> "发布中".contentEquals(status.getText()));
        click(detail.findViewById(R.id.ll_tab_3));
        return detail;
    }

    /** Applies for dispatchers through the app's own service, as the apply page does. */
    private static void apply(String orderId, long... dispatchers) {
        // The body names the order and every dispatcher id given; with no ids the list is sent
        // empty.
        AddApplyRecordsBody body = new AddApplyRecordsBody();
        body.shipperOrderId = orderId;
        body.hLevelDispatcherIds = new java.util.ArrayList<>();
        for (long d : dispatchers) body.hLevelDispatcherIds.add(d);
        // blockingFirst waits for the server's reply, so the application is stored before
        // dispatchPage loads the page that lists it.
        TokenRetrofit.instance().createHLevelDispatchService().addApplyRecords(body).blockingFirst();
    }

    @Test
    public void applyingListsTheSelectedDispatchersAndAppendingAddsTheRest() {
        logIn("13800000701");
        String id = post("321100", "镇江市", "310000", "上海市", "310100", "上海市", "电子元件");
        ShippingDetailActivity detail = dispatchPage();
        RecyclerView dispatchers = nested(detail, HighLevelSchedulingApplyForFragment.class).requireView().findViewById(R.id.recycler_view);
        waitUntil("two dispatchers to choose from", () -> adapter(dispatchers).getData().size() == 2);
        // Tapping apply with nothing checked must only toast, which proves the check is needed
        // before anything is sent.
        click(detail.findViewById(R.id.btn_apply_for));
        assertToast("请先选择高级调度");
        // Only the second of the two dispatchers is checked, leaving one for the append screen to
        // offer later.
        click(row(dispatchers, 1).findViewById(R.id.rl_check));
        click(detail.findViewById(R.id.btn_apply_for));
        click(dialogIn(detail, R.id.true_view));
        assertToast("申请成功");

        RecyclerView selected = nested(detail, HighLevelSchedulingSelectedFragment.class).requireView().findViewById(R.id.recycler_view);
        waitUntil("the selected dispatcher", () -> adapter(selected).getData().size() == 1);
        click(detail.findViewById(R.id.btn_append));
        AppendHighLevelSchedulingActivity append = next(AppendHighLevelSchedulingActivity.class);
        RecyclerView rest = append.findViewById(R.id.recycler_view);
        // The append screen lists only dispatchers not yet applied for: two offered minus one
        // chosen leaves one row.
        waitUntil("the dispatcher not yet chosen", () -> adapter(rest).getData().size() == 1);
        click(append.findViewById(R.id.ll_check_all));
        click(append.findViewById(R.id.btn_append));
        click(dialogView(append, R.id.true_view));
        assertToast("追加成功");
        // A successful append closes the screen.
        assertTrue(append.isFinishing());
        // The store holds applies from every test, so only those for this order are counted: one
        // from applying plus one from appending makes 2.
        int applied = 0;
        for (com.google.gson.JsonElement a : server.store().list("hLevelApplies")) {
            if (id.equals(a.getAsJsonObject().get("shipperOrderId").getAsString())) applied++;
        }
        assertEquals(2, applied);
        assertTrue(order(id).get("isHLevelDispatchApply").getAsBoolean());

        // The shipping tab tells how many dispatchers serve the order.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_shipping).performClick();
        RecyclerView list = fragment(main, ShippingFragment.class).requireView().findViewById(R.id.recycler_view);
        waitUntil("my order", () -> adapter(list).getData().size() == 1);
        assertEquals("2名高级调度为您服务中", ((TextView) row(list, 0).findViewById(R.id.tv_hLevelDispatch_num)).getText().toString());
    }

    @Test
    public void theResultIsPaidForFromTheBalanceAndItsCarChosen() {
        logIn("13800000702");
        String id = post("321100", "镇江市", "310000", "上海市", "310100", "上海市", "电子元件");
        // Dispatcher 9001 is applied for on the server before the page opens, so the result list
        // has that dispatcher's car at once.
        apply(id, 9001);
        ShippingDetailActivity detail = dispatchPage();
        RecyclerView results = nested(detail, HighLevelSchedulingResultFragment.class).requireView().findViewById(R.id.recycler_view);
        waitUntil("the dispatcher's car", () -> adapter(results).getData().size() == 1);
        // The pay bar is shown while the service fee is unpaid.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_pay).getVisibility());
        // The car's plate, hidden but for its ends until the fee is paid.
        assertEquals("苏E****0 | 13米 | 平板", ((TextView) row(results, 0).findViewById(R.id.tv_car_info)).getText().toString());

        click(detail.findViewById(R.id.btn_pay));
        PayServiceFeeActivity pay = next(PayServiceFeeActivity.class);
        View balance = pay.findViewById(R.id.iv_balance);
        // The page selects the balance only after it loads the balance and finds it covers the
        // fee, so the test waits for that rather than clicking at once.
        waitUntil("the balance covers the fee", balance::isSelected);
        // WeChat isn't on this phone.
        click(pay.findViewById(R.id.ll_wx));
        click(pay.findViewById(R.id.btn_pay));
        assertToast("您未安装微信软件，无法使用微信支付");
        click(pay.findViewById(R.id.ll_balance));
        // Paying from the balance wants a pay password first.
        click(pay.findViewById(R.id.btn_pay));
        TextView noPassword = dialogView(pay, R.id.message_view);
        assertEquals("余额支付请先设置支付密码", noPassword.getText().toString());
        // The false button closes the dialog without setting a password, leaving the pay screen
        // open for the next try.
        click(dialogView(pay, R.id.false_view));

        // Set in the settings as the user would, with the SMS code.
        TokenRetrofit.instance().createSettingService().getCodeForPassword("13800000702", null, null, null).blockingFirst();
        AddPayPassword password = new AddPayPassword();
        password.code = server.captcha("13800000702");
        password.payPassword = "135790";
        password.confirmPayPassword = "135790";
        TokenRetrofit.instance().createSettingService().setPayPassword(password).blockingFirst();

        // With a pay password set, paying now opens the keypad dialog instead of the no-password
        // prompt.
        click(pay.findViewById(R.id.btn_pay));
        RecyclerView keypad = dialogView(pay, R.id.recycler_view);
        // Six taps, one for each digit of the six-digit password set above; the numbers are
        // positions in the keypad grid, not the digits themselves.
        for (int key : new int[]{0, 2, 4, 6, 8, 10}) click(row(keypad, key).findViewById(R.id.fl_pay_pass_gridview_item));
        View success = pay.findViewById(R.id.ll_success);
        waitUntil("the fee paid", () -> success.getVisibility() == View.VISIBLE);
        JsonObject order = order(id);
        assertTrue(order.get("isPayServiceFee").getAsBoolean());
        // The fee taken from the seeded balance leaves 950.00.
        assertEquals("950.00", server.store().find("users", "phone", "13800000702").get("availableBalance").getAsString());

        // Once paid, the dispatcher's car is chosen like a quoted driver.
        click(row(results, 0).findViewById(R.id.rl_designated));
        click(dialogIn(detail, R.id.true_view));
        assertToast("指定成功");
        next(WaybillDetailActivity.class);
        assertEquals(4, order(id).get("status").getAsInt());
        // The carrier order made for this order records the dispatcher's name.
        assertEquals("周调度", server.store().find("carrierOrders", "shipperOrder_Id", id).get("hLevelDispatcher").getAsString());
    }

    @Test
    public void theDispatchersCardIsEvaluated() {
        logIn("13800000703");
        String id = post("321100", "镇江市", "310000", "上海市", "310100", "上海市", "电子元件");
        // Dispatcher 9002 is applied for on the server so the selected list has one row.
        apply(id, 9002);
        ShippingDetailActivity detail = dispatchPage();
        RecyclerView selected = nested(detail, HighLevelSchedulingSelectedFragment.class).requireView().findViewById(R.id.recycler_view);
        waitUntil("the selected dispatcher", () -> adapter(selected).getData().size() == 1);
        click(row(selected, 0));
        HighLevelSchedulingDetailActivity card = next(HighLevelSchedulingDetailActivity.class);
        RecyclerView evaluations = card.findViewById(R.id.recycler_view);
        // The dispatcher's name sits in the first row of the card's list.
        TextView name = row(evaluations, 0).findViewById(R.id.tv_name);
        // The expected name is read from the server's seed data, index 1 of the dispatchers,
        // rather than written out.
        String dispatcher = server.store().seed("hLevelDispatchers").getAsJsonArray().get(1).getAsJsonObject().get("realName").getAsString();
        waitUntil("the card", () -> dispatcher.contentEquals(name.getText()));

        click(card.findViewById(R.id.iv_evaluation));
        EvaluateHighLevelSchedulingActivity evaluate = next(EvaluateHighLevelSchedulingActivity.class);
        // Validation checks the score before the text, so each empty field is tried in that order.
        click(evaluate.findViewById(R.id.btn_submit));
        assertToast("请填写综合得分");
        StarBarView stars = evaluate.findViewById(R.id.star_bar_view);
        // A tap at 70% of the bar's width sets the score, which the server stores as 79 below.
        touch(stars, 0.7f);
        click(evaluate.findViewById(R.id.btn_submit));
        assertToast("请填写评价意见");
        EditText text = evaluate.findViewById(R.id.et_evaluate);
        text.setText("找车很快");
        click(evaluate.findViewById(R.id.btn_submit));
        click(dialogView(evaluate, R.id.true_view));
        assertToast("提交成功");
        assertTrue(evaluate.isFinishing());
        // The newest evaluation is taken to be the last one in the stored list.
        JsonObject saved = server.store().list("hLevelEvaluations").get(server.store().list("hLevelEvaluations").size() - 1).getAsJsonObject();
        assertEquals("找车很快", saved.get("content").getAsString());
        assertEquals(79, saved.get("score").getAsInt());

        // The card now lists the evaluation.
        HighLevelSchedulingDetailActivity again = Robolectric.buildActivity(HighLevelSchedulingDetailActivity.class, card.getIntent()).setup().get();
        RecyclerView listed = again.findViewById(R.id.recycler_view);
        waitUntil("the new evaluation on the card", () -> {
            for (Object e : adapter(listed).getData()) {
                if ("找车很快".equals(((com.dradatro.cargocome.owner.droid.model.hleveldispatch.HLevelDispatcherEvaluateModel) e).content)) return true;
            }
            return false;
        });
    }

    /** A tap on the star bar at a fraction of its width, as a finger would. */
    private static void touch(View v, float fraction) {
        // The view is measured with no limits and then laid out at its own size, so its width is
        // known and not zero before a point on it is chosen.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        // x is the given fraction of the width; for example, 0.7 on a 200-pixel bar gives 140. y
        // is the middle of the height.
        float x = v.getMeasuredWidth() * fraction, y = v.getMeasuredHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : Arrays.asList(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up share one timestamp and the metastate 0; each event is recycled once it
            // has been dispatched.
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
