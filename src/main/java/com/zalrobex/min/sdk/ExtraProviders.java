/*
 * Holds one Kotlin Lazy per JSON adapter as public static fields. Each wraps a constructor
 * reference, so loading the class builds no adapter. The first getValue() on a field constructs
 * its adapter, and every later call returns that same instance. The Lazy fields are raw, so
 * getValue() returns Object and callers cast it to the adapter type they expect. Which adapter a
 * field yields is set by its constructor reference alone.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

/**
 * The second half of the JSON adapter registry: one lazily built adapter per type, looked up by
 * ProviderRegistry3.findProvider after its own entries.
 */
public final class ExtraProviders {
    /**
     * The class has only static fields and is never instantiated.
     */
    private ExtraProviders() {
    }

    /**
     * lazy with no mode is synchronized: if two threads ask at once, the constructor still runs
     * only once. If it throws, nothing is stored, the exception reaches the caller, and the next
     * getValue() tries again.
     */
    public static final Lazy providerInfo3Cache = kotlin.LazyKt.lazy(CredentialsSerializer::new);
    public static final Lazy signalInfoCache = kotlin.LazyKt.lazy(CellIdentitySerializer::new);
    public static final Lazy signalLevelsCache = kotlin.LazyKt.lazy(SignalSerializer2::new);
    public static final Lazy cellInfoSourceCache = kotlin.LazyKt.lazy(CellInfoSerializer::new);
    public static final Lazy sdkQueryResultCache = kotlin.LazyKt.lazy(CellInfoSerializer3::new);
    public static final Lazy lteCellCache = kotlin.LazyKt.lazy(CellSignalSerializer::new);
    public static final Lazy networkCountsCache = kotlin.LazyKt.lazy(CellLocationAdapter::new);
    public static final Lazy cellCountersCache = kotlin.LazyKt.lazy(SignalSerializer::new);
    public static final Lazy wcdmaCellDataCache = kotlin.LazyKt.lazy(SignalStrengthAdapter::new);
    public static final Lazy sampleSettingsCache = kotlin.LazyKt.lazy(SensorWindowSerializer::new);
    public static final Lazy throughputDataCache = kotlin.LazyKt.lazy(SensorWaitJsonAdapter::new);
    public static final Lazy networkInfo3Cache = kotlin.LazyKt.lazy(SimInfoJsonSerializer::new);
    public static final Lazy sensor2Cache = kotlin.LazyKt.lazy(SensorJsonAdapter::new);
    public static final Lazy scanConfig2Cache = kotlin.LazyKt.lazy(SensorEventAdapter::new);
    public static final Lazy connectionInfo7Cache = kotlin.LazyKt.lazy(WifiSnapshotAdapter::new);
    public static final Lazy networkSnapshot9Cache = kotlin.LazyKt.lazy(WifiChannelSerializer::new);
    /**
     * isInitialized() on any of these fields reports whether its adapter has been built, without
     * building it.
     */
    public static final Lazy networkStatusCache = kotlin.LazyKt.lazy(MergeSettingsAdapter::new);
    public static final Lazy sdkConfig2Cache = kotlin.LazyKt.lazy(NetworkInfoAdapter::new);
    public static final Lazy snapshotBaseCache = kotlin.LazyKt.lazy(SnapshotSerializer::new);
    public static final Lazy cellEventsSourceCache = kotlin.LazyKt.lazy(CellGroupAdapter::new);
    public static final Lazy slotInfoSourceCache = kotlin.LazyKt.lazy(NeighbourCellAdapter::new);
    public static final Lazy throttleInfoCache = kotlin.LazyKt.lazy(SignalQualityJsonAdapter::new);
    public static final Lazy levelSpecCache = kotlin.LazyKt.lazy(NeighbourCellAdapter2::new);
    public static final Lazy positionedItemCache = kotlin.LazyKt.lazy(SignalStrengthSerializer::new);
    public static final Lazy cellConnectionCache = kotlin.LazyKt.lazy(GsmCellSerializer::new);
    public static final Lazy thresholdProviderCache = kotlin.LazyKt.lazy(RssiJsonAdapter::new);
    public static final Lazy sizeRangeCache = kotlin.LazyKt.lazy(LteSignalAdapter::new);
    /**
     * A built adapter is held through a static field, so it lives as long as this class stays
     * loaded.
     */
    public static final Lazy batteryInfo2Cache = kotlin.LazyKt.lazy(BatteryInfoAdapter::new);
    public static final Lazy timerConfigCache = kotlin.LazyKt.lazy(SyncIntervalAdapter::new);
    public static final Lazy sizedCache = kotlin.LazyKt.lazy(SyncBanSerializer::new);
    public static final Lazy itemLimitsCache = kotlin.LazyKt.lazy(BandwidthJsonAdapter::new);
    public static final Lazy networkSnapshot8Cache = kotlin.LazyKt.lazy(BatterySerializer::new);
    public static final Lazy timeWindowCache = kotlin.LazyKt.lazy(MemoryInfoAdapter::new);
    public static final Lazy snapshotSourceCache = kotlin.LazyKt.lazy(StatsJsonAdapter::new);
    public static final Lazy frequencyInfoCache = kotlin.LazyKt.lazy(CpuInfoJsonAdapter::new);
    public static final Lazy pingStatsSummaryCache = kotlin.LazyKt.lazy(CpuInfoSerializer::new);
    /**
     * The fields are independent: reading one runs only its own constructor.
     */
    public static final Lazy deviceSettingsCache = kotlin.LazyKt.lazy(SnapshotJsonAdapter2::new);
    public static final Lazy networkFlagsCache = kotlin.LazyKt.lazy(NrStateSerializer::new);
    public static final Lazy statusFlagsCache = kotlin.LazyKt.lazy(SleepStageSerializer::new);
    public static final Lazy connectionKeyBaseCache = kotlin.LazyKt.lazy(WrapperSerializer::new);
    public static final Lazy notificationInfoCache = kotlin.LazyKt.lazy(NotificationSerializer::new);
    public static final Lazy connectionInfo8Cache = kotlin.LazyKt.lazy(ImportanceSerializer::new);
    public static final Lazy ipLocationInfoCache = kotlin.LazyKt.lazy(GeoInfoSerializer::new);
    public static final Lazy profileSetCache = kotlin.LazyKt.lazy(ProfileSerializer::new);
    public static final Lazy networkScanSettingsCache = kotlin.LazyKt.lazy(WifiOffloadingAdapter::new);
    public static final Lazy configStateCache = kotlin.LazyKt.lazy(DataRetentionSettingsAdapter::new);
    public static final Lazy accountPolicyCache = kotlin.LazyKt.lazy(AccountInfoSerializer2::new);
    public static final Lazy connectionFlagsCache = kotlin.LazyKt.lazy(ScanWifiJsonAdapter::new);
    public static final Lazy eventSourceCache = kotlin.LazyKt.lazy(CellGeofenceJsonAdapter::new);
    /**
     * The fields are final, so a registered adapter cannot be swapped at run time. A different one
     * needs a different constructor reference here.
     */
    public static final Lazy networkIdentity2Cache = kotlin.LazyKt.lazy(ScoreSerializer::new);
}
