/*
 * Holds one shared instance that passes EmptyValue.INSTANCE and level 1 straight to the superclass
 * constructor.
 */
package com.zalrobex.min.sdk;

import core.EmptyValue;

public final class EmptyFragmentHolder extends androidx.fragment.app.l {
    public static final EmptyFragmentHolder INSTANCE = new EmptyFragmentHolder(EmptyValue.INSTANCE, 1);

    public EmptyFragmentHolder(Object value, int level) {
        super(value, level);
    }
}
