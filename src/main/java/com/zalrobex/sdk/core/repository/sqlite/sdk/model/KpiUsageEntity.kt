/*
 * An ORMLite entity for the kpi_usage table that holds usage totals for one kpi, connection and
 * timestamp: event and geo event counts, byte counts, durations and launches, each with an
 * analytics counterpart. setUsage sets the identifying fields, accumulate adds increments to every
 * counter, and the ConnectionMetrics getters read them back. The connection type and kpi model are
 * resolved lazily from the stored columns.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.model

import com.zalrobex.min.sdk.AnyMode
import com.zalrobex.min.sdk.ConnectionMetrics
import com.zalrobex.min.sdk.ConnectionType
import com.zalrobex.min.sdk.NamedBase
import com.zalrobex.min.sdk.TestType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "kpi_usage")
internal class KpiUsageEntity: ConnectionMetrics {

    /**
     * With allowGeneratedIdInsert the database assigns the id, but an id already set on the object
     * can also be inserted as is.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true, columnName = "_id")
    private var id: Int = 0

    @DatabaseField(columnName = "kpi")
    private var kpi: String = ""

    @DatabaseField(columnName = "event_count")
    private var eventCount: Int = 0

    @DatabaseField(columnName = "event_geo_count")
    private var eventGeoCount: Int = 0

    @DatabaseField(columnName = "timestamp")
    private var timestamp: Long = 0

    /**
     * Resolved once on first access, so a later setUsage with another connection does not change
     * it; the same holds for kpiModel and kpi.
     */
    private val connectionType: ConnectionType by lazy { ConnectionType.get(connection) }

    // Model whose name matches the stored kpi, or a generic one when none does
    private val kpiModel: NamedBase by lazy {
        // The first TestType whose model name equals kpi wins; the match is exact.
        TestType.values().firstOrNull { it.getModel().name == kpi }?.getModel() ?: AnyMode()
    }

    // Byte Counts
    @DatabaseField(columnName = "bytes_gen")
    private var bytesGen: Long = 0

    @DatabaseField(columnName = "bytes_sync")
    private var bytesSync: Long = 0

    @DatabaseField(columnName = "bytes_analytics_gen")
    private var bytesAnalyticsGen: Long = 0

    @DatabaseField(columnName = "bytes_analytics_sync")
    private var bytesAnalyticsSync: Long = 0

    @DatabaseField(columnName = "count_analytics_event")
    private var countAnalyticsEvents: Int = 0

    @DatabaseField(columnName = "count_geo_analytics_event")
    private var countGeoAnalyticsEvent: Int = 0

    @DatabaseField(columnName = "connection")
    private var connection: Int = 0

    @DatabaseField(columnName = "duration")
    private var duration: Long = 0

    @DatabaseField(columnName = "duration_foreground")
    private var durationForeground: Long = 0

    @DatabaseField(columnName = "launches")
    private var launches: Int = 0

    @DatabaseField(columnName = "duration_analytics")
    private var durationAnalytics: Long = 0

    @DatabaseField(columnName = "duration_foreground_analytics")
    private var durationForegroundAnalytics: Long = 0

    @DatabaseField(columnName = "launches_analytics")
    private var launchesAnalytics: Int = 0

    override fun getEventCount(): Int {
        return eventCount
    }

    override fun getBytesGen(): Long {
        return bytesGen
    }

    override fun getCountAnalyticsEvents(): Int {
        return countAnalyticsEvents
    }

    override fun getCountGeoAnalyticsEvent(): Int {
        return countGeoAnalyticsEvent
    }

    override fun getLaunches(): Int {
        return launches
    }

    override fun getLaunchesAnalytics(): Int {
        return launchesAnalytics
    }

    override fun getEventGeoCount(): Int {
        return eventGeoCount
    }

    override fun getBytesAnalyticsGen(): Long {
        return bytesAnalyticsGen
    }

    override fun getBytesAnalyticsSync(): Long {
        return bytesAnalyticsSync
    }

    override fun getDurationForeground(): Long {
        return durationForeground
    }

    override fun getBytesSync(): Long {
        return bytesSync
    }

    override fun getDurationForegroundAnalytics(): Long {
        return durationForegroundAnalytics
    }

    override fun getDurationAnalytics(): Long {
        return durationAnalytics
    }

    /**
     * Valid only when events exceed analytics events: eventCount 6 with 5 analytics events gives 1
     * and true, while 5 and 5 give 0 and false.
     */
    override fun isValid(): Boolean {
      return (getEventCount() - getCountAnalyticsEvents()) > 0
    }

    /**
     * Each argument is an increment added to the stored total, so negative values subtract; Int
     * and Long totals wrap on overflow.
     */
    fun accumulate(eventCount: Int,
                   eventGeoCount: Int,
                   bytesGen: Long,
                   bytesSync: Long,
                   bytesAnalyticsGen: Long,
                   bytesAnalyticsSync: Long,
                   analyticsEventCount: Int,
                   geoAnalyticsEventCount: Int,
                   duration: Long,
                   durationForeground: Long,
                   launches: Int,
                   durationAnalytics: Long,
                   durationForegroundAnalytics: Long,
                   launchesAnalytics: Int) {
        this.eventCount += eventCount
        this.eventGeoCount += eventGeoCount
        this.bytesGen += bytesGen
        this.bytesSync += bytesSync
        this.bytesAnalyticsGen += bytesAnalyticsGen
        this.bytesAnalyticsSync += bytesAnalyticsSync
        this.countAnalyticsEvents += analyticsEventCount
        this.countGeoAnalyticsEvent += geoAnalyticsEventCount
        this.duration += duration
        this.durationForeground += durationForeground
        this.launches += launches
        this.durationAnalytics += durationAnalytics
        this.durationForegroundAnalytics += durationForegroundAnalytics
        this.launchesAnalytics += launchesAnalytics
    }

    fun getId(): Int {
        return id
    }

    /**
     * Only the identifying fields change; counters keep their totals, so calling this on a used
     * entity leaves earlier sums in place.
     */
    fun setUsage(timestamp: Long, kpi: String, connection: Int) {
        this.kpi = kpi
        this.timestamp = timestamp
        this.connection = connection
    }

    /**
     * Returns the cached type built from the connection column on first call.
     */
    override fun getConnection(): ConnectionType = connectionType

    override fun getDuration(): Long = duration
}
