/*
 * Fixed ConfigProvider2 built from one session config. All three fields are final, and
 * getThroughputStatus returns the same ZonedMoment on every call, so any state held in it is
 * shared by every caller of this instance.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class RequestContext implements ConfigProvider2 {

    public final ConnectionProvider2 sdk;
    public final ZonedMoment cacheSettings;

    public RequestContext(ConnectionProvider2 sdkConfig) {
        // Each instance gets its own fresh ZonedMoment. getConfig returns UnknownCell.INSTANCE
        // whatever sdkConfig holds.
        ZonedMoment throughputSettings = new ZonedMoment(true);
        this.sdk = sdkConfig;
        this.cacheSettings = throughputSettings;
    }

    @Override
    public CellConfig getConfig() {
        return UnknownCell.INSTANCE;
    }

    @Override
    public ConnectionProvider2 getSessionConfig() {
        return sdk;
    }

    @Override
    public ZonedMoment getThroughputStatus() {
        return cacheSettings;
    }
}
