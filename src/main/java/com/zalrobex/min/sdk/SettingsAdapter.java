/*
 * Presents one settings triple and a delegate source as a single NetworkStatusSource, ProfileInfo
 * and TogglingSource. Label, key and region come from the first, second and third parts of the
 * ExecutorProvider, cast to String, String and RegionInfo. Carrier, network type, connection,
 * active state and SSID pass through to the delegate, and the ZonedMoment backs both
 * getAccountInfo and isConnected2.
 */
package com.zalrobex.min.sdk;

import app.camera.ExecutorProvider;
import region.RegionInfo;
import app.datetime.ZonedMoment;

public final class SettingsAdapter implements NetworkStatusSource, ProfileInfo, TogglingSource {

    public final ExecutorProvider settings;
    public final TogglingSource delegate;
    public final ZonedMoment state;

    public SettingsAdapter(ExecutorProvider settings, TogglingSource delegate, ZonedMoment state) {
        this.settings = settings;
        this.delegate = delegate;
        this.state = state;
    }

    @Override
    public String getLabel() {
        // The cast throws ClassCastException if first holds anything but a String; getKey and
        // getRegion cast the same way.
        return (String) this.settings.first;
    }

    @Override
    public String getKey() {
        return (String) this.settings.second;
    }

    @Override
    public String getCarrierName() {
        return delegate.getCarrierName();
    }

    @Override
    public String getNetworkType() {
        return delegate.getNetworkType();
    }

    @Override
    public String getRegion() {
        return ((RegionInfo) this.settings.third).name;
    }

    @Override
    public boolean isConnected() {
        return delegate.isConnected();
    }

    @Override
    public boolean hasUnknownMac() {
        return SdkUtils4.isUnknownMac(this.settings);
    }

    @Override
    public boolean isConnected2() {
        // Checked against the current time on each call, so the result can change from false to
        // true as time passes.
        return this.state.isInPast();
    }

    @Override
    public boolean isActive() {
        return delegate.isActive();
    }

    @Override
    public ZonedMoment getAccountInfo() {
        return this.state;
    }

    @Override
    public String getSsid() {
        return delegate.getSsid();
    }
}
