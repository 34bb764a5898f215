/*
 * Fixed traceroute configuration: the default network policy, IPv4 only and the default sampling
 * parameters, with the UDN produced by NetworkMetricsUtils.serialize from these values.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.random.Random;
import kotlin.collections.CollectionsKt;

public final class DefaultTracerouteConfig implements UpnpDevice {
    public static final DefaultTracerouteConfig INSTANCE = new DefaultTracerouteConfig();

    @Override
    public final NetworkSettings getDeviceType() {
        return DefaultNetworkPolicy.INSTANCE;
    }

    @Override
    public final IpVersion getService() {
        return IpVersion.IPv4Only;
    }

    @Override
    public final CellSignal2 getParams() {
        return DefaultSamplingConfig.INSTANCE;
    }

    @Override
    public final String getUdn() {
        return NetworkMetricsUtils.serialize(this);
    }

    @Override
    public final String getDescription() {
        // The list has one element, so randomOrNull never yields null here and always returns that
        // same string.
        final List c = CollectionsKt.listOf("");
        final Random random = kotlin.random.Random.Default;
        return (String) CollectionsKt.randomOrNull((List) c, random);
    }
}
