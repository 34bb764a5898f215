/*
 * Checks how LocaleManager chooses and stores the app language, restoring the JVM default locale
 * after each test because the tests change it.
 */
package com.tallaren.superapp.common.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocaleManagerTest {
    /**
     * Captured when the test instance is built, before any test changes the default.
     */
    private final Locale original = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(original);
    }

    @Test
    public void firstLaunchMapsDeviceLanguageAndLaterLaunchesKeepTheChoice() {
        Context context = RuntimeEnvironment.getApplication();
        Locale.setDefault(new Locale("pt"));
        // On first launch, a device language of "pt" maps to "tet".
        assertEquals("tet", LocaleManager.getLanguage(context));
        Locale.setDefault(Locale.ENGLISH);
        // Changing the device language afterwards has no effect, so the first mapping was stored
        // and later calls read it back.
        assertEquals("tet", LocaleManager.getLanguage(context));
        Context chosen = LocaleManager.setNewLocale(context, "zh");
        // setNewLocale returns a context whose resources carry the new locale, and it also stores
        // "zh" for getLanguage.
        assertEquals("zh", LocaleManager.getLocale(chosen.getResources()).getLanguage());
        assertEquals("zh", LocaleManager.getLanguage(context));
    }

    @Test
    public void storedChIsMigratedToTet() {
        Context context = RuntimeEnvironment.getApplication();
        // Marking the first launch as done makes getLanguage read the stored value instead of
        // mapping the device language.
        LocaleManager.setNotFirstLaunch(context);
        context.getSharedPreferences("com.kakoak.language", Context.MODE_PRIVATE).edit()
                .putString("language_key", "ch").commit();
        // A stored "ch" is read back as "tet".
        assertEquals("tet", LocaleManager.getLanguage(context));
    }
}
