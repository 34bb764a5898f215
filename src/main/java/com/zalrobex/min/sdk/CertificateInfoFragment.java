/*
 * Final subclass that hands a value and an int kind unchanged to its superclass constructor;
 * DEFAULT is built from Unit.INSTANCE with kind 1.
 */
package com.zalrobex.min.sdk;

import kotlin.Unit;

public final class CertificateInfoFragment extends androidx.fragment.app.l {
    public static final CertificateInfoFragment DEFAULT = new CertificateInfoFragment(Unit.INSTANCE, 1);

    public CertificateInfoFragment(Object value, int kind) {
        super(value, kind);
    }
}
