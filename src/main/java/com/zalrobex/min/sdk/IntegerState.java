/*
 * Wraps a nullable Integer, with shared HIGH (2), LOW (0) and UNSET (null) instances.
 */
package com.zalrobex.min.sdk;

public final class IntegerState {
    public static final IntegerState HIGH = new IntegerState(2);
    public static final IntegerState LOW = new IntegerState(0);
    public static final IntegerState UNSET = new IntegerState(null);
    public final Integer value;

    public IntegerState(Integer value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        // Prints only the simple class name, never the wrapped value, so two states with different
        // values print the same.
        return getClass().getSimpleName();
    }
}
