/*
 * Implements PreferenceStore as a store that keeps nothing. Each put discards its value and each
 * get returns the caller's default. The single shared instance serves every caller.
 */
package com.zalrobex.min.sdk;

/**
 * No-op implementation of PreferenceStore: setters do nothing and
 * getters return the given default value.
 */
public final class NoOpPreferences implements PreferenceStore {

    public static final NoOpPreferences instance = new NoOpPreferences();

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }

    @Override
    public final void putLong(long value, String label) {
        // Still throws NullPointerException for a null label. putString's description and
        // getLong's key are checked the same way, and no other argument is checked.
        label.getClass();
    }

    @Override
    public final void putString(String key, String description) {
        description.getClass();
    }

    @Override
    public final void putBoolean(String key, boolean flushSynchronously) {
    }

    @Override
    public final long getLong(long defaultValue, String key) {
        key.getClass();
        return defaultValue;
    }

    @Override
    public final String getString(String key, String defaultValue) {
        return defaultValue;
    }

    @Override
    public final void putInt(int value, String path) {
    }

    @Override
    public final int getInt(int defaultValue, String key) {
        // The round trip through long returns defaultValue unchanged.
        return (int) (long) defaultValue;
    }
}
