package com.zalrobex.sdk.core.broadcast.receiver;

import android.content.Context;
import android.content.Intent;

import app.receiver.SdkJobAction;
import executor.SdkExecutor;

/**
 * Companion of SdkReceiver: builds its explicit intent and registers the SDK, which sends the
 * enable broadcast with the stored client id.
 */
public final class SdkReceiverCompanion {
    SdkReceiverCompanion() {
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SdkReceiver.class);
    }

    public void register(Context context) {
        SdkExecutor.execute(this, new SdkJobAction(context, 0));
    }
}
