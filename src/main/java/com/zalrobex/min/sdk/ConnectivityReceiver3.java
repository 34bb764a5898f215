/*
 * Broadcast receiver that, for any intent it receives, reloads its owner NetworkMonitor's receiver
 * field from the current config and then passes that value to updateReceiver.
 */
package com.zalrobex.min.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityReceiver3 extends BroadcastReceiver {

    public final NetworkMonitor owner;


    public ConnectivityReceiver3(NetworkMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The field is written before updateReceiver runs, so the owner's stored value matches
        // what it is given; the intent itself is never read.
        this.owner.receiver = ((ConfigHolder10) this.owner.primary.getValue()).config.getCurrent();
        this.owner.updateReceiver(this.owner.receiver);
    }
}
