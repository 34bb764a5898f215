/*
 * Reads an integer setting code from the broadcast, maps it to a TestType (Unknown when nothing
 * matches) and passes that type with the context to SdkExecutor.
 */
package com.zalrobex.sdk.core.repository.config.remote;

import app.camera.CallbackDispatcher2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.speedtest.TestType;
import executor.SdkExecutor;


public final class FirebaseHostRemoteConfig$SdkReceiver extends BroadcastReceiver {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to Unknown's code, so it resolves to Unknown through the normal
        // search.
        int code = intent.getIntExtra("KPI_SETTINGS_REQUEST", TestType.Unknown.getCode());
        TestType[] values = TestType.values();
        int count = values.length;

        int index = 0;

        TestType type;
        // Linear search for the first TestType whose code matches. If several types share a code,
        // the earliest in declaration order wins. A code with no match falls back to Unknown
        // below.
        while (true) {
            if (index >= count) {
                type = null;
                break;
            }

            TestType candidate = values[index];
            if (candidate.getCode() == code) {
                type = candidate;
                break;
            }

            ++index;
        }

        if (type == null) {
            type = TestType.Unknown;
        }

        new StringBuilder("Received petition of setting ").append(type.name());

        executor.SdkExecutor.execute(this, new CallbackDispatcher2(type, context, this));
    }
}
