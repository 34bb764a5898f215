package com.zalrobex.min.sdk;

import lazy.LazyHolder;

public final class FeatureFlags implements SdkContract {

    public final LazyHolder __enabledFlagLazy;
    public final LazyHolder __debugFlagLazy;

    /**
     * Throws at once on null json. Each flag is read from the JSON on first access only.
     */
    public FeatureFlags(com.google.gson.k_2 json) {
        json.getClass();
        JsonFieldReader enabledFlagReader = new JsonFieldReader(json, 24);
        // Selector 24 reads the enabled flag and 25 the debug flag.
        this.__enabledFlagLazy = new LazyHolder(enabledFlagReader);
        JsonFieldReader debugFlagReader = new JsonFieldReader(json, 25);
        this.__debugFlagLazy = new LazyHolder(debugFlagReader);
    }

    @Override // com.zalrobex.min.sdk.SdkContract
    public boolean isEnabled() {
        return ((Boolean) this.__enabledFlagLazy.getValue()).booleanValue();
    }

    @Override // com.zalrobex.min.sdk.SdkContract
    public boolean isDebug() {
        return ((Boolean) this.__debugFlagLazy.getValue()).booleanValue();
    }

    @Override // com.zalrobex.min.sdk.SdkContract
    public boolean isAllowed(SdkStatusSource smartItem) {
        return SdkBundle.isAllowed(this, smartItem);
    }
}
