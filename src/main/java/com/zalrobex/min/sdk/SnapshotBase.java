package com.zalrobex.min.sdk;

import reflection.TypeReference;

import java.lang.reflect.Type;

public abstract class SnapshotBase {

    public static final com.google.gson.d_2 GSON;

    public static final Type TYPE;

    public Measurement3 latestMeasurement;

    public final FieldMetadata metadata;

    public final Measurement3 measurement;

    public final ConnectivityState connectivityState;

    static {
        com.google.gson.e_2 builder = new com.google.gson.e_2();
        // One Gson instance per class load, with SnapshotSerializer registered for SnapshotBase.
        builder.e(SnapshotBase.class, new SnapshotSerializer());
        GSON = new com.google.gson.d_2(builder);
        TYPE = TypeReference.of(SnapshotBase.class).type;
    }

    public SnapshotBase(FieldMetadata fieldMetadata, Measurement3 measurement3, ConnectivityState connectivityState) {
        this.metadata = fieldMetadata;
        this.measurement = measurement3;
        this.connectivityState = connectivityState;
    }

    public final ConnectivityState getConnectivityState() {
        ConnectivityState state = this.connectivityState;
        // A null state reads as NoConnectivityState, so callers never get null.
        return state == null ? NoConnectivityState.INSTANCE : state;
    }

    public abstract CellRecord getCellRecord();

    public abstract SnapshotKind getKind();
}
