/*
 * Exercises posting a shipment from the shipper's side under Robolectric, reading the test
 * server's store to check what was saved. Before each test a real-name certified shipper is logged
 * in. The main test walks every form screen in order: loading and unloading addresses, goods, car,
 * time, price, deposit and release scope. It then posts and finds the order in the shipping tab
 * and on its edit screen. Other tests cover a quick order filled from a scanned code, a scanned
 * code the server does not know, the goods form's checks, an earlier address from another region,
 * and the map picker. Shared helpers walk view trees by text or type, tap list rows once they
 * appear, and hand a finished child screen's result back to its caller.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;
import com.dradatro.cargocome.owner.droid.model.order.OrderModel;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingFragment;
import com.dradatro.cargocome.owner.droid.module.shipping.post.AddressActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.EditSourceActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.GoodsInfoActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.MapLocationActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.PostSourceActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.SearchAddressActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;


/** Post a shipment from the shipping tab, and a quick order filling the form. */
public class PostShipmentTest extends JobTestBase {

    /**
     * The shipper every test starts as; tests that need orders of their own log in again with
     * another number.
     */
    private static final String PHONE = "13800000301";

    /**
     * Runs before each test, so every test begins as a certified shipper.
     */
    @Before
    public void logInCertified() {
        logInCertified(PHONE);
    }

    static void logInCertified(String phone) {
        logIn(phone);
        // Certified by real name (CertificationTest), which a shipper must be to post.
        server.store().find("users", "phone", phone).addProperty("isReal", true);
        // The local preference is set as well as the server's record, so both agree on the status.
        SPUtils.putIsReal(true);
    }

    /** Whether the view or one of its children shows this text. */
    static boolean shows(View v, String text) {
        // Compares content, since getText gives a CharSequence that may be styled; the text must
        // match whole, not as a substring.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        // Searches the children depth first and stops at the first match.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the row of a list that shows this text, once the list shows it. */
    static void clickRow(RecyclerView list, String text) {
        // A one-element array the check fills, since the lambda cannot assign a local.
        View[] row = new View[1];
        waitUntil("a row showing " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // A row of a list just replaced has no position until the list is laid out again.
                if (shows(list.getChildAt(i), text) && list.getChildAdapterPosition(list.getChildAt(i)) != RecyclerView.NO_POSITION) {
                    // There is no break, so with several matching rows the last one in child order
                    // is kept.
                    row[0] = list.getChildAt(i);
                }
            }
            // Scrolls on, as a finger would, while the row is further down.
            if (row[0] == null) list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            return row[0] != null;
        });
        // Clicked outside the check, so the click happens exactly once, after the wait is over.
        row[0].performClick();
    }

    /**
     * Sets the text in one step rather than as key presses, so text watchers on the field see a
     * single change.
     */
    static void type(TextView field, String text) {
        field.setText(text);
    }

    /** Picks province, city and district in the PCD dialog and confirms. */
    static void pickPcd(FragmentActivity activity, String p, String c, String d) {
        // The PCD dialog has one list whose data is replaced level by level: provinces, then the
        // chosen province's cities, then its districts.
        RecyclerView list = dialogView(activity, R.id.rv);
        BaseQuickAdapter<?, ?> levels = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The provinces must have loaded before the first tap can find a row.
        waitUntil("the provinces", () -> !levels.getData().isEmpty());
        for (String name : new String[]{p, c}) {
            // A copy, so later in-place changes to the adapter's list cannot alter the snapshot it
            // is compared against.
            List<?> before = new java.util.ArrayList<>(levels.getData());
            clickRow(list, name);
            // A tap on a province or city counts as done only once the list's data differs from
            // before, meaning the next level has replaced it; the district is the last level, so
            // no wait follows it.
            waitUntil("the next level after " + name, () -> !before.equals(levels.getData()));
        }
        clickRow(list, d);
        dialogView(activity, R.id.btn_ok).performClick();
    }

    /**
     * Depth-first search, root included, for the first TextView whose text is exactly this; null
     * when there is none.
     */
    private static View button(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = button(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The time picker: the next day at the hour shown, then 确定. */
    private static void pickTomorrow() {
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // The first NumberPicker in depth-first order is taken as the day column.
        NumberPicker day = find(root, NumberPicker.class);
        // One more than the current value, read here as the next day; the other columns keep what
        // they show.
        day.setValue(day.getValue() + 1);
        button(root, "确定").performClick();
    }

    /**
     * The first view, root included, that is an instance of the type, searching children in order
     * depth first; null when there is none.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static ShippingFragment shippingTab(MainActivity main) {
        // Switches to the shipping tab before its fragment is looked up.
        main.findViewById(R.id.tv_shipping).performClick();
        return fragment(main, ShippingFragment.class);
    }

    @Test
    public void aShipmentPostedFromTheShippingTabShowsInItsList() {
        // setup runs the activity through create, start and resume, so its views exist at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShippingFragment tab = shippingTab(main);
        tab.requireView().findViewById(R.id.ll_post_source).performClick();
        PostSourceActivity post = next(PostSourceActivity.class);

        // Posting with nothing filled in names the first missing field.
        post.findViewById(R.id.btn_post).performClick();
        // Every required field is empty, and the toast names the loading region, the first one
        // checked.
        assertToast("请选择装货省市区");

        // Loading address: province, city and district, then a place the map search suggests.
        post.findViewById(R.id.ll_start_pcd).performClick();
        AddressActivity loading = next(AddressActivity.class);
        loading.findViewById(R.id.ll_pcd).performClick();
        // Province, city and district are tapped in that order in the one list.
        pickPcd(loading, "江苏省", "镇江市", "润州区");
        loading.findViewById(R.id.tv_address).performClick();
        SearchAddressActivity search = next(SearchAddressActivity.class);
        type(search.findViewById(R.id.et_address), "镇江站");
        // The typed query makes the screen list suggestions; the 镇江站 row is tapped once it
        // appears.
        clickRow(search.findViewById(R.id.rv_address), "镇江站");
        // Robolectric does not route a finished screen's result back on its own, so returnTo
        // delivers it to the address screen.
        returnTo(loading, search);
        TextView loadingDetail = loading.findViewById(R.id.tv_address);
        waitUntil("the suggested place", () -> "镇江站".contentEquals(loadingDetail.getText()));
        loading.findViewById(R.id.btn_ok).performClick();
        returnTo(post, loading);
        // The post form shows the region as the three names joined with no separator.
        assertEquals("江苏省镇江市润州区", post.<TextView>findViewById(R.id.tv_start_pcd).getText().toString());
        assertEquals("镇江站", post.<TextView>findViewById(R.id.tv_start_address).getText().toString());

        // Unloading address: the district, and a detail typed by hand.
        post.findViewById(R.id.ll_end_pcd).performClick();
        AddressActivity unloading = next(AddressActivity.class);
        unloading.findViewById(R.id.ll_pcd).performClick();
        // Shanghai's city level repeats the province name, so 上海市 is given twice and shows twice
        // in the region line.
        pickPcd(unloading, "上海市", "上海市", "浦东新区");
        unloading.findViewById(R.id.tv_address).performClick();
        SearchAddressActivity typed = next(SearchAddressActivity.class);
        type(typed.findViewById(R.id.et_address), "张江路100号");
        // OK on the search screen keeps the typed text as the detail, with no suggestion chosen.
        typed.findViewById(R.id.btn_ok).performClick();
        returnTo(unloading, typed);
        unloading.findViewById(R.id.btn_ok).performClick();
        returnTo(post, unloading);
        assertEquals("上海市上海市浦东新区", post.<TextView>findViewById(R.id.tv_end_pcd).getText().toString());

        // Goods: a name from the server's list, the packing, a weight range.
        post.findViewById(R.id.ll_goods_info).performClick();
        GoodsInfoActivity goods = next(GoodsInfoActivity.class);
        goods.findViewById(R.id.ll_goods_name).performClick();
        type(dialogView(goods, R.id.et_goods), "钢材");
        clickRow(dialogView(goods, R.id.rv_goods), "钢材");
        goods.findViewById(R.id.ll_packaging_method).performClick();
        clickRow(dialogView(goods, R.id.rv), "托盘");
        dialogView(goods, R.id.btn_ok).performClick();
        type(goods.findViewById(R.id.et_weight_1), "10");
        type(goods.findViewById(R.id.et_weight_2), "12");
        goods.findViewById(R.id.btn_ok).performClick();
        returnTo(post, goods);
        // The summary joins name, packing and weight range with full-width commas.
        assertEquals("钢材，托盘，10-12吨", post.<TextView>findViewById(R.id.tv_goods_info).getText().toString());

        // Car length and type.
        post.findViewById(R.id.ll_car_info).performClick();
        clickRow(dialogView(post, R.id.rv_car_length), "9.6米");
        // Length and type are picked from two lists in one dialog and confirmed together.
        clickRow(dialogView(post, R.id.rv_car_type), "厢式");
        dialogView(post, R.id.btn_ok).performClick();
        assertEquals("9.6米，厢式", post.<TextView>findViewById(R.id.tv_car_info).getText().toString());

        // Loading time tomorrow, checked against the server's clock; a price per car.
        post.findViewById(R.id.ll_load_start_time).performClick();
        pickTomorrow();
        TextView start = post.findViewById(R.id.tv_load_start_time);
        // The time text appears asynchronously; it is used below to check the saved loading time.
        waitUntil("the loading time", () -> start.length() > 0);
        type(post.findViewById(R.id.et_quote), "3000");
        // With a price per car, the estimated total equals the quote with two decimals: 3000 gives
        // 3000.00元.
        assertEquals("3000.00元", post.<TextView>findViewById(R.id.tv_estimated_total_shipping_cost).getText().toString());
        // A deposit the driver gets back once the order is closed.
        type(post.findViewById(R.id.et_earnest_money), "200");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        post.findViewById(R.id.tv_deposit_result).performClick();
        clickRow(dialogView(post, R.id.rv), "结单退还");
        dialogView(post, R.id.btn_ok).performClick();
        // The agreement tick is tapped only when not already selected, since a tap flips it.
        if (!post.findViewById(R.id.iv_agreement).isSelected()) post.findViewById(R.id.iv_agreement).performClick();
        // Released to the senior dispatcher, the dispatch tick is locked and dimmed; public frees it again.
        View dispatchTick = post.findViewById(R.id.iv_agreement_dispatcher);
        post.findViewById(R.id.rb_hlevel_dispatcher).performClick();
        // 0.6 alpha is the dimmed state; the tolerance absorbs float rounding.
        assertEquals(0.6f, dispatchTick.getAlpha(), 0.001f);
        post.findViewById(R.id.rb_public).performClick();
        // Choosing public enables the tick again and restores full opacity.
        assertTrue(dispatchTick.isEnabled());
        assertEquals(1f, dispatchTick.getAlpha(), 0.001f);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        post.findViewById(R.id.btn_post).performClick();
        assertToast("发布成功");
        // The post screen finishes after success, and its result goes back to the main screen.
        returnTo(main, post);

        // The shipping tab lists the new order with what was entered.
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view);
        // The adapter's item type is not checked by this cast, so a wrong type would fail only
        // when an item is read.
        @SuppressWarnings("unchecked") BaseQuickAdapter<OrderModel, ?> adapter = (BaseQuickAdapter<OrderModel, ?>) list.getAdapter();
        // Exactly one order is expected, the one just posted.
        waitUntil("the new order in the list", () -> adapter.getData().size() == 1);
        OrderModel order = adapter.getData().get(0);
        // The list gives city and district without the province: 江苏省镇江市润州区 appears as 镇江市润州区.
        assertEquals("镇江市润州区", order.deliveryCityAreaStr);
        assertEquals("上海市浦东新区", order.arrivalCityAreaStr);
        assertEquals("钢材", order.goodsList.get(0).name);
        // The stored order is read from the server to check the details typed into the address
        // screens.
        JsonObject saved = server.store().find("orders", "id", order.id);
        assertEquals("镇江站", saved.get("deliveryAddressDetail").getAsString());
        assertEquals("张江路100号", saved.get("arrivalAddressDetail").getAsString());
        // The server keeps seconds: a shown 2030-01-02 08:00 is stored as 2030-01-02 08:00:00.
        assertEquals(start.getText() + ":00", saved.get("loadingTimeStart").getAsString());

        // Editing it shows the deposit's return rule as chosen.
        MyShipmentsTest.click(MyShipmentsTest.row(list, 0).findViewById(R.id.tv_edit));
        // The dialog raised by the edit tap is answered with its false_view button before the edit
        // screen opens.
        MyShipmentsTest.click(MyShipmentsTest.dialogIn(main, R.id.false_view));
        EditSourceActivity edit = next(EditSourceActivity.class);
        // The edit screen loads the order; the deposit amount appearing marks that load as done.
        waitUntil("the deposit's rule", () -> "200".contentEquals(edit.<TextView>findViewById(R.id.et_earnest_money).getText()));
        assertEquals("结单退还", edit.<TextView>findViewById(R.id.tv_deposit_result).getText().toString());
    }

    /** Hands the finished screen's result to the screen that started it. */
    private static void returnTo(android.app.Activity caller, android.app.Activity done) {
        // Only a screen that has finished has a result to hand back.
        assertTrue(done.isFinishing());
        // Delivers the child's result code and intent to the caller's result handling, matched by
        // the intent the child was started with.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // Runs the main looper's queued work, so whatever the result posts is done before the test
        // goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aQuickOrderFillsTheFormAndPostsOnceItsPriceUnitFitsTheGoods() {
        // A shipper of its own, so the other tests' orders stay apart.
        logInCertified("13800000303");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // q1001 is a quick order the test server knows, and the form opens filled from it.
        scan(main, "q1001");
        PostSourceActivity post = next(PostSourceActivity.class);
        assertEquals("江苏省镇江市润州区", post.<TextView>findViewById(R.id.tv_start_pcd).getText().toString());
        assertEquals("张江路100号", post.<TextView>findViewById(R.id.tv_end_address).getText().toString());
        assertEquals("钢材，托盘，10吨", post.<TextView>findViewById(R.id.tv_goods_info).getText().toString());
        assertEquals("9.6米，厢式", post.<TextView>findViewById(R.id.tv_car_info).getText().toString());
        assertEquals("1500", post.<EditText>findViewById(R.id.et_quote).getText().toString());
        assertEquals("2030-01-02 08:00", post.<TextView>findViewById(R.id.tv_load_start_time).getText().toString());

        // A price per cubic metre for goods given by weight alone is refused.
        chooseQuoteUnit(post, "元/方");
        // With goods given by weight only, a per-cubic-metre price is refused at posting.
        post.findViewById(R.id.btn_post).performClick();
        assertToast("出价单位应与货物总重量/体积一致");
        chooseQuoteUnit(post, "元/车");
        if (!post.findViewById(R.id.iv_agreement).isSelected()) post.findViewById(R.id.iv_agreement).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        post.findViewById(R.id.btn_post).performClick();
        // Posting goes through once the unit is back to per car; the screen finishing marks the
        // server's answer as received.
        waitUntil("the order posted", post::isFinishing);
        assertToast("发布成功");
        // The saved order is found by the loading detail that the quick order supplied.
        JsonObject saved = server.store().find("orders", "deliveryAddressDetail", "中山西路1号");
        assertEquals("张江路100号", saved.get("arrivalAddressDetail").getAsString());
        assertEquals("2030-01-02 08:00:00", saved.get("loadingTimeStart").getAsString());
    }

    /** Taps the shipping tab's scan button, grants the camera and answers the scanner with a quick order's code. */
    private static void scan(MainActivity main, String id) {
        // Camera permission is granted first, so the scan tap goes straight to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        shippingTab(main).requireView().findViewById(R.id.left_image_view).performClick();
        // The scanner must be the next activity started for a result from the main screen.
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // The scanner's answer carries a code whose mslsOrderId parameter is the given id.
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent()
                .putExtra(Intents.Scan.RESULT, "https://quickorder.example/order/GetSimpleOrder?mslsOrderId=" + id));
    }

    @Test
    public void aScannedCodeTheServerDoesNotKnowSaysTheRecordMayBeDeleted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // q404 is an id the server has no quick order for.
        scan(main, "q404");
        // The loading dialog stands first, until the answer comes.
        waitUntil("the 温馨提示 dialog", () -> {
            // getLatestDialog is null until some dialog has been shown, and the latest dialog may
            // have no title view.
            TextView title = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.title_view);
            return title != null && "温馨提示".contentEquals(title.getText());
        });
        assertTrue(ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.message_view).getText().toString().startsWith("您的货源记录可能已被删除"));
    }

    private static void chooseQuoteUnit(PostSourceActivity post, String unit) {
        // Every unit choice first moves the shadow clock on a second, so repeated choices are
        // spaced in time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        post.findViewById(R.id.tv_quote_unit).performClick();
        clickRow(dialogView(post, R.id.rv), unit);
        dialogView(post, R.id.btn_ok).performClick();
        // Returns only once the quote unit label shows the chosen unit.
        waitUntil("the unit " + unit, () -> unit.contentEquals(post.<TextView>findViewById(R.id.tv_quote_unit).getText()));
    }

    @Test
    public void goodsNeedANameAPackingAndAWeightOrVolumeWithinOneCar() {
        // Built straight from its start intent, without the shipping tab.
        PostSourceActivity post = Robolectric.buildActivity(PostSourceActivity.class,
                PostSourceActivity.startIntent(RuntimeEnvironment.getApplication())).setup().get();
        post.findViewById(R.id.ll_goods_info).performClick();
        GoodsInfoActivity goods = next(GoodsInfoActivity.class);
        View ok = goods.findViewById(R.id.btn_ok);
        // OK on an empty form fails on the name, the first check.
        ok.performClick();
        assertToast("请输入货物名称");
        goods.findViewById(R.id.ll_goods_name).performClick();
        // A name the server does not list is offered first, and saved to the shipper's goods.
        type(dialogView(goods, R.id.et_goods), "玻璃瓶");
        // The typed name is listed as a row even though the server does not know it.
        clickRow(dialogView(goods, R.id.rv_goods), "玻璃瓶");
        waitUntil("the name", () -> "玻璃瓶".contentEquals(goods.<TextView>findViewById(R.id.tv_goods_name).getText()));
        ok.performClick();
        assertToast("请选择包装方式");
        goods.findViewById(R.id.ll_packaging_method).performClick();
        clickRow(dialogView(goods, R.id.rv), "纸箱");
        dialogView(goods, R.id.btn_ok).performClick();
        ok.performClick();
        assertToast("请至少填写一项总重量/体积");
        // 41 is just over the 40-ton cap for one car.
        type(goods.findViewById(R.id.et_weight_1), "41");
        ok.performClick();
        assertToast("单车总重量最多不超过40吨");
        // A range typed high to low is kept low to high; a volume alone fills both ends.
        type(goods.findViewById(R.id.et_weight_1), "12");
        type(goods.findViewById(R.id.et_weight_2), "10");
        type(goods.findViewById(R.id.et_volume_2), "30");
        ok.performClick();
        returnTo(post, goods);
        // Weight and volume are joined by a bar: 10-12吨 | 30方.
        assertEquals("玻璃瓶，纸箱，10-12吨 | 30方", post.<TextView>findViewById(R.id.tv_goods_info).getText().toString());
        // The new name ends up in the server's goods history.
        assertTrue(server.store().list("goodsHistory").toString().contains("玻璃瓶"));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void anEarlierAddressInAnotherRegionIsAskedAboutBeforeItReplacesThePick() {
        // A shipper of its own, with one earlier order loaded in Zhenjiang.
        logInCertified("13800000302");
        // An earlier order with only loading fields set, in a region other than the one picked
        // below.
        AddOrderReq earlier = new AddOrderReq();
        earlier.deliveryProvinceCode = "320000";
        earlier.deliveryProvince = "江苏省";
        earlier.deliveryCityCode = "321100";
        earlier.deliveryCity = "镇江市";
        earlier.deliveryAreaCode = "321112";
        earlier.deliveryArea = "丹徒区";
        earlier.deliveryAddressDetail = "谷阳大道9号";
        // blockingFirst waits for the server's answer, so the order exists before the address
        // screen lists earlier addresses.
        TokenRetrofit.instance().createOrderService().add(earlier).blockingFirst();

        PostSourceActivity post = Robolectric.buildActivity(PostSourceActivity.class,
                PostSourceActivity.startIntent(RuntimeEnvironment.getApplication())).setup().get();
        post.findViewById(R.id.ll_start_pcd).performClick();
        AddressActivity loading = next(AddressActivity.class);
        // OK with no region names what is missing.
        loading.findViewById(R.id.btn_ok).performClick();
        // OK before any region is picked is refused with this toast.
        assertToast("请先选择装货省市区");
        loading.findViewById(R.id.ll_pcd).performClick();
        pickPcd(loading, "上海市", "上海市", "浦东新区");
        // Tapping the earlier Zhenjiang address while Shanghai is picked raises a question dialog,
        // answered through true_view.
        clickRow(loading.findViewById(R.id.recycler_view_address), "谷阳大道9号");
        dialogView(loading, R.id.true_view).performClick();
        TextView pcd = loading.findViewById(R.id.tv_pcd);
        // The region becomes the earlier order's only after the dialog is answered.
        waitUntil("the earlier region", () -> "江苏省镇江市丹徒区".contentEquals(pcd.getText()));
        assertEquals("谷阳大道9号", loading.<TextView>findViewById(R.id.tv_address).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void theMapPickerReturnsAPlaceSuggestedNearTheFix() {
        // No screen of the app opens the map picker yet; it is started as its own intent says.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // GPS is marked enabled in the shadow location manager, so the screen has a provider.
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // Started from its own start intent with argument 1; with that argument the OK button
        // reads 设为装货点.
        MapLocationActivity map = Robolectric.buildActivity(MapLocationActivity.class,
                MapLocationActivity.startIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        assertEquals("设为装货点", map.<TextView>findViewById(R.id.btn_ok).getText().toString());
        map.findViewById(R.id.btn_ok).performClick();
        // OK before any place is chosen is refused.
        assertToast("请选择地点");
        EditText search = map.findViewById(R.id.et_search);
        search.setText("宾馆");
        // Fires the keyboard's search action on the field, which starts the search for 宾馆.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        clickRow(map.findViewById(R.id.rv), "镇江宾馆");
        // Choosing a row puts its name into the search field.
        assertEquals("镇江宾馆", search.getText().toString());
        map.findViewById(R.id.btn_ok).performClick();
        assertTrue(map.isFinishing());
        // The chosen name comes back under the address extra of the result intent.
        assertEquals("镇江宾馆", shadowOf(map).getResultIntent().getStringExtra("address"));
    }
}
