/*
 * Base for snapshot types that bundle field metadata, a measurement and a connectivity state;
 * subclasses supply the cell record and the snapshot kind. The static Gson instance has
 * SnapshotSerializer registered for SnapshotBase, and together with the matching TYPE it lets
 * snapshots be converted through that serializer.
 */
package com.zalrobex.min.sdk;


import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public abstract class SnapshotBase {

    public static final Gson GSON;

    public static final Type TYPE;

    /**
     * Mutable, unlike measurement, which is fixed at construction.
     */
    public Measurement3 latestMeasurement;

    public final FieldMetadata metadata;

    public final Measurement3 measurement;

    public final ConnectivityState connectivityState;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(SnapshotBase.class, new SnapshotSerializer());
        GSON = builder.create();
        TYPE = TypeToken.get(SnapshotBase.class).getType();
    }

    public SnapshotBase(FieldMetadata fieldMetadata, Measurement3 measurement3, ConnectivityState connectivityState) {
        this.metadata = fieldMetadata;
        this.measurement = measurement3;
        this.connectivityState = connectivityState;
    }

    public final ConnectivityState getConnectivityState() {
        ConnectivityState state = this.connectivityState;
        // Never returns null: a missing state is reported as NoConnectivityState.INSTANCE.
        return state == null ? NoConnectivityState.INSTANCE : state;
    }

    public abstract CellRecord getCellRecord();

    public abstract SnapshotKind getKind();
}
