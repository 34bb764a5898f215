package com.zalrobex.min.sdk;

import com.google.gson.n_2;

/**
 * Pairs a target class with its serializer. Neither is null-checked.
 */
public final class TypeAdapterBinding {

    public final n_2 serializer;
    public final Class targetType;

    public TypeAdapterBinding(Class cls, n_2 adapter) {
        this.targetType = cls;
        this.serializer = adapter;
    }
}
