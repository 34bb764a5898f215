/*
 * Holds a session's dependency container, its item list and its callback dispatcher. It also holds
 * a cache that a provider builds from this holder on first access. The initialized flag starts
 * false.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.Lazy;

public final class SessionHolder {
    public final DependencyContainer context;
    public final List items;
    public final CallbackDispatcher listener;
    public final Lazy lazyCache;
    public boolean initialized;

    public SessionHolder(DependencyContainer context, List list, CallbackDispatcher callbackDispatcher) {
        // Only the context is null-checked; the list and the dispatcher are stored as given.
        context.getClass();
        this.context = context;
        this.items = list;
        this.listener = callbackDispatcher;
        ProviderFunction provider = new ProviderFunction(this, 26);
        this.lazyCache = kotlin.LazyKt.lazy(provider);
    }
}
