/*
 * Fixed NetworkSettings singleton: disabled, IPv4 only, a host list with a single entry, 20 pings
 * and fallback enabled, with no state or inputs.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DefaultNetworkPolicy implements NetworkSettings {
    public static final DefaultNetworkPolicy INSTANCE = new DefaultNetworkPolicy();

    @Override
    public IpVersion getIpVersion() {
        return IpVersion.IPv4Only;
    }

    @Override
    public List<String> getHosts() {
        return CollectionsKt.listOf("");
    }

    @Override
    public int getPingCount() {
        return 20;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isFallbackEnabled() {
        return true;
    }
}
