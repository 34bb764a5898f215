/*
 * Holds a schedule configuration of a count, two longs, three raw lists and four window settings,
 * built either from a JSON object or from plain values, and exposes them through the
 * ScheduleConfig getters. Getter names do not match the JSON keys: getDurationMillis returns
 * snapshotCount, getIntervalMillis returns the "downloadBytes" value, getPriority returns the
 * "uploadBytes" value, getTags, getChannels and getExclusions return the download, upload and
 * availability lists, and the four time getters return windowCall, windowLastNSeconds, windowLCN
 * and windowLCF. getName returns the object's own JSON text.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ScheduleConfigImpl implements ScheduleConfig {
    // 1 when parsed from JSON, 0 when built from values
    public final int mode;

    public final int snapshotCount;
    /**
     * Filled from the "downloadBytes" key and returned by getIntervalMillis.
     */
    public final long priority;
    /**
     * Filled from the "uploadBytes" key and returned by getPriority.
     */
    public final long downloadBytes;
    /**
     * Returned by getExclusions; null when the JSON key is absent.
     */
    public final List lcfRawAvailableList;
    public final ServiceConfig windowCall;
    public final ServiceConfig windowLastNSeconds;
    public final ServiceConfig windowLCN;
    public final ServiceConfig windowLCF;
    public final List downloadRawByteList;
    public final List uploadRawByteList;

    public ScheduleConfigImpl(JsonObject jsonObject) {
        this.mode = 1;
        JsonElement json = jsonObject.get("snapshotCount");
        // Missing numeric keys default to 0, so a JSON object with no "snapshotCount" gives
        // getDurationMillis() == 0.
        this.snapshotCount = (json != null ? json.getAsInt() : 0);
        JsonElement json2 = jsonObject.get("downloadBytes");
        this.priority = (json2 != null ? json2.getAsLong() : 0L);
        JsonElement json3 = jsonObject.get("uploadBytes");
        this.downloadBytes = (json3 != null ? json3.getAsLong() : 0L);
        JsonElement json4 = jsonObject.get("downloadRawByteList");
        // Missing list keys stay null rather than becoming empty lists, so callers of getTags,
        // getChannels and getExclusions must handle null.
        this.downloadRawByteList = (json4 != null ? (List) TrafficSnapshotAdapter.GSON.fromJson(json4, TrafficSnapshotAdapter.LONG_TYPE) : null);
        JsonElement json5 = jsonObject.get("uploadRawByteList");
        this.uploadRawByteList = (json5 != null ? (List) TrafficSnapshotAdapter.GSON.fromJson(json5, TrafficSnapshotAdapter.LONG_TYPE) : null);
        JsonElement json6 = jsonObject.get("lcfRawAvailableList");
        // Decoded as a boolean list with BOOLEAN_TYPE, while the two byte lists use LONG_TYPE.
        this.lcfRawAvailableList = (json6 != null ? (List) TrafficSnapshotAdapter.GSON.fromJson(json6, TrafficSnapshotAdapter.BOOLEAN_TYPE) : null);
        JsonElement windowCallJson = jsonObject.get("windowCall");
        // One shared default is used for every absent window key, so two or more window fields can
        // hold the same instance.
        ServiceConfig scheduleConfig = AlwaysEnabledPolicy2.INSTANCE;
        // Each window is decoded through MessageFormatter with ServiceConfig.class; the element
        // must be a JSON object for getAsJsonObject to succeed.
        ServiceConfig windowCallConfig = windowCallJson != null ? (ServiceConfig) MessageFormatter.fromJson(TrafficSnapshotAdapter.GSON, ServiceConfig.class, windowCallJson.getAsJsonObject()) : null;
        this.windowCall = windowCallConfig != null ? windowCallConfig : scheduleConfig;
        JsonElement windowLastNSecondsJson = jsonObject.get("windowLastNSeconds");
        ServiceConfig windowLastNSecondsConfig = windowLastNSecondsJson != null ? (ServiceConfig) MessageFormatter.fromJson(TrafficSnapshotAdapter.GSON, ServiceConfig.class, windowLastNSecondsJson.getAsJsonObject()) : null;
        this.windowLastNSeconds = windowLastNSecondsConfig != null ? windowLastNSecondsConfig : scheduleConfig;
        JsonElement windowLCNJson = jsonObject.get("windowLCN");
        ServiceConfig windowLCNConfig = windowLCNJson != null ? (ServiceConfig) MessageFormatter.fromJson(TrafficSnapshotAdapter.GSON, ServiceConfig.class, windowLCNJson.getAsJsonObject()) : null;
        this.windowLCN = windowLCNConfig != null ? windowLCNConfig : scheduleConfig;
        JsonElement windowLCFJson = jsonObject.get("windowLCF");
        ServiceConfig windowLCFConfig = windowLCFJson != null ? (ServiceConfig) MessageFormatter.fromJson(TrafficSnapshotAdapter.GSON, ServiceConfig.class, windowLCFJson.getAsJsonObject()) : null;
        this.windowLCF = windowLCFConfig != null ? windowLCFConfig : scheduleConfig;
    }

    @Override
    public int getDurationMillis() {
        // Both mode branches here and in the other getters return the same field, so mode has no
        // effect on what is returned.
        switch (this.mode) {
            case 0:
                return this.snapshotCount;
            default:
                return this.snapshotCount;
        }
    }

    @Override
    public long getIntervalMillis() {
        switch (this.mode) {
            case 0:
                return this.priority;
            default:
                return this.priority;
        }
    }

    @Override
    public long getPriority() {
        switch (this.mode) {
            case 0:
                return this.downloadBytes;
            default:
                return this.downloadBytes;
        }
    }

    @Override
    public List getTags() {
        switch (this.mode) {
            case 0:
                return this.downloadRawByteList;
            default:
                return this.downloadRawByteList;
        }
    }

    @Override
    public List getChannels() {
        switch (this.mode) {
            case 0:
                return this.uploadRawByteList;
            default:
                return this.uploadRawByteList;
        }
    }

    @Override
    public List getExclusions() {
        switch (this.mode) {
            case 0:
                return this.lcfRawAvailableList;
            default:
                return this.lcfRawAvailableList;
        }
    }

    @Override
    public ServiceConfig getFallbackTime() {
        switch (this.mode) {
            case 0:
                return this.windowCall;
            default:
                return this.windowCall;
        }
    }

    @Override
    public ServiceConfig getStartTime() {
        switch (this.mode) {
            case 0:
                return this.windowLastNSeconds;
            default:
                return this.windowLastNSeconds;
        }
    }

    @Override
    public ServiceConfig getEndTime() {
        switch (this.mode) {
            case 0:
                return this.windowLCN;
            default:
                return this.windowLCN;
        }
    }

    @Override
    public ServiceConfig getDeadline() {
        switch (this.mode) {
            case 0:
                return this.windowLCF;
            default:
                return this.windowLCF;
        }
    }

    @Override
    public String getName() {
        switch (this.mode) {
            case 0:
                // Serializes this object with the lazily created converter held in LazyHolder2, so
                // the name is the full JSON text.
                ScheduleConfig.Companion.getClass();
                return ((JsonConverter) LazyHolder2.lazyValue.getValue()).toJson(this);
            default:
                ScheduleConfig.Companion.getClass();
                return ((JsonConverter) LazyHolder2.lazyValue.getValue()).toJson(this);
        }
    }

    /**
     * Stores the arguments unchanged with no defaulting; the first parameter is an int that
     * becomes snapshotCount, and each CellPairInfo is assigned to a ServiceConfig field, so it
     * must be a ServiceConfig subtype.
     */
    public ScheduleConfigImpl(int j, long j2, long j3, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, CellPairInfo minutes, CellPairInfo minutes2, CellPairInfo minutes3, CellPairInfo minutes4) {
        this.mode = 0;
        this.snapshotCount = j;
        this.priority = j2;
        this.downloadBytes = j3;
        this.downloadRawByteList = arrayList;
        this.uploadRawByteList = arrayList2;
        this.lcfRawAvailableList = arrayList3;
        this.windowCall = minutes;
        this.windowLastNSeconds = minutes2;
        this.windowLCN = minutes3;
        this.windowLCF = minutes4;
    }
}
