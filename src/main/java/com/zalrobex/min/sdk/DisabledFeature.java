/*
 * FeatureState singleton that reports the feature as neither enabled nor available in every case.
 */
package com.zalrobex.min.sdk;

public final class DisabledFeature implements FeatureState {

    public static final DisabledFeature INSTANCE = new DisabledFeature();

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
