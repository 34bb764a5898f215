/*
 * Maps the mobility table name for ORMLite through an empty BaseEntity subclass, so any columns
 * come only from BaseEntity.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "mobility")
final class WeplanSdkDatabaseChange$DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables$MobilitySnapshotEntity extends BaseEntity {
    public WeplanSdkDatabaseChange$DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables$MobilitySnapshotEntity() {
    }
}
