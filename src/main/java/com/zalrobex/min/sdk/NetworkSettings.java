/*
 * Declares ping network settings: an enabled flag, IP version, ping count, host list and fallback
 * switch.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface NetworkSettings {

    GsonHolder defaults = GsonHolder.INSTANCE;

    boolean isEnabled();

    IpVersion getIpVersion();

    int getPingCount();

    List getHosts();

    boolean isFallbackEnabled();
}
