package com.zalrobex.min.sdk;

import kotlin.Unit;

/**
 * Shared instance built with Unit.INSTANCE and variant 1; adds nothing to its superclass.
 */
public final class CertificateFragment extends androidx.fragment.app.l {
    public static final CertificateFragment INSTANCE = new CertificateFragment(Unit.INSTANCE, 1);

    public CertificateFragment(Object value, int variant) {
        super(value, variant);
    }
}
