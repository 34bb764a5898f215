/*
 * Passes the certificate text, with 1, to the base constructor and also keeps it in
 * certificateInfo.
 */
package com.zalrobex.min.sdk;

public final class SslCertificateException extends androidx.fragment.app.l {
    public final String certificateInfo;

    public SslCertificateException(String certificateInfo) {
        super(certificateInfo, 1);
        this.certificateInfo = certificateInfo;
    }
}
