package com.zalrobex.min.sdk;

import unnamed.IndexedFactory;

/**
 * Holds one shared parser built from IndexedFactory(15) when the class initialises.
 */
public final class GsonHolder4 {
    public static final GsonHolder4 INSTANCE = new GsonHolder4();
    public static final un.q_2 parser;

    static {
        IndexedFactory factory = new IndexedFactory(15);
        parser = new un.q_2(factory);
    }
}
