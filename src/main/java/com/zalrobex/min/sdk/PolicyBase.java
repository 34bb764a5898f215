package com.zalrobex.min.sdk;

/** SDK error: usage stats access is not granted (SdkErrorCode.UsageStats). */
public abstract class PolicyBase extends SdkException {
    public final PolicyMode mode;

    public PolicyBase(PolicyMode mode) {
        super("Usage stats permission not available");
        this.mode = mode;
    }
}
