package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import reflection.TypeHolder;
import support.MessageFormatter;
import time.TimeStamp;

import java.util.List;

/**
 * Wifi scan snapshot read from JSON. Its network info is always the unknown instance.
 */
public final class ScanSnapshot implements CellSnapshotSource {
    public final ConnectionInfo7 wifiData;
    public final List wifiScanList;
    public final ActivityType mobilityStatus;
    public final TimeStamp timeInfo;
    public final LocationSnapshot location;
    public final int totalWifiCount;

    @Override
    public final TimeStamp getDate() {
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
        // The timestamp and timezone are required. A missing "timezone" makes get return null, and
        // getAsString then throws.
        Long timestamp = MessageFormatter.readLong(jsonObject, "timestamp");
        String timeZone = jsonObject.get("timezone").getAsString();
        this.timeInfo = new TimeStamp(timeZone, timestamp);
        // wifiData and location are optional and stay null when their key is absent.
        this.wifiData = jsonObject.members.containsKey("wifiData") ? (ConnectionInfo7) gson.b(jsonObject.getAsJsonObject("wifiData"), new TypeHolder<>(ConnectionInfo7.class)) : null;
        this.location = jsonObject.members.containsKey("location") ? (LocationSnapshot) gson.b(jsonObject.getAsJsonObject("location"), new TypeHolder<>(LocationSnapshot.class)) : null;
        // wifiScanList is required and decoded as a list of TimedDataInfo.
        Object obj = gson.b(jsonObject.getAsJsonArray("wifiScanList"), new TypeHolder<>(TypeHolder.listOf(TimedDataInfo.class).type));
        this.wifiScanList = (List) obj;
        // A missing mobilityStatus gives UNKNOWN.
        this.mobilityStatus = jsonObject.members.containsKey("mobilityStatus") ? ActivityTypeParser.fromName(jsonObject.get("mobilityStatus").getAsString()) : ActivityType.UNKNOWN;
        // This must run after wifiScanList is set. Without the key, the count is the list size, so
        // three scan entries give 3.
        this.totalWifiCount = jsonObject.members.containsKey("totalWifiCount") ? jsonObject.get("totalWifiCount").getAsInt() : this.wifiScanList.size();
    }
}
