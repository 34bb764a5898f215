/*
 * Serializes CombinedSettings for Gson in two steps. The shared SnapshotSerializer3 builds the
 * base object. Then the verified-cell flag is added, and the latest carrier cell snapshot when one
 * exists. Null settings, or a null base object, give null.
 */
package com.zalrobex.min.sdk;


import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;

public final class CellInfoSerializer2 implements JsonSerializer {
    public static final SnapshotSerializer3 cellInfoState = new SnapshotSerializer3(-1);
    public static final Lazy serializerLazy = kotlin.LazyKt.lazy(new ServiceFactory3(12));

    @Override
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        CombinedSettings settings = (CombinedSettings) obj;
        if (settings == null) {
            return null;
        }
        ScanSource scanSource = settings.getScanSource();
        SnapshotSerializer3 serializer = cellInfoState;
        // The getClass calls only force a NullPointerException on null. The static serializer's
        // neighbourLimiter is overwritten with this settings' scan source before toJson, so it
        // always holds the value from the most recent call.
        serializer.getClass();
        scanSource.getClass();
        serializer.neighbourLimiter = scanSource;
        final JsonObject json = serializer.toJson(settings);
        // A null base result ends here, and no extra properties are written.
        if (json == null) {
            return null;
        }
        json.addProperty("verifiedCell", settings.getVerifiedCell());
        SnapshotBase snapshotBase = settings.getLatestCarrierCellData();
        if (snapshotBase != null) {
            // The snapshot goes through the lazily built Gson from serializerLazy, typed as
            // SnapshotBase.class so the declared base type drives serialization.
            json.add("latestCarrierCellData", ((Gson) serializerLazy.getValue()).toJsonTree(snapshotBase, SnapshotBase.class));
        }
        return json;
    }
}
