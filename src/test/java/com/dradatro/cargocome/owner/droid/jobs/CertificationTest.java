/*
 * Drives the real-name and corporate certification screens from the user-info page and checks what
 * the app shows and what the server replacement stores. The first test runs the full path: it
 * certifies a real name, scans a licence picture into the corporate form, picks an enterprise from
 * the search dialog, uploads a letter and submits. It then reads the enterprise info back and
 * finds that the real name is now locked. The second test checks the reminder dialog that an
 * enterprise event raises on the shipping tab, and the third checks each form's validation
 * messages in the order the forms raise them. The local `type` and `click` helpers are used
 * throughout, and `click` moves the paused clock forward before every tap.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static com.dradatro.cargocome.owner.droid.jobs.ProfileTest.grantCameraAndFiles;
import static com.dradatro.cargocome.owner.droid.jobs.ProfileTest.openUserInfo;
import static com.dradatro.cargocome.owner.droid.jobs.ProfileTest.pick;
import static com.dradatro.cargocome.owner.droid.jobs.ProfileTest.returnTo;
import static com.dradatro.cargocome.owner.droid.jobs.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.event.AuthEnterpriseEvent;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.shipping.ShippingFragment;
import com.dradatro.cargocome.owner.droid.module.BigImageActivity;
import com.dradatro.cargocome.owner.droid.module.my.user.CorporateCertificationActivity;
import com.dradatro.cargocome.owner.droid.module.my.user.EnterpriseInfoActivity;
import com.dradatro.cargocome.owner.droid.module.my.user.RealNameCertificationActivity;
import com.dradatro.cargocome.owner.droid.module.my.user.RealNameInfoActivity;
import com.dradatro.cargocome.owner.droid.module.my.user.UserInfoActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

/** Real-name certification and its info, corporate certification from a scanned licence and its info. */
public class CertificationTest extends JobTestBase {

    /**
     * Sets the field's text directly rather than sending key events, so any text watcher on the
     * field fires once with the whole value.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Robolectric's system clock stays frozen unless moved, so each tap is pushed one second later
     * than the one before; without this, taps in a row would all carry the same timestamp.
     */
    private static void click(Activity a, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
    }

    /** Fills the real-name form and waits for the screen to close. */
    private static void certifyRealName(RealNameCertificationActivity realName, String name, String idCode) {
        // The name is filled before the ID number, and the submit tap comes only after both fields
        // are set.
        type(realName, R.id.et_name, name);
        type(realName, R.id.et_code, idCode);
        click(realName, R.id.btn_ok);
        // Success is judged by this toast alone; the caller decides what to do with the screen
        // afterwards.
        assertToast("认证成功");
    }

    /**
     * One user (phone 13800001501) goes through every step in order, because corporate
     * certification is refused until the real name is certified (see the third test).
     */
    @Test
    public void realNameThenTheScannedLicenceChosenEnterpriseAndLetterCertifyTheCompany() throws Exception {
        // The user-info screen stays open for the whole test; the screens opened from it are
        // closed back onto it with `returnTo`.
        UserInfoActivity info = openUserInfo("13800001501");
        click(info, R.id.ll_real_name_status);
        RealNameCertificationActivity realName = next(RealNameCertificationActivity.class);
        certifyRealName(realName, "张伟", "11010119900307123x");
        returnTo(info, realName);
        // The status text is set asynchronously after returning, so it is polled rather than read
        // once.
        waitUntil("real name shown", () -> "已认证".equals(text(info, R.id.tv_real_name_status)));
        // The 18-character ID typed with a lowercase x is shown masked: the first four and last
        // four characters stay, ten asterisks replace the rest, and the x comes back upper-cased.
        assertEquals("1101**********123X", text(info, R.id.tv_id_no));
        click(info, R.id.ll_real_name_status);
        // This info screen is kept open to the end, where its change-info row is tapped once the
        // company is certified.
        RealNameInfoActivity realNameInfo = next(RealNameInfoActivity.class);
        waitUntil("the ID info", () -> "张伟".equals(text(realNameInfo, R.id.tv_real_name)));

        // The licence photo is scanned into the form, then the enterprise is chosen from the search.
        click(info, R.id.ll_enterprise_status);
        CorporateCertificationActivity corporate = next(CorporateCertificationActivity.class);
        // Permissions are granted before the picture area is tapped, so the album choice can go
        // straight to the picker.
        grantCameraAndFiles();
        click(corporate, R.id.rl_pic);
        // The picture area opens a dialog offering album or camera; the album entry leads to the
        // file pick on the next line.
        dialogView(corporate, R.id.tv_album).performClick();
        pick(corporate, "stubs/server/files/licence_e1.png");
        // Scanning fills the company name, credit code and address asynchronously, so the wait is
        // on the name and the other two fields are then read once.
        waitUntil("the scanned licence", () -> "上海浦江物流有限公司".equals(text(corporate, R.id.tv_name)));
        assertEquals("91310115MA1K000001", text(corporate, R.id.et_code));
        assertEquals("上海市浦东新区张江路88号", text(corporate, R.id.et_address));

        click(corporate, R.id.tv_name);
        EditText search = dialogView(corporate, R.id.et_search);
        // The search text is a shared suffix, and the stubbed search returns exactly two
        // enterprises for it.
        search.setText("有限公司");
        RecyclerView found = dialogView(corporate, R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) found.getAdapter();
        // Both conditions are needed: the data can arrive before the RecyclerView has bound a
        // holder at position 0, and the click on the next line would then fail with a null holder.
        waitUntil("two enterprises", () -> adapter.getData().size() == 2 && found.findViewHolderForAdapterPosition(0) != null);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Choosing an existing enterprise disables the credit-code field, which is the signal that
        // the choice has been applied.
        waitUntil("the chosen enterprise", () -> !corporate.findViewById(R.id.et_code).isEnabled());
        // Its picture is then the sample from this machine, upright where the scanned licence lies wide.
        android.widget.ImageView pic = corporate.findViewById(R.id.iv_pic);
        // A picture taller than wide tells the enterprise's sample apart from the scanned licence,
        // which is wider than tall.
        waitUntil("the sample picture", () -> pic.getDrawable() != null && pic.getDrawable().getIntrinsicHeight() > pic.getDrawable().getIntrinsicWidth());
        // The legal representative is filled from the chosen enterprise, not typed.
        assertEquals("陈立", text(corporate, R.id.et_legal_representative));

        click(corporate, R.id.tv_upload);
        dialogView(corporate, R.id.tv_album).performClick();
        pick(corporate, "stubs/server/files/vip_douyin.png");
        // The letter's upload is done when its success marker becomes visible.
        waitUntil("the letter uploaded", () -> corporate.findViewById(R.id.tv_upload_success).getVisibility() == View.VISIBLE);
        ((RadioButton) corporate.findViewById(R.id.rb_false)).setChecked(true);
        click(corporate, R.id.btn_ok);
        assertToast("已提交认证");
        // The server's user record now points at enterprise "e1", the one chosen from the search.
        JsonObject user = server.store().find("users", "phone", "13800001501");
        assertEquals("e1", user.get("enterpriseId").getAsString());
        returnTo(info, corporate);
        waitUntil("the company shown", () -> "企业已认证".equals(text(info, R.id.tv_enterprise_status)));
        assertEquals("上海浦江物流有限公司", text(info, R.id.tv_enterprise_name));
        // The enterprise type label comes from the chosen enterprise's record.
        assertEquals("车队", text(info, R.id.tv_enterprise_type));

        click(info, R.id.ll_enterprise_status);
        EnterpriseInfoActivity enterprise = next(EnterpriseInfoActivity.class);
        // The social credit code is the scanned one kept through submission.
        waitUntil("the enterprise info", () -> "91310115MA1K000001".equals(text(enterprise, R.id.tv_social_code)));
        assertEquals("否", text(enterprise, R.id.tv_is_legal_represent));
        assertEquals("已上传", text(enterprise, R.id.tv_book));
        click(enterprise, R.id.iv);
        BigImageActivity big = next(BigImageActivity.class);
        // Tapping the licence thumbnail opens the big-image screen with the exact licence image
        // path the server stored for the user.
        assertEquals(user.get("businessLicenseImg").getAsString(), big.getIntent().getStringExtra("extra_image_path"));

        // Once the company is certified, the real name can no longer be changed.
        click(realNameInfo, R.id.ll_change_info);
        // The change-info tap on the older real-name screen is refused with a dialog message
        // instead of opening the form.
        TextView why = dialogView(realNameInfo, R.id.message_view);
        assertEquals("已通过企业认证，实名信息不可修改", why.getText().toString());
    }

    /** A view of the dialog the fragment shows on its own child manager. */
    private static View childDialogView(Fragment host, int id) {
        // A one-element array lets the lambda hand the view it found back to this method.
        View[] found = new View[1];
        waitUntil("the fragment's dialog", () -> {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                // Only dialog fragments with a dialog currently showing are searched; if more than
                // one matches, the last one in the manager's order wins.
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    found[0] = ((DialogFragment) f).getDialog().findViewById(id);
                }
            }
            // Returning false keeps `waitUntil` polling until the dialog has been shown and holds
            // a view with that id.
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The reminder is raised twice: the first time the user goes to certify, and the second time
     * asks never to be reminded, which the server records.
     */
    @Test
    public void aNewShipmentRemindsAnUncertifiedShipperUntilToldNeverAgain() {
        logIn("13800001503");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shipping fragment owns the reminder dialog on its child fragment manager, hence
        // `childDialogView` instead of `dialogView`.
        ShippingFragment shipping = fragment(main, ShippingFragment.class);
        // What PostSourceActivity posts once a new shipment is out (PostShipmentTest posts them through the screen).
        EventBus.getDefault().post(new AuthEnterpriseEvent("1"));
        // Going to certify from the first reminder opens the corporate certification screen.
        childDialogView(shipping, R.id.tv_go_auth).performClick();
        next(CorporateCertificationActivity.class);

        // A second event with a different value raises the reminder again on the same fragment.
        EventBus.getDefault().post(new AuthEnterpriseEvent("2"));
        childDialogView(shipping, R.id.tv_never_remind).performClick();
        JsonObject user = server.store().find("users", "phone", "13800001503");
        // The user record is fetched once and then polled, so the wait can only see the flag if
        // the server replacement updates that same JsonObject in place.
        waitUntil("never remind kept", () -> user.has("isFieldPopup") && user.get("isFieldPopup").getAsBoolean());
    }

    /**
     * Validation messages are checked one at a time, each missing field filled only after its
     * message has been seen, so the order of the checks is part of what is tested.
     */
    @Test
    public void theFormsCheckTheirFieldsAndTheServerWantsTheLicence() {
        UserInfoActivity info = openUserInfo("13800001502");
        click(info, R.id.ll_enterprise_status);
        // Without real-name certification the enterprise row only toasts and opens nothing.
        assertToast("请先实名认证");

        // The form is built directly instead of through the user-info page; it still reports its
        // results through toasts.
        RealNameCertificationActivity realName = Robolectric.buildActivity(RealNameCertificationActivity.class).setup().get();
        click(realName, R.id.btn_ok);
        assertToast("请输入姓名");
        type(realName, R.id.et_name, "李娜");
        // A 14-digit number is rejected as the wrong length before its characters are examined.
        type(realName, R.id.et_code, "11010119900307");
        click(realName, R.id.btn_ok);
        assertToast("请输入正确的身份证号");
        // An 18-character value with a letter in the middle passes the length check but fails the
        // format check.
        type(realName, R.id.et_code, "1101011990030A1234");
        click(realName, R.id.btn_ok);
        assertToast("身份证号格式不正确");
        assertFalse(realName.isFinishing());
        // A 15-character ID number is accepted.
        certifyRealName(realName, "李娜", "110101900307124");
        // After success the local real-name flag is set, and the server stores a gender value of 2
        // derived for this user.
        assertTrue(SPUtils.getIsReal());
        assertEquals(2, server.store().find("users", "phone", "13800001502").get("gender").getAsInt());

        CorporateCertificationActivity corporate = Robolectric.buildActivity(CorporateCertificationActivity.class).setup().get();
        // Only the credit code is filled, so the first complaint is about the company name.
        type(corporate, R.id.et_code, "91310115MA1K000009");
        click(corporate, R.id.btn_ok);
        assertToast("请输入企业名称");
        ((TextView) corporate.findViewById(R.id.tv_name)).setText("上海新开物流有限公司");
        type(corporate, R.id.et_address, "上海市徐汇区");
        click(corporate, R.id.btn_ok);
        assertToast("请选择是否是法定代表人");
        ((RadioButton) corporate.findViewById(R.id.rb_false)).setChecked(true);
        click(corporate, R.id.btn_ok);
        // The legal-representative name is checked only after the yes/no choice has been made.
        assertToast("请输入法定代表");
        type(corporate, R.id.et_legal_representative, "王强");
        click(corporate, R.id.btn_ok);
        assertToast("请上传营业执照");
        // The last check stops at the missing licence, and the form stays open.
        assertFalse(corporate.isFinishing());
    }
}
