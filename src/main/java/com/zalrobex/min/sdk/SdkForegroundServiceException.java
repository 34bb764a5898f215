package com.zalrobex.min.sdk;

/** SDK error: the SDK service could not keep running as a foreground service (sent to the host on stop). */
public final class SdkForegroundServiceException extends SdkException {
    public static final SdkForegroundServiceException INSTANCE = new SdkForegroundServiceException("Sdk service is not a foreground service");

    public SdkForegroundServiceException(String str) {
        super(str);
    }
}
