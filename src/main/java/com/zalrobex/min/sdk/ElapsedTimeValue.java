/*
 * Holds a single long fixed at construction and returns it as a LongValue.
 */
package com.zalrobex.min.sdk;

public final class ElapsedTimeValue implements LongValue {

    public final long value;

    public ElapsedTimeValue(long j) {
        this.value = j;
    }

    @Override
    public long getValue() {
        return this.value;
    }
}
