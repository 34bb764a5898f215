/*
 * Parses a JSON string into a NetworkIdentity2. The converter is created lazily on first use and
 * shared by all calls, and a null string gives null without creating it.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class ScoreParser {
    public static final ScoreParser INSTANCE = new ScoreParser();
    public static final Lazy parserCache;

    static {
        parserCache = kotlin.LazyKt.lazy(new SerializerProvider(6));
    }

    public static NetworkIdentity2 parseScore(final String s) {
        NetworkIdentity2 networkIdentity2;
        if (s == null) {
            networkIdentity2 = null;
        }
        else {
            // The cast assumes the converter's result is a NetworkIdentity2; any other type throws
            // ClassCastException here.
            networkIdentity2 = (NetworkIdentity2)((JsonConverter)ScoreParser.parserCache.getValue()).fromJson(s);
        }
        return networkIdentity2;
    }
}
