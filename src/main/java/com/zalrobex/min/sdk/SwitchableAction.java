package com.zalrobex.min.sdk;

import core.Unit;
import functions.Supplier;

public final class SwitchableAction implements Supplier {
    public final int mode;
    public final Supplier action;

    public SwitchableAction(Supplier action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    /**
     * Both branches run the action, discard its result and return Unit.INSTANCE, whatever the mode
     * is.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
