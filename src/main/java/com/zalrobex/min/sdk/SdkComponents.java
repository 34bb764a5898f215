/*
 * Collects five shared dependencies from a context at construction. Four come from the cell
 * repository returned by TelephonyUtils, and the cache manager is built fresh from helpers that
 * wrap the same context.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import cache.CacheManager;
import app.location.LocationRequester;

public final class SdkComponents {
    public final SnapshotHolder settings;
    public final SimSyncChecker configuration;
    public final CacheManager cacheManager;
    public final SdkObserver subscriptionRepository;
    public final IpInfoClient userSettings;

    public SdkComponents(Context context) {
        this.settings = TelephonyUtils.getCellRepository(context).getSnapshotHolder();
        this.configuration = TelephonyUtils.getCellRepository(context).getSimSyncChecker();
        this.cacheManager = new CacheManager(new MediaHelper(context, 2), new LocationRequester(context), new ContextServiceHolder(context, 1));
        this.subscriptionRepository = TelephonyUtils.getCellRepository(context).getSdkObserver();
        // getValue on the lazy ipInfoClient forces it to be created during construction if it does
        // not exist yet.
        this.userSettings = (IpInfoClient) TelephonyUtils.getCellRepository(context).ipInfoClient.getValue();
    }
}
