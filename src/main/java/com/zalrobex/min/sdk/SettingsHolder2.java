/*
 * Holds one process-wide value built lazily by ServiceFactory code 24, created on the first
 * SETTINGS.getValue call.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class SettingsHolder2 {
    public static final SettingsHolder2 INSTANCE = new SettingsHolder2();
    public static final Lazy SETTINGS;

    static {
        ServiceFactory factory = new ServiceFactory(24);
        SETTINGS = kotlin.LazyKt.lazy(factory);
    }
}
