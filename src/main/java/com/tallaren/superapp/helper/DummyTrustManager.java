/*
 * Checks TLS server certificates. It rejects null or empty chains and auth types, and accepts only
 * four named auth types. For those it checks the validity dates of the first certificate, then
 * passes the whole chain to the platform's default X509 trust manager. The boolean helpers test
 * only the dates of the first certificate. Apart from the log TAG, no state is kept between calls.
 */
package com.tallaren.superapp.helper;

import com.tallaren.superapp.util.Log;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class DummyTrustManager implements X509TrustManager {
    private static final String TAG = DummyTrustManager.class.getSimpleName();

    @Override
    public void checkClientTrusted(X509Certificate[] cert, String s) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] cert, String s) throws CertificateException {
        // Empty input raises IllegalArgumentException rather than CertificateException, so a
        // caller that catches only CertificateException will not catch it.
        if (cert == null || cert.length == 0) throw new IllegalArgumentException("Certificate is null or empty");
        if (s == null || s.length() == 0) throw new IllegalArgumentException("Authtype is null or empty");
        // The auth type is compared without regard to case, so "rsa" passes. Any other value, such
        // as "DHE_RSA", goes to the rejection in the else branch.
        if (s.equalsIgnoreCase("ECDHE_RSA") || s.equalsIgnoreCase("ECDHE_ECDSA") || s.equalsIgnoreCase("RSA") || s.equalsIgnoreCase("ECDSA")) {
            try {
                // Only the leaf at index 0 is date-checked here. The rest of the chain is judged
                // only by the default trust manager below.
                cert[0].checkValidity();
            } catch (Exception e) {
                // The cause is dropped, so the caller sees only this message and cannot tell an
                // expired certificate from one that is not yet valid.
                throw new CertificateException("Certificate is not valid or trusted");
            }
            // verify the chain against the platform's trusted CAs
            getDefaultTrustManager().checkServerTrusted(cert, s);
        } else {
            throw new CertificateException("Certificate is not trust");
        }
    }

    /**
     * A new factory is built on each call. A null KeyStore makes init use the platform's default
     * trust store, and the first X509TrustManager found is returned.
     */
    private static X509TrustManager getDefaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException("Default trust manager is not available", e);
        }
        // Reached when the factory yields no X509TrustManager at all.
        throw new CertificateException("Default trust manager is not available");
    }

    public boolean isClientTrusted(X509Certificate[] cert) {
        return true;
    }

    /**
     * Checks only the dates of cert[0], with no issuer or chain check. A null or empty array
     * throws instead of returning false.
     */
    public boolean isServerTrusted(X509Certificate[] cert) {
        try {
            cert[0].checkValidity();
            return true;
        } catch (CertificateExpiredException e) {
            Log.e(TAG, "CertificateExpiredException", e);
        } catch (CertificateNotYetValidException e) {
            Log.e(TAG, "CertificateNotYetValidException", e);
        }
        return false;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array means no issuer list is advertised.
        return new X509Certificate[0];
    }
}
