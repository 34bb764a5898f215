/*
 * Adds columns with default values to the tables of existing entity classes, one batch per step.
 * The step fixed at construction picks a single case in close(), which makes that case's column
 * additions through the add*Column helpers inherited from ColumnAddingChange and then returns.
 * Each object therefore applies one batch only. Steps 0 to 24 each have their own batch, and any
 * other step value falls through the switch to the two PingEntity text columns at the end. To
 * apply several batches, create and close one object per step.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import android.database.sqlite.SQLiteDatabase;

import com.zalrobex.min.sdk.CallType;
import com.zalrobex.min.sdk.CellRangeDefaults;
import com.zalrobex.min.sdk.CellRangeSettings;
import com.zalrobex.min.sdk.DataActivity;
import com.zalrobex.min.sdk.DuplexMode;
import com.zalrobex.min.sdk.EventCategory;
import com.zalrobex.min.sdk.ReportContext;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.CellDataEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.GlobalThroughputEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.IndoorEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationCellEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationGroupEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.PhoneCallEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.PingEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.ScanWifiSnapshotEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SdkConfigEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SpeedTestEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.TraceRouteEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.VideoEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.WebEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.WifiProviderEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.YoutubeEntity;
import com.j256.ormlite.support.ConnectionSource;

public final class ColumnDefaultMigration
extends ColumnAddingChange {
    /**
     * Selects the batch that close() applies; it is read only there and is fixed after
     * construction.
     */
    public final int step;

    /**
     * Takes the connection source before the database but hands them to the superclass in the
     * reverse order, database first.
     */
    public ColumnDefaultMigration(ConnectionSource connectionSource, SQLiteDatabase sQLiteDatabase, int n) {
        super(sQLiteDatabase, connectionSource);
        this.step = n;
    }

    /**
     * Applies the batch for step and returns at the end of its case, so one call never runs two
     * batches. Integer columns that need a concrete starting value go through addIntegerColumn
     * with a number, while nullable integers with no default go through addColumn with type
     * "INTEGER" and a null default.
     */
    @Override
    public final void close() {
        switch (this.step) {
            // Spreads data_subscription, default 1, to seven more entity tables; step 23 gave
            // CellDataEntity the same column and default, so the two steps together cover eight
            // tables.
            case 24: {
                this.addIntegerColumn(GlobalThroughputEntity.class, "data_subscription", 1);
                this.addIntegerColumn(IndoorEntity.class, "data_subscription", 1);
                this.addIntegerColumn(LocationCellEntity.class, "data_subscription", 1);
                this.addIntegerColumn(PingEntity.class, "data_subscription", 1);
                this.addIntegerColumn(SpeedTestEntity.class, "data_subscription", 1);
                this.addIntegerColumn(VideoEntity.class, "data_subscription", 1);
                this.addIntegerColumn(WebEntity.class, "data_subscription", 1);
                return;
            }
            // CellDataEntity alone gets data_subscription here, default 1; step 24 adds it to the
            // other tables.
            case 23: {
                this.addIntegerColumn(CellDataEntity.class, "data_subscription", 1);
                return;
            }
            // The connectivity column is text with no default, so existing rows in these three
            // tables hold null.
            case 22: {
                this.addTextColumn(LocationCellEntity.class, "data_connectivity", null);
                this.addTextColumn(GlobalThroughputEntity.class, "data_connectivity", null);
                this.addTextColumn(PingEntity.class, "data_connectivity", null);
                return;
            }
            // The same data_activity column goes to eleven entity tables, each defaulting to the
            // integer value of DataActivity.UNKNOWN, so old rows read as unknown activity rather
            // than null.
            case 21: {
                this.addIntegerColumn(CellDataEntity.class, "data_activity", DataActivity.UNKNOWN.getValue());
                this.addIntegerColumn(GlobalThroughputEntity.class, "data_activity", DataActivity.UNKNOWN.getValue());
                this.addIntegerColumn(IndoorEntity.class, "data_activity", DataActivity.UNKNOWN.getValue());
                this.addIntegerColumn(LocationCellEntity.class, "data_activity", DataActivity.UNKNOWN.getValue());
                this.addIntegerColumn(PhoneCallEntity.class, "data_activity", DataActivity.UNKNOWN.getValue());
                this.addIntegerColumn(PingEntity.class, "data_activity", DataActivity.UNKNOWN.getValue());
                this.addIntegerColumn(SpeedTestEntity.class, "data_activity", DataActivity.UNKNOWN.getValue());
                this.addIntegerColumn(TraceRouteEntity.class, "data_activity", DataActivity.UNKNOWN.getValue());
                this.addIntegerColumn(VideoEntity.class, "data_activity", DataActivity.UNKNOWN.getValue());
                this.addIntegerColumn(WebEntity.class, "data_activity", DataActivity.UNKNOWN.getValue());
                this.addIntegerColumn(YoutubeEntity.class, "data_activity", DataActivity.UNKNOWN.getValue());
                return;
            }
            // PhoneCallEntity gets two coverage columns, start and end, while the other two tables
            // get a single coverage column; all four default to the value of
            // ReportContext.COVERAGE_UNKNOWN.
            case 20: {
                this.addIntegerColumn(GlobalThroughputEntity.class, "coverage", ReportContext.COVERAGE_UNKNOWN.getValue());
                this.addIntegerColumn(IndoorEntity.class, "coverage", ReportContext.COVERAGE_UNKNOWN.getValue());
                this.addIntegerColumn(PhoneCallEntity.class, "coverage_start", ReportContext.COVERAGE_UNKNOWN.getValue());
                this.addIntegerColumn(PhoneCallEntity.class, "coverage_end", ReportContext.COVERAGE_UNKNOWN.getValue());
                return;
            }
            // connection is added as a nullable INTEGER with no default, so existing
            // LocationCellEntity rows hold null in it, as they do in the new wifi text column.
            case 19: {
                this.addColumn(LocationCellEntity.class, "connection", "INTEGER", null);
                this.addTextColumn(LocationCellEntity.class, "wifi", null);
                return;
            }
            // wifiProviderAsn and asn both start as an empty string rather than null in existing
            // rows.
            case 18: {
                this.addTextColumn(CellDataEntity.class, "wifiProviderAsn", "");
                this.addTextColumn(WifiProviderEntity.class, "asn", "");
                return;
            }
            // The three CellDataEntity columns are all text: one defaults to the string "0", one
            // to null and one to the string "[]".
            case 17: {
                this.addTextColumn(CellDataEntity.class, "latest_coverage_on_cell", "0");
                this.addTextColumn(CellDataEntity.class, "limited_coverage_primary_cell", null);
                this.addTextColumn(CellDataEntity.class, "limited_coverage_secondary_cells", "[]");
                return;
            }
            // wifi_key is nullable text, while the four transmit and receive counters start at 0
            // in existing rows.
            case 16: {
                this.addTextColumn(CellDataEntity.class, "wifi_key", null);
                this.addIntegerColumn(CellDataEntity.class, "wifi_tx_bad", 0);
                this.addIntegerColumn(CellDataEntity.class, "wifi_tx_retries", 0);
                this.addIntegerColumn(CellDataEntity.class, "wifi_tx_success", 0);
                this.addIntegerColumn(CellDataEntity.class, "wifi_rx_success", 0);
                return;
            }
            case 15: {
                this.addColumn(CellDataEntity.class, "cell_timestamp", "INTEGER", null);
                return;
            }
            // Only PhoneCallEntity changes here: two integer columns that start at 0 and two
            // nullable text columns.
            case 14: {
                this.addIntegerColumn(PhoneCallEntity.class, "duration_5g", 0);
                this.addIntegerColumn(PhoneCallEntity.class, "average_dbm_nr", 0);
                this.addTextColumn(PhoneCallEntity.class, "wifi_start", null);
                this.addTextColumn(PhoneCallEntity.class, "wifi_end", null);
                return;
            }
            case 13: {
                this.addTextColumn(GlobalThroughputEntity.class, "cell_fallback", null);
                this.addTextColumn(IndoorEntity.class, "cell_fallback", null);
                this.addTextColumn(LocationCellEntity.class, "cell_fallback", null);
                this.addTextColumn(PingEntity.class, "cell_fallback", null);
                this.addTextColumn(SpeedTestEntity.class, "cell_fallback", null);
                this.addTextColumn(VideoEntity.class, "cell_fallback", null);
                this.addTextColumn(WebEntity.class, "cell_fallback", null);
                return;
            }
            // Existing SdkConfigEntity rows get validated set to 1.
            case 12: {
                this.addIntegerColumn(SdkConfigEntity.class, "validated", 1);
                return;
            }
            // has_secondary_cell_data_list is a nullable INTEGER rather than an integer with a
            // default, so rows written before this step read as null there.
            case 11: {
                this.addTextColumn(CellDataEntity.class, "secondary_cell_data_list", null);
                this.addColumn(CellDataEntity.class, "has_secondary_cell_data_list", "INTEGER", null);
                this.addTextColumn(GlobalThroughputEntity.class, "secondary_cell_list", null);
                this.addTextColumn(IndoorEntity.class, "secondary_cell_list", null);
                this.addTextColumn(LocationCellEntity.class, "secondary_cell_list", null);
                this.addTextColumn(PingEntity.class, "secondary_cell_list", null);
                this.addTextColumn(VideoEntity.class, "secondary_cell_list", null);
                this.addTextColumn(WebEntity.class, "secondary_cell_list", null);
                return;
            }
            // trigger is a text column in seven tables, and its default is the label string of
            // EventCategory.Unknown, not a numeric code.
            case 10: {
                this.addTextColumn(GlobalThroughputEntity.class, "trigger", EventCategory.Unknown.getLabel());
                this.addTextColumn(IndoorEntity.class, "trigger", EventCategory.Unknown.getLabel());
                this.addTextColumn(LocationCellEntity.class, "trigger", EventCategory.Unknown.getLabel());
                this.addTextColumn(PingEntity.class, "trigger", EventCategory.Unknown.getLabel());
                this.addTextColumn(SpeedTestEntity.class, "trigger", EventCategory.Unknown.getLabel());
                this.addTextColumn(VideoEntity.class, "trigger", EventCategory.Unknown.getLabel());
                this.addTextColumn(WebEntity.class, "trigger", EventCategory.Unknown.getLabel());
                return;
            }
            // The getClass call throws a NullPointerException if CellRangeSettings.INSTANCE is
            // null, before any column is added. The dbm range columns take their defaults from
            // CellRangeDefaults.CELL_DBM_RANGE, while the four Wi-Fi columns are nullable integers
            // with no default.
            case 9: {
                CellRangeSettings.INSTANCE.getClass();
                this.addIntegerColumn(CellDataEntity.class, "cell_dbm_range_start", CellRangeDefaults.CELL_DBM_RANGE.a);
                this.addIntegerColumn(CellDataEntity.class, "cell_dbm_range_end", CellRangeDefaults.CELL_DBM_RANGE.b);
                this.addColumn(CellDataEntity.class, "wifi_rssi_range_start", "INTEGER", null);
                this.addColumn(CellDataEntity.class, "wifi_rssi_range_end", "INTEGER", null);
                this.addColumn(CellDataEntity.class, "wifi_rssi", "INTEGER", null);
                this.addColumn(CellDataEntity.class, "wifi_frequency", "INTEGER", null);
                return;
            }
            // first_timestamp and reconnection both start at 0 in existing CellDataEntity rows.
            case 8: {
                this.addIntegerColumn(CellDataEntity.class, "first_timestamp", 0);
                this.addIntegerColumn(CellDataEntity.class, "reconnection", 0);
                return;
            }
            // Nine tables get a nullable text subscription column. ScanWifiSnapshotEntity's column
            // is spelled subscriptionId, while the other eight use subscription_id.
            case 7: {
                this.addTextColumn(GlobalThroughputEntity.class, "subscription_id", null);
                this.addTextColumn(LocationCellEntity.class, "subscription_id", null);
                this.addTextColumn(PhoneCallEntity.class, "subscription_id", null);
                this.addTextColumn(PingEntity.class, "subscription_id", null);
                this.addTextColumn(VideoEntity.class, "subscription_id", null);
                this.addTextColumn(CellDataEntity.class, "subscription_id", null);
                this.addTextColumn(IndoorEntity.class, "subscription_id", null);
                this.addTextColumn(LocationGroupEntity.class, "subscription_id", null);
                this.addTextColumn(ScanWifiSnapshotEntity.class, "subscriptionId", null);
                return;
            }
            // PhoneCallEntity receives voice_sim_connection_status where the other five tables
            // receive data_sim_connection_status; all of them are nullable text.
            case 6: {
                this.addTextColumn(GlobalThroughputEntity.class, "data_sim_connection_status", null);
                this.addTextColumn(LocationGroupEntity.class, "data_sim_connection_status", null);
                this.addTextColumn(PhoneCallEntity.class, "voice_sim_connection_status", null);
                this.addTextColumn(PingEntity.class, "data_sim_connection_status", null);
                this.addTextColumn(ScanWifiSnapshotEntity.class, "data_sim_connection_status", null);
                this.addTextColumn(CellDataEntity.class, "data_sim_connection_status", null);
                return;
            }
            // Existing phone call rows default to the code of CallType.Call, whereas step 3 gives
            // the non-call tables the code of CallType.None.
            case 5: {
                this.addIntegerColumn(PhoneCallEntity.class, "call_type", CallType.Call.getCode());
                return;
            }
            // Step 2 gave GlobalThroughputEntity the same nullable service_state column; this step
            // adds it to two more tables.
            case 4: {
                this.addTextColumn(PingEntity.class, "service_state", null);
                this.addTextColumn(IndoorEntity.class, "service_state", null);
                return;
            }
            // Seven measurement tables get call_type defaulting to the code of CallType.None;
            // CellDataEntity got the same column and default at step 1.
            case 3: {
                this.addIntegerColumn(GlobalThroughputEntity.class, "call_type", CallType.None.getCode());
                this.addIntegerColumn(IndoorEntity.class, "call_type", CallType.None.getCode());
                this.addIntegerColumn(LocationCellEntity.class, "call_type", CallType.None.getCode());
                this.addIntegerColumn(PingEntity.class, "call_type", CallType.None.getCode());
                this.addIntegerColumn(SpeedTestEntity.class, "call_type", CallType.None.getCode());
                this.addIntegerColumn(VideoEntity.class, "call_type", CallType.None.getCode());
                this.addIntegerColumn(WebEntity.class, "call_type", CallType.None.getCode());
                return;
            }
            case 2: {
                this.addTextColumn(GlobalThroughputEntity.class, "service_state", null);
                return;
            }
            case 1: {
                this.addIntegerColumn(CellDataEntity.class, "call_type", CallType.None.getCode());
                return;
            }
            // carrier_aggregation is a nullable INTEGER, channel starts at -1 and duplex_mode
            // starts at the code of DuplexMode.Unknown.
            case 0: {
                this.addColumn(CellDataEntity.class, "carrier_aggregation", "INTEGER", null);
                this.addIntegerColumn(CellDataEntity.class, "channel", -1);
                this.addIntegerColumn(CellDataEntity.class, "duplex_mode", DuplexMode.Unknown.getCode());
                return;
            }
        }
        // Reached only when step matches no case, for example 25 or -1, since every case returns
        // before this point. It adds two nullable text columns to PingEntity.
        this.addTextColumn(PingEntity.class, "destination", null);
        this.addTextColumn(PingEntity.class, "ping_params", null);
    }
}
