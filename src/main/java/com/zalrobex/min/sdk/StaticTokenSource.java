/*
 * getAttribute and isValid pass this object to NetworkMetricsUtils, which computes their results
 * from it and from the given key. No other state is kept.
 */
package com.zalrobex.min.sdk;

/**
     * [TokenSource] holding a fixed access token and user id; it never reports
     * itself as logged in.
     */
    public final class StaticTokenSource implements TokenSource {
        public final String accessToken;
        public final String userId;

        public StaticTokenSource(String accessToken, String userId) {
            this.accessToken = accessToken;
            this.userId = userId;
        }

        @Override
        public String getAccessToken() {
            return accessToken;
        }

        @Override
        public boolean isLoggedIn() {
            // Always false; TokenSourceAdapter wraps an instance of this class to report true with
            // the same token and user id.
            return false;
        }

        @Override
        public String getUserId() {
            return userId;
        }

        @Override
        public String getAttribute(String key) {
            return NetworkMetricsUtils.buildEncodedKey(this, key);
        }

        @Override
        public boolean isValid() {
            return NetworkMetricsUtils.hasNonEmptyKeys(this);
        }
    }
