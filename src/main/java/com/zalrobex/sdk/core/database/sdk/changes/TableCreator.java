/*
 * Creates ORMLite tables for entity classes through TableUtils.createTableIfNotExists, so an
 * existing table is left unchanged. Subclasses implement close() from SqlCloseable and call
 * createTable for the classes they need.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import com.zalrobex.min.sdk.SdkUtils4;
import com.zalrobex.min.sdk.SqlCloseable;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public abstract class TableCreator
implements SqlCloseable {
    /**
     * Picks the createTable branch; TableRebuilder passes 0.
     */
    public final int variant;
    public final ConnectionSource connectionSource;

    public TableCreator(ConnectionSource connectionSource, int n) {
        this.variant = n;
        this.connectionSource = connectionSource;
    }

    /**
     * An SQLException is caught and not rethrown, so a failed create returns normally and the
     * caller's later steps still run. Variant 0 first rejects a null class through getClass();
     * other variants pass the class straight to TableUtils.
     */
    public final void createTable(Class clazz) {
        switch (this.variant) {
            case 0: {
                clazz.getClass();
                try {
                    "Creating table ".concat(SdkUtils4.getTableName2(clazz));
                    TableUtils.createTableIfNotExists(this.connectionSource, clazz);
                    "Created table ".concat(SdkUtils4.getTableName2(clazz));
                }
                catch (SQLException exception) {
                    "Can't create table ".concat(SdkUtils4.getTableName2(clazz));
                }
                return;
            }
            default: {
                try {
                    TableUtils.createTableIfNotExists(this.connectionSource, clazz);
                }
                catch (SQLException exception) {
                    "Can't create table ".concat(clazz.getSimpleName());
                }
                return;
            }
        }
    }
}
