/*
 * Maps the active_snapshot table name for ORMLite through an empty BaseEntity subclass, so any
 * columns come only from BaseEntity.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "active_snapshot")
final class WeplanSdkDatabaseChange$DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables$ActiveSnapshotEntity extends BaseEntity {
    public WeplanSdkDatabaseChange$DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables$ActiveSnapshotEntity() {
    }
}
