package com.zalrobex.min.sdk;

import com.amazonaws.auth.AWSCredentials;

/**
 * The Firehose upload's AWS credentials, read from the remote Firehose config: its name is the
 * access key id and its description the secret key. Kind is the role this object had among the
 * SDK's merged adapters; the uploader passes 19.
 */
public final class ConfigCredentials implements AWSCredentials {
    public final DisplayNameFormatter config;
    public final int kind;

    public ConfigCredentials(DisplayNameFormatter config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public String getAWSAccessKeyId() {
        return config.getName();
    }

    @Override
    public String getAWSSecretKey() {
        return config.getDescription();
    }
}
