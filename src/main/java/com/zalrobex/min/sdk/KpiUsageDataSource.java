/*
 * Reads and prunes KPI usage rows stored through a DatabaseHelper. findUsage queries rows matching
 * a KPI name and connection code within a millisecond timestamp range; deleteExpired collects the
 * ids of rows older than 30 days and deletes them in one call. Query failures yield an empty list
 * rather than an exception.
 */
package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.KpiUsageEntity;
import database.SqlDataSource;
import app.datetime.ZonedMoment;
import usage.DatabaseHelper;
import usage.OldUsageErrorMessage;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class KpiUsageDataSource {
    public final DatabaseHelper database;

    public KpiUsageDataSource(DatabaseHelper database) {
        this.database = database;
    }

    public final List findUsage(NamedBase kpi, ConnectionType connection, ZonedMoment start, ZonedMoment end) {
        // Both null checks run first, throwing NullPointerException before any database access.
        kpi.getClass();
        connection.getClass();
        SqlDataSource dataSource = this.database;
        String kpiName = kpi.name;
        int connectionCode = connection.getCode();
        long startMillis = start.withDefaultZone().startOfDay().millis;
        // The range ends one millisecond before the computed boundary moment
        ZonedMoment boundary = end.withDefaultZone().withDefaultZone().startOfDay().minusYears(1);
        Long endMillisValue = boundary.millis - 1L;
        String zoneName = boundary.zoneName;
        // The upper bound is rebuilt as a ZonedMoment in the boundary's zone; SQL between is
        // inclusive, so a row stamped at that last millisecond still matches.
        long endMillis = new ZonedMoment(zoneName, endMillisValue).millis;
        try {
            List list = dataSource.dao.queryBuilder().where().eq("kpi", kpiName).and().eq("connection", connectionCode).and()
                    .between("timestamp", startMillis, endMillis).query();
            return list;
        } catch (Exception e) {
            new StringBuilder("Error getting usage of ").append(kpiName).append('}');
            return CollectionsKt.emptyList();
        }
    }

    public final void deleteExpired() {
        SqlDataSource dataSource = this.database;
        // The cutoff is now, in the default zone, minus 30 days; rows strictly below it are
        // expired.
        long limitMillis = new ZonedMoment(true).withDefaultZone().minusDays(30).millis;
        Iterable iterable;
        try {
            iterable = dataSource.dao.queryBuilder().where().lt("timestamp", limitMillis).query();
        } catch (Exception e) {
            Logger.error(e, null, new OldUsageErrorMessage(limitMillis));
            iterable = CollectionsKt.emptyList();
        }
        // Capacity is the iterable's size, or 10 when it isn't a collection.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (KpiUsageEntity entity : (Iterable<KpiUsageEntity>) iterable) {
            list.add(Integer.valueOf(entity.getId()));
        }
        // Deletes by the collected ids; after a failed query this receives an empty list.
        dataSource.deleteByIds(list);
    }
}
