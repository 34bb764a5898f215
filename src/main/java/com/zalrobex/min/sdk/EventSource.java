/*
 * A sized collection interface exposing entries and keys, plus a default JsonConverterHolder
 * constant.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface EventSource {
    List getEntries();

    List getKeys();

    int size();

    public static final JsonConverterHolder defaultValue = JsonConverterHolder.INSTANCE;
}
