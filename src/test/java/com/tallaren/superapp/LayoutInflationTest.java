package com.tallaren.superapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates the layout of every generated binding class through that class. Its bind step throws
 * when a bound view is missing from the layout or has another type, so one pass checks that each
 * layout holds every view its binding names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflationTest {
    /** Bindings that can't inflate here, and why. */
    private static final List<String> NOT_HERE = List.of(
            "FragmentMovieDetailBinding", // its TagsCompletionView needs FeedBusiness, left out of the build (issue 7)
            "ViewQrCodeBinding"); // its QRCodeReaderView opens the camera when inflated; Robolectric has none

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        List<String> names = bindingClassNames();
        names.removeAll(NOT_HERE);
        for (String name : names) {
            FrameLayout parent = new FrameLayout(context);
            try {
                Class<?> cls = Class.forName("com.tallaren.superapp.databinding." + name);
                try {
                    Method m = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    m.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException e) {
                    // a <merge> layout inflates into its parent
                    cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
            } catch (ReflectiveOperationException | LinkageError e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        assertFalse("no binding classes found", names.isEmpty());
        assertTrue(failures.size() + " of " + names.size() + " layouts failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    private static List<String> bindingClassNames() {
        URL dir = LayoutInflationTest.class.getClassLoader().getResource("com/tallaren/superapp/databinding");
        List<String> names = new ArrayList<>();
        String[] files = dir == null ? new String[0] : new File(dir.getPath()).list();
        for (String f : files) {
            if (f.endsWith("Binding.class")) {
                names.add(f.substring(0, f.length() - ".class".length()));
            }
        }
        names.sort(null);
        return names;
    }
}
