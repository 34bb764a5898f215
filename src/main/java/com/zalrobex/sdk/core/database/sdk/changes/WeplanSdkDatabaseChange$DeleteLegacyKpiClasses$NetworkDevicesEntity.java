/*
 * Binds the network_devices table name for ORMLite through an empty BaseEntity subclass with no
 * fields of its own.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "network_devices")
final class WeplanSdkDatabaseChange$DeleteLegacyKpiClasses$NetworkDevicesEntity extends BaseEntity {
    public WeplanSdkDatabaseChange$DeleteLegacyKpiClasses$NetworkDevicesEntity() {
    }
}
