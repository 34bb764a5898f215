/*
 * Reads policy settings from a JsonObject. Each of the three values is wrapped in a kotlin Lazy,
 * so its FieldReader runs only at the first getValue and the result is reused afterwards. The
 * time-alignment and permission checks pass this config to helpers.
 */
package com.zalrobex.min.sdk;

import datetime.ChangedDateTime;
import com.google.gson.JsonObject;
import kotlin.Lazy;

public final class LazyPolicyConfig implements PolicyConfig {
    public final Lazy enabledLazy;
    public final Lazy fallbackLazy;
    public final Lazy thresholdLazy;

    /**
     * The id passed to each FieldReader picks its setting, so keep each id paired with the
     * Lazy field it fills.
     */
    public LazyPolicyConfig(JsonObject json) {
        // Forces a NullPointerException on a null JsonObject.
        json.getClass();
        this.enabledLazy = kotlin.LazyKt.lazy(new FieldReader(json, 23));
        this.thresholdLazy = kotlin.LazyKt.lazy(new FieldReader(json, 24));
        this.fallbackLazy = kotlin.LazyKt.lazy(new FieldReader(json, 25));
    }

    @Override
    public int getThreshold() {
        // The lazy value is cast to Number and narrowed by intValue, so a stored 7.9 would give 7.
        return ((Number) thresholdLazy.getValue()).intValue();
    }

    @Override
    public boolean isPolicyEnabled() {
        // Unboxing means a null lazy value throws NullPointerException here, and so does the
        // fallback getter below.
        return (Boolean) enabledLazy.getValue();
    }

    @Override
    public boolean isFallbackEnabled() {
        return (Boolean) fallbackLazy.getValue();
    }

    @Override
    public ChangedDateTime alignDateTime(ChangedDateTime zonedDateTime) {
        // Rounding to the slot start is done by TelephonyUtils, which receives this config
        // alongside the time.
        return TelephonyUtils.roundToSlotStart(this, zonedDateTime);
    }

    @Override
    public boolean isAllowed(SdkStatusSource sdkStatusSource) {
        sdkStatusSource.getClass();
        return NetworkMetricsUtils.isAllowed(this, sdkStatusSource);
    }
}
