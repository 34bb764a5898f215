/*
 * Turns stored per-KPI usage rows into analytics events. sendUsage loads every row for one KPI up
 * to the current time, sums for each metric how much it has grown since it was last reported, and
 * tracks a KpiSync event, plus a KpiSyncGeo event when the summary has geo data. Only after
 * tracking does it pass each row's differences to the row's update and save it through the DAO.
 * addKpiFields copies a UsageSummary into an event, and as a Controller this class only schedules
 * an ActionDispatcher, gated by the shared manager's default policy unless setPolicy replaces it.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.KpiUsageEntity;

import java.util.ArrayList;

import callbacks.Callback;
import app.datetime.ZonedMoment;
import storage.KpiUsageDao;
import tasks.TaskScheduler;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class KpiUsageSender implements Controller {
    /**
     * Both collaborators come from the cell repository looked up in the constructor; sendUsage
     * tracks events through the tracker and reads and saves rows through the data source's DAO.
     */
    public final AnalyticsTracker analyticsTracker;
    public final KpiUsageDataSource usageDataSource;
    /**
     * Mutable so setPolicy can swap the gate; isSatisfied always asks whichever probe is current.
     */
    public BooleanProbe policy;

    public KpiUsageSender(Context context) {
        AnalyticsTracker analyticsTracker = SdkExtensions.getCellRepository(context).getAnalyticsTracker();
        KpiUsageDataSource kpiUsageDataSource = SdkExtensions.getCellRepository(context).getUsageDataSource();
        this.analyticsTracker = analyticsTracker;
        this.usageDataSource = kpiUsageDataSource;
        this.policy = (BooleanProbe) SdkUtils.getSharedManager(context).defaultPolicy.getValue();
    }

    /**
     * Static, so event fillers can call it without an instance. KpiDataHasGeo is stored as the
     * string form of dataCountGeo > 0, so a geo count of 3 gives "true" and 0 gives "false".
     * Duration, foreground time and launch count are added only when the KPI type is a
     * CellDataEvent; for other types those keys are left out entirely.
     */
    public static void addKpiFields(AnalyticsEvent event, UsageSummary usageSummary) {
        MetricKey nameKey = MetricKey.KpiName;
        Kpi kpi = usageSummary.kpi;
        event.putString(nameKey, kpi.getType().name);
        event.putInt(MetricKey.KpiDataCount, usageSummary.dataCount);
        MetricKey geoCountKey = MetricKey.KpiDataCountGeo;
        int dataCountGeo = usageSummary.dataCountGeo;
        event.putInt(geoCountKey, dataCountGeo);
        event.putString(MetricKey.KpiDataHasGeo, String.valueOf(dataCountGeo > 0));
        event.putLong(MetricKey.KpiBytesGenMobile, usageSummary.bytesGenMobile);
        event.putLong(MetricKey.KpiBytesGenWifi, usageSummary.bytesGenWifi);
        event.putLong(MetricKey.KpiBytesSyncMobile, usageSummary.bytesSyncMobile);
        event.putLong(MetricKey.KpiBytesSyncWifi, usageSummary.bytesSyncWifi);
        event.putInt(MetricKey.KpiDataCountMobile, usageSummary.dataCountMobile);
        event.putInt(MetricKey.KpiDataCountWifi, usageSummary.dataCountWifi);
        if (kpi.getType() instanceof CellDataEvent) {
            event.putLong(MetricKey.KpiDurationMillis, usageSummary.durationMillis);
            event.putLong(MetricKey.HostAppForegroundMillis, usageSummary.foregroundMillis);
            event.putInt(MetricKey.HostAppLaunches, usageSummary.appLaunches);
        }
    }

    @Override
    public final boolean isSatisfied() {
        return getPolicy().isSatisfied();
    }

    @Override
    public final BooleanProbe getPolicy() {
        return this.policy;
    }

    @Override
    public final void setPolicy(BooleanProbe policy) {
        this.policy = policy;
    }

    @Override
    public final boolean isForced() {
        return false;
    }

    @Override
    public final boolean isDelayed() {
        return false;
    }

    @Override
    public final void sync(Callback onSync) {
        // Nothing is sent here; the scheduled ActionDispatcher carries this sender and onSync.
        TaskScheduler.schedule(this, new ActionDispatcher(11, this, onSync));
    }

    public final void sendUsage(Kpi kpi) {
        KpiType type = kpi.getType();
        KpiUsageDataSource dataSource = usageDataSource;
        KpiUsageDao usageDao = dataSource.usageDao;
        String kpiName = type.name;
        // The query's upper bound is the moment sendUsage starts, so rows stamped later wait for
        // the next call; the lower bound 0 takes everything earlier.
        long now = new ZonedMoment(true).millis;
        Iterable usages;
        // A failing query is not rethrown: usages becomes an empty list, no snapshot can be valid,
        // and the method ends in the no-data branch without tracking or saving anything.
        try {
            usages = usageDao.dao.queryBuilder().where().eq("kpi", kpiName).and().between("timestamp", 0L, now).query();
        } catch (Exception e) {
            new StringBuilder("Error getting usage of ").append(kpiName).append('}');
            usages = CollectionsKt.emptyList();
        }
        // collectionSizeOrDefault gives the exact size when usages is a Collection and 10
        // otherwise; it only presizes the list.
        ArrayList<ConnectionMetrics> snapshots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(usages, 10));
        for (ConnectionMetrics usage : (Iterable<ConnectionMetrics>) usages) {
            // Totals are read from these TestResultSnapshot wrappers, while the write-back below
            // works on the original rows.
            snapshots.add(new TestResultSnapshot(usage));
        }
        ConnectionMetrics firstValid = null;
        // Only the existence of one valid snapshot is checked; the sums below still include every
        // snapshot, valid or not.
        for (ConnectionMetrics snapshot : snapshots) {
            if (snapshot.isValid()) {
                firstValid = snapshot;
                break;
            }
        }
        if (firstValid != null) {
            SdkExtensions.logLazy(null, new DeferredLogSupplier(1, snapshots));
            // A snapshot can land in the mobile list, the wifi list, both or neither, depending on
            // its connection; one in neither still counts toward dataCount, dataCountGeo,
            // duration, foreground time and launches, but toward no per-connection total.
            ArrayList<ConnectionMetrics> mobileUsages = new ArrayList<>();
            for (ConnectionMetrics snapshot : snapshots) {
                if (snapshot.getConnection().isMobile()) {
                    mobileUsages.add(snapshot);
                }
            }
            ArrayList<ConnectionMetrics> wifiUsages = new ArrayList<>();
            for (ConnectionMetrics snapshot : snapshots) {
                if (snapshot.getConnection().isWifi()) {
                    wifiUsages.add(snapshot);
                }
            }
            int dataCount = 0;
            for (ConnectionMetrics snapshot : snapshots) {
                // Every metric is summed as a delta of current value minus already reported value;
                // for example rows with count 12 reported 5 and count 4 reported 4 give dataCount
                // 7 + 0 = 7.
                dataCount += snapshot.getCount() - snapshot.getReportedCount();
            }
            int dataCountGeo = 0;
            for (ConnectionMetrics snapshot : snapshots) {
                dataCountGeo += snapshot.getGeoCount() - snapshot.getReportedGeoCount();
            }
            long bytesGenMobile = 0L;
            for (ConnectionMetrics snapshot : mobileUsages) {
                bytesGenMobile = snapshot.getGenBytes() - snapshot.getReportedGenBytes() + bytesGenMobile;
            }
            long bytesGenWifi = 0L;
            for (ConnectionMetrics snapshot : wifiUsages) {
                long genBytes = snapshot.getGenBytes();
                // Logs each wifi snapshot through a lazy supplier before its bytes are added; the
                // sum is not affected.
                SdkExtensions.logLazy(null, new UsageLogSupplier(snapshot, 9));
                bytesGenWifi = genBytes - snapshot.getReportedGenBytes() + bytesGenWifi;
            }
            long bytesSyncMobile = 0L;
            for (ConnectionMetrics snapshot : mobileUsages) {
                bytesSyncMobile = snapshot.getSyncBytes() - snapshot.getReportedSyncBytes() + bytesSyncMobile;
            }
            long bytesSyncWifi = 0L;
            for (ConnectionMetrics snapshot : wifiUsages) {
                bytesSyncWifi = snapshot.getSyncBytes() - snapshot.getReportedSyncBytes() + bytesSyncWifi;
            }
            int dataCountMobile = 0;
            for (ConnectionMetrics snapshot : mobileUsages) {
                dataCountMobile = snapshot.getCount() - snapshot.getReportedCount() + dataCountMobile;
            }
            int dataCountWifi = 0;
            for (ConnectionMetrics snapshot : wifiUsages) {
                dataCountWifi = snapshot.getCount() - snapshot.getReportedCount() + dataCountWifi;
            }
            long durationMillis = 0L;
            for (ConnectionMetrics snapshot : snapshots) {
                durationMillis = snapshot.getDuration() - snapshot.getReportedDuration() + durationMillis;
            }
            long foregroundMillis = 0L;
            for (ConnectionMetrics snapshot : snapshots) {
                foregroundMillis = snapshot.getForegroundMillis() - snapshot.getReportedForegroundMillis() + foregroundMillis;
            }
            int appLaunches = 0;
            for (ConnectionMetrics snapshot : snapshots) {
                appLaunches = snapshot.getLaunches() - snapshot.getReportedLaunches() + appLaunches;
            }
            // hasGeo, tested below, is not passed here but read from the finished summary.
            UsageSummary summary = new UsageSummary(kpi, dataCount, dataCountGeo, bytesGenMobile, bytesGenWifi,
                    bytesSyncMobile, bytesSyncWifi, dataCountMobile, dataCountWifi, durationMillis, foregroundMillis,
                    appLaunches);
            AnalyticsEventType eventType = AnalyticsEventType.KpiSync;
            KpiEventFiller eventFiller = new KpiEventFiller(this, summary, 0);
            AnalyticsTracker tracker = this.analyticsTracker;
            // If track throws, the write-back loop is never reached and every row keeps its old
            // reported values.
            tracker.track(eventType, false, eventFiller);
            if (summary.hasGeo) {
                // The geo event gets its own KpiEventFiller, differing from the first only in its
                // last argument.
                tracker.track(AnalyticsEventType.KpiSyncGeo, false, new KpiEventFiller(this, summary, 1));
            }
            new StringBuilder("Sending Analytic Kpi Info of ").append(summary);
            // Store the reported values so the next sync only sends the difference
            for (ConnectionMetrics usage : (Iterable<ConnectionMetrics>) usages) {
                // Every row returned by the query must be a KpiUsageEntity, or this cast throws
                // ClassCastException.
                KpiUsageEntity entity = (KpiUsageEntity) usage;
                // The differences passed here come from the same getters used for the totals
                // above, so per row they equal what this sync just counted; the other argument
                // slots get zeros.
                entity.update(0, 0, 0L, 0L, entity.getGenBytes() - entity.getReportedGenBytes(),
                        entity.getSyncBytes() - entity.getReportedSyncBytes(),
                        entity.getCount() - entity.getReportedCount(),
                        entity.getGeoCount() - entity.getReportedGeoCount(), 0L, 0L, 0,
                        entity.getDuration() - entity.getReportedDuration(),
                        entity.getForegroundMillis() - entity.getReportedForegroundMillis(),
                        entity.getLaunches() - entity.getReportedLaunches());
                // Each row is saved on its own through the DAO.
                usageDao.save(entity);
            }
        } else {
            // With no valid snapshot nothing is tracked and no row is saved, so the reported
            // values stay as they were for the next attempt.
            new StringBuilder("No analytics data for ").append(kpi.getDisplayName()).append(" kpi");
        }
    }

    @Override
    public final void release() {
    }
}
