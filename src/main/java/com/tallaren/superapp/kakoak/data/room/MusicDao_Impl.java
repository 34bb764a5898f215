/*
 * Stores, changes, removes and reads SongModel rows in the SQLite table `songs` through Room, each
 * public operation being a suspending call whose work runs inside DBUtil.performSuspending on a
 * connection from the held database. Writes pass through three adapters built once in the
 * constructor: each supplies fixed SQL and binds a song's fields to numbered placeholders, while
 * the two readers look columns up by name and rebuild SongModel objects from them. Artists,
 * author, albums and categories have no plain column type, so one shared MusicConverters instance
 * turns them into text when binding and back into objects when reading. Placeholder positions,
 * column names and the SongModel constructor argument order all follow the same 26-column layout,
 * so a field change must be made in every one of these places together.
 */
package com.tallaren.superapp.kakoak.data.room;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.tallaren.superapp.kakoak.data.models.model.AlbumModel;
import com.tallaren.superapp.kakoak.data.models.model.ArtistsModel;
import com.tallaren.superapp.kakoak.data.models.model.AuthorModel;
import com.tallaren.superapp.kakoak.data.models.model.CategoriesModel;
import com.tallaren.superapp.kakoak.data.models.model.SongModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Silences unchecked and deprecation warnings for the whole class, so new warnings of these two
 * kinds raised by edits here will not show up either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicDao_Impl implements MusicDao {
  // Database handed in by the caller; every operation borrows a connection from it through
  // DBUtil.performSuspending instead of keeping one open, so this object holds no connection
  // between calls.
  private final RoomDatabase __db;

  // Writes a whole new row; INSERT OR ABORT makes a clash with an existing key fail the statement,
  // and the resulting exception leaves the suspending insert call rather than replacing the stored
  // song.
  private final EntityInsertAdapter<SongModel> __insertAdapterOfSongModel;

  // Removes the row whose id equals the song's id; no other field of the passed song is read.
  private final EntityDeleteOrUpdateAdapter<SongModel> __deleteAdapterOfSongModel;

  // Rewrites every column of the row matched by the song's current id, using the same per-field
  // binding rules as the insert adapter.
  private final EntityDeleteOrUpdateAdapter<SongModel> __updateAdapterOfSongModel;

  // Single converter instance used by all three write adapters and by both readers, so text
  // written to the artists, author, albums and categories columns is always read back with the
  // matching to-method of the same object.
  private final MusicConverters __musicConverters = new MusicConverters();

  // All three adapters are created here once and reused; only their SQL text and binding logic are
  // fixed, the statements themselves are prepared on whichever connection each call receives.
  public MusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSongModel = new EntityInsertAdapter<SongModel>() {
      @Override
      protected String createQuery() {
        // The column list fixes placeholder positions 1 to 26 that bind below must match one to
        // one; swapping two names here without swapping the bind indices would silently store
        // values in the wrong columns.
        return "INSERT OR ABORT INTO `songs` (`id`,`countryCode`,`songName`,`avatar`,`banner`,`mediaPath`,`bitRate`,`duration`,`isDownload`,`totalListens`,`totalDownload`,`totalLiked`,`totalShared`,`totalComment`,`hasLyric`,`lyric`,`isLike`,`numberOfArtists`,`artists`,`link`,`slug`,`countryName`,`author`,`albums`,`categories`,`addedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SQLiteStatement statement, SongModel entity) {
        // Each nullable field follows the same pattern: a null Java value binds SQL NULL, anything
        // else binds with the type that suits its column, so no field is ever replaced by a
        // default value.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          // The Integer id is widened to long for bindLong; the readers narrow it back with an int
          // cast.
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCountryCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCountryCode());
        }
        if (entity.getSongName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSongName());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAvatar());
        }
        if (entity.getBanner() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getBanner());
        }
        if (entity.getMediaPath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getMediaPath());
        }
        if (entity.getBitRate() == null) {
          statement.bindNull(7);
        } else {
          // Bit rate, duration and the counters further down are Integer fields, so each is
          // unboxed here after its null check; calling bindLong without that check would throw on
          // a null field.
          statement.bindLong(7, entity.getBitRate());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDuration());
        }
        if (entity.isDownload() == null) {
          statement.bindNull(9);
        } else {
          // isDownload is an Integer rather than a Boolean, so whatever number it holds is stored
          // unchanged, unlike hasLyric below, which is squeezed to 0 or 1.
          statement.bindLong(9, entity.isDownload());
        }
        if (entity.getTotalListens() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTotalListens());
        }
        if (entity.getTotalDownload() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTotalDownload());
        }
        if (entity.getTotalLiked() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getTotalLiked());
        }
        if (entity.getTotalShared() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getTotalShared());
        }
        if (entity.getTotalComment() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getTotalComment());
        }
        // hasLyric is a Boolean with three states: true is stored as 1, false as 0, and null stays
        // NULL, so a song with unknown lyric status is not saved as "no lyric".
        final Integer _tmp;
        if (entity.getHasLyric() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getHasLyric() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp);
        }
        if (entity.getLyric() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getLyric());
        }
        if (entity.isLike() == null) {
          statement.bindNull(17);
        } else {
          // isLike is stored as its raw Integer value, like isDownload, with no conversion to 0 or
          // 1.
          statement.bindLong(17, entity.isLike());
        }
        if (entity.getNumberOfArtists() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getNumberOfArtists());
        }
        // The artist list becomes text through the shared converter; if the converter returns
        // null, column 19 is set to NULL rather than to an empty string.
        final String _tmp_1 = __musicConverters.fromArtistsList(entity.getArtists());
        if (_tmp_1 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_1);
        }
        if (entity.getLink() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getLink());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getSlug());
        }
        if (entity.getCountryName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getCountryName());
        }
        // The author object is turned into one text value; a null result binds NULL in column 23.
        final String _tmp_2 = __musicConverters.fromAuthor(entity.getAuthor());
        if (_tmp_2 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_2);
        }
        // Albums and, just below, categories take the same route as artists: a converter call
        // first, then NULL or the returned text.
        final String _tmp_3 = __musicConverters.fromAlbumsList(entity.getAlbums());
        if (_tmp_3 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_3);
        }
        final String _tmp_4 = __musicConverters.fromCategoriesList(entity.getCategories());
        if (_tmp_4 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_4);
        }
        if (entity.getAddedTime() == null) {
          statement.bindNull(26);
        } else {
          // addedTime is a Long and is bound at full width; it is also the sort key used by
          // getAllNotes.
          statement.bindLong(26, entity.getAddedTime());
        }
      }
    };
    this.__deleteAdapterOfSongModel = new EntityDeleteOrUpdateAdapter<SongModel>() {
      @Override
      protected String createQuery() {
        // Only the id identifies the row. A song whose id is null binds NULL, and since `id =
        // NULL` is never true in SQL, such a delete removes nothing and raises no error.
        return "DELETE FROM `songs` WHERE `id` = ?";
      }

      @Override
      protected void bind(SQLiteStatement statement, SongModel entity) {
        // Binding the id alone is enough because the WHERE clause has a single placeholder.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfSongModel = new EntityDeleteOrUpdateAdapter<SongModel>() {
      @Override
      protected String createQuery() {
        // There are 27 placeholders: positions 1 to 26 are the new column values in the insert
        // layout and position 27 is the WHERE key. Both are taken from the same getId, so an
        // update never moves a row to another id.
        return "UPDATE OR ABORT `songs` SET `id` = ?,`countryCode` = ?,`songName` = ?,`avatar` = ?,`banner` = ?,`mediaPath` = ?,`bitRate` = ?,`duration` = ?,`isDownload` = ?,`totalListens` = ?,`totalDownload` = ?,`totalLiked` = ?,`totalShared` = ?,`totalComment` = ?,`hasLyric` = ?,`lyric` = ?,`isLike` = ?,`numberOfArtists` = ?,`artists` = ?,`link` = ?,`slug` = ?,`countryName` = ?,`author` = ?,`albums` = ?,`categories` = ?,`addedTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SQLiteStatement statement, SongModel entity) {
        // Positions 1 to 26 repeat the insert binding exactly, including the 0/1 treatment of
        // hasLyric and the converter calls, so a row rewritten by update is stored the same way as
        // a fresh insert.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCountryCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCountryCode());
        }
        if (entity.getSongName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSongName());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAvatar());
        }
        if (entity.getBanner() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getBanner());
        }
        if (entity.getMediaPath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getMediaPath());
        }
        if (entity.getBitRate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getBitRate());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDuration());
        }
        if (entity.isDownload() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.isDownload());
        }
        if (entity.getTotalListens() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTotalListens());
        }
        if (entity.getTotalDownload() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTotalDownload());
        }
        if (entity.getTotalLiked() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getTotalLiked());
        }
        if (entity.getTotalShared() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getTotalShared());
        }
        if (entity.getTotalComment() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getTotalComment());
        }
        // As in the insert adapter, the Boolean is reduced to 1, 0 or NULL before binding.
        final Integer _tmp;
        if (entity.getHasLyric() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getHasLyric() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp);
        }
        if (entity.getLyric() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getLyric());
        }
        if (entity.isLike() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.isLike());
        }
        if (entity.getNumberOfArtists() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getNumberOfArtists());
        }
        // The converters are called again for each update, so the stored text always reflects the
        // lists and author the song holds at the moment of the call.
        final String _tmp_1 = __musicConverters.fromArtistsList(entity.getArtists());
        if (_tmp_1 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_1);
        }
        if (entity.getLink() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getLink());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getSlug());
        }
        if (entity.getCountryName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getCountryName());
        }
        final String _tmp_2 = __musicConverters.fromAuthor(entity.getAuthor());
        if (_tmp_2 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_2);
        }
        final String _tmp_3 = __musicConverters.fromAlbumsList(entity.getAlbums());
        if (_tmp_3 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_3);
        }
        final String _tmp_4 = __musicConverters.fromCategoriesList(entity.getCategories());
        if (_tmp_4 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_4);
        }
        if (entity.getAddedTime() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getAddedTime());
        }
        // Position 27 fills the WHERE clause; a null id here matches no row, so the update
        // completes without changing anything.
        if (entity.getId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getId());
        }
      }
    };
  }

  @Override
  public Object insert(final SongModel song, final Continuation<? super Unit> $completion) {
    // Rejects a null song before any database work starts, so no transaction is opened for it.
    if (song == null) throw new NullPointerException();
    // The flags request a write connection (not read-only) run inside a transaction; if the insert
    // throws, the exception leaves through the continuation instead of being swallowed here.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfSongModel.insert(_connection, song);
      // Unit is the result handed back to the Kotlin caller; the Object return type exists because
      // a suspending function may either return a value or signal that it has suspended.
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object update(final SongModel song, final Continuation<? super Unit> $completion) {
    // Same null guard as insert, applied before a transaction is opened.
    if (song == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle runs the prepared UPDATE once for this song; no row count is read back here, so
      // updating an id that is not stored finishes normally and changes nothing.
      __updateAdapterOfSongModel.handle(_connection, song);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final SongModel song, final Continuation<? super Unit> $completion) {
    // Same null guard as insert and update.
    if (song == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Runs the single-key DELETE inside the write transaction; a song that is not stored leaves
      // the table unchanged and raises nothing.
      __deleteAdapterOfSongModel.handle(_connection, song);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getAllNotes(final Continuation<? super List<SongModel>> $completion) {
    // Rows come out newest addedTime first. SQLite treats NULL as smaller than any number, so
    // songs with no addedTime sort after all dated ones, e.g. times 300, 100 and NULL come back as
    // 300, 100, NULL.
    final String _sql = "SELECT * FROM songs ORDER BY addedTime DESC";
    // Read-only and without a transaction, unlike the three writers, since this query changes
    // nothing.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved by name once, before the loop, and reused for every row; a
        // missing column makes getColumnIndexOrThrow fail here before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCountryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countryCode");
        final int _columnIndexOfSongName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songName");
        final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _columnIndexOfBanner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "banner");
        final int _columnIndexOfMediaPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaPath");
        final int _columnIndexOfBitRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bitRate");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfIsDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDownload");
        final int _columnIndexOfTotalListens = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalListens");
        final int _columnIndexOfTotalDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalDownload");
        final int _columnIndexOfTotalLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalLiked");
        final int _columnIndexOfTotalShared = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalShared");
        final int _columnIndexOfTotalComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalComment");
        final int _columnIndexOfHasLyric = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasLyric");
        final int _columnIndexOfLyric = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lyric");
        final int _columnIndexOfIsLike = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLike");
        final int _columnIndexOfNumberOfArtists = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberOfArtists");
        final int _columnIndexOfArtists = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artists");
        final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
        final int _columnIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slug");
        final int _columnIndexOfCountryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countryName");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfAlbums = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albums");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfAddedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedTime");
        // Starts empty and stays empty when the table has no rows, so callers get an empty list,
        // not null.
        final List<SongModel> _result = new ArrayList<SongModel>();
        // Each step moves to the next result row; the loop ends when step returns false after the
        // last row.
        while (_stmt.step()) {
          final SongModel _item;
          final Integer _tmpId;
          // Every column follows the same pattern: the isNull check runs first because getLong and
          // getText cannot express a missing value, so NULL becomes a null field rather than 0 or
          // an empty string.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            // Integer fields are read as long and narrowed with an int cast, which keeps only the
            // low 32 bits: a stored 4294967297 would come back as 1.
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final String _tmpCountryCode;
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null;
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode);
          }
          final String _tmpSongName;
          if (_stmt.isNull(_columnIndexOfSongName)) {
            _tmpSongName = null;
          } else {
            _tmpSongName = _stmt.getText(_columnIndexOfSongName);
          }
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
          }
          final String _tmpBanner;
          if (_stmt.isNull(_columnIndexOfBanner)) {
            _tmpBanner = null;
          } else {
            _tmpBanner = _stmt.getText(_columnIndexOfBanner);
          }
          final String _tmpMediaPath;
          if (_stmt.isNull(_columnIndexOfMediaPath)) {
            _tmpMediaPath = null;
          } else {
            _tmpMediaPath = _stmt.getText(_columnIndexOfMediaPath);
          }
          final Integer _tmpBitRate;
          if (_stmt.isNull(_columnIndexOfBitRate)) {
            _tmpBitRate = null;
          } else {
            _tmpBitRate = (int) (_stmt.getLong(_columnIndexOfBitRate));
          }
          final Integer _tmpDuration;
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          }
          final Integer _tmpIsDownload;
          if (_stmt.isNull(_columnIndexOfIsDownload)) {
            _tmpIsDownload = null;
          } else {
            // isDownload is rebuilt as the stored number itself, matching how the writers saved
            // it.
            _tmpIsDownload = (int) (_stmt.getLong(_columnIndexOfIsDownload));
          }
          final Integer _tmpTotalListens;
          if (_stmt.isNull(_columnIndexOfTotalListens)) {
            _tmpTotalListens = null;
          } else {
            _tmpTotalListens = (int) (_stmt.getLong(_columnIndexOfTotalListens));
          }
          final Integer _tmpTotalDownload;
          if (_stmt.isNull(_columnIndexOfTotalDownload)) {
            _tmpTotalDownload = null;
          } else {
            _tmpTotalDownload = (int) (_stmt.getLong(_columnIndexOfTotalDownload));
          }
          final Integer _tmpTotalLiked;
          if (_stmt.isNull(_columnIndexOfTotalLiked)) {
            _tmpTotalLiked = null;
          } else {
            _tmpTotalLiked = (int) (_stmt.getLong(_columnIndexOfTotalLiked));
          }
          final Integer _tmpTotalShared;
          if (_stmt.isNull(_columnIndexOfTotalShared)) {
            _tmpTotalShared = null;
          } else {
            _tmpTotalShared = (int) (_stmt.getLong(_columnIndexOfTotalShared));
          }
          final Integer _tmpTotalComment;
          if (_stmt.isNull(_columnIndexOfTotalComment)) {
            _tmpTotalComment = null;
          } else {
            _tmpTotalComment = (int) (_stmt.getLong(_columnIndexOfTotalComment));
          }
          // hasLyric is read as a number first and then made Boolean: NULL stays null, 0 gives
          // false, and any other value gives true, so a stored 2 also reads as true.
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfHasLyric)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfHasLyric));
          }
          final Boolean _tmpHasLyric;
          if (_tmp == null) {
            _tmpHasLyric = null;
          } else {
            _tmpHasLyric = _tmp != 0;
          }
          final String _tmpLyric;
          if (_stmt.isNull(_columnIndexOfLyric)) {
            _tmpLyric = null;
          } else {
            _tmpLyric = _stmt.getText(_columnIndexOfLyric);
          }
          final Integer _tmpIsLike;
          if (_stmt.isNull(_columnIndexOfIsLike)) {
            _tmpIsLike = null;
          } else {
            // isLike, like isDownload, comes back as a raw Integer with no Boolean step.
            _tmpIsLike = (int) (_stmt.getLong(_columnIndexOfIsLike));
          }
          final Integer _tmpNumberOfArtists;
          if (_stmt.isNull(_columnIndexOfNumberOfArtists)) {
            _tmpNumberOfArtists = null;
          } else {
            _tmpNumberOfArtists = (int) (_stmt.getLong(_columnIndexOfNumberOfArtists));
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfArtists)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfArtists);
          }
          // The converter receives null when the column is NULL, and whatever it returns for null
          // becomes the song's artist list.
          final List<ArtistsModel> _tmpArtists = __musicConverters.toArtistsList(_tmp_1);
          final String _tmpLink;
          if (_stmt.isNull(_columnIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _stmt.getText(_columnIndexOfLink);
          }
          final String _tmpSlug;
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug);
          }
          final String _tmpCountryName;
          if (_stmt.isNull(_columnIndexOfCountryName)) {
            _tmpCountryName = null;
          } else {
            _tmpCountryName = _stmt.getText(_columnIndexOfCountryName);
          }
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAuthor);
          }
          // The author text, or null, is turned back into an AuthorModel by the same converter
          // instance that wrote it.
          final AuthorModel _tmpAuthor = __musicConverters.toAuthor(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfAlbums)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfAlbums);
          }
          // Albums and categories below are rebuilt the same way as artists, each from its own
          // text column.
          final List<AlbumModel> _tmpAlbums = __musicConverters.toAlbumsList(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCategories);
          }
          final List<CategoriesModel> _tmpCategories = __musicConverters.toCategoriesList(_tmp_4);
          final Long _tmpAddedTime;
          if (_stmt.isNull(_columnIndexOfAddedTime)) {
            _tmpAddedTime = null;
          } else {
            // addedTime is read as a full long with no int cast, so large values such as
            // timestamps in milliseconds keep their size.
            _tmpAddedTime = _stmt.getLong(_columnIndexOfAddedTime);
          }
          // The constructor arguments follow the table's column order; the constructor is called
          // positionally, so two fields of the same type swapped here would go undetected.
          _item = new SongModel(_tmpId,_tmpCountryCode,_tmpSongName,_tmpAvatar,_tmpBanner,_tmpMediaPath,_tmpBitRate,_tmpDuration,_tmpIsDownload,_tmpTotalListens,_tmpTotalDownload,_tmpTotalLiked,_tmpTotalShared,_tmpTotalComment,_tmpHasLyric,_tmpLyric,_tmpIsLike,_tmpNumberOfArtists,_tmpArtists,_tmpLink,_tmpSlug,_tmpCountryName,_tmpAuthor,_tmpAlbums,_tmpCategories,_tmpAddedTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a converter or a column
        // lookup throws partway through the rows.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getSongById(final int id, final Continuation<? super SongModel> $completion) {
    // LIMIT 1 stops SQLite after the first match, so at most one row is ever mapped.
    final String _sql = "SELECT * FROM songs WHERE id = ? LIMIT 1";
    // Runs as a read-only call without a transaction, like getAllNotes.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The id argument fills the single placeholder at index 1, widened from int to long.
        _stmt.bindLong(_argIndex, id);
        // Columns are resolved by name exactly as in getAllNotes, and this method maps a row with
        // the same null rules.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCountryCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countryCode");
        final int _columnIndexOfSongName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "songName");
        final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _columnIndexOfBanner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "banner");
        final int _columnIndexOfMediaPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaPath");
        final int _columnIndexOfBitRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bitRate");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfIsDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDownload");
        final int _columnIndexOfTotalListens = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalListens");
        final int _columnIndexOfTotalDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalDownload");
        final int _columnIndexOfTotalLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalLiked");
        final int _columnIndexOfTotalShared = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalShared");
        final int _columnIndexOfTotalComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalComment");
        final int _columnIndexOfHasLyric = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasLyric");
        final int _columnIndexOfLyric = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lyric");
        final int _columnIndexOfIsLike = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLike");
        final int _columnIndexOfNumberOfArtists = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberOfArtists");
        final int _columnIndexOfArtists = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "artists");
        final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
        final int _columnIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slug");
        final int _columnIndexOfCountryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countryName");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfAlbums = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "albums");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfAddedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedTime");
        final SongModel _result;
        // A single step is enough: true means a row with this id exists and is mapped below, false
        // means there is none.
        if (_stmt.step()) {
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          final String _tmpCountryCode;
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null;
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode);
          }
          final String _tmpSongName;
          if (_stmt.isNull(_columnIndexOfSongName)) {
            _tmpSongName = null;
          } else {
            _tmpSongName = _stmt.getText(_columnIndexOfSongName);
          }
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
          }
          final String _tmpBanner;
          if (_stmt.isNull(_columnIndexOfBanner)) {
            _tmpBanner = null;
          } else {
            _tmpBanner = _stmt.getText(_columnIndexOfBanner);
          }
          final String _tmpMediaPath;
          if (_stmt.isNull(_columnIndexOfMediaPath)) {
            _tmpMediaPath = null;
          } else {
            _tmpMediaPath = _stmt.getText(_columnIndexOfMediaPath);
          }
          final Integer _tmpBitRate;
          if (_stmt.isNull(_columnIndexOfBitRate)) {
            _tmpBitRate = null;
          } else {
            _tmpBitRate = (int) (_stmt.getLong(_columnIndexOfBitRate));
          }
          final Integer _tmpDuration;
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          }
          final Integer _tmpIsDownload;
          if (_stmt.isNull(_columnIndexOfIsDownload)) {
            _tmpIsDownload = null;
          } else {
            _tmpIsDownload = (int) (_stmt.getLong(_columnIndexOfIsDownload));
          }
          final Integer _tmpTotalListens;
          if (_stmt.isNull(_columnIndexOfTotalListens)) {
            _tmpTotalListens = null;
          } else {
            _tmpTotalListens = (int) (_stmt.getLong(_columnIndexOfTotalListens));
          }
          final Integer _tmpTotalDownload;
          if (_stmt.isNull(_columnIndexOfTotalDownload)) {
            _tmpTotalDownload = null;
          } else {
            _tmpTotalDownload = (int) (_stmt.getLong(_columnIndexOfTotalDownload));
          }
          final Integer _tmpTotalLiked;
          if (_stmt.isNull(_columnIndexOfTotalLiked)) {
            _tmpTotalLiked = null;
          } else {
            _tmpTotalLiked = (int) (_stmt.getLong(_columnIndexOfTotalLiked));
          }
          final Integer _tmpTotalShared;
          if (_stmt.isNull(_columnIndexOfTotalShared)) {
            _tmpTotalShared = null;
          } else {
            _tmpTotalShared = (int) (_stmt.getLong(_columnIndexOfTotalShared));
          }
          final Integer _tmpTotalComment;
          if (_stmt.isNull(_columnIndexOfTotalComment)) {
            _tmpTotalComment = null;
          } else {
            _tmpTotalComment = (int) (_stmt.getLong(_columnIndexOfTotalComment));
          }
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfHasLyric)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfHasLyric));
          }
          final Boolean _tmpHasLyric;
          if (_tmp == null) {
            _tmpHasLyric = null;
          } else {
            // Non-zero hasLyric values read as true here too, so both readers agree on how the
            // column is interpreted.
            _tmpHasLyric = _tmp != 0;
          }
          final String _tmpLyric;
          if (_stmt.isNull(_columnIndexOfLyric)) {
            _tmpLyric = null;
          } else {
            _tmpLyric = _stmt.getText(_columnIndexOfLyric);
          }
          final Integer _tmpIsLike;
          if (_stmt.isNull(_columnIndexOfIsLike)) {
            _tmpIsLike = null;
          } else {
            _tmpIsLike = (int) (_stmt.getLong(_columnIndexOfIsLike));
          }
          final Integer _tmpNumberOfArtists;
          if (_stmt.isNull(_columnIndexOfNumberOfArtists)) {
            _tmpNumberOfArtists = null;
          } else {
            _tmpNumberOfArtists = (int) (_stmt.getLong(_columnIndexOfNumberOfArtists));
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfArtists)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfArtists);
          }
          final List<ArtistsModel> _tmpArtists = __musicConverters.toArtistsList(_tmp_1);
          final String _tmpLink;
          if (_stmt.isNull(_columnIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _stmt.getText(_columnIndexOfLink);
          }
          final String _tmpSlug;
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug);
          }
          final String _tmpCountryName;
          if (_stmt.isNull(_columnIndexOfCountryName)) {
            _tmpCountryName = null;
          } else {
            _tmpCountryName = _stmt.getText(_columnIndexOfCountryName);
          }
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAuthor);
          }
          final AuthorModel _tmpAuthor = __musicConverters.toAuthor(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfAlbums)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfAlbums);
          }
          final List<AlbumModel> _tmpAlbums = __musicConverters.toAlbumsList(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCategories);
          }
          final List<CategoriesModel> _tmpCategories = __musicConverters.toCategoriesList(_tmp_4);
          final Long _tmpAddedTime;
          if (_stmt.isNull(_columnIndexOfAddedTime)) {
            _tmpAddedTime = null;
          } else {
            _tmpAddedTime = _stmt.getLong(_columnIndexOfAddedTime);
          }
          // The argument order matches the one used in getAllNotes, so both readers build
          // identical objects from identical rows.
          _result = new SongModel(_tmpId,_tmpCountryCode,_tmpSongName,_tmpAvatar,_tmpBanner,_tmpMediaPath,_tmpBitRate,_tmpDuration,_tmpIsDownload,_tmpTotalListens,_tmpTotalDownload,_tmpTotalLiked,_tmpTotalShared,_tmpTotalComment,_tmpHasLyric,_tmpLyric,_tmpIsLike,_tmpNumberOfArtists,_tmpArtists,_tmpLink,_tmpSlug,_tmpCountryName,_tmpAuthor,_tmpAlbums,_tmpCategories,_tmpAddedTime);
        } else {
          // When no row has the id, the suspending call returns null rather than throwing.
          _result = null;
        }
        return _result;
      } finally {
        // Closed in finally on both the found and the not-found paths.
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list: the only converter this class uses is created by its own field
  // initializer, so it has no converter instances that must be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
