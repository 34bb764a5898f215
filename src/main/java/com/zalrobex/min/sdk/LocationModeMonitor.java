/*
 * Publishes whether device location is enabled, and watches for location mode changes while the
 * source has listeners. Both steps run only when OsVersion.isAtLeastPie is true. Otherwise neither
 * method does anything and no value is ever published.
 */
package com.zalrobex.min.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import kotlin.Lazy;

public final class LocationModeMonitor extends ListeningSource {
    public final Context context;
    public final Lazy locationManager;
    public final Lazy modeReceiver;

    public LocationModeMonitor(Context context) {
        this.context = context;
        locationManager = kotlin.LazyKt.lazy(new LocationServiceProvider(this, 0));
        modeReceiver = kotlin.LazyKt.lazy(new LocationServiceProvider(this, 1));
    }

    @Override
    public void onFirstListener() {
        if (OsVersion.isAtLeastPie()) {
            BroadcastReceiver broadcastReceiver = (BroadcastReceiver) modeReceiver.getValue();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.location.MODE_CHANGED");
            ReceiverUtils.registerReceiverCompat(context, broadcastReceiver, intentFilter);
            // LocationManager.isLocationEnabled exists from Android API level 28, so this read
            // also sits behind the version gate.
            setReference(new LocationAvailability2(((LocationManager) locationManager.getValue()).isLocationEnabled()));
        }
    }

    @Override
    public void onLastListener() {
        if (OsVersion.isAtLeastPie()) {
            // Unregisters the same lazily created receiver that onFirstListener registered. If
            // that registration never happened, Context.unregisterReceiver throws
            // IllegalArgumentException.
            context.unregisterReceiver((BroadcastReceiver) modeReceiver.getValue());
        }
    }
}
