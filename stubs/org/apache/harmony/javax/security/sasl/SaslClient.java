// Stand-in for Apache Harmony's javax.security.sasl.SaslClient as the Android Smack port repackaged it
// (org.apache.harmony.javax.security.sasl; not served): the client side of a SASL mechanism.
package org.apache.harmony.javax.security.sasl;

public interface SaslClient {
    String getMechanismName();

    boolean hasInitialResponse();

    byte[] evaluateChallenge(byte[] challenge) throws SaslException;

    boolean isComplete();

    byte[] unwrap(byte[] incoming, int offset, int len) throws SaslException;

    byte[] wrap(byte[] outgoing, int offset, int len) throws SaslException;

    Object getNegotiatedProperty(String propName);

    void dispose() throws SaslException;
}
