/*
 * Immutable SdkCredentials holding a credential-store moment, a client id and an API key; isValid
 * delegates to SdkBundle.hasNonEmptyIds.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class AuthCredentials
        implements SdkCredentials {

    public final ZonedMoment credentials;

    public final String token;

    public final String userId;


    /**
     * The clientId argument is stored in token and apiKey in userId, and the getters return them
     * under the argument names.
     */
    public AuthCredentials(ZonedMoment credentialStoreHolder, String clientId, String apiKey) {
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
    public ZonedMoment getCredentialStore() {
        return this.credentials;
    }

    @Override
    public boolean isValid() {
        return SdkBundle.hasNonEmptyIds(this);
    }
}
