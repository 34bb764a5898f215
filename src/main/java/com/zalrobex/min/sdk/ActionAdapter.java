/*
 * Wraps a no-argument action as a one-argument function. invoke discards its argument, runs the
 * wrapped action and returns Unit. The stored type and the controller argument play no part in the
 * result.
 */
package com.zalrobex.min.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionAdapter implements Function1 {
    public final int type;
    public final Function0 action;

    public ActionAdapter(KpiController controller, Function0 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final Object invoke(Object object) {
        // Every variant ignores its argument and runs the wrapped action
        action.invoke();
        return Unit.INSTANCE;
    }
}
