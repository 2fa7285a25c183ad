/*
 * Drives the shipper app's messages tab end to end under Robolectric. Each test first calls start,
 * which resets the IM SDK, registers two driver profiles, logs a phone in, adds both drivers as
 * friends and opens MainActivity on the messages tab. Tests then inject incoming messages through
 * the IM manager or the system-message client and wait for the tab's lists to show them. Chats,
 * dialogs and follow-on screens are opened by clicking rows that have been laid out. Most
 * assertions compare a bracketed string of visible texts built by the view-tree helpers, and
 * server effects are read from the test server's store collections.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.dialog.CardDialog;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.friend.AddFriendReq;
import com.dradatro.cargocome.owner.droid.model.msg.ChatSearchModel;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;
import com.dradatro.cargocome.owner.droid.model.order.MapNearbyInfo;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.msg.ConversationActivity;
import com.dradatro.cargocome.owner.droid.module.msg.LhlServiceActivity;
import com.dradatro.cargocome.owner.droid.module.msg.MsgFragment;
import com.dradatro.cargocome.owner.droid.module.msg.SearchChatActivity;
import com.dradatro.cargocome.owner.droid.module.msg.TUIGroupNoticeShowActivity;
import com.dradatro.cargocome.owner.droid.module.msg.adapter.ChatSearchAdapter;
import com.dradatro.cargocome.owner.droid.module.msg.map.BaiduLocationActivity;
import com.dradatro.cargocome.owner.droid.module.msg.map.MessageLocationActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingDetailActivity;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The messages tab, chats with custom message holders and their actions, a member's card, search, group notice, location. */
public class MessagesTest extends JobTestBase {

    /** The seed's drivers' IM accounts. */
    private static final String DR1 = "7c1e4b2a9d3f4a6b8e0c5d2f1a3b0001", DR2 = "7c1e4b2a9d3f4a6b8e0c5d2f1a3b0002";

    /**
     * Set by start. The tests read its binding for the bottom tabs and the unread badge, and click
     * its shipping tab to force the messages tab to reload.
     */
    private MainActivity main;
    /**
     * Root view of MsgFragment, captured after the messages tab is selected. The top tabs, the
     * service entry and the per-tab lists are all looked up under it.
     */
    private View msgTab;

    /** A fresh IM with the drivers' accounts; the shipper with two driver friends, logged in on the messages tab. */
    private void start(String phone) {
        // The SDK is reset before anything else so that messages, groups and unread counts from an
        // earlier test are not carried over. The profiles set next supply the display names that
        // the chat rows and cards are expected to show.
        V2TIMManager.getInstance().unInitSDK();
        V2TIMManager.getInstance().setUserProfile(DR1, "张建国", null);
        V2TIMManager.getInstance().setUserProfile(DR2, "李卫东", null);
        logIn(phone);
        // The backend friend ids here are dr1 and dr2, not the IM account ids above. Each call
        // blocks, so both friendships exist before MainActivity loads its data.
        for (String driver : new String[]{"dr1", "dr2"}) {
            AddFriendReq req = new AddFriendReq();
            req.userId = driver;
            req.friendFrom = 3;
            TokenRetrofit.instance().createFriendService().addFriend(req).blockingFirst();
        }
        // setup() runs the activity through create, start and resume. Only after that is the IM
        // login waited for, because the listing assertions below depend on a logged-in SDK.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("IM login", () -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        // MsgFragment's view is fetched only after this click, once the messages tab has been
        // selected.
        main.mBinding.tvMsg.performClick();
        msgTab = fragment(main, MsgFragment.class).requireView();
    }

    /**
     * A null groupID delivers the text into a one-to-one chat with the sender; a non-null one
     * delivers it into that group's conversation.
     */
    private static void deliverText(String sender, String text, String groupID) {
        V2TIMManager.getInstance().deliverMessage(sender, V2TIMManager.getMessageManager().createTextMessage(text), groupID);
    }

    /** A group the backend makes for my new order, named as the backend names order groups. */
    private static String orderGroup(String orderId) {
        // The backend's order code is read so that the group name has the same shape the tests
        // later match, such as 订单编号H123的群聊. The group id is order_ followed by the order id.
        String orderCode = TokenRetrofit.instance().createOrderService().getDetail(orderId).blockingFirst().data.orderCode;
        String groupID = "order_" + orderId;
        V2TIMManager.getGroupManager().createGroup("Work", groupID, "订单编号" + orderCode + "的群聊", null);
        return groupID;
    }

    /**
     * Only the two cities are filled in. The new order's id is returned from the response's
     * extData.
     */
    private static String postOrder() {
        AddOrderReq order = new AddOrderReq();
        order.deliveryCity = "镇江市";
        order.arrivalCity = "上海市";
        return TokenRetrofit.instance().createOrderService().add(order).blockingFirst().data.extData;
    }

    /**
     * fl_container holds one list per top tab, as children in tab order. The tests use index 0 for
     * chats, 1 for order groups and 2 for system messages, and select the matching tab before
     * reading index 1 or 2.
     */
    private RecyclerView tabList(int tab) {
        return (RecyclerView) ((FrameLayout) msgTab.findViewById(R.id.fl_container)).getChildAt(tab);
    }

    private static List<String> rows(ChatSearchAdapter adapter) {
        List<String> list = new ArrayList<>();
        // A row becomes its title, followed by a full-width colon and its content when the content
        // is not null. For example, title T with content 1条未读消息 gives T：1条未读消息, while a read chat
        // with null content gives just T.
        for (ChatSearchModel m : adapter.getData()) list.add(m.title + (m.content == null ? "" : "：" + m.content));
        return list;
    }

    private static ChatSearchAdapter adapter(RecyclerView list) {
        return (ChatSearchAdapter) list.getAdapter();
    }

    /** The list's row at this position, laid out as on a phone screen. */
    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out at 1080 by 1920 first, because findViewByPosition only
        // returns rows the layout manager has laid out. A position below that height can come back
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Advancing the simulated clock by a second lets main-thread work posted with a delay run
        // before the row is read.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Searches depth first, starting with v itself, and returns the first view of the requested
     * type, or null when the subtree has none.
     */
    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static RecyclerView messages(Activity chat) {
        // The first RecyclerView found in the chat window is taken as its message list.
        return find(chat.getWindow().getDecorView(), RecyclerView.class);
    }

    /** The visible texts under the view, each in brackets. */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // A view that is not VISIBLE contributes nothing, and neither does any of its children, so
        // hidden badges and hidden buttons never appear in the string.
        if (v.getVisibility() != View.VISIBLE) return "";
        // Empty TextViews are skipped. A row with title A, message B and an empty count therefore
        // flattens to [A][B], with no [] in it.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static View withText(View v, String text) {
        // Only a whole, exact text matches, not a substring. The first match in depth-first order
        // is returned, or null when there is none.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void chatsShowUnreadAndAnOrderGroupsCustomMessageOpensTheOrder() {
        start("13800001201");
        // The service account's message only feeds the service entry's unread count. That is why
        // the chat list waits for two rows, one per driver, and not three.
        deliverText("@customer_service_account", "您好，请问有什么可以帮您？", null);
        deliverText(DR1, "货到了吗", null);
        deliverText(DR1, "我在路上", null);
        deliverText(DR2, "这单我能接", null);
        TextView serviceUnread = msgTab.findViewById(R.id.tv_unread_count);
        waitUntil("the service's unread count", () -> "1".contentEquals(serviceUnread.getText()));
        waitUntil("two chats", () -> adapter(tabList(0)).getData().size() == 2);
        // The driver with two unread messages is expected first; each row's content is its unread
        // summary.
        assertEquals(List.of("张建国：2条未读消息", "李卫东：1条未读消息"), rows(adapter(tabList(0))));

        // customer service
        msgTab.findViewById(R.id.ll_service).performClick();
        // The service entry opens a one-to-one chat whose chatId extra is the service account
        // itself.
        TUIC2CChatActivity service = next(TUIC2CChatActivity.class);
        assertEquals("@customer_service_account", service.getIntent().getStringExtra("chatId"));
        waitUntil("the service's message", () -> messages(service).getAdapter().getItemCount() == 1);
        assertTrue(texts(row(messages(service), 0)).contains("[您好，请问有什么可以帮您？]"));
        service.finish();

        // 张建国's chat: read there, no longer unread on the tab
        row(tabList(0), 0).performClick();
        TUIC2CChatActivity chat = next(TUIC2CChatActivity.class);
        assertEquals(DR1, chat.getIntent().getStringExtra("chatId"));
        waitUntil("his two messages", () -> messages(chat).getAdapter().getItemCount() == 2);
        assertEquals("[我在路上]", texts(row(messages(chat), 1)));
        chat.finish();
        // Switching away to the shipping tab and back to messages makes the chat list show the
        // read state. After that, the first row is only a title with no unread summary.
        main.findViewById(R.id.tv_shipping).performClick();
        main.mBinding.tvMsg.performClick();
        waitUntil("read chats", () -> rows(adapter(tabList(0))).equals(List.of("张建国", "李卫东：1条未读消息")));
        // With the service message read as well, the unread container is hidden as INVISIBLE, not
        // GONE.
        assertEquals(View.INVISIBLE, msgTab.findViewById(R.id.rl_unread).getVisibility());

        // my order's group: the driver's custom message shows through its holder, its button opens the order
        String orderId = postOrder();
        String groupID = orderGroup(orderId);
        // The notice is set before the group is opened; the last section of this test reads it on
        // the notice page.
        V2TIMGroupInfo notice = new V2TIMGroupInfo();
        notice.setGroupID(groupID);
        notice.setNotification("装货请提前半小时到场");
        V2TIMManager.getGroupManager().setGroupInfo(notice, null);
        // The custom payload is JSON bytes. Its businessID selects the message holder, content1
        // and btnText become the row's text and button, and shipperorderid is the order the button
        // opens.
        V2TIMManager.getInstance().deliverMessage(DR1, V2TIMManager.getMessageManager().createCustomMessage((
                "{\"businessID\":\"SHIPPER_DRIVER_OR_DISPATCH\",\"content1\":\"司机张建国已报价，请选择承运司机\","
                        + "\"btnText\":\"去选择\",\"botton1\":0,\"shipperorderid\":\"" + orderId + "\"}").getBytes(StandardCharsets.UTF_8)), groupID);
        ((TabLayout) msgTab.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitUntil("the order group", () -> adapter(tabList(1)).getData().size() == 1);
        // Order codes are H followed by digits, and the row still carries the group's one unread
        // message.
        assertTrue(rows(adapter(tabList(1))).get(0).matches("订单编号H\\d+的群聊：1条未读消息"));
        row(tabList(1), 0).performClick();
        TUIGroupChatActivity group = next(TUIGroupChatActivity.class);
        waitUntil("the custom message", () -> messages(group).getAdapter().getItemCount() == 1);
        View holder = row(messages(group), 0);
        // The holder flattens to sender name, content1 and btnText, in that order.
        assertEquals("[张建国][司机张建国已报价，请选择承运司机][去选择]", texts(holder));
        // the driver's sender line opens his card
        withText(holder, "张建国").performClick();
        // dialogView finds a view inside a showing dialog, and its root is the whole card, so
        // every text on the card can be flattened.
        View card = dialogView(group, R.id.tv_name).getRootView();
        // startsWith is used because the card holds further texts after the member count, which
        // differ from member to member.
        waitUntil("the driver's card", () -> texts(card).startsWith("[张建国][责任销售][服务货主][0人]"));
        holder.findViewById(R.id.tv_btn).performClick();
        ShippingDetailActivity detail = next(ShippingDetailActivity.class);
        assertEquals(orderId, detail.getIntent().getStringExtra("extra_id"));

        // the group's notice
        detail.finish();
        // The clock is moved on after the detail screen closes so that the group chat's posted
        // work runs before the title bar is clicked.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        find(group.getWindow().getDecorView(), TitleBarLayout.class).getRightIcon().performClick();
        TUIGroupNoticeShowActivity noticePage = next(TUIGroupNoticeShowActivity.class);
        TextView noticeText = noticePage.findViewById(R.id.group_notice_text);
        waitUntil("the notice", () -> "装货请提前半小时到场".contentEquals(noticeText.getText()));
    }

    @Test
    public void aComplaintFromAnOrderGroupNeedsItsTextAndReachesTheServer() {
        start("13800001204");
        String orderId = postOrder();
        String groupID = orderGroup(orderId);
        // The complaint comes from the administrator account. Besides the usual fields, its
        // payload carries place_text.
        V2TIMManager.getInstance().deliverMessage("administrator", V2TIMManager.getMessageManager().createCustomMessage((
                "{\"businessID\":\"SHIPPER_KEYWORD_COMPLAINT\",\"content1\":\"检测到司机在群内要求加价，是否投诉？\","
                        + "\"btnText\":\"我要投诉\",\"botton1\":0,\"place_text\":\"投诉\",\"shipperorderid\":\"" + orderId + "\"}").getBytes(StandardCharsets.UTF_8)), groupID);
        ((TabLayout) msgTab.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitUntil("the order group", () -> adapter(tabList(1)).getData().size() == 1);
        row(tabList(1), 0).performClick();
        TUIGroupChatActivity group = next(TUIGroupChatActivity.class);
        waitUntil("the complaint message", () -> messages(group).getAdapter().getItemCount() == 1);
        View holder = row(messages(group), 0);
        assertEquals("[administrator][检测到司机在群内要求加价，是否投诉？][我要投诉]", texts(holder));
        holder.findViewById(R.id.tv_btn).performClick();

        EditText input = dialogView(group, R.id.et_input);
        View ok = dialogView(group, R.id.btn_ok);
        // Pressing OK with an empty input is refused with a toast, and nothing is stored in
        // shipperOpinions.
        ok.performClick();
        assertToast("请输入您的投诉内容");
        assertTrue(server.store().list("shipperOpinions").isEmpty());
        input.setText("司机要求每吨加价20元");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ok.performClick();
        assertToast("已提交投诉");
        // The single stored opinion links the typed text to both the order id and the group id.
        JsonObject opinion = server.store().list("shipperOpinions").get(0).getAsJsonObject();
        assertEquals("司机要求每吨加价20元", opinion.get("content").getAsString());
        assertEquals(orderId, opinion.get("orderId").getAsString());
        assertEquals(groupID, opinion.get("groupId").getAsString());
        // the group message is marked as complained
        waitUntil("the message update", () -> server.store().list("groupMsgUpdates").size() == 1);
        // One message update is stored for the complaint, and its bottonChangeType is expected to
        // be 5.
        assertEquals(5, server.store().list("groupMsgUpdates").get(0).getAsJsonObject().get("bottonChangeType").getAsInt());

        // what the shipper says in the group is recorded on the order
        find(group.getWindow().getDecorView(), EditText.class).setText("明早八点装货");
        withText(group.getWindow().getDecorView(), "发送").performClick();
        waitUntil("the recorded message", () -> server.store().list("txShipperUserMsgs").size() == 1);
        JsonObject said = server.store().list("txShipperUserMsgs").get(0).getAsJsonObject();
        assertEquals("明早八点装货", said.get("content").getAsString());
        assertEquals(orderId, said.get("orderId").getAsString());
    }

    @Test
    public void aMembersNameInAGroupShowsTheirCardButTheAdministratorsShowsNone() {
        start("13800001207");
        String groupID = orderGroup(postOrder());
        // The id ends in _CCPShipperManagement, the same suffix the customer-service test expects
        // on a dispatcher's chat target.
        String dispatcher = "9001_CCPShipperManagement";
        V2TIMManager.getInstance().setUserProfile(dispatcher, "周调度", AppConfig.SERVER_URL + "files/splash.png");
        deliverText(dispatcher, "已为您找到一辆9.6米厢车", groupID);
        deliverText("administrator", "请勿在群内发布联系方式", groupID);
        ((TabLayout) msgTab.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitUntil("the order group", () -> adapter(tabList(1)).getData().size() == 1);
        row(tabList(1), 0).performClick();
        TUIGroupChatActivity group = next(TUIGroupChatActivity.class);
        waitUntil("two messages", () -> messages(group).getAdapter().getItemCount() == 2);

        // The administrator's name is tapped first. The count of CardDialog fragments below,
        // exactly one, shows that this tap opened no card.
        withText(row(messages(group), 1), "administrator").performClick();
        withText(row(messages(group), 0), "周调度").performClick();
        View card = dialogView(group, R.id.tv_name).getRootView();
        // The comparison is exact, so the whole card (name, level, role, count, success rate and
        // cooperation count) is checked.
        waitUntil("the dispatcher's card", () -> texts(card).equals("[周调度][高级调度][调度][320人][成功率][96.5%][已合作12次]"));
        // the administrator's tap came first and added no card
        assertEquals(1, group.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CardDialog).count());
    }

    @Test
    public void searchFindsContactsGroupsMembersAndChatRecords() {
        start("13800001202");
        deliverText(DR1, "我在路上，十分钟到", null);
        deliverText(DR2, "路上堵车", null);
        deliverText(DR2, "路上有雨，慢点开", null);
        // Creates an order group so the group search has a match whose name starts with 订单编号H.
        orderGroup(postOrder());
        // the group of the seed's members
        V2TIMManager.getGroupManager().createGroup("Work", "order_group_1001", "货源沪A12345群", null);
        msgTab.findViewById(R.id.tv_search_chat).performClick();
        SearchChatActivity search = next(SearchChatActivity.class);
        // The same adapter instance is read after every tab switch, so each tab's query replaces
        // the previous results in it.
        ChatSearchAdapter results = adapter(search.findViewById(R.id.recycler_view));
        EditText field = search.findViewById(R.id.et_search);
        TabLayout tabs = search.findViewById(R.id.tab_layout);

        field.setText("张建国");
        waitUntil("the contact", () -> rows(results).equals(List.of("张建国")));
        tabs.getTabAt(1).select();
        field.setText("订单编号");
        waitUntil("the order group", () -> results.getData().size() == 1 && results.getData().get(0).title.startsWith("订单编号H"));
        tabs.getTabAt(2).select();
        field.setText("张师傅");
        // The member query matches a member of the seed group whose profile name differs from the
        // query. The row shows the group title and that profile name.
        waitUntil("the member's group", () -> rows(results).equals(List.of("货源沪A12345群：张建国")));
        tabs.getTabAt(3).select();
        field.setText("路上");
        // Records are grouped by chat. A chat with one match shows the message itself, and a chat
        // with two matches collapses into a count, as in the second row.
        waitUntil("the records", () -> rows(results).equals(List.of("张建国：我在路上，十分钟到", "李卫东：2条相关聊天记录")));
        // The collapsed row for the second driver opens that driver's one-to-one chat.
        row(search.findViewById(R.id.recycler_view), 1).performClick();
        assertEquals(DR2, next(TUIC2CChatActivity.class).getIntent().getStringExtra("chatId"));

        // nothing matches: the empty list
        field.setText("运费");
        // Checked at once after typing, before the delayed search has run.
        assertTrue(results.getData().isEmpty());
        // the search runs 600 ms after the last keystroke
        try {
            // 800 ms of real time covers the 600 ms search delay with some margin.
            Thread.sleep(800);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        waitUntil("the search's answer", () -> true);
        assertTrue(results.getData().isEmpty());
        // With no results, position 0 holds the empty-state view in place of a result row.
        assertEquals("[暂无数据]", texts(row(search.findViewById(R.id.recycler_view), 0)));
    }

    @Test
    public void aLocationSentFromAChatShowsThereAndOpensOnTheMap() {
        start("13800001203");
        deliverText(DR1, "发个装货位置", null);
        waitUntil("his chat", () -> adapter(tabList(0)).getData().size() == 1);
        row(tabList(0), 0).performClick();
        TUIC2CChatActivity chat = next(TUIC2CChatActivity.class);
        // location off at first: the page asks to turn it on, in the phone's settings
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The chat's location action finishes the chat and opens the location picker in its place.
        withText(chat.getWindow().getDecorView(), "位置").performClick();
        assertTrue(chat.isFinishing());
        MessageLocationActivity send = next(MessageLocationActivity.class);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("请开启您手机的定位开关", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Intents started for a result are drained until the settings one appears. Others may be
        // queued ahead of it, and the one-slot array lets the lambda hand the match out.
        Intent[] asked = new Intent[1];
        waitUntil("the location settings", () -> {
            ShadowActivity.IntentForResult i = shadowOf(send).getNextStartedActivityForResult();
            if (i != null && Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(i.intent.getAction())) asked[0] = i.intent;
            return asked[0] != null;
        });
        Intent settings = asked[0];
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is switched on before the cancelled result arrives, as if the user had come back
        // from the settings screen with location enabled.
        shadowOf(send).receiveResult(settings, Activity.RESULT_CANCELED, null);

        ListView nearby = send.findViewById(R.id.rc_list_nearby);
        // More than one nearby place is needed because the second entry, at index 1, is the one
        // chosen.
        waitUntil("nearby places", () -> nearby.getAdapter() != null && nearby.getAdapter().getCount() > 1);
        View second = nearby.getAdapter().getView(1, null, nearby);
        // The address is read from the adapter's item so that the sent message and the map marker
        // can both be compared with it.
        String place = ((MapNearbyInfo) nearby.getAdapter().getItem(1)).getAddress();
        nearby.performItemClick(second, 1, 1);
        // The right title text sends the chosen place to the chat.
        send.findViewById(R.id.right_text_view).performClick();

        // the receiver sends it; leaving the page opens the chat again
        send.finish();
        TUIC2CChatActivity again = next(TUIC2CChatActivity.class);
        assertEquals(DR1, again.getIntent().getStringExtra("chatId"));
        RecyclerView list = messages(again);
        // Two items are expected: the earlier incoming text and the new location message at index
        // 1.
        waitUntil("the location message", () -> list.getAdapter().getItemCount() == 2);
        View location = row(list, 1);
        assertEquals("[" + place + "]", texts(location));
        location.findViewById(R.id.ll_location).performClick();
        BaiduLocationActivity map = next(BaiduLocationActivity.class);
        // The map opened from the message has the chosen address as the title of its first marker.
        Marker marker = ((MapView) map.findViewById(R.id.map_view)).getMap().getMarkers().get(0);
        assertEquals(place, marker.getTitle());
    }

    /**
     * Injects a text into a SYSTEM conversation with the given sender id. The extra is a JSON
     * string, and its messagetype and, for orders, BusinessId fields are what the tests vary.
     */
    private static void deliverSystem(String sender, String text, String extra) {
        TextMessage message = TextMessage.obtain(text);
        message.setExtra(extra);
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.SYSTEM, sender, message);
    }

    @Test
    public void systemMessagesListUnreadAndOpenWhatTheyName() {
        start("13800001205");
        String orderId = postOrder();
        deliverSystem("system_order", "您的货源已有司机报价", "{\"messagetype\":17,\"BusinessId\":\"" + orderId + "\"}");
        deliverSystem("system_service", "您有一张来货拉票已到账", "{\"messagetype\":26}");
        // Both system messages are unread, so the main tab's badge counts 2.
        assertEquals("2", main.mBinding.tvUnreadCount.getText().toString());
        ((TabLayout) msgTab.findViewById(R.id.tabLayout)).getTabAt(2).select();
        RecyclerView system = tabList(2);
        waitUntil("two system chats", () -> system.getAdapter().getItemCount() == 2);
        // newest first: the sender's name once the app has fetched it, latest text, unread count
        waitUntil("the senders' names", () -> texts(row(system, 0)).equals("[服务通知][您有一张来货拉票已到账][1]")
                && texts(row(system, 1)).equals("[订单通知][您的货源已有司机报价][1]"));

        // Row 1 is the older of the two, the order notice.
        row(system, 1).performClick();
        ConversationActivity chat = next(ConversationActivity.class);
        assertEquals("system_order", chat.getIntent().getStringExtra("targetId"));
        TextView title = chat.findViewById(R.id.title_view);
        waitUntil("the sender's name", () -> "订单通知".contentEquals(title.getText()));
        // endsWith ignores any texts shown before the message in the row.
        assertTrue(texts(row(messages(chat), 0)).endsWith("[您的货源已有司机报价][查看详情 >]"));
        // Clicking the message opens the order named by BusinessId in the extra.
        row(messages(chat), 0).performClick();
        assertEquals(orderId, next(ShippingDetailActivity.class).getIntent().getStringExtra("extra_id"));

        // read now: no unread count on its row, one left on the main tab
        assertEquals("[订单通知][您的货源已有司机报价]", texts(row(system, 1)));
        // Only the service notice is still unread, so the badge drops from 2 to 1.
        assertEquals("1", main.mBinding.tvUnreadCount.getText().toString());
    }

    @Test
    public void customerServicePageStartsAChatWithItsDispatcher() throws Exception {
        start("13800001206");
        // The messages tab's right title icon opens the online customer-service web page.
        msgTab.findViewById(R.id.right_image_view).performClick();
        LhlServiceActivity service = next(LhlServiceActivity.class);
        WebView web = service.findViewById(R.id.web_view);
        assertEquals(AppConfig.LHL_SERVICE_URL, shadowOf(web).getLastLoadedUrl());

        // the page's button, as the page calls the bridge
        String page = new String(new URL(AppConfig.LHL_SERVICE_URL).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // Matches calls such as startDispatcherChat('abc', '123'), capturing a word-character id
        // as group 1 and a digit string as group 2.
        Matcher call = Pattern.compile("startDispatcherChat\\('(\\w+)', '(\\d+)'\\)").matcher(page);
        assertTrue(page.contains("<title>在线客服</title>") && call.find());
        // The bridge is looked up under the name the page uses and invoked by reflection, as the
        // page's script would invoke it.
        Object bridge = shadowOf(web).getJavascriptInterface("callAndroidCamera");
        bridge.getClass().getMethod("startDispatcherChat", String.class, String.class).invoke(bridge, call.group(1), call.group(2));
        // Running the main looper lets the bridge's posted work show its dialog before that dialog
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        dialogView(service, R.id.rl_msg).performClick();

        ConversationActivity chat = next(ConversationActivity.class);
        // The chat target is the first argument with _CCPShipperManagement appended. For id abc
        // that gives abc_CCPShipperManagement.
        assertEquals(call.group(1) + "_CCPShipperManagement", chat.getIntent().getStringExtra("targetId"));
        TextView title = chat.findViewById(R.id.title_view);
        // The title joins the dispatcher's level and name with a full-width colon.
        waitUntil("the dispatcher's name", () -> "高级调度：周调度".contentEquals(title.getText()));
        find(chat.getWindow().getDecorView(), EditText.class).setText("请帮我找一辆9.6米厢车");
        withText(chat.getWindow().getDecorView(), "发送").performClick();
        // The sent text shows as the first row of the new conversation.
        assertTrue(texts(row(messages(chat), 0)).endsWith("[请帮我找一辆9.6米厢车]"));
    }
}
