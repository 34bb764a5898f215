/*
 * SizeRange whose three numbers are read lazily from a JsonObject. Each value is parsed on first
 * access and cached by its Kotlin Lazy. maxDelay is read through FieldReader2, while minDelay and
 * maxSize are read through OptionalFieldReader. getClassType returns the target class from the NR
 * entry of CellTechnology's class mapping.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;
import kotlin.Lazy;

public final class ThrottleConfig implements SizeRange {
    public final Lazy maxDelay;
    public final Lazy minDelay;
    public final Lazy maxSize;

    @Override
    public final Class getClassType() {
        return (Class) CellTechnology.NR.getClassMapping().targetClass;
    }

    @Override
    public final int getMin() {
        // getMin returns the maxSize value. If the lazy yields null, the cast to Number passes but
        // intValue throws a NullPointerException.
        return ((Number) this.maxSize.getValue()).intValue();
    }

    @Override
    public final int getMax() {
        // getMax returns the maxDelay value.
        return ((Number) this.maxDelay.getValue()).intValue();
    }

    @Override
    public final int getAverage() {
        // getAverage returns the minDelay value.
        return ((Number) this.minDelay.getValue()).intValue();
    }

    public ThrottleConfig(JsonObject json) {
        // A null json fails here; otherwise nothing is read until one of the getters first runs.
        json.getClass();
        FieldReader2 jsonGet = new FieldReader2(json, 29);
        this.maxDelay = kotlin.LazyKt.lazy(jsonGet);
        OptionalFieldReader jsonGetOrNull = new OptionalFieldReader(json, 0);
        this.minDelay = kotlin.LazyKt.lazy(jsonGetOrNull);
        OptionalFieldReader jsonGetOrNull2 = new OptionalFieldReader(json, 1);
        this.maxSize = kotlin.LazyKt.lazy(jsonGetOrNull2);
    }
}
