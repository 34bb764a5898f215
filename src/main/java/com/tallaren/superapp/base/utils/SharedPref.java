/*
 * Reads and writes values in one private preferences file, base_shared_pref. The file is opened
 * from the application context so that a short-lived context is not kept. Writes use apply, which
 * updates memory at once and saves to disk in the background. String lists are stored as JSON
 * array text.
 */
package com.tallaren.superapp.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/** Preferences of the base/ modules (security centre, floating music view), string lists as JSON arrays. */
public class SharedPref {
    private static final String PREF_NAME = "base_shared_pref";
    private final SharedPreferences mPref;

    /**
     * Protected, so instances come from newInstance or a subclass.
     */
    protected SharedPref(Context context) {
        mPref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPref newInstance(Context context) {
        return new SharedPref(context);
    }

    public String getString(String key, String defaultValue) {
        return mPref.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return mPref.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        mPref.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return mPref.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        mPref.edit().remove(key).apply();
    }

    public void putListString(String key, ArrayList<String> list) {
        // A null list is stored as the text of an empty array.
        mPref.edit().putString(key, new JSONArray(list == null ? new ArrayList<String>() : list).toString()).apply();
    }

    /** The stored list; empty when there is none. */
    public ArrayList<String> getListString(String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            // A missing key reads as "[]", which gives an empty list; stored text that is not a
            // JSON array is logged, and an empty list is returned.
            JSONArray array = new JSONArray(mPref.getString(key, "[]"));
            // optString does not throw, so each entry is added as text, e.g. a number 5 as "5".
            for (int i = 0; i < array.length(); i++) list.add(array.optString(i));
        } catch (JSONException e) {
            Log.e("SharedPref", e);
        }
        return list;
    }
}
