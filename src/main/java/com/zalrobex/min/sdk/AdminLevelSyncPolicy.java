/*
 * Decides whether an administrative-level sync may run. It may run once the sync interval from the
 * remote settings, in minutes, has passed since the last-sync time stored in preferences. The
 * stored time is read on the first call and cached in lastSyncCheck. The RemoteConfigManager
 * holding the settings is created lazily on first use.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import app.datetime.ZonedMoment;
import kotlin.Lazy;

public final class AdminLevelSyncPolicy implements BooleanProbe {
    public ZonedMoment lastSyncCheck;
    public final Context context;
    public final PreferenceStore storage;
    public final Lazy syncConfig;

    public AdminLevelSyncPolicy(final Context context) {
        final PreferenceStore preferences = SdkServices.from(context).getPreferences();
        this.context = context;
        this.storage = preferences;
        this.syncConfig = kotlin.LazyKt.lazy(new DeferredLogSupplier(this, 3));
    }

    @Override
    public final boolean isAvailable() {
        ZonedMoment zonedMoment = this.lastSyncCheck;
        // Only a successful read is cached. After a failure the current time is used and nothing
        // is cached, so the check fails unless the interval is zero or less, and the next call
        // reads the store again.
        if (zonedMoment == null) {
            try {
                // With 0L passed alongside the key as the fallback, a never-stored value gives a
                // moment at millis 0, so the check passes.
                zonedMoment = new ZonedMoment(Long.valueOf(this.storage.getLong(0L, "AdministrativeLevelLastSync")), null, 2);
                this.lastSyncCheck = zonedMoment;
            }
            catch (final Exception ex) {
                zonedMoment = new ZonedMoment(true);
            }
        }
        final RemoteConfigManager remoteConfigManager = (RemoteConfigManager)this.syncConfig.getValue();
        final SdkSettings settings = remoteConfigManager.getSettings();
        // Example: a last sync at 12:00 with a 60-minute interval gives true only after 13:00.
        final boolean inPast = zonedMoment.plusMinutes(settings.getAdministrativeLevelSettings().getSyncInterval()).isInPast();
        new StringBuilder("Can Sync AdministrativeLevel: ").append(inPast);
        return inPast;
    }
}
