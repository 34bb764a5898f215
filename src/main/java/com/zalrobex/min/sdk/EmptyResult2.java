package com.zalrobex.min.sdk;

import kotlin.Unit;

public final class EmptyResult2 extends androidx.fragment.app.l {

    /**
     * Single shared instance, built with Unit.INSTANCE and kind 1.
     */
    public static final EmptyResult2 INSTANCE = new EmptyResult2(Unit.INSTANCE, 1);

    public EmptyResult2(Object obj, int kind) {
        super(obj, kind);
    }
}
