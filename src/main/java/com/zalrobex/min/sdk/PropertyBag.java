/*
 * Collects metric values in insertion order, keyed by the name of their MetricKey. A repeated key
 * replaces the earlier value but keeps its original position, as LinkedHashMap does. Ints are
 * widened to long. Booleans become the strings "true" or "false", and strings are capped in
 * length.
 */
package com.zalrobex.min.sdk;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class PropertyBag {
    public final LinkedHashMap<String, KeyedValue> entries = new LinkedHashMap<String, KeyedValue>();

    public final void putInt(MetricKey key, int value) {
        // A null key throws NullPointerException here, before anything is stored.
        key.getClass();
        String tag = MetricKeys.nameOf(key);
        KeyedValue kv = new KeyedValue(MetricKeys.nameOf(key), (long) value, ValueType.LongValue);
        LinkedHashMap<String, KeyedValue> map = entries;
        map.put(tag, kv);
    }

    public final void putLong(MetricKey key, long value) {
        key.getClass();
        String tag = MetricKeys.nameOf(key);
        KeyedValue kv = new KeyedValue(MetricKeys.nameOf(key), value, ValueType.LongValue);
        LinkedHashMap<String, KeyedValue> map = entries;
        map.put(tag, kv);
    }

    public final void putString(MetricKey key, String value) {
        key.getClass();
        // A null value is rejected the same way as a null key.
        value.getClass();
        String tag = MetricKeys.nameOf(key);
        // Keeps at most the first 99 characters, so a 150-character string is stored as its first
        // 99 and a 40-character one is stored whole.
        KeyedValue kv = new KeyedValue(MetricKeys.nameOf(key), value.substring(0, Math.min(value.length(), 99)), ValueType.StringValue);
        LinkedHashMap<String, KeyedValue> map = entries;
        map.put(tag, kv);
    }

    public final void putBoolean(MetricKey key, boolean value) {
        key.getClass();
        String tag = MetricKeys.nameOf(key);
        KeyedValue kv = new KeyedValue(MetricKeys.nameOf(key), Objects.requireNonNull(String.valueOf(value)), ValueType.StringValue);
        LinkedHashMap<String, KeyedValue> map = entries;
        map.put(tag, kv);
    }
}
