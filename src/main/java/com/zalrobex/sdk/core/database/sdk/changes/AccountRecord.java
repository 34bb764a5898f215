/*
 * Wraps one legacy account row, made of the account id, the relation line plan id and the creation
 * timestamp, as SdkCredentials. getApiKey returns the account id as text, getClientId returns the
 * relation line plan id as text, getCredentialStore returns a ZonedMoment built from the
 * timestamp, and isValid hands the record to SdkUtils.hasNonEmptyIds. Every getter switches on
 * mode, but both branches return the same value, so the results do not depend on mode.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import app.datetime.ZonedMoment;

import com.zalrobex.min.sdk.SdkCredentials;
import com.zalrobex.min.sdk.SdkUtils;

public final class AccountRecord implements SdkCredentials {
    public final int mode;
    public final long timestamp;
    public final int weplanAccountId;
    public final int relationLinePlanId;

    /**
     * The ids come first and then mode and timestamp, unlike the field order;
     * MigrateAccountDataChange passes mode 0.
     */
    public AccountRecord(int weplanAccountId, int relationLinePlanId, int mode, long timestamp) {
        this.mode = mode;
        this.timestamp = timestamp;
        this.weplanAccountId = weplanAccountId;
        this.relationLinePlanId = relationLinePlanId;
    }

    @Override
    public final String getApiKey() {
        switch (this.mode) {
            case 0:
                return String.valueOf(this.weplanAccountId);
            default:
                return String.valueOf(this.weplanAccountId);
        }
    }

    @Override
    public final ZonedMoment getCredentialStore() {
        switch (this.mode) {
            case 0:
                return new ZonedMoment(Long.valueOf(this.timestamp), null, 2);
            default:
                return new ZonedMoment(Long.valueOf(this.timestamp), null, 2);
        }
    }

    @Override
    public final String getClientId() {
        switch (this.mode) {
            case 0:
                return String.valueOf(this.relationLinePlanId);
            default:
                return String.valueOf(this.relationLinePlanId);
        }
    }

    @Override
    public final boolean isValid() {
        switch (this.mode) {
            case 0:
                return SdkUtils.hasNonEmptyIds(this);
            default:
                return SdkUtils.hasNonEmptyIds(this);
        }
    }
}
