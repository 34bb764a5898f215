package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import location.SchedulerSettings;

/**
 * Adapter for PowerProfile. It writes the config and five scheduler settings, none through
 * intense, through the static gson below.
 */
public final class LocationSettingsSerializer implements JsonTypeAdapter {
    public static final com.google.gson.d_2 gson;

    /**
     * Nested adapter for ContextSettings. A null object serializes to null, and a null element
     * deserializes to null.
     */
    public static final class ContextSettingsSerializer implements JsonTypeAdapter {
        public ContextSettingsSerializer() {
        }

        @Override
        public final com.google.gson.h_2 serialize(Object o, Type type, ef.c0_2 context) {
            ContextSettings contextSettings = (ContextSettings) o;
            if (contextSettings != null) {
                com.google.gson.k_2 json = new com.google.gson.k_2();
                json.r("millisToCalculateFrequency", contextSettings.getFrequencyMillis());
                // Every getter here must return non-null, because getValue() is called on each
                // result.
                json.w("appForeground", contextSettings.getAppForeground().getValue());
                json.w("ongoingCall", contextSettings.getOngoingCall().getValue());
                json.w("coverageOff", contextSettings.getCoverageOff().getValue());
                json.w("coverageLimited", contextSettings.getCoverageLimited().getValue());
                json.w("coverageNull", contextSettings.getCoverageNull().getValue());
                json.w("onFoot", contextSettings.getOnFoot().getValue());
                json.w("walking", contextSettings.getWalking().getValue());
                json.w("running", contextSettings.getRunning().getValue());
                json.w("inVehicle", contextSettings.getInVehicle().getValue());
                json.w("onBicycle", contextSettings.getOnBicycle().getValue());
                json.w("still", contextSettings.getStill().getValue());
                json.w("tilting", contextSettings.getTilting().getValue());
                json.w("unknown", contextSettings.getUnknown().getValue());
                return json;
            }
            return null;
        }

        @Override
        public final Object deserialize(com.google.gson.h_2 element, Type type, ef.c0_2 context) {
            if (element != null) {
                return new ContextSettingsImpl((com.google.gson.k_2) element);
            }
            return null;
        }
    }

    public static final class LocationRequestSerializer implements JsonTypeAdapter {
        public LocationRequestSerializer() {
        }

        @Override
        public final com.google.gson.h_2 serialize(Object o, Type type, ef.c0_2 context) {
            SchedulerSettings schedulerSettings = (SchedulerSettings) o;
            if (schedulerSettings != null) {
                com.google.gson.k_2 json = new com.google.gson.k_2();
                // Priority is written as its numeric value, and the remaining fields are written
                // directly.
                json.r("priority", schedulerSettings.getPriority().getValue());
                json.r("interval", schedulerSettings.getInterval());
                json.r("minInterval", schedulerSettings.getMinInterval());
                json.r("maxInterval", schedulerSettings.getMaxInterval());
                json.r("expirationDuration", schedulerSettings.getExpirationDuration());
                json.r("maxEvents", schedulerSettings.getMaxEvents());
                json.r("sdkMaxElapsedTime", schedulerSettings.getSdkMaxElapsedTime());
                return json;
            }
            return null;
        }

        @Override
        public final Object deserialize(com.google.gson.h_2 element, Type type, ef.c0_2 context) {
            if (element != null) {
                return new SchedulerConfig((com.google.gson.k_2) element);
            }
            return null;
        }
    }

    static {
        // Both nested adapters are registered on the builder before gson is constructed from it,
        // so the profile's nested objects use their key layouts.
        com.google.gson.e_2 builder = new com.google.gson.e_2();
        builder.e(ContextSettings.class, new ContextSettingsSerializer());
        builder.e(SchedulerSettings.class, new LocationRequestSerializer());
        gson = new com.google.gson.d_2(builder);
    }

    @Override
    public final com.google.gson.h_2 serialize(Object o, Type type, ef.c0_2 context) {
        PowerProfile powerProfile = (PowerProfile) o;
        if (powerProfile != null) {
            com.google.gson.k_2 json = new com.google.gson.k_2();
            ContextSettings config = powerProfile.getConfig();
            // The same static gson serves all six nested fields, so config and every scheduler
            // level share one key layout.
            com.google.gson.d_2 converter = gson;
            json.k("config", converter.m(config, ContextSettings.class));
            json.k("none", converter.m(powerProfile.getNone(), SchedulerSettings.class));
            json.k("low", converter.m(powerProfile.getLow(), SchedulerSettings.class));
            json.k("balanced", converter.m(powerProfile.getBalanced(), SchedulerSettings.class));
            json.k("high", converter.m(powerProfile.getHigh(), SchedulerSettings.class));
            json.k("intense", converter.m(powerProfile.getIntense(), SchedulerSettings.class));
            return json;
        }
        return null;
    }

    @Override
    public final Object deserialize(com.google.gson.h_2 element, Type type, ef.c0_2 context) {
        // Null yields null. A non-null element is cast to k_2 without a check.
        if (element != null) {
            return new PowerProfileConfig((com.google.gson.k_2) element);
        }
        return null;
    }
}
