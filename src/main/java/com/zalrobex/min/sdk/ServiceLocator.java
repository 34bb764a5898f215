package com.zalrobex.min.sdk;

import lazy.LazyHolder;

public final class ServiceLocator {

    public static final ServiceLocator INSTANCE = new ServiceLocator();

    /**
     * Static holder of a ComponentFactory3 value used by all callers.
     */
    public static final LazyHolder sharedLazy = new LazyHolder(new ComponentFactory3(29));
}
