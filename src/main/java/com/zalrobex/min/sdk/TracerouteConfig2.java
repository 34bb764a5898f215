/*
 * Traceroute configuration whose network settings and sampling parameters come either from a
 * key-value store (variant 0) or from a JSON object (variant 1). Each value falls back to
 * DefaultNetworkPolicy or DefaultSamplingConfig when it is absent or parses to null. The IP
 * version and the random target host are derived from the settings, and the UDN is produced by
 * NetworkMetricsUtils.serialize from this object.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import settings.KeyValueStore;
import kotlin.random.Random;
import kotlin.collections.CollectionsKt;

public final class TracerouteConfig2 implements UpnpDevice {
    /**
     * Set to 0 when built from the store and 1 when built from JSON; not read within this class.
     */
    public final int variant;
    public final NetworkSettings settings;
    public final CellSignal2 params;

    public TracerouteConfig2(final KeyValueStore store) {
        this.variant = 0;
        final String customSettings = store.getString(EventKey.KPI_TRACEROUTE_CUSTOM.getKey());
        NetworkSettings parsedSettings;
        // An empty stored string means no custom settings; a non-empty one that parses to null
        // also falls back to the default.
        if (customSettings.length() > 0) {
            parsedSettings = (NetworkSettings) ((StringParser) GsonHolder.parser.getValue()).parse(customSettings);
            if (parsedSettings == null) {
                parsedSettings = DefaultNetworkPolicy.INSTANCE;
            }
        }
        else {
            parsedSettings = DefaultNetworkPolicy.INSTANCE;
        }
        this.settings = parsedSettings;
        final String customParams = store.getString(EventKey.KPI_TRACEROUTE_PARAMS.getKey());
        CellSignal2 parsedParams;
        if (customParams.length() > 0) {
            // Parameters use a different parser from the settings, with the same empty and null
            // fallbacks.
            parsedParams = (CellSignal2) ((StringParser) SettingsHolder2.parser.getValue()).parse(customParams);
            if (parsedParams == null) {
                parsedParams = DefaultSamplingConfig.INSTANCE;
            }
        }
        else {
            parsedParams = DefaultSamplingConfig.INSTANCE;
        }
        this.params = parsedParams;
    }

    public TracerouteConfig2(final JsonObject json) {
        this.variant = 1;
        json.getClass();
        // A missing key gives the default, but a present key holding JSON null or a non-object
        // makes getAsJsonObject throw IllegalStateException.
        final JsonElement kpiSettings = json.get("kpiSettings");
        NetworkSettings parsedSettings;
        if (kpiSettings != null) {
            final JsonObject settingsJson = kpiSettings.getAsJsonObject();
            parsedSettings = (NetworkSettings) MessageFormatter.fromJson(SdkUtils4.getGson(), NetworkSettings.class, settingsJson);
            if (parsedSettings == null) {
                parsedSettings = DefaultNetworkPolicy.INSTANCE;
            }
        }
        else {
            parsedSettings = DefaultNetworkPolicy.INSTANCE;
        }
        this.settings = parsedSettings;
        final JsonElement paramsElement = json.get("params");
        CellSignal2 parsedParams;
        if (paramsElement != null) {
            final JsonObject paramsJson = paramsElement.getAsJsonObject();
            parsedParams = (CellSignal2) MessageFormatter.fromJson(SdkUtils4.getGson(), CellSignal2.class, paramsJson);
            if (parsedParams == null) {
                parsedParams = DefaultSamplingConfig.INSTANCE;
            }
        }
        else {
            parsedParams = DefaultSamplingConfig.INSTANCE;
        }
        this.params = parsedParams;
    }

    @Override
    public final NetworkSettings getDeviceType() {
        return this.settings;
    }

    @Override
    public final IpVersion getService() {
        // Derived from the settings on each call, not stored.
        return this.getDeviceType().getIpVersion();
    }

    @Override
    public final CellSignal2 getParams() {
        return this.params;
    }

    @Override
    public final String getUdn() {
        return NetworkMetricsUtils.serialize(this);
    }

    @Override
    public final String getDescription() {
        // Picks a random host from the settings' host list on each call; an empty list gives null.
        final List hosts = this.getDeviceType().getHosts();
        final Random random = kotlin.random.Random.Default;
        return (String) CollectionsKt.randomOrNull((List) hosts, random);
    }
}
