/*
 * Lazily created singleton that inspects the first entry returned by
 * ActivityManager.getRunningTasks to answer back-navigation questions. Each check asks for up to
 * 10 tasks, reads index 0 and compares a class name with the one passed in. Any exception becomes
 * a logged false, so an empty list, missing activity info or a lookup failure all mean "no".
 */
package com.tallaren.superapp.helper;

import android.app.ActivityManager;
import android.content.Context;

import com.tallaren.superapp.util.Log;

import java.util.List;

public class BackStackHelper {
    private static final String TAG = "BackStackHelper";
    private static BackStackHelper instance = null;

    /**
     * synchronized so two threads calling at once cannot create two instances.
     */
    public synchronized static BackStackHelper getInstance() {
        if (instance == null) {
            instance = new BackStackHelper();
        }
        return instance;
    }

    /**
     * True only when the first task holds exactly one activity and its top activity's class name
     * equals activityName.
     */
    public boolean checkIsLastInStack(Context context, String activityName) {
        try {
            ActivityManager mngr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(10);
            Log.i(TAG, "last activity in stack = " + taskList.get(0).topActivity.getClassName());
            if (taskList.get(0).numActivities == 1 &&
                    taskList.get(0).topActivity.getClassName().equals(activityName)) {
                Log.i(TAG, "this is last activity in the stack");
                return true;
            } else {
                Log.i(TAG, "this is not last activity in the stack");
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception", ex);
        }
        return false;
    }

    /**
     * Compares against the task's base activity, the one at the bottom of the stack, rather than
     * the top.
     */
    public boolean isBackToChooseContact(Context context, String activityName) {
        try {
            Log.i(TAG, "activityName: " + activityName);
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
            if (taskInfo.get(0).baseActivity.getClassName().equals(activityName)) {
                return true;
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception", ex);
        }
        return false;
    }

    public boolean isBackToHome(Context context, String activityName) {
        try {
            Log.i(TAG, "activityName: " + activityName);
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
            // Both conditions must hold: the top activity must match and numRunning must be at
            // most 2, so a task with 3 running activities yields false.
            if (taskInfo.get(0).topActivity.getClassName().equals(activityName) && taskInfo.get(0).numRunning <= 2) {
                return true;
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception", ex);
        }
        return false;
    }

}
