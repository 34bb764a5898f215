package com.zalrobex.sdk.core.broadcast.receiver;

import android.content.Context;
import android.content.Intent;

import com.zalrobex.min.sdk.SdkException;

/** Tells the host the outcome of the SDK's account sync for a host id. */
public final class HostReceiverSender {
    private HostReceiverSender() {
    }

    public static void send(Context context, String hostId, SdkException status) {
        Intent intent = HostReceiverIntent.create(context, HostReceiver.SdkType.SdkStatus, hostId);
        intent.putExtra("sdkError", status.errorCode());
        context.sendBroadcast(intent);
    }
}
