/*
 * Checks the app-wide activity stack under Robolectric. Creating activities pushes them,
 * popToActivity finishes only those above the chosen class, and gotoLoginActivity starts the login
 * screen and finishes the rest.
 */
package com.dradatro.cargocome.owner.droid.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dradatro.cargocome.owner.droid.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The activity stack SinoApplication keeps through its lifecycle callbacks, and its pop and root rules. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    /**
     * Three distinct classes let each position in the stack be targeted by class.
     */
    public static class First extends Activity {
    }

    public static class Second extends Activity {
    }

    public static class Third extends Activity {
    }

    @Test
    public void popToActivityFinishesOnlyThoseAboveTheTopmostOfThatClass() {
        // Only create() is run, so the stack must learn of an activity as soon as it is created.
        Activity first = Robolectric.buildActivity(First.class).create().get();
        Activity second = Robolectric.buildActivity(Second.class).create().get();
        Activity third = Robolectric.buildActivity(Third.class).create().get();
        assertSame(third, SinoApplication.currentActivity());

        SinoApplication.popToActivity(Second.class);

        assertTrue(third.isFinishing());
        assertFalse(second.isFinishing());
        assertFalse(first.isFinishing());
        // The current activity moves down to second, so a popped activity leaves the stack at
        // once.
        assertSame(second, SinoApplication.currentActivity());
    }

    @Test
    public void changingTheRootStartsItFromTheTopAndFinishesAllOthers() {
        Activity first = Robolectric.buildActivity(First.class).create().get();
        Activity second = Robolectric.buildActivity(Second.class).create().get();

        SinoApplication.gotoLoginActivity();

        // The started intent is read from the application's shadow, which records each activity
        // start.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        // A finished class must no longer be reported as contained.
        assertFalse(SinoApplication.containsActivity(First.class));
    }
}
