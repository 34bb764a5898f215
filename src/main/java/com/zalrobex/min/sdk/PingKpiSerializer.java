/*
 * Gson serializer for ping KPI records typed as SdkContract2. Every call reuses one static
 * SnapshotSerializer3. The call sets that serializer's sdkState and, depending on the
 * serialization mode, its mobility flags and key. It then builds the base JSON and adds the
 * ping-specific properties on top. Only Complete mode adds cell data, network type and coverage
 * type. Because the helper's fields persist between calls, Default mode keeps whatever mobility
 * settings the previous call left.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;

public final class PingKpiSerializer implements JsonSerializer {
    /**
     * Shared by every serialize call; its fields are overwritten at the start of each call rather
     * than created fresh.
     */
    public static final SnapshotSerializer3 sharedState = new SnapshotSerializer3(-92274689);

    public static final Lazy serializer;

    static {
        // The Lazy builds its value from this factory on first access, not when the class loads.
        SerializerFactory factory = new SerializerFactory(4);
        serializer = kotlin.LazyKt.lazy(factory);
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        SdkContract2 kpi = (SdkContract2) obj;
        if (kpi == null) {
            return null;
        }

        SdkState sdkState = kpi.getSdkState();
        SnapshotSerializer3 snapshotSerializer3 = sharedState;
        // Must be set before toJson runs, because the shared serializer reads the state of the
        // current record.
        snapshotSerializer3.sdkState = sdkState;

        SerializationMode mode = kpi.getSdkState().getSerializationMode();
        // Complete writes mobility under "mobilityStatus" with both flags false, Compact under
        // "mobility" with both flags true, and Default changes nothing.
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
                // An unrecognised mode produces no JSON at all.
                Logger2.unexpectedBranch();
                return null;
        }

        // If the base serializer yields null, the whole record serializes to null and none of the
        // extra properties are added.
        JsonObject json = snapshotSerializer3.toJson(kpi);
        if (json == null) {
            return null;
        }

        String string = kpi.getHostTestId();
        // An empty host test id leaves the key out; a null id would throw NullPointerException on
        // length().
        if (string.length() > 0) {
            json.addProperty("hostTestId", string);
        }
        // getOrigin and, below, getIpVersion must be non-null, since their codes are read without
        // a check.
        json.addProperty("origin", kpi.getOrigin().getCode());
        NetworkIdentity2 opinionScore = kpi.getOpinionScore();
        if (opinionScore != null) {
            // Nested objects are converted with the sim Gson and added as subtrees, not as
            // strings.
            JsonElement wrapString = JsonSerializerFactory.getSimGson().toJsonTree(opinionScore, NetworkIdentity2.class);
            json.add("opinionScore", wrapString);
        }
        json.addProperty("ipVersion", kpi.getIpVersion().getCode());
        String destination = kpi.getDestination();
        if (destination != null) {
            json.addProperty("destination", destination);
        }
        WifiScanStats pingStats = kpi.getPingParams();
        if (pingStats != null) {
            JsonElement wrapPingStats = JsonSerializerFactory.getSimGson().toJsonTree(pingStats, WifiScanStats.class);
            json.add("pingParams", wrapPingStats);
        }
        // Added without a null check; Gson turns a null pingInfo into JsonNull, so the key is
        // always present.
        JsonElement wrapPingInfo = JsonSerializerFactory.getSimGson().toJsonTree(kpi.getPingInfo(), ProfileSource.class);

        json.add("pingInfo", wrapPingInfo);

        // The mode is read again; only Complete adds more, and Compact and Default return the JSON
        // as built so far.
        switch (kpi.getSdkState().getSerializationMode()) {
            case Compact:
            case Default:
                break;
            case Complete:
                CellEventsSource cell = kpi.getCellEvents();
                if (cell != null) {
                    SnapshotBase cellData = cell.getEnd();
                    if (cellData != null) {
                        Object s = cellData.cellIdentity.describe();
                        new StringBuilder("CellData in Ping KPI -> ").append(s);
                        // The end snapshot of the cell events is paired with the record's location
                        // and serialized as SdkConstants3 under "cellData".
                        JsonElement wrapCell = JsonSerializerFactory.getSimGson().toJsonTree(new ProbeResultResolver(cellData, kpi.getLocation()), SdkConstants3.class);
                        json.add("cellData", wrapCell);
                    }
                }

                kpi.getCellEvents();
                // Network and coverage codes are written in Complete mode even when there is no
                // cell data.
                json.addProperty("networkType", kpi.getNetwork().getCode());
                json.addProperty("coverageType", kpi.getNetwork().getCoverage().getCode());
                break;
            default:
                Logger2.unexpectedBranch();
                return null;
        }
        return json;

    }

}
