/*
 * Gives ORMLite the app_usage table name through an empty BaseEntity subclass with no fields of
 * its own.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "app_usage")
final class WeplanSdkDatabaseChange$DeleteLegacyKpiClasses$AppUsageEntity extends BaseEntity {
    public WeplanSdkDatabaseChange$DeleteLegacyKpiClasses$AppUsageEntity() {
    }
}
