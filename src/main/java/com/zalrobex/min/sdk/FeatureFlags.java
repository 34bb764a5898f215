/*
 * Wraps a JsonObject and exposes two boolean flags read from it by JsonFieldReader, index 24 for
 * enabled and 25 for debug. Each flag is parsed once, on its first getter call, and cached by the
 * Lazy.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;
import kotlin.Lazy;


public final class FeatureFlags implements SdkContract {

    public final Lazy __enabledFlagLazy;
    public final Lazy __debugFlagLazy;

    public FeatureFlags(JsonObject json) {
        // Null-checks the JSON up front, since the readers only touch it later.
        json.getClass();
        JsonFieldReader enabledFlagReader = new JsonFieldReader(json, 24);
        this.__enabledFlagLazy = kotlin.LazyKt.lazy(enabledFlagReader);
        JsonFieldReader debugFlagReader = new JsonFieldReader(json, 25);
        this.__debugFlagLazy = kotlin.LazyKt.lazy(debugFlagReader);
    }

    @Override // SdkContract
    public boolean isEnabled() {
        return ((Boolean) this.__enabledFlagLazy.getValue()).booleanValue();
    }

    @Override // SdkContract
    public boolean isDebug() {
        return ((Boolean) this.__debugFlagLazy.getValue()).booleanValue();
    }

    @Override // SdkContract
    public boolean isAllowed(SdkStatusSource smartItem) {
        return SdkBundle.isAllowed(this, smartItem);
    }
}
