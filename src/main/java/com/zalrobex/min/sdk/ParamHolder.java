package com.zalrobex.min.sdk;

import lazy.LazyHolder;

public final class ParamHolder {

    public static final ParamHolder INSTANCE = new ParamHolder();

    /**
     * Held in a LazyHolder rather than built in the static initialiser.
     */
    public static final LazyHolder config = new LazyHolder(new LazyObjectFactory(25));
}
