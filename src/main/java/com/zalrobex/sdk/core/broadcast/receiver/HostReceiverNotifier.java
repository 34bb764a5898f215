/*
 * Sends three report types to the host's HostReceiver within this app's package: ClientId with the
 * client id, HostAddress with the address in "sdkValue", and SdkStatus with an event's text.
 */
package com.zalrobex.sdk.core.broadcast.receiver;

import android.content.Context;
import android.content.Intent;

/** Tells the host the client id the SDK runs with, its host address, and status events. */
public final class HostReceiverNotifier {
    private HostReceiverNotifier() {
    }

    public static void send(Context context, String clientId) {
        context.sendBroadcast(HostReceiverIntent.create(context, HostReceiver.SdkType.ClientId, clientId));
    }

    public static void notifyHost(Context context, String hostAddress) {
        // The address report carries no client id.
        Intent intent = HostReceiverIntent.create(context, HostReceiver.SdkType.HostAddress, null);
        intent.putExtra("sdkValue", hostAddress);
        context.sendBroadcast(intent);
    }

    public static void sendStatus(Context context, String clientId, Object event) {
        Intent intent = HostReceiverIntent.create(context, HostReceiver.SdkType.SdkStatus, clientId);
        // String.valueOf turns a null event into the text "null" rather than failing.
        intent.putExtra("sdkValue", String.valueOf(event));
        context.sendBroadcast(intent);
    }
}
