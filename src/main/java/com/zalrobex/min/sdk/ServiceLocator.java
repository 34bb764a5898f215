/*
 * Central registry that creates SDK components on demand: each field is a Kotlin Lazy whose
 * initializer is a ServiceProvider3, ServiceFactory4 or ServiceFactory5 given an index that
 * selects which component to build, and most receive this locator. Typed getters force a Lazy and
 * cast the result, and getSensorByType maps a measurement or event type to its data provider.
 * Nothing is built during construction; the first getValue on a field runs its factory, and later
 * calls return the same object.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;
import android.content.Context;
import checks.Checks;
import listener.SdkListener;
import app.services.ServiceFactory;


public final class ServiceLocator {

    /**
     * The shared instance goes through the private constructor, so its context field is null;
     * instances from the public constructor carry the Context they are given.
     */
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    /**
     * Static, so one value is shared by every ServiceLocator; it is built from ComponentFactory3
     * index 29 without a reference to any locator.
     */
    public static final Lazy sharedLazy = kotlin.LazyKt.lazy(new ComponentFactory3(29));

    private ServiceLocator() {
        this(null);
    }

    public final Context context;

    /**
     * The only non-final field; it stays null until set from outside.
     */
    public SdkListener listener;
    /**
     * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls to
     * getValue still run each factory once and share the result.
     */
    public final Lazy analyticsTrackerLazy;
    public final Lazy remoteConfigLazy;
    public final Lazy sdkLazyD;
    public final Lazy simSyncCheckerLazy;
    public final Lazy snapshotHolderLazy;
    public final Lazy connectionProviderLazy;
    public final Lazy lazyH;
    public final Lazy lazyI;
    public final Lazy lazyJ;
    public final Lazy lazyK;
    public final Lazy preferenceStoreLazy;
    public final Lazy networkSourceLazy;
    public final Lazy userAgentProviderLazy;
    public final Lazy lazyP;
    public final Lazy lazyQ;
    public final Lazy lazyR;
    public final Lazy lazyS;
    public final Lazy lazyT;
    public final Lazy lazyU;
    public final Lazy lazyV;
    public final Lazy wFactoryLazy;
    public final Lazy lazyX;
    public final Lazy sdkObserverLazy;
    public final Lazy lazyZ;
    public final Lazy cellLazy;
    public final Lazy wifiLazy;
    public final Lazy locationLazy;
    public final Lazy sessionLazy;
    public final Lazy trafficLazy;
    public final Lazy settingsLazy;
    public final Lazy analyticsLazy;
    public final Lazy sensorLazy;
    public final Lazy trackerWrapper;
    public final Lazy primaryRunner;
    public final Lazy secondaryRunner;
    public final Lazy defaultProvider;
    public final Lazy idleMonitor;
    public final Lazy defaultSchedule;
    public final Lazy workerState;
    public final Lazy cellTaskRunner;
    public final Lazy syncWorker;
    public final Lazy scheduledRunner;
    public final Lazy fwTaskRunner;

    /**
     * Getters like this force the Lazy and cast; if a factory returns some other type, the
     * ClassCastException surfaces at this call, not at construction.
     */
    public final RemoteConfigManager getSettings() {
        return (RemoteConfigManager) this.remoteConfigLazy.getValue();
    }

    public final SessionLocator getPowerService() {
        return (SessionLocator) this.wFactoryLazy.getValue();
    }

    public final KpiUsageDataSource getNetworkSource() {
        return (KpiUsageDataSource) this.networkSourceLazy.getValue();
    }

    /**
     * Tests the argument against each known type with equals, in the order written, and returns
     * the matching cached component, e.g. MeasurementType.web yields the CellTaskRunner built by
     * ServiceFactory4 index 6. subscriptionInfo and any AnyMode get a new DefaultSyncJob on every
     * call instead of a cached one. A null argument throws NullPointerException at the first
     * equals call.
     */
    public final SdkDataProvider getSensorByType(NamedBase namedBase) {
        DataProviderBase dataSource;
        if (namedBase.equals(CellDataEvent.CELL_DATA)) {
            dataSource = (CellDataUpserter) this.lazyR.getValue();
        } else if (namedBase.equals(MeasurementType.globalThroughput)) {
            dataSource = (DefaultTrackerWrapper) this.trackerWrapper.getValue();
        } else if (namedBase.equals(MeasurementType.indoorOutdoor)) {
            dataSource = (PrimaryRunner) this.primaryRunner.getValue();
        } else if (namedBase.equals(MeasurementType.latencyHttp)) {
            dataSource = (SecondaryRunner) this.secondaryRunner.getValue();
        } else if (namedBase.equals(MeasurementType.location)) {
            dataSource = (LocationGroupDataSource) this.lazyT.getValue();
        } else {
            if (namedBase.equals(MeasurementType.locationCell)) {
                dataSource = (DefaultProvider) this.defaultProvider.getValue();
            } else if (namedBase.equals(MeasurementType.phone)) {
                dataSource = (IdleMonitor) this.idleMonitor.getValue();
            } else {
                if (namedBase.equals(MeasurementType.ping)) {
                    dataSource = (DefaultSchedule) this.defaultSchedule.getValue();
                } else if (namedBase.equals(MeasurementType.scanWifi)) {
                    dataSource = (WifiScanRepository) this.lazyU.getValue();
                } else if (namedBase.equals(MeasurementType.speedTest)) {
                    dataSource = (SyncWorker) this.syncWorker.getValue();
                } else if (namedBase.equals(MeasurementType.traceRoute)) {
                    dataSource = (ScheduledRunner) this.scheduledRunner.getValue();
                } else if (namedBase.equals(MeasurementType.video)) {
                    dataSource = (DefaultWorkerState) this.workerState.getValue();
                } else if (namedBase.equals(MeasurementType.web)) {
                    dataSource = (CellTaskRunner) this.cellTaskRunner.getValue();
                } else if (namedBase.equals(MeasurementType.youtube)) {
                    dataSource = (FwTaskRunner) this.fwTaskRunner.getValue();
                } else if (namedBase.equals(MeasurementType.subscriptionInfo)) {
                    dataSource = new DefaultSyncJob();
                } else if (namedBase instanceof AnyMode) {
                    dataSource = new DefaultSyncJob();
                } else {
                    // If Checks.unreachable returns normally, callers receive null for an
                    // unrecognized type.
                    Checks.unreachable();
                    return null;
                }
            }
        }
        // Every branch's object must also be an SdkDataProvider, or this cast throws
        // ClassCastException.
        return (SdkDataProvider) dataSource;
    }

    public final SnapshotHolder getSnapshotHolder() {
        return (SnapshotHolder) this.snapshotHolderLazy.getValue();
    }

    public final SdkObserver getSdkObserver() {
        return (SdkObserver) this.sdkObserverLazy.getValue();
    }

    public final AnalyticsTracker getAnalyticsTracker() {
        return (AnalyticsTracker) this.analyticsTrackerLazy.getValue();
    }

    public final PreferenceStore getPreferenceStore() {
        return (PreferenceStore) this.preferenceStoreLazy.getValue();
    }

    public final ConnectionProvider getConnectionProvider() {
        return (ConnectionProvider) this.connectionProviderLazy.getValue();
    }

    public final UserAgentProvider getUserAgentProvider() {
        return (UserAgentProvider) this.userAgentProviderLazy.getValue();
    }

    public final SimSyncChecker getSimSyncChecker() {
        return (SimSyncChecker) this.simSyncCheckerLazy.getValue();
    }

    /**
     * Only wraps factories and stores the Context; no component is built here, so construction
     * cost does not grow with the components' own work. ServiceFactory4 indices 0 to 23 and
     * ServiceProvider3 indices 10 to 29 each appear once, so each index names one component.
     */
    public ServiceLocator(Context context) {
        this.context = context;
        this.analyticsTrackerLazy = kotlin.LazyKt.lazy(new ServiceProvider3(this, 10));
        // For example, ServiceProvider3 index 12 backs remoteConfigLazy and so getSettings, while
        // ServiceFactory4 index 1 backs networkSourceLazy and getNetworkSource.
        this.remoteConfigLazy = kotlin.LazyKt.lazy(new ServiceProvider3(this, 12));
        // ServiceFactory5 is given only an index, not this locator.
        this.sdkLazyD = kotlin.LazyKt.lazy(new ServiceFactory5(9));
        this.simSyncCheckerLazy = kotlin.LazyKt.lazy(new ServiceFactory4(this, 5));
        this.snapshotHolderLazy = kotlin.LazyKt.lazy(new ServiceFactory4(this, 11));
        this.connectionProviderLazy = kotlin.LazyKt.lazy(new ServiceFactory4(this, 13));
        this.lazyH = kotlin.LazyKt.lazy(new ServiceFactory4(this, 14));
        this.lazyI = kotlin.LazyKt.lazy(new ServiceFactory4(this, 15));
        this.lazyJ = kotlin.LazyKt.lazy(new ServiceFactory4(this, 16));
        this.lazyK = kotlin.LazyKt.lazy(new ServiceFactory4(this, 17));
        this.preferenceStoreLazy = kotlin.LazyKt.lazy(new ServiceProvider3(this, 21));
        this.networkSourceLazy = kotlin.LazyKt.lazy(new ServiceFactory4(this, 1));
        this.userAgentProviderLazy = kotlin.LazyKt.lazy(new ServiceFactory4(this, 12));
        this.lazyP = kotlin.LazyKt.lazy(new ServiceFactory4(this, 18));
        this.lazyQ = kotlin.LazyKt.lazy(new ServiceFactory4(this, 19));
        // Created but not kept
        kotlin.LazyKt.lazy(new ServiceFactory4(this, 20));
        this.lazyR = kotlin.LazyKt.lazy(new ServiceFactory4(this, 21));
        this.lazyS = kotlin.LazyKt.lazy(new ServiceFactory4(this, 22));
        this.lazyT = kotlin.LazyKt.lazy(new ServiceFactory4(this, 23));
        // The wifi scan repository used for scanWifi comes from ServiceProvider3 index 11, not
        // from ServiceFactory4.
        this.lazyU = kotlin.LazyKt.lazy(new ServiceProvider3(this, 11));
        this.lazyV = kotlin.LazyKt.lazy(new ServiceProvider3(this, 13));
        this.wFactoryLazy = kotlin.LazyKt.lazy(new ServiceProvider3(this, 14));
        this.lazyX = kotlin.LazyKt.lazy(new ServiceProvider3(this, 15));
        this.sdkObserverLazy = kotlin.LazyKt.lazy(new ServiceProvider3(this, 16));
        this.lazyZ = kotlin.LazyKt.lazy(new ServiceProvider3(this, 17));
        this.cellLazy = kotlin.LazyKt.lazy(new ServiceProvider3(this, 18));
        this.wifiLazy = kotlin.LazyKt.lazy(new ServiceProvider3(this, 19));
        this.locationLazy = kotlin.LazyKt.lazy(new ServiceProvider3(this, 20));
        this.sessionLazy = kotlin.LazyKt.lazy(new ServiceProvider3(this, 22));
        this.trafficLazy = kotlin.LazyKt.lazy(new ServiceProvider3(this, 23));
        this.settingsLazy = kotlin.LazyKt.lazy(new ServiceProvider3(this, 24));
        this.analyticsLazy = kotlin.LazyKt.lazy(new ServiceProvider3(this, 25));
        this.sensorLazy = kotlin.LazyKt.lazy(new ServiceProvider3(this, 26));
        this.trackerWrapper = kotlin.LazyKt.lazy(new ServiceProvider3(this, 27));
        this.primaryRunner = kotlin.LazyKt.lazy(new ServiceProvider3(this, 28));
        this.secondaryRunner = kotlin.LazyKt.lazy(new ServiceProvider3(this, 29));
        this.defaultProvider = kotlin.LazyKt.lazy(new ServiceFactory4(this, 0));
        this.idleMonitor = kotlin.LazyKt.lazy(new ServiceFactory4(this, 2));
        this.defaultSchedule = kotlin.LazyKt.lazy(new ServiceFactory4(this, 3));
        this.workerState = kotlin.LazyKt.lazy(new ServiceFactory4(this, 4));
        this.cellTaskRunner = kotlin.LazyKt.lazy(new ServiceFactory4(this, 6));
        this.syncWorker = kotlin.LazyKt.lazy(new ServiceFactory4(this, 7));
        this.scheduledRunner = kotlin.LazyKt.lazy(new ServiceFactory4(this, 8));
        this.fwTaskRunner = kotlin.LazyKt.lazy(new ServiceFactory4(this, 9));
        // Created but not kept
        kotlin.LazyKt.lazy(new ServiceFactory4(this, 10));
        kotlin.LazyKt.lazy(new ServiceFactory(context, 0));
    }
}
