/*
 * Opens and versions the SDK's SQLite database through ORMLite. onCreate makes the entity tables,
 * onUpgrade queues one change for each version step, and onDowngrade hands each table to a
 * downgrade action. Each path asks the cell repository whether the app is an SDK app. That flag
 * limits which tables onCreate makes, makes onUpgrade return at once, and sets the clean flag in
 * onDowngrade. The platform compares the version passed to the parent constructor with the stored
 * one to choose among these callbacks, and a static instance field holds a shared helper that
 * close clears.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalrobex.sdk.core.database.sdk.changes.ContextDatabaseChange;
import com.zalrobex.sdk.core.database.sdk.changes.ContextTableMigration;
import com.zalrobex.sdk.core.database.sdk.changes.DatabaseChange;
import com.zalrobex.sdk.core.database.sdk.changes.DatabaseColumnChange;
import com.zalrobex.sdk.core.database.sdk.changes.DatabaseTableChange;
import com.zalrobex.sdk.core.database.sdk.changes.DatabaseTableMigration;
import com.zalrobex.sdk.core.database.sdk.changes.SourceTableChange;
import com.zalrobex.sdk.core.database.sdk.changes.SourceTableMigration;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.tallaren.superapp.R;

import java.util.LinkedList;

public final class SdkDatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Shared helper slot; close() closes whatever is stored here and then sets the slot to null.
     */
    public static SdkDatabaseHelper instance;

    /**
     * Used for the repository lookups and passed into the migration steps that need a Context:
     * versions 8, 51, 56, 82 and 83.
     */
    public final Context context;

    public SdkDatabaseHelper(Context context) {
        // Version 115 is the highest step the upgrade switch handles by name. Raising it without
        // adding a matching case makes the new step fall to the default change. The null argument
        // keeps the default cursor factory, and the raw resource is an ORMLite table config file,
        // which lets ORMLite skip reading entity annotations at runtime.
        super(context, "weplan_sdk_data.db", null, 115, R.raw.weplan_ormlite_config_sdk);
        this.context = context;
    }


    @Override // com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        Context context = this.context;
        // Read once before the loop, so every table is checked against the same flag.
        boolean isUnityVersion = RepositoryProvider.getCellRepository(context).getAppInfo().isSdkApp();
        // Uploadable tables are only created when the app is not an SDK app
        for (DatabaseTable2 table : DatabaseTable2.values()) {
            // Worked case: on an SDK app a table whose isUploadable is true fails both tests and
            // is skipped, while a non-uploadable table is created whatever the flag is.
            if (!table.isUploadable() || !isUnityVersion) {
                try {
                    // createTableIfNotExists leaves existing tables untouched, so running this
                    // against a database that already holds some of the tables does not fail on
                    // those.
                    TableUtils.createTableIfNotExists(connectionSource, table.getEntityClass());
                } catch (Exception e) {
                    // A failure on one table is caught here, so the loop still goes on to the
                    // remaining tables.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Error creating table ");
                    sb.append(table.getTableName());
                }
            }
        }
    }

    @Override // com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Context context = this.context;
        // On an SDK app this returns before logging or queuing anything, so no change is queued
        // however many versions apart the two numbers are.
        if (RepositoryProvider.getCellRepository(context).getAppInfo().isSdkApp()) {
            return;
        }
        // Logged under the DATABASE tag with both versions before any change object is built.
        RepositoryProvider.log("DATABASE", new VersionChangeMessage(oldVersion, newVersion, 3));
        MediaHelper mediaHelper = new MediaHelper(context, 1);
        // The holder, built on a MediaHelper for this context, owns the list that the steps are
        // added to, and it is closed once after the loop.
        SdkTaskHolder bindUserSdkSettings = new SdkTaskHolder(mediaHelper);
        // Steps start one past the stored version. For example, upgrading from 113 to 115 queues
        // 114 and then 115, and the check at i == newVersion ends the loop after 115.
        int i = oldVersion + 1;
        // Queue the change of every version step up to the new version
        if (i <= newVersion) {
            while (true) {
                StringBuilder sb = new StringBuilder();
                sb.append("Applying changes of Sdk database version: ");
                sb.append(i);
                DatabaseChange change;
                // Each version step maps to exactly one change object. The same class and argument
                // can recur: SourceTableChange with 12 serves versions 3, 5, 20, 21, 26 and 28,
                // and it is also the default.
                switch (i) {
                    case 3:
                        change = new SourceTableChange(connectionSource, 12);
                        break;
                    case 4:
                        change = new SourceTableChange(connectionSource, 5);
                        break;
                    case 5:
                        change = new SourceTableChange(connectionSource, 12);
                        break;
                    // Version 6 has no case of its own, so that step takes the default
                    // SourceTableChange with 12.
                    case 7:
                        change = new SourceTableChange(connectionSource, 14);
                        break;
                    case 8:
                        // Version 8 is the only step built with ContextTableMigration, which also
                        // receives the helper's Context and the raw database.
                        change = new ContextTableMigration(context, database, connectionSource);
                        break;
                    case 9:
                        // DatabaseTableChange, DatabaseTableMigration and DatabaseColumnChange
                        // steps get both the ORMLite connection source and the raw SQLiteDatabase.
                        // SourceTableChange and SourceTableMigration steps get only the connection
                        // source.
                        change = new DatabaseTableChange(connectionSource, database, 6);
                        break;
                    case 10:
                        change = new SourceTableChange(connectionSource, 4);
                        break;
                    case 11:
                        change = new DatabaseTableMigration(connectionSource, database, 8);
                        break;
                    case 12:
                        // Version 12 is the only DatabaseColumnChange step before the run of
                        // column changes that starts at version 94.
                        change = new DatabaseColumnChange(connectionSource, database, 4);
                        break;
                    case 13:
                        change = new SourceTableChange(connectionSource, 6);
                        break;
                    case 14:
                        change = new SourceTableChange(connectionSource, 2);
                        break;
                    case 15:
                        change = new SourceTableChange(connectionSource, 13);
                        break;
                    case 16:
                        change = new SourceTableChange(connectionSource, 15);
                        break;
                    // No case exists for version 17, so that step falls to the default
                    // SourceTableChange with 12.
                    case 18:
                        change = new SourceTableChange(connectionSource, 3);
                        break;
                    case 19:
                        change = new DatabaseTableChange(connectionSource, database, 10);
                        break;
                    case 20:
                        change = new SourceTableChange(connectionSource, 12);
                        break;
                    case 21:
                        change = new SourceTableChange(connectionSource, 12);
                        break;
                    case 22:
                        change = new DatabaseTableChange(connectionSource, database, 9);
                        break;
                    case 23:
                        change = new DatabaseTableChange(connectionSource, database, 3);
                        break;
                    case 24:
                        change = new DatabaseTableChange(connectionSource, database, 11);
                        break;
                    case 25:
                        change = new DatabaseTableChange(connectionSource, database, 19);
                        break;
                    case 26:
                        change = new SourceTableChange(connectionSource, 12);
                        break;
                    case 27:
                        change = new SourceTableChange(connectionSource, 16);
                        break;
                    case 28:
                        change = new SourceTableChange(connectionSource, 12);
                        break;
                    // Version 29 has no case either and takes the default change.
                    case 30:
                        change = new DatabaseTableChange(connectionSource, database, 13);
                        break;
                    case 31:
                        change = new DatabaseTableChange(connectionSource, database, 15);
                        break;
                    case 32:
                        change = new DatabaseTableChange(connectionSource, database, 17);
                        break;
                    case 33:
                        change = new DatabaseTableMigration(connectionSource, database, 6);
                        break;
                    case 34:
                        change = new DatabaseTableChange(connectionSource, database, 24);
                        break;
                    case 35:
                        change = new DatabaseTableChange(connectionSource, database, 29);
                        break;
                    case 36:
                        change = new SourceTableChange(connectionSource, 1);
                        break;
                    case 37:
                        change = new DatabaseTableChange(connectionSource, database, 28);
                        break;
                    case 38:
                        change = new DatabaseTableMigration(connectionSource, database, 19);
                        break;
                    case 39:
                        change = new DatabaseTableChange(connectionSource, database, 27);
                        break;
                    case 40:
                        // Versions 40, 57 and 79 are the only SourceTableMigration steps.
                        change = new SourceTableMigration(connectionSource, 2);
                        break;
                    case 41:
                        change = new DatabaseTableMigration(connectionSource, database, 2);
                        break;
                    case 42:
                        change = new DatabaseTableMigration(connectionSource, database, 22);
                        break;
                    case 43:
                        change = new DatabaseTableChange(connectionSource, database, 1);
                        break;
                    case 44:
                        change = new DatabaseTableMigration(connectionSource, database, 20);
                        break;
                    case 45:
                        change = new DatabaseTableChange(connectionSource, database, 18);
                        break;
                    case 46:
                        change = new DatabaseTableMigration(connectionSource, database, 4);
                        break;
                    case 47:
                        change = new DatabaseTableChange(connectionSource, database, 25);
                        break;
                    case 48:
                        // Versions 41 and 48 both queue DatabaseTableMigration with argument 2,
                        // and each stays in the list as a separate step under its own version.
                        change = new DatabaseTableMigration(connectionSource, database, 2);
                        break;
                    case 49:
                        change = new DatabaseTableChange(connectionSource, database, 0);
                        break;
                    case 50:
                        change = new SourceTableChange(connectionSource, 9);
                        break;
                    case 51:
                        // ContextDatabaseChange steps, at versions 51, 56, 82 and 83, also need
                        // the helper's Context.
                        change = new ContextDatabaseChange(context, connectionSource, database, 1);
                        break;
                    case 52:
                        change = new DatabaseTableMigration(connectionSource, database, 7);
                        break;
                    case 53:
                        change = new DatabaseTableMigration(connectionSource, database, 0);
                        break;
                    case 54:
                        change = new DatabaseTableMigration(connectionSource, database, 15);
                        break;
                    case 55:
                        change = new DatabaseTableChange(connectionSource, database, 22);
                        break;
                    case 56:
                        change = new ContextDatabaseChange(context, connectionSource, database, 2);
                        break;
                    case 57:
                        change = new SourceTableMigration(connectionSource, 1);
                        break;
                    case 58:
                        change = new DatabaseTableChange(connectionSource, database, 23);
                        break;
                    case 59:
                        change = new DatabaseTableChange(connectionSource, database, 5);
                        break;
                    case 60:
                        change = new DatabaseTableChange(connectionSource, database, 21);
                        break;
                    case 61:
                        change = new DatabaseTableMigration(connectionSource, database, 16);
                        break;
                    case 62:
                        change = new DatabaseTableMigration(connectionSource, database, 9);
                        break;
                    case 63:
                        change = new SourceTableChange(connectionSource, 10);
                        break;
                    case 64:
                        change = new DatabaseTableMigration(connectionSource, database, 11);
                        break;
                    case 65:
                        change = new DatabaseTableMigration(connectionSource, database, 5);
                        break;
                    case 66:
                        change = new DatabaseTableMigration(connectionSource, database, 1);
                        break;
                    case 67:
                        change = new SourceTableChange(connectionSource, 7);
                        break;
                    case 68:
                        change = new DatabaseTableChange(connectionSource, database, 26);
                        break;
                    case 69:
                        change = new DatabaseTableMigration(connectionSource, database, 14);
                        break;
                    case 70:
                        change = new DatabaseTableChange(connectionSource, database, 8);
                        break;
                    case 71:
                        change = new DatabaseTableChange(connectionSource, database, 4);
                        break;
                    case 72:
                        change = new DatabaseTableMigration(connectionSource, database, 18);
                        break;
                    case 73:
                        change = new DatabaseTableMigration(connectionSource, database, 10);
                        break;
                    case 74:
                        change = new DatabaseTableMigration(connectionSource, database, 13);
                        break;
                    case 75:
                        change = new DatabaseTableMigration(connectionSource, database, 24);
                        break;
                    case 76:
                        change = new DatabaseTableMigration(connectionSource, database, 23);
                        break;
                    case 77:
                        change = new DatabaseTableChange(connectionSource, database, 16);
                        break;
                    case 78:
                        change = new DatabaseTableChange(connectionSource, database, 7);
                        break;
                    case 79:
                        change = new SourceTableMigration(connectionSource, 0);
                        break;
                    case 80:
                        change = new DatabaseTableMigration(connectionSource, database, 3);
                        break;
                    case 81:
                        change = new DatabaseTableChange(connectionSource, database, 12);
                        break;
                    case 82:
                        change = new ContextDatabaseChange(context, connectionSource, database, 0);
                        break;
                    case 83:
                        change = new ContextDatabaseChange(context, connectionSource, database, 3);
                        break;
                    case 84:
                        change = new DatabaseTableMigration(connectionSource, database, 12);
                        break;
                    case 85:
                        change = new DatabaseTableMigration(connectionSource, database, 17);
                        break;
                    case 86:
                        change = new SourceTableChange(connectionSource, 8);
                        break;
                    case 87:
                        change = new SourceTableChange(connectionSource, 11);
                        break;
                    case 88:
                        change = new SourceTableChange(connectionSource, 17);
                        break;
                    case 89:
                        change = new DatabaseTableChange(connectionSource, database, 20);
                        break;
                    case 90:
                        change = new DatabaseTableChange(connectionSource, database, 2);
                        break;
                    case 91:
                        change = new DatabaseTableMigration(connectionSource, database, 21);
                        break;
                    case 92:
                        change = new DatabaseTableChange(connectionSource, database, 14);
                        break;
                    case 93:
                        change = new DatabaseTableMigration(connectionSource, database, 25);
                        break;
                    // From version 94 to 115, every step is a DatabaseColumnChange except version
                    // 108.
                    case 94:
                        change = new DatabaseColumnChange(connectionSource, database, 5);
                        break;
                    case 95:
                        change = new DatabaseColumnChange(connectionSource, database, 3);
                        break;
                    case 96:
                        change = new DatabaseColumnChange(connectionSource, database, 20);
                        break;
                    case 97:
                        change = new DatabaseColumnChange(connectionSource, database, 7);
                        break;
                    case 98:
                        change = new DatabaseColumnChange(connectionSource, database, 9);
                        break;
                    case 99:
                        change = new DatabaseColumnChange(connectionSource, database, 19);
                        break;
                    case 100:
                        change = new DatabaseColumnChange(connectionSource, database, 14);
                        break;
                    case 101:
                        change = new DatabaseColumnChange(connectionSource, database, 10);
                        break;
                    case 102:
                        change = new DatabaseColumnChange(connectionSource, database, 21);
                        break;
                    case 103:
                        change = new DatabaseColumnChange(connectionSource, database, 12);
                        break;
                    case 104:
                        change = new DatabaseColumnChange(connectionSource, database, 0);
                        break;
                    case 105:
                        change = new DatabaseColumnChange(connectionSource, database, 13);
                        break;
                    case 106:
                        change = new DatabaseColumnChange(connectionSource, database, 8);
                        break;
                    case 107:
                        change = new DatabaseColumnChange(connectionSource, database, 2);
                        break;
                    case 108:
                        // Version 108 is the only SourceTableChange inside the run of column
                        // changes.
                        change = new SourceTableChange(connectionSource, 0);
                        break;
                    case 109:
                        change = new DatabaseColumnChange(connectionSource, database, 15);
                        break;
                    case 110:
                        change = new DatabaseColumnChange(connectionSource, database, 18);
                        break;
                    case 111:
                        change = new DatabaseColumnChange(connectionSource, database, 17);
                        break;
                    case 112:
                        change = new DatabaseColumnChange(connectionSource, database, 1);
                        break;
                    case 113:
                        change = new DatabaseColumnChange(connectionSource, database, 16);
                        break;
                    case 114:
                        change = new DatabaseColumnChange(connectionSource, database, 11);
                        break;
                    case 115:
                        // Version 115 equals the version given to the parent constructor, so an
                        // upgrade to the current schema ends on this step.
                        change = new DatabaseColumnChange(connectionSource, database, 6);
                        break;
                    default:
                        // Reached for every version without a case of its own, such as 1, 2, 6,
                        // 17, 29 or anything above 115. Each of these gets SourceTableChange with
                        // 12.
                        change = new SourceTableChange(connectionSource, 12);
                        break;
                }
                ((LinkedList) bindUserSdkSettings.changes).add(new VersionedDatabaseChange(i, change));
                // Checked before the increment, so i never goes past newVersion and cannot
                // overflow even when newVersion is Integer.MAX_VALUE.
                if (i == newVersion) {
                    break;
                }
                i++;
            }
        }
        // Called only after every step is queued, so the holder is closed with the full ordered
        // list in place.
        bindUserSdkSettings.close();
    }

    @Override // com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Logged under the same DATABASE tag as upgrades before any table is touched.
        RepositoryProvider.log("DATABASE", new VersionChangeMessage(oldVersion, newVersion, 2));
        // Every table in DatabaseTable2 is visited here, including the uploadable ones that
        // onCreate skips on an SDK app.
        for (DatabaseTable2 table : DatabaseTable2.values()) {
            Context context = this.context;
            // True only when the app is not an SDK app. It is looked up again for each table and
            // handed to that table's action.
            boolean cleanTable = !RepositoryProvider.getCellRepository(context).getAppInfo().isSdkApp();
            // A null database skips every table, so the downgrade then changes nothing beyond the
            // log entry.
            if (db != null) {
                ConnectionSource connectionSource = getConnectionSource();
                // Runs the table's action through withSpecialConnection, keyed by the table's
                // entity class. Action type 1 carries the table, the database and the clean flag.
                SdkUtils4.withSpecialConnection(db, connectionSource, table.getEntityClass(), new DowngradeTableAction(1, table, db, cleanTable));
            }
        }
    }

    @Override // com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper, android.database.sqlite.SQLiteOpenHelper
    public void close() {
        // The parent close runs before the shared instance is touched.
        super.close();
        SdkDatabaseHelper helper = SdkDatabaseHelper.instance;
        if (helper != null) {
            helper.close();
        }
        // Clearing the slot means later reads of instance find null rather than a closed helper.
        SdkDatabaseHelper.instance = null;
    }
}
