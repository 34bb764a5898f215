/*
 * Describes Wi-Fi scan results: average level, channel count, count, BSSID and whether the network
 * is secure.
 */
package com.zalrobex.min.sdk;

public interface WifiScanStats {

    public static final ProviderLazyHolder DEFAULT = ProviderLazyHolder.INSTANCE;

    double getAverageLevel();

    int getChannelCount();

    int getCount();

    String getBssid();

    boolean isSecure();  
}
