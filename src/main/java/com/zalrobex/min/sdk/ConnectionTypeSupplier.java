/*
 * A Function0 whose result depends on kind. Kind 0 builds an EventHandler2 from the sampler and
 * 20, and any other kind classifies the active network as a ConnectionType.
 */
package com.zalrobex.min.sdk;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import kotlin.jvm.functions.Function0;


public final class ConnectionTypeSupplier implements Function0 {
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new EventHandler2(sampler , 20);
            default: {
                // The sampler's sensor holder supplies the ConnectivityManager.
                // getActiveNetworkInfo returns null when no network is active, and a null type
                // ends as UNKNOWN.
                ConnectivityManager session = (ConnectivityManager) sampler.sensor.getValue();
                NetworkInfo zero = session.getActiveNetworkInfo();
                Integer type = (zero != null) ? zero.getType() : null;
                // Type 1 gives WIFI, types 0 and 4 give MOBILE, and any other type or null gives
                // UNKNOWN. For example, type 4 fails the first two tests and returns MOBILE at the
                // innermost check.
                if (type == null || type != 1) {
                    if (type == null || type != 0) {
                        if (type != null && type == 4) {
                            return ConnectionType.MOBILE;
                        }
                        return ConnectionType.UNKNOWN;
                    }
                    return ConnectionType.MOBILE;
                }
                return ConnectionType.WIFI;
            }
        }
    }

    public final int kind;
    public final ScheduledSampler sampler;

    public ConnectionTypeSupplier(ScheduledSampler sampler, int kind) {
        this.kind = kind;
        this.sampler = sampler;
    }
}
