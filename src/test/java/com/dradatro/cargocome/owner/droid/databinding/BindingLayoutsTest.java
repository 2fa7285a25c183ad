/*
 * Finds every generated binding class on disk and calls its static inflate through reflection. It
 * collects each failure, so one run reports every broken layout at once rather than stopping at
 * the first.
 */
package com.dradatro.cargocome.owner.droid.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.dradatro.cargocome.owner.droid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every view binding through its own inflate(LayoutInflater), so a
 * layout that lacks a bound view (or holds one of the wrong type) fails here by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflates() {
        // The app theme is applied so that layouts using theme attributes can resolve them.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        // Every binding class that the build compiled into this package.
        String[] names = new File("target/classes/" + getClass().getPackage().getName().replace('.', '/'))
                .list((dir, file) -> file.endsWith("Binding.class"));
        // The path is relative to the working directory. If the test runs elsewhere, list()
        // returns null, and the count guard keeps a near-empty folder from passing silently.
        assertTrue("no binding classes found", names != null && names.length > 100);
        for (String file : names) {
            String name = file.substring(0, file.length() - ".class".length());
            try {
                // inflate is static, so it is invoked with a null receiver.
                Class.forName(getClass().getPackage().getName() + "." + name)
                        .getMethod("inflate", LayoutInflater.class)
                        .invoke(null, inflater);
            } catch (InvocationTargetException e) {
                // The cause is the error that inflate itself threw, not the reflection wrapper.
                failures.add(name + ": " + e.getCause());
            } catch (ReflectiveOperationException | LinkageError e) {
                // This catches a class that will not load or has no inflate(LayoutInflater), and
                // it is recorded the same way.
                failures.add(name + ": " + e);
            }
        }
        // The message gives the count and every failure, one per line.
        assertTrue(failures.size() + " of " + names.length + " bindings failed:\n"
                + String.join("\n", failures), failures.isEmpty());
    }
}
