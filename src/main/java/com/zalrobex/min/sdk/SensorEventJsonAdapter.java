package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

public final class SensorEventJsonAdapter implements JsonTypeAdapter {

    public static final lazy.LazyHolder lazyHolder;

    static {
        LazyInitializer initializer = new LazyInitializer(25);
        lazyHolder = new lazy.LazyHolder(initializer);
    }

    @Override
    public final com.google.gson.h_2 a(Object source, Type type, app.analytics.FlagProvider flagProvider) {
        SdkEnvironment sdkEnvironment = (SdkEnvironment) source;
        if (sdkEnvironment != null) {
            com.google.gson.k_2 json = new com.google.gson.k_2();
            json.k("base", JsonSerializerFactory.getAppGson().m(sdkEnvironment.getBaseSettings(), TimeSource.class));
            json.k("sensor", JsonSerializerFactory.getAppGson().m(sdkEnvironment.getSensorSettings(), ThroughputData.class));
            return json;
        }
        return null;
    }

    @Override
    public final Object b(com.google.gson.h_2 json, Type type, app.analytics.FlagProvider flagProvider) {
        // The json must be an object, otherwise the cast throws ClassCastException. Null json
        // gives null.
        return json != null ? new JsonSensorConfig((com.google.gson.k_2) json) : null;
    }

    /**
     * Only wifiScanBanTime is written, and reading wraps the whole object as a JsonTimeSource.
     */
    public static final class TimeSourceSerializer implements com.google.gson.n_2, com.google.gson.g_2 {
        @Override
        public final com.google.gson.h_2 a(Object source, Type type, app.analytics.FlagProvider flagProvider) {
            TimeSource timeSource = (TimeSource) source;
            if (timeSource != null) {
                com.google.gson.k_2 json = new com.google.gson.k_2();
                json.r("wifiScanBanTime", timeSource.getWifiScanBanTime());
                return json;
            }
            return null;
        }

        @Override
        public final Object b(com.google.gson.h_2 json, Type type, app.analytics.FlagProvider flagProvider) {
            if (json != null) {
                return new JsonTimeSource((com.google.gson.k_2) json);
            }
            return null;
        }
    }
}
