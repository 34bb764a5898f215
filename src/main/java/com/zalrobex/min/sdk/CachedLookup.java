/*
 * Parses JSON into NetworkInfo3 through one shared, lazily built converter.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class CachedLookup {

    public static final CachedLookup INSTANCE = new CachedLookup();

    public static final Lazy cache = kotlin.LazyKt.lazy(new unnamed.SerializerProvider(23));

    /**
     * Null input returns null without building the converter.
     */
    public static NetworkInfo3 find(String string) {
        if (string == null) {
            return null;
        }
        return (NetworkInfo3) ((JsonConverter) cache.getValue()).fromJson(string);
    }
}
