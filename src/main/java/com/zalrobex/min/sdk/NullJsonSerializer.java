package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

public final class NullJsonSerializer implements com.google.gson.n_2 {

    /**
     * Returns null for every value and type, and ignores the context.
     */
    @Override
    public com.google.gson.h_2 a(Object sessionInfo, Type type, ef.c0_2 jsonSerializationContext) {
        return null;
    }
}
