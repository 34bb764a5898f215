/*
 * Decides whether a subscription info sync may run now, based on the SDK enable flag, the last
 * sync moment stored in preferences and the remote config's sync section. Preferences, config and
 * the Wi-Fi provider are lazies, so each is resolved only when isAvailable first needs it. The
 * result is true when the count period since the last sync has passed. It is also true when all
 * four of these hold together: the total period has passed, the last sync fell on a different
 * local day, the current time value is in the config's list, and a Wi-Fi snapshot exists.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import app.datetime.ZonedMoment;
import app.init.SdkInit;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;
import kotlin.Lazy;

public final class SyncEligibility implements BooleanProbe {

    public final Context context;
    public final Lazy preferencesLazy;
    public final Lazy configManagerLazy;
    public final Lazy wifiProviderLazy;
    public ZonedMoment lastSync;

    public SyncEligibility(Context sdkContext) {
        this.context = sdkContext;

        SyncEligibilityLazy initPreferenceStore = new SyncEligibilityLazy(this, 0);
        this.preferencesLazy = kotlin.LazyKt.lazy(initPreferenceStore);

        SyncEligibilityLazy initConfigManager = new SyncEligibilityLazy(this, 1);
        this.configManagerLazy = kotlin.LazyKt.lazy(initConfigManager);

        SyncEligibilityLazy initWifiProvider = new SyncEligibilityLazy(this, 2);
        this.wifiProviderLazy = kotlin.LazyKt.lazy(initWifiProvider);
    }

    @Override
    public final boolean isAvailable() {
        SdkInit sdkInit = SdkInit.INSTANCE;
        // When the SDK is disabled nothing else is evaluated, so none of the lazies is touched.
        boolean metricsAllowed = SdkInit.isSdkEnabled(this.context);
        if (!metricsAllowed) {
            return false;
        }

        // The sync limits are taken from the remote settings on every call, so config changes
        // apply on the next check.
        CellInfoList cellConfig = (CellInfoList) ((RemoteConfigManager) this.configManagerLazy.getValue()).getSettings().getSubscriptionSync().config;

        ZonedMoment currentMoment = new ZonedMoment(true);
        // The last sync moment is read once from the preferences and then cached
        ZonedMoment subscriptionMoment = this.lastSync;
        if (subscriptionMoment == null) {
            // The stored timestamp defaults to 0 when absent. Because nothing here ever updates
            // lastSync, a sync recorded in preferences after this first read is not seen by this
            // instance.
            subscriptionMoment = new ZonedMoment(Long.valueOf(((PreferenceStore) this.preferencesLazy.getValue()).getLong(0L, "subscription_info_last_sync_timestamp")), null, 2);
            this.lastSync = subscriptionMoment;
        }

        // Both limits count whole days from the last sync. For example, with a last sync on day 10
        // and a total of 3, totalExpired becomes true once day 13 has passed.
        boolean totalExpired = subscriptionMoment.plusDays(cellConfig.getTotal()).isInPast();
        boolean countExpired = subscriptionMoment.plusDays(cellConfig.getCount()).isInPast();

        // Same day means equal start-of-day millis, with both moments taken in the default zone.
        boolean sameDay = (currentMoment.withDefaultZone().startOfDay().millis == subscriptionMoment.withDefaultZone().startOfDay().millis);

        // Wi-Fi counts as present only when the provider currently holds a snapshot.
        boolean hasWifi = ((WifiDataProvider) ((SdkObserver) this.wifiProviderLazy.getValue())).getWifiSnapshot() != null;

        List allowedHours = cellConfig.getCells();
        ZonedMoment localMoment = currentMoment.withDefaultZone();
        BaseDateTime time = new DateTime(localMoment.millis, localMoment.zone);
        boolean activeHourMatch = allowedHours.contains(time.a().o().b(time.b()));

        TelephonyUtils.ensureStringNotNullLazy(null, new SyncDecisionMessage(countExpired, totalExpired, sameDay, activeHourMatch, hasWifi, subscriptionMoment));

        // countExpired alone is enough. Otherwise all four other conditions must hold, so a case
        // where the total period has expired on a new day with a listed time value, but there is
        // no Wi-Fi snapshot, still gives false.
        return countExpired || (totalExpired && !sameDay && activeHourMatch && hasWifi);
    }
}
