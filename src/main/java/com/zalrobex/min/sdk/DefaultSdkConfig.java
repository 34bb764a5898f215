/*
 * Supplies a fixed, built-in SDK configuration through one shared instance: every switch is on
 * except debug, the delay is 500 ms, and the header and settings lists are constant. Name lookups
 * and test flags are passed to NetworkMetricsUtils together with this object, and toJson goes
 * through the shared mapper held lazily by SdkConfigSerializer.
 */
package com.zalrobex.min.sdk;


import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Default [SdkConfig] with built-in values.
 */
public final class DefaultSdkConfig implements SdkConfig {

    /**
     * Stateless shared instance; every method either returns a constant or delegates.
     */
    public static final DefaultSdkConfig INSTANCE = new DefaultSdkConfig();

    @Override
    public MetricSummary getPingConfig() {
        return DefaultPingConfig.INSTANCE;
    }

    @Override
    public SettingsEntry getSettings(String name) {
        return NetworkMetricsUtils.findSettings(this, name);
    }

    @Override
    public List getCdnHeaders() {
        // These five names are the ones treated as CDN headers; a new list is built on each call.
        return CollectionsKt.listOf(new String[]{"CF-Cache-Status", "CF-RAY", "x-amz-cf-id", "x-amz-cf-pop", "x-cache"});
    }

    @Override
    public long getDelayMillis() {
        return 500L;
    }

    @Override
    public SensorSettings getSensorSettings(String name) {
        return NetworkMetricsUtils.findSensorSettings(this, name);
    }

    @Override
    public String getTestFlags() {
        return NetworkMetricsUtils.getTestFlags(this);
    }

    @Override
    public List getSettingsList() {
        return CollectionsKt.listOf(DefaultSettingsEntry.INSTANCE);
    }

    @Override
    public boolean isPingEnabled() {
        return true;
    }

    @Override
    public TrafficLabel getTrafficLabel() {
        return DefaultTrafficLabel.INSTANCE;
    }

    @Override
    public String toJson() {
        // MAPPER is a static lazy holder, so the mapper is created on the first toJson call and
        // reused after that.
        return ((JsonMapper) SdkConfigSerializer.MAPPER.getValue()).toJson(this);
    }

    @Override
    public List getStorageHeaders() {
        return CollectionsKt.listOf(new String[]{"x-amz-id-2", "x-amz-request-id", "x-amz-expiration",
                "x-amz-server-side-encryption", "x-amz-storage-class", "ETag"});
    }

    @Override
    public List getSensorSettingsList() {
        return CollectionsKt.listOf(DefaultSensorSettings.INSTANCE);
    }

    @Override
    public boolean isDownloadEnabled() {
        return true;
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public boolean isUploadEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
