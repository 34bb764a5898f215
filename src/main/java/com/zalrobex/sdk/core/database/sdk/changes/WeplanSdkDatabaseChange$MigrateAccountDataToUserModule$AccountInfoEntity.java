/*
 * Ties the account_info table name to an empty BaseEntity subclass so ORMLite can address that
 * table by class.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "account_info")
final class WeplanSdkDatabaseChange$MigrateAccountDataToUserModule$AccountInfoEntity extends BaseEntity {
    public WeplanSdkDatabaseChange$MigrateAccountDataToUserModule$AccountInfoEntity() {
    }
}
