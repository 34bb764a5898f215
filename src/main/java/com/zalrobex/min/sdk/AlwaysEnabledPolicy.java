/*
 * A BooleanProbe whose isAvailable answers true on every call.
 */
package com.zalrobex.min.sdk;

public final class AlwaysEnabledPolicy implements BooleanProbe {
    @Override
    public boolean isAvailable() {
        return true;
    }
}
