package com.zalrobex.min.sdk;

import java.util.List;

import json.MessageFormatter;

/**
 * Snapshot read from stored JSON in which any key may be missing. The getters hand the parsed
 * fields back under their interface names.
 */
public final class ProfileSnapshot implements ZipSerializer {
    public final long bytesApp;
    public final long bytesGlobal;
    public final long dnsLookupTimeMillis;
    public final SnapshotBase primaryCellStart;
    public final SnapshotBase primaryCellEnd;
    public final String profileName;
    public final List secondaryCellListStart;
    public final List secondaryCellListEnd;
    public final String serverInfo;
    public final List snapshotByteList;
    public final long snapshotSamplingMillis;
    public final int snapshotZerosEnd;
    public final int snapshotZerosStart;
    public final ThroughputSummary stats;
    public final ThroughputSummary statsSession;
    public final ThroughputSummary statsTrimmedZeros;
    public final SnapshotProgress error;

    /**
     * Missing keys default as follows: profileName is "Unknown", serverInfo is "", the long
     * counters are -1, cell and byte lists are empty, and the summaries and error are null.
     */
    public ProfileSnapshot(com.google.gson.k_2 jsonObject) {
        jsonObject.getClass();

        com.google.gson.h_2 jsonElement = jsonObject.x("profileName");
        String name;
        if (jsonElement == null || (name = jsonElement.j()) == null) {
            name = "Unknown";
        }
        this.profileName = name;

        com.google.gson.h_2 x = jsonObject.x("statsSession");
        this.statsSession = x != null ? (ThroughputSummary) MessageFormatter.fromJson(JsonSerializerFactory.getNetworkGson(), ThroughputSummary.class, x.h()) : null;

        com.google.gson.h_2 x2 = jsonObject.x("stats");
        this.stats = x2 != null ? (ThroughputSummary) MessageFormatter.fromJson(JsonSerializerFactory.getNetworkGson(), ThroughputSummary.class, x2.h()) : null;

        com.google.gson.h_2 x3 = jsonObject.x("statsTrimmedZeros");
        this.statsTrimmedZeros = x3 != null ? (ThroughputSummary) MessageFormatter.fromJson(JsonSerializerFactory.getNetworkGson(), ThroughputSummary.class, x3.h()) : null;

        com.google.gson.h_2 x4 = jsonObject.x("error");
        this.error = x4 != null ? (SnapshotProgress) MessageFormatter.fromJson(JsonSerializerFactory.getNetworkGson(), SnapshotProgress.class, x4.h()) : null;

        com.google.gson.h_2 x5 = jsonObject.x("primaryCellStart");
        this.primaryCellStart = (SnapshotBase) MessageFormatter.fromJson(JsonSerializerFactory.getNetworkGson(), SnapshotBase.class, x5 != null ? x5.h() : null);

        com.google.gson.h_2 x6 = jsonObject.x("secondaryCellListStart");
        List cellListStart = x6 != null ? (List) JsonSerializerFactory.getNetworkGson().a(x6.g(), TrafficSessionSerializer.cellType) : null;
        this.secondaryCellListStart = cellListStart != null ? cellListStart : vn.z_2.a;

        com.google.gson.h_2 x7 = jsonObject.x("primaryCellEnd");
        this.primaryCellEnd = (SnapshotBase) MessageFormatter.fromJson(JsonSerializerFactory.getNetworkGson(), SnapshotBase.class, x7 != null ? x7.h() : null);

        com.google.gson.h_2 x8 = jsonObject.x("secondaryCellListEnd");
        List cellListEnd = x8 != null ? (List) JsonSerializerFactory.getNetworkGson().a(x8.g(), TrafficSessionSerializer.cellType) : null;
        this.secondaryCellListEnd = cellListEnd != null ? cellListEnd : vn.z_2.a;

        com.google.gson.h_2 x9 = jsonObject.x("dnsLookupTimeMillis");
        this.dnsLookupTimeMillis = x9 != null ? x9.i() : -1L;
        com.google.gson.h_2 x10 = jsonObject.x("serverInfo");
        String server = x10 != null ? x10.j() : null;
        this.serverInfo = server == null ? "" : server;
        com.google.gson.h_2 x11 = jsonObject.x("bytesGlobal");
        this.bytesGlobal = x11 != null ? x11.i() : -1L;
        com.google.gson.h_2 x12 = jsonObject.x("bytesApp");
        this.bytesApp = x12 != null ? x12.i() : -1L;

        // Sampling interval may be stored at the top level or inside "stats"
        com.google.gson.h_2 x13 = jsonObject.x("snapshotSamplingMillis");
        long samplingMillis = -1L;
        if (x13 != null) {
            samplingMillis = x13.i();
        } else {
            com.google.gson.h_2 nestedSampling = x2 != null ? x2.h().x("snapshotSamplingMillis") : null;
            if (nestedSampling != null) {
                samplingMillis = nestedSampling.i();
            }
        }
        this.snapshotSamplingMillis = samplingMillis;

        // Byte list may be stored at the top level or inside "stats"
        com.google.gson.f_2 byteArray = jsonObject.A("snapshotByteList");
        List list = byteArray != null ? (List) JsonSerializerFactory.getNetworkGson().a(byteArray, TrafficSessionSerializer.longType) : null;
        if (list == null) {
            List nestedList = null;
            if (x2 != null) {
                com.google.gson.f_2 nestedArray = x2.h().A("snapshotByteList");
                if (nestedArray != null) {
                    nestedList = (List) JsonSerializerFactory.getNetworkGson().a(nestedArray, TrafficSessionSerializer.longType);
                }
            }
            list = nestedList != null ? nestedList : vn.z_2.a;
        }
        this.snapshotByteList = list;

        // The counters receive this before snapshotZerosStart and snapshotZerosEnd are set, so
        // this step stays after every other field assignment.
        ZeroRunCounter startCounter = new ZeroRunCounter(this, 0);
        un.q_2 lazyValue = new un.q_2(startCounter);
        ZeroRunCounter endCounter = new ZeroRunCounter(this, 1);
        un.q_2 lazyValue2 = new un.q_2(endCounter);
        com.google.gson.h_2 x16 = jsonObject.x("snapshotZerosStart");
        // The computed count is reached only when the stored key is absent.
        this.snapshotZerosStart = x16 != null ? x16.f() : ((Number) lazyValue.getValue()).intValue();
        com.google.gson.h_2 x17 = jsonObject.x("snapshotZerosEnd");
        this.snapshotZerosEnd = x17 != null ? x17.f() : ((Number) lazyValue2.getValue()).intValue();
    }

    @Override
    public final String getLabel() {
        return this.serverInfo;
    }

    @Override
    public final int getCount() {
        return this.snapshotZerosEnd;
    }

    @Override
    public final String getIdentifier() {
        return this.profileName;
    }

    @Override
    public final List getEntries() {
        return this.snapshotByteList;
    }

    @Override
    public final long getDuration() {
        return this.bytesGlobal;
    }

    @Override
    public final long getFirstSeen() {
        return this.snapshotSamplingMillis;
    }

    @Override
    public final SnapshotProgress getLocation() {
        return this.error;
    }

    @Override
    public final long getLastSeen() {
        return this.dnsLookupTimeMillis;
    }

    @Override
    public final int getLimit() {
        return this.snapshotZerosStart;
    }

    @Override
    public final long getTimestamp() {
        return this.bytesApp;
    }

    @Override
    public final ThroughputSummary getPrimaryState() {
        return this.statsSession;
    }

    @Override
    public final List getItems() {
        return this.secondaryCellListEnd;
    }

    @Override
    public final ThroughputSummary getStartState() {
        return this.stats;
    }

    @Override
    public final ThroughputSummary getEndState() {
        return this.statsTrimmedZeros;
    }

    @Override
    public final SnapshotBase getSecondaryState() {
        return this.primaryCellStart;
    }

    @Override
    public final SnapshotBase getExtraState() {
        return this.primaryCellEnd;
    }

    @Override
    public final List getHistory() {
        return this.secondaryCellListStart;
    }
}
