/*
 * Clears the inProgress flag on a CellDataManager, then runs a supplied action and returns Unit;
 * every mode value takes the same path.
 */
package com.zalrobex.min.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ResetFlagAction implements Function0 {
    public final CellDataManager state;
    public final Function0 action;
    public final int mode;

    public ResetFlagAction(CellDataManager cellDataManager, Function0 supplier, int i) {
        this.mode = i;
        this.state = cellDataManager;
        this.action = supplier;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Clearing the flag first means the action already sees inProgress as false and
                // can start new work on the manager.
                state.inProgress = false;
                action.invoke();
                break;
            default:
                state.inProgress = false;
                action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
