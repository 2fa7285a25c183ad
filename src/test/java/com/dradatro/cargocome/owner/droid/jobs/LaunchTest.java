/*
 * Walks the first launch through the real screens: agreeing to the privacy dialog on the splash
 * leads to the not-logged-in home and from there to login, while declining closes the splash.
 */
package com.dradatro.cargocome.owner.droid.jobs;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.module.login.LoginActivity;
import com.dradatro.cargocome.owner.droid.module.main.NewNotLoginActivity;
import com.dradatro.cargocome.owner.droid.module.main.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Splash with the privacy dialog, then the not-logged-in home, then login. */
public class LaunchTest extends JobTestBase {

    @Test
    public void agreeingLeadsPastTheSplashToTheHomeAndOnToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialogView(splash, R.id.btn_agree).performClick();
        NewNotLoginActivity home = next(NewNotLoginActivity.class);
        // The splash finishes once it has handed over to the home screen, so Back cannot return to
        // it.
        assertTrue(splash.isFinishing());

        home.findViewById(R.id.tv_start_place).performClick();
        next(LoginActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void decliningClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View disagree = dialogView(splash, R.id.btn_disagree);
        disagree.performClick();
        // Declining ends the splash screen without starting any other screen for the test to wait
        // on.
        assertTrue(splash.isFinishing());
    }
}
