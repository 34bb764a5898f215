package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;

import java.lang.reflect.Type;

/**
 * Writes the three AccountPolicy settings and reads them back into a ConfigurablePolicy. A null
 * input gives null.
 */
public final class AccountInfoSerializer2 implements JsonTypeAdapter {
    @Override
    public com.google.gson.h_2 serialize(Object src, Type originalType, FlagProvider serializer) {
        AccountPolicy src2 = (AccountPolicy) src;
        if (src2 != null) {
            com.google.gson.k_2 json = new com.google.gson.k_2();
            json.l("realAccountInfoEnabled", src2.isRealAccountInfoEnabled());
            json.l("canUseTemporalId", src2.canUseTemporalId());
            json.r("validDays", src2.getValidDays());
            return json;
        } else {
            return null;
        }
    }

    @Override
    public Object deserialize(com.google.gson.h_2 json, Type typeOfT, FlagProvider context) {
        return json != null ? new ConfigurablePolicy((com.google.gson.k_2) json) : null;
    }
}
