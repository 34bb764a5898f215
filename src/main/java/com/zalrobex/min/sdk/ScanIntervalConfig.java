/*
 * Interval settings read from a held JSON object through lazies, so each value is parsed only on
 * first access and then cached. The FieldReader built with index 26 backs getMinIntervalSeconds
 * and the one built with index 27 backs getMaxIntervalSeconds. The target class is the first
 * identity class of CellType.NR.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;
import kotlin.Lazy;

public final class ScanIntervalConfig implements IntervalConfig {
    public final Lazy minIntervalSeconds;
    public final Lazy maxIntervalSeconds;

    public ScanIntervalConfig(JsonObject json) {
        FieldReader reader = new FieldReader(json, 26);
        this.minIntervalSeconds = kotlin.LazyKt.lazy(reader);
        reader = new FieldReader(json, 27);
        this.maxIntervalSeconds = kotlin.LazyKt.lazy(reader);
    }

    @Override
    public Class getTargetClass() {
        return (Class) CellType.NR.getIdentityClasses().first;
    }

    @Override
    public int getMinIntervalSeconds() {
        // If the reader throws, the exception surfaces at this call rather than in the
        // constructor.
        return ((Number) this.minIntervalSeconds.getValue()).intValue();
    }

    @Override
    public int getMaxIntervalSeconds() {
        return ((Number) this.maxIntervalSeconds.getValue()).intValue();
    }
}
