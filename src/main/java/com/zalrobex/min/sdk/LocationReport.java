/*
 * Bundles a positioning snapshot with a priority provider, the current foreground state and a pair
 * of event rates, and exposes them as settings and foreground state. Foreground queries go to the
 * held ForegroundState, while isActive is fixed at true. toString writes a one-line diagnostic of
 * position, age, priority, foreground flags, settings and event rates. getSettings packages the
 * snapshot, the priority's interval and the event rates into a new LocationWrapper.
 */
package com.zalrobex.min.sdk;

import android.location.Location;
import kotlin.Lazy;
import app.datetime.ZonedMoment;

public final class LocationReport implements SettingsProvider, ForegroundState {

    public final app.imageloader.MultiRoleHandler provider;

    public final positioning.Snapshot priority;

    public final ForegroundState foregroundState;

    public final SdkTaskHolder eventRates;

    public LocationReport(app.imageloader.MultiRoleHandler multiRoleHandler, positioning.Snapshot snapshot, ForegroundState foregroundState, SdkTaskHolder sdkTaskHolder) {
        this.provider = multiRoleHandler;
        this.priority = snapshot;
        this.foregroundState = foregroundState;
        this.eventRates = sdkTaskHolder;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isAppForeground() {
        return this.foregroundState.isAppForeground();
    }

    @Override
    public boolean isSdkForeground() {
        return this.foregroundState.isSdkForeground();
    }

    @Override
    public String toString() {
        // Requires the snapshot to be a fused.Data and, below, the provider's primary to be a
        // positioning.Priority; otherwise the casts throw.
        fused.Data data = (fused.Data) this.priority;
        Location location = data.location;
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        float accuracy = location.getAccuracy();
        long millis = new ZonedMoment(true).millis;
        Lazy start = data.start;
        // Age of the fix is now minus the snapshot's start millis; for example now 10000 and start
        // 7500 give an elapsedTime of 2500.
        long elapsedMillis = millis - ((ZonedMoment) start.getValue()).millis;
        positioning.Priority priority = (positioning.Priority) this.provider.primary;
        String priorityLabel = String.valueOf(priority.label());
        long timestamp = ((ZonedMoment) start.getValue()).millis;
        ForegroundState foregroundState = this.foregroundState;
        boolean appForeground = foregroundState.isAppForeground();
        boolean sdkForeground = foregroundState.isSdkForeground();
        String settings = priority.describe();
        SdkTaskHolder eventRates = this.eventRates;
        StringBuilder sb = new StringBuilder("location: (");
        sb.append(latitude);
        sb.append(", ");
        sb.append(longitude);
        sb.append(")[");
        sb.append(accuracy);
        sb.append("], client: gms, elapsedTime: ");
        sb.append(elapsedMillis);
        sb.append(", priority: ");
        sb.append(priorityLabel);
        sb.append(", timestamp: ");
        sb.append(timestamp);
        sb.append(", appHostForeground: ");
        sb.append(appForeground);
        sb.append(", sdkForeground: ");
        sb.append(sdkForeground);
        sb.append(", settings: ");
        sb.append(settings);
        sb.append(", events/hour (short): ");
        // Both slots of eventRates must hold Double values; they are printed as the short and
        // custom hourly rates.
        sb.append((Double) eventRates.primary);
        sb.append(", events/hour (custom): ");
        sb.append((Double) eventRates.secondary);
        return sb.toString();
    }

    @Override
    public positioning.Snapshot getSnapshot() {
        return this.priority;
    }

    /**
     * Builds a new LocationWrapper on each call, taking the interval from the Priority held as the
     * provider's primary.
     */
    @Override
    public LocationWrapper getSettings() {
        return new LocationWrapper(getSnapshot(), ((positioning.Priority) this.provider.primary).getInterval(), this.eventRates);
    }
}
