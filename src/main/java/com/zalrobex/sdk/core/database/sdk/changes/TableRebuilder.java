/*
 * Rebuilds one entity's table in three steps: it renames the table to "<table>_old", creates a
 * fresh table from the entity class and copies the old rows into it in one DAO batch. The entity
 * class comes from calling the supplier once in the constructor. Subclasses add fromCursor, which
 * turns a cursor row into a ConnectionSession.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalrobex.min.sdk.ConnectionSession;
import com.zalrobex.min.sdk.SdkUtils4;
import com.zalrobex.min.sdk.TelephonyUtils;
import com.zalrobex.sdk.core.database.user.changes.TableDataCopyTask;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import kotlin.jvm.functions.Function0;


public abstract class TableRebuilder
extends TableCreator {
    public final SQLiteDatabase database;
    public final Function0 entitySupplier;
    public final Class entityClass;

    /**
     * Calls the supplier once, only to learn the entity class, so it must return a non-null
     * object. A null connection source or database fails at getClass() first.
     */
    public TableRebuilder(ConnectionSource connectionSource, SQLiteDatabase sQLiteDatabase, Function0 function0) {
        super(connectionSource, 0);
        connectionSource.getClass();
        sQLiteDatabase.getClass();
        this.database = sQLiteDatabase;
        this.entitySupplier = function0;
        this.entityClass = function0.invoke().getClass();
    }

    @Override
    public final void close() throws Exception {
        SQLiteDatabase sQLiteDatabase = this.database;
        Class entityClass = this.entityClass;
        String string = SdkUtils4.getTableName2(entityClass);
        String string2 = SdkUtils4.getTableName2(entityClass).concat("_old");
        try {
            // If the rename fails, the error is reported with the MessageSupplier text and the
            // rebuild goes on. The original table then still exists, so createTable below leaves
            // it as it is.
            sQLiteDatabase.execSQL("ALTER TABLE " + string + " RENAME TO " + string2);
        }
        catch (Exception exception) {
            TelephonyUtils.reportErrorWith(exception, "DATABASE", new MessageSupplier(string, string2, 0));
        }
        this.createTable(entityClass);
        BaseDaoImpl baseDaoImpl = (BaseDaoImpl)DaoManager.createDao(this.connectionSource, entityClass);
        baseDaoImpl.getClass();
        BaseDaoImpl baseDaoImpl2 = baseDaoImpl;
        // Copies the rows of the renamed old table into the newly created one.
        Void v = (Void)baseDaoImpl2.callBatchTasks(new TableDataCopyTask(this, baseDaoImpl2, sQLiteDatabase, string2, string));
    }

    /**
     * Turns one row of a cursor into a ConnectionSession; each concrete rebuilder supplies the
     * mapping for its own entity.
     */
    public abstract ConnectionSession fromCursor(Cursor cursor);
}
