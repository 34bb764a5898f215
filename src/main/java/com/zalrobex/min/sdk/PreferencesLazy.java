package com.zalrobex.min.sdk;

import android.content.Context;

import kotlin.Lazy;

/**
 * The SDK's preferences for a context, read on first use: kind 0 gives its settings store
 * (PreferenceStore: sdk_enabled, LimitedCountryList, InitOsPolicyAllowAndroid8), any other kind the
 * plain SharedPreferences that hold the account values (app_user_id).
 */
public final class PreferencesLazy {
    public final Lazy lazyValue;

    public PreferencesLazy(Context context, int kind) {
        this.lazyValue = kotlin.LazyKt.lazy(() -> {
            if (kind == 0) {
                return new SharedPreferenceStore(context.getSharedPreferences("WeplanSDK", 0));
            }
            return context.getSharedPreferences("WeplanSDK", 0);
        });
    }
}
