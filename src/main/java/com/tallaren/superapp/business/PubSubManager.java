/*
 * Tracks XMPP presence subscriptions for solo chat numbers, one open room chat, connection feeds,
 * games and stranger music rooms, sending each subscribe or unsubscribe presence through
 * XMPPManager. Solo numbers sit in a most-recent-first list capped at ten, and the tail number is
 * unsubscribed when a new one must fit. Delayed unsubscription runs on three CountDownTimers that
 * share one partial wake lock, freed only once all three timer fields are null. A disconnect
 * clears the number list and current room id locally, sending no presence.
 */
package com.tallaren.superapp.business;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.StrangerMusic;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.httprequest.RoomChatRequestHelper;
import com.tallaren.superapp.listeners.XMPPConnectivityChangeListener;
import com.tallaren.superapp.network.xmpp.XMPPManager;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;

public class PubSubManager implements XMPPConnectivityChangeListener {
    private final String TAG = PubSubManager.class.getSimpleName();
    private ApplicationController mApplication;
    private XMPPManager mXmppManager;
    /**
     * Rooms passed to subscribeStrangerMusic are added here, and the stranger flag is set before
     * the presence is sent.
     */
    private HashSet<String> mSubscribeStrangerRooms = new HashSet<>();
    /**
     * Head is the most recently pushed number; the tail is evicted and unsubscribed once the size
     * reaches SUBCRIBE_MAX_SIZE.
     */
    private LinkedList<String> listNumberSubscribe;
    /**
     * Shared by all three countdowns; releaseWakeLook keeps it held while any timer field is still
     * set.
     */
    private PowerManager.WakeLock wakeLockKeepCountDown;
    private CountDownTimer countDownUnSubRoom;
    private CountDownTimer countDownUnSubStranger;
    private CountDownTimer countDownUnSubConnectionFeeds;
    private boolean isSubscribeStrangers = false;
    private boolean isSubscribeConnectionFeeds = false;

    /**
     * Set while the matching timer runs, so a second start request returns early instead of
     * creating another timer.
     */
    private boolean isRunCountdownStrangers = false;
    private boolean isRunCountdownFeeds = false;
    /**
     * Server id of the single room chat currently subscribed, or null when none; subscribing to
     * another room first unsubscribes this one.
     */
    private String subscribeRoomChatId;
    private static final int SUBCRIBE_MAX_SIZE = 10;
    private static PubSubManager mInstance;

    /**
     * Each instance registers itself as a connectivity listener, so only instances obtained
     * through getInstance share state.
     */
    public PubSubManager(ApplicationController application) {
        this.mApplication = application;
        mXmppManager = mApplication.getXmppManager();
        listNumberSubscribe = new LinkedList<>();
        XMPPManager.addXMPPConnectivityChangeListener(this);
        wakeLockKeepCountDown = ((PowerManager) application.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Countdown");
    }

    /**
     * PowerManager wake locks count acquires by default, so checking isHeld keeps the count at one
     * and a single release frees it.
     */
    private void acquireWakeLook() {
        if (wakeLockKeepCountDown != null && !wakeLockKeepCountDown.isHeld()) {
            wakeLockKeepCountDown.acquire();
        }
    }

    /**
     * Callers null their own timer field before calling this, so the lock is freed only by the
     * last timer to stop.
     */
    private void releaseWakeLook() {
        if (wakeLockKeepCountDown != null && wakeLockKeepCountDown.isHeld()) {
            if (countDownUnSubRoom == null && countDownUnSubStranger == null && countDownUnSubConnectionFeeds == null) {
                wakeLockKeepCountDown.release();
            }
        }
    }

    /**
     * Lazily creates the shared instance; synchronized so concurrent first calls cannot build two
     * listeners.
     */
    public static synchronized PubSubManager getInstance(ApplicationController app) {
        if (mInstance == null) {
            mInstance = new PubSubManager(app);
        }
        return mInstance;
    }

    /**
     * clear listNumber Subcribe khi mat ket noi
     */
    @Override
    public void onXMPPDisconnected() {
        // No unsubscribe presence is sent here; after reconnecting, every pushed number is treated
        // as new and subscribed again.
        clearSubscribeList();
        clearSubscribeRoom();
    }

    @Override
    public void onXMPPConnected() {
    }

    @Override
    public void onXMPPConnecting() {
    }

    public void processSubscribeStrangerMusic(final ArrayList<StrangerMusic> musics) {
    }

    /**
     * Without a manager or internet connection the rooms are neither recorded nor sent, and the
     * flag stays unchanged.
     */
    private void subscribeStrangerMusic(ArrayList<String> rooms) {
        if (mXmppManager != null && NetworkHelper.isConnectInternet(mApplication)) {
            isSubscribeStrangers = true;
            mSubscribeStrangerRooms.addAll(rooms);
            mXmppManager.sendPresenceSubscribeStrangers(rooms, true);
        }
    }

    public void unSubscribeStrangerMusic() {
    }

    /**
     * isSub is passed straight through; with no internet the request is dropped and not retried.
     */
    public void sendSubUnSubGame(String packageId, boolean isSub) {
        if (mXmppManager != null && NetworkHelper.isConnectInternet(mApplication)) {
            mXmppManager.sendPresenceSubscribeGameIQ(packageId, isSub);
        }
    }

    /**
     * With neither room info nor an officer account, nothing happens and the listener is not
     * called.
     */
    public void processSubscribeRoomChat(ThreadMessage threadMessage, OfficerAccount officerAccount, OfficerBusiness.RequestFollowRoomChatListener listener) {
        if (threadMessage.isExitRoomInfo()) {
            subscribeRoomChat(threadMessage);
        } else if (officerAccount != null) {
            // No room info yet: follow the room through a request
            RoomChatRequestHelper.getInstance(mApplication).followRoomChat(threadMessage.getServerId(),
                    officerAccount.getName(), officerAccount.getAvatarUrl(), officerAccount.getJoinStateFromRoomState(), listener);
        }
    }

    public void subscribeRoomChat(ThreadMessage message) {
        // Cancels any pending delayed unsubscribe first, so re-entering a room within the
        // countdown keeps its subscription.
        stopCountDownUnSubscribeRoom();
        if (subscribeRoomChatId != null) {
            // Same room already subscribed: nothing more to send. For example, subscribed to A and
            // entering B sends the unsubscribe for A with -1, false, -1, then subscribes B.
            if (subscribeRoomChatId.equals(message.getServerId())) {
                return;
            } else {
                if (mXmppManager != null && mXmppManager.isAuthenticated()) {
                    mXmppManager.sendPresenceSubscribeRoomChat(subscribeRoomChatId, -1, false, -1);
                }
                // Cleared even when not authenticated, so the old room is never unsubscribed
                // later.
                subscribeRoomChatId = null;
            }
        }
        OfficerAccount account = mApplication.getOfficerBusiness().getOfficerAccountByServerId(message.getServerId());
        if (mXmppManager != null && mXmppManager.isAuthenticated()) {
            int newState;
            if (account != null) {
                newState = account.getJoinStateFromRoomState();
                mXmppManager.sendPresenceSubscribeRoomChat(message.getServerId(), newState, true, message.getId());
            }
            // Recorded even when no account was found and no subscribe presence went out, so
            // isExistSubRoomChat then reports true.
            subscribeRoomChatId = message.getServerId();
        }
        // Room state 0 is raised to 1 and persisted whether or not the manager is authenticated.
        if (account != null && account.getRoomState() == 0) {
            account.setRoomState(1);
            mApplication.getOfficerBusiness().updateOfficerAccount(account);
        }
    }

    public void unSubscribeCurrentRoom() {
        if (subscribeRoomChatId != null) {
            if (mXmppManager != null && mXmppManager.isAuthenticated()) {
                mXmppManager.sendPresenceSubscribeRoomChat(subscribeRoomChatId, -1, false, -1);
            }
            // Cleared regardless of authentication, so an offline call drops the id without
            // notifying the server.
            subscribeRoomChatId = null;
        }
    }

    /**
     * Sends the unsubscribe for any room id given, but clears the current id only when it matches.
     */
    public void unSubscribeRoomChat(String roomId) {
        if (roomId != null) {
            if (mXmppManager != null && mXmppManager.isAuthenticated()) {
                mXmppManager.sendPresenceSubscribeRoomChat(roomId, -1, false, -1);
            }
            if (roomId.equals(subscribeRoomChatId)) {
                subscribeRoomChatId = null;
            }
        }
    }

    public boolean isExistSubRoomChat(String roomId) {
        if (subscribeRoomChatId != null && subscribeRoomChatId.equals(roomId)) {
            return true;
        }
        return false;
    }

    public void pushToSubscribeList(ThreadMessage thread) {
        Log.d(TAG, "begin pushToSubscribeList");
        // only solo threads (type 0) are subscribed
        if (thread == null || thread.getThreadType() != 0)
            return;
        processSubscribeSoloThread(thread);
    }

    /**
     * Only authenticated sessions proceed. Example: list [B, A] and A pushed again; A is
     * re-subscribed if checkAndReSubscribe agrees, removed, then added at the head giving [A, B].
     */
    private void processSubscribeSoloThread(ThreadMessage thread) {
        mApplication.logDebugContent("processSubscribeSoloThread: " + thread.getSoloNumber());
        String phoneNumber = thread.getSoloNumber();
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        if (!mXmppManager.isAuthenticated()) {
            mApplication.logDebugContent("!mXmppManager.isAuthenticated()");
            return;
        }

        if (listNumberSubscribe.contains(phoneNumber)) {
            if (checkAndReSubscribe(phoneNumber)) {
                Log.d(TAG, "checkAndReSubscribe");
                mXmppManager.sendPresenceSubscribe(phoneNumber, true);
            }
            // getFirst cannot fail here because contains just found the number in the list.
            if (!listNumberSubscribe.getFirst().equals(phoneNumber)) {
                Log.d(TAG, "remove list sub");
                listNumberSubscribe.remove(phoneNumber);
            }
        } else {
            // At ten entries the tail number loses its last seen value and its subscription before
            // the new number is added.
            if (listNumberSubscribe.size() >= SUBCRIBE_MAX_SIZE) {
                String lastSubscriber = listNumberSubscribe.getLast();
                clearSubInfo(lastSubscriber);
                listNumberSubscribe.pollLast();
                mXmppManager.sendPresenceSubscribe(lastSubscriber, false);
            }
            Log.d(TAG, "send presence subcribe");
            // Setting last seen to -1 is what checkAndReSubscribe later reads as a number needing
            // a fresh subscribe.
            clearSubInfo(phoneNumber);
            mXmppManager.sendPresenceSubscribe(phoneNumber, true);
        }
        listNumberSubscribe.addFirst(phoneNumber);
        Log.d(TAG, "pushToSubscribeList: " + listNumberSubscribe);
    }

    /**
     * Prefers the contact record and falls back to the non-contact record; a number in neither is
     * left untouched.
     */
    private void clearSubInfo(String number) {
        ContactBusiness mContactBusiness = mApplication.getContactBusiness();
        PhoneNumber phoneNumber = mContactBusiness.getPhoneNumberFromNumber(number);
        if (phoneNumber != null) {
            phoneNumber.setLastSeen(-1L);
        } else {
            NonContact nonContact = mContactBusiness.getExistNonContact(number);
            if (nonContact != null) {
                nonContact.setLastSeen(-1L);
            }
        }
    }

    /**
     * Unlike processSubscribeSoloThread, this neither checks for an existing entry nor evicts when
     * the list is full.
     */
    public void forceSubscribe(String subscribers) {
        Log.i(TAG, "forceSub:" + subscribers);
        if (TextUtils.isEmpty(subscribers)) {
            return;
        }
        if (!mXmppManager.isAuthenticated()) {
            return;
        }
        mXmppManager.sendPresenceSubscribe(subscribers, true);
        listNumberSubscribe.addFirst(subscribers);
    }

    /**
     * True only for a reeng number whose last seen is -1; the contact record is checked before the
     * non-contact one, and unknown numbers give false.
     */
    private boolean checkAndReSubscribe(String phoneNumber) {
        ContactBusiness mContactBusiness = mApplication.getContactBusiness();
        PhoneNumber phone = mContactBusiness.getPhoneNumberFromNumber(phoneNumber);
        if (phone != null) {
            if (phone.isReeng()) {
                if (phone.getLastSeen() == -1) {
                    return true;
                }
            }
        } else {
            NonContact nonContact = mContactBusiness.getExistNonContact(phoneNumber);
            if (nonContact != null) {
                if (nonContact.isReeng()) {
                    if (nonContact.getLastSeen() == -1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Recreates the list if it is null, so later calls can use it without a null check.
     */
    public void clearSubscribeList() {
        if (listNumberSubscribe != null) {
            listNumberSubscribe.clear();
        } else {
            listNumberSubscribe = new LinkedList<>();
        }
    }

    public void clearSubscribeRoom() {
        subscribeRoomChatId = null;
    }

    private boolean checkSubscribeExisted(String phoneNumber) {
        return listNumberSubscribe.contains(phoneNumber);
    }

    public boolean isSubscribeStrangers() {
        return isSubscribeStrangers;
    }

    public boolean isSubscribeConnectionFeeds() {
        return isSubscribeConnectionFeeds;
    }

    /**
     * Cancels a pending delayed unsubscribe even when already subscribed; the flag is set only
     * after the connectivity check, so an offline attempt can be retried.
     */
    public void processSubscribeConnectionFeeds() {
        stopCountDownUnSubConnectionFeeds();
        if (isSubscribeConnectionFeeds) return;
        if (mXmppManager == null || !NetworkHelper.isConnectInternet(mApplication)) {
            return;
        }
        isSubscribeConnectionFeeds = true;
        mXmppManager.sendPresenceSubscribeFeed(true);
    }

    /**
     * The flag is cleared before the connectivity check, so an offline unsubscribe is local only
     * and no presence is sent.
     */
    public void unSubscribeConnectionFeeds() {
        if (isSubscribeConnectionFeeds()) {
            isSubscribeConnectionFeeds = false;
            if (mXmppManager == null || !NetworkHelper.isConnectInternet(mApplication)) {
                return;
            }
            mXmppManager.sendPresenceSubscribeFeed(false);
        }
        isSubscribeConnectionFeeds = false;
    }

    /**
     * Returns early while a timer is already running, so repeated calls do not extend the
     * countdown.
     */
    public void startCountDownUnSubStranger() {
        if (countDownUnSubStranger != null && isRunCountdownStrangers) {
            return;
        }
        acquireWakeLook();
        // Two minutes, with the tick interval equal to the whole duration; onTick does nothing.
        countDownUnSubStranger = new CountDownTimer(120000L, 120000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Log.d(TAG, "countDownUnSubStranger finish: ");
                unSubscribeStrangerMusic();
                // Nulls the field and clears the running flag, letting releaseWakeLook free the
                // lock if the other timers are idle.
                stopCountDownUnSubStranger();
            }
        };
        isRunCountdownStrangers = true;
        countDownUnSubStranger.start();
    }

    public void stopCountDownUnSubStranger() {
        if (countDownUnSubStranger != null) {
            countDownUnSubStranger.cancel();
            countDownUnSubStranger = null;
        }
        isRunCountdownStrangers = false;
        releaseWakeLook();
    }

    /**
     * Only room chat threads start this countdown; other types return before the wake lock is
     * taken.
     */
    public void startCountDownUnSubRoomChat(ThreadMessage message) {
        // only room chat threads (type 3) are unsubscribed after the countdown
        if (message == null || message.getThreadType() != 3) {
            return;
        }
        acquireWakeLook();
        if (wakeLockKeepCountDown != null) {
            if (!wakeLockKeepCountDown.isHeld()) {
                wakeLockKeepCountDown.acquire();
            }
        }
        // One minute; on finish it unsubscribes whatever room is current at that moment, not
        // necessarily the room of the message passed in.
        countDownUnSubRoom = new CountDownTimer(60000L, 60000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Log.d(TAG, "countDownUnSubRoom finish: ");
                unSubscribeCurrentRoom();
                stopCountDownUnSubscribeRoom();
            }
        }.start();

    }

    /**
     * The field must be nulled before releaseWakeLook, which checks all three timer fields.
     */
    public void stopCountDownUnSubscribeRoom() {
        if (countDownUnSubRoom != null) {
            countDownUnSubRoom.cancel();
            countDownUnSubRoom = null;
        }
        releaseWakeLook();
    }

    public void startCountDownUnSubConnectionFeeds() {
        if (countDownUnSubConnectionFeeds != null && isRunCountdownFeeds) {
            return;
        }
        acquireWakeLook();
        // One minute before the connection feeds subscription is dropped unless
        // processSubscribeConnectionFeeds cancels it first.
        countDownUnSubConnectionFeeds = new CountDownTimer(60000L, 60000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Log.d(TAG, "countDownUnSubConnectionFeeds finish: ");
                unSubscribeConnectionFeeds();
                stopCountDownUnSubConnectionFeeds();
            }
        };
        isRunCountdownFeeds = true;
        countDownUnSubConnectionFeeds.start();
    }

    public void stopCountDownUnSubConnectionFeeds() {
        if (countDownUnSubConnectionFeeds != null) {
            countDownUnSubConnectionFeeds.cancel();
            countDownUnSubConnectionFeeds = null;
        }
        // Cleared even when no timer existed, so a later start is never blocked by a stale flag.
        isRunCountdownFeeds = false;
        releaseWakeLook();
    }
}
