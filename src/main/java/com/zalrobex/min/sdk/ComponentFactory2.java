package com.zalrobex.min.sdk;

import android.content.Context;
import kotlin.jvm.functions.Function0;

public final class ComponentFactory2 implements Function0 {
    public final holders.ObjectHolder holder;
    public final int type;

    public ComponentFactory2(holders.ObjectHolder factory, int type) {
        this.type = type;
        this.holder = factory;
    }

    /**
     * The holder value must be a Context. Type 3 and any unknown type yield a minutely
     * TimeoutWindow.
     */
    @Override
    public final Object invoke() {
        switch(this.type) {
            case 0:
                return new DailyResetTask((Context)this.holder.value);
            case 1:
                return new TimeWindowJob((Context)this.holder.value, RepeatPeriod.DAILY);
            case 2:
                return new ScheduledTask((Context)this.holder.value);
            case 3:
            default:
                return new TimeoutWindow((Context)this.holder.value, RepeatPeriod.MINUTELY, false);
        }
    }
}
