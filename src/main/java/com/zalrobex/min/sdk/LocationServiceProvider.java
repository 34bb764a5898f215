/*
 * On each invoke, returns either the Android location service (kind 0) or a new
 * LocationStateReceiver bound to the owning monitor (any other kind).
 */
package com.zalrobex.min.sdk;

import android.location.LocationManager;
import kotlin.jvm.functions.Function0;


public final class LocationServiceProvider implements Function0 {

    public final int kind;
    public final LocationModeMonitor host;

    public LocationServiceProvider(LocationModeMonitor owner, int type) {
        this.kind = type;
        this.host = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Object service = this.host.context.getSystemService("location");
                // getClass throws NullPointerException when the service lookup returns null, so a
                // missing service fails here rather than at a later use.
                service.getClass();
                return (LocationManager) service;
            }
            default: {
                return new LocationStateReceiver(this.host, 0);
            }
        }
    }
}
