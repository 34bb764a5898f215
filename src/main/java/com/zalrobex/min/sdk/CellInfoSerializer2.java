package com.zalrobex.min.sdk;

import base.LazyValue;
import com.google.gson.d_2;
import com.google.gson.h_2;
import com.google.gson.k_2;
import com.google.gson.n_2;
import app.analytics.FlagProvider;

import java.lang.reflect.Type;

/**
 * Serializes through one shared static SnapshotSerializer3. Every call reassigns that serializer's
 * neighbourLimiter.
 */
public final class CellInfoSerializer2 implements n_2 {
    public static final SnapshotSerializer3 cellInfoState = new SnapshotSerializer3(-1);
    public static final LazyValue serializerLazy = new LazyValue(new ServiceFactory3(12));

    @Override
    public h_2 a(Object obj, Type type, FlagProvider flagProvider) {
        CombinedSettings settings = (CombinedSettings) obj;
        // Null settings, or a null result from toJson, yields null rather than an empty element.
        if (settings == null) {
            return null;
        }
        ScanSource scanSource = settings.getScanSource();
        SnapshotSerializer3 serializer = cellInfoState;
        serializer.getClass();
        scanSource.getClass();
        // Set on the shared serializer immediately before toJson for this settings object.
        serializer.neighbourLimiter = scanSource;
        final k_2 json = serializer.toJson(settings);
        if (json == null) {
            return null;
        }
        json.l("verifiedCell", settings.getVerifiedCell());
        SnapshotBase snapshotBase = settings.getLatestCarrierCellData();
        // latestCarrierCellData is written only when present, so readers must treat it as
        // optional.
        if (snapshotBase != null) {
            json.k("latestCarrierCellData", ((d_2) serializerLazy.getValue()).m(snapshotBase, SnapshotBase.class));
        }
        return json;
    }
}
