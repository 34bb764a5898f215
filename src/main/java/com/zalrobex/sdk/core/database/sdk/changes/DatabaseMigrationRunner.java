/*
 * Rebuilds sets of entity tables, with the step passed to the constructor choosing which set.
 * close() builds a list of TableRebuildTask objects for that step and closes each one in list
 * order as a TableRebuilder. Each table is therefore renamed, recreated and refilled by the shared
 * TableRebuilder logic. A failure in one rebuild is caught, so the rest of the list still runs.
 * Steps 0, 1 and 2 have their own lists, and any other step rebuilds a single table.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalrobex.min.sdk.SerializerProvider;
import com.zalrobex.min.sdk.ServiceFactory;
import com.zalrobex.min.sdk.ServiceFactory3;
import com.zalrobex.min.sdk.ServiceFactory5;
import com.zalrobex.min.sdk.TableRebuildTask;
import com.j256.ormlite.support.ConnectionSource;

import java.util.Iterator;
import java.util.Objects;

import unnamed.EntityFactory;
import com.zalrobex.min.sdk.Statistics;
import kotlin.collections.CollectionsKt;

public final class DatabaseMigrationRunner
extends ColumnAddingChange {
    /**
     * Chooses the rebuild list in close(); it is fixed at construction.
     */
    public final int step;
    public final Context context;
    public final ConnectionSource connectionSource5;
    public final SQLiteDatabase database2;

    /**
     * Every branch of the switch stores the same three values, so the step affects only close().
     * The context.getClass() call throws a NullPointerException for a null context before anything
     * is stored.
     */
    public DatabaseMigrationRunner(Context context, ConnectionSource connectionSource, SQLiteDatabase sQLiteDatabase, int n) {
        super(sQLiteDatabase, connectionSource);
        this.step = n;
        switch (n) {
            default: {
                context.getClass();
                this.context = context;
                this.connectionSource5 = connectionSource;
                this.database2 = sQLiteDatabase;
                return;
            }
            case 3: {
                context.getClass();
                this.context = context;
                this.connectionSource5 = connectionSource;
                this.database2 = sQLiteDatabase;
                return;
            }
            case 2: {
                context.getClass();
                this.context = context;
                this.connectionSource5 = connectionSource;
                this.database2 = sQLiteDatabase;
                return;
            }
            case 1: 
        }
        context.getClass();
        this.context = context;
        this.connectionSource5 = connectionSource;
        this.database2 = sQLiteDatabase;
    }

    /**
     * Copies the fields into locals, then requires a non-null context, connection source and
     * database before building the list. A null throws before any table is touched.
     */
    @Override
    public final void close() {
        SQLiteDatabase sQLiteDatabase;
        ConnectionSource connectionSource;
        Context context;
        int n = this.step;
        sQLiteDatabase = this.database2;
        connectionSource = this.connectionSource5;
        context = this.context;
        switch (n) {
            case 0: {
                java.util.Objects.requireNonNull(context);
                // Step 0 rebuilds one table. Each TableRebuildTask takes the connection source,
                // the database, an entity supplier and a number.
                Iterable tableRebuilders = (Iterable)CollectionsKt.listOf(new TableRebuildTask(Objects.requireNonNull(connectionSource), Objects.requireNonNull(sQLiteDatabase), new SerializerProvider(27), 5));
                Iterator iterator = tableRebuilders.iterator();
                while (iterator.hasNext()) {
                    TableRebuilder tableRebuilder = (TableRebuilder)iterator.next();
                    // Catching per table keeps one broken table from stopping the others. The
                    // exception is not rethrown, so close() returns normally even when a rebuild
                    // fails.
                    try {
                        tableRebuilder.close();
                    }
                    catch (Exception exception) {
                        new StringBuilder("Error normalizing ").append(tableRebuilder.entityClass);
                    }
                }
                return;
            }
            case 1: {
                java.util.Objects.requireNonNull(context);
                // Step 1 rebuilds four tables in the order listed. Only the first task's
                // connection source and database go through requireNonNull, but the later tasks
                // receive the same references.
                Iterable tableRebuilders = (Iterable)CollectionsKt.listOf(new TableRebuilder[]{new TableRebuildTask(Objects.requireNonNull(connectionSource), Objects.requireNonNull(sQLiteDatabase), new ServiceFactory(12), 2), new TableRebuildTask(connectionSource, sQLiteDatabase, new ServiceFactory(29), 3), new TableRebuildTask(connectionSource, sQLiteDatabase, new ServiceFactory3(11), 4), new TableRebuildTask(connectionSource, sQLiteDatabase, new EntityFactory(17), 0)});
                Iterator iterator = tableRebuilders.iterator();
                while (iterator.hasNext()) {
                    TableRebuilder tableRebuilder = (TableRebuilder)iterator.next();
                    try {
                        tableRebuilder.close();
                    }
                    catch (Exception exception) {
                        new StringBuilder("Error normalizing ").append(tableRebuilder.entityClass);
                    }
                }
                return;
            }
            case 2: {
                java.util.Objects.requireNonNull(context);
                // Step 2 rebuilds one table, built the same way as step 0 but with a different
                // supplier and number.
                Iterable tableRebuilders = (Iterable)CollectionsKt.listOf(new TableRebuildTask(Objects.requireNonNull(connectionSource), Objects.requireNonNull(sQLiteDatabase), new ServiceFactory5(0), 6));
                Iterator iterator = tableRebuilders.iterator();
                while (iterator.hasNext()) {
                    TableRebuilder tableRebuilder = (TableRebuilder)iterator.next();
                    try {
                        tableRebuilder.close();
                    }
                    catch (Exception exception) {
                        new StringBuilder("Error normalizing ").append(tableRebuilder.entityClass);
                    }
                }
                return;
            }
            // Any step other than 0, 1 and 2 reaches the shared tail below and rebuilds one table.
            default: 
        }
        java.util.Objects.requireNonNull(context);
        Iterable tableRebuilders = (Iterable)CollectionsKt.listOf(new TableRebuildTask(Objects.requireNonNull(connectionSource), Objects.requireNonNull(sQLiteDatabase), new EntityFactory(22), 1));
        Iterator iterator = tableRebuilders.iterator();
        while (iterator.hasNext()) {
            TableRebuilder tableRebuilder = (TableRebuilder)iterator.next();
            try {
                tableRebuilder.close();
            }
            catch (Exception exception) {
                new StringBuilder("Error normalizing ").append(tableRebuilder.entityClass);
            }
        }
    }
}
