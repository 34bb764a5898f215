/*
 * Flags spam among the messages the user sends in a room, and decides when sending is locked and
 * for how long. It also screens messages exchanged with non-contacts for links and images. One
 * shared instance keeps a sliding window of recent sent messages, the last text and voice sticker
 * sent, and a lock state with its start time and duration. addMessageAfterSend runs each message
 * through a repeat check and then a burst check. When a burst is found, it escalates the lock and
 * posts a local alert into the official thread. The lock is stored as JSON in SharedPreferences so
 * it survives a restart, and getTimeLock reports the time remaining and clears the lock once it
 * has run out.
 */
package com.tallaren.superapp.helper.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Patterns;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.util.Log;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SpamRoomManager {
    public static final int SPAM_MUSIC = 4;
    /**
     * addMessageAfterSend returns these values and STATE_LOCK_1/STATE_LOCK_2 in one int space: 1
     * or 2 means a lock was just applied, 3 a repeated text, 4 a repeated voice sticker, and -1
     * nothing.
     */
    public static final int SPAM_DUPLICATE_TEXT = 3;
    public static final int SPAM_DUPLICATE_STICKER = 4;
    public static final long TIME_LOCK_1 = 60 * 1000;
    public static final long TIME_LOCK_2 = 300 * 1000; // 5p
    private static final long TIME_CHECK = 10 * 1000; // 10 giay
    private static final int MESSAGE_MAX_SIZE = 5;
    public final static int STATE_LOCK_1 = 1;
    public final static int STATE_LOCK_2 = 2;
    private static SpamRoomManager mInstance;
    private final String TAG = SpamRoomManager.class.getSimpleName();
    private ApplicationController mApplication;
    private SharedPreferences mPref;
    private LinkedList<ReengMessage> listMessageSend;
    private Resources mRes;
    /**
     * 0 means never locked. After construction, this field only moves to STATE_LOCK_1 or
     * STATE_LOCK_2 and is never set back to 0, even after the lock time runs out.
     */
    private int lockState = 0;
    private long lockTimeStart = 0;
    private long lockTime = 0;
    private String messageHistoryStr = "";
    private int lastCollectionId = -1;
    private int lastItemId = -1;

    private SpamRoomManager(ApplicationController application) {
        this.mApplication = application;
        mRes = mApplication.getResources();
        mPref = mApplication.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
        listMessageSend = new LinkedList<>();
        getStateLockFromPref();
    }

    /**
     * Checks matches in order and stops at the first one spanning at least minSize characters;
     * with minSize 6, a 4-character match is skipped. Null or empty input returns false.
     */
    private boolean detectLink(Pattern p, String input, int minSize) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        Matcher m = p.matcher(input);
        boolean matched = false;
        while (m.find() && !matched) {
            int start = m.start();
            int end = m.end();
            int length = end - start;
            if (length >= minSize)
                matched = true;
        }
        return matched;
    }

    /**
     * Creates a local text message from the user's own number in the official thread, which
     * MessageBusiness finds or creates. The message carries a fixed warning and is raised through
     * notifyReengMessage.
     */
    private void fakeOfficialAlert() {
        mApplication.getReengAccountBusiness().getRegionCode();
        MessageBusiness messageBusiness = mApplication.getMessageBusiness();
        ThreadMessage officialThread = messageBusiness.findExistingOrCreateOfficialThread();
        String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
        ReengMessage message = messageBusiness.createFakeMessageText(officialThread.getId(), officialThread.getServerId(),
                myNumber,
                "H\u1ec7 th\u1ed1ng cho r\u1eb1ng b\u1ea1n \u0111ang c\u00f3 d\u1ea5u hi\u1ec7u spam tin nh\u1eafn khi tham gia room nh\u1ea1c. T\u00e0i kho\u1ea3n c\u1ee7a b\u1ea1n c\u00f3 th\u1ec3 b\u1ecb c\u1ea5m nh\u1eafn tin trong room nh\u1ea1c n\u1ebfu ti\u1ebfp t\u1ee5c vi ph\u1ea1m.\n\nTham kh\u1ea3o th\u00eam t\u1ea1i http://app.example/provision.html. N\u1ebfu b\u1ea1n c\u00f3 khi\u1ebfu n\u1ea1i ho\u1eb7c ph\u1ea3n h\u1ed3i, vui l\u00f2ng li\u00ean h\u1ec7 support@app.example");
        messageBusiness.notifyReengMessage(mApplication, officialThread, message, 2);
    }

    public static synchronized SpamRoomManager getInstance(ApplicationController application) {
        if (mInstance == null)
            mInstance = new SpamRoomManager(application);
        return mInstance;
    }

    /**
     * Keys that are missing leave the defaults in place; a parse error is logged and the fields
     * keep whatever values they had reached.
     */
    private void getStateLockFromPref() {
        try {
            String jsonSpam = mPref.getString("PREF_LOCK_SPAM_ROOM_CHAT", "");
            if (!TextUtils.isEmpty(jsonSpam)) {
                JSONObject jsonSpamObj = new JSONObject(jsonSpam);
                if (jsonSpamObj.has("lockState"))
                    lockState = jsonSpamObj.getInt("lockState");
                if (jsonSpamObj.has("lockTimeStart"))
                    lockTimeStart = jsonSpamObj.getLong("lockTimeStart");
                if (jsonSpamObj.has("lockTime"))
                    lockTime = jsonSpamObj.getLong("lockTime");
            }
        } catch (Exception e) {
            Log.e(TAG, "JSONException", e);
        }
    }

    /**
     * Kiem tra neu khoang thoi gian giua tin nhan cu nhat trong danh sach
     * va tin nhan hien tai <= 10s -> spam
     */
    private boolean isSpamRoom(ReengMessage holeMessage, ReengMessage sendMessage) {
        long lastTime = holeMessage.getTime();
        long currentTime = sendMessage.getTime();
        return Math.abs(currentTime - lastTime) <= TIME_CHECK;
    }

    /**
     * If building the JSON fails, an empty string is stored, which makes the next load skip
     * parsing.
     */
    private void saveStateLockToPref() {
        try {
            JSONObject jsonSpamObj = new JSONObject();
            jsonSpamObj.put("lockState", lockState);
            jsonSpamObj.put("lockTimeStart", lockTimeStart);
            jsonSpamObj.put("lockTime", lockTime);
            mPref.edit().putString("PREF_LOCK_SPAM_ROOM_CHAT", jsonSpamObj.toString()).
                    apply();
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            mPref.edit().putString("PREF_LOCK_SPAM_ROOM_CHAT", "").
                    apply();
        }
    }

    /**
     * Repeats return 3 or 4 before the burst check and are not added to the window. Only text and
     * voice sticker messages are checked for repeats; all other types go straight to the burst
     * check.
     */
    public int addMessageAfterSend(ThreadMessage threadMessage, ReengMessage sendMessage) {
        int spamType = -1;
        switch (sendMessage.getMessageType()) {
            case text:
                // Only an exact match with the last accepted text counts. Other message types do
                // not change messageHistoryStr, so a text repeated after a sticker is still
                // flagged.
                if (messageHistoryStr.equals(sendMessage.getContent())) {
                    Log.d(TAG, "spam text duplicate");
                    spamType = SPAM_DUPLICATE_TEXT;
                } else messageHistoryStr = sendMessage.getContent();
                break;
            case voiceSticker:
                // A sticker is identified by the collection id parsed from the file name (-1 if it
                // cannot be parsed) together with the song id cast to int.
                int collectionId = TextHelper.parserIntFromString(sendMessage.getFileName(), -1);
                int itemId = (int) sendMessage.getSongId();
                if (collectionId == lastCollectionId && itemId == lastItemId) {
                    Log.d(TAG, "spam sticker duplicate");
                    spamType = SPAM_DUPLICATE_STICKER;
                } else {
                    lastCollectionId = collectionId;
                    lastItemId = itemId;
                }
        }
        if(spamType != -1)
            return spamType;
        if (listMessageSend.size() >= MESSAGE_MAX_SIZE) {
            // The list keeps the newest message at the head, so getLast is the oldest of five. For
            // example, with window times 0, 2, 4, 6 and 8 s, a new message at 9 s is within 10 s
            // of 0 s and triggers a lock. A new message at 11 s instead drops the 0 s entry and
            // goes to the head.
            ReengMessage holeMessage = listMessageSend.getLast();
            if(isSpamRoom(holeMessage, sendMessage)){
                // Escalation: no lock becomes STATE_LOCK_1 for 60 s, and STATE_LOCK_1 or
                // STATE_LOCK_2 becomes STATE_LOCK_2 for 300 s.
                if (lockState == STATE_LOCK_1) {
                    lockState = STATE_LOCK_2;
                    lockTime = TIME_LOCK_2;
                } else if (lockState == STATE_LOCK_2) {
                    lockState = STATE_LOCK_2;
                    lockTime = TIME_LOCK_2;
                } else {
                    lockState = STATE_LOCK_1;
                    lockTime = TIME_LOCK_1;
                }
                fakeOfficialAlert();
                // The lock runs from the burst message's own time and is saved at once. The window
                // is emptied, so the next burst must be built from five new messages.
                lockTimeStart = sendMessage.getTime();
                saveStateLockToPref();
                listMessageSend.clear();
                spamType = lockState;
            }
            else {
                listMessageSend.pollLast();
                listMessageSend.addFirst(sendMessage);
            }
        } else
            listMessageSend.addFirst(sendMessage);


        return spamType;
    }

    /**
     * Returns false when there is no stored non-contact record for myNumber or its follow state is
     * -2 or 3, and true otherwise; no image content is inspected.
     */
    public boolean checkSpamImageThreadStranger(ThreadMessage threadMessage, String myNumber) {
        long startTime = System.currentTimeMillis();
        NonContact nonContact = mApplication.getContactBusiness().getExistNonContact(myNumber);
        if (nonContact == null || nonContact.getStateFollow() == -2 || nonContact.getStateFollow() == 3) {
            Log.d(TAG, "checkSpamImageThreadStranger take []: " + (System.currentTimeMillis() - startTime));
            return false;
        }
        return true;
    }

    /**
     * After the same non-contact filter, only a text message can be flagged, and only if it holds
     * a web URL match of at least 6 characters.
     */
    public boolean checkSpamLinkTextThreadStranger(String myNumber, ReengMessage newMessage) {
        long startTime = System.currentTimeMillis();
        NonContact nonContact = mApplication.getContactBusiness().getExistNonContact(myNumber);
        if (nonContact == null || nonContact.getStateFollow() == -2 || nonContact.getStateFollow() == 3) {
            Log.d(TAG, "checkSpamLinkTextThreadStranger take []: " + (System.currentTimeMillis() - startTime));
            return false;
        }
        if (newMessage.getMessageType() == ReengMessageConstant.MessageType.text) {
            Pattern link = android.util.Patterns.WEB_URL;
            return detectLink(link, newMessage.getContent(), 6);
        }
        Log.d(TAG, "checkSpamLinkTextThreadStranger take []: " + (System.currentTimeMillis() - startTime));
        return false;
    }

    /**
     * Returns the remaining lock time in ms. For example, with lockTime 60000 started at T, it
     * returns 15000 at T + 45000. At T + 60000 or later it zeroes and saves the start and duration
     * but keeps lockState, so the next burst escalates.
     */
    public long getTimeLock() {
        if (lockState == STATE_LOCK_1 || lockState == STATE_LOCK_2) {
            if (lockTime == 0) {
                return 0;
            }
            long timeSpam = Math.abs(TimeHelper.getCurrentTime() - lockTimeStart);
            if (timeSpam < lockTime) {
                return lockTime - timeSpam;
            } else {
                lockTimeStart = 0;
                lockTime = 0;
                saveStateLockToPref();
                return 0;
            }
        }
        return 0;
    }

    /**
     * nonContact must not be null, because it is dereferenced without a check. Follow state 3
     * exempts every message; otherwise a text holding a web URL match of at least 6 characters is
     * spam, and so is any image.
     */
    public boolean isSpamInComingMessage(NonContact nonContact, ReengMessage mMessage) {
        if (mMessage == null) {
            return false;
        }
        if (nonContact.getStateFollow() == 3) {
            return false;
        }
        if (mMessage.getMessageType() == ReengMessageConstant.MessageType.text) {
            Pattern link = android.util.Patterns.WEB_URL;
            return detectLink(link, mMessage.getContent(), 6);
        } else if (mMessage.getMessageType() == ReengMessageConstant.MessageType.image) {
            return true;
        }
        return false;
    }

    /**
     * Maps a value returned by addMessageAfterSend to a lock duration in ms.
     * SPAM_DUPLICATE_STICKER gets 60 s, while SPAM_DUPLICATE_TEXT and -1 fall through to 0.
     */
    public long getMaxTimeLock(int spamType) {
        long maxTimeLock = 0;
        switch (spamType) {
            case STATE_LOCK_1:
                maxTimeLock = TIME_LOCK_1;
                break;
            case STATE_LOCK_2:
                maxTimeLock = TIME_LOCK_2;
                break;
            case SPAM_DUPLICATE_STICKER:
                maxTimeLock = 60 * 1000;
                break;
        }
        return maxTimeLock;
    }
}
