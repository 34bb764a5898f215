/*
 * ORMLite SQLite helper for the user database at schema version 7, configured from a raw resource.
 * onCreate creates each of three user entity tables if absent. onUpgrade builds one versioned
 * change per step from oldVersion+1 to newVersion, sorts them and runs each through close, so a
 * failing step does not stop later ones. onDowngrade hands each entity table to a task run on a
 * special connection. instance is a static field cleared on close.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.tallaren.superapp.R;

import java.util.LinkedList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class UserDatabaseHelper extends OrmLiteSqliteOpenHelper {
   public final Context context;
   public static UserDatabaseHelper instance;

   public UserDatabaseHelper(Context context) {
      // Passes the file name, no cursor factory, version 7 and the config resource. The open
      // helper calls onUpgrade when the stored version is lower than 7 and onDowngrade when it is
      // higher.
      super(context, "weplan_sdk_user.db", null, 7, R.raw.weplan_ormlite_config_auth);
      this.context = context;
   }

   @Override
   public final void close() {
      super.close();
      UserDatabaseHelper userDatabaseHelper = instance;
      if (userDatabaseHelper != null) {
         userDatabaseHelper.close();
      }

      instance = null;
   }

   @Override
   public final void onCreate(SQLiteDatabase database, ConnectionSource source) {
      database.getClass();
      source.getClass();

      // Reads the first three entries of SdkUtils.userEntities; a shorter array throws
      // ArrayIndexOutOfBoundsException. A failure on one table is caught, so the remaining tables
      // are still attempted.
      for (int index = 0; index < 3; index++) {
         Class entity = SdkUtils.userEntities[index];
         try {
            TableUtils.createTableIfNotExists(source, entity);
         } catch (Exception e) {
            entity.getClass();
            "Error creating table ".concat(SdkUtils4.getTableName2(entity));
         }
      }
   }

   @Override
   public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      TelephonyUtils.ensureStringNotNull(
         "DATABASE_USER", new VersionChangeMessage(oldVersion, newVersion, 1)
      );

      for (int index = 0; index < 3; index++) {
         Class entity = SdkUtils.userEntities[index];
         // A null database skips the per-table work, but the version message above has already
         // been logged.
         if (database != null) {
            ConnectionSource connectionSource = this.getConnectionSource();
            connectionSource.getClass();
            entity.getClass();
            SdkUtils4.withSpecialConnection(database, connectionSource, entity, new SdkTaskRunner(9, database, entity));
         }
      }
   }

   @Override
   public final void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) {
      database.getClass();
      source.getClass();
      TelephonyUtils.ensureStringNotNull(
         "DATABASE_USER", new VersionChangeMessage(oldVersion, newVersion, 0)
      );
      Context context = this.context;
      context.getClass();
      LinkedList changes = new LinkedList();
      // Example: old 4 and new 7 queue changes for versions 5, 6 and 7. If oldVersion is already
      // at or above newVersion, the list stays empty and nothing runs. Version 3 and any unlisted
      // version use SourceDatabaseChange with mode 1.
      int version = oldVersion + 1;
      // One change per version after the old one up to the new one, applied in sorted order below
      if (version <= newVersion) {
         while (true) {
            new StringBuilder("Applying changes of User database version: ").append(version);
            com.zalrobex.sdk.core.database.sdk.changes.TableCreator change;
            switch (version) {
               case 2:
                  change = new com.zalrobex.sdk.core.database.user.changes.ContextDatabaseChange(context, database, source);
                  break;
               case 3:
               default:
                  change = new com.zalrobex.sdk.core.database.user.changes.SourceDatabaseChange(source, 1);
                  break;
               case 4:
                  change = new com.zalrobex.sdk.core.database.user.changes.TableDatabaseChange(source, database, 1);
                  break;
               case 5:
                  change = new com.zalrobex.sdk.core.database.user.changes.TableDatabaseChange(source, database, 0);
                  break;
               case 6:
                  change = new com.zalrobex.sdk.core.database.user.changes.SourceDatabaseChange(source, 0);
                  break;
               case 7:
                  change = new com.zalrobex.sdk.core.database.user.changes.SchemaDatabaseChange(database, source);
            }

            changes.add(new com.zalrobex.sdk.core.database.user.changes.VersionedDatabaseChange(version, change));
            if (version == newVersion) {
               break;
            }

            version++;
         }
      }

      // Changes run in the order set by VersionedChangeComparator, not insertion order. Each is
      // executed by close, and its exception is caught so later versions still apply.
      for (com.zalrobex.sdk.core.database.user.changes.VersionedDatabaseChange versionedDatabaseChange :
            (List<com.zalrobex.sdk.core.database.user.changes.VersionedDatabaseChange>) CollectionsKt.sortedWith(
               changes, new com.zalrobex.sdk.core.database.user.changes.VersionedChangeComparator())) {
         try {
            versionedDatabaseChange.close();
         } catch (Exception e) {
            com.zalrobex.sdk.core.database.sdk.changes.TableCreator databaseChange = versionedDatabaseChange.databaseChange;
         }
      }
   }
}
