/*
 * Wraps a single value fixed at construction; the value may be null.
 */
package com.zalrobex.min.sdk;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }
}
