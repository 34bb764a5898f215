/*
 * Stores aggregated cell-data records in SQLite, with one row per subscription, SDK version,
 * aggregation timestamp, granularity and record key. upsert finds the row for an incoming status,
 * merges the status into it or creates it, saves it and then invokes the callback. findAll and
 * hasData read the granularity from the same loaded settings that upsert uses, so all three work
 * with the same window length.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import com.zalrobex.min.sdk.dao.DaoBase;
import com.zalrobex.min.sdk.sqlite.SqliteDao;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.CellDataEntity;

import java.sql.SQLException;
import java.util.List;

public final class CellDataUpserter extends BaseUpserter {
    public final DaoBase dao;

    public CellDataUpserter(DaoBase dao, PreferenceStore preferences) {
        super(dao, preferences);
        this.dao = dao;
    }

    @Override
    public NamedBase getDataType() {
        return CellDataEvent.CELL_DATA;
    }

    @Override
    public ConditionChecker getSettings() {
        return (CellDataSettings) SdkUtils4.selectKpiMetric(DefaultSdkProvider.INSTANCE, CellDataEvent.CELL_DATA).resolve();
    }

    @Override
    public List findAll() {
        // Queries from the moment one granularity before now, so only entries inside the latest
        // window are returned.
        return this.queryFrom(new ZonedMoment(true).minus(((CellDataSettings) this.loadSettings()).getGranularity()).millis);
    }

    @Override
    public boolean hasData() {
        SdkStatusSource first = this.queue.getFirst();
        ZonedMoment sampler;
        if (first != null) {
            sampler = first.getSampler();
        } else {
            sampler = null;
        }

        // The data is due once the first queued status's sampler time plus one granularity lies in
        // the past. With an empty queue or no sampler, the base is the current moment, so for a
        // positive granularity the sum is not yet past.
        return (sampler == null ? new ZonedMoment(true) : sampler).plus(((CellDataSettings) this.loadSettings()).getGranularity()).isInPast();
    }

    @Override
    public void upsert(SdkStatusSource status, ConnectionProvider2 connection, GeoFilterLogger callback) {
        KeyedRecord record = (KeyedRecord) status;
        // A record whose five counters are all zero or below carries no activity. Nothing is
        // stored for it, but the callback still runs so the caller can move on.
        if (record.getDuration() <= 0L && record.getIdleStateLightDuration() <= 0L && record.getActivityCount() <= 0L && record.getAppForegroundDuration() <= 0L && record.getAppLaunches() <= 0) {
            callback.invoke();
            return;
        }

        // The sampler time is mapped to its aggregation moment, whose millis become part of the
        // row key in the query below.
        ZonedMoment aggregationDate = ((CellDataSettings) this.loadSettings()).forSampler(record.getSampler()).withDefaultZone();
        int granularity = ((CellDataSettings) this.loadSettings()).getGranularity();
        long aggregationTimestamp = aggregationDate.millis;
        SqliteDao sqliteDao = this.dao;

        CellDataEntity entity = null;
        try {
            // These five equality conditions identify a row. queryForFirst returns the first match
            // or null, so a matching row is updated rather than duplicated.
            entity = (CellDataEntity) sqliteDao.queryDao.queryBuilder().where().eq("subscription_id", connection.getSubscriptionId()).and().eq("sdk_version", 431).and().eq("aggregation_timestamp", aggregationTimestamp).and().eq("granularity", granularity).and().eq("key", record.getKey()).queryForFirst();
        } catch (SQLException e) {
            // a failed lookup is treated as a missing entity
        }

        if (entity != null) {
            entity.updateData(record);
        } else {
            entity = new CellDataEntity();
            entity.setAggregationInfo(aggregationDate, granularity);
            entity.setSubscriptionInfo(connection.getSubscriptionId(), record);
            entity.setData(record);
        }

        sqliteDao.save(entity);
        // The callback runs only after save returns, on the path that stored a row.
        callback.invoke();
    }
}
