/*
 * Defines an SdkException for an unsupported OS version, plus one shared prebuilt instance with a
 * fixed message.
 */
package com.zalrobex.min.sdk;

public final class UnsupportedOsVersionException extends SdkException {
    public static final UnsupportedOsVersionException UNSUPPORTED_OS_VERSION = new UnsupportedOsVersionException("OS Version not supported");

    public UnsupportedOsVersionException(String str) {
        super(str);
    }
}
