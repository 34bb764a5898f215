/*
 * Picks and applies the app's UI language using two private SharedPreferences files: one holds the
 * chosen language code, the other a first-launch flag. On first launch, getLanguage maps the
 * device language to "en", "zh" or, for anything else, "tet". It stores that code and clears the
 * flag. Later calls read the stored code, defaulting to "en". setLocale and setNewLocale pass the
 * code to updateResources, which returns a new Context; callers must use that returned context to
 * get localized resources.
 */
package com.tallaren.superapp.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class LocaleManager {

    private static final String TAG = "LocaleManager";
    private static final String LANGUAGE_KEY =
            "language_key";
    private static final String LANGUAGE_FIRST_KEY =
            "language_first_key";
    private static final String LANGUAGE_DEFAULT = "en";
    //init language

    public static String getLanguage(Context context) {

        // The flag lives in a separate preferences file and reads as true until setNotFirstLaunch
        // has run.
        if (isFirstLaunch(context)) {
            String language = Locale.getDefault().getLanguage();
            String keyLocale;
            // Only the bare language is compared. A device locale of en-US gives "en", while pt-BR
            // falls to the default and yields "tet".
            switch (language) {
                case "en":
                    keyLocale = "en";
                    break;
                case "zh":
                    keyLocale = "zh";
                    break;
                default:
                    keyLocale = "tet";
                    break;
            }
            // The code is stored before the flag is cleared, so the next call takes the
            // stored-value branch and finds it. Both writes use commit, which writes
            // synchronously.
            persistLanguage(context, keyLocale);
            setNotFirstLaunch(context);
            return keyLocale;
        } else {
            SharedPreferences prefs =
                    context.getSharedPreferences("com.kakoak.language", Context.MODE_PRIVATE);
            // A stored "ch" value is migrated to "tet"
            if (prefs.getString(LANGUAGE_KEY,
                    LANGUAGE_DEFAULT).equals("ch")) {
                // apply writes to disk in the background but updates the in-memory map at once, so
                // the read just below already returns "tet".
                prefs.edit().putString(LANGUAGE_KEY, "tet").apply();

            }

            return prefs.getString(LANGUAGE_KEY,
                    LANGUAGE_DEFAULT);
        }

    }

    /**
     * commit blocks until written. The lint hint recommending apply is suppressed on purpose.
     */
    @SuppressLint("ApplySharedPref")
    private static void persistLanguage(Context context, String language) {
        SharedPreferences prefs =
                context.getSharedPreferences("com.kakoak.language", Context.MODE_PRIVATE);
        prefs.edit()
                .putString(LANGUAGE_KEY, language)
                .commit();
    }

    public static Boolean isFirstLaunch(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences("com.kakoak.firstLaunch", Context.MODE_PRIVATE);
        return prefs.getBoolean(LANGUAGE_FIRST_KEY, true);
    }

    public static Context setLocale(Context context) {
        return updateResources(context, getLanguage(context));
    }

    /**
     * Persisting first means later getLanguage calls, which are past first launch, return this
     * choice.
     */
    public static Context setNewLocale(Context context, String language) {
        persistLanguage(context, language);
        return updateResources(context, language);
    }

    @SuppressLint("ApplySharedPref")
    public static void setNotFirstLaunch(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences("com.kakoak.firstLaunch", Context.MODE_PRIVATE);
        prefs.edit()
                .putBoolean(LANGUAGE_FIRST_KEY, false)
                .commit();

    }

    /**
     * From API 24, the first entry of the locale list is the primary one. Older versions expose
     * only the single config.locale field.
     */
    public static Locale getLocale(Resources res) {
        Configuration config = res.getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? config.getLocales().get(0)
                : config.locale;
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // This changes the default locale for the whole process, not just the returned context.
        Locale.setDefault(locale);

        Resources res = context.getResources();
        // The current configuration is copied so the original resources stay unchanged; only the
        // returned context carries the new locale.
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    /**
     * Falls back to "en" when the default locale's language is empty or reading it throws.
     */
    private static String getKeyLocale() {
        String language = "en";
        try {
            Locale locale = Locale.getDefault();
            if (!TextUtils.isEmpty(locale.getLanguage())) {
                language = locale.getLanguage();
            }
        } catch (Exception e) {

        }
        return language;
    }
}
