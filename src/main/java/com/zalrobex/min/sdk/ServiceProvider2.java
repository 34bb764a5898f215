/*
 * Supplies one of several services for a NotificationChannelState, picked by kind, each time
 * invoke is called. Kind 0 gives the NotificationManager, 1 a stats manager, 2 a shared store, and
 * any other kind a new EventHandler2.
 */
package com.zalrobex.min.sdk;

import android.app.NotificationManager;
import kotlin.jvm.functions.Function0;

public final class ServiceProvider2 implements Function0 {
    public final int kind;
    public final NotificationChannelState owner;

    public ServiceProvider2(NotificationChannelState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object systemService = this.owner.context.getSystemService("notification");
                // A null result from getSystemService throws NullPointerException here rather than
                // returning null.
                systemService.getClass();
                return (NotificationManager) systemService;
            case 1:
                return TelephonyUtils.getStatsManager(this.owner.context);
            case 2:
                return SdkUtils4.getSharedStore(this.owner.context).getStore();
            default:
                // Unlike the other branches, this one creates a new handler on every call.
                return new EventHandler2(this.owner, 17);
        }
    }
}
