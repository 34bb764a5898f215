package com.zalrobex.min.sdk;

/** SDK error: user permission not available (code in SdkException.errorCode). */
public final class SdkUserPermissionNotAvailable extends SdkException {
    public static final SdkUserPermissionNotAvailable INSTANCE = new SdkUserPermissionNotAvailable("User permission not available");

    public SdkUserPermissionNotAvailable(String str) {
        super(str);
    }
}
