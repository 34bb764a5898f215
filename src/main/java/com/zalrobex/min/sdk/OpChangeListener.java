/*
 * Listens for AppOps operation changes on behalf of a NetworkMonitor. On each callback it
 * evaluates the monitor's receiver as a SystemServiceProvider. It then sends the Boolean result to
 * the monitor inside a FlagUpdate tagged 1.
 */
package com.zalrobex.min.sdk;

import android.app.AppOpsManager;
import events.FlagUpdate;

public final class OpChangeListener implements AppOpsManager.OnOpChangedListener {

    public final NetworkMonitor owner;

    public OpChangeListener(NetworkMonitor networkMonitor) {
        this.owner = networkMonitor;
    }

    @Override
    public final void onOpChanged(String op, String packageName) {
        TelephonyUtils.ensureStringNotNullLazy(null, new LogMessage2(op, packageName, 0));
        NetworkMonitor monitor = this.owner;
        // The receiver must be a SystemServiceProvider whose invoke returns a Boolean; a null
        // result throws NullPointerException when unboxed.
        boolean accurate = (Boolean) ((SystemServiceProvider) monitor.receiver).invoke();
        monitor.update(new FlagUpdate(1, accurate));
    }
}
