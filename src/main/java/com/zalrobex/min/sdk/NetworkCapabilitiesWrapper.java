/*
 * Adapts Android NetworkCapabilities to ItemLimits. Downstream and upstream link bandwidth in kbps
 * serve as the max and min counts, and the entry list is built once, on first access, from the
 * capabilities.
 */
package com.zalrobex.min.sdk;

import android.net.NetworkCapabilities;

import java.util.List;
import kotlin.Lazy;


public final class NetworkCapabilitiesWrapper implements ItemLimits {
    public final NetworkCapabilities capabilities;
    public final Lazy transports;

    public NetworkCapabilitiesWrapper(NetworkCapabilities networkCapabilities) {
        this.capabilities = networkCapabilities;
        // The capabilities object is kept, and the transport list is wrapped in a Lazy built
        // from it.
        ProviderFunction transportsProvider = new ProviderFunction(networkCapabilities, 18);
        this.transports = kotlin.LazyKt.lazy(transportsProvider);
    }

    @Override
    public final List getEntries() {
        return (List) this.transports.getValue();
    }

    @Override
    public final int getMaxCount() {
        // Reported in kbps, for example a 50000 kbps downstream link gives a max count of 50000.
        return this.capabilities.getLinkDownstreamBandwidthKbps();
    }

    @Override
    public final int getMinCount() {
        return this.capabilities.getLinkUpstreamBandwidthKbps();
    }

    @Override
    public final boolean accepts(NetworkCapabilitiesWrapper other) {
        // Matching is delegated to SdkUtils4.matchesBandwidth, with this wrapper as the first
        // argument.
        return SdkUtils4.matchesBandwidth(this, other);
    }
}
