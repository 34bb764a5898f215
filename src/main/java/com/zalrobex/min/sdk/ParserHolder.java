package com.zalrobex.min.sdk;

import lazy.LazyHolder;

public final class ParserHolder {

    public static final ParserHolder INSTANCE = new ParserHolder();

    /**
     * Held in a LazyHolder rather than built in the static initialiser.
     */
    public static final LazyHolder parser = new LazyHolder(new LazyObjectFactory(22));

}
