/*
 * Keeps an AudioPlayState source for subclasses and offers a static helper that turns SdkSettings
 * into a flat string key.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public abstract class ConnectionKeyBase {
    public final AudioPlayState source;
    public static final Lazy cache = kotlin.LazyKt.lazy(new unnamed.IndexedSupplier(21));

    public ConnectionKeyBase(AudioPlayState audioPlayState) {
        this.source = audioPlayState;
    }

    /**
     * Joins the call value, '_', the speed, sample and data values with no separators between
     * them, '_', then whether testCount is positive; e.g. values 1, 2, 3, 4 with testCount 0 give
     * "1_234_false". The getClass call throws on a null argument.
     */
    public static String buildKey(SdkSettings sdkSettings) {
        sdkSettings.getClass();
        return new StringBuilder().append(sdkSettings.getCallSettings().getValue()).append('_').append(sdkSettings.getSpeedSettings().getValue())
                .append(sdkSettings.getSampleSettings().getValue()).append(sdkSettings.getDataSettings().getValue())
                .append('_').append(sdkSettings.getTestCount() > 0).toString();
    }
}
