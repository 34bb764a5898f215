/*
 * Presents either a raw Wi-Fi scan entry or another NetworkStatusSource as NetworkStatusSource and
 * ProfileInfo. With delegate 0, source is read as an ExecutorProvider for SSID, BSSID, identity
 * and the unknown-MAC check, extra is read as the expiry ZonedMoment, and fixed values fill the
 * rest. With any other delegate, calls go to source as a NetworkStatusSource, except getRegion,
 * which reads extra as a ProfileInfo.
 */
package com.zalrobex.min.sdk;

import app.camera.ExecutorProvider;
import app.datetime.ZonedMoment;

public final class WifiInfoAdapter implements NetworkStatusSource, ProfileInfo {

    // 0 wraps a raw Wi-Fi entry; any other value delegates to another status source
    public final int delegate;

    public final ProfileInfo source;

    /**
     * Holds a ZonedMoment when delegate is 0 and a ProfileInfo otherwise. A mismatch fails with
     * ClassCastException at the first cast that reads it.
     */
    public final Object extra;

    public WifiInfoAdapter(ProfileInfo source, Object extra, int delegate) {
        this.delegate = delegate;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final ZonedMoment getAccountInfo() {
        return this.delegate != 0 ? ((NetworkStatusSource) this.source).getAccountInfo() : (ZonedMoment) this.extra;
    }

    @Override
    public final String getCarrierName() {
        // For delegate 0, the carrier is always "Unknown", the network type is empty and
        // isConnected is false.
        return this.delegate != 0 ? ((NetworkStatusSource) this.source).getCarrierName() : "Unknown";
    }

    @Override
    public final String getKey() {
        // For delegate 0, getKey gives the ssid and getLabel gives the bssid, while getSsid
        // returns null.
        return this.delegate != 0 ? ((NetworkStatusSource) this.source).getKey() : (String) ((ExecutorProvider) this.source).ssid;
    }

    @Override
    public final String getLabel() {
        return this.delegate != 0 ? ((NetworkStatusSource) this.source).getLabel() : (String) ((ExecutorProvider) this.source).bssid;
    }

    @Override
    public final String getNetworkType() {
        return this.delegate != 0 ? ((NetworkStatusSource) this.source).getNetworkType() : "";
    }

    @Override
    public final String getRegion() {
        // For delegate 0, the entry's identity must be a wifi.WifiIdentity, or the cast throws.
        return this.delegate != 0 ? ((ProfileInfo) this.extra).getRegion() : ((wifi.WifiIdentity) ((ExecutorProvider) this.source).identity).identifier;
    }

    @Override
    public final String getSsid() {
        return this.delegate != 0 ? ((NetworkStatusSource) this.source).getSsid() : null;
    }

    @Override
    public final boolean isMacUnknown() {
        return this.delegate != 0 ? ((NetworkStatusSource) this.source).isMacUnknown() : WifiUtils.isUnknownMac((ExecutorProvider) this.source);
    }

    @Override
    public final boolean isConnected() {
        return this.delegate != 0 ? ((NetworkStatusSource) this.source).isConnected() : false;
    }

    @Override
    public final boolean isExpired() {
        // For delegate 0, expiry is extra.isInPast(), so a null extra throws NullPointerException
        // here.
        return this.delegate != 0 ? ((NetworkStatusSource) this.source).isExpired() : ((ZonedMoment) this.extra).isInPast();
    }

    @Override
    public String toString() {
        // Only delegate 1 gets the detailed text. Delegate 0 and all other values use
        // Object.toString.
        if (this.delegate != 1) {
            return super.toString();
        }
        StringBuilder builder = new StringBuilder("SSID: ");
        NetworkStatusSource networkStatusSource = (NetworkStatusSource) this.source;
        builder.append(networkStatusSource.getKey());
        builder.append(", BSSID: ");
        builder.append(networkStatusSource.getLabel());
        builder.append(", Provider: ");
        builder.append(networkStatusSource.getCarrierName());
        builder.append(", Asn: ");
        builder.append(networkStatusSource.getNetworkType());
        builder.append(". Expire: ");
        ZonedMoment expiration = networkStatusSource.getAccountInfo();
        // A null expiration prints "false" instead of a formatted time. For example: "SSID: Cafe,
        // BSSID: x, Provider: y, Asn: z. Expire: false".
        builder.append(expiration != null ? ZonedMoment.format(expiration) : "false");
        return builder.toString();
    }
}
