/*
 * Tests the waybills tab, a waybill's detail and the screens it leads to, such as the e-contract,
 * the driver's map, documents and ratings, and the signature pad. Most setup bypasses the screens
 * and calls the app's Retrofit services directly. waybill posts an order and then designates its
 * first quoting driver, and payServiceFee sets a pay password and pays the dispatch fee from the
 * balance. Screens are then built by Robolectric and driven through click, row, shown and answer.
 * Those helpers search the dialogs of an activity and of its nested fragments. Before each test,
 * quiet waits out late replies from earlier tests, which otherwise would log the new user out.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.carrierorder.AddCarrierOrderBody;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.model.quotation.QuotationListModel;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.DriverCertificateActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.DriverEvaluationActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.DriverLocationActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.EContractActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.EvaluateDriverActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.SignatureActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.WaybillDetailActivity;
import com.dradatro.cargocome.owner.droid.module.waybill.WaybillFragment;
import com.dradatro.cargocome.owner.droid.model.login.AddPayPassword;
import com.dradatro.cargocome.owner.droid.model.servicefee.UnifiedOrderForAppBody;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/** The waybills tab by status, a waybill's detail, its driver and its e-contract. */
public class WaybillsTest extends JobTestBase {

    /**
     * Posts an order from 镇江 to 上海 at this price per car and chooses the first driver quoting on it
     * (张建国), through the app's own services: the waybill's id.
     */
    static String waybill(String goods, String quote) {
        // The order must exist before a driver can be chosen, since choose reads the order's
        // quotation list.
        return choose(order(goods, quote));
    }

    /** Posts an order from 镇江 to 上海 at this price per car through the app's order service: its id. */
    static String order(String goods, String quote) {
        // The request is filled field by field with fixed codes and names for both ends, so every
        // waybill made here shares the same route and loading window.
        AddOrderReq req = new AddOrderReq();
        req.deliveryProvinceCode = "320000";
        req.deliveryProvince = "江苏省";
        req.deliveryCityCode = "321100";
        req.deliveryCity = "镇江市";
        req.deliveryAreaCode = "321111";
        req.deliveryArea = "润州区";
        req.deliveryAddressDetail = "中山西路1号";
        req.arrivalProvinceCode = "310000";
        req.arrivalProvince = "上海市";
        req.arrivalCityCode = "310100";
        req.arrivalCity = "上海市";
        req.arrivalAreaCode = "310115";
        req.arrivalArea = "浦东新区";
        req.arrivalAddressDetail = "张江路100号";
        GoodsListModel g = new GoodsListModel();
        g.name = goods;
        // Each order carries a single goods entry needing one car of 10 to 10 weight, packed on
        // pallets.
        g.needCarCount = 1;
        g.packagingType = "托盘";
        g.weightMin = "10";
        g.weightMax = "10";
        req.goodsList = Collections.singletonList(g);
        req.carriageType = 1;
        req.quote = quote;
        req.quoteUnit = 3;
        req.loadingTimeStart = "2026-12-28 08:00";
        req.loadingTimeEnd = "2026-12-28 18:00";
        // The order id comes back in the reply's extData; blockingFirst makes the call
        // synchronous, so the id is ready when the method returns.
        return TokenRetrofit.instance().createOrderService().add(req).blockingFirst().data.extData;
    }

    /** Chooses the first driver quoting on the order: the waybill's id. */
    static String choose(String order) {
        // Only the first page of up to 20 quotations is read, and its first entry taken; an order
        // without quotes would make get(0) throw.
        QuotationListModel q = TokenRetrofit.instance().createOrderService().getQuotationList(order, 0, 20).blockingFirst().data.data.get(0);
        AddCarrierOrderBody body = new AddCarrierOrderBody();
        body.shipperOrderId = order;
        body.quotationId = q.quotationId;
        // The body copies the quotation's id, driver id and price, so the waybill carries exactly
        // the quoted price.
        body.carId = q.driverId;
        body.quotation = q.price;
        // The waybill's id is the carrier order id returned in extData.
        return TokenRetrofit.instance().createCarrierOrderService().addCarrierOrder(body).blockingFirst().data.extData;
    }

    /** Sets the pay password with the code the server sent, as the settings screen does. */
    static void setPayPassword(String phone, String password) {
        // Asking for the code first makes the server issue a captcha for this phone;
        // server.captcha reads that same code back, so the order of the two calls matters.
        TokenRetrofit.instance().createSettingService().getCodeForPassword(phone, null, null, null).blockingFirst();
        AddPayPassword p = new AddPayPassword();
        p.code = server.captcha(phone);
        p.payPassword = password;
        p.confirmPayPassword = password;
        TokenRetrofit.instance().createSettingService().setPayPassword(p).blockingFirst();
    }

    /** Pays the order's high-level dispatch service fee from the balance, setting the pay password 123456 first. */
    static void payServiceFee(String phone, String order) {
        // The pay password has to be in place before payment, since the fee body carries the same
        // 123456 as its password.
        setPayPassword(phone, "123456");
        UnifiedOrderForAppBody fee = new UnifiedOrderForAppBody();
        fee.id = order;
        fee.password = "123456";
        // Reading the balance first books the seed's incomes to it.
        TokenRetrofit.instance().createBalanceService().getNewBalance().blockingFirst();
        TokenRetrofit.instance().createServiceFeeService().balancePayServiceFee(fee).blockingFirst();
    }

    /**
     * Lets late answers to the screens of earlier tests land before this test logs in: the new server
     * doesn't know their token, and the app logs out on hearing so.
     */
    static void quiet() {
        // The deadline is wall time, 1500 ms from now; waitUntil keeps polling until it passes,
        // which gives pending replies time to arrive and be handled.
        long end = System.currentTimeMillis() + 1500;
        waitUntil("a quiet moment", () -> System.currentTimeMillis() > end);
    }

    @Before
    public void settle() {
        // Runs before every test in this class, so each login starts after earlier screens have
        // gone quiet.
        quiet();
    }

    /** The order behind a waybill, read back through the app's service. */
    static String orderOf(String waybillId) {
        // Reads the waybill back to get its order id, needed where only the waybill id is at hand,
        // as for paying the service fee.
        return TokenRetrofit.instance().createCarrierOrderService().getCarrierOrder(waybillId).blockingFirst().data.shipperOrder_Id;
    }

    /** Lays the list out and clicks its row, as a finger would. */
    static View row(RecyclerView list, int position) {
        // The list is measured at an exact width of 1080 and at most 4000 high, then laid out, so
        // view holders exist without a window; a position that doesn't fit or doesn't exist has no
        // holder and the call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<?> data(RecyclerView list) {
        // The adapter is assumed to be a BaseQuickAdapter; its backing data list gives the row
        // count the tests wait on.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Clicks a button of the showing dialog (a screen's or one of its fragments') whose title reads so. */
    static void answer(FragmentActivity activity, String title, int button) {
        click(shown(activity, title, button));
    }

    /** A view of a showing dialog, among the screen's and its fragments' dialogs; with a title, of the dialog so titled. */
    static <V extends View> V shown(FragmentActivity activity, String title, int id) {
        // The one-element array lets the polling lambda hand out the view it found; shown waits
        // until some showing dialog holds the id.
        View[] found = new View[1];
        waitUntil("a dialog " + title + " holding " + id, () -> {
            found[0] = find(activity.getSupportFragmentManager(), title, id);
            return found[0] != null;
        });
        // The cast is unchecked, so a wrong view type fails only where the caller assigns the
        // result.
        @SuppressWarnings("unchecked") V v = (V) found[0];
        return v;
    }

    private static View find(androidx.fragment.app.FragmentManager fm, String title, int id) {
        for (Fragment f : fm.getFragments()) {
            // Only dialog fragments that are added and have a created dialog are searched; with a
            // title, the dialog's title_view must read exactly that text.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && f.isAdded()) {
                TextView t = ((DialogFragment) f).getDialog().findViewById(R.id.title_view);
                View v = ((DialogFragment) f).getDialog().findViewById(id);
                if (v != null && (title == null || t != null && title.contentEquals(t.getText()))) return v;
            }
            // The search then goes depth-first into each added fragment's own child fragments, so
            // dialogs shown by nested fragments are found too; the first match wins.
            View v = f.isAdded() ? find(f.getChildFragmentManager(), title, id) : null;
            if (v != null) return v;
        }
        return null;
    }

    static void click(View view) {
        view.performClick();
        // After each click the emulated system clock moves one second forward, so the next click
        // lands a full second later by that clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabListsWaybillsByStatusAndOpensOne() {
        logIn("13800000901");
        // Two waybills are made, with only the second marked shipped, so that filtering by status
        // can be seen to drop one.
        waybill("钢材", "800");
        String shipped = waybill("水泥", "900");
        TokenRetrofit.instance().createCarrierOrderService().shippedCarrierOrder(shipped).blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_waybill).performClick();
        WaybillFragment tab = fragment(main, WaybillFragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view);
        // Both waybills have to be listed before the filter is applied; otherwise the drop to one
        // row would prove nothing.
        waitUntil("both waybills", () -> data(list).size() == 2);

        // Status "已发货" (4) leaves the shipped one.
        click(tab.requireView().findViewById(R.id.tv_status));
        RecyclerView statuses = shown(main, null, R.id.rv);
        // The third entry of the status list is picked, which the comment above ties to shipped,
        // and the list shrinks to that waybill alone.
        click(row(statuses, 2));
        click(shown(main, null, R.id.btn_ok));
        waitUntil("the shipped waybill alone", () -> data(list).size() == 1);
        assertEquals("已发货", ((TextView) tab.requireView().findViewById(R.id.tv_status)).getText().toString());
        // The car: its plate, length and type.
        assertEquals("沪A12345 | 9.6米 | 厢式", ((TextView) row(list, 0).findViewById(R.id.tv_car_info)).getText().toString());

        click(row(list, 0));
        WaybillDetailActivity detail = next(WaybillDetailActivity.class);
        waitUntil("the detail", () -> "该运单已发货，请及时联系收货方".equals(text(detail, R.id.tv_status_info)));
        assertEquals("张师傅", text(detail, R.id.tv_name));
        // The quote 900 given when posting shows as 900.00元/车: two decimals followed by the
        // per-car unit.
        assertEquals("900.00元/车", text(detail, R.id.tv_quote));
        assertEquals("沪A12345 | 9.6米 | 厢式", text(detail, R.id.tv_car_info));
    }

    @Test
    public void theContractIsMadeSignedAndSaved() {
        logIn("13800000902");
        String id = waybill("钢材", "800");
        // The storage permission is granted before any contract screen opens; the saving step
        // later in this test runs with it in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");

        WaybillDetailActivity detail = Robolectric.buildActivity(WaybillDetailActivity.class,
                WaybillDetailActivity.startIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        // No contract yet: the screen offers to make one, in a personal name as the user isn't certified.
        answer(detail, "电子合同生成提示", R.id.true_view);
        answer(detail, "认证提示", R.id.false_view);
        assertToast("生成电子合同成功");
        EContractActivity contract = next(EContractActivity.class);
        // The e-contract screen first shows an agreement dialog, and the sign button is awaited
        // only after agreeing.
        click(dialogView(contract, R.id.btn_agree));
        waitUntil("the sign button", () -> contract.findViewById(R.id.btn_confirm).getVisibility() == View.VISIBLE);

        click(contract.findViewById(R.id.btn_confirm));
        // Signing asks for confirmation; after success the sign button is gone and the save button
        // appears.
        answer(contract, "签约提示", R.id.true_view);
        assertToast("签署成功");
        waitUntil("the saving button", () -> contract.findViewById(R.id.iv_download).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, contract.findViewById(R.id.btn_confirm).getVisibility());

        // Saving hands the file to the download manager; a failed download says so, a finished
        // one offers to open it.
        click(contract.findViewById(R.id.iv_download));
        DownloadManager downloads = (DownloadManager) contract.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // The latest request's id is taken to be the request count minus one, so a first save,
        // with count 1, is request 0.
        long failed = shadowOf(downloads).getRequestCount() - 1;
        shadowOf(shadowOf(downloads).getRequest(failed)).setStatus(DownloadManager.STATUS_FAILED);
        // Marking that request failed and broadcasting its completion makes the screen show the
        // failure toast (下载失败).
        contract.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, failed));
        assertToast("下载失败");
        click(contract.findViewById(R.id.iv_download));
        // A second save queues a new request, whose URI must end in files/econtract.pdf; its
        // completion, left at the shadow's default status, raises the success dialog.
        long download = shadowOf(downloads).getRequestCount() - 1;
        assertTrue(shadowOf(shadowOf(downloads).getRequest(download)).getUri().toString().endsWith("files/econtract.pdf"));
        contract.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, download));
        shown(contract, "下载成功", R.id.true_view);
    }

    @Test
    public void shippingShowsTheDriverOnTheMapAndArrivalLeadsToRatingHim() {
        String phone = "13800000903";
        logIn(phone);
        // Without the detail, a tap on the driver's ratings does nothing.
        ActivityController<WaybillDetailActivity> missing = Robolectric.buildActivity(WaybillDetailActivity.class,
                WaybillDetailActivity.startIntent(RuntimeEnvironment.getApplication(), "w404")).setup();
        waitUntil("the detail refused", () -> server.quietFor(400));
        click(missing.get().findViewById(R.id.tv_driver_evaluation));
        missing.destroy();
        String id = waybill("钢材", "800");
        // The location is for orders whose dispatch service fee is paid.
        payServiceFee(phone, orderOf(id));

        WaybillDetailActivity detail = Robolectric.buildActivity(WaybillDetailActivity.class,
                WaybillDetailActivity.startIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        // Both e-contract prompts are declined, so shipping goes ahead without a contract; the
        // detail then finishes.
        answer(detail, "电子合同生成提示", R.id.false_view);
        click(detail.findViewById(R.id.btn_confirm_shipment));
        answer(detail, "电子合同签署提示", R.id.false_view);
        assertToast("发货成功");
        assertTrue(detail.isFinishing());

        // A fresh detail of the same waybill shows the complete button once the shipped state has
        // loaded, and it asks about the contract again.
        WaybillDetailActivity shipped = Robolectric.buildActivity(WaybillDetailActivity.class,
                WaybillDetailActivity.startIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        waitUntil("the shipped waybill", () -> shipped.findViewById(R.id.btn_complete).getVisibility() == View.VISIBLE);
        answer(shipped, "电子合同生成提示", R.id.false_view);
        click(shipped.findViewById(R.id.tv_location));
        DriverLocationActivity map = next(DriverLocationActivity.class);
        RecyclerView track = map.findViewById(R.id.recycler_view);
        // The map screen lists three positions of the driver and shows his phone with the middle
        // four digits masked.
        waitUntil("the driver's positions", () -> data(track).size() == 3);
        assertEquals("139****0001", text(map, R.id.tv_phone));
        assertEquals("沪A12345 | 9.6米 | 厢式", text(map, R.id.tv_car_info));

        click(shipped.findViewById(R.id.ll_driver_info));
        DriverCertificateActivity papers = next(DriverCertificateActivity.class);
        RecyclerView drive = papers.findViewById(R.id.recycler_view);
        // The documents list gets its adapter only after loading, so both the adapter and its
        // three rows are awaited; the second list holds a single entry.
        waitUntil("the driver's documents", () -> drive.getAdapter() != null && data(drive).size() == 3);
        assertEquals(1, data(papers.findViewById(R.id.recycler_view2)).size());

        click(shipped.findViewById(R.id.btn_complete));
        // Confirming arrival leads straight to rating the driver, whose name is awaited before
        // anything is pressed.
        answer(shipped, "确认到货提示", R.id.true_view);
        assertToast("到货成功");
        EvaluateDriverActivity rate = next(EvaluateDriverActivity.class);
        waitUntil("the driver to rate", () -> "张建国".equals(text(rate, R.id.tv_driver_name)));
        // Committing with no tag chosen is refused with a toast asking for a tag.
        click(rate.findViewById(R.id.btn_commit));
        assertToast("请选择评价标签");
        RecyclerView tags = rate.findViewById(R.id.recycler_view);
        // The tag list is laid out first; the normal container is then tapped, and tags 0 and 4
        // are picked with a written remark before committing again.
        row(tags, 0);
        rate.findViewById(R.id.normal_container).performClick();
        click(row(tags, 0));
        click(row(tags, 4));
        rate.<EditText>findViewById(R.id.edt_evaluation).setText("车厢有些脏。");
        click(rate.findViewById(R.id.btn_commit));
        assertToast("评价成功");
        assertTrue(rate.isFinishing());

        // The ratings screen, opened from the shipped detail, ends with two ratings: one counted
        // as normal and one as good.
        click(shipped.findViewById(R.id.tv_driver_evaluation));
        DriverEvaluationActivity ratings = next(DriverEvaluationActivity.class);
        RecyclerView list = ratings.findViewById(R.id.recycler_view);
        waitUntil("the driver's ratings", () -> data(list).size() == 2);
        waitUntil("the driver's rating counts", () -> "1".equals(text(ratings, R.id.tv_normal_count))
                && "1".equals(text(ratings, R.id.tv_good_count)));
    }

    @Test
    public void theSignaturePadAsksForASignatureFirst() {
        logIn("13800000904");
        SignatureActivity pad = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        // Pressing OK on an empty pad is refused with a toast asking for a signature.
        click(pad.findViewById(R.id.btn_ok));
        assertToast("您尚未签字，请签字");

        View sheet = ((FrameLayout) pad.findViewById(R.id.fl_container)).getChildAt(0);
        // The first child of the container is the drawing sheet; one stroke is drawn from
        // (100,100) to (300,200) with down, move and up events 10 ms apart.
        sheet.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300, 200, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 300, 200, 0));
        click(pad.findViewById(R.id.btn_ok));
        // After OK the pad asks for confirmation, and confirming goes on to the toast awaited
        // below.
        click(dialogView(pad, R.id.true_view));
        // The signature goes no further than a toast of its picture.
        waitUntil("the signed picture", () -> !"您尚未签字，请签字".equals(latestToast()));
    }
}
