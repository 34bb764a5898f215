package com.zalrobex.min.sdk;

/** SDK error: api credential not valid (code in SdkException.errorCode). */
public final class InvalidApiCredentialException extends SdkException {
    public static final InvalidApiCredentialException INSTANCE = new InvalidApiCredentialException("Api credential not valid");

    public InvalidApiCredentialException(String str) {
        super(str);
    }
}
