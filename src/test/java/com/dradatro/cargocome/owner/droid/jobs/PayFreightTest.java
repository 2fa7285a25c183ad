/*
 * Tests paying a delivered waybill's freight through the app's screens, from the waybill list or
 * detail to the pay screen, the pay-password keypad and the result screen, plus settling outside
 * the app and answering a freight collection. Each test logs in with its own phone and builds the
 * waybill through the app's own Retrofit services before any screen opens. Screens started by a
 * click are picked up with next, and results from finished child screens are handed back by hand
 * with receiveResult.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static com.dradatro.cargocome.owner.droid.jobs.WaybillsTest.answer;
import static com.dradatro.cargocome.owner.droid.jobs.WaybillsTest.click;
import static com.dradatro.cargocome.owner.droid.jobs.WaybillsTest.data;
import static com.dradatro.cargocome.owner.droid.jobs.WaybillsTest.row;
import static com.dradatro.cargocome.owner.droid.jobs.WaybillsTest.shown;
import static com.dradatro.cargocome.owner.droid.jobs.WaybillsTest.text;
import static com.dradatro.cargocome.owner.droid.jobs.WaybillsTest.waybill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.setting.ForgetPasswordActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.FreightCollectionActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.PayFeeResultActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.PayShippingFeeActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.WaybillDetailActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.WaybillFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Paying a completed waybill's freight by balance or Alipay, its result, and the driver's freight collection. */
public class PayFreightTest extends JobTestBase {

    @Before
    public void settle() {
        WaybillsTest.quiet();
    }

    /** A waybill with a signed contract, shipped and delivered, as the freight can then be paid. */
    private static String delivered(String goods, String quote) {
        // Each call blocks on blockingFirst, so the contract is added and signed, then the waybill
        // shipped and completed, in that order, before the next step or any screen reads it.
        String id = waybill(goods, quote);
        // The new contract's id comes back in data.extData, and shipperSign needs it.
        String contract = (String) TokenRetrofit.instance().createEContractService().addEContract(id).blockingFirst().data.extData;
        TokenRetrofit.instance().createEContractService().shipperSign(contract).blockingFirst();
        TokenRetrofit.instance().createCarrierOrderService().shippedCarrierOrder(id).blockingFirst();
        TokenRetrofit.instance().createCarrierOrderService().completeCarrierOrder(id).blockingFirst();
        return id;
    }

    /**
     * Opens the detail straight from its start intent, skipping the waybill tab, with setup()
     * taking it through create, start and resume.
     */
    private static WaybillDetailActivity detail(String id) {
        return Robolectric.buildActivity(WaybillDetailActivity.class,
                WaybillDetailActivity.startIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
    }

    /** Types the pay password on the dialog's keypad: keys 1-9, then the blank key, 0 and delete. */
    private static void typePassword(Activity pay, String password) {
        // The keypad grid sits in the shown password dialog, not in the pay activity's own views.
        RecyclerView keys = shown((androidx.fragment.app.FragmentActivity) pay, null, R.id.recycler_view);
        for (char c : password.toCharArray()) {
            // Maps a digit to its grid position: '1' gives 0 and '9' gives 8, while '0' gives 10
            // because position 9 is the blank key, so "654321" clicks positions 5, 4, 3, 2, 1, 0.
            int digit = c - '0';
            row(keys, digit == 0 ? 10 : digit - 1).findViewById(R.id.fl_pay_pass_gridview_item).performClick();
        }
    }

    @Test
    public void theBalancePaysOnceAPayPasswordIsSet() {
        // The wait below expects exactly one waybill in this user's list, so any other waybill for
        // this phone would keep it waiting.
        String phone = "13800001001";
        logIn(phone);
        delivered("钢材", "500");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_waybill).performClick();
        RecyclerView list = fragment(main, WaybillFragment.class).requireView().findViewById(R.id.recycler_view);
        waitUntil("the delivered waybill", () -> data(list).size() == 1);
        click(row(list, 0));
        WaybillDetailActivity detail = next(WaybillDetailActivity.class);
        waitUntil("the pay button", () -> detail.findViewById(R.id.tv_pay_bill).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.tv_pay_bill));
        // Confirming this dialog opens the pay screen; the settling test answers it with
        // false_view instead.
        answer(detail, "运费支付", R.id.true_view);

        PayShippingFeeActivity pay = next(PayShippingFeeActivity.class);
        // The balance (1000 from the seed's incomes) covers the 500 and its 0% fee, so it is chosen.
        waitUntil("the balance chosen", () -> "余额".equals(text(pay, R.id.tv_pay_way)));
        assertEquals("500.00元", text(pay, R.id.tv_pay_amount));
        assertEquals("沪A12345   9.6米 | 厢式", text(pay, R.id.tv_vehicle_info));
        click(pay.findViewById(R.id.btn_pay));
        // Paying with the balance and no pay password set brings up this prompt, and confirming it
        // opens ForgetPasswordActivity to set one.
        answer(pay, "支付密码提示", R.id.true_view);

        ForgetPasswordActivity setting = next(ForgetPasswordActivity.class);
        click(setting.findViewById(R.id.btn_get_identify_code));
        assertToast("验证码已发送");
        // The stub server hands out the code it made for this phone after the get-code click.
        setting.<EditText>findViewById(R.id.et_identify_code).setText(server.captcha(phone));
        setting.<EditText>findViewById(R.id.et_password).setText("123456");
        // A confirmation that differs from the password must be refused before the matching one is
        // accepted.
        setting.<EditText>findViewById(R.id.et_password_again).setText("123465");
        click(setting.findViewById(R.id.btn_confirm));
        assertToast("确认密码需与支付密码一致");
        setting.<EditText>findViewById(R.id.et_password_again).setText("123456");
        click(setting.findViewById(R.id.btn_confirm));
        assertToast("设置成功");
        waitUntil("back to paying", setting::isFinishing);
        // The finished setting screen's RESULT_OK is handed back by hand, and the pay screen is
        // then expected to show the balance again.
        shadowOf(pay).receiveResult(setting.getIntent(), Activity.RESULT_OK, null);

        waitUntil("the balance again", () -> "余额".equals(text(pay, R.id.tv_pay_way)));
        click(pay.findViewById(R.id.btn_pay));
        // The password dialog shows the amount as bare 500.00, without the 元 the pay screen adds.
        assertEquals("500.00", ((android.widget.TextView) shown(pay, null, R.id.tv_money)).getText().toString());
        // A wrong password goes in first, so the error path and the keypad's lockout are both
        // exercised.
        typePassword(pay, "654321");
        assertToast("支付密码错误");
        // The keypad takes input again 3 seconds after a wrong password.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        typePassword(pay, "123456");
        assertToast("支付成功");
        // On success the pay screen finishes itself and starts the result screen.
        assertTrue(pay.isFinishing());

        PayFeeResultActivity result = next(PayFeeResultActivity.class);
        // The status changes from the layout's text only once the result screen's request has
        // answered.
        waitUntil("the paid state", () -> "待司机提现".equals(text(result, R.id.tv_pay_status)));
        assertEquals("余额", text(result, R.id.tv_pay_way));
        assertEquals("500.00元", text(result, R.id.tv_pay_amount));
    }

    @Test
    public void alipayLeavesTheFreightPayingAndTheResultOffersToGoOn() {
        logIn("13800001002");
        String id = delivered("水泥", "500");
        WaybillDetailActivity detail = detail(id);
        waitUntil("the pay button", () -> detail.findViewById(R.id.tv_pay_bill).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.tv_pay_bill));
        answer(detail, "运费支付", R.id.true_view);

        PayShippingFeeActivity pay = next(PayShippingFeeActivity.class);
        waitUntil("the balance chosen", () -> "余额".equals(text(pay, R.id.tv_pay_way)));
        click(pay.findViewById(R.id.tv_pay_way));
        click(shown(pay, null, R.id.ll_ali));
        assertEquals("支付宝", text(pay, R.id.tv_pay_way));
        // Alipay carries a 0.6% rate, so the commission on 500 is 500 × 0.006 = 3.00.
        assertEquals("0.6%", text(pay, R.id.tv_rate));
        assertEquals("3.00元", text(pay, R.id.tv_commission));
        click(pay.findViewById(R.id.btn_pay));
        // The failed Alipay attempt leaves the freight in the paying state that the detail and
        // result screens show below.
        assertToast("支付失败，请重试");

        // The detail hears of the attempt and offers its bill.
        waitUntil("the bill", () -> detail.findViewById(R.id.tv_detail_bill).getVisibility() == View.VISIBLE);
        assertEquals("支付中", text(detail, R.id.tv_pay_status));
        click(detail.findViewById(R.id.tv_detail_bill));
        PayFeeResultActivity result = next(PayFeeResultActivity.class);
        // The layout's own text is 支付中 too, so the wait is on the way paid, set from the same answer.
        waitUntil("the way paid", () -> "支付宝".equals(text(result, R.id.tv_pay_way)));
        assertEquals("支付中", text(result, R.id.tv_pay_status));
        assertEquals("继续支付", text(result, R.id.btn_repay));
        // Going on from the result screen opens a fresh pay screen and finishes the result screen.
        click(result.findViewById(R.id.btn_repay));
        next(PayShippingFeeActivity.class);
        assertTrue(result.isFinishing());
    }

    @Test
    public void settlingOffTheAppHidesThePayment() {
        logIn("13800001003");
        WaybillDetailActivity detail = detail(delivered("钢管", "500"));
        waitUntil("the pay button", () -> detail.findViewById(R.id.tv_pay_bill).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.tv_pay_bill));
        // Answering false settles the freight outside the app, so no pay screen follows.
        answer(detail, "运费支付", R.id.false_view);
        assertToast("已自行结算");
        waitUntil("the settled state", () -> "已自行结算".equals(text(detail, R.id.tv_pay_status)));
        // Once settled, the pay button is hidden and not just disabled.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_pay_bill).getVisibility());
    }

    @Test
    public void theDriversFreightCollectionIsAnswered() {
        logIn("13800001004");
        WaybillDetailActivity detail = detail(delivered("建材", "500"));
        // The collection button appears only after the detail has loaded a pending collection,
        // shown as 催款中.
        waitUntil("the collection", () -> detail.findViewById(R.id.btn_collection).getVisibility() == View.VISIBLE);
        assertEquals("催款中", text(detail, R.id.tv_collection_status));
        click(detail.findViewById(R.id.btn_collection));

        FreightCollectionActivity collection = next(FreightCollectionActivity.class);
        assertEquals("货已送达，请尽快支付运费。", text(collection, R.id.tv_collection_content));
        click(collection.findViewById(R.id.btn_feedback));
        // Empty feedback is refused with a toast before the real feedback is sent.
        assertToast("请输入反馈内容");
        collection.<EditText>findViewById(R.id.et_feedback_content).setText("已线下转账。");
        click(collection.findViewById(R.id.btn_feedback));
        assertToast("反馈成功");
        assertTrue(collection.isFinishing());
        // As with the pay password, the collection screen's result is handed back by hand so the
        // detail reloads the answered state.
        shadowOf(detail).receiveResult(collection.getIntent(), Activity.RESULT_OK, null);
        waitUntil("the answered collection", () -> "已反馈".equals(text(detail, R.id.tv_collection_status)));
    }
}
