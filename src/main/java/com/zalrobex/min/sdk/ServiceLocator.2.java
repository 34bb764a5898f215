package com.zalrobex.min.sdk;

import android.content.Context;
import checks.Checks;
import lazy.LazyHolder;
import listener.SdkListener;
import app.services.ServiceFactory;

/**
 * Each holder is built from a factory object plus an integer. The same integer means different
 * things under different factory classes: 12 under ServiceProvider3 feeds remoteConfigLazy, while
 * 12 under ServiceFactory4 feeds userAgentProviderLazy. Only the pair of factory class and number
 * identifies a service.
 */
public final class ServiceLocator {

    public final Context context;

    /**
     * This is the only field that is neither final nor set in the constructor, so it stays null
     * until something assigns it.
     */
    public SdkListener listener;
    public final LazyHolder analyticsTrackerLazy;
    public final LazyHolder remoteConfigLazy;
    public final LazyHolder sdkLazyD;
    public final LazyHolder simSyncCheckerLazy;
    public final LazyHolder snapshotHolderLazy;
    public final LazyHolder connectionProviderLazy;
    public final LazyHolder lazyH;
    public final LazyHolder lazyI;
    public final LazyHolder lazyJ;
    public final LazyHolder lazyK;
    public final LazyHolder preferenceStoreLazy;
    public final LazyHolder networkSourceLazy;
    public final LazyHolder userAgentProviderLazy;
    public final LazyHolder lazyP;
    public final LazyHolder lazyQ;
    public final LazyHolder lazyR;
    public final LazyHolder lazyS;
    public final LazyHolder lazyT;
    public final LazyHolder lazyU;
    public final LazyHolder lazyV;
    public final LazyHolder wFactoryLazy;
    public final LazyHolder lazyX;
    public final LazyHolder sdkObserverLazy;
    public final LazyHolder lazyZ;
    public final LazyHolder cellLazy;
    public final LazyHolder wifiLazy;
    public final LazyHolder locationLazy;
    public final LazyHolder sessionLazy;
    public final LazyHolder trafficLazy;
    public final LazyHolder settingsLazy;
    public final LazyHolder analyticsLazy;
    public final LazyHolder sensorLazy;
    public final LazyHolder trackerWrapper;
    public final LazyHolder primaryRunner;
    public final LazyHolder secondaryRunner;
    public final LazyHolder defaultProvider;
    public final LazyHolder idleMonitor;
    public final LazyHolder defaultSchedule;
    public final LazyHolder workerState;
    public final LazyHolder cellTaskRunner;
    public final LazyHolder syncWorker;
    public final LazyHolder scheduledRunner;
    public final LazyHolder fwTaskRunner;

    /**
     * The getters cast whatever their holder yields. If a holder's factory class or number changes
     * to produce another type, the call throws ClassCastException at that point.
     */
    public final RemoteConfigManager getSettings() {
        return (RemoteConfigManager) this.remoteConfigLazy.getValue();
    }

    /**
     * Despite its name, this returns the value of wFactoryLazy.
     */
    public final SessionLocator getPowerService() {
        return (SessionLocator) this.wFactoryLazy.getValue();
    }

    public final KpiUsageDataSource getNetworkSource() {
        return (KpiUsageDataSource) this.networkSourceLazy.getValue();
    }

    /**
     * Maps a measurement kind to its provider. The checks use equals and run in order, so the
     * first match wins. Every branch's value is cast to SdkDataProvider at the end, so each type
     * placed here must implement it.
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
                    // Unlike the held providers above, this builds a new instance on every call.
                    dataSource = new DefaultSyncJob();
                } else if (namedBase instanceof AnyMode) {
                    dataSource = new DefaultSyncJob();
                } else {
                    // If Checks.unreachable returns normally, the caller receives null.
                    Checks.unreachable();
                    return null;
                }
            }
        }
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
     * The constructor only wraps factories. It passes this before all fields are assigned, so no
     * holder value may be requested until construction finishes. Otherwise a factory reaching a
     * later holder would find it null.
     */
    public ServiceLocator(Context context) {
        this.context = context;
        this.analyticsTrackerLazy = new LazyHolder(new ServiceProvider3(this, 10));
        this.remoteConfigLazy = new LazyHolder(new ServiceProvider3(this, 12));
        // This factory is not given the locator, so it cannot reach other holders.
        this.sdkLazyD = new LazyHolder(new ServiceFactory5(9));
        this.simSyncCheckerLazy = new LazyHolder(new ServiceFactory4(this, 5));
        this.snapshotHolderLazy = new LazyHolder(new ServiceFactory4(this, 11));
        this.connectionProviderLazy = new LazyHolder(new ServiceFactory4(this, 13));
        this.lazyH = new LazyHolder(new ServiceFactory4(this, 14));
        this.lazyI = new LazyHolder(new ServiceFactory4(this, 15));
        this.lazyJ = new LazyHolder(new ServiceFactory4(this, 16));
        this.lazyK = new LazyHolder(new ServiceFactory4(this, 17));
        this.preferenceStoreLazy = new LazyHolder(new ServiceProvider3(this, 21));
        this.networkSourceLazy = new LazyHolder(new ServiceFactory4(this, 1));
        this.userAgentProviderLazy = new LazyHolder(new ServiceFactory4(this, 12));
        this.lazyP = new LazyHolder(new ServiceFactory4(this, 18));
        this.lazyQ = new LazyHolder(new ServiceFactory4(this, 19));
        // Created but not kept
        new LazyHolder(new ServiceFactory4(this, 20));
        this.lazyR = new LazyHolder(new ServiceFactory4(this, 21));
        this.lazyS = new LazyHolder(new ServiceFactory4(this, 22));
        this.lazyT = new LazyHolder(new ServiceFactory4(this, 23));
        this.lazyU = new LazyHolder(new ServiceProvider3(this, 11));
        this.lazyV = new LazyHolder(new ServiceProvider3(this, 13));
        this.wFactoryLazy = new LazyHolder(new ServiceProvider3(this, 14));
        this.lazyX = new LazyHolder(new ServiceProvider3(this, 15));
        this.sdkObserverLazy = new LazyHolder(new ServiceProvider3(this, 16));
        this.lazyZ = new LazyHolder(new ServiceProvider3(this, 17));
        this.cellLazy = new LazyHolder(new ServiceProvider3(this, 18));
        this.wifiLazy = new LazyHolder(new ServiceProvider3(this, 19));
        this.locationLazy = new LazyHolder(new ServiceProvider3(this, 20));
        this.sessionLazy = new LazyHolder(new ServiceProvider3(this, 22));
        this.trafficLazy = new LazyHolder(new ServiceProvider3(this, 23));
        this.settingsLazy = new LazyHolder(new ServiceProvider3(this, 24));
        this.analyticsLazy = new LazyHolder(new ServiceProvider3(this, 25));
        this.sensorLazy = new LazyHolder(new ServiceProvider3(this, 26));
        this.trackerWrapper = new LazyHolder(new ServiceProvider3(this, 27));
        this.primaryRunner = new LazyHolder(new ServiceProvider3(this, 28));
        this.secondaryRunner = new LazyHolder(new ServiceProvider3(this, 29));
        this.defaultProvider = new LazyHolder(new ServiceFactory4(this, 0));
        this.idleMonitor = new LazyHolder(new ServiceFactory4(this, 2));
        this.defaultSchedule = new LazyHolder(new ServiceFactory4(this, 3));
        this.workerState = new LazyHolder(new ServiceFactory4(this, 4));
        this.cellTaskRunner = new LazyHolder(new ServiceFactory4(this, 6));
        this.syncWorker = new LazyHolder(new ServiceFactory4(this, 7));
        this.scheduledRunner = new LazyHolder(new ServiceFactory4(this, 8));
        this.fwTaskRunner = new LazyHolder(new ServiceFactory4(this, 9));
        // Created but not kept
        new LazyHolder(new ServiceFactory4(this, 10));
        // This one is also not kept, and it is given the raw context rather than the locator.
        new LazyHolder(new ServiceFactory(context, 0));
    }
}
