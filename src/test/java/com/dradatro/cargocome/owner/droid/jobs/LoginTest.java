/*
 * Logs in with a phone number and SMS code through the login screen, where the code is only issued
 * once the swipe captcha is solved. askForCode notes the server's current code for the number,
 * solves the captcha by moving the bar to the piece's target, and waits until the server has
 * issued a different code. The tests then log in with that code and log out from settings, enter a
 * wrong code, and leave the phone or the code empty.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.module.login.LoginActivity;
import com.dradatro.cargocome.owner.droid.module.main.MainActivity;
import com.dradatro.cargocome.owner.droid.module.my.MyFragment;
import com.dradatro.cargocome.owner.droid.module.return_car.ReturnCarFragment;
import com.dradatro.cargocome.owner.droid.module.setting.SettingActivity;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;
import com.mcxtzhang.captchalib.SwipeCaptchaView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** Log in with phone and SMS code behind the swipe captcha, the five tabs, log out. */
public class LoginTest extends JobTestBase {

    private static final String PHONE = "13800000002";

    /**
     * Remembers the code issued before, since the number may already hold one from an earlier
     * test; only a different code shows that this request reached the server.
     */
    private LoginActivity askForCode() throws Exception {
        String before = server.captcha(PHONE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.<android.widget.EditText>findViewById(R.id.et_phone).setText(PHONE);
        login.findViewById(R.id.tv_get_code).performClick();
        // Slides the puzzle piece onto its hole, as the user's eye would.
        SwipeCaptchaView captcha = dialogView(login, R.id.swipe_captcha_view);
        SeekBar bar = dialogView(login, R.id.drag_bar);
        // The captcha keeps the hole's position in a private field, which is read by reflection to
        // know how far to slide.
        Field target = SwipeCaptchaView.class.getDeclaredField("mTargetX");
        target.setAccessible(true);
        // The maximum swipe value stays 0 until the captcha has drawn its piece, and sliding
        // before then would miss.
        waitUntil("the captcha piece", () -> captcha.getMaxSwipeValue() > 0);
        // Calls the bar's listener around the progress change to stand for a drag: start, move to
        // the target, release.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(target.getInt(captcha));
        drag.onStopTrackingTouch(bar);
        waitUntil("a new code from the server", () -> server.captcha(PHONE) != null && !server.captcha(PHONE).equals(before));
        return login;
    }

    @Test
    public void theCaptchaCodeLogsInToTheFiveTabsAndSettingsLogsOut() throws Exception {
        LoginActivity login = askForCode();
        login.<android.widget.EditText>findViewById(R.id.et_code).setText(server.captcha(PHONE));
        login.<android.widget.CheckBox>findViewById(R.id.cb_agreement).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();

        MainActivity main = next(MainActivity.class);
        assertEquals("货主0002", SPUtils.getName());
        // The return-car list on the first tab fills from the server, which holds two for this
        // account.
        RecyclerView returnCars = fragment(main, ReturnCarFragment.class).requireView().findViewById(R.id.recycler_view2);
        waitUntil("return cars from the server",
                () -> ((BaseQuickAdapter<?, ?>) returnCars.getAdapter()).getData().size() == 2);
        main.findViewById(R.id.tv_my).performClick();
        // Not yet certified by real name, so the tab shows the masked phone.
        android.view.View my = fragment(main, MyFragment.class).requireView();
        android.widget.TextView user = my.findViewById(R.id.tv_user_name);
        waitUntil("my tab's user", () -> "138****0002".contentEquals(user.getText()));
        my.findViewById(R.id.right_image_view).performClick();
        SettingActivity setting = next(SettingActivity.class);
        setting.findViewById(R.id.btn_logout).performClick();
        // Logging out asks for confirmation first; afterwards the login screen opens, the token is
        // cleared and settings finishes.
        dialogView(setting, R.id.true_view).performClick();
        next(LoginActivity.class);
        assertNull(SPUtils.getToken());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = askForCode();
        // Picks whichever of two codes is not the one issued, so the code entered is always wrong.
        login.<android.widget.EditText>findViewById(R.id.et_code).setText("000000".equals(server.captcha(PHONE)) ? "111111" : "000000");
        login.<android.widget.CheckBox>findViewById(R.id.cb_agreement).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        assertToast("验证码错误");
        // Nothing has been started after the failure, so the login screen stays where it is.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(SPUtils.getToken());
    }

    @Test
    public void anEmptyPhoneOrCodeIsRefusedBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        assertToast("请输入手机号");

        login.<android.widget.EditText>findViewById(R.id.et_phone).setText(PHONE);
        // A second passes between the two taps, since Robolectric's clock does not move by itself
        // and both taps would otherwise carry the same time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        login.findViewById(R.id.btn_login).performClick();
        assertToast("请输入验证码");
        assertNull(SPUtils.getToken());
    }
}
