package com.zalrobex.min.sdk;

public final class OnChangeListener implements functions.Function2 {

    public final DeferredLogSupplier supplier;

    public OnChangeListener(DeferredLogSupplier supplier) {
        this.supplier = supplier;
    }

    /**
     * Both arguments are ignored. Any change just runs the supplier and returns Unit.
     */
    @Override
    public final Object invoke(Object code, Object message) {
        this.supplier.invoke();
        return core.Unit.INSTANCE;
    }
}
