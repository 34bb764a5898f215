/*
 * Wraps an SdkStatusSource and passes radio, item, IP-location, location, identifier and
 * connection reads straight to it. The version fields are fixed literals, and the cell snapshot,
 * event handling and id return constant values. getDate returns the ZonedMoment created in the
 * constructor, so it is the same on every call and independent of the delegate's getLastUpdate.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import app.datetime.ZonedMoment;

/**
 * Forwards reads to a wrapped source, with a fixed SDK version and its own creation date.
 */
public final class ForwardingSdkInfo implements SdkStatusSource, ConnectionSession {

    public final SdkStatusSource delegate;
    public final ZonedMoment emptyTracker;

    public ForwardingSdkInfo(SdkStatusSource sdkInfo) {
        // A null source fails here with a NullPointerException rather than on the first forwarded
        // read.
        sdkInfo.getClass();
        this.delegate = sdkInfo;
        this.emptyTracker = new ZonedMoment(true & true);
    }

    @Override
    public final NetworkInfo3 getSnapshot() {
        // Ignores the delegate and returns the same shared UnknownCellInfo3 instance on every
        // call.
        return UnknownCellInfo3.instance;
    }

    /**
     * Incoming cell events are dropped; nothing is stored or forwarded.
     */
    @Override
    public final void onEvent(CellInfoWrapper2 cellInfoWrapper2) {
    }

    @Override
    public final int getUnknownId() {
        return -1;
    }

    @Override
    public final boolean isEnabled() {
        // Enabled only when the delegate has a location and that location is valid. A null
        // location yields false.
        LocationSnapshot location = this.delegate.getLocation();
        return location != null ? location.isValid() : false;
    }

    @Override
    public final String getVersionName() {
        return "5.0.9";
    }

    @Override
    public final int getVersionCode() {
        return 431;
    }

    @Override
    public final RadioCapabilities getRadioCapabilities() {
        return this.delegate.getRadioCapabilities();
    }

    @Override
    public final List getItems() {
        return this.delegate.getItems();
    }

    @Override
    public final RadioCapabilities getPrimaryRadioCapabilities() {
        return this.delegate.getPrimaryRadioCapabilities();
    }

    @Override
    public final RadioCapabilities getSecondaryRadioCapabilities() {
        return this.delegate.getSecondaryRadioCapabilities();
    }

    @Override
    public final IpLocationInfo getIpLocation() {
        return this.delegate.getIpLocation();
    }

    @Override
    public final ZonedMoment getLastUpdate() {
        return this.delegate.getLastUpdate();
    }

    @Override
    public final LocationSnapshot getLocation() {
        return this.delegate.getLocation();
    }

    @Override
    public final String getIdentifier() {
        return this.delegate.getIdentifier();
    }

    @Override
    public final ConnectionInfo7 getConnection() {
        return this.delegate.getConnection();
    }

    @Override
    public final ZonedMoment getDate() {
        return this.emptyTracker;
    }

}
