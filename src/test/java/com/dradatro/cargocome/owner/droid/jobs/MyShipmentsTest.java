/*
 * Tests the shipping tab's list of the shipper's own orders under Robolectric. Orders are posted
 * straight through the app's order service from a fixed template, then MainActivity is opened on
 * the shipping tab and its rows, dialogs and follow-on screens are driven by clicks. Results are
 * checked on screen and in the test server's orders store through order(id). Changes made from the
 * order's group chat are triggered by sending the app's IMBroadcastReceiver broadcast with a flag
 * and a serialized payload. Sticky bus events are cleared before each test.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;
import com.dradatro.cargocome.owner.droid.model.order.GoodsListModel;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ModifyTimeActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ShareWechatQuanActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingDetailActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingFragment;
import com.dradatro.cargocome.owner.droid.module.shipping.post.EditFromGroupActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.post.EditSourceActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.CommonBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.ConfirmAddressBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** My shipments in the shipping tab: lists, delist with a reason, edit, price, loading time, share. */
public class MyShipmentsTest extends JobTestBase {

    /** The detail screen leaves its order on the bus until it is destroyed; a new test starts without it. */
    @org.junit.Before
    public void clearStickyEvents() {
        // Every sticky event is removed, not only the order, so no screen created in this test
        // receives what an earlier test posted.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Used only by the first test; the other tests log in with their own numbers.
     */
    private static final String PHONE = "13800000501";

    /** One district of each city the tests post from or to, as in the seed's areas. */
    private static final java.util.Map<String, String[]> DISTRICTS = new java.util.HashMap<>();

    static {
        // Keyed by city code. Each value holds the district name at index 0 and its code at index
        // 1, which is how request reads it. A city code missing from the map makes request fail
        // with a NullPointerException.
        DISTRICTS.put("321100", new String[]{"京口区", "321102"});
        DISTRICTS.put("320100", new String[]{"玄武区", "320102"});
        DISTRICTS.put("310100", new String[]{"浦东新区", "310115"});
        DISTRICTS.put("330100", new String[]{"西湖区", "330106"});
        DISTRICTS.put("510100", new String[]{"锦江区", "510104"});
    }

    /** Posts an order through the app's own order service, as PostSourceActivity would. */
    static String post(String fromCode, String from, String toProvinceCode, String toProvince, String toCode, String to, String goods) {
        // Builds the template request and posts it, returning the new order's id.
        return post(request(fromCode, from, toProvinceCode, toProvince, toCode, to, goods));
    }

    static String post(AddOrderReq req) {
        // The backend returns the new order's id in extData; it is cast to String here.
        return (String) TokenRetrofit.instance().createOrderService().add(req).blockingFirst().data.extData;
    }

    static AddOrderReq request(String fromCode, String from, String toProvinceCode, String toProvince, String toCode, String to, String goods) {
        AddOrderReq req = new AddOrderReq();
        // The delivery province is always 320000, whatever fromCode is. Only the arrival province
        // comes from the arguments.
        req.deliveryProvinceCode = "320000";
        req.deliveryProvince = "江苏省";
        req.deliveryCityCode = fromCode;
        req.deliveryCity = from;
        req.deliveryArea = DISTRICTS.get(fromCode)[0];
        req.deliveryAreaCode = DISTRICTS.get(fromCode)[1];
        req.deliveryAddressDetail = from + "仓库1号";
        req.arrivalProvinceCode = toProvinceCode;
        req.arrivalProvince = toProvince;
        req.arrivalCityCode = toCode;
        req.arrivalCity = to;
        req.arrivalArea = DISTRICTS.get(toCode)[0];
        req.arrivalAreaCode = DISTRICTS.get(toCode)[1];
        req.arrivalAddressDetail = to + "码头";
        // A single goods line: 10 to 10 in weight, packed in cartons, needing one vehicle.
        GoodsListModel g = new GoodsListModel();
        g.name = goods;
        g.packagingType = "纸箱";
        g.weightMin = "10";
        g.weightMax = "10";
        g.needCarCount = 1;
        req.goodsList = Collections.singletonList(g);
        req.carriageType = 1;
        // Car length and vehicle type are each sent as a one-element code list together with its
        // display string.
        req.carLength = Collections.singletonList(11);
        req.carLengthStr = "9.6米";
        req.vehicleType = Collections.singletonList(3);
        req.vehicleTypeStr = "厢式";
        // The loading window is 08:00 to 12:00 two days after today on the local clock. The
        // loading-time test computes the same day and expects the picker to open at 08:00.
        String day = LocalDateTime.now().plusDays(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        req.loadingTimeStart = day + " 08:00:00";
        req.loadingTimeEnd = day + " 12:00:00";
        req.quote = "1500";
        req.quoteUnit = 3;
        req.quoteType = 1;
        req.launchScopeVal = 1;
        // The edit screens in these tests expect to open with this remark already filled in.
        req.remarks = "轻拿轻放";
        return req;
    }

    static JsonObject order(String id) {
        // Reads the server's stored order whose id field equals id, so changes saved through the
        // app can be checked directly.
        return server.store().find("orders", "id", id);
    }

    /** A laid-out row of a list, so its views can be clicked. */
    static View row(RecyclerView rv, int position) {
        // The height is AT_MOST 20000 rather than one screen, so even a 20-row page is laid out in
        // full. The layout then uses the measured height. A position that is still not laid out
        // fails the assertNotNull.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** A view in a dialog that a screen's fragment shows on its own fragment manager, at any depth. */
    static <V extends View> V dialogIn(androidx.fragment.app.FragmentActivity activity, int id) {
        Object[] found = new Object[1];
        // The assignment inside the condition keeps the view that made the wait succeed. The
        // one-slot array is there because the lambda cannot assign a local variable.
        waitUntil("a dialog holding " + id, () -> (found[0] = find(activity.getSupportFragmentManager(), id)) != null);
        @SuppressWarnings("unchecked") V v = (V) found[0];
        return v;
    }

    /** A shown fragment of this type at any depth of the activity's fragments. */
    static <F extends androidx.fragment.app.Fragment> F nested(androidx.fragment.app.FragmentActivity activity, Class<F> type) {
        Object[] found = new Object[1];
        waitUntil("fragment " + type.getSimpleName(), () -> (found[0] = search(activity.getSupportFragmentManager(), type)) != null);
        return type.cast(found[0]);
    }

    /**
     * Walks fragment managers depth first. A match must already have a view, and only added
     * fragments are descended into.
     */
    private static androidx.fragment.app.Fragment search(androidx.fragment.app.FragmentManager fm, Class<?> type) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f;
            if (f.isAdded()) {
                androidx.fragment.app.Fragment inner = search(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /**
     * Only DialogFragments whose dialog exists and is showing are searched. Child managers of
     * added fragments are then walked, so a dialog opened by a nested fragment is found too.
     */
    private static View find(androidx.fragment.app.FragmentManager fm, int id) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) {
                View v = ((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(id);
                if (v != null) return v;
            }
            if (f.isAdded()) {
                View v = find(f.getChildFragmentManager(), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void click(View v) {
        // Each click comes one simulated second after the last, letting delayed work posted by the
        // previous click run first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
    }

    static BaseQuickAdapter<?, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    private ShippingFragment shippingTab() {
        // A new MainActivity is built on every call, then switched to its shipping tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_shipping).performClick();
        return fragment(main, ShippingFragment.class);
    }

    @Test
    public void theTabListsMyOrdersAndDelistsEditsAndShowsTheHistory() {
        logIn(PHONE);
        String first = post("321100", "镇江市", "310000", "上海市", "310100", "上海市", "电子元件");
        String second = post("320100", "南京市", "330000", "浙江省", "330100", "杭州市", "五金配件");

        ShippingFragment tab = shippingTab();
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view);
        waitUntil("two orders in progress", () -> adapter(list).getData().size() == 2);
        // The list is newest first, so row 0 is the second order, posted from Nanjing.
        TextView firstRow = row(list, 0).findViewById(R.id.tv_start_place);
        assertEquals("南京市玄武区", firstRow.getText().toString());

        // Delisting asks for a reason first.
        click(row(list, 0).findViewById(R.id.tv_off_shelf));
        // Confirming with no reason chosen is refused with a toast.
        click(dialogIn(tab.requireActivity(), R.id.btn_ok));
        assertToast("请选择下架货源原因");
        RecyclerView reasons = dialogIn(tab.requireActivity(), R.id.rv);
        // The second reason in the dialog's list is chosen.
        click(row(reasons, 1));
        click(dialogIn(tab.requireActivity(), R.id.btn_ok));
        assertToast("下架成功");
        waitUntil("one order left in progress", () -> adapter(list).getData().size() == 1);
        // The delisted order is stored with status 3 and a non-empty reason, which the history tab
        // must then display.
        assertEquals(3, order(second).get("status").getAsInt());
        String reason = order(second).get("withdrawalReason").getAsString();
        assertTrue(reason.length() > 0);

        // The history tab shows the delisted order with its reason.
        TabLayout tabs = tab.requireView().findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(1));
        waitUntil("the delisted order in the history", () -> adapter(list).getData().size() == 1
                && reason.contentEquals(((TextView) row(list, 0).findViewById(R.id.tv_withdraw_des)).getText()));
        tabs.selectTab(tabs.getTabAt(0));
        waitUntil("the order in progress", () -> adapter(list).getData().size() == 1
                && first.equals(((com.dradatro.cargocome.owner.droid.model.order.OrderModel) adapter(list).getData().get(0)).id));

        // Drivers have quoted, so editing offers the remarks and deposit only.
        click(row(list, 0).findViewById(R.id.tv_edit));
        click(dialogIn(tab.requireActivity(), R.id.false_view));
        EditSourceActivity edit = next(EditSourceActivity.class);
        EditText remark = edit.findViewById(R.id.et_remark);
        waitUntil("the order's remarks", () -> "轻拿轻放".contentEquals(remark.getText()));
        remark.setText("轻拿轻放，需要尾板");
        click(edit.findViewById(R.id.btn_post));
        assertToast("发布成功");
        assertTrue(edit.isFinishing());
        assertEquals("轻拿轻放，需要尾板", order(first).get("remarks").getAsString());
    }

    @Test
    public void theListLoadsMoreByTwentiesAndRefreshesNewestFirst() {
        logIn("13800000504");
        // 21 orders make one full page of 20 plus a second page holding 1.
        for (int i = 0; i < 21; i++) post("321100", "镇江市", "310000", "上海市", "310100", "上海市", "货物" + i);
        ShippingFragment tab = shippingTab();
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view);
        waitUntil("the first page", () -> adapter(list).getData().size() == 20);
        // Laying the list out down to row 19 reaches its end, which triggers loading the second
        // page.
        row(list, 19);
        waitUntil("the second page", () -> adapter(list).getData().size() == 21);

        // A newer order is posted after the list has loaded. The refresh then reloads only the
        // first 20, with the new order on top.
        post("320100", "南京市", "330000", "浙江省", "330100", "杭州市", "最新货物");
        com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refresh = tab.requireView().findViewById(R.id.refresh_layout);
        refresh.startRefresh();
        waitUntil("the refreshed first page", () -> adapter(list).getData().size() == 20
                && ((TextView) row(list, 0).findViewById(R.id.tv_info)).getText().toString().startsWith("最新货物"));
    }

    @Test
    public void anOrderNoOneQuotedOnEditsInFull() {
        logIn("13800000505");
        // No driver serves Chengdu, so nobody quotes.
        String id = post("510100", "成都市", "310000", "上海市", "310100", "上海市", "茶叶");
        ShippingFragment tab = shippingTab();
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view);
        waitUntil("my order", () -> adapter(list).getData().size() == 1);
        // With no quotes, editing goes straight to PostSourceActivity for the same order, without
        // the choice dialog the quoted order showed.
        click(row(list, 0).findViewById(R.id.tv_edit));
        android.content.Intent started = nextIntent(com.dradatro.cargocome.owner.droid.module.shipping.post.PostSourceActivity.class);
        assertEquals(id, started.getStringExtra("extra_id"));
    }

    private static android.content.Intent nextIntent(Class<?> type) {
        // Started intents are drained until one targets the wanted class. Earlier, non-matching
        // intents are consumed and lost.
        android.content.Intent[] started = new android.content.Intent[1];
        waitUntil("a started " + type.getSimpleName(), () -> {
            android.content.Intent i = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(type.getName())) started[0] = i;
            return started[0] != null;
        });
        return started[0];
    }

    @Test
    public void chatMessagesModifyThePriceTheLoadingTimeAndTheOrder() {
        logIn("13800000502");
        String id = post("321100", "镇江市", "310000", "上海市", "310100", "上海市", "电子元件");
        // The main screen is built before any chat broadcast is sent.
        Robolectric.buildActivity(MainActivity.class).setup().get();
        // The order's group chat shows the order and allows changes while it is posted.
        TUIGroupChatActivity main = openOrderGroup(id);

        CommonBean price = new CommonBean();
        // The businessID is the same string as the broadcast flag used for it.
        price.businessID = "SHIPPER_EDIT_QUOTATION";
        price.shipperorderid = id;
        broadcast("SHIPPER_EDIT_QUOTATION", price);
        EditText input = dialogView(main, R.id.et_input);
        // Confirming with an empty input is refused with a toast asking for a price.
        click(dialogView(main, R.id.btn_ok));
        assertToast("请输入出价");
        // Below the last deal the tip warns; a changed price must be compared again.
        TextView tips = dialogView(main, R.id.tv_tips);
        // The tip shows the last deal's price before any input, here 1500.00 per vehicle.
        waitUntil("the last deal's price", () -> "历史成交价1500.00元/车".contentEquals(tips.getText()));
        input.setText("1400");
        // With 1400, below the last deal of 1500, OK does not submit; it swaps the tip for a
        // warning.
        click(dialogView(main, R.id.btn_ok));
        assertEquals("您当前出价小于历史成交价1500.0元/车", tips.getText().toString());
        input.setText("1600");
        TextView ok = dialogView(main, R.id.btn_ok);
        // After the price changes, the button reads 确认 again, so the price has to be confirmed
        // once more.
        assertEquals("确认", ok.getText().toString());
        // With 1600, the first OK only rewrites the tip to say the price is not below the last
        // deal. The second OK below saves it.
        click(ok);
        assertEquals("您当前出价已不小于历史成交1500.0元/车", tips.getText().toString());
        click(dialogView(main, R.id.btn_ok));
        waitUntil("the new price", () -> "1600".equals(order(id).get("quote").getAsString()));
        TextView done = dialogView(main, R.id.message_view);
        // The completion message begins with the new price.
        assertTrue(done.getText().toString().startsWith("1600"));

        CommonBean time = new CommonBean();
        time.businessID = "SHIPPER_LOADINF_TIME_ABNORMAL";
        time.shipperorderid = id;
        broadcast("SHIPPER_LOADINF_TIME_ABNORMAL", time);
        ModifyTimeActivity modify = next(ModifyTimeActivity.class);
        TextView start = modify.findViewById(R.id.tv_start_time);
        TextView end = modify.findViewById(R.id.tv_end_time);
        // The picker opens on the order's times, two days ahead.
        String day = LocalDateTime.now().plusDays(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        // The picker opens on the order's loading start of 08:00 on the computed day.
        waitUntil("the order's loading time", () -> (day + " 08:00").contentEquals(start.getText()));
        pick(start, 10, 0);
        waitUntil("the picked start", () -> (day + " 10:00").contentEquals(start.getText()));
        // A 10:00 start with a 09:00 end is rejected on confirm with a toast, and nothing is
        // saved.
        pick(end, 9, 0);
        waitUntil("the picked end", () -> (day + " 09:00").contentEquals(end.getText()));
        click(modify.findViewById(R.id.btn_confirm));
        assertToast("最早装货时间不能晚于最晚装货时间");
        pick(end, 16, 0);
        waitUntil("the picked end", () -> (day + " 16:00").contentEquals(end.getText()));
        click(modify.findViewById(R.id.btn_confirm));
        // The server stores the picked times with seconds appended, so 10:00 becomes 10:00:00.
        waitUntil("the new loading time", () -> (day + " 10:00:00").equals(order(id).get("loadingTimeStart").getAsString()));
        assertEquals(day + " 16:00:00", order(id).get("loadingTimeEnd").getAsString());

        ConfirmAddressBean confirm = new ConfirmAddressBean();
        confirm.businessID = "SHIPPER_CREATE_GROUP_CHAT";
        confirm.shipperorderid = id;
        // This flag carries a ConfirmAddressBean rather than a CommonBean, and it opens
        // EditFromGroupActivity.
        broadcast("SHIPPER_CREATE_GROUP_CHAT", confirm);
        EditFromGroupActivity edit = next(EditFromGroupActivity.class);
        EditText remark = edit.findViewById(R.id.et_remark);
        waitUntil("the order's remarks", () -> "轻拿轻放".contentEquals(remark.getText()));
        remark.setText("到了先打电话");
        click(edit.findViewById(R.id.btn_post));
        waitUntil("the changed remarks", () -> "到了先打电话".equals(order(id).get("remarks").getAsString()));
        // true_view in the dialog closes the editor. The loading time saved earlier is still in
        // place afterwards.
        click(dialogView(edit, R.id.true_view));
        assertTrue(edit.isFinishing());
        assertEquals(day + " 10:00:00", order(id).get("loadingTimeStart").getAsString());

        // Once the order is delisted, its chat refuses changes.
        TokenRetrofit.instance().createOrderService().withdrawn("货已发走", id, 3).blockingFirst();
        TUIGroupChatActivity again = openOrderGroup(id);
        broadcast("SHIPPER_EDIT_QUOTATION", price);
        // On a withdrawn order, the same price broadcast produces a refusal message and no price
        // dialog.
        waitUntil("the refusal", () -> "当前状态已无法修改货源出价".contentEquals(((TextView) dialogView(again, R.id.message_view)).getText()));
        // The chat's notice opens the order.
        ((View) again.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.ll_info).getParent().getParent()).performClick();
        assertEquals(id, next(ShippingDetailActivity.class).getIntent().getStringExtra("extra_id"));
    }

    /** Opens the order's group as the messages tab does (order code, group, name), and waits for its notice. */
    private static TUIGroupChatActivity openOrderGroup(String id) {
        // The group id is order_ followed by the order id, and the group name embeds the order
        // code, matching what MessagesTest builds.
        String code = order(id).get("orderCode").getAsString();
        String name = "订单编号" + code + "的群聊";
        V2TIMManager.getGroupManager().createGroup("Work", "order_" + id, name, null);
        // The orderInfo flag carries the order code, group id and chat name, and the receiver
        // opens TUIGroupChatActivity from them.
        Intent intent = new Intent("IMBroadcastReceiver");
        intent.putExtra("flag", "orderInfo");
        intent.putExtra("orderCode", code);
        intent.putExtra("groupId", "order_" + id);
        intent.putExtra("chatName", name);
        // Limiting the broadcast to the app's package means only the app's own receivers get it.
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        TUIGroupChatActivity group = next(TUIGroupChatActivity.class);
        TextView shown = group.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_order_id);
        // The chat is ready once its order notice shows the order code.
        waitUntil("the order's notice", () -> code.contentEquals(shown.getText()));
        return group;
    }

    /** Opens a field's time picker, turns the hour and minute wheels and confirms. */
    static void pick(View field, int hour, int minute) {
        click(field);
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<View> all = new java.util.ArrayList<>();
        collect(picker.getWindow().getDecorView(), all);
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        // Every NumberPicker in the picker dialog is collected in view-tree order.
        for (View v : all) {
            if (v instanceof android.widget.NumberPicker) wheels.add((android.widget.NumberPicker) v);
        }
        // Index 1 is set as the hour and index 2 as the minute. Index 0 is left untouched, so the
        // day stays as it was.
        wheels.get(1).setValue(hour);
        wheels.get(2).setValue(minute);
        for (View v : all) {
            // Every TextView reading 确定 in the dialog is clicked, which confirms the picked time.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
    }

    private static void collect(View v, java.util.List<View> into) {
        // Adds v before its children, so the list is in depth-first pre-order, the order pick
        // relies on for the wheel indices.
        into.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), into);
        }
    }

    private static void broadcast(String flag, java.io.Serializable info) {
        Intent intent = new Intent("IMBroadcastReceiver");
        intent.putExtra("flag", flag);
        // The payload must be Serializable. These tests pass a CommonBean or a ConfirmAddressBean.
        intent.putExtra("info", info);
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    @Test
    public void theDetailSharesAnImageButWeChatIsMissing() {
        logIn("13800000503");
        post("321100", "镇江市", "310000", "上海市", "310100", "上海市", "电子元件");
        ShippingFragment tab = shippingTab();
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view);
        waitUntil("my order", () -> adapter(list).getData().size() == 1);
        // Clicking the row itself, not one of its buttons, opens the order's detail screen.
        click(row(list, 0));
        ShippingDetailActivity detail = next(ShippingDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_status);
        // The detail has loaded once its status reads 发布中.
        waitUntil("the detail", () -> "发布中".contentEquals(status.getText()));
        click(detail.findViewById(R.id.right_text_view));
        ShareWechatQuanActivity share = next(ShareWechatQuanActivity.class);
        android.widget.ImageView image = share.findViewById(R.id.iv_share);
        waitUntil("the share image", () -> image.getDrawable() != null);
        // The share screen's right title text opens a dialog of share targets.
        click(share.findViewById(R.id.right_text_view));
        // The friends target needs the messaging app installed; the test environment lacks it, so
        // only a toast appears.
        click(dialogView(share, R.id.ll_wx_friend));
        assertToast("你未安装微信软件，无法使用微信分享");
    }
}
