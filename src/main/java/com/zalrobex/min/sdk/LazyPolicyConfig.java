package com.zalrobex.min.sdk;

import base.LazyValue;
import com.google.gson.k_2;
import datetime.ChangedDateTime;

public final class LazyPolicyConfig implements PolicyConfig {
    public final LazyValue enabledLazy;
    public final LazyValue fallbackLazy;
    public final LazyValue thresholdLazy;

    /**
     * The id passed to each FieldReader picks its setting, so keep each id paired with the
     * LazyValue field it fills.
     */
    public LazyPolicyConfig(k_2 json) {
        // Throws NullPointerException on a null json before any reader is built.
        json.getClass();
        this.enabledLazy = new LazyValue(new FieldReader(json, 23));
        this.thresholdLazy = new LazyValue(new FieldReader(json, 24));
        this.fallbackLazy = new LazyValue(new FieldReader(json, 25));
    }

    @Override
    public int getThreshold() {
        // Assumes a Number here and a Boolean in the two getters below. Another type throws
        // ClassCastException, and a null Boolean throws when unboxed.
        return ((Number) thresholdLazy.getValue()).intValue();
    }

    @Override
    public boolean isPolicyEnabled() {
        return (Boolean) enabledLazy.getValue();
    }

    @Override
    public boolean isFallbackEnabled() {
        return (Boolean) fallbackLazy.getValue();
    }

    @Override
    public ChangedDateTime alignDateTime(ChangedDateTime zonedDateTime) {
        return TelephonyUtils.roundToSlotStart(this, zonedDateTime);
    }

    @Override
    public boolean isAllowed(SdkStatusSource sdkStatusSource) {
        sdkStatusSource.getClass();
        return NetworkMetricsUtils.isAllowed(this, sdkStatusSource);
    }
}
