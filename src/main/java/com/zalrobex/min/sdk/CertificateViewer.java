package com.zalrobex.min.sdk;

/**
 * Preset viewer built with kind 1 and the shared un.u_2.a value.
 */
public final class CertificateViewer extends androidx.fragment.app.l {
    public static final CertificateViewer defaultViewer = new CertificateViewer(un.u_2.a, 1);

    public CertificateViewer(Object value, int kind) {
        super(value, kind);
    }
}
