/*
 * An SdkCredentials singleton whose api key and client id are empty strings. Each
 * getCredentialStore call builds a new ZonedMoment(true), and isValid defers to
 * NetworkMetricsUtils.hasNonEmptyIds.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class EmptyCellInfo implements SdkCredentials {
    public static final EmptyCellInfo INSTANCE = new EmptyCellInfo();

    @Override
    public String getApiKey() {
        return "";
    }

    @Override
    public ZonedMoment getCredentialStore() {
        return new ZonedMoment(true);
    }

    @Override
    public String getClientId() {
        return "";
    }

    @Override
    public boolean isValid() {
        return NetworkMetricsUtils.hasNonEmptyIds(this);
    }
}
