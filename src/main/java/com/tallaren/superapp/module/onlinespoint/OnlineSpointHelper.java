/*
 * Rewards a continuous stretch of foreground time by asking the XMPP server for a bonus once a
 * configured duration passes. onForeground posts runnable on the main-thread handler for the
 * remaining time and onBackground cancels it and resets the counter. When runnable fires, it marks
 * the target reached and sends the IQ on a background thread; success stamps the send time, clears
 * the counter and shows a toast. The model is written to preferences as JSON after each change.
 */
package com.tallaren.superapp.module.onlinespoint;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.util.Log;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.IQOnlineSpoint;

public class OnlineSpointHelper {
    private static final String TAG = "OnlineSpointHelper";
    private static OnlineSpointHelper mInstant;
    Handler handler;
    ModelOnlineSpoint model;
    private ApplicationController app;
    private long timeStartCount = 0;
    /**
     * Saves timeOnline as the full bonus duration before sending, so checkResendIQGetReward can
     * find the target met if the request does not succeed.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "S----------claim reward");
            updateModel(true);
            sendIQGetReward();
        }
    };


    public OnlineSpointHelper(ApplicationController app) {
        this.app = app;
        handler = new Handler(Looper.getMainLooper());
        // A missing or empty preference leaves a fresh model with both fields at 0.
        String data = app.getPref().getString("PREF_DATA_ONLINE_SPOINT", "");
        model = new ModelOnlineSpoint();
        if (!TextUtils.isEmpty(data)) {
            model.fromString(data);
        }
    }

    /**
     * Synchronized so concurrent first calls build one instance; later calls ignore the argument.
     */
    public static synchronized OnlineSpointHelper getInstant(ApplicationController application) {
        if (mInstant == null) {
            mInstant = new OnlineSpointHelper(application);
        }

        return mInstant;
    }

    private void sendIQGetReward() {
        if (app.getXmppManager().isAuthenticated()) {
            // A separate thread is used because sendPacketThenWaitingResponse waits for the reply.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    IQ iq = new IQOnlineSpoint();
                    iq.setType(IQ.Type.GET);
                    IQOnlineSpoint iqResult;
                    try {
                        iqResult = (IQOnlineSpoint) app.getXmppManager().sendPacketThenWaitingResponse(iq, false);
                        // Only a RESULT with error code 0 counts as success; anything else leaves
                        // the model as the runnable saved it.
                        if (iqResult != null && iqResult.getType() != null && iqResult.getType() == IQ.Type.RESULT) {
                            if (iqResult.getErrorCode() == 0) {
                                Log.d(TAG, "S----------done sendIQGetReward");
                                // isDoneInDay and checkResendIQGetReward test this stamp via
                                // TimeHelper.checkTimeInDay to skip further work.
                                model.setLastTimeSendToServer(System.currentTimeMillis());
                                model.setTimeOnline(0);
                                app.getPref().edit().putString("PREF_DATA_ONLINE_SPOINT", model.toString()).apply();

                                int bonus = iqResult.getBonus();

                                showToastSpoint(app.getResources().getString(R_2.string.online_spoint_bonus, bonus));
                            } else {
                                Log.i(TAG, "S----------error sendIQGetReward: " + iqResult.getErrorCode());
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "S----------error sendIQGetReward", e);
                    }
                }
            });
            thread.start();
        }
    }

    private void updateModel(boolean done) {
        if (done) {
            model.setTimeOnline(app.getConfigBusiness().getTimeSpointBonus());
        } else {
            model.setTimeOnline(0);
        }
        app.getPref().edit().putString("PREF_DATA_ONLINE_SPOINT", model.toString()).apply();
    }

    public boolean checkResendIQGetReward() {
        long lastTimeSendToServer = model.getLastTimeSendToServer();
        // Both conditions are needed: with a 600000 ms target, timeOnline 600000 passes the first
        // test and timeOnline 0 fails it.
        if (model.getTimeOnline() >= app.getConfigBusiness().getTimeSpointBonus()
                && !TimeHelper.checkTimeInDay(lastTimeSendToServer)) {
            Log.d(TAG, "S----------resendIQGetReward");
            sendIQGetReward();
            return true;
        }
        return false;
    }

    public void onBackground() {
        // Missing, invalid or anonymous accounts and a zero duration switch the feature off.
        if (app.getReengAccountBusiness().getCurrentAccount() == null
                || !app.getReengAccountBusiness().isValidAccount()
                || app.getReengAccountBusiness().isAnonymousLogin()
                || app.getConfigBusiness().getTimeSpointBonus() == 0) {
            return;
        }
        if (model == null || model.isDoneInDay()) {
            return;
        }
        Log.i(TAG, "S----------onBackground");
        // Zeroing timeOnline discards partial time: with a 600000 ms target, leaving after 400000
        // ms makes the next onForeground wait the full 600000 ms.
        handler.removeCallbacks(runnable);
        updateModel(false);
    }

    public void onForeground() {
        if (app.getReengAccountBusiness().getCurrentAccount() == null
                || !app.getReengAccountBusiness().isValidAccount()
                || app.getReengAccountBusiness().isAnonymousLogin()
                || app.getConfigBusiness().getTimeSpointBonus() == 0) {
            return;
        }
        if (model == null || model.isDoneInDay()) {
            return;
        }
        // A reached but unsent target is sent now instead of starting a new timer.
        if (checkResendIQGetReward()) {
            return;
        }

        long remainTime = app.getConfigBusiness().getTimeSpointBonus() - model.getTimeOnline();
        Log.i(TAG, "S----------onForeground remainTime: " + remainTime);
        timeStartCount = System.currentTimeMillis();
        handler.postDelayed(runnable, remainTime);
    }

    /**
     * Clears the stored JSON and the model, so no send time or counted time remains.
     */
    public void restData() {
        app.getPref().edit().putString("PREF_DATA_ONLINE_SPOINT", "").apply();
        model = new ModelOnlineSpoint();
    }


    public void showToastSpoint(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LayoutInflater inflater = LayoutInflater.from(app);
                View layout = inflater.inflate(R_2.layout.custom_toast_online_spoint, null, false);
                TextView text = (TextView) layout.findViewById(R_2.id.text);
                Toast toast = new Toast(app);
                toast.setGravity(Gravity.TOP, 0, 200);
                toast.setView(layout);
                // An empty message falls back to a generic error string.
                if (TextUtils.isEmpty(message))
                    text.setText(R_2.string.e601_error_but_undefined);
                else text.setText(message);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }

}
