/*
 * Subclass of androidx.fragment.app.l passing both constructor arguments through; DEFAULT_INSTANCE
 * uses Unit.INSTANCE and 1.
 */
package com.zalrobex.min.sdk;

import kotlin.Unit;


public final class SslCertificateFragment extends androidx.fragment.app.l {

    public static final SslCertificateFragment DEFAULT_INSTANCE = new SslCertificateFragment(Unit.INSTANCE, 1);

    public SslCertificateFragment(Object obj, int index) {
        super(obj, index);
    }
}
