package com.zalrobex.min.sdk;

/** SDK error: coarse location permission not available (code in SdkException.errorCode). */
public final class CoarseLocationPermissionNotAvailableException extends SdkException {
    public static final CoarseLocationPermissionNotAvailableException INSTANCE = new CoarseLocationPermissionNotAvailableException("Coarse location permission not available");

    public CoarseLocationPermissionNotAvailableException(String str) {
        super(str);
    }
}
