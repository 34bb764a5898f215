/*
 * Binds the app_cell_traffic table name for ORMLite through an empty BaseEntity subclass with no
 * fields of its own.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "app_cell_traffic")
final class WeplanSdkDatabaseChange$DeleteLegacyKpiClasses$AppCellTrafficEntity extends BaseEntity {
    public WeplanSdkDatabaseChange$DeleteLegacyKpiClasses$AppCellTrafficEntity() {
    }
}
