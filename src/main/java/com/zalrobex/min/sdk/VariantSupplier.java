/*
 * Function0 that creates a new EventForwarder for its owner on each call, choosing the forwarder's
 * int argument from variant: 0 gives 0, 1 gives 2, and any other value gives 1.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;

public final class VariantSupplier implements Function0 {
    public final int variant;
    public final ProviderRegistry owner;

    public VariantSupplier(ProviderRegistry providerRegistry, int i) {
        this.variant = i;
        this.owner = providerRegistry;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new EventForwarder(this.owner, 0);
            case 1:
                return new EventForwarder(this.owner, 2);
            default:
                return new EventForwarder(this.owner, 1);
        }
    }
}
