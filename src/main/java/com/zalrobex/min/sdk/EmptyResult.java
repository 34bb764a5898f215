/*
 * Shared result that reports no outcome: hasResult is false, getResult is null, and the key comes
 * from NetworkMetricsUtils.keyOf.
 */
package com.zalrobex.min.sdk;

public final class EmptyResult implements StatusReport {

    public static final EmptyResult INSTANCE = new EmptyResult();

    @Override
    public final String getKey() {
        return NetworkMetricsUtils.keyOf(this);
    }

    @Override
    public final boolean hasResult() {
        return false;
    }

    @Override
    public final Measurement getResult() {
        return null;
    }
}
