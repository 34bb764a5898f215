package com.zalrobex.min.sdk;

/**
 * Shared instance built with un.u_2.a and variant 1; adds nothing to its superclass.
 */
public final class CertificateFragment extends androidx.fragment.app.l {
    public static final CertificateFragment INSTANCE = new CertificateFragment(un.u_2.a, 1);

    public CertificateFragment(Object value, int variant) {
        super(value, variant);
    }
}
