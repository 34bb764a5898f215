package com.zalrobex.min.sdk;

import datetime.TimeStamp;

public final class AuthCredentials
        implements SdkCredentials {

    public final TimeStamp credentials;

    public final String token;

    public final String userId;


    /**
     * Field names don't match their contents: token holds the client id and userId holds the API
     * key.
     */
    public AuthCredentials(TimeStamp credentialStoreHolder, String clientId, String apiKey) {
        this.credentials = credentialStoreHolder;
        this.token = clientId;
        this.userId = apiKey;
    }

    @Override
    public String getApiKey() {
        return this.userId;
    }

    @Override
    public String getClientId() {
        return this.token;
    }

    @Override
    public TimeStamp getCredentialStore() {
        return this.credentials;
    }

    @Override
    public boolean isValid() {
        return SdkBundle.hasNonEmptyIds(this);
    }
}
