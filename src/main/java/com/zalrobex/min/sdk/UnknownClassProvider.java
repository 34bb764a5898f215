/*
 * Supplies, through a shared singleton, the target class obtained by resolving
 * PlatformType.UNKNOWN.
 */
package com.zalrobex.min.sdk;

public final class UnknownClassProvider implements ClassSupplier {
    public static final UnknownClassProvider INSTANCE = new UnknownClassProvider();

    @Override
    public final Class getTargetClass() {
        return (Class) PlatformType.UNKNOWN.resolve().a;
    }
}
