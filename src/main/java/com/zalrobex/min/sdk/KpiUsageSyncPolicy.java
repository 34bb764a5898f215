/*
 * Daily gate: isSatisfied is true only when the current calendar day in the default zone is later
 * than the day of the last KPI usage sync, whose time is read from preferences on first check and
 * then held in lastSyncDate.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import app.datetime.ZonedMoment;

public final class KpiUsageSyncPolicy implements BooleanProbe {
    public ZonedMoment lastSyncDate;
    public final PreferenceStore preferences;

    public KpiUsageSyncPolicy(Context context) {
        PreferenceStore settings = SdkExtensions.getCellRepository(context).getPreferences();
        this.preferences = settings;
    }

    @Override
    public final boolean isSatisfied() {
        ZonedMoment startOfDay = new ZonedMoment(true).withDefaultZone().startOfDay();
        ZonedMoment lastSync = this.lastSyncDate;
        if (lastSync == null) {
            // Loaded once from preferences and cached afterwards
            lastSync = new ZonedMoment(Long.valueOf(preferences.getLong(0L, "kpiUsageSyncDate")), null, 2);
            this.lastSyncDate = lastSync;
        }
        // Both sides are cut to the start of their day, so a last sync at 23:50 yesterday and a
        // check at 00:10 today gives true, while two times on the same day give false.
        return startOfDay.isAfter(lastSync.withDefaultZone().startOfDay());
    }
}
