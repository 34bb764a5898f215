package com.tallaren.superapp.common.utils;

import com.tallaren.superapp.app.ApplicationController;

/**
 * The app's general preferences: the API of SharedPrefsKeep over a file of its own, with remove.
 * SharedPrefsKeep keeps its few values apart from these.
 */
public class SharedPrefs extends SharedPrefsKeep {
    private static SharedPrefs mInstance;

    public static synchronized SharedPrefs getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPrefs();
            mInstance.mSharedPreferences = ApplicationController.self().getApplicationContext()
                    .getSharedPreferences("com.tallaren.superapp.prefs", 0);
        }
        return mInstance;
    }

    /** A value stored as JSON, read back as the class; null when absent or unreadable. */
    public <T> T getObject(String key, Class<T> clazz) {
        return get(key, clazz);
    }

    public void remove(String key) {
        mSharedPreferences.edit().remove(key).apply();
    }
}
