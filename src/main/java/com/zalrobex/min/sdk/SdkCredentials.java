/*
 * Contract exposing a client id, an API key, a ZonedMoment and a validity flag.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public interface SdkCredentials {

    ZonedMoment getCredentialStore();

    String getClientId();

    String getApiKey();

    boolean isValid();
}
