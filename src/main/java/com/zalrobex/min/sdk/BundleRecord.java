package com.zalrobex.min.sdk;

import android.os.Bundle;
import app.datetime.ZonedMoment;

public final class BundleRecord implements SdkCredentials {

    public final String eventName;
    public final Bundle bundle;

    @Override
    public String getClientId() {
        // A missing "rlp" entry gives an empty string, never null.
        String clientId = this.bundle.getString("rlp");
        return clientId == null ? "" : clientId;
    }

    @Override
    public String getApiKey() {
        // The API key is the event name passed to the constructor.
        return this.eventName;
    }

    @Override
    public boolean isValid() {
        return NetworkMetricsUtils.hasNonEmptyIds(this);
    }

    @Override
    public ZonedMoment getCredentialStore() {
        // A missing "creation_timestamp" reads as 0, which is Bundle's default.
        return new ZonedMoment(Long.valueOf(this.bundle.getLong("creation_timestamp")), null, 2);
    }

    public BundleRecord(Bundle bundle, String eventName) {
        this.bundle = bundle;
        this.eventName = eventName;
    }
}
