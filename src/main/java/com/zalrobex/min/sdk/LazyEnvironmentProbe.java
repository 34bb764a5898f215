/*
 * Computes one environment value lazily, chosen by kind. Kind 0 reports whether the app's first
 * signing certificate has an issuer name containing "debug", and any other kind returns the system
 * TelephonyManager. Both branches read the context held by the given UserAgentProvider, so that
 * provider must already carry a context when invoke runs. As a Function0, an instance can be
 * passed wherever a no-argument supplier is expected.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.content.pm.Signature;
import android.telephony.TelephonyManager;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;
import kotlin.jvm.functions.Function0;

public final class LazyEnvironmentProbe implements Function0 {
    public final int kind;
    public final UserAgentProvider provider;

    public LazyEnvironmentProbe(UserAgentProvider userAgentInterceptor, int i) {
        this.kind = i;
        this.provider = userAgentInterceptor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Starts as false, so any failure below, from a missing package entry to an
                // unparsable certificate, yields false instead of an exception.
                boolean isDebug = false;
                Context context = this.provider.context;
                try {
                    // Flag 64 is PackageManager.GET_SIGNATURES, so the returned package info
                    // carries the signing certificates.
                    Signature[] signatureInfoArray = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
                    if (signatureInfoArray != null) {
                        // Only the first signature is inspected; an empty array is treated the
                        // same as having no signature.
                        Signature signature = signatureInfoArray.length == 0 ? null : signatureInfoArray[0];
                        if (signature != null) {
                            ByteArrayInputStream inputStream = new ByteArrayInputStream(signature.toByteArray());
                            try {
                                Certificate cert = CertificateFactory.getInstance("X509").generateCertificate(inputStream);
                                cert.getClass();
                                String certName = ((X509Certificate) cert).getIssuerDN().getName();
                                certName.getClass();
                                // Lowercasing makes the match case-insensitive, e.g. an issuer of
                                // CN=Android Debug becomes cn=android debug and matches.
                                Locale locale = Locale.getDefault();
                                locale.getClass();
                                String lowerCase = certName.toLowerCase(locale);
                                lowerCase.getClass();
                                // Debug builds are signed with a certificate whose issuer mentions "debug"
                                isDebug = StringUtils.contains(lowerCase, "debug");
                            } catch (CertificateException e) {
                            }
                        }
                    }
                } catch (Exception e2) {
                }
                return Boolean.valueOf(isDebug);
            default:
                // Every non-zero kind lands here; getClass throws if the phone service is null, so
                // null is never returned.
                Object systemService = this.provider.context.getSystemService("phone");
                systemService.getClass();
                return (TelephonyManager) systemService;
        }
    }
}
