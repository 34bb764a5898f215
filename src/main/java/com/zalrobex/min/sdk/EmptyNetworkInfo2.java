/*
 * Stateless TokenSource with no token or user id that is never logged in; getAttribute and isValid
 * leave their answers to NetworkMetricsUtils, passing this object.
 */
package com.zalrobex.min.sdk;

public final class EmptyNetworkInfo2 implements TokenSource {
    public static final EmptyNetworkInfo2 INSTANCE = new EmptyNetworkInfo2();

    @Override
    public final String getAccessToken() {
        return "";
    }

    @Override
    public final boolean isLoggedIn() {
        return false;
    }

    @Override
    public final String getUserId() {
        return "";
    }

    @Override
    public final String getAttribute(String key) {
        return NetworkMetricsUtils.buildEncodedKey(this, key);
    }

    @Override
    public final boolean isValid() {
        return NetworkMetricsUtils.hasNonEmptyKeys(this);
    }
}
