package com.zalrobex.sdk.core.repository.kpi.mobility;

import android.app.IntentService;
import android.content.Intent;

import app.camera.CallbackDispatcher2;
import executor.SdkExecutor;

/**
 * Receives the activity-transition results that the SDK requests; the latest transition becomes
 * the SDK's current mobility status.
 */
public final class ActivityRecognizedService extends IntentService {
    /** Always 0. Reading it has no effect. */
    public static final int DEFAULT_VALUE = 0;

    public ActivityRecognizedService() {
        super("ActivityRecognizedService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            SdkExecutor.execute(this, new CallbackDispatcher2(9, intent, this));
        }
    }
}
