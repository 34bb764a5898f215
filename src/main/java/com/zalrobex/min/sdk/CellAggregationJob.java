/*
 * Aggregation task that groups connection sessions from the SdkDataProvider and writes
 * per-connection-type KPI usage totals to the repository's KpiUsageDataSource. buildGroups keys
 * sessions by enabled flag, day start, three grouping values and call state. aggregateGroup sums
 * counts and byte totals for each ConnectionType in a group. A shortfall in the provider's count
 * sets hasPartialFailure, after which hasPending reports no more work. splitInHalf and createTask
 * let a group be halved or wrapped in a task.
 */
package com.zalrobex.min.sdk;

import android.content.Context;




import dispatch.DeferredCall;


import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;
import app.datetime.ZonedMoment;
import executor.SdkExecutor;
import kotlin.collections.CollectionsKt;

public final class CellAggregationJob extends BaseTask {

    /**
     * Starts false and is only ever set to true, by aggregateGroup; once set, hasPending returns
     * false for every group for the rest of this object's life.
     */
    public boolean hasPartialFailure;

    public final Context context;

    public final Function1 taskFactory;

    public final SdkDataProvider sessionCollector;

    public final PreferenceStore preferences;

    public final KpiUsageDataSource kpiUsage;

    public CellAggregationJob(Context context, Function1 taskFactory, SdkDataProvider sessionCollector, PreferenceStore preferences) {
        TelephonyUtils.getCellRepository(context).getAnalyticsTracker();
        // The data source is fetched once here and kept for all later saves in aggregateGroup.
        KpiUsageDataSource kpiUsage = TelephonyUtils.getCellRepository(context).getKpiUsageDataSource();
        this.context = context;
        this.taskFactory = taskFactory;
        this.sessionCollector = sessionCollector;
        this.preferences = preferences;
        this.kpiUsage = kpiUsage;
    }

    @Override
    public void execute(boolean flag) {
        // Runs through SdkExecutor; the flag travels inside the DeferredCall together with this
        // job.
        executor.SdkExecutor.execute(this, new DeferredCall(2, this, flag));
    }

    @Override
    public CompositeCellSource splitInHalf(Object o) {
        CompositeCellSource group = (CompositeCellSource) o;
        List items = group.items;
        // Only groups of two or more split: 5 items give a new group over items 0 and 1 (5 / 2 =
        // 2). The subList is a view over the original list, not a copy; one item or none returns
        // null.
        if (items.size() > 1) {
            return new CompositeCellSource(this.context, items.subList(0, items.size() / 2));
        }
        return null;
    }

    @Override
    public CompositeCellSource buildGroups() {
        Iterable sessions = this.sessionCollector.getItems();
        // LinkedHashMap keeps groups in the order their first session appeared in getItems.
        LinkedHashMap groups = new LinkedHashMap<>();
        for (Object item : sessions) {
            ConnectionSession session = (ConnectionSession) item;
            // sessions sharing all of these values are aggregated together
            String key = session.isEnabled() + "_" + session.getSampler().getLocalDate().getStartOfDay().millis + "_"
                    + session.getPrimaryGroupingValue() + "_" + session.getSecondaryGroupingValue() + "_"
                    + session.getTertiaryGroupingValue() + "_" + session.getCallState().getKey();
            // An enabled session from a day starting at millis 1000, with grouping values A, B and
            // C and call-state key K, gets the key true_1000_A_B_C_K.
            Object group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            ((List) group).add(item);
        }
        Iterable groupLists = groups.values();
        // values() is a Collection, so the list is sized to the exact group count.
        ArrayList composites = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groupLists, 10));
        for (Object group : groupLists) {
            composites.add(new CompositeCellSource(this.context, (List) group));
        }
        // Only the first group is returned, the one holding the first session; with no sessions an
        // empty group comes back instead of null.
        CompositeCellSource first = (CompositeCellSource) CollectionsKt.firstOrNull(composites);
        return first == null ? new CompositeCellSource(this.context, Collections.EMPTY_LIST) : first;
    }

    @Override
    public void onSuccess(Object result) {
        // nothing to do after a successful run
    }

    @Override
    public void aggregateGroup(Object o) {
        CompositeCellSource group = (CompositeCellSource) o;
        List items = group.items;
        boolean empty = items.isEmpty();
        SdkDataProvider collector = this.sessionCollector;
        // countItems is called only for non-empty groups; a count below the group size marks a
        // partial failure.
        if (!empty && collector.countItems(items) < items.size()) {
            this.hasPartialFailure = true;
        }
        collector.getConfiguration();
        items.size();
        new ZonedMoment(true);
        for (ConnectionType connectionType : ConnectionType.values()) {
            ArrayList sessions = new ArrayList<>();
            for (Object item : items) {
                ConnectionSession session = (ConnectionSession) item;
                // Sessions that aren't ConnectionProvider3 match no connection type, so they are
                // counted in no KPI record.
                if (session instanceof ConnectionProvider3 && ((ConnectionProvider3) session).getConnection() == connectionType) {
                    sessions.add(item);
                }
            }
            // Connection types with no matching sessions write no record.
            if (!sessions.isEmpty()) {
                ArrayList activeSessions = new ArrayList<>();
                for (Object item : sessions) {
                    if (((ConnectionSession) item).isEnabled()) {
                        activeSessions.add(item);
                    }
                }
                ZonedMoment now = new ZonedMoment(true);
                NamedBase configuration = collector.getConfiguration();
                int sessionCount = sessions.size();
                int activeCount = activeSessions.size();
                long byteCount = 0L;
                for (Object item : sessions) {
                    ConnectionSession session = (ConnectionSession) item;
                    // A session lacking ByteCountSource or TransferStatsSource adds 0 to the
                    // matching sum.
                    byteCount += session instanceof ByteCountSource ? ((ByteCountSource) session).getByteCount() : 0L;
                }
                long transferredBytes = 0L;
                for (Object item : sessions) {
                    ConnectionSession session = (ConnectionSession) item;
                    transferredBytes += session instanceof TransferStatsSource ? ((TransferStatsSource) session).getTransferredBytes() : 0L;
                }
                int transferCount = 0;
                for (Object item : sessions) {
                    ConnectionSession session = (ConnectionSession) item;
                    transferCount += session instanceof TransferStatsSource ? ((TransferStatsSource) session).getTransferCount() : 0;
                }
                // One record per connection type present, holding the total and enabled counts,
                // the three sums, the current time and the provider configuration.
                SdkUtils4.saveKpiUsage(this.kpiUsage, now, configuration, connectionType, sessionCount, activeCount, 0L, 0L, byteCount, transferredBytes, transferCount, 96);
            }
        }
    }

    @Override
    public boolean hasPending(Object o) {
        CompositeCellSource group = (CompositeCellSource) o;
        // A group of 3 items with no partial failure is pending; an empty group, or any earlier
        // shortfall, is not.
        return !group.items.isEmpty() && !this.hasPartialFailure;
    }

    @Override
    public AggregateTask createTask(Object o) {
        CompositeCellSource task = (CompositeCellSource) o;
        // The factory's result is cast, so it must return an AggregateTask or a ClassCastException
        // follows.
        return (AggregateTask) this.taskFactory.invoke(task);
    }
}
