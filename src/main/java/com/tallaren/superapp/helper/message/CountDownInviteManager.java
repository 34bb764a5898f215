/*
 * Runs one shared one-second countdown for invite messages and pushes the remaining time into the
 * chat rows that show them. startCountDownMessage adds a message and starts a java.util.Timer if
 * none is running. Each tick runs on the timer's thread: it subtracts 1000 from every counted
 * message's duration and hands finished messages to the message business as timed out, then drops
 * them. For each remaining message it posts a main-thread update to the holder registered under
 * that message id. addHolderMessage registers holders, destroyFragment forgets them all, and the
 * timer stops once the list is empty.
 */
package com.tallaren.superapp.helper.message;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.StopWatch;
import com.tallaren.superapp.holder.message.BaseMessageHolder;
import com.tallaren.superapp.util.Log;

import java.util.LinkedList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class CountDownInviteManager {
    private static final String TAG = "CountDownInviteManager";
    private static CountDownInviteManager mInstance;
    private ApplicationController mApplication;
    /**
     * Tick length in milliseconds, used both as the Timer period and as the amount taken off each
     * duration per tick.
     */
    private static final int COUNT_DOWN_PERIOD = 1000;//(1s)
    /**
     * 119000 equals 119 ticks of COUNT_DOWN_PERIOD.
     */
    public static final int COUNT_DOWN_DURATION = 119000;//(2 phut)
    private Timer mCountDownTimer;//timer de xu lu
    private TimerTask mTimeoutTimerTask;
    /**
     * Maps each bound view holder to the id of the message it shows; it is searched by value on
     * every tick.
     */
    private ConcurrentHashMap<BaseMessageHolder, Integer> mapHolderMessage;
    /**
     * Messages still counting down; their durations are changed in place on each tick.
     */
    private LinkedList<ReengMessage> listMessageCounting;
    /**
     * Main-thread handler, made on the first UI update, because view changes must not run on the
     * Timer thread.
     */
    private Handler mHandler;

    private CountDownInviteManager(ApplicationController app) {
        this.mApplication = app;
        mapHolderMessage = new ConcurrentHashMap<>();
        listMessageCounting = new LinkedList<>();
    }

    /**
     * synchronized so two first callers cannot build two instances; later calls return the
     * existing one and ignore app.
     */
    public static synchronized CountDownInviteManager getInstance(ApplicationController app) {
        if (mInstance == null) {
            mInstance = new CountDownInviteManager(app);
        }
        return mInstance;
    }

    private void processTimerTask() {
        long startTime = System.currentTimeMillis();
        if (listMessageCounting.isEmpty()) {
            Log.d(TAG, "listMessageCounting empty ->>  force stop timer");
            stopTimer();// if need
        } else {
            // Finished messages are gathered and removed after the loop, because removing from a
            // LinkedList inside its for-each loop would throw ConcurrentModificationException.
            LinkedList<ReengMessage> listFinishCounting = new LinkedList<>();
            for (ReengMessage message : listMessageCounting) {
                // Example: a duration of 1500 becomes 500 on the first tick and shows as 0 seconds
                // after the integer division in updateHolderMessage; the next tick gives -500, so
                // the message times out here and is not redrawn.
                int timeRemain = message.getDuration() - COUNT_DOWN_PERIOD;
                if (timeRemain <= 0) {// tin nhan gui di chua nghe da ket thuc dong luc 2p
                    mApplication.getMessageBusiness().updateSendInviteMessageTimeout(message);
                    listFinishCounting.add(message);
                } else {
                    message.setDuration(timeRemain);
                    updateHolderMessage(message);
                }
            }
            if (!listFinishCounting.isEmpty()) {
                listMessageCounting.removeAll(listFinishCounting);
            }
        }
        Log.d(TAG, "processTimerTask take: " + (System.currentTimeMillis() - startTime));
    }

    static void runTimerTask(CountDownInviteManager countDownInviteManager) {
        countDownInviteManager.processTimerTask();
    }

    private void startTimer() {
        // Cancels any old timer first, so only one timer is ticking.
        stopTimer();
        mCountDownTimer = new Timer();
        mTimeoutTimerTask = new TimerTask() {
            @Override
            public void run() {
                CountDownInviteManager.runTimerTask(CountDownInviteManager.this);
            }
        };
        // A delay of 0 runs the first tick at once, so a message loses its first 1000 ms right
        // after starting.
        mCountDownTimer.schedule(mTimeoutTimerTask, 0, COUNT_DOWN_PERIOD);
    }

    private void stopTimer() {
        if (mCountDownTimer != null) {
            // cancel drops the scheduled task; nulling the field lets startCountDownMessage start
            // a fresh timer later.
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void updateHolderMessage(ReengMessage message) {
        Log.d(TAG, "updateHolderMessage : " + message.getId());
        if (mapHolderMessage.isEmpty()) {
            Log.d(TAG, "holderMessages empty");
            return;
        }
        for (Map.Entry<BaseMessageHolder, Integer> entry : mapHolderMessage.entrySet()) {
            if (entry.getValue() == message.getId()) {
                BaseMessageHolder holder = entry.getKey();
                if (mHandler == null) {
                    mHandler = new Handler(Looper.getMainLooper());
                }
                // The view is taken now, but the posted runnable runs later on the main thread and
                // reads the message duration at that moment.
                final View convertView = holder.getConvertView();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (convertView != null) {
                            TextView textDuration = convertView.findViewById(AppResources.id.count_down_time);
                            RelativeLayout layoutAction = convertView.findViewById(AppResources.id.layout_user_action_music);
                            RelativeLayout layoutReInvite = convertView.findViewById(AppResources.id.layout_reinvite_music);
                            textDuration.setText(StopWatch.convertSecondInMMSSForm(true, message.getDuration() / 1000));// second
                            // INVISIBLE hides the countdown text on sent messages but keeps its
                            // space in the layout.
                            if (message.getDirection() == ReengMessageConstant.Direction.send) {
                                textDuration.setVisibility(View.INVISIBLE);
                            } else {
                                textDuration.setVisibility(View.VISIBLE);
                            }
                            if (message.getDuration() <= 0) {
                                layoutAction.setVisibility(View.GONE);
                                layoutReInvite.setVisibility(View.VISIBLE);
                            } else {
                                layoutAction.setVisibility(View.VISIBLE);
                                layoutReInvite.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                // Only the first holder found for this id is updated on each tick.
                break;
            }
        }
    }

    public void addHolderMessage(BaseMessageHolder holder, int msgId) {
        // put replaces the id stored for a holder that is rebound to another message.
        mapHolderMessage.put(holder, msgId);
    }

    public void destroyFragment() {
        // A new map forgets every holder at once; counting and the timer go on, and later ticks
        // find no holder to update.
        mapHolderMessage = new ConcurrentHashMap<>();
    }

    public void startCountDownMessage(ReengMessage message) {
        Log.d(TAG, "startCountDownMessage");
        message.setCounting(true);
        // A LinkedList accepts duplicates, so adding the same message twice makes it lose 2000 ms
        // per tick.
        listMessageCounting.add(message);
        if (mCountDownTimer == null) {
            startTimer();
        }
    }

    public void stopCountDownMessage(ReengMessage message) {
        Log.d(TAG, "stopCountDownMessage");
        message.setCounting(false);
        // remove takes out only the first equal entry; the timer stops only when nothing is left.
        listMessageCounting.remove(message);
        if (listMessageCounting.isEmpty()) {
            stopTimer();
        }
    }
}
