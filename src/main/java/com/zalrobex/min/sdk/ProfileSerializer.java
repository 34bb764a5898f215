/*
 * Gson adapters for a profile set and two of its parts. Serialization writes a base entry plus one
 * entry per network generation and one for Wi-Fi, each through the settings Gson with an explicit
 * declared type. Deserialization hands the JSON object to a config class that does its own
 * parsing. In both directions null becomes null.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import java.lang.reflect.Type;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class ProfileSerializer implements JsonTypeAdapter {
    /**
     * Lazily created holder, built by ServiceFactory3(17) on first access.
     */
    public static final Lazy PROFILE_TYPE = kotlin.LazyKt.lazy(new ServiceFactory3(17));

    @Override
    public JsonElement serialize(Object value, Type type, JsonSerializationContext flagProvider) {
        // Casts value to ProfileSet, so any other type throws ClassCastException.
        ProfileSet source = (ProfileSet) value;
        if (source == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        // Passing Readiness.class, and NetworkSnapshot6.class below, makes Gson pick the adapter
        // registered for the declared type rather than for the runtime class.
        json.add("base", SdkCallbacks.getSettingsGson().toJsonTree(source.getBase(), Readiness.class));
        json.add("profile2G", SdkCallbacks.getSettingsGson().toJsonTree(source.getProfile2G(), NetworkSnapshot6.class));
        json.add("profile3G", SdkCallbacks.getSettingsGson().toJsonTree(source.getProfile3G(), NetworkSnapshot6.class));
        json.add("profile4G", SdkCallbacks.getSettingsGson().toJsonTree(source.getProfile4G(), NetworkSnapshot6.class));
        json.add("profile5G", SdkCallbacks.getSettingsGson().toJsonTree(source.getProfile5G(), NetworkSnapshot6.class));
        json.add("profileWifi", SdkCallbacks.getSettingsGson().toJsonTree(source.getProfileWifi(), NetworkSnapshot6.class));
        return json;
    }

    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext flagProvider) {
        if (json != null) {
            // Casts to JsonObject, so a JSON array or primitive throws ClassCastException. The
            // ProfileConfig constructor does the field parsing.
            return new ProfileConfig((JsonObject) json);
        }
        return null;
    }

    /**
     * Adapter for Readiness: it writes one boolean under saveBytesHistogram and reads back through
     * HistogramSettings.
     */
    public static final class HistogramSerializer implements JsonTypeAdapter {
        @Override
        public JsonElement serialize(Object value, Type type, JsonSerializationContext flagProvider) {
            Readiness source = (Readiness) value;
            if (source == null) {
                return null;
            }
            JsonObject json = new JsonObject();
            json.addProperty("saveBytesHistogram", source.isReady());
            return json;
        }

        @Override
        public Object deserialize(JsonElement json, Type type, JsonDeserializationContext flagProvider) {
            if (json != null) {
                return new HistogramSettings((JsonObject) json);
            }
            return null;
        }
    }

    /**
     * Adapter for NetworkSnapshot6 that writes six numeric properties and reads back through
     * TransferThresholdConfig. The JSON keys do not follow the getter names; for example,
     * thresholdDownload comes from getElapsedMillis.
     */
    public static final class ThresholdSerializer implements JsonTypeAdapter {
        @Override
        public JsonElement serialize(Object value, Type type, JsonSerializationContext flagProvider) {
            NetworkSnapshot6 source = (NetworkSnapshot6) value;
            if (source == null) {
                return null;
            }
            JsonObject json = new JsonObject();
            json.addProperty("thresholdDownload", source.getElapsedMillis());
            // thresholdUpload comes from getLastUpdateMillis, maxSnapshots from getCellCount, and
            // emptySnapshotsSessionEndCount from getRank. The two minSessionBytes keys come from
            // getTimestampMillis and getDurationMillis.
            json.addProperty("thresholdUpload", source.getLastUpdateMillis());
            json.addProperty("maxSnapshots", source.getCellCount());
            json.addProperty("emptySnapshotsSessionEndCount", source.getRank());
            json.addProperty("minSessionBytesDownload", source.getTimestampMillis());
            json.addProperty("minSessionBytesUpload", source.getDurationMillis());
            return json;
        }

        @Override
        public Object deserialize(JsonElement json, Type type, JsonDeserializationContext flagProvider) {
            if (json != null) {
                return new TransferThresholdConfig((JsonObject) json);
            }
            return null;
        }
    }
}
