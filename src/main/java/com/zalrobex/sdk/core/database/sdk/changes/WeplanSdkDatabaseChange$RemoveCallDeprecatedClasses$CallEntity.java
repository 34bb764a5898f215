/*
 * Ties the call table name to an empty BaseEntity subclass that adds no fields of its own.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "call")
final class WeplanSdkDatabaseChange$RemoveCallDeprecatedClasses$CallEntity extends BaseEntity {
    public WeplanSdkDatabaseChange$RemoveCallDeprecatedClasses$CallEntity() {
    }
}
