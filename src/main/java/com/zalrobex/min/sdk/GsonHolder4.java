/*
 * Holds one process-wide Lazy parser that an IndexedFactory builds on the first getValue call;
 * YoutubeKpiSettings uses it as a StringDeserializer.
 */
package com.zalrobex.min.sdk;

import unnamed.IndexedFactory;
import kotlin.Lazy;

public final class GsonHolder4 {
    public static final GsonHolder4 INSTANCE = new GsonHolder4();
    public static final Lazy parser;

    static {
        IndexedFactory factory = new IndexedFactory(15);
        parser = kotlin.LazyKt.lazy(factory);
    }
}
