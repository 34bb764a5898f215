/*
 * Holds one fixed binding per serializable type, each pairing a class with a serializer instance,
 * and picks the binding for a given measurement type. All bindings are static and built once when
 * the class loads, so every lookup hands back the same shared binding objects. resolveAdapter
 * compares its argument against known constants in a fixed order and falls back to fallbackAdapter
 * for an AnyMode value that matches none of them.
 */
package com.zalrobex.min.sdk;

public final class AdapterRegistry {
    public static final AdapterRegistry instance = new AdapterRegistry();
    /**
     * A binding's field name decides nothing; only the class and serializer passed in, and the
     * branch in resolveAdapter that returns the field, matter.
     */
    public static final TypeAdapterBinding cellInfoAdapter = new TypeAdapterBinding(PrefsHolder.class, new CoverageSnapshotSerializer());
    public static final TypeAdapterBinding locationAdapter = new TypeAdapterBinding(SyncContract.class, new SessionJsonSerializer());
    public static final TypeAdapterBinding ioAdapter = new TypeAdapterBinding(CellSource2.class, new SnapshotSerializer());
    public static final TypeAdapterBinding channelAdapter = new TypeAdapterBinding(CompositeProvider.class, new LatencyResultSerializer());
    public static final TypeAdapterBinding networkEventAdapter = new TypeAdapterBinding(Snapshot.class, new SnapshotSerializer2());
    public static final TypeAdapterBinding geoAdapter = new TypeAdapterBinding(CombinedSettings.class, new CellInfoSerializer2());
    public static final TypeAdapterBinding cellSignalAdapter = new TypeAdapterBinding(DataSnapshot.class, new CellEventSerializer());
    public static final TypeAdapterBinding statsAdapter = new TypeAdapterBinding(SdkContract2.class, new PingKpiSerializer());
    public static final TypeAdapterBinding sessionAdapter = new TypeAdapterBinding(WifiScanEntity.class, new WifiScanSerializer());
    public static final TypeAdapterBinding connectionAdapter = new TypeAdapterBinding(SpeedTestEntity.class, new SpeedTestEntityAdapter());
    public static final TypeAdapterBinding wifiAdapter = new TypeAdapterBinding(CompositeSettings.class, new TraceRouteEntityAdapter());
    public static final TypeAdapterBinding dataAdapter = new TypeAdapterBinding(Measurable.class, new VideoEntityJsonSerializer());
    public static final TypeAdapterBinding commandAdapter = new TypeAdapterBinding(DataSourceContract.class, new WebEntitySerializer());
    public static final TypeAdapterBinding hardwareAdapter = new TypeAdapterBinding(YoutubeEntity.class, new YoutubeEntitySerializer());
    public static final TypeAdapterBinding serviceAdapter = new TypeAdapterBinding(ForwardingSdkInfo.class, new AccountInfoSerializer());
    /**
     * Paired with NullJsonSerializer and returned for AnyMode values that equal none of the
     * constants tested before it.
     */
    public static final TypeAdapterBinding fallbackAdapter = new TypeAdapterBinding(ConnectionSession.class, new NullJsonSerializer());

    // Maps a measurement type to its serializer binding; null when no type matches.
    public final TypeAdapterBinding resolveAdapter(NamedBase base) {
        TypeAdapterBinding adapter;
        // Null check: a null argument throws NullPointerException here instead of reaching the
        // comparisons.
        base.getClass();
        // Branches are tested top to bottom with equals and the first match wins, so a value equal
        // to a listed constant never reaches the AnyMode test even if it is also an AnyMode;
        // CELL_DATA comes from CellDataEvent, the rest from MeasurementType.
        if (base.equals(CellDataEvent.CELL_DATA)) {
            adapter = cellInfoAdapter;
        } else if (base.equals(MeasurementType.globalThroughput)) {
            adapter = locationAdapter;
        } else if (base.equals(MeasurementType.indoorOutdoor)) {
            adapter = ioAdapter;
        } else if (base.equals(MeasurementType.latencyHttp)) {
            adapter = channelAdapter;
        } else if (base.equals(MeasurementType.location)) {
            adapter = networkEventAdapter;
        } else if (base.equals(MeasurementType.locationCell)) {
            adapter = geoAdapter;
        } else if (base.equals(MeasurementType.phone)) {
            adapter = cellSignalAdapter;
        } else if (base.equals(MeasurementType.ping)) {
            adapter = statsAdapter;
        } else if (base.equals(MeasurementType.scanWifi)) {
            adapter = sessionAdapter;
        } else if (base.equals(MeasurementType.video)) {
            adapter = dataAdapter;
        } else if (base.equals(MeasurementType.web)) {
            adapter = commandAdapter;
        } else if (base.equals(MeasurementType.speedTest)) {
            adapter = connectionAdapter;
        } else if (base.equals(MeasurementType.traceRoute)) {
            adapter = wifiAdapter;
        } else if (base.equals(MeasurementType.youtube)) {
            adapter = hardwareAdapter;
        } else if (base.equals(MeasurementType.subscriptionInfo)) {
            adapter = serviceAdapter;
        } else if (base instanceof AnyMode) {
            adapter = fallbackAdapter;
        } else {
            // Reached for values that are neither equal to a listed constant nor an AnyMode; the
            // call only logs, so callers must cope with the null result.
            Logger2.unexpectedBranch();
            return null;
        }
        // Null check on the chosen binding before it is returned.
        adapter.getClass();
        return adapter;
    }
}
