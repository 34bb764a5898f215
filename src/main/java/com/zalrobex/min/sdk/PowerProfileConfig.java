/*
 * Builds five location profiles and one throughput policy from a JSON object, each from its own
 * key. Each falls back to a fixed default when its key is missing or parses to null. Fields are
 * set once in the constructor and returned unchanged by the getters. getScanIntensity and
 * getLocationSettings pass this object, with the given call, SIM, coverage and activity state, to
 * NetworkMetricsUtils. For example, {"low":{...}} alone yields a parsed low profile, LOW_ALT for
 * none, BALANCED for balanced, and PRECISE for both high and intense.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Power profiles read from JSON, each falling back to a default when missing.
 */
public final class PowerProfileConfig implements PowerProfileSource {

    public final ThroughputSnapshot config;
    public final ga.f_2 none;
    public final ga.f_2 low;
    public final ga.f_2 balanced;
    public final ga.f_2 high;
    public final ga.f_2 intense;

    public PowerProfileConfig(JsonObject json) {
        // This one default is shared by high and intense, so both fall back to the same PRECISE
        // object.
        ga.f_2 preciseDefault = LocationSettings.PRECISE;
        // A null json throws NullPointerException before any key is read.
        json.getClass();
        ThroughputSnapshot parsedConfig = null;
        JsonElement configElement = json.get("config");
        if (configElement != null) {
            // getAsJsonObject throws IllegalStateException when the value is not an object. That
            // includes an explicit JSON null, because get returns JsonNull rather than null for
            // it. The same holds for every key below.
            JsonObject configJson = configElement.getAsJsonObject();
            ThroughputSnapshot fromJson = (ThroughputSnapshot) MessageFormatter.fromJson(LocationSettingsSerializer.gson, ThroughputSnapshot.class, configJson);
            // A config that parses to null falls back to DefaultPowerPolicy.INSTANCE here. The
            // check below covers the key being absent.
            parsedConfig = fromJson != null ? fromJson : DefaultPowerPolicy.INSTANCE;
        }
        if (parsedConfig == null) {
            parsedConfig = DefaultPowerPolicy.INSTANCE;
        }
        this.config = parsedConfig;
        // The none profile defaults to LOW_ALT, not LOW, so an absent "none" and an absent "low"
        // give different profiles.
        ga.f_2 noneProfile = LocationSettings.LOW_ALT;
        JsonElement noneElement = json.get("none");
        if (noneElement != null) {
            JsonObject noneJson = noneElement.getAsJsonObject();
            ga.f_2 parsedNone = (ga.f_2) MessageFormatter.fromJson(LocationSettingsSerializer.gson, ga.f_2.class, noneJson);
            noneProfile = parsedNone != null ? parsedNone : LocationSettings.LOW_ALT;
        }
        this.none = noneProfile;
        ga.f_2 lowProfile = LocationSettings.LOW;
        JsonElement lowElement = json.get("low");
        if (lowElement != null) {
            JsonObject lowJson = lowElement.getAsJsonObject();
            ga.f_2 parsedLow = (ga.f_2) MessageFormatter.fromJson(LocationSettingsSerializer.gson, ga.f_2.class, lowJson);
            lowProfile = parsedLow != null ? parsedLow : LocationSettings.LOW;
        }
        this.low = lowProfile;
        ga.f_2 balancedProfile = LocationSettings.BALANCED;
        JsonElement balancedElement = json.get("balanced");
        if (balancedElement != null) {
            JsonObject balancedJson = balancedElement.getAsJsonObject();
            ga.f_2 parsedBalanced = (ga.f_2) MessageFormatter.fromJson(LocationSettingsSerializer.gson, ga.f_2.class, balancedJson);
            balancedProfile = parsedBalanced != null ? parsedBalanced : LocationSettings.BALANCED;
        }
        this.balanced = balancedProfile;
        ga.f_2 highProfile = preciseDefault;
        JsonElement highElement = json.get("high");
        if (highElement != null) {
            JsonObject highJson = highElement.getAsJsonObject();
            ga.f_2 parsedHigh = (ga.f_2) MessageFormatter.fromJson(LocationSettingsSerializer.gson, ga.f_2.class, highJson);
            highProfile = parsedHigh != null ? parsedHigh : preciseDefault;
        }
        this.high = highProfile;
        ga.f_2 intenseProfile = preciseDefault;
        JsonElement intenseElement = json.get("intense");
        if (intenseElement != null) {
            JsonObject intenseJson = intenseElement.getAsJsonObject();
            ga.f_2 parsedIntense = (ga.f_2) MessageFormatter.fromJson(LocationSettingsSerializer.gson, ga.f_2.class, intenseJson);
            intenseProfile = parsedIntense != null ? parsedIntense : preciseDefault;
        }
        this.intense = intenseProfile;
    }
    @Override
    public final ga.f_2 getIntenseProfile() {
        return this.intense;
    }

    @Override
    public final ga.f_2 getLowProfile() {
        return this.low;
    }

    @Override
    public final ScanIntensity getScanIntensity(CallState2 callState2, SimSettings sdkSimInfo, CoverageState coverage, ActivityType activityType) {
        // Both selection methods delegate with this object and the same four inputs; this class
        // adds no selection logic of its own.
        return NetworkMetricsUtils.selectConfig(this, callState2, sdkSimInfo, coverage, activityType);
    }

    @Override
    public final ga.f_2 getNoneProfile() {
        return this.none;
    }

    @Override
    public final ga.f_2 getHighProfile() {
        return this.high;
    }

    @Override
    public final ProfiledLocationSettings getLocationSettings(CallState2 callState2, SimSettings sdkSimInfo, CoverageState coverage, ActivityType activityType) {
        return NetworkMetricsUtils.createSettings(this, callState2, sdkSimInfo, coverage, activityType);
    }

    @Override
    public final ga.f_2 getBalancedProfile() {
        return this.balanced;
    }

    @Override
    public final ThroughputSnapshot getConfig() {
        return this.config;
    }
}
