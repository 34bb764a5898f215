package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import java.lang.reflect.Type;
import lazy.LazyValue;
import support.Logger2;

/**
 * Serializes a ping KPI to a JSON object. Returns null for a null KPI, an unrecognised
 * serialization mode or a null base object.
 */
public final class PingKpiSerializer implements com.google.gson.n_2 {
    /**
     * This single static instance is reconfigured on every call before it writes anything, so its
     * mobility settings belong to the most recent call.
     */
    public static final SnapshotSerializer3 sharedState = new SnapshotSerializer3(-92274689);

    public static final LazyValue serializer;

    static {
        SerializerFactory factory = new SerializerFactory(4);
        serializer = new LazyValue(factory);
    }

    @Override
    public final com.google.gson.h_2 a(Object obj, Type type, FlagProvider flagProvider) {
        SdkContract2 kpi = (SdkContract2) obj;
        if (kpi == null) {
            return null;
        }

        SdkState sdkState = kpi.getSdkState();
        SnapshotSerializer3 snapshotSerializer3 = sharedState;
        // The SDK state must be set before toJson below, because the snapshot serializer reads it
        // while building the base object.
        snapshotSerializer3.sdkState = sdkState;

        SerializationMode mode = kpi.getSdkState().getSerializationMode();
        // Complete and Compact set the mobility flags and key name. Default keeps whatever the
        // shared instance already holds.
        switch (mode) {
            case Complete:
                snapshotSerializer3.mobilityFlag = false;
                snapshotSerializer3.mobilityDetailFlag = false;
                snapshotSerializer3.mobilityKey = "mobilityStatus";
                break;
            case Compact:
                snapshotSerializer3.mobilityFlag = true;
                snapshotSerializer3.mobilityDetailFlag = true;
                snapshotSerializer3.mobilityKey = "mobility";
                break;
            case Default:
                break;
            default:
                Logger2.onUnexpectedBranch();
                return null;
        }

        com.google.gson.k_2 json = snapshotSerializer3.toJson(kpi);
        if (json == null) {
            return null;
        }

        String string = kpi.getHostTestId();
        // getHostTestId must not return null. An empty id leaves the key out, which
        // DelegatingTestInfo always does.
        if (string.length() > 0) {
            json.w("hostTestId", string);
        }
        json.r("origin", kpi.getOrigin().getCode());
        NetworkIdentity2 opinionScore = kpi.getOpinionScore();
        // The opinion score is optional and is omitted when null. DelegatingTestInfo always
        // returns null here.
        if (opinionScore != null) {
            com.google.gson.h_2 wrapString = JsonSerializerFactory.getSimGson().m(opinionScore, NetworkIdentity2.class);
            json.k("opinionScore", wrapString);
        }
        json.r("ipVersion", kpi.getIpVersion().getCode());
        String destination = kpi.getDestination();
        if (destination != null) {
            json.w("destination", destination);
        }
        WifiScanStats pingStats = kpi.getPingParams();
        if (pingStats != null) {
            com.google.gson.h_2 wrapPingStats = JsonSerializerFactory.getSimGson().m(pingStats, WifiScanStats.class);
            json.k("pingParams", wrapPingStats);
        }
        com.google.gson.h_2 wrapPingInfo = JsonSerializerFactory.getSimGson().m(kpi.getPingInfo(), ProfileSource.class);

        json.k("pingInfo", wrapPingInfo);

        // Cell data, network type and coverage type are written only in Complete mode.
        switch (kpi.getSdkState().getSerializationMode()) {
            case Compact:
            case Default:
                break;
            case Complete:
                CellEventsSource cell = kpi.getCellEvents();
                // Cell data needs both the cell events and their end snapshot; if either is null
                // the key is left out.
                if (cell != null) {
                    SnapshotBase cellData = cell.getEnd();
                    if (cellData != null) {
                        Object s = cellData.cellIdentity.describe();
                        new StringBuilder("CellData in Ping KPI -> ").append(s);
                        com.google.gson.h_2 wrapCell = JsonSerializerFactory.getSimGson().m(new ProbeResultResolver(cellData, kpi.getLocation()), SdkConstants3.class);
                        json.k("cellData", wrapCell);
                    }
                }

                kpi.getCellEvents();
                json.r("networkType", kpi.getNetwork().getCode());
                json.r("coverageType", kpi.getNetwork().getCoverage().getCode());
                break;
            default:
                Logger2.onUnexpectedBranch();
                return null;
        }
        return json;

    }

}
