package com.zalrobex.min.sdk;

import android.content.Context;

/** Entry points of the SDK for a context: the one dependency injector (ServiceLocator) of the application. */
public final class SdkExtensions {
    private static ServiceLocator injector;

    private SdkExtensions() {
    }

    /** The injector is built once, on the application context, and shared by every caller. */
    public static synchronized ServiceLocator getInjector(Context context) {
        if (injector == null) {
            injector = new ServiceLocator(context.getApplicationContext());
        }
        return injector;
    }
}
