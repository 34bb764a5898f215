/*
 * Immutable triple of a key, its value and a ValueType; the constructor takes the key first and
 * the type last.
 */
package com.zalrobex.min.sdk;

public final class KeyedValue {
    public final ValueType valueType;
    public final String key;
    public final Object value;

    public KeyedValue(String key, Object value, ValueType valueType) {
        this.key = key;
        this.value = value;
        this.valueType = valueType;
    }
}
