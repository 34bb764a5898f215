/*
 * Wraps a Function0 so that invoke runs it once and returns Unit.INSTANCE, discarding its result.
 * Both switch branches do the same thing, so mode does not change the behavior.
 */
package com.zalrobex.min.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class SwitchableAction implements Function0 {
    public final int mode;
    public final Function0 action;

    public SwitchableAction(Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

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
