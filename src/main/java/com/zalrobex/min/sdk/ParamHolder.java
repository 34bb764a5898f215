package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class ParamHolder {

    public static final ParamHolder INSTANCE = new ParamHolder();

    /**
     * Held in a Lazy rather than built in the static initialiser.
     */
    public static final Lazy config = kotlin.LazyKt.lazy(new LazyObjectFactory(25));
}
