/*
 * Reads the first account_info row through a raw query into an AccountRecord of mode 0. It turns
 * that record into a MigratedAccount inside a new AccountInfoEntity and writes it with
 * createOrUpdate through the user module database's RuntimeExceptionDao. The two legacy tables are
 * then dropped whether or not a row was read, so a failed read only skips the copy.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.datetime.ZonedMoment;

import com.zalrobex.min.sdk.UserAccountWriter;
import com.zalrobex.min.sdk.UserModuleUtilsKt;
import com.zalrobex.sdk.core.database.user.changes.MigratedAccount;
import com.zalrobex.sdk.core.repository.sqlite.user.model.AccountInfoEntity;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

// Copies the legacy account row into the user module database and drops the legacy tables.
public final class MigrateAccountDataChange extends TableCreator {
    public final Context context;
    public final ConnectionSource connectionSource4;
    public final SQLiteDatabase database;

    public MigrateAccountDataChange(Context context, SQLiteDatabase database, ConnectionSource connectionSource) {
        super(connectionSource, 0);
        this.context = context;
        this.connectionSource4 = connectionSource;
        this.database = database;
    }

    @Override
    public final void apply() {
        AccountRecord accountRecord = null;
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery("SELECT * FROM `account_info` LIMIT 1", null);
            if (cursor != null) {
                // On an empty table moveToFirst returns false and the following getInt throws, as
                // it does for a missing column whose index is -1. The catch below swallows it and
                // accountRecord stays null.
                cursor.moveToFirst();
                int weplanAccountId = cursor.getInt(cursor.getColumnIndex("id_weplan_account"));
                int relationLinePlanId = cursor.getInt(cursor.getColumnIndex("id_relation_line_plan"));
                long creationTimestamp = cursor.getLong(cursor.getColumnIndex("creation_timestamp"));
                accountRecord = new AccountRecord(weplanAccountId, relationLinePlanId, 0, creationTimestamp);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (accountRecord != null) {
            // This one ZonedMoment is passed both to the MigratedAccount constructor and to
            // setCreationDate.
            ZonedMoment credentialStore = accountRecord.getCredentialStore();
            int weplanAccountId = Integer.parseInt(String.valueOf(accountRecord.weplanAccountId));
            int relationLinePlanId = Integer.parseInt(String.valueOf(accountRecord.relationLinePlanId));
            MigratedAccount account = new MigratedAccount(credentialStore, weplanAccountId, relationLinePlanId);
            AccountInfoEntity accountInfoEntity = new AccountInfoEntity();
            accountInfoEntity.setCreationDate(credentialStore);
            accountInfoEntity.setAccount(account);
            UserAccountWriter writer = UserAccountWriter.INSTANCE;
            // Exceptions from this write are not caught, so a failed copy leaves apply before the
            // drops below and the legacy tables stay in place.
            UserModuleUtilsKt.getUserModuleDatabase(this.context).getRuntimeExceptionDao(AccountInfoEntity.class).createOrUpdate(accountInfoEntity);
        }
        try {
            // ignoreErrors true plus the try keep a missing or failing table from stopping the
            // second drop.
            TableUtils.dropTable(this.connectionSource4, WeplanSdkDatabaseChange.MigrateAccountDataToUserModule.AccountInfoEntity.class, true);
        } catch (Exception ignored) {
        }
        try {
            TableUtils.dropTable(this.connectionSource4, WeplanSdkDatabaseChange.MigrateAccountDataToUserModule.AccessTokenEntity.class, true);
        } catch (Exception ignored) {
        }
    }
}
