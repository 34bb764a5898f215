/*
 * Returns null for a null JSON element; otherwise casts it to k_2 and wraps it in a new rk0.
 */
package app.telemetry;

import com.zalrobex.min.sdk.rk0;

import app.analytics.FlagProvider;

import java.lang.reflect.Type;

public final class NetworkInfoDeserializer implements com.google.gson.g_2 {
    @Override
    public final Object b(com.google.gson.h_2 json, Type type, FlagProvider context) {
        return json == null ? null : new rk0((com.google.gson.k_2)json, 1);
    }
}
