/*
 * Maps the screen_usage table name for ORMLite through an empty BaseEntity subclass, so columns
 * come only from BaseEntity.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "screen_usage")
final class WeplanSdkDatabaseChange$DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables$ScreenUsageEntity extends BaseEntity {
    public WeplanSdkDatabaseChange$DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables$ScreenUsageEntity() {
    }
}
