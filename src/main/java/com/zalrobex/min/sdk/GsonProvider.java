/*
 * Returns the shared Gson instance that SignalRangesSerializer creates lazily on the first
 * request.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class GsonProvider {
    public static final Gson getGson() {
        Type type = SignalRangesSerializer.integerType;
        Object gson = SignalRangesSerializer.gsonLazy.getValue();
        return (Gson) gson;
    }
}
