/*
 * Wraps an application Context and uses it for three jobs: building the xb.m_2 component graph,
 * checking two runtime permissions, and storing image-picker results in the private
 * SharedPreferences file flutter_image_picker_shared_preference. Every method except the
 * no-argument constructor reads applicationContext. That constructor leaves it null, so
 * buildComponent then throws IllegalStateException.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import java.util.ArrayList;
import java.util.HashSet;

public final class PickerPrefs {
    /**
     * Which Context is stored depends on the constructor mode: the application context for modes 1
     * and 3, and the given context for any other mode.
     */
    public Context applicationContext;

    public PickerPrefs(Context context, int mode) {
        switch (mode) {
            case 1:
                // Mode 1 passes both the given context and its application context to he.i0_2.h
                // before storing the application context.
                he.i0_2.h(context);
                Context appContext = context.getApplicationContext();
                he.i0_2.h(appContext);
                this.applicationContext = appContext;
                return;
            case 3:
                this.applicationContext = context.getApplicationContext();
                return;
            default:
                // In the default mode, a null context fails here with NullPointerException.
                context.getClass();
                this.applicationContext = context;
                return;
        }
    }

    public xb.m_2 buildComponent() {
        Context context = this.applicationContext;
        // This explicit check gives a clear message when the no-argument constructor was used.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        xb.m_2 component = new xb.m_2();
        // The fields are filled from a to f in this order. Later steps read component.b,
        // component.d and component.e back, so moving an assignment below the step that reads it
        // would pass null into the providers.
        component.a = zb.a_2.a(xb.p_2.a);
        i.a_2 contextHolder = new i.a_2(context);
        component.b = contextHolder;
        gc.c_2 wallClock = gc.b_2.a;
        gc.e_2 uptimeClock = gc.d_2.a;
        v7.i_2 clockContext = new v7.i_2(contextHolder, wallClock, uptimeClock);
        // Provider c is built from the context holder and a v7.i_2 that combines it with the two
        // static values gc.b_2.a and gc.d_2.a.
        component.c = zb.a_2.a(new xj.c_2(6, contextHolder, clockContext));
        i.a_2 storedContext = component.b;
        ec.f_2 storeSetting = ec.e_2.a;
        ec.h_2 storeLimit = ec.g_2.a;
        component.d = new a0.w1_2(storedContext, storeSetting, storeLimit, 17);
        sn.a_2 nameProvider = zb.a_2.a(new di.o_2(storedContext, 1));
        ec.j_2 storeConfig = ec.i_2.a;
        a0.w1_2 schemaHelper = component.d;
        // This assignment both stores provider e and keeps it in a local, because the scheduler,
        // the uploader and the initializer each receive it, some of them more than once.
        sn.a_2 storeProvider = component.e = zb.a_2.a(new di.h_2(wallClock, uptimeClock, storeConfig, schemaHelper, nameProvider, 1));
        a5.e_2 configBuilder = new a5.e_2(wallClock, 16);
        i.a_2 sharedContext = component.b;
        eh.y_2 scheduler = new eh.y_2(sharedContext, storeProvider, configBuilder, uptimeClock, 8);
        sn.a_2 executorProvider = component.a;
        sn.a_2 backendProvider = component.c;
        b1.j_2 schedulerWrapper = new b1.j_2(executorProvider, backendProvider, scheduler, storeProvider, storeProvider, 1);
        dc.i_2 uploader = new dc.i_2(sharedContext, backendProvider, storeProvider, scheduler, executorProvider, storeProvider, wallClock, uptimeClock, storeProvider);
        eh.y_2 initializer = new eh.y_2(executorProvider, storeProvider, scheduler, storeProvider, 17);
        // Provider f wraps the final b1.j_2, which joins the scheduler wrapper, the uploader and
        // the initializer. It is the last piece assembled.
        component.f = zb.a_2.a(new b1.j_2(wallClock, uptimeClock, schedulerWrapper, uploader, initializer, 21));
        return component;
    }

    public void clear() {
        // Mode 0 is Context.MODE_PRIVATE. clear removes every saved path and error key in one
        // asynchronous apply.
        this.applicationContext.getSharedPreferences("flutter_image_picker_shared_preference", 0).edit().clear().apply();
    }

    public boolean hasFineLocationPermission() {
        Context context = this.applicationContext;
        context.getClass();
        // A result of 0 means PackageManager.PERMISSION_GRANTED for this process's pid and uid.
        if (context.checkPermission("android.permission.ACCESS_FINE_LOCATION", Process.myPid(), Process.myUid()) == 0) {
            return true;
        }
        return false;
    }

    public boolean hasNotificationPermission() {
        boolean isRequired = OsVersion.isAtLeastTiramisu();
        // When OsVersion.isAtLeastTiramisu() is false the permission counts as granted without checking.
        if (!isRequired) {
            return true;
        }
        Context context = this.applicationContext;
        context.getClass();
        // On versions where the check applies, the result is true only when POST_NOTIFICATIONS is
        // granted.
        if (context.checkPermission("android.permission.POST_NOTIFICATIONS", Process.myPid(), Process.myUid()) != 0) {
            isRequired = false;
        }
        return isRequired;
    }

    public void saveResult(String errorCode, String errorMessage, ArrayList paths) {
        SharedPreferences.Editor edit = this.applicationContext.getSharedPreferences("flutter_image_picker_shared_preference", 0).edit();
        // Each of the three values is written only when it is non-null, so a null argument leaves
        // the previously stored value in place. The paths go in as a set, which drops duplicates
        // and their order.
        if (paths != null) {
            edit.putStringSet("flutter_image_picker_image_path", new HashSet(paths));
        }
        if (errorCode != null) {
            edit.putString("flutter_image_picker_error_code", errorCode);
        }
        if (errorMessage != null) {
            edit.putString("flutter_image_picker_error_message", errorMessage);
        }
        // apply commits in the background, so the values are visible to later reads of the same
        // preferences at once.
        edit.apply();
    }

    public PickerPrefs() {
    }
}
