package com.zalrobex.min.sdk;

public final class ActionAdapter implements jo.l {
    public final int type;
    public final jo.a_2 action;

    /**
     * The controller is not kept, and invoke never reads type.
     */
    public ActionAdapter(KpiController controller, jo.a_2 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final Object invoke(Object object) {
        // Every variant ignores its argument and runs the wrapped action
        action.invoke();
        return un.u_2.a;
    }
}
