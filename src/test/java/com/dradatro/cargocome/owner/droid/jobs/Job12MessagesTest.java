package com.dradatro.cargocome.owner.droid.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.friend.AddFriendReq;
import com.dradatro.cargocome.owner.droid.model.login.LoginModel;
import com.dradatro.cargocome.owner.droid.model.msg.ChatSearchModel;
import com.dradatro.cargocome.owner.droid.model.order.AddOrderReq;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.msg.MsgFragment;
import com.dradatro.cargocome.owner.droid.module.msg.adapter.ChatSearchAdapter;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingDetailActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 12: the messages tab, chats with custom message holders and their actions, search, service, notice, location. */
public class Job12MessagesTest extends JobTestBase {

    private static final String PHONE = "13800001201";

    private static void deliverText(String sender, String text, String groupID) {
        V2TIMManager.getInstance().deliverMessage(sender, V2TIMManager.getMessageManager().createTextMessage(text), groupID);
    }

    private static void deliverCustom(String sender, String json, String groupID) {
        V2TIMManager.getInstance().deliverMessage(sender,
                V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8)), groupID);
    }

    private static List<String> titles(ChatSearchAdapter adapter) {
        List<String> list = new ArrayList<>();
        for (ChatSearchModel m : adapter.getData()) list.add(m.title + "|" + m.content);
        return list;
    }

    @Test
    public void conversationsShowUnreadAndAHoldersButtonOpensTheOrder() {
        LoginModel me = logIn(PHONE);
        for (String driver : new String[]{"dr1", "dr2"}) {
            AddFriendReq req = new AddFriendReq();
            req.userId = driver;
            req.friendFrom = 3;
            TokenRetrofit.instance().createFriendService().addFriend(req).blockingFirst();
        }
        AddOrderReq order = new AddOrderReq();
        order.deliveryCity = "南京市";
        order.arrivalCity = "上海市";
        String orderId = TokenRetrofit.instance().createOrderService().add(order).blockingFirst().data.extData;
        System.out.println("ORDER " + orderId);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("IM login", () -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        deliverText("@customer_service_account", "您好，有什么可以帮您？", null);
        deliverText("driver_dr1", "货到了吗", null);
        deliverText("driver_dr1", "我在路上", null);
        deliverText("driver_dr2", "能接这单", null);

        main.findViewById(R.id.tv_msg).performClick();
        MsgFragment msg = fragment(main, MsgFragment.class);
        View root = msg.requireView();
        TextView unread = root.findViewById(R.id.tv_unread_count);
        waitUntil("service unread", () -> "1".contentEquals(unread.getText()));
        FrameLayout container = root.findViewById(R.id.fl_container);
        RecyclerView c2c = (RecyclerView) container.getChildAt(0);
        ChatSearchAdapter adapter = (ChatSearchAdapter) c2c.getAdapter();
        waitUntil("two chats", () -> adapter.getData().size() == 2);
        System.out.println("C2C " + titles(adapter));

        // 张建国's chat: his two messages, then no unread left on return
        row(c2c, 0).performClick();
        TUIC2CChatActivity chat = next(TUIC2CChatActivity.class);
        RecyclerView messages = chatList(chat);
        waitUntil("two messages", () -> messages.getAdapter().getItemCount() == 2);
        System.out.println("CHAT " + texts(row(messages, 0)) + texts(row(messages, 1)));
        chat.finish();

        // the order group the backend makes, and the driver's custom message in it
        String orderCode = TokenRetrofit.instance().createOrderService().getDetail(orderId).blockingFirst().data.orderCode;
        V2TIMManager.getGroupManager().createGroup("Work", "order_" + orderId, "订单编号" + orderCode + "的群聊", null);
        deliverCustom("driver_dr1", "{\"businessID\":\"SHIPPER_DRIVER_OR_DISPATCH\",\"content1\":\"司机张建国已报价，请选择司机\","
                + "\"btnText\":\"去选择\",\"shipperorderid\":\"" + orderId + "\"}", "order_" + orderId);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        ((com.google.android.material.tabs.TabLayout) root.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView groups = (RecyclerView) container.getChildAt(1);
        ChatSearchAdapter groupAdapter = (ChatSearchAdapter) groups.getAdapter();
        waitUntil("the order group", () -> groupAdapter.getData().size() == 1);
        System.out.println("GROUPS " + titles(groupAdapter));
        row(groups, 0).performClick();
        TUIGroupChatActivity group = next(TUIGroupChatActivity.class);
        RecyclerView groupMessages = chatList(group);
        waitUntil("the custom message", () -> groupMessages.getAdapter().getItemCount() == 1);
        View holder = row(groupMessages, 0);
        System.out.println("HOLDER " + texts(holder) + " btn visible " + holder.findViewById(R.id.tv_btn).getVisibility());
        holder.findViewById(R.id.tv_btn).performClick();
        ShippingDetailActivity detail = next(ShippingDetailActivity.class);
        System.out.println("DETAIL " + texts(detail.getWindow().getDecorView()));
    }

    private static RecyclerView chatList(android.app.Activity chat) {
        return find(chat.getWindow().getDecorView(), RecyclerView.class);
    }

    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                V f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The list's row at this position, laid out as on a phone screen. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
