package com.zalrobex.min.sdk;

/** SDK error: background location permission not available (code in SdkException.errorCode). */
public final class BackgroundLocationPermissionNotAvailableException extends SdkException {
    public static final BackgroundLocationPermissionNotAvailableException INSTANCE = new BackgroundLocationPermissionNotAvailableException("Background location permission not available");

    public BackgroundLocationPermissionNotAvailableException(String str) {
        super(str);
    }
}
