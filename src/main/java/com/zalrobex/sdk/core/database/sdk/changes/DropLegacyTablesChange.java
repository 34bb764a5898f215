/*
 * Removes a group of legacy tables chosen by changeType: 0 drops four KPI tables, 1 drops five
 * tables nested in DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables, and any other
 * value drops the deprecated call table. Every dropTable call passes ignoreErrors true. In groups
 * 0 and 1 each drop also has its own try, whereas the last group has none, so an exception there
 * leaves apply.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

// Drops tables of entities that are no longer used; failures on single tables are ignored.
public final class DropLegacyTablesChange extends TableCreator {
    public final int changeType;
    /**
     * The same object as the connection source handed to the superclass, used for every drop.
     */
    public final ConnectionSource connectionSource3;

    public DropLegacyTablesChange(ConnectionSource connectionSource, int changeType) {
        super(connectionSource, 0);
        this.changeType = changeType;
        this.connectionSource3 = connectionSource;
    }

    @Override
    public final void apply() throws SQLException {
        switch (this.changeType) {
            case 0:
                ConnectionSource connectionSource = this.connectionSource3;
                // Each drop is in its own try, so one failing table does not stop the drops after
                // it.
                try {
                    TableUtils.dropTable(connectionSource, WeplanSdkDatabaseChange.DeleteLegacyKpiClasses.AppCellTrafficEntity.class, true);
                } catch (Exception ignored) {
                }
                try {
                    TableUtils.dropTable(connectionSource, WeplanSdkDatabaseChange.DeleteLegacyKpiClasses.AppUsageEntity.class, true);
                } catch (Exception ignored) {
                }
                try {
                    TableUtils.dropTable(connectionSource, WeplanSdkDatabaseChange.DeleteLegacyKpiClasses.BatteryStatusEntity.class, true);
                } catch (Exception ignored) {
                }
                try {
                    TableUtils.dropTable(connectionSource, WeplanSdkDatabaseChange.DeleteLegacyKpiClasses.NetworkDevicesEntity.class, true);
                    // Both the try and the catch return, so case 0 ends here either way; without
                    // them control would fall through into case 1 and drop its tables too.
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 1:
                ConnectionSource connectionSource2 = this.connectionSource3;
                try {
                    TableUtils.dropTable(connectionSource2, WeplanSdkDatabaseChange.DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables.ScreenUsageEntity.class, true);
                } catch (Exception ignored) {
                }
                try {
                    TableUtils.dropTable(connectionSource2, WeplanSdkDatabaseChange.DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables.MobilitySnapshotEntity.class, true);
                } catch (Exception ignored) {
                }
                try {
                    TableUtils.dropTable(connectionSource2, WeplanSdkDatabaseChange.DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables.AppThroughputEntity.class, true);
                } catch (Exception ignored) {
                }
                try {
                    TableUtils.dropTable(connectionSource2, WeplanSdkDatabaseChange.DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables.ActiveSnapshotEntity.class, true);
                } catch (Exception ignored) {
                }
                try {
                    // As in case 0, returning from both branches keeps case 1 from falling through
                    // into the call-table drop.
                    TableUtils.dropTable(connectionSource2, WeplanSdkDatabaseChange.DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables.SdkLogInfoEntity.class, true);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                // Unlike the other groups, this drop is not wrapped in try, so an SQLException it
                // throws propagates to the caller of apply.
                TableUtils.dropTable(this.connectionSource3, WeplanSdkDatabaseChange.RemoveCallDeprecatedClasses.CallEntity.class, true);
                return;
        }
    }
}
