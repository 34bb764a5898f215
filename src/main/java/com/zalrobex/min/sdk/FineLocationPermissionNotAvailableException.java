package com.zalrobex.min.sdk;

/** SDK error: fine location permission not available (code in SdkException.errorCode). */
public final class FineLocationPermissionNotAvailableException extends SdkException {
    public static final FineLocationPermissionNotAvailableException INSTANCE = new FineLocationPermissionNotAvailableException("Fine location permission not available");

    public FineLocationPermissionNotAvailableException(String str) {
        super(str);
    }
}
