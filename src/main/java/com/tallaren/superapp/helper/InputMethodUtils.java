/*
 * Static helpers for the soft keyboard, plus two integer preference accessors. Showing and hiding
 * go through the InputMethodManager of the given context or activity. fixSoftInputLeaks uses
 * reflection on the application's manager to clear fields that still point into the given
 * activity's window. hideKeyboardWhenTouch walks a view tree so that touching anything but a text
 * field closes the keyboard.
 */
package com.tallaren.superapp.helper;

import android.app.Activity;
import android.content.Context;
import android.os.ResultReceiver;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.util.Log;

import java.lang.reflect.Field;

public class InputMethodUtils {
    private static final String TAG = InputMethodUtils.class.getSimpleName();
    /**
     * Reads each named private field by reflection. When a field holds a View whose root is the
     * activity's decor root, it is set to null so the manager stops referencing that window. A
     * field that does not exist or cannot be accessed throws; the error is logged and the next
     * name is tried.
     */
    public static void fixSoftInputLeaks(Activity activity) {
        if (activity == null) return;
        InputMethodManager manager = (InputMethodManager) ApplicationController.self().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) return;
        String[] arr = new String[]{"mLastSrvView", "mCurRootView",
                "mServedView", "mNextServedView"};
        for (String param : arr) {
            try {
                Field f = InputMethodManager.class.getDeclaredField(param);
                if (f != null) {
                    if (!f.isAccessible()) f.setAccessible(true);
                    Object obj = f.get(manager);
                    if (obj instanceof View) {
                        View v = (View) obj;
                        if (v.getRootView() == activity.getWindow().
                                getDecorView().getRootView()) {
                            f.set(manager, null);
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
    }

    /**
     * Uses the same private preferences file that GroupAvatarHelper stores its group tokens in.
     */
    public static int getIntPreferenceHeightPref(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE).getInt(key,
                defaultValue);
    }

    /**
     * Recurses through the whole tree. Every non-EditText view, containers included, gets a
     * listener that hides the keyboard and returns false, so the touch is still handled normally.
     * Any touch listener already set on those views is replaced.
     */
    public static void hideKeyboardWhenTouch(View v, final Activity activity) {

        if (v == null || activity == null) return;
        //cham vao view khong phai EditText thi an ban phim
        if (!(v instanceof EditText)) {
            v.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(activity);
                    return false;
                }

            });
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View innerView = ((ViewGroup) v).getChildAt(i);
                hideKeyboardWhenTouch(innerView, activity);
            }
        }
    }

    public static void hideSoftKeyboard(EditText et, Context ctx) {
        if (ctx == null || et == null) return;
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    public static void setIntPreferenceHeightPref(Context context, String key, int value) {
        context.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void showSoftKeyboard(Context ctx, EditText et) {
        if (ctx == null || et == null) return;
        InputMethodManager mgr = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The forced toggle opens the keyboard even before et has focus; showSoftInput then
        // targets et, and focus is requested last.
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        mgr.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
        et.requestFocus();
    }

    public static void showSoftKeyboardNew(Activity activity, View view) {
        if (activity == null || view == null) return;
        view.requestFocus();
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Unlike showSoftKeyboard, focus is taken first and the toggle passes no force flag.
        mgr.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        mgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftKeyboard(EditText et, Context ctx, ResultReceiver receiver) {
        Log.i(TAG, "hideSoftKeyboard(..)");
        if (ctx == null || et == null) return;
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The receiver gets the result code of the hide request from the input method manager.
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0, receiver);// query result
    }

    /**
     * Works on whichever view has focus; with no focused view nothing happens. Any exception, a
     * null activity included, is only logged.
     */
    public static void hideSoftKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }
}
