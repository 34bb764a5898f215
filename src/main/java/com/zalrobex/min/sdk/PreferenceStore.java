/*
 * Typed key-value store for booleans, longs, ints and strings, where each read takes a default
 * value.
 */
package com.zalrobex.min.sdk;

public interface PreferenceStore {
    boolean getBoolean(String key, boolean defaultValue);
    /**
     * The argument order depends on the type: long and int methods take the value first and the
     * key second, while boolean and string methods take the key first.
     */
    long getLong(long defaultValue, String key);
    String getString(String key, String defaultValue);
    int getInt(int defaultValue, String key);
    void putBoolean(String key, boolean value);
    void putLong(long value, String key);
    void putInt(int value, String key);
    void putString(String key, String property);
}
