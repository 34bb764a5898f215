/*
 * SdkException for credentials that are not valid. The prebuilt invalidCredentials instance
 * carries a fixed message about checking the ClientId and ClientSecret against the app package.
 */
package com.zalrobex.min.sdk;

public final class InvalidCredentialsException extends SdkException {
    public static final InvalidCredentialsException invalidCredentials = new InvalidCredentialsException("Credentials not valid. Please verify correct ClientId/ClientSecret is used with current app package");

    public InvalidCredentialsException(String msg) {
        super(msg);
    }
}
