/*
 * Describes a network by enabled flag, name, key, identifier and NetworkModeType, and exposes
 * CachedLookup.INSTANCE as DEFAULT.
 */
package com.zalrobex.min.sdk;

public interface NetworkInfo3 extends ConnectionInfo3 {
    boolean isEnabled();
    String getName();
    String getKey();
    String getIdentifier();
    NetworkModeType getNetworkType();

    public static final CachedLookup DEFAULT = CachedLookup.INSTANCE;
}
