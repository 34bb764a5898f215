/*
 * Adds columns to existing SDK entity tables, one fixed group per variant number chosen at
 * construction. The constructor only stores the variant and hands the database and connection
 * source to ColumnAddingChange; this class touches no table until close() is called. close()
 * switches on the variant and calls the inherited add helpers, each with an entity class, a column
 * name and a default value. A new group needs a new case, and the default branch already catches
 * every variant outside 0 to 28.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import android.database.sqlite.SQLiteDatabase;

import com.zalrobex.min.sdk.ActivityType;
import com.zalrobex.min.sdk.CallState2;
import com.zalrobex.min.sdk.FrequencyBand;
import com.zalrobex.min.sdk.RestrictionState;
import com.zalrobex.min.sdk.RoamingType;
import com.zalrobex.min.sdk.SyncTrigger;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.CellDataEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.GlobalThroughputEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.IndoorEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.KpiUsageEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationCellEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationGroupEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.PhoneCallEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.PingEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.ScanWifiSnapshotEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SpeedTestEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.TraceRouteEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.VideoEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.WebEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.WifiProviderEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.YoutubeEntity;
import com.j256.ormlite.support.ConnectionSource;

public final class ColumnChange extends ColumnAddingChange {

    /** Selects which set of columns {@link #close()} adds. */
    public final int variant;

    /**
     * The variant is stored without a range check, so any int is accepted and an unlisted one
     * silently selects the default group in close().
     */
    public ColumnChange(ConnectionSource connectionSource, SQLiteDatabase database, int variant) {
        super(database, connectionSource);
        this.variant = variant;
    }

    /**
     * Runs the selected group in the order written, and one case can touch several tables; case 1,
     * for example, adds a device column to four different entities.
     */
    @Override
    public final void close() {
        // Every case ends with break, so exactly one group of additions runs per call.
        switch (this.variant) {
            case 0:
                // Text columns added with a null default argument; most text columns below follow
                // this pattern unless a literal or enum label is passed.
                addTextColumn(IndoorEntity.class, "data_connectivity", null);
                addTextColumn(IndoorEntity.class, "device", null);
                break;
            case 1:
                addTextColumn(LocationCellEntity.class, "device", null);
                addTextColumn(GlobalThroughputEntity.class, "device", null);
                addTextColumn(PingEntity.class, "device", null);
                addTextColumn(PhoneCallEntity.class, "device", null);
                break;
            case 2: {
                Class<KpiUsageEntity> entityClass = KpiUsageEntity.class;
                // One boxed 0 serves as the default for both KpiUsageEntity counters; case 5
                // repeats the same pattern for the two CellDataEntity idle columns.
                Integer defaultValue = 0;
                addIntegerColumn(entityClass, "event_count", defaultValue);
                addIntegerColumn(KpiUsageEntity.class, "count_analytics_event", defaultValue);
                break;
            }
            case 3:
                "Updating table ".concat("GlobalThroughputEntity");
                // All three columns in this case go to GlobalThroughputEntity as text with a null
                // default, and the names are used exactly as they stand.
                addTextColumn(GlobalThroughputEntity.class, "sesion_stats", null);
                "Updating table ".concat("GlobalThroughputEntity");
                addTextColumn(GlobalThroughputEntity.class, "mobility", null);
                "Updating table ".concat("GlobalThroughputEntity");
                addTextColumn(GlobalThroughputEntity.class, "foreground_package_name", null);
                break;
            case 4:
                // The three test tables get hostTestId with a non-null literal default, unlike the
                // null defaults of most text columns here.
                addTextColumn(SpeedTestEntity.class, "hostTestId", "");
                addTextColumn(WebEntity.class, "hostTestId", "");
                addTextColumn(VideoEntity.class, "hostTestId", "");
                break;
            case 5: {
                Class<CellDataEntity> entityClass = CellDataEntity.class;
                Integer defaultValue = 0;
                addIntegerColumn(entityClass, "idle_state_light", defaultValue);
                addIntegerColumn(CellDataEntity.class, "idle_state_deep", defaultValue);
                break;
            }
            case 6:
                addTextColumn(WifiProviderEntity.class, "wifi_bssid", null);
                addTextColumn(CellDataEntity.class, "provider_ip_range", null);
                break;
            case 7:
                // addColumn is used where the SQL type is given explicitly, here INTEGER with a
                // null default, whereas addIntegerColumn always receives a concrete number.
                addColumn(PhoneCallEntity.class, "data_subscription", "INTEGER", null);
                break;
            case 8: {
                Class<WebEntity> entityClass = WebEntity.class;
                // Both origin columns default to SyncTrigger.Unknown's code, and case 20 later
                // gives PingEntity the same origin default.
                SyncTrigger unknownOrigin = SyncTrigger.Unknown;
                addIntegerColumn(entityClass, "origin", unknownOrigin.getCode());
                addIntegerColumn(VideoEntity.class, "origin", unknownOrigin.getCode());
                break;
            }
            case 9:
                addTextColumn(LocationGroupEntity.class, "mobility", null);
                break;
            case 10:
                // The mobility default comes from ActivityType.UNKNOWN's label, while total_wifi
                // starts at 0.
                addTextColumn(ScanWifiSnapshotEntity.class, "mobility", ActivityType.UNKNOWN.getLabel());
                addIntegerColumn(ScanWifiSnapshotEntity.class, "total_wifi", 0);
                break;
            case 11:
                addColumn(PhoneCallEntity.class, "offhook_time", "INTEGER", null);
                addTextColumn(PhoneCallEntity.class, "mobility_start", null);
                addTextColumn(PhoneCallEntity.class, "mobility_end", null);
                break;
            case 12:
                // Both call neighbour columns default to the literal "[]", the same default used
                // in cases 26 to 28.
                addTextColumn(PhoneCallEntity.class, "neighbouring_cells_start", "[]");
                addTextColumn(PhoneCallEntity.class, "neighbouring_cells_end", "[]");
                break;
            case 13:
                // Existing rows take RoamingType.Unknown's code as their data_roaming default.
                addIntegerColumn(CellDataEntity.class, "data_roaming", RoamingType.Unknown.getCode());
                break;
            case 14:
                // The same null-default text column is added to eleven entity tables; a table left
                // out here would lack the column.
                addTextColumn(CellDataEntity.class, "neighbouring_cell_list", null);
                addTextColumn(GlobalThroughputEntity.class, "neighbouring_cell_list", null);
                addTextColumn(IndoorEntity.class, "neighbouring_cell_list", null);
                addTextColumn(LocationCellEntity.class, "neighbouring_cell_list", null);
                addTextColumn(PhoneCallEntity.class, "neighbouring_cell_list", null);
                addTextColumn(PingEntity.class, "neighbouring_cell_list", null);
                addTextColumn(SpeedTestEntity.class, "neighbouring_cell_list", null);
                addTextColumn(TraceRouteEntity.class, "neighbouring_cell_list", null);
                addTextColumn(VideoEntity.class, "neighbouring_cell_list", null);
                addTextColumn(WebEntity.class, "neighbouring_cell_list", null);
                addTextColumn(YoutubeEntity.class, "neighbouring_cell_list", null);
                break;
            case 15:
                addTextColumn(CellDataEntity.class, "wifi_data", null);
                break;
            case 16:
                // The default is FrequencyBand.Unknown's code, not a plain number.
                addIntegerColumn(CellDataEntity.class, "nr_frequency_range", FrequencyBand.Unknown.getCode());
                break;
            case 17:
                addTextColumn(IndoorEntity.class, "data_sim_connection_status", null);
                break;
            case 18:
                // The default is RestrictionState.None's code.
                addIntegerColumn(CellDataEntity.class, "nr_state", RestrictionState.None.getCode());
                break;
            case 19:
                // The two integer state columns go through addColumn with a null default, and
                // mobility_status is text.
                addColumn(PingEntity.class, "screen_state", "INTEGER", null);
                addColumn(PingEntity.class, "call_state", "INTEGER", null);
                addTextColumn(PingEntity.class, "mobility_status", null);
                break;
            case 20:
                // PingEntity receives the origin and hostTestId defaults that cases 8 and 4 gave
                // other tables, then opinion_score is added as INTEGER with a null default to six
                // tables.
                addIntegerColumn(PingEntity.class, "origin", SyncTrigger.Unknown.getCode());
                addTextColumn(PingEntity.class, "hostTestId", "");
                addColumn(PingEntity.class, "opinion_score", "INTEGER", null);
                addColumn(SpeedTestEntity.class, "opinion_score", "INTEGER", null);
                addColumn(TraceRouteEntity.class, "opinion_score", "INTEGER", null);
                addColumn(VideoEntity.class, "opinion_score", "INTEGER", null);
                addColumn(WebEntity.class, "opinion_score", "INTEGER", null);
                addColumn(YoutubeEntity.class, "opinion_score", "INTEGER", null);
                break;
            case 21:
                addTextColumn(WifiProviderEntity.class, "private_ip", null);
                break;
            case 22:
                addTextColumn(GlobalThroughputEntity.class, "process_info", null);
                addTextColumn(LocationCellEntity.class, "process_info", null);
                addTextColumn(PingEntity.class, "process_info", null);
                addTextColumn(VideoEntity.class, "process_info", null);
                break;
            case 23:
                addColumn(CellDataEntity.class, "app_foreground_duration", "INTEGER", null);
                addColumn(CellDataEntity.class, "app_launches", "INTEGER", null);
                break;
            case 24: {
                Class<CellDataEntity> entityClass = CellDataEntity.class;
                // The boxed 431 and the literal name after it are the defaults for the sdk_version
                // pair on each of seven tables.
                Integer sdkVersion = 431;
                addIntegerColumn(entityClass, "sdk_version", sdkVersion);
                addTextColumn(CellDataEntity.class, "sdk_version_name", "5.0.9");
                addIntegerColumn(GlobalThroughputEntity.class, "sdk_version", sdkVersion);
                addTextColumn(GlobalThroughputEntity.class, "sdk_version_name", "5.0.9");
                addIntegerColumn(IndoorEntity.class, "sdk_version", sdkVersion);
                addTextColumn(IndoorEntity.class, "sdk_version_name", "5.0.9");
                addIntegerColumn(LocationGroupEntity.class, "sdk_version", sdkVersion);
                addTextColumn(LocationGroupEntity.class, "sdk_version_name", "5.0.9");
                addIntegerColumn(PhoneCallEntity.class, "sdk_version", sdkVersion);
                addTextColumn(PhoneCallEntity.class, "sdk_version_name", "5.0.9");
                addIntegerColumn(PingEntity.class, "sdk_version", sdkVersion);
                addTextColumn(PingEntity.class, "sdk_version_name", "5.0.9");
                addIntegerColumn(ScanWifiSnapshotEntity.class, "sdk_version", sdkVersion);
                addTextColumn(ScanWifiSnapshotEntity.class, "sdk_version_name", "5.0.9");
                break;
            }
            case 25:
                // The secondary cell type is an INTEGER with a null default, and its signal
                // strength is text.
                addColumn(CellDataEntity.class, "secondary_cell_type", "INTEGER", null);
                addTextColumn(CellDataEntity.class, "secondary_cell_signal_strength", null);
                break;
            case 26:
                // bytes_histogram defaults to "[]", as do the columns in the next two cases.
                addTextColumn(GlobalThroughputEntity.class, "bytes_histogram", "[]");
                break;
            case 27:
                addTextColumn(IndoorEntity.class, "neighbouring_cells", "[]");
                break;
            case 28:
                addTextColumn(LocationCellEntity.class, "secondary_cells", "[]");
                break;
            default:
                // Reached by variant 29 and by any other unlisted value, including negatives, and
                // adds call_status with CallState2.Unknown's code as its default.
                addIntegerColumn(CellDataEntity.class, "call_status", CallState2.Unknown.getCode());
                break;
        }
    }
}
