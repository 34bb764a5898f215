/*
 * Reports an SdkError to this app's HostReceiver: the client id and the stopping exception's error
 * code under "sdkError", sent as a broadcast limited to this package.
 */
package com.zalrobex.sdk.core.broadcast.receiver;

import android.content.Context;
import android.content.Intent;

import com.zalrobex.min.sdk.SdkException;

/** Tells the host why the SDK's service stopped. */
public final class HostNotifier {
    private HostNotifier() {
    }

    public static void notifyStop(Context context, String clientId, SdkException reason) {
        Intent intent = HostReceiverIntent.create(context, HostReceiver.SdkType.SdkError, clientId);
        intent.putExtra("sdkError", reason.errorCode());
        context.sendBroadcast(intent);
    }
}
