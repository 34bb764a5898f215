/*
 * Receives broadcasts and forwards location on/off changes to one of two monitors, chosen by mode.
 * Mode 0 pushes a LocationAvailability2 to a LocationModeMonitor whenever the enabled flag differs
 * from its current value. Any other mode updates a LocationSettingsMonitor only when location
 * turns off. Both read LocationManager.isLocationEnabled and do nothing before Pie, the first
 * release with that API.
 */
package com.zalrobex.min.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

public final class LocationStateReceiver extends BroadcastReceiver {
    public final int mode;
    public final ListeningSource source;

    public LocationStateReceiver(ListeningSource source, int mode) {
        super();
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch(this.mode) {
            case 0: {
                LocationModeMonitor monitor = (LocationModeMonitor)this.source;
                if(OsVersion.isAtLeastPie()) {
                    LocationAvailability2 current = (LocationAvailability2)monitor.getReference();
                    // A missing current value counts as disabled, so the first broadcast posts
                    // only if location is on.
                    boolean wasEnabled = current != null ? current.available : false;
                    boolean enabled = ((LocationManager)monitor.locationManager.getValue()).isLocationEnabled();
                    if(wasEnabled != enabled) {
                        monitor.updateData(new LocationAvailability2(enabled));
                    }
                }

                return;
            }
            default: {
                LocationSettingsMonitor settingsMonitor = (LocationSettingsMonitor)this.source;
                if(OsVersion.isAtLeastPie()) {
                    SettingsProvider current = (SettingsProvider)settingsMonitor.getReference();
                    // A missing current value counts as inactive, so with no prior state nothing
                    // is posted.
                    boolean wasEnabled = current != null ? current.isActive() : false;
                    boolean enabled = ((LocationManager)settingsMonitor.passiveLocation.getValue()).isLocationEnabled();
                    // Only the on-to-off transition is posted; turning location on produces no
                    // update here.
                    if(wasEnabled && !enabled) {
                        FeatureState featureState = (FeatureState)settingsMonitor.networkSettings.getData();
                        // A null network feature state is replaced by DisabledFeature.INSTANCE, so
                        // the new state never holds null in that slot.
                        settingsMonitor.updateData(new LocationSettingsState(LocationSettingsMonitor.resolveState(settingsMonitor, null, null, null, null, 15), featureState == null ? DisabledFeature.INSTANCE : featureState));
                    }
                }
            }
        }
    }
}
