package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.datetime.ZonedMoment;

/**
 * Controller for stored cell data. It never requests sync and runs aggregation jobs one at a time
 * through the syncing flag.
 */
public final class CellDataManager implements Controller {
    public BooleanProbe dataSource;
    public final Context context;
    public final SdkDataProvider repository;
    public final Function1 settings;
    public final Lazy configManager;
    public final Lazy syncSettings;
    public boolean syncing;
    public ZonedMoment lastSyncDate;

    public CellDataManager(Context context, SdkDataProvider cellRepository, SdkEventHandler eventDetectorSettingRepository) {
        this.context = context;
        this.repository = cellRepository;
        this.settings = eventDetectorSettingRepository;
        // Default data source. It can be replaced through setDataSource.
        this.dataSource = new ScanIntervalPolicy(context, cellRepository, SdkUtils4.getSharedStore(context).getPreferences());
        ServiceAction service = new ServiceAction(this, 0);
        // Built lazily. configManager is later read as a ConfigManager and syncSettings as a
        // PreferenceStore.
        this.configManager = kotlin.LazyKt.lazy(service);
        ServiceAction config = new ServiceAction(this, 1);
        this.syncSettings = kotlin.LazyKt.lazy(config);
        this.lastSyncDate = new ZonedMoment(Long.valueOf(0L), null, 2);
    }

    @Override
    public final boolean isEnabled() {
        // Enabled only if SDK status is not disabled, the data source is available and the
        // repository is enabled.
        return !SdkLog.getRepositoryInjector(this.context).getStatusRepository().isDisabled() && this.dataSource.isAvailable() && this.repository.isEnabled();
    }

    @Override
    public final BooleanProbe getDataSource() {
        return this.dataSource;
    }

    @Override
    public final void setDataSource(BooleanProbe booleanProbe) {
        this.dataSource = booleanProbe;
    }

    @Override
    public final void deleteOldData() {
        // Retention in years is at least 2. Example: a sample size of 0 or 1 still gives 2.
        int memoryDeleted = Math.max(2, ((ConfigManager) this.configManager.getValue()).getSettings().getDataSettings().getSampleSize());
        long i = new ZonedMoment(true).plusYears(memoryDeleted).millis;
        SdkDataProvider repository = this.repository;
        List dbDeleted = repository.getItemsSince(i);
        // Found items are logged and passed to countItems. With none found, nothing else happens.
        if (!dbDeleted.isEmpty()) {
            SdkLog.log(null, new MessageSupplier(0, dbDeleted, this));
            repository.countItems(dbDeleted);
            return;
        }
        "There isn't old data to delete from ".concat(repository.getClass().getSimpleName());
    }

    @Override
    public final boolean isSyncRequired() {
        return false;
    }

    @Override
    public final boolean canDeleteOldData() {
        ConfigState config = ((ConfigManager) this.configManager.getValue()).getSettings().getDataSettings();
        if (!SdkLog.getRepositoryInjector(this.context).getStatusRepository().isDisabled() && config.isEnabled()) {
            // repository must be a SqlSdkDataRepository here, or the cast throws.
            SdkStatusSource firstItem = ((SqlSdkDataRepository) this.repository).localStore.getFirst();
            ZonedMoment firstDate = null;
            if (firstItem != null) {
                firstDate = firstItem.getSampler();
            }
            // An empty store or a missing sampler date gives false.
            if (firstDate != null ? firstDate.minusYears(Math.max(2, config.getSampleSize())).isInPast() : false) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void runWithLock(Function0 task) {
        // The first call starts a CellAggregationJob whose callbacks carry the task. Calls made
        // while syncing run the task directly.
        if (!this.syncing) {
            this.syncing = true;
            PreferenceStore store = (PreferenceStore) this.syncSettings.getValue();
            Context context = this.context;
            Function1 settings = this.settings;
            SdkDataProvider repository = this.repository;
            SyncJob job = new CellAggregationJob(context, settings, repository, store);
            ServiceAction async = new ServiceAction(this, 2);
            ResetFlagAction onEnd = new ResetFlagAction(this, task, 0);
            ResetFlagAction onStart = new ResetFlagAction(this, task, 1);
            unnamed.EmptyCallback emptyCallback = new unnamed.EmptyCallback(29);
            callbacks.SessionCache sessionCache = new callbacks.SessionCache(22);
            job.taskHandle = new app.share.SharePlusHolder(async, onEnd, emptyCallback, onStart, sessionCache, 6);
            job.start();
            return;
        }
        // Clears syncing once lastSyncDate minus 5 months is in the past, so a later call can
        // start a new job.
        if (this.lastSyncDate.minusMonths(5).isInPast()) {
            this.syncing = false;
        }
        task.invoke();
    }
}
