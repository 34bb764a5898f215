/*
 * Builds or looks up one dependency per caseId whenever invoke() runs, using the ServiceLocator's
 * context and getters. Most cases construct a new object on every call, often wiring a
 * ConfigStorage and the preference store obtained from TelephonyUtils.getCellRepository(context).
 * Case 11 keeps one shared instance in a static field, and cases 24 and up hand back what the
 * locator already holds. Because fresh objects are made per call, a caller that needs a single
 * instance must keep the first result.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import app.maps.ServiceProvider;
import app.platform.PlatformHandler;
import clock.DefaultClock;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.CellDataEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.KpiUsageEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationGroupEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SdkConfigEntity;
import com.zalrobex.sdk.core.repository.sqlite.user.model.AccountInfoEntity;
import storage.ConfigStorage;
import storage.EntityStorage;
import tables.TableStorage;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 serves many dependencies: caseId picks what invoke() builds, and any id outside
 * 0..27 returns the network state tracker. Renumbering a case changes what every holder of that id
 * receives.
 */
public final class ServiceFactory4 implements Function0 {
    /**
     * Selects the branch of invoke() and is fixed for the life of the instance.
     */
    public final int caseId;
    public final ServiceLocator provider;

    public ServiceFactory4(ServiceLocator serviceLocator, int caseId) {
        this.caseId = caseId;
        this.provider = serviceLocator;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                Context context = this.provider.context;
                // getClass() throws NullPointerException for a null context before anything is
                // built; cases 5, 14, 15 and 17 pass the context on without this check.
                context.getClass();
                return new DefaultProvider(context, new ConfigStorage(context));
            case 1:
                Context context2 = this.provider.context;
                context2.getClass();
                // Wraps KpiUsageEntity storage directly, with no preference store.
                return new KpiUsageDataSource(new EntityStorage(context2, KpiUsageEntity.class, 0));
            case 2:
                Context context22 = this.provider.context;
                context22.getClass();
                // Cases 2 to 4 and 6 to 9 follow one pattern: a ConfigStorage given its own
                // ServiceProvider number, plus the cell repository's preference store. Only the
                // built type, the number and the trailing int vary.
                return new IdleMonitor(new ConfigStorage(context22, new ServiceProvider(14)), TelephonyUtils.getCellRepository(context22).getPreferenceStore(), 1);
            case 3:
                Context context222 = this.provider.context;
                context222.getClass();
                return new DefaultSchedule(new ConfigStorage(context222, new ServiceProvider(15)), TelephonyUtils.getCellRepository(context222).getPreferenceStore(), 0);
            case 4:
                Context context2222 = this.provider.context;
                context2222.getClass();
                return new DefaultWorkerState(new ConfigStorage(context2222, new ServiceProvider(18)), TelephonyUtils.getCellRepository(context2222).getPreferenceStore(), 0);
            case 5:
                Context context22222 = this.provider.context;
                // Delegates to CellInfoUtils.createRepository with a null second argument.
                return CellInfoUtils.createRepository(context22222, null);
            case 6:
                Context context3 = this.provider.context;
                context3.getClass();
                return new CellTaskRunner(new ConfigStorage(context3, new ServiceProvider(19)), TelephonyUtils.getCellRepository(context3).getPreferenceStore(), 0);
            case 7:
                Context context4 = this.provider.context;
                context4.getClass();
                return new SyncWorker(new ConfigStorage(context4, new ServiceProvider(16)), TelephonyUtils.getCellRepository(context4).getPreferenceStore(), 0);
            case 8:
                Context context5 = this.provider.context;
                context5.getClass();
                return new ScheduledRunner(new ConfigStorage(context5, new ServiceProvider(17)), TelephonyUtils.getCellRepository(context5).getPreferenceStore(), 0);
            case 9:
                Context context6 = this.provider.context;
                context6.getClass();
                return new FwTaskRunner(new ConfigStorage(context6, new ServiceProvider(20)), TelephonyUtils.getCellRepository(context6).getPreferenceStore(), 0);
            case 10:
                // The context check still runs even though DefaultClock takes no argument, so a
                // null context fails this case too.
                this.provider.context.getClass();
                return new DefaultClock();
            case 11:
                ServiceLocator serviceLocator = this.provider;
                Context context7 = serviceLocator.context;
                SimSyncChecker simSyncChecker = serviceLocator.getSimSyncChecker();
                context7.getClass();
                // A null SimSyncChecker throws here, before the shared repository is consulted.
                simSyncChecker.getClass();
                // Reuses the repository stored in TelephonyUtils.accountRepository. The first call
                // creates it with this locator's SimSyncChecker and stores it, so later calls get
                // that same object, even through another ServiceFactory4.
                SnapshotHolder snapshotHolder = TelephonyUtils.accountRepository;
                if (snapshotHolder == null) {
                    snapshotHolder = new SnapshotHolder(simSyncChecker, new TableStorage(context7, AccountInfoEntity.class, 1));
                    TelephonyUtils.accountRepository = snapshotHolder;
                }
                return snapshotHolder;
            case 12:
                Context context8 = this.provider.context;
                context8.getClass();
                return new UserAgentProvider(context8);
            case 13:
                Context context9 = this.provider.context;
                context9.getClass();
                SdkCallbacks sdkCallbacks = new SdkCallbacks(16);
                SystemServiceProvider systemServiceProvider = new SystemServiceProvider(context9, 17);
                Lazy lazy = kotlin.LazyKt.lazy(systemServiceProvider);
                // The ConnectionProvider receives the callbacks and two SdkTaskHolder instances,
                // one of them backed by SdkConfigEntity storage with a Base64Encoder.
                return new ConnectionProvider(sdkCallbacks, new SdkTaskHolder(1, new EntityStorage(context9, SdkConfigEntity.class, 3), new Base64Encoder()), new SdkTaskHolder(context9, 0));
            case 14:
                Context context10 = this.provider.context;
                return new IpInfoClient(context10);
            case 15:
                Context context11 = this.provider.context;
                return new AddressResolver(context11);
            case 16:
                Context context12 = this.provider.context;
                context12.getClass();
                return new ActiveNetworkProvider(context12);
            case 17:
                Context context13 = this.provider.context;
                return new RunningProcessFinder(context13);
            case 18:
                Context context14 = this.provider.context;
                context14.getClass();
                // The power-save monitor is read from the cell repository's lazy field; the other
                // six parts of the bundle are constructed on each call.
                PowerSaveMonitor powerSaveMonitor = (PowerSaveMonitor) TelephonyUtils.getCellRepository(context14).powerSaveMonitorLazy.getValue();
                PlatformHandler platformHandler = new PlatformHandler(context14);
                return new ComponentBundle(powerSaveMonitor, new ContextServiceHolder(context14, 0), platformHandler, new CpuFreqReader(), new UpnpClient(context14, 1), new MediaHelper(context14, 0), new SdkTaskHolder(context14, 16));
            case 19:
                Context context15 = this.provider.context;
                context15.getClass();
                return new ContextLazyHolder(context15);
            case 20:
                ServiceLocator serviceLocator2 = this.provider;
                Context context16 = serviceLocator2.context;
                // Unlike cases 21 and 23, this case takes the preference store from the locator
                // rather than from TelephonyUtils.getCellRepository; a null store throws at the
                // check below.
                PreferenceStore preferenceStore = serviceLocator2.getPreferenceStore();
                context16.getClass();
                preferenceStore.getClass();
                return new SdkTaskHolder(context16, preferenceStore);
            case 21:
                Context context17 = this.provider.context;
                context17.getClass();
                return new CellDataUpserter(new EntityStorage(context17, CellDataEntity.class, 1), TelephonyUtils.getCellRepository(context17).getPreferenceStore());
            case 22:
                Context context18 = this.provider.context;
                context18.getClass();
                return new ForwardingWriter(context18, new PingParser());
            case 23:
                Context context19 = this.provider.context;
                context19.getClass();
                // Settings and preference store are both read from
                // TelephonyUtils.getCellRepository, which is called once for each.
                return new LocationGroupDataSource(new EntityStorage(context19, LocationGroupEntity.class, 2), TelephonyUtils.getCellRepository(context19).getSettings(), TelephonyUtils.getCellRepository(context19).getPreferenceStore());
            case 24:
                // Cases 24 to 27 create nothing and return the locator's own objects; 26 and 27
                // both return getSettings().
                return this.provider.getEp();
            case 25:
                return this.provider.getSimSyncChecker();
            case 26:
                return this.provider.getSettings();
            case 27:
                return this.provider.getSettings();
            default:
                // The cast means the lazy value must be a NetworkStateTracker, or this branch
                // throws ClassCastException.
                return (NetworkStateTracker) this.provider.networkTrackerLazy.getValue();
        }
    }
}
