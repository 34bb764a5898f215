package com.zalrobex.sdk.core.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.camera.CallbackDispatcher2;
import executor.SdkExecutor;

/**
 * The job (id 270787, persisted, needs a network) that starts the SDK: the start check and the
 * start itself run off the main thread, and the job is finished by them, not rescheduled.
 */
public final class StartSdkJobService extends JobService {
    /** The receiver the SDK's async start work runs on. */
    public static final Companion Companion = new Companion();

    @Override
    public boolean onStartJob(JobParameters params) {
        SdkExecutor.execute(Companion, new CallbackDispatcher2(17, this, params));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
