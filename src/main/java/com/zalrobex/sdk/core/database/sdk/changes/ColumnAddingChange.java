/*
 * Base for schema changes that add columns. addColumn probes the table with SELECT * LIMIT 0 to
 * read its column names without fetching rows. Only when the column is missing does it hand a
 * lazily built log message to TelephonyUtils and run ALTER TABLE ADD COLUMN through an ORMLite
 * DAO. The two helpers fix the SQL type and format the default.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalrobex.min.sdk.SdkUtilExt;
import com.zalrobex.min.sdk.TelephonyUtils;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public abstract class ColumnAddingChange extends TableCreator {
    public final SQLiteDatabase database;

    public ColumnAddingChange(SQLiteDatabase database, ConnectionSource connectionSource) {
        super(connectionSource, 0);
        this.database = database;
    }

    // Adds the column only when the table does not already have it.
    public final void addColumn(Class clazz, String column, String sqlType, String defaultValue) throws SQLException {
        boolean columnExists = false;
        Cursor cursor = null;
        try {
            try {
                cursor = this.database.rawQuery("SELECT * FROM `" + SdkUtilExt.getTableName(clazz) + "` LIMIT 0", null);
                // getColumnIndex returns -1 for an absent column. An exception from the probe,
                // such as a missing table, is swallowed and leaves columnExists false, so the
                // ALTER is still tried and its failure surfaces as SQLException.
                if (cursor != null && cursor.getColumnIndex(column) != -1) {
                    columnExists = true;
                }
            } catch (Exception ignored) {
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!columnExists) {
            TelephonyUtils.ensureStringNotNullLazy("DATABASE", new DeferredSupplier(clazz, column, sqlType, defaultValue));
            Dao dao = DaoManager.createDao(this.connectionSource, clazz);
            ((BaseDaoImpl) dao).executeRawNoArgs(new StringBuilder().append("ALTER TABLE ").append(SdkUtilExt.getTableName(clazz)).append(" ADD COLUMN ").append(column).append(' ').append(sqlType).append(' ').append(defaultValue != null ? "DEFAULT ".concat(defaultValue) : "").toString());
        }
    }

    public final void addIntegerColumn(Class clazz, String column, Integer defaultValue) throws SQLException {
        // A null default yields no DEFAULT clause, while 0 yields "DEFAULT 0".
        addColumn(clazz, column, "INTEGER", defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public final void addTextColumn(Class clazz, String column, String defaultValue) throws SQLException {
        addColumn(clazz, column, "TEXT", "'" + defaultValue + "'");
    }
}
