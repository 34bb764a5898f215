package com.zalrobex.min.sdk;

/** SDK error: user opted out (code in SdkException.errorCode). */
public final class SdkOptOutUserException extends SdkException {
    public static final SdkOptOutUserException INSTANCE = new SdkOptOutUserException("User opted out");

    public SdkOptOutUserException(String str) {
        super(str);
    }
}
