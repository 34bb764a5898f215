package com.zalrobex.sdk.core.broadcast.receiver;

import android.content.Context;
import android.content.Intent;

/** The explicit intent of the SDK's HeartbeatReceiver. */
public final class HeartbeatReceiverIntent {
    private HeartbeatReceiverIntent() {
    }

    public static Intent create(Context context) {
        return new Intent(context, HeartbeatReceiver.class);
    }
}
