/*
 * Contract for a sampling configuration that exposes a sample size and enabled and logging flags.
 */
package com.zalrobex.min.sdk;

public interface ConfigState {
    public static final LazyProviderHolder DEFAULT = LazyProviderHolder.INSTANCE;

    int getSampleSize();

    boolean isEnabled();

    boolean isLogging();
}
