/*
 * Reads three analytics preferences once, in the constructor, into final fields and exposes them
 * through EndpointInfo. Later preference changes do not reach an existing instance.
 */
package com.zalrobex.min.sdk;

import config.PreferenceReader;

public final class AnalyticsConfig implements EndpointInfo {
    public AnalyticsConfig(PreferenceReader reader) {
        // Each key string comes from its EventKey constant.
        this.remoteAnalyticsEnabled = reader.getBoolean(EventKey.REMOTE_ANALYTICS_ENABLED_KEY.getKey());
        this.measurementApiSecret = reader.getString(EventKey.MEASUREMENT_PROTOCOL_API_SECRET_KEY.getKey());
        this.streamAppId = reader.getString(EventKey.STREAM_MOBILESDK_APP_ID.getKey());
    }

    @Override
    public boolean isEnabled() {
        return remoteAnalyticsEnabled;
    }

    @Override
    public String getServer() {
        // getServer returns the stream app id and getHost returns the measurement API secret, both
        // as read at construction.
        return streamAppId;
    }

    @Override
    public String getHost() {
        return measurementApiSecret;
    }

    public final boolean remoteAnalyticsEnabled;
    public final String measurementApiSecret;
    public final String streamAppId;
}
