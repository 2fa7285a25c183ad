/*
 * Exercises three complaint paths against the server replacement. The first reports a driver from
 * a one-to-one chat with two attached photos. The second claims back the high-level dispatch fee
 * from the order detail, declining the amount once and then confirming it. The third raises a
 * complaint and then a question in an order's chat group by sending app broadcasts as platform
 * messages. Each test logs in its own phone number, builds the screens with Robolectric and checks
 * the records the server keeps, always reading the newest entry of a stored list.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static com.dradatro.cargocome.owner.droid.jobs.WaybillsTest.answer;
import static com.dradatro.cargocome.owner.droid.jobs.WaybillsTest.click;
import static com.dradatro.cargocome.owner.droid.jobs.WaybillsTest.order;
import static com.dradatro.cargocome.owner.droid.jobs.WaybillsTest.payServiceFee;
import static com.dradatro.cargocome.owner.droid.jobs.WaybillsTest.shown;
import static com.dradatro.cargocome.owner.droid.jobs.WaybillsTest.data;
import static com.dradatro.cargocome.owner.droid.jobs.WaybillsTest.row;
import static com.dradatro.cargocome.owner.droid.jobs.WaybillsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.model.hleveldispatch.AddApplyRecordsBody;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingDetailActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.HighLevelSchedulingSelectedFragment;
import com.dradatro.cargocome.owner.droid.module.shipping.highlevelscheduling.dialog.ApplyPaymentDialog;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.msg.ComplaintsActivity;
import com.dradatro.cargocome.owner.droid.module.msg.ConversationActivity;
import com.google.gson.JsonArray;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.util.SPUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.CommonBean;
import com.tencent.qcloud.tuikit.timcommon.bean.custom.ShipperTimeoutBean;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Complaints with photos, the compensation claim and the complaint-or-question dialog. */
public class ComplaintsTest extends JobTestBase {

    @Before
    public void settle() {
        // Runs the shared quieting step from the waybill tests before each test here.
        WaybillsTest.quiet();
    }

    /** Answers the photo picker the app opened with a picture from the server replacement's files. */
    private static void pickPhoto(Activity activity) {
        // The next activity started for a result must be the photo picker, so this is called right
        // after the tap that opens it.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The file path is made absolute so the URI does not depend on the test's working
        // directory.
        Uri photo = Uri.fromFile(new File("stubs/server/files/splash.png").getAbsoluteFile());
        // Delivers RESULT_OK with the file URI, as the picker would when a picture is chosen.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
    }

    @Test
    public void aDriverIsReportedFromTheChatWithPhotos() {
        logIn("13800001101");
        // The storage permission is granted up front so the photo picker opens without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // The chat is opened straight onto driver dr1 through its `targetId` extra.
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class).putExtra("targetId", "dr1")).setup().get();
        // The title is loaded asynchronously from the driver's record, so it is polled.
        waitUntil("the driver", () -> "司机：张师傅 沪A12345".equals(text(chat, R.id.title_view)));
        click(chat.findViewById(R.id.right_text_view));

        ComplaintsActivity complaint = next(ComplaintsActivity.class);
        // The driver is named by the chat, so his name and phone are not asked for.
        assertEquals(View.GONE, complaint.findViewById(R.id.ll_complaints_person_info).getVisibility());
        click(complaint.findViewById(R.id.btn_submit));
        // Submitting with no reason chosen is refused before anything is sent.
        assertToast("请选择举报原因");

        RecyclerView photos = complaint.findViewById(R.id.rv_photos);
        // Each round taps row i, which after i photos is the add entry, and the list then grows by
        // one: 2 entries after the first photo and 3 after the second, one more than the photos
        // actually sent.
        for (int i = 0; i < 2; i++) {
            click(row(photos, i));
            pickPhoto(complaint);
            // Copied into its own variable so the lambda captures a value that does not change.
            int count = i + 2;
            waitUntil("photo " + (i + 1), () -> data(photos).size() == count);
        }
        complaint.<RadioButton>findViewById(R.id.rb_2).setChecked(true);
        complaint.<EditText>findViewById(R.id.et_suggestion).setText("到了装货地又加价。");
        click(complaint.findViewById(R.id.btn_submit));
        assertToast("已提交");
        assertTrue(complaint.isFinishing());

        JsonArray kept = server.store().list("settingComplaints");
        // The newest stored complaint is the one just submitted.
        JsonObject sent = kept.get(kept.size() - 1).getAsJsonObject();
        // The accused's full name and phone come from the driver's record, since the form hides
        // those fields when opened from a chat.
        assertEquals("张建国", sent.get("accusedName").getAsString());
        assertEquals("13900000001", sent.get("accusedPhone").getAsString());
        // Type 3 is what a complaint raised from the chat is stored as, and reason type 2 matches
        // the second radio button.
        assertEquals(3, sent.get("type").getAsInt());
        assertEquals(2, sent.get("complaintReasonType").getAsInt());
        assertEquals(2, sent.getAsJsonArray("imgEvidenceList").size());
        // Photos are uploaded first, and the stored evidence holds the server replacement's
        // loopback URLs rather than local file paths.
        assertTrue(sent.getAsJsonArray("imgEvidenceList").get(0).getAsString().startsWith("http://127.0.0.1:"));
    }

    /** The shown fragment of this type, among the screen's fragments and theirs. */
    private static <F extends Fragment> F inner(FragmentManager fm, Class<F> type) {
        // Depth-first: a fragment of the type counts only once it has a view, and the search
        // continues into children of added fragments only; null means no match yet, which lets
        // callers poll with it.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            F found = f.isAdded() ? inner(f.getChildFragmentManager(), type) : null;
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theDispatchFeeIsClaimedBackWhileTheOrderIsStillOnOffer() {
        String phone = "13800001102";
        logIn(phone);
        // A new order for steel at 800 is placed, and its id keys the dispatch application and the
        // fee payment.
        String order = order("钢材", "800");
        AddApplyRecordsBody apply = new AddApplyRecordsBody();
        apply.shipperOrderId = order;
        apply.hLevelDispatcherIds = Collections.singletonList(9001L);
        // Applies dispatcher 9001 to the order through the service itself, blocking until the
        // server answers, so no screen is involved.
        TokenRetrofit.instance().createHLevelDispatchService().addApplyRecords(apply).blockingFirst();
        // Paid for, the dispatch has not dealt the order in the seed's time (0 minutes): the 50 yuan fee may be claimed.
        payServiceFee(phone, order);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShippingDetailActivity.class)
                .putExtra("extra_id", order).putExtra("gotoIndex", 2);
        ShippingDetailActivity detail = Robolectric.buildActivity(ShippingDetailActivity.class, intent).setup().get();
        // A one-element array carries the fragment found inside the polled lambda out to the rest
        // of the test.
        HighLevelSchedulingSelectedFragment[] page = new HighLevelSchedulingSelectedFragment[1];
        // Polls until the fragment exists and its claim button is visible, which depends on the
        // detail's data having loaded.
        waitUntil("the claim offered", () -> (page[0] = inner(detail.getSupportFragmentManager(), HighLevelSchedulingSelectedFragment.class)) != null
                && page[0].requireView().findViewById(R.id.btn_apply).getVisibility() == View.VISIBLE);
        View claim = page[0].requireView();

        // Declining the amount closes the claim without sending it.
        click(claim.findViewById(R.id.btn_apply));
        // The first claim tap opens a dialog showing the compensation amount, 50.00 yuan, before
        // anything is sent.
        assertEquals("50.00元", ((android.widget.TextView) shown(detail, null, R.id.tv_compensation_amount)).getText().toString());
        click(shown(detail, null, R.id.btn_apply));
        // Declining the confirm-amount prompt has to close the claim dialog and leave the claim
        // button in place.
        answer(detail, "确认金额", R.id.false_view);
        // Closing is seen as the payment dialog no longer being a shown fragment in the page's
        // child manager.
        waitUntil("the claim closed", () -> inner(page[0].getChildFragmentManager(), ApplyPaymentDialog.class) == null);
        assertEquals(View.VISIBLE, claim.findViewById(R.id.btn_apply).getVisibility());

        // The second attempt repeats the same taps but confirms the amount.
        click(claim.findViewById(R.id.btn_apply));
        click(shown(detail, null, R.id.btn_apply));
        answer(detail, "确认金额", R.id.true_view);
        assertToast("申请成功");
        // Once applied, the claim button hides and the payment info row takes its place.
        waitUntil("the claim applied", () -> claim.findViewById(R.id.btn_apply).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, claim.findViewById(R.id.ll_pay_info).getVisibility());
        assertEquals("已申请", ((android.widget.TextView) claim.findViewById(R.id.tv_status)).getText().toString());
        // The applied claim shows status "applied" and the same 50.00 yuan amount.
        assertEquals("50.00元", ((android.widget.TextView) claim.findViewById(R.id.tv_amount)).getText().toString());
    }

    /** A message of the platform's in the group, as the chat page hands it to the receiver. */
    private static <B extends TUIMessageBean> B platformMessage(B bean, String businessId, String group) {
        // Builds a custom message whose only payload is a JSON object naming the business id,
        // which is what the receiver reads to tell messages apart.
        V2TIMMessage m = V2TIMManager.getMessageManager().createCustomMessage(
                ("{\"businessID\":\"" + businessId + "\"}").getBytes(StandardCharsets.UTF_8));
        // The message is delivered into the group as coming from "administrator", and the result
        // becomes the bean's common attribute, so the bean looks like a received platform message.
        bean.setCommonAttribute(V2TIMManager.getInstance().deliverMessage("administrator", m, group));
        return bean;
    }

    private static void broadcast(Activity activity, String flag, Serializable info, boolean yes) {
        // The broadcast is limited to the app's own package; `flag` picks the handling, `info`
        // carries the bean and `yes` is the user's answer.
        activity.sendBroadcast(new Intent("IMBroadcastReceiver").setPackage(activity.getPackageName())
                .putExtra("flag", flag).putExtra("info", info).putExtra("yes", yes));
    }

    /**
     * The order's group chat must exist before the broadcasts, and the group id is built from the
     * order code the server gives the new order.
     */
    @Test
    public void theOrderGroupsComplaintAndQuestionReachTheServer() {
        logIn("13800001103");
        String order = order("水泥", "900");
        String code = TokenRetrofit.instance().createOrderService().getDetail(order).blockingFirst().data.orderCode;
        String group = "group_" + code;
        // Creates a work group whose id and name follow the same order-code pattern the broadcast
        // below uses.
        V2TIMManager.getGroupManager().createGroup("Work", group, "订单编号" + code + "的群聊", null);

        // Entering the order's group from the messages tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The order-info broadcast is what entering the group sends; it makes the app look up and
        // store the order behind the group code.
        main.sendBroadcast(new Intent("IMBroadcastReceiver").setPackage(main.getPackageName()).putExtra("flag", "orderInfo")
                .putExtra("orderCode", code).putExtra("groupId", group).putExtra("chatName", "订单编号" + code + "的群聊"));
        // The stored order id comes from the chat kit's own preferences, not the app's, and is
        // later sent with the complaint.
        waitUntil("the group's order kept", () -> order.equals(SPUtils.getInstance().getString("orderId")));

        // The platform asks whether to complain; the complaint form checks for content first.
        CommonBean complaint = new CommonBean();
        complaint.businessID = "SHIPPER_KEYWORD_COMPLAINT";
        // Answering "no" to the complaint prompt opens the complaint form, titled for submitting a
        // complaint.
        broadcast(main, "SHIPPER_KEYWORD_COMPLAINT", platformMessage(complaint, "SHIPPER_KEYWORD_COMPLAINT", group), false);
        assertEquals("投诉提交", ((android.widget.TextView) shown(main, null, R.id.tv_title)).getText().toString());
        // Submitting the empty form only toasts, and the text is typed afterwards.
        click(shown(main, null, R.id.btn_ok));
        assertToast("请输入您的投诉内容");
        type(main, "司机迟迟不来装货。");
        click(shown(main, null, R.id.btn_ok));
        assertToast("已提交投诉");
        JsonArray opinions = server.store().list("shipperOpinions");
        JsonObject opinion = opinions.get(opinions.size() - 1).getAsJsonObject();
        // The opinion is stored with the order id and group id remembered from the order-info
        // broadcast.
        assertEquals(order, opinion.get("orderId").getAsString());
        assertEquals(group, opinion.get("groupId").getAsString());
        assertEquals("司机迟迟不来装货。", opinion.get("content").getAsString());
        // The message's button turns to "complained" (5) for the group.
        JsonArray updates = server.store().list("groupMsgUpdates");
        // The message update is posted after the complaint is saved, so the list is polled until
        // it has an entry, and the newest is then read.
        waitUntil("the message updated", () -> updates.size() > 0);
        assertEquals(5, updates.get(updates.size() - 1).getAsJsonObject().get("bottonChangeType").getAsInt());

        // Answering "no" to the platform's "did the driver reply?" opens the question form.
        ShipperTimeoutBean timeout = new ShipperTimeoutBean();
        // The timeout prompt, answered "no", switches the same dialog to the question form; the
        // wait is on its title changing.
        broadcast(main, "SHIPPER_WUTHOUT_REPLY", platformMessage(timeout, "SHIPPER_WUTHOUT_REPLY", group), false);
        waitUntil("the question form", () -> "问题提交".contentEquals(((android.widget.TextView) shown(main, null, R.id.tv_title)).getText()));
        type(main, "司机一直没回复。");
        click(shown(main, null, R.id.btn_ok));
        assertToast("问题已提交");
        JsonArray questions = server.store().list("problemFeedbacks");
        // The question lands in a separate list from the complaints.
        assertEquals("司机一直没回复。", questions.get(questions.size() - 1).getAsJsonObject().get("content").getAsString());
    }

    private static void type(MainActivity main, String text) {
        // The input is looked up in whichever dialog the activity is showing, so the complaint and
        // question forms share this helper.
        EditText input = shown(main, null, R.id.et_input);
        input.setText(text);
    }
}
