package com.zalrobex.min.sdk;

import kotlin.Unit;

/**
 * Preset viewer built with kind 1 and the shared Unit.INSTANCE value.
 */
public final class CertificateViewer extends androidx.fragment.app.l {
    public static final CertificateViewer defaultViewer = new CertificateViewer(Unit.INSTANCE, 1);

    public CertificateViewer(Object value, int kind) {
        super(value, kind);
    }
}
