package com.zalrobex.min.sdk;

import com.zalrobex.min.sdk.lazy.LazyHolder;
import unnamed.GsonFactory;

public final class ReflectionCache {
    public static final ReflectionCache instance = new ReflectionCache();
    /**
     * A single Gson holder shared by every user of this class.
     */
    public static final LazyHolder lazyGson = new LazyHolder(new GsonFactory(9));
}
