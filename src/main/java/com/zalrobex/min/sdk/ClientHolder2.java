package com.zalrobex.min.sdk;

import lazy.LazyHolder;

public final class ClientHolder2 {
    public static final ClientHolder2 INSTANCE = new ClientHolder2();

    /**
     * Held in a LazyHolder rather than built in the static initialiser.
     */
    public static final LazyHolder client = new LazyHolder(new LazyValueFactory(6));

}
