package com.zalrobex.min.sdk;

import datetime.TimeStamp;

public final class RequestContext implements ConfigProvider2 {

    public final ConnectionProvider2 sdk;
    public final TimeStamp cacheSettings;

    public RequestContext(ConnectionProvider2 sdkConfig) {
        // Each instance gets its own fresh TimeStamp. getConfig returns UnknownCell.INSTANCE
        // whatever sdkConfig holds.
        TimeStamp throughputSettings = new TimeStamp(true);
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
    public TimeStamp getThroughputStatus() {
        return cacheSettings;
    }
}
