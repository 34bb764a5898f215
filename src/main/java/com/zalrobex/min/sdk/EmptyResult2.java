package com.zalrobex.min.sdk;

public final class EmptyResult2 extends androidx.fragment.app.l {

    /**
     * Single shared instance, built with un.u_2.a and kind 1.
     */
    public static final EmptyResult2 INSTANCE = new EmptyResult2(un.u_2.a, 1);

    public EmptyResult2(Object obj, int kind) {
        super(obj, kind);
    }
}
