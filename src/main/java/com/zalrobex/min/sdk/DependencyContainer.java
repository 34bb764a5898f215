/*
 * Holds the SDK's services as lazily built singletons and maps an event category object to the
 * service that handles it. The constructor only wraps factory objects in kotlin lazy delegates, so
 * no service is built until its getValue is first called; after that each Lazy returns the same
 * instance. Only sdkSettings is fetched at construction. getRepository is the main entry point: it
 * compares a category against singleton keys with equals and returns a lazily built service, a
 * fixed singleton, or an object taken from sdkKernel or sdkSettings.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import kotlin.Lazy;

public final class DependencyContainer {
    /**
     * Shared settings object from SdkUtils4. Several of its monitors are themselves Lazy and are
     * unwrapped in getRepository.
     */
    public final components.SdkComponents sdkSettings;
    public final Lazy wifiRepository;
    public final Lazy networkRepository;
    /**
     * Holds the one ProviderFactory2 used by getListeningSource and by the two mobility branches
     * of getRepository, so all of them read state from the same instance.
     */
    public final Lazy sdkKernel;
    public final Lazy screenRepository;
    public final Lazy appRepository;
    public final Lazy cellRepository;
    public final Lazy callRepository;
    public final Lazy telephonyRepository;
    public final Lazy phoneRepository;
    public final Lazy dataRepository;
    public final Lazy batteryRepository;
    public final Lazy locationRepository;
    public final Lazy powerRepository;
    public final Lazy usageRepository;
    public final Lazy trafficRepository;
    public final Lazy throughputRepository;
    public final Lazy sessionRepository;
    public final Lazy eventRepository;
    public final Lazy deviceRepository;
    public final Lazy simRepository;
    public final Lazy cellInfoRepository;
    public final Lazy sensorRepository;
    public final Lazy speedRepository;
    public final Lazy latencyRepository;
    public final Lazy packetRepository;
    public final Lazy neighborRepository;
    public final Lazy signalRepository;
    public final Lazy carrierRepository;
    public final Lazy idRepository;
    public final Lazy configRepository;
    public final Lazy cellSyncRepository;
    public final Lazy roamingRepository;
    public final Lazy networkSourceRepository;
    public final Lazy networkKpiRepository;
    public final Lazy primaryWorker;
    public final Lazy secondaryWorker;
    public final Lazy userKeyRepository;
    public final Lazy networkActionRepository;

    /**
     * Each factory gets a selector number that decides what it builds, and two ComponentFactory
     * entries differ only by that number, so swapping two numbers swaps what the fields yield.
     * ServiceFactory2 also receives this container, so the objects it builds can reach other
     * dependencies here. Because lazy defers creation, those factories only run when getValue is
     * called, after construction has finished.
     */
    public DependencyContainer(Context context) {
        this.sdkSettings = SdkUtils4.getSharedInstance(context);
        // wifiRepository is the only field built by ServiceLocator2; getRepository casts its value
        // to WifiStatusRepository for the SdkCategory key.
        this.wifiRepository = kotlin.LazyKt.lazy(new ServiceLocator2(context, 29));
        this.networkRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 1));
        this.sdkKernel = kotlin.LazyKt.lazy(new ServiceFactory2(context, this, 2));
        this.screenRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 16));
        this.appRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 17));
        this.cellRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 18));
        this.callRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 19));
        this.telephonyRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 20));
        this.phoneRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 21));
        this.dataRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 22));
        this.batteryRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 10));
        this.locationRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 14));
        this.powerRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 23));
        this.usageRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 24));
        this.trafficRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 25));
        this.throughputRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 26));
        this.sessionRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 27));
        this.eventRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 28));
        this.deviceRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 29));
        this.simRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 0));
        this.cellInfoRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 2));
        this.sensorRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 3));
        this.speedRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 4));
        this.latencyRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 5));
        this.packetRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 6));
        this.neighborRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 7));
        this.signalRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 8));
        this.carrierRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 9));
        // The services built by ServiceFactory2 are cast to CellMonitorBase wherever they are
        // read: in getRepository, getCellSyncRepository and getNetworkSourceRepository.
        this.idRepository = kotlin.LazyKt.lazy(new ServiceFactory2(context, this, 0));
        this.configRepository = kotlin.LazyKt.lazy(new ServiceFactory2(context, this, 1));
        this.cellSyncRepository = kotlin.LazyKt.lazy(new ServiceFactory2(context, this, 3));
        this.roamingRepository = kotlin.LazyKt.lazy(new ServiceFactory2(context, this, 4));
        this.networkSourceRepository = kotlin.LazyKt.lazy(new ServiceFactory2(context, this, 5));
        this.networkKpiRepository = kotlin.LazyKt.lazy(new ServiceFactory2(context, this, 6));
        this.primaryWorker = kotlin.LazyKt.lazy(new ComponentFactory(context, 11));
        this.secondaryWorker = kotlin.LazyKt.lazy(new ComponentFactory(context, 12));
        this.userKeyRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 13));
        this.networkActionRepository = kotlin.LazyKt.lazy(new ComponentFactory(context, 15));
    }

    /**
     * The first call builds the session service. The cast throws ClassCastException if the factory
     * produced something that is not a ServiceMarker.
     */
    public final ServiceMarker getSessionRepository() {
        return (ServiceMarker) this.sessionRepository.getValue();
    }

    /**
     * Returns the provider cached on the shared ProviderFactory2 and resolves it on first use.
     * Locking on the factory makes the check and the assignment one step, so two threads calling
     * at once cannot both run resolveProvider; the second thread finds the field already set. The
     * log call runs only for the call that resolved the provider.
     */
    public final ListeningSource getListeningSource() {
        ProviderFactory2 providerFactory = (ProviderFactory2) this.sdkKernel.getValue();
        ListeningSource listeningSource;
        synchronized (providerFactory) {
            listeningSource = providerFactory.provider;
            if (listeningSource == null) {
                // If resolveProvider returns null, the field stays null and the next call tries to
                // resolve it again.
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
     * Routes a category key to its handler by testing equals against each key in turn and
     * returning on the first match. Because equals is used rather than identity, any category
     * equal to one of these singletons is routed the same way. Most branches build a lazy service
     * on first use; others return fixed no-op or default singletons that need no construction.
     */
    public final ServiceMarker getRepository(EventCategory3 eventCategory) {
        // These two categories get no-op singletons instead of built services.
        if (eventCategory.equals(UnknownSource.INSTANCE)) {
            return NoopSyncTask.INSTANCE;
        }
        if (eventCategory.equals(UserSource2.INSTANCE)) {
            return NoOpUserRepository.INSTANCE;
        }
        // From here, most branches unwrap one Lazy field: the first call for that key builds the
        // service, and later calls return the same instance.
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
        // Fixed no-op singleton; nothing is built for this key.
        if (eventCategory.equals(SdkEventSource2.INSTANCE)) {
            return NoOpLifecycle2.INSTANCE;
        }
        // The declared return type is ServiceMarker, so WifiStatusRepository must be a
        // ServiceMarker subtype for this cast to compile.
        if (eventCategory.equals(SdkCategory.instance)) {
            return (WifiStatusRepository) this.wifiRepository.getValue();
        }
        if (eventCategory.equals(SdkScopeTwo.INSTANCE)) {
            return (ServiceMarker) this.powerRepository.getValue();
        }
        // Goes through getListeningSource, so this key shares the locked, resolve-once provider.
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
        // These four keys return services built by ServiceFactory2, typed as CellMonitorBase.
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
        // The next two keys read Lazy fields inside the shared ProviderFactory2. Fetching them
        // also builds that factory if it does not exist yet.
        if (eventCategory.equals(MobilityKpiProvider.INSTANCE)) {
            return (MobilityKpiSource) ((ProviderFactory2) this.sdkKernel.getValue()).mobilityKpiSource.getValue();
        }
        if (eventCategory.equals(MobilityCategory2.INSTANCE)) {
            return (MobilityStatusSource) ((ProviderFactory2) this.sdkKernel.getValue()).mobilityStatusSource.getValue();
        }
        // Most sdkSettings monitors are Lazy and are unwrapped with getValue. secondarySdkMonitor
        // is cast directly, so it is stored already built.
        if (eventCategory.equals(SdkSource2.INSTANCE)) {
            return (PrimarySdkMonitor) ((Lazy) this.sdkSettings.primarySdkMonitor).getValue();
        }
        if (eventCategory.equals(SdkSource3.INSTANCE)) {
            return (SecondarySdkMonitor) this.sdkSettings.secondarySdkMonitor;
        }
        if (eventCategory.equals(SdkProvider2.INSTANCE)) {
            return (SdkProviderMonitor) ((Lazy) this.sdkSettings.sdkProviderMonitor).getValue();
        }
        if (eventCategory.equals(SdkEvent.INSTANCE)) {
            return (SdkEventMonitor) ((Lazy) this.sdkSettings.sdkEventMonitor).getValue();
        }
        if (eventCategory.equals(SdkRule.INSTANCE)) {
            return (SdkRuleMonitor) ((Lazy) this.sdkSettings.sdkRuleMonitor).getValue();
        }
        // The Action keys through ActionEvent2 all return fixed singletons, so these branches
        // never construct anything.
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
        // The two workers are built on first use and cast to PausableWorker.
        if (eventCategory.equals(EntryAction.INSTANCE)) {
            return (PausableWorker) this.primaryWorker.getValue();
        }
        if (eventCategory.equals(EntryRule.INSTANCE)) {
            return (PausableWorker) this.secondaryWorker.getValue();
        }
        // UserKey is the last recognised key. Any other category reaches noBranchMatched, and if
        // that call returns, this method returns null.
        if (!eventCategory.equals(UserKey.INSTANCE)) {
            checks.WhenChecks.noBranchMatched();
            return null;
        }
        return (ServiceMarker) this.userKeyRepository.getValue();
    }

    /**
     * Used for the NetworkEventTrigger key; the first call builds the service.
     */
    public final CellMonitorBase getCellSyncRepository() {
        return (CellMonitorBase) this.cellSyncRepository.getValue();
    }

    /**
     * Used for the LocationSource key; the first call builds the service.
     */
    public final ServiceMarker getUsageRepository() {
        return (ServiceMarker) this.usageRepository.getValue();
    }

    /**
     * Used for the UserSource4 key; the first call builds the service.
     */
    public final ServiceMarker getTelephonyRepository() {
        return (ServiceMarker) this.telephonyRepository.getValue();
    }

    /**
     * Used for the NetworkSourceTag key; the first call builds the service.
     */
    public final CellMonitorBase getNetworkSourceRepository() {
        return (CellMonitorBase) this.networkSourceRepository.getValue();
    }
}
