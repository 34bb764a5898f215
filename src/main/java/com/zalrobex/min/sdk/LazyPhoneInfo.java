package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;
import kotlin.Lazy;

/**
 * Threshold provider whose limit is read from JSON only when first asked for. The class type comes
 * from the GSM radio technology's class pair.
 */
public final class LazyPhoneInfo implements ThresholdProvider {
    public final Lazy lazyValue;

    public LazyPhoneInfo(JsonObject json) {
        FieldReader reader = new FieldReader(json, 16);
        // FieldReader is used as the lazy initializer, so the JSON is read on the first getLimit
        // call and the result is reused after that.
        lazyValue = kotlin.LazyKt.lazy(reader);
    }

    @Override
    public int getLimit() {
        // The lazy value must be a Number; anything else fails this cast.
        return ((Number) lazyValue.getValue()).intValue();
    }

    @Override
    public Class getClassType() {
        return (Class) RadioTechnology.GSM.getClassPair()
                .second;
    }
}
