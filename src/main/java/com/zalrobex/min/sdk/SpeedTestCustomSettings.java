/*
 * Holds the custom speed test KPI settings, test server settings and SDK config. The first
 * constructor reads them as JSON strings from a key-value store, each through its own lazily
 * created converter; the second reads them from a JsonObject with the host Gson. A missing, empty
 * or unparsable value falls back to a fixed default, so none of the three fields is ever null. The
 * getters return the same field whatever the variant.
 */
package com.zalrobex.min.sdk;

import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

public final class SpeedTestCustomSettings implements SdkRuntimeContext {
    /**
     * Records which constructor built the object: 0 for the store, 1 for the JsonObject; no getter
     * behaves differently by it.
     */
    public final int variant;
    public final Defaults kpi;
    public final SdkConfig config;
    public final SpeedTestSettings testServer;

    public SpeedTestCustomSettings(storage.KeyValueStore store) {
        this.variant = 0;
        Defaults kpiValue;
        String kpiJson = store.getString(EventKey.KPI_SPEEDTEST_CUSTOM.getKey());
        // An empty string means nothing is stored and yields the default; a null from the store
        // would throw NullPointerException at length().
        if (kpiJson.length() > 0) {
            Defaults.DEFAULT.getClass();
            // A JSON string the converter turns into null also falls back to the no-op default.
            kpiValue = (Defaults) ((JsonConverter) SerializerHolder3.serializer.getValue()).fromJson(kpiJson);
            if (kpiValue == null) {
                kpiValue = NoOpHandler.INSTANCE;
            }
        } else {
            kpiValue = NoOpHandler.INSTANCE;
        }
        this.kpi = kpiValue;
        SpeedTestSettings serverValue;
        String serverJson = store.getString(EventKey.KPI_SPEEDTEST_CUSTOM_TEST_SERVER.getKey());
        // Same rule as for the KPI, with the CDN config as the fallback for the server settings.
        if (serverJson.length() > 0) {
            SpeedTestSettings.DEFAULT.getClass();
            serverValue = (SpeedTestSettings)
                    ((JsonConverter) SharedCacheHolder.CACHE.getValue())
                    .fromJson(serverJson);
            if (serverValue == null) {
                serverValue = SpeedTestCdnConfig.INSTANCE;
            }
        } else {
            serverValue = SpeedTestCdnConfig.INSTANCE;
        }
        this.testServer = serverValue;
        SdkConfig configValue;
        String configJson = store.getString(EventKey.KPI_SPEEDTEST_CUSTOM_TEST_CONFIG.getKey());
        // Same rule again, with the SDK config defaults as the fallback.
        if (configJson.length() > 0) {
            SdkConfig.DEFAULT_CONFIG.getClass();
            configValue = (SdkConfig)
                    ((JsonConverter) ConverterHolder.converter
                                    .getValue()).fromJson(configJson);
            if (configValue == null) {
                configValue = SdkConfigDefaults.DEFAULT;
            }
        } else {
            configValue = SdkConfigDefaults.DEFAULT;
        }
        this.config = configValue;
    }

    @Override
    public final Defaults getTracker() {
        switch (variant) {
            case 0 -> {
                return this.kpi;
            }
            default -> {
                return this.kpi;
            }
        }
    }

    @Override
    public final SpeedTestSettings getSettings() {
        switch (variant) {
            case 0 -> {
                return this.testServer;
            }
            default -> {
                return this.testServer;
            }
        }
    }

    @Override
    public final SdkConfig getConfig() {
        switch (variant) {
            case 0 -> {
                return this.config;
            }
            default -> {
                return this.config;
            }
        }
    }

    @Override
    public final String getVersionName() {
        switch (variant) {
            case 0 -> {
                // The version name is whatever SdkUtils4.serializeValue produces for this whole
                // object.
                return SdkUtils4.serializeValue(this);
            }
            default -> {
                return SdkUtils4.serializeValue(this);
            }
        }
    }

    public SpeedTestCustomSettings(JsonObject jsonObject) {
        this.variant = 1;
        jsonObject.getClass();
        Defaults kpiValue;
        JsonElement kpiElement = jsonObject.get("kpi");
        // An absent kpi key gives the default; a present element that is not a JSON object makes
        // getAsJsonObject throw IllegalStateException.
        if (kpiElement != null) {
            JsonObject kpiObject = kpiElement.getAsJsonObject();
            Lazy gsonHolder = GsonHolder.gson;
            kpiValue = (Defaults) MessageFormatter.fromJson(JsonSerializerFactory.getHostGson(), Defaults.class, kpiObject);
            if (kpiValue == null) {
                kpiValue = NoOpHandler.INSTANCE;
            }
        } else {
            kpiValue = NoOpHandler.INSTANCE;
        }
        this.kpi = kpiValue;
        SdkConfig configValue;
        JsonElement configElement = jsonObject.get("config");
        // The config key follows the same rule, with the SDK config defaults as its fallback.
        if (configElement != null) {
            JsonObject configObject = configElement.getAsJsonObject();
            Lazy gsonHolder2 = GsonHolder.gson;
            configValue = (SdkConfig) MessageFormatter.fromJson(JsonSerializerFactory.getHostGson(), SdkConfig.class, configObject);
            if (configValue == null) {
                configValue = SdkConfigDefaults.DEFAULT;
            }
        } else {
            configValue = SdkConfigDefaults.DEFAULT;
        }
        this.config = configValue;
        SpeedTestSettings serverValue;
        JsonElement serverElement = jsonObject.get("server");
        if (serverElement != null) {
            Lazy gsonHolder3 = GsonHolder.gson;
            Gson gson = JsonSerializerFactory.getHostGson();
            gson.getClass();
            // The server element goes straight to Gson without the object conversion used above;
            // an absent key or a null result gives the CDN config.
            serverValue = (SpeedTestSettings) gson.fromJson(serverElement, TypeToken.get(SpeedTestSettings.class));
            if (serverValue == null) {
                serverValue = SpeedTestCdnConfig.INSTANCE;
            }
        } else {
            serverValue = SpeedTestCdnConfig.INSTANCE;
        }
        this.testServer = serverValue;
    }
}
