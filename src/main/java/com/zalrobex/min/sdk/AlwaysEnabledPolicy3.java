/*
 * ConnectionFlags implementation whose isEnabled and isAllowed both return true in every case; the
 * shared INSTANCE is created in the static initializer.
 */
package com.zalrobex.min.sdk;

public final class AlwaysEnabledPolicy3 implements ConnectionFlags
{
    public static final AlwaysEnabledPolicy3 INSTANCE;

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isAllowed() {
        return true;
    }

    static {
        INSTANCE = new AlwaysEnabledPolicy3();
    }
}
