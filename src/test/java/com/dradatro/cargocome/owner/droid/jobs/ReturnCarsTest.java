/*
 * Exercises the return-car feature of the shipper app end to end against the test server. It
 * covers browsing and paging drivers' return trips on the main screen's return-car tab, and
 * booking a trip with an order on offer and a quote. It also posts a new source for a trip when no
 * order fits, and manages the resulting booking from the order's detail screen. Helpers set up a
 * shipper through direct service calls, then find rows, dialogs nested in child fragments and
 * activity results through Robolectric shadows. Row clicks advance the shadow clock a second
 * first, and most reads poll with waitUntil because the screens load asynchronously.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.SinoApplication;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.area.PcdItemModel;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.model.setting.RealNameAuthenticationBody;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.return_car.PostSource_ReturnCarActivity;
import com.dradatro.cargocome.owner.droid.module.return_car.QuoteSuccessActivity;
import com.dradatro.cargocome.owner.droid.module.return_car.ReturnCarFragment;
import com.dradatro.cargocome.owner.droid.module.return_car.ReturnCarOrderFragment;
import com.dradatro.cargocome.owner.droid.module.return_car.SelectSourceActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingDetailActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.GoodsInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/** Return cars: browse, book with one of my orders and a quote, post a source for one, bookings. */
public class ReturnCarsTest extends JobTestBase {

    /** Logs in as a shipper certified by real name (the booking asks for it) with two orders on offer. */
    private static void shipperWithTwoOrders(String phone) {
        realNamedShipper(phone);
        // Posted in this order, so the cement order is the newer one and appears first in the
        // order picker.
        postOrder("钢材", "10");
        postOrder("水泥", "20");
    }

    private static void realNamedShipper(String phone) {
        logIn(phone);
        // Certifies the logged-in user directly through the settings service; blockingFirst waits
        // for the response, so later steps see the certified state.
        RealNameAuthenticationBody body = new RealNameAuthenticationBody();
        body.name = "王五";
        body.iDCode = "110101199003071234";
        TokenRetrofit.instance().createSettingService().realNameAuthentication(body).blockingFirst();
    }

    private static void postOrder(String goods, String weight) {
        // Fills a complete order: pickup and drop-off place names with their region codes, one
        // goods line, a loading window and a quote.
        AddOrderReq req = new AddOrderReq();
        req.deliveryProvinceCode = "310000";
        req.deliveryProvince = "上海市";
        req.deliveryCityCode = "310100";
        req.deliveryCity = "上海市";
        req.deliveryAreaCode = "310115";
        req.deliveryArea = "浦东新区";
        req.deliveryAddressDetail = "张江路1号";
        req.arrivalProvinceCode = "330000";
        req.arrivalProvince = "浙江省";
        req.arrivalCityCode = "330100";
        req.arrivalCity = "杭州市";
        req.arrivalAreaCode = "330106";
        req.arrivalArea = "西湖区";
        req.arrivalAddressDetail = "文三路2号";
        GoodsListModel g = new GoodsListModel();
        g.name = goods;
        // Minimum and maximum are equal, so the order's weight is exactly this value; the
        // by-weight quote test relies on the cement order's 20.
        g.weightMin = weight;
        g.weightMax = weight;
        req.goodsList = new ArrayList<>();
        req.goodsList.add(g);
        req.carriageType = 1;
        req.loadingTimeStart = "2099-01-01 08:00";
        req.loadingTimeEnd = "2099-01-01 18:00";
        // The quote of 1500 is what the booking dialog later offers back for the chosen order.
        req.quote = "1500";
        req.quoteUnit = 3;
        req.launchScopeVal = 1;
        // Blocks until the server answers, so the order exists before any screen lists it.
        TokenRetrofit.instance().createOrderService().add2(req).blockingFirst();
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        // Every list here uses a BaseQuickAdapter; the cast gives access to its data and its
        // load-more module.
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** A row of the list, laid out on a tall screen as when the user scrolls to it. */
    private static View row(RecyclerView list, int position) {
        // A one-element array lets the lambda hand the found view out, since locals captured by a
        // lambda must be effectively final.
        View[] row = new View[1];
        waitUntil("row " + position, () -> {
            // Measuring and laying out at 1080 by 6000 pixels binds rows down to the requested
            // one; as a side effect the list's end becomes visible, which can start loading the
            // next page.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            // A position not yet bound gives no holder, so the lambda returns false and waitUntil
            // tries again.
            row[0] = h == null ? null : h.itemView;
            return row[0] != null;
        });
        return row[0];
    }

    /** Clicks a view of one row of the list. */
    private static void clickInRow(RecyclerView list, int position, int id) {
        // Moves the shadow clock a second ahead, so clicks made one after another are spaced in
        // time as a user's taps would be.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        row(list, position).findViewById(id).performClick();
    }

    /** Clicks a row of the list, once it is laid out. */
    private static void clickRow(RecyclerView list, int position) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        row(list, position).performClick();
    }

    private static TextView textInRow(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    /** A view in a dialog that another dialog opened (a child fragment's dialog). */
    private static <V extends View> V innerDialogView(FragmentActivity activity, int id) {
        // Searches one level down only: the dialogs of fragments held by each top-level fragment's
        // child manager, not the activity's own dialog fragments.
        Object[] found = new Object[1];
        waitUntil("an inner dialog holding " + id, () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof DialogFragment && ((DialogFragment) c).getDialog() != null) {
                        // A dialog that lacks the id gives null, so the search moves on to the
                        // next child fragment.
                        found[0] = ((DialogFragment) c).getDialog().findViewById(id);
                        if (found[0] != null) return true;
                    }
                }
            }
            return false;
        });
        // The cast is unchecked; asking for the wrong view type fails with a ClassCastException at
        // the caller.
        @SuppressWarnings("unchecked") V v = (V) found[0];
        return v;
    }

    /** Hands the result an activity finished with back to the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        // The result only counts once the child activity has called finish.
        assertTrue(from.isFinishing());
        // Checks that the next activity started for a result from the parent is this one, then
        // delivers the child's result code and intent to the parent, as the system would on
        // return.
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        assertEquals(from.getClass().getName(), started.getComponent().getClassName());
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Other drivers register return trips, enough for a second page. */
    @BeforeClass
    public static void moreReturnTrips() {
        // Extends the server's seeded trip list in place before any test in the class runs; each
        // copy takes the first trip's fields with its own id, driver name and loading day.
        JsonArray trips = server.store().seed("travelRegisters").getAsJsonArray();
        JsonObject first = trips.get(0).getAsJsonObject();
        // Eleven copies; together with the seeded trips they make the 13 that two pages load in
        // the paging test.
        for (int i = 1; i <= 11; i++) {
            JsonObject t = first.deepCopy();
            t.addProperty("id", "t80" + i);
            t.addProperty("creatorName", "赵钱孙李周吴郑王冯陈褚".charAt(i - 1) + "师傅");
            // i % 9 + 1 keeps the day a single digit from 1 to 9: for i = 9 it gives 1, and for i
            // = 11 it gives 3.
            t.addProperty("loadingTime", "2099-01-0" + (i % 9 + 1) + " 08:00:00");
            t.addProperty("loadingTimeEnd", "2099-01-0" + (i % 9 + 1) + " 18:00:00");
            trips.add(t);
        }
    }

    private static RecyclerView returnCars(MainActivity main) {
        // The trip list is recycler_view2 of the return-car fragment, while recycler_view1 holds
        // the banner that the banner test waits on.
        return fragment(main, ReturnCarFragment.class).requireView().findViewById(R.id.recycler_view2);
    }

    @Test
    public void bookAReturnCarWithMyOrderAndAQuoteThenCancelTheBooking() {
        shipperWithTwoOrders("13800000801");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cars = returnCars(main);
        // The first page holds 10 trips.
        waitUntil("return cars", () -> adapter(cars).getData().size() == 10);
        assertEquals("张师傅", textInRow(cars, 0, R.id.tv_driver_name).getText().toString());
        // Booking from a trip opens the picker of the shipper's own orders on offer.
        clickInRow(cars, 0, R.id.tv_book_car_now);

        SelectSourceActivity select = next(SelectSourceActivity.class);
        RecyclerView mine = select.findViewById(R.id.recycler_view);
        waitUntil("my orders on offer", () -> adapter(mine).getData().size() == 2);
        // Newest first: the cement order, whose own quote the dialog offers.
        assertTrue(textInRow(mine, 0, R.id.tv_goods_info).getText().toString().startsWith("水泥"));
        clickInRow(mine, 0, R.id.tv_book_car_now);
        // The quote dialog opens filled with the chosen order's own quote, 1500.
        EditText quote = dialogView(select, R.id.et_quote);
        assertEquals("1500", quote.getText().toString());
        // An empty quote must be refused with a toast.
        quote.setText("");
        dialogView(select, R.id.btn_ok).performClick();
        assertToast("请输入出价");
        quote.setText("1600");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        dialogView(select, R.id.btn_ok).performClick();

        QuoteSuccessActivity success = next(QuoteSuccessActivity.class);
        // The order picker closes once the booking succeeds.
        assertTrue(select.isFinishing());
        // Continuing returns to the main screen, whose list now shows the car as booked.
        success.findViewById(R.id.btn_continue).performClick();
        // The car now shows as booked, and opens my order on its return-car tab.
        waitUntil("the car booked", () -> "预定中".contentEquals(textInRow(cars, 0, R.id.tv_book_car_now).getText()));
        clickRow(cars, 0);
        ShippingDetailActivity detail = next(ShippingDetailActivity.class);
        // The bookings are listed in a fragment inside the order detail screen.
        RecyclerView bookings = fragment(detail, ReturnCarOrderFragment.class).requireView().findViewById(R.id.recycler_view);
        waitUntil("the booking", () -> adapter(bookings).getData().size() == 1);
        assertEquals("张师傅", textInRow(bookings, 0, R.id.tv_name).getText().toString());
        // The booked price of 1600 is shown with two decimals, per car.
        assertEquals("1600.00元/车", textInRow(bookings, 0, R.id.tv_quote).getText().toString());
        assertEquals("预定中", textInRow(bookings, 0, R.id.tv_status).getText().toString());
        // A new price for the driver: the dialog opens empty this time.
        clickInRow(bookings, 0, R.id.rl_re_quote);
        // The re-quote dialog is opened from within a fragment, so it is found among the child
        // fragments' dialogs.
        EditText again = innerDialogView(detail, R.id.et_quote);
        assertEquals("", again.getText().toString());
        again.setText("1650");
        innerDialogView(detail, R.id.btn_ok).performClick();
        assertToast("重新报价成功");
        waitUntil("the new price", () -> "1650.00元/车".contentEquals(textInRow(bookings, 0, R.id.tv_quote).getText()));
        clickInRow(bookings, 0, R.id.rl_cancel_order);
        // Tapping false_view in the confirm dialog is what carries out the cancellation here.
        dialogView(detail, R.id.false_view).performClick();
        assertToast("取消成功");
        waitUntil("the booking cancelled", () -> "已取消".contentEquals(textInRow(bookings, 0, R.id.tv_status).getText()));
    }

    @Test
    public void returnCarsPageRefreshAndFilterAndBookingAsksForRealName() {
        logIn("13800000802");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReturnCarFragment fragment = fragment(main, ReturnCarFragment.class);
        RecyclerView cars = returnCars(main);
        waitUntil("the first page", () -> adapter(cars).getData().size() == 10);
        // Showing the end of the list loads the next page.
        row(cars, 9);
        // 13 is the first page's 10 plus the remaining 3 on the second page.
        waitUntil("the second page", () -> adapter(cars).getData().size() == 13);
        // A pull starts again from the first page.
        fragment.requireView().<TwinklingRefreshLayout>findViewById(R.id.refresh_layout).startRefresh();
        waitUntil("the first page again", () -> adapter(cars).getData().size() == 10);
        // Booking asks a shipper not yet certified by real name to certify first.
        clickInRow(cars, 0, R.id.tv_book_car_now);
        // The certification prompt is a dialog nested in a child fragment.
        TextView message = innerDialogView(main, R.id.message_view);
        assertTrue(message.getText().toString().contains("尚未完成实名认证"));
        // No screen is started while the shipper is not certified.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Laying out the whole list showed its end, which loads the next page: let it land first.
        waitUntil("the next page", () -> !adapter(cars).getLoadMoreModule().isLoading());
        // Only part loads (零担) now: the one such trip replaces the list.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        fragment.requireView().findViewById(R.id.tv_type).performClick();
        // Position 2 of the type picker is expected to be the part-load type, so reordering the
        // picker breaks this test.
        clickRow(innerDialogView(main, R.id.rv), 2);
        innerDialogView(main, R.id.btn_ok).performClick();
        waitUntil("part loads only", () -> adapter(cars).getData().size() == 1);
        assertEquals("零担", fragment.requireView().<TextView>findViewById(R.id.tv_type).getText().toString());
        assertEquals("李师傅", textInRow(cars, 0, R.id.tv_driver_name).getText().toString());
        // And loading in 上海 as well: none of those, so the list offers to post instead.
        fragment.requireView().findViewById(R.id.tv_start_place).performClick();
        // The same name is picked twice, first as the province and then as its city; choosePlace
        // skips the entry already selected.
        choosePlace(main, "上海市");
        choosePlace(main, "上海市");
        innerDialogView(main, R.id.btn_ok).performClick();
        // With no data, the adapter shows a single empty-view row, which row(cars, 0) then
        // returns.
        waitUntil("no trips", () -> adapter(cars).getData().isEmpty());
        assertEquals("上海市", fragment.requireView().<TextView>findViewById(R.id.tv_start_place).getText().toString());
        assertTrue(row(cars, 0).<TextView>findViewById(R.id.tv_empty_txt).getText().toString().startsWith("暂未匹配到适合您的回程车"));
    }

    @Test
    public void aQuoteByWeightTotalsOnTheOrdersWeightAndByVolumeNeedsAVolume() {
        shipperWithTwoOrders("13800000803");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cars = returnCars(main);
        waitUntil("return cars", () -> adapter(cars).getData().size() == 10);
        // Row 1's trip is the one whose booking is looked up below by the id t1002.
        clickInRow(cars, 1, R.id.tv_book_car_now);
        SelectSourceActivity select = next(SelectSourceActivity.class);
        RecyclerView mine = select.findViewById(R.id.recycler_view);
        waitUntil("my orders", () -> adapter(mine).getData().size() == 2);
        clickInRow(mine, 0, R.id.tv_book_car_now);

        // The cement order has 20 tons and no volume.
        chooseUnit(select, 1);
        dialogView(select, R.id.btn_ok).performClick();
        assertToast("出价单位应与货物总重量/体积一致");
        // Unit row 0 is per ton: 80 per ton times the order's 20 tons gives the estimated total of
        // 1600 checked below.
        chooseUnit(select, 0);
        EditText quote = dialogView(select, R.id.et_quote);
        quote.setText("80");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        dialogView(select, R.id.btn_ok).performClick();
        next(QuoteSuccessActivity.class);
        // Reads the stored booking straight from the test server rather than from the screen.
        JsonObject booking = server.store().find("travelOrders", "travelRegisterId", "t1002");
        assertEquals("1600", booking.get("estimatedTotalQuote").getAsString());
        // Picker row 0 is sent to the server as quoteUnit 1.
        assertEquals(1, booking.get("quoteUnit").getAsInt());
    }

    /** Taps a place by name in the place picker (provinces, then cities). */
    private static void choosePlace(MainActivity main, String name) {
        RecyclerView places = innerDialogView(main, R.id.rv);
        // Holds the last matching index; -1 means no match yet.
        int[] at = {-1};
        waitUntil("place " + name, () -> {
            List<?> items = adapter(places).getData();
            for (int i = 0; i < items.size(); i++) {
                // Skips an entry that is already selected, so picking one name twice moves from a
                // province to its city of the same name.
                if (name.equals(((PcdItemModel) items.get(i)).text) && !((PcdItemModel) items.get(i)).localIsSelected) at[0] = i;
            }
            return at[0] >= 0;
        });
        clickRow(places, at[0]);
    }

    /** Picks a unit (its row in the picker: 元/吨, 元/方, 元/车) in the quote dialog. */
    private static void chooseUnit(SelectSourceActivity select, int position) {
        // Opens the unit picker from the quote dialog, taps the row and confirms it, then drains
        // the main looper so the dialog shows the new unit before the next step.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        dialogView(select, R.id.tv_quote_unit).performClick();
        clickRow(innerDialogView(select, R.id.rv), position);
        innerDialogView(select, R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withNoOrderOnOfferPostASourceForTheReturnCar() {
        realNamedShipper("13800000804");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cars = returnCars(main);
        waitUntil("return cars", () -> adapter(cars).getData().size() == 10);
        // A trip that loads in 2099; its addresses, times and car come with it.
        clickInRow(cars, 2, R.id.tv_book_car_now);
        SelectSourceActivity select = next(SelectSourceActivity.class);
        // This shipper has no order on offer, so the picker shows a dialog whose true_view opens
        // the post-source screen.
        dialogView(select, R.id.true_view).performClick();
        PostSource_ReturnCarActivity post = next(PostSource_ReturnCarActivity.class);
        // The post screen takes its start place and its car from the chosen trip.
        assertEquals("上海市上海市浦东新区", post.<TextView>findViewById(R.id.tv_start_pcd).getText().toString());
        assertEquals("9.6米，厢式货车", post.<TextView>findViewById(R.id.tv_car_info).getText().toString());
        post.findViewById(R.id.btn_post).performClick();
        assertToast("请输入货物信息");

        post.findViewById(R.id.ll_goods_info).performClick();
        GoodsInfoActivity goods = next(GoodsInfoActivity.class);
        goods.findViewById(R.id.ll_goods_name).performClick();
        // Typing a name fills the suggestion list, and its first entry is then tapped.
        EditText name = dialogView(goods, R.id.et_goods);
        name.setText("木材");
        RecyclerView names = dialogView(goods, R.id.rv_goods);
        waitUntil("goods names", () -> adapter(names).getData().size() > 0);
        clickRow(names, 0);
        goods.findViewById(R.id.ll_packaging_method).performClick();
        RecyclerView packagings = dialogView(goods, R.id.rv);
        waitUntil("packagings", () -> adapter(packagings).getData().size() > 0);
        clickRow(packagings, 0);
        dialogView(goods, R.id.btn_ok).performClick();
        // Equal minimum and maximum weights of 12.
        goods.<EditText>findViewById(R.id.et_weight_1).setText("12");
        goods.<EditText>findViewById(R.id.et_weight_2).setText("12");
        goods.findViewById(R.id.btn_ok).performClick();
        // Delivers the goods screen's result to the post screen, which then shows the goods.
        returnResult(goods, post);
        assertTrue(post.<TextView>findViewById(R.id.tv_goods_info).getText().toString().startsWith("木材，"));

        post.<EditText>findViewById(R.id.et_quote).setText("1700");
        // The estimated total follows the quote as it is typed and is shown with two decimals.
        assertEquals("1700.00元", post.<TextView>findViewById(R.id.tv_estimated_total_shipping_cost).getText().toString());
        post.findViewById(R.id.iv_agreement).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        post.findViewById(R.id.btn_post).performClick();
        QuoteSuccessActivity success = next(QuoteSuccessActivity.class);
        assertTrue(post.isFinishing());
        // The new order lists the booking of this car at the price posted.
        success.findViewById(R.id.btn_detail).performClick();
        ShippingDetailActivity detail = next(ShippingDetailActivity.class);
        RecyclerView bookings = fragment(detail, ReturnCarOrderFragment.class).requireView().findViewById(R.id.recycler_view);
        waitUntil("the booking", () -> adapter(bookings).getData().size() == 1);
        assertEquals("赵师傅", textInRow(bookings, 0, R.id.tv_name).getText().toString());
        assertEquals("1700.00元", textInRow(bookings, 0, R.id.tv_estimated_total_quote).getText().toString());
        assertEquals("预定中", textInRow(bookings, 0, R.id.tv_status).getText().toString());
    }

    @Test
    public void theBannerOfATabNotShownDoesNotRotateOnAfterTheScreenCloses() throws ReflectiveOperationException {
        logIn("13800000806");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        ReturnCarFragment fragment = fragment(screen.get(), ReturnCarFragment.class);
        // Waits until the banner list has an adapter, so the banner is set up before the screen is
        // torn down.
        waitUntil("the banner", () -> fragment.requireView().<RecyclerView>findViewById(R.id.recycler_view1).getAdapter() != null);
        screen.pause().stop().destroy();
        // Reads the private runnable field by reflection, so renaming that field breaks this test.
        Field rotation = ReturnCarFragment.class.getDeclaredField("runnable");
        rotation.setAccessible(true);
        // After destroy, the application handler must hold no pending callback for that runnable.
        assertFalse(SinoApplication.getApplication().getHandler().hasCallbacks((Runnable) rotation.get(fragment)));
    }

    @Test
    public void aPartLoadCarIsPostedForAPartLoad() {
        realNamedShipper("13800000805");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cars = returnCars(main);
        waitUntil("return cars", () -> adapter(cars).getData().size() == 10);
        // 李师傅's car takes part loads.
        clickInRow(cars, 1, R.id.tv_book_car_now);
        SelectSourceActivity select = next(SelectSourceActivity.class);
        dialogView(select, R.id.true_view).performClick();
        PostSource_ReturnCarActivity post = next(PostSource_ReturnCarActivity.class);
        // The part-load option comes already checked from the trip.
        assertTrue(post.<RadioButton>findViewById(R.id.rb_lcl).isChecked());
    }
}
