/*
 * Broadcast receiver bound to one WifiScanner. On each broadcast it dispatches a
 * CallbackDispatcher for that scanner through ReceiverHelper.runSafely, then sets the scanner's
 * scanStarted flag.
 */
package com.zalrobex.min.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalrobex.min.sdk.receiver.ReceiverHelper;

public final class ConnectivityReceiver2 extends BroadcastReceiver {
    public final WifiScanner owner;

    public ConnectivityReceiver2(WifiScanner owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WifiScanner scanner = this.owner;
        try {
            // The dispatcher is created with the scanner and kind 22. Any exception that escapes
            // runSafely is swallowed by the catch below.
            ReceiverHelper.runSafely(this, new CallbackDispatcher(scanner, 22));
        } catch (Exception e) {
            // the scan is flagged as started even when dispatching fails
        }

        scanner.scanStarted = true;
    }
}
