/*
 * Tests each SQLite datasource under TestApp, so ApplicationController's start-up never runs.
 * setUp clears the static singleton field of the helper and of every datasource, so each
 * getInstance builds a fresh object and no test sees an earlier test's database. Each test writes
 * through one datasource and reads back through the same one, checking stored fields, updates,
 * deletes and paging. The last test builds a previous-version database by hand, then checks that
 * opening it through a datasource upgrades the schema without losing rows.
 */
package com.tallaren.superapp.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengDatabaseConstant;
import com.tallaren.superapp.database.constant.ThreadMessageConstant;
import com.tallaren.superapp.database.constant.VideoConstant;
import com.tallaren.superapp.database.datasource.BlockDataSource;
import com.tallaren.superapp.database.datasource.CallHistoryDataSource;
import com.tallaren.superapp.database.datasource.ConfigUserDataSource;
import com.tallaren.superapp.database.datasource.ContactDataSource;
import com.tallaren.superapp.database.datasource.EventMessageDataSource;
import com.tallaren.superapp.database.datasource.NoteMessageDataSource;
import com.tallaren.superapp.database.datasource.NumberDataSource;
import com.tallaren.superapp.database.datasource.OfficerDataSource;
import com.tallaren.superapp.database.datasource.ReengAccountDataSource;
import com.tallaren.superapp.database.datasource.ReengSQLiteHelper;
import com.tallaren.superapp.database.datasource.StickerDataSource;
import com.tallaren.superapp.database.datasource.ThreadMessageDataSource;
import com.tallaren.superapp.database.datasource.VideoDataSource;
import com.tallaren.superapp.database.model.Contact;
import com.tallaren.superapp.database.model.EventMessage;
import com.tallaren.superapp.database.model.KeyValueModel;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.call.CallHistory;
import com.tallaren.superapp.database.model.call.CallHistoryDetail;
import com.tallaren.superapp.database.model.message.NoteMessageItem;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.newui.MovieHistoryDataSource;
import com.tallaren.superapp.newui.model.MovieHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReengDatabaseTest.TestApp.class)
public class ReengDatabaseTest {

    /** The app without its start-up work: the datasources only ask it for the database helper. */
    public static class TestApp extends ApplicationController {
        /**
         * No super call, so none of ApplicationController's own onCreate work runs.
         */
        @Override
        public void onCreate() {
        }
    }

    private ApplicationController app;

    @Before
    public void setUp() throws Exception {
        // Robolectric creates the TestApp named in @Config, so the cast always holds.
        app = (ApplicationController) RuntimeEnvironment.getApplication();
        // the singletons outlive a test; each test starts on its own database file
        for (Class<?> c : Arrays.asList(ReengSQLiteHelper.class, BlockDataSource.class, CallHistoryDataSource.class,
                ConfigUserDataSource.class, ContactDataSource.class, EventMessageDataSource.class, NoteMessageDataSource.class,
                NumberDataSource.class, VideoDataSource.class,
                OfficerDataSource.class, ReengAccountDataSource.class, StickerDataSource.class,
                ThreadMessageDataSource.class, MovieHistoryDataSource.class)) {
            // Only static fields whose type is the declaring class itself are cleared, that is,
            // the singleton instances; other statics keep their values. A class left out of the
            // list would carry its previous instance into the next test.
            for (Field f : c.getDeclaredFields()) {
                // setAccessible is needed because the singleton fields are private or
                // package-level.
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    @Test
    public void blockedNumbersStoredAndRemoved() {
        BlockDataSource ds = BlockDataSource.getInstance(app);
        ds.insertListNumber(new ArrayList<>(Arrays.asList("0901", "0902")));
        assertTrue(ds.isExistNumber("0902"));
        ds.deleteNumber("0902");
        assertFalse(ds.isExistNumber("0902"));
        // After the delete, only "0901" remains in the list.
        assertEquals(Arrays.asList("0901"), ds.getAllNumber());
    }

    @Test
    public void callHistoryAndDetailsStoredAndDeletedTogether() {
        CallHistoryDataSource ds = CallHistoryDataSource.getInstance(app);
        CallHistory history = new CallHistory();
        history.setFriendNumber("0901");
        history.setCallTime(1000L);
        history.setDuration(42);
        history.setCount(2);
        ds.insertCallHistory(history);
        CallHistoryDetail detail = new CallHistoryDetail();
        // getId is read after the insert, so insertCallHistory must write the new row id back into
        // the object; the detail links to the call by that id.
        detail.setCallId(history.getId());
        detail.setFriendNumber("0901");
        detail.setDuration(42);
        ds.insertCallHistoryDetail(detail);

        CallHistory read = ds.getAllCallHistory().get(0);
        assertEquals("0901", read.getFriendNumber());
        assertEquals(1000L, read.getCallTime());
        assertEquals(2, read.getCount());
        assertEquals(42, ds.getCallHistoryDetailByCallId(history.getId()).get(0).getDuration());

        // Deleting the history must also remove its details, as the next two checks show.
        ds.deleteHistory(history);
        assertTrue(ds.getAllCallHistory().isEmpty());
        assertTrue(ds.getCallHistoryDetailByCallId(history.getId()).isEmpty());
    }

    @Test
    public void configValuesStoredUpdatedAndDeleted() {
        ConfigUserDataSource ds = ConfigUserDataSource.getInstance(app);
        KeyValueModel item = new KeyValueModel();
        item.setKey("lang");
        item.setValue("vi");
        ds.insertConfigUser(item);
        item.setValue("en");
        ds.updateConfigUser(item);
        assertEquals("en", ds.getListConfigUserFromKey("lang").get(0).getValue());
        ds.deleteConfigUserByKey("lang");
        // With no rows left, getAllConfigUser returns null rather than an empty list, as
        // getAllContact and findThreadById do below.
        assertNull(ds.getAllConfigUser());
    }

    @Test
    public void contactsStoredAndReadById() {
        app.getReengSQLiteHelper();
        ContactDataSource ds = ContactDataSource.getInstance(app);
        Contact contact = new Contact();
        contact.setContactID("7");
        contact.setName("An");
        ds.insertContact(contact);
        // The id is looked up with surrounding spaces, so getContactFromId must trim it before
        // querying.
        Contact read = ds.getContactFromId(" 7 ");
        assertEquals("An", read.getName());
        // The test set only the name, so the insert itself fills in nameUnicode.
        assertNotNull(read.getNameUnicode());
        ds.deleteContact("7");
        assertNull(ds.getAllContact());
    }

    @Test
    public void threadsStoredUpdatedAndDeleted() {
        ThreadMessageDataSource ds = ThreadMessageDataSource.getInstance(app);
        ThreadMessage thread = new ThreadMessage();
        thread.setName("friends");
        thread.setThreadType(ThreadMessageConstant.TYPE_THREAD_GROUP_CHAT);
        thread.setTimeOfLast(5000L);
        ds.insertNewThreadMessage(thread);
        thread.setDraftMessage("draft");
        // insertNewThreadMessage must give the thread its row id, which the update and the lookups
        // below rely on.
        ds.updateThreadMessage(thread);

        // The name set with setName comes back through getThreadName.
        ThreadMessage read = ds.findThreadById(thread.getId());
        assertEquals("friends", read.getThreadName());
        assertEquals(ThreadMessageConstant.TYPE_THREAD_GROUP_CHAT, read.getThreadType());
        assertEquals(5000L, read.getTimeOfLast());
        assertEquals("draft", read.getDraftMessage());
        ds.deleteThreadMessage(thread.getId());
        assertNull(ds.findThreadById(thread.getId()));
    }

    @Test
    public void stickersStoredAndReadBack() {
        StickerDataSource ds = StickerDataSource.getInstance(app);
        StickerItem item = new StickerItem();
        item.setItemId(3);
        item.setCollectionId(9);
        item.setImagePath("/s/3.png");
        item.setDownloadImg(true);
        ds.insertStickerItem(item);
        StickerItem read = ds.getAllStickerItem().get(0);
        assertEquals(item.getId(), read.getId());
        assertEquals(9, read.getCollectionId());
        assertEquals("/s/3.png", read.getImagePath());
        // The image flag comes back true, and the voice flag, never set, comes back false.
        assertTrue(read.isDownloadImg());
        assertFalse(read.isDownloadVoice());
    }

    @Test
    public void movieHistoryStoredAndUpdated() {
        MovieHistoryDataSource ds = MovieHistoryDataSource.getInstance(app);
        // The inserted and updated records share the first value, 12, by which the update and the
        // lookup find the row.
        ds.insertMovie(new MovieHistory(12, "Film", "0901", 3, 100L, 20L, 10L, "a.png"));
        MovieHistory watched = new MovieHistory(12, "Film", "0901", 3, 200L, 60L, 50L, "a.png");
        // The update overwrites the row: the read below returns 60 from the updated record, not 20
        // from the inserted one.
        ds.updateMovie(watched);
        MovieHistory read = ds.getMovieWatchedTime(12);
        assertEquals("Film", read.getMovieName());
        assertEquals(60L, read.getWatchedTime());
        // With a single stored movie, checkCount must be false.
        assertFalse(ds.checkCount());
    }

    @Test
    public void accountKeptToOneRow() {
        ReengAccountDataSource ds = ReengAccountDataSource.getInstance(app);
        ReengAccount first = new ReengAccount();
        first.setName("first");
        ds.createReengAccount(first);
        ReengAccount second = new ReengAccount();
        second.setName("second");
        second.setToken("t1");
        // A second create must replace the first account, keeping one row.
        ds.createReengAccount(second);
        ds.updateToken(second.getId(), "t2");

        ReengAccount read = ds.getAccount();
        assertEquals(second.getId(), read.getId());
        assertEquals("second", read.getName());
        assertEquals("t2", read.getToken());
        // The read returns the second account with the token from updateToken and is active,
        // though the test never set that flag.
        assertTrue(read.isActive());
    }

    @Test
    public void reactionFoundByMessageAndSender() {
        EventMessageDataSource ds = EventMessageDataSource.getInstance(app);
        EventMessage event = new EventMessage();
        event.setMessageId(5);
        event.setPacketId("pk-5");
        event.setSender("0902");
        event.setStatus(-1);
        event.setReaction(2);
        ds.insertEventMessage(event);
        assertEquals(2, ds.getReactionByNumber(5, "pk-5", "0902"));
        // The message id is part of the match: id 6 with the same packet and sender gives -1, the
        // same value returned once the event is deleted.
        assertEquals(-1, ds.getReactionByNumber(6, "pk-5", "0902"));
        ds.deleteEventMessageByMessageId(5);
        assertEquals(-1, ds.getReactionByNumber(5, "pk-5", "0902"));
    }

    @Test
    public void phoneNumbersStoredAndRosterStateKept() {
        NumberDataSource ds = NumberDataSource.getInstance(app);
        PhoneNumber phone = new PhoneNumber();
        phone.setId("1");
        phone.setJidNumber("0901");
        phone.setContactId("7");
        phone.setName("An");
        phone.setAddRoster(0);
        // An addRoster of 0 marks the number as not yet sent to the roster.
        ds.insertListPhoneNumber(new ArrayList<>(Arrays.asList(phone)), null, "VN");

        PhoneNumber read = ds.getAllPhoneNumber().get(0);
        assertEquals("0901", read.getJidNumber());
        // The raw number comes back equal to the jid number.
        assertEquals("0901", read.getRawNumber());
        assertEquals("An", read.getName());
        // Exactly the one inserted number is unsent; updateAllStateSendRoster marks every number
        // as sent.
        assertEquals(1, ds.getPhoneNumberUnSendRoster().size());
        ds.updateAllStateSendRoster();
        assertTrue(ds.getPhoneNumberUnSendRoster().isEmpty());
    }

    @Test
    public void officialAccountsStoredAndUpdated() {
        OfficerDataSource ds = OfficerDataSource.getInstance(app);
        // createAccount both stores the account and returns it, and the update writes back the new
        // name while keeping the server id.
        OfficerAccount account = ds.createAccount("off-1", "News", "a.png", 1, 0, 0);
        account.setName("Daily news");
        ds.updateOfficalAccount(account);
        OfficerAccount read = ds.getAllOfficalAccount().get(0);
        assertEquals("off-1", read.getServerId());
        assertEquals("Daily news", read.getName());
    }

    @Test
    public void notesPagedNewestFirst() {
        NoteMessageDataSource ds = NoteMessageDataSource.getInstance(app);
        // Sixteen notes with timestamps 1 to 16.
        for (int i = 1; i <= 16; i++) {
            NoteMessageItem note = new NoteMessageItem();
            note.setContent("note " + i);
            note.setTimestamp(i);
            ds.insertNoteMessageItem(note);
        }
        ArrayList<NoteMessageItem> first = ds.getListNote(1);
        // Page 1 holds 15 notes, newest first ("note 16"), so pages hold 15 items and are numbered
        // from 1.
        assertEquals(15, first.size());
        assertEquals("note 16", first.get(0).getContent());
        // Page 2 holds the one remaining note, and deleting it leaves 15 of 16.
        ArrayList<NoteMessageItem> second = ds.getListNote(2);
        assertEquals(1, second.size());
        ds.deleteNoteMessage(second.get(0));
        assertEquals(15, ds.getAllNoteMessageItem().size());
    }

    @Test
    public void watchLaterVideoAddedOnceAndRemoved() {
        VideoDataSource ds = VideoDataSource.getInstance(app);
        Video video = new Video();
        video.setId("v1");
        video.setTitle("clip");
        ds.watchLaterVideoFromMenu(video);
        // A second call adds no second LATER row, as the size check of 1 shows.
        ds.watchLaterVideoFromMenu(video);
        assertTrue(ds.isWatchLater(video));
        // Watch-later does not mark the video as saved.
        assertFalse(ds.isSave(video));
        assertEquals(1, ds.getAllVideoByType(VideoConstant.Type.LATER.VALUE).size());
        assertEquals("clip", ds.getAllVideoByType(VideoConstant.Type.LATER.VALUE).get(0).getTitle());
        video.setWatchLater(false);
        // addOrRemoveWatchLater acts on the object's own flag, so false removes the entry.
        ds.addOrRemoveWatchLater(video);
        assertFalse(ds.isWatchLater(video));
    }

    /** A file of an older version: the thread table lacks its later columns, the old LOG table is there. */
    @Test
    public void upgradeKeepsRowsAndAddsMissingColumnsAndTables() {
        // The file is created at the path the helper opens, before any datasource exists, so the
        // helper finds an existing database.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                app.getDatabasePath(ReengDatabaseConstant.DATABASE_NAME), null);
        // Only these columns exist, so the upgrade must add the thread table's later columns.
        old.execSQL("CREATE TABLE thread(id INTEGER PRIMARY KEY, name TEXT, THREAD_IS_GROUP INTEGER, numbers TEXT, "
                + "thread_chat_room_id TEXT, thread_is_joined INTEGER, num_unread_msg INTEGER, time_last_change TEXT)");
        old.execSQL("CREATE TABLE LOG (id INTEGER PRIMARY KEY, content TEXT)");
        ContentValues values = new ContentValues();
        values.put("name", "old thread");
        values.put("num_unread_msg", 4);
        old.insert("thread", null, values);
        // One version below the current one, so opening through the helper runs the upgrade from
        // that version.
        old.setVersion(ReengDatabaseConstant.DATABASE_VERSION - 1);
        old.close();

        // The first getInstance opens the file and runs the upgrade; the old row must survive.
        ThreadMessage read = ThreadMessageDataSource.getInstance(app).getAllThreadMessages().get(0);
        assertEquals("old thread", read.getThreadName());
        assertEquals(4, read.getNumOfUnreadMessage());
        // Columns added by the upgrade read as LAST_MESSAGE_ID_NOT_SYNC and STATE_SHOW.
        assertEquals(ThreadMessageConstant.LAST_MESSAGE_ID_NOT_SYNC, read.getLastMessageId());
        assertEquals(ThreadMessageConstant.STATE_SHOW, read.getState());

        SQLiteDatabase db = ReengSQLiteHelper.getMyReadableDatabase();
        assertEquals(ReengDatabaseConstant.DATABASE_VERSION, db.getVersion());
        // sqlite_master lists the tables present after the upgrade.
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN ('LOG', 'my_account', 'message')", null);
        ArrayList<String> names = new ArrayList<>();
        while (tables.moveToNext()) names.add(tables.getString(0));
        tables.close();
        // LOG must be dropped, while my_account and message must now exist.
        assertFalse(names.contains("LOG"));
        assertTrue(names.contains("my_account") && names.contains("message"));
        // The block table works after the upgrade as well.
        BlockDataSource.getInstance(app).insertNumber("0901");
        assertTrue(BlockDataSource.getInstance(app).isExistNumber("0901"));
    }
}
