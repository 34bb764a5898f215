package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.sqlite.user.model.AccountInfoEntity;
import app.datetime.ZonedMoment;

/**
 * Credentials read from an AccountInfoEntity. The user account id serves as the API key.
 */
public final class AccountInfoWrapper implements SdkCredentials {
    public final AccountInfoEntity account;

    public AccountInfoWrapper(final AccountInfoEntity account) {
        this.account = account;
    }

    @Override
    public final String getApiKey() {
        return account.getUserAccountId();
    }

    @Override
    public final String getClientId() {
        // Client id is always "".
        return "";
    }

    @Override
    public final boolean isValid() {
        return NetworkMetricsUtils.hasNonEmptyIds(this);
    }

    @Override
    public final ZonedMoment getCredentialStore() {
        return account.getTimestamp();
    }
}
