/*
 * An AccountPolicy read once from JSON into final fields. Each missing key takes the same value
 * that AlwaysEnabledPolicy4 returns.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


public final class ConfigurablePolicy implements AccountPolicy {

    public final boolean realAccountInfoEnabled;

    public final boolean canUseTemporalId;

    public final int validDays;

    public ConfigurablePolicy(JsonObject jsonObject) {

        JsonElement isEnabled = jsonObject.get("realAccountInfoEnabled");
        // Defaults are true, true and 1 day. For example, {"validDays":7} gives true, true and 7.
        this.realAccountInfoEnabled = isEnabled != null ? isEnabled.getAsBoolean() : true;
        JsonElement isEnabled_ = jsonObject.get("canUseTemporalId");
        this.canUseTemporalId = isEnabled_ !=null ? isEnabled_.getAsBoolean() : true;
        JsonElement validDays = jsonObject.get("validDays");
        this.validDays = validDays !=null ? validDays.getAsInt() : 1;

    }

    @Override
    public final int getValidDays() {
        return validDays;
    }

    @Override
    public final boolean isRealAccountInfoEnabled() {
        return realAccountInfoEnabled;
    }

    @Override
    public final boolean canUseTemporalId() {
        return canUseTemporalId;
    }

}
