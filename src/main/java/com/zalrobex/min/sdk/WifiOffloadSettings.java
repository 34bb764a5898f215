/*
 * Reads Wi-Fi offloading settings from one JSON object into final fields and serves them through
 * NetworkScanSettings getters. Every key is optional and a missing key gives a fixed default. An
 * empty object therefore yields ssidInfoEnabled false, databaseUpdate at 0 millis,
 * unknownWifiValidDays 1, knownWifiValidDays 7, updateOnInvalidation false and three empty lists.
 * isEnabled answers with ssidInfoEnabled.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import app.datetime.ZonedMoment;
import kotlin.collections.CollectionsKt;

public final class WifiOffloadSettings implements NetworkScanSettings {

    public final ZonedMoment databaseUpdate;

    public final int unknownWifiValidDays;
    public final int knownWifiValidDays;
    public final boolean updateOnInvalidation;
    public final List wifiOffloadingSsidList;
    public final List wifiOffloadingSsidHashList;
    public final List wifiNormalizedSsidAllowedHashList;

    public WifiOffloadSettings(JsonObject json) {
        JsonElement ssidInfoEnabledElement = json.get("ssidInfoEnabled");
        // A present key is converted with getAsBoolean; a value Gson cannot turn into a boolean
        // makes the constructor throw rather than fall back to false.
        this.ssidInfoEnabled = ssidInfoEnabledElement != null ? ssidInfoEnabledElement.getAsBoolean() : false;
        JsonElement databaseUpdateElement = json.get("databaseUpdateMillis");
        // An absent key gives a ZonedMoment of 0 millis rather than null, so getDatabaseUpdate never
        // returns null.
        this.databaseUpdate = databaseUpdateElement != null ? new ZonedMoment(Long.valueOf(databaseUpdateElement.getAsLong()), null, 2) : new ZonedMoment(Long.valueOf(0L), null, 2);

        JsonElement unknownWifiValidDaysElement = json.get("unknownWifiValidDays");
        // Example: {"knownWifiValidDays": 3} gives unknownWifiValidDays 1 and knownWifiValidDays
        // 3. No range check is made, so zero or negative counts are kept as given.
        this.unknownWifiValidDays = unknownWifiValidDaysElement != null ? unknownWifiValidDaysElement.getAsInt() : 1;

        JsonElement knownWifiValidDaysElement = json.get("knownWifiValidDays");
        this.knownWifiValidDays = knownWifiValidDaysElement != null ? knownWifiValidDaysElement.getAsInt() : 7;

        JsonElement updateOnInvalidationElement = json.get("updateOnInvalidation");
        this.updateOnInvalidation = updateOnInvalidationElement != null ? updateOnInvalidationElement.getAsBoolean() : false;

        // Missing or unparsable lists fall back to an empty list.
        JsonElement ssidListElement = json.get("wifiOffloadingSsidList");
        // A present key whose value is not a JSON array makes getAsJsonArray throw
        // IllegalStateException; the empty-list fallback covers only a missing key or a null
        // result from fromJson.
        List ssidList = ssidListElement != null ? (List) WifiOffloadingAdapter.gson.fromJson(ssidListElement.getAsJsonArray(), WifiOffloadingAdapter.stringType) : null;
        this.wifiOffloadingSsidList = ssidList != null ? ssidList : CollectionsKt.emptyList();

        JsonElement ssidHashListElement = json.get("wifiOffloadingSsidHashList");
        List ssidHashList = ssidHashListElement != null ? (List) WifiOffloadingAdapter.gson.fromJson(ssidHashListElement.getAsJsonArray(), WifiOffloadingAdapter.stringType) : null;
        this.wifiOffloadingSsidHashList = ssidHashList != null ? ssidHashList : CollectionsKt.emptyList();

        JsonElement allowedHashListElement = json.get("wifiNormalizedSsidAllowedHashList");
        List allowedHashList = allowedHashListElement != null ? (List) WifiOffloadingAdapter.gson.fromJson(allowedHashListElement.getAsJsonArray(), WifiOffloadingAdapter.stringType) : null;
        this.wifiNormalizedSsidAllowedHashList = allowedHashList != null ? allowedHashList : CollectionsKt.emptyList();
    }

    /**
     * Declared after the constructor but assigned inside it; as a final field it must be set
     * exactly once there.
     */
    public final boolean ssidInfoEnabled;


    @Override
    public final ZonedMoment getDatabaseUpdate() {
        return this.databaseUpdate;
    }

    @Override
    public final int getKnownWifiValidDays() {
        return this.knownWifiValidDays;
    }

    @Override
    public final boolean isEnabled() {
        return isSsidInfoEnabled();
    }

    @Override
    public final List getWifiOffloadingSsidList() {
        return this.wifiOffloadingSsidList;
    }

    @Override
    public final boolean isSsidInfoEnabled() {
        return this.ssidInfoEnabled;
    }

    @Override
    public final boolean isUpdateOnInvalidation() {
        return this.updateOnInvalidation;
    }

    @Override
    public final int getUnknownWifiValidDays() {
        return this.unknownWifiValidDays;
    }

    @Override
    public final List getWifiNormalizedSsidAllowedHashList() {
        return this.wifiNormalizedSsidAllowedHashList;
    }

    @Override
    public final List getWifiOffloadingSsidHashList() {
        return this.wifiOffloadingSsidHashList;
    }
}
