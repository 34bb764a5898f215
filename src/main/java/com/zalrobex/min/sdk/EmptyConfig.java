/*
 * Provides a shared EndpointInfo that is disabled and reports an empty host and an empty path.
 */
package com.zalrobex.min.sdk;

public final class EmptyConfig implements EndpointInfo {
    public static final EmptyConfig INSTANCE = new EmptyConfig();

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final String getHost() {
        return "";
    }

    @Override
    public final String getPath() {
        return "";
    }
}
