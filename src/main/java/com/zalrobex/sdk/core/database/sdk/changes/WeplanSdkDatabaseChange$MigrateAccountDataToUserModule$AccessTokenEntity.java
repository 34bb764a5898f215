/*
 * Ties the access_token table name to an empty BaseEntity subclass so ORMLite can address that
 * table by class.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "access_token")
final class WeplanSdkDatabaseChange$MigrateAccountDataToUserModule$AccessTokenEntity extends BaseEntity {
    public WeplanSdkDatabaseChange$MigrateAccountDataToUserModule$AccessTokenEntity() {
    }
}
