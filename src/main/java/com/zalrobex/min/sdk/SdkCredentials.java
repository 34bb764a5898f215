package com.zalrobex.min.sdk;

import datetime.TimeStamp;

/**
 * Stored client id and API key, with a timestamp and a validity flag.
 */
public interface SdkCredentials {

    TimeStamp getCredentialStore();

    String getClientId();

    String getApiKey();

    boolean isValid();
}
