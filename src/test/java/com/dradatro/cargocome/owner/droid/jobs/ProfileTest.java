/*
 * Checks the profile side of the app under Robolectric. One test opens user info from the my tab
 * and sets an avatar, whose file is uploaded and then fetched back byte for byte from the stored
 * URL. It then changes the phone through a two-page screen that needs a code for the old number
 * and then one for the new. A second test checks that screen's refusals: no code, a wrong code and
 * a malformed number. Helpers read text views, deliver a finished child screen's result to its
 * caller, answer an image picker with a copy of a file, and read a URL's bytes; codes are read
 * from the test server by phone number.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.my.MyFragment;
import com.dradatro.cargocome.owner.droid.module.my.SettingAvatarActivity;
import com.dradatro.cargocome.owner.droid.module.my.user.ChangePhoneActivity;
import com.dradatro.cargocome.owner.droid.module.my.user.UserInfoActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The my tab, user info, a new avatar uploaded through OSS, and a changed phone. */
public class ProfileTest extends JobTestBase {

    /** The screen's text view, as a string. */
    static String text(Activity a, int id) {
        // Casts to TextView, so an id for another kind of view fails with ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Hands the finished child's result back to the screen that started it. */
    static void returnTo(Activity caller, Activity child) {
        // Only a finished child has a result to hand back.
        assertTrue(child.isFinishing());
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitUntil("the result handled", () -> true);
    }

    /** Answers the picker the screen opened with this picture, as the user's choice. */
    static void pick(Activity screen, String picture) throws Exception {
        // A one-element array the check fills, since the lambda cannot assign a local.
        Intent[] picker = new Intent[1];
        waitUntil("the picker", () -> {
            // Each call takes the next started intent off the shadow's queue, so an intent once
            // found is kept even if a later poll gives null.
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
            if (started != null) picker[0] = started.intent;
            return picker[0] != null;
        });
        // A fresh name each time, because Files.copy without REPLACE_EXISTING fails when the
        // target exists.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked-" + System.nanoTime() + ".png");
        Files.copy(Paths.get(picture), file.toPath());
        // The picked file comes back as a file URI in the result's data.
        shadowOf(screen).receiveResult(picker[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static byte[] get(String url) throws Exception {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    static void grantCameraAndFiles() {
        // Granted before the choose tap, so no permission request stands in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    static UserInfoActivity openUserInfo(String phone) {
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The upload needs the OSS keys that the main screen stores in preferences, so the test
        // waits for them first.
        waitUntil("the OSS keys", () -> SPUtils.getOssAccessKeyId() != null);
        main.findViewById(R.id.tv_my).performClick();
        View my = fragment(main, MyFragment.class).requireView();
        TextView user = my.findViewById(R.id.tv_user_name);
        // Masks digits four to seven: 13800001401 becomes 138****1401.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        waitUntil("my tab's user", () -> masked.contentEquals(user.getText()));
        TextView posted = my.findViewById(R.id.tv_post_source_count);
        // A new shipper has posted nothing, so the count reads 0单 once it has loaded.
        waitUntil("my tab's counts", () -> "0单".contentEquals(posted.getText()));
        my.findViewById(R.id.tv_edit).performClick();
        UserInfoActivity info = next(UserInfoActivity.class);
        waitUntil("user info", () -> masked.equals(text(info, R.id.tv_phone)));
        // A shipper who has only logged in is neither real-name nor enterprise certified.
        assertEquals("未认证", text(info, R.id.tv_real_name_status));
        assertEquals("企业未认证", text(info, R.id.tv_enterprise_status));
        return info;
    }

    /** Asks ChangePhoneActivity's page for a code and waits until the app has it sent. */
    private static String askCode(View page, String phone) {
        page.findViewById(R.id.tv_verification_code).performClick();
        // The button counts down once the app has the server's answer.
        waitUntil("a code for " + phone, () -> !page.findViewById(R.id.tv_verification_code).isEnabled());
        // The code the server issued to this phone, read back for the test to type.
        return server.captcha(phone);
    }

    @Test
    public void theNewAvatarIsUploadedAndShownAndThePhoneChangesWithBothCodes() throws Exception {
        String phone = "13800001401";
        UserInfoActivity info = openUserInfo(phone);

        info.findViewById(R.id.iv_avatar).performClick();
        SettingAvatarActivity avatar = next(SettingAvatarActivity.class);
        grantCameraAndFiles();
        avatar.findViewById(R.id.tv_choose_photo).performClick();
        pick(avatar, "stubs/server/files/vip_wechat.png");
        assertToast("设置成功");
        String headImg = server.store().find("users", "phone", phone).get("headImg").getAsString();
        // The message argument makes a failure show the URL that came back.
        assertTrue(headImg, headImg.contains("/cargocome-owner/upload/"));
        // Downloading the stored URL must give exactly the picked file's bytes.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/vip_wechat.png")), get(headImg));
        returnTo(info, avatar);
        // The new head image is cached in preferences once the result is handled.
        waitUntil("the new head image cached", () -> headImg.equals(SPUtils.getHeadImg()));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        info.findViewById(R.id.tv_phone).performClick();
        ChangePhoneActivity change = next(ChangePhoneActivity.class);
        // Both steps live in one activity as two included layouts; page2 becomes visible after
        // step one.
        View page1 = change.findViewById(R.id.included_1);
        View page2 = change.findViewById(R.id.included_2);
        assertEquals("138****1401", ((TextView) page1.findViewById(R.id.tv_phone)).getText().toString());
        ((EditText) page1.findViewById(R.id.et_verification_code)).setText(askCode(page1, phone));
        page1.findViewById(R.id.btn_next).performClick();
        waitUntil("the new phone's page", () -> page2.getVisibility() == View.VISIBLE);

        String newPhone = "13800001411";
        ((EditText) page2.findViewById(R.id.et_phone)).setText(newPhone);
        ((EditText) page2.findViewById(R.id.et_verification_code)).setText(askCode(page2, newPhone));
        // The second page needs the new number and the code sent to it.
        page2.findViewById(R.id.btn_ok).performClick();
        assertToast("更改成功");
        returnTo(info, change);
        // The info screen shows the new number masked the same way.
        waitUntil("the new phone shown", () -> "138****1411".equals(text(info, R.id.tv_phone)));
    }

    @Test
    public void theChangeStopsOnAMissingCodeABadNumberAndAWrongCode() {
        String phone = "13800001402";
        logIn(phone);
        // Built directly after logIn, without going through user info.
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        View page1 = change.findViewById(R.id.included_1);
        View page2 = change.findViewById(R.id.included_2);
        page1.findViewById(R.id.btn_next).performClick();
        assertToast("请输入验证码");

        ((EditText) page1.findViewById(R.id.et_verification_code)).setText(askCode(page1, phone).equals("000000") ? "111111" : "000000");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page1.findViewById(R.id.btn_next).performClick();
        assertToast("验证码错误");
        // A wrong code keeps the second page hidden.
        assertEquals(View.GONE, page2.getVisibility());

        ((EditText) page2.findViewById(R.id.et_phone)).setText("2380000140");
        // Ten digits starting with 2 are refused before any code is asked for.
        page2.findViewById(R.id.tv_verification_code).performClick();
        assertToast("请输入正确的手机号");
    }
}
