package com.zalrobex.min.sdk;

import com.google.gson.h_2;
import com.google.gson.k_2;

public final class ConfigurablePolicy implements AccountPolicy {

    public final boolean realAccountInfoEnabled;

    public final boolean canUseTemporalId;

    public final int validDays;

    /**
     * Any missing key falls back to the same values as AlwaysEnabledPolicy4: true, true and 1 day.
     */
    public ConfigurablePolicy(k_2 jsonObject) {

        h_2 isEnabled = jsonObject.x("realAccountInfoEnabled");
        this.realAccountInfoEnabled = isEnabled != null ? isEnabled.a() : true;
        h_2 isEnabled_ = jsonObject.x("canUseTemporalId");
        this.canUseTemporalId = isEnabled_ !=null ? isEnabled_.a() : true;
        h_2 validDays = jsonObject.x("validDays");
        this.validDays = validDays !=null ? validDays.f() : 1;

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
