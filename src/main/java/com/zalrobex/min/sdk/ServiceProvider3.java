/*
 * Produces one SDK dependency, chosen by the index given at construction, using the SdkContainer
 * for its context and for the lazy values it already holds. Some indexes return objects the
 * container owns, either through its getters or by resolving one of its Lazy fields. Most other
 * indexes construct a new repository or source from the container's context, often wired to config
 * or preferences repositories obtained through TelephonyUtils.getCellRepository. Any index outside
 * 0 to 28 yields the KpiStatusRepository from the default branch. Constructing branches build a
 * new object on each invoke, so sharing depends on the caller keeping the result, for example in a
 * Lazy.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.ScanWifiSnapshotEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SdkPreferenceEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.WifiProviderEntity;
import com.zalrobex.sdk.core.repository.sqlite.user.model.TemporalIdEntity;
import kotlin.jvm.functions.Function0;

public final class ServiceProvider3 implements Function0 {

    public final int index;
    public final SdkContainer container;


    public ServiceProvider3(SdkContainer container, int i) {
        this.index = i;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Indexes 0, 4 and 8 all return getSettings(), so several lazy slots share
                // whatever that getter returns.
                return this.container.getSettings();
            case 1:
               // Resolving the container's Lazy runs its initializer on first use, and the cast
               // fixes the result type.
               return (DeviceRepository) this.container.deviceRepository.getValue();
            case 2:
               return SdkHelpers.createDefault(this.container, null, 7);
            case 3:
                return (StatusRepository) this.container.statusRepository.getValue();
            case 4:
                return this.container.getSettings();
            case 5:
                return (n9.l) this.container.metricsManager.getValue();
            case 6:
                return this.container.getPreferencesRepository();
            case 7:
               return (SessionRegistry) this.container.sessionRegistry.getValue();
            case 8:
                return this.container.getSettings();

            case 9:
                return this.container.getDataRepository();
            case 10:
               return new SnapshotRepository(this.container.context, new SnapshotClock(), new SnapshotPolicy());
            case 11:
                // getCellRepository is called twice with the same context, once for each
                // repository it supplies.
                return new WifiScanRepository(new s9.b_2(this.container.context, ScanWifiSnapshotEntity.class, 4), TelephonyUtils.getCellRepository(this.container.context).getConfigRepository(), TelephonyUtils.getCellRepository(this.container.context).getPreferencesRepository());
            case 12:
                return new ConfigRepository(this.container.context);
            case 13:
                return new AppStatsRepository(this.container.context);
            case 14:
                return new WifiProviderRepository(new WifiProviderMapper(), new s9.b_2(this.container.context, WifiProviderEntity.class, 5), TelephonyUtils.getCellRepository(this.container.context).getConfigRepository());
            case 15:
                return new MappedDataRepository(new ContextDataSource(this.container.context, 0), new DataSourceMapper());
            case 16:
                return new ContextInfoRepository(this.container.context);
            case 17:
                return SdkDefaults.INSTANCE;
            case 18:
                return new n9.l(this.container.context);
            case 19:
                return new DeviceRepository(this.container.context);
            case 20:
                Context context1 = this.container.context;
                return new ContextStateRepository(context1);
            case 21:
                return new s9.d_2(this.container.context, SdkPreferenceEntity.class, 0);
            case 22:
                return new PreferenceSyncRepository(this.container.context, this.container.getPreferencesRepository());
            case 23:
                Context context = this.container.context;
                // Three context-based sources are passed to ha.c_2. Its result and the config
                // repository then build the LocationController installed as this client's
                // delegate.
                DelegatingSdkClient delegatingSdkClient = new DelegatingSdkClient();
                PreferencesRepository prefs = TelephonyUtils.getCellRepository(context).getPreferencesRepository();
                ConfigRepository config = TelephonyUtils.getCellRepository(context).getConfigRepository();
                SystemServiceSource systemService = new SystemServiceSource(context, 2);
                ia.d_2 fusedLocationClient = new ia.d_2(context);
                ServiceStateSource serviceState = new ServiceStateSource(context, 1);
                ha.c_2 gmsLocationSource = new ha.c_2(systemService, fusedLocationClient, serviceState);
                // The delegate is assigned after the client is constructed, and the client is
                // returned only once this field is set.
                delegatingSdkClient.delegate = new LocationController(gmsLocationSource, config);
                return delegatingSdkClient;
            case 24:
                return new SessionRegistry(this.container.context);
            case 25:
                return new ContextTracker(this.container.context);
            case 26:
                this.container.getPreferencesRepository();
                return new TemporalIdRepository(new v9.c_2(this.container.context, TemporalIdEntity.class, 1), this.container, TelephonyUtils.getCellRepository(this.container.context).getConfigRepository());
            case 27:
                // Indexes 27 and 28 and the default branch differ in the repository class, in the
                // integer given to mn.f0_2, and in the final argument, which is 1 for the first
                // two and 0 for the default.
                return new KpiRepository(new s9.c_2(this.container.context, new mn.f0_2(10)), TelephonyUtils.getCellRepository(this.container.context).getPreferencesRepository(), 1);
            case 28:
                return new KpiSettingsRepository(new s9.c_2(this.container.context, new mn.f0_2(11)), TelephonyUtils.getCellRepository(this.container.context).getPreferencesRepository(), 1);
            // Every index not listed reaches this branch, so an out-of-range index returns this
            // repository instead of failing.
            default:
                return new KpiStatusRepository(new s9.c_2(this.container.context, new mn.f0_2(12)), TelephonyUtils.getCellRepository(this.container.context).getPreferencesRepository(), 0);
        }
    }
}
