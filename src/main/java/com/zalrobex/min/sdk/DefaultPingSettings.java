/*
 * Supplies one fixed set of ping defaults through three interfaces: IPv4 only, a single host,
 * packet size 56, timeout 30, interval 0.4, count 4, and enabled and active both true.
 * getDescription serializes this object with the shared JsonConverter from PingSettingsSerializer.
 */
package com.zalrobex.min.sdk;

import java.util.List;

import random.RandomSource;
import kotlin.random.Random;
import kotlin.collections.CollectionsKt;

public final class DefaultPingSettings implements ProviderInfo2, WifiScanStats, NetworkSnapshot3 {
    public static final DefaultPingSettings INSTANCE = new DefaultPingSettings();

    @Override
    public IpVersion getSource() {
        return IpVersion.IPv4Only;
    }

    @Override
    public List getItems() {
        return CollectionsKt.listOf("www.google.com");
    }

    @Override
    public int getPacketSize() {
        return 56;
    }

    @Override
    public int getTimeout() {
        return 30;
    }

    @Override
    public double getInterval() {
        return 0.400;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getCount() {
        return 4;
    }

    /** Picks one of the hosts at random, or an empty string when there is none. */
    @Override
    public String getCount2() {
        List items = getItems();
        RandomSource randomSource = kotlin.random.Random.Default;
        // randomOrNull yields null only for an empty list; since getItems holds a single host,
        // that host is always returned.
        String host = (String) CollectionsKt.randomOrNull(items, randomSource);
        return host == null ? "" : host;
    }

    @Override
    public String getDescription() {
        return ((JsonConverter) PingSettingsSerializer.converterLazy.getValue()).toJson(this);
    }

    @Override
    public boolean isActive() {
        return true;
    }
}
