/*
 * BooleanProbe whose isAvailable returns false on every call.
 */
package com.zalrobex.min.sdk;

public final class DisabledFeatureFlag implements BooleanProbe {
    @Override
    public final boolean isAvailable() {
        return false;
    }
}
