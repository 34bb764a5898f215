/*
 * Holds the layout of the SQLite "message" table and the enums that turn stored strings and
 * numbers back into message kinds, directions, file kinds and reactions. Every SQL string is built
 * once from the column-name constants when the class loads. Some statements end in "= " or "LIKE "
 * and need the caller to append a value. Others are String.format templates with numbered %d/%s
 * slots. CREATE_STATEMENT builds the full table for a new database, while each ALTER_COLUMN_* adds
 * one of those same columns to a database made before it existed.
 */
package com.tallaren.superapp.database.constant;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.util.Log;

public class ReengMessageConstant {
    private static final String TAG = ReengMessageConstant.class.getSimpleName();
    public static final String MESSAGE_TABLE = "message";

    /**
     * kieu tin nhan
     */
    public enum MessageType {
        /**
         * The constant names are the exact text kept in the type column, so renaming one breaks
         * reading of rows already stored under the old name.
         */
        text, file, image, voicemail, notification, shareContact, shareVideo,
        voiceSticker, greeting_voicesticker, shareLocation, restore, watch_video,
        suggestShareMusic, inviteShareMusic, actionShareMusic, transferMoney, event_follow_room,
        crbt_gift, deep_link, gift, fake_mo, notification_fake_mo, image_link,
        advertise,
        poll_create, poll_action,
        call, talk_stranger, luckywheel_help, bank_plus, lixi, message_banner, pin_message, suggest_voice_sticker
        , update_app
        , enable_e2e
        , rating;

        /**
         * valueOf is case-sensitive and throws for an unknown name or null; both cases are caught
         * and logged and fall back to text, e.g. "Text" or "sms" both yield text.
         */
        public static MessageType fromString(String text) {
            try {
                return MessageType.valueOf(text);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
            return MessageType.text;
        }

        /**
         * Returns a string resource id for nine types; every other type, such as call or file,
         * falls back to message_text. A null type throws from the switch.
         */
        public static int toStringResource(MessageType type) {
            switch (type) {
                case text:
                    return AppResources.string.message_text;
                case image:
                    return AppResources.string.message_image;
                case voicemail:
                    return AppResources.string.message_voice_mail;
                case shareContact:
                    return AppResources.string.message_share_contact;
                case shareVideo:
                    return AppResources.string.message_share_video;
                case shareLocation:
                    return AppResources.string.message_share_location;
                case voiceSticker:
                    return AppResources.string.message_voice_sticker;
                case transferMoney:
                    return AppResources.string.message_transfer_money;
                case event_follow_room:
                    return AppResources.string.message_event_follow_room;
            }
            return AppResources.string.message_text;
        }

        /**
         * The file group (file, image, voicemail, shareVideo), the normal group below and the
         * notification group share no member, and many types, such as call or lixi, belong to none
         * of them.
         */
        public static boolean containsFile(MessageType type) {
            if (type == MessageType.file || type == MessageType.image
                    || type == MessageType.voicemail || type == MessageType.shareVideo) return true;
            return false;
        }

        public static boolean containsNormal(MessageType type) {
            if (type == MessageType.text || type == MessageType.shareContact
                    || type == MessageType.transferMoney
                    || type == MessageType.voiceSticker
                    || type == MessageType.shareLocation
                    || type == MessageType.gift
                    || type == MessageType.image_link
                    || type == MessageType.bank_plus) return true;
            return false;
        }

        /**
         * enable_e2e is written without the MessageType prefix because it is read inside the
         * enum's own body.
         */
        public static boolean containsNotification(MessageType type) {
            if (type == MessageType.notification || type == MessageType.notification_fake_mo ||
                    type == MessageType.poll_action || type == MessageType.pin_message || type == enable_e2e) {
                return true;
            }
            return false;
        }
    }

    /**
     * direction
     */
    public enum Direction {
        send, received;

        /**
         * Unlike MessageType.fromString this has no fallback, so an unknown name or null throws.
         */
        public static Direction fromString(String text) {
            return Direction.valueOf(text);
        }
    }

    public enum ActionChangeNumber {
        saveContact, createChat, syncChat
    }

    /**
     * Status codes kept in the status column; they run from 1 to 8, plus -1, with no two sharing a
     * value.
     */
    public static final int STATUS_CHANGE_SONG = -1;
    public static final int STATUS_NOT_SEND = 7;
    public static final int STATUS_SEEN = 8;
    /**
     * Seen flags are a separate scale (-1, 0, 1) and overlap the status numbers, so the two must
     * not be mixed.
     */
    public static final int SEEN_FLAG_NOT_SEEING = -1;
    public static final int SEEN_FLAG_LIST = 1;

    public static final int STATUS_LOADING = 6;

    /** table message-columns */
    public static final String CREATE_STATEMENT = "CREATE TABLE IF NOT EXISTS " + MESSAGE_TABLE +
            "(id INTEGER PRIMARY KEY, content TEXT, is_read INTEGER, sender TEXT, " +
            "receiver TEXT, time TEXT, thread_id INTEGER, is_send INTEGER, file_type TEXT, " +
            "packet_id TEXT, status INTEGER, duration INTEGER, file_path TEXT, type TEXT, " +
            "server_file_id INTEGER, chat_mode INTEGER, file_name TEXT, file_size INTEGER, " +
            "delivered_members TEXT, MESSAGE_DIRECTION TEXT, MESSAGE_MUSIC_STATE INTEGER," +
            " IMAGE_URL TEXT, DIRECT_LINK_MEDIA TEXT, ROOM_INFO TEXT, " +
            "MESSAGE_FILE_ID_NEW TEXT, MESSAGE_REPLY_DETAIL TEXT, MESSAGE_EXPIRED INTEGER"
            + ", TAG_CONTENT TEXT, REACTION TEXT" + ", " + ReengMessageConstant.MESSAGE_TARGET_ID_E2E + " TEXT"
            + ", " + ReengMessageConstant.MESSAGE_STATE_MY_REACTION + " TEXT DEFAULT '-1'" + ");";

    /**
     * Lacks IF NOT EXISTS, so it fails on a database that already has thread_idx and must run only
     * once per database.
     */
    public static final String CREATE_INDEX = "CREATE INDEX thread_idx ON message(thread_id);";

    public static final String MESSAGE_ID = "id";
    public static final String MESSAGE_CONTENT = "content";
    public static final String MESSAGE_IS_READ = "is_read";
    public static final String MESSAGE_SENDER = "sender";
    public static final String MESSAGE_RECEIVER = "receiver";
    public static final String MESSAGE_TIME = "time";
    public static final String MESSAGE_THREAD_ID = "thread_id";
    public static final String MESSAGE_IS_SENT = "is_send";
    public static final String MESSAGE_FILE_TYPE = "file_type";
    public static final String MESSAGE_PACKET_ID = "packet_id";
    public static final String MESSAGE_STATUS = "status";
    public static final String MESSAGE_DURATION = "duration";
    public static final String MESSAGE_LOCAL_FILE_PATH = "file_path";
    /**
     * This constant maps to the delivered_members column, so that column holds whatever value is
     * written through this name.
     */
    public static final String MESSAGE_VIDEO_CONTENT_URI = "delivered_members";
    public static final String MESSAGE_TYPE = "type";
    public static final String MESSAGE_SONG_ID = "server_file_id";
    public static final String MESSAGE_CHAT_MODE = "chat_mode";
    public static final String MESSAGE_FILE_NAME = "file_name";
    public static final String MESSAGE_FILE_SIZE = "file_size";
    public static final String MESSAGE_DIRECTION = "MESSAGE_DIRECTION";
    public static final String MESSAGE_MUSIC_STATE = "MESSAGE_MUSIC_STATE";
    public static final String MESSAGE_IMAGE_URL = "IMAGE_URL";
    public static final String MESSAGE_DIRECT_LINK_MEDIA = "DIRECT_LINK_MEDIA";
    public static final String MESSAGE_ROOM_INFO = "ROOM_INFO";
    public static final String MESSAGE_FILE_ID_NEW = "MESSAGE_FILE_ID_NEW";
    public static final String MESSAGE_REPLY_DETAIL = "MESSAGE_REPLY_DETAIL";
    public static final String MESSAGE_EXPIRED = "MESSAGE_EXPIRED";
    public static final String MESSAGE_TAG_CONTENT = "TAG_CONTENT";
    public static final String MESSAGE_REACTION = "REACTION";
    public static final String MESSAGE_ENCRYPTED = "encrypt";
    public static final String MESSAGE_TARGET_ID_E2E = "MESSAGE_TARGET_ID_E2E";
    public static final String MESSAGE_STATE_MY_REACTION = "MY_REACTION";

    // SELECT ALL
    public static final String MESSAGE_SELECT_ALL_QUERY = "SELECT * FROM "
            + MESSAGE_TABLE;
    /**
     * Expands to "SELECT * FROM message WHERE is_send = 0".
     */
    public static final String MESSAGE_SELECT_NOT_SENT_QUERY = MESSAGE_SELECT_ALL_QUERY
            + " WHERE " + MESSAGE_IS_SENT + " = " + 0;
    /**
     * The caller appends the thread id, e.g. + 42 gives "... WHERE thread_id = 42".
     */
    public static final String MESSAGE_SELECT_OF_THREAD_QUERY = MESSAGE_SELECT_ALL_QUERY
            + " WHERE " + MESSAGE_THREAD_ID + " = ";
    public static final String MESSAGE_DELETE_OF_THREAD_QUERY = "DELETE FROM "
            + MESSAGE_TABLE + " WHERE " + MESSAGE_THREAD_ID + " = ";
    /**
     * The caller appends a complete quoted SQL literal after LIKE; nothing here adds quotes.
     */
    public static final String MESSAGE_SELECT_BY_PACKET_ID_QUERY = MESSAGE_SELECT_ALL_QUERY
            + " WHERE " + MESSAGE_PACKET_ID + " LIKE ";

    public static final String MESSAGE_SELECT_BY_LOCAL_FILE_PATH_QUERY = MESSAGE_SELECT_ALL_QUERY
            + " WHERE " + MESSAGE_LOCAL_FILE_PATH + " LIKE ";
    // UPDATE
    public static final String MESSAGE_UPDATE_QUERY = "UPDATE " + MESSAGE_TABLE
            + " SET " + MESSAGE_IS_SENT + " = " + 1
            + " WHERE " + MESSAGE_ID + " = ";

    //update filePath for voicemail
    public static final String VOICEMAIL_UPDATE_FILEPATH_QUERY = "UPDATE "
            + MESSAGE_TABLE + " SET " + MESSAGE_LOCAL_FILE_PATH + " = %s"
            + " WHERE " + MESSAGE_ID + " = %s";

    // DELETE
    public static final String TRUNCATE_MESSAGE_QUERY = "DELETE FROM "
            + MESSAGE_TABLE;

    public static final String MESSAGE_DELETE_QUERY = "DELETE FROM "
            + MESSAGE_TABLE + " WHERE " + MESSAGE_ID + " = ";

    /**
     * Slot 1 is the thread id (%d accepts int or long) and slot 2 the type name inside quotes,
     * e.g. (5, "image") gives "... thread_id = 5 AND type = 'image'".
     */
    public static final String QUERY_ALL_BY_MESSAGE_TYPE = "SELECT * FROM "
            + MESSAGE_TABLE + " WHERE " + MESSAGE_THREAD_ID + " = %1$d AND " +
            MESSAGE_TYPE + " = '%2$s'";
    public static final String QUERY_ALL_UNKNOWN_MESSAGE = "SELECT * FROM "
            + MESSAGE_TABLE + " WHERE " + MESSAGE_TYPE + " like '" +
            MessageType.update_app.toString() + "'";

    /**
     * The %s slot is not quoted, so the caller passes a quoted pattern; the thread id fills %d.
     */
    public static final String QUERY_ALL_NUMBER_OLD = "SELECT * FROM "
            + MESSAGE_TABLE + " WHERE " + MESSAGE_SENDER + " LIKE %s AND " +
            MESSAGE_THREAD_ID + " = %d";
    /**
     * Arguments in order: the new sender as a quoted literal, the thread id, then the old sender
     * as a quoted literal.
     */
    public static final String UPDATE_PREFIX_NUMBER = "UPDATE " + MESSAGE_TABLE + " SET " + MESSAGE_SENDER +
            " = %s " + " WHERE " + MESSAGE_THREAD_ID + " = %d AND " + MESSAGE_SENDER + " = %s";

    // unread
    public static final String MESSAGE_SELECT_UNREAD_QUERY_BY_THREAD = MESSAGE_SELECT_ALL_QUERY
            + " WHERE " + MESSAGE_IS_READ + " = " + ReengMessageConstant.READ_STATE_UNREAD +
            " AND " + MESSAGE_THREAD_ID + " = ";

    //read state
    public static final int READ_STATE_UNREAD = 0;
    public static final int READ_STATE_READ = 1;
    public static final int READ_STATE_SENT_SEEN = 2;

    //status code
    public static final int STATUS_SENT = 1;
    public static final int STATUS_FAIL = 2;
    public static final int STATUS_DELIVERED = 3;
    public static final int STATUS_RECEIVED = 4;
    public static final int STATUS_NOT_LOAD = 5;

    // chat mode
    public static final int MODE_IP_IP = 1;
    public static final int MODE_GSM = 2;
    public static final int MODE_VIDEO_CALL = 3;

    /**
     * Loads an older page: rows of thread %1 whose id is below %2, sorted on column %3 newest
     * first, at most %4 rows. For example (5, 100, "id", 20) returns up to 20 rows with id < 100.
     * %3 is inserted unquoted as a column name.
     */
    public static final String MESSAGE_SELECT_MORE_BY_FIRST_MSG_ID_QUERY_STATEMENT = MESSAGE_SELECT_ALL_QUERY
            + " WHERE " + MESSAGE_THREAD_ID + " = %1$d AND " + MESSAGE_ID + " < %2$d"
            + " ORDER BY %3$s DESC LIMIT %4$d";
    public static final String MESSAGE_SELECT_LIMIT_QUERY_STATEMENT = MESSAGE_SELECT_ALL_QUERY
            + " WHERE " + MESSAGE_THREAD_ID + " = %1$d ORDER BY %2$s DESC LIMIT %3$d";

    /**
     * BETWEEN includes both ends, so (5, 40, 60, "id") can return rows 40 through 60.
     */
    public static final String MESSAGE_SELECT_NEAREST_QUERY_STATEMENT = MESSAGE_SELECT_ALL_QUERY
            + " WHERE " + MESSAGE_THREAD_ID + " = %1$d AND (" + MESSAGE_ID + " BETWEEN %2$d"
            + " AND %3$d) ORDER BY %4$s DESC";

    /**
     * Same window as the nearest query but restricted to text rows.
     */
    public static final String MESSAGE_BACKUP_NEAREST_QUERY_STATEMENT = MESSAGE_SELECT_ALL_QUERY
            + " WHERE " + MESSAGE_THREAD_ID + " = %1$d AND " + MESSAGE_TYPE + " LIKE 'text' AND ("
            + MESSAGE_ID + " BETWEEN %2$d AND %3$d) ORDER BY %4$s DESC";

    /**
     * Slot 1 takes the column list, so the thread, range and sort slots shift to 2 through 5.
     */
    public static final String MESSAGE_BACKUP_NEAREST_QUERY_PROJECTION_STATEMENT =
            "SELECT %1$s FROM " + MESSAGE_TABLE + " WHERE " + MESSAGE_THREAD_ID + " = %2$d AND "
                    + MESSAGE_TYPE + " LIKE 'text' AND ("
                    + MESSAGE_ID + " BETWEEN %3$d AND %4$d) ORDER BY %5$s DESC";

    public static final String MESSAGE_SELECT_ALL_IDS_QUERY_STATEMENT = "SELECT " + MESSAGE_ID + " FROM " + MESSAGE_TABLE
            + " WHERE " + MESSAGE_THREAD_ID + " = %1$d ORDER BY %2$s DESC";

    /**
     * Slot 2 goes between the quotes as given, so the caller adds any % wildcards, e.g. "%hi%";
     * matches are returned oldest first.
     */
    public static final String MESSAGE_SEARCH_QUERY_STATEMENT = MESSAGE_SELECT_ALL_QUERY
            + " WHERE " + MESSAGE_THREAD_ID + " = %1$d AND " + MESSAGE_TYPE + " LIKE 'text' AND "
            + MESSAGE_CONTENT + " LIKE '%2$s' ORDER BY %3$s ASC";

    /**
     * Reads the packet ids of the newest N received rows, newest first; Direction.received turns
     * into the text "received".
     */
    public static final String MESSAGE_SELECT_LIMIT_PACKETID_QUERY_STATEMENT = "SELECT "
            + MESSAGE_PACKET_ID
            + " FROM " + MESSAGE_TABLE + " WHERE " + MESSAGE_DIRECTION + " = '"
            + Direction.received + "'"
            + " ORDER BY " + MESSAGE_ID + " DESC LIMIT %d";

    /**
     * Only image rows with a local file path are returned; the DESC twin below differs only in
     * order.
     */
    public static final String IMAGE_MESSAGE_SELECT_BY_THREAD_ID = MESSAGE_SELECT_ALL_QUERY
            + " WHERE " + MESSAGE_THREAD_ID + " = %s AND " + MESSAGE_LOCAL_FILE_PATH
            + " IS NOT NULL AND " + MESSAGE_TYPE + " like 'image'"
            + " ORDER BY " + MESSAGE_ID + " ASC";

    public static final String PIN_MESSAGE_SELECT_BY_THREAD_ID = MESSAGE_SELECT_ALL_QUERY
            + " WHERE " + MESSAGE_THREAD_ID + " = %s AND " + MESSAGE_TYPE + " like 'pin_message'"
            + " ORDER BY " + MESSAGE_ID + " ASC";

    public static final String IMAGE_MESSAGE_SELECT_BY_THREAD_ID_SORT_DESC = MESSAGE_SELECT_ALL_QUERY
            + " WHERE " + MESSAGE_THREAD_ID + " = %s AND " + MESSAGE_LOCAL_FILE_PATH
            + " IS NOT NULL AND " + MESSAGE_TYPE + " like 'image'"
            + " ORDER BY " + MESSAGE_ID + " DESC";

    /**
     * Sets is_read to the first %d on the newest N rows (third %d) of the thread (second %d). The
     * LIMIT sits in a subquery because plain SQLite UPDATE takes no ORDER BY or LIMIT. For example
     * (READ_STATE_READ, 7, 30) marks the 30 newest rows of thread 7 read.
     */
    public static final String MESSAGE_UPDATE_SEEN_STATE_MESSAGE_BY_THREAD_ID =
            "UPDATE " + MESSAGE_TABLE + " SET " + MESSAGE_IS_READ + " = " + "%d"
                    + " WHERE " + MESSAGE_ID + " IN ("
                    + "SELECT " + MESSAGE_ID + " FROM " + MESSAGE_TABLE + " WHERE " + MESSAGE_THREAD_ID
                    + " = %d ORDER BY " + MESSAGE_ID + " DESC LIMIT %d" + ")";

    /**
     * The file_path pattern 'lixi' has no wildcard, so it matches only that exact text, with ASCII
     * case ignored by SQLite LIKE.
     */
    public static final String MESSAGE_BANNER_LIXI_SELECT_LIMIT_QUERY_STATEMENT =
            MESSAGE_SELECT_ALL_QUERY
                    + " WHERE " + MESSAGE_THREAD_ID + " = %1$d AND "
                    + MESSAGE_TYPE + " like 'message_banner' AND "
                    + MESSAGE_LOCAL_FILE_PATH + " like 'lixi'"
                    + " ORDER BY %2$s DESC LIMIT %3$d";

    //Bplus
    public static final String BPLUS_CLAIM = "claim";
    public static final String BPLUS_PAY = "pay";

    //musicState messageType share music
    public static final int MUSIC_STATE_NONE = 0;
    public static final int MUSIC_STATE_ACCEPTED = 1;
    public static final int MUSIC_STATE_CANCEL = 2;
    public static final int MUSIC_STATE_TIME_OUT = 3;
    public static final int MUSIC_STATE_WAITING = 4;
    public static final int MUSIC_STATE_GROUP = 5;
    public static final int MUSIC_STATE_ROOM = 6;
    public static final int MUSIC_STATE_REQUEST_CHANGE = 7;

    //seen
    public static final int SEEN_FLAG_SEEING = 0;
    //file type
    public enum FileType {
        doc, xls, ppt, pdf, txt;

        /**
         * The match is exact and case-sensitive; "docx" gives doc, while "PDF", "zip" or null all
         * give txt.
         */
        public static FileType fromString(String text) {
            if ("doc".equals(text) || "docx".equals(text))
                return FileType.doc;
            if ("xls".equals(text) || "xlsx".equals(text))
                return FileType.xls;
            if ("ppt".equals(text) || "pptx".equals(text))
                return FileType.ppt;
            if ("pdf".equals(text))
                return FileType.pdf;
            else
                return FileType.txt;
        }

        /**
         * Returns true for every input, including null.
         */
        public static boolean isSupported(String text) {
            return true;
        }
    }

    public enum Reaction {
        /**
         * Each VALUE equals the constant's position, and 6 is the DEFAULT.
         */
        LIKE(0), LOVE(1), SMILE(2), SURPRISE(3), SAD(4), HUH(5), DEFAULT(6);

        public int VALUE;

        Reaction(int VALUE) {
            this.VALUE = VALUE;
        }

        /**
         * Only 0 to 5 give a real reaction; 6, negatives and anything larger give DEFAULT, so the
         * -1 stored by default in MY_REACTION reads back as DEFAULT.
         */
        public static Reaction fromInteger(int value) {
            switch (value) {
                case 0:
                    return LIKE;
                case 1:
                    return LOVE;
                case 2:
                    return SMILE;
                case 3:
                    return SURPRISE;
                case 4:
                    return SAD;
                case 5:
                    return HUH;
                default:
                    return DEFAULT;
            }
        }
    }

    /**
     * SQLite ADD COLUMN fails when the column already exists. Each ALTER statement therefore runs
     * only on a database lacking that column, never after CREATE_STATEMENT, which already has it.
     */
    public static final String ALTER_COLUMN_MESSAGE_MY_REACTION = "ALTER TABLE " + MESSAGE_TABLE
            + " ADD COLUMN " + MESSAGE_STATE_MY_REACTION + " TEXT DEFAULT '-1';";

    public static final String ALTER_COLUMN_MESSAGE_REACTION = "ALTER TABLE " + MESSAGE_TABLE
            + " ADD COLUMN " + MESSAGE_REACTION + " TEXT;";

    public static final String ALTER_COLUMN_MESSAGE_TAG_CONTENT = "ALTER TABLE " + MESSAGE_TABLE
            + " ADD COLUMN " + MESSAGE_TAG_CONTENT + " TEXT;";

    /**
     * Added columns get DEFAULT -1, so existing rows read -1 rather than null.
     */
    public static final String ALTER_COLUMN_MESSAGE_EXPIRED = "ALTER TABLE " + MESSAGE_TABLE
            + " ADD COLUMN " + MESSAGE_EXPIRED + " INTEGER DEFAULT -1;";

    public static final String ALTER_COLUMN_MESSAGE_REPLY_DETAIL = "ALTER TABLE " + MESSAGE_TABLE
            + " ADD COLUMN " + MESSAGE_REPLY_DETAIL + " TEXT;";

    public static final String ALTER_COLUMN_FILE_ID_NEW = "ALTER TABLE " + MESSAGE_TABLE + " ADD COLUMN " +
            MESSAGE_FILE_ID_NEW + " TEXT;";

    public static final String ALTER_COLUMN_MESSAGE_TARGET_ID_E2E = "ALTER TABLE " + MESSAGE_TABLE
            + " ADD COLUMN " + MESSAGE_TARGET_ID_E2E + " TEXT;";

    public static final String ALTER_COLUMN_ROOM_INFO = "ALTER TABLE " + MESSAGE_TABLE + " ADD COLUMN " +
            MESSAGE_ROOM_INFO + " TEXT;";

    public static final String ALTER_COLUMN_DIRECT_LINK_MEDIA = "ALTER TABLE " + MESSAGE_TABLE + " ADD COLUMN " +
            MESSAGE_DIRECT_LINK_MEDIA + " TEXT;";

    public static final String ALTER_COLUMN_MESSAGE_IMAGE_URL = "ALTER TABLE " + MESSAGE_TABLE + " ADD COLUMN " +
            MESSAGE_IMAGE_URL + " TEXT;";

    public static final String ALTER_COLUMN_STATE_MUSIC = "ALTER TABLE " + MESSAGE_TABLE + " ADD COLUMN " +
            MESSAGE_MUSIC_STATE + " INTEGER;";

    /**
     * Same text as TRUNCATE_MESSAGE_QUERY: it empties the table but keeps it and its index.
     */
    public static final String DELETE_ALL_STATEMENT = "DELETE FROM " + MESSAGE_TABLE;

    public static final String DROP_STATEMENT = "DROP TABLE IF EXISTS " + MESSAGE_TABLE;

    // SEARCH

    public static final String SEARCH_MESSAGE_TEXT = MESSAGE_SELECT_ALL_QUERY + " WHERE " + MESSAGE_TYPE + " = 'text' AND "
            + MESSAGE_LOCAL_FILE_PATH + " IS NULL";

    public static final String SEARCH_MESSAGE_LINK = MESSAGE_SELECT_ALL_QUERY + " WHERE " + MESSAGE_TYPE + " = 'text' AND "
            + MESSAGE_LOCAL_FILE_PATH + " IS NOT NULL";

    /**
     * The %s slot sits inside quotes, so pass the bare type name, e.g. "gift".
     */
    public static final String SEARCH_MESSAGE_BY_TYPE = MESSAGE_SELECT_ALL_QUERY + " WHERE " + MESSAGE_TYPE + " = '%s'";
}
