/*
 * Singleton runtime context whose tracker, settings and config are fixed singletons, the
 * NoOpHandler, SpeedTestCdnConfig and DefaultSdkConfig instances, with JSON serialization handed
 * to SdkUtils4.
 */
package com.zalrobex.min.sdk;

public final class DefaultRuntimeContext implements SdkRuntimeContext {
    public static final DefaultRuntimeContext INSTANCE = new DefaultRuntimeContext();

    @Override
    public Defaults getTracker() {
        return NoOpHandler.INSTANCE;
    }

    @Override
    public SpeedTestSettings getSettings() {
        return SpeedTestCdnConfig.INSTANCE;
    }

    @Override
    public SdkConfig getConfig() {
        return DefaultSdkConfig.INSTANCE;
    }

    @Override
    public String toJsonString() {
        return SdkUtils4.serializeValue(this);
    }
}
