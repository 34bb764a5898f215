/*
 * Takes a reading of the device's current default network from Android's ConnectivityManager. The
 * manager is obtained lazily through ContextServiceProvider the first time it is needed.
 * currentConnection returns a NetworkSnapshot4 built from the active network's capabilities and
 * link properties.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;


import java.util.HashMap;
import kotlin.Lazy;

public final class ActiveNetworkProvider {
    public final Lazy connectivityManager;
    public final HashMap cache;

    public ActiveNetworkProvider(Context context) {
        this.connectivityManager = kotlin.LazyKt.lazy(new ContextServiceProvider(context, 23));
        this.cache = new HashMap<>();
    }

    public final ConnectivityState2 currentConnection() {
        NetworkCapabilities networkCapabilities;
        LinkProperties linkProperties;
        Network activeNetwork = ((ConnectivityManager) this.connectivityManager.getValue()).getActiveNetwork();
        // If any of the three lookups returns null, the call returns null, so callers must treat
        // null as no usable connection.
        if (activeNetwork == null || (networkCapabilities = ((ConnectivityManager) this.connectivityManager.getValue()).getNetworkCapabilities(activeNetwork)) == null || (linkProperties = ((ConnectivityManager) this.connectivityManager.getValue()).getLinkProperties(activeNetwork)) == null) {
            return null;
        }
        return new NetworkSnapshot4(networkCapabilities, linkProperties);
    }
}
