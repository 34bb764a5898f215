/*
 * Reads a web URL and JSON-encoded settings from the job extras. When the URL is non-empty, it
 * submits a TaskDispatcher holding both, plus the job parameters, to SdkExecutor and keeps the job
 * open.
 */
package com.zalrobex.sdk.core.repository.kpi.web;

import app.camera.TaskDispatcher;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.BaseBundle;


import com.zalrobex.min.sdk.DefaultIntervalPolicy;
import com.zalrobex.min.sdk.JsonConverter;
import com.zalrobex.min.sdk.ProtocolSerializerHolder;
import com.zalrobex.min.sdk.UsageTimeSource;
import executor.SdkExecutor;

public final class WebAnalysisJobService extends JobService {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public boolean onStartJob(JobParameters params) {
        if (params != null) {

            try {
                // JobParameters extras are a PersistableBundle, which extends BaseBundle. An
                // absent WebUrl yields an empty string rather than null.
                String url = ((BaseBundle) params.getExtras()).getString("WebUrl", "");

                UsageTimeSource webAnalysisSettings;

                String settingsJson = ((BaseBundle) params.getExtras()).getString("WebAnalysisSettings");

                if (settingsJson != null) {
                    // A null parse result falls back to the default policy. An exception thrown
                    // while parsing goes to the catch below, and the job does not start at all.
                    webAnalysisSettings = (UsageTimeSource)((JsonConverter) ProtocolSerializerHolder.serializer.getValue()).fromJson(settingsJson);
                    if (webAnalysisSettings == null) {
                        webAnalysisSettings = DefaultIntervalPolicy.DEFAULT;
                    }
                } else {
                    webAnalysisSettings = DefaultIntervalPolicy.DEFAULT;
                }

                // With an empty URL nothing is submitted and the method returns false, telling the
                // system there is no ongoing work.
                if (url.length() > 0) {
                    executor.SdkExecutor.execute(this, new TaskDispatcher(this, url, webAnalysisSettings, params, 1));
                    return true;
                }
            } catch (Exception e) {
            }
        }

        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks JobScheduler to reschedule the job when the system stops it early.
        return true;
    }
}
