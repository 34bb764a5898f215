/*
 * Keeps a single shared countdown for invite messages shown in RecyclerView rows and refreshes
 * those rows as time runs down. Calling startCountDownMessage puts a message in the counting list
 * and, if no timer exists, starts a java.util.Timer that ticks every second on its own thread.
 * Each tick takes 1000 off every counted duration. Messages reaching zero or below go to the
 * message business as timed out and leave the list. The rest get a main-thread post that redraws
 * the holder registered for their id. Holders come from addHolderMessage and are cleared by
 * destroyFragment, and emptying the list stops the timer.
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
import com.tallaren.superapp.holder.message.BaseMessageRecycleViewHolder;
import com.tallaren.superapp.util.Log;

import java.util.LinkedList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class CountDownInviteRecycleViewManager {
    private static final String TAG = "CountDownInviteRecycleViewManager";
    private static CountDownInviteRecycleViewManager mInstance;
    private ApplicationController mApplication;
    /**
     * Milliseconds per tick; it is both the Timer period and the step subtracted from each
     * duration.
     */
    private static final int COUNT_DOWN_PERIOD = 1000;//(1s)
    /**
     * 119000 is 119 ticks of COUNT_DOWN_PERIOD.
     */
    public static final int COUNT_DOWN_DURATION = 119000;//(2 phut)
    private Timer mCountDownTimer;//timer de xu lu
    private TimerTask mTimeoutTimerTask;
    /**
     * Holder to message id; on each tick the entries are scanned for a value equal to the
     * message's id.
     */
    private ConcurrentHashMap<BaseMessageRecycleViewHolder, Integer> mapHolderMessage;
    /**
     * Messages being counted; each tick writes the new duration back into the message object
     * itself.
     */
    private LinkedList<ReengMessage> listMessageCounting;
    /**
     * Created lazily on the main looper so posted view updates leave the Timer thread.
     */
    private Handler mHandler;

    private CountDownInviteRecycleViewManager(ApplicationController app) {
        this.mApplication = app;
        mapHolderMessage = new ConcurrentHashMap<>();
        listMessageCounting = new LinkedList<>();
    }

    /**
     * synchronized so concurrent first calls share one instance; app is used only by the call that
     * creates it.
     */
    public static synchronized CountDownInviteRecycleViewManager getInstance(ApplicationController app) {
        if (mInstance == null) {
            mInstance = new CountDownInviteRecycleViewManager(app);
        }
        return mInstance;
    }

    private void processTimerTask() {
        long startTime = System.currentTimeMillis();
        if (listMessageCounting.isEmpty()) {
            Log.d(TAG, "listMessageCounting empty ->>  force stop timer");
            stopTimer();// if need
        } else {
            // Collected first and removed after iterating, since removing inside the for-each
            // would raise ConcurrentModificationException.
            LinkedList<ReengMessage> listFinishCounting = new LinkedList<>();
            for (ReengMessage message : listMessageCounting) {
                // Example: 3000 goes to 2000 and then 1000, redrawing the row each time; on the
                // third tick 0 is reached, the message is reported as timed out and removed
                // without a redraw.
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

    static void runTimerTask(CountDownInviteRecycleViewManager countDownInviteManager) {
        countDownInviteManager.processTimerTask();
    }

    private void startTimer() {
        // Stopping first guarantees a single timer even if this is called while one is live.
        stopTimer();
        mCountDownTimer = new Timer();
        mTimeoutTimerTask = new TimerTask() {
            @Override
            public void run() {
                CountDownInviteRecycleViewManager.runTimerTask(CountDownInviteRecycleViewManager.this);
            }
        };
        // The first run happens immediately (delay 0), then every COUNT_DOWN_PERIOD ms.
        mCountDownTimer.schedule(mTimeoutTimerTask, 0, COUNT_DOWN_PERIOD);
    }

    private void stopTimer() {
        if (mCountDownTimer != null) {
            // cancel ends the timer's schedule; clearing the field is what startCountDownMessage
            // checks to decide on a new timer.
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
        for (Map.Entry<BaseMessageRecycleViewHolder, Integer> entry : mapHolderMessage.entrySet()) {
            if (entry.getValue() == message.getId()) {
                BaseMessageRecycleViewHolder holder = entry.getKey();
                if (mHandler == null) {
                    mHandler = new Handler(Looper.getMainLooper());
                }
                // The view is fetched now, but the runnable reads message.getDuration() later on
                // the main thread, so it shows the value current then.
                final View convertView = holder.getConvertView();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (convertView != null) {
                            TextView textDuration = convertView.findViewById(AppResources.id.count_down_time);
                            RelativeLayout layoutAction = convertView.findViewById(AppResources.id.layout_user_action_music);
                            RelativeLayout layoutReInvite = convertView.findViewById(AppResources.id.layout_reinvite_music);
                            // Integer division turns milliseconds into whole seconds, e.g. 1999
                            // shows as 1.
                            textDuration.setText(StopWatch.convertSecondInMMSSForm(true, message.getDuration() / 1000));// second
                            // For sent messages the text is INVISIBLE, not GONE, so the row keeps
                            // its layout.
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
                // The scan stops at the first matching holder, so one holder at most is redrawn
                // per message per tick.
                break;
            }
        }
    }

    public void addHolderMessage(BaseMessageRecycleViewHolder holder, int msgId) {
        // A rebound holder overwrites its old id here.
        mapHolderMessage.put(holder, msgId);
    }

    public void destroyFragment() {
        // Swapping in an empty map drops every registered holder; the counting list and timer are
        // left running.
        mapHolderMessage = new ConcurrentHashMap<>();
    }

    public void startCountDownMessage(ReengMessage message) {
        Log.d(TAG, "startCountDownMessage");
        message.setCounting(true);
        // Duplicates are allowed, so the same message added twice is decremented twice per tick.
        listMessageCounting.add(message);
        if (mCountDownTimer == null) {
            startTimer();
        }
    }

    public void stopCountDownMessage(ReengMessage message) {
        Log.d(TAG, "stopCountDownMessage");
        message.setCounting(false);
        // Only the first equal entry is removed; the timer is cancelled when the list becomes
        // empty.
        listMessageCounting.remove(message);
        if (listMessageCounting.isEmpty()) {
            stopTimer();
        }
    }
}
