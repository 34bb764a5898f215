// Stand-in for Apache Harmony's javax.security.sasl.SaslException as the Android Smack port repackaged it
// (org.apache.harmony.javax.security.sasl; not served): a failed SASL exchange.
package org.apache.harmony.javax.security.sasl;

import java.io.IOException;

public class SaslException extends IOException {
    public SaslException() {
    }

    public SaslException(String detail) {
        super(detail);
    }

    public SaslException(String detail, Throwable cause) {
        super(detail, cause);
    }
}
