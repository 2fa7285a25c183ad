/*
 * Walks the settings area of the shipper app against the test server. It covers the settings
 * screen with its version check, setting, changing and recovering the payment password, the user
 * agreement page and account cancellation. It also covers the partner application with its region
 * and channel pickers, the VIP hotline dialed through a virtual number, the store link for a newer
 * version, the pay keypad and the image preview counter. Helpers type into fields, click after
 * moving the shadow clock a second ahead, find dialog rows by their visible text, and read the
 * next started intent from the application's shadow. Tests check the screens' toasts and texts as
 * well as the records the server stores.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static com.dradatro.cargocome.owner.droid.jobs.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.dialog.PayPassDialog;
import com.dradatro.cargocome.owner.droid.http.TokenRetrofit;
import com.dradatro.cargocome.owner.droid.module.ImagePreviewActivity;
import com.dradatro.cargocome.owner.droid.module.WebViewActivity;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.my.MyFragment;
import com.dradatro.cargocome.owner.droid.module.setting.ApplyCooperationActivity;
import com.dradatro.cargocome.owner.droid.module.setting.CancellationActivity;
import com.dradatro.cargocome.owner.droid.module.setting.CooperationActivity;
import com.dradatro.cargocome.owner.droid.module.setting.ForgetPasswordActivity;
import com.dradatro.cargocome.owner.droid.module.setting.SettingActivity;
import com.dradatro.cargocome.owner.droid.module.setting.UpdatePaymentPasswordActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.dradatro.cargocome.owner.droid.widget.floatview.FloatingViewManager;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** Settings, the payment password, cooperation, cancellation, version, web pages, previews, VIP service. */
public class SettingsTest extends JobTestBase {

    /**
     * Replaces the field's whole text, so a later call overwrites the earlier value.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static void click(Activity a, int id) {
        // Moves the shadow clock a second ahead, so each click is spaced in time from the one
        // before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
    }

    /** The next intent the app started, whatever it opens. */
    private static Intent started() {
        Intent[] found = new Intent[1];
        // The assignment inside the lambda keeps the polled intent; each poll takes one started
        // intent off the application's shadow.
        waitUntil("a started intent", () -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /**
     * Depth-first search for the first non-empty text: a TextView gives its own text, a group
     * gives the first child that yields one, and anything else gives the empty string.
     */
    private static String label(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String text = label(((ViewGroup) v).getChildAt(i));
                if (!text.isEmpty()) return text;
            }
        }
        return "";
    }

    /** Taps the row showing this text in a list inside one of the activity's dialogs. */
    private static void tapRow(FragmentActivity a, int listId, String text) {
        RecyclerView list = dialogView(a, listId);
        View[] row = new View[1];
        waitUntil("the row " + text, () -> {
            // Only rows that are laid out are children of the list, so a row not yet shown is
            // retried by waitUntil; if several rows match, the last one wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text.equals(label(list.getChildAt(i)))) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].performClick();
    }

    private static MyFragment myTab(String phone) {
        // Logs in, opens the main screen and switches to the My tab through its bottom button.
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_my).performClick();
        return fragment(main, MyFragment.class);
    }

    /** Asks for the pay password code and types it with the password twice. */
    private static void fillForget(ForgetPasswordActivity forget, String phone, String password) {
        click(forget, R.id.btn_get_identify_code);
        // Waits for the hint that the code went out before reading the code from the server.
        waitUntil("the code sent", () -> text(forget, R.id.tv_send_tip).startsWith("验证码已发送至"));
        // The code is read from the test server for this phone.
        type(forget, R.id.et_identify_code, server.captcha(phone));
        type(forget, R.id.et_password, password);
        type(forget, R.id.et_password_again, password);
    }

    @Test
    public void settingsSetAndChangeThePayPasswordShowPagesAndApplyForCancellation() throws Exception {
        String phone = "13800002401";
        myTab(phone).requireView().findViewById(R.id.right_image_view).performClick();
        SettingActivity setting = next(SettingActivity.class);
        // The version check completes asynchronously; with no newer version, the update row is
        // disabled.
        waitUntil("the version check", () -> "当前已是最新版本".equals(text(setting, R.id.tv_version_hint)));
        assertFalse(setting.findViewById(R.id.ll_update).isEnabled());

        click(setting, R.id.rl_payment_password);
        // With no payment password yet, the row opens the form titled for setting one.
        ForgetPasswordActivity set = next(ForgetPasswordActivity.class);
        assertEquals("设置支付密码", text(set, R.id.title_view));
        fillForget(set, phone, "135790");
        click(set, R.id.btn_confirm);
        assertToast("设置成功");
        waitUntil("the set screen closed", set::isFinishing);
        // The new password is also kept locally, where SPUtils reads it back.
        assertEquals("135790", SPUtils.getPaymentPassword());

        // With a password now set, the same row opens the change screen instead.
        click(setting, R.id.rl_payment_password);
        UpdatePaymentPasswordActivity update = next(UpdatePaymentPasswordActivity.class);
        type(update, R.id.et_old_password, "135790");
        type(update, R.id.et_new_password, "246800");
        type(update, R.id.et_new_password_again, "246800");
        click(update, R.id.btn_confirm);
        assertToast("修改成功");
        assertTrue(update.isFinishing());
        // The server's user record holds the new password, so the change reached the server.
        assertEquals("246800", server.store().find("users", "phone", phone).get("payPassword").getAsString());
        // The change screen is finishing, but its forget link still opens the recovery form.
        click(update, R.id.tv_forget);
        assertEquals("忘记支付密码", text(next(ForgetPasswordActivity.class), R.id.title_view));

        click(setting, R.id.rl_user_service_agreement);
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("用户服务协议", text(web, R.id.title_view));
        // The page comes from this machine, headed by its title.
        String page = new String(ProfileTest.get(shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl()),
                java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(page.contains("<h1>用户服务协议</h1>"));

        click(setting, R.id.rl_cancellation);
        CancellationActivity cancel = next(CancellationActivity.class);
        click(cancel, R.id.btn_cancellation);
        assertToast("已提交申请");
        assertFalse(cancel.findViewById(R.id.btn_cancellation).isEnabled());
        // A fresh screen reads the pending application back, so its button shows the pending
        // state.
        CancellationActivity again = Robolectric.buildActivity(CancellationActivity.class).setup().get();
        assertEquals("申请注销中", text(again, R.id.btn_cancellation));
    }

    @Test
    public void thePartnerApplicationReachesTheServerOncePerCity() {
        String phone = "13800002402";
        myTab(phone).requireView().findViewById(R.id.tv_franchise_cooperation).performClick();
        CooperationActivity cooperation = next(CooperationActivity.class);
        click(cooperation, R.id.btn_apply);
        ApplyCooperationActivity apply = next(ApplyCooperationActivity.class);
        // Committing with no area chosen fails first on the area.
        click(apply, R.id.btn_commit);
        assertToast("请选择意向地区");

        click(apply, R.id.ll_area);
        RecyclerView provinces = dialogView(apply, R.id.rv);
        waitUntil("the provinces", () -> ((BaseQuickAdapter<?, ?>) provinces.getAdapter()).getData().size() > 2);
        // Province, then city, each tapped by its shown text.
        tapRow(apply, R.id.rv, "江苏省");
        tapRow(apply, R.id.rv, "南京市");
        dialogView(apply, R.id.btn_ok).performClick();
        waitUntil("the area", () -> "江苏省南京市".equals(text(apply, R.id.tv_area)));
        click(apply, R.id.ll_channel);
        tapRow(apply, R.id.rv, "网络广告");
        dialogView(apply, R.id.btn_ok).performClick();
        waitUntil("the channel", () -> "网络广告".equals(text(apply, R.id.tv_channel)));
        type(apply, R.id.et_name, "赵磊");
        type(apply, R.id.et_phone, phone);
        type(apply, R.id.et_reason, "本地货源多");
        click(apply, R.id.btn_commit);
        // Every field but the company name is filled, so the check reaches that field.
        assertToast("请输入公司名称");
        type(apply, R.id.et_company_name, "南京赵磊物流");
        click(apply, R.id.btn_commit);
        assertToast("提交成功");
        assertEquals(View.VISIBLE, apply.findViewById(R.id.tips).getVisibility());
        JsonObject sent = server.store().list("partnerApplies").get(0).getAsJsonObject();
        // The stored application carries the city's code, and the chosen channel as the number 2.
        assertEquals("320100", sent.get("cityCode").getAsString());
        assertEquals(2, sent.get("knowChannels").getAsInt());

        // A second commit for the same city stops at a dialog and stores nothing more.
        click(apply, R.id.btn_commit);
        assertEquals("当前地区已申请合作，请勿重复提交", ((TextView) dialogView(apply, R.id.message_view)).getText().toString());
        assertEquals(1, server.store().list("partnerApplies").size());

        // The picker's first province, taken as it opens, applies for the whole province.
        dialogView(apply, R.id.true_view).performClick();
        click(apply, R.id.ll_area);
        RecyclerView again = dialogView(apply, R.id.rv);
        waitUntil("the provinces", () -> ((BaseQuickAdapter<?, ?>) again.getAdapter()).getData().size() > 2);
        dialogView(apply, R.id.btn_ok).performClick();
        waitUntil("the province", () -> "北京市".equals(text(apply, R.id.tv_area)));
        click(apply, R.id.btn_commit);
        waitUntil("the province applied for", () -> server.store().list("partnerApplies").size() == 2);
        JsonObject province = server.store().list("partnerApplies").get(1).getAsJsonObject();
        assertEquals("110000", province.get("provinceCode").getAsString());
        // A missing cityCode or a JSON null both count as an application for the whole province.
        assertFalse(province.has("cityCode") && !province.get("cityCode").isJsonNull());
    }

    @Test
    public void theVipFloatCallsAHotlineThroughAVirtualNumber() {
        String phone = "13800002403";
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The floating service button is reached through the manager's map under the key
        // "service".
        FloatingViewManager.get().baseFloatingViews.get("service").performClick();
        dialogView(main, R.id.ll_business).performClick();
        TextView second = dialogView(main, R.id.viewCall2);
        assertEquals("业务咨询热线2", second.getText().toString());
        // The dialog starts with the logged-in phone as the calling number.
        assertEquals(phone, ((TextView) dialogView(main, R.id.viewPhone)).getText().toString());
        // Calls from another own number: it must have 11 digits.
        dialogView(main, R.id.viewChange).performClick();
        TextView confirm = dialogView(main, R.id.viewCall);
        ((EditText) dialogView(main, R.id.textPhone)).setText("1390000240");
        confirm.performClick();
        assertToast("请输入本机号码");
        ((EditText) dialogView(main, R.id.textPhone)).setText("13900002403");
        confirm.performClick();
        assertEquals("13900002403", ((TextView) dialogView(main, R.id.viewPhone)).getText().toString());
        second.performClick();
        // Dialing goes to the virtual number the server bound, not to the hotline itself.
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:17000000001", dial.getDataString());
        // The binding pairs the changed calling number with the second hotline.
        JsonObject bound = server.store().list("virtualBindings").get(0).getAsJsonObject();
        assertEquals("13900002403", bound.get("mobileA").getAsString());
        assertEquals("4000000002", bound.get("mobileB").getAsString());
    }

    @Test
    public void aNewerVersionOffersTheStore() {
        logIn("13800002404");
        // Changes the shared seed in place; the finally block restores the old value so later
        // tests see the current version again.
        JsonObject version = server.store().seed("version").getAsJsonObject();
        version.addProperty("latestVersionNo", "1.5.0");
        try {
            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            waitUntil("the new version", () -> "有新版本可用".equals(text(setting, R.id.tv_version_hint)));
            click(setting, R.id.ll_update);
            dialogView(setting, R.id.true_view).performClick();
            // Updating opens the app's store page through a market URI.
            assertEquals("market://details?id=com.dradatro.cargocome.owner.droid", started().getDataString());
        } finally {
            version.addProperty("latestVersionNo", "1.4.6");
        }
    }

    @Test
    public void thePayPasswordScreensCheckTheirFieldsAndTheServerChecksTheCodeAndOldPassword() {
        String phone = "13800002405";
        logIn(phone);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // An empty form fails first on the code.
        click(forget, R.id.btn_confirm);
        assertToast("请输入验证码");
        fillForget(forget, phone, "112233");
        // Only the confirmation differs, so the mismatch check fires.
        type(forget, R.id.et_password_again, "112234");
        click(forget, R.id.btn_confirm);
        assertToast("确认密码需与支付密码一致");
        // Picks a code sure to differ from the real one: whichever of two fixed values the server
        // did not send.
        type(forget, R.id.et_identify_code, "000000".equals(server.captcha(phone)) ? "111111" : "000000");
        type(forget, R.id.et_password_again, "112233");
        click(forget, R.id.btn_confirm);
        assertToast("验证码错误");
        // A wrong code keeps the form open.
        assertFalse(forget.isFinishing());

        // A password set earlier, as the user detail then carries it.
        server.store().find("users", "phone", phone).addProperty("payPassword", "112233");
        // Refreshes the cached user from the server, so the change screen knows a password is set.
        SPUtils.putUserCache(TokenRetrofit.instance().createSettingService().getUserDetail().blockingFirst().data);
        UpdatePaymentPasswordActivity update = Robolectric.buildActivity(UpdatePaymentPasswordActivity.class).setup().get();
        // The new password equals the stored one, so the same-password check fires even though the
        // typed old password is wrong; that check compares against the stored password, not the
        // typed one.
        type(update, R.id.et_old_password, "998877");
        type(update, R.id.et_new_password, "112233");
        type(update, R.id.et_new_password_again, "112233");
        click(update, R.id.btn_confirm);
        assertToast("新支付密码不可与原支付密码相同");
        type(update, R.id.et_new_password, "445566");
        type(update, R.id.et_new_password_again, "445566");
        click(update, R.id.btn_confirm);
        // A new password that differs passes the local checks, and the wrong old password is then
        // rejected.
        assertToast("原支付密码错误");
        assertFalse(update.isFinishing());
    }

    @Test
    public void thePayKeypadTakesSixDigitsWithDeleteAndThePreviewCountsPages() {
        logIn("13800002406");
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        List<String> entered = new ArrayList<>();
        PayPassDialog pay = PayPassDialog.newInstance();
        pay.setMoney("88.00");
        pay.setPayClickListener(entered::add);
        pay.show(host.getSupportFragmentManager(), "PayPassDialog");
        RecyclerView keys = dialogView(host, R.id.recycler_view);
        // Position 11 is the last key; waiting for it ensures all twelve keys are bound.
        waitUntil("the keypad", () -> keys.findViewHolderForAdapterPosition(11) != null);
        // 1, 2, delete, 3, the blank key, 0, 4, 5, 6: six digits 1 3 0 4 5 6.
        for (int position : new int[]{0, 1, 11, 2, 9, 10, 3, 4, 5}) {
            keys.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        // Exactly one callback is made, once the sixth digit is entered.
        assertEquals(Arrays.asList("130456"), entered);
        assertEquals("88.00", ((TextView) dialogView(host, R.id.tv_money)).getText().toString());

        ArrayList<String> images = new ArrayList<>(Arrays.asList(AppConfig.SERVER_URL + "files/vip_wechat.png",
                AppConfig.SERVER_URL + "files/vip_douyin.png", AppConfig.SERVER_URL + "files/licence_e1.png"));
        // Opens the preview at index 1, which the counter shows one-based as 2 of 3.
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                        .putStringArrayListExtra("extra_images", images).putExtra("position", 1)).setup().get();
        assertEquals("2/3", text(preview, R.id.number));
        ((ViewPager) preview.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertEquals("3/3", text(preview, R.id.number));
    }
}
