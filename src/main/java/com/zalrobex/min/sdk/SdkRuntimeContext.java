/*
 * Exposes the SDK config, the speed test settings, the version name and the tracker, plus a shared
 * default CallbackCache.
 */
package com.zalrobex.min.sdk;

public interface SdkRuntimeContext {
    CallbackCache DEFAULT = CallbackCache.INSTANCE;

    SdkConfig getConfig();

    SpeedTestSettings getSettings();

    String getVersionName();

    Defaults getTracker();
}
