package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import java.lang.reflect.Type;

/**
 * Writes three boolean flags. Reading wraps the JSON object, and a non-object element fails the
 * cast.
 */
public final class NrStateSerializer implements JsonTypeAdapter {

    @Override
    public final com.google.gson.h_2 a(Object obj, Type type, FlagProvider flagProvider) {
        NetworkFlags flags = (NetworkFlags) obj;
        if (flags == null) {
            return null;
        }
        com.google.gson.k_2 json = new com.google.gson.k_2();
        json.l("nrAvailable", flags.isCaptivePortal());
        json.l("enDcAvailable", flags.isVpn());
        json.l("dcNrRestricted", flags.isRoaming());
        return json;
    }

    @Override
    public final Object b(com.google.gson.h_2 element, Type type, FlagProvider flagProvider) {
        if (element != null) {
            return new NrStatus((com.google.gson.k_2) element);
        }
        return null;
    }
}
