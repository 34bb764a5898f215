/*
 * Handles two internal broadcasts. A finished session is passed, with its id and end time, to each
 * callback in SessionState.sessionListeners, and a service-terminated broadcast clears
 * SessionState.serviceTerminating. The constructor stores the first instance in a static field,
 * and only that instance gets a registeredActions list.
 */
package com.pelnevel.appanalyzer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class InternalBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "IBR";

    private static InternalBroadcastReceiver instance;
    List<String> registeredActions;

    static String ACTION_SESSION_FINISHED = "com.pelnevel.appanalyzer.action.sessionFinished";
    static String EXTRA_SESSION_ENDED_AT = "sessionEndedAt";
    static String EXTRA_SESSION_ID = "sessionId";
    static String ACTION_SERVICE_TERMINATED = "com.pelnevel.appanalyzer.action.serviceTerminated";

    public InternalBroadcastReceiver() {
        if (instance == null) {
            registeredActions = new ArrayList<>();
            instance = this;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The two action strings differ, so at most one of these branches runs for a given intent.
        if(intent.getAction().equals(ACTION_SESSION_FINISHED)) {
            AppLog.info(TAG, "Session finished");
            if(SessionState.sessionListeners!= null) {
                for(PelnevelSDKSessionFinishedCallback cb: SessionState.sessionListeners) {
                    // If an extra is missing, both the session id and the end time are delivered
                    // as -1.
                    cb.sessionFinished(intent.getIntExtra(EXTRA_SESSION_ID, -1), intent.getLongExtra(EXTRA_SESSION_ENDED_AT, -1));
                }
            }
        }
        if(intent.getAction().equals(ACTION_SERVICE_TERMINATED)) {
            AppLog.info(TAG, "Service terminated");
            SessionState.serviceTerminating = false;
        }
    }

}
