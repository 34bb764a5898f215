/*
 * Wraps a measurement that is produced only when first needed and then reused.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class DeferredResult implements StatusReport {
    public final Lazy lazyResult;

    public DeferredResult(String contactName, String address) {
        this.lazyResult = kotlin.LazyKt.lazy(new LogMessage2(contactName, address, 3));
    }

    @Override
    public final String getKey() {
        return NetworkMetricsUtils.describeResult(this);
    }

    @Override
    public final boolean isValid() {
        // Calling this forces the lazy computation, so a validity check already pays its cost; a
        // null result means not valid.
        return getResult() != null;
    }

    @Override
    public final Measurement getResult() {
        return (MeasurementResult) this.lazyResult.getValue();
    }
}
