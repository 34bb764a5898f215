/*
 * Applies one schema step to the SDK database, chosen by changeType from the cases 0 to 20 or the
 * default branch. Most steps add columns to entity tables through the inherited addColumn helpers,
 * some then empty a table with TableUtils.clearTable, and step 20 only empties one. Because
 * addColumn checks for the column first, rerunning a step skips the columns already present.
 * Columns added with addColumn and a null default get no DEFAULT clause, so existing rows read
 * NULL; addIntegerColumn with a number fills existing rows with that number.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import android.database.sqlite.SQLiteDatabase;

import com.zalrobex.min.sdk.IpVersion;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.CellDataEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.GlobalThroughputEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.IndoorEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.KpiUsageEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationCellEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.PhoneCallEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.PingEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SpeedTestEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.TraceRouteEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.VideoEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.WebEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.WifiProviderEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.YoutubeEntity;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Extends ColumnAddingChange for its column helpers. The database handle goes to that superclass
 * and is used there for the existence probe, while the ALTER statements run through the connection
 * source.
 */
public final class AddColumnsChange extends ColumnAddingChange {
    // Selects which schema change this instance applies.
    public final int changeType;
    /**
     * The same connection source given to the superclass, kept here for the clearTable calls in
     * steps 4, 16, 17 and 20.
     */
    public final ConnectionSource connectionSource2;

    /**
     * The argument order is connection source, database, step, while the superclass takes the
     * database first; both receive the same connection source.
     */
    public AddColumnsChange(ConnectionSource connectionSource, SQLiteDatabase database, int changeType) {
        super(database, connectionSource);
        this.changeType = changeType;
        this.connectionSource2 = connectionSource;
    }

    /**
     * Returns after the first matching case, so exactly one step runs per call. Each helper call
     * is separate: if an ALTER fails, SQLException leaves apply and the later columns of that step
     * are not added. Calling apply again skips the columns that now exist and retries the rest.
     */
    @Override
    public final void apply() throws SQLException {
        switch (this.changeType) {
            case 0:
                // A plain INTEGER column with no default, so existing CellDataEntity rows hold
                // NULL in element_id_count.
                addColumn(CellDataEntity.class, "element_id_count", "INTEGER", null);
                return;
            case 1:
                // Existing KpiUsageEntity rows get 0 in both counters through DEFAULT 0 rather
                // than NULL.
                addIntegerColumn(KpiUsageEntity.class, "event_geo_count", 0);
                addIntegerColumn(KpiUsageEntity.class, "count_geo_analytics_event", 0);
                return;
            case 2:
                // With a default of -1, existing calls read -1, not NULL; addIntegerColumn turns
                // the Integer into the text "-1" for the DEFAULT clause.
                addIntegerColumn(PhoneCallEntity.class, "handover_count_distinct", -1);
                return;
            case 3:
                addIntegerColumn(WifiProviderEntity.class, "hasIpv6Support", 0);
                return;
            case 4:
                addTextColumn(WifiProviderEntity.class, "range_start", null);
                addTextColumn(WifiProviderEntity.class, "range_end", null);
                // Runs after the two range columns are added, so the WifiProviderEntity table
                // keeps its new shape but loses every row. The CellDataEntity columns added next
                // are not cleared, and existing cell rows keep their data.
                TableUtils.clearTable(this.connectionSource2, WifiProviderEntity.class);
                addTextColumn(CellDataEntity.class, "provider_range_start", null);
                addTextColumn(CellDataEntity.class, "provider_range_end", null);
                return;
            case 5:
                // IpVersion.IpV4.getCode() becomes the column default, so existing ping rows are
                // marked with the IPv4 code.
                addIntegerColumn(PingEntity.class, "ip_version", IpVersion.IpV4.getCode());
                return;
            case 6:
                // Same as step 5 but for TraceRouteEntity; the two tables are altered in separate
                // steps, so each changeType touches only one of them.
                addIntegerColumn(TraceRouteEntity.class, "ip_version", IpVersion.IpV4.getCode());
                return;
            case 7:
                // Steps 7, 8, 9, 14, 15, 18 and 19 add one column to the same eleven measurement
                // tables in the same table order, leaving out KpiUsageEntity and
                // WifiProviderEntity. Here the column is INTEGER with no default.
                addColumn(CellDataEntity.class, "wifiEnabled", "INTEGER", null);
                addColumn(GlobalThroughputEntity.class, "wifiEnabled", "INTEGER", null);
                addColumn(IndoorEntity.class, "wifiEnabled", "INTEGER", null);
                addColumn(LocationCellEntity.class, "wifiEnabled", "INTEGER", null);
                addColumn(PhoneCallEntity.class, "wifiEnabled", "INTEGER", null);
                addColumn(PingEntity.class, "wifiEnabled", "INTEGER", null);
                addColumn(SpeedTestEntity.class, "wifiEnabled", "INTEGER", null);
                addColumn(TraceRouteEntity.class, "wifiEnabled", "INTEGER", null);
                addColumn(VideoEntity.class, "wifiEnabled", "INTEGER", null);
                addColumn(YoutubeEntity.class, "wifiEnabled", "INTEGER", null);
                addColumn(WebEntity.class, "wifiEnabled", "INTEGER", null);
                return;
            case 8:
                addTextColumn(CellDataEntity.class, "LC", null);
                addTextColumn(GlobalThroughputEntity.class, "LC", null);
                addTextColumn(IndoorEntity.class, "LC", null);
                addTextColumn(LocationCellEntity.class, "LC", null);
                addTextColumn(PhoneCallEntity.class, "LC", null);
                addTextColumn(PingEntity.class, "LC", null);
                addTextColumn(SpeedTestEntity.class, "LC", null);
                addTextColumn(TraceRouteEntity.class, "LC", null);
                addTextColumn(VideoEntity.class, "LC", null);
                addTextColumn(YoutubeEntity.class, "LC", null);
                addTextColumn(WebEntity.class, "LC", null);
                return;
            case 9:
                addColumn(CellDataEntity.class, "content", "INTEGER", null);
                addColumn(GlobalThroughputEntity.class, "content", "INTEGER", null);
                addColumn(IndoorEntity.class, "content", "INTEGER", null);
                addColumn(LocationCellEntity.class, "content", "INTEGER", null);
                addColumn(PhoneCallEntity.class, "content", "INTEGER", null);
                addColumn(PingEntity.class, "content", "INTEGER", null);
                addColumn(SpeedTestEntity.class, "content", "INTEGER", null);
                addColumn(TraceRouteEntity.class, "content", "INTEGER", null);
                addColumn(VideoEntity.class, "content", "INTEGER", null);
                addColumn(YoutubeEntity.class, "content", "INTEGER", null);
                addColumn(WebEntity.class, "content", "INTEGER", null);
                return;
            case 10:
                // Only PhoneCallEntity gets opinion_score, as a nullable INTEGER.
                addColumn(PhoneCallEntity.class, "opinion_score", "INTEGER", null);
                return;
            case 11:
                // Existing location rows read altitude -1 through the DEFAULT clause.
                addIntegerColumn(LocationCellEntity.class, "altitude", -1);
                return;
            case 12:
                // CellDataEntity gets two byte columns while GlobalThroughputEntity gets a single
                // bytes_app column; all three are nullable INTEGER.
                addColumn(CellDataEntity.class, "app_bytes_in", "INTEGER", null);
                addColumn(CellDataEntity.class, "app_bytes_out", "INTEGER", null);
                addColumn(GlobalThroughputEntity.class, "bytes_app", "INTEGER", null);
                return;
            case 13:
                addTextColumn(PhoneCallEntity.class, "bitrate_info", null);
                return;
            case 14:
                addTextColumn(CellDataEntity.class, "call_id", null);
                addTextColumn(GlobalThroughputEntity.class, "call_id", null);
                addTextColumn(IndoorEntity.class, "call_id", null);
                addTextColumn(LocationCellEntity.class, "call_id", null);
                addTextColumn(PhoneCallEntity.class, "call_id", null);
                addTextColumn(PingEntity.class, "call_id", null);
                addTextColumn(SpeedTestEntity.class, "call_id", null);
                addTextColumn(TraceRouteEntity.class, "call_id", null);
                addTextColumn(VideoEntity.class, "call_id", null);
                addTextColumn(YoutubeEntity.class, "call_id", null);
                addTextColumn(WebEntity.class, "call_id", null);
                return;
            case 15:
                addTextColumn(CellDataEntity.class, "carrier_network_offload", null);
                addTextColumn(GlobalThroughputEntity.class, "carrier_network_offload", null);
                addTextColumn(IndoorEntity.class, "carrier_network_offload", null);
                addTextColumn(LocationCellEntity.class, "carrier_network_offload", null);
                addTextColumn(PhoneCallEntity.class, "carrier_network_offload", null);
                addTextColumn(PingEntity.class, "carrier_network_offload", null);
                addTextColumn(SpeedTestEntity.class, "carrier_network_offload", null);
                addTextColumn(TraceRouteEntity.class, "carrier_network_offload", null);
                addTextColumn(VideoEntity.class, "carrier_network_offload", null);
                addTextColumn(YoutubeEntity.class, "carrier_network_offload", null);
                addTextColumn(WebEntity.class, "carrier_network_offload", null);
                return;
            case 16:
                // All six counters default to 0 and are added before the table is cleared.
                addIntegerColumn(KpiUsageEntity.class, "duration", 0);
                addIntegerColumn(KpiUsageEntity.class, "duration_foreground", 0);
                addIntegerColumn(KpiUsageEntity.class, "launches", 0);
                addIntegerColumn(KpiUsageEntity.class, "duration_analytics", 0);
                addIntegerColumn(KpiUsageEntity.class, "duration_foreground_analytics", 0);
                addIntegerColumn(KpiUsageEntity.class, "launches_analytics", 0);
                // Clears KpiUsageEntity only after the six columns exist, so no pre-existing row
                // is kept alongside the new columns.
                TableUtils.clearTable(this.connectionSource2, KpiUsageEntity.class);
                return;
            case 17:
                addTextColumn(WifiProviderEntity.class, "cidr", "");
                // As in step 4, WifiProviderEntity is emptied right after its new column is added.
                TableUtils.clearTable(this.connectionSource2, WifiProviderEntity.class);
                return;
            case 18:
                addColumn(CellDataEntity.class, "wifi_sharing_sub_id", "INTEGER", null);
                addColumn(GlobalThroughputEntity.class, "wifi_sharing_sub_id", "INTEGER", null);
                addColumn(IndoorEntity.class, "wifi_sharing_sub_id", "INTEGER", null);
                addColumn(LocationCellEntity.class, "wifi_sharing_sub_id", "INTEGER", null);
                addColumn(PhoneCallEntity.class, "wifi_sharing_sub_id", "INTEGER", null);
                addColumn(PingEntity.class, "wifi_sharing_sub_id", "INTEGER", null);
                addColumn(SpeedTestEntity.class, "wifi_sharing_sub_id", "INTEGER", null);
                addColumn(TraceRouteEntity.class, "wifi_sharing_sub_id", "INTEGER", null);
                addColumn(VideoEntity.class, "wifi_sharing_sub_id", "INTEGER", null);
                addColumn(YoutubeEntity.class, "wifi_sharing_sub_id", "INTEGER", null);
                addColumn(WebEntity.class, "wifi_sharing_sub_id", "INTEGER", null);
                return;
            case 19:
                addColumn(CellDataEntity.class, "content_id", "INTEGER", null);
                addColumn(GlobalThroughputEntity.class, "content_id", "INTEGER", null);
                addColumn(IndoorEntity.class, "content_id", "INTEGER", null);
                addColumn(LocationCellEntity.class, "content_id", "INTEGER", null);
                addColumn(PhoneCallEntity.class, "content_id", "INTEGER", null);
                addColumn(PingEntity.class, "content_id", "INTEGER", null);
                addColumn(SpeedTestEntity.class, "content_id", "INTEGER", null);
                addColumn(TraceRouteEntity.class, "content_id", "INTEGER", null);
                addColumn(VideoEntity.class, "content_id", "INTEGER", null);
                addColumn(YoutubeEntity.class, "content_id", "INTEGER", null);
                addColumn(WebEntity.class, "content_id", "INTEGER", null);
                return;
            case 20:
                // Only clears SpeedTestEntity and adds no column, so nothing marks the step as
                // done; rerunning it deletes any speed tests stored since the last run.
                TableUtils.clearTable(this.connectionSource2, SpeedTestEntity.class);
                return;
            default:
                // Reached for any changeType outside 0 to 20, negative values included, and adds
                // five nullable INTEGER da_* columns to CellDataEntity.
                addColumn(CellDataEntity.class, "da_in_millis", "INTEGER", null);
                addColumn(CellDataEntity.class, "da_out_millis", "INTEGER", null);
                addColumn(CellDataEntity.class, "da_inout_millis", "INTEGER", null);
                addColumn(CellDataEntity.class, "da_none_millis", "INTEGER", null);
                addColumn(CellDataEntity.class, "da_dormant_millis", "INTEGER", null);
                return;
        }
    }
}
