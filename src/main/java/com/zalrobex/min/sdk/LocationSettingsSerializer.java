/*
 * Converts power profiles to and from JSON with Gson. The outer adapter writes a PowerProfile as
 * an object holding its context config and five scheduler settings (none, low, balanced, high,
 * intense), handing each part to a shared static Gson that has the two nested adapters registered.
 * Reading goes the other way: each adapter wraps the incoming JsonObject in an implementation
 * class instead of parsing fields here. All three adapters map null input to null.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import location.SchedulerSettings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class LocationSettingsSerializer implements JsonTypeAdapter {
    /**
     * Built once in the static block; class initialization guarantees it exists before serialize
     * runs.
     */
    public static final Gson gson;

    /**
     * Writes a ContextSettings to a flat JSON object: the frequency in milliseconds plus thirteen
     * condition entries, each stored as that condition's getValue() result.
     */
    public static final class ContextSettingsSerializer implements JsonTypeAdapter {
        public ContextSettingsSerializer() {
        }

        @Override
        public final JsonElement serialize(Object o, Type type, JsonSerializationContext context) {
            ContextSettings contextSettings = (ContextSettings) o;
            if (contextSettings != null) {
                JsonObject json = new JsonObject();
                json.addProperty("millisToCalculateFrequency", contextSettings.getFrequencyMillis());
                // Each condition contributes only its value, not the object itself, so the JSON
                // stays one level deep.
                json.addProperty("appForeground", contextSettings.getAppForeground().getValue());
                json.addProperty("ongoingCall", contextSettings.getOngoingCall().getValue());
                json.addProperty("coverageOff", contextSettings.getCoverageOff().getValue());
                json.addProperty("coverageLimited", contextSettings.getCoverageLimited().getValue());
                json.addProperty("coverageNull", contextSettings.getCoverageNull().getValue());
                json.addProperty("onFoot", contextSettings.getOnFoot().getValue());
                json.addProperty("walking", contextSettings.getWalking().getValue());
                json.addProperty("running", contextSettings.getRunning().getValue());
                json.addProperty("inVehicle", contextSettings.getInVehicle().getValue());
                json.addProperty("onBicycle", contextSettings.getOnBicycle().getValue());
                json.addProperty("still", contextSettings.getStill().getValue());
                json.addProperty("tilting", contextSettings.getTilting().getValue());
                json.addProperty("unknown", contextSettings.getUnknown().getValue());
                return json;
            }
            return null;
        }

        @Override
        public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
            if (element != null) {
                // The cast requires a JSON object; a JSON array or primitive here throws
                // ClassCastException.
                return new ContextSettingsImpl((JsonObject) element);
            }
            return null;
        }
    }

    /**
     * Handles SchedulerSettings: priority is written through its getValue(), while the interval,
     * expiration, event-count and elapsed-time numbers are written as they are.
     */
    public static final class LocationRequestSerializer implements JsonTypeAdapter {
        public LocationRequestSerializer() {
        }

        @Override
        public final JsonElement serialize(Object o, Type type, JsonSerializationContext context) {
            SchedulerSettings schedulerSettings = (SchedulerSettings) o;
            if (schedulerSettings != null) {
                JsonObject json = new JsonObject();
                json.addProperty("priority", schedulerSettings.getPriority().getValue());
                json.addProperty("interval", schedulerSettings.getInterval());
                json.addProperty("minInterval", schedulerSettings.getMinInterval());
                json.addProperty("maxInterval", schedulerSettings.getMaxInterval());
                json.addProperty("expirationDuration", schedulerSettings.getExpirationDuration());
                json.addProperty("maxEvents", schedulerSettings.getMaxEvents());
                json.addProperty("sdkMaxElapsedTime", schedulerSettings.getSdkMaxElapsedTime());
                return json;
            }
            return null;
        }

        @Override
        public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
            if (element != null) {
                // Field reading is left to SchedulerConfig, which receives the raw JsonObject.
                return new SchedulerConfig((JsonObject) element);
            }
            return null;
        }
    }

    static {
        // Registering the nested adapters makes the toJsonTree calls below use them for the
        // declared types instead of reflection.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(ContextSettings.class, new ContextSettingsSerializer());
        builder.registerTypeAdapter(SchedulerSettings.class, new LocationRequestSerializer());
        gson = builder.create();
    }

    @Override
    public final JsonElement serialize(Object o, Type type, JsonSerializationContext context) {
        PowerProfile powerProfile = (PowerProfile) o;
        if (powerProfile != null) {
            JsonObject json = new JsonObject();
            ContextSettings config = powerProfile.getConfig();
            Gson converter = gson;
            // Passing the declared class selects the registered adapter; for example, a
            // SchedulerSettings value goes through LocationRequestSerializer whatever its runtime
            // subclass.
            json.add("config", converter.toJsonTree(config, ContextSettings.class));
            // The five scheduler levels go under fixed keys; a null level becomes a JSON null
            // entry rather than a missing key.
            json.add("none", converter.toJsonTree(powerProfile.getNone(), SchedulerSettings.class));
            json.add("low", converter.toJsonTree(powerProfile.getLow(), SchedulerSettings.class));
            json.add("balanced", converter.toJsonTree(powerProfile.getBalanced(), SchedulerSettings.class));
            json.add("high", converter.toJsonTree(powerProfile.getHigh(), SchedulerSettings.class));
            json.add("intense", converter.toJsonTree(powerProfile.getIntense(), SchedulerSettings.class));
            return json;
        }
        return null;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        if (element != null) {
            // Reading is handed to PowerProfileConfig with the raw object; the type and context
            // arguments are not consulted.
            return new PowerProfileConfig((JsonObject) element);
        }
        return null;
    }
}
