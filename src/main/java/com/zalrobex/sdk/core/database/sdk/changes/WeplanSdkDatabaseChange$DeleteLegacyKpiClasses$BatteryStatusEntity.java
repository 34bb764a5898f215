/*
 * Binds the battery_status table name for ORMLite through an empty BaseEntity subclass with no
 * fields of its own.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "battery_status")
final class WeplanSdkDatabaseChange$DeleteLegacyKpiClasses$BatteryStatusEntity extends BaseEntity {
    public WeplanSdkDatabaseChange$DeleteLegacyKpiClasses$BatteryStatusEntity() {
    }
}
