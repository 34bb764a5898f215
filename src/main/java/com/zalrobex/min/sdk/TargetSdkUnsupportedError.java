/*
 * SdkException subtype with one shared, preallocated instance carrying a fixed message about
 * target SDK incompatibility with the device OS version.
 */
package com.zalrobex.min.sdk;

public final class TargetSdkUnsupportedError extends SdkException {

    public static final TargetSdkUnsupportedError unsupported = new TargetSdkUnsupportedError("TargetSdk not compatible in current Device Os version. Will be available in future sdk versions");

    public TargetSdkUnsupportedError(String message) {
        super(message);
    }
}
