/*
 * Worker that stays busy for up to MAX_EXECUTION_TIME milliseconds (120000), checking isStopped in
 * a loop. It returns one result as soon as it is stopped and another when the time runs out.
 */
package com.pelnevel.appanalyzer;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class PelnevelWorkManager extends Worker {

    private static final long MAX_EXECUTION_TIME = 120000;

    public PelnevelWorkManager(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        // Run for a maximum of 120 seconds
        long startTime = System.currentTimeMillis();
        while ((System.currentTimeMillis() - startTime) < MAX_EXECUTION_TIME) {
            if (isStopped()) {
                return ListenableWorker.Result.a();
            }
        }

        // Not stopped within 120 seconds
        return ListenableWorker.Result.c();
    }
}
