package com.zalrobex.min.sdk;

import unnamed.ClientFactory;
import kotlin.Lazy;

public final class SharedClientHolder {
    public static final Lazy client;
    public static final SharedClientHolder INSTANCE;

    static {
        INSTANCE = new SharedClientHolder();
        ClientFactory factory = new ClientFactory(14);
        // Only the factory is built at class load. The client is shared through this Lazy.
        client = kotlin.LazyKt.lazy(factory);
    }
}
