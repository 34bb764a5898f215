/*
 * Reads the wrapped object's fields on each call. For attribute and validity checks it hands the
 * wrapped object, not this adapter, to NetworkMetricsUtils, so those results match the
 * StaticTokenSource's own.
 */
package com.zalrobex.min.sdk;

/**
     * Wraps a [StaticTokenSource] as a [TokenSource] that reports itself as logged in.
     */
    public final class TokenSourceAdapter implements TokenSource {

        public final StaticTokenSource credentials;

        /**
         * A null argument is accepted here, but every getter except isLoggedIn then throws
         * NullPointerException.
         */
        public TokenSourceAdapter(StaticTokenSource credentials) {
            this.credentials = credentials;
        }

        @Override
        public String getAccessToken() {
            return credentials.accessToken;
        }

        @Override
        public boolean isLoggedIn() {
            return true;
        }

        @Override
        public String getUserId() {
            return credentials.userId;
        }

        @Override
        public String getAttribute(String key) {
            return NetworkMetricsUtils.buildEncodedKey(credentials, key);
        }

        @Override
        public boolean isValid() {
            return NetworkMetricsUtils.hasNonEmptyKeys(credentials);
        }
    }
