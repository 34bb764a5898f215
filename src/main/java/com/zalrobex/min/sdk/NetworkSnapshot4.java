/*
 * Wraps one network's NetworkCapabilities and LinkProperties and derives three views from them
 * through NetworkInfoProvider, each computed once on first request and then cached. getDescription
 * serializes the whole object with the shared JSON converter, and isEnabled reports false for
 * every instance.
 */
package com.zalrobex.min.sdk;

import android.net.LinkProperties;
import android.net.NetworkCapabilities;
import kotlin.Lazy;


public final class NetworkSnapshot4 implements ConnectivityState2 {

    public final NetworkCapabilities capabilities;
    public final LinkProperties linkProperties;
    /**
     * Indexes into NetworkInfoProvider: throughputLazy uses 0 and backs getSource, linkLazy uses 1
     * and backs getSettings, signalLazy uses 2 and backs getPolicy.
     */
    public final Lazy throughputLazy;
    public final Lazy linkLazy;
    public final Lazy signalLazy;

    public NetworkSnapshot4(NetworkCapabilities networkCapabilities, LinkProperties linkProperties) {
        this.capabilities = networkCapabilities;
        this.linkProperties = linkProperties;
        NetworkInfoProvider networkInfoProvider = new NetworkInfoProvider(this, 0);
        this.throughputLazy = kotlin.LazyKt.lazy(networkInfoProvider);
        NetworkInfoProvider networkInfoProvider2 = new NetworkInfoProvider(this, 1);
        this.linkLazy = kotlin.LazyKt.lazy(networkInfoProvider2);
        NetworkInfoProvider networkInfoProvider3 = new NetworkInfoProvider(this, 2);
        this.signalLazy = kotlin.LazyKt.lazy(networkInfoProvider3);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public NetworkType getSettings() {
        return (NetworkType) this.linkLazy.getValue();
    }

    @Override
    public NetworkStatus2 getPolicy() {
        return (NetworkStatus2) this.signalLazy.getValue();
    }

    @Override
    public ItemLimits getSource() {
        return (ItemLimits) this.throughputLazy.getValue();
    }

    @Override
    public String getDescription() {
        // The getClass call only null-checks DEFAULT; the converter comes from
        // SdkConfigHolder.configLazy, shared across instances.
        ConnectivityState2.DEFAULT.getClass();
        return ((JsonConverter) SdkConfigHolder.configLazy.getValue()).toJson(this);
    }

}
