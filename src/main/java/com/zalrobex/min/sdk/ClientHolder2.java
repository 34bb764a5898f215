package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class ClientHolder2 {
    public static final ClientHolder2 INSTANCE = new ClientHolder2();

    /**
     * Held in a Lazy rather than built in the static initialiser.
     */
    public static final Lazy client = kotlin.LazyKt.lazy(new LazyValueFactory(6));

}
