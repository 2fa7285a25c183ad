package com.dradatro.cargocome.owner.droid.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dradatro.cargocome.owner.droid.R;
import com.dradatro.cargocome.owner.droid.app.AppConfig;
import com.dradatro.cargocome.owner.droid.http.LoginRetrofit;
import com.dradatro.cargocome.owner.droid.model.login.LoginModel;
import com.dradatro.cargocome.owner.droid.utils.SPUtils;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShipperServer;

/**
 * Jobs run through the real screens against the server replacement, started in-process on the
 * port the app's settings name.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected static ShipperServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShipperServer.start(AppConfig.SERVER_PORT, "stubs/server/seed.json");
    }

    @AfterClass
    public static void stopServer() throws InterruptedException {
        // Requests still in flight from this class's screens finish here, not against the next
        // class's server, which would not know their token and log the next test out.
        Thread.sleep(1000);
        server.stop();
    }

    /**
     * Lets this test's app take the answers still on their way. One that came after the test
     * would run as the next test starts, before its application exists.
     */
    @After
    public void settle() throws ReflectiveOperationException {
        waitUntil("the server quiet", () -> server.quietFor(400));
        // The screens a test leaves open stay subscribed to the app's bus, which outlives the
        // test; the next test starts with a bus of its own, so they don't answer its events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds, as the app waits for its requests. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the app to start an activity of this type, then creates and shows it. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        waitUntil("a started " + type.getSimpleName(), () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) started[0] = i;
            return started[0] != null;
        });
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The activity's fragment of this type, once the app has added it. */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        Object[] found = new Object[1];
        waitUntil("fragment " + type.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** A view inside one of the activity's dialog fragments, once it shows. */
    protected static <V extends View> V dialogView(FragmentActivity activity, int id) {
        Object[] found = new Object[1];
        waitUntil("a dialog holding " + id, () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    found[0] = ((DialogFragment) f).getDialog().findViewById(id);
                    if (found[0] != null) return true;
                }
            }
            return false;
        });
        @SuppressWarnings("unchecked") V v = (V) found[0];
        return v;
    }

    /** Waits for the app's toast (ToastUtils draws its own view) to show this text. */
    protected static void assertToast(String text) {
        waitUntil("toast " + text, () -> text.equals(latestToast()));
    }

    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        TextView message = toast.getView().findViewById(R.id.toast_msg);
        return message.getText().toString().replace("\n", "");
    }

    /** Logs in through the app's own login service with the code the server made, as after the captcha. */
    protected static LoginModel logIn(String phone) {
        LoginRetrofit.createLoginService().getPhoneCaptchas(phone).blockingFirst();
        LoginModel model = LoginRetrofit.createLoginService()
                .appLogin(phone, server.captcha(phone), null, "robolectric", "test").blockingFirst().data;
        assertNotNull(model);
        SPUtils.putLoginCache(model);
        SPUtils.putPrivacyProtectionAgreement(true);
        return model;
    }
}
