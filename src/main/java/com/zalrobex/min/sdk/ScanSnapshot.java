/*
 * Rebuilds a Wi-Fi scan snapshot from JSON with a caller-supplied Gson. Timestamp and timezone
 * form the ZonedMoment, wifiData and location are optional objects, the scan list is parsed as a
 * list of TimedDataInfo, and mobility is parsed by name. getRadioType returns the mobility status,
 * and getNetworkInfo always returns UnknownCellInfo3.instance.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;
import com.google.gson.reflect.TypeToken;
import app.datetime.ZonedMoment;

public final class ScanSnapshot implements CellSnapshotSource {
    public final ConnectionInfo7 wifiData;
    public final List wifiScanList;
    public final ActivityType mobilityStatus;
    public final ZonedMoment timeInfo;
    public final LocationSnapshot location;
    public final int totalWifiCount;

    @Override
    public final ZonedMoment getDate() {
        return this.timeInfo;
    }

    @Override
    public final List getItems() {
        return this.wifiScanList;
    }

    @Override
    public final ActivityType getRadioType() {
        return this.mobilityStatus;
    }

    @Override
    public final NetworkInfo3 getNetworkInfo() {
        return UnknownCellInfo3.instance;
    }

    @Override
    public final int getCount() {
        return this.totalWifiCount;
    }

    @Override
    public final boolean hasValidLocation() {
        // A snapshot without a location reports false here rather than failing.
        LocationSnapshot snapshot = this.location;
        return snapshot != null && snapshot.isValid();
    }

    @Override
    public final LocationSnapshot getSourceInfo() {
        return this.location;
    }

    @Override
    public final ConnectionInfo7 getSource() {
        return this.wifiData;
    }

    public ScanSnapshot(JsonObject jsonObject, Gson gson) {
        Long timestamp = MessageFormatter.readLong(jsonObject, "timestamp");
        // timezone is required; a missing key makes get return null and getAsString fail.
        String timeZone = jsonObject.get("timezone").getAsString();
        this.timeInfo = new ZonedMoment(timeZone, timestamp);
        this.wifiData = jsonObject.has("wifiData") ? (ConnectionInfo7) gson.fromJson(jsonObject.getAsJsonObject("wifiData"), TypeToken.get(ConnectionInfo7.class)) : null;
        this.location = jsonObject.has("location") ? (LocationSnapshot) gson.fromJson(jsonObject.getAsJsonObject("location"), TypeToken.get(LocationSnapshot.class)) : null;
        // A parameterized List<TimedDataInfo> type is needed so Gson builds typed elements instead
        // of generic maps.
        Object obj = gson.fromJson(jsonObject.getAsJsonArray("wifiScanList"), TypeToken.get(TypeToken.getParameterized(java.util.List.class, TimedDataInfo.class).getType()));
        this.wifiScanList = (List) obj;
        // A missing mobilityStatus defaults to UNKNOWN instead of going through the name parser.
        this.mobilityStatus = jsonObject.has("mobilityStatus") ? ActivityTypeParser.fromName(jsonObject.get("mobilityStatus").getAsString()) : ActivityType.UNKNOWN;
        // Without totalWifiCount the count falls back to the parsed list size, for example 3 for a
        // three-entry wifiScanList.
        this.totalWifiCount = jsonObject.has("totalWifiCount") ? jsonObject.get("totalWifiCount").getAsInt() : this.wifiScanList.size();
    }
}
