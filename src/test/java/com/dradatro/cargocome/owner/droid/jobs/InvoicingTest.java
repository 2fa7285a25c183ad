/*
 * Tests invoicing of service fees the user has paid: making invoice headers, picking fees,
 * applying for an invoice and reading the invoice history and one invoice. On its first run the
 * @Before pays three orders' fees from the balance; a static flag keeps later tests from paying
 * again. The server keeps those fees, so a later test sees however many the earlier one left
 * unapplied. Taps that may trigger work tied to time go through a local click that first moves the
 * Robolectric clock forward. Results passed back from a closed screen are handed on with
 * MyTabCalls.returnResult.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static com.dradatro.cargocome.owner.droid.jobs.MyTabCalls.count;
import static com.dradatro.cargocome.owner.droid.jobs.MyTabCalls.returnResult;
import static com.dradatro.cargocome.owner.droid.jobs.MyTabCalls.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatro.cargocome.owner.droid.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.InvoiceDetailActivity;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.InvoicingServiceActivity;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.header.AddEditInvoiceHeaderActivity;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.header.InvoiceHeaderActivity;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.history.InvoicingHistoryActivity;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.history.InvoicingHistoryFragment;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.record.InvoiceConfirmationActivity;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.record.InvoicingNotAppliedForFragment;
import com.dradatro.cargocome.owner.droid.module.invoicingservice.record.ServiceFeeRecordActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

/** Invoicing of paid service fees: headers, picking fees, applying, the history and one invoice. */
public class InvoicingTest extends JobTestBase {

    /**
     * The user shared by both tests.
     */
    private static final String PHONE = "13800002301";
    /**
     * Static, so the three fees are paid once per run and whatever tests come later reuse them.
     */
    private static boolean paid;

    /** Three orders whose service fee (50 yuan each) was paid from the balance. */
    @Before
    public void paidFees() {
        logIn(PHONE);
        if (paid) return;
        paid = true;
        // Three orders with different goods, each fee paid through the helper, give three 50-yuan
        // fees to invoice.
        for (String goods : new String[]{"机械配件", "钢材", "木材"}) MyTabCalls.payServiceFee(server, MyTabCalls.order(goods));
    }

    private static void click(View v) {
        // The Robolectric system clock moves forward one second before each tap, so no two taps
        // fall at the same clock time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static InvoicingServiceActivity openService() {
        MyTabCalls.myTab().findViewById(R.id.tv_invoice_service).performClick();
        return next(InvoicingServiceActivity.class);
    }

    /** Saves the open header screen through its confirm dialog and hands the result back to the list. */
    private static void save(InvoiceHeaderActivity list, AddEditInvoiceHeaderActivity edit) {
        click(edit.findViewById(R.id.btn_save));
        click(dialogView(edit, R.id.true_view));
        assertToast("保存成功");
        returnResult(list, edit);
    }

    @Test
    public void paidFeesAreAppliedForUnderTheDefaultHeaderAndShowInTheHistory() {
        InvoicingServiceActivity service = openService();
        click(service.findViewById(R.id.rl_invoice_header));
        // The header list stays open while the add screens come and go, so its list reloads after
        // each save.
        InvoiceHeaderActivity headers = next(InvoiceHeaderActivity.class);
        RecyclerView headerList = headers.findViewById(R.id.recycler_view);

        // An enterprise header, its name found in the search dialog.
        click(headers.findViewById(R.id.btn_add));
        AddEditInvoiceHeaderActivity add = next(AddEditInvoiceHeaderActivity.class);
        // An empty form is refused, with the name checked first.
        click(add.findViewById(R.id.btn_save));
        assertToast("请输入真实姓名");
        add.findViewById(R.id.rb_enterprise).performClick();
        // Tapping the enterprise name opens a search dialog, and the name is filled in from the
        // row picked there.
        click(add.findViewById(R.id.tv_enterprise_name));
        ((EditText) dialogView(add, R.id.et_search)).setText("物流");
        RecyclerView found = dialogView(add, R.id.recycler_view);
        waitUntil("the enterprise found", () -> count(found) == 1);
        row(found, 0).performClick();
        assertEquals("上海浦江物流有限公司", text(add.getWindow().getDecorView(), R.id.tv_enterprise_name));
        add.<EditText>findViewById(R.id.et_duty_paragraph).setText("91310115MA1K000001");
        add.<EditText>findViewById(R.id.et_company_address).setText("上海市浦东新区张江路88号");
        save(headers, add);
        // The first header saved is the default, and the confirmation below picks it up.
        waitUntil("the first header", () -> count(headerList) == 1);

        // A personal one, not the default.
        click(headers.findViewById(R.id.btn_add));
        AddEditInvoiceHeaderActivity personal = next(AddEditInvoiceHeaderActivity.class);
        personal.<EditText>findViewById(R.id.et_name).setText("王小明");
        save(headers, personal);
        waitUntil("both headers", () -> count(headerList) == 2);
        // The enterprise header stays in the first row, ahead of the personal one added later.
        assertEquals("上海浦江物流有限公司", text(row(headerList, 0), R.id.tv_invoice_header));
        assertEquals("个人", text(row(headerList, 1), R.id.tv_heading_type));

        // Two of the three paid fees.
        click(service.findViewById(R.id.rl_service_fee_record));
        ServiceFeeRecordActivity records = next(ServiceFeeRecordActivity.class);
        InvoicingNotAppliedForFragment notApplied = fragment(records, InvoicingNotAppliedForFragment.class);
        View page = notApplied.requireView();
        RecyclerView fees = page.findViewById(R.id.recycler_view);
        // All three fees paid in the @Before are still unapplied at this point.
        waitUntil("three paid fees", () -> count(fees) == 3);
        click(page.findViewById(R.id.btn_invoicing));
        // Applying with no fee picked only toasts.
        assertToast("请选择需要开票的费用");
        row(fees, 0).performClick();
        row(fees, 1).performClick();
        // Two picked fees of 50 each give a count of 2 and a total of 100.00.
        assertEquals("2", text(page, R.id.tv_num));
        assertEquals("100.00", text(page, R.id.tv_price));
        click(page.findViewById(R.id.btn_invoicing));

        InvoiceConfirmationActivity confirm = next(InvoiceConfirmationActivity.class);
        View c = confirm.getWindow().getDecorView();
        waitUntil("the default header", () -> "上海浦江物流有限公司".equals(text(c, R.id.tv_invoice_header)));
        assertEquals("100.00元", text(c, R.id.tv_invoicing_amount));
        assertEquals("2", text(c, R.id.tv_number_of_payments));
        // An address with no dot after the @ is refused; the fixed one below is accepted.
        confirm.<EditText>findViewById(R.id.et_email).setText("caiwu@pujiang");
        confirm.<EditText>findViewById(R.id.et_phone).setText("13800002301");
        click(confirm.findViewById(R.id.btn_confirm));
        assertToast("请输入正确的邮箱地址");
        confirm.<EditText>findViewById(R.id.et_email).setText("caiwu@pujiang.com");
        click(confirm.findViewById(R.id.btn_confirm));
        assertToast("申请开票成功");
        // Handing the confirmation's result back to the records screen makes it reload, leaving 3
        // − 2 = 1 fee unapplied.
        returnResult(records, confirm);
        waitUntil("the one fee left", () -> count(fees) == 1);

        click(service.findViewById(R.id.rl_invoicing_history));
        InvoicingHistoryActivity history = next(InvoicingHistoryActivity.class);
        RecyclerView invoices = fragment(history, InvoicingHistoryFragment.class).requireView().findViewById(R.id.recycler_view);
        waitUntil("the invoice being made", () -> count(invoices) == 1);
        assertEquals("上海浦江物流有限公司", text(row(invoices, 0), R.id.tv_invoice_header));
        assertEquals("100.00", text(row(invoices, 0), R.id.tv_price));
        click(row(invoices, 0));

        InvoiceDetailActivity detail = next(InvoiceDetailActivity.class);
        View d = detail.getWindow().getDecorView();
        waitUntil("the invoice", () -> "caiwu@pujiang.com".equals(text(d, R.id.tv_email)));
        assertEquals("91310115MA1K000001", text(d, R.id.tv_duty_paragraph));
        // The ordinary VAT invoice type is what the confirmation used, since the test never
        // changed the type.
        assertEquals("增值税普通发票", text(d, R.id.tv_invoice_type));
        assertEquals("2", text(d, R.id.tv_number_of_payments));
    }

    @Test
    public void aPersonalHeaderTakesOnlyOrdinaryInvoicesWhichThePlatformIssuesLater() {
        // A header of type 2, which the app treats as personal as the toast below shows, is added
        // straight on the server and not made the default.
        JsonObject header = new JsonObject();
        header.addProperty("headerType", 2);
        header.addProperty("invoiceTitleName", "李雷");
        MyTabCalls.call("POST", "invoicetitle/Add", header);
        InvoicingServiceActivity service = openService();
        click(service.findViewById(R.id.rl_service_fee_record));
        ServiceFeeRecordActivity records = next(ServiceFeeRecordActivity.class);
        View page = fragment(records, InvoicingNotAppliedForFragment.class).requireView();
        RecyclerView fees = page.findViewById(R.id.recycler_view);
        // The number of fees left depends on whether the other test has already applied for two of
        // them, so only one or more is required.
        waitUntil("a paid fee", () -> count(fees) > 0);
        row(fees, 0).performClick();
        click(page.findViewById(R.id.btn_invoicing));

        InvoiceConfirmationActivity confirm = next(InvoiceConfirmationActivity.class);
        View c = confirm.getWindow().getDecorView();
        // The default header is loaded before the header picker opens, so picking one replaces it.
        waitUntil("the default header", () -> !text(c, R.id.tv_invoice_header).isEmpty());
        // The right text button opens the header list so a header can be picked.
        click(confirm.findViewById(R.id.right_text_view));
        InvoiceHeaderActivity pickHeader = next(InvoiceHeaderActivity.class);
        RecyclerView headers = pickHeader.findViewById(R.id.recycler_view);
        waitUntil("the headers", () -> {
            for (int i = 0; i < count(headers); i++) {
                if ("李雷".equals(text(row(headers, i), R.id.tv_invoice_header))) return true;
            }
            return false;
        });
        // Only the row whose header is this personal one is tapped, which picks it.
        for (int i = 0; i < count(headers); i++) {
            if ("李雷".equals(text(row(headers, i), R.id.tv_invoice_header))) click(row(headers, i));
        }
        returnResult(confirm, pickHeader);
        // Once the picker's result is handed back, the label shows the new header straight away.
        assertEquals("李雷", text(c, R.id.tv_invoice_header));
        confirm.findViewById(R.id.rb_special_ticket).performClick();
        confirm.<EditText>findViewById(R.id.et_email).setText("lilei@mail.com");
        confirm.<EditText>findViewById(R.id.et_phone).setText("13800002301");
        click(confirm.findViewById(R.id.btn_confirm));
        // A special invoice is refused for a personal header; switching to the ordinary kind lets
        // the same application through.
        assertToast("抬头类型为个人，只能开普票");
        confirm.findViewById(R.id.rb_universal_ticket).performClick();
        click(confirm.findViewById(R.id.btn_confirm));
        assertToast("申请开票成功");
        // The time of the application, used as the start of the wait below.
        long applied = System.currentTimeMillis();

        click(service.findViewById(R.id.rl_invoicing_history));
        InvoicingHistoryActivity history = next(InvoicingHistoryActivity.class);
        // The issued invoice appears only once the clock reads more than 5.5 seconds past the
        // application.
        waitUntil("the platform's time to issue", () -> System.currentTimeMillis() > applied + 5500);
        // Tab 1 is the page of issued invoices.
        history.<TabLayout>findViewById(R.id.tabLayout).getTabAt(1).select();
        RecyclerView[] issued = new RecyclerView[1];
        waitUntil("the issued page", () -> {
            for (Fragment f : history.getSupportFragmentManager().getFragments()) {
                // Hidden pages are skipped, so the page found is the one the selected tab shows.
                if (f instanceof InvoicingHistoryFragment && !f.isHidden() && f.getView() != null) issued[0] = f.requireView().findViewById(R.id.recycler_view);
            }
            return issued[0] != null;
        });
        waitUntil("the issued invoice", () -> {
            for (int i = 0; i < count(issued[0]); i++) {
                if ("李雷".equals(text(row(issued[0], i), R.id.tv_invoice_header))) return true;
            }
            return false;
        });
    }
}
