/*
 * Maps the log_info table name for ORMLite through an empty BaseEntity subclass, so columns come
 * only from BaseEntity.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "log_info")
final class WeplanSdkDatabaseChange$DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables$SdkLogInfoEntity extends BaseEntity {
    public WeplanSdkDatabaseChange$DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables$SdkLogInfoEntity() {
    }
}
