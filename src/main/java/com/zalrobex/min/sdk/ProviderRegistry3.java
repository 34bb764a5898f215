/*
 * Maps a Class to a JSON type adapter through a chain of exact class comparisons, each returning
 * the value of a static Lazy. Sixty-two Lazy fields are declared here, each wrapping one of three
 * factory classes built with an int selector, and the later checks read Lazy fields from
 * ExtraProviders instead. A factory only runs on the first getValue of its Lazy, and that result
 * is kept, so every later lookup of the same type gets the same adapter. A class with no matching
 * check yields null.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

/**
 * Holds one Lazy per supported class, all static, and maps a Class to its entry in
 * findProvider.
 */
public abstract class ProviderRegistry3 {

    /**
     * kotlin.LazyKt.lazy with only an initializer uses synchronized mode, so concurrent first
     * reads still run the factory once and share one value. ObjectFactory2 gets each selector from
     * 15 to 29 exactly once across these fields: 15, 17 and 29 here, 26 at readinessCache, and the
     * rest in the block from webResourceCache to snapshotDataCache.
     */
    public static final Lazy profileSourceCache = kotlin.LazyKt.lazy(new ObjectFactory2(15));

    public static final Lazy cellSignalCache = kotlin.LazyKt.lazy(new ObjectFactory2(17));

    public static final Lazy pingResultCache = kotlin.LazyKt.lazy(new ObjectFactory2(29));

    /**
     * ClassFactory gets each selector from 0 to 29 exactly once across the fields. This pair takes
     * 11 and 23, and the others sit in the trio starting at cellMetricsCache and in the long block
     * starting at counterSourceCache.
     */
    public static final Lazy doubleMetricsCache = kotlin.LazyKt.lazy(new ClassFactory(11));

    public static final Lazy locationSourceCache = kotlin.LazyKt.lazy(new ClassFactory(23));

    /**
     * ComponentFactory3 gets each selector from 0 to 16 exactly once. This run holds 5, 8, 9, 11
     * and 12, with 10 and 13 to 16 further down and 0 to 4, 6 and 7 in the final block.
     */
    public static final Lazy connectionSnapshot3Cache = kotlin.LazyKt.lazy(new ComponentFactory3(5));

    public static final Lazy networkSnapshot8Cache = kotlin.LazyKt.lazy(new ComponentFactory3(8));

    public static final Lazy networkMetricsCache = kotlin.LazyKt.lazy(new ComponentFactory3(9));

    public static final Lazy networkSnapshot6Cache = kotlin.LazyKt.lazy(new ComponentFactory3(11));

    public static final Lazy throughputSourceCache = kotlin.LazyKt.lazy(new ComponentFactory3(12));

    /**
     * This is the only ObjectFactory2 entry between ComponentFactory3 groups. Field order only
     * sets the order in which the Lazy wrappers are created when the class initializes; lookup
     * order comes from the checks in findProvider.
     */
    public static final Lazy readinessCache = kotlin.LazyKt.lazy(new ObjectFactory2(26));

    /**
     * ClassFactory selectors 7, 18 and 29, which findProvider returns for CellMetrics, ContextInfo
     * and NetworkIdentity.
     */
    public static final Lazy cellMetricsCache = kotlin.LazyKt.lazy(new ClassFactory(7));

    public static final Lazy contextInfoCache = kotlin.LazyKt.lazy(new ClassFactory(18));

    public static final Lazy networkIdentityCache = kotlin.LazyKt.lazy(new ClassFactory(29));

    /**
     * ComponentFactory3 selectors 10 and 13 to 16, which findProvider returns for ListProvider,
     * ConnectionState3, VideoFrameInfo, SdkSettings3 and TrafficSource.
     */
    public static final Lazy listProviderCache = kotlin.LazyKt.lazy(new ComponentFactory3(10));

    public static final Lazy connectionState3Cache = kotlin.LazyKt.lazy(new ComponentFactory3(13));

    public static final Lazy videoFrameInfoCache = kotlin.LazyKt.lazy(new ComponentFactory3(14));

    public static final Lazy sdkSettings3Cache = kotlin.LazyKt.lazy(new ComponentFactory3(15));

    public static final Lazy trafficSourceCache = kotlin.LazyKt.lazy(new ComponentFactory3(16));

    /**
     * ObjectFactory2 selectors 16 and 18 to 25 here, then 27 and 28 below. Together with 15, 17,
     * 26 and 29 declared above, they cover 15 to 29 with no gap and no repeat.
     */
    public static final Lazy webResourceCache = kotlin.LazyKt.lazy(new ObjectFactory2(16));

    public static final Lazy throughputProvider2Cache = kotlin.LazyKt.lazy(new ObjectFactory2(18));

    public static final Lazy usageTimeSourceCache = kotlin.LazyKt.lazy(new ObjectFactory2(19));

    public static final Lazy connectionState4Cache = kotlin.LazyKt.lazy(new ObjectFactory2(20));

    public static final Lazy eventSource2Cache = kotlin.LazyKt.lazy(new ObjectFactory2(21));

    public static final Lazy callRecordCache = kotlin.LazyKt.lazy(new ObjectFactory2(22));

    public static final Lazy scheduleConfigCache = kotlin.LazyKt.lazy(new ObjectFactory2(23));

    public static final Lazy speedTestSettingsCache = kotlin.LazyKt.lazy(new ObjectFactory2(24));

    public static final Lazy throughputSummaryCache = kotlin.LazyKt.lazy(new ObjectFactory2(25));

    public static final Lazy snapshotProgressCache = kotlin.LazyKt.lazy(new ObjectFactory2(27));

    public static final Lazy snapshotDataCache = kotlin.LazyKt.lazy(new ObjectFactory2(28));

    /**
     * The longest run takes ClassFactory selectors 0 to 6, 8 to 10, 12 to 17, 19 to 22 and 24 to
     * 28. These are exactly the values not used by the five ClassFactory fields declared earlier
     * (7, 11, 18, 23, 29).
     */
    public static final Lazy counterSourceCache = kotlin.LazyKt.lazy(new ClassFactory(0));

    public static final Lazy sdkConfigCache = kotlin.LazyKt.lazy(new ClassFactory(1));

    public static final Lazy sdkRuntimeContextCache = kotlin.LazyKt.lazy(new ClassFactory(2));

    public static final Lazy defaultsCache = kotlin.LazyKt.lazy(new ClassFactory(3));

    public static final Lazy snapshotSource2Cache = kotlin.LazyKt.lazy(new ClassFactory(4));

    public static final Lazy providerInfo4Cache = kotlin.LazyKt.lazy(new ClassFactory(5));

    public static final Lazy signalMetrics2Cache = kotlin.LazyKt.lazy(new ClassFactory(6));

    public static final Lazy itemsProviderCache = kotlin.LazyKt.lazy(new ClassFactory(8));

    public static final Lazy sdkEnvironmentCache = kotlin.LazyKt.lazy(new ClassFactory(9));

    public static final Lazy timeSettingsCache = kotlin.LazyKt.lazy(new ClassFactory(10));

    public static final Lazy providerInfo2Cache = kotlin.LazyKt.lazy(new ClassFactory(12));

    public static final Lazy wifiScanStatsCache = kotlin.LazyKt.lazy(new ClassFactory(13));

    public static final Lazy configurationSourceCache = kotlin.LazyKt.lazy(new ClassFactory(14));

    public static final Lazy sampleStatisticsCache = kotlin.LazyKt.lazy(new ClassFactory(15));

    public static final Lazy cellSignal2Cache = kotlin.LazyKt.lazy(new ClassFactory(16));

    public static final Lazy providerInfoCache = kotlin.LazyKt.lazy(new ClassFactory(17));

    public static final Lazy upnpDeviceCache = kotlin.LazyKt.lazy(new ClassFactory(19));

    public static final Lazy networkSettingsCache = kotlin.LazyKt.lazy(new ClassFactory(20));

    public static final Lazy measurementParamsCache = kotlin.LazyKt.lazy(new ClassFactory(21));

    public static final Lazy channelSourceCache = kotlin.LazyKt.lazy(new ClassFactory(22));

    public static final Lazy windowSourceCache = kotlin.LazyKt.lazy(new ClassFactory(24));

    public static final Lazy timerSourceCache = kotlin.LazyKt.lazy(new ClassFactory(25));

    public static final Lazy conditionCheckerCache = kotlin.LazyKt.lazy(new ClassFactory(26));

    public static final Lazy connectionSnapshot2Cache = kotlin.LazyKt.lazy(new ClassFactory(27));

    public static final Lazy sdkContractCache = kotlin.LazyKt.lazy(new ClassFactory(28));

    /**
     * The final block takes ComponentFactory3 selectors 0 to 4, 6 and 7. Static fields initialize
     * in declaration order, so these wrappers are created last, but none of their factories is
     * asked for a value until the first getValue.
     */
    public static final Lazy deviceSourceCache = kotlin.LazyKt.lazy(new ComponentFactory3(0));

    public static final Lazy bandwidthSourceCache = kotlin.LazyKt.lazy(new ComponentFactory3(1));

    public static final Lazy cellInfoListCache = kotlin.LazyKt.lazy(new ComponentFactory3(2));

    public static final Lazy deviceInfoSourceCache = kotlin.LazyKt.lazy(new ComponentFactory3(3));

    public static final Lazy cellSnapshotSourceCache = kotlin.LazyKt.lazy(new ComponentFactory3(4));

    public static final Lazy configCache = kotlin.LazyKt.lazy(new ComponentFactory3(6));

    /**
     * This is the last field declared, and IntervalSettings is also the last local check in
     * findProvider, its 62nd comparison.
     */
    public static final Lazy intervalSettingsCache = kotlin.LazyKt.lazy(new ComponentFactory3(7));

    /**
     * Runs the checks top to bottom and returns from the first one whose class equals type.
     * Class.equals is identity, so only the exact class listed matches. For example,
     * findProvider(EmptyCellInfo2.class) fails the WebResource.class check and every other one and
     * returns null, even though EmptyCellInfo2 implements WebResource. A null type throws
     * NullPointerException on the first check.
     */
    public static JsonTypeAdapter findProvider(Class type) {
        // Each hit casts the Lazy value to JsonTypeAdapter. A factory whose product is some other
        // type fails here with ClassCastException on the first lookup of that class, not when the
        // registry class is loaded.
        if (type.equals(ConnectionState3.class)) return (JsonTypeAdapter) connectionState3Cache.getValue();
        if (type.equals(NetworkSnapshot8.class)) return (JsonTypeAdapter) networkSnapshot8Cache.getValue();
        if (type.equals(ConnectionSnapshot3.class)) return (JsonTypeAdapter) connectionSnapshot3Cache.getValue();
        if (type.equals(NetworkSnapshot6.class)) return (JsonTypeAdapter) networkSnapshot6Cache.getValue();
        if (type.equals(NetworkMetrics.class)) return (JsonTypeAdapter) networkMetricsCache.getValue();
        if (type.equals(ThroughputSource.class)) return (JsonTypeAdapter) throughputSourceCache.getValue();
        // For a class listed once, its position only changes how many comparisons a lookup makes
        // before returning. The result stays the same whatever the field order or factory class.
        if (type.equals(Readiness.class)) return (JsonTypeAdapter) readinessCache.getValue();
        if (type.equals(ProfileSource.class)) return (JsonTypeAdapter) profileSourceCache.getValue();
        if (type.equals(CellSignal.class)) return (JsonTypeAdapter) cellSignalCache.getValue();
        if (type.equals(PingResult.class)) return (JsonTypeAdapter) pingResultCache.getValue();
        if (type.equals(DoubleMetrics.class)) return (JsonTypeAdapter) doubleMetricsCache.getValue();
        if (type.equals(LocationSource.class)) return (JsonTypeAdapter) locationSourceCache.getValue();
        if (type.equals(VideoFrameInfo.class)) return (JsonTypeAdapter) videoFrameInfoCache.getValue();
        if (type.equals(SdkSettings3.class)) return (JsonTypeAdapter) sdkSettings3Cache.getValue();
        if (type.equals(TrafficSource.class)) return (JsonTypeAdapter) trafficSourceCache.getValue();
        if (type.equals(ThroughputProvider2.class)) return (JsonTypeAdapter) throughputProvider2Cache.getValue();
        if (type.equals(WebResource.class)) return (JsonTypeAdapter) webResourceCache.getValue();
        if (type.equals(UsageTimeSource.class)) return (JsonTypeAdapter) usageTimeSourceCache.getValue();
        if (type.equals(ConnectionState4.class)) return (JsonTypeAdapter) connectionState4Cache.getValue();
        if (type.equals(CallRecord.class)) return (JsonTypeAdapter) callRecordCache.getValue();
        if (type.equals(ScheduleConfig.class)) return (JsonTypeAdapter) scheduleConfigCache.getValue();
        if (type.equals(SpeedTestSettings.class)) return (JsonTypeAdapter) speedTestSettingsCache.getValue();
        if (type.equals(ThroughputSummary.class)) return (JsonTypeAdapter) throughputSummaryCache.getValue();
        if (type.equals(SnapshotProgress.class)) return (JsonTypeAdapter) snapshotProgressCache.getValue();
        if (type.equals(SnapshotData.class)) return (JsonTypeAdapter) snapshotDataCache.getValue();
        // Late checks cost more comparisons: SdkRuntimeContext is the 26th.
        if (type.equals(SdkRuntimeContext.class)) return (JsonTypeAdapter) sdkRuntimeContextCache.getValue();
        if (type.equals(Defaults.class)) return (JsonTypeAdapter) defaultsCache.getValue();
        if (type.equals(CellMetrics.class)) return (JsonTypeAdapter) cellMetricsCache.getValue();
        if (type.equals(ContextInfo.class)) return (JsonTypeAdapter) contextInfoCache.getValue();
        if (type.equals(NetworkIdentity.class)) return (JsonTypeAdapter) networkIdentityCache.getValue();
        if (type.equals(ListProvider.class)) return (JsonTypeAdapter) listProviderCache.getValue();
        if (type.equals(CounterSource.class)) return (JsonTypeAdapter) counterSourceCache.getValue();
        if (type.equals(SdkConfig.class)) return (JsonTypeAdapter) sdkConfigCache.getValue();
        if (type.equals(SnapshotSource2.class)) return (JsonTypeAdapter) snapshotSource2Cache.getValue();
        if (type.equals(ProviderInfo4.class)) return (JsonTypeAdapter) providerInfo4Cache.getValue();
        if (type.equals(SignalMetrics2.class)) return (JsonTypeAdapter) signalMetrics2Cache.getValue();
        if (type.equals(ItemsProvider.class)) return (JsonTypeAdapter) itemsProviderCache.getValue();
        if (type.equals(SdkEnvironment.class)) return (JsonTypeAdapter) sdkEnvironmentCache.getValue();
        if (type.equals(EventSource2.class)) return (JsonTypeAdapter) eventSource2Cache.getValue();
        if (type.equals(BandwidthSource.class)) return (JsonTypeAdapter) bandwidthSourceCache.getValue();
        if (type.equals(ConnectionSnapshot2.class)) return (JsonTypeAdapter) connectionSnapshot2Cache.getValue();
        if (type.equals(SdkContract.class)) return (JsonTypeAdapter) sdkContractCache.getValue();
        if (type.equals(CellInfoList.class)) return (JsonTypeAdapter) cellInfoListCache.getValue();
        if (type.equals(DeviceSource.class)) return (JsonTypeAdapter) deviceSourceCache.getValue();
        if (type.equals(ConditionChecker.class)) return (JsonTypeAdapter) conditionCheckerCache.getValue();
        if (type.equals(DeviceInfoSource.class)) return (JsonTypeAdapter) deviceInfoSourceCache.getValue();
        if (type.equals(TimeSettings.class)) return (JsonTypeAdapter) timeSettingsCache.getValue();
        if (type.equals(ProviderInfo2.class)) return (JsonTypeAdapter) providerInfo2Cache.getValue();
        if (type.equals(WifiScanStats.class)) return (JsonTypeAdapter) wifiScanStatsCache.getValue();
        if (type.equals(UpnpDevice.class)) return (JsonTypeAdapter) upnpDeviceCache.getValue();
        if (type.equals(NetworkSettings.class)) return (JsonTypeAdapter) networkSettingsCache.getValue();
        if (type.equals(ConfigurationSource.class)) return (JsonTypeAdapter) configurationSourceCache.getValue();
        if (type.equals(SampleStatistics.class)) return (JsonTypeAdapter) sampleStatisticsCache.getValue();
        if (type.equals(CellSignal2.class)) return (JsonTypeAdapter) cellSignal2Cache.getValue();
        if (type.equals(ProviderInfo.class)) return (JsonTypeAdapter) providerInfoCache.getValue();
        if (type.equals(MeasurementParams.class)) return (JsonTypeAdapter) measurementParamsCache.getValue();
        if (type.equals(ChannelSource.class)) return (JsonTypeAdapter) channelSourceCache.getValue();
        if (type.equals(WindowSource.class)) return (JsonTypeAdapter) windowSourceCache.getValue();
        if (type.equals(TimerSource.class)) return (JsonTypeAdapter) timerSourceCache.getValue();
        if (type.equals(CellSnapshotSource.class)) return (JsonTypeAdapter) cellSnapshotSourceCache.getValue();
        if (type.equals(Config.class)) return (JsonTypeAdapter) configCache.getValue();
        if (type.equals(IntervalSettings.class)) return (JsonTypeAdapter) intervalSettingsCache.getValue();
        // From here the checks read Lazy fields declared on ExtraProviders. The JVM initializes
        // that class on its first static field read, so this happens only once some lookup has
        // missed all 62 local entries.
        Lazy firstExtraProvider = ExtraProviders.providerInfo3Cache;
        if (type.equals(ProviderInfo3.class)) return (JsonTypeAdapter) ExtraProviders.providerInfo3Cache.getValue();
        if (type.equals(ConnectivityState.class)) return (JsonTypeAdapter) ExtraProviders.connectivityStateCache.getValue();
        if (type.equals(SignalInfo.class)) return (JsonTypeAdapter) ExtraProviders.signalInfoCache.getValue();
        if (type.equals(SignalLevels.class)) return (JsonTypeAdapter) ExtraProviders.signalLevelsCache.getValue();
        if (type.equals(CellInfoSource.class)) return (JsonTypeAdapter) ExtraProviders.cellInfoSourceCache.getValue();
        if (type.equals(CellInfoSource2.class)) return (JsonTypeAdapter) ExtraProviders.cellInfoSource2Cache.getValue();
        if (type.equals(SdkQueryResult.class)) return (JsonTypeAdapter) ExtraProviders.sdkQueryResultCache.getValue();
        if (type.equals(LteCell.class)) return (JsonTypeAdapter) ExtraProviders.lteCellCache.getValue();
        if (type.equals(NetworkCounts.class)) return (JsonTypeAdapter) ExtraProviders.networkCountsCache.getValue();
        if (type.equals(ProviderInfo5.class)) return (JsonTypeAdapter) ExtraProviders.providerInfo5Cache.getValue();
        if (type.equals(CellCounters.class)) return (JsonTypeAdapter) ExtraProviders.cellCountersCache.getValue();
        if (type.equals(WcdmaCellData.class)) return (JsonTypeAdapter) ExtraProviders.wcdmaCellDataCache.getValue();
        if (type.equals(SensorEvent3.class)) return (JsonTypeAdapter) ExtraProviders.sensorEvent3Cache.getValue();
        if (type.equals(SampleSettings.class)) return (JsonTypeAdapter) ExtraProviders.sampleSettingsCache.getValue();
        if (type.equals(ThroughputData.class)) return (JsonTypeAdapter) ExtraProviders.throughputDataCache.getValue();
        if (type.equals(TimedDataInfo.class)) return (JsonTypeAdapter) ExtraProviders.timedDataInfoCache.getValue();
        if (type.equals(NetworkInfo3.class)) return (JsonTypeAdapter) ExtraProviders.networkInfo3Cache.getValue();
        if (type.equals(Sensor2.class)) return (JsonTypeAdapter) ExtraProviders.sensor2Cache.getValue();
        if (type.equals(ScanConfig2.class)) return (JsonTypeAdapter) ExtraProviders.scanConfig2Cache.getValue();
        if (type.equals(CellState.class)) return (JsonTypeAdapter) ExtraProviders.cellStateCache.getValue();
        if (type.equals(ConnectionInfo7.class)) return (JsonTypeAdapter) ExtraProviders.connectionInfo7Cache.getValue();
        if (type.equals(NetworkSnapshot9.class)) return (JsonTypeAdapter) ExtraProviders.networkSnapshot9Cache.getValue();
        if (type.equals(NetworkStatus.class)) return (JsonTypeAdapter) ExtraProviders.networkStatusCache.getValue();
        if (type.equals(KeyState.class)) return (JsonTypeAdapter) ExtraProviders.keyStateCache.getValue();
        // The ExtraProviders entries follow the same contract as the local ones: exact class
        // match, one cached value per Lazy, and a cast to JsonTypeAdapter on return.
        if (type.equals(SdkConfig2.class)) return (JsonTypeAdapter) ExtraProviders.sdkConfig2Cache.getValue();
        if (type.equals(SnapshotBase.class)) return (JsonTypeAdapter) ExtraProviders.snapshotBaseCache.getValue();
        if (type.equals(CellEventsSource.class)) return (JsonTypeAdapter) ExtraProviders.cellEventsSourceCache.getValue();
        if (type.equals(CellRecord.class)) return (JsonTypeAdapter) ExtraProviders.cellRecordCache.getValue();
        if (type.equals(SlotInfoSource.class)) return (JsonTypeAdapter) ExtraProviders.slotInfoSourceCache.getValue();
        if (type.equals(ThrottleInfo.class)) return (JsonTypeAdapter) ExtraProviders.throttleInfoCache.getValue();
        if (type.equals(LevelSpec.class)) return (JsonTypeAdapter) ExtraProviders.levelSpecCache.getValue();
        if (type.equals(PositionedItem.class)) return (JsonTypeAdapter) ExtraProviders.positionedItemCache.getValue();
        if (type.equals(CellConnection.class)) return (JsonTypeAdapter) ExtraProviders.cellConnectionCache.getValue();
        if (type.equals(ThresholdProvider.class)) return (JsonTypeAdapter) ExtraProviders.thresholdProviderCache.getValue();
        if (type.equals(MetricSource.class)) return (JsonTypeAdapter) ExtraProviders.metricSourceCache.getValue();
        if (type.equals(SizeRange.class)) return (JsonTypeAdapter) ExtraProviders.sizeRangeCache.getValue();
        if (type.equals(SdkConstants3.class)) return (JsonTypeAdapter) ExtraProviders.sdkConstants3Cache.getValue();
        if (type.equals(LocationSnapshot.class)) return (JsonTypeAdapter) ExtraProviders.locationSnapshotCache.getValue();
        if (type.equals(BatteryInfo2.class)) return (JsonTypeAdapter) ExtraProviders.batteryInfo2Cache.getValue();
        if (type.equals(TimerConfig.class)) return (JsonTypeAdapter) ExtraProviders.timerConfigCache.getValue();
        if (type.equals(Sized.class)) return (JsonTypeAdapter) ExtraProviders.sizedCache.getValue();
        if (type.equals(ConnectivityState2.class)) return (JsonTypeAdapter) ExtraProviders.connectivityState2Cache.getValue();
        if (type.equals(ItemLimits.class)) return (JsonTypeAdapter) ExtraProviders.itemLimitsCache.getValue();
        if (type.equals(NetworkStatus2.class)) return (JsonTypeAdapter) ExtraProviders.networkStatus2Cache.getValue();
        if (type.equals(NetworkSnapshot8.class)) return (JsonTypeAdapter) ExtraProviders.networkSnapshot8Cache.getValue();
        if (type.equals(TimeWindow.class)) return (JsonTypeAdapter) ExtraProviders.timeWindowCache.getValue();
        if (type.equals(SnapshotSource.class)) return (JsonTypeAdapter) ExtraProviders.snapshotSourceCache.getValue();
        if (type.equals(FrequencyInfo.class)) return (JsonTypeAdapter) ExtraProviders.frequencyInfoCache.getValue();
        if (type.equals(PingStatsSummary.class)) return (JsonTypeAdapter) ExtraProviders.pingStatsSummaryCache.getValue();
        if (type.equals(DeviceSettings.class)) return (JsonTypeAdapter) ExtraProviders.deviceSettingsCache.getValue();
        if (type.equals(NetworkFlags.class)) return (JsonTypeAdapter) ExtraProviders.networkFlagsCache.getValue();
        if (type.equals(StatusFlags.class)) return (JsonTypeAdapter) ExtraProviders.statusFlagsCache.getValue();
        if (type.equals(ConnectionKeyBase.class)) return (JsonTypeAdapter) ExtraProviders.connectionKeyBaseCache.getValue();
        if (type.equals(NetworkInfo2.class)) return (JsonTypeAdapter) ExtraProviders.networkInfo2Cache.getValue();
        // To add a type, declare its Lazy here or on ExtraProviders and also add a check. A Lazy
        // with no check is never returned by this method.
        if (type.equals(NotificationInfo.class)) return (JsonTypeAdapter) ExtraProviders.notificationInfoCache.getValue();
        if (type.equals(ConnectionInfo8.class)) return (JsonTypeAdapter) ExtraProviders.connectionInfo8Cache.getValue();
        if (type.equals(TrafficInfo.class)) return (JsonTypeAdapter) ExtraProviders.trafficInfoCache.getValue();
        if (type.equals(IpLocationInfo.class)) return (JsonTypeAdapter) ExtraProviders.ipLocationInfoCache.getValue();
        if (type.equals(ApnInfo.class)) return (JsonTypeAdapter) ExtraProviders.apnInfoCache.getValue();
        if (type.equals(ProfileSet.class)) return (JsonTypeAdapter) ExtraProviders.profileSetCache.getValue();
        if (type.equals(NetworkScanSettings.class)) return (JsonTypeAdapter) ExtraProviders.networkScanSettingsCache.getValue();
        if (type.equals(ConfigState.class)) return (JsonTypeAdapter) ExtraProviders.configStateCache.getValue();
        if (type.equals(AccountPolicy.class)) return (JsonTypeAdapter) ExtraProviders.accountPolicyCache.getValue();
        if (type.equals(ConnectionFlags.class)) return (JsonTypeAdapter) ExtraProviders.connectionFlagsCache.getValue();
        if (type.equals(EventSource.class)) return (JsonTypeAdapter) ExtraProviders.eventSourceCache.getValue();
        if (type.equals(NetworkIdentity2.class)) return (JsonTypeAdapter) ExtraProviders.networkIdentity2Cache.getValue();
        // Reached for any class with no exact match, after all 128 comparisons have run. Callers
        // get null rather than an exception, so they must handle a missing adapter themselves.
        return null;
    }
}
