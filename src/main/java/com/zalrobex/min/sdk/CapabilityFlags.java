/*
 * Exposes two boolean flags read lazily from one JSON object, each through a JsonFieldReader with
 * its own selector, so neither value is read until first asked for; the usability check is handed
 * to NetworkMetricsUtils.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;
import com.google.gson.JsonObject;


public final class CapabilityFlags implements ConditionChecker {
    public final Lazy enabledLazy;
    public final Lazy disabledLazy;

    public CapabilityFlags(JsonObject jsonObject) {
        JsonFieldReader enabledReader = new JsonFieldReader(jsonObject, 28);
        this.enabledLazy = kotlin.LazyKt.lazy(enabledReader);

        JsonFieldReader disabledReader = new JsonFieldReader(jsonObject, 29);
        this.disabledLazy = kotlin.LazyKt.lazy(disabledReader);
    }

    @Override
    public final boolean isAvailable() {
        // Unboxing throws NullPointerException if the reader yields null.
        return ((Boolean) this.enabledLazy.getValue()).booleanValue();
    }

    @Override
    public final boolean isEnabled() {
        // isEnabled reads the second reader (selector 29), not the one behind isAvailable.
        return ((Boolean) this.disabledLazy.getValue()).booleanValue();
    }

    @Override
    public final boolean canUse(SdkStatusSource sdkStatusSource) {
        return NetworkMetricsUtils.canUse(this, sdkStatusSource);
    }
}
