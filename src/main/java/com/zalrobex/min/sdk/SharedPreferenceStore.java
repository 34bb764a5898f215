/*
 * Backs the settings interface with a single SharedPreferences instance. Every read hands its
 * default straight to the platform getter, and every write opens its own editor and commits it
 * with apply().
 */
package com.zalrobex.min.sdk;

import android.content.SharedPreferences;

/**
 * The SDK's key-value settings (PreferenceStore) kept in Android shared preferences.
 */
public final class SharedPreferenceStore implements PreferenceStore {
    public final SharedPreferences preferences;

    public SharedPreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    /**
     * The interface puts the default before the key for long and int values, so the order is
     * swapped here to match SharedPreferences.
     */
    @Override
    public long getLong(long defaultValue, String key) {
        return this.preferences.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    @Override
    public int getInt(int defaultValue, String key) {
        return this.preferences.getInt(key, defaultValue);
    }

    /**
     * apply() updates memory at once, so later reads in this process see the value, but the disk
     * write runs later and reports no failure.
     */
    @Override
    public void putBoolean(String key, boolean value) {
        this.preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putLong(long value, String key) {
        this.preferences.edit().putLong(key, value).apply();
    }

    @Override
    public void putInt(int value, String key) {
        this.preferences.edit().putInt(key, value).apply();
    }

    @Override
    public void putString(String key, String property) {
        this.preferences.edit().putString(key, property).apply();
    }
}
