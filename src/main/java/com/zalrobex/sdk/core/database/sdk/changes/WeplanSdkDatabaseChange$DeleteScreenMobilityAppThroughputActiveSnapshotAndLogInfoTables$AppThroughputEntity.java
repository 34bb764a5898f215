/*
 * Maps the app_throughput table name for ORMLite through an empty BaseEntity subclass, so any
 * columns come only from BaseEntity.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "app_throughput")
final class WeplanSdkDatabaseChange$DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables$AppThroughputEntity extends BaseEntity {
    public WeplanSdkDatabaseChange$DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables$AppThroughputEntity() {
    }
}
