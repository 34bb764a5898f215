/*
 * Wires the SDK's data sources to their controllers and runs them as one unit. The constructor
 * resolves its collaborators from the four repositories in SdkComponents2, forcing several lazy
 * values, and builds one feature per supported test type. start binds probes to controllers,
 * registers the sources with the controllers that react to them, and enables features whose server
 * source is available. It then applies the connection flags and publishes PowerOn. stop disables
 * the features, clears the listeners on registered sources and unregisters the trigger. The
 * started flag turns repeated start or stop calls into no-ops, and lock guards only the cached
 * last-event timestamp.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import telemetry.TelemetryHolder;
import app.datetime.ZonedMoment;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class SdkRunner {
    /**
     * Built by getLastEventTimestamp under lock; null until the first call.
     */
    public ZonedMoment timestampCache;
    public final AdminLevelSyncPolicy adminSyncPolicy;
    public final CacheManager cacheManager;
    public final BooleanProbe cpuProbe;
    public final Controller controllerA;
    public final Controller controllerB;
    public final Controller controllerC;
    public final CredentialsManager credentialsManager;
    public final DisabledFeatureFlag featureFlag;
    public final ArrayList features;
    public final NoOpController noOpController;
    public final BooleanProbe networkStatsProbe;
    public final KpiUsageSender kpiUsageSender;
    public final RemoteConfigManager sessionManager;
    public final CellMonitorBase sourceGroupD;
    public final ServiceMarker sourceGroupA;
    public final BooleanProbe batteryProbe;
    public final LazyComponentHolder lazyHolder;
    public final BooleanProbe wifiScanProbe;
    public final NoOpLifecycle2 sourceGroupB;
    public final BooleanProbe locationProbe;
    public final NetworkStatsProvider networkStatsProvider;
    public final ScanListenerHolder scanHolderB;
    public final BooleanProbe simProbe;
    public final ProviderCheck providerCheck;
    /**
     * Set by start and cleared by stop; a call made while the flag already has the target state
     * returns without effect.
     */
    public boolean started;
    public final ServiceMarker sourceGroupC;
    public final StorageProvider storageProvider;
    public final FeatureRegistry cellManager;
    public final SyncRetryDelay syncRetryDelay;
    public final PhoneStateProvider phoneStateProvider;
    public final Object lock = new Object();
    /**
     * Holds one ConfigHolder2 per registerSource call, pairing the source with its listener
     * handle. stop walks this list to clear listeners.
     */
    public final ArrayList holders = new ArrayList();
    public final PreferenceStore platformConfig;
    public final RemoteSettingsSync remoteSettings;
    public final ServiceMarker sourceGroupE;
    public final ServiceMarker sourceGroupF;
    public final SampleGate sampleGate;
    public final ScanListenerHolder sourceGroupG;
    public final ServiceMarker sourceGroupH;
    public final ServiceMarker sourceGroupI;
    /**
     * Registered with sessionManager near the end of start and unregistered in stop.
     */
    public final ConfiguredTask triggerTask;

    public SdkRunner(SdkComponents2 factory) {
        ComponentHolder component = factory.permissionRepository;
        this.platformConfig = component.getPreferenceStore();
        this.sessionManager = component.getSettings();
        DependencyContainer container = factory.configRepository;
        this.cellManager = factory.telephonyRepository;
        SdkDependencies sdk = factory.connectivityRepository;
        TelemetryHolder telemetry = factory.deviceInfoRepository;
        component.initialize();
        this.remoteSettings = component.getRemoteSettingsSync();
        this.sourceGroupA = container.getScreenRepository();
        this.sourceGroupB = NoOpLifecycle2.instance;
        this.sourceGroupC = container.getCellRepository();
        this.sourceGroupD = container.getPhoneRepository();
        this.sourceGroupE = (ServiceMarker) container.lazySourceGroupE.getValue();
        this.sourceGroupF = (ServiceMarker) container.lazySourceGroupF.getValue();
        this.sourceGroupG = (ScanListenerHolder) container.lazySourceGroupG.getValue();
        // Resolved only so that the lazy source gets created
        container.lazyDeferredSource.getValue();
        this.sourceGroupH = (ServiceMarker) container.lazySourceGroupH.getValue();
        this.sourceGroupI = (ServiceMarker) container.lazySourceGroupI.getValue();
        SdkTaskHolder taskHolder = factory.taskRepository;
        // The task repository's primary and secondary slots must hold Lazy values for a SampleGate
        // and a LazyComponentHolder, or these casts fail.
        this.sampleGate = (SampleGate) ((Lazy) taskHolder.primary).getValue();
        this.lazyHolder = (LazyComponentHolder) ((Lazy) taskHolder.secondary).getValue();
        // These lazy sources are forced here, so the controllers exist as soon as the runner does.
        this.controllerA = (Controller) this.cellManager.controllerSource.getValue();
        this.cacheManager = (CacheManager) this.cellManager.cacheSource.getValue();
        this.scanHolderB = (ScanListenerHolder) this.cellManager.scanSource.getValue();
        this.controllerB = (Controller) this.cellManager.controllerB.getValue();
        this.noOpController = (NoOpController) this.cellManager.noOpSource.getValue();
        this.controllerC = (Controller) this.cellManager.controllerC.getValue();
        this.kpiUsageSender = (KpiUsageSender) this.cellManager.kpiSource.getValue();
        this.credentialsManager = (CredentialsManager) this.cellManager.credentialsSource.getValue();
        this.phoneStateProvider = (PhoneStateProvider) this.cellManager.phoneSource.getValue();
        this.batteryProbe = (BooleanProbe) sdk.batterySource.getValue();
        // Resolved only so that the lazy sources get created
        sdk.sessionSource.getValue();
        sdk.deviceSource.getValue();
        this.networkStatsProvider = (NetworkStatsProvider) sdk.networkStatsSource.getValue();
        this.locationProbe = (BooleanProbe) sdk.locationSource.getValue();
        this.storageProvider = (StorageProvider) sdk.storageSource.getValue();
        this.cpuProbe = (BooleanProbe) sdk.cpuSource.getValue();
        this.adminSyncPolicy = (AdminLevelSyncPolicy) sdk.adminSyncSource.getValue();
        this.providerCheck = new ProviderCheck(this);
        this.featureFlag = new DisabledFeatureFlag();
        this.simProbe = (BooleanProbe) sdk.simSource.getValue();
        this.networkStatsProbe = (BooleanProbe) sdk.networkStatsProbeSource.getValue();
        this.wifiScanProbe = (BooleanProbe) sdk.wifiScanSource.getValue();
        // syncRetryDelay is read directly, while retryPolicySource below goes through a Lazy.
        this.syncRetryDelay = (SyncRetryDelay) telemetry.syncRetryDelay;
        // Resolved only so that the lazy retry policy gets created
        ((Lazy) telemetry.retryPolicySource).getValue();
        ArrayList arrayList = new ArrayList();
        // Builds one feature for each test type that EventFilter reports as supported. start and
        // stop look the features up again from the same supported set, while registerSource
        // receives this list.
        for (Object item : EventFilter.getSupported(TestType.Companion)) {
            arrayList.add(this.cellManager.getFeature((TestType) item));
        }
        this.features = arrayList;
        this.triggerTask = new ConfiguredTask(EventKey.SDK_TRIGGER, new CallbackDispatcher(this, 7));
    }

    /**
     * Applies connection flags to two listeners. isConnected adds or removes the SampleGate's
     * listener. isAvailable adds or removes the LazyComponentHolder callback, and when it is false
     * a coverage event is also recorded. Each half has its own try, so a failure in the first
     * still lets the second run; all exceptions are swallowed.
     */
    public final void applyState(ConnectionFlags settings) {
        TelephonyUtils.ensureStringNotNullLazy(null, new ProviderFunction(settings, 11));
        boolean connected = settings.isConnected();
        SampleGate gate = this.sampleGate;
        try {
            if (connected) {
                ((ListeningSource) gate.lazySource.getValue()).addListener(gate.listener);
            } else {
                ((ListeningSource) gate.lazySource.getValue()).removeListener(gate.listener);
            }
        } catch (Exception unused) {
        }
        boolean available = settings.isAvailable();
        LazyComponentHolder holder = this.lazyHolder;
        try {
            if (available) {
                ((ListeningSource) holder.lazySource.getValue()).addListener((NamedCallback) holder.lazyCallback.getValue());
            } else {
                ((ListeningSource) holder.lazySource.getValue()).removeListener((NamedCallback) holder.lazyCallback.getValue());
                // Uses the last observed source state, falling back to SourceState.UNKNOWN when
                // none has been seen yet. It is recorded with an Unknown network kind and the
                // COVERAGE_ON trigger.
                SourceState state = (SourceState) ((ListeningSource) holder.lazyState.getValue()).getLastValue();
                SourceState current = state == null ? SourceState.UNKNOWN : state;
                CoverageEvent event = holder.getEventRecorder().createEvent(NetworkKind.Unknown, CoverageTrigger.COVERAGE_ON, current);
                holder.getEventRecorder().record(event);
            }
        } catch (Exception unused2) {
        }
    }

    /**
     * Only sets probe as the controller's current source.
     */
    public static void bindSource(BooleanProbe probe, Controller controller) {
        controller.setCurrent(probe);
    }

    /**
     * Pairs each controller with its request, then attaches one EventHandler2 to source. The
     * handler receives the source, this runner, a ConnectionsSupplier over the pairs and the pairs
     * themselves. The returned handle is kept in holders with the source so that stop can clear
     * it. An empty list still attaches a handler.
     */
    public final void registerSource(ServiceMarker source, List list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Controller src = (Controller) it.next();
            arrayList.add(new RequestResponsePair(src.getRequest(), src));
        }
        ConnectionsSupplier connectionsSupplier = new ConnectionsSupplier(0, arrayList);
        ListenerHandle handle = NetworkMetricsUtils.attachListener(source, new EventHandler2(source, this, connectionsSupplier, arrayList));
        this.holders.add(new ConfigHolder2(source, handle));
    }

    /**
     * Reads the SdkRunLastEventTimestamp preference once and caches the resulting ZonedMoment, so
     * later calls return the cached object even if the preference changes. The null check and the
     * assignment share the lock, so concurrent first calls create only one instance.
     */
    public final ZonedMoment getLastEventTimestamp() {
        ZonedMoment cache;
        synchronized (this.lock) {
            cache = this.timestampCache;
            if (cache == null) {
                cache = new ZonedMoment(Long.valueOf(this.platformConfig.getLong(0L, "SdkRunLastEventTimestamp")), null, 2);
                this.timestampCache = cache;
            }
        }
        return cache;
    }

    /**
     * Runs at most once between stops. doStart, if given, runs last, after PowerOn has been
     * published.
     */
    public final void start(SwitchableAction doStart) {
        if (this.started) {
            return;
        }
        this.started = true;
        bindSource(this.wifiScanProbe, this.kpiUsageSender);
        bindSource(this.simProbe, this.cacheManager);
        registerSource(this.sourceGroupA, CollectionsKt.listOf(this.cacheManager));
        // cacheManager is pointed back at simProbe after registrations that include it, and
        // controllerB is treated the same way with storageProvider further down. Keep these
        // reassignments next to their registrations when reordering.
        this.cacheManager.setCurrent(this.simProbe);
        registerSource(this.sourceGroupH, CollectionsKt.listOf(this.cacheManager));
        this.cacheManager.setCurrent(this.simProbe);
        registerSource(this.sourceGroupI, CollectionsKt.listOf(this.cacheManager));
        this.cacheManager.setCurrent(this.simProbe);
        registerSource(this.sourceGroupC, CollectionsKt.listOf(this.cacheManager));
        this.cacheManager.setCurrent(this.simProbe);
        bindSource(this.storageProvider, this.controllerB);
        // sourceGroupB and sourceGroupG each feed two controllers, cacheManager and controllerB.
        registerSource(this.sourceGroupB, CollectionsKt.listOf(new Controller[]{this.cacheManager, this.controllerB}));
        this.cacheManager.setCurrent(this.simProbe);
        this.controllerB.setCurrent(this.storageProvider);
        registerSource(this.sourceGroupG, CollectionsKt.listOf(new Controller[]{this.cacheManager, this.controllerB}));
        bindSource(this.locationProbe, this.scanHolderB);
        registerSource(this.sourceGroupF, CollectionsKt.listOf(this.scanHolderB));
        ListeningSource powerSource = PowerSourceHolder.INSTANCE;
        this.cacheManager.setCurrent(this.simProbe);
        bindSource(this.batteryProbe, this.controllerA);
        bindSource(this.adminSyncPolicy, this.phoneStateProvider);
        // Power events reach three controllers: cacheManager, controllerA, which is bound to
        // batteryProbe, and phoneStateProvider, which is bound to adminSyncPolicy.
        registerSource(powerSource, CollectionsKt.listOf(new Controller[]{this.cacheManager, this.controllerA, this.phoneStateProvider}));
        this.controllerB.setCurrent(this.storageProvider);
        registerSource(this.sourceGroupD, CollectionsKt.listOf(this.controllerB));
        // Calls setCurrent on scanHolderB a second time, now with providerCheck, after its
        // sourceGroupF registration took place with locationProbe current.
        bindSource(this.providerCheck, this.scanHolderB);
        this.controllerB.setCurrent(this.storageProvider);
        bindSource(this.featureFlag, this.noOpController);
        bindSource(this.networkStatsProbe, this.controllerC);
        bindSource(this.cpuProbe, this.credentialsManager);
        this.phoneStateProvider.setCurrent(this.adminSyncPolicy);
        // The sync retry delay source notifies every feature plus these six controllers.
        Controller[] controllers = {this.scanHolderB, this.controllerB, this.noOpController, this.controllerC, this.credentialsManager, this.phoneStateProvider};
        ArrayList arrayList = this.features;
        ArrayList arrayListY = CollectionUtils.toArrayList(arrayList);
        List elements = Arrays.asList(controllers);
        arrayListY.addAll(elements);
        registerSource(this.syncRetryDelay, arrayListY);
        // The extra controller array is empty, so sourceGroupE is registered with the features
        // alone.
        Controller[] controllers2 = new Controller[0];
        ArrayList arrayListY2 = CollectionUtils.toArrayList(arrayList);
        List elements2 = Arrays.asList(controllers2);
        arrayListY2.addAll(elements2);
        registerSource(this.sourceGroupE, arrayListY2);
        // This handle is not kept in holders, so stop's listener clearing does not reach
        // DefaultLoader.
        NetworkMetricsUtils.attachListener(DefaultLoader.INSTANCE, new CallbackDispatcher(this.kpiUsageSender, 8));
        // A feature that is not already enabled receives its test server's checker and cell data
        // from remote settings. It is enabled only if that checker reports available.
        for (Object item : EventFilter.getSupported(TestType.Companion)) {
            BaseSdkFeature feature = this.cellManager.getFeature((TestType) item);
            if (!feature.enabled) {
                ConfigProvider3 featureSettings = ((RemoteConfigManager) feature.notifier.getValue()).getSettings();
                FeatureConfig config = feature.config;
                SdkComponentBase testServer = featureSettings.getTestServer(config.getConfiguration());
                ConditionChecker sourceInfo = testServer.getSourceInfo();
                CellData cellData = (CellData) testServer.cellData;
                try {
                    // Only the cast, the assignments and enable sit inside the try, so a config of
                    // another type just leaves the feature disabled. A failure in getTestServer or
                    // getSourceInfo escapes start.
                    BaseFeatureConfig featureConfig = (BaseFeatureConfig) config;
                    featureConfig.checker = sourceInfo;
                    ((BaseFeatureConfig) config).cellData = cellData;
                    if (sourceInfo.isAvailable()) {
                        feature.enable();
                    }
                } catch (Exception unused) {
                }
            }
        }
        RemoteConfigManager remoteConfigManager = this.sessionManager;
        ConfigProvider3 settings = remoteConfigManager.getSettings();
        // The current flags are applied before triggerTask is registered.
        applyState(settings.getSettings());
        remoteConfigManager.registerListener(this.triggerTask);
        // Set only after all the handlers above are attached, so they are already in place when
        // PowerOn is published.
        powerSource.setReference(PowerState.PowerOn);
        if (doStart != null) {
            doStart.invoke();
        }
    }

    /**
     * Undoes start in order. It first disables every supported feature, then clears the listeners
     * on each registered source and unregisters triggerTask. A final pass then disables any
     * feature still enabled.
     */
    public final void stop() {
        if (this.started) {
            this.started = false;
            // The first pass disables each feature whatever its enabled flag says, after
            // unregistering both of its config tasks. An exception for one feature is swallowed
            // and the loop moves on.
            for (Object item : EventFilter.getSupported(TestType.Companion)) {
                BaseSdkFeature feature = this.cellManager.getFeature((TestType) item);
                Lazy notifier = feature.notifier;
                try {
                    RemoteConfigManager remoteConfigManager = (RemoteConfigManager) notifier.getValue();
                    ConfiguredTask configuredTask = feature.cacheA;
                    remoteConfigManager.unregisterListener(configuredTask);
                    ((RemoteConfigManager) notifier.getValue()).unregisterListener(feature.cacheB);
                    feature.disable();
                } catch (Exception unused) {
                }
            }
            Iterator it = this.holders.iterator();
            while (it.hasNext()) {
                // The stored source must be a ListeningSource, or the cast throws and ends the
                // loop early.
                Object value = ((ConfigHolder2) it.next()).config;
                ((ListeningSource) value).clearListeners();
            }
            this.sessionManager.unregisterListener(this.triggerTask);
            // The second pass handles features that are still enabled after the listener clearing,
            // using the same unregister-and-disable steps.
            for (Object item2 : EventFilter.getSupported(TestType.Companion)) {
                BaseSdkFeature feature2 = this.cellManager.getFeature((TestType) item2);
                if (feature2.enabled) {
                    Lazy notifier2 = feature2.notifier;
                    try {
                        RemoteConfigManager remoteConfigManager2 = (RemoteConfigManager) notifier2.getValue();
                        ConfiguredTask configuredTask2 = feature2.cacheA;
                        remoteConfigManager2.unregisterListener(configuredTask2);
                        ((RemoteConfigManager) notifier2.getValue()).unregisterListener(feature2.cacheB);
                        feature2.disable();
                    } catch (Exception unused2) {
                    }
                }
            }
        }
    }
}
