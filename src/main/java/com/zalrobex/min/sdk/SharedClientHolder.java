package com.zalrobex.min.sdk;

import lazy.LazyHolder;
import unnamed.ClientFactory;

public final class SharedClientHolder {
    public static final LazyHolder client;
    public static final SharedClientHolder INSTANCE;

    static {
        INSTANCE = new SharedClientHolder();
        ClientFactory factory = new ClientFactory(14);
        // Only the factory is built at class load. The client is shared through this LazyHolder.
        client = new LazyHolder(factory);
    }
}
