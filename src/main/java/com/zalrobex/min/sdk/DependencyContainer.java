package com.zalrobex.min.sdk;

import android.content.Context;

/**
 * Holds the SDK's shared dependencies. Apart from sdkSettings, each one is wrapped in a
 * LazyHolder, so it is only built when its getValue is first called.
 */
public final class DependencyContainer {
    public final components.SdkComponents sdkSettings;
    public final lazy.LazyHolder wifiRepository;
    public final lazy.LazyHolder networkRepository;
    public final lazy.LazyHolder sdkKernel;
    public final lazy.LazyHolder screenRepository;
    public final lazy.LazyHolder appRepository;
    public final lazy.LazyHolder cellRepository;
    public final lazy.LazyHolder callRepository;
    public final lazy.LazyHolder telephonyRepository;
    public final lazy.LazyHolder phoneRepository;
    public final lazy.LazyHolder dataRepository;
    public final lazy.LazyHolder batteryRepository;
    public final lazy.LazyHolder locationRepository;
    public final lazy.LazyHolder powerRepository;
    public final lazy.LazyHolder usageRepository;
    public final lazy.LazyHolder trafficRepository;
    public final lazy.LazyHolder throughputRepository;
    public final lazy.LazyHolder sessionRepository;
    public final lazy.LazyHolder eventRepository;
    public final lazy.LazyHolder deviceRepository;
    public final lazy.LazyHolder simRepository;
    public final lazy.LazyHolder cellInfoRepository;
    public final lazy.LazyHolder sensorRepository;
    public final lazy.LazyHolder speedRepository;
    public final lazy.LazyHolder latencyRepository;
    public final lazy.LazyHolder packetRepository;
    public final lazy.LazyHolder neighborRepository;
    public final lazy.LazyHolder signalRepository;
    public final lazy.LazyHolder carrierRepository;
    public final lazy.LazyHolder idRepository;
    public final lazy.LazyHolder configRepository;
    public final lazy.LazyHolder cellSyncRepository;
    public final lazy.LazyHolder roamingRepository;
    public final lazy.LazyHolder networkSourceRepository;
    public final lazy.LazyHolder networkKpiRepository;
    public final lazy.LazyHolder primaryWorker;
    public final lazy.LazyHolder secondaryWorker;
    public final lazy.LazyHolder userKeyRepository;
    public final lazy.LazyHolder networkActionRepository;

    /**
     * The second argument of each factory selects what that factory builds. The same number means
     * different things on different factory classes: ServiceLocator2 with 29 and ComponentFactory
     * with 29 build different things.
     */
    public DependencyContainer(Context context) {
        // sdkSettings is the only dependency fetched eagerly. It comes from a shared instance, so
        // every container built with this context gets the same one.
        this.sdkSettings = SdkUtils4.getSharedInstance(context);
        this.wifiRepository = new lazy.LazyHolder(new ServiceLocator2(context, 29));
        this.networkRepository = new lazy.LazyHolder(new ComponentFactory(context, 1));
        // ServiceFactory2 receives this container before construction finishes. That works only
        // because the lazy values are not resolved during the constructor; calling getValue here
        // would let a factory see fields that are still null.
        this.sdkKernel = new lazy.LazyHolder(new ServiceFactory2(context, this, 2));
        this.screenRepository = new lazy.LazyHolder(new ComponentFactory(context, 16));
        this.appRepository = new lazy.LazyHolder(new ComponentFactory(context, 17));
        this.cellRepository = new lazy.LazyHolder(new ComponentFactory(context, 18));
        this.callRepository = new lazy.LazyHolder(new ComponentFactory(context, 19));
        this.telephonyRepository = new lazy.LazyHolder(new ComponentFactory(context, 20));
        this.phoneRepository = new lazy.LazyHolder(new ComponentFactory(context, 21));
        this.dataRepository = new lazy.LazyHolder(new ComponentFactory(context, 22));
        this.batteryRepository = new lazy.LazyHolder(new ComponentFactory(context, 10));
        this.locationRepository = new lazy.LazyHolder(new ComponentFactory(context, 14));
        this.powerRepository = new lazy.LazyHolder(new ComponentFactory(context, 23));
        this.usageRepository = new lazy.LazyHolder(new ComponentFactory(context, 24));
        this.trafficRepository = new lazy.LazyHolder(new ComponentFactory(context, 25));
        this.throughputRepository = new lazy.LazyHolder(new ComponentFactory(context, 26));
        this.sessionRepository = new lazy.LazyHolder(new ComponentFactory(context, 27));
        this.eventRepository = new lazy.LazyHolder(new ComponentFactory(context, 28));
        this.deviceRepository = new lazy.LazyHolder(new ComponentFactory(context, 29));
        this.simRepository = new lazy.LazyHolder(new ComponentFactory(context, 0));
        this.cellInfoRepository = new lazy.LazyHolder(new ComponentFactory(context, 2));
        this.sensorRepository = new lazy.LazyHolder(new ComponentFactory(context, 3));
        this.speedRepository = new lazy.LazyHolder(new ComponentFactory(context, 4));
        this.latencyRepository = new lazy.LazyHolder(new ComponentFactory(context, 5));
        this.packetRepository = new lazy.LazyHolder(new ComponentFactory(context, 6));
        this.neighborRepository = new lazy.LazyHolder(new ComponentFactory(context, 7));
        this.signalRepository = new lazy.LazyHolder(new ComponentFactory(context, 8));
        this.carrierRepository = new lazy.LazyHolder(new ComponentFactory(context, 9));
        this.idRepository = new lazy.LazyHolder(new ServiceFactory2(context, this, 0));
        this.configRepository = new lazy.LazyHolder(new ServiceFactory2(context, this, 1));
        this.cellSyncRepository = new lazy.LazyHolder(new ServiceFactory2(context, this, 3));
        this.roamingRepository = new lazy.LazyHolder(new ServiceFactory2(context, this, 4));
        this.networkSourceRepository = new lazy.LazyHolder(new ServiceFactory2(context, this, 5));
        this.networkKpiRepository = new lazy.LazyHolder(new ServiceFactory2(context, this, 6));
        this.primaryWorker = new lazy.LazyHolder(new ComponentFactory(context, 11));
        this.secondaryWorker = new lazy.LazyHolder(new ComponentFactory(context, 12));
        this.userKeyRepository = new lazy.LazyHolder(new ComponentFactory(context, 13));
        this.networkActionRepository = new lazy.LazyHolder(new ComponentFactory(context, 15));
    }

    /**
     * The first call builds the session repository; later calls return the same instance.
     */
    public final ServiceMarker getSessionRepository() {
        return (ServiceMarker) this.sessionRepository.getValue();
    }

    /**
     * Builds the listening source once per provider factory and reuses it on every later call.
     */
    public final ListeningSource getListeningSource() {
        ProviderFactory2 providerFactory = (ProviderFactory2) this.sdkKernel.getValue();
        ListeningSource listeningSource;
        // Locking on the provider factory means that when callers race, only one resolves the
        // provider and logs. The rest then read the stored value.
        synchronized (providerFactory) {
            listeningSource = providerFactory.provider;
            // If resolveProvider returns null, nothing is cached, and the next call runs
            // resolution and logging again.
            if (listeningSource == null) {
                providerFactory.provider = providerFactory.resolveProvider();
                TelephonyUtils.log(null, new MobilityComponentFactory(providerFactory, 6));
                listeningSource = providerFactory.provider;
            }
        }
        return listeningSource;
    }

    public final ServiceMarker getEventRepository() {
        return (ServiceMarker) this.eventRepository.getValue();
    }

    public final ServiceMarker getBatteryRepository() {
        return (ServiceMarker) this.batteryRepository.getValue();
    }

    public final ServiceMarker getCellRepository() {
        return (ServiceMarker) this.cellRepository.getValue();
    }

    /**
     * Maps each category singleton to the object that serves it, using equals in order from top to
     * bottom. A null category throws NullPointerException on the first check. Some categories
     * return fixed singletons that are never built lazily, and some share a getter with a public
     * method.
     */
    public final ServiceMarker getRepository(EventCategory3 eventCategory) {
        if (eventCategory.equals(UnknownSource.INSTANCE)) {
            return NoopSyncTask.INSTANCE;
        }
        if (eventCategory.equals(UserSource2.INSTANCE)) {
            return NoOpUserRepository.INSTANCE;
        }
        if (eventCategory.equals(UserSource.user)) {
            return (ServiceMarker) this.callRepository.getValue();
        }
        if (eventCategory.equals(SdkDefaultSource.INSTANCE)) {
            return getSessionRepository();
        }
        if (eventCategory.equals(DeviceEvent.INSTANCE)) {
            return (ServiceMarker) this.screenRepository.getValue();
        }
        if (eventCategory.equals(DeviceTrigger.INSTANCE)) {
            return (ServiceMarker) this.appRepository.getValue();
        }
        if (eventCategory.equals(SdkScopeOne.INSTANCE)) {
            return (ServiceMarker) this.networkRepository.getValue();
        }
        if (eventCategory.equals(NetworkEventSource.INSTANCE)) {
            return getCellRepository();
        }
        if (eventCategory.equals(UserSource4.INSTANCE)) {
            return getTelephonyRepository();
        }
        if (eventCategory.equals(DeviceKey.INSTANCE)) {
            return (ServiceMarker) this.phoneRepository.getValue();
        }
        if (eventCategory.equals(UserSourceTag.INSTANCE)) {
            return (ServiceMarker) this.dataRepository.getValue();
        }
        if (eventCategory.equals(DeviceOrigin.INSTANCE)) {
            return getBatteryRepository();
        }
        if (eventCategory.equals(SdkEventSource2.INSTANCE)) {
            return NoOpLifecycle2.INSTANCE;
        }
        if (eventCategory.equals(SdkCategory.instance)) {
            // The getValue call is what builds the repository. Every branch that uses a LazyHolder
            // triggers construction on first lookup, not when the container is created.
            return (WifiStatusRepository) this.wifiRepository.getValue();
        }
        if (eventCategory.equals(SdkScopeTwo.INSTANCE)) {
            return (ServiceMarker) this.powerRepository.getValue();
        }
        if (eventCategory.equals(MobilityCategory.INSTANCE)) {
            return getListeningSource();
        }
        if (eventCategory.equals(LocationSource.INSTANCE)) {
            return getUsageRepository();
        }
        if (eventCategory.equals(LocationSource3.INSTANCE)) {
            return (ServiceMarker) this.trafficRepository.getValue();
        }
        if (eventCategory.equals(UserSource3.INSTANCE)) {
            return (ServiceMarker) this.throughputRepository.getValue();
        }
        if (eventCategory.equals(SdkSource.INSTANCE)) {
            return (ServiceMarker) this.locationRepository.getValue();
        }
        if (eventCategory.equals(SdkOrigin.INSTANCE)) {
            return (ServiceMarker) this.deviceRepository.getValue();
        }
        if (eventCategory.equals(NetworkKey.INSTANCE)) {
            return (ServiceMarker) this.simRepository.getValue();
        }
        if (eventCategory.equals(NetworkSource.INSTANCE)) {
            return (ServiceMarker) this.cellInfoRepository.getValue();
        }
        if (eventCategory.equals(NetworkAction.INSTANCE)) {
            return (ServiceMarker) this.networkActionRepository.getValue();
        }
        if (eventCategory.equals(DeviceSource.INSTANCE)) {
            return getEventRepository();
        }
        if (eventCategory.equals(DeviceEventSource.INSTANCE)) {
            return (ServiceMarker) this.sensorRepository.getValue();
        }
        if (eventCategory.equals(UserEvent.INSTANCE)) {
            return (ServiceMarker) this.speedRepository.getValue();
        }
        if (eventCategory.equals(UserCategory.INSTANCE)) {
            return (ServiceMarker) this.latencyRepository.getValue();
        }
        if (eventCategory.equals(UserTrigger2.INSTANCE)) {
            return (ServiceMarker) this.packetRepository.getValue();
        }
        if (eventCategory.equals(UserOrigin.INSTANCE)) {
            return (ServiceMarker) this.neighborRepository.getValue();
        }
        if (eventCategory.equals(UserTrigger.INSTANCE)) {
            return (ServiceMarker) this.signalRepository.getValue();
        }
        if (eventCategory.equals(UserFallbackSource.INSTANCE)) {
            return (ServiceMarker) this.carrierRepository.getValue();
        }
        if (eventCategory.equals(SdkOrigin2.INSTANCE)) {
            return NoOpSdkRepository.INSTANCE;
        }
        if (eventCategory.equals(NetworkEventTrigger.INSTANCE)) {
            return getCellSyncRepository();
        }
        if (eventCategory.equals(UserOrigin2.INSTANCE)) {
            return (CellMonitorBase) this.configRepository.getValue();
        }
        if (eventCategory.equals(NetworkEvent2.networkOrigin)) {
            return (CellMonitorBase) this.idRepository.getValue();
        }
        if (eventCategory.equals(NetworkTrigger.INSTANCE)) {
            return (CellMonitorBase) this.roamingRepository.getValue();
        }
        if (eventCategory.equals(NetworkSourceTag.INSTANCE)) {
            return getNetworkSourceRepository();
        }
        if (eventCategory.equals(NetworkKpiProvider.INSTANCE)) {
            return (CellMonitorBase) this.networkKpiRepository.getValue();
        }
        if (eventCategory.equals(MobilityKpiProvider.INSTANCE)) {
            // Mobility KPI and status sources live inside the kernel's own lazy fields, so these
            // lookups build the kernel first.
            return (MobilityKpiSource) ((ProviderFactory2) this.sdkKernel.getValue()).mobilityKpiSource.getValue();
        }
        if (eventCategory.equals(MobilityCategory2.INSTANCE)) {
            return (MobilityStatusSource) ((ProviderFactory2) this.sdkKernel.getValue()).mobilityStatusSource.getValue();
        }
        if (eventCategory.equals(SdkSource2.INSTANCE)) {
            // The primary, provider, event and rule monitors are unwrapped from LazyHolders. The
            // secondary monitor is cast directly as stored.
            return (PrimarySdkMonitor) ((lazy.LazyHolder) this.sdkSettings.primarySdkMonitor).getValue();
        }
        if (eventCategory.equals(SdkSource3.INSTANCE)) {
            return (SecondarySdkMonitor) this.sdkSettings.secondarySdkMonitor;
        }
        if (eventCategory.equals(SdkProvider2.INSTANCE)) {
            return (SdkProviderMonitor) ((lazy.LazyHolder) this.sdkSettings.sdkProviderMonitor).getValue();
        }
        if (eventCategory.equals(SdkEvent.INSTANCE)) {
            return (SdkEventMonitor) ((lazy.LazyHolder) this.sdkSettings.sdkEventMonitor).getValue();
        }
        if (eventCategory.equals(SdkRule.INSTANCE)) {
            return (SdkRuleMonitor) ((lazy.LazyHolder) this.sdkSettings.sdkRuleMonitor).getValue();
        }
        if (eventCategory.equals(ActionTriggerAlt.INSTANCE)) {
            return DefaultLoader.INSTANCE;
        }
        if (eventCategory.equals(ActionRequest2.INSTANCE)) {
            return DefaultStatus.INSTANCE;
        }
        if (eventCategory.equals(ActionAction.normalizationFunction)) {
            return DefaultLoader2.INSTANCE;
        }
        if (eventCategory.equals(ActionResponse.normalizationFunction)) {
            return ProfileNameProvider.INSTANCE;
        }
        if (eventCategory.equals(ActionOrigin2.INSTANCE)) {
            return DefaultSerializer.INSTANCE;
        }
        if (eventCategory.equals(ActionRule.INSTANCE)) {
            return DefaultLaunchFragment.DEFAULT;
        }
        if (eventCategory.equals(ActionEvent.INSTANCE)) {
            return DefaultJobPager.INSTANCE;
        }
        if (eventCategory.equals(ActionLogEvent.INSTANCE)) {
            return ForegroundFragment.INSTANCE;
        }
        if (eventCategory.equals(ActionEventTrigger.INSTANCE)) {
            return NoOpWorker.INSTANCE;
        }
        if (eventCategory.equals(ActionSource.INSTANCE)) {
            return DefaultSessionFactory.INSTANCE;
        }
        if (eventCategory.equals(ActionTrigger2.INSTANCE)) {
            return DefaultFragmentHolder.INSTANCE;
        }
        if (eventCategory.equals(ActionTrigger3.INSTANCE)) {
            return DefaultActionHandler.INSTANCE;
        }
        if (eventCategory.equals(ActionEvent3.INSTANCE)) {
            return EmptyState.INSTANCE;
        }
        if (eventCategory.equals(ActionRequest.INSTANCE)) {
            return EmptyHolder4.INSTANCE;
        }
        if (eventCategory.equals(ActionCategory.INSTANCE)) {
            return EmptyDefault.INSTANCE;
        }
        if (eventCategory.equals(ActionOrigin.INSTANCE)) {
            return DefaultScope.INSTANCE;
        }
        if (eventCategory.equals(ActionTrigger.INSTANCE)) {
            return DefaultTaskConfig.INSTANCE;
        }
        if (eventCategory.equals(ActionSource2.INSTANCE)) {
            return DefaultActionSource.INSTANCE;
        }
        if (eventCategory.equals(ActionEvent2.INSTANCE)) {
            return DefaultCollector.INSTANCE;
        }
        if (eventCategory.equals(EntryAction.INSTANCE)) {
            return (PausableWorker) this.primaryWorker.getValue();
        }
        if (eventCategory.equals(EntryRule.INSTANCE)) {
            return (PausableWorker) this.secondaryWorker.getValue();
        }
        // UserKey is the last category checked. For any category not matched above,
        // noBranchMatched runs, and if it returns, the caller receives null.
        if (!eventCategory.equals(UserKey.INSTANCE)) {
            checks.WhenChecks.noBranchMatched();
            return null;
        }
        return (ServiceMarker) this.userKeyRepository.getValue();
    }

    /**
     * Builds the cell sync repository from ServiceFactory2 on first use.
     */
    public final CellMonitorBase getCellSyncRepository() {
        return (CellMonitorBase) this.cellSyncRepository.getValue();
    }

    public final ServiceMarker getUsageRepository() {
        return (ServiceMarker) this.usageRepository.getValue();
    }

    public final ServiceMarker getTelephonyRepository() {
        return (ServiceMarker) this.telephonyRepository.getValue();
    }

    public final CellMonitorBase getNetworkSourceRepository() {
        return (CellMonitorBase) this.networkSourceRepository.getValue();
    }
}
