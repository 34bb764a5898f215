/*
 * Drives web measurement runs for the MeasurementType.web condition: onEvent turns selected state
 * changes into a cookie-clear request while the connection provider is running. requestCookieClear
 * clears the cache, then either hands a WebAnalysisListener callback to checkCondition through an
 * ActionDispatcher or reports false straight to that callback. The MetricsManager read from
 * cookieState is created lazily from the telephony repository on first request.
 */
package com.zalrobex.min.sdk;

import android.webkit.CookieManager;

import app.telemetry.MetricsManager;
import kotlin.Lazy;

public final class CookieClearTrigger
        extends EventConditionController
{

    public final ConnectionProvider2 connectionProvider;
    public final Lazy cookieState;


    public CookieClearTrigger(ConnectionProvider2 settingsRepository, CellInfoCollector connectionMonitor, DependencyContainer sdkAccountRepository, WindowProvider telephonyRepository) {
        super(MeasurementType.web, settingsRepository, telephonyRepository, sdkAccountRepository, connectionMonitor);
        this.connectionProvider = settingsRepository;

        ServiceProvider3 locationServiceProvider = new ServiceProvider3(telephonyRepository, 5);

        cookieState = kotlin.LazyKt.lazy(locationServiceProvider);
    }

    @Override
    public final void onEvent(Object obj) {
        if (!this.connectionProvider.isRunning()) {
            return;
        }
        // An active SettingsProvider, OnOffState.ACTIVE or PowerState.PowerOn start an SdkAuto
        // request, any EmptyFragmentHolder2 starts an SdkManual one, and every other event is
        // ignored; each uses the snapshot loaded from store at that moment.
        if (obj instanceof SettingsProvider) {
            if (((SettingsProvider) obj).isActive()) {
                requestCookieClear((ConnectionState4) this.store.loadSnapshot(), SyncTrigger.SdkAuto);
            }
        } else if (obj instanceof OnOffState) {
            if (obj == OnOffState.ACTIVE) {
                requestCookieClear((ConnectionState4) this.store.loadSnapshot(), SyncTrigger.SdkAuto);
            }
        } else if (obj instanceof PowerState) {
            if (obj == PowerState.PowerOn) {
                requestCookieClear((ConnectionState4) this.store.loadSnapshot(), SyncTrigger.SdkAuto);
            }
        } else if (obj instanceof EmptyFragmentHolder2) {
            requestCookieClear((ConnectionState4) this.store.loadSnapshot(), SyncTrigger.SdkManual);
        }
    }

    public final void requestCookieClear(ConnectionState4 location, SyncTrigger trigger) {
        WebAnalysisListener callback = new WebAnalysisListener(this,
                location, trigger, 0);

        // clearCache runs before every outcome, including both paths that report false.
        clearCache();
        // An enabled MetricsManager skips dispatch and reports false; only when it is disabled and
        // CookieManager.getInstance succeeds does the request reach checkCondition.
        if (!((MetricsManager) this.cookieState.getValue()).enabled) {
            try {
                // Throws when WebView is not available on the device
                CookieManager.getInstance();
            } catch (Exception unused) {
                callback.invoke(false);
                return;
            }

            checkCondition(new ActionDispatcher(2,
                    callback,
                    trigger));
            return;
        }
        callback.invoke(false);
    }
}
