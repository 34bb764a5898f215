package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class ParserHolder {

    public static final ParserHolder INSTANCE = new ParserHolder();

    /**
     * Held in a Lazy rather than built in the static initialiser.
     */
    public static final Lazy parser = kotlin.LazyKt.lazy(new LazyObjectFactory(22));

}
