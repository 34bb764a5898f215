/*
 * Implements MusicDatabase on Room with a single songs table. The open delegate creates or drops
 * that table and runs hooks around migrations. It also checks an existing table against the
 * expected 26-column layout and starts the invalidation tracker when a connection opens.
 * musicDao() hands out one lazily built MusicDao_Impl bound to this database, and clearAllTables
 * empties the same songs table that the DAO and the tracker work on.
 */
package com.tallaren.superapp.kakoak.data.room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MusicDatabase_Impl extends MusicDatabase {
    /**
     * Created on the first musicDao() call; volatile so a thread that reads it as non-null also
     * sees the fully built DAO.
     */
    private volatile MusicDao _musicDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks only the songs table; the two empty maps mean no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "songs");
    }

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Schema version 1; the first hash is the same value createAllTables stores in
        // room_master_table, so a later open can compare the stored value with this one.
        return new RoomOpenDelegate(1, "a1324d6ba1ab12c0914c6a6f0fe1d437", "8ea3ecaf4b8b3faf2bca7ed4c90c132e") {

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `songs`");
            }

            @Override
            public void createAllTables(SQLiteConnection connection) {
                // IF NOT EXISTS leaves an existing table and its rows untouched on a repeat call;
                // no column is NOT NULL, and id is filled in by SQLite when a row is inserted
                // without one.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `songs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `countryCode` TEXT, `songName` TEXT, `avatar` TEXT, `banner` TEXT, `mediaPath` TEXT, `bitRate` INTEGER, `duration` INTEGER, `isDownload` INTEGER, `totalListens` INTEGER, `totalDownload` INTEGER, `totalLiked` INTEGER, `totalShared` INTEGER, `totalComment` INTEGER, `hasLyric` INTEGER, `lyric` TEXT, `isLike` INTEGER, `numberOfArtists` INTEGER, `artists` TEXT, `link` TEXT, `slug` TEXT, `countryName` TEXT, `author` TEXT, `albums` TEXT, `categories` TEXT, `addedTime` INTEGER)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single identity row however often this runs.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1324d6ba1ab12c0914c6a6f0fe1d437')");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                // Clears any full-text-search sync triggers before a migration alters tables.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Binds the invalidation tracker to this connection so that writes to songs can be
                // reported to observers.
                MusicDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                // Builds the expected layout, one Column per field; the fourth argument is the
                // primary-key position, 1 for id and 0 for every other column, and false marks
                // each column as nullable.
                HashMap hashMap = new HashMap(26);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
                hashMap.put("songName", new TableInfo.Column("songName", "TEXT", false, 0, null, 1));
                hashMap.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                hashMap.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, 1));
                hashMap.put("mediaPath", new TableInfo.Column("mediaPath", "TEXT", false, 0, null, 1));
                hashMap.put("bitRate", new TableInfo.Column("bitRate", "INTEGER", false, 0, null, 1));
                hashMap.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
                hashMap.put("isDownload", new TableInfo.Column("isDownload", "INTEGER", false, 0, null, 1));
                hashMap.put("totalListens", new TableInfo.Column("totalListens", "INTEGER", false, 0, null, 1));
                hashMap.put("totalDownload", new TableInfo.Column("totalDownload", "INTEGER", false, 0, null, 1));
                hashMap.put("totalLiked", new TableInfo.Column("totalLiked", "INTEGER", false, 0, null, 1));
                hashMap.put("totalShared", new TableInfo.Column("totalShared", "INTEGER", false, 0, null, 1));
                hashMap.put("totalComment", new TableInfo.Column("totalComment", "INTEGER", false, 0, null, 1));
                hashMap.put("hasLyric", new TableInfo.Column("hasLyric", "INTEGER", false, 0, null, 1));
                hashMap.put("lyric", new TableInfo.Column("lyric", "TEXT", false, 0, null, 1));
                hashMap.put("isLike", new TableInfo.Column("isLike", "INTEGER", false, 0, null, 1));
                hashMap.put("numberOfArtists", new TableInfo.Column("numberOfArtists", "INTEGER", false, 0, null, 1));
                hashMap.put("artists", new TableInfo.Column("artists", "TEXT", false, 0, null, 1));
                hashMap.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
                hashMap.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, 1));
                hashMap.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
                hashMap.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
                hashMap.put("albums", new TableInfo.Column("albums", "TEXT", false, 0, null, 1));
                hashMap.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, 1));
                hashMap.put("addedTime", new TableInfo.Column("addedTime", "INTEGER", false, 0, null, 1));
                // Empty sets: the expected table has no foreign keys and no indices.
                TableInfo tableInfo = new TableInfo("songs", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(connection, "songs");
                // Any difference fails the check. For example, a table without addedTime reads
                // back with 25 columns, equals returns false, and the message prints both layouts.
                if (tableInfo.equals(existing)) {
                    return new RoomOpenDelegate.ValidationResult(true, null);
                }
                return new RoomOpenDelegate.ValidationResult(false, "songs(com.tallaren.superapp.kakoak.data.models.model.SongModel).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
            }
        };
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows of songs; false says there are no foreign keys to handle.
        super.performClear(false, "songs");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // Maps the DAO class to the converter classes that MusicDao_Impl reports it needs.
        hashMap.put(MusicDao.class, MusicDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs and no auto-migrations are supplied.
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList<>();
    }

    @Override
    public MusicDao musicDao() {
        // Double-checked lazy creation: the fast path skips the lock once the DAO exists, and the
        // re-check under the lock stops two racing threads from each building one.
        if (this._musicDao != null) {
            return this._musicDao;
        }
        synchronized (this) {
            if (this._musicDao == null) {
                this._musicDao = new MusicDao_Impl(this);
            }
        }
        return this._musicDao;
    }
}
