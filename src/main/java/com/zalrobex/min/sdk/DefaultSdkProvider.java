/*
 * Supplies a fixed set of default SDK settings from one shared instance. Most getters either
 * return a shared settings singleton or build a new job descriptor. Such a descriptor combines a
 * measurement type, a sync policy, config or on/off flag, a SyncSettings batch format,
 * StorageConfig.INSTANCE, a job-specific config and a trailing int. Descriptors are created anew
 * on every call, while the parts inside them are shared singletons. Across these descriptors,
 * DefaultSyncPolicy jobs end in 1, DefaultSyncConfig2 jobs in 0 and BooleanFlag jobs in 2.
 */
package com.zalrobex.min.sdk;

import kotlin.Unit;


public final class DefaultSdkProvider implements ConfigProvider3 {

    /**
     * Holds no state, so one instance can be shared by all callers.
     */
    public static final DefaultSdkProvider INSTANCE = new DefaultSdkProvider();

    @Override
    public ExtendedTask getQuota() {
        // Builds a locationCell job with DefaultSyncPolicy, the array-events format and trailing
        // 1.
        SyncSettings syncSettings = new SyncSettings(BatchFormat.AsArrayEvents);
        MeasurementType measurement = MeasurementType.locationCell;
        DefaultSyncPolicy syncPolicy = DefaultSyncPolicy.INSTANCE;
        StorageConfig storageConfig = StorageConfig.INSTANCE;
        DefaultSyncConfig syncConfig = DefaultSyncConfig.INSTANCE;
        return new ExtendedTask(measurement, syncPolicy, syncSettings, storageConfig, syncConfig, 1);
    }

    @Override
    public ScheduledPipeline getNetworkInfo() {
        // Builds a traceRoute job in the AsBatch format, paired with DefaultTracerouteConfig and
        // trailing 0.
        SyncSettings syncSettings = new SyncSettings(BatchFormat.AsBatch);
        DefaultSyncConfig2 syncConfig = DefaultSyncConfig2.INSTANCE;
        StorageConfig storageConfig = StorageConfig.INSTANCE;
        return new ScheduledPipeline(
            MeasurementType.traceRoute,
            syncConfig,
            syncSettings,
            storageConfig,
            DefaultTracerouteConfig.INSTANCE,
            0
        );
    }

    @Override
    public CellSettings getCellInfo() {
        return DefaultCellSettings.INSTANCE;
    }

    @Override
    public ThroughputSource getWifiInfo() {
        return DefaultNetworkSettings.INSTANCE;
    }

    @Override
    public AccountPolicy getTelephony() {
        return AlwaysEnabledPolicy4.INSTANCE;
    }

    @Override
    public String getAppName() {
        return "";
    }

    @Override
    public boolean isEnabled() {
        // Constant true; nothing in this provider can switch these defaults off.
        return true;
    }

    @Override
    public AppTask getAppTask() {
        // The app task uses the DEFAULT task type with the same sync policy, array-events format
        // and trailing 1 as the locationCell job.
        SyncSettings syncSettings = new SyncSettings(BatchFormat.AsArrayEvents);
        AppTaskType taskType = AppTaskType.DEFAULT;
        DefaultSyncPolicy syncPolicy = DefaultSyncPolicy.INSTANCE;
        StorageConfig storageConfig = StorageConfig.INSTANCE;
        DefaultAppTaskConfig taskConfig = DefaultAppTaskConfig.INSTANCE;
        return new AppTask(taskType, syncPolicy, syncSettings, storageConfig, taskConfig, 1);
    }

    @Override
    public WebPolicy getWebInfo() {
        return DefaultRegionProvider.INSTANCE;
    }

    @Override
    public EventSource getEventSource() {
        return DefaultRetryConfig.INSTANCE;
    }

    @Override
    public SdkComponentBase getTestServer(NamedBase base) {
        // Hands this provider and base to SdkUtils4.selectKpiMetric and returns its result
        // unchanged.
        return SdkUtils4.selectKpiMetric(this, base);
    }

    @Override
    public EndpointInfo getEndpointInfo() {
        return EmptyConfig.INSTANCE;
    }

    @Override
    public ScheduledJob getLocation() {
        // The phone measurement is built switched on with BooleanFlag.enabled and the array-events
        // format.
        BooleanFlag booleanFlag = BooleanFlag.enabled;
        return new ScheduledJob(
            MeasurementType.phone,
            booleanFlag,
            new SyncSettings(BatchFormat.AsArrayEvents),
            StorageConfig.INSTANCE,
            DefaultSettings3.INSTANCE3,
            2
        );
    }

    @Override
    public DefaultRequestTask getPingInfo() {
        // The location measurement is built switched off with BooleanFlag.disabled; it differs
        // from the phone job in its flag and in using DefaultRequestConfig.
        BooleanFlag booleanFlag = BooleanFlag.disabled;
        return new DefaultRequestTask(
            MeasurementType.location,
            booleanFlag,
            new SyncSettings(BatchFormat.AsArrayEvents),
            StorageConfig.INSTANCE,
            DefaultRequestConfig.INSTANCE,
            2
        );
    }

    @Override
    public PollingTask getSpeedInfo() {
        // Builds the scanWifi job, also disabled, with DefaultScanSettings.
        BooleanFlag booleanFlag = BooleanFlag.disabled;
        return new PollingTask(
            MeasurementType.scanWifi,
            booleanFlag,
            new SyncSettings(BatchFormat.AsArrayEvents),
            StorageConfig.INSTANCE,
            DefaultScanSettings.INSTANCE,
            2
        );
    }

    @Override
    public NetworkScanSettings getCoverage() {
        return EmptyConfig2.instance;
    }

    @Override
    public DataUsageJob getDataUsage() {
        BooleanFlag booleanFlag = BooleanFlag.enabled;
        // Builds the globalThroughput job enabled, with NullConnectionInfo.EMPTY in the job-config
        // slot.
        return new DataUsageJob(
            MeasurementType.globalThroughput,
            booleanFlag,
            new SyncSettings(BatchFormat.AsArrayEvents),
            StorageConfig.INSTANCE,
            NullConnectionInfo.EMPTY,
            2
        );
    }

    @Override
    public EventsJob getEventsJob() {
        SyncSettings syncSettings = new SyncSettings(BatchFormat.AsArrayEvents);
        // The events job uses DefaultSyncConfig2 rather than DefaultSyncPolicy, which in this
        // class goes with trailing 0.
        MeasurementType measurement = MeasurementType.events;
        DefaultSyncConfig2 syncConfig = DefaultSyncConfig2.INSTANCE;
        StorageConfig storageConfig = StorageConfig.INSTANCE;
        DefaultEventsJobConfig jobConfig = DefaultEventsJobConfig.INSTANCE;
        return new EventsJob(measurement, syncConfig, syncSettings, storageConfig, jobConfig, 0);
    }

    @Override
    public SchedulerConfig getSchedulerConfig() {
        return DefaultSchedulerConfig.INSTANCE;
    }

    @Override
    public LocationSettings getLocationSettings() {
        return DefaultLocationSettings.INSTANCE;
    }

    @Override
    public ScheduledRequest getSimInfo() {
        BooleanFlag booleanFlag = BooleanFlag.enabled;
        // Builds the indoorOutdoor job enabled, with DefaultSettingsProvider as its config.
        return new ScheduledRequest(
            MeasurementType.indoorOutdoor,
            booleanFlag,
            new SyncSettings(BatchFormat.AsArrayEvents),
            StorageConfig.INSTANCE,
            DefaultSettingsProvider.INSTANCE,
            2
        );
    }

    @Override
    public ConnectionFlags getSettings() {
        return AlwaysEnabledPolicy3.INSTANCE;
    }

    @Override
    public SchedulerJob getTrafficInfo() {
        SyncSettings syncSettings = new SyncSettings(BatchFormat.AsArrayEvents);
        DefaultSyncConfig2 syncConfig = DefaultSyncConfig2.INSTANCE;
        StorageConfig storageConfig = StorageConfig.INSTANCE;
        // Builds the ping job with the array-events format, DefaultSyncConfig2 and trailing 0.
        DefaultPingSettings defaultPingSettings = DefaultPingSettings.instance;
        return new SchedulerJob(
            MeasurementType.ping,
            syncConfig,
            syncSettings,
            storageConfig,
            defaultPingSettings,
            0
        );
    }

    @Override
    public DataSettings getDataSettings() {
        return DefaultDataSettings.INSTANCE;
    }

    @Override
    public DeviceInfoConfig getDeviceInfo() {
        // Builds the youtube job in the AsBatch format with DefaultDeviceInfoConfig.
        return new DeviceInfoConfig(
            MeasurementType.youtube,
            DefaultSyncConfig2.INSTANCE,
            new SyncSettings(BatchFormat.AsBatch),
            StorageConfig.INSTANCE,
            DefaultDeviceInfoConfig.INSTANCE,
            0
        );
    }

    @Override
    public SpeedTestCustomJob getRadioInfo() {
        // The only descriptor here built without SyncSettings or a trailing int: subscriptionInfo
        // gets SpeedTestPolicy, DefaultBatchConfig.instance and Unit.INSTANCE as its config.
        return new SpeedTestCustomJob(
            MeasurementType.subscriptionInfo,
            SpeedTestPolicy.INSTANCE,
            DefaultBatchConfig.instance,
            StorageConfig.INSTANCE,
            Unit.INSTANCE
        );
    }

    @Override
    public SampleSettings getCarrierInfo() {
        return AccelerationSettings.INSTANCE;
    }

    @Override
    public RetryTask getNetworkState() {
        // Builds the latencyHttp job in the AsBatch format with DefaultTestSettings.
        SyncSettings syncSettings = new SyncSettings(BatchFormat.AsBatch);
        DefaultSyncConfig2 syncConfig = DefaultSyncConfig2.INSTANCE;
        StorageConfig storageConfig = StorageConfig.INSTANCE;
        DefaultTestSettings testSettings = DefaultTestSettings.INSTANCE;
        return new RetryTask(
            MeasurementType.latencyHttp,
            syncConfig,
            syncSettings,
            storageConfig,
            testSettings,
            0
        );
    }

    @Override
    public SpeedTestJob getMobilityInfo() {
        // Builds the speedTest job in the AsBatch format with DefaultSpeedTestConfig.
        return new SpeedTestJob(
            MeasurementType.speedTest,
            DefaultSyncConfig2.INSTANCE,
            new SyncSettings(BatchFormat.AsBatch),
            StorageConfig.INSTANCE,
            DefaultSpeedTestConfig.INSTANCE,
            0
        );
    }

    @Override
    public WebJob getEventInfo() {
        // Builds the web job with DefaultSettings2. AsBatch is used only by this job and the
        // traceRoute, youtube, latencyHttp and speedTest jobs, and every other SyncSettings here
        // uses AsArrayEvents.
        SyncSettings syncSettings = new SyncSettings(BatchFormat.AsBatch);
        DefaultSyncConfig2 syncConfig = DefaultSyncConfig2.INSTANCE;
        StorageConfig storageConfig = StorageConfig.INSTANCE;
        DefaultSettings2 webSettings = DefaultSettings2.INSTANCE;
        return new WebJob(MeasurementType.web, syncConfig, syncSettings, storageConfig, webSettings, 0);
    }

    @Override
    public Sized getDeviceSettings() {
        // Returns the shared DefaultRetentionPolicy singleton, typed as Sized.
        return DefaultRetentionPolicy.INSTANCE;
    }
}
