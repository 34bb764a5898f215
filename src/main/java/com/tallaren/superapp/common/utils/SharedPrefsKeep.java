/*
 * Keeps a single lazily created wrapper around one SharedPreferences file, opened in private mode
 * on the first getInstance call. The get and put methods dispatch on type: String, Boolean, Float,
 * Integer and Long use the native preference calls, and any other type is stored as a Gson JSON
 * string. Errors are logged and swallowed, so reads fall back to null or the caller's default. put
 * uses apply, so a written value can be read at once while the disk write happens in the
 * background.
 */
package com.tallaren.superapp.common.utils;

import android.content.SharedPreferences;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.util.Log;

import java.lang.reflect.Type;

public class SharedPrefsKeep {
    private final String TAG = "SharedPrefsKeep";
    public static final String KEY_LAST_VERSION = "KEY_LAST_VERSION";
    public static final String KEY_DETECT_PHONE_LOGIN = "KEY_DETECT_PHONE_LOGIN";
    private static SharedPrefsKeep mInstance;
    protected SharedPreferences mSharedPreferences;

    /**
     * Needs ApplicationController.self() to be ready, since the first call opens the preference
     * file through the application context.
     */
    public static SharedPrefsKeep getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPrefsKeep();
            if (mInstance.mSharedPreferences == null)
                mInstance.mSharedPreferences = ApplicationController.self().getApplicationContext().getSharedPreferences("com.lordenix.kakoak", 0);
        }
        return mInstance;
    }

    /**
     * A missing key gives "", false or 0 for the built-in types rather than null. For other types
     * Gson parses the empty string to null. A stored value of a different type, for example
     * reading a String key as Integer, throws ClassCastException, which is caught and gives null.
     */
    public <T> T get(String key, Class<T> clazz) {
        if (mSharedPreferences != null) {
            try {
                if (clazz == String.class) {
                    return (T) mSharedPreferences.getString(key, "");
                } else if (clazz == Boolean.class) {
                    return (T) Boolean.valueOf(mSharedPreferences.getBoolean(key, false));
                } else if (clazz == Float.class) {
                    return (T) Float.valueOf(mSharedPreferences.getFloat(key, 0));
                } else if (clazz == Integer.class) {
                    return (T) Integer.valueOf(mSharedPreferences.getInt(key, 0));
                } else if (clazz == Long.class) {
                    return (T) Long.valueOf(mSharedPreferences.getLong(key, 0));
                } else {
                    return (T) ApplicationController.self().getGson().fromJson(mSharedPreferences.getString(key, ""), clazz);
                }
            } catch (OutOfMemoryError e) {
                Log.e(TAG, e);
            } catch (NoSuchMethodError e) {
                Log.e(TAG, e);
            } catch (Exception e) {
                Log.e(TAG, e);
            }
        }
        return null;
    }

    /**
     * A null value fails every instanceof check and is stored through Gson as the text "null",
     * which later reads back as null.
     */
    public <T> void put(String key, T clazz) {
        if (mSharedPreferences != null) {
            try {
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                if (clazz instanceof String) {
                    editor.putString(key, (String) clazz);
                } else if (clazz instanceof Boolean) {
                    editor.putBoolean(key, (boolean) clazz);
                } else if (clazz instanceof Float) {
                    editor.putFloat(key, (float) clazz);
                } else if (clazz instanceof Integer) {
                    editor.putInt(key, (int) clazz);
                } else if (clazz instanceof Long) {
                    editor.putLong(key, (long) clazz);
                } else {
                    editor.putString(key, ApplicationController.self().getGson().toJson(clazz));
                }
                editor.apply();
            } catch (OutOfMemoryError e) {
                Log.e(TAG, e);
            } catch (NoSuchMethodError e) {
                Log.e(TAG, e);
            } catch (Exception e) {
                Log.e(TAG, e);
            }
        }
    }


    /**
     * Takes a full Type, such as one from a Gson TypeToken, so generic values like lists can be
     * read back with their element type. Errors here are printed to the stack trace instead of
     * going through Log.
     */
    public <T> T get(final String key, Type typeOfT) {
        if (mSharedPreferences != null) {
            try {
                return (T) ApplicationController.self().getGson().fromJson(mSharedPreferences.getString(key, ""), typeOfT);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * For the built-in types a missing key returns defaultVal; for example get("k", Integer.class,
     * 5) on an empty file gives 5. A null default for these types fails when unboxed, is caught,
     * and null is returned. Other types ignore defaultVal while parsing, so a missing key gives
     * Gson's null.
     */
    public <T> T get(String key, Class<T> clazz, T defaultVal) {
        if (mSharedPreferences != null) {
            try {
                if (clazz == String.class) {
                    return (T) mSharedPreferences.getString(key, (String) defaultVal);
                }
                if (clazz == Boolean.class) {
                    return (T) Boolean.valueOf(mSharedPreferences.getBoolean(key, (boolean) defaultVal));
                }
                else if (clazz == Float.class) {
                    return (T) Float.valueOf(mSharedPreferences.getFloat(key, (float) defaultVal));
                }
                else if (clazz == Integer.class) {
                    return (T) Integer.valueOf(mSharedPreferences.getInt(key, (int) defaultVal));
                }
                else if (clazz == Long.class) {
                    return (T) Long.valueOf(mSharedPreferences.getLong(key, (long) defaultVal));
                } else {
                    return (T) ApplicationController.self().getGson().fromJson(mSharedPreferences.getString(key, ""), clazz);
                }
            } catch (OutOfMemoryError e) {
                Log.e(TAG, e);
            } catch (NoSuchMethodError e) {
                Log.e(TAG, e);
            } catch (Exception e) {
                Log.e(TAG, e);
            }
        }
        return defaultVal;
    }


}
