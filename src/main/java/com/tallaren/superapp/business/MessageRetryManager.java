/*
 * Tracks outgoing chat messages and event packets until the server confirms them, and then either
 * resends them or gives up on them. Entries go into a concurrent map keyed by packet id through
 * addToWaitingConfirmMap. The first message added starts a Timer whose RetryTimerTask sweeps the
 * map every 30 seconds. Each sweep marks messages older than ten minutes as failed and notifies
 * their threads, and resends the rest only while the XMPP connection is authenticated. Confirmed
 * entries are taken out with removeFromWaitingConfirmMap, which stops the timer once the map is
 * empty; a reconnect runs one sweep at once that skips the two-second minimum age.
 */
package com.tallaren.superapp.business;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.message.MessageImageDB;
import com.tallaren.superapp.listeners.XMPPConnectivityChangeListener;
import com.tallaren.superapp.network.xmpp.XMPPManager;
import com.tallaren.superapp.notification.ReengNotificationManager;
import com.tallaren.superapp.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.ReengEventPacket;
import org.json.JSONObject;

/**
 * manager send stack to the server
 */
public class MessageRetryManager implements XMPPConnectivityChangeListener {
    private static final String TAG = "MessageRetryManager";
    private XMPPManager mXmppManager;
    private MessageBusiness mMessageBusiness;
    /**
     * Scratch lists filled by each sweep; RetryTimerTask.run clears all three before refilling
     * them, so they never carry entries from one sweep to the next.
     */
    private CopyOnWriteArrayList<ReengMessage> listMessageToRemove;
    private CopyOnWriteArrayList<ReengMessage> listMessageToRetry;
    private CopyOnWriteArrayList<Packet> listEventPacketToRetry;
    private ApplicationController mApplication;
    private Timer mTimer;
    private RetryTimerTask mRetryTimerTask;
    /**
     * Set to true by onXMPPConnected so the next sweep also resends messages younger than two
     * seconds; run() resets it to false at its end.
     */
    private boolean isNotCheckMin = false;
    /**
     * Values are either ReengMessage or event Packet objects, keyed by packet id; putting the same
     * id again replaces the earlier entry.
     */
    private ConcurrentHashMap<String, Object> mMessageWaitingConfirmMap = new ConcurrentHashMap<>();
    /**
     * Only used as a temporary while filtering in addReengMessageToWaitingConfirmMap.
     */
    private ReengMessageConstant.MessageType messageType;
    private ReengNotificationManager mReengNotificationManager;
    private static MessageRetryManager instance;

    /**
     * Registers the instance as a connectivity listener, which is what lets onXMPPConnected
     * trigger an immediate retry sweep.
     */
    private MessageRetryManager(ApplicationController mApplication, XMPPManager mXmppManager) {
        this.mApplication = mApplication;
        this.mXmppManager = mXmppManager;
        XMPPManager.addXMPPConnectivityChangeListener(this);
        listMessageToRemove = new CopyOnWriteArrayList<ReengMessage>();
        listMessageToRetry = new CopyOnWriteArrayList<ReengMessage>();
        listEventPacketToRetry = new CopyOnWriteArrayList<>();
        mReengNotificationManager = ReengNotificationManager.getInstance(mApplication);
    }

    /**
     * Messages of the listed types are never tracked; any other type is stored and makes sure the
     * timer runs, with a first sweep 60 seconds later.
     */
    private void addReengMessageToWaitingConfirmMap(ReengMessage message) {
        messageType = message.getMessageType();
        // these message types are not kept for retry
        if (messageType == ReengMessageConstant.MessageType.notification
                || messageType == ReengMessageConstant.MessageType.file
                || messageType == ReengMessageConstant.MessageType.voicemail
                || messageType == ReengMessageConstant.MessageType.inviteShareMusic
                || messageType == ReengMessageConstant.MessageType.actionShareMusic
                || messageType == ReengMessageConstant.MessageType.shareVideo) {
            return;
        }
        mMessageWaitingConfirmMap.put(message.getPacketId(), message);
        Log.d(TAG, "add mMessageWaitingConfirmMap: " + message.getPacketId());
        // to start the retry seding
        checkToStartRetryTimerTask(60000);
    }

    /**
     * bat dau huy timer resend neu tat ca message da send thanh cong
     */
    private void cancelTimer() {
        // The timer is only torn down when nothing is pending, so confirming one message while
        // others wait keeps it running; both fields are nulled so checkToStartRetryTimerTask
        // builds a fresh Timer, since a cancelled java.util.Timer cannot be scheduled again.
        if (mMessageWaitingConfirmMap.isEmpty()) {
            Log.d(TAG, "destroy Timer & RetryTimerTask");
            if (mRetryTimerTask != null) {
                mRetryTimerTask.cancel();
                mRetryTimerTask = null;
            }
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }
    }

    /**
     * khoi tao
     */
    public static synchronized MessageRetryManager getInstance(ApplicationController app, XMPPManager xmppManager) {
        // Only the arguments of the first call are used; later calls return the existing instance
        // and ignore their arguments.
        if (instance == null) instance = new MessageRetryManager(app, xmppManager);
        return instance;
    }

    /**
     * message phai thong bao send error neu theo tinh toan khong the send
     * thanh cong
     */
    private void removeListMessageAndMarkError(CopyOnWriteArrayList<ReengMessage> listMessageToRemove) {
        // Status 2 is written back as the send-error state, and each message is persisted and its
        // thread refreshed one by one.
        Log.d(TAG, "removeListMessageAndMarkError " + listMessageToRemove.size() + " messages");
        mMessageBusiness = mApplication.getMessageBusiness();
        if (mMessageBusiness == null) {
            return;
        }
        // xoa list message khong the resend
        for (ReengMessage message : listMessageToRemove) {
            // remove message khong can resend
            removeFromWaitingConfirmMap(message.getPacketId());
            // back to send error
            message.setStatus(2);
            mMessageBusiness.updateAllFieldsOfMessage(message);
            mMessageBusiness.refreshThreadWithoutNewMessage(message.getThreadId());
        }
        // Keyed by thread id, so only the last message per thread survives and one notification
        // goes out per thread; for example three expired messages across two threads produce two
        // notifications.
        HashMap<Integer, ReengMessage> mMapMessage = new HashMap<Integer, ReengMessage>();
        // group message by thread
        for (ReengMessage message : listMessageToRemove) {
            mMapMessage.put(message.getThreadId(), message);
        }

        for (Map.Entry<Integer, ReengMessage> entry : mMapMessage.entrySet()) {
            ReengMessage message = entry.getValue();
            ThreadMessage threadMessage = mMessageBusiness.findThreadByThreadId(message.getThreadId());
            if (threadMessage != null) {
                mReengNotificationManager.notifySendMessagesError(mApplication, threadMessage);
            }
        }
    }

    /**
     * thuc hien gui lai stack
     */
    private void resendListOutgoingMessage(CopyOnWriteArrayList<ReengMessage> listMessageToRetry) {
        // If the message business is not available yet, nothing is sent and the messages stay in
        // the map for the next sweep.
        mMessageBusiness = mApplication.getMessageBusiness();
        if (mMessageBusiness == null) return;
        for (ReengMessage message : listMessageToRetry) {
            ThreadMessage threadMessage = mMessageBusiness.getThreadById(message.getThreadId());
            if (threadMessage == null) {
                Log.d(TAG, "thread of message not found --> not retry --> remove");
                // A message whose thread no longer exists is dropped from tracking without being
                // marked as an error.
                removeFromWaitingConfirmMap(message.getPacketId());
                continue;
            }
            Log.i(TAG, "resend message  " + message);
            /**
             * TH message la anh: 1. da co trong db (MessageImageDB) --> lay no
             * ra va gui duoi dang xml 2. chua co trong db --> upload file
             */
            if (message.getMessageType() == ReengMessageConstant.MessageType.image) {
                Log.i(TAG, "retry message image");
                // The lookup by file path finds an earlier upload record; if present, the stored
                // server response is reused instead of uploading again.
                MessageImageDB messageImageDB = mMessageBusiness.getMessageImageDB(message.getFilePath());
                if (messageImageDB != null) {// image normal
                    Log.i(TAG, "msgImage: " + messageImageDB.toString());
                    message.setVideoContentUri(messageImageDB.getRatio());
                    try {
                        // The stored response is parsed as JSON: "desc" becomes the file id,
                        // "thumb" the image url and "link" the direct link, each null when
                        // missing. A parse or send failure is only printed, and the message stays
                        // in the map for the next sweep.
                        JSONObject jo = new JSONObject(messageImageDB.getDataResponse());
                        String fileId = jo.optString("desc", null);
                        String thumbUrl = jo.optString("thumb", null);
                        String directLink = jo.optString("link", null);
                        message.setImageUrl(thumbUrl);
                        message.setFileId(fileId);
                        message.setDirectLinkMedia(directLink);
                        mMessageBusiness.sendXMPPMessage(message, threadMessage);
                    } catch (Exception e) { // send image error
                        e.printStackTrace();
                    }
                } else { // upload message file
                    // With no upload record the message is handed to the file transfer business to
                    // be uploaded again.
                    mApplication.getTransferFileBusiness().startUploadMessageFile(message);
                }
            } else {
                Log.i(TAG, "retry message text");
                mMessageBusiness.sendXMPPMessage(message, threadMessage);
            }
        }
    }

    /**
     * Each packet is sent without waiting for a reply; a failure is logged and the loop goes on
     * with the remaining packets. Packets stay in the map, so they are sent again on every sweep
     * until removed.
     */
    private void resendListSeenMessage(CopyOnWriteArrayList<Packet> listMsg) {
        Log.i(TAG, "resendListSeenMessage");
        mMessageBusiness = mApplication.getMessageBusiness();
        if (mMessageBusiness == null) return;
        if (!mXmppManager.isAuthenticated()) return;
        for (Packet packet : listMsg) {
            try {
                mXmppManager.sendPacketNoWaitResponse(packet);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }
    }

    /**
     * them cac message se resend neu qua thoi gian request
     */
    public void addToSendingSeenMap(Packet packet) {
        Log.i(TAG, "addToSendingSeenMap " + packet.toXML());
        // Unlike addReengMessageToWaitingConfirmMap, this does not start the timer, so a packet is
        // only resent once a timer is already running or a reconnect triggers a sweep.
        mMessageWaitingConfirmMap.put(packet.getPacketID(), packet);
    }

    /**
     * Dispatches by runtime type; objects that are neither ReengMessage nor ReengEventPacket are
     * ignored.
     */
    public void addToWaitingConfirmMap(Object object) {
        if (object instanceof ReengMessage) {
            addReengMessageToWaitingConfirmMap((ReengMessage) object);
        } else if (object instanceof ReengEventPacket) {
            addToSendingSeenMap((Packet) object);
        }
    }

    /**
     * Does nothing while a task exists, so the initial delay is decided by whichever call starts
     * it; after that the sweep repeats every 30 seconds.
     */
    public void checkToStartRetryTimerTask(int timeStart) {
        if (mRetryTimerTask == null) {
            Log.d(TAG, "start Timer & RetryTimerTask");
            mRetryTimerTask = new RetryTimerTask();
            mTimer = new Timer();
            mTimer.scheduleAtFixedRate(mRetryTimerTask, timeStart,
                    30000L);
        }
    }

    /**
     * check xem co message send xml stanza loi de resend hay khong
     */
    private class RetryTimerTask extends TimerTask {
        @Override
        public void run() {
            // One timestamp is taken per sweep so every entry is aged against the same moment.
            long timeCurrent = System.currentTimeMillis();
            Log.i(TAG, "RetryTimerTask running");
            listMessageToRemove.clear();
            listMessageToRetry.clear();
            listEventPacketToRetry.clear();
            if (!mMessageWaitingConfirmMap.isEmpty()) {
                Log.i(TAG, "mMessageWaitingConfirmMap not null size: " + mMessageWaitingConfirmMap.size());
                // ConcurrentHashMap iteration tolerates entries being added or removed by other
                // threads during the loop.
                for (Map.Entry<String, Object> entry : mMessageWaitingConfirmMap.entrySet()) {
                    Object object = entry.getValue();
                    if (object instanceof ReengMessage) {
                        ReengMessage message = (ReengMessage) object;
                        // tin qua cu
                        long interval = timeCurrent - message.getTime();
                        Log.i(TAG, "passedTime " + interval);
                        // For example, a message sent 700000 ms ago is marked failed, one sent
                        // 5000 ms ago is resent, and one sent 1500 ms ago waits unless
                        // isNotCheckMin is set.
                        if (interval > 600000L) {
                            // this message is so old! --> remove
                            listMessageToRemove.add(message);
                        } else {
                            Log.i(TAG, "isNotCheckMin " + isNotCheckMin);
                            /**
                             * ~ retry all msg with no condition
                             */
                            if (isNotCheckMin) {
                                listMessageToRetry.add(message);
                            } else if (interval >= 2000L) {
                                // normal condition
                                listMessageToRetry.add(message);
                            }
                        }
                    } else if (object instanceof ReengEventPacket) {
                        ReengEventPacket packet = (ReengEventPacket) object;
                        listEventPacketToRetry.add(packet);
                    }
                }
                // remove message qua lau
                if (!listMessageToRemove.isEmpty()) {
                    // Expired messages are handled before resending, and
                    // removeListMessageAndMarkError also takes them out of the waiting map.
                    removeListMessageAndMarkError(listMessageToRemove);
                }
                if (!listMessageToRetry.isEmpty()) {
                    if (mXmppManager.isAuthenticated()) {
                        // retry message
                        resendListOutgoingMessage(listMessageToRetry);
                    } else {
                        Log.i(TAG, "have " + listMessageToRetry.size() + " messages to retry but not connect to server");
                    }
                }
                if (!listEventPacketToRetry.isEmpty()) {
                    if (mXmppManager.isAuthenticated()) {
                        resendListSeenMessage(listEventPacketToRetry);
                    } else {
                        Log.i(TAG, "have " + listEventPacketToRetry.size() + " packet to retry but not connect to server");
                    }
                }
            }
            // Reset after every run, so the minimum-age bypass lasts for exactly one sweep.
            isNotCheckMin = false;
        }
    }

    @Override
    public void onXMPPConnected() {
        // The sweep is run directly on the thread delivering the connectivity callback, not on the
        // timer thread.
        if (!mMessageWaitingConfirmMap.isEmpty()) {
            Log.i(TAG, "onXMPPConnected retry send message");
            if (mRetryTimerTask == null) {
                mRetryTimerTask = new RetryTimerTask();
            }
            isNotCheckMin = true;
            mRetryTimerTask.run();
        } else {
            Log.i(TAG, "onXMPPConnected don't need to retry send message");
        }
    }

    @Override
    public void onXMPPConnecting() {
    }

    @Override
    public void onXMPPDisconnected() {
    }

    /**
     * Returns the object that was stored under the key, or null when the map is empty. The
     * remove(key, value) form only removes if the key still maps to the object just read, and
     * cancelTimer is called even when the key was absent.
     */
    public Object removeFromWaitingConfirmMap(String key) {
        if (mMessageWaitingConfirmMap != null && mMessageWaitingConfirmMap.size() > 0) {
            Object object = mMessageWaitingConfirmMap.get(key);
            boolean removed = mMessageWaitingConfirmMap.remove(key, object);
            if (removed) {
                Log.d(TAG, "removed " + removed + " - " + key + "size = " + mMessageWaitingConfirmMap.size() + object);
            }
            cancelTimer();
            return object;
        }
        return null;
    }
}
