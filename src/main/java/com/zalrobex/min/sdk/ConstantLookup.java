/*
 * Deferred lookup that keeps an int code and, on every invoke, returns HttpCodeLookup.fromCode for
 * it, so nothing is resolved until it is first called.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;

public final class ConstantLookup implements Function0 {

    public final int value;

    public ConstantLookup(int id) {
        this.value = id;
    }

    @Override
    public final Object invoke() {
        HttpCodeTypes.Companion.getClass();
        return HttpCodeLookup.fromCode(this.value);
    }

}
