/*
 * Feeds received SMS items through a queue to one background thread that turns them into chat
 * notifications. addTask appends under the queue's lock and wakes the worker. The constructor
 * starts the worker, a daemon thread that takes tasks in order and waits on the queue when it is
 * empty. For each SmsReceivedObject it checks the account and waits until application data is
 * ready. It then parses the sender with the account's region code, formats it as E.164, turns that
 * into a JID and, if the number is valid, passes the JID and content to SmsReceiver. Other task
 * types are ignored.
 */
package com.tallaren.superapp.helper.message;

import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.broadcast.SmsReceiver;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.util.Log;

import java.util.LinkedList;

public class ProcessSmsReceivedQueue {
    private final String TAG = ProcessSmsReceivedQueue.class.getSimpleName();
    private ApplicationController mApplication;
    private boolean isThreadRunning = false;
    private Thread thread;
    /**
     * Guarded by its own monitor; addTask and getNextTask both lock it, and wait/notify use the
     * same object.
     */
    private final LinkedList<Object> queue = new LinkedList<>();

    public ProcessSmsReceivedQueue(ApplicationController application) {
        mApplication = application;
        start();
    }

    /**
     * Blocks on queue.wait() while the queue is empty; addTask adds before it notifies, so a woken
     * worker finds an item to remove.
     */
    private Object getNextTask() {
        synchronized (queue) {
            if (queue.isEmpty()) {
                notifyTaskEmpty();
                try {
                    queue.wait();
                } catch (InterruptedException e) {
                    Log.e(TAG, "Exception", e);
                    stop();
                }
            }
            return queue.removeFirst();
        }
    }

    private void internalRun() {
        while (isThreadRunning) {
            Object nextTask = getNextTask();
            processSmsReceived(nextTask);
        }
    }

    private void notifyTaskEmpty() {
        Log.d(TAG, "notifyTaskEmpty: ");
    }

    /**
     * Each early return drops the task silently: invalid account, empty sender, or a number that
     * cannot be parsed.
     */
    private void processSmsReceived(Object task) {
        Log.d(TAG, "processSmsReceived ---->>>>>>>>>>>>>>");
        if (task != null) {
            if (task instanceof SmsReceivedObject) {
                SmsReceivedObject smsReceivedObject = ((SmsReceivedObject) task);
                // -- check valid account
                ReengAccountBusiness mAccountBusiness = mApplication.getReengAccountBusiness();
                if (!mAccountBusiness.isValidAccount()) {
                    return;
                }
                //----check data ready in application
                while (!mApplication.isDataReady()) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        Log.e(TAG, "Exception", e);
                    }
                }

                String fromNumber = smsReceivedObject.getFrom();
                if (TextUtils.isEmpty(fromNumber)) return;

                Phonenumber.PhoneNumber mPhoneNumberProtocol = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(mApplication.getPhoneUtil(),
                        fromNumber, mAccountBusiness.getRegionCode());

                if (mPhoneNumberProtocol == null) return;
                // The parsed number is formatted as E.164 and then converted into the JID used to
                // address the chat.
                String senderJid = PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(
                        mApplication.getPhoneUtil().format(mPhoneNumberProtocol, PhoneNumberUtil.PhoneNumberFormat.E164));

                if (PhoneNumberHelper.getInstant().isValidPhoneNumber(mApplication.getPhoneUtil(), mPhoneNumberProtocol)) {
                    SmsReceiver.notifySmsChatReceived(senderJid, smsReceivedObject.getContent());
                }
            }
        }
    }

    public void addTask(Object object) {
        // Null tasks are ignored, so the queue never holds null.
        if (object == null) return;
        synchronized (queue) {
            queue.addLast(object);
            // notify wakes the worker if it is waiting in getNextTask.
            queue.notify();
        }
    }

    public void start() {
        if (thread == null) {
            // The Thread object is made only once while the field is non-null; as a daemon it does
            // not keep the process alive.
            thread = new Thread() {
                @Override
                public void run() {
                    isThreadRunning = true;
                    internalRun();
                    isThreadRunning = false;
                }
            };
            thread.setName("thread processSmsReceivedQueue");
            thread.setDaemon(true);
        }
        if (!isThreadRunning) {
            thread.start();
        }
    }

    public void stop() {
        // Discards pending tasks and drops the thread reference, so a later start() builds a new
        // Thread.
        thread = null;
        queue.clear();
    }
}
