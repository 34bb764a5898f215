/*
 * Runs incoming stranger messages through a spam check on one daemon worker thread. Producers hand
 * messages to addTask, which appends them to a shared list and wakes the worker, and the worker
 * takes the oldest entry and waits on the list's monitor whenever it is empty. For each message it
 * finds the sender's non-contact info, from the local cache when still valid or else by a blocking
 * server request, and asks the spam room manager for a verdict. A spam message is removed from its
 * thread and the database, the unread count is corrected, a notice text is sent through XMPP and
 * the thread's notification is cleared.
 */
package com.tallaren.superapp.helper.message;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.message.SoloSendTextMessage;
import com.tallaren.superapp.helper.httprequest.ContactRequestHelper;
import com.tallaren.superapp.notification.MessageNotificationManager;
import com.tallaren.superapp.util.Log;

import java.util.LinkedList;

/**
 * Background queue that checks incoming stranger messages for spam.
 */

public class CheckSpamStrangerQueue {
    private final String TAG = CheckSpamStrangerQueue.class.getSimpleName();
    private ApplicationController mApplication;
    private MessageBusiness mMessageBusiness;
    private ContactBusiness mContactBusiness;

    /**
     * Set true only inside the worker's run method, so it reflects whether internalRun is looping,
     * not whether start was called.
     */
    private boolean isThreadRunning = false;
    /**
     * FIFO of pending messages, because tasks are added at the tail and taken from the head. The
     * list also serves as the lock and wait/notify monitor shared by producers and the worker.
     */
    private final LinkedList<Object> queue;
    private Thread thread;

    public CheckSpamStrangerQueue(ApplicationController app) {
        this.mApplication = app;
        queue = new LinkedList<>();
        start();
    }

    /**
     * Runs on the worker thread, and the business fields must already have been set by
     * processCheckSpamMessage. Nothing happens when the sender has no existing solo thread.
     */
    private void deleteMessageSpam(ReengMessage message, String numberSender) {
        Log.d(TAG, "deleteMessageSpam ---->>>>>>>>>>>>>> :" + message.toString());
        ThreadMessage thread = mMessageBusiness.findExistingSoloThread(numberSender);
        if (thread != null) {
            // The unread count is lowered only for an unread message and never goes below zero: an
            // unread count of 1 becomes 0, and 0 stays 0.
            if (message.getReadState() == 0) {
                int unread = thread.getNumOfUnreadMessage();
                Log.d(TAG, "deleteMessageSpam ---- message unread :" + unread);
                if (unread > 0) {
                    unread--;
                }
                thread.setNumOfUnreadMessage(unread);
                mMessageBusiness.updateThreadMessage(thread);
            }
            // The message is removed from the in-memory list as well as the database, so the open
            // thread view matches the stored data after the refresh.
            thread.getAllMessages().remove(message);
            mMessageBusiness.deleteAMessage(thread, message);
            mMessageBusiness.refreshThreadWithoutNewMessage(thread.getId());

            // A text built from the spam notice resource, addressed with the user's jid and the
            // sender's number, is sent through the XMPP manager before the notification is
            // cleared.
            String mJid = mApplication.getReengAccountBusiness()
                    .getJidNumber();
            String content = mApplication.getResources().getString(R.string.spam_link_stranger_incoming);
            SoloSendTextMessage message2 = new SoloSendTextMessage(thread, mJid, numberSender, content);
            mApplication.getXmppManager().sendReengMessage(message2, thread);
            MessageNotificationManager.getInstance(mApplication).clearNotifyThreadMessage(thread);
        }
    }

    /**
     * Blocks the worker until a task exists and then removes the head, all under the queue lock,
     * so producers cannot add while it checks.
     */
    private Object getNextTask() {
        synchronized (queue) {
            // If the queue is empty wait for new elements to be added.
            if (queue.isEmpty()) {
                notifyTaskEmpty();
                waitQueue();
            }
            // Return the first element in the queue and remove it.
            return queue.removeFirst();
        }
    }

    private void internalRun() {
        while (isThreadRunning) {
            processCheckSpamMessage(getNextTask());
        }
    }

    private void notifyTaskEmpty() {
        Log.d(TAG, "notifyTaskEmpty: ");
    }

    /**
     * Checks one dequeued message; the null guard covers direct calls, since addTask never
     * enqueues null.
     */
    private void processCheckSpamMessage(Object object) {
        Log.d(TAG, "processCheckSpamMessage ---->>>>>>>>>>>>>>");
        if (object == null) {
            return;
        }
        ReengMessage message = (ReengMessage) object;
        if (mApplication == null) return;
        // The business objects are fetched on each run, before deleteMessageSpam can use them.
        mMessageBusiness = mApplication.getMessageBusiness();
        mContactBusiness = mApplication.getContactBusiness();
        String numberSender = message.getSender();
        NonContact nonContact = mContactBusiness.getExistNonContact(numberSender);
        boolean checkSpam = false;
        // Cached info is used only when it has not timed out and its follow state is not -2.
        // Otherwise the sender is fetched from the server synchronously, which blocks only this
        // worker thread.
        if (nonContact != null && !nonContact.isTimeOutGetInfo() && nonContact.getStateFollow() != -2) {
            // no khong timeout co the dung ngay
            checkSpam = SpamRoomManager.getInstance(mApplication).isSpamInComingMessage(nonContact, message);
            if (checkSpam) {
                deleteMessageSpam(message, numberSender);
            }
        } else {
            //TODO thuc su can kiem tra request server khong?
            NonContact nonContactApi = ContactRequestHelper.getInstance(mApplication
            ).getInfoNonContactSynchronous(numberSender);
            // No verdict is made when the server returns nothing or the fetched follow state is
            // -2, so such messages are kept.
            if (nonContactApi != null && nonContactApi.getStateFollow() != -2) {
                checkSpam = SpamRoomManager.getInstance(mApplication).isSpamInComingMessage(nonContactApi, message);
                if (checkSpam) {
                    deleteMessageSpam(message, numberSender);
                }
            }
        }
    }

    private void waitQueue() {
        Log.i(TAG, "waitQueue");
        try {
            queue.wait();
        } catch (InterruptedException e) {
            Log.e(TAG, "Exception", e);
            stop();
        }
    }

    public void addTask(Object object) {
        if (object == null) {
            return;
        }
        synchronized (queue) {
            queue.addLast(object);
            // notify wakes a single waiter, which is enough because only the one worker thread
            // waits on this monitor.
            queue.notify();
        }
    }

    /**
     * Called by the constructor, so the worker is started as soon as the queue exists. It builds
     * the thread object only when none is held.
     */
    public void start() {
        if (thread == null) {
            thread = new Thread() {
                @Override
                public void run() {
                    isThreadRunning = true;
                    internalRun();
                    isThreadRunning = false;
                }
            };
            thread.setName("thread check spam stranger");
            // As a daemon thread, the worker does not keep the process alive while it waits for
            // tasks.
            thread.setDaemon(true);
        }
        if (!isThreadRunning) {
            thread.start();
        }
    }

    /**
     * Drops every pending task and the thread reference, so the next start call builds a new
     * thread object.
     */
    public void stop() {
        this.thread = null;
        queue.clear();
    }
}
