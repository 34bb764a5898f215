/*
 * Controller whose readiness is whatever its current BooleanProbe reports. It never reports
 * refreshing or paused, and reset does nothing. Each refreshCredentials call fetches config
 * through a lazily created RemoteConfigManager and logs a CredentialsRefresh analytics event.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class CredentialsManager implements Controller {

    public final AnalyticsTracker eventBus;
    public final Lazy lazyCredentials;
    public BooleanProbe provider;

    public CredentialsManager(Context context) {
        context.getClass();
        // Starts with a ProviderCheck probe built from the context and 2. setProvider may replace
        // it at any time.
        BooleanProbe defaultProvider = new ProviderCheck(context, 2);
        this.provider = defaultProvider;
        ServiceLocator2 locator = new ServiceLocator2(context, 11);
        this.lazyCredentials = kotlin.LazyKt.lazy(locator);
        this.eventBus = TelephonyUtils.getCellRepository(context).getAnalyticsTracker();
    }

    @Override
    public final boolean isRefreshing() {
        return false;
    }

    @Override
    public final boolean isPaused() {
        return false;
    }

    @Override
    public final BooleanProbe getProvider() {
        return this.provider;
    }

    @Override
    public final void setProvider(BooleanProbe provider) {
        // Rejects null with a NullPointerException before storing it, so isReady never calls a
        // null probe.
        provider.getClass();
        this.provider = provider;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean isReady() {
        return getProvider().isAvailable();
    }

    @Override
    public final void refreshCredentials(Function0 function0) {
        // The first call builds the manager through ServiceLocator2, and later calls reuse it.
        RemoteConfigManager remoteConfigManager = (RemoteConfigManager) this.lazyCredentials.getValue();

        TelephonyUtils.fetchConfig(remoteConfigManager, new a0.u_2(this, 25));
        this.eventBus.logAnalyticsEvent(AppEvent2.CredentialsRefresh, true);
    }
}
