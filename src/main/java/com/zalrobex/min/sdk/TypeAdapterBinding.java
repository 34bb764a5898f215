/*
 * Pairs a target class with the JsonSerializer bound to it; both are fixed at construction.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonSerializer;


public final class TypeAdapterBinding {

    public final JsonSerializer serializer;
    public final Class targetType;

    public TypeAdapterBinding(Class cls, JsonSerializer adapter) {
        this.targetType = cls;
        this.serializer = adapter;
    }
}
