package com.dradatro.cargocome.owner.droid.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.model.setting.RealNameAuthenticationBody;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.return_car.QuoteSuccessActivity;
import com.dradatro.cargocome.owner.droid.module.return_car.ReturnCarFragment;
import com.dradatro.cargocome.owner.droid.module.return_car.ReturnCarOrderFragment;
import com.dradatro.cargocome.owner.droid.module.return_car.SelectSourceActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingDetailActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

/** Job 8: return cars: browse, book with one of my orders and a quote, post a source for one, bookings. */
public class Job08ReturnCarsTest extends JobTestBase {

    private static final String PHONE = "13800000801";

    /** Logs in as a shipper certified by real name (the booking asks for it) with two orders on offer. */
    private static List<String> shipperWithTwoOrders() {
        logIn(PHONE);
        RealNameAuthenticationBody body = new RealNameAuthenticationBody();
        body.name = "王五";
        body.iDCode = "110101199003071234";
        TokenRetrofit.instance().createSettingService().realNameAuthentication(body).blockingFirst();
        List<String> ids = new ArrayList<>();
        ids.add(postOrder("钢材", "10"));
        ids.add(postOrder("水泥", "20"));
        return ids;
    }

    private static String postOrder(String goods, String weight) {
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
        g.weightMin = weight;
        g.weightMax = weight;
        req.goodsList = new ArrayList<>();
        req.goodsList.add(g);
        req.carriageType = 1;
        req.loadingTimeStart = "2099-01-01 08:00";
        req.loadingTimeEnd = "2099-01-01 18:00";
        req.quote = "1500";
        req.quoteUnit = 3;
        req.launchScopeVal = 1;
        return TokenRetrofit.instance().createOrderService().add2(req).blockingFirst().data.extData.toString();
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** Clicks a view of one row of the list, once the row is laid out. */
    private static void clickInRow(RecyclerView list, int position, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        View[] row = new View[1];
        waitUntil("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            row[0] = h == null ? null : h.itemView;
            return row[0] != null;
        });
        row[0].findViewById(id).performClick();
    }

    @Test
    public void bookAReturnCarWithMyOrderAndAQuoteThenSeeTheBooking() {
        List<String> orders = shipperWithTwoOrders();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cars = fragment(main, ReturnCarFragment.class).requireView().findViewById(R.id.recycler_view2);
        waitUntil("return cars", () -> adapter(cars).getData().size() == 2);
        clickInRow(cars, 0, R.id.tv_book_car_now);

        SelectSourceActivity select = next(SelectSourceActivity.class);
        RecyclerView mine = select.findViewById(R.id.recycler_view);
        waitUntil("my orders on offer", () -> adapter(mine).getData().size() == 2);
        // Newest first: the cement order.
        clickInRow(mine, 0, R.id.tv_book_car_now);
        EditText quote = dialogView(select, R.id.et_quote);
        assertEquals("1500", quote.getText().toString());
        quote.setText("");
        dialogView(select, R.id.btn_ok).performClick();
        assertToast("请输入出价");
        quote.setText("1600");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        dialogView(select, R.id.btn_ok).performClick();

        QuoteSuccessActivity success = next(QuoteSuccessActivity.class);
        success.findViewById(R.id.btn_detail).performClick();
        ShippingDetailActivity detail = next(ShippingDetailActivity.class);
        RecyclerView bookings = fragment(detail, ReturnCarOrderFragment.class).requireView().findViewById(R.id.recycler_view);
        waitUntil("the booking", () -> adapter(bookings).getData().size() == 1);
        clickInRow(bookings, 0, R.id.rl_cancel_order);
    }
}
