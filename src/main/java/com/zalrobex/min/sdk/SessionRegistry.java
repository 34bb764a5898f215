/*
 * Holds a lazily created service provider, plus a session entry map and a history list that both
 * start empty.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.Lazy;


public final class SessionRegistry {
    public final Lazy provider;
    public final HashMap entries;
    public final ArrayList history;

    public SessionRegistry(Context context) {
        super();
        LazyServiceProvider2 firstProvider = new LazyServiceProvider2(context, 18);
        kotlin.LazyKt.lazy(firstProvider);
        LazyServiceProvider2 secondProvider = new LazyServiceProvider2(context, 19);
        this.provider = kotlin.LazyKt.lazy(secondProvider);
        // The map and list are plain unsynchronized collections exposed through public fields.
        this.entries = new HashMap();
        this.history = new ArrayList();
    }
}
