/*
 * Prepares and runs the Smack-based token login on a ReengXMPPConnection.
 * buildConnectionConfiguration turns off SASL, compression and automatic presence, and then
 * chooses either TLS with full certificate checks or no encryption. connectAndLogin runs
 * customLogin on a connection the caller supplies and puts the outcome into an AuthResult instead
 * of throwing. Reply fields come from the NonSASLAuthInfo getters when the reply has that type,
 * and otherwise from tag text in the reply XML.
 */
package org.veldazo.xmpp.flutter_xmpp.auth;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ReengConnectionConfiguration;
import org.jivesoftware.smack.ReengXMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.sasl.NonSASLAuthInfo;
import org.veldazo.xmpp.flutter_xmpp.Connection.FlutterXmppConnection;

/**
 * Smack-layer helpers for the non-SASL login flow.
 */
public final class LordenixKakoakSmackHelper {

    private LordenixKakoakSmackHelper() {
    }

    /**
     * Builds connection config:
     * plain TCP (sendSslHandshake=false) or SSL socket (sendSslHandshake=true).
     */
    public static ConnectionConfiguration buildConnectionConfiguration(
            String host,
            int port,
            String serviceDomain,
            String resource,
            boolean sendSslHandshake
    ) {
        ReengConnectionConfiguration config = new ReengConnectionConfiguration(host, port, serviceDomain);
        config.setCompressionEnabled(false);
        config.setSASLAuthenticationEnabled(false);
        // Because automatic presence is off, logging in does not announce the client as available;
        // presence has to be sent separately.
        config.setSendPresence(false);
        config.setResource(resource);
        config.setReconnectionAllowed(true);
        config.setDebuggerEnabled(Connection.DEBUG_ENABLED);

        // With the flag set, TLS is enabled and self-signed, unverified-chain, untrusted-root,
        // wrong-domain and expired certificates are all rejected. Without the flag the stream
        // stays unencrypted.
        if (sendSslHandshake) {
            config.setSecurityMode(ConnectionConfiguration.SecurityMode.enabled);
            config.setSelfSignedCertificateEnabled(false);
            config.setVerifyChainEnabled(true);
            config.setVerifyRootCAEnabled(true);
            config.setNotMatchingDomainCheckEnabled(true);
            config.setExpiredCertificatesCheckEnabled(true);
        } else {
            config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        }
        return config;
    }

    /**
     * Mutable holder filled by connectAndLogin. message is set only on failure, and token,
     * domainMsg and publicKey are set only on success.
     */
    public static final class AuthResult {
        public boolean success;
        public String token;
        public String domainMsg;
        public String publicKey;
        public String message;
    }

    public static AuthResult connectAndLogin(
            ReengXMPPConnection connection,
            String username,
            String token,
            String domain,
            String revision,
            String country,
            String resource,
            boolean includeDevNode
    ) {
        AuthResult result = new AuthResult();
        // A null connection produces a failure result with message connection_null rather than an
        // exception.
        if (connection == null) {
            result.success = false;
            result.message = "connection_null";
            return result;
        }

        // Authentication failures never escape this method: XMPPException and
        // IllegalStateException are both caught and reported with success set to false.
        try {
            IQ authIq = connection.customLogin(
                    username,
                    token,
                    domain,
                    revision,
                    country,
                    resource,
                    null,
                    null,
                    null,
                    includeDevNode
                    );
            // success is set before the fields are extracted, so a reply without any of the
            // expected tags still counts as a successful login.
            result.success = true;
            extractAuthFields(authIq, result);
            // When the reply has no token (null or blank), the caller's token is kept. On success,
            // token is therefore non-null whenever the token passed in was non-null.
            if (result.token == null || result.token.trim().isEmpty()) {
                result.token = token;
            }
            return result;
        } catch (XMPPException e) {
            result.success = false;
            result.message = formatAuthErrorMessage(e);
            return result;
        } catch (IllegalStateException e) {
            result.success = false;
            result.message = e.getMessage() != null ? e.getMessage() : "auth_illegal_state";
            return result;
        }
    }

    private static void extractAuthFields(IQ authIq, AuthResult result) {
        if (authIq == null) {
            return;
        }
        // A typed reply is read through its getters; any other IQ is serialized and scanned with
        // the simple tag extractor.
        if (authIq instanceof NonSASLAuthInfo) {
            NonSASLAuthInfo info = (NonSASLAuthInfo) authIq;
            result.token = info.getToken();
            result.domainMsg = info.getDomainMessage();
            result.publicKey = info.getPublicRSAKey();
            return;
        }
        String xml = authIq.toXML();
        result.token = LordenixCodeLoginHelper.extractTagText(xml, "token");
        result.domainMsg = LordenixCodeLoginHelper.extractTagText(xml, "domain_msg");
        result.publicKey = LordenixCodeLoginHelper.extractTagText(xml, "publickey");
        // Falls back from publickey to public_rsa_key. extractTagText returns an empty string
        // rather than null for a missing tag, so the isEmpty check decides the fallback.
        if (result.publicKey == null || result.publicKey.isEmpty()) {
            result.publicKey = LordenixCodeLoginHelper.extractTagText(xml, "public_rsa_key");
        }
    }

    private static String formatAuthErrorMessage(XMPPException e) {
        XMPPError xmppError = e.getXMPPError();
        if (xmppError != null) {
            int code = xmppError.getCode();
            // Codes 401 and 409 become the shared session-revoked message. Other cases fall back
            // to the exception message, and then to auth_failed.
            if (code == 401 || code == 409) {
                return FlutterXmppConnection.formatSessionRevokedCode(code);
            }
        }
        if (e.getMessage() != null) {
            return e.getMessage();
        }
        return "auth_failed";
    }
}
