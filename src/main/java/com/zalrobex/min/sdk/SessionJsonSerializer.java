/*
 * Serializes a SyncContract into a Gson JSON object. It first sets up the single shared
 * SnapshotSerializer3 with the contract's ScanSource and three output flags chosen by the batch
 * format, and lets that serializer build the base object. It then adds the cell and network fields
 * for the first format, and after that the session fields common to every format. Settings written
 * to the shared serializer by one call stay in place until the next call overwrites them.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;

public final class SessionJsonSerializer implements JsonSerializer {

    /**
     * Although named intType, this holds the Long type, which is used when bytesHistogram is
     * turned into a JSON tree.
     */
    public static final Type intType;
    public static final SnapshotSerializer3 sharedState;
    public static final Lazy lazySerializer;

    static {
        Type type = TypeToken.get(Long.class).getType();
        intType = type;
        sharedState = new SnapshotSerializer3(-1);
        lazySerializer = kotlin.LazyKt.lazy(new ObjectFactory2(3));
    }

    @Override
    public final JsonElement serialize(Object o, Type type, JsonSerializationContext flagProvider) {
        SyncContract syncContract = (SyncContract) o;
        if (syncContract == null) {
            return null;
        }
        ScanSource scanSource = syncContract.getScanSource();
        SnapshotSerializer3 snapshotSerializer3 = sharedState;
        snapshotSerializer3.getClass();
        // The ScanSource is stored on the shared static serializer, so the base object built below
        // uses the most recent contract's source.
        snapshotSerializer3.scanSource = scanSource;
        BatchFormat batchFormat = syncContract.getScanSource().getFormat();
        // the first format turns the optional output off, the third turns it on
        int ordinal = batchFormat.ordinal();
        if (ordinal == 0) {
            snapshotSerializer3.verbose = false;
            snapshotSerializer3.detailed = false;
            snapshotSerializer3.expanded = false;
        } else if (ordinal != 1) {
            if (ordinal != 2) {
                // Any ordinal above 2 is logged through Logger2.unexpectedBranch and gives null
                // before the base object is built.
                Logger2.unexpectedBranch();
                return null;
            }
            snapshotSerializer3.verbose = true;
            snapshotSerializer3.detailed = true;
            snapshotSerializer3.expanded = true;
        }
        JsonObject json = snapshotSerializer3.toJsonObject(syncContract);
        // A null base object ends serialization with null, and no session fields are added.
        if (json == null) {
            return null;
        }
        // Only the first format adds cellData, networkType and coverageType; the second and third
        // formats add nothing at this step.
        switch (syncContract.getScanSource().getFormat().ordinal()) {
            case 0:
                SnapshotBase cellSnapshot = syncContract.getCellSnapshot();
                if (cellSnapshot != null) {
                    // cellData is a ProbeResultResolver, built from the snapshot and the
                    // connection context, that Gson serializes as SdkConstants3; without a
                    // snapshot the key is left out.
                    json.add("cellData", SdkUtils4.getGson().toJsonTree(new ProbeResultResolver(cellSnapshot, syncContract.getConnectionContext()), SdkConstants3.class));
                }
                json.addProperty("networkType", syncContract.getNetwork().getValue());
                json.addProperty("coverageType", syncContract.getNetwork().getCoverage().getValue());
                break;
            case 1:
            case 2:
                break;
            default:
                Logger2.unexpectedBranch();
                return null;
        }
        // From here on every format writes settings, bytes, appBytes, duration and type, plus
        // sessionStats when it is non-null, foregroundApp, and bytesHistogram when it is
        // non-empty.
        json.add("settings", SdkUtils4.getGson().toJsonTree(syncContract.getSettings(), SessionSettings.class));
        json.addProperty("bytes", syncContract.getBytes());
        json.addProperty("appBytes", syncContract.getAppBytes());
        json.addProperty("duration", syncContract.getDuration());
        json.addProperty("type", syncContract.getType().getValue());
        NetworkMetrics sessionStats = syncContract.getSessionStats();
        if (sessionStats != null) {
            json.add("sessionStats", SdkUtils4.getGson().toJsonTree(sessionStats, NetworkMetrics.class));
        }
        json.addProperty("foregroundApp", syncContract.getForegroundApp());
        // An empty histogram adds no bytesHistogram key rather than an empty value.
        if (!syncContract.getBytesHistogram().isEmpty()) {
            json.add("bytesHistogram", SdkUtils4.getGson().toJsonTree(syncContract.getBytesHistogram(), intType));
        }
        return json;
    }
}
