/*
 * Returns null for a null JSON element; any other element is cast to k_2, so an element of another
 * type throws ClassCastException.
 */
package app.telemetry;

import app.analytics.FlagProvider;

import java.lang.reflect.Type;

public final class ResourceTimingDeserializer implements com.google.gson.g_2 {
    @Override
    public final Object b(com.google.gson.h_2 json, Type type, FlagProvider context) {
        return json == null ? null : new ResourceTimingEntry((com.google.gson.k_2)json);
    }
}
