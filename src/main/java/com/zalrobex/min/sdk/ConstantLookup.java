package com.zalrobex.min.sdk;

public final class ConstantLookup implements jo.a_2 {

    public final int value;

    public ConstantLookup(int id) {
        this.value = id;
    }

    /**
     * The stored code is resolved again on each invoke.
     */
    @Override
    public final Object invoke() {
        HttpCodeTypes.Companion.getClass();
        return HttpCodeLookup.fromCode(this.value);
    }

}
