/*
 * Supplies a time value taken from a JsonObject. A FieldReader parses it on the first getTime
 * call, and the value is cached after that.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;
import kotlin.Lazy;


public final class LazyMillisProvider implements TimeSource {

    public final Lazy lazyValue;

    public LazyMillisProvider(JsonObject json) {
        // A null json fails here at construction rather than later, at the first read.
        json.getClass();
        this.lazyValue = kotlin.LazyKt.lazy(new FieldReader(json, 19));
    }

    @Override
    public final long getTime() {
        return ((Number) this.lazyValue.getValue()).longValue();
    }
}
