package com.zalrobex.min.sdk;

import prefs.PreferenceStore;
import runtime.LazyValue;

/**
 * Configuration provider built on one PreferenceStore. Only the opt-in flag and the testing key
 * are read in the constructor. Every other dependency is wrapped in a LazyValue, so its supplier
 * runs at the first getter call, not at construction.
 */
public final class SdkDependencies2 implements ConfigProvider3 {
    public final LazyValue deviceInfoSource;
    public final LazyValue adService;
    public final boolean optIn;
    public final String testingKey;
    public final LazyValue executorService;
    public final LazyValue scanCallback;
    public final LazyValue sessionInfoSource;
    public final LazyValue screenInfoSource;
    public final LazyValue dataUsageSource;
    public final LazyValue statusSource;
    public final LazyValue configState;
    public final LazyValue settingsAccessor;
    public final LazyValue retryTask;
    public final LazyValue schedulerJob;
    public final LazyValue deviceSettingsAccessor;
    public final LazyValue scheduledJob;
    public final LazyValue sampleConfig;
    public final LazyValue taskSource;
    public final LazyValue zonedMomentProvider;
    public final LazyValue taskRunner;
    public final LazyValue configHolder;
    public final LazyValue webInfoSource;
    public final LazyValue callInfoSource;
    public final LazyValue radioInfoSource;
    public final LazyValue scheduledPipeline;
    public final LazyValue settings;
    public final LazyValue speedTestCustomJob;
    public final LazyValue telephonySource;
    public final LazyValue eventTaskSource;
    public final LazyValue audioInfoSource;

    /**
     * store must be non-null; it is read twice here and captured by every supplier. The integer
     * passed with the store picks what each supplier builds. ProviderSupplier and
     * ConfigValueLoader number their cases separately, so the same index means different things in
     * the two. If an index points at a different type, the matching getter's cast throws
     * ClassCastException on first use.
     */
    public SdkDependencies2(final PreferenceStore store) {
        // Read once. Later changes to the store are not seen by isEnabled or getAppName.
        this.optIn = store.getBoolean(EventKey.OPT_IN.getKey());
        this.testingKey = store.getString(EventKey.TESTING.getKey());
        this.zonedMomentProvider = new LazyValue(new ProviderSupplier(store, 15));
        this.webInfoSource = new LazyValue(new ProviderSupplier(store, 17));
        this.configState = new LazyValue(new ProviderSupplier(store, 27));
        this.adService = new LazyValue(new ProviderSupplier(store, 28));
        this.scanCallback = new LazyValue(new ProviderSupplier(store, 29));
        this.executorService = new LazyValue(new ConfigValueLoader(store, 0));
        this.callInfoSource = new LazyValue(new ConfigValueLoader(store, 1));
        this.audioInfoSource = new LazyValue(new ConfigValueLoader(store, 2));
        this.sampleConfig = new LazyValue(new ConfigValueLoader(store, 3));
        this.telephonySource = new LazyValue(new ConfigValueLoader(store, 4));
        this.settings = new LazyValue(new ProviderSupplier(store, 26));
        this.sessionInfoSource = new LazyValue(new ConfigValueLoader(store, 5));
        this.deviceSettingsAccessor = new LazyValue(new ConfigValueLoader(store, 6));
        this.taskSource = new LazyValue(new ConfigValueLoader(store, 7));
        this.dataUsageSource = new LazyValue(new ConfigValueLoader(store, 8));
        this.retryTask = new LazyValue(new ConfigValueLoader(store, 9));
        this.speedTestCustomJob = new LazyValue(new ConfigValueLoader(store, 10));
        this.eventTaskSource = new LazyValue(new ConfigValueLoader(store, 11));
        this.statusSource = new LazyValue(new ConfigValueLoader(store, 12));
        this.scheduledJob = new LazyValue(new ProviderSupplier(store, 16));
        this.screenInfoSource = new LazyValue(new ProviderSupplier(store, 18));
        this.schedulerJob = new LazyValue(new ProviderSupplier(store, 19));
        this.taskRunner = new LazyValue(new ProviderSupplier(store, 20));
        this.configHolder = new LazyValue(new ProviderSupplier(store, 21));
        this.scheduledPipeline = new LazyValue(new ProviderSupplier(store, 22));
        this.deviceInfoSource = new LazyValue(new ProviderSupplier(store, 23));
        this.settingsAccessor = new LazyValue(new ProviderSupplier(store, 24));
        this.radioInfoSource = new LazyValue(new ProviderSupplier(store, 25));
    }

    /**
     * Getters are named after the interface, not the field they read. For example, getQuota reads
     * retryTask, getCellInfo reads executorService, getCoverage reads adService and getWifiInfo
     * reads sampleConfig. Each getter casts the lazily built value to its return type.
     */
    @Override
    public RetryTask getQuota() {
        return (RetryTask)this.retryTask.getValue();
    }

    @Override
    public ScheduledPipeline getNetworkInfo() {
        return (ScheduledPipeline)this.scheduledPipeline.getValue();
    }

    @Override
    public ExecutorService getCellInfo() {
        return (ExecutorService)this.executorService.getValue();
    }

    @Override
    public ThroughputSource getWifiInfo() {
        return (ThroughputSource)this.sampleConfig.getValue();
    }

    @Override
    public TelephonySource getTelephony() {
        return (TelephonySource)this.telephonySource.getValue();
    }

    /**
     * Returns the testing key captured at construction.
     */
    @Override
    public String getAppName() {
        return this.testingKey;
    }

    @Override
    public DeviceInfoSource getDeviceInfo() {
        return (DeviceInfoSource)this.deviceInfoSource.getValue();
    }

    @Override
    public ZonedMomentProvider getDataSource() {
        return (ZonedMomentProvider)this.zonedMomentProvider.getValue();
    }

    @Override
    public ScheduledJob getLocation() {
        return (ScheduledJob)this.scheduledJob.getValue();
    }

    @Override
    public SchedulerJob getPingInfo() {
        return (SchedulerJob)this.schedulerJob.getValue();
    }

    @Override
    public TaskRunner getSpeedInfo() {
        return (TaskRunner)this.taskRunner.getValue();
    }

    @Override
    public StatusSource getStatus() {
        return (StatusSource)this.statusSource.getValue();
    }

    /**
     * Returns the opt-in flag as read at construction.
     */
    @Override
    public boolean isEnabled() {
        return this.optIn;
    }

    @Override
    public ScreenInfoSource getScreenInfo() {
        return (ScreenInfoSource)this.screenInfoSource.getValue();
    }

    @Override
    public SessionInfoSource getSessionInfo() {
        return (SessionInfoSource)this.sessionInfoSource.getValue();
    }

    @Override
    public SpeedTestCustomJob getBatteryInfo() {
        return (SpeedTestCustomJob)this.speedTestCustomJob.getValue();
    }

    @Override
    public AudioInfoSource getAudioInfo() {
        return (AudioInfoSource)this.audioInfoSource.getValue();
    }

    @Override
    public CallInfoSource getCallInfo() {
        return (CallInfoSource)this.callInfoSource.getValue();
    }

    @Override
    public ConfigState getAppInfo() {
        return (ConfigState)this.configState.getValue();
    }

    @Override
    public NetworkScanSettings getCoverage() {
        return (NetworkScanSettings)this.adService.getValue();
    }

    @Override
    public DataUsageSource getDataUsage() {
        return (DataUsageSource)this.dataUsageSource.getValue();
    }

    @Override
    public Proto2LargeJson5 getSettings() {
        return (Proto2LargeJson5)this.settings.getValue();
    }

    @Override
    public TaskSource getTrafficInfo() {
        return (TaskSource)this.taskSource.getValue();
    }

    @Override
    public ScanCallback getCarrierInfo() {
        return (ScanCallback)this.scanCallback.getValue();
    }

    @Override
    public RadioInfoSource getRadioInfo() {
        return (RadioInfoSource)this.radioInfoSource.getValue();
    }

    @Override
    public SettingsAccessor getNetworkState() {
        return (SettingsAccessor)this.settingsAccessor.getValue();
    }

    @Override
    public ConfigHolder8 getMobilityInfo() {
        return (ConfigHolder8)this.configHolder.getValue();
    }

    @Override
    public EventTaskSource getEventInfo() {
        return (EventTaskSource)this.eventTaskSource.getValue();
    }

    @Override
    public WebInfoSource getWebInfo() {
        return (WebInfoSource)this.webInfoSource.getValue();
    }

    @Override
    public DeviceSettingsAccessor getDeviceSettings() {
        return (DeviceSettingsAccessor)this.deviceSettingsAccessor.getValue();
    }

    /**
     * Delegates to SdkUtils4 with this provider and the given token store; nothing is cached here.
     */
    @Override
    public SdkComponentBase getTestServer(final TypedTokenStore5 typedTokenStore5) {
        return SdkUtils4.selectKpiMetric(this, typedTokenStore5);
    }
}
