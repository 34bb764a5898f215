package com.zalrobex.min.sdk;

import base.LazyValue;

/**
 * Both flags are read from the JSON only when first asked for.
 */
public final class CapabilityFlags implements ConditionChecker {
    public final LazyValue enabledLazy;
    public final LazyValue disabledLazy;

    public CapabilityFlags(com.google.gson.JsonObject jsonObject) {
        JsonFieldReader enabledReader = new JsonFieldReader(jsonObject, 28);
        this.enabledLazy = new LazyValue(enabledReader);

        JsonFieldReader disabledReader = new JsonFieldReader(jsonObject, 29);
        this.disabledLazy = new LazyValue(disabledReader);
    }

    @Override
    public final boolean isAvailable() {
        // A null from the reader would throw here on unboxing.
        return ((Boolean) this.enabledLazy.getValue()).booleanValue();
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean) this.disabledLazy.getValue()).booleanValue();
    }

    @Override
    public final boolean canUse(SdkStatusSource sdkStatusSource) {
        return NetworkMetricsUtils.canUse(this, sdkStatusSource);
    }
}
