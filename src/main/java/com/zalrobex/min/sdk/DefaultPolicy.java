/*
 * Fixed ConfigState shared through INSTANCE: sample size 7, enabled, logging off, with no state
 * that can change.
 */
package com.zalrobex.min.sdk;

public final class DefaultPolicy implements ConfigState {
    public static final DefaultPolicy INSTANCE = new DefaultPolicy();

    @Override
    public int getSampleSize() {
        return 7;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isLogging() {
        return false;
    }
}
