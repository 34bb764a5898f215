/*
 * Two-argument callback that ignores both arguments, runs the held DeferredLogSupplier, and
 * returns Unit.
 */
package com.zalrobex.min.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnChangeListener implements Function2 {

    public final DeferredLogSupplier supplier;

    public OnChangeListener(DeferredLogSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object invoke(Object code, Object message) {
        // Whatever the supplier returns is discarded.
        this.supplier.invoke();
        return Unit.INSTANCE;
    }
}
