package com.zalrobex.min.sdk;

import lazy.LazyHolder;

public final class LazyMillisProvider implements TimeSource {

    public final LazyHolder lazyValue;

    public LazyMillisProvider(com.google.gson.k_2 json) {
        json.getClass();
        // The JSON is read through the holder rather than in the constructor. getTime unboxes
        // whatever Number it yields.
        this.lazyValue = new LazyHolder(new FieldReader(json, 19));
    }

    @Override
    public final long getTime() {
        return ((Number) this.lazyValue.getValue()).longValue();
    }
}
