/*
 * Hands out SDK components, each built from the same PreferenceStore by one of two supplier
 * families selected by an int. Fifteen Lazies use ProviderSupplier with indices 15 to 29, and
 * thirteen use ConfigValueLoader with indices 0 to 12, each index exactly once. Each getter
 * unwraps one Lazy and casts it to its return type. isEnabled and getAppName instead return values
 * captured at construction, and getTestServer computes its result on every call.
 */
package com.zalrobex.min.sdk;

import prefs.PreferenceStore;
import kotlin.Lazy;

/**
 * Configuration provider built on one PreferenceStore. Only the opt-in flag and the testing key
 * are read in the constructor. Every other dependency is wrapped in a Lazy, so its supplier
 * runs at the first getter call, not at construction.
 */
public final class SdkDependencies2 implements ConfigProvider3 {
    /**
     * Each Lazy here comes from kotlin.LazyKt.lazy in its default synchronized mode. Concurrent
     * first calls therefore still run a supplier once, and later calls return the same instance.
     */
    public final Lazy deviceInfoSource;
    public final Lazy adService;
    /**
     * Captured once from the store; a later change to the stored opt-in flag is not seen by
     * isEnabled on this instance.
     */
    public final boolean optIn;
    /**
     * Captured once; getAppName returns this value, not a name read elsewhere.
     */
    public final String testingKey;
    public final Lazy executorService;
    public final Lazy scanCallback;
    public final Lazy sessionInfoSource;
    public final Lazy screenInfoSource;
    public final Lazy dataUsageSource;
    public final Lazy statusSource;
    public final Lazy configState;
    public final Lazy settingsAccessor;
    public final Lazy retryTask;
    public final Lazy schedulerJob;
    public final Lazy deviceSettingsAccessor;
    public final Lazy scheduledJob;
    public final Lazy sampleConfig;
    public final Lazy taskSource;
    public final Lazy zonedMomentProvider;
    public final Lazy taskRunner;
    public final Lazy configHolder;
    public final Lazy webInfoSource;
    public final Lazy callInfoSource;
    public final Lazy radioInfoSource;
    public final Lazy scheduledPipeline;
    public final Lazy settings;
    public final Lazy speedTestCustomJob;
    public final Lazy telephonySource;
    public final Lazy eventTaskSource;
    public final Lazy audioInfoSource;

    /**
     * The order of these assignments does not matter, because no supplier runs here and each one
     * receives only the store and its index. When adding a dependency, pick an index not yet used
     * by the same supplier class.
     */
    public SdkDependencies2(final PreferenceStore store) {
        this.optIn = store.getBoolean(EventKey.OPT_IN.getKey());
        this.testingKey = store.getString(EventKey.TESTING.getKey());
        this.zonedMomentProvider = kotlin.LazyKt.lazy(new ProviderSupplier(store, 15));
        this.webInfoSource = kotlin.LazyKt.lazy(new ProviderSupplier(store, 17));
        this.configState = kotlin.LazyKt.lazy(new ProviderSupplier(store, 27));
        this.adService = kotlin.LazyKt.lazy(new ProviderSupplier(store, 28));
        this.scanCallback = kotlin.LazyKt.lazy(new ProviderSupplier(store, 29));
        this.executorService = kotlin.LazyKt.lazy(new ConfigValueLoader(store, 0));
        this.callInfoSource = kotlin.LazyKt.lazy(new ConfigValueLoader(store, 1));
        this.audioInfoSource = kotlin.LazyKt.lazy(new ConfigValueLoader(store, 2));
        this.sampleConfig = kotlin.LazyKt.lazy(new ConfigValueLoader(store, 3));
        this.telephonySource = kotlin.LazyKt.lazy(new ConfigValueLoader(store, 4));
        this.settings = kotlin.LazyKt.lazy(new ProviderSupplier(store, 26));
        this.sessionInfoSource = kotlin.LazyKt.lazy(new ConfigValueLoader(store, 5));
        this.deviceSettingsAccessor = kotlin.LazyKt.lazy(new ConfigValueLoader(store, 6));
        this.taskSource = kotlin.LazyKt.lazy(new ConfigValueLoader(store, 7));
        this.dataUsageSource = kotlin.LazyKt.lazy(new ConfigValueLoader(store, 8));
        this.retryTask = kotlin.LazyKt.lazy(new ConfigValueLoader(store, 9));
        this.speedTestCustomJob = kotlin.LazyKt.lazy(new ConfigValueLoader(store, 10));
        this.eventTaskSource = kotlin.LazyKt.lazy(new ConfigValueLoader(store, 11));
        this.statusSource = kotlin.LazyKt.lazy(new ConfigValueLoader(store, 12));
        this.scheduledJob = kotlin.LazyKt.lazy(new ProviderSupplier(store, 16));
        this.screenInfoSource = kotlin.LazyKt.lazy(new ProviderSupplier(store, 18));
        this.schedulerJob = kotlin.LazyKt.lazy(new ProviderSupplier(store, 19));
        this.taskRunner = kotlin.LazyKt.lazy(new ProviderSupplier(store, 20));
        this.configHolder = kotlin.LazyKt.lazy(new ProviderSupplier(store, 21));
        this.scheduledPipeline = kotlin.LazyKt.lazy(new ProviderSupplier(store, 22));
        this.deviceInfoSource = kotlin.LazyKt.lazy(new ProviderSupplier(store, 23));
        this.settingsAccessor = kotlin.LazyKt.lazy(new ProviderSupplier(store, 24));
        this.radioInfoSource = kotlin.LazyKt.lazy(new ProviderSupplier(store, 25));
    }

    @Override
    public RetryTask getQuota() {
        // The cast runs on the first call, so a supplier that built a different type fails here
        // with ClassCastException rather than at construction; the same holds for every getter
        // below.
        return (RetryTask)this.retryTask.getValue();
    }

    @Override
    public ScheduledPipeline getNetworkInfo() {
        // Served by the scheduledPipeline Lazy, ProviderSupplier index 22.
        return (ScheduledPipeline)this.scheduledPipeline.getValue();
    }

    @Override
    public ExecutorService getCellInfo() {
        // Served by the executorService Lazy, ConfigValueLoader index 0.
        return (ExecutorService)this.executorService.getValue();
    }

    @Override
    public ThroughputSource getWifiInfo() {
        // Served by the sampleConfig Lazy, ConfigValueLoader index 3.
        return (ThroughputSource)this.sampleConfig.getValue();
    }

    @Override
    public TelephonySource getTelephony() {
        return (TelephonySource)this.telephonySource.getValue();
    }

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
        // Served by the zonedMomentProvider Lazy, ProviderSupplier index 15.
        return (ZonedMomentProvider)this.zonedMomentProvider.getValue();
    }

    @Override
    public ScheduledJob getLocation() {
        // Served by the scheduledJob Lazy, ProviderSupplier index 16.
        return (ScheduledJob)this.scheduledJob.getValue();
    }

    @Override
    public SchedulerJob getPingInfo() {
        // Served by the schedulerJob Lazy, ProviderSupplier index 19.
        return (SchedulerJob)this.schedulerJob.getValue();
    }

    @Override
    public TaskRunner getSpeedInfo() {
        // Served by the taskRunner Lazy, ProviderSupplier index 20.
        return (TaskRunner)this.taskRunner.getValue();
    }

    @Override
    public StatusSource getStatus() {
        return (StatusSource)this.statusSource.getValue();
    }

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
        // Served by the speedTestCustomJob Lazy, ConfigValueLoader index 10.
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
        // Served by the configState Lazy, ProviderSupplier index 27.
        return (ConfigState)this.configState.getValue();
    }

    @Override
    public NetworkScanSettings getCoverage() {
        // Served by the adService Lazy, ProviderSupplier index 28, cast to NetworkScanSettings.
        return (NetworkScanSettings)this.adService.getValue();
    }

    @Override
    public DataUsageSource getDataUsage() {
        return (DataUsageSource)this.dataUsageSource.getValue();
    }

    @Override
    public Proto2LargeJson5 getSettings() {
        // Served by the settings Lazy, ProviderSupplier index 26.
        return (Proto2LargeJson5)this.settings.getValue();
    }

    @Override
    public TaskSource getTrafficInfo() {
        // Served by the taskSource Lazy, ConfigValueLoader index 7.
        return (TaskSource)this.taskSource.getValue();
    }

    @Override
    public ScanCallback getCarrierInfo() {
        // Served by the scanCallback Lazy, ProviderSupplier index 29.
        return (ScanCallback)this.scanCallback.getValue();
    }

    @Override
    public RadioInfoSource getRadioInfo() {
        return (RadioInfoSource)this.radioInfoSource.getValue();
    }

    @Override
    public SettingsAccessor getNetworkState() {
        // Served by the settingsAccessor Lazy, ProviderSupplier index 24.
        return (SettingsAccessor)this.settingsAccessor.getValue();
    }

    @Override
    public ConfigHolder8 getMobilityInfo() {
        // Served by the configHolder Lazy, ProviderSupplier index 21.
        return (ConfigHolder8)this.configHolder.getValue();
    }

    @Override
    public EventTaskSource getEventInfo() {
        // Served by the eventTaskSource Lazy, ConfigValueLoader index 11.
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

    @Override
    public SdkComponentBase getTestServer(final TypedTokenStore5 typedTokenStore5) {
        // Not backed by a Lazy: each call passes this provider and the given store to
        // SdkUtils4.selectKpiMetric, so nothing is memoized here.
        return SdkUtils4.selectKpiMetric(this, typedTokenStore5);
    }
}
